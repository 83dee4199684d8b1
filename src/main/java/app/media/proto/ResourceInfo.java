package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.passport.resource.ResourceOuterClass$EnumResourceStatus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ResourceInfo extends GeneratedMessageLite<ResourceInfo, ResourceInfo.ResourceInfoBuilder> implements ResourceInfoOrBuilder {
  public static final int DURATION_FIELD_NUMBER = 3;
  public static final int RESOURCE_ID_FIELD_NUMBER = 1;
  public static final int STATUS_FIELD_NUMBER = 4;
  public static final int URL_FIELD_NUMBER = 2;
  private static final ResourceInfo DEFAULT_INSTANCE;
  private static volatile Parser<ResourceInfo> PARSER;
  private int duration_;
  private long resourceId_;
  private int status_;
  private String url_ = "";

  private ResourceInfo() {}

  @Override
  public int getDuration() {
    return this.duration_;
  }

  /**
   * @param value The duration to set.
   */
  private void setDuration(int value) {
    this.duration_ = value;
  }

  private void clearDuration() {

    this.duration_ = 0;
  }

  /**
   * @return The resourceId.
   */
  @Override
  public long getResourceId() {
    return this.resourceId_;
  }

  /**
   * @param value The resourceId to set.
   */
  private void setResourceId(long value) {

    this.resourceId_ = value;
  }

  private void clearResourceId() {

    this.resourceId_ = 0L;
  }

  /**
   * @return The enum numeric value on the wire for status.
   */
  @Override
  public int getStatusValue() {
    return this.status_;
  }

  /**
   * @param value The enum numeric value on the wire for status to set.
   */
  private void setStatusValue(int value) {
    this.status_ = value;
  }

  /**
   * @return The status.
   */
  @Override
  public ResourceOuterClass$EnumResourceStatus getStatus() {
    ResourceOuterClass$EnumResourceStatus result = ResourceOuterClass$EnumResourceStatus.forNumber(this.status_);
    return result == null ? ResourceOuterClass$EnumResourceStatus.UNRECOGNIZED : result;
  }

  /**
   * @param value The status to set.
   */
  private void setStatus(ResourceOuterClass$EnumResourceStatus value) {
    this.status_ = value.getNumber();
  }

  private void clearStatus() {

    this.status_ = 0;
  }

  /**
   * @return The url.
   */
  @Override
  public String getUrl() {
    return this.url_;
  }

  /**
   * @return The bytes for url.
   */
  @Override
  public ByteString getUrlBytes() {
    return ByteString.copyFromUtf8(this.url_);
  }

  /**
   * @param value The url to set.
   */
  private void setUrl(
      String value) {
    value.getClass();
    this.url_ = value;
  }

  private void clearUrl() {

    this.url_ = getDefaultInstance().getUrl();
  }

  /**
   * @param value The bytes for url to set.
   */
  private void setUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    this.url_ = value.toStringUtf8();

  }

  public static ResourceInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ResourceInfo.ResourceInfoBuilder newBuilder() {
    return (ResourceInfo.ResourceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ResourceInfo.ResourceInfoBuilder newBuilder(ResourceInfo prototype) {
    return (ResourceInfo.ResourceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ResourceInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ResourceInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ResourceInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ResourceInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ResourceInfo parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ResourceInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ResourceInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ResourceInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ResourceInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ResourceInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ResourceInfo parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }


  public static ResourceInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<ResourceInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResourceInfo();
      }
      case NEW_BUILDER: {
        return new ResourceInfo.ResourceInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        // Field names are resolved reflectively by the protobuf runtime.
        Object[] objects = new Object[]
            {
                "resourceId_",
                "url_",
                "duration_",
                "status_",
            };
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u0208"
                + "\u0003\u000b\u0004\f";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ResourceInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ResourceInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceInfo>(DEFAULT_INSTANCE);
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

  /*
   Generated Message builder
   */
  public static final class ResourceInfoBuilder extends GeneratedMessageLite.Builder<ResourceInfo, ResourceInfo.ResourceInfoBuilder> implements ResourceInfoOrBuilder {
    // Construct using ResourceInfo.newBuilder()
    private ResourceInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getDuration() {
      return instance.getDuration();
    }

    /**
     * @param value The duration to set.
     */
    public ResourceInfo.ResourceInfoBuilder setDuration(int value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }

    public ResourceInfo.ResourceInfoBuilder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }

    /**
     * @return The resourceId.
     */
    @Override
    public long getResourceId() {
      return instance.getResourceId();
    }

    /**
     * @param value The resourceId to set.
     */
    public ResourceInfo.ResourceInfoBuilder setResourceId(long value) {
      copyOnWrite();
      instance.setResourceId(value);
      return this;
    }

    public ResourceInfo.ResourceInfoBuilder clearResourceId() {
      copyOnWrite();
      instance.clearResourceId();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }

    /**
     * @param value The enum numeric value on the wire for status to set.
     * @return This builder for chaining.
     */
    public ResourceInfo.ResourceInfoBuilder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }

    /**
     * @return The status.
     */
    @Override
    public ResourceOuterClass$EnumResourceStatus getStatus() {
      return instance.getStatus();
    }

    /**
     * @param value The status to set.
     */
    public ResourceInfo.ResourceInfoBuilder setStatus(ResourceOuterClass$EnumResourceStatus value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }

    public ResourceInfo.ResourceInfoBuilder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * @return The url.
     */
    @Override
    public String getUrl() {
      return instance.getUrl();
    }

    /**
     * @return The bytes for url.
     */
    @Override
    public ByteString getUrlBytes() {
      return instance.getUrlBytes();
    }

    /**
     * @param value The url to set.
     */
    public ResourceInfo.ResourceInfoBuilder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }

    public ResourceInfo.ResourceInfoBuilder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }

    /**
     * @param value The bytes for url to set.
     */
    public ResourceInfo.ResourceInfoBuilder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }
  }

  static {
    DEFAULT_INSTANCE = new ResourceInfo();
    registerDefaultInstance(ResourceInfo.class, DEFAULT_INSTANCE);
  }
}
