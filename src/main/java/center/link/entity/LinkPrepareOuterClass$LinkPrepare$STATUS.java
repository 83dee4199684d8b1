package center.link.entity;

import com.google.protobuf.Internal;

/**
 * <pre>
 *STATUS 准备状态
 * </pre>
 */
public enum LinkPrepareOuterClass$LinkPrepare$STATUS
    implements Internal.EnumLite {
  /**
   * <pre>
   *等待中
   * </pre>
   *
   * <code>STATUS_WAITING = 0;</code>
   */
  STATUS_WAITING(0),
  /**
   * <pre>
   *已接受
   * </pre>
   *
   * <code>STATUS_ACCEPTED = 1;</code>
   */
  STATUS_ACCEPTED(1),
  /**
   * <pre>
   *已拒绝
   * </pre>
   *
   * <code>STATUS_REJECTED = 2;</code>
   */
  STATUS_REJECTED(2),
  /**
   * <pre>
   *请求被取消
   * </pre>
   *
   * <code>STATUS_CANCELED = 3;</code>
   */
  STATUS_CANCELED(3),
  /**
   * <pre>
   *超时
   * </pre>
   *
   * <code>STATUS_TIMEOUT = 4;</code>
   */
  STATUS_TIMEOUT(4),
  /**
   * Stands for any wire number not listed here; it has no number of its own.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *等待中
   * </pre>
   *
   * <code>STATUS_WAITING = 0;</code>
   */
  public static final int STATUS_WAITING_VALUE = 0;
  /**
   * <pre>
   *已接受
   * </pre>
   *
   * <code>STATUS_ACCEPTED = 1;</code>
   */
  public static final int STATUS_ACCEPTED_VALUE = 1;
  /**
   * <pre>
   *已拒绝
   * </pre>
   *
   * <code>STATUS_REJECTED = 2;</code>
   */
  public static final int STATUS_REJECTED_VALUE = 2;
  /**
   * <pre>
   *请求被取消
   * </pre>
   *
   * <code>STATUS_CANCELED = 3;</code>
   */
  public static final int STATUS_CANCELED_VALUE = 3;
  /**
   * <pre>
   *超时
   * </pre>
   *
   * <code>STATUS_TIMEOUT = 4;</code>
   */
  public static final int STATUS_TIMEOUT_VALUE = 4;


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
  public static LinkPrepareOuterClass$LinkPrepare$STATUS valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LinkPrepareOuterClass$LinkPrepare$STATUS forNumber(int value) {
    // Zero maps to STATUS_WAITING, so an unset field reads as waiting; anything outside 0 to 4
    // gives null.
    switch (value) {
      case 0: return STATUS_WAITING;
      case 1: return STATUS_ACCEPTED;
      case 2: return STATUS_REJECTED;
      case 3: return STATUS_CANCELED;
      case 4: return STATUS_TIMEOUT;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LinkPrepareOuterClass$LinkPrepare$STATUS>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to decode wire numbers; unknown ones give null.
   */
  private static final Internal.EnumLiteMap<
      LinkPrepareOuterClass$LinkPrepare$STATUS> internalValueMap =
        new Internal.EnumLiteMap<LinkPrepareOuterClass$LinkPrepare$STATUS>() {
          public LinkPrepareOuterClass$LinkPrepare$STATUS findValueByNumber(int number) {
            return LinkPrepareOuterClass$LinkPrepare$STATUS.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return Verifier.INSTANCE;
  }

  /**
   * Only numbers 0 through 4 count as in range, matching forNumber.
   */
  public static final class Verifier implements Internal.EnumVerifier { 
    public static final Internal.EnumVerifier INSTANCE = new Verifier();
    private Verifier() {}
    @Override
    public boolean isInRange(int number) {
      return LinkPrepareOuterClass$LinkPrepare$STATUS.forNumber(number) != null;
    }
  };

  /**
   * The wire number; -1 only for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private LinkPrepareOuterClass$LinkPrepare$STATUS(int value) {
    this.value = value;
  }

}
