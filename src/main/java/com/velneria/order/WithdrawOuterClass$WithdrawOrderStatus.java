/*
 * Represents the status of a withdrawal order with the non-contiguous wire numbers 0 to 4, 11 and
 * 99, and translates between those numbers and enum constants for the protobuf lite runtime.
 * forNumber alone decides which numbers are known; the value map, the range checker and the
 * deprecated valueOf all call it. UNRECOGNIZED holds -1 only as a marker and refuses to report a
 * number.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum WithdrawOuterClass$WithdrawOrderStatus implements Internal.EnumLite {
    WithdrawOrderStatus_Unknown(0),
    WithdrawOrderStatus_ApplySucceed(1),
    WithdrawOrderStatus_ApplyFailed(2),
    WithdrawOrderStatus_RefuseApply(3),
    WithdrawOrderStatus_ConfirmApply(4),
    /**
     * Numbers jump from 4 to 11 and then to 99, so values between them, such as 5 or 50, are not
     * valid statuses.
     */
    WithdrawOrderStatus_UserCancel(11),
    WithdrawOrderStatus_SystemClose(99),
    UNRECOGNIZED(-1);
    
    public static final int WithdrawOrderStatus_ApplyFailed_VALUE = 2;
    public static final int WithdrawOrderStatus_ApplySucceed_VALUE = 1;
    public static final int WithdrawOrderStatus_ConfirmApply_VALUE = 4;
    public static final int WithdrawOrderStatus_RefuseApply_VALUE = 3;
    public static final int WithdrawOrderStatus_SystemClose_VALUE = 99;
    public static final int WithdrawOrderStatus_Unknown_VALUE = 0;
    public static final int WithdrawOrderStatus_UserCancel_VALUE = 11;
    private static final Internal.EnumLiteMap<WithdrawOuterClass$WithdrawOrderStatus> internalValueMap = new Internal.EnumLiteMap<WithdrawOuterClass$WithdrawOrderStatus>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public WithdrawOuterClass$WithdrawOrderStatus findValueByNumber(int i) {
            return WithdrawOuterClass$WithdrawOrderStatus.forNumber(i);
        }
    };
    private final int value;

    private WithdrawOuterClass$WithdrawOrderStatus(int i) {
        this.value = i;
    }

    public static final class WithdrawOrderStatusRangeChecker implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new WithdrawOrderStatusRangeChecker();

        private WithdrawOrderStatusRangeChecker() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // isInRange follows forNumber, so isInRange(11) is true while isInRange(10) is false.
            return WithdrawOuterClass$WithdrawOrderStatus.forNumber(i) != null;
        }
    }

    @Deprecated
    public static WithdrawOuterClass$WithdrawOrderStatus valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Reading the number of UNRECOGNIZED throws, because -1 is not a real status number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static WithdrawOuterClass$WithdrawOrderStatus forNumber(int i) {
        if (i == 0) {
            return WithdrawOrderStatus_Unknown;
        }
        if (i == 1) {
            return WithdrawOrderStatus_ApplySucceed;
        }
        if (i == 2) {
            return WithdrawOrderStatus_ApplyFailed;
        }
        if (i == 3) {
            return WithdrawOrderStatus_RefuseApply;
        }
        if (i == 4) {
            return WithdrawOrderStatus_ConfirmApply;
        }
        if (i == 11) {
            return WithdrawOrderStatus_UserCancel;
        }
        // Any number that reaches this point other than 99, for example 12, returns null; 99
        // itself maps to the close status.
        if (i != 99) {
            return null;
        }
        return WithdrawOrderStatus_SystemClose;
    }

    public static Internal.EnumLiteMap<WithdrawOuterClass$WithdrawOrderStatus> internalGetValueMap() {
        // Exposes the shared anonymous map whose findValueByNumber delegates to forNumber, so map
        // lookups match the range checker.
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return WithdrawOrderStatusRangeChecker.INSTANCE;
    }
}
