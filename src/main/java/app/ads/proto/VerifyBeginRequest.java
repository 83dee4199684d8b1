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

public final class VerifyBeginRequest extends GeneratedMessageLite<VerifyBeginRequest, VerifyBeginRequest.Builder> {
    public static final int ID_CARD_FIELD_NUMBER = 1;
    public static final int IS_CONSISTENT_VERIFY_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static final VerifyBeginRequest DEFAULT_INSTANCE;
    private static volatile Parser<VerifyBeginRequest> PARSER;
    private boolean isConsistentVerify_;
    private String idCard_ = "";
    private String name_ = "";

    static {
        DEFAULT_INSTANCE = new VerifyBeginRequest();
        GeneratedMessageLite.registerDefaultInstance(VerifyBeginRequest.class, DEFAULT_INSTANCE);
    }

    private VerifyBeginRequest() {
    }

    private void clearIdCard() {
        this.idCard_ = getDefaultInstance().getIdCard();
    }

    private void clearIsConsistentVerify() {
        this.isConsistentVerify_ = false;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static VerifyBeginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VerifyBeginRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VerifyBeginRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static Parser<VerifyBeginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdCard(String value) {
        if (value != null) {
            this.idCard_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIdCardBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.idCard_ = value.toStringUtf8();
    }

    private void setIsConsistentVerify(boolean value) {
        this.isConsistentVerify_ = value;
    }

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyBeginRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007", new Object[]{"idCard_", "name_", "isConsistentVerify_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VerifyBeginRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (VerifyBeginRequest.class) {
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

    public String getIdCard() {
        return this.idCard_;
    }

    public ByteString getIdCardBytes() {
        return ByteString.copyFromUtf8(this.idCard_);
    }

    public boolean getIsConsistentVerify() {
        return this.isConsistentVerify_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public static Builder newBuilder(VerifyBeginRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VerifyBeginRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VerifyBeginRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VerifyBeginRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VerifyBeginRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VerifyBeginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VerifyBeginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VerifyBeginRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VerifyBeginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VerifyBeginRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VerifyBeginRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VerifyBeginRequest, Builder> {
        private Builder() {
            super(VerifyBeginRequest.DEFAULT_INSTANCE);
        }

        public Builder clearIdCard() {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).clearIdCard();
            return this;
        }

        public Builder clearIsConsistentVerify() {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).clearIsConsistentVerify();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).clearName();
            return this;
        }

        public String getIdCard() {
            return ((VerifyBeginRequest) this.instance).getIdCard();
        }

        public ByteString getIdCardBytes() {
            return ((VerifyBeginRequest) this.instance).getIdCardBytes();
        }

        public boolean getIsConsistentVerify() {
            return ((VerifyBeginRequest) this.instance).getIsConsistentVerify();
        }

        public String getName() {
            return ((VerifyBeginRequest) this.instance).getName();
        }

        public ByteString getNameBytes() {
            return ((VerifyBeginRequest) this.instance).getNameBytes();
        }

        public Builder setIdCard(String value) {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).setIdCard(value);
            return this;
        }

        public Builder setIdCardBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).setIdCardBytes(value);
            return this;
        }

        public Builder setIsConsistentVerify(boolean value) {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).setIsConsistentVerify(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginRequest) this.instance).setNameBytes(value);
            return this;
        }

    }
}
