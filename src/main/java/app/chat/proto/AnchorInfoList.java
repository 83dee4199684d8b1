package app.chat.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class AnchorInfoList extends
        GeneratedMessageLite<AnchorInfoList, AnchorInfoList.Builder> {
    private AnchorInfoList() {
        anchorInfos_ = emptyProtobufList();
    }

    public static final int ANCHOR_INFOS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<UserInfo> anchorInfos_;

    public List<UserInfo> getAnchorInfosList() {
        return anchorInfos_;
    }

    public List<? extends UserInfoOrBuilder>
    getAnchorInfosOrBuilderList() {
        return anchorInfos_;
    }

    public int getAnchorInfosCount() {
        return anchorInfos_.size();
    }

    public UserInfo getAnchorInfos(int index) {
        return anchorInfos_.get(index);
    }

    public UserInfoOrBuilder getAnchorInfosOrBuilder(
            int index) {
        return anchorInfos_.get(index);
    }

    private void ensureAnchorInfosIsMutable() {
        Internal.ProtobufList<UserInfo> tmp = anchorInfos_;
        if (!tmp.isModifiable()) {
            anchorInfos_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAnchorInfos(
            int index, UserInfo value) {
        value.getClass();
        ensureAnchorInfosIsMutable();
        anchorInfos_.set(index, value);
    }

    private void addAnchorInfos(UserInfo value) {
        value.getClass();
        ensureAnchorInfosIsMutable();
        anchorInfos_.add(value);
    }

    private void addAnchorInfos(
            int index, UserInfo value) {
        value.getClass();
        ensureAnchorInfosIsMutable();
        anchorInfos_.add(index, value);
    }

    private void addAllAnchorInfos(
            Iterable<? extends UserInfo> values) {
        ensureAnchorInfosIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, anchorInfos_);
    }

    private void clearAnchorInfos() {
        anchorInfos_ = emptyProtobufList();
    }

    private void removeAnchorInfos(int index) {
        ensureAnchorInfosIsMutable();
        anchorInfos_.remove(index);
    }

    public static AnchorInfoList parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorInfoList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorInfoList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorInfoList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorInfoList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorInfoList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorInfoList parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorInfoList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorInfoList parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorInfoList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorInfoList parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorInfoList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AnchorInfoList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AnchorInfoList, Builder> {
        // Construct using app.chat.proto.AnchorInfoList.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public List<UserInfo> getAnchorInfosList() {
            return Collections.unmodifiableList(
                    instance.getAnchorInfosList());
        }

        public int getAnchorInfosCount() {
            return instance.getAnchorInfosCount();
        }

        public UserInfo getAnchorInfos(int index) {
            return instance.getAnchorInfos(index);
        }

        public Builder setAnchorInfos(
                int index, UserInfo value) {
            copyOnWrite();
            instance.setAnchorInfos(index, value);
            return this;
        }

        public Builder setAnchorInfos(
                int index, UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setAnchorInfos(index, builderForValue.build());
            return this;
        }

        public Builder addAnchorInfos(UserInfo value) {
            copyOnWrite();
            instance.addAnchorInfos(value);
            return this;
        }

        public Builder addAnchorInfos(
                int index, UserInfo value) {
            copyOnWrite();
            instance.addAnchorInfos(index, value);
            return this;
        }

        public Builder addAnchorInfos(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addAnchorInfos(builderForValue.build());
            return this;
        }

        public Builder addAnchorInfos(
                int index, UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addAnchorInfos(index, builderForValue.build());
            return this;
        }

        public Builder addAllAnchorInfos(
                Iterable<? extends UserInfo> values) {
            copyOnWrite();
            instance.addAllAnchorInfos(values);
            return this;
        }

        public Builder clearAnchorInfos() {
            copyOnWrite();
            instance.clearAnchorInfos();
            return this;
        }

        public Builder removeAnchorInfos(int index) {
            copyOnWrite();
            instance.removeAnchorInfos(index);
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AnchorInfoList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "anchorInfos_",
                        UserInfo.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AnchorInfoList> parser = PARSER;
                if (parser == null) {
                    synchronized (AnchorInfoList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AnchorInfoList>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AnchorInfoList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AnchorInfoList();
        GeneratedMessageLite.registerDefaultInstance(
                AnchorInfoList.class, DEFAULT_INSTANCE);
    }

    public static AnchorInfoList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AnchorInfoList> PARSER;

    public static com.google.protobuf.Parser<AnchorInfoList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
