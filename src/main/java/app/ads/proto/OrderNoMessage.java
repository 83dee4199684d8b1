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

public final class OrderNoMessage extends
    GeneratedMessageLite<
        OrderNoMessage, OrderNoMessage.OrderNoBuilder> {
  private OrderNoMessage() {
    orderNo_ = "";
  }
  public static final int ORDER_NO_FIELD_NUMBER = 1;
  private String orderNo_;
  /**
   * Protobuf
   * @return The orderNo.
   */
  public String getOrderNo() {
    return orderNo_;
  }
  /**
   * Protobuf
   * @return The bytes for orderNo.
   */
  public ByteString
      getOrderNoBytes() {
    return ByteString.copyFromUtf8(orderNo_);
  }
  /**
   * Protobuf
   * @param value The orderNo to set.
   */
  private void setOrderNo(
      String value) {
    value.getClass();
  orderNo_ = value;
  }
  /**
   * Protobuf
   */
  private void clearOrderNo() {
    orderNo_ = getDefaultInstance().getOrderNo();
  }
  /**
   * Protobuf
   * @param value The bytes for orderNo to set.
   */
  private void setOrderNoBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    orderNo_ = value.toStringUtf8();
  }

  public static OrderNoMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static OrderNoMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderNoMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static OrderNoMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderNoMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static OrderNoMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderNoMessage parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderNoMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderNoMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderNoMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderNoMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderNoMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OrderNoBuilder newBuilder() {
    return (OrderNoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static OrderNoBuilder newBuilder(OrderNoMessage prototype) {
    return (OrderNoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class OrderNoBuilder extends
      GeneratedMessageLite.Builder<
          OrderNoMessage, OrderNoBuilder> {
    // Construct using app.ads.proto.OrderNoMessage.newBuilder()
    private OrderNoBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Protobuf
     * @return The orderNo.
     */
    public String getOrderNo() {
      return instance.getOrderNo();
    }
    /**
     * Protobuf
     * @return The bytes for orderNo.
     */
    public ByteString
        getOrderNoBytes() {
      return instance.getOrderNoBytes();
    }
    /**
     * Protobuf
     * @param value The orderNo to set.
     * @return This builder for chaining.
     */
    public OrderNoBuilder setOrderNo(
        String value) {
      copyOnWrite();
      instance.setOrderNo(value);
      return this;
    }
    /**
     * Protobuf
     * @return This builder for chaining.
     */
    public OrderNoBuilder clearOrderNo() {
      copyOnWrite();
      instance.clearOrderNo();
      return this;
    }
    /**
     * Protobuf
     * @param value The bytes for orderNo to set.
     * @return This builder for chaining.
     */
    public OrderNoBuilder setOrderNoBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOrderNoBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:app.ads.proto.OrderNoMessage)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderNoMessage();
      }
      case NEW_BUILDER: {
        return new OrderNoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderNo_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OrderNoMessage> parser = PARSER;
        if (parser == null) {
          synchronized (OrderNoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderNoMessage>(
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


  // @@protoc_insertion_point(class_scope:app.ads.proto.OrderNoMessage)
  private static final OrderNoMessage DEFAULT_INSTANCE;
  static {
    OrderNoMessage defaultInstance = new OrderNoMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      OrderNoMessage.class, defaultInstance);
  }

  public static OrderNoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<OrderNoMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private static volatile Parser<OrderNoMessage> PARSER;
}
