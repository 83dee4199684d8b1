/*
 * Translates between the integers stored for a protobuf enum field and three named constants, with
 * UNRECOGNIZED as a fourth constant that has no valid number. forNumber is the one lookup from
 * number to constant: valueOf, the value map and the verifier all call it, so they accept the same
 * set of numbers. getNumber goes the other way and fails only for UNRECOGNIZED.
 */
package com.velneria.feed;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum Feed$FeedContents$contentType implements EnumLite {
    UNUSED(0),
    FEED_CONTENT_TEXT(1),
    FEED_CONTENT_IMAGE(2),
    UNRECOGNIZED(-1);
    
    public static final int FEED_CONTENT_IMAGE_VALUE = 2;
    public static final int FEED_CONTENT_TEXT_VALUE = 1;
    public static final int UNUSED_VALUE = 0;
    /**
     * Lookup handed to the protobuf runtime; it defers to forNumber, so an unknown number such as
     * 5 gives null rather than an exception.
     */
    private static final EnumLiteMap<Feed$FeedContents$contentType> internalValueMap = new EnumLiteMap<Feed$FeedContents$contentType>() {
        @Override
        public Feed$FeedContents$contentType findValueByNumber(int number) {
            return Feed$FeedContents$contentType.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1, which forNumber never maps back; throwing here keeps -1 from
        // being used as if it were a real value of this enum.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static Feed$FeedContents$contentType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Yields null, not UNRECOGNIZED, for every number other than 0, 1 or 2, so forNumber(-1) is
     * null too; callers wanting a constant must replace null themselves.
     */
    public static Feed$FeedContents$contentType forNumber(int value) {
        if (value == 0) {
            return UNUSED;
        }
        if (value == 1) {
            return FEED_CONTENT_TEXT;
        }
        if (value != 2) {
            return null;
        }
        return FEED_CONTENT_IMAGE;
    }

    public static EnumLiteMap<Feed$FeedContents$contentType> internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return FeedContentTypeVerifier.INSTANCE;
    }

    private Feed$FeedContents$contentType(int value) {
        this.value = value;
    }

    public static final class FeedContentTypeVerifier implements EnumVerifier {
        public static final EnumVerifier INSTANCE = new FeedContentTypeVerifier();

        private FeedContentTypeVerifier() {
        }

        /**
         * True for 0, 1 and 2 only, since it checks forNumber for null; -1 counts as out of range
         * even though UNRECOGNIZED carries it.
         */
        @Override
        public boolean isInRange(int number) {
            return Feed$FeedContents$contentType.forNumber(number) != null;
        }
    }
}
