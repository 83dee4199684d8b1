package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ProfileRequest extends GeneratedMessageLite<ProfileRequest, ProfileRequest.Builder> {
    public static final int BASE_INFO_FIELD_NUMBER = 2;
    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile Parser<ProfileRequest> PARSER;
    public static final int PROFILE_FIELD_NUMBER = 3;
    private BaseInfo baseInfo_;
    private MatchProfile profile_;
    private static final ProfileRequest DEFAULT_INSTANCE = new ProfileRequest();
    private Internal.ProtobufList<String> key_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<ProfileRequest, Builder> {
        // Synthetic-access constructor; the marker argument is not used.

        public Builder addAllKey(Iterable<String> iterable) {
            copyOnWrite();
            ((ProfileRequest) this.instance).addAllKey(iterable);
            return this;
        }

        public Builder addKey(String str) {
            copyOnWrite();
            ((ProfileRequest) this.instance).addKey(str);
            return this;
        }

        public Builder addKeyBytes(ByteString byteString) {
            copyOnWrite();
            ((ProfileRequest) this.instance).addKeyBytes(byteString);
            return this;
        }

        public Builder clearBaseInfo() {
            copyOnWrite();
            ((ProfileRequest) this.instance).clearBaseInfo();
            return this;
        }

        public Builder clearKey() {
            copyOnWrite();
            ((ProfileRequest) this.instance).clearKey();
            return this;
        }

        public Builder clearProfile() {
            copyOnWrite();
            ((ProfileRequest) this.instance).clearProfile();
            return this;
        }

        public BaseInfo getBaseInfo() {
            return ((ProfileRequest) this.instance).getBaseInfo();
        }

        public String getKey(int i2) {
            return ((ProfileRequest) this.instance).getKey(i2);
        }

        public ByteString getKeyBytes(int i2) {
            return ((ProfileRequest) this.instance).getKeyBytes(i2);
        }

        public int getKeyCount() {
            return ((ProfileRequest) this.instance).getKeyCount();
        }

        public List<String> getKeyList() {
            return Collections.unmodifiableList(((ProfileRequest) this.instance).getKeyList());
        }

        public MatchProfile getProfile() {
            return ((ProfileRequest) this.instance).getProfile();
        }

        public boolean hasBaseInfo() {
            return ((ProfileRequest) this.instance).hasBaseInfo();
        }

        public boolean hasProfile() {
            return ((ProfileRequest) this.instance).hasProfile();
        }

        public Builder mergeBaseInfo(BaseInfo baseInfo) {
            copyOnWrite();
            ((ProfileRequest) this.instance).mergeBaseInfo(baseInfo);
            return this;
        }

        public Builder mergeProfile(MatchProfile matchProfile) {
            copyOnWrite();
            ((ProfileRequest) this.instance).mergeProfile(matchProfile);
            return this;
        }

        public Builder setBaseInfo(BaseInfo baseInfo) {
            copyOnWrite();
            ((ProfileRequest) this.instance).setBaseInfo(baseInfo);
            return this;
        }

        public Builder setKey(int i2, String str) {
            copyOnWrite();
            ((ProfileRequest) this.instance).setKey(i2, str);
            return this;
        }

        public Builder setProfile(MatchProfile matchProfile) {
            copyOnWrite();
            ((ProfileRequest) this.instance).setProfile(matchProfile);
            return this;
        }

        private Builder() {
            super(ProfileRequest.DEFAULT_INSTANCE);
        }

        public Builder setBaseInfo(BaseInfo.Builder builder) {
            copyOnWrite();
            ((ProfileRequest) this.instance).setBaseInfo(builder.build());
            return this;
        }

        public Builder setProfile(MatchProfile.Builder builder) {
            copyOnWrite();
            ((ProfileRequest) this.instance).setProfile(builder.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileRequest.class, DEFAULT_INSTANCE);
    }

    private ProfileRequest() {
    }

    private void addAllKey(Iterable<String> iterable) {
        ensureKeyIsMutable();
        AbstractMessageLite.addAll(iterable, this.key_);
    }

    private void addKey(String str) {
        Objects.requireNonNull(str);
        ensureKeyIsMutable();
        this.key_.add(str);
    }

    private void addKeyBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureKeyIsMutable();
        this.key_.add(byteString.toStringUtf8());
    }

    private void clearBaseInfo() {
        this.baseInfo_ = null;
    }

    private void clearKey() {
        this.key_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearProfile() {
        this.profile_ = null;
    }

    private void ensureKeyIsMutable() {
        Internal.ProtobufList<String> protobufList = this.key_;
        if (!protobufList.isModifiable()) {
            this.key_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static ProfileRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBaseInfo(BaseInfo baseInfo) {
        Objects.requireNonNull(baseInfo);
        BaseInfo baseInfo2 = this.baseInfo_;
        if (baseInfo2 == null || baseInfo2 == BaseInfo.getDefaultInstance()) {
            this.baseInfo_ = baseInfo;
        } else {
            this.baseInfo_ = BaseInfo.newBuilder(this.baseInfo_).mergeFrom(baseInfo).buildPartial();
        }
    }

    private void mergeProfile(MatchProfile matchProfile) {
        Objects.requireNonNull(matchProfile);
        MatchProfile matchProfile2 = this.profile_;
        if (matchProfile2 == null || matchProfile2 == MatchProfile.getDefaultInstance()) {
            this.profile_ = matchProfile;
        } else {
            this.profile_ = MatchProfile.newBuilder(this.profile_).mergeFrom(matchProfile).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfileRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProfileRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ProfileRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBaseInfo(BaseInfo baseInfo) {
        Objects.requireNonNull(baseInfo);
        this.baseInfo_ = baseInfo;
    }

    private void setKey(int i2, String str) {
        Objects.requireNonNull(str);
        ensureKeyIsMutable();
        this.key_.set(i2, str);
    }

    private void setProfile(MatchProfile matchProfile) {
        Objects.requireNonNull(matchProfile);
        this.profile_ = matchProfile;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u021a\u0002\t\u0003\t", new Object[]{"key_", "baseInfo_", "profile_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProfileRequest.class) {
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

    public BaseInfo getBaseInfo() {
        BaseInfo baseInfo = this.baseInfo_;
        return baseInfo == null ? BaseInfo.getDefaultInstance() : baseInfo;
    }

    public String getKey(int i2) {
        return this.key_.get(i2);
    }

    public ByteString getKeyBytes(int i2) {
        return ByteString.copyFromUtf8(this.key_.get(i2));
    }

    public int getKeyCount() {
        return this.key_.size();
    }

    public List<String> getKeyList() {
        return this.key_;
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

    public static Builder newBuilder(ProfileRequest profileRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(profileRequest);
    }

    public static ProfileRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProfileRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProfileRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ProfileRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProfileRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProfileRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProfileRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProfileRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProfileRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProfileRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
