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
import java.util.Objects;

public final class QuizQuestion extends GeneratedMessageLite<QuizQuestion, QuizQuestion.QuizQuestionBuilder> implements QuizQuestionOrBuilder {
    public static final int OPTIONS_FIELD_NUMBER = 2;
    private static volatile Parser<QuizQuestion> PARSER = null;
    public static final int QUESTION_ID_FIELD_NUMBER = 3;
    public static final int TOPIC_FIELD_NUMBER = 1;
    private int questionId_;
    private String topic_ = "";
    private ProtobufList<QuizOption> options_ = emptyProtobufList();
    private static final QuizQuestion DEFAULT_INSTANCE = new QuizQuestion();

    // Registers the default instance so the runtime can look it up by class
    static {
        GeneratedMessageLite.registerDefaultInstance(QuizQuestion.class, DEFAULT_INSTANCE);
    }

    private QuizQuestion() {
    }

    private void addAllOptions(Iterable<? extends QuizOption> iterable) {
        ensureOptionsIsMutable();
        AbstractMessageLite.addAll(iterable, this.options_);
    }

    private void addOptions(QuizOption quizOption) {
        Objects.requireNonNull(quizOption);
        ensureOptionsIsMutable();
        this.options_.add(quizOption);
    }

    private void clearOptions() {
        this.options_ = emptyProtobufList();
    }

    private void clearQuestionId() {
        this.questionId_ = 0;
    }

    private void clearTopic() {
        this.topic_ = getDefaultInstance().getTopic();
    }

    private void ensureOptionsIsMutable() {
        ProtobufList<QuizOption> protobufList = this.options_;
        if (protobufList.isModifiable()) {
            return;
        }
        this.options_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static QuizQuestion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QuizQuestionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static QuizQuestion parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuizQuestion parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<QuizQuestion> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeOptions(int index) {
        ensureOptionsIsMutable();
        this.options_.remove(index);
    }

    private void setOptions(int index, QuizOption quizOption) {
        Objects.requireNonNull(quizOption);
        ensureOptionsIsMutable();
        this.options_.set(index, quizOption);
    }

    private void setQuestionId(int questionId) {
        this.questionId_ = questionId;
    }

    private void setTopic(String topic) {
        Objects.requireNonNull(topic);
        this.topic_ = topic;
    }

    private void setTopicBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.topic_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new QuizQuestion();
            case NEW_BUILDER:
                return new QuizQuestionBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"topic_", "options_", QuizOption.class, "questionId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QuizQuestion> parser = PARSER;
                if (parser == null) {
                    synchronized (QuizQuestion.class) {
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

    @Override // app.ads.proto.QuizQuestionOrBuilder
    public QuizOption getOptions(int index) {
        return this.options_.get(index);
    }

    @Override // app.ads.proto.QuizQuestionOrBuilder
    public int getOptionsCount() {
        return this.options_.size();
    }

    @Override // app.ads.proto.QuizQuestionOrBuilder
    public List<QuizOption> getOptionsList() {
        return this.options_;
    }

    public QuizOptionOrBuilder getOptionsOrBuilder(int index) {
        return this.options_.get(index);
    }

    public List<? extends QuizOptionOrBuilder> getOptionsOrBuilderList() {
        return this.options_;
    }

    @Override // app.ads.proto.QuizQuestionOrBuilder
    public int getQuestionId() {
        return this.questionId_;
    }

    @Override // app.ads.proto.QuizQuestionOrBuilder
    public String getTopic() {
        return this.topic_;
    }

    @Override // app.ads.proto.QuizQuestionOrBuilder
    public ByteString getTopicBytes() {
        return ByteString.copyFromUtf8(this.topic_);
    }

    public static QuizQuestionBuilder newBuilder(QuizQuestion quizQuestion) {
        return DEFAULT_INSTANCE.createBuilder(quizQuestion);
    }

    public static QuizQuestion parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QuizQuestion parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static QuizQuestion parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addOptions(int index, QuizOption quizOption) {
        Objects.requireNonNull(quizOption);
        ensureOptionsIsMutable();
        this.options_.add(index, quizOption);
    }

    public static QuizQuestion parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static QuizQuestion parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuizQuestion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static QuizQuestion parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuizQuestion parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QuizQuestion parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static QuizQuestion parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class QuizQuestionBuilder extends GeneratedMessageLite.Builder<QuizQuestion, QuizQuestionBuilder> implements QuizQuestionOrBuilder {
        private QuizQuestionBuilder() {
            super(QuizQuestion.DEFAULT_INSTANCE);
        }

        public QuizQuestionBuilder addAllOptions(Iterable<? extends QuizOption> iterable) {
            copyOnWrite();
            ((QuizQuestion) this.instance).addAllOptions(iterable);
            return this;
        }

        public QuizQuestionBuilder addOptions(QuizOption quizOption) {
            copyOnWrite();
            ((QuizQuestion) this.instance).addOptions(quizOption);
            return this;
        }

        public QuizQuestionBuilder clearOptions() {
            copyOnWrite();
            ((QuizQuestion) this.instance).clearOptions();
            return this;
        }

        public QuizQuestionBuilder clearQuestionId() {
            copyOnWrite();
            ((QuizQuestion) this.instance).clearQuestionId();
            return this;
        }

        public QuizQuestionBuilder clearTopic() {
            copyOnWrite();
            ((QuizQuestion) this.instance).clearTopic();
            return this;
        }

        @Override // app.ads.proto.QuizQuestionOrBuilder
        public QuizOption getOptions(int index) {
            return ((QuizQuestion) this.instance).getOptions(index);
        }

        @Override // app.ads.proto.QuizQuestionOrBuilder
        public int getOptionsCount() {
            return ((QuizQuestion) this.instance).getOptionsCount();
        }

        @Override // app.ads.proto.QuizQuestionOrBuilder
        public List<QuizOption> getOptionsList() {
            return Collections.unmodifiableList(((QuizQuestion) this.instance).getOptionsList());
        }

        @Override // app.ads.proto.QuizQuestionOrBuilder
        public int getQuestionId() {
            return ((QuizQuestion) this.instance).getQuestionId();
        }

        @Override // app.ads.proto.QuizQuestionOrBuilder
        public String getTopic() {
            return ((QuizQuestion) this.instance).getTopic();
        }

        @Override // app.ads.proto.QuizQuestionOrBuilder
        public ByteString getTopicBytes() {
            return ((QuizQuestion) this.instance).getTopicBytes();
        }

        public QuizQuestionBuilder removeOptions(int index) {
            copyOnWrite();
            ((QuizQuestion) this.instance).removeOptions(index);
            return this;
        }

        public QuizQuestionBuilder setOptions(int index, QuizOption quizOption) {
            copyOnWrite();
            ((QuizQuestion) this.instance).setOptions(index, quizOption);
            return this;
        }

        public QuizQuestionBuilder setQuestionId(int questionId) {
            copyOnWrite();
            ((QuizQuestion) this.instance).setQuestionId(questionId);
            return this;
        }

        public QuizQuestionBuilder setTopic(String topic) {
            copyOnWrite();
            ((QuizQuestion) this.instance).setTopic(topic);
            return this;
        }

        public QuizQuestionBuilder setTopicBytes(ByteString byteString) {
            copyOnWrite();
            ((QuizQuestion) this.instance).setTopicBytes(byteString);
            return this;
        }

        public QuizQuestionBuilder addOptions(int index, QuizOption quizOption) {
            copyOnWrite();
            ((QuizQuestion) this.instance).addOptions(index, quizOption);
            return this;
        }

        public QuizQuestionBuilder setOptions(int index, QuizOption.ChoiceBuilder builder) {
            copyOnWrite();
            ((QuizQuestion) this.instance).setOptions(index, builder.build());
            return this;
        }

        public QuizQuestionBuilder addOptions(QuizOption.ChoiceBuilder builder) {
            copyOnWrite();
            ((QuizQuestion) this.instance).addOptions(builder.build());
            return this;
        }

        public QuizQuestionBuilder addOptions(int index, QuizOption.ChoiceBuilder builder) {
            copyOnWrite();
            ((QuizQuestion) this.instance).addOptions(index, builder.build());
            return this;
        }

    }
}
