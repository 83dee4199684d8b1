package com.velneria.passport;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 亲密值状态
 * </pre>
 *
 * Protobuf enum {@code user.IntimacyStatus}
 */
public enum UserOuterClass$IntimacyStatus
    implements Internal.EnumLite {
  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>INTIMACY_STATUS_UNKNOWN = 0;</code>
   */
  INTIMACY_STATUS_UNKNOWN(0),
  /**
   * <pre>
   * 结束
   * </pre>
   *
   * <code>INTIMACY_STATUS_FINISH = 1;</code>
   */
  INTIMACY_STATUS_FINISH(1),
  /**
   * <pre>
   * 进行中
   * </pre>
   *
   * <code>INTIMACY_STATUS_ONGOING = 2;</code>
   */
  INTIMACY_STATUS_ONGOING(2),
  /**
   * <pre>
   * 上锁
   * </pre>
   *
   * <code>INTIMACY_STATUS_LOCKED = 3;</code>
   */
  INTIMACY_STATUS_LOCKED(3),
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>INTIMACY_STATUS_UNKNOWN = 0;</code>
   */
  public static final int INTIMACY_STATUS_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   * 结束
   * </pre>
   *
   * <code>INTIMACY_STATUS_FINISH = 1;</code>
   */
  public static final int INTIMACY_STATUS_FINISH_VALUE = 1;
  /**
   * <pre>
   * 进行中
   * </pre>
   *
   * <code>INTIMACY_STATUS_ONGOING = 2;</code>
   */
  public static final int INTIMACY_STATUS_ONGOING_VALUE = 2;
  /**
   * <pre>
   * 上锁
   * </pre>
   *
   * <code>INTIMACY_STATUS_LOCKED = 3;</code>
   */
  public static final int INTIMACY_STATUS_LOCKED_VALUE = 3;


  @Override
  public final int getNumber() {
    // Calling getNumber on UNRECOGNIZED throws IllegalArgumentException instead of returning -1,
    // so an unknown status cannot silently become a real number.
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
  public static UserOuterClass$IntimacyStatus valueOf(int value) {
    return forNumber(value);
  }

  public static UserOuterClass$IntimacyStatus forNumber(int value) {
    // Numbers 0 to 3 map to constants; every other input, including negative numbers, returns null
    // rather than UNRECOGNIZED.
    switch (value) {
      case 0: return INTIMACY_STATUS_UNKNOWN;
      case 1: return INTIMACY_STATUS_FINISH;
      case 2: return INTIMACY_STATUS_ONGOING;
      case 3: return INTIMACY_STATUS_LOCKED;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<UserOuterClass$IntimacyStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookups through this map share forNumber's rules, so an unknown number yields null here too.
   */
  private static final Internal.EnumLiteMap<
      UserOuterClass$IntimacyStatus> internalValueMap =
        new Internal.EnumLiteMap<UserOuterClass$IntimacyStatus>() {
          @Override
          public UserOuterClass$IntimacyStatus findValueByNumber(int number) {
            return UserOuterClass$IntimacyStatus.forNumber(number);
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
      // Range is defined by forNumber: 0 to 3 pass, 4 or -1 fail.
      return UserOuterClass$IntimacyStatus.forNumber(number) != null;
    }
  };


  private final int value;

  private UserOuterClass$IntimacyStatus(int value) {
    this.value = value;
  }
}
