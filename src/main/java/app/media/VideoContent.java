package app.media;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoContent extends
    GeneratedMessageLite<VideoContent, VideoContent.Builder> {
  private VideoContent() {
    url_ = "";
    coverUrl_ = "";
  }
  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  /**
   * <code>string url = 1;</code>
   * @return The url.
   */
  public String getUrl() {
    return url_;
  }
  /**
   * <code>string url = 1;</code>
   * @return The bytes for url.
   */
  public ByteString
      getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }
  /**
   * <code>string url = 1;</code>
   * @param value The url to set.
   */
  private void setUrl(
      String value) {
    value.getClass();
  
    url_ = value;
  }
  /**
   * <code>string url = 1;</code>
   */
  private void clearUrl() {
    
    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <code>string url = 1;</code>
   * @param value The bytes for url to set.
   */
  private void setUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();
    
  }

  public static final int COVER_URL_FIELD_NUMBER = 2;
  private String coverUrl_;
  /**
   * <code>string cover_url = 2;</code>
   * @return The coverUrl.
   */
  public String getCoverUrl() {
    return coverUrl_;
  }
  /**
   * <code>string cover_url = 2;</code>
   * @return The bytes for coverUrl.
   */
  public ByteString
      getCoverUrlBytes() {
    return ByteString.copyFromUtf8(coverUrl_);
  }
  /**
   * <code>string cover_url = 2;</code>
   * @param value The coverUrl to set.
   */
  private void setCoverUrl(
      String value) {
    value.getClass();
  
    coverUrl_ = value;
  }
  /**
   * <code>string cover_url = 2;</code>
   */
  private void clearCoverUrl() {
    
    coverUrl_ = getDefaultInstance().getCoverUrl();
  }
  /**
   * <code>string cover_url = 2;</code>
   * @param value The bytes for coverUrl to set.
   */
  private void setCoverUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    coverUrl_ = value.toStringUtf8();
    
  }

  public static final int DURATION_FIELD_NUMBER = 3;
  private long duration_;
  /**
   * <code>int64 duration = 3;</code>
   * @return The duration.
   */
  public long getDuration() {
    return duration_;
  }
  /**
   * <code>int64 duration = 3;</code>
   * @param value The duration to set.
   */
  private void setDuration(long value) {
    
    duration_ = value;
  }
  /**
   * <code>int64 duration = 3;</code>
   */
  private void clearDuration() {
    
    duration_ = 0L;
  }

  public static VideoContent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VideoContent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoContent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VideoContent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoContent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VideoContent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoContent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VideoContent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoContent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VideoContent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoContent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VideoContent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(VideoContent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VideoContent, Builder> {
    // Construct using app.media.VideoContent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string url = 1;</code>
     * @return The url.
     */
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>string url = 1;</code>
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>string url = 1;</code>
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>string url = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>string url = 1;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * <code>string cover_url = 2;</code>
     * @return The coverUrl.
     */
    public String getCoverUrl() {
      return instance.getCoverUrl();
    }
    /**
     * <code>string cover_url = 2;</code>
     * @return The bytes for coverUrl.
     */
    public ByteString
        getCoverUrlBytes() {
      return instance.getCoverUrlBytes();
    }
    /**
     * <code>string cover_url = 2;</code>
     * @param value The coverUrl to set.
     * @return This builder for chaining.
     */
    public Builder setCoverUrl(
        String value) {
      copyOnWrite();
      instance.setCoverUrl(value);
      return this;
    }
    /**
     * <code>string cover_url = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCoverUrl() {
      copyOnWrite();
      instance.clearCoverUrl();
      return this;
    }
    /**
     * <code>string cover_url = 2;</code>
     * @param value The bytes for coverUrl to set.
     * @return This builder for chaining.
     */
    public Builder setCoverUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCoverUrlBytes(value);
      return this;
    }

    /**
     * <code>int64 duration = 3;</code>
     * @return The duration.
     */
    public long getDuration() {
      return instance.getDuration();
    }
    /**
     * <code>int64 duration = 3;</code>
     * @param value The duration to set.
     * @return This builder for chaining.
     */
    public Builder setDuration(long value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }
    /**
     * <code>int64 duration = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }

  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VideoContent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "url_",
            "coverUrl_",
            "duration_",
          };
          // Encoded field layout read by the lite runtime, matching the field names above.
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\u0208\u0003\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VideoContent> parser = PARSER;
        if (parser == null) {
          synchronized (VideoContent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VideoContent>(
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


  private static final VideoContent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VideoContent();
    GeneratedMessageLite.registerDefaultInstance(
      VideoContent.class, DEFAULT_INSTANCE);
  }

  public static VideoContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VideoContent> PARSER;

  public static Parser<VideoContent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
