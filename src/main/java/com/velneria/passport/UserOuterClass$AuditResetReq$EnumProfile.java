/*
 * Maps the wire numbers 0 to 3 to four named constants and back, with UNRECOGNIZED standing for
 * any other number. forNumber is the one lookup from number to constant. The deprecated valueOf,
 * the static value map and RangeVerifier all delegate to it, so adding a constant needs only a new
 * case there. getNumber goes the other way, returning the number the private constructor stored,
 * and rejects UNRECOGNIZED.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

/**
 * 类型
 */
public enum UserOuterClass$AuditResetReq$EnumProfile
    implements Internal.EnumLite {
  UNKNOWN_PROFILE(0),
  NICKNAME(1),
  INTRO(2),
  AVATAR(3),
  /**
   * The -1 is only a marker: forNumber has no case for it, so forNumber(-1) returns null, not this
   * constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_PROFILE = 0;</code>
   */
  public static final int UNKNOWN_PROFILE_VALUE = 0;
  /**
   * <code>NICKNAME = 1;</code>
   */
  public static final int NICKNAME_VALUE = 1;
  /**
   * <code>INTRO = 2;</code>
   */
  public static final int INTRO_VALUE = 2;
  /**
   * <code>AVATAR = 3;</code>
   */
  public static final int AVATAR_VALUE = 3;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so asking for one throws rather than handing back -1.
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
  public static UserOuterClass$AuditResetReq$EnumProfile valueOf(int value) {
    return forNumber(value);
  }

  public static UserOuterClass$AuditResetReq$EnumProfile forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_PROFILE;
      case 1: return NICKNAME;
      case 2: return INTRO;
      case 3: return AVATAR;
      // Any number outside 0..3, such as 4 or -1, yields null, and callers must handle that null
      // themselves.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<UserOuterClass$AuditResetReq$EnumProfile>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      UserOuterClass$AuditResetReq$EnumProfile> internalValueMap =
        new Internal.EnumLiteMap<UserOuterClass$AuditResetReq$EnumProfile>() {
          @Override
          public UserOuterClass$AuditResetReq$EnumProfile findValueByNumber(int number) {
            return UserOuterClass$AuditResetReq$EnumProfile.forNumber(number);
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
      // True exactly for 0..3. For example, isInRange(3) finds AVATAR and passes, while
      // isInRange(7) gets null and fails.
      return UserOuterClass$AuditResetReq$EnumProfile.forNumber(number) != null;
    }
  };


  private final int value;

  private UserOuterClass$AuditResetReq$EnumProfile(int value) {
    this.value = value;
  }
}
