/*
 * Converts between the numbers 0, 1 and 2 and three result constants, plus UNRECOGNIZED for
 * numbers outside that set. Every path from number to constant goes through forNumber: the
 * deprecated valueOf, the shared value map and the verifier. getNumber returns the number fixed at
 * construction.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

/**
 * 审核结果
 */
public enum UserOuterClass$AuditResetReq$Result
    implements Internal.EnumLite {
  RESULT_UNKNOWN(0),
  RESULT_PASS(1),
  RESULT_FAILED(2),
  /**
   * The -1 is never returned by getNumber and is not matched by forNumber, so this constant cannot
   * round-trip through a number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>RESULT_UNKNOWN = 0;</code>
   */
  public static final int RESULT_UNKNOWN_VALUE = 0;
  /**
   * <code>RESULT_PASS = 1;</code>
   */
  public static final int RESULT_PASS_VALUE = 1;
  /**
   * <code>RESULT_FAILED = 2;</code>
   */
  public static final int RESULT_FAILED_VALUE = 2;


  @Override
  public final int getNumber() {
    // Guards the placeholder constant, whose stored -1 is not a valid wire number.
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
  public static UserOuterClass$AuditResetReq$Result valueOf(int value) {
    return forNumber(value);
  }

  public static UserOuterClass$AuditResetReq$Result forNumber(int value) {
    switch (value) {
      case 0: return RESULT_UNKNOWN;
      case 1: return RESULT_PASS;
      case 2: return RESULT_FAILED;
      // Unknown numbers give null; for example, forNumber(3) is null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<UserOuterClass$AuditResetReq$Result>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      UserOuterClass$AuditResetReq$Result> internalValueMap =
        new Internal.EnumLiteMap<UserOuterClass$AuditResetReq$Result>() {
          @Override
          public UserOuterClass$AuditResetReq$Result findValueByNumber(int number) {
            // Passes the null from forNumber through unchanged for unknown numbers.
            return UserOuterClass$AuditResetReq$Result.forNumber(number);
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
      // Reuses forNumber, so this accepts 0, 1 and 2 and nothing else.
      return UserOuterClass$AuditResetReq$Result.forNumber(number) != null;
    }
  };


  private final int value;

  private UserOuterClass$AuditResetReq$Result(int value) {
    this.value = value;
  }
}
