package com.velneria.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.backpack.Backpack$ItemCard;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;



import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoticeMessages$ItemCardChangeNotice extends GeneratedMessageLite<NoticeMessages$ItemCardChangeNotice, NoticeMessages$ItemCardChangeNotice.ItemCardChangeNoticeBuilder> {
    private static final NoticeMessages$ItemCardChangeNotice DEFAULT_INSTANCE;
    public static final int ITEM_CARD_FIELD_NUMBER = 1;
    public static final int ITEM_CARD_OPE_TYPE_FIELD_NUMBER = 2;
    public static final int NUMS_FIELD_NUMBER = 3;
    private static volatile Parser<NoticeMessages$ItemCardChangeNotice> PARSER;
    private int itemCardOpeType_;
    private Backpack$ItemCard itemCard_;
    private long nums_;

    public enum ItemCardOpeType implements Internal.EnumLite {
        ITEM_CARD_OPE_TYPE_UNSPECIFIED(0),
        ITEM_CARD_OPE_TYPE_SEND(1),
        ITEM_CARD_OPE_TYPE_USE(2),
        ITEM_CARD_OPE_TYPE_EXPIRE(3),
        UNRECOGNIZED(-1);
        
        public static final int ITEM_CARD_OPE_TYPE_EXPIRE_VALUE = 3;
        public static final int ITEM_CARD_OPE_TYPE_SEND_VALUE = 1;
        public static final int ITEM_CARD_OPE_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int ITEM_CARD_OPE_TYPE_USE_VALUE = 2;
        private static final Internal.EnumLiteMap<ItemCardOpeType> internalValueMap = new Internal.EnumLiteMap<ItemCardOpeType>() {
            @Override
            public ItemCardOpeType findValueByNumber(int i) {
                return ItemCardOpeType.forNumber(i);
            }
        };
        private final int value;

        public static final class ItemCardOpeTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new ItemCardOpeTypeVerifier();

            private ItemCardOpeTypeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return ItemCardOpeType.forNumber(i) != null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ItemCardOpeType valueOf(int i) {
            return forNumber(i);
        }

        public static ItemCardOpeType forNumber(int i) {
            if (i == 0) {
                return ITEM_CARD_OPE_TYPE_UNSPECIFIED;
            }
            if (i == 1) {
                return ITEM_CARD_OPE_TYPE_SEND;
            }
            if (i == 2) {
                return ITEM_CARD_OPE_TYPE_USE;
            }
            if (i != 3) {
                return null;
            }
            return ITEM_CARD_OPE_TYPE_EXPIRE;
        }

        public static Internal.EnumLiteMap<ItemCardOpeType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ItemCardOpeTypeVerifier.INSTANCE;
        }

        private ItemCardOpeType(int i) {
            this.value = i;
        }
    }

    public static final class ItemCardChangeNoticeBuilder extends Builder<NoticeMessages$ItemCardChangeNotice, ItemCardChangeNoticeBuilder> {
        // Used by dynamicMethod to create a builder; the marker argument is ignored.

        public ItemCardChangeNoticeBuilder setItemCard(Backpack$ItemCard.ItemCardBuilder itemCardBuilder) {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).setItemCard(itemCardBuilder.build());
            return this;
        }

        public ItemCardChangeNoticeBuilder setItemCardOpeType(ItemCardOpeType itemCardOpeType) {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).setItemCardOpeType(itemCardOpeType);
            return this;
        }

        public ItemCardChangeNoticeBuilder setNums(long j) {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).setNums(j);
            return this;
        }

        public boolean hasItemCard() {
            return this.instance.hasItemCard();
        }

        public Backpack$ItemCard getItemCard() {
            return this.instance.getItemCard();
        }

        public ItemCardChangeNoticeBuilder setItemCard(Backpack$ItemCard itemCard) {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).setItemCard(itemCard);
            return this;
        }

        public ItemCardChangeNoticeBuilder mergeItemCard(Backpack$ItemCard itemCard) {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).mergeItemCard(itemCard);
            return this;
        }

        public int getItemCardOpeTypeValue() {
            return this.instance.getItemCardOpeTypeValue();
        }

        public ItemCardOpeType getItemCardOpeType() {
            return this.instance.getItemCardOpeType();
        }

        public ItemCardChangeNoticeBuilder clearItemCard() {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).clearItemCard();
            return this;
        }

        public ItemCardChangeNoticeBuilder clearItemCardOpeType() {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).clearItemCardOpeType();
            return this;
        }

        public ItemCardChangeNoticeBuilder clearNums() {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).clearNums();
            return this;
        }

        public long getNums() {
            return this.instance.getNums();
        }

        public ItemCardChangeNoticeBuilder setItemCardOpeTypeValue(int i) {
            copyOnWrite();
            ((NoticeMessages$ItemCardChangeNotice) this.instance).setItemCardOpeTypeValue(i);
            return this;
        }

        private ItemCardChangeNoticeBuilder() {
            super(NoticeMessages$ItemCardChangeNotice.DEFAULT_INSTANCE);
        }
    }

    static {
        NoticeMessages$ItemCardChangeNotice noticeMessages$ItemCardChangeNotice = new NoticeMessages$ItemCardChangeNotice();
        DEFAULT_INSTANCE = noticeMessages$ItemCardChangeNotice;
        GeneratedMessageLite.registerDefaultInstance(NoticeMessages$ItemCardChangeNotice.class, noticeMessages$ItemCardChangeNotice);
    }

    private NoticeMessages$ItemCardChangeNotice() {
    }

    public boolean hasItemCard() {
        return this.itemCard_ != null;
    }

    public Backpack$ItemCard getItemCard() {
        Backpack$ItemCard itemCard = this.itemCard_;
        return itemCard == null ? Backpack$ItemCard.getDefaultInstance() : itemCard;
    }

    private void setItemCard(Backpack$ItemCard itemCard) {
        itemCard.getClass();
        this.itemCard_ = itemCard;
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

    private void clearItemCard() {
        this.itemCard_ = null;
    }

    public int getItemCardOpeTypeValue() {
        return this.itemCardOpeType_;
    }

    public ItemCardOpeType getItemCardOpeType() {
        ItemCardOpeType forNumber = ItemCardOpeType.forNumber(this.itemCardOpeType_);
        return forNumber == null ? ItemCardOpeType.UNRECOGNIZED : forNumber;
    }

    private void setItemCardOpeType(ItemCardOpeType itemCardOpeType) {
        this.itemCardOpeType_ = itemCardOpeType.getNumber();
    }

    private void setItemCardOpeTypeValue(int i) {
        this.itemCardOpeType_ = i;
    }

    private void clearItemCardOpeType() {
        this.itemCardOpeType_ = 0;
    }

    public long getNums() {
        return this.nums_;
    }

    private void setNums(long j) {
        this.nums_ = j;
    }

    private void clearNums() {
        this.nums_ = 0;
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NoticeMessages$ItemCardChangeNotice parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NoticeMessages$ItemCardChangeNotice parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NoticeMessages$ItemCardChangeNotice parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ItemCardChangeNoticeBuilder newBuilder() {
        return (ItemCardChangeNoticeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemCardChangeNoticeBuilder newBuilder(NoticeMessages$ItemCardChangeNotice noticeMessages$ItemCardChangeNotice) {
        return (ItemCardChangeNoticeBuilder) DEFAULT_INSTANCE.createBuilder(noticeMessages$ItemCardChangeNotice);
    }

    public static NoticeMessages$ItemCardChangeNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NoticeMessages$ItemCardChangeNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeMessages$ItemCardChangeNotice();
            case NEW_BUILDER:
                return new ItemCardChangeNoticeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\f\u0003\u0003", new Object[]{"itemCard_", "itemCardOpeType_", "nums_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeMessages$ItemCardChangeNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
