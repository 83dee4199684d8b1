package app.grpc.backpack;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.velneria.backpack.Backpack$ItemCard;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BackPackResponse extends GeneratedMessageLite<BackPackResponse, BackPackResponse.Builder> {
    public static final int DETAILS_FIELD_NUMBER = 1;
    private static final BackPackResponse DEFAULT_INSTANCE = new BackPackResponse();
    private static volatile Parser<BackPackResponse> PARSER;
    private Internal.ProtobufList<Detail> details_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<BackPackResponse, BackPackResponse.Builder> {

        public Builder addAllDetails(Iterable<? extends Detail> iterable) {
            copyOnWrite();
            ((BackPackResponse) this.instance).addAllDetails(iterable);
            return this;
        }

        public Builder addDetails(Detail detail) {
            copyOnWrite();
            ((BackPackResponse) this.instance).addDetails(detail);
            return this;
        }

        public Builder clearDetails() {
            copyOnWrite();
            ((BackPackResponse) this.instance).clearDetails();
            return this;
        }

        public Detail getDetails(int i) {
            return ((BackPackResponse) this.instance).getDetails(i);
        }

        public int getDetailsCount() {
            return ((BackPackResponse) this.instance).getDetailsCount();
        }

        public List<Detail> getDetailsList() {
            return Collections.unmodifiableList(((BackPackResponse) this.instance).getDetailsList());
        }

        public Builder removeDetails(int i) {
            copyOnWrite();
            ((BackPackResponse) this.instance).removeDetails(i);
            return this;
        }

        public Builder setDetails(int i, Detail detail) {
            copyOnWrite();
            ((BackPackResponse) this.instance).setDetails(i, detail);
            return this;
        }

        private Builder() {
            super(BackPackResponse.DEFAULT_INSTANCE);
        }

        public Builder addDetails(int i, Detail detail) {
            copyOnWrite();
            ((BackPackResponse) this.instance).addDetails(i, detail);
            return this;
        }

        public Builder setDetails(int i, Detail.Builder builder) {
            copyOnWrite();
            ((BackPackResponse) this.instance).setDetails(i, builder.build());
            return this;
        }

        public Builder addDetails(Detail.Builder builder) {
            copyOnWrite();
            ((BackPackResponse) this.instance).addDetails(builder.build());
            return this;
        }

        public Builder addDetails(int i, Detail.Builder builder) {
            copyOnWrite();
            ((BackPackResponse) this.instance).addDetails(i, builder.build());
            return this;
        }
    }

    public static final class Detail extends GeneratedMessageLite<Detail, Detail.Builder> implements BackpackItem {
        public static final int ITEM_CARD_FIELD_NUMBER = 1;
        public static final int NUMS_FIELD_NUMBER = 2;
        private static final Detail DEFAULT_INSTANCE = new Detail();
        private static volatile Parser<Detail> PARSER;
        private Backpack$ItemCard itemCard_;
        private long nums_;

        public static final class Builder extends GeneratedMessageLite.Builder<Detail, Detail.Builder> implements BackpackItem {

            public Builder clearItemCard() {
                copyOnWrite();
                ((Detail) this.instance).clearItemCard();
                return this;
            }

            public Builder clearNums() {
                copyOnWrite();
                ((Detail) this.instance).clearNums();
                return this;
            }

            @Override
            public Backpack$ItemCard getItemCard() {
                return ((Detail) this.instance).getItemCard();
            }

            @Override
            public long getNums() {
                return ((Detail) this.instance).getNums();
            }

            @Override
            public boolean hasItemCard() {
                return ((Detail) this.instance).hasItemCard();
            }

            public Builder mergeItemCard(Backpack$ItemCard itemCard) {
                copyOnWrite();
                ((Detail) this.instance).mergeItemCard(itemCard);
                return this;
            }

            public Builder setItemCard(Backpack$ItemCard itemCard) {
                copyOnWrite();
                ((Detail) this.instance).setItemCard(itemCard);
                return this;
            }

            public Builder setNums(long j) {
                copyOnWrite();
                ((Detail) this.instance).setNums(j);
                return this;
            }

            private Builder() {
                super(Detail.DEFAULT_INSTANCE);
            }

            public Builder setItemCard(Backpack$ItemCard.ItemCardBuilder itemCardBuilder) {
                copyOnWrite();
                ((Detail) this.instance).setItemCard(itemCardBuilder.build());
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Detail.class, DEFAULT_INSTANCE);
        }

        private Detail() {
        }

        private void clearItemCard() {
            this.itemCard_ = null;
        }

        private void clearNums() {
            this.nums_ = 0;
        }

        public static Detail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeItemCard(Backpack$ItemCard itemCard) {
            itemCard.getClass();
            Backpack$ItemCard itemCard2 = this.itemCard_;
            if (itemCard2 == null || itemCard2 == Backpack$ItemCard.getDefaultInstance()) {
                this.itemCard_ = itemCard;
            } else {
                this.itemCard_ = Backpack$ItemCard.newBuilder(this.itemCard_).mergeFrom(itemCard).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Detail parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Detail parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<Detail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setItemCard(Backpack$ItemCard itemCard) {
            itemCard.getClass();
            this.itemCard_ = itemCard;
        }

        private void setNums(long j) {
            this.nums_ = j;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Detail();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0003", new Object[]{"itemCard_", "nums_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Detail> messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (Detail.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        }
                    }
                    return messageParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public Backpack$ItemCard getItemCard() {
            Backpack$ItemCard itemCard = this.itemCard_;
            return itemCard == null ? Backpack$ItemCard.getDefaultInstance() : itemCard;
        }

        @Override
        public long getNums() {
            return this.nums_;
        }

        @Override
        public boolean hasItemCard() {
            return this.itemCard_ != null;
        }

        public static Builder newBuilder(Detail detail) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(detail);
        }

        public static Detail parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Detail parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Detail parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Detail parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Detail parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Detail parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static Detail parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Detail parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Detail parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Detail parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }
    }

    public interface BackpackItem {
        MessageLite getDefaultInstanceForType();

        Backpack$ItemCard getItemCard();

        long getNums();

        boolean hasItemCard();

        boolean isInitialized();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BackPackResponse.class, DEFAULT_INSTANCE);
    }

    private BackPackResponse() {
    }

    private void addAllDetails(Iterable<? extends Detail> iterable) {
        ensureDetailsIsMutable();
        AbstractMessageLite.addAll(iterable, this.details_);
    }

    private void addDetails(Detail detail) {
        detail.getClass();
        ensureDetailsIsMutable();
        this.details_.add(detail);
    }

    private void clearDetails() {
        this.details_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureDetailsIsMutable() {
        Internal.ProtobufList<Detail> protobufList = this.details_;
        if (!protobufList.isModifiable()) {
            this.details_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static BackPackResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BackPackResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BackPackResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<BackPackResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeDetails(int i) {
        ensureDetailsIsMutable();
        this.details_.remove(i);
    }

    private void setDetails(int i, Detail detail) {
        detail.getClass();
        ensureDetailsIsMutable();
        this.details_.set(i, detail);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BackPackResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"details_", Detail.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BackPackResponse> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (BackPackResponse.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Detail getDetails(int i) {
        return this.details_.get(i);
    }

    public int getDetailsCount() {
        return this.details_.size();
    }

    public List<Detail> getDetailsList() {
        return this.details_;
    }

    public BackpackItem getDetailsOrBuilder(int i) {
        return this.details_.get(i);
    }

    public List<? extends BackpackItem> getDetailsOrBuilderList() {
        return this.details_;
    }

    public static Builder newBuilder(BackPackResponse backPackResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(backPackResponse);
    }

    public static BackPackResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BackPackResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static BackPackResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addDetails(int i, Detail detail) {
        detail.getClass();
        ensureDetailsIsMutable();
        this.details_.add(i, detail);
    }

    public static BackPackResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static BackPackResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BackPackResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static BackPackResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BackPackResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BackPackResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static BackPackResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
