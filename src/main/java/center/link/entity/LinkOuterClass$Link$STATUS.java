package center.link.entity;

import com.google.protobuf.Internal;

/**
 * <pre>
 *STATUS pb状态
 * </pre>
 */
public enum LinkOuterClass$Link$STATUS
    implements Internal.EnumLite {
  /**
   * <pre>
   *请求状态中
   * </pre>
   *
   * <code>STATUS_PREPARE = 0;</code>
   */
  STATUS_PREPARE(0),
  /**
   * <pre>
   *连线中
   * </pre>
   *
   * <code>STATUS_LINKING = 1;</code>
   */
  STATUS_LINKING(1),
  /**
   * <pre>
   *请求结束中
   * </pre>
   *
   * <code>STATUS_STOPPED = 2;</code>
   */
  STATUS_STOPPED(2),
  /**
   * Stands for any wire number not listed here; it has no number of its own.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *请求状态中
   * </pre>
   *
   * <code>STATUS_PREPARE = 0;</code>
   */
  public static final int STATUS_PREPARE_VALUE = 0;
  /**
   * <pre>
   *连线中
   * </pre>
   *
   * <code>STATUS_LINKING = 1;</code>
   */
  public static final int STATUS_LINKING_VALUE = 1;
  /**
   * <pre>
   *请求结束中
   * </pre>
   *
   * <code>STATUS_STOPPED = 2;</code>
   */
  public static final int STATUS_STOPPED_VALUE = 2;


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
  public static LinkOuterClass$Link$STATUS valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LinkOuterClass$Link$STATUS forNumber(int value) {
    // Returns null, never UNRECOGNIZED, for anything outside 0 to 2.
    switch (value) {
      case 0: return STATUS_PREPARE;
      case 1: return STATUS_LINKING;
      case 2: return STATUS_STOPPED;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LinkOuterClass$Link$STATUS>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to decode wire numbers; unknown ones give null.
   */
  private static final Internal.EnumLiteMap<
      LinkOuterClass$Link$STATUS> internalValueMap =
        new Internal.EnumLiteMap<LinkOuterClass$Link$STATUS>() {
          public LinkOuterClass$Link$STATUS findValueByNumber(int number) {
            return LinkOuterClass$Link$STATUS.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return Verifier.INSTANCE;
  }

  /**
   * Only numbers 0, 1 and 2 count as in range, matching forNumber.
   */
  public static final class Verifier implements Internal.EnumVerifier { 
    public static final Internal.EnumVerifier INSTANCE = new Verifier();
    private Verifier() {}
    @Override
    public boolean isInRange(int number) {
      return LinkOuterClass$Link$STATUS.forNumber(number) != null;
    }
  };

  /**
   * The wire number; -1 only for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private LinkOuterClass$Link$STATUS(int value) {
    this.value = value;
  }

}
