package com.velneria.anchor;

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

public final class Client$PriceSetReq extends
        GeneratedMessageLite<
                Client$PriceSetReq, Client$PriceSetReq.PriceSetReqBuilder> {
  public static final int PRICE_FIELD_NUMBER = 1;
  private long price_;

  public long getPrice() {
    return price_;
  }

  private void setPrice(long value) {

    price_ = value;
  }

  private void clearPrice() {

    price_ = 0L;
  }

  public static final int ENUM_PRICE_SET_FIELD_NUMBER = 2;
  private int enumPriceSet_;

  public int getEnumPriceSetValue() {
    return enumPriceSet_;
  }

  public EnumPriceSet getEnumPriceSet() {
    EnumPriceSet result = EnumPriceSet.forNumber(enumPriceSet_);
    return result == null ? EnumPriceSet.UNRECOGNIZED : result;
  }

  private void setEnumPriceSetValue(int value) {
    enumPriceSet_ = value;
  }

  private void setEnumPriceSet(EnumPriceSet value) {
    enumPriceSet_ = value.getNumber();

  }

  private void clearEnumPriceSet() {

    enumPriceSet_ = 0;
  }

  public static Client$PriceSetReq parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Client$PriceSetReq parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Client$PriceSetReq parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Client$PriceSetReq parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Client$PriceSetReq parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Client$PriceSetReq parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Client$PriceSetReq parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Client$PriceSetReq parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Client$PriceSetReq parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Client$PriceSetReq parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Client$PriceSetReq parseFrom(CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Client$PriceSetReq parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PriceSetReqBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static PriceSetReqBuilder newBuilder(Client$PriceSetReq prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class PriceSetReqBuilder extends
          GeneratedMessageLite.Builder<
                  Client$PriceSetReq, PriceSetReqBuilder>  {
    private PriceSetReqBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public long getPrice() {
      return instance.getPrice();
    }

    public PriceSetReqBuilder setPrice(long value) {
      copyOnWrite();
      instance.setPrice(value);
      return this;
    }

    public PriceSetReqBuilder clearPrice() {  copyOnWrite();
      instance.clearPrice();
      return this;
    }


    public int getEnumPriceSetValue() {
      return instance.getEnumPriceSetValue();
    }

    public PriceSetReqBuilder setEnumPriceSetValue(int value) {
      copyOnWrite();
      instance.setEnumPriceSetValue(value);
      return this;
    }

    public EnumPriceSet getEnumPriceSet() {
      return instance.getEnumPriceSet();
    }

    public PriceSetReqBuilder setEnumPriceSet(EnumPriceSet value) {
      copyOnWrite();
      instance.setEnumPriceSet(value);
      return this;
    }

    public PriceSetReqBuilder clearEnumPriceSet() {  copyOnWrite();
      instance.clearEnumPriceSet();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Client$PriceSetReq();
      }
      case NEW_BUILDER: {
        return new PriceSetReqBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "price_",
                "enumPriceSet_",
        };
        String info =
                "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\f";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Client$PriceSetReq> parser = PARSER;
        if (parser == null) {
          synchronized (Client$PriceSetReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<Client$PriceSetReq>(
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


  private static final Client$PriceSetReq DEFAULT_INSTANCE;

  static {
    Client$PriceSetReq defaultInstance = new Client$PriceSetReq();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            Client$PriceSetReq.class, defaultInstance);
  }

  public static Client$PriceSetReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Client$PriceSetReq> PARSER;

  public static Parser<Client$PriceSetReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public enum EnumPriceSet implements Internal.EnumLite {
    /**
     * <pre>
     *未设置
     * </pre>
     *
     * <code>ENUM_PRICE_SET_UNSPECIFIED = 0;</code>
     */
    ENUM_PRICE_SET_UNSPECIFIED(0),
    /**
     * <pre>
     *视频通话价格
     * </pre>
     *
     * <code>ENUM_PRICE_SET_VIDEO = 1;</code>
     */
    ENUM_PRICE_SET_VIDEO(1),
    /**
     * <pre>
     *语音通话价格
     * </pre>
     *
     * <code>ENUM_PRICE_SET_AUDIO = 2;</code>
     */
    ENUM_PRICE_SET_AUDIO(2),
    /**
     * <pre>
     *消息价格
     * </pre>
     *
     * <code>ENUM_PRICE_SET_MSG = 3;</code>
     */
    ENUM_PRICE_SET_MSG(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *未设置
     * </pre>
     *
     * <code>ENUM_PRICE_SET_UNSPECIFIED = 0;</code>
     */
    public static final int ENUM_PRICE_SET_UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     *视频通话价格
     * </pre>
     *
     * <code>ENUM_PRICE_SET_VIDEO = 1;</code>
     */
    public static final int ENUM_PRICE_SET_VIDEO_VALUE = 1;
    /**
     * <pre>
     *语音通话价格
     * </pre>
     *
     * <code>ENUM_PRICE_SET_AUDIO = 2;</code>
     */
    public static final int ENUM_PRICE_SET_AUDIO_VALUE = 2;
    /**
     * <pre>
     *消息价格
     * </pre>
     *
     * <code>ENUM_PRICE_SET_MSG = 3;</code>
     */
    public static final int ENUM_PRICE_SET_MSG_VALUE = 3;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EnumPriceSet valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static EnumPriceSet forNumber(int value) {
      switch (value) {
        case 0: return ENUM_PRICE_SET_UNSPECIFIED;
        case 1: return ENUM_PRICE_SET_VIDEO;
        case 2: return ENUM_PRICE_SET_AUDIO;
        case 3: return ENUM_PRICE_SET_MSG;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<EnumPriceSet>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            EnumPriceSet> internalValueMap =
            new Internal.EnumLiteMap<EnumPriceSet>() {
              @Override
              public EnumPriceSet findValueByNumber(int number) {
                return EnumPriceSet.forNumber(number);
              }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
      return EnumPriceSetVerifier.INSTANCE;
    }

    public static final class EnumPriceSetVerifier implements
            Internal.EnumVerifier{
      public static final Internal.EnumVerifier
              INSTANCE = new EnumPriceSetVerifier();
      private EnumPriceSetVerifier() {}
      @Override
      public boolean isInRange(int number) {
        return EnumPriceSet.forNumber(number) != null;
      }
    };

    private final int value;

    private EnumPriceSet(int value) {
      this.value = value;
    }
  }
}
