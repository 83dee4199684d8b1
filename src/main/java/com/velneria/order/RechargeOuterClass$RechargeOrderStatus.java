/*
 * Maps the wire numbers of a recharge order status field to enum constants and back, as an
 * Internal.EnumLite for protobuf's lite runtime. The numbers are sparse, 0 to 3 then 11 and 99, so
 * the gaps 4 to 10 and 12 to 98 are unknown. forNumber decides this for every path, since both the
 * shared value map and the verifier call it. getNumber gives the reverse mapping, except for
 * UNRECOGNIZED.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum RechargeOuterClass$RechargeOrderStatus implements Internal.EnumLite {
    RO_ORDER_STATUS_UNKNOWN(0),
    RO_ORDER_STATUS_SUBMIT_SUCCESS(1),
    RO_ORDER_STATUS_BOOK_SUCCESS(2),
    RO_ORDER_STATUS_TRADE_SUCCEED(3),
    RO_ORDER_STATUS_USER_CANCEL(11),
    RO_ORDER_STATUS_SYSTEM_CLOSE(99),
    UNRECOGNIZED(-1);
    
    /**
     * Compile-time number constants; each must match the constructor argument of its enum
     * constant, including the sparse 11 and 99.
     */
    public static final int RO_ORDER_STATUS_BOOK_SUCCESS_VALUE = 2;
    public static final int RO_ORDER_STATUS_SUBMIT_SUCCESS_VALUE = 1;
    public static final int RO_ORDER_STATUS_SYSTEM_CLOSE_VALUE = 99;
    public static final int RO_ORDER_STATUS_TRADE_SUCCEED_VALUE = 3;
    public static final int RO_ORDER_STATUS_UNKNOWN_VALUE = 0;
    public static final int RO_ORDER_STATUS_USER_CANCEL_VALUE = 11;
    /**
     * Stateless lookup shared through internalGetValueMap; it only calls forNumber.
     */
    private static final Internal.EnumLiteMap<RechargeOuterClass$RechargeOrderStatus> internalValueMap = new Internal.EnumLiteMap<RechargeOuterClass$RechargeOrderStatus>() {
        @Override
        public RechargeOuterClass$RechargeOrderStatus findValueByNumber(int number) {
            return RechargeOuterClass$RechargeOrderStatus.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // Refuses UNRECOGNIZED so its -1 placeholder is never taken for a status.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Alias of forNumber; unknown numbers still give null.
     */
    @Deprecated
    public static RechargeOuterClass$RechargeOrderStatus valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Tests each known number in turn and returns null for everything else. For example,
     * forNumber(11) skips 0 to 3 and returns RO_ORDER_STATUS_USER_CANCEL, forNumber(99) passes the
     * final check and returns RO_ORDER_STATUS_SYSTEM_CLOSE, and forNumber(5) or forNumber(-1)
     * returns null.
     */
    public static RechargeOuterClass$RechargeOrderStatus forNumber(int value2) {
        if (value2 == 0) {
            return RO_ORDER_STATUS_UNKNOWN;
        }
        if (value2 == 1) {
            return RO_ORDER_STATUS_SUBMIT_SUCCESS;
        }
        if (value2 == 2) {
            return RO_ORDER_STATUS_BOOK_SUCCESS;
        }
        if (value2 == 3) {
            return RO_ORDER_STATUS_TRADE_SUCCEED;
        }
        if (value2 == 11) {
            return RO_ORDER_STATUS_USER_CANCEL;
        }
        if (value2 != 99) {
            return null;
        }
        return RO_ORDER_STATUS_SYSTEM_CLOSE;
    }

    public static Internal.EnumLiteMap<RechargeOuterClass$RechargeOrderStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RechargeOrderStatusVerifier.INSTANCE;
    }

    /**
     * isInRange is true only for 0 to 3, 11 and 99, the numbers forNumber resolves.
     */
    public static final class RechargeOrderStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new RechargeOrderStatusVerifier();

        private RechargeOrderStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return RechargeOuterClass$RechargeOrderStatus.forNumber(number) != null;
        }
    }

    /**
     * Stores the number getNumber reports; UNRECOGNIZED gets -1.
     */
    private RechargeOuterClass$RechargeOrderStatus(int value2) {
        this.value = value2;
    }
}
