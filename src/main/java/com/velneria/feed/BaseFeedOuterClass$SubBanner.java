package com.velneria.feed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.feed.Banner2;

import app.feed.SubBannerOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BaseFeedOuterClass$SubBanner extends GeneratedMessageLite<BaseFeedOuterClass$SubBanner, BaseFeedOuterClass$SubBanner.Builder> implements SubBannerOrBuilder {
    public static final int BANNER_FIELD_NUMBER = 2;
    private static final BaseFeedOuterClass$SubBanner DEFAULT_INSTANCE;
    private static volatile Parser<BaseFeedOuterClass$SubBanner> PARSER = null;
    public static final int SUB_BANNER_TYPE_FIELD_NUMBER = 1;
    private Banner2 banner_;
    private int subBannerType_;

    public enum subBannerTypeEnum implements Internal.EnumLite {
        VIDEO_PAIR(0),
        VOICE_PAIR(1),
        MARGINAL_PAIR(2),
        BEAUTY_AREA(3),
        UNRECOGNIZED(-1);
        
        public static final int BEAUTY_AREA_VALUE = 3;
        public static final int MARGINAL_PAIR_VALUE = 2;
        public static final int VIDEO_PAIR_VALUE = 0;
        public static final int VOICE_PAIR_VALUE = 1;
        private static final Internal.EnumLiteMap<subBannerTypeEnum> internalValueMap = new Internal.EnumLiteMap<subBannerTypeEnum>() {
            @Override
            public subBannerTypeEnum findValueByNumber(int i) {
                return subBannerTypeEnum.forNumber(i);
            }
        };
        private final int value;

        public static final class SubBannerTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new SubBannerTypeVerifier();

            private SubBannerTypeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return subBannerTypeEnum.forNumber(i) != null;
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
        public static subBannerTypeEnum valueOf(int i) {
            return forNumber(i);
        }

        public static subBannerTypeEnum forNumber(int i) {
            if (i == 0) {
                return VIDEO_PAIR;
            }
            if (i == 1) {
                return VOICE_PAIR;
            }
            if (i == 2) {
                return MARGINAL_PAIR;
            }
            if (i != 3) {
                return null;
            }
            return BEAUTY_AREA;
        }

        public static Internal.EnumLiteMap<subBannerTypeEnum> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SubBannerTypeVerifier.INSTANCE;
        }

        subBannerTypeEnum(int i) {
            this.value = i;
        }
    }

    private BaseFeedOuterClass$SubBanner() {
    }

    private void clearBanner() {
        this.banner_ = null;
    }

    private void clearSubBannerType() {
        this.subBannerType_ = 0;
    }

    public static BaseFeedOuterClass$SubBanner getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBanner(Banner2 banner2) {
        banner2.getClass();
        Banner2 currentBanner = this.banner_;
        if (currentBanner == null || currentBanner == Banner2.getDefaultInstance()) {
            this.banner_ = banner2;
        } else {
            this.banner_ = Banner2.newBuilder(this.banner_).mergeFrom(banner2).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BaseFeedOuterClass$SubBanner parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<BaseFeedOuterClass$SubBanner> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBanner(Banner2 banner2) {
        banner2.getClass();
        this.banner_ = banner2;
    }

    private void setSubBannerType(subBannerTypeEnum subbannertypeenum) {
        this.subBannerType_ = subbannertypeenum.getNumber();
    }

    private void setSubBannerTypeValue(int i) {
        this.subBannerType_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BaseFeedOuterClass$SubBanner();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\t", new Object[]{"subBannerType_", "banner_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BaseFeedOuterClass$SubBanner> parser = PARSER;
                if (parser == null) {
                    synchronized (BaseFeedOuterClass$SubBanner.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Banner2 getBanner() {
        Banner2 banner2 = this.banner_;
        return banner2 == null ? Banner2.getDefaultInstance() : banner2;
    }

    @Override
    public subBannerTypeEnum getSubBannerType() {
        subBannerTypeEnum forNumber = subBannerTypeEnum.forNumber(this.subBannerType_);
        return forNumber == null ? subBannerTypeEnum.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getSubBannerTypeValue() {
        return this.subBannerType_;
    }

    @Override
    public boolean hasBanner() {
        return this.banner_ != null;
    }

    public static Builder newBuilder(BaseFeedOuterClass$SubBanner subBanner) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(subBanner);
    }

    public static BaseFeedOuterClass$SubBanner parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static BaseFeedOuterClass$SubBanner parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BaseFeedOuterClass$SubBanner, BaseFeedOuterClass$SubBanner.Builder> implements SubBannerOrBuilder {
        // The tag argument only selects this constructor; its value is ignored.

        public Builder clearBanner() {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).clearBanner();
            return this;
        }

        public Builder clearSubBannerType() {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).clearSubBannerType();
            return this;
        }

        @Override
        public Banner2 getBanner() {
            return this.instance.getBanner();
        }

        @Override
        public subBannerTypeEnum getSubBannerType() {
            return this.instance.getSubBannerType();
        }

        @Override
        public int getSubBannerTypeValue() {
            return this.instance.getSubBannerTypeValue();
        }

        @Override
        public boolean hasBanner() {
            return this.instance.hasBanner();
        }

        public Builder mergeBanner(Banner2 banner2) {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).mergeBanner(banner2);
            return this;
        }

        public Builder setBanner(Banner2 banner2) {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).setBanner(banner2);
            return this;
        }

        public Builder setSubBannerType(subBannerTypeEnum subbannertypeenum) {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).setSubBannerType(subbannertypeenum);
            return this;
        }

        public Builder setSubBannerTypeValue(int i) {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).setSubBannerTypeValue(i);
            return this;
        }

        private Builder() {
            super(BaseFeedOuterClass$SubBanner.DEFAULT_INSTANCE);
        }

        public Builder setBanner(Banner2.Builder builder) {
            copyOnWrite();
            ((BaseFeedOuterClass$SubBanner) this.instance).setBanner(builder.build());
            return this;
        }
    }

    static {
        BaseFeedOuterClass$SubBanner subBanner = new BaseFeedOuterClass$SubBanner();
        DEFAULT_INSTANCE = subBanner;
        GeneratedMessageLite.registerDefaultInstance(BaseFeedOuterClass$SubBanner.class, subBanner);
    }
}
