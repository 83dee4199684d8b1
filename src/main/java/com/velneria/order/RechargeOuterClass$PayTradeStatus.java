/*
 * Maps the wire numbers 0 to 7 of a payment trade status field to enum constants and back, for
 * protobuf's lite runtime through Internal.EnumLite. forNumber is the single decoder: the shared
 * internalValueMap and the verifier's isInRange both call it, so adding a status means adding a
 * constant, its _VALUE field and a switch case together. getNumber reverses the mapping for every
 * constant except UNRECOGNIZED, which has no wire number.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum RechargeOuterClass$PayTradeStatus implements Internal.EnumLite {
    PayTradeStatus_UNKNOWN(0),
    PayTradeStatus_Pay_Succeed(1),
    PayTradeStatus_Refund(2),
    PayTradeStatus_Not_Pay(3),
    PayTradeStatus_Close(4),
    PayTradeStatus_Revoked(5),
    PayTradeStatus_User_Paying(6),
    PayTradeStatus_Pay_Error(7),
    UNRECOGNIZED(-1);
    
    /**
     * Compile-time copies of each constant's number, usable as switch labels where the enum
     * constants cannot be; each must equal the matching constructor argument above.
     */
    public static final int PayTradeStatus_Close_VALUE = 4;
    public static final int PayTradeStatus_Not_Pay_VALUE = 3;
    public static final int PayTradeStatus_Pay_Error_VALUE = 7;
    public static final int PayTradeStatus_Pay_Succeed_VALUE = 1;
    public static final int PayTradeStatus_Refund_VALUE = 2;
    public static final int PayTradeStatus_Revoked_VALUE = 5;
    public static final int PayTradeStatus_UNKNOWN_VALUE = 0;
    public static final int PayTradeStatus_User_Paying_VALUE = 6;
    /**
     * Stateless shared lookup returned by internalGetValueMap; it defers to forNumber.
     */
    private static final Internal.EnumLiteMap<RechargeOuterClass$PayTradeStatus> internalValueMap = new Internal.EnumLiteMap<RechargeOuterClass$PayTradeStatus>() {
        @Override
        public RechargeOuterClass$PayTradeStatus findValueByNumber(int number) {
            return RechargeOuterClass$PayTradeStatus.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED rather than exposing its -1 placeholder as if it were a real
        // status number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Same as forNumber, including returning null for unknown numbers.
     */
    @Deprecated
    public static RechargeOuterClass$PayTradeStatus valueOf(int value2) {
        return forNumber(value2);
    }

    public static RechargeOuterClass$PayTradeStatus forNumber(int value2) {
        // Cases run contiguously from 0 to 7. For example, forNumber(7) gives
        // PayTradeStatus_Pay_Error, while forNumber(8) or forNumber(-1) falls to default and gives
        // null, not UNRECOGNIZED.
        switch (value2) {
            case 0:
                return PayTradeStatus_UNKNOWN;
            case 1:
                return PayTradeStatus_Pay_Succeed;
            case 2:
                return PayTradeStatus_Refund;
            case 3:
                return PayTradeStatus_Not_Pay;
            case 4:
                return PayTradeStatus_Close;
            case 5:
                return PayTradeStatus_Revoked;
            case 6:
                return PayTradeStatus_User_Paying;
            case 7:
                return PayTradeStatus_Pay_Error;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<RechargeOuterClass$PayTradeStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PayTradeStatusVerifier.INSTANCE;
    }

    /**
     * Singleton whose isInRange is true only for numbers forNumber resolves, here 0 to 7.
     */
    public static final class PayTradeStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new PayTradeStatusVerifier();

        private PayTradeStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return RechargeOuterClass$PayTradeStatus.forNumber(number) != null;
        }
    }

    /**
     * Records the number getNumber returns; UNRECOGNIZED gets -1.
     */
    private RechargeOuterClass$PayTradeStatus(int value2) {
        this.value = value2;
    }
}
