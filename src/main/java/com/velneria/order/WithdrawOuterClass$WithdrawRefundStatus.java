/*
 * Lists the refund status of a withdrawal as wire numbers 0, 1 and 2, and converts between those
 * numbers and enum constants through the protobuf lite interfaces. The anonymous value map, the
 * range checker and the deprecated valueOf share forNumber as their single lookup, so they accept
 * and reject the same numbers. UNRECOGNIZED marks anything else and throws if asked for its
 * number.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum WithdrawOuterClass$WithdrawRefundStatus implements Internal.EnumLite {
    WithdrawRefundStatus_Unknown(0),
    WithdrawRefundStatus_ApplySucceed(1),
    WithdrawRefundStatus_ApplyFailed(2),
    UNRECOGNIZED(-1);
    
    public static final int WithdrawRefundStatus_ApplyFailed_VALUE = 2;
    public static final int WithdrawRefundStatus_ApplySucceed_VALUE = 1;
    public static final int WithdrawRefundStatus_Unknown_VALUE = 0;
    /**
     * A single static map instance is shared by all callers of internalGetValueMap; it holds no
     * state and only forwards to forNumber.
     */
    private static final Internal.EnumLiteMap<WithdrawOuterClass$WithdrawRefundStatus> internalValueMap = new Internal.EnumLiteMap<WithdrawOuterClass$WithdrawRefundStatus>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public WithdrawOuterClass$WithdrawRefundStatus findValueByNumber(int i) {
            return WithdrawOuterClass$WithdrawRefundStatus.forNumber(i);
        }
    };
    private final int value;

    private WithdrawOuterClass$WithdrawRefundStatus(int i) {
        this.value = i;
    }

    public static final class WithdrawRefundStatusRangeChecker implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new WithdrawRefundStatusRangeChecker();

        private WithdrawRefundStatusRangeChecker() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            return WithdrawOuterClass$WithdrawRefundStatus.forNumber(i) != null;
        }
    }

    @Deprecated
    public static WithdrawOuterClass$WithdrawRefundStatus valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static WithdrawOuterClass$WithdrawRefundStatus forNumber(int i) {
        if (i == 0) {
            return WithdrawRefundStatus_Unknown;
        }
        if (i == 1) {
            return WithdrawRefundStatus_ApplySucceed;
        }
        // Any input other than 0, 1 or 2, for example 3 or -1, returns null, so callers must
        // handle a null result.
        if (i != 2) {
            return null;
        }
        return WithdrawRefundStatus_ApplyFailed;
    }

    public static Internal.EnumLiteMap<WithdrawOuterClass$WithdrawRefundStatus> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the singleton checker, whose isInRange(2) is true and isInRange(3) is false.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return WithdrawRefundStatusRangeChecker.INSTANCE;
    }
}
