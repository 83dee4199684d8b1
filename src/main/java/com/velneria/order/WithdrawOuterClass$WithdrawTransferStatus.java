/*
 * Models the transfer status of a withdrawal with wire numbers 0 to 4 plus 99, and converts those
 * numbers to enum constants and back for the protobuf lite runtime. forNumber holds the whole
 * number-to-constant table, and the value map, the range checker and the deprecated valueOf are
 * thin wrappers over it, so they cannot disagree. UNRECOGNIZED uses -1 as a placeholder and throws
 * if its number is requested.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum WithdrawOuterClass$WithdrawTransferStatus implements Internal.EnumLite {
    WithdrawTransferStatus_Unknown(0),
    WithdrawTransferStatus_ApplySucceed(1),
    WithdrawTransferStatus_ApplyFailed(2),
    WithdrawTransferStatus_TransferSucceed(3),
    WithdrawTransferStatus_TransferFailed(4),
    /**
     * Because of the gap after 4, numbers 5 through 98 are unknown and map to null.
     */
    WithdrawTransferStatus_SystemClose(99),
    UNRECOGNIZED(-1);
    
    public static final int WithdrawTransferStatus_ApplyFailed_VALUE = 2;
    public static final int WithdrawTransferStatus_ApplySucceed_VALUE = 1;
    public static final int WithdrawTransferStatus_SystemClose_VALUE = 99;
    public static final int WithdrawTransferStatus_TransferFailed_VALUE = 4;
    public static final int WithdrawTransferStatus_TransferSucceed_VALUE = 3;
    public static final int WithdrawTransferStatus_Unknown_VALUE = 0;
    private static final Internal.EnumLiteMap<WithdrawOuterClass$WithdrawTransferStatus> internalValueMap = new Internal.EnumLiteMap<WithdrawOuterClass$WithdrawTransferStatus>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public WithdrawOuterClass$WithdrawTransferStatus findValueByNumber(int i) {
            return WithdrawOuterClass$WithdrawTransferStatus.forNumber(i);
        }
    };
    private final int value;

    private WithdrawOuterClass$WithdrawTransferStatus(int i) {
        this.value = i;
    }

    public static final class WithdrawTransferStatusRangeChecker implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new WithdrawTransferStatusRangeChecker();

        private WithdrawTransferStatusRangeChecker() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // Returns true exactly for 0, 1, 2, 3, 4 and 99, since only those give a non-null
            // forNumber result.
            return WithdrawOuterClass$WithdrawTransferStatus.forNumber(i) != null;
        }
    }

    @Deprecated
    public static WithdrawOuterClass$WithdrawTransferStatus valueOf(int i) {
        // Gives the same result as forNumber, so valueOf(99) returns the close status and
        // valueOf(7) returns null.
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED is excluded so that its placeholder -1 is never reported as a real number;
        // that case throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static WithdrawOuterClass$WithdrawTransferStatus forNumber(int i) {
        if (i == 0) {
            return WithdrawTransferStatus_Unknown;
        }
        if (i == 1) {
            return WithdrawTransferStatus_ApplySucceed;
        }
        if (i == 2) {
            return WithdrawTransferStatus_ApplyFailed;
        }
        if (i == 3) {
            return WithdrawTransferStatus_TransferSucceed;
        }
        if (i == 4) {
            return WithdrawTransferStatus_TransferFailed;
        }
        // Only inputs other than 0 to 4 reach this point; 99 returns the close status and anything
        // else, including -1, returns null.
        if (i != 99) {
            return null;
        }
        return WithdrawTransferStatus_SystemClose;
    }

    public static Internal.EnumLiteMap<WithdrawOuterClass$WithdrawTransferStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return WithdrawTransferStatusRangeChecker.INSTANCE;
    }
}
