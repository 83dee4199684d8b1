package app.cache.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Uri2 extends GeneratedMessageLite<Uri2,
    Uri2.UrlRecordBuilder> implements UriOrBuilder {
  public static Parser<Uri2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private Uri2() {
  }

  public static Uri2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Uri2 DEFAULT_INSTANCE;

  static {
    Uri2 defaultInstance = new Uri2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(Uri2.class, DEFAULT_INSTANCE);
  }


  public static final int URL_FIELD_NUMBER = 1;

  private String url_ = "";


  @Override
  public String getUrl() {
    return url_;
  }

  @Override
  public ByteString getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }

  private void setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    url_ = value;
  }

  private void clearUrl() {
    url_ = getDefaultInstance().getUrl();
  }

  private void setUrlBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Uri2();
      }
      case NEW_BUILDER: {
        return new Uri2.UrlRecordBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"url_"};
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Uri2> parser = PARSER;
        if (parser == null) {
          synchronized (Uri2
              .class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<Uri2>(DEFAULT_INSTANCE);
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  /**
   * 消息builder
   */
  public static final class UrlRecordBuilder extends GeneratedMessageLite.Builder<

      Uri2, UrlRecordBuilder> implements UriOrBuilder {
    private UrlRecordBuilder() {
      super(DEFAULT_INSTANCE);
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
     * @return This builder for chaining.
     */
    public UrlRecordBuilder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public UrlRecordBuilder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public UrlRecordBuilder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }
  }

  private static volatile Parser<Uri2> PARSER;

  public static Uri2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Uri2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Uri2 parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Uri2 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Uri2 parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static UrlRecordBuilder newBuilder() {
    return (UrlRecordBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Uri2 parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Uri2 parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Uri2 parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static UrlRecordBuilder newBuilder(Uri2 uri) {
    return (UrlRecordBuilder) DEFAULT_INSTANCE.createBuilder(uri);
  }

  public static Uri2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Uri2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Uri2 parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Uri2 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

}
