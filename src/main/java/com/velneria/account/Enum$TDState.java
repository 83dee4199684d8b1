/*
 * Maps the numbers of the protobuf enum TDState to constants and back. The known numbers run
 * without gaps from 0 to 8. forNumber's switch is the only table of them, and both the value map
 * and the verifier rely on it. Numbers outside 0 to 8 resolve to null. getNumber returns each
 * constant's stored number but throws for UNRECOGNIZED. The enum only records these states:
 * nothing in it orders them or limits which one may follow another.
 */
package com.velneria.account;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code TDState}
 */
public enum Enum$TDState implements Internal.EnumLite {
    /**
     * <code>TDStateNone = 0;</code>
     */
    TDStateNone(0),
    /**
     * <code>TDStateNormal = 1;</code>
     */
    TDStateNormal(1),
    /**
     * <code>TDStateNotSettle = 2;</code>
     */
    TDStateNotSettle(2),
    /**
     * <code>TDStateSettle = 3;</code>
     */
    TDStateSettle(3),
    /**
     * <pre>
     * 冻结的
     * </pre>
     *
     * <code>TDStateFreeze = 4;</code>
     */
    TDStateFreeze(4),
    /**
     * <pre>
     * 解冻的
     * </pre>
     *
     * <code>TDStateUnfreeze = 5;</code>
     */
    TDStateUnfreeze(5),
    /**
     * <code>TDStateWithdrawApply = 6;</code>
     */
    TDStateWithdrawApply(6),
    /**
     * <code>TDStateWithdrawSuccess = 7;</code>
     */
    TDStateWithdrawSuccess(7),
    /**
     * <code>TDStateWithdrawFail = 8;</code>
     */
    TDStateWithdrawFail(8),
    /**
     * UNRECOGNIZED has no case in forNumber, so -1 gives null, and getNumber will not return -1
     * for it.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>TDStateNone = 0;</code>
     */
    public static final int TDStateNone_VALUE = 0;
    /**
     * <code>TDStateNormal = 1;</code>
     */
    public static final int TDStateNormal_VALUE = 1;
    /**
     * <code>TDStateNotSettle = 2;</code>
     */
    public static final int TDStateNotSettle_VALUE = 2;
    /**
     * <code>TDStateSettle = 3;</code>
     */
    public static final int TDStateSettle_VALUE = 3;
    /**
     * <pre>
     * 冻结的
     * </pre>
     *
     * <code>TDStateFreeze = 4;</code>
     */
    public static final int TDStateFreeze_VALUE = 4;
    /**
     * <pre>
     * 解冻的
     * </pre>
     *
     * <code>TDStateUnfreeze = 5;</code>
     */
    public static final int TDStateUnfreeze_VALUE = 5;
    /**
     * <code>TDStateWithdrawApply = 6;</code>
     */
    public static final int TDStateWithdrawApply_VALUE = 6;
    /**
     * <code>TDStateWithdrawSuccess = 7;</code>
     */
    public static final int TDStateWithdrawSuccess_VALUE = 7;
    /**
     * <code>TDStateWithdrawFail = 8;</code>
     */
    public static final int TDStateWithdrawFail_VALUE = 8;


    /**
     * Each number from 0 to 8 gives one constant, for example 4 gives TDStateFreeze and 8 gives
     * TDStateWithdrawFail. A value of 9 or -1 reaches default and returns null.
     */
    public static Enum$TDState forNumber(int value) {
        switch (value) {
            case 0: return TDStateNone;
            case 1: return TDStateNormal;
            case 2: return TDStateNotSettle;
            case 3: return TDStateSettle;
            case 4: return TDStateFreeze;
            case 5: return TDStateUnfreeze;
            case 6: return TDStateWithdrawApply;
            case 7: return TDStateWithdrawSuccess;
            case 8: return TDStateWithdrawFail;
            default: return null;
        }
    }

    /**
     * A deprecated alias of forNumber with identical results, including null for numbers outside 0
     * to 8.
     */
    @Deprecated
    public static Enum$TDState valueOf(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<Enum$TDState> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single shared map instance that forwards to forNumber, so it answers null for the same
     * numbers.
     */
    private static final Internal.EnumLiteMap<Enum$TDState> internalValueMap =
        new Internal.EnumLiteMap<Enum$TDState>() {
                @Override
                public Enum$TDState findValueByNumber(int number) {
                return Enum$TDState.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return TDStateValueVerifier.INSTANCE;
    }

    public static final class TDStateValueVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new Enum$TDState.TDStateValueVerifier();

        private TDStateValueVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // Because the known numbers are contiguous, this returns true exactly when 0 <= number
            // <= 8.
            return Enum$TDState.forNumber(number) != null;
        }
    }

    private final int value;

    private Enum$TDState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED; any other constant returns the number given to its constructor,
        // for example 5 for TDStateUnfreeze.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
