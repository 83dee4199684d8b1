package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddAudioReply extends GeneratedMessageLite<AddAudioReply, AddAudioReply.AddAudioReplyBuilder> {
    private static final AddAudioReply DEFAULT_INSTANCE = new AddAudioReply();
    private static volatile Parser<AddAudioReply> PARSER = null;
    public static final int RESOURCE_ID_FIELD_NUMBER = 1;
    private long resourceId_;

    private AddAudioReply() {
    }

    public static AddAudioReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AddAudioReplyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<AddAudioReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearResourceId() {
        this.resourceId_ = 0L;
    }

    private void setResourceId(long resourceId) {
        this.resourceId_ = resourceId;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AddAudioReply();
            case NEW_BUILDER:
                return new AddAudioReplyBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", new Object[]{"resourceId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AddAudioReply> parser = PARSER;
                if (parser == null) {
                    synchronized (AddAudioReply.class) {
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

    public long getResourceId() {
        return this.resourceId_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AddAudioReply.class, DEFAULT_INSTANCE);
    }

    public static AddAudioReplyBuilder newBuilder(AddAudioReply addAudioReply) {
        return DEFAULT_INSTANCE.createBuilder(addAudioReply);
    }

    public static final class AddAudioReplyBuilder extends GeneratedMessageLite.Builder<AddAudioReply, AddAudioReplyBuilder> {

        public AddAudioReplyBuilder clearResourceId() {
            copyOnWrite();
            ((AddAudioReply) this.instance).clearResourceId();
            return this;
        }

        public long getResourceId() {
            return ((AddAudioReply) this.instance).getResourceId();
        }

        public AddAudioReplyBuilder setResourceId(long resourceId) {
            copyOnWrite();
            ((AddAudioReply) this.instance).setResourceId(resourceId);
            return this;
        }

        private AddAudioReplyBuilder() {
            super(AddAudioReply.DEFAULT_INSTANCE);
        }
    }

    public static AddAudioReply parseFrom(InputStream inputStream) throws IOException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AddAudioReply parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AddAudioReply parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (AddAudioReply) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AddAudioReply parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AddAudioReply) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AddAudioReply parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AddAudioReply parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static AddAudioReply parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AddAudioReply parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AddAudioReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddAudioReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static AddAudioReply parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AddAudioReply parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AddAudioReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }
}
