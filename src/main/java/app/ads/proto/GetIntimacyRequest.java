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

public final class GetIntimacyRequest extends GeneratedMessageLite<GetIntimacyRequest, GetIntimacyRequest.OppositeUidBuilder> {
    private static final GetIntimacyRequest DEFAULT_INSTANCE;
    public static final int OPPOSITE_UID_FIELD_NUMBER = 1;
    private static volatile Parser<GetIntimacyRequest> PARSER;
    private long oppositeUid_;

    public static final class OppositeUidBuilder extends GeneratedMessageLite.Builder<GetIntimacyRequest, OppositeUidBuilder> {

        private OppositeUidBuilder() {
            super(GetIntimacyRequest.DEFAULT_INSTANCE);
        }

        public long getOppositeUid() {
            return ((GetIntimacyRequest) this.instance).getOppositeUid();
        }

        public OppositeUidBuilder setOppositeUid(long j) {
            copyOnWrite();
            ((GetIntimacyRequest) this.instance).setOppositeUid(j);
            return this;
        }

        public OppositeUidBuilder clearOppositeUid() {
            copyOnWrite();
            ((GetIntimacyRequest) this.instance).clearOppositeUid();
            return this;
        }
    }

    private void clearOppositeUid() {
        this.oppositeUid_ = 0;
    }

    private GetIntimacyRequest() {
    }

    public long getOppositeUid() {
        return this.oppositeUid_;
    }

    private void setOppositeUid(long j) {
        this.oppositeUid_ = j;
    }

    public static GetIntimacyRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetIntimacyRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetIntimacyRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetIntimacyRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetIntimacyRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetIntimacyRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetIntimacyRequest parseFrom(InputStream inputStream) throws IOException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetIntimacyRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetIntimacyRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetIntimacyRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetIntimacyRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetIntimacyRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static OppositeUidBuilder newBuilder() {
        return (OppositeUidBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OppositeUidBuilder newBuilder(GetIntimacyRequest getIntimacyRequest) {
        return (OppositeUidBuilder) DEFAULT_INSTANCE.createBuilder(getIntimacyRequest);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetIntimacyRequest();
            case NEW_BUILDER:
                return new OppositeUidBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", new Object[]{"oppositeUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GetIntimacyRequest.class) {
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
        GetIntimacyRequest getIntimacyRequest = new GetIntimacyRequest();
        DEFAULT_INSTANCE = getIntimacyRequest;
        GeneratedMessageLite.registerDefaultInstance(GetIntimacyRequest.class, getIntimacyRequest);
    }

    public static GetIntimacyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetIntimacyRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
