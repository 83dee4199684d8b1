package com.velneria.common;

import com.google.protobuf.Internal;

/**
 * Marital status; 0 is the unset default meaning not yet chosen, and the wire numbers 1 to 5 must
 * not change.
 */
public enum Base$MarryStatusEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>NOT_SELECT = 0;</code>
   */
  NOT_SELECT(0),
  /**
   * <pre>
   *已婚
   * </pre>
   *
   * <code>YES = 1;</code>
   */
  YES(1),
  /**
   * <pre>
   *未婚
   * </pre>
   *
   * <code>NO = 2;</code>
   */
  NO(2),
  /**
   * <pre>
   *已离异
   * </pre>
   *
   * <code>BREAK = 3;</code>
   */
  BREAK(3),
  /**
   * <pre>
   *离异中
   * </pre>
   *
   * <code>BREAK_WITH = 4;</code>
   */
  BREAK_WITH(4),
  /**
   * <pre>
   *分居
   * </pre>
   *
   * <code>ALONE = 5;</code>
   */
  ALONE(5),
  /**
   * Used for numbers outside 0 to 5; cannot be written back with getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *尚未选择
   * </pre>
   *
   * <code>NOT_SELECT = 0;</code>
   */
  public static final int NOT_SELECT_VALUE = 0;
  /**
   * <pre>
   *已婚
   * </pre>
   *
   * <code>YES = 1;</code>
   */
  public static final int YES_VALUE = 1;
  /**
   * <pre>
   *未婚
   * </pre>
   *
   * <code>NO = 2;</code>
   */
  public static final int NO_VALUE = 2;
  /**
   * <pre>
   *已离异
   * </pre>
   *
   * <code>BREAK = 3;</code>
   */
  public static final int BREAK_VALUE = 3;
  /**
   * <pre>
   *离异中
   * </pre>
   *
   * <code>BREAK_WITH = 4;</code>
   */
  public static final int BREAK_WITH_VALUE = 4;
  /**
   * <pre>
   *分居
   * </pre>
   *
   * <code>ALONE = 5;</code>
   */
  public static final int ALONE_VALUE = 5;


  @Override
  public final int getNumber() {
    // Throws so an unknown status is never sent as -1.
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
  public static Base$MarryStatusEnum valueOf(int value) {
    return forNumber(value);
  }

  public static Base$MarryStatusEnum forNumber(int value) {
    switch (value) {
      case 0: return NOT_SELECT;
      case 1: return YES;
      case 2: return NO;
      case 3: return BREAK;
      case 4: return BREAK_WITH;
      case 5: return ALONE;
      // Returns null for unlisted numbers such as 6; callers must handle it or map it to
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Base$MarryStatusEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Base$MarryStatusEnum> internalValueMap =
        new Internal.EnumLiteMap<Base$MarryStatusEnum>() {
          @Override
          public Base$MarryStatusEnum findValueByNumber(int number) {
            return Base$MarryStatusEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return MarryStatusEnumRangeVerifier.INSTANCE;
  }

  public static final class MarryStatusEnumRangeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE =
        new MarryStatusEnumRangeVerifier();

    private MarryStatusEnumRangeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // True only for 0 through 5; new constants need a matching case in forNumber to pass.
      return Base$MarryStatusEnum.forNumber(number) != null;
    }
  };

  private final int value;

  private Base$MarryStatusEnum(int value) {
    this.value = value;
  }
}
