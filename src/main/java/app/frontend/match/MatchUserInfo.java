package app.frontend.match;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.frontend.match.MatchOuterClass$GetOne$UserFromType;

import app.ads.proto.BaseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchUserInfo extends GeneratedMessageLite<MatchUserInfo, MatchUserInfo.Builder> {
    public static final int BASE_USER_INFO_FIELD_NUMBER = 5;
    private static final MatchUserInfo DEFAULT_INSTANCE;
    public static final int IS_GOT_FIELD_NUMBER = 2;
    public static final int IS_MATCHING_FIELD_NUMBER = 1;
    public static final int MATCH_ID_FIELD_NUMBER = 6;
    public static final int MATCH_TYPE_FIELD_NUMBER = 3;
    private static volatile Parser<MatchUserInfo> PARSER;
    public static final int UID_FIELD_NUMBER = 4;
    private BaseInfo baseUserInfo_;
    private boolean isGot_;
    private boolean isMatching_;
    private long matchId_;
    private int matchType_;
    private long uid_;

    private MatchUserInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MatchUserInfo, Builder> {

        private Builder() {
            super(MatchUserInfo.DEFAULT_INSTANCE);
        }

        public boolean getIsMatching() {
            return ((MatchUserInfo) this.instance).getIsMatching();
        }

        public Builder setIsMatching(boolean value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setIsMatching(value);
            return this;
        }

        public Builder clearIsMatching() {
            copyOnWrite();
            ((MatchUserInfo) this.instance).clearIsMatching();
            return this;
        }

        public boolean getIsGot() {
            return ((MatchUserInfo) this.instance).getIsGot();
        }

        public Builder setIsGot(boolean value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setIsGot(value);
            return this;
        }

        public Builder clearIsGot() {
            copyOnWrite();
            ((MatchUserInfo) this.instance).clearIsGot();
            return this;
        }

        public int getMatchTypeValue() {
            return ((MatchUserInfo) this.instance).getMatchTypeValue();
        }

        public Builder setMatchTypeValue(int value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setMatchTypeValue(value);
            return this;
        }

        public MatchOuterClass$GetOne$UserFromType getMatchType() {
            return ((MatchUserInfo) this.instance).getMatchType();
        }

        public Builder setMatchType(MatchOuterClass$GetOne$UserFromType value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setMatchType(value);
            return this;
        }

        public Builder clearMatchType() {
            copyOnWrite();
            ((MatchUserInfo) this.instance).clearMatchType();
            return this;
        }

        public long getUid() {
            return ((MatchUserInfo) this.instance).getUid();
        }

        public Builder setUid(long value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setUid(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((MatchUserInfo) this.instance).clearUid();
            return this;
        }

        public boolean hasBaseUserInfo() {
            return ((MatchUserInfo) this.instance).hasBaseUserInfo();
        }

        public BaseInfo getBaseUserInfo() {
            return ((MatchUserInfo) this.instance).getBaseUserInfo();
        }

        public Builder setBaseUserInfo(BaseInfo value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setBaseUserInfo(value);
            return this;
        }

        public Builder setBaseUserInfo(BaseInfo.Builder builderForValue) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setBaseUserInfo(builderForValue.build());
            return this;
        }

        public Builder mergeBaseUserInfo(BaseInfo value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).mergeBaseUserInfo(value);
            return this;
        }

        public Builder clearBaseUserInfo() {
            copyOnWrite();
            ((MatchUserInfo) this.instance).clearBaseUserInfo();
            return this;
        }

        public long getMatchId() {
            return ((MatchUserInfo) this.instance).getMatchId();
        }

        public Builder setMatchId(long value) {
            copyOnWrite();
            ((MatchUserInfo) this.instance).setMatchId(value);
            return this;
        }

        public Builder clearMatchId() {
            copyOnWrite();
            ((MatchUserInfo) this.instance).clearMatchId();
            return this;
        }
    }

    public boolean getIsMatching() {
        return this.isMatching_;
    }

    private void setIsMatching(boolean value) {
        this.isMatching_ = value;
    }

    private void clearIsMatching() {
        this.isMatching_ = false;
    }

    public boolean getIsGot() {
        return this.isGot_;
    }

    private void setIsGot(boolean value) {
        this.isGot_ = value;
    }

    private void clearIsGot() {
        this.isGot_ = false;
    }

    public int getMatchTypeValue() {
        return this.matchType_;
    }

    private void setMatchTypeValue(int value) {
        this.matchType_ = value;
    }

    public MatchOuterClass$GetOne$UserFromType getMatchType() {
        MatchOuterClass$GetOne$UserFromType result = MatchOuterClass$GetOne$UserFromType.forNumber(this.matchType_);
        return result == null ? MatchOuterClass$GetOne$UserFromType.UNRECOGNIZED : result;
    }

    private void setMatchType(MatchOuterClass$GetOne$UserFromType value) {
        this.matchType_ = value.getNumber();
    }

    private void clearMatchType() {
        this.matchType_ = 0;
    }

    public long getUid() {
        return this.uid_;
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    private void clearUid() {
        this.uid_ = 0L;
    }

    public boolean hasBaseUserInfo() {
        return this.baseUserInfo_ != null;
    }

    public BaseInfo getBaseUserInfo() {
        BaseInfo baseInfo = this.baseUserInfo_;
        return baseInfo == null ? BaseInfo.getDefaultInstance() : baseInfo;
    }

    private void setBaseUserInfo(BaseInfo value) {
        value.getClass();
        this.baseUserInfo_ = value;
    }

    private void mergeBaseUserInfo(BaseInfo value) {
        value.getClass();
        BaseInfo baseInfo = this.baseUserInfo_;
        if (baseInfo == null || baseInfo == BaseInfo.getDefaultInstance()) {
            this.baseUserInfo_ = value;
        } else {
            this.baseUserInfo_ = BaseInfo.newBuilder(this.baseUserInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearBaseUserInfo() {
        this.baseUserInfo_ = null;
    }

    public long getMatchId() {
        return this.matchId_;
    }

    private void setMatchId(long value) {
        this.matchId_ = value;
    }

    private void clearMatchId() {
        this.matchId_ = 0L;
    }

    public static MatchUserInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchUserInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchUserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchUserInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchUserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchUserInfo parseFrom(InputStream input) throws IOException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchUserInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchUserInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (MatchUserInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchUserInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchUserInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchUserInfo parseFrom(CodedInputStream input) throws IOException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchUserInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MatchUserInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchUserInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isMatching_", "isGot_", "matchType_", "uid_", "baseUserInfo_", "matchId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\f\u0004\u0003\u0005\t\u0006\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MatchUserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchUserInfo.class) {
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

    static {
        MatchUserInfo defaultInstance = new MatchUserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MatchUserInfo.class, defaultInstance);
    }

    public static MatchUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MatchUserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
