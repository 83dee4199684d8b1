/*
 * Maps the wire numbers 0 to 3 of a coin-send status field to enum constants and back, in the
 * Internal.EnumLite form the protobuf lite runtime works with. Number lookups go through forNumber
 * whether they come directly, through the shared internalValueMap, or through the verifier's
 * isInRange, so its branch list alone decides which numbers are known. UNRECOGNIZED is the one
 * constant without a usable number.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum RechargeOuterClass$CoinSendStatus implements Internal.EnumLite {
    CoinSendStatus_Unknown(0),
    CoinSendStatus_TransientFailure(1),
    CoinSendStatus_Succeed(2),
    CoinSendStatus_FinallyFailed(3),
    UNRECOGNIZED(-1);
    
    public static final int CoinSendStatus_FinallyFailed_VALUE = 3;
    public static final int CoinSendStatus_Succeed_VALUE = 2;
    public static final int CoinSendStatus_TransientFailure_VALUE = 1;
    public static final int CoinSendStatus_Unknown_VALUE = 0;
    /**
     * Stateless lookup handed out by internalGetValueMap; it delegates to forNumber, so there is
     * no second table to keep in step.
     */
    private static final Internal.EnumLiteMap<RechargeOuterClass$CoinSendStatus> internalValueMap = new Internal.EnumLiteMap<RechargeOuterClass$CoinSendStatus>() {
        @Override
        public RechargeOuterClass$CoinSendStatus findValueByNumber(int number) {
            return RechargeOuterClass$CoinSendStatus.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so this throws instead of returning its -1 placeholder.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Alias of forNumber, with the same null result for unknown numbers.
     */
    @Deprecated
    public static RechargeOuterClass$CoinSendStatus valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 3. For example, forNumber(3)
     * passes the 0, 1 and 2 tests, fails the != 3 check and yields CoinSendStatus_FinallyFailed,
     * while forNumber(4) or forNumber(-1) yields null.
     */
    public static RechargeOuterClass$CoinSendStatus forNumber(int value2) {
        if (value2 == 0) {
            return CoinSendStatus_Unknown;
        }
        if (value2 == 1) {
            return CoinSendStatus_TransientFailure;
        }
        if (value2 == 2) {
            return CoinSendStatus_Succeed;
        }
        if (value2 != 3) {
            return null;
        }
        return CoinSendStatus_FinallyFailed;
    }

    public static Internal.EnumLiteMap<RechargeOuterClass$CoinSendStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return CoinSendStatusVerifier.INSTANCE;
    }

    /**
     * A number is in range exactly when forNumber resolves it.
     */
    public static final class CoinSendStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new CoinSendStatusVerifier();

        private CoinSendStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return RechargeOuterClass$CoinSendStatus.forNumber(number) != null;
        }
    }

    /**
     * Stores the number that getNumber reports; UNRECOGNIZED is given -1 here.
     */
    private RechargeOuterClass$CoinSendStatus(int value2) {
        this.value = value2;
    }
}
