/*
 * Converts between the numbers 0 to 5 of a protobuf lite enum and six named constants, and adds
 * UNRECOGNIZED, which no number decodes to. forNumber holds the only number-to-constant table. The
 * deprecated valueOf, the anonymous value map and MarryEnumVerifier all route through it, so they
 * always agree on which numbers are known. getNumber runs the other way and throws for
 * UNRECOGNIZED instead of exposing its -1.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum AnchorOuterClass$Profiles$marryEnum
        implements Internal.EnumLite {
    /**
     * <code>NOT_SELECT = 0;</code>
     */
    NOT_SELECT(0),
    /**
     * <code>YES = 1;</code>
     */
    YES(1),
    /**
     * <code>NO = 2;</code>
     */
    NO(2),
    /**
     * <code>BREAK = 3;</code>
     */
    BREAK(3),
    /**
     * <code>BREAK_WITH = 4;</code>
     */
    BREAK_WITH(4),
    /**
     * <code>ALONE = 5;</code>
     */
    ALONE(5),
    /**
     * The -1 given here is never returned: getNumber throws for this constant, and forNumber(-1)
     * yields null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NOT_SELECT = 0;</code>
     */
    public static final int NOT_SELECT_VALUE = 0;
    /**
     * <code>YES = 1;</code>
     */
    public static final int YES_VALUE = 1;
    /**
     * <code>NO = 2;</code>
     */
    public static final int NO_VALUE = 2;
    /**
     * <code>BREAK = 3;</code>
     */
    public static final int BREAK_VALUE = 3;
    /**
     * <code>BREAK_WITH = 4;</code>
     */
    public static final int BREAK_WITH_VALUE = 4;
    /**
     * <code>ALONE = 5;</code>
     */
    public static final int ALONE_VALUE = 5;


    @Override
    public final int getNumber() {
        // Guard needed because UNRECOGNIZED has no valid number; returning its -1 would write a
        // value that forNumber cannot map back.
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
    public static AnchorOuterClass$Profiles$marryEnum valueOf(int value) {
        // Overloads the name-based valueOf(String) that every Java enum has; returns exactly what
        // forNumber returns, null included.
        return forNumber(value);
    }

    public static AnchorOuterClass$Profiles$marryEnum forNumber(int value) {
        // Example: forNumber(4) returns BREAK_WITH, forNumber(0) returns NOT_SELECT, and
        // forNumber(6) falls to default and returns null.
        switch (value) {
            case 0:
                return NOT_SELECT;
            case 1:
                return YES;
            case 2:
                return NO;
            case 3:
                return BREAK;
            case 4:
                return BREAK_WITH;
            case 5:
                return ALONE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AnchorOuterClass$Profiles$marryEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * findValueByNumber forwards to forNumber, so adding a case there is enough for this map to
     * know the new number.
     */
    private static final Internal.EnumLiteMap<
            AnchorOuterClass$Profiles$marryEnum> internalValueMap =
            new Internal.EnumLiteMap<AnchorOuterClass$Profiles$marryEnum>() {
                @Override
                public AnchorOuterClass$Profiles$marryEnum findValueByNumber(int number) {
                    return AnchorOuterClass$Profiles$marryEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return MarryEnumVerifier.INSTANCE;
    }

    public static final class MarryEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new MarryEnumVerifier();

        private MarryEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // isInRange(5) is true because 5 maps to ALONE; isInRange(-1) is false because
            // forNumber returns null.
            return AnchorOuterClass$Profiles$marryEnum.forNumber(number) != null;
        }
    }

    /**
     * Set by the constructor for each constant; only getNumber reads it.
     */
    private final int value;

    private AnchorOuterClass$Profiles$marryEnum(int value) {
        this.value = value;
    }
}
