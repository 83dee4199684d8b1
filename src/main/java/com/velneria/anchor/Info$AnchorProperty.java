/*
 * Maps the protobuf wire numbers 0 through 14 to a fixed set of anchor profile property constants
 * and back, under the lite runtime's EnumLite contract. forNumber holds the only
 * number-to-constant table, and valueOf, the value map and the range verifier all delegate to it.
 * A new constant therefore needs a matching case there, or its number will read as unknown.
 * UNRECOGNIZED stands for any number outside that table.
 */
package com.velneria.anchor;

import com.google.protobuf.Internal;

public enum Info$AnchorProperty
    implements Internal.EnumLite {
  /**
   * <code>contact = 0;</code>
   */
  contact(0),
  /**
   * <code>age = 1;</code>
   */
  age(1),
  /**
   * <code>job = 2;</code>
   */
  job(2),
  /**
   * <code>monthIncome = 3;</code>
   */
  monthIncome(3),
  /**
   * <code>intro = 4;</code>
   */
  intro(4),
  /**
   * <code>location = 5;</code>
   */
  location(5),
  /**
   * <code>education = 6;</code>
   */
  education(6),
  /**
   * <code>weight = 7;</code>
   */
  weight(7),
  /**
   * <code>height = 8;</code>
   */
  height(8),
  /**
   * <code>dateAble = 9;</code>
   */
  dateAble(9),
  /**
   * <code>marryStatus = 10;</code>
   */
  marryStatus(10),
  /**
   * <code>liveTogether = 11;</code>
   */
  liveTogether(11),
  /**
   * <code>aim = 12;</code>
   */
  aim(12),
  /**
   * <code>astro = 13;</code>
   */
  astro(13),
  /**
   * <code>helpNeedPay = 14;</code>
   */
  helpNeedPay(14),
  /**
   * Its -1 is only a marker: getNumber refuses to return it, so it is never handed back as a real
   * property number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>contact = 0;</code>
   */
  public static final int contact_VALUE = 0;
  /**
   * <code>age = 1;</code>
   */
  public static final int age_VALUE = 1;
  /**
   * <code>job = 2;</code>
   */
  public static final int job_VALUE = 2;
  /**
   * <code>monthIncome = 3;</code>
   */
  public static final int monthIncome_VALUE = 3;
  /**
   * <code>intro = 4;</code>
   */
  public static final int intro_VALUE = 4;
  /**
   * <code>location = 5;</code>
   */
  public static final int location_VALUE = 5;
  /**
   * <code>education = 6;</code>
   */
  public static final int education_VALUE = 6;
  /**
   * <code>weight = 7;</code>
   */
  public static final int weight_VALUE = 7;
  /**
   * <code>height = 8;</code>
   */
  public static final int height_VALUE = 8;
  /**
   * <code>dateAble = 9;</code>
   */
  public static final int dateAble_VALUE = 9;
  /**
   * <code>marryStatus = 10;</code>
   */
  public static final int marryStatus_VALUE = 10;
  /**
   * <code>liveTogether = 11;</code>
   */
  public static final int liveTogether_VALUE = 11;
  /**
   * <code>aim = 12;</code>
   */
  public static final int aim_VALUE = 12;
  /**
   * <code>astro = 13;</code>
   */
  public static final int astro_VALUE = 13;
  /**
   * <code>helpNeedPay = 14;</code>
   */
  public static final int helpNeedPay_VALUE = 14;


  @Override
  public final int getNumber() {
    // Typed getters on a message map an unknown stored number to UNRECOGNIZED, so this guard
    // throws instead of returning -1 as if it were real.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Info$AnchorProperty valueOf(int value) {
    // Same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  public static Info$AnchorProperty forNumber(int value) {
    // Example: 10 returns marryStatus and 14 returns helpNeedPay, while 15 or -1 falls to default
    // and returns null, not UNRECOGNIZED. Callers must check for null.
    switch (value) {
      case 0: return contact;
      case 1: return age;
      case 2: return job;
      case 3: return monthIncome;
      case 4: return intro;
      case 5: return location;
      case 6: return education;
      case 7: return weight;
      case 8: return height;
      case 9: return dateAble;
      case 10: return marryStatus;
      case 11: return liveTogether;
      case 12: return aim;
      case 13: return astro;
      case 14: return helpNeedPay;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Info$AnchorProperty>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared, stateless lookup object handed out by internalGetValueMap. A null from it means
   * the number is unknown.
   */
  private static final Internal.EnumLiteMap<
      Info$AnchorProperty> internalValueMap =
        new Internal.EnumLiteMap<Info$AnchorProperty>() {
          @Override
          public Info$AnchorProperty findValueByNumber(int number) {
            return Info$AnchorProperty.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return AnchorPropertyRangeVerifier.INSTANCE;
  }

  public static final class AnchorPropertyRangeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE =
        new AnchorPropertyRangeVerifier();

    private AnchorPropertyRangeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // True exactly when forNumber finds a constant, so 0 through 14 pass while -1 fails, even
      // though UNRECOGNIZED holds -1.
      return Info$AnchorProperty.forNumber(number) != null;
    }
  };

  /**
   * Wire number fixed at construction and read only through getNumber.
   */
  private final int value;

  private Info$AnchorProperty(int value) {
    this.value = value;
  }
}
