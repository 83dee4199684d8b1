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

public final class WithItemMessage extends
    GeneratedMessageLite<
        WithItemMessage, WithItemMessage.WithItemBuilder> {
  private WithItemMessage() {
  }
  public static final int WITH_ITEM_FIELD_NUMBER = 1;
  private boolean withItem_;
  /**
   * Protobuf 
   * @return The withItem.
   */
  public boolean getWithItem() {
    return withItem_;
  }
  /**
   * Protobuf 
   * @param value The withItem to set.
   */
  private void setWithItem(boolean value) {
    withItem_ = value;
  }
  /**
   * Protobuf 
   */
  private void clearWithItem() {
    withItem_ = false;
  }

  public static WithItemMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WithItemMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WithItemMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WithItemMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WithItemMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WithItemMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WithItemMessage parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WithItemMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WithItemMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WithItemMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WithItemMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WithItemMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static WithItemBuilder newBuilder() {
    return (WithItemBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static WithItemBuilder newBuilder(WithItemMessage prototype) {
    return (WithItemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class WithItemBuilder extends
      GeneratedMessageLite.Builder<
          WithItemMessage, WithItemBuilder> {
    private WithItemBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Protobuf 
     * @return The withItem.
     */
    public boolean getWithItem() {
      return instance.getWithItem();
    }
    /**
     * Protobuf 
     * @param value The withItem to set.
     * @return This builder for chaining.
     */
    public WithItemBuilder setWithItem(boolean value) {
      copyOnWrite();
      instance.setWithItem(value);
      return this;
    }
    /**
     * Protobuf 
     * @return This builder for chaining.
     */
    public WithItemBuilder clearWithItem() {
      copyOnWrite();
      instance.clearWithItem();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:app.ads.proto.WithItemMessage)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WithItemMessage();
      }
      case NEW_BUILDER: {
        return new WithItemBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "withItem_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WithItemMessage> parser = PARSER;
        if (parser == null) {
          synchronized (WithItemMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<WithItemMessage>(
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


  // @@protoc_insertion_point(class_scope:app.ads.proto.WithItemMessage)
  private static final WithItemMessage DEFAULT_INSTANCE;
  static {
    WithItemMessage defaultInstance = new WithItemMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      WithItemMessage.class, defaultInstance);
  }

  public static WithItemMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<WithItemMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private static volatile Parser<WithItemMessage> PARSER;
}
