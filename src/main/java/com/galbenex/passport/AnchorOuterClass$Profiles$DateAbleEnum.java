/*
 * Maps the numbers 0, 1 and 2 of a protobuf lite enum to three named constants and back, and keeps
 * a fourth constant, UNRECOGNIZED, outside that mapping. forNumber is the only decoder. The
 * deprecated valueOf, the value map and the verifier all call it, so an edit to its switch changes
 * all three. getNumber is the encoder and throws for UNRECOGNIZED.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum AnchorOuterClass$Profiles$DateAbleEnum
        implements Internal.EnumLite {
    /**
     * <code>DATE_ABLE_NOT_SELECT = 0;</code>
     */
    DATE_ABLE_NOT_SELECT(0),
    /**
     * <code>DATE_ABLE_YES = 1;</code>
     */
    DATE_ABLE_YES(1),
    /**
     * <code>DATE_ABLE_NO = 2;</code>
     */
    DATE_ABLE_NO(2),
    /**
     * forNumber(-1) reaches the default case and returns null, not this constant, and getNumber
     * throws before reading its -1, so that number never leaves the enum.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DATE_ABLE_NOT_SELECT = 0;</code>
     */
    public static final int DATE_ABLE_NOT_SELECT_VALUE = 0;
    /**
     * <code>DATE_ABLE_YES = 1;</code>
     */
    public static final int DATE_ABLE_YES_VALUE = 1;
    /**
     * <code>DATE_ABLE_NO = 2;</code>
     */
    public static final int DATE_ABLE_NO_VALUE = 2;


    @Override
    public final int getNumber() {
        // Without this check the caller would get -1, and passing -1 to forNumber yields null
        // rather than UNRECOGNIZED, so the value would not survive a round trip.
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
    public static AnchorOuterClass$Profiles$DateAbleEnum valueOf(int value) {
        return forNumber(value);
    }

    public static AnchorOuterClass$Profiles$DateAbleEnum forNumber(int value) {
        // Example: forNumber(1) returns DATE_ABLE_YES, while forNumber(3) or forNumber(-1) falls
        // to default and returns null, so callers must check for null.
        switch (value) {
            case 0:
                return DATE_ABLE_NOT_SELECT;
            case 1:
                return DATE_ABLE_YES;
            case 2:
                return DATE_ABLE_NO;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AnchorOuterClass$Profiles$DateAbleEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Each lookup goes straight to forNumber, so this map also answers null for any number other
     * than 0, 1 or 2.
     */
    private static final Internal.EnumLiteMap<
            AnchorOuterClass$Profiles$DateAbleEnum> internalValueMap =
            new Internal.EnumLiteMap<AnchorOuterClass$Profiles$DateAbleEnum>() {
                @Override
                public AnchorOuterClass$Profiles$DateAbleEnum findValueByNumber(int number) {
                    return AnchorOuterClass$Profiles$DateAbleEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return DateAbleEnumVerifier.INSTANCE;
    }

    public static final class DateAbleEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new DateAbleEnumVerifier();

        private DateAbleEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // isInRange(2) is true; isInRange(5) is false because forNumber returns null for it.
            return AnchorOuterClass$Profiles$DateAbleEnum.forNumber(number) != null;
        }
    }

    /**
     * Set once per constant by the constructor and read only by getNumber.
     */
    private final int value;

    private AnchorOuterClass$Profiles$DateAbleEnum(int value) {
        this.value = value;
    }
}
