package upload;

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

public final class FeedbackRequest extends GeneratedMessageLite<FeedbackRequest, FeedbackRequest.Builder> {
    public static final int CONTACT_FIELD_NUMBER = 3;
    private static final FeedbackRequest DEFAULT_INSTANCE;
    public static final int DESC_FIELD_NUMBER = 1;
    public static final int IMAGE_URL_FIELD_NUMBER = 2;
    private static volatile Parser<FeedbackRequest> PARSER = null;
    private String contact_ = "";
    private String desc_ = "";
    private String imageUrl_ = "";

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FeedbackRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"desc_", "imageUrl_", "contact_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeedbackRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (FeedbackRequest.class) {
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

    private FeedbackRequest() {
    }

    public String getDesc() {
        return this.desc_;
    }

    public ByteString getDescBytes() {
        return ByteString.copyFromUtf8(this.desc_);
    }

    private void setDesc(String str) {
        str.getClass();
        this.desc_ = str;
    }

    private void setDescBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.desc_ = byteString.toStringUtf8();
    }

    private void clearDesc() {
        this.desc_ = getDefaultInstance().getDesc();
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void setImageUrl(String str) {
        str.getClass();
        this.imageUrl_ = str;
    }

    private void setImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imageUrl_ = byteString.toStringUtf8();
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    public String getContact() {
        return this.contact_;
    }

    public ByteString getContactBytes() {
        return ByteString.copyFromUtf8(this.contact_);
    }

    private void setContact(String str) {
        str.getClass();
        this.contact_ = str;
    }

    private void setContactBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.contact_ = byteString.toStringUtf8();
    }

    private void clearContact() {
        this.contact_ = getDefaultInstance().getContact();
    }

    public static FeedbackRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FeedbackRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static FeedbackRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FeedbackRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static FeedbackRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static FeedbackRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static FeedbackRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FeedbackRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static FeedbackRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FeedbackRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static FeedbackRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static FeedbackRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FeedbackRequest, Builder> {
        // Marker-argument constructor; dynamicMethod calls it with null.

        private Builder() {
            super(FeedbackRequest.DEFAULT_INSTANCE);
        }

        public String getDesc() {
            return this.instance.getDesc();
        }

        public ByteString getDescBytes() {
            return this.instance.getDescBytes();
        }

        public Builder setDesc(String str) {
            copyOnWrite();
            ((FeedbackRequest) this.instance).setDesc(str);
            return this;
        }

        public Builder setDescBytes(ByteString byteString) {
            copyOnWrite();
            ((FeedbackRequest) this.instance).setDescBytes(byteString);
            return this;
        }

        public Builder clearDesc() {
            copyOnWrite();
            ((FeedbackRequest) this.instance).clearDesc();
            return this;
        }

        public String getImageUrl() {
            return this.instance.getImageUrl();
        }

        public ByteString getImageUrlBytes() {
            return this.instance.getImageUrlBytes();
        }

        public Builder setImageUrl(String str) {
            copyOnWrite();
            ((FeedbackRequest) this.instance).setImageUrl(str);
            return this;
        }

        public Builder setImageUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((FeedbackRequest) this.instance).setImageUrlBytes(byteString);
            return this;
        }

        public Builder clearImageUrl() {
            copyOnWrite();
            ((FeedbackRequest) this.instance).clearImageUrl();
            return this;
        }

        public String getContact() {
            return this.instance.getContact();
        }

        public ByteString getContactBytes() {
            return this.instance.getContactBytes();
        }

        public Builder setContact(String str) {
            copyOnWrite();
            ((FeedbackRequest) this.instance).setContact(str);
            return this;
        }

        public Builder setContactBytes(ByteString byteString) {
            copyOnWrite();
            ((FeedbackRequest) this.instance).setContactBytes(byteString);
            return this;
        }

        public Builder clearContact() {
            copyOnWrite();
            ((FeedbackRequest) this.instance).clearContact();
            return this;
        }
    }

    public static FeedbackRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FeedbackRequest feedbackRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(feedbackRequest);
    }

    public static Parser<FeedbackRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        DEFAULT_INSTANCE = feedbackRequest;
        GeneratedMessageLite.registerDefaultInstance(FeedbackRequest.class, feedbackRequest);
    }
}
