package app.chat;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatListInfo extends
        GeneratedMessageLite<ChatListInfo, ChatListInfo.Builder> implements
        ChatListInfoOrBuilder {
    private ChatListInfo() {
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>uint64 uid = 1;</code>
     */
    @Override
    public long getUid() {
        return uid_;
    }

    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>uint64 uid = 1;</code>
     */
    private void setUid(long value) {

        uid_ = value;
    }

    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>uint64 uid = 1;</code>
     */
    private void clearUid() {

        uid_ = 0L;
    }

    public static final int UPDATE_TIME_STAMP_FIELD_NUMBER = 2;
    private long updateTimeStamp_;

    /**
     * <pre>
     *最新更新的时间戳
     * </pre>
     *
     * <code>uint64 update_time_stamp = 2;</code>
     */
    @Override
    public long getUpdateTimeStamp() {
        return updateTimeStamp_;
    }

    /**
     * <pre>
     *最新更新的时间戳
     * </pre>
     *
     * <code>uint64 update_time_stamp = 2;</code>
     */
    private void setUpdateTimeStamp(long value) {

        updateTimeStamp_ = value;
    }

    /**
     * <pre>
     *最新更新的时间戳
     * </pre>
     *
     * <code>uint64 update_time_stamp = 2;</code>
     */
    private void clearUpdateTimeStamp() {

        updateTimeStamp_ = 0L;
    }

    public static ChatListInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ChatListInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatListInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ChatListInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatListInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ChatListInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatListInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ChatListInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatListInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatListInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatListInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ChatListInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatListInfo.Builder newBuilder() {
        return (ChatListInfo.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatListInfo.Builder newBuilder(ChatListInfo prototype) {
        return (ChatListInfo.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChatListInfo, ChatListInfo.Builder> implements
            ChatListInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *会话id
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         */
        @Override
        public long getUid() {
            return instance.getUid();
        }

        /**
         * <pre>
         *会话id
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         */
        public ChatListInfo.Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }

        /**
         * <pre>
         *会话id
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         */
        public ChatListInfo.Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        /**
         * <pre>
         *最新更新的时间戳
         * </pre>
         *
         * <code>uint64 update_time_stamp = 2;</code>
         */
        @Override
        public long getUpdateTimeStamp() {
            return instance.getUpdateTimeStamp();
        }

        /**
         * <pre>
         *最新更新的时间戳
         * </pre>
         *
         * <code>uint64 update_time_stamp = 2;</code>
         */
        public ChatListInfo.Builder setUpdateTimeStamp(long value) {
            copyOnWrite();
            instance.setUpdateTimeStamp(value);
            return this;
        }

        /**
         * <pre>
         *最新更新的时间戳
         * </pre>
         *
         * <code>uint64 update_time_stamp = 2;</code>
         */
        public ChatListInfo.Builder clearUpdateTimeStamp() {
            copyOnWrite();
            instance.clearUpdateTimeStamp();
            return this;
        }
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatListInfo();
            }
            case NEW_BUILDER: {
                return new ChatListInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "updateTimeStamp_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002" +
                                "\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChatListInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatListInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ChatListInfo>(
                                            DEFAULT_INSTANCE);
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

    private static final ChatListInfo DEFAULT_INSTANCE;

    static {
        ChatListInfo defaultInstance = new ChatListInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChatListInfo.class, defaultInstance);
    }

    public static ChatListInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChatListInfo> PARSER;

    public static Parser<ChatListInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
