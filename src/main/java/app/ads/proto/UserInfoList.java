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

public final class UserInfoList extends GeneratedMessageLite<UserInfoList, UserInfoList.Builder> {
    public static final int ANCHOR_INFOS_FIELD_NUMBER = 1;
    private static final UserInfoList DEFAULT_INSTANCE;
    public static final int FREE_NUMBER_FIELD_NUMBER = 3;
    private static volatile Parser<UserInfoList> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 2;
    private Internal.ProtobufList<UserInfo> anchorInfos_ = GeneratedMessageLite.emptyProtobufList();
    private int freeNumber_;
    private String text_ = "";

    private UserInfoList() {
    }

    private void addAllAnchorInfos(Iterable<? extends UserInfo> iterable) {
        ensureAnchorInfosIsMutable();
        AbstractMessageLite.addAll(iterable, this.anchorInfos_);
    }

    private void addAnchorInfos(UserInfo userInfo) {
        if (userInfo != null) {
            ensureAnchorInfosIsMutable();
            this.anchorInfos_.add(userInfo);
            return;
        }
        throw new NullPointerException();
    }

    private void addAnchorInfos(int i, UserInfo userInfo) {
        if (userInfo != null) {
            ensureAnchorInfosIsMutable();
            this.anchorInfos_.add(i, userInfo);
            return;
        }
        throw new NullPointerException();
    }

    private void clearAnchorInfos() {
        this.anchorInfos_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearFreeNumber() {
        this.freeNumber_ = 0;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void ensureAnchorInfosIsMutable() {
        Internal.ProtobufList<UserInfo> anchorInfos = this.anchorInfos_;
        if (!anchorInfos.isModifiable()) {
            this.anchorInfos_ = GeneratedMessageLite.mutableCopy(anchorInfos);
        }
    }

    public static UserInfoList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserInfoList userInfoList) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(userInfoList);
    }

    public static UserInfoList parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserInfoList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserInfoList parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserInfoList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserInfoList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UserInfoList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UserInfoList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UserInfoList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static UserInfoList parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UserInfoList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<UserInfoList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAnchorInfos(int i) {
        ensureAnchorInfosIsMutable();
        this.anchorInfos_.remove(i);
    }

    private void setAnchorInfos(int i, UserInfo userInfo) {
        if (userInfo != null) {
            ensureAnchorInfosIsMutable();
            this.anchorInfos_.set(i, userInfo);
            return;
        }
        throw new NullPointerException();
    }

    private void setFreeNumber(int i) {
        this.freeNumber_ = i;
    }

    private void setText(String str) {
        if (str != null) {
            this.text_ = str;
        } else {
            throw new NullPointerException();
        }
    }

    private void setTextBytes(ByteString byteString) {
        GeneratedMessageLite.checkByteStringIsUtf8(byteString);
        this.text_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserInfoList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002Ȉ\u0003\u000b", new Object[]{"anchorInfos_", UserInfo.class, "text_", "freeNumber_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserInfoList> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfoList.class) {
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

    public UserInfo getAnchorInfos(int i) {
        return this.anchorInfos_.get(i);
    }

    public int getAnchorInfosCount() {
        return this.anchorInfos_.size();
    }

    public List<UserInfo> getAnchorInfosList() {
        return this.anchorInfos_;
    }

    public UserInfoOrBuilder getAnchorInfosOrBuilder(int i) {
        return this.anchorInfos_.get(i);
    }

    public List<? extends UserInfoOrBuilder> getAnchorInfosOrBuilderList() {
        return this.anchorInfos_;
    }

    public int getFreeNumber() {
        return this.freeNumber_;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    static {
        UserInfoList userInfoList = new UserInfoList();
        DEFAULT_INSTANCE = userInfoList;
        GeneratedMessageLite.registerDefaultInstance(UserInfoList.class, userInfoList);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserInfoList, Builder> {

        public Builder addAllAnchorInfos(Iterable<? extends UserInfo> iterable) {
            copyOnWrite();
            ((UserInfoList) this.instance).addAllAnchorInfos(iterable);
            return this;
        }

        public Builder addAnchorInfos(UserInfo userInfo) {
            copyOnWrite();
            ((UserInfoList) this.instance).addAnchorInfos(userInfo);
            return this;
        }

        public Builder addAnchorInfos(int i, UserInfo userInfo) {
            copyOnWrite();
            ((UserInfoList) this.instance).addAnchorInfos(i, userInfo);
            return this;
        }

        public Builder addAnchorInfos(int i, UserInfo.Builder builder) {
            copyOnWrite();
            ((UserInfoList) this.instance).addAnchorInfos(i, builder.build());
            return this;
        }

        public Builder addAnchorInfos(UserInfo.Builder builder) {
            copyOnWrite();
            ((UserInfoList) this.instance).addAnchorInfos(builder.build());
            return this;
        }

        public Builder clearAnchorInfos() {
            copyOnWrite();
            ((UserInfoList) this.instance).clearAnchorInfos();
            return this;
        }

        public Builder clearFreeNumber() {
            copyOnWrite();
            ((UserInfoList) this.instance).clearFreeNumber();
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((UserInfoList) this.instance).clearText();
            return this;
        }

        public UserInfo getAnchorInfos(int i) {
            return this.instance.getAnchorInfos(i);
        }

        public int getAnchorInfosCount() {
            return this.instance.getAnchorInfosCount();
        }

        public List<UserInfo> getAnchorInfosList() {
            return Collections.unmodifiableList(((UserInfoList) this.instance).getAnchorInfosList());
        }

        public int getFreeNumber() {
            return this.instance.getFreeNumber();
        }

        public String getText() {
            return this.instance.getText();
        }

        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        public Builder removeAnchorInfos(int i) {
            copyOnWrite();
            ((UserInfoList) this.instance).removeAnchorInfos(i);
            return this;
        }

        public Builder setAnchorInfos(int i, UserInfo userInfo) {
            copyOnWrite();
            ((UserInfoList) this.instance).setAnchorInfos(i, userInfo);
            return this;
        }

        public Builder setAnchorInfos(int i, UserInfo.Builder builder) {
            copyOnWrite();
            ((UserInfoList) this.instance).setAnchorInfos(i, builder.build());
            return this;
        }

        public Builder setFreeNumber(int i) {
            copyOnWrite();
            ((UserInfoList) this.instance).setFreeNumber(i);
            return this;
        }

        public Builder setText(String str) {
            copyOnWrite();
            ((UserInfoList) this.instance).setText(str);
            return this;
        }

        public Builder setTextBytes(ByteString byteString) {
            copyOnWrite();
            ((UserInfoList) this.instance).setTextBytes(byteString);
            return this;
        }

        private Builder() {
            super(UserInfoList.DEFAULT_INSTANCE);
        }
    }
}
