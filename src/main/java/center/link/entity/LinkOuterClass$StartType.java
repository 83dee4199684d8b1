package center.link.entity;

import com.google.protobuf.Internal;

/**
 * <pre>
 *START 准备开始类型
 * </pre>
 */
public enum LinkOuterClass$StartType
    implements Internal.EnumLite {
  /**
   * <pre>
   *未识别
   * </pre>
   *
   * <code>START_TYPE_UNSPECIFIED = 0;</code>
   */
  START_TYPE_UNSPECIFIED(0),
  /**
   * <pre>
   *普通开启
   * </pre>
   *
   * <code>START_TYPE_NORMAL = 1;</code>
   */
  START_TYPE_NORMAL(1),
  /**
   * <pre>
   *匹配池
   * </pre>
   *
   * <code>START_TYPE_MATCHING_POOL = 2;</code>
   */
  START_TYPE_MATCHING_POOL(2),
  /**
   * <pre>
   *分发池
   * </pre>
   *
   * <code>START_TYPE_DISPATCH_POOL = 3;</code>
   */
  START_TYPE_DISPATCH_POOL(3),
  /**
   * Stands for any wire number not listed here; it is not the same as START_TYPE_UNSPECIFIED,
   * which is 0.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未识别
   * </pre>
   *
   * <code>START_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int START_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <pre>
   *普通开启
   * </pre>
   *
   * <code>START_TYPE_NORMAL = 1;</code>
   */
  public static final int START_TYPE_NORMAL_VALUE = 1;
  /**
   * <pre>
   *匹配池
   * </pre>
   *
   * <code>START_TYPE_MATCHING_POOL = 2;</code>
   */
  public static final int START_TYPE_MATCHING_POOL_VALUE = 2;
  /**
   * <pre>
   *分发池
   * </pre>
   *
   * <code>START_TYPE_DISPATCH_POOL = 3;</code>
   */
  public static final int START_TYPE_DISPATCH_POOL_VALUE = 3;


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
  public static LinkOuterClass$StartType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LinkOuterClass$StartType forNumber(int value) {
    // Zero maps to START_TYPE_UNSPECIFIED, so an unset field reads as that entry, not null;
    // anything outside 0 to 3 gives null.
    switch (value) {
      case 0: return START_TYPE_UNSPECIFIED;
      case 1: return START_TYPE_NORMAL;
      case 2: return START_TYPE_MATCHING_POOL;
      case 3: return START_TYPE_DISPATCH_POOL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LinkOuterClass$StartType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to decode wire numbers; unknown ones give null.
   */
  private static final Internal.EnumLiteMap<
      LinkOuterClass$StartType> internalValueMap =
        new Internal.EnumLiteMap<LinkOuterClass$StartType>() {
          public LinkOuterClass$StartType findValueByNumber(int number) {
            return LinkOuterClass$StartType.forNumber(number);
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
      return LinkOuterClass$StartType.forNumber(number) != null;
    }
  };

  /**
   * The wire number; -1 only for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private LinkOuterClass$StartType(int value) {
    this.value = value;
  }

}
