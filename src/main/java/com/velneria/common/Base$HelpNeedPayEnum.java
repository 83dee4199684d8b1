/*
 * Maps the wire numbers 0, 1 and 2 to the not-selected, yes and no choices and back, under the
 * lite runtime's EnumLite contract. UNRECOGNIZED is the marker for numbers outside that set. Every
 * lookup path, from valueOf to the range verifier, goes through forNumber.
 */
package com.velneria.common;

import com.google.protobuf.Internal;

public enum Base$HelpNeedPayEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>HELP_NEED_PAY_NOT_SELECT = 0;</code>
   */
  HELP_NEED_PAY_NOT_SELECT(0),
  /**
   * <code>HELP_NEED_PAY_YES = 1;</code>
   */
  HELP_NEED_PAY_YES(1),
  /**
   * <code>HELP_NEED_PAY_NO = 2;</code>
   */
  HELP_NEED_PAY_NO(2),
  /**
   * Marker only: getNumber throws for it, so its -1 is never treated as a real choice.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>HELP_NEED_PAY_NOT_SELECT = 0;</code>
   */
  public static final int HELP_NEED_PAY_NOT_SELECT_VALUE = 0;
  /**
   * <code>HELP_NEED_PAY_YES = 1;</code>
   */
  public static final int HELP_NEED_PAY_YES_VALUE = 1;
  /**
   * <code>HELP_NEED_PAY_NO = 2;</code>
   */
  public static final int HELP_NEED_PAY_NO_VALUE = 2;


  @Override
  public final int getNumber() {
    // This guard keeps the -1 marker from being returned as a wire number.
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
  public static Base$HelpNeedPayEnum valueOf(int value) {
    // Identical to forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  public static Base$HelpNeedPayEnum forNumber(int value) {
    // Example: 2 returns HELP_NEED_PAY_NO, while 7 returns null. A caller that wants UNRECOGNIZED
    // must map null itself.
    switch (value) {
      case 0: return HELP_NEED_PAY_NOT_SELECT;
      case 1: return HELP_NEED_PAY_YES;
      case 2: return HELP_NEED_PAY_NO;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Base$HelpNeedPayEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Single stateless lookup shared by all callers of internalGetValueMap.
   */
  private static final Internal.EnumLiteMap<
      Base$HelpNeedPayEnum> internalValueMap =
        new Internal.EnumLiteMap<Base$HelpNeedPayEnum>() {
          @Override
          public Base$HelpNeedPayEnum findValueByNumber(int number) {
            return Base$HelpNeedPayEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return HelpNeedPayEnumRangeVerifier.INSTANCE;
  }

  public static final class HelpNeedPayEnumRangeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE =
        new HelpNeedPayEnumRangeVerifier();

    private HelpNeedPayEnumRangeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // The range is exactly the numbers forNumber resolves, 0 through 2.
      return Base$HelpNeedPayEnum.forNumber(number) != null;
    }
  };

  private final int value;

  private Base$HelpNeedPayEnum(int value) {
    this.value = value;
  }
}
