package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NicknameMessage extends GeneratedMessageLite<NicknameMessage, NicknameMessage.NicknameBuilder> {
    private static final NicknameMessage DEFAULT_INSTANCE;
    public static final int NICKNAME_FIELD_NUMBER = 1;
    private static volatile Parser<NicknameMessage> PARSER;
    private String nickname_ = "";

    public static final class NicknameBuilder extends GeneratedMessageLite.Builder<NicknameMessage, NicknameBuilder> {

        private NicknameBuilder() {
            super(NicknameMessage.DEFAULT_INSTANCE);
        }

        public String getNickname() {
            return ((NicknameMessage) this.instance).getNickname();
        }

        public ByteString getNicknameBytes() {
            return ((NicknameMessage) this.instance).getNicknameBytes();
        }

        public NicknameBuilder setNickname(String str) {
            copyOnWrite();
            ((NicknameMessage) this.instance).setNickname(str);
            return this;
        }

        public NicknameBuilder clearNickname() {
            copyOnWrite();
            ((NicknameMessage) this.instance).clearNickname();
            return this;
        }

        public NicknameBuilder setNicknameBytes(ByteString byteString) {
            copyOnWrite();
            ((NicknameMessage) this.instance).setNicknameBytes(byteString);
            return this;
        }
    }

    private void clearNickname() {
        this.nickname_ = getDefaultInstance().getNickname();
    }

    private NicknameMessage() {
    }

    public String getNickname() {
        return this.nickname_;
    }

    public ByteString getNicknameBytes() {
        return ByteString.copyFromUtf8(this.nickname_);
    }

    private void setNickname(String str) {
        str.getClass();
        this.nickname_ = str;
    }

    private void setNicknameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nickname_ = byteString.toStringUtf8();
    }

    public static NicknameMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NicknameMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NicknameMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NicknameMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NicknameMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NicknameMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NicknameMessage parseFrom(InputStream inputStream) throws IOException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NicknameMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NicknameMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (NicknameMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NicknameMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (NicknameMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NicknameMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NicknameMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (NicknameMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static NicknameBuilder newBuilder() {
        return (NicknameBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NicknameBuilder newBuilder(NicknameMessage nicknameMessage) {
        return (NicknameBuilder) DEFAULT_INSTANCE.createBuilder(nicknameMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NicknameMessage();
            case NEW_BUILDER:
                return new NicknameBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"nickname_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NicknameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        NicknameMessage nicknameMessage = new NicknameMessage();
        DEFAULT_INSTANCE = nicknameMessage;
        GeneratedMessageLite.registerDefaultInstance(NicknameMessage.class, nicknameMessage);
    }

    public static NicknameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NicknameMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
