/*
 * Maps the wire numbers 0 to 2 of a display flag for recharge orders to enum constants and back,
 * as an Internal.EnumLite for protobuf's lite runtime. The value map and the verifier both call
 * forNumber, so its three branches define the known numbers for every lookup path. Besides the two
 * flag values there is a separate zero constant, and UNRECOGNIZED stands apart with no usable
 * number.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum RechargeOuterClass$RechargeOrderIsDisplay implements Internal.EnumLite {
    RechargeOrderIsDisplay_Unknown(0),
    RechargeOrderIsDisplay_Yes(1),
    RechargeOrderIsDisplay_No(2),
    UNRECOGNIZED(-1);
    
    public static final int RechargeOrderIsDisplay_No_VALUE = 2;
    public static final int RechargeOrderIsDisplay_Unknown_VALUE = 0;
    public static final int RechargeOrderIsDisplay_Yes_VALUE = 1;
    /**
     * Shared stateless lookup from internalGetValueMap; delegating to forNumber keeps a single
     * source of truth.
     */
    private static final Internal.EnumLiteMap<RechargeOuterClass$RechargeOrderIsDisplay> internalValueMap = new Internal.EnumLiteMap<RechargeOuterClass$RechargeOrderIsDisplay>() {
        @Override
        public RechargeOuterClass$RechargeOrderIsDisplay findValueByNumber(int number) {
            return RechargeOuterClass$RechargeOrderIsDisplay.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // Only UNRECOGNIZED fails here; its -1 is a placeholder, never a wire number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Alias of forNumber with identical results.
     */
    @Deprecated
    public static RechargeOuterClass$RechargeOrderIsDisplay valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Checks 0 and 1 first, then treats anything other than 2 as unknown. For example,
     * forNumber(2) gives RechargeOrderIsDisplay_No, and forNumber(3) gives null rather than
     * UNRECOGNIZED.
     */
    public static RechargeOuterClass$RechargeOrderIsDisplay forNumber(int value2) {
        if (value2 == 0) {
            return RechargeOrderIsDisplay_Unknown;
        }
        if (value2 == 1) {
            return RechargeOrderIsDisplay_Yes;
        }
        if (value2 != 2) {
            return null;
        }
        return RechargeOrderIsDisplay_No;
    }

    public static Internal.EnumLiteMap<RechargeOuterClass$RechargeOrderIsDisplay> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RechargeOrderIsDisplayVerifier.INSTANCE;
    }

    /**
     * isInRange agrees with forNumber, so only 0, 1 and 2 pass.
     */
    public static final class RechargeOrderIsDisplayVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new RechargeOrderIsDisplayVerifier();

        private RechargeOrderIsDisplayVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return RechargeOuterClass$RechargeOrderIsDisplay.forNumber(number) != null;
        }
    }

    /**
     * Holds the number getNumber reports; -1 for UNRECOGNIZED.
     */
    private RechargeOuterClass$RechargeOrderIsDisplay(int value2) {
        this.value = value2;
    }
}
