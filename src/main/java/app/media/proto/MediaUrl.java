package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MediaUrl extends GeneratedMessageLite<MediaUrl, MediaUrl.MediaUrlBuilder> {
  public static final int DURATION_FIELD_NUMBER = 2;
  public static final int URL_FIELD_NUMBER = 1;
  private static final MediaUrl DEFAULT_INSTANCE;
  private static volatile Parser<MediaUrl> PARSER;
  private int duration_;
  private String url_ = "";

  private MediaUrl() {}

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
   * @return The url.
   */
  public String getUrl() {
    return this.url_;
  }

  /**
   * @return The bytes for url.
   */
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

  public static MediaUrl getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static MediaUrl.MediaUrlBuilder newBuilder() {
    return (MediaUrl.MediaUrlBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static MediaUrl.MediaUrlBuilder newBuilder(MediaUrl prototype) {
    return (MediaUrl.MediaUrlBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static MediaUrl parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MediaUrl parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MediaUrl parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MediaUrl parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MediaUrl parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static MediaUrl parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MediaUrl parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static MediaUrl parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MediaUrl parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static MediaUrl parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MediaUrl parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }


  public static MediaUrl parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<MediaUrl> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediaUrl();
      }
      case NEW_BUILDER: {
        return new MediaUrl.MediaUrlBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        // Field names are resolved reflectively by the protobuf runtime.
        Object[] objects = new Object[]
            {
                "url_",
                "duration_",
            };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u000b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MediaUrl> parser = PARSER;
        if (parser == null) {
          synchronized (MediaUrl.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<MediaUrl>(DEFAULT_INSTANCE);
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
  public static final class MediaUrlBuilder extends GeneratedMessageLite.Builder<MediaUrl, MediaUrl.MediaUrlBuilder> {
    // Construct using MediaUrl.newBuilder()
    private MediaUrlBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public int getDuration() {
      return instance.getDuration();
    }

    /**
     * @param value The duration to set.
     */
    public MediaUrl.MediaUrlBuilder setDuration(int value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }

    public MediaUrl.MediaUrlBuilder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }

    /**
     * @return The url.
     */
    public String getUrl() {
      return instance.getUrl();
    }

    /**
     * @return The bytes for url.
     */
    public ByteString getUrlBytes() {
      return instance.getUrlBytes();
    }

    /**
     * @param value The url to set.
     */
    public MediaUrl.MediaUrlBuilder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }

    public MediaUrl.MediaUrlBuilder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }

    /**
     * @param value The bytes for url to set.
     */
    public MediaUrl.MediaUrlBuilder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }
  }

  static {
    DEFAULT_INSTANCE = new MediaUrl();
    registerDefaultInstance(MediaUrl.class, DEFAULT_INSTANCE);
  }
}
