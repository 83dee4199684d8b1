package app.order.recharge;

import com.velneria.order.CommonOuterClass$DeviceName;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceNameRequest extends com.google.protobuf.GeneratedMessageLite<
    DeviceNameRequest, DeviceNameRequest.DeviceNameRequestBuilder> {
  private DeviceNameRequest() {
  }
  public static final int DEVICE_NAME_FIELD_NUMBER = 1;
  private int deviceName_;
  /**
   * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
   * @return The enum numeric value on the wire for deviceName.
   */
  public int getDeviceNameValue() {
    return deviceName_;
  }
  /**
   * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
   * @return The deviceName.
   */
  public CommonOuterClass$DeviceName getDeviceName() {
    CommonOuterClass$DeviceName result =
    	CommonOuterClass$DeviceName.forNumber(deviceName_);
    return result == null ? CommonOuterClass$DeviceName.UNRECOGNIZED : result;
  }
  /**
   * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
   * @param value The enum numeric value on the wire for deviceName to set.
   */
  private void setDeviceNameValue(int value) {
      deviceName_ = value;
  }
  /**
   * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
   * @param value The deviceName to set.
   */
  private void setDeviceName(CommonOuterClass$DeviceName value) {
    deviceName_ = value.getNumber();
    
  }
  /**
   * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
   */
  private void clearDeviceName() {
    
    deviceName_ = 0;
  }

  public static DeviceNameRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceNameRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceNameRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceNameRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceNameRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceNameRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceNameRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceNameRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceNameRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceNameRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceNameRequest parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceNameRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceNameRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static DeviceNameRequestBuilder newBuilder(DeviceNameRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class DeviceNameRequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DeviceNameRequest, DeviceNameRequestBuilder> {
    // Construct using DeviceNameRequest.newBuilder()
    private DeviceNameRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
     * @return The enum numeric value on the wire for deviceName.
     */
    public int getDeviceNameValue() {
      return instance.getDeviceNameValue();
    }
    /**
     * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
     * @param value The enum numeric value on the wire for deviceName to set.
     * @return This builder for chaining.
     */
    public DeviceNameRequestBuilder setDeviceNameValue(int value) {
      copyOnWrite();
      instance.setDeviceNameValue(value);
      return this;
    }
    /**
     * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
     * @return The deviceName.
     */
    public CommonOuterClass$DeviceName getDeviceName() {
      return instance.getDeviceName();
    }
    /**
     * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
     * @param value The deviceName to set.
     * @return This builder for chaining.
     */
    public DeviceNameRequestBuilder setDeviceName(CommonOuterClass$DeviceName value) {
      copyOnWrite();
      instance.setDeviceName(value);
      return this;
    }
    /**
     * <code>.CommonOuterClass.DeviceName device_name = 1;</code>
     * @return This builder for chaining.
     */
    public DeviceNameRequestBuilder clearDeviceName() {
      copyOnWrite();
      instance.clearDeviceName();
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
        return new DeviceNameRequest();
      }
      case NEW_BUILDER: {
        return new DeviceNameRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "deviceName_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceNameRequest> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceNameRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DeviceNameRequest>(DEFAULT_INSTANCE);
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


  private static final DeviceNameRequest DEFAULT_INSTANCE;
  static {
    DeviceNameRequest defaultInstance = new DeviceNameRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DeviceNameRequest.class, defaultInstance);
  }

  public static DeviceNameRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceNameRequest> PARSER;

  public static Parser<DeviceNameRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
