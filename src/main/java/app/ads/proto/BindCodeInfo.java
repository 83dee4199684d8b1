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

public final class BindCodeInfo extends GeneratedMessageLite<BindCodeInfo, BindCodeInfo.BindCodeBuilder> {
    public static final int BIND_THIRD_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    private static final BindCodeInfo DEFAULT_INSTANCE;
    private static volatile Parser<BindCodeInfo> PARSER;
    private boolean bindThird_;
    private String code_ = "";

    public static final class BindCodeBuilder extends Builder<BindCodeInfo, BindCodeBuilder> {
        private BindCodeBuilder() {
            super(BindCodeInfo.DEFAULT_INSTANCE);
        }

        public BindCodeBuilder clearBindThird() {
            copyOnWrite();
            ((BindCodeInfo) this.instance).clearBindThird();
            return this;
        }

        public BindCodeBuilder clearCode() {
            copyOnWrite();
            ((BindCodeInfo) this.instance).clearCode();
            return this;
        }

        public boolean getBindThird() {
            return ((BindCodeInfo) this.instance).getBindThird();
        }

        public String getCode() {
            return ((BindCodeInfo) this.instance).getCode();
        }

        public ByteString getCodeBytes() {
            return ((BindCodeInfo) this.instance).getCodeBytes();
        }

        public BindCodeBuilder setBindThird(boolean value) {
            copyOnWrite();
            ((BindCodeInfo) this.instance).setBindThird(value);
            return this;
        }

        public BindCodeBuilder setCode(String value) {
            copyOnWrite();
            ((BindCodeInfo) this.instance).setCode(value);
            return this;
        }

        public BindCodeBuilder setCodeBytes(ByteString value) {
            copyOnWrite();
            ((BindCodeInfo) this.instance).setCodeBytes(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new BindCodeInfo();
        GeneratedMessageLite.registerDefaultInstance(BindCodeInfo.class, DEFAULT_INSTANCE);
    }
    
    private BindCodeInfo() {
    }

    private void clearBindThird() {
        this.bindThird_ = false;
    }

    private void clearCode() {
        this.code_ = getDefaultInstance().getCode();
    }

    public static BindCodeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BindCodeBuilder newBuilder() {
        return (BindCodeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BindCodeInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (BindCodeInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BindCodeInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (BindCodeInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<BindCodeInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBindThird(boolean value) {
        this.bindThird_ = value;
    }

    private void setCode(String value) {
        value.getClass();
        this.code_ = value;
    }

    private void setCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.code_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BindCodeInfo();
            case NEW_BUILDER:
                return new BindCodeBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208", new Object[]{"bindThird_", "code_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BindCodeInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BindCodeInfo.class) {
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

    public boolean getBindThird() {
        return this.bindThird_;
    }

    public String getCode() {
        return this.code_;
    }

    public ByteString getCodeBytes() {
        return ByteString.copyFromUtf8(this.code_);
    }

	public static BindCodeBuilder newBuilder(BindCodeInfo prototype) {
		return (BindCodeBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static BindCodeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (BindCodeInfo)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static BindCodeInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static BindCodeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static BindCodeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static BindCodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static BindCodeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static BindCodeInfo parseFrom(InputStream input) throws IOException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static BindCodeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static BindCodeInfo parseFrom(CodedInputStream input) throws IOException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static BindCodeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (BindCodeInfo)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
}
