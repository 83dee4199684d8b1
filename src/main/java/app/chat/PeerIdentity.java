package app.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PeerIdentity extends GeneratedMessageLite<PeerIdentity, PeerIdentity.Builder> {
    private static final PeerIdentity DEFAULT_INSTANCE = new PeerIdentity();
    public static final int OPPOSITE_APP_ID_FIELD_NUMBER = 1;
    public static final int OPPOSITE_UID_FIELD_NUMBER = 2;
    private static volatile Parser<PeerIdentity> PARSER;
    private long oppositeAppId_;
    private long oppositeUid_;

    private PeerIdentity() {
    }

    private void setOppositeAppId(long value) {
        this.oppositeAppId_ = value;
    }

    private void clearOppositeAppId() {
        this.oppositeAppId_ = 0;
    }

    private void setOppositeUid(long value) {
        this.oppositeUid_ = value;
    }

    private void clearOppositeUid() {
        this.oppositeUid_ = 0;
    }

    public static PeerIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PeerIdentity, Builder> {

        private Builder() {
            super(PeerIdentity.DEFAULT_INSTANCE);
        }

        public long getOppositeAppId() {
            return ((PeerIdentity) this.instance).getOppositeAppId();
        }

        public Builder setOppositeAppId(long value) {
            copyOnWrite();
            ((PeerIdentity) this.instance).setOppositeAppId(value);
            return this;
        }

        public Builder clearOppositeAppId() {
            copyOnWrite();
            ((PeerIdentity) this.instance).clearOppositeAppId();
            return this;
        }

        public long getOppositeUid() {
            return ((PeerIdentity) this.instance).getOppositeUid();
        }

        public Builder setOppositeUid(long value) {
            copyOnWrite();
            ((PeerIdentity) this.instance).setOppositeUid(value);
            return this;
        }

        public Builder clearOppositeUid() {
            copyOnWrite();
            ((PeerIdentity) this.instance).clearOppositeUid();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PeerIdentity();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0002\u0002\u0003", new Object[]{"oppositeAppId_", "oppositeUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PeerIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (PeerIdentity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(PeerIdentity.class, DEFAULT_INSTANCE);
    }

    public static PeerIdentity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PeerIdentity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PeerIdentity parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PeerIdentity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PeerIdentity parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PeerIdentity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PeerIdentity parseFrom(InputStream input) throws IOException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PeerIdentity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PeerIdentity parseDelimitedFrom(InputStream input) throws IOException {
        return (PeerIdentity) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PeerIdentity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PeerIdentity) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PeerIdentity parseFrom(CodedInputStream input) throws IOException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PeerIdentity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PeerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PeerIdentity prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public long getOppositeAppId() {
        return this.oppositeAppId_;
    }

    public long getOppositeUid() {
        return this.oppositeUid_;
    }

    public static Parser<PeerIdentity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
