package center.link.entity;

import com.google.protobuf.Internal;

/**
 * <pre>
 *STOPPED_BY 由谁结束
 * </pre>
 */
public enum LinkOuterClass$Link$STOPPED_BY
    implements Internal.EnumLite {
  /**
   * <pre>
   *客户端直接取消
   * </pre>
   *
   * <code>STOPPED_BY_CUSTOMER = 0;</code>
   */
  STOPPED_BY_CUSTOMER(0),
  /**
   * <pre>
   *主播结束
   * </pre>
   *
   * <code>STOPPED_BY_ANCHOR = 1;</code>
   */
  STOPPED_BY_ANCHOR(1),
  /**
   * <pre>
   *第三方
   * </pre>
   *
   * <code>STOPPED_BY_THIRD = 2;</code>
   */
  STOPPED_BY_THIRD(2),
  /**
   * <pre>
   *监视器结束
   * </pre>
   *
   * <code>STOPPED_BY_MONITOR = 3;</code>
   */
  STOPPED_BY_MONITOR(3),
  /**
   * <code>STOPPED_BY_MONITOR_ANCHOR = 4;</code>
   */
  STOPPED_BY_MONITOR_ANCHOR(4),
  /**
   * <code>STOPPED_BY_MONITOR_USER = 5;</code>
   */
  STOPPED_BY_MONITOR_USER(5),
  /**
   * Stands for any wire number not listed here; it has no number of its own.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *客户端直接取消
   * </pre>
   *
   * <code>STOPPED_BY_CUSTOMER = 0;</code>
   */
  public static final int STOPPED_BY_CUSTOMER_VALUE = 0;
  /**
   * <pre>
   *主播结束
   * </pre>
   *
   * <code>STOPPED_BY_ANCHOR = 1;</code>
   */
  public static final int STOPPED_BY_ANCHOR_VALUE = 1;
  /**
   * <pre>
   *第三方
   * </pre>
   *
   * <code>STOPPED_BY_THIRD = 2;</code>
   */
  public static final int STOPPED_BY_THIRD_VALUE = 2;
  /**
   * <pre>
   *监视器结束
   * </pre>
   *
   * <code>STOPPED_BY_MONITOR = 3;</code>
   */
  public static final int STOPPED_BY_MONITOR_VALUE = 3;
  /**
   * <code>STOPPED_BY_MONITOR_ANCHOR = 4;</code>
   */
  public static final int STOPPED_BY_MONITOR_ANCHOR_VALUE = 4;
  /**
   * <code>STOPPED_BY_MONITOR_USER = 5;</code>
   */
  public static final int STOPPED_BY_MONITOR_USER_VALUE = 5;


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
  public static LinkOuterClass$Link$STOPPED_BY valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LinkOuterClass$Link$STOPPED_BY forNumber(int value) {
    // Returns null, never UNRECOGNIZED, for anything outside 0 to 5; a new entry needs its own
    // case here or it decodes as unknown.
    switch (value) {
      case 0: return STOPPED_BY_CUSTOMER;
      case 1: return STOPPED_BY_ANCHOR;
      case 2: return STOPPED_BY_THIRD;
      case 3: return STOPPED_BY_MONITOR;
      case 4: return STOPPED_BY_MONITOR_ANCHOR;
      case 5: return STOPPED_BY_MONITOR_USER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LinkOuterClass$Link$STOPPED_BY>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to decode wire numbers; unknown ones give null.
   */
  private static final Internal.EnumLiteMap<
      LinkOuterClass$Link$STOPPED_BY> internalValueMap =
        new Internal.EnumLiteMap<LinkOuterClass$Link$STOPPED_BY>() {
          public LinkOuterClass$Link$STOPPED_BY findValueByNumber(int number) {
            return LinkOuterClass$Link$STOPPED_BY.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return Verifier.INSTANCE;
  }

  /**
   * Only numbers 0 through 5 count as in range, since it defers to forNumber.
   */
  public static final class Verifier implements Internal.EnumVerifier { 
    public static final Internal.EnumVerifier INSTANCE = new Verifier();
    private Verifier() {}
    @Override
    public boolean isInRange(int number) {
      return LinkOuterClass$Link$STOPPED_BY.forNumber(number) != null;
    }
  };

  /**
   * The wire number; -1 only for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private LinkOuterClass$Link$STOPPED_BY(int value) {
    this.value = value;
  }

}
