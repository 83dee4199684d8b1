/*
 * Maps the numbers of the protobuf enum EnumState to constants and back, using None 0, Success 1
 * and Fail 2. forNumber's switch is the only lookup table, and the shared value map and the
 * verifier both forward to it. Unknown numbers resolve to null. getNumber throws for UNRECOGNIZED.
 */
package com.velneria.account;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 充值状态
 * </pre>
 *
 * Protobuf enum {@code EnumState}
 */
public enum Front$ListTopUpItem$EnumState implements Internal.EnumLite {
    None(0),
    /**
     * Success here is numbered 1, unlike Success in CodeOuterClass$Code, which is 0, so the two
     * cannot be compared by number.
     */
    Success(1),
    Fail(2),
    UNRECOGNIZED(-1),;

    /**
     * <code>None = 0;</code>
     */
    public static final int None_VALUE = 0;
    /**
     * <code>Success = 1;</code>
     */
    public static final int Success_VALUE = 1;
    /**
     * <code>Fail = 2;</code>
     */
    public static final int Fail_VALUE = 2;


    /**
     * 0, 1 and 2 give None, Success and Fail; 3 or any negative number gives null.
     */
    public static Front$ListTopUpItem$EnumState forNumber(int value) {
        switch (value) {
            case 0: return None;
            case 1: return Success;
            case 2: return Fail;
            default: return null;
        }
    }

    @Deprecated
    public static Front$ListTopUpItem$EnumState valueOf(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<Front$ListTopUpItem$EnumState> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<Front$ListTopUpItem$EnumState> internalValueMap =
        new Internal.EnumLiteMap<Front$ListTopUpItem$EnumState>() {
                @Override
                public Front$ListTopUpItem$EnumState findValueByNumber(int number) {
                return Front$ListTopUpItem$EnumState.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return ListTopUpStateValueVerifier.INSTANCE;
    }

    public static final class ListTopUpStateValueVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new Front$ListTopUpItem$EnumState.ListTopUpStateValueVerifier();

        private ListTopUpStateValueVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for 0, 1 and 2; isInRange(3) is false.
            return Front$ListTopUpItem$EnumState.forNumber(number) != null;
        }
    }

    private final int value;

    private Front$ListTopUpItem$EnumState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED so its -1 is never reported; None, Success and Fail return 0, 1
        // and 2.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
