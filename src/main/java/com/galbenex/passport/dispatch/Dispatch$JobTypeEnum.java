package com.galbenex.passport.dispatch;

import com.google.protobuf.Internal;

/**
 * <pre>
 *工作类型描述
 * </pre>
 */
public enum Dispatch$JobTypeEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>JOB_TYPE_UNKNOW = 0;</code>
   */
  JOB_TYPE_UNKNOW(0),
  /**
   * <pre>
   *音频
   * </pre>
   *
   * <code>JOB_TYPE_AUDIO = 1;</code>
   */
  JOB_TYPE_AUDIO(1),
  /**
   * <pre>
   *视频
   * </pre>
   *
   * <code>JOB_TYPE_VIDEO = 2;</code>
   */
  JOB_TYPE_VIDEO(2),
  /**
   * <pre>
   *文字
   * </pre>
   *
   * <code>JOB_TYPE_TEXT = 3;</code>
   */
  JOB_TYPE_TEXT(3),
  /**
   * <pre>
   *在线
   * </pre>
   *
   * <code>JOB_TYPE_ONLINE = 4;</code>
   */
  JOB_TYPE_ONLINE(4),
  /**
   * UNRECOGNIZED holds -1 but is never produced by forNumber; it marks a received number outside 0
   * to 4.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>JOB_TYPE_UNKNOW = 0;</code>
   */
  public static final int JOB_TYPE_UNKNOW_VALUE = 0;
  /**
   * <pre>
   *音频
   * </pre>
   *
   * <code>JOB_TYPE_AUDIO = 1;</code>
   */
  public static final int JOB_TYPE_AUDIO_VALUE = 1;
  /**
   * <pre>
   *视频
   * </pre>
   *
   * <code>JOB_TYPE_VIDEO = 2;</code>
   */
  public static final int JOB_TYPE_VIDEO_VALUE = 2;
  /**
   * <pre>
   *文字
   * </pre>
   *
   * <code>JOB_TYPE_TEXT = 3;</code>
   */
  public static final int JOB_TYPE_TEXT_VALUE = 3;
  /**
   * <pre>
   *在线
   * </pre>
   *
   * <code>JOB_TYPE_ONLINE = 4;</code>
   */
  public static final int JOB_TYPE_ONLINE_VALUE = 4;


  @Override
  public final int getNumber() {
    // Guard so the -1 placeholder is never reported as a wire number; only the five named types
    // return their value.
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
  public static Dispatch$JobTypeEnum valueOf(int value) {
    // Kept only for older callers; it delegates to forNumber with the same null result for
    // unmapped numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Dispatch$JobTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return JOB_TYPE_UNKNOW;
      case 1: return JOB_TYPE_AUDIO;
      case 2: return JOB_TYPE_VIDEO;
      case 3: return JOB_TYPE_TEXT;
      case 4: return JOB_TYPE_ONLINE;
      // Numbers outside 0 to 4 return null, not UNRECOGNIZED; for example forNumber(5) is null, so
      // callers must handle null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Dispatch$JobTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Single shared map instance returned by internalGetValueMap, resolving numbers through
   * forNumber.
   */
  private static final Internal.EnumLiteMap<
      Dispatch$JobTypeEnum> internalValueMap =
        new Internal.EnumLiteMap<Dispatch$JobTypeEnum>() {
          @Override
          public Dispatch$JobTypeEnum findValueByNumber(int number) {
            return Dispatch$JobTypeEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return JobTypeVerifier.INSTANCE;
  }

  public static final class JobTypeVerifier implements
       Internal.EnumVerifier {
    public static final Internal.EnumVerifier
        INSTANCE = new JobTypeVerifier();

    private JobTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // In range means forNumber finds a constant: 0 through 4 pass, 5 or -1 fail. Adding a
      // constant requires adding its case to forNumber too.
      return Dispatch$JobTypeEnum.forNumber(number) != null;
    }
  };

  private final int value;

  private Dispatch$JobTypeEnum(int value) {
    this.value = value;
  }
}
