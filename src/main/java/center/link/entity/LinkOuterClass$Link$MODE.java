package center.link.entity;

import com.google.protobuf.Internal;

/**
 * <pre>
 *PBMode pb模式
 * </pre>
 */
public enum LinkOuterClass$Link$MODE
    implements Internal.EnumLite {
  /**
   * <pre>
   *音频请求连线
   * </pre>
   *
   * <code>MODE_AUDIO = 0;</code>
   */
  MODE_AUDIO(0),
  /**
   * <pre>
   *视频请求连线
   * </pre>
   *
   * <code>MODE_VIDEO = 1;</code>
   */
  MODE_VIDEO(1),
  /**
   * Stands for any wire number not listed here; it has no number of its own.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *音频请求连线
   * </pre>
   *
   * <code>MODE_AUDIO = 0;</code>
   */
  public static final int MODE_AUDIO_VALUE = 0;
  /**
   * <pre>
   *视频请求连线
   * </pre>
   *
   * <code>MODE_VIDEO = 1;</code>
   */
  public static final int MODE_VIDEO_VALUE = 1;


  /**
   * Throws for UNRECOGNIZED, so callers must check for it before serializing or comparing numbers.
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
  public static LinkOuterClass$Link$MODE valueOf(int value) {
    // Same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static LinkOuterClass$Link$MODE forNumber(int value) {
    // Returns null, never UNRECOGNIZED, for unlisted numbers such as 2 or -1.
    switch (value) {
      case 0: return MODE_AUDIO;
      case 1: return MODE_VIDEO;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<LinkOuterClass$Link$MODE>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to turn wire numbers into entries; unknown numbers give null.
   */
  private static final Internal.EnumLiteMap<
      LinkOuterClass$Link$MODE> internalValueMap =
        new Internal.EnumLiteMap<LinkOuterClass$Link$MODE>() {
          public LinkOuterClass$Link$MODE findValueByNumber(int number) {
            return LinkOuterClass$Link$MODE.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return Verifier.INSTANCE;
  }

  /**
   * Reports a number as known only when forNumber maps it, so only 0 and 1 pass.
   */
  public static final class Verifier implements Internal.EnumVerifier { 
    public static final Internal.EnumVerifier INSTANCE = new Verifier();
    private Verifier() {}
    @Override
    public boolean isInRange(int number) {
      return LinkOuterClass$Link$MODE.forNumber(number) != null;
    }
  };

  /**
   * The wire number; -1 only for UNRECOGNIZED, which getNumber never returns.
   */
  private final int value;

  private LinkOuterClass$Link$MODE(int value) {
    this.value = value;
  }

}
