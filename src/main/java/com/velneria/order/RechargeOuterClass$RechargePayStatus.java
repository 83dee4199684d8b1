/*
 * Maps the wire numbers of a recharge payment status field to enum constants and back, as an
 * Internal.EnumLite for protobuf's lite runtime. Known numbers are 0 to 5 and 99, so 6 to 98 are
 * unknown. forNumber holds the only decoding logic: the value map from internalGetValueMap and the
 * verifier's isInRange both defer to it. getNumber gives the reverse mapping and throws only for
 * UNRECOGNIZED.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum RechargeOuterClass$RechargePayStatus implements Internal.EnumLite {
    RO_PAY_STATUS_UNKNOWN(0),
    RO_PAY_STATUS_SUBMIT_SUCCESS(1),
    RO_PAY_STATUS_WAIT_PAY(2),
    RO_PAY_STATUS_TIMEOUT(3),
    RO_PAY_STATUS_TIMEOUT_PAID_SUCCESS(4),
    RO_PAY_STATUS_NORMAL_PAID_SUCCESS(5),
    RO_PAY_STATUS_SYSTEM_CLOSE(99),
    UNRECOGNIZED(-1);
    
    /**
     * Compile-time mirrors of each constant's number, usable in switch labels; they must stay
     * equal to the constructor arguments above.
     */
    public static final int RO_PAY_STATUS_NORMAL_PAID_SUCCESS_VALUE = 5;
    public static final int RO_PAY_STATUS_SUBMIT_SUCCESS_VALUE = 1;
    public static final int RO_PAY_STATUS_SYSTEM_CLOSE_VALUE = 99;
    public static final int RO_PAY_STATUS_TIMEOUT_PAID_SUCCESS_VALUE = 4;
    public static final int RO_PAY_STATUS_TIMEOUT_VALUE = 3;
    public static final int RO_PAY_STATUS_UNKNOWN_VALUE = 0;
    public static final int RO_PAY_STATUS_WAIT_PAY_VALUE = 2;
    /**
     * One shared, stateless instance; delegating to forNumber avoids a second table that could
     * drift.
     */
    private static final Internal.EnumLiteMap<RechargeOuterClass$RechargePayStatus> internalValueMap = new Internal.EnumLiteMap<RechargeOuterClass$RechargePayStatus>() {
        @Override
        public RechargeOuterClass$RechargePayStatus findValueByNumber(int number) {
            return RechargeOuterClass$RechargePayStatus.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has only the -1 placeholder, so it is rejected rather than returned as a
        // number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Same as forNumber, including null for unknown numbers.
     */
    @Deprecated
    public static RechargeOuterClass$RechargePayStatus valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Checks 0 to 5 in order, then accepts only 99. For example, forNumber(4) returns
     * RO_PAY_STATUS_TIMEOUT_PAID_SUCCESS, forNumber(99) returns RO_PAY_STATUS_SYSTEM_CLOSE, and
     * forNumber(6) returns null, never UNRECOGNIZED.
     */
    public static RechargeOuterClass$RechargePayStatus forNumber(int value2) {
        if (value2 == 0) {
            return RO_PAY_STATUS_UNKNOWN;
        }
        if (value2 == 1) {
            return RO_PAY_STATUS_SUBMIT_SUCCESS;
        }
        if (value2 == 2) {
            return RO_PAY_STATUS_WAIT_PAY;
        }
        if (value2 == 3) {
            return RO_PAY_STATUS_TIMEOUT;
        }
        if (value2 == 4) {
            return RO_PAY_STATUS_TIMEOUT_PAID_SUCCESS;
        }
        if (value2 == 5) {
            return RO_PAY_STATUS_NORMAL_PAID_SUCCESS;
        }
        if (value2 != 99) {
            return null;
        }
        return RO_PAY_STATUS_SYSTEM_CLOSE;
    }

    public static Internal.EnumLiteMap<RechargeOuterClass$RechargePayStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RechargePayStatusVerifier.INSTANCE;
    }

    /**
     * Singleton whose isInRange accepts exactly what forNumber resolves: 0 to 5 and 99.
     */
    public static final class RechargePayStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new RechargePayStatusVerifier();

        private RechargePayStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return RechargeOuterClass$RechargePayStatus.forNumber(number) != null;
        }
    }

    /**
     * Stores the number getNumber reports; UNRECOGNIZED is given -1.
     */
    private RechargeOuterClass$RechargePayStatus(int value2) {
        this.value = value2;
    }
}
