package app.chat;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * 获取私信列表
 * </pre>
 */
public final class ChatListResponse extends
        GeneratedMessageLite<ChatListResponse, ChatListResponse.Builder> {
    private ChatListResponse() {
    }

    public static final int CHAT_LIST_INFOS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ChatListInfo> chatListInfos_ = emptyProtobufList();

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    public List<ChatListInfo> getChatListInfosList() {
        return chatListInfos_;
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    public List<? extends ChatListInfoOrBuilder>
    getChatListInfosOrBuilderList() {
        return chatListInfos_;
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    public int getChatListInfosCount() {
        return chatListInfos_.size();
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    public ChatListInfo getChatListInfos(int index) {
        return chatListInfos_.get(index);
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    public ChatListInfoOrBuilder getChatListInfosOrBuilder(
            int index) {
        return chatListInfos_.get(index);
    }

    private void ensureChatListInfosIsMutable() {
        Internal.ProtobufList<ChatListInfo> tmp = chatListInfos_;
        if (!tmp.isModifiable()) {
            chatListInfos_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    private void setChatListInfos(
            int index, ChatListInfo value) {
        value.getClass();
        ensureChatListInfosIsMutable();
        chatListInfos_.set(index, value);
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    private void addChatListInfos(ChatListInfo value) {
        value.getClass();
        ensureChatListInfosIsMutable();
        chatListInfos_.add(value);
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    private void addChatListInfos(
            int index, ChatListInfo value) {
        value.getClass();
        ensureChatListInfosIsMutable();
        chatListInfos_.add(index, value);
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    private void addAllChatListInfos(
            Iterable<? extends ChatListInfo> values) {
        ensureChatListInfosIsMutable();
        AbstractMessageLite.addAll(
                values, chatListInfos_);
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    private void clearChatListInfos() {
        chatListInfos_ = emptyProtobufList();
    }

    /**
     * <pre>
     *私信列表
     * </pre>
     *
     * <code>repeated ChatListInfo chat_list_infos = 1;</code>
     */
    private void removeChatListInfos(
            int index) {
        ensureChatListInfosIsMutable();
        chatListInfos_.remove(index);
    }

    public static final int TOTAL_FIELD_NUMBER = 2;
    private long total_;

    /**
     * <pre>
     *最新总共个数
     * </pre>
     *
     * <code>uint64 total = 2;</code>
     */
    public long getTotal() {
        return total_;
    }

    /**
     * <pre>
     *最新总共个数
     * </pre>
     *
     * <code>uint64 total = 2;</code>
     */
    private void setTotal(long value) {

        total_ = value;
    }

    /**
     * <pre>
     *最新总共个数
     * </pre>
     *
     * <code>uint64 total = 2;</code>
     */
    private void clearTotal() {

        total_ = 0L;
    }

    public static final int MORE_FIELD_NUMBER = 3;
    private boolean more_;

    /**
     * <pre>
     *是否还需要拉取
     * </pre>
     *
     * <code>bool more = 3;</code>
     */
    public boolean getMore() {
        return more_;
    }

    /**
     * <pre>
     *是否还需要拉取
     * </pre>
     *
     * <code>bool more = 3;</code>
     */
    private void setMore(boolean value) {

        more_ = value;
    }

    /**
     * <pre>
     *是否还需要拉取
     * </pre>
     *
     * <code>bool more = 3;</code>
     */
    private void clearMore() {

        more_ = false;
    }

    public static ChatListResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ChatListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ChatListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ChatListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatListResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ChatListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatListResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ChatListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatListResponse.Builder newBuilder() {
        return (ChatListResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatListResponse.Builder newBuilder(ChatListResponse prototype) {
        return (ChatListResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 获取私信列表
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChatListResponse, ChatListResponse.Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public List<ChatListInfo> getChatListInfosList() {
            return Collections.unmodifiableList(
                    instance.getChatListInfosList());
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public int getChatListInfosCount() {
            return instance.getChatListInfosCount();
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListInfo getChatListInfos(int index) {
            return instance.getChatListInfos(index);
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder setChatListInfos(
                int index, ChatListInfo value) {
            copyOnWrite();
            instance.setChatListInfos(index, value);
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder setChatListInfos(
                int index, ChatListInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setChatListInfos(index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder addChatListInfos(ChatListInfo value) {
            copyOnWrite();
            instance.addChatListInfos(value);
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder addChatListInfos(
                int index, ChatListInfo value) {
            copyOnWrite();
            instance.addChatListInfos(index, value);
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder addChatListInfos(
                ChatListInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addChatListInfos(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder addChatListInfos(
                int index, ChatListInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addChatListInfos(index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder addAllChatListInfos(
                Iterable<? extends ChatListInfo> values) {
            copyOnWrite();
            instance.addAllChatListInfos(values);
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder clearChatListInfos() {
            copyOnWrite();
            instance.clearChatListInfos();
            return this;
        }

        /**
         * <pre>
         *私信列表
         * </pre>
         *
         * <code>repeated ChatListInfo chat_list_infos = 1;</code>
         */
        public ChatListResponse.Builder removeChatListInfos(
                int index) {
            copyOnWrite();
            instance.removeChatListInfos(index);
            return this;
        }

        /**
         * <pre>
         *最新总共个数
         * </pre>
         *
         * <code>uint64 total = 2;</code>
         */
        public long getTotal() {
            return instance.getTotal();
        }

        /**
         * <pre>
         *最新总共个数
         * </pre>
         *
         * <code>uint64 total = 2;</code>
         */
        public ChatListResponse.Builder setTotal(long value) {
            copyOnWrite();
            instance.setTotal(value);
            return this;
        }

        /**
         * <pre>
         *最新总共个数
         * </pre>
         *
         * <code>uint64 total = 2;</code>
         */
        public ChatListResponse.Builder clearTotal() {
            copyOnWrite();
            instance.clearTotal();
            return this;
        }

        /**
         * <pre>
         *是否还需要拉取
         * </pre>
         *
         * <code>bool more = 3;</code>
         */
        public boolean getMore() {
            return instance.getMore();
        }

        /**
         * <pre>
         *是否还需要拉取
         * </pre>
         *
         * <code>bool more = 3;</code>
         */
        public ChatListResponse.Builder setMore(boolean value) {
            copyOnWrite();
            instance.setMore(value);
            return this;
        }

        /**
         * <pre>
         *是否还需要拉取
         * </pre>
         *
         * <code>bool more = 3;</code>
         */
        public ChatListResponse.Builder clearMore() {
            copyOnWrite();
            instance.clearMore();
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
                return new ChatListResponse();
            }
            case NEW_BUILDER: {
                return new ChatListResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "chatListInfos_",
                        ChatListInfo.class,
                        "total_",
                        "more_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002" +
                                "\u0003\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChatListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatListResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ChatListResponse>(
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

    private static final ChatListResponse DEFAULT_INSTANCE;

    static {
        ChatListResponse defaultInstance = new ChatListResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChatListResponse.class, defaultInstance);
    }

    public static ChatListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChatListResponse> PARSER;

    public static Parser<ChatListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
