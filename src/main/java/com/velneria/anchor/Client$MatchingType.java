package com.velneria.anchor;

import com.google.protobuf.Internal;

public enum Client$MatchingType implements Internal.EnumLite {
  /**
   * <code>MATCHING_TYPE_UNSPECIFIED = 0;</code>
   */
  MATCHING_TYPE_UNSPECIFIED(0),
  /**
   * <pre>
   *匹配类型音频
   * </pre>
   *
   * <code>MATCHING_TYPE_AUDIO = 1;</code>
   */
  MATCHING_TYPE_AUDIO(1),
  /**
   * <pre>
   *匹配类型视频
   * </pre>
   *
   * <code>MATCHING_TYPE_VIDEO = 2;</code>
   */
  MATCHING_TYPE_VIDEO(2),
  /**
   * Placeholder for numbers outside 0 to 2; its -1 never goes on the wire.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>MATCHING_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int MATCHING_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <pre>
   *匹配类型音频
   * </pre>
   *
   * <code>MATCHING_TYPE_AUDIO = 1;</code>
   */
  public static final int MATCHING_TYPE_AUDIO_VALUE = 1;
  /**
   * <pre>
   *匹配类型视频
   * </pre>
   *
   * <code>MATCHING_TYPE_VIDEO = 2;</code>
   */
  public static final int MATCHING_TYPE_VIDEO_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws instead of leaking the -1
    // placeholder.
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
  public static Client$MatchingType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Client$MatchingType forNumber(int value) {
    switch (value) {
      case 0: return MATCHING_TYPE_UNSPECIFIED;
      case 1: return MATCHING_TYPE_AUDIO;
      case 2: return MATCHING_TYPE_VIDEO;
      // Unknown numbers give null, not UNRECOGNIZED; callers must map null themselves.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Client$MatchingType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      Client$MatchingType> internalValueMap =
        new Internal.EnumLiteMap<Client$MatchingType>() {
          @Override
          public Client$MatchingType findValueByNumber(int number) {
            return Client$MatchingType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return MatchingTypeVerifier.INSTANCE;
  }

  public static final class MatchingTypeVerifier implements 
       Internal.EnumVerifier{
        public static final Internal.EnumVerifier 
           INSTANCE = new MatchingTypeVerifier();
        private MatchingTypeVerifier() {}
        @Override
        public boolean isInRange(int number) {
          // Only 0, 1 and 2 count as in range; any other number, including -1, is rejected.
          return Client$MatchingType.forNumber(number) != null;
        }
      };

  private final int value;

  private Client$MatchingType(int value) {
    this.value = value;
  }
}
