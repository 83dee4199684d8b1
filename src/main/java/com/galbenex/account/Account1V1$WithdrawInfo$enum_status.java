package com.galbenex.account;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code Account1V1.WithdrawInfo.enum_status}
 */
public enum Account1V1$WithdrawInfo$enum_status
    implements Internal.EnumLite {
  /**
   * <code>WITHDRAW_ORDER_STATUS_UNKNOWN = 0;</code>
   */
  WITHDRAW_ORDER_STATUS_UNKNOWN(0),
  /**
   * <code>WITHDRAW_ORDER_STATUS_APPLY_SUCCEED = 1;</code>
   */
  WITHDRAW_ORDER_STATUS_APPLY_SUCCEED(1),
  /**
   * <code>WITHDRAW_ORDER_STATUS_APPLY_FAILED = 2;</code>
   */
  WITHDRAW_ORDER_STATUS_APPLY_FAILED(2),
  /**
   * <code>WITHDRAW_ORDER_STATUS_REFUSE_APPLY = 3;</code>
   */
  WITHDRAW_ORDER_STATUS_REFUSE_APPLY(3),
  /**
   * <code>WITHDRAW_ORDER_STATUS_CONFIRM_APPLY = 4;</code>
   */
  WITHDRAW_ORDER_STATUS_CONFIRM_APPLY(4),
  /**
   * <code>WITHDRAW_ORDER_STATUS_USER_CANCEL = 11;</code>
   *
   * <pre>
   *用户取消
   * </pre>
   */
  WITHDRAW_ORDER_STATUS_USER_CANCEL(11),
  /**
   * <code>WITHDRAW_ORDER_STATUS_SYSTEM_CLOSE = 99;</code>
   *
   * <pre>
   *系统关闭
   * </pre>
   */
  WITHDRAW_ORDER_STATUS_SYSTEM_CLOSE(99),
  /**
   * UNRECOGNIZED has no wire number, so getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>WITHDRAW_ORDER_STATUS_UNKNOWN = 0;</code>
   */
  public static final int WITHDRAW_ORDER_STATUS_UNKNOWN_VALUE = 0;
  /**
   * <code>WITHDRAW_ORDER_STATUS_APPLY_SUCCEED = 1;</code>
   */
  public static final int WITHDRAW_ORDER_STATUS_APPLY_SUCCEED_VALUE = 1;
  /**
   * <code>WITHDRAW_ORDER_STATUS_APPLY_FAILED = 2;</code>
   */
  public static final int WITHDRAW_ORDER_STATUS_APPLY_FAILED_VALUE = 2;
  /**
   * <code>WITHDRAW_ORDER_STATUS_REFUSE_APPLY = 3;</code>
   */
  public static final int WITHDRAW_ORDER_STATUS_REFUSE_APPLY_VALUE = 3;
  /**
   * <code>WITHDRAW_ORDER_STATUS_CONFIRM_APPLY = 4;</code>
   */
  public static final int WITHDRAW_ORDER_STATUS_CONFIRM_APPLY_VALUE = 4;
  /**
   * <code>WITHDRAW_ORDER_STATUS_USER_CANCEL = 11;</code>
   *
   * <pre>
   *用户取消
   * </pre>
   */
  public static final int WITHDRAW_ORDER_STATUS_USER_CANCEL_VALUE = 11;
  /**
   * <code>WITHDRAW_ORDER_STATUS_SYSTEM_CLOSE = 99;</code>
   *
   * <pre>
   *系统关闭
   * </pre>
   */
  public static final int WITHDRAW_ORDER_STATUS_SYSTEM_CLOSE_VALUE = 99;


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
  public static Account1V1$WithdrawInfo$enum_status valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Account1V1$WithdrawInfo$enum_status forNumber(int value) {
    // Unassigned numbers, such as 5 or 50, return null, not UNRECOGNIZED.
    switch (value) {
      case 0: return WITHDRAW_ORDER_STATUS_UNKNOWN;
      case 1: return WITHDRAW_ORDER_STATUS_APPLY_SUCCEED;
      case 2: return WITHDRAW_ORDER_STATUS_APPLY_FAILED;
      case 3: return WITHDRAW_ORDER_STATUS_REFUSE_APPLY;
      case 4: return WITHDRAW_ORDER_STATUS_CONFIRM_APPLY;
      case 11: return WITHDRAW_ORDER_STATUS_USER_CANCEL;
      case 99: return WITHDRAW_ORDER_STATUS_SYSTEM_CLOSE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Account1V1$WithdrawInfo$enum_status>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<Account1V1$WithdrawInfo$enum_status> internalValueMap =
      new Internal.EnumLiteMap<Account1V1$WithdrawInfo$enum_status>() {
        public Account1V1$WithdrawInfo$enum_status findValueByNumber(int number) {
          return Account1V1$WithdrawInfo$enum_status.forNumber(number);
        }
      };

  public static final class WithdrawStatusVerifier implements
      Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new WithdrawStatusVerifier();
    private WithdrawStatusVerifier() {}
    /**
     * Only the seven listed numbers count as in range. The gaps are rejected.
     */
    public boolean isInRange(int number) {
      return Account1V1$WithdrawInfo$enum_status.forNumber(number) != null;
    }
  };

  public static Internal.EnumVerifier internalGetVerifier() {
    return WithdrawStatusVerifier.INSTANCE;
  }

  private final int value;

  Account1V1$WithdrawInfo$enum_status(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:Account1V1.WithdrawInfo.enum_status)
}
