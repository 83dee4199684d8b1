/*
 * Maps the numbers 0, 1 and 2 to three login result constants and back, with UNRECOGNIZED for
 * numbers outside that set. The number-to-constant direction lives entirely in forNumber: valueOf,
 * the static map and the verifier only call it. getNumber reads the private value set per
 * constant, and throws for UNRECOGNIZED.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

/**
 * <pre>
 * TIM登录结果
 * </pre>
 *
 * Protobuf enum {@code user.TimLoginResult}
 */
public enum UserOuterClass$TimLoginResult
    implements Internal.EnumLite {
  /**
   * <code>TIM_LOGIN_RESULT_UNKNOWN = 0;</code>
   */
  TIM_LOGIN_RESULT_UNKNOWN(0),
  /**
   * <code>TIM_LOGIN_RESULT_SUCCESS = 1;</code>
   */
  TIM_LOGIN_RESULT_SUCCESS(1),
  /**
   * <code>TIM_LOGIN_RESULT_FAILED = 2;</code>
   */
  TIM_LOGIN_RESULT_FAILED(2),
  /**
   * forNumber never returns this constant, and it has no valid number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TIM_LOGIN_RESULT_UNKNOWN = 0;</code>
   */
  public static final int TIM_LOGIN_RESULT_UNKNOWN_VALUE = 0;
  /**
   * <code>TIM_LOGIN_RESULT_SUCCESS = 1;</code>
   */
  public static final int TIM_LOGIN_RESULT_SUCCESS_VALUE = 1;
  /**
   * <code>TIM_LOGIN_RESULT_FAILED = 2;</code>
   */
  public static final int TIM_LOGIN_RESULT_FAILED_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws instead of returning the placeholder -1.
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
  public static UserOuterClass$TimLoginResult valueOf(int value) {
    return forNumber(value);
  }

  public static UserOuterClass$TimLoginResult forNumber(int value) {
    switch (value) {
      case 0: return TIM_LOGIN_RESULT_UNKNOWN;
      case 1: return TIM_LOGIN_RESULT_SUCCESS;
      case 2: return TIM_LOGIN_RESULT_FAILED;
      // Anything but 0, 1 or 2 gives null; for example, forNumber(-1) is null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<UserOuterClass$TimLoginResult>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      UserOuterClass$TimLoginResult> internalValueMap =
        new Internal.EnumLiteMap<UserOuterClass$TimLoginResult>() {
          @Override
          public UserOuterClass$TimLoginResult findValueByNumber(int number) {
            // Delegates to forNumber, so it also returns null for unknown numbers.
            return UserOuterClass$TimLoginResult.forNumber(number);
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
      // True for 0, 1 and 2 only, mirroring the cases in forNumber.
      return UserOuterClass$TimLoginResult.forNumber(number) != null;
    }
  };


  /**
   * Holds the number passed to the constructor; for example, TIM_LOGIN_RESULT_FAILED holds 2.
   */
  private final int value;

  private UserOuterClass$TimLoginResult(int value) {
    this.value = value;
  }
}
