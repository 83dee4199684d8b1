package com.velneria.config;

import app.banner.proto.BannerItemOrBuilder;

import com.google.protobuf.AbstractMessageLite;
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

public final class BannerOuterClass$BannerItem extends
    GeneratedMessageLite<
        BannerOuterClass$BannerItem, BannerOuterClass$BannerItem.Builder> implements
    BannerItemOrBuilder {
  private BannerOuterClass$BannerItem() {
    icon_ = "";
    url_ = "";
  }

  public enum BannerType
      implements Internal.EnumLite {
    /**
     * <code>BANNER_TYPE_UNSPECIFIED = 0;</code>
     */
    BANNER_TYPE_UNSPECIFIED(0),
    /**
     * <code>BANNER_TYPE_VIDEO_MATCH = 1;</code>
     */
    BANNER_TYPE_VIDEO_MATCH(1),
    /**
     * <code>BANNER_TYPE_AUDIO_MATCH = 2;</code>
     */
    BANNER_TYPE_AUDIO_MATCH(2),
    /**
     * <pre>
     * not full screen
     * </pre>
     *
     * <code>BANNER_TYPE_H5 = 3;</code>
     */
    BANNER_TYPE_H5(3),
    /**
     * <code>BANNER_TYPE_FULL_SCREEN_H5 = 4;</code>
     */
    BANNER_TYPE_FULL_SCREEN_H5(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>BANNER_TYPE_UNSPECIFIED = 0;</code>
     */
    public static final int BANNER_TYPE_UNSPECIFIED_VALUE = 0;
    /**
     * <code>BANNER_TYPE_VIDEO_MATCH = 1;</code>
     */
    public static final int BANNER_TYPE_VIDEO_MATCH_VALUE = 1;
    /**
     * <code>BANNER_TYPE_AUDIO_MATCH = 2;</code>
     */
    public static final int BANNER_TYPE_AUDIO_MATCH_VALUE = 2;
    /**
     * <pre>
     * not full screen
     * </pre>
     *
     * <code>BANNER_TYPE_H5 = 3;</code>
     */
    public static final int BANNER_TYPE_H5_VALUE = 3;
    /**
     * <code>BANNER_TYPE_FULL_SCREEN_H5 = 4;</code>
     */
    public static final int BANNER_TYPE_FULL_SCREEN_H5_VALUE = 4;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BannerType valueOf(int value) {
      return forNumber(value);
    }

    public static BannerType forNumber(int value) {
      switch (value) {
        case 0: return BANNER_TYPE_UNSPECIFIED;
        case 1: return BANNER_TYPE_VIDEO_MATCH;
        case 2: return BANNER_TYPE_AUDIO_MATCH;
        case 3: return BANNER_TYPE_H5;
        case 4: return BANNER_TYPE_FULL_SCREEN_H5;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<BannerType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        BannerType> internalValueMap =
          new Internal.EnumLiteMap<BannerType>() {
            @Override
            public BannerType findValueByNumber(int number) {
              return BannerType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return BannerTypeRangeVerifier.INSTANCE;
    }

    public static final class BannerTypeRangeVerifier implements
        Internal.EnumVerifier {
      public static final Internal.EnumVerifier INSTANCE =
          new BannerTypeRangeVerifier();

      private BannerTypeRangeVerifier() {}

      @Override
      public boolean isInRange(int number) {
        return BannerType.forNumber(number) != null;
      }
    };

    private final int value;

    private BannerType(int value) {
      this.value = value;
    }
  }

  public static final int BANNER_TYPE_FIELD_NUMBER = 1;
  private int bannerType_;
  /**
   * <code>BannerType banner_type = 1;</code>
   */
  @Override
  public int getBannerTypeValue() {
    return bannerType_;
  }
  /**
   * <code>BannerType banner_type = 1;</code>
   */
  @Override
  public BannerOuterClass$BannerItem.BannerType getBannerType() {
    BannerOuterClass$BannerItem.BannerType result = BannerOuterClass$BannerItem.BannerType.forNumber(bannerType_);
    return result == null ? BannerOuterClass$BannerItem.BannerType.UNRECOGNIZED : result;
  }
  /**
   * <code>BannerType banner_type = 1;</code>
   */
  private void setBannerTypeValue(int value) {
      bannerType_ = value;
  }
  /**
   * <code>BannerType banner_type = 1;</code>
   */
  private void setBannerType(BannerOuterClass$BannerItem.BannerType value) {
    bannerType_ = value.getNumber();

  }
  /**
   * <code>BannerType banner_type = 1;</code>
   */
  private void clearBannerType() {
    bannerType_ = 0;
  }

  public static final int ICON_FIELD_NUMBER = 2;
  private String icon_;
  /**
   * <code>string icon = 2;</code>
   */
  @Override
  public String getIcon() {
    return icon_;
  }
  /**
   * <code>string icon = 2;</code>
   */
  @Override
  public ByteString
      getIconBytes() {
    return ByteString.copyFromUtf8(icon_);
  }
  /**
   * <code>string icon = 2;</code>
   */
  private void setIcon(
      String value) {
    value.getClass();
  icon_ = value;
  }
  /**
   * <code>string icon = 2;</code>
   */
  private void clearIcon() {

    icon_ = getDefaultInstance().getIcon();
  }
  /**
   * <code>string icon = 2;</code>
   */
  private void setIconBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    icon_ = value.toStringUtf8();

  }

  public static final int URL_FIELD_NUMBER = 3;
  private String url_;
  /**
   * <code>string url = 3;</code>
   */
  @Override
  public String getUrl() {
    return url_;
  }
  /**
   * <code>string url = 3;</code>
   */
  @Override
  public ByteString
      getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }
  /**
   * <code>string url = 3;</code>
   */
  private void setUrl(
      String value) {
    value.getClass();
  url_ = value;
  }
  /**
   * <code>string url = 3;</code>
   */
  private void clearUrl() {

    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <code>string url = 3;</code>
   */
  private void setUrlBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();

  }

  public static BannerOuterClass$BannerItem parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BannerOuterClass$BannerItem parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BannerOuterClass$BannerItem parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static BannerOuterClass$BannerItem parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BannerOuterClass$BannerItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static BannerOuterClass$BannerItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BannerOuterClass$BannerItem parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static BannerOuterClass$BannerItem parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BannerOuterClass$BannerItem parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BannerOuterClass$BannerItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BannerOuterClass$BannerItem parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static BannerOuterClass$BannerItem parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(BannerOuterClass$BannerItem prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          BannerOuterClass$BannerItem, Builder> implements
      BannerItemOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>BannerType banner_type = 1;</code>
     */
    @Override
    public int getBannerTypeValue() {
      return instance.getBannerTypeValue();
    }
    /**
     * <code>BannerType banner_type = 1;</code>
     */
    public Builder setBannerTypeValue(int value) {
      copyOnWrite();
      instance.setBannerTypeValue(value);
      return this;
    }
    /**
     * <code>BannerType banner_type = 1;</code>
     */
    @Override
    public BannerOuterClass$BannerItem.BannerType getBannerType() {
      return instance.getBannerType();
    }
    /**
     * <code>BannerType banner_type = 1;</code>
     */
    public Builder setBannerType(BannerOuterClass$BannerItem.BannerType value) {
      copyOnWrite();
      instance.setBannerType(value);
      return this;
    }
    /**
     * <code>BannerType banner_type = 1;</code>
     */
    public Builder clearBannerType() {
      copyOnWrite();
      instance.clearBannerType();
      return this;
    }

    /**
     * <code>string icon = 2;</code>
     */
    @Override
    public String getIcon() {
      return instance.getIcon();
    }
    /**
     * <code>string icon = 2;</code>
     */
    @Override
    public ByteString
        getIconBytes() {
      return instance.getIconBytes();
    }
    /**
     * <code>string icon = 2;</code>
     */
    public Builder setIcon(
        String value) {
      copyOnWrite();
      instance.setIcon(value);
      return this;
    }
    /**
     * <code>string icon = 2;</code>
     */
    public Builder clearIcon() {
      copyOnWrite();
      instance.clearIcon();
      return this;
    }
    /**
     * <code>string icon = 2;</code>
     */
    public Builder setIconBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIconBytes(value);
      return this;
    }

    /**
     * <code>string url = 3;</code>
     */
    @Override
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>string url = 3;</code>
     */
    @Override
    public ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>string url = 3;</code>
     */
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>string url = 3;</code>
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>string url = 3;</code>
     */
    public Builder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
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
        return new BannerOuterClass$BannerItem();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bannerType_",
            "icon_",
            "url_",
          };
          // Field layout read by the lite runtime: an enum field and two UTF-8 string fields
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208" +
              "\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BannerOuterClass$BannerItem> parser = PARSER;
        if (parser == null) {
          synchronized (BannerOuterClass$BannerItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BannerOuterClass$BannerItem>(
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


  private static final BannerOuterClass$BannerItem DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BannerOuterClass$BannerItem();
    GeneratedMessageLite.registerDefaultInstance(
      BannerOuterClass$BannerItem.class, DEFAULT_INSTANCE);
  }

  public static BannerOuterClass$BannerItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BannerOuterClass$BannerItem> PARSER;

  public static Parser<BannerOuterClass$BannerItem> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
