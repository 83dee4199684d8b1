package com.galbenex.third.account;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 用户身份类型
 * </pre>
 */
public enum Shim$UidType
    implements Internal.EnumLite {
  /**
   * UidTypeNone takes number 0, the value an unset field reads as, so it doubles as the default.
   */
  UidTypeNone(0),
  UidTypeAnchor(1),
  UidTypeManager(2),
  UNRECOGNIZED(-1),
  ;

  public static final int UidTypeNone_VALUE = 0;
  public static final int UidTypeAnchor_VALUE = 1;
  public static final int UidTypeManager_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED is a placeholder at -1; reading its number throws instead of returning -1.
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
  public static Shim$UidType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Shim$UidType forNumber(int value) {
    switch (value) {
      case 0: return UidTypeNone;
      case 1: return UidTypeAnchor;
      case 2: return UidTypeManager;
      // Unmapped numbers such as 3 return null rather than UNRECOGNIZED; callers must test for
      // null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Shim$UidType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared map instance returned by internalGetValueMap, delegating to forNumber.
   */
  private static final Internal.EnumLiteMap<
      Shim$UidType> internalValueMap =
        new Internal.EnumLiteMap<Shim$UidType>() {
          @Override
          public Shim$UidType findValueByNumber(int number) {
            return Shim$UidType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return UidTypeVerifier.INSTANCE;
  }

  public static final class UidTypeVerifier implements
       Internal.EnumVerifier {
    public static final Internal.EnumVerifier
        INSTANCE = new UidTypeVerifier();

    private UidTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // True only for 0, 1 and 2, the numbers forNumber resolves.
      return Shim$UidType.forNumber(number) != null;
    }
  };

  private final int value;

  private Shim$UidType(int value) {
    this.value = value;
  }
}
