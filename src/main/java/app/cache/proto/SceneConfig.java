package app.cache.proto;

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
import java.util.List;

public final class SceneConfig extends
    GeneratedMessageLite<SceneConfig, SceneConfig.SceneConfigBuilder> {

  private static final SceneConfig DEFAULT_INSTANCE;

  static {
    SceneConfig defaultInstance = new SceneConfig();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SceneConfig.class, DEFAULT_INSTANCE);
  }

  private SceneConfig() {
  }

  public static SceneConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SceneConfig> PARSER;
  public static final int SCENE_FIELD_NUMBER = 1;
  private String scene_ = "";
  public static final int STRATEGIES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> strategies_ = emptyProtobufList();

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SceneConfig();
      case NEW_BUILDER:
        return new SceneConfigBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{
            "scene_",
            "strategies_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002"
                + "\u021a";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<SceneConfig> parser = PARSER;
        if (parser == null) {
          synchronized (SceneConfig.class) {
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

  public String getScene() {
    return scene_;
  }

  public ByteString getSceneBytes() {
    return ByteString.copyFromUtf8(scene_);
  }

  private void setScene(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    scene_ = value;
  }

  private void clearScene() {
    scene_ = getDefaultInstance().getScene();
  }

  private void setSceneBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    scene_ = value.toStringUtf8();
  }

  public List<String> getStrategiesList() {
    return strategies_;
  }

  public int getStrategiesCount() {
    return strategies_.size();
  }

  public String getStrategies(int index) {
    return strategies_.get(index);
  }

  public ByteString getStrategiesBytes(int index) {
    return ByteString.copyFromUtf8(strategies_.get(index));
  }

  private void setStrategies(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    ensureStrategiesIsMutable();
    strategies_.set(index, value);
  }

  private void addStrategies(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    ensureStrategiesIsMutable();
    strategies_.add(value);
  }

  private void addAllStrategies(Iterable<String> values) {
    ensureStrategiesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, strategies_);
  }

  private void clearStrategies() {
    strategies_ = emptyProtobufList();
  }

  private void addStrategiesBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    ensureStrategiesIsMutable();
    strategies_.add(value.toStringUtf8());
  }

  private void ensureStrategiesIsMutable() {
    Internal.ProtobufList<String> tmp = strategies_;
    if (!tmp.isModifiable()) {
      strategies_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public static final class SceneConfigBuilder extends
      GeneratedMessageLite.Builder<SceneConfig, SceneConfigBuilder>{
    private SceneConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public String getScene() {
      return instance.getScene();
    }

    public ByteString getSceneBytes() {
      return instance.getSceneBytes();
    }

    public SceneConfigBuilder setScene(String value) {
      copyOnWrite();
      instance.setScene(value);
      return this;
    }

    public SceneConfigBuilder clearScene() {
      copyOnWrite();
      instance.clearScene();
      return this;
    }

    public SceneConfigBuilder setSceneBytes(ByteString value) {
      copyOnWrite();
      instance.setSceneBytes(value);
      return this;
    }

    public List<String> getStrategiesList() {
      return java.util.Collections.unmodifiableList(
          instance.getStrategiesList());
    }

    public int getStrategiesCount() {
      return instance.getStrategiesCount();
    }

    public String getStrategies(int index) {
      return instance.getStrategies(index);
    }

    public ByteString getStrategiesBytes(int index) {
      return instance.getStrategiesBytes(index);
    }

    public SceneConfigBuilder setStrategies(
        int index, String value) {
      copyOnWrite();
      instance.setStrategies(index, value);
      return this;
    }

    public SceneConfigBuilder addStrategies(String value) {
      copyOnWrite();
      instance.addStrategies(value);
      return this;
    }

    public SceneConfigBuilder addAllStrategies(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllStrategies(values);
      return this;
    }

    public SceneConfigBuilder clearStrategies() {
      copyOnWrite();
      instance.clearStrategies();
      return this;
    }

    public SceneConfigBuilder addStrategiesBytes(
        ByteString value) {
      copyOnWrite();
      instance.addStrategiesBytes(value);
      return this;
    }
  }

  public static SceneConfigBuilder newBuilder(SceneConfig prototype) {
    return (SceneConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Parser<SceneConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SceneConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SceneConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SceneConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SceneConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SceneConfig parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SceneConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SceneConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SceneConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SceneConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SceneConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SceneConfigBuilder newBuilder() {
    return (SceneConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SceneConfig parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SceneConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
}
