package app.media.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TextAudioSet extends
      GeneratedMessageLite<TextAudioSet, TextAudioSet.Builder> {
  private TextAudioSet() {
    textItems_ = emptyProtobufList();
    audioItems_ = emptyProtobufList();
  }
  public static final int TEXT_ITEMS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<TextItem> textItems_;
  public List<TextItem> getTextItemsList() {
    return textItems_;
  }
  public List<? extends TextItemOrBuilder> 
      getTextItemsOrBuilderList() {
    return textItems_;
  }
  public int getTextItemsCount() {
    return textItems_.size();
  }
  public TextItem getTextItems(int index) {
    return textItems_.get(index);
  }
  public TextItemOrBuilder getTextItemsOrBuilder(
      int index) {
    return textItems_.get(index);
  }
  private void ensureTextItemsIsMutable() {
    Internal.ProtobufList<TextItem> tmp = textItems_;
    if (!tmp.isModifiable()) {
      textItems_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setTextItems(
      int index, TextItem value) {
    value.getClass();
  ensureTextItemsIsMutable();
    textItems_.set(index, value);
  }
  private void addTextItems(TextItem value) {
    value.getClass();
  ensureTextItemsIsMutable();
    textItems_.add(value);
  }
  private void addTextItems(
      int index, TextItem value) {
    value.getClass();
  ensureTextItemsIsMutable();
    textItems_.add(index, value);
  }
  private void addAllTextItems(
      Iterable<? extends TextItem> values) {
    ensureTextItemsIsMutable();
    AbstractMessageLite.addAll(values, textItems_);
  }
  private void clearTextItems() {
    textItems_ = emptyProtobufList();
  }
  private void removeTextItems(int index) {
    ensureTextItemsIsMutable();
    textItems_.remove(index);
  }

  public static final int AUDIO_ITEMS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<ResourceInfo> audioItems_;
  public List<ResourceInfo> getAudioItemsList() {
    return audioItems_;
  }
  public List<? extends ResourceInfoOrBuilder> 
      getAudioItemsOrBuilderList() {
    return audioItems_;
  }
  public int getAudioItemsCount() {
    return audioItems_.size();
  }
  public ResourceInfo getAudioItems(int index) {
    return audioItems_.get(index);
  }
  public ResourceInfoOrBuilder getAudioItemsOrBuilder(
      int index) {
    return audioItems_.get(index);
  }
  private void ensureAudioItemsIsMutable() {
    Internal.ProtobufList<ResourceInfo> tmp = audioItems_;
    if (!tmp.isModifiable()) {
      audioItems_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setAudioItems(
      int index, ResourceInfo value) {
    value.getClass();
  ensureAudioItemsIsMutable();
    audioItems_.set(index, value);
  }
  private void addAudioItems(ResourceInfo value) {
    value.getClass();
  ensureAudioItemsIsMutable();
    audioItems_.add(value);
  }
  private void addAudioItems(
      int index, ResourceInfo value) {
    value.getClass();
  ensureAudioItemsIsMutable();
    audioItems_.add(index, value);
  }
  private void addAllAudioItems(
      Iterable<? extends ResourceInfo> values) {
    ensureAudioItemsIsMutable();
    AbstractMessageLite.addAll(values, audioItems_);
  }
  private void clearAudioItems() {
    audioItems_ = emptyProtobufList();
  }
  private void removeAudioItems(int index) {
    ensureAudioItemsIsMutable();
    audioItems_.remove(index);
  }

  public static TextAudioSet parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TextAudioSet parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TextAudioSet parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TextAudioSet parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TextAudioSet parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TextAudioSet parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TextAudioSet parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TextAudioSet parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TextAudioSet parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TextAudioSet parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TextAudioSet parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TextAudioSet parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TextAudioSet prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TextAudioSet, Builder> {
    // Construct using app.media.proto.TextAudioSet.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public List<TextItem> getTextItemsList() {
      return java.util.Collections.unmodifiableList(
          instance.getTextItemsList());
    }
    public int getTextItemsCount() {
      return instance.getTextItemsCount();
    }
    public TextItem getTextItems(int index) {
      return instance.getTextItems(index);
    }
    public Builder setTextItems(
        int index, TextItem value) {
      copyOnWrite();
      instance.setTextItems(index, value);
      return this;
    }
    public Builder setTextItems(
        int index, TextItem.Builder builderForValue) {
      copyOnWrite();
      instance.setTextItems(index, builderForValue.build());
      return this;
    }
    public Builder addTextItems(TextItem value) {
      copyOnWrite();
      instance.addTextItems(value);
      return this;
    }
    public Builder addTextItems(
        int index, TextItem value) {
      copyOnWrite();
      instance.addTextItems(index, value);
      return this;
    }
    public Builder addTextItems(
        TextItem.Builder builderForValue) {
      copyOnWrite();
      instance.addTextItems(builderForValue.build());
      return this;
    }
    public Builder addTextItems(
        int index, TextItem.Builder builderForValue) {
      copyOnWrite();
      instance.addTextItems(index, builderForValue.build());
      return this;
    }
    public Builder addAllTextItems(
        Iterable<? extends TextItem> values) {
      copyOnWrite();
      instance.addAllTextItems(values);
      return this;
    }
    public Builder clearTextItems() {
      copyOnWrite();
      instance.clearTextItems();
      return this;
    }
    public Builder removeTextItems(int index) {
      copyOnWrite();
      instance.removeTextItems(index);
      return this;
    }

    public List<ResourceInfo> getAudioItemsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAudioItemsList());
    }
    public int getAudioItemsCount() {
      return instance.getAudioItemsCount();
    }
    public ResourceInfo getAudioItems(int index) {
      return instance.getAudioItems(index);
    }
    public Builder setAudioItems(
        int index, ResourceInfo value) {
      copyOnWrite();
      instance.setAudioItems(index, value);
      return this;
    }
    public Builder setAudioItems(
        int index, ResourceInfo.ResourceInfoBuilder builderForValue) {
      copyOnWrite();
      instance.setAudioItems(index, builderForValue.build());
      return this;
    }
    public Builder addAudioItems(ResourceInfo value) {
      copyOnWrite();
      instance.addAudioItems(value);
      return this;
    }
    public Builder addAudioItems(
        int index, ResourceInfo value) {
      copyOnWrite();
      instance.addAudioItems(index, value);
      return this;
    }
    public Builder addAudioItems(
        ResourceInfo.ResourceInfoBuilder builderForValue) {
      copyOnWrite();
      instance.addAudioItems(builderForValue.build());
      return this;
    }
    public Builder addAudioItems(
        int index, ResourceInfo.ResourceInfoBuilder builderForValue) {
      copyOnWrite();
      instance.addAudioItems(index, builderForValue.build());
      return this;
    }
    public Builder addAllAudioItems(
        Iterable<? extends ResourceInfo> values) {
      copyOnWrite();
      instance.addAllAudioItems(values);
      return this;
    }
    public Builder clearAudioItems() {
      copyOnWrite();
      instance.clearAudioItems();
      return this;
    }
    public Builder removeAudioItems(int index) {
      copyOnWrite();
      instance.removeAudioItems(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TextAudioSet();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "textItems_",
            TextItem.class,
            "audioItems_",
            ResourceInfo.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b" +
              "\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TextAudioSet> parser = PARSER;
        if (parser == null) {
          synchronized (TextAudioSet.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TextAudioSet>(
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


  private static final TextAudioSet DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TextAudioSet();
    GeneratedMessageLite.registerDefaultInstance(
      TextAudioSet.class, DEFAULT_INSTANCE);
  }

  public static TextAudioSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TextAudioSet> PARSER;

  public static com.google.protobuf.Parser<TextAudioSet> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
