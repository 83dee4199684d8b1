/*
 * Converts between the numbers 0, 1 and 2 of a protobuf lite enum and three named constants, plus
 * UNRECOGNIZED for unknown input. Number 0 decodes to TOGETHER, so a zero value means that
 * constant rather than an empty choice. forNumber decodes, and valueOf, the value map and the
 * verifier all delegate to it. getNumber encodes and throws for UNRECOGNIZED.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum AnchorOuterClass$Profiles$to_togetherEnum
        implements Internal.EnumLite {
    /**
     * <code>TOGETHER = 0;</code>
     */
    TOGETHER(0),
    /**
     * <code>NOT_TOGETHER = 1;</code>
     */
    NOT_TOGETHER(1),
    /**
     * <code>IT_DEPENDS = 2;</code>
     */
    IT_DEPENDS(2),
    /**
     * forNumber never yields this constant: -1 and every other unlisted number give null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TOGETHER = 0;</code>
     */
    public static final int TOGETHER_VALUE = 0;
    /**
     * <code>NOT_TOGETHER = 1;</code>
     */
    public static final int NOT_TOGETHER_VALUE = 1;
    /**
     * <code>IT_DEPENDS = 2;</code>
     */
    public static final int IT_DEPENDS_VALUE = 2;


    @Override
    public final int getNumber() {
        // Throwing here keeps the -1 of UNRECOGNIZED from being passed on as a number, since
        // forNumber would turn it into null.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static AnchorOuterClass$Profiles$to_togetherEnum valueOf(int value) {
        // Deprecated overload beside the name-based valueOf(String); it just forwards, so it also
        // returns null for unknown numbers.
        return forNumber(value);
    }

    public static AnchorOuterClass$Profiles$to_togetherEnum forNumber(int value) {
        // Example: forNumber(0) returns TOGETHER, forNumber(2) returns IT_DEPENDS, and
        // forNumber(3) returns null.
        switch (value) {
            case 0:
                return TOGETHER;
            case 1:
                return NOT_TOGETHER;
            case 2:
                return IT_DEPENDS;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AnchorOuterClass$Profiles$to_togetherEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Delegates each lookup to forNumber, so it shares that method's null result for numbers
     * outside 0 to 2.
     */
    private static final Internal.EnumLiteMap<
            AnchorOuterClass$Profiles$to_togetherEnum> internalValueMap =
            new Internal.EnumLiteMap<AnchorOuterClass$Profiles$to_togetherEnum>() {
                @Override
                public AnchorOuterClass$Profiles$to_togetherEnum findValueByNumber(int number) {
                    return AnchorOuterClass$Profiles$to_togetherEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return ToTogetherEnumVerifier.INSTANCE;
    }

    public static final class ToTogetherEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ToTogetherEnumVerifier();

        private ToTogetherEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // isInRange(1) is true; isInRange(3) is false because no case matches it.
            return AnchorOuterClass$Profiles$to_togetherEnum.forNumber(number) != null;
        }
    }

    private final int value;

    private AnchorOuterClass$Profiles$to_togetherEnum(int value) {
        this.value = value;
    }
}
