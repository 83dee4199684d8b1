package com.galbenex.passport.dispatch;

import com.google.protobuf.Internal;

/**
 * <pre>
 *工作状况描述
 * </pre>
 */
public enum Dispatch$JobStatusEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>JOB_STATUS_UNKNOW = 0;</code>
   */
  JOB_STATUS_UNKNOW(0),
  /**
   * <pre>
   *在线
   * </pre>
   *
   * <code>JOB_STATUS_ONLINE = 1;</code>
   */
  JOB_STATUS_ONLINE(1),
  /**
   * <pre>
   *离线
   * </pre>
   *
   * <code>JOB_STATUS_OFFLINE = 2;</code>
   */
  JOB_STATUS_OFFLINE(2),
  /**
   * UNRECOGNIZED carries -1 only as a placeholder; getNumber refuses it, and forNumber never
   * returns it, so it stands for a wire number with no named constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>JOB_STATUS_UNKNOW = 0;</code>
   */
  public static final int JOB_STATUS_UNKNOW_VALUE = 0;
  /**
   * <pre>
   *在线
   * </pre>
   *
   * <code>JOB_STATUS_ONLINE = 1;</code>
   */
  public static final int JOB_STATUS_ONLINE_VALUE = 1;
  /**
   * <pre>
   *离线
   * </pre>
   *
   * <code>JOB_STATUS_OFFLINE = 2;</code>
   */
  public static final int JOB_STATUS_OFFLINE_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throwing here keeps -1 from being written back as if it were a real status number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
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
  public static Dispatch$JobStatusEnum valueOf(int value) {
    // Deprecated alias that only delegates; behaviour, including null for unknown numbers, matches
    // forNumber.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Dispatch$JobStatusEnum forNumber(int value) {
    switch (value) {
      case 0: return JOB_STATUS_UNKNOW;
      case 1: return JOB_STATUS_ONLINE;
      case 2: return JOB_STATUS_OFFLINE;
      // Any number other than 0, 1 or 2 yields null rather than UNRECOGNIZED, so callers must
      // check for null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Dispatch$JobStatusEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup handed out by internalGetValueMap; it adds no mapping of its own beyond
   * forNumber.
   */
  private static final Internal.EnumLiteMap<
      Dispatch$JobStatusEnum> internalValueMap =
        new Internal.EnumLiteMap<Dispatch$JobStatusEnum>() {
          @Override
          public Dispatch$JobStatusEnum findValueByNumber(int number) {
            return Dispatch$JobStatusEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return JobStatusVerifier.INSTANCE;
  }

  public static final class JobStatusVerifier implements
       Internal.EnumVerifier {
    public static final Internal.EnumVerifier
        INSTANCE = new JobStatusVerifier();

    private JobStatusVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // A number is in range exactly when forNumber maps it, so 2 passes and 3 or -1 fail.
      return Dispatch$JobStatusEnum.forNumber(number) != null;
    }
  };

  private final int value;

  private Dispatch$JobStatusEnum(int value) {
    this.value = value;
  }
}
