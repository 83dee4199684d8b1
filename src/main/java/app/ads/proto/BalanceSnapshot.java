package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.velneria.backpack.Backpack$ItemCard;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BalanceSnapshot extends GeneratedMessageLite<BalanceSnapshot, BalanceSnapshot.Builder> {
    public static final int BALANCE_ANCHOR_FIELD_NUMBER = 2;
    public static final int BALANCE_GOLD_FIELD_NUMBER = 1;
    private static final BalanceSnapshot DEFAULT_INSTANCE;
    public static final int ITEM_BALANCES_FIELD_NUMBER = 3;
    private static volatile Parser<BalanceSnapshot> PARSER;
    private long balanceAnchor_;
    private long balanceGold_;
    private ProtobufList<ItemBalance> itemBalances_ = emptyProtobufList();

    public interface ItemBalanceOrBuilder {
        MessageLite getDefaultInstanceForType();

        Backpack$ItemCard getItemCard();

        long getNums();

        boolean hasItemCard();

        boolean isInitialized();
    }

    private BalanceSnapshot() {
    }

    static {
        BalanceSnapshot defaultInstance = new BalanceSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BalanceSnapshot.class, defaultInstance);
    }

    public long getBalanceGold() {
        return this.balanceGold_;
    }

    private void setBalanceGold(long value) {
        this.balanceGold_ = value;
    }

    private void clearBalanceGold() {
        this.balanceGold_ = 0;
    }

    public long getBalanceAnchor() {
        return this.balanceAnchor_;
    }

    private void setBalanceAnchor(long value) {
        this.balanceAnchor_ = value;
    }

    private void clearBalanceAnchor() {
        this.balanceAnchor_ = 0;
    }

    public List<ItemBalance> getItemBalancesList() {
        return this.itemBalances_;
    }

    public List<? extends ItemBalanceOrBuilder> getItemBalancesOrBuilderList() {
        return this.itemBalances_;
    }

    public int getItemBalancesCount() {
        return this.itemBalances_.size();
    }

    public ItemBalance getItemBalances(int index) {
        return this.itemBalances_.get(index);
    }

    public ItemBalanceOrBuilder getItemBalancesOrBuilder(int index) {
        return this.itemBalances_.get(index);
    }

    private void ensureItemBalancesIsMutable() {
        ProtobufList<ItemBalance> tmp = this.itemBalances_;
        if (!tmp.isModifiable()) {
            this.itemBalances_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItemBalances(int index, ItemBalance value) {
        value.getClass();
        ensureItemBalancesIsMutable();
        this.itemBalances_.set(index, value);
    }

    private void addItemBalances(ItemBalance value) {
        value.getClass();
        ensureItemBalancesIsMutable();
        this.itemBalances_.add(value);
    }

    private void addItemBalances(int index, ItemBalance value) {
        value.getClass();
        ensureItemBalancesIsMutable();
        this.itemBalances_.add(index, value);
    }

    private void addAllItemBalances(Iterable<? extends ItemBalance> values) {
        ensureItemBalancesIsMutable();
        AbstractMessageLite.addAll(values, this.itemBalances_);
    }

    private void clearItemBalances() {
        this.itemBalances_ = emptyProtobufList();
    }

    private void removeItemBalances(int index) {
        ensureItemBalancesIsMutable();
        this.itemBalances_.remove(index);
    }

    public static BalanceSnapshot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceSnapshot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BalanceSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BalanceSnapshot parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceSnapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BalanceSnapshot parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceSnapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BalanceSnapshot parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BalanceSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BalanceSnapshot prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BalanceSnapshot, Builder> {
        private Builder() {
            super(BalanceSnapshot.DEFAULT_INSTANCE);
        }

        public long getBalanceGold() {
            return ((BalanceSnapshot) this.instance).getBalanceGold();
        }

        public Builder setBalanceGold(long value) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).setBalanceGold(value);
            return this;
        }

        public Builder clearBalanceGold() {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).clearBalanceGold();
            return this;
        }

        public long getBalanceAnchor() {
            return ((BalanceSnapshot) this.instance).getBalanceAnchor();
        }

        public Builder setBalanceAnchor(long value) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).setBalanceAnchor(value);
            return this;
        }

        public Builder clearBalanceAnchor() {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).clearBalanceAnchor();
            return this;
        }

        public List<ItemBalance> getItemBalancesList() {
            return Collections.unmodifiableList(((BalanceSnapshot) this.instance).getItemBalancesList());
        }

        public int getItemBalancesCount() {
            return ((BalanceSnapshot) this.instance).getItemBalancesCount();
        }

        public ItemBalance getItemBalances(int index) {
            return ((BalanceSnapshot) this.instance).getItemBalances(index);
        }

        public Builder setItemBalances(int index, ItemBalance value) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).setItemBalances(index, value);
            return this;
        }

        public Builder setItemBalances(int index, ItemBalance.Builder builderForValue) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).setItemBalances(index, builderForValue.build());
            return this;
        }

        public Builder addItemBalances(ItemBalance value) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).addItemBalances(value);
            return this;
        }

        public Builder addItemBalances(int index, ItemBalance value) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).addItemBalances(index, value);
            return this;
        }

        public Builder addItemBalances(ItemBalance.Builder builderForValue) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).addItemBalances(builderForValue.build());
            return this;
        }

        public Builder addItemBalances(int index, ItemBalance.Builder builderForValue) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).addItemBalances(index, builderForValue.build());
            return this;
        }

        public Builder addAllItemBalances(Iterable<? extends ItemBalance> values) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).addAllItemBalances(values);
            return this;
        }

        public Builder clearItemBalances() {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).clearItemBalances();
            return this;
        }

        public Builder removeItemBalances(int index) {
            copyOnWrite();
            ((BalanceSnapshot) this.instance).removeItemBalances(index);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BalanceSnapshot> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BalanceSnapshot();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"balanceGold_", "balanceAnchor_", "itemBalances_", ItemBalance.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0003\u0002\u0003\u0003\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BalanceSnapshot> tmp = PARSER;
                if (tmp == null) {
                    synchronized (BalanceSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ItemBalance extends GeneratedMessageLite<ItemBalance, ItemBalance.Builder> implements ItemBalanceOrBuilder {
        public static final int ITEM_CARD_FIELD_NUMBER = 1;
        public static final int NUMS_FIELD_NUMBER = 2;
        private static final ItemBalance DEFAULT_INSTANCE;
        private static volatile Parser<ItemBalance> PARSER;
        private Backpack$ItemCard itemCard_;
        private long nums_;

        private ItemBalance() {
        }

        @Override // app.ads.proto.BalanceSnapshot.ItemBalanceOrBuilder
        public boolean hasItemCard() {
            return this.itemCard_ != null;
        }

        @Override // app.ads.proto.BalanceSnapshot.ItemBalanceOrBuilder
        public Backpack$ItemCard getItemCard() {
            Backpack$ItemCard itemCard = this.itemCard_;
            return itemCard == null ? Backpack$ItemCard.getDefaultInstance() : itemCard;
        }

        private void setItemCard(Backpack$ItemCard value) {
            value.getClass();
            this.itemCard_ = value;
        }

        private void mergeItemCard(Backpack$ItemCard value) {
            value.getClass();
            Backpack$ItemCard itemCard = this.itemCard_;
            if (itemCard == null || itemCard == Backpack$ItemCard.getDefaultInstance()) {
                this.itemCard_ = value;
            } else {
                this.itemCard_ = Backpack$ItemCard.newBuilder(this.itemCard_).mergeFrom(value).buildPartial();
            }
        }

        private void clearItemCard() {
            this.itemCard_ = null;
        }

        @Override // app.ads.proto.BalanceSnapshot.ItemBalanceOrBuilder
        public long getNums() {
            return this.nums_;
        }

        private void setNums(long value) {
            this.nums_ = value;
        }

        private void clearNums() {
            this.nums_ = 0L;
        }

        public static ItemBalance parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemBalance parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemBalance parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemBalance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemBalance parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemBalance parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemBalance parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemBalance parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ItemBalance parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemBalance parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ItemBalance parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemBalance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ItemBalance prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ItemBalance, Builder> implements ItemBalanceOrBuilder {
            private Builder() {
                super(ItemBalance.DEFAULT_INSTANCE);
            }

            @Override // app.ads.proto.BalanceSnapshot.ItemBalanceOrBuilder
            public boolean hasItemCard() {
                return ((ItemBalance) this.instance).hasItemCard();
            }

            @Override // app.ads.proto.BalanceSnapshot.ItemBalanceOrBuilder
            public Backpack$ItemCard getItemCard() {
                return ((ItemBalance) this.instance).getItemCard();
            }

            public Builder setItemCard(Backpack$ItemCard value) {
                copyOnWrite();
                ((ItemBalance) this.instance).setItemCard(value);
                return this;
            }

            public Builder setItemCard(Backpack$ItemCard.ItemCardBuilder builderForValue) {
                copyOnWrite();
                ((ItemBalance) this.instance).setItemCard(builderForValue.build());
                return this;
            }

            public Builder mergeItemCard(Backpack$ItemCard value) {
                copyOnWrite();
                ((ItemBalance) this.instance).mergeItemCard(value);
                return this;
            }

            public Builder clearItemCard() {
                copyOnWrite();
                ((ItemBalance) this.instance).clearItemCard();
                return this;
            }

            @Override // app.ads.proto.BalanceSnapshot.ItemBalanceOrBuilder
            public long getNums() {
                return ((ItemBalance) this.instance).getNums();
            }

            public Builder setNums(long value) {
                copyOnWrite();
                ((ItemBalance) this.instance).setNums(value);
                return this;
            }

            public Builder clearNums() {
                copyOnWrite();
                ((ItemBalance) this.instance).clearNums();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<ItemBalance> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ItemBalance();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"itemCard_", "nums_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0003", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ItemBalance> tmp = PARSER;
                    if (tmp == null) {
                        synchronized (ItemBalance.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                        return parser;
                    }
                    return tmp;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ItemBalance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ItemBalance> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            ItemBalance defaultInstance = new ItemBalance();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ItemBalance.class, defaultInstance);
        }
    }

    public static BalanceSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BalanceSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
