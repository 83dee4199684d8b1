package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetUserInfoResponse extends GeneratedMessageLite<GetUserInfoResponse, GetUserInfoResponse.Builder> {
    public static final int BASE_INFO_FIELD_NUMBER = 1;
    private static final GetUserInfoResponse DEFAULT_INSTANCE;
    public static final int INTIMACY_FIELD_NUMBER = 6;
    public static final int IS_CHAT_RECENTLY_FIELD_NUMBER = 9;
    public static final int IS_FOLLOWING_FIELD_NUMBER = 5;
    public static final int ONLINE_STATUS_FIELD_NUMBER = 3;
    private static volatile Parser<GetUserInfoResponse> PARSER = null;
    public static final int PROFILE_FIELD_NUMBER = 2;
    private BaseInfo baseInfo_;
    private long intimacy_;
    private boolean isChatRecently_;
    private boolean isFollowing_;
    private boolean onlineStatus_;
    private MatchProfile profile_;

    private GetUserInfoResponse() {
    }

    private void clearBaseInfo() {
        this.baseInfo_ = null;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    private void clearIsChatRecently() {
        this.isChatRecently_ = false;
    }

    private void clearIsFollowing() {
        this.isFollowing_ = false;
    }

    private void clearOnlineStatus() {
        this.onlineStatus_ = false;
    }

    private void clearProfile() {
        this.profile_ = null;
    }

    public static GetUserInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBaseInfo(BaseInfo baseInfo) {
        if (baseInfo != null) {
            BaseInfo baseInfo2 = this.baseInfo_;
            if (baseInfo2 == null || baseInfo2 == BaseInfo.getDefaultInstance()) {
                this.baseInfo_ = baseInfo;
            } else {
                this.baseInfo_ = BaseInfo.newBuilder(this.baseInfo_).mergeFrom(baseInfo).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void mergeProfile(MatchProfile matchProfile) {
        if (matchProfile != null) {
            MatchProfile matchProfile2 = this.profile_;
            if (matchProfile2 == null || matchProfile2 == MatchProfile.getDefaultInstance()) {
                this.profile_ = matchProfile;
            } else {
                this.profile_ = MatchProfile.newBuilder(this.profile_).mergeFrom(matchProfile).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetUserInfoResponse getUserInfoResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getUserInfoResponse);
    }

    public static GetUserInfoResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetUserInfoResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GetUserInfoResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetUserInfoResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GetUserInfoResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetUserInfoResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GetUserInfoResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetUserInfoResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static GetUserInfoResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserInfoResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetUserInfoResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<GetUserInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBaseInfo(BaseInfo baseInfo) {
        if (baseInfo != null) {
            this.baseInfo_ = baseInfo;
            return;
        }
        throw new NullPointerException();
    }

    private void setIntimacy(long j) {
        this.intimacy_ = j;
    }

    private void setIsChatRecently(boolean z) {
        this.isChatRecently_ = z;
    }

    private void setIsFollowing(boolean z) {
        this.isFollowing_ = z;
    }

    private void setOnlineStatus(boolean z) {
        this.onlineStatus_ = z;
    }

    private void setProfile(MatchProfile matchProfile) {
        if (matchProfile != null) {
            this.profile_ = matchProfile;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetUserInfoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\t\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0007\u0005\u0007\u0006\u0003\t\u0007", new Object[]{"baseInfo_", "profile_", "onlineStatus_", "isFollowing_", "intimacy_", "isChatRecently_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetUserInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetUserInfoResponse.class) {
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

    public BaseInfo getBaseInfo() {
        BaseInfo baseInfo = this.baseInfo_;
        return baseInfo == null ? BaseInfo.getDefaultInstance() : baseInfo;
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    public boolean getIsChatRecently() {
        return this.isChatRecently_;
    }

    public boolean getIsFollowing() {
        return this.isFollowing_;
    }

    public boolean getOnlineStatus() {
        return this.onlineStatus_;
    }

    public MatchProfile getProfile() {
        MatchProfile matchProfile = this.profile_;
        return matchProfile == null ? MatchProfile.getDefaultInstance() : matchProfile;
    }

    public boolean hasBaseInfo() {
        return this.baseInfo_ != null;
    }

    public boolean hasProfile() {
        return this.profile_ != null;
    }

    static {
        GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse();
        DEFAULT_INSTANCE = getUserInfoResponse;
        GeneratedMessageLite.registerDefaultInstance(GetUserInfoResponse.class, getUserInfoResponse);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetUserInfoResponse, Builder> {

        public Builder clearBaseInfo() {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).clearBaseInfo();
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).clearIntimacy();
            return this;
        }

        public Builder clearIsChatRecently() {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).clearIsChatRecently();
            return this;
        }

        public Builder clearIsFollowing() {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).clearIsFollowing();
            return this;
        }

        public Builder clearOnlineStatus() {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).clearOnlineStatus();
            return this;
        }

        public Builder clearProfile() {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).clearProfile();
            return this;
        }

        public BaseInfo getBaseInfo() {
            return this.instance.getBaseInfo();
        }

        public long getIntimacy() {
            return this.instance.getIntimacy();
        }

        public boolean getIsChatRecently() {
            return this.instance.getIsChatRecently();
        }

        public boolean getIsFollowing() {
            return this.instance.getIsFollowing();
        }

        public boolean getOnlineStatus() {
            return this.instance.getOnlineStatus();
        }

        public MatchProfile getProfile() {
            return this.instance.getProfile();
        }

        public boolean hasBaseInfo() {
            return this.instance.hasBaseInfo();
        }

        public boolean hasProfile() {
            return this.instance.hasProfile();
        }

        public Builder mergeBaseInfo(BaseInfo baseInfo) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).mergeBaseInfo(baseInfo);
            return this;
        }

        public Builder mergeProfile(MatchProfile matchProfile) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).mergeProfile(matchProfile);
            return this;
        }

        public Builder setBaseInfo(BaseInfo baseInfo) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setBaseInfo(baseInfo);
            return this;
        }

        public Builder setIntimacy(long j) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setIntimacy(j);
            return this;
        }

        public Builder setIsChatRecently(boolean z) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setIsChatRecently(z);
            return this;
        }

        public Builder setIsFollowing(boolean z) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setIsFollowing(z);
            return this;
        }

        public Builder setOnlineStatus(boolean z) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setOnlineStatus(z);
            return this;
        }

        public Builder setProfile(MatchProfile matchProfile) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setProfile(matchProfile);
            return this;
        }

        private Builder() {
            super(GetUserInfoResponse.DEFAULT_INSTANCE);
        }

        public Builder setBaseInfo(BaseInfo.Builder builder) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setBaseInfo(builder.build());
            return this;
        }

        public Builder setProfile(MatchProfile.Builder builder) {
            copyOnWrite();
            ((GetUserInfoResponse) this.instance).setProfile(builder.build());
            return this;
        }
    }
}
