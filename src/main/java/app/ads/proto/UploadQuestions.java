package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class UploadQuestions extends GeneratedMessageLite<UploadQuestions, UploadQuestions.Builder> {
  private static final UploadQuestions DEFAULT_INSTANCE;
  public static final int UP_LOAD_QUESTIONS_FIELD_NUMBER = 1;
  private static volatile com.google.protobuf.Parser<UploadQuestions> PARSER;
  private com.google.protobuf.Internal.ProtobufList<UploadQuestion> upLoadQuestions_ =
      GeneratedMessageLite.emptyProtobufList();
  private UploadQuestions() {
  }
  private void addAllUpLoadQuestions(
      Iterable<? extends UploadQuestion> values) {
    ensureUpLoadQuestionsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, upLoadQuestions_);
  }
  private void addUpLoadQuestions(UploadQuestion value) {
    value.getClass();
    ensureUpLoadQuestionsIsMutable();
    upLoadQuestions_.add(value);
  }
  private void addUpLoadQuestions(
      int index, UploadQuestion value) {
    value.getClass();
    ensureUpLoadQuestionsIsMutable();
    upLoadQuestions_.add(index, value);
  }
  private void clearUpLoadQuestions() {
    upLoadQuestions_ = GeneratedMessageLite.emptyProtobufList();
  }
  private void ensureUpLoadQuestionsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<UploadQuestion> tmp = upLoadQuestions_;
    if (!tmp.isModifiable()) {
      upLoadQuestions_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  public static UploadQuestions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static UploadQuestions.Builder newBuilder() {
    return (UploadQuestions.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static UploadQuestions.Builder newBuilder(UploadQuestions prototype) {
    return (UploadQuestions.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static UploadQuestions parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UploadQuestions parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UploadQuestions parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UploadQuestions parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UploadQuestions parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UploadQuestions parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UploadQuestions parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UploadQuestions parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UploadQuestions parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UploadQuestions parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static UploadQuestions parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UploadQuestions parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private void removeUpLoadQuestions(int index) {
    ensureUpLoadQuestionsIsMutable();
    upLoadQuestions_.remove(index);
  }
  private void setUpLoadQuestions(
      int index, UploadQuestion value) {
    value.getClass();
    ensureUpLoadQuestionsIsMutable();
    upLoadQuestions_.set(index, value);
  }

  public static com.google.protobuf.Parser<UploadQuestions> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public UploadQuestion getUpLoadQuestions(int index) {
    return upLoadQuestions_.get(index);
  }
  public int getUpLoadQuestionsCount() {
    return upLoadQuestions_.size();
  }
  public List<UploadQuestion> getUpLoadQuestionsList() {
    return upLoadQuestions_;
  }
  public UploadQuestionOrBuilder getUpLoadQuestionsOrBuilder(
      int index) {
    return upLoadQuestions_.get(index);
  }
  public List<? extends UploadQuestionOrBuilder>
      getUpLoadQuestionsOrBuilderList() {
    return upLoadQuestions_;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UploadQuestions();
      }
      case NEW_BUILDER: {
        return new UploadQuestions.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "upLoadQuestions_",
          UploadQuestion.class,
        };
        // Encoded field layout read by the schema-based parser.
        String info =
            "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UploadQuestions> parser = PARSER;
        if (parser == null) {
          synchronized (UploadQuestions.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UploadQuestions>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<UploadQuestions, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder addAllUpLoadQuestions(
        Iterable<? extends UploadQuestion> values) {
      copyOnWrite();
      instance.addAllUpLoadQuestions(values);
      return this;
    }
    public Builder addUpLoadQuestions(UploadQuestion value) {
      copyOnWrite();
      instance.addUpLoadQuestions(value);
      return this;
    }
    public Builder addUpLoadQuestions(
        int index, UploadQuestion value) {
      copyOnWrite();
      instance.addUpLoadQuestions(index, value);
      return this;
    }
    public Builder clearUpLoadQuestions() {
      copyOnWrite();
      instance.clearUpLoadQuestions();
      return this;
    }

    public UploadQuestion getUpLoadQuestions(int index) {
      return instance.getUpLoadQuestions(index);
    }
    public int getUpLoadQuestionsCount() {
      return instance.getUpLoadQuestionsCount();
    }
    public List<UploadQuestion> getUpLoadQuestionsList() {
      return Collections.unmodifiableList(
          instance.getUpLoadQuestionsList());
    }
    public Builder removeUpLoadQuestions(int index) {
      copyOnWrite();
      instance.removeUpLoadQuestions(index);
      return this;
    }
    public Builder setUpLoadQuestions(
        int index, UploadQuestion value) {
      copyOnWrite();
      instance.setUpLoadQuestions(index, value);
      return this;
    }
    public Builder setUpLoadQuestions(
        int index, UploadQuestion.UploadQuestionBuilder builderForValue) {
      copyOnWrite();
      instance.setUpLoadQuestions(index,
          builderForValue.build());
      return this;
    }
    public Builder addUpLoadQuestions(UploadQuestion.UploadQuestionBuilder builderForValue) {
      copyOnWrite();
      instance.addUpLoadQuestions(builderForValue.build());
      return this;
    }
    public Builder addUpLoadQuestions(
        int index, UploadQuestion.UploadQuestionBuilder builderForValue) {
      copyOnWrite();
      instance.addUpLoadQuestions(index, builderForValue.build());
      return this;
    }

  }

  static {
    UploadQuestions defaultInstance = new UploadQuestions();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UploadQuestions.class, defaultInstance);
  }
}
