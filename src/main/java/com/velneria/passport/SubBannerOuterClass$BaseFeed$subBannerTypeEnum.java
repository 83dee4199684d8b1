/*
 * Converts between the integers 0 to 3 and four sub-banner type constants, and keeps UNRECOGNIZED
 * for numbers that match none of them. Every lookup by number goes through forNumber: valueOf
 * calls it directly, and the shared EnumLiteMap and SubBannerTypeVerifier both delegate to it, so
 * all three give the same answers. getNumber converts a constant back to its number but throws for
 * UNRECOGNIZED, which has no real number.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum SubBannerOuterClass$BaseFeed$subBannerTypeEnum
        implements Internal.EnumLite {
    /**
     * <pre>
     * 视频pair
     * </pre>
     *
     * <code>VIDEO_PAIR = 0;</code>
     */
    VIDEO_PAIR(0),
    /**
     * <pre>
     * 语音pair
     * </pre>
     *
     * <code>VOICE_PAIR = 1;</code>
     */
    VOICE_PAIR(1),
    /**
     * <pre>
     * 边缘pair
     * </pre>
     *
     * <code>MARGINAL_PAIR = 2;</code>
     */
    MARGINAL_PAIR(2),
    /**
     * <code>BEAUTY_AREA = 3;</code>
     */
    BEAUTY_AREA(3),
    /**
     * Its -1 is only a marker, and forNumber cannot produce this constant, so it appears only
     * where code selects it on purpose.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 视频pair
     * </pre>
     *
     * <code>VIDEO_PAIR = 0;</code>
     */
    public static final int VIDEO_PAIR_VALUE = 0;
    /**
     * <pre>
     * 语音pair
     * </pre>
     *
     * <code>VOICE_PAIR = 1;</code>
     */
    public static final int VOICE_PAIR_VALUE = 1;
    /**
     * <pre>
     * 边缘pair
     * </pre>
     *
     * <code>MARGINAL_PAIR = 2;</code>
     */
    public static final int MARGINAL_PAIR_VALUE = 2;
    /**
     * <code>BEAUTY_AREA = 3;</code>
     */
    public static final int BEAUTY_AREA_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
        // This guard is the only place that keeps -1 from being returned as a number, so any new
        // method that reads value directly should check for UNRECOGNIZED the same way.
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
    public static SubBannerOuterClass$BaseFeed$subBannerTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    public static SubBannerOuterClass$BaseFeed$subBannerTypeEnum forNumber(int value) {
        switch (value) {
            case 0:
                return VIDEO_PAIR;
            case 1:
                return VOICE_PAIR;
            case 2:
                return MARGINAL_PAIR;
            case 3:
                return BEAUTY_AREA;
            default:
                // Numbers with no case give null instead of UNRECOGNIZED; for example,
                // forNumber(4) returns null, and so does forNumber(-1), even though UNRECOGNIZED
                // stores -1.
                return null;
        }
    }

    public static Internal.EnumLiteMap<SubBannerOuterClass$BaseFeed$subBannerTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * This map holds no state of its own, so the one instance can be shared; a number it cannot
     * resolve comes back as null from forNumber.
     */
    private static final Internal.EnumLiteMap<SubBannerOuterClass$BaseFeed$subBannerTypeEnum>
            internalValueMap =
            new Internal.EnumLiteMap<SubBannerOuterClass$BaseFeed$subBannerTypeEnum>() {
                @java.lang.Override
                public SubBannerOuterClass$BaseFeed$subBannerTypeEnum findValueByNumber(int number) {
                    return SubBannerOuterClass$BaseFeed$subBannerTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return SubBannerTypeVerifier.INSTANCE;
    }

    public static final class SubBannerTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new SubBannerTypeVerifier();

        private SubBannerTypeVerifier() {
        }

        @java.lang.Override
        public boolean isInRange(int number) {
            // For example, 3 is in range because it maps to BEAUTY_AREA, while 4 and -1 are not
            // because forNumber returns null for them.
            return SubBannerOuterClass$BaseFeed$subBannerTypeEnum.forNumber(number) != null;
        }
    }

    /**
     * This is fixed when the constant is built and matches the case label in forNumber that maps
     * back to it.
     */
    private final int value;

    SubBannerOuterClass$BaseFeed$subBannerTypeEnum(int value) {
        this.value = value;
    }
}
