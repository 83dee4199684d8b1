/*
 * Maps the numbers of the protobuf enum Code to constants and back, through the protobuf lite
 * runtime's Internal.EnumLite interface. Each constant keeps its number in the final field value,
 * and getNumber reads that field. forNumber goes the other way with a switch that returns null for
 * any number it does not list. The value map and the verifier both forward to forNumber, so that
 * switch alone decides which numbers are known. A new constant therefore needs a matching case
 * there, or every lookup will treat its number as unknown.
 */
package com.velneria.account;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code Code}
 */
public enum CodeOuterClass$Code implements Internal.EnumLite {
    /**
     * <code>Success = 0;</code>
     */
    Success(0),
    /**
     * <code>Gorm = 2100;</code>
     */
    Gorm(2100),
    /**
     * <code>CreateAccountFail = 2101;</code>
     */
    CreateAccountFail(2101),
    /**
     * <code>Redis = 2150;</code>
     */
    Redis(2150),
    /**
     * <code>Rocket = 2200;</code>
     */
    Rocket(2200),
    /**
     * <code>AccountNotExists = 2501;</code>
     */
    AccountNotExists(2501),
    /**
     * <pre>
     * 账户状态异常
     * </pre>
     *
     * <code>AccountStateNotNormal = 2502;</code>
     */
    AccountStateNotNormal(2502),
    /**
     * <pre>
     * 账户余额不足
     * </pre>
     *
     * <code>WeNeedMoreGold = 2503;</code>
     */
    WeNeedMoreGold(2503),
    /**
     * <code>TransferBizSnAlreadyExists = 2504;</code>
     */
    TransferBizSnAlreadyExists(2504),
    /**
     * forNumber has no case for UNRECOGNIZED, and getNumber throws for it, so its -1 is never
     * handed out by either method.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>Success = 0;</code>
     */
    public static final int Success_VALUE = 0;
    /**
     * <code>Gorm = 2100;</code>
     */
    public static final int Gorm_VALUE = 2100;
    /**
     * <code>CreateAccountFail = 2101;</code>
     */
    public static final int CreateAccountFail_VALUE = 2101;
    /**
     * <code>Redis = 2150;</code>
     */
    public static final int Redis_VALUE = 2150;
    /**
     * <code>Rocket = 2200;</code>
     */
    public static final int Rocket_VALUE = 2200;
    /**
     * <code>AccountNotExists = 2501;</code>
     */
    public static final int AccountNotExists_VALUE = 2501;
    /**
     * <pre>
     * 账户状态异常
     * </pre>
     *
     * <code>AccountStateNotNormal = 2502;</code>
     */
    public static final int AccountStateNotNormal_VALUE = 2502;
    /**
     * <pre>
     * 账户余额不足
     * </pre>
     *
     * <code>WeNeedMoreGold = 2503;</code>
     */
    public static final int WeNeedMoreGold_VALUE = 2503;
    /**
     * <code>TransferBizSnAlreadyExists = 2504;</code>
     */
    public static final int TransferBizSnAlreadyExists_VALUE = 2504;

    /**
     * Turns a number into its constant. For example, 2503 gives WeNeedMoreGold, while 2102, 2505
     * or -1 fall through to default and give null, so callers must check for null.
     */
    public static CodeOuterClass$Code forNumber(int value) {
        switch (value) {
            case 0: return Success;
            case 2100: return Gorm;
            case 2101: return CreateAccountFail;
            case 2150: return Redis;
            case 2200: return Rocket;
            case 2501: return AccountNotExists;
            case 2502: return AccountStateNotNormal;
            case 2503: return WeNeedMoreGold;
            case 2504: return TransferBizSnAlreadyExists;
            default: return null;
        }
    }

    /**
     * Kept only as a deprecated alias of forNumber, with the same null result for unknown numbers;
     * it is separate from the enum's built-in valueOf(String).
     */
    @Deprecated
    public static CodeOuterClass$Code valueOf(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<CodeOuterClass$Code> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<CodeOuterClass$Code> internalValueMap =
        new Internal.EnumLiteMap<CodeOuterClass$Code>() {
                @Override
                public CodeOuterClass$Code findValueByNumber(int number) {
                return CodeOuterClass$Code.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return CodeValueVerifier.INSTANCE;
    }

    public static final class CodeValueVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new CodeOuterClass$Code.CodeValueVerifier();

        private CodeValueVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True exactly when forNumber finds a constant. For example, 2504 is in range and 2505
            // is not, and -1 is not in range even though UNRECOGNIZED carries it.
            return CodeOuterClass$Code.forNumber(number) != null;
        }
    }

    private final int value;

    CodeOuterClass$Code(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Refuses UNRECOGNIZED, so its -1 never passes as a real code; every other constant
        // returns the number it was built with, for example 2150 for Redis.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
