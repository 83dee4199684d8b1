package chat.service;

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

/**
 * Protobuf type {@code ChatListGetOnlineUsersReq}
 */
public final class FrontOuterClass$ChatListGetOnlineUsersReq extends
        GeneratedMessageLite<FrontOuterClass$ChatListGetOnlineUsersReq, FrontOuterClass$ChatListGetOnlineUsersReq.ChatListGetOnlineUsersReqBuilder> {
    public static final int ANCHOR_APP_ID_FIELD_NUMBER = 2;
    public static final int ANCHOR_ID_FIELD_NUMBER = 1;
    public static final int ENUM_LIST_FIELD_NUMBER = 4;
    public static final int NUM_FIELD_NUMBER = 6;
    public static final int OFFSET_FIELD_NUMBER = 5;
    public static final int USER_APP_ID_FIELD_NUMBER = 3;
    private static final FrontOuterClass$ChatListGetOnlineUsersReq DEFAULT_INSTANCE;
    private static volatile Parser<FrontOuterClass$ChatListGetOnlineUsersReq> PARSER;
    private int anchorAppId_;
    private long anchorId_;
    private int enumList_;
    private long num_;
    private long offset_;
    private int userAppId_;

    static {
        FrontOuterClass$ChatListGetOnlineUsersReq chatListGetOnlineUsersReq = new FrontOuterClass$ChatListGetOnlineUsersReq();
        DEFAULT_INSTANCE = chatListGetOnlineUsersReq;
        GeneratedMessageLite.registerDefaultInstance(FrontOuterClass$ChatListGetOnlineUsersReq.class, chatListGetOnlineUsersReq);
    }

    private FrontOuterClass$ChatListGetOnlineUsersReq() {
    }

    private void clearAnchorAppId() {
        this.anchorAppId_ = 0;
    }

    private void clearAnchorId() {
        this.anchorId_ = 0;
    }

    private void clearEnumList() {
        this.enumList_ = 0;
    }

    private void clearNum() {
        this.num_ = 0;
    }

    private void clearOffset() {
        this.offset_ = 0;
    }

    private void clearUserAppId() {
        this.userAppId_ = 0;
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChatListGetOnlineUsersReqBuilder newBuilder() {
        return (ChatListGetOnlineUsersReqBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<FrontOuterClass$ChatListGetOnlineUsersReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAnchorAppId(int anchorAppId) {
        this.anchorAppId_ = anchorAppId;
    }

    private void setAnchorId(long anchorId) {
        this.anchorId_ = anchorId;
    }

    private void setEnumList(EnumList enumList) {
        this.enumList_ = enumList.getNumber();
    }

    private void setEnumListValue(int enumListValue) {
        this.enumList_ = enumListValue;
    }

    private void setNum(long num) {
        this.num_ = num;
    }

    private void setOffset(long offset) {
        this.offset_ = offset;
    }

    private void setUserAppId(int userAppId) {
        this.userAppId_ = userAppId;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FrontOuterClass$ChatListGetOnlineUsersReq();
            case NEW_BUILDER:
                return new ChatListGetOnlineUsersReqBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u000b\u0003\u000b\u0004\f\u0005\u0003\u0006\u0003",
                        new Object[]{"anchorId_", "anchorAppId_", "userAppId_", "enumList_", "offset_", "num_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FrontOuterClass$ChatListGetOnlineUsersReq> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FrontOuterClass$ChatListGetOnlineUsersReq.class) {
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

    public int getAnchorAppId() {
        return this.anchorAppId_;
    }

    public long getAnchorId() {
        return this.anchorId_;
    }

    public EnumList getEnumList() {
        EnumList enumListForNumber = EnumList.forNumber(this.enumList_);
        return enumListForNumber == null ? EnumList.UNRECOGNIZED : enumListForNumber;
    }

    public int getEnumListValue() {
        return this.enumList_;
    }

    public long getNum() {
        return this.num_;
    }

    public long getOffset() {
        return this.offset_;
    }

    public int getUserAppId() {
        return this.userAppId_;
    }

    public enum EnumList implements Internal.EnumLite {
        ENUM_LIST_UNKNOWN(0),
        ENUM_LIST_MESSAGE(1),
        ENUM_LIST_NO_REPLY(2),
        UNRECOGNIZED(-1);
        
        public static final int ENUM_LIST_MESSAGE_VALUE = 1;
        public static final int ENUM_LIST_NO_REPLY_VALUE = 2;
        public static final int ENUM_LIST_UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<EnumList> internalValueMap = new Internal.EnumLiteMap<EnumList>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public EnumList findValueByNumber(int number) {
                return EnumList.forNumber(number);
            }
        };
        private final int value;

        public static final class EnumListVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new EnumListVerifier();

            private EnumListVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int number) {
                return EnumList.forNumber(number) != null;
            }
        }

        private EnumList(int value) {
            this.value = value;
        }

        public static EnumList forNumber(int number) {
            if (number == 0) {
                return ENUM_LIST_UNKNOWN;
            }
            if (number == 1) {
                return ENUM_LIST_MESSAGE;
            }
            if (number != 2) {
                return null;
            }
            return ENUM_LIST_NO_REPLY;
        }

        public static Internal.EnumLiteMap<EnumList> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EnumListVerifier.INSTANCE;
        }

        @Deprecated
        public static EnumList valueOf(int number) {
            return forNumber(number);
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ChatListGetOnlineUsersReqBuilder newBuilder(FrontOuterClass$ChatListGetOnlineUsersReq prototype) {
        return (ChatListGetOnlineUsersReqBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static FrontOuterClass$ChatListGetOnlineUsersReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class ChatListGetOnlineUsersReqBuilder extends
            GeneratedMessageLite.Builder<FrontOuterClass$ChatListGetOnlineUsersReq, ChatListGetOnlineUsersReqBuilder> {

        public ChatListGetOnlineUsersReqBuilder clearAnchorAppId() {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).clearAnchorAppId();
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder clearAnchorId() {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).clearAnchorId();
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder clearEnumList() {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).clearEnumList();
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder clearNum() {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).clearNum();
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder clearOffset() {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).clearOffset();
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder clearUserAppId() {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).clearUserAppId();
            return this;
        }

        public int getAnchorAppId() {
            return this.instance.getAnchorAppId();
        }

        public long getAnchorId() {
            return this.instance.getAnchorId();
        }

        public EnumList getEnumList() {
            return this.instance.getEnumList();
        }

        public int getEnumListValue() {
            return this.instance.getEnumListValue();
        }

        public long getNum() {
            return this.instance.getNum();
        }

        public long getOffset() {
            return this.instance.getOffset();
        }

        public int getUserAppId() {
            return this.instance.getUserAppId();
        }

        public ChatListGetOnlineUsersReqBuilder setAnchorAppId(int value) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setAnchorAppId(value);
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder setAnchorId(long value) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setAnchorId(value);
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder setEnumList(EnumList enumList) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setEnumList(enumList);
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder setEnumListValue(int value) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setEnumListValue(value);
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder setNum(long value) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setNum(value);
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder setOffset(long value) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setOffset(value);
            return this;
        }

        public ChatListGetOnlineUsersReqBuilder setUserAppId(int value) {
            copyOnWrite();
            ((FrontOuterClass$ChatListGetOnlineUsersReq) this.instance).setUserAppId(value);
            return this;
        }

        private ChatListGetOnlineUsersReqBuilder() {
            super(FrontOuterClass$ChatListGetOnlineUsersReq.DEFAULT_INSTANCE);
        }
    }
}
