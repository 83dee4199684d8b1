/*
 * Maps the numbers of the protobuf enum AccountState to its two listed constants and back. Every
 * lookup goes through forNumber's switch, including the shared value map and the verifier, and
 * that switch returns null for any other number. getNumber reports a constant's stored number but
 * throws for UNRECOGNIZED.
 */
package com.velneria.account;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code AccountState}
 */
public enum Enum$AccountState implements Internal.EnumLite {
    /**
     * <code>AccountStateNone = 0;</code>
     */
    AccountStateNone(0),
    /**
     * <pre>
     * 正常的
     * </pre>
     *
     * <code>AccountStateNormal = 1;</code>
     */
    AccountStateNormal(1),
    /**
     * UNRECOGNIZED has no case in forNumber, so -1 maps to null rather than to this constant.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>AccountStateNone = 0;</code>
     */
    public static final int AccountStateNone_VALUE = 0;
    /**
     * <pre>
     * 正常的
     * </pre>
     *
     * <code>AccountStateNormal = 1;</code>
     */
    public static final int AccountStateNormal_VALUE = 1;


    /**
     * Only 0 and 1 are known: 0 gives AccountStateNone and 1 gives AccountStateNormal, while 2 or
     * any negative number gives null.
     */
    public static Enum$AccountState forNumber(int value) {
        switch (value) {
            case 0: return AccountStateNone;
            case 1: return AccountStateNormal;
            default: return null;
        }
    }

    @Deprecated
    public static Enum$AccountState valueOf(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<Enum$AccountState> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<Enum$AccountState> internalValueMap =
        new Internal.EnumLiteMap<Enum$AccountState>() {
                @Override
                public Enum$AccountState findValueByNumber(int number) {
                return Enum$AccountState.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return AccountStateValueVerifier.INSTANCE;
    }

    public static final class AccountStateValueVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new Enum$AccountState.AccountStateValueVerifier();

        private AccountStateValueVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0 and 1, the two numbers forNumber resolves.
            return Enum$AccountState.forNumber(number) != null;
        }
    }

    private final int value;

    private Enum$AccountState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws instead of exposing UNRECOGNIZED's -1, which no listed number maps back to.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
