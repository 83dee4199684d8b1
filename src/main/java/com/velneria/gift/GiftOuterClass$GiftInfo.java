package com.velneria.gift;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.gift.GiftInfoOrBuilder;
import app.gift.GiftWebm;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 礼物信息
 */
public final class GiftOuterClass$GiftInfo extends GeneratedMessageLite<GiftOuterClass$GiftInfo, GiftOuterClass$GiftInfo.Builder> implements GiftInfoOrBuilder {
    public static final int DISCOUNT_PRICE_FIELD_NUMBER = 9;
    private static final GiftOuterClass$GiftInfo DEFAULT_INSTANCE;
    public static final int GIFT_ID_FIELD_NUMBER = 1;
    public static final int GIFT_NAME_FIELD_NUMBER = 2;
    public static final int GIFT_WEBM_FIELD_NUMBER = 13;
    public static final int GROUP_FIELD_NUMBER = 4;
    public static final int GROUP_NAME_FIELD_NUMBER = 5;
    public static final int ICON_FIELD_NUMBER = 6;
    public static final int INTIMACY_FIELD_NUMBER = 12;
    public static final int LIMIT_TIMES_FIELD_NUMBER = 11;
    private static volatile Parser<GiftOuterClass$GiftInfo> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 8;
    public static final int PURCHASE_LIMIT_FIELD_NUMBER = 10;
    public static final int RESOURCE_FIELD_NUMBER = 7;
    public static final int TYPE_FIELD_NUMBER = 3;
    private long discountPrice_;
    private long giftId_;
    private String giftName_ = "";
    private GiftWebm giftWebm_;
    private int group_;
    private String groupName_ = "";
    private String icon_ = "";
    private long intimacy_;
    private long limitTimes_;
    private long price_;
    private int purchaseLimit_;
    private String resource_ = "";
    private int type_;

    private GiftOuterClass$GiftInfo() {
    }

    @Override
    public long getGiftId() {
        return this.giftId_;
    }

    private void setGiftId(long j) {
        this.giftId_ = j;
    }

    private void clearGiftId() {
        this.giftId_ = 0;
    }

    @Override
    public String getGiftName() {
        return this.giftName_;
    }

    @Override
    public ByteString getGiftNameBytes() {
        return ByteString.copyFromUtf8(this.giftName_);
    }

    private void setGiftName(String str) {
        str.getClass();
        this.giftName_ = str;
    }

    private void setGiftNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.giftName_ = byteString.toStringUtf8();
    }

    private void clearGiftName() {
        this.giftName_ = getDefaultInstance().getGiftName();
    }

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    @Override
    public GiftOuterClass$EnumGiftType getType() {
        GiftOuterClass$EnumGiftType forNumber = GiftOuterClass$EnumGiftType.forNumber(this.type_);
        return forNumber == null ? GiftOuterClass$EnumGiftType.UNRECOGNIZED : forNumber;
    }

    private void setType(GiftOuterClass$EnumGiftType giftOuterClass$EnumGiftType) {
        this.type_ = giftOuterClass$EnumGiftType.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override
    public int getGroupValue() {
        return this.group_;
    }

    private void setGroupValue(int i) {
        this.group_ = i;
    }

    @Override
    public GiftOuterClass$EnumGiftGroup getGroup() {
        GiftOuterClass$EnumGiftGroup forNumber = GiftOuterClass$EnumGiftGroup.forNumber(this.group_);
        return forNumber == null ? GiftOuterClass$EnumGiftGroup.UNRECOGNIZED : forNumber;
    }

    private void setGroup(GiftOuterClass$EnumGiftGroup giftOuterClass$EnumGiftGroup) {
        this.group_ = giftOuterClass$EnumGiftGroup.getNumber();
    }

    private void clearGroup() {
        this.group_ = 0;
    }

    @Override
    public String getGroupName() {
        return this.groupName_;
    }

    @Override
    public ByteString getGroupNameBytes() {
        return ByteString.copyFromUtf8(this.groupName_);
    }

    private void setGroupName(String str) {
        str.getClass();
        this.groupName_ = str;
    }

    private void setGroupNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.groupName_ = byteString.toStringUtf8();
    }

    private void clearGroupName() {
        this.groupName_ = getDefaultInstance().getGroupName();
    }

    @Override
    public String getIcon() {
        return this.icon_;
    }

    @Override
    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    private void setIcon(String str) {
        str.getClass();
        this.icon_ = str;
    }

    private void setIconBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.icon_ = byteString.toStringUtf8();
    }

    private void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    @Override
    public String getResource() {
        return this.resource_;
    }

    @Override
    public ByteString getResourceBytes() {
        return ByteString.copyFromUtf8(this.resource_);
    }

    private void setResource(String str) {
        str.getClass();
        this.resource_ = str;
    }

    private void setResourceBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.resource_ = byteString.toStringUtf8();
    }

    private void clearResource() {
        this.resource_ = getDefaultInstance().getResource();
    }

    @Override
    public long getPrice() {
        return this.price_;
    }

    private void setPrice(long j) {
        this.price_ = j;
    }

    private void clearPrice() {
        this.price_ = 0;
    }

    @Override
    public long getDiscountPrice() {
        return this.discountPrice_;
    }

    private void setDiscountPrice(long j) {
        this.discountPrice_ = j;
    }

    private void clearDiscountPrice() {
        this.discountPrice_ = 0;
    }

    @Override
    public int getPurchaseLimitValue() {
        return this.purchaseLimit_;
    }

    private void setPurchaseLimitValue(int i) {
        this.purchaseLimit_ = i;
    }

    @Override
    public Purchase_limit getPurchaseLimit() {
        Purchase_limit forNumber = Purchase_limit.forNumber(this.purchaseLimit_);
        return forNumber == null ? Purchase_limit.UNRECOGNIZED : forNumber;
    }

    private void setPurchaseLimit(Purchase_limit purchase_limit) {
        this.purchaseLimit_ = purchase_limit.getNumber();
    }

    private void clearPurchaseLimit() {
        this.purchaseLimit_ = 0;
    }

    @Override
    public long getLimitTimes() {
        return this.limitTimes_;
    }

    private void setLimitTimes(long j) {
        this.limitTimes_ = j;
    }

    private void clearLimitTimes() {
        this.limitTimes_ = 0;
    }

    @Override
    public long getIntimacy() {
        return this.intimacy_;
    }

    private void setIntimacy(long j) {
        this.intimacy_ = j;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    @Override
    public boolean hasGiftWebm() {
        return this.giftWebm_ != null;
    }

    @Override
    public GiftWebm getGiftWebm() {
        GiftWebm giftWebm = this.giftWebm_;
        return giftWebm == null ? GiftWebm.getDefaultInstance() : giftWebm;
    }

    private void setGiftWebm(GiftWebm giftWebm) {
        giftWebm.getClass();
        this.giftWebm_ = giftWebm;
    }

    private void mergeGiftWebm(GiftWebm giftWebm) {
        giftWebm.getClass();
        GiftWebm giftWebm2 = this.giftWebm_;
        if (giftWebm2 == null || giftWebm2 == GiftWebm.getDefaultInstance()) {
            this.giftWebm_ = giftWebm;
        } else {
            this.giftWebm_ = GiftWebm.newBuilder(this.giftWebm_).mergeFrom(giftWebm).buildPartial();
        }
    }

    private void clearGiftWebm() {
        this.giftWebm_ = null;
    }

    public static GiftOuterClass$GiftInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public enum Purchase_limit implements Internal.EnumLite {
        UNKNOWN(0),
        IS_LIMIT(1),
        NO_LIMIT(2),
        UNRECOGNIZED(-1);

        public static final int IS_LIMIT_VALUE = 1;
        public static final int NO_LIMIT_VALUE = 2;
        public static final int UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<Purchase_limit> internalValueMap = new Internal.EnumLiteMap<Purchase_limit>() {
            @Override
            public Purchase_limit findValueByNumber(int i) {
                return Purchase_limit.forNumber(i);
            }
        };
        private final int value;

        private Purchase_limit(int i) {
            this.value = i;
        }

        public static Purchase_limit forNumber(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return NO_LIMIT;
                }
                return IS_LIMIT;
            }
            return UNKNOWN;
        }

        public static Internal.EnumLiteMap<Purchase_limit> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PurchaseLimitVerifier.INSTANCE;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Purchase_limit valueOf(int i) {
            return forNumber(i);
        }

        public static final class PurchaseLimitVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new PurchaseLimitVerifier();

            private PurchaseLimitVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return Purchase_limit.forNumber(i) != null;
            }
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftOuterClass$GiftInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0003\u0002Ȉ\u0003\f\u0004\f\u0005Ȉ\u0006Ȉ\u0007Ȉ\b\u0003\t\u0003\n\f\u000b\u0003\f\u0003\r\t", new Object[]{"giftId_", "giftName_", "type_", "group_", "groupName_", "icon_", "resource_", "price_", "discountPrice_", "purchaseLimit_", "limitTimes_", "intimacy_", "giftWebm_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftOuterClass$GiftInfo> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GiftOuterClass$GiftInfo.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<GiftOuterClass$GiftInfo> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            messageParser = defaultInstanceBasedParser;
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

    public static GiftOuterClass$GiftInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GiftOuterClass$GiftInfo, Builder> implements GiftInfoOrBuilder {
        private Builder() {
            super(GiftOuterClass$GiftInfo.DEFAULT_INSTANCE);
        }

        public Builder clearGiftId() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearGiftId();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public long getGiftId() {
            return this.instance.getGiftId();
        }

        public Builder setGiftId(long j) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGiftId(j);
            return this;
        }

        public Builder clearGiftName() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearGiftName();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public String getGiftName() {
            return this.instance.getGiftName();
        }

        @Override // app.gift.GiftInfoOrBuilder
        public ByteString getGiftNameBytes() {
            return this.instance.getGiftNameBytes();
        }

        public Builder setGiftName(String str) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGiftName(str);
            return this;
        }

        public Builder setGiftNameBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGiftNameBytes(byteString);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearType();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int i) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setTypeValue(i);
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public GiftOuterClass$EnumGiftType getType() {
            return this.instance.getType();
        }

        public Builder setType(GiftOuterClass$EnumGiftType giftOuterClass$EnumGiftType) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setType(giftOuterClass$EnumGiftType);
            return this;
        }

        public Builder clearGroup() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearGroup();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public int getGroupValue() {
            return this.instance.getGroupValue();
        }

        public Builder setGroupValue(int i) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGroupValue(i);
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public GiftOuterClass$EnumGiftGroup getGroup() {
            return this.instance.getGroup();
        }

        public Builder setGroup(GiftOuterClass$EnumGiftGroup giftOuterClass$EnumGiftGroup) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGroup(giftOuterClass$EnumGiftGroup);
            return this;
        }

        public Builder clearGroupName() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearGroupName();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public String getGroupName() {
            return this.instance.getGroupName();
        }

        @Override // app.gift.GiftInfoOrBuilder
        public ByteString getGroupNameBytes() {
            return this.instance.getGroupNameBytes();
        }

        public Builder setGroupName(String str) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGroupName(str);
            return this;
        }

        public Builder setGroupNameBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGroupNameBytes(byteString);
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearIcon();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public String getIcon() {
            return this.instance.getIcon();
        }

        @Override // app.gift.GiftInfoOrBuilder
        public ByteString getIconBytes() {
            return this.instance.getIconBytes();
        }

        public Builder setIcon(String str) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setIcon(str);
            return this;
        }

        public Builder setIconBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setIconBytes(byteString);
            return this;
        }

        public Builder clearResource() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearResource();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public String getResource() {
            return this.instance.getResource();
        }

        @Override // app.gift.GiftInfoOrBuilder
        public ByteString getResourceBytes() {
            return this.instance.getResourceBytes();
        }

        public Builder setResource(String str) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setResource(str);
            return this;
        }

        public Builder setResourceBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setResourceBytes(byteString);
            return this;
        }

        public Builder clearPrice() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearPrice();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public long getPrice() {
            return this.instance.getPrice();
        }

        public Builder setPrice(long j) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setPrice(j);
            return this;
        }

        public Builder clearDiscountPrice() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearDiscountPrice();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public long getDiscountPrice() {
            return this.instance.getDiscountPrice();
        }

        public Builder setDiscountPrice(long j) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setDiscountPrice(j);
            return this;
        }

        public Builder clearPurchaseLimit() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearPurchaseLimit();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public int getPurchaseLimitValue() {
            return this.instance.getPurchaseLimitValue();
        }

        public Builder setPurchaseLimitValue(int i) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setPurchaseLimitValue(i);
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public Purchase_limit getPurchaseLimit() {
            return this.instance.getPurchaseLimit();
        }

        public Builder setPurchaseLimit(Purchase_limit purchase_limit) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setPurchaseLimit(purchase_limit);
            return this;
        }

        public Builder clearLimitTimes() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearLimitTimes();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public long getLimitTimes() {
            return this.instance.getLimitTimes();
        }

        public Builder setLimitTimes(long j) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setLimitTimes(j);
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearIntimacy();
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public long getIntimacy() {
            return this.instance.getIntimacy();
        }

        public Builder setIntimacy(long j) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setIntimacy(j);
            return this;
        }

        @Override // app.gift.GiftInfoOrBuilder
        public boolean hasGiftWebm() {
            return this.instance.hasGiftWebm();
        }

        @Override // app.gift.GiftInfoOrBuilder
        public GiftWebm getGiftWebm() {
            return this.instance.getGiftWebm();
        }

        public Builder setGiftWebm(GiftWebm giftWebm) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGiftWebm(giftWebm);
            return this;
        }

        public Builder setGiftWebm(GiftWebm.Builder builder) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).setGiftWebm(builder.build());
            return this;
        }

        public Builder mergeGiftWebm(GiftWebm giftWebm) {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).mergeGiftWebm(giftWebm);
            return this;
        }

        public Builder clearGiftWebm() {
            copyOnWrite();
            ((GiftOuterClass$GiftInfo) this.instance).clearGiftWebm();
            return this;
        }
    }

    public static GiftOuterClass$GiftInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GiftOuterClass$GiftInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GiftOuterClass$GiftInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GiftOuterClass$GiftInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GiftOuterClass$GiftInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GiftOuterClass$GiftInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiftOuterClass$GiftInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GiftOuterClass$GiftInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiftOuterClass$GiftInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GiftOuterClass$GiftInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GiftOuterClass$GiftInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftOuterClass$GiftInfo giftOuterClass$GiftInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(giftOuterClass$GiftInfo);
    }

    public static Parser<GiftOuterClass$GiftInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GiftOuterClass$GiftInfo giftOuterClass$GiftInfo = new GiftOuterClass$GiftInfo();
        DEFAULT_INSTANCE = giftOuterClass$GiftInfo;
        GeneratedMessageLite.registerDefaultInstance(GiftOuterClass$GiftInfo.class, giftOuterClass$GiftInfo);
    }
}
