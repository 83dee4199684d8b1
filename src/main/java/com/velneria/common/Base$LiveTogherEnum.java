/*
 * Maps the wire numbers 0, 1 and 2 to the not-selected, accepted and not-accepted choices and
 * back, under the lite runtime's EnumLite contract. UNRECOGNIZED stands for any other number.
 * forNumber is the one table that valueOf, the value map and the range verifier reuse, so a new
 * choice needs a case there.
 */
package com.velneria.common;

import com.google.protobuf.Internal;

public enum Base$LiveTogherEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>LIVETOGETHER_NOT_SELECT = 0;</code>
   */
  LIVETOGETHER_NOT_SELECT(0),
  /**
   * <pre>
   *接受
   * </pre>
   *
   * <code>LIVETOGETHER_YES = 1;</code>
   */
  LIVETOGETHER_YES(1),
  /**
   * <pre>
   *不接受
   * </pre>
   *
   * <code>LIVETOGETHER_NO = 2;</code>
   */
  LIVETOGETHER_NO(2),
  /**
   * getNumber throws for this marker, so -1 is never returned as a choice's number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>LIVETOGETHER_NOT_SELECT = 0;</code>
   */
  public static final int LIVETOGETHER_NOT_SELECT_VALUE = 0;
  /**
   * <pre>
   *接受
   * </pre>
   *
   * <code>LIVETOGETHER_YES = 1;</code>
   */
  public static final int LIVETOGETHER_YES_VALUE = 1;
  /**
   * <pre>
   *不接受
   * </pre>
   *
   * <code>LIVETOGETHER_NO = 2;</code>
   */
  public static final int LIVETOGETHER_NO_VALUE = 2;


  @Override
  public final int getNumber() {
    // Without this guard, a message holding an unknown number could pass -1 on as if it were a
    // defined choice.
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
  public static Base$LiveTogherEnum valueOf(int value) {
    return forNumber(value);
  }

  public static Base$LiveTogherEnum forNumber(int value) {
    // Example: 0 returns LIVETOGETHER_NOT_SELECT, while 5 falls to default and returns null rather
    // than UNRECOGNIZED.
    switch (value) {
      case 0: return LIVETOGETHER_NOT_SELECT;
      case 1: return LIVETOGETHER_YES;
      case 2: return LIVETOGETHER_NO;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Base$LiveTogherEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Base$LiveTogherEnum> internalValueMap =
        new Internal.EnumLiteMap<Base$LiveTogherEnum>() {
          @Override
          public Base$LiveTogherEnum findValueByNumber(int number) {
            return Base$LiveTogherEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return LiveTogherEnumRangeVerifier.INSTANCE;
  }

  public static final class LiveTogherEnumRangeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE =
        new LiveTogherEnumRangeVerifier();

    private LiveTogherEnumRangeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // True for 0, 1 and 2 only. Anything forNumber cannot resolve, including -1, is out of
      // range.
      return Base$LiveTogherEnum.forNumber(number) != null;
    }
  };

  /**
   * Per-constant wire number; -1 belongs only to UNRECOGNIZED.
   */
  private final int value;

  private Base$LiveTogherEnum(int value) {
    this.value = value;
  }
}
