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

public final class UploadQuestion extends GeneratedMessageLite<UploadQuestion, UploadQuestion.UploadQuestionBuilder> implements UploadQuestionOrBuilder {
    private static final UploadQuestion DEFAULT_INSTANCE;
    public static final int OPTION_ID_FIELD_NUMBER = 2;
    private static volatile Parser<UploadQuestion> PARSER;
    public static final int QUESTION_ID_FIELD_NUMBER = 1;
    private int optionId_;
    private int questionId_;

    public static final class UploadQuestionBuilder extends Builder<UploadQuestion, UploadQuestionBuilder> implements UploadQuestionOrBuilder {
        private UploadQuestionBuilder() {
            super(UploadQuestion.DEFAULT_INSTANCE);
        }

        public UploadQuestionBuilder clearOptionId() {
            copyOnWrite();
            ((UploadQuestion) this.instance).clearOptionId();
            return this;
        }

        public UploadQuestionBuilder clearQuestionId() {
            copyOnWrite();
            ((UploadQuestion) this.instance).clearQuestionId();
            return this;
        }

        @Override
        public int getOptionId() {
            return ((UploadQuestion) this.instance).getOptionId();
        }

        @Override
        public int getQuestionId() {
            return ((UploadQuestion) this.instance).getQuestionId();
        }

        public UploadQuestionBuilder setOptionId(int value) {
            copyOnWrite();
            ((UploadQuestion) this.instance).setOptionId(value);
            return this;
        }

        public UploadQuestionBuilder setQuestionId(int value) {
            copyOnWrite();
            ((UploadQuestion) this.instance).setQuestionId(value);
            return this;
        }
    }

    static {
        UploadQuestion uploadQuiz = new UploadQuestion();
        DEFAULT_INSTANCE = uploadQuiz;
        GeneratedMessageLite.registerDefaultInstance(UploadQuestion.class, uploadQuiz);
    }
    
    private UploadQuestion() {
    }

    private void clearOptionId() {
        this.optionId_ = 0;
    }

    private void clearQuestionId() {
        this.questionId_ = 0;
    }

    public static UploadQuestion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UploadQuestionBuilder newBuilder() {
        return (UploadQuestionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UploadQuestion parseDelimitedFrom(InputStream input) throws IOException {
        return (UploadQuestion) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadQuestion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UploadQuestion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<UploadQuestion> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOptionId(int value) {
        this.optionId_ = value;
    }

    private void setQuestionId(int value) {
        this.questionId_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UploadQuestion();
            case NEW_BUILDER:
                return new UploadQuestionBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"questionId_", "optionId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UploadQuestion> parser = PARSER;
                if (parser == null) {
                    synchronized (UploadQuestion.class) {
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

    @Override
    public int getOptionId() {
        return this.optionId_;
    }

    @Override
    public int getQuestionId() {
        return this.questionId_;
    }

	public static UploadQuestionBuilder newBuilder(UploadQuestion prototype) {
		return (UploadQuestionBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static UploadQuestion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (UploadQuestion)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static UploadQuestion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static UploadQuestion parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static UploadQuestion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static UploadQuestion parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static UploadQuestion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static UploadQuestion parseFrom(InputStream input) throws IOException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static UploadQuestion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static UploadQuestion parseFrom(CodedInputStream input) throws IOException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static UploadQuestion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (UploadQuestion)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
}
