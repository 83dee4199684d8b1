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

public final class GetConsistentInfoResponse extends GeneratedMessageLite<GetConsistentInfoResponse, GetConsistentInfoResponse.EvidenceUrlBuilder> {
    private static final GetConsistentInfoResponse DEFAULT_INSTANCE;
    public static final int EVIDENCE_URL_FIELD_NUMBER = 1;
    private static volatile Parser<GetConsistentInfoResponse> PARSER;
    private String evidenceUrl_;

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetConsistentInfoResponse();
            case NEW_BUILDER:
                return new EvidenceUrlBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"evidenceUrl_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetConsistentInfoResponse> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GetConsistentInfoResponse.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private GetConsistentInfoResponse() {
        this.evidenceUrl_ = "";
    }

    public String getEvidenceUrl() {
        return this.evidenceUrl_;
    }

    public ByteString getEvidenceUrlBytes() {
        return ByteString.copyFromUtf8(this.evidenceUrl_);
    }

    private void setEvidenceUrl(String str) {
        str.getClass();
        this.evidenceUrl_ = str;
    }

    private void clearEvidenceUrl() {
        this.evidenceUrl_ = getDefaultInstance().getEvidenceUrl();
    }

    private void setEvidenceUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.evidenceUrl_ = byteString.toStringUtf8();
    }

    public static GetConsistentInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EvidenceUrlBuilder newBuilder() {
        return (EvidenceUrlBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EvidenceUrlBuilder newBuilder(GetConsistentInfoResponse getConsistentInfoResponse) {
        return (EvidenceUrlBuilder) DEFAULT_INSTANCE.createBuilder(getConsistentInfoResponse);
    }

    public static GetConsistentInfoResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetConsistentInfoResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetConsistentInfoResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetConsistentInfoResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetConsistentInfoResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetConsistentInfoResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetConsistentInfoResponse parseFrom(InputStream inputStream) throws IOException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetConsistentInfoResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetConsistentInfoResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetConsistentInfoResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetConsistentInfoResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetConsistentInfoResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetConsistentInfoResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetConsistentInfoResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetConsistentInfoResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<GetConsistentInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GetConsistentInfoResponse getConsistentInfoResponse = new GetConsistentInfoResponse();
        DEFAULT_INSTANCE = getConsistentInfoResponse;
        GeneratedMessageLite.registerDefaultInstance(GetConsistentInfoResponse.class, getConsistentInfoResponse);
    }

    public static final class EvidenceUrlBuilder extends GeneratedMessageLite.Builder<GetConsistentInfoResponse, EvidenceUrlBuilder> {
        // Access constructor used by dynamicMethod; the argument is always null.

        public String getEvidenceUrl() {
            return ((GetConsistentInfoResponse) this.instance).getEvidenceUrl();
        }

        public ByteString getEvidenceUrlBytes() {
            return ((GetConsistentInfoResponse) this.instance).getEvidenceUrlBytes();
        }

        public EvidenceUrlBuilder setEvidenceUrl(String str) {
            copyOnWrite();
            ((GetConsistentInfoResponse) this.instance).setEvidenceUrl(str);
            return this;
        }

        public EvidenceUrlBuilder clearEvidenceUrl() {
            copyOnWrite();
            ((GetConsistentInfoResponse) this.instance).clearEvidenceUrl();
            return this;
        }

        public EvidenceUrlBuilder setEvidenceUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((GetConsistentInfoResponse) this.instance).setEvidenceUrlBytes(byteString);
            return this;
        }

        private EvidenceUrlBuilder() {
            super(GetConsistentInfoResponse.DEFAULT_INSTANCE);
        }
    }
}
