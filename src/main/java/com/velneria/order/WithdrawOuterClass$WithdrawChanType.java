/*
 * Enumerates withdrawal channel types with wire numbers 0 and 1, and converts between numbers and
 * constants for the protobuf lite runtime. The value map, the range checker and the deprecated
 * valueOf each go through forNumber, so all of them reject the same numbers. UNRECOGNIZED stands
 * for numbers outside that set and cannot be turned back into a number.
 */
package com.velneria.order;

import com.google.protobuf.Internal;

public enum WithdrawOuterClass$WithdrawChanType implements Internal.EnumLite {
    WithdrawChanType_Unknown(0),
    WithdrawChanType_CloudAccount(1),
    UNRECOGNIZED(-1);
    
    public static final int WithdrawChanType_CloudAccount_VALUE = 1;
    public static final int WithdrawChanType_Unknown_VALUE = 0;
    private static final Internal.EnumLiteMap<WithdrawOuterClass$WithdrawChanType> internalValueMap = new Internal.EnumLiteMap<WithdrawOuterClass$WithdrawChanType>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public WithdrawOuterClass$WithdrawChanType findValueByNumber(int i) {
            return WithdrawOuterClass$WithdrawChanType.forNumber(i);
        }
    };
    private final int value;

    private WithdrawOuterClass$WithdrawChanType(int i) {
        this.value = i;
    }

    public static final class WithdrawChanTypeRangeChecker implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new WithdrawChanTypeRangeChecker();

        private WithdrawChanTypeRangeChecker() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            return WithdrawOuterClass$WithdrawChanType.forNumber(i) != null;
        }
    }

    @Deprecated
    public static WithdrawOuterClass$WithdrawChanType valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Calling getNumber on UNRECOGNIZED throws IllegalArgumentException, so code that reads
        // numbers off constants must handle that constant separately.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static WithdrawOuterClass$WithdrawChanType forNumber(int i) {
        if (i == 0) {
            return WithdrawChanType_Unknown;
        }
        // Only 0 and 1 are known; every other input, such as 2 or -1, returns null.
        if (i != 1) {
            return null;
        }
        return WithdrawChanType_CloudAccount;
    }

    public static Internal.EnumLiteMap<WithdrawOuterClass$WithdrawChanType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the shared singleton verifier, whose isInRange(1) is true and isInRange(2) is false.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return WithdrawChanTypeRangeChecker.INSTANCE;
    }
}
