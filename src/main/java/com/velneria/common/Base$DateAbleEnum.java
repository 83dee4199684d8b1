/*
 * Maps the wire numbers 0, 1 and 2 to the not-selected, accepted and not-accepted choices and
 * back, under the lite runtime's EnumLite contract, with UNRECOGNIZED as the marker for any other
 * number. forNumber is the single table that valueOf, the value map and the range verifier reuse.
 */
package com.velneria.common;

import com.google.protobuf.Internal;

public enum Base$DateAbleEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>DATE_ABLE_NOT_SELECT = 0;</code>
   */
  DATE_ABLE_NOT_SELECT(0),
  /**
   * <pre>
   *接受
   * </pre>
   *
   * <code>DATE_ABLE_YES = 1;</code>
   */
  DATE_ABLE_YES(1),
  /**
   * <pre>
   *不接受
   * </pre>
   *
   * <code>DATE_ABLE_NO = 2;</code>
   */
  DATE_ABLE_NO(2),
  /**
   * Marker only: getNumber throws for it, so -1 is never returned as a choice's number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>DATE_ABLE_NOT_SELECT = 0;</code>
   */
  public static final int DATE_ABLE_NOT_SELECT_VALUE = 0;
  /**
   * <pre>
   *接受
   * </pre>
   *
   * <code>DATE_ABLE_YES = 1;</code>
   */
  public static final int DATE_ABLE_YES_VALUE = 1;
  /**
   * <pre>
   *不接受
   * </pre>
   *
   * <code>DATE_ABLE_NO = 2;</code>
   */
  public static final int DATE_ABLE_NO_VALUE = 2;


  @Override
  public final int getNumber() {
    // An unknown number has no real value, so asking UNRECOGNIZED for one throws rather than
    // returning -1.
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
  public static Base$DateAbleEnum valueOf(int value) {
    return forNumber(value);
  }

  public static Base$DateAbleEnum forNumber(int value) {
    // Example: 1 returns DATE_ABLE_YES, while 3 or -1 hits default and returns null rather than
    // UNRECOGNIZED.
    switch (value) {
      case 0: return DATE_ABLE_NOT_SELECT;
      case 1: return DATE_ABLE_YES;
      case 2: return DATE_ABLE_NO;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Base$DateAbleEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared stateless map that only forwards to forNumber.
   */
  private static final Internal.EnumLiteMap<
      Base$DateAbleEnum> internalValueMap =
        new Internal.EnumLiteMap<Base$DateAbleEnum>() {
          @Override
          public Base$DateAbleEnum findValueByNumber(int number) {
            return Base$DateAbleEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return DateAbleEnumRangeVerifier.INSTANCE;
  }

  public static final class DateAbleEnumRangeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE =
        new DateAbleEnumRangeVerifier();

    private DateAbleEnumRangeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // Accepts only 0, 1 and 2, the numbers forNumber resolves, so -1 is rejected.
      return Base$DateAbleEnum.forNumber(number) != null;
    }
  };

  /**
   * Wire number set by the constructor; each constant keeps its own.
   */
  private final int value;

  private Base$DateAbleEnum(int value) {
    this.value = value;
  }
}
