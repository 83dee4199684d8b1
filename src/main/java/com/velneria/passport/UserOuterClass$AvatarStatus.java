/*
 * Represents a status as one of seven constants numbered 0 to 6, with UNRECOGNIZED standing for
 * any other number. forNumber is the single switch from number to constant. valueOf, the static
 * value map and RangeVerifier all call it, so the accepted range and the mapping live in one
 * place. getNumber goes the other way, returning the number the private constructor stored.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

/**
 * 用户头像状态
 */
public enum UserOuterClass$AvatarStatus
    implements Internal.EnumLite {
  AVATAR_STATUS_UNSPECIFIED(0),
  AVATAR_STATUS_EVIDENCING(1),
  AVATAR_STATUS_EVIDENCE_FAILED(2),
  AVATAR_STATUS_AUDITING_USING(3),
  AVATAR_STATUS_AUDIT_PASS_USING(4),
  AVATAR_STATUS_AUDIT_FAILED(5),
  AVATAR_STATUS_ABANDON(6),
  /**
   * Placeholder for numbers outside 0..6. forNumber never returns it, and getNumber refuses it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>AVATAR_STATUS_UNSPECIFIED = 0;</code>
   */
  public static final int AVATAR_STATUS_UNSPECIFIED_VALUE = 0;
  /**
   * <code>AVATAR_STATUS_EVIDENCING = 1;</code>
   */
  public static final int AVATAR_STATUS_EVIDENCING_VALUE = 1;
  /**
   * <code>AVATAR_STATUS_EVIDENCE_FAILED = 2;</code>
   */
  public static final int AVATAR_STATUS_EVIDENCE_FAILED_VALUE = 2;
  /**
   * <code>AVATAR_STATUS_AUDITING_USING = 3;</code>
   */
  public static final int AVATAR_STATUS_AUDITING_USING_VALUE = 3;
  /**
   * <code>AVATAR_STATUS_AUDIT_PASS_USING = 4;</code>
   */
  public static final int AVATAR_STATUS_AUDIT_PASS_USING_VALUE = 4;
  /**
   * <code>AVATAR_STATUS_AUDIT_FAILED = 5;</code>
   */
  public static final int AVATAR_STATUS_AUDIT_FAILED_VALUE = 5;
  /**
   * <code>AVATAR_STATUS_ABANDON = 6;</code>
   */
  public static final int AVATAR_STATUS_ABANDON_VALUE = 6;


  @Override
  public final int getNumber() {
    // Throws for UNRECOGNIZED, because its stored -1 would otherwise pass as a real status number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static UserOuterClass$AvatarStatus valueOf(int value) {
    return forNumber(value);
  }

  public static UserOuterClass$AvatarStatus forNumber(int value) {
    switch (value) {
      case 0: return AVATAR_STATUS_UNSPECIFIED;
      case 1: return AVATAR_STATUS_EVIDENCING;
      case 2: return AVATAR_STATUS_EVIDENCE_FAILED;
      case 3: return AVATAR_STATUS_AUDITING_USING;
      case 4: return AVATAR_STATUS_AUDIT_PASS_USING;
      case 5: return AVATAR_STATUS_AUDIT_FAILED;
      case 6: return AVATAR_STATUS_ABANDON;
      // Numbers past the last case, such as 7, or negative numbers give null rather than a
      // constant.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<UserOuterClass$AvatarStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      UserOuterClass$AvatarStatus> internalValueMap =
        new Internal.EnumLiteMap<UserOuterClass$AvatarStatus>() {
          @Override
          public UserOuterClass$AvatarStatus findValueByNumber(int number) {
            // Same result as forNumber, including null for any number without a case.
            return UserOuterClass$AvatarStatus.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return RangeVerifier.INSTANCE;
  }


  public static final class RangeVerifier implements Internal.EnumVerifier { 
    public static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

    private RangeVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
      // In range exactly when forNumber finds a constant: 0 through 6 pass, and 7 fails.
      return UserOuterClass$AvatarStatus.forNumber(number) != null;
    }
  };


  /**
   * Fixed per constant when the class loads and matching the *_VALUE constants; for example,
   * AVATAR_STATUS_ABANDON holds 6.
   */
  private final int value;

  private UserOuterClass$AvatarStatus(int value) {
    this.value = value;
  }
}
