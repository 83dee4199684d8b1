package chat.entity;

import com.google.protobuf.AbstractMessageLite;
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

public final class ChatMessageOuterClass$LinkContent extends GeneratedMessageLite<ChatMessageOuterClass$LinkContent, ChatMessageOuterClass$LinkContent.Builder> {
    public static final int DURATION_FIELD_NUMBER = 2;
    private static final ChatMessageOuterClass$LinkContent DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INTIMACY_FIELD_NUMBER = 6;
    public static final int MODE_FIELD_NUMBER = 3;
    private static volatile Parser<ChatMessageOuterClass$LinkContent> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 5;
    private long duration_;
    private long id_;
    private long intimacy_;
    private int mode_;
    private String text_ = "";
    private int type_;

    public enum Mode implements Internal.EnumLite {
        MODE_UNKNOWN(0),
        MODE_AUDIO(1),
        MODE_VIDEO(2),
        UNRECOGNIZED(-1);
        
        public static final int MODE_AUDIO_VALUE = 1;
        public static final int MODE_UNKNOWN_VALUE = 0;
        public static final int MODE_VIDEO_VALUE = 2;
        private static final Internal.EnumLiteMap<Mode> internalValueMap;
        private final int value;

        static {
            internalValueMap = new Internal.EnumLiteMap<Mode>() {
                @Override
                public Mode findValueByNumber(int number) {
                    return Mode.forNumber(number);
                }
            };
        }

        private Mode(int value) {
            this.value = value;
        }

        @Deprecated
        public static Mode valueOf(int value) {
            return forNumber(value);
        }

        public static Mode forNumber(int value) {
            if (value == 0) {
                return MODE_UNKNOWN;
            }
            if (value == 1) {
                return MODE_AUDIO;
            }
            if (value != 2) {
                return null;
            }
            return MODE_VIDEO;
        }

        public static Internal.EnumLiteMap<Mode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ModeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if ((this == UNRECOGNIZED ? 1 : 0) != 0) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static final class ModeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new ModeVerifier();

            private ModeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Mode.forNumber(number) != null;
            }
        }
    }

    public enum Type implements Internal.EnumLite {
        TYPE_DEFAULT(0),
        TYPE_CANCEL(1),
        TYPE_REJECT(2),
        TYPE_NO_ANSWER(3),
        TYPE_BUSY(4),
        TYPE_HANG_UP(5),
        UNRECOGNIZED(-1);
        
        public static final int TYPE_BUSY_VALUE = 4;
        public static final int TYPE_CANCEL_VALUE = 1;
        public static final int TYPE_DEFAULT_VALUE = 0;
        public static final int TYPE_HANG_UP_VALUE = 5;
        public static final int TYPE_NO_ANSWER_VALUE = 3;
        public static final int TYPE_REJECT_VALUE = 2;
        private static final Internal.EnumLiteMap<Type> internalValueMap;
        private final int value;

        static {
            internalValueMap = new Internal.EnumLiteMap<Type>() {
                @Override
                public Type findValueByNumber(int number) {
                    return Type.forNumber(number);
                }
            };
        }

        private Type(int value) {
            this.value = value;
        }

        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            if (value == 0) {
                return TYPE_DEFAULT;
            }
            if (value == 1) {
                return TYPE_CANCEL;
            }
            if (value == 2) {
                return TYPE_REJECT;
            }
            if (value == 3) {
                return TYPE_NO_ANSWER;
            }
            if (value == 4) {
                return TYPE_BUSY;
            }
            if (value != 5) {
                return null;
            }
            return TYPE_HANG_UP;
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if ((this == UNRECOGNIZED ? 1 : 0) != 0) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static final class TypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessageOuterClass$LinkContent, Builder> {
        private Builder() {
            super(ChatMessageOuterClass$LinkContent.DEFAULT_INSTANCE);
        }

        public long getId() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getId();
        }

        public Builder setId(long value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).clearId();
            return this;
        }

        public long getDuration() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getDuration();
        }

        public Builder setDuration(long value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setDuration(value);
            return this;
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).clearDuration();
            return this;
        }

        public int getModeValue() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getModeValue();
        }

        public Builder setModeValue(int value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setModeValue(value);
            return this;
        }

        public Mode getMode() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getMode();
        }

        public Builder setMode(Mode value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setMode(value);
            return this;
        }

        public Builder clearMode() {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).clearMode();
            return this;
        }

        public String getText() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getText();
        }

        public ByteString getTextBytes() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getTextBytes();
        }

        public Builder setText(String value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setText(value);
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setTextBytes(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).clearText();
            return this;
        }

        public int getTypeValue() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setTypeValue(value);
            return this;
        }

        public Type getType() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getType();
        }

        public Builder setType(Type value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).clearType();
            return this;
        }

        public long getIntimacy() {
            return ((ChatMessageOuterClass$LinkContent) this.instance).getIntimacy();
        }

        public Builder setIntimacy(long value) {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).setIntimacy(value);
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((ChatMessageOuterClass$LinkContent) this.instance).clearIntimacy();
            return this;
        }
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void setId(long value) {
        this.id_ = value;
    }

    private void setDuration(long value) {
        this.duration_ = value;
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void setModeValue(int value) {
        this.mode_ = value;
    }

    private void setMode(Mode value) {
        this.mode_ = value.getNumber();
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    private void setText(String value) {
        if (value != null) {
            this.text_ = value;
            return;
        }
        throw null;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(Type value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(InputStream input) throws IOException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessageOuterClass$LinkContent parseDelimitedFrom(InputStream input) throws IOException {
        return (ChatMessageOuterClass$LinkContent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageOuterClass$LinkContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatMessageOuterClass$LinkContent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(CodedInputStream input) throws IOException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageOuterClass$LinkContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatMessageOuterClass$LinkContent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatMessageOuterClass$LinkContent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatMessageOuterClass$LinkContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\f\u0004Ȉ\u0005\f\u0006\u0003", new Object[]{"id_", "duration_", "mode_", "text_", "type_", "intimacy_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatMessageOuterClass$LinkContent> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessageOuterClass$LinkContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public long getId() {
        return this.id_;
    }

    public long getDuration() {
        return this.duration_;
    }

    public int getModeValue() {
        return this.mode_;
    }

    public Mode getMode() {
        Mode result = Mode.forNumber(this.mode_);
        return result == null ? Mode.UNRECOGNIZED : result;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    public int getTypeValue() {
        return this.type_;
    }

    public Type getType() {
        Type result = Type.forNumber(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    static {
        ChatMessageOuterClass$LinkContent defaultInstance = new ChatMessageOuterClass$LinkContent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChatMessageOuterClass$LinkContent.class, defaultInstance);
    }

    public static ChatMessageOuterClass$LinkContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatMessageOuterClass$LinkContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
