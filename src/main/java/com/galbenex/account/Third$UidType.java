package com.galbenex.account;

import com.google.protobuf.Internal;

/**
 *
 * <pre>
 * uid类型
 * </pre>
 *
 * Protobuf enum {@code Account.Third.UidType}
 */
public enum Third$UidType
    implements Internal.EnumLite {
  /**
   * <code>UidTypeNone = 0;</code>
   */
  UidTypeNone(0),
  /**
   * <code>Anchor = 1;</code>
   *
   * <pre>
   * 主播
   * </pre>
   */
  Anchor(1),
  /**
   * <code>Manager = 2;</code>
   *
   * <pre>
   * 管理员
   * </pre>
   */
  Manager(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UidTypeNone = 0;</code>
   */
  public static final int UidTypeNone_VALUE = 0;
  /**
   * <code>Anchor = 1;</code>
   *
   * <pre>
   * 主播
   * </pre>
   */
  public static final int Anchor_VALUE = 1;
  /**
   * <code>Manager = 2;</code>
   *
   * <pre>
   * 管理员
   * </pre>
   */
  public static final int Manager_VALUE = 2;


  @Override
  public final int getNumber() {
    // Asking for the number of UNRECOGNIZED throws, because it has no wire value.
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
  public static Third$UidType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Third$UidType forNumber(int value) {
    // Numbers other than 0–2 return null, not UNRECOGNIZED.
    switch (value) {
      case 0: return UidTypeNone;
      case 1: return Anchor;
      case 2: return Manager;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Third$UidType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<Third$UidType> internalValueMap =
      new Internal.EnumLiteMap<Third$UidType>() {
        public Third$UidType findValueByNumber(int number) {
          return Third$UidType.forNumber(number);
        }
      };

  public static final class UidTypeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new UidTypeVerifier();
    private UidTypeVerifier() {}
    /**
     * Only 0, 1 and 2 are in range.
     */
    public boolean isInRange(int number) {
      return Third$UidType.forNumber(number) != null;
    }
  };

  public static Internal.EnumVerifier internalGetVerifier() {
    return UidTypeVerifier.INSTANCE;
  }

  private final int value;

  Third$UidType(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:Account.Third.UidType)
}
