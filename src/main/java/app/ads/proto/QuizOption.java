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

public final class QuizOption extends GeneratedMessageLite<QuizOption, QuizOption.ChoiceBuilder> implements QuizOptionOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final QuizOption DEFAULT_INSTANCE;
    public static final int OPTION_ID_FIELD_NUMBER = 1;
    private static volatile Parser<QuizOption> PARSER;
    private String content_;
    private int optionId_;

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new QuizOption();
            case NEW_BUILDER:
                return new ChoiceBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"optionId_", "content_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002Ȉ", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QuizOption> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (QuizOption.class) {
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

    private QuizOption() {
        this.optionId_ = 0;
        this.content_ = "";
    }

    @Override
    public int getOptionId() {
        return this.optionId_;
    }

    private void setOptionId(int i2) {
        this.optionId_ = i2;
    }

    private void clearOptionId() {
        this.optionId_ = 0;
    }

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String str) {
        str.getClass();
        this.content_ = str;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    public static QuizOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChoiceBuilder newBuilder() {
        return (ChoiceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChoiceBuilder newBuilder(QuizOption quizOption) {
        return (ChoiceBuilder) DEFAULT_INSTANCE.createBuilder(quizOption);
    }

    public static QuizOption parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static QuizOption parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static QuizOption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static QuizOption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static QuizOption parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static QuizOption parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static QuizOption parseFrom(InputStream inputStream) throws IOException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuizOption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QuizOption parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (QuizOption) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuizOption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (QuizOption) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QuizOption parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static QuizOption parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (QuizOption) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<QuizOption> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        QuizOption quizOption = new QuizOption();
        DEFAULT_INSTANCE = quizOption;
        GeneratedMessageLite.registerDefaultInstance(QuizOption.class, quizOption);
    }

    public static final class ChoiceBuilder extends GeneratedMessageLite.Builder<QuizOption, ChoiceBuilder> implements QuizOptionOrBuilder {
        // Access constructor used by dynamicMethod; the argument is always null.

        @Override
        public int getOptionId() {
            return ((QuizOption) this.instance).getOptionId();
        }

        public ChoiceBuilder setOptionId(int i2) {
            copyOnWrite();
            ((QuizOption) this.instance).setOptionId(i2);
            return this;
        }

        public ChoiceBuilder clearOptionId() {
            copyOnWrite();
            ((QuizOption) this.instance).clearOptionId();
            return this;
        }

        @Override
        public String getContent() {
            return ((QuizOption) this.instance).getContent();
        }

        @Override
        public ByteString getContentBytes() {
            return ((QuizOption) this.instance).getContentBytes();
        }

        public ChoiceBuilder setContent(String str) {
            copyOnWrite();
            ((QuizOption) this.instance).setContent(str);
            return this;
        }

        public ChoiceBuilder clearContent() {
            copyOnWrite();
            ((QuizOption) this.instance).clearContent();
            return this;
        }

        public ChoiceBuilder setContentBytes(ByteString byteString) {
            copyOnWrite();
            ((QuizOption) this.instance).setContentBytes(byteString);
            return this;
        }

        private ChoiceBuilder() {
            super(QuizOption.DEFAULT_INSTANCE);
        }
    }
}
