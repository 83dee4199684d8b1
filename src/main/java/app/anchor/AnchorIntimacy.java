package app.anchor;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class AnchorIntimacy extends com.google.protobuf.GeneratedMessageLite<
    AnchorIntimacy, AnchorIntimacy.AnchorIntimacyBuilder> {
  private AnchorIntimacy() {
  }
  public static final int INTIMACY_FIELD_NUMBER = 1;
  private long intimacy_;
  /**
   * <code>uint64 intimacy = 1;</code>
   * @return The intimacy.
   */
  public long getIntimacy() {
    return intimacy_;
  }
  /**
   * <code>uint64 intimacy = 1;</code>
   * @param value The intimacy to set.
   */
  private void setIntimacy(long value) {
    
    intimacy_ = value;
  }
  /**
   * <code>uint64 intimacy = 1;</code>
   */
  private void clearIntimacy() {

    intimacy_ = 0L;
  }

  public static final int UID_FIELD_NUMBER = 2;
  private long uid_;
  /**
   * <code>uint64 uid = 2;</code>
   * @return The uid.
   */
  public long getUid() {
    return uid_;
  }
  /**
   * <code>uint64 uid = 2;</code>
   * @param value The uid to set.
   */
  private void setUid(long value) {
    
    uid_ = value;
  }
  /**
   * <code>uint64 uid = 2;</code>
   */
  private void clearUid() {

    uid_ = 0L;
  }

  public static final int ANCHOR_ID_FIELD_NUMBER = 3;
  private long anchorId_;
  /**
   * <code>uint64 anchor_id = 3;</code>
   * @return The anchorId.
   */
  public long getAnchorId() {
    return anchorId_;
  }
  /**
   * <code>uint64 anchor_id = 3;</code>
   * @param value The anchorId to set.
   */
  private void setAnchorId(long value) {
    
    anchorId_ = value;
  }
  /**
   * <code>uint64 anchor_id = 3;</code>
   */
  private void clearAnchorId() {

    anchorId_ = 0L;
  }

  public static AnchorIntimacy parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AnchorIntimacy parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AnchorIntimacy parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AnchorIntimacy parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AnchorIntimacy parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AnchorIntimacy parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AnchorIntimacy parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AnchorIntimacy parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AnchorIntimacy parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AnchorIntimacy parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AnchorIntimacy parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AnchorIntimacy parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AnchorIntimacyBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static AnchorIntimacyBuilder newBuilder(AnchorIntimacy prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   *获取用户亲密度
   * </pre>
   */
  public static final class AnchorIntimacyBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AnchorIntimacy, AnchorIntimacyBuilder> {
    // Construct using AnchorIntimacy.newBuilder()
    private AnchorIntimacyBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint64 intimacy = 1;</code>
     * @return The intimacy.
     */
    public long getIntimacy() {
      return instance.getIntimacy();
    }
    /**
     * <code>uint64 intimacy = 1;</code>
     * @param value The intimacy to set.
     * @return This builder for chaining.
     */
    public AnchorIntimacyBuilder setIntimacy(long value) {
      copyOnWrite();
      instance.setIntimacy(value);
      return this;
    }
    /**
     * <code>uint64 intimacy = 1;</code>
     * @return This builder for chaining.
     */
    public AnchorIntimacyBuilder clearIntimacy() {
      copyOnWrite();
      instance.clearIntimacy();
      return this;
    }

    /**
     * <code>uint64 uid = 2;</code>
     * @return The uid.
     */
    public long getUid() {
      return instance.getUid();
    }
    /**
     * <code>uint64 uid = 2;</code>
     * @param value The uid to set.
     * @return This builder for chaining.
     */
    public AnchorIntimacyBuilder setUid(long value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    /**
     * <code>uint64 uid = 2;</code>
     * @return This builder for chaining.
     */
    public AnchorIntimacyBuilder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }

    /**
     * <code>uint64 anchor_id = 3;</code>
     * @return The anchorId.
     */
    public long getAnchorId() {
      return instance.getAnchorId();
    }
    /**
     * <code>uint64 anchor_id = 3;</code>
     * @param value The anchorId to set.
     * @return This builder for chaining.
     */
    public AnchorIntimacyBuilder setAnchorId(long value) {
      copyOnWrite();
      instance.setAnchorId(value);
      return this;
    }
    /**
     * <code>uint64 anchor_id = 3;</code>
     * @return This builder for chaining.
     */
    public AnchorIntimacyBuilder clearAnchorId() {
      copyOnWrite();
      instance.clearAnchorId();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AnchorIntimacy();
      }
      case NEW_BUILDER: {
        return new AnchorIntimacyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "intimacy_",
            "uid_",
            "anchorId_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002"
              + "\u0003\u0003\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AnchorIntimacy> parser = PARSER;
        if (parser == null) {
          synchronized (AnchorIntimacy.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AnchorIntimacy>(DEFAULT_INSTANCE);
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


  private static final AnchorIntimacy DEFAULT_INSTANCE;
  static {
    AnchorIntimacy defaultInstance = new AnchorIntimacy();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AnchorIntimacy.class, defaultInstance);
  }

  public static AnchorIntimacy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AnchorIntimacy> PARSER;

  public static Parser<AnchorIntimacy> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
