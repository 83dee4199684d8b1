package com.velneria.passport;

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

/**
 * <pre>
 * BusyStatusDot 请求，携带当前忙碌原因
 * </pre>
 *
 * Protobuf type {@code user.BusyStatusDot.Req}
 */
public final class UserOuterClass$BusyStatusDot$Req extends
    GeneratedMessageLite<
        UserOuterClass$BusyStatusDot$Req, UserOuterClass$BusyStatusDot$Req.Builder> {
  private UserOuterClass$BusyStatusDot$Req() {
  }
  /**
   * Protobuf enum {@code user.BusyStatusDot.Req.BusyReason}
   */
  public enum BusyReason
      implements Internal.EnumLite {
    /**
     * <code>BUSY_REASON_UNSPECIFIED = 0;</code>
     */
    BUSY_REASON_UNSPECIFIED(0),
    /**
     * <pre>
     * 用户当前正在打招呼
     * </pre>
     *
     * <code>BUSY_REASON_DOT_START = 1;</code>
     */
    BUSY_REASON_DOT_START(1),
    /**
     * <pre>
     * 用户当前打了太多招呼
     * </pre>
     *
     * <code>BUSY_REASON_NEW_RELATION_TOO_MUCH = 2;</code>
     */
    BUSY_REASON_NEW_RELATION_TOO_MUCH(2),
    /**
     * <pre>
     * 正在建连中
     * </pre>
     *
     * <code>BUSY_REASON_LINKING = 3;</code>
     */
    BUSY_REASON_LINKING(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>BUSY_REASON_UNSPECIFIED = 0;</code>
     */
    public static final int BUSY_REASON_UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     * 用户当前正在打招呼
     * </pre>
     *
     * <code>BUSY_REASON_DOT_START = 1;</code>
     */
    public static final int BUSY_REASON_DOT_START_VALUE = 1;
    /**
     * <pre>
     * 用户当前打了太多招呼
     * </pre>
     *
     * <code>BUSY_REASON_NEW_RELATION_TOO_MUCH = 2;</code>
     */
    public static final int BUSY_REASON_NEW_RELATION_TOO_MUCH_VALUE = 2;
    /**
     * <pre>
     * 正在建连中
     * </pre>
     *
     * <code>BUSY_REASON_LINKING = 3;</code>
     */
    public static final int BUSY_REASON_LINKING_VALUE = 3;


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
    public static BusyReason valueOf(int value) {
      return forNumber(value);
    }

    public static BusyReason forNumber(int value) {
      switch (value) {
        case 0: return BUSY_REASON_UNSPECIFIED;
        case 1: return BUSY_REASON_DOT_START;
        case 2: return BUSY_REASON_NEW_RELATION_TOO_MUCH;
        case 3: return BUSY_REASON_LINKING;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<BusyReason>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        BusyReason> internalValueMap =
          new Internal.EnumLiteMap<BusyReason>() {
            @Override
            public BusyReason findValueByNumber(int number) {
              return BusyReason.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return RangeVerifier.INSTANCE;
    }


    public static final class RangeVerifier implements Internal.EnumVerifier { 
      public static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

      private RangeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return BusyReason.forNumber(number) != null;
      }
    };


    private final int value;

    private BusyReason(int value) {
      this.value = value;
    }
  }

  public static final int BUSY_REASON_FIELD_NUMBER = 1;
  private int busyReason_;
  /**
   * <pre>
   * 当前忙碌原因
   * </pre>
   *
   * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
   * @return The enum numeric value on the wire for busyReason.
   */
  public int getBusyReasonValue() {
    return busyReason_;
  }
  /**
   * <pre>
   * 当前忙碌原因
   * </pre>
   *
   * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
   * @return The busyReason.
   */
  public BusyReason getBusyReason() {
    BusyReason result = BusyReason.forNumber(busyReason_);
    return result == null ? BusyReason.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 当前忙碌原因
   * </pre>
   *
   * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
   * @param value The enum numeric value on the wire for busyReason to set.
   */
  private void setBusyReasonValue(int value) {
      busyReason_ = value;
  }
  /**
   * <pre>
   * 当前忙碌原因
   * </pre>
   *
   * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
   * @param value The busyReason to set.
   */
  private void setBusyReason(BusyReason value) {
    busyReason_ = value.getNumber();
  }
  /**
   * <pre>
   * 当前忙碌原因
   * </pre>
   *
   * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
   */
  private void clearBusyReason() {
    busyReason_ = 0;
  }

  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserOuterClass$BusyStatusDot$Req parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserOuterClass$BusyStatusDot$Req parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserOuterClass$BusyStatusDot$Req parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserOuterClass$BusyStatusDot$Req prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code user.BusyStatusDot.Req}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          UserOuterClass$BusyStatusDot$Req, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 当前忙碌原因
     * </pre>
     *
     * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
     * @return The enum numeric value on the wire for busyReason.
     */
    public int getBusyReasonValue() {
      return instance.getBusyReasonValue();
    }
    /**
     * <pre>
     * 当前忙碌原因
     * </pre>
     *
     * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
     * @param value The busyReason to set.
     * @return This builder for chaining.
     */
    public Builder setBusyReasonValue(int value) {
      copyOnWrite();
      instance.setBusyReasonValue(value);
      return this;
    }
    /**
     * <pre>
     * 当前忙碌原因
     * </pre>
     *
     * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
     * @return The busyReason.
     */
    public BusyReason getBusyReason() {
      return instance.getBusyReason();
    }
    /**
     * <pre>
     * 当前忙碌原因
     * </pre>
     *
     * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
     * @param value The enum numeric value on the wire for busyReason to set.
     * @return This builder for chaining.
     */
    public Builder setBusyReason(BusyReason value) {
      copyOnWrite();
      instance.setBusyReason(value);
      return this;
    }
    /**
     * <pre>
     * 当前忙碌原因
     * </pre>
     *
     * <code>.user.BusyStatusDot.Req.BusyReason busy_reason = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearBusyReason() {
      copyOnWrite();
      instance.clearBusyReason();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserOuterClass$BusyStatusDot$Req();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "busyReason_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UserOuterClass$BusyStatusDot$Req> parser = PARSER;
        if (parser == null) {
          synchronized (UserOuterClass$BusyStatusDot$Req.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final UserOuterClass$BusyStatusDot$Req DEFAULT_INSTANCE;
  static {
    UserOuterClass$BusyStatusDot$Req defaultInstance = new UserOuterClass$BusyStatusDot$Req();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserOuterClass$BusyStatusDot$Req.class, defaultInstance);
  }

  public static UserOuterClass$BusyStatusDot$Req getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UserOuterClass$BusyStatusDot$Req> PARSER;

  public static Parser<UserOuterClass$BusyStatusDot$Req> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
