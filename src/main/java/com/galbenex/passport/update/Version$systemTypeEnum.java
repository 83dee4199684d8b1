package com.galbenex.passport.update;

import com.google.protobuf.Internal;

/**
 * System architecture type; 0 means 32-bit and 1 means 64-bit, with no separate unknown entry at
 * 0.
 */
public enum Version$systemTypeEnum
    implements Internal.EnumLite {
  SYSTEM_TYPE_ENUM_SYSTEM_32(0),
  SYSTEM_TYPE_ENUM_SYSTEM_64(1),
  UNRECOGNIZED(-1),
  ;

  public static final int SYSTEM_TYPE_ENUM_SYSTEM_32_VALUE = 0;
  public static final int SYSTEM_TYPE_ENUM_SYSTEM_64_VALUE = 1;


  @Override
  public final int getNumber() {
    // The -1 placeholder has no real number, so asking for one throws.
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
  public static Version$systemTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Version$systemTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return SYSTEM_TYPE_ENUM_SYSTEM_32;
      case 1: return SYSTEM_TYPE_ENUM_SYSTEM_64;
      // Any number besides 0 and 1 gives null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Version$systemTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup returned by internalGetValueMap; it only forwards to forNumber.
   */
  private static final Internal.EnumLiteMap<
      Version$systemTypeEnum> internalValueMap =
        new Internal.EnumLiteMap<Version$systemTypeEnum>() {
          @Override
          public Version$systemTypeEnum findValueByNumber(int number) {
            return Version$systemTypeEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return SystemTypeVerifier.INSTANCE;
  }

  public static final class SystemTypeVerifier implements
       Internal.EnumVerifier {
    public static final Internal.EnumVerifier
        INSTANCE = new SystemTypeVerifier();

    private SystemTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // Valid numbers are exactly those forNumber maps: 0 and 1.
      return Version$systemTypeEnum.forNumber(number) != null;
    }
  };

  private final int value;

  private Version$systemTypeEnum(int value) {
    this.value = value;
  }
}
