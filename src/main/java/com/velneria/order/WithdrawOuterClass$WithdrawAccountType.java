/*
 * Maps the wire numbers 0, 1 and 2 of a withdrawal account type to enum constants and back, using
 * the protobuf lite enum interfaces. The value map, the range checker and the deprecated valueOf
 * all call forNumber, so they agree on which numbers are known. UNRECOGNIZED carries -1, and that
 * lookup never returns it.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum WithdrawOuterClass$WithdrawAccountType implements Internal.EnumLite {
    WithdrawAccountType_Unknown(0),
    WithdrawAccountType_Wechat(1),
    WithdrawAccountType_ZFB(2),
    UNRECOGNIZED(-1);
    
    public static final int WithdrawAccountType_Unknown_VALUE = 0;
    public static final int WithdrawAccountType_Wechat_VALUE = 1;
    public static final int WithdrawAccountType_ZFB_VALUE = 2;
    private static final Internal.EnumLiteMap<WithdrawOuterClass$WithdrawAccountType> internalValueMap = new Internal.EnumLiteMap<WithdrawOuterClass$WithdrawAccountType>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public WithdrawOuterClass$WithdrawAccountType findValueByNumber(int i) {
            return WithdrawOuterClass$WithdrawAccountType.forNumber(i);
        }
    };
    private final int value;

    private WithdrawOuterClass$WithdrawAccountType(int i) {
        this.value = i;
    }

    public static final class WithdrawAccountTypeRangeChecker implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new WithdrawAccountTypeRangeChecker();

        private WithdrawAccountTypeRangeChecker() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // A number counts as in range exactly when forNumber maps it, so isInRange(2) is true
            // and isInRange(3) is false.
            return WithdrawOuterClass$WithdrawAccountType.forNumber(i) != null;
        }
    }

    @Deprecated
    public static WithdrawOuterClass$WithdrawAccountType valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for its number throws instead of returning
        // the placeholder -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static WithdrawOuterClass$WithdrawAccountType forNumber(int i) {
        if (i == 0) {
            return WithdrawAccountType_Unknown;
        }
        if (i == 1) {
            return WithdrawAccountType_Wechat;
        }
        // Any number other than 0, 1 or 2, including -1 and other negatives, yields null rather
        // than UNRECOGNIZED; for example forNumber(5) returns null.
        if (i != 2) {
            return null;
        }
        return WithdrawAccountType_ZFB;
    }

    public static Internal.EnumLiteMap<WithdrawOuterClass$WithdrawAccountType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return WithdrawAccountTypeRangeChecker.INSTANCE;
    }
}
