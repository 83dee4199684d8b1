/*
 * Converts between the integers 0 and 1 and two pair type constants, with UNRECOGNIZED kept for
 * numbers that match neither. valueOf, the shared EnumLiteMap and PairTypeVerifier all pass
 * lookups by number to forNumber, and getNumber converts a constant back to its number. A number
 * that is not 0 or 1 resolves to null, not to UNRECOGNIZED.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum
        implements Internal.EnumLite {
    /**
     * <code>VIDEO_TYPE = 0;</code>
     */
    VIDEO_TYPE(0),
    /**
     * <code>VOICE_TYPE = 1;</code>
     */
    VOICE_TYPE(1),
    /**
     * forNumber has no case that returns this constant, and getNumber throws on it, so its -1
     * never leaves the enum as a number.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>VIDEO_TYPE = 0;</code>
     */
    public static final int VIDEO_TYPE_VALUE = 0;
    /**
     * <code>VOICE_TYPE = 1;</code>
     */
    public static final int VOICE_TYPE_VALUE = 1;


    @java.lang.Override
    public final int getNumber() {
        // For example, VOICE_TYPE.getNumber() gives 1, but UNRECOGNIZED.getNumber() throws
        // IllegalArgumentException instead of giving -1.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    public static SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum forNumber(int value) {
        switch (value) {
            case 0:
                return VIDEO_TYPE;
            case 1:
                return VOICE_TYPE;
            default:
                // Any number but 0 or 1 ends here, so forNumber(2) returns null and callers must
                // handle it.
                return null;
        }
    }

    public static Internal.EnumLiteMap<SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum>
            internalValueMap =
            new Internal.EnumLiteMap<SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum>() {
                @java.lang.Override
                public SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum findValueByNumber(int number) {
                    return SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return PairTypeVerifier.INSTANCE;
    }

    public static final class PairTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new PairTypeVerifier();

        private PairTypeVerifier() {
        }

        @java.lang.Override
        public boolean isInRange(int number) {
            // This is true only for 0 and 1, because those are the only numbers forNumber
            // resolves.
            return SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum.forNumber(number) != null;
        }
    }

    /**
     * This is set once in the private constructor, and it is the number that getNumber returns for
     * every constant except UNRECOGNIZED.
     */
    private final int value;

    private SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum(int value) {
        this.value = value;
    }
}
