package com.galbenex.account;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 收益类型
 * </pre>
 *
 * Protobuf enum {@code Account1V1.IncomeDetailsReq.IncomeType}
 */
public enum Account1V1$IncomeDetailsReq$IncomeType
    implements Internal.EnumLite {
  /**
   * <code>INCOME_TYPE_MONEY = 0;</code>
   */
  INCOME_TYPE_MONEY(0),
  /**
   * <code>INCOME_TYPE_CHARGE = 1;</code>
   */
  INCOME_TYPE_CHARGE(1),
  /**
   * <code>INCOME_TYPE_AWARD = 2;</code>
   */
  INCOME_TYPE_AWARD(2),
  /**
   * UNRECOGNIZED has no wire number, so getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>INCOME_TYPE_MONEY = 0;</code>
   */
  public static final int INCOME_TYPE_MONEY_VALUE = 0;
  /**
   * <code>INCOME_TYPE_CHARGE = 1;</code>
   */
  public static final int INCOME_TYPE_CHARGE_VALUE = 1;
  /**
   * <code>INCOME_TYPE_AWARD = 2;</code>
   */
  public static final int INCOME_TYPE_AWARD_VALUE = 2;


  @Override
  public final int getNumber() {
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
  public static Account1V1$IncomeDetailsReq$IncomeType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Account1V1$IncomeDetailsReq$IncomeType forNumber(int value) {
    // Any number not listed returns null, not UNRECOGNIZED. Callers must handle null.
    switch (value) {
      case 0: return INCOME_TYPE_MONEY;
      case 1: return INCOME_TYPE_CHARGE;
      case 2: return INCOME_TYPE_AWARD;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Account1V1$IncomeDetailsReq$IncomeType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<Account1V1$IncomeDetailsReq$IncomeType> internalValueMap =
      new Internal.EnumLiteMap<Account1V1$IncomeDetailsReq$IncomeType>() {
        public Account1V1$IncomeDetailsReq$IncomeType findValueByNumber(int number) {
          return Account1V1$IncomeDetailsReq$IncomeType.forNumber(number);
        }
      };

  public static final class IncomeTypeVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new IncomeTypeVerifier();
    private IncomeTypeVerifier() {}
    /**
     * Only 0, 1 and 2 are in range.
     */
    public boolean isInRange(int number) {
      return Account1V1$IncomeDetailsReq$IncomeType.forNumber(number) != null;
    }
  };

  public static Internal.EnumVerifier internalGetVerifier() {
    return IncomeTypeVerifier.INSTANCE;
  }

  private final int value;

  Account1V1$IncomeDetailsReq$IncomeType(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:Account1V1.IncomeDetailsReq.IncomeType)
}
