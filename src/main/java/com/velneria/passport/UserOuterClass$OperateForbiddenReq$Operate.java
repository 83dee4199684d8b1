/*
 * Maps the numbers 0, 1 and 2 to three operation constants and back, with UNRECOGNIZED for any
 * other number. forNumber is the only number-to-constant switch, and valueOf, the value map and
 * RangeVerifier all route through it. getNumber returns the number stored at construction, except
 * for UNRECOGNIZED.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum UserOuterClass$OperateForbiddenReq$Operate
    implements Internal.EnumLite {
  UNKNOWN(0),
  ADD(1),
  REMOVE(2),
  /**
   * Carries -1 as a marker only; it is absent from forNumber's cases, so forNumber(-1) returns
   * null.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <code>ADD = 1;</code>
   */
  public static final int ADD_VALUE = 1;
  /**
   * <code>REMOVE = 2;</code>
   */
  public static final int REMOVE_VALUE = 2;


  @Override
  public final int getNumber() {
    // Refuses to expose -1, since UNRECOGNIZED has no real number.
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
  public static UserOuterClass$OperateForbiddenReq$Operate valueOf(int value) {
    return forNumber(value);
  }

  public static UserOuterClass$OperateForbiddenReq$Operate forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return ADD;
      case 2: return REMOVE;
      // Unknown numbers yield null; for example, forNumber(5) returns null, not UNKNOWN.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<UserOuterClass$OperateForbiddenReq$Operate>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      UserOuterClass$OperateForbiddenReq$Operate> internalValueMap =
        new Internal.EnumLiteMap<UserOuterClass$OperateForbiddenReq$Operate>() {
          @Override
          public UserOuterClass$OperateForbiddenReq$Operate findValueByNumber(int number) {
            return UserOuterClass$OperateForbiddenReq$Operate.forNumber(number);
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
      // Accepts 0, 1 and 2 only, because any other number makes forNumber return null.
      return UserOuterClass$OperateForbiddenReq$Operate.forNumber(number) != null;
    }
  };


  private final int value;

  private UserOuterClass$OperateForbiddenReq$Operate(int value) {
    this.value = value;
  }
}
