package center.link.entity;

import com.google.protobuf.Internal;

/**
 * <pre>
 *START_BY 由谁开启
 * </pre>
 */
public enum LinkPrepareOuterClass$LinkPrepare$START_BY
    implements Internal.EnumLite {
  /**
   * <pre>
   *未识别
   * </pre>
   *
   * <code>START_BY_UNKNOWN = 0;</code>
   */
  START_BY_UNKNOWN(0),
  /**
   * <pre>
   *用户
   * </pre>
   *
   * <code>START_BY_CUSTOMER = 1;</code>
   */
  START_BY_CUSTOMER(1),
  /**
   * <pre>
   *主播
   * </pre>
   *
   * <code>START_BY_ANCHOR = 2;</code>
   */
  START_BY_ANCHOR(2),
  /**
   * <pre>
   *第三方
   * </pre>
   *
   * <code>START_BY_THIRD = 3;</code>
   */
  START_BY_THIRD(3),
  /**
   * Stands for any wire number not listed here; it is not the same as START_BY_UNKNOWN, which is
   * 0.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未识别
   * </pre>
   *
   * <code>START_BY_UNKNOWN = 0;</code>
   */
  public static final int START_BY_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   *用户
   * </pre>
   *
   * <code>START_BY_CUSTOMER = 1;</code>
   */
  public static final int START_BY_CUSTOMER_VALUE = 1;
  /**
   * <pre>
   *主播
   * </pre>
   *
   * <code>START_BY_ANCHOR = 2;</code>
   */
  public static final int START_BY_ANCHOR_VALUE = 2;
  /**
   * <pre>
   *第三方
   * </pre>
   *
   * <code>START_BY_THIRD = 3;</code>
   */
  public static final int START_BY_THIRD_VALUE = 3;


  /**
   * Throws for UNRECOGNIZED, so callers must check for it before reading a number.
   */
  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static LinkPrepareOuterClass$LinkPrepare$START_BY valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LinkPrepareOuterClass$LinkPrepare$START_BY forNumber(int value) {
    // Zero maps to START_BY_UNKNOWN, so an unset field reads as that entry; anything outside 0 to
    // 3 gives null.
    switch (value) {
      case 0: return START_BY_UNKNOWN;
      case 1: return START_BY_CUSTOMER;
      case 2: return START_BY_ANCHOR;
      case 3: return START_BY_THIRD;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LinkPrepareOuterClass$LinkPrepare$START_BY>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to decode wire numbers; unknown ones give null.
   */
  private static final Internal.EnumLiteMap<
      LinkPrepareOuterClass$LinkPrepare$START_BY> internalValueMap =
        new Internal.EnumLiteMap<LinkPrepareOuterClass$LinkPrepare$START_BY>() {
          public LinkPrepareOuterClass$LinkPrepare$START_BY findValueByNumber(int number) {
            return LinkPrepareOuterClass$LinkPrepare$START_BY.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return Verifier.INSTANCE;
  }

  /**
   * Only numbers 0 through 3 count as in range, matching forNumber.
   */
  public static final class Verifier implements Internal.EnumVerifier { 
    public static final Internal.EnumVerifier INSTANCE = new Verifier();
    private Verifier() {}
    @Override
    public boolean isInRange(int number) {
      return LinkPrepareOuterClass$LinkPrepare$START_BY.forNumber(number) != null;
    }
  };

  /**
   * The wire number; -1 only for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private LinkPrepareOuterClass$LinkPrepare$START_BY(int value) {
    this.value = value;
  }

}
