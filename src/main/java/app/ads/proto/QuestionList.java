package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class QuestionList extends GeneratedMessageLite<QuestionList, QuestionList.QuestionListBuilder> {
    private static final QuestionList DEFAULT_INSTANCE;
    private static volatile Parser<QuestionList> PARSER;
    public static final int QUESTIONS_FIELD_NUMBER = 1;
    private ProtobufList<QuizQuestion> questions_ = emptyProtobufList();

    public static final class QuestionListBuilder extends Builder<QuestionList, QuestionListBuilder> {
        private QuestionListBuilder() {
            super(QuestionList.DEFAULT_INSTANCE);
        }

        public QuestionListBuilder addAllQuestions(Iterable<? extends QuizQuestion> values) {
            copyOnWrite();
            ((QuestionList) this.instance).addAllQuestions(values);
            return this;
        }

        public QuestionListBuilder addQuestions(int index, QuizQuestion.QuizQuestionBuilder builderForValue) {
            copyOnWrite();
            ((QuestionList) this.instance).addQuestions(index, (QuizQuestion) builderForValue.build());
            return this;
        }

        public QuestionListBuilder addQuestions(int index, QuizQuestion value) {
            copyOnWrite();
            ((QuestionList) this.instance).addQuestions(index, value);
            return this;
        }

        public QuestionListBuilder addQuestions(QuizQuestion value) {
            copyOnWrite();
            ((QuestionList) this.instance).addQuestions(value);
            return this;
        }

        public QuestionListBuilder addQuestions(QuizQuestion.QuizQuestionBuilder builderForValue) {
            copyOnWrite();
            ((QuestionList) this.instance).addQuestions((QuizQuestion) builderForValue.build());
            return this;
        }

        public QuestionListBuilder clearQuestions() {
            copyOnWrite();
            ((QuestionList) this.instance).clearQuestions();
            return this;
        }

        public QuizQuestion getQuestions(int index) {
            return ((QuestionList) this.instance).getQuestions(index);
        }

        public int getQuestionsCount() {
            return ((QuestionList) this.instance).getQuestionsCount();
        }

        public List<QuizQuestion> getQuestionsList() {
            return Collections.unmodifiableList(((QuestionList) this.instance).getQuestionsList());
        }

        public QuestionListBuilder removeQuestions(int index) {
            copyOnWrite();
            ((QuestionList) this.instance).removeQuestions(index);
            return this;
        }

        public QuestionListBuilder setQuestions(int index, QuizQuestion.QuizQuestionBuilder builderForValue) {
            copyOnWrite();
            ((QuestionList) this.instance).setQuestions(index, (QuizQuestion) builderForValue.build());
            return this;
        }

        public QuestionListBuilder setQuestions(int index, QuizQuestion value) {
            copyOnWrite();
            ((QuestionList) this.instance).setQuestions(index, value);
            return this;
        }
    }

    static {
        QuestionList questionList = new QuestionList();
        DEFAULT_INSTANCE = questionList;
        GeneratedMessageLite.registerDefaultInstance(QuestionList.class, questionList);
    }
    
    private QuestionList() {
    }

    private void addAllQuestions(Iterable<? extends QuizQuestion> values) {
        ensureQuestionsIsMutable();
        AbstractMessageLite.addAll(values, (List)this.questions_);
    }

    private void addQuestions(QuizQuestion value) {
        value.getClass();
        ensureQuestionsIsMutable();
        this.questions_.add(value);
    }

    private void addQuestions(int index, QuizQuestion value) {
        value.getClass();
        ensureQuestionsIsMutable();
        this.questions_.add(index, value);
    }

    private void clearQuestions() {
        this.questions_ = emptyProtobufList();
    }

    private void ensureQuestionsIsMutable() {
    	ProtobufList<QuizQuestion> questions = this.questions_;
        if (!questions.isModifiable()) {
            this.questions_ = GeneratedMessageLite.mutableCopy((ProtobufList)questions);
        }

    }

    public static QuestionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QuestionListBuilder newBuilder() {
        return (QuestionListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static QuestionList parseDelimitedFrom(InputStream input) throws IOException {
        return (QuestionList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (QuestionList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<QuestionList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeQuestions(int index) {
        ensureQuestionsIsMutable();
        this.questions_.remove(index);
    }

    private void setQuestions(int index, QuizQuestion value) {
        value.getClass();
        ensureQuestionsIsMutable();
        this.questions_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QuestionList();
            case NEW_BUILDER:
                return new QuestionListBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"questions_", QuizQuestion.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QuestionList> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionList.class) {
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

    public QuizQuestion getQuestions(int index) {
        return (QuizQuestion) this.questions_.get(index);
    }

    public int getQuestionsCount() {
        return this.questions_.size();
    }

    public List<QuizQuestion> getQuestionsList() {
        return this.questions_;
    }

    public QuizQuestionOrBuilder getQuestionsOrBuilder(int index) {
        return (QuizQuestionOrBuilder) this.questions_.get(index);
    }

    public List<? extends QuizQuestionOrBuilder> getQuestionsOrBuilderList() {
        return this.questions_;
    }

	public static QuestionListBuilder newBuilder(QuestionList prototype) {
		return (QuestionListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static QuestionList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (QuestionList)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static QuestionList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static QuestionList parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static QuestionList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static QuestionList parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static QuestionList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static QuestionList parseFrom(InputStream input) throws IOException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static QuestionList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static QuestionList parseFrom(CodedInputStream input) throws IOException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static QuestionList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return (QuestionList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
}
