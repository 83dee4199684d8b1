package app.media;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Receiver extends GeneratedMessageLite<Receiver, Receiver.Builder> implements ReceiverOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 1;
    private static final Receiver DEFAULT_INSTANCE;
    private static volatile Parser<Receiver> PARSER;
    public static final int UID_FIELD_NUMBER = 2;
    private long appId_;
    private long uid_;

    private Receiver() {
    }

    private void clearAppId() {
        this.appId_ = 0L;
    }

    private void clearUid() {
        this.uid_ = 0L;
    }

    public static Receiver getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Receiver parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Receiver parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Receiver> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppId(long value) {
        this.appId_ = value;
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object result = null;
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new Receiver();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case BUILD_MESSAGE_INFO: {
                // field names are resolved reflectively by the protobuf runtime
                Object[] objects = new Object[]{"appId_", "uid_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0003", objects);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf(((byte)1));
            }
            case GET_PARSER: {
                Parser<Receiver> mutableDescendant = PARSER;
                if(mutableDescendant == null) {
                    Class lock = Receiver.class;
                    synchronized(lock) {
                        mutableDescendant = Receiver.PARSER;
                        if(mutableDescendant == null) {
                            mutableDescendant = new DefaultInstanceBasedParser(Receiver.DEFAULT_INSTANCE);
                            Receiver.PARSER = mutableDescendant;
                        }
                    }
                }

                return mutableDescendant;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }

        return result;
    }

    @Override
    public long getAppId() {
        return this.appId_;
    }

    @Override
    public long getUid() {
        return this.uid_;
    }

    public static Builder newBuilder(Receiver receiver) {
        return DEFAULT_INSTANCE.createBuilder(receiver);
    }

    public static Receiver parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Receiver parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Receiver parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Receiver parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Receiver parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Receiver parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Receiver parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Receiver parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Receiver parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Receiver parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        Receiver defaultInstance = new Receiver();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Receiver.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Receiver, Builder> implements ReceiverOrBuilder {
        private Builder() {
            super(Receiver.DEFAULT_INSTANCE);
        }

        public Builder clearAppId() {
            this.copyOnWrite();
            ((Receiver)this.instance).clearAppId();
            return this;
        }

        public Builder clearUid() {
            this.copyOnWrite();
            ((Receiver)this.instance).clearUid();
            return this;
        }

        @Override
        public long getAppId() {
            return ((Receiver)this.instance).getAppId();
        }

        @Override
        public long getUid() {
            return ((Receiver)this.instance).getUid();
        }

        public Builder setAppId(long value) {
            this.copyOnWrite();
            ((Receiver)this.instance).setAppId(value);
            return this;
        }

        public Builder setUid(long value) {
            this.copyOnWrite();
            ((Receiver)this.instance).setUid(value);
            return this;
        }
    }

}
