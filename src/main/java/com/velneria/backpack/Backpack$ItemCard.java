package com.velneria.backpack;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.grpc.backpack.CounterType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Backpack$ItemCard extends GeneratedMessageLite<Backpack$ItemCard, Backpack$ItemCard.ItemCardBuilder> {
    public static final int ITEM_CARD_BACKGROUND_INFO_BACK_FIELD_NUMBER = 4;
    public static final int ITEM_CARD_BACKGROUND_INFO_FRONT_FIELD_NUMBER = 3;
    public static final int ITEM_COMMON_COUNTER_FIELD_NUMBER = 10;
    public static final int ITEM_ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<Backpack$ItemCard> PARSER = null;
    private static final Backpack$ItemCard DEFAULT_INSTANCE = new Backpack$ItemCard();
    private Object content_;
    private Backpack$ItemCard.ItemCardBackgroundInfo itemCardBackgroundInfoBack_;
    private Backpack$ItemCard.ItemCardBackgroundInfo itemCardBackgroundInfoFront_;
    private long itemId_;
    private int contentCase_ = 0;
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Backpack$ItemCard.class, DEFAULT_INSTANCE);
    }

    private Backpack$ItemCard() {
    }

    private void clearContent() {
        this.contentCase_ = 0;
        this.content_ = null;
    }

    private void clearItemCardBackgroundInfoBack() {
        this.itemCardBackgroundInfoBack_ = null;
    }

    private void clearItemCardBackgroundInfoFront() {
        this.itemCardBackgroundInfoFront_ = null;
    }

    private void clearItemCommonCounter() {
        if (this.contentCase_ == 10) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    private void clearItemId() {
        this.itemId_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static Backpack$ItemCard getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeItemCardBackgroundInfoBack(Backpack$ItemCard.ItemCardBackgroundInfo value) {
        value.getClass();
        Backpack$ItemCard.ItemCardBackgroundInfo backpack$ItemCard$ItemCardBackgroundInfo = this.itemCardBackgroundInfoBack_;
        if (backpack$ItemCard$ItemCardBackgroundInfo != null && backpack$ItemCard$ItemCardBackgroundInfo != Backpack$ItemCard.ItemCardBackgroundInfo.getDefaultInstance()) {
            this.itemCardBackgroundInfoBack_ = Backpack$ItemCard.ItemCardBackgroundInfo.newBuilder(this.itemCardBackgroundInfoBack_).mergeFrom(value).buildPartial();
        } else {
            this.itemCardBackgroundInfoBack_ = value;
        }
    }

    private void mergeItemCardBackgroundInfoFront(Backpack$ItemCard.ItemCardBackgroundInfo value) {
        value.getClass();
        Backpack$ItemCard.ItemCardBackgroundInfo backpack$ItemCard$ItemCardBackgroundInfo = this.itemCardBackgroundInfoFront_;
        if (backpack$ItemCard$ItemCardBackgroundInfo != null && backpack$ItemCard$ItemCardBackgroundInfo != Backpack$ItemCard.ItemCardBackgroundInfo.getDefaultInstance()) {
            this.itemCardBackgroundInfoFront_ = Backpack$ItemCard.ItemCardBackgroundInfo.newBuilder(this.itemCardBackgroundInfoFront_).mergeFrom(value).buildPartial();
        } else {
            this.itemCardBackgroundInfoFront_ = value;
        }
    }

    private void mergeItemCommonCounter(CounterType value) {
        value.getClass();
        if (this.contentCase_ == 10 && this.content_ != CounterType.getDefaultInstance()) {
            this.content_ = ((CounterType.Builder) CounterType.newBuilder((CounterType) this.content_).mergeFrom(value)).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 10;
    }

    public static ItemCardBuilder newBuilder() {
        return (ItemCardBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Backpack$ItemCard parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Backpack$ItemCard parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Backpack$ItemCard> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setItemCardBackgroundInfoBack(Backpack$ItemCard.ItemCardBackgroundInfo value) {
        value.getClass();
        this.itemCardBackgroundInfoBack_ = value;
    }

    private void setItemCardBackgroundInfoFront(Backpack$ItemCard.ItemCardBackgroundInfo value) {
        value.getClass();
        this.itemCardBackgroundInfoFront_ = value;
    }

    private void setItemCommonCounter(CounterType value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 10;
    }

    private void setItemId(long value) {
        this.itemId_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Backpack$ItemCard();
            case NEW_BUILDER:
                return new ItemCardBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"content_", "contentCase_", "itemId_", "name_", "itemCardBackgroundInfoFront_", "itemCardBackgroundInfoBack_", CounterType.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\n\u0005\u0000\u0000\u0000\u0001\u0003\u0002\u0208\u0003\t\u0004\t\n<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Backpack$ItemCard> p = PARSER;
                if (p == null) {
                    synchronized (Backpack$ItemCard.class) {
                        p = PARSER;
                        if (p == null) {
                            Parser<Backpack$ItemCard> p2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            p = p2;
                            PARSER = p2;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ContentCase getContentCase() {
        return ContentCase.forNumber(this.contentCase_);
    }

    public Backpack$ItemCard.ItemCardBackgroundInfo getItemCardBackgroundInfoBack() {
        Backpack$ItemCard.ItemCardBackgroundInfo backpack$ItemCard$ItemCardBackgroundInfo = this.itemCardBackgroundInfoBack_;
        return backpack$ItemCard$ItemCardBackgroundInfo == null ? Backpack$ItemCard.ItemCardBackgroundInfo.getDefaultInstance() : backpack$ItemCard$ItemCardBackgroundInfo;
    }

    public Backpack$ItemCard.ItemCardBackgroundInfo getItemCardBackgroundInfoFront() {
        Backpack$ItemCard.ItemCardBackgroundInfo backpack$ItemCard$ItemCardBackgroundInfo = this.itemCardBackgroundInfoFront_;
        return backpack$ItemCard$ItemCardBackgroundInfo == null ? Backpack$ItemCard.ItemCardBackgroundInfo.getDefaultInstance() : backpack$ItemCard$ItemCardBackgroundInfo;
    }

    public CounterType getItemCommonCounter() {
        if (this.contentCase_ == 10) {
            return (CounterType) this.content_;
        }
        return CounterType.getDefaultInstance();
    }

    public long getItemId() {
        return this.itemId_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public boolean hasItemCardBackgroundInfoBack() {
        return this.itemCardBackgroundInfoBack_ != null;
    }

    public boolean hasItemCardBackgroundInfoFront() {
        return this.itemCardBackgroundInfoFront_ != null;
    }

    public boolean hasItemCommonCounter() {
        return this.contentCase_ == 10;
    }

    public static final class ItemCardBuilder extends GeneratedMessageLite.Builder<Backpack$ItemCard, ItemCardBuilder> {

        public ItemCardBuilder clearContent() {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).clearContent();
            return this;
        }

        public ItemCardBuilder clearItemCardBackgroundInfoBack() {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).clearItemCardBackgroundInfoBack();
            return this;
        }

        public ItemCardBuilder clearItemCardBackgroundInfoFront() {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).clearItemCardBackgroundInfoFront();
            return this;
        }

        public ItemCardBuilder clearItemCommonCounter() {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).clearItemCommonCounter();
            return this;
        }

        public ItemCardBuilder clearItemId() {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).clearItemId();
            return this;
        }

        public ItemCardBuilder clearName() {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).clearName();
            return this;
        }

        public ContentCase getContentCase() {
            return this.instance.getContentCase();
        }

        public ItemCardBackgroundInfo getItemCardBackgroundInfoBack() {
            return this.instance.getItemCardBackgroundInfoBack();
        }

        public ItemCardBackgroundInfo getItemCardBackgroundInfoFront() {
            return this.instance.getItemCardBackgroundInfoFront();
        }

        public CounterType getItemCommonCounter() {
            return this.instance.getItemCommonCounter();
        }

        public long getItemId() {
            return this.instance.getItemId();
        }

        public String getName() {
            return this.instance.getName();
        }

        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public boolean hasItemCardBackgroundInfoBack() {
            return this.instance.hasItemCardBackgroundInfoBack();
        }

        public boolean hasItemCardBackgroundInfoFront() {
            return this.instance.hasItemCardBackgroundInfoFront();
        }

        public boolean hasItemCommonCounter() {
            return this.instance.hasItemCommonCounter();
        }

        public ItemCardBuilder mergeItemCardBackgroundInfoBack(ItemCardBackgroundInfo value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).mergeItemCardBackgroundInfoBack(value);
            return this;
        }

        public ItemCardBuilder mergeItemCardBackgroundInfoFront(ItemCardBackgroundInfo value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).mergeItemCardBackgroundInfoFront(value);
            return this;
        }

        public ItemCardBuilder mergeItemCommonCounter(CounterType value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).mergeItemCommonCounter(value);
            return this;
        }

        public ItemCardBuilder setItemCardBackgroundInfoBack(ItemCardBackgroundInfo value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemCardBackgroundInfoBack(value);
            return this;
        }

        public ItemCardBuilder setItemCardBackgroundInfoFront(ItemCardBackgroundInfo value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemCardBackgroundInfoFront(value);
            return this;
        }

        public ItemCardBuilder setItemCommonCounter(CounterType value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemCommonCounter(value);
            return this;
        }

        public ItemCardBuilder setItemId(long value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemId(value);
            return this;
        }

        public ItemCardBuilder setName(String value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setName(value);
            return this;
        }

        public ItemCardBuilder setNameBytes(ByteString value) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setNameBytes(value);
            return this;
        }

        private ItemCardBuilder() {
            super(Backpack$ItemCard.DEFAULT_INSTANCE);
        }

        public ItemCardBuilder setItemCardBackgroundInfoBack(ItemCardBackgroundInfo.ItemCardBackgroundInfoBuilder valueBuilder) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemCardBackgroundInfoBack(valueBuilder.build());
            return this;
        }

        public ItemCardBuilder setItemCardBackgroundInfoFront(ItemCardBackgroundInfo.ItemCardBackgroundInfoBuilder valueBuilder) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemCardBackgroundInfoFront(valueBuilder.build());
            return this;
        }

        public ItemCardBuilder setItemCommonCounter(CounterType.Builder valueBuilder) {
            copyOnWrite();
            ((Backpack$ItemCard) this.instance).setItemCommonCounter(valueBuilder.build());
            return this;
        }
    }

    public static final class ItemCardBackgroundInfo extends GeneratedMessageLite<ItemCardBackgroundInfo, ItemCardBackgroundInfo.ItemCardBackgroundInfoBuilder> {
        public static final int DESC_FIELD_NUMBER = 3;
        public static final int IMG_FIELD_NUMBER = 1;
        private static volatile Parser<ItemCardBackgroundInfo> PARSER = null;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final ItemCardBackgroundInfo DEFAULT_INSTANCE = new ItemCardBackgroundInfo();
        private String img_ = "";
        private String title_ = "";
        private String desc_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ItemCardBackgroundInfo.class, DEFAULT_INSTANCE);
        }

        private ItemCardBackgroundInfo() {
        }

        private void clearDesc() {
            this.desc_ = getDefaultInstance().getDesc();
        }

        private void clearImg() {
            this.img_ = getDefaultInstance().getImg();
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        public static ItemCardBackgroundInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ItemCardBackgroundInfoBuilder newBuilder() {
            return (ItemCardBackgroundInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ItemCardBackgroundInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemCardBackgroundInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ItemCardBackgroundInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDesc(String value) {
            value.getClass();
            this.desc_ = value;
        }

        private void setDescBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.desc_ = value.toStringUtf8();
        }

        private void setImg(String value) {
            value.getClass();
            this.img_ = value;
        }

        private void setImgBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.img_ = value.toStringUtf8();
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        private void setTitleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.title_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ItemCardBackgroundInfo();
                case NEW_BUILDER:
                    return new ItemCardBackgroundInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"img_", "title_", "desc_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ItemCardBackgroundInfo> p = PARSER;
                    if (p == null) {
                        synchronized (ItemCardBackgroundInfo.class) {
                            p = PARSER;
                            if (p == null) {
                                Parser<ItemCardBackgroundInfo> p2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                p = p2;
                                PARSER = p2;
                            }
                        }
                    }
                    return p;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getDesc() {
            return this.desc_;
        }

        public ByteString getDescBytes() {
            return ByteString.copyFromUtf8(this.desc_);
        }

        public String getImg() {
            return this.img_;
        }

        public ByteString getImgBytes() {
            return ByteString.copyFromUtf8(this.img_);
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        public static final class ItemCardBackgroundInfoBuilder extends GeneratedMessageLite.Builder<ItemCardBackgroundInfo, ItemCardBackgroundInfoBuilder> {

            public ItemCardBackgroundInfoBuilder clearDesc() {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).clearDesc();
                return this;
            }

            public ItemCardBackgroundInfoBuilder clearImg() {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).clearImg();
                return this;
            }

            public ItemCardBackgroundInfoBuilder clearTitle() {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).clearTitle();
                return this;
            }

            public String getDesc() {
                return this.instance.getDesc();
            }

            public ByteString getDescBytes() {
                return this.instance.getDescBytes();
            }

            public String getImg() {
                return this.instance.getImg();
            }

            public ByteString getImgBytes() {
                return this.instance.getImgBytes();
            }

            public String getTitle() {
                return this.instance.getTitle();
            }

            public ByteString getTitleBytes() {
                return this.instance.getTitleBytes();
            }

            public ItemCardBackgroundInfoBuilder setDesc(String value) {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).setDesc(value);
                return this;
            }

            public ItemCardBackgroundInfoBuilder setDescBytes(ByteString value) {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).setDescBytes(value);
                return this;
            }

            public ItemCardBackgroundInfoBuilder setImg(String value) {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).setImg(value);
                return this;
            }

            public ItemCardBackgroundInfoBuilder setImgBytes(ByteString value) {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).setImgBytes(value);
                return this;
            }

            public ItemCardBackgroundInfoBuilder setTitle(String value) {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).setTitle(value);
                return this;
            }

            public ItemCardBackgroundInfoBuilder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((ItemCardBackgroundInfo) this.instance).setTitleBytes(value);
                return this;
            }

            private ItemCardBackgroundInfoBuilder() {
                super(ItemCardBackgroundInfo.DEFAULT_INSTANCE);
            }
        }

        public static ItemCardBackgroundInfoBuilder newBuilder(ItemCardBackgroundInfo prototype) {
            return (ItemCardBackgroundInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ItemCardBackgroundInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ItemCardBackgroundInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemCardBackgroundInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemCardBackgroundInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemCardBackgroundInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemCardBackgroundInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemCardBackgroundInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemCardBackgroundInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ItemCardBackgroundInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemCardBackgroundInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public enum ContentCase {
        ITEM_COMMON_COUNTER(10),
        CONTENT_NOT_SET(0);
        
        private final int value;

        private ContentCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static ContentCase valueOf(int value2) {
            return forNumber(value2);
        }

        public static ContentCase forNumber(int value2) {
            if (value2 == 0) {
                return CONTENT_NOT_SET;
            }
            if (value2 != 10) {
                return null;
            }
            return ITEM_COMMON_COUNTER;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static Backpack$ItemCard parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Backpack$ItemCard parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Backpack$ItemCard parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Backpack$ItemCard parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemCardBuilder newBuilder(Backpack$ItemCard prototype) {
        return (ItemCardBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Backpack$ItemCard parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Backpack$ItemCard parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Backpack$ItemCard parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Backpack$ItemCard parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Backpack$ItemCard parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Backpack$ItemCard parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
