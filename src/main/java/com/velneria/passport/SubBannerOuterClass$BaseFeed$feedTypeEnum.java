/*
 * Converts between the integers 0 to 3 and the feed type constants, with UNRECOGNIZED held apart
 * for numbers that match none of them. forNumber is the single lookup that valueOf, the shared
 * EnumLiteMap and FeedTypeVerifier all call, so a new constant needs a new case there to be
 * reachable by number. getNumber converts the other way and rejects UNRECOGNIZED, because that
 * constant has no real number to write.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum SubBannerOuterClass$BaseFeed$feedTypeEnum
        implements Internal.EnumLite {
    /**
     * <pre>
     * 未使用的feedType
     * </pre>
     *
     * <code>UNUSED = 0;</code>
     */
    UNUSED(0),
    /**
     * <pre>
     * 作者
     * </pre>
     *
     * <code>AUTHOR = 1;</code>
     */
    AUTHOR(1),
    /**
     * <code>BANNER = 2;</code>
     */
    BANNER(2),
    /**
     * <code>SUB_BANNER = 3;</code>
     */
    SUB_BANNER(3),
    /**
     * forNumber never returns this constant, so it is reached only where code picks it on purpose
     * for a number that matched no case.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未使用的feedType
     * </pre>
     *
     * <code>UNUSED = 0;</code>
     */
    public static final int UNUSED_VALUE = 0;
    /**
     * <pre>
     * 作者
     * </pre>
     *
     * <code>AUTHOR = 1;</code>
     */
    public static final int AUTHOR_VALUE = 1;
    /**
     * <code>BANNER = 2;</code>
     */
    public static final int BANNER_VALUE = 2;
    /**
     * <code>SUB_BANNER = 3;</code>
     */
    public static final int SUB_BANNER_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
        // Throwing here rather than returning -1 keeps -1 from ever being passed on as if it were
        // a real feed type number.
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
    public static SubBannerOuterClass$BaseFeed$feedTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    public static SubBannerOuterClass$BaseFeed$feedTypeEnum forNumber(int value) {
        switch (value) {
            case 0:
                return UNUSED;
            case 1:
                return AUTHOR;
            case 2:
                return BANNER;
            case 3:
                return SUB_BANNER;
            default:
                // Every number outside 0 to 3 gives null, not UNRECOGNIZED; for example,
                // forNumber(7) and forNumber(-1) both return null, so callers must check for it.
                return null;
        }
    }

    public static Internal.EnumLiteMap<SubBannerOuterClass$BaseFeed$feedTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single stateless instance is shared by all callers, and its findValueByNumber answers
     * exactly as forNumber does, null included.
     */
    private static final Internal.EnumLiteMap<SubBannerOuterClass$BaseFeed$feedTypeEnum>
            internalValueMap =
            new Internal.EnumLiteMap<SubBannerOuterClass$BaseFeed$feedTypeEnum>() {
                @java.lang.Override
                public SubBannerOuterClass$BaseFeed$feedTypeEnum findValueByNumber(int number) {
                    return SubBannerOuterClass$BaseFeed$feedTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return FeedTypeVerifier.INSTANCE;
    }

    public static final class FeedTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new FeedTypeVerifier();

        private FeedTypeVerifier() {
        }

        @java.lang.Override
        public boolean isInRange(int number) {
            // This is true only for 0 to 3, so -1 counts as out of range even though UNRECOGNIZED
            // stores it.
            return SubBannerOuterClass$BaseFeed$feedTypeEnum.forNumber(number) != null;
        }
    }

    /**
     * This is set once by the constructor; for UNRECOGNIZED it holds -1, which getNumber refuses
     * to return.
     */
    private final int value;

    SubBannerOuterClass$BaseFeed$feedTypeEnum(int value) {
        this.value = value;
    }
}
