/*
 * Converts between the stored integers 0 to 3 of a protobuf enum field and four named constants,
 * plus UNRECOGNIZED for anything else. forNumber is the only number-to-constant lookup; valueOf,
 * the value map passed to the protobuf runtime and the verifier all go through it, so their idea
 * of a valid number matches. getNumber gives the reverse mapping and throws for UNRECOGNIZED,
 * whose -1 is not a usable number.
 */
package com.velneria.frontend.dot;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum CommonDotOuterClass$LinkReceivedDot$LinkStartBy implements EnumLite {
    LINK_START_BY_UNSPECIFIED(0),
    LINK_START_BY_CUSTOMER(1),
    LINK_START_BY_ANCHOR(2),
    LINK_START_BY_SYSTEM(3),
    UNRECOGNIZED(-1);
    
    public static final int LINK_START_BY_ANCHOR_VALUE = 2;
    public static final int LINK_START_BY_CUSTOMER_VALUE = 1;
    public static final int LINK_START_BY_SYSTEM_VALUE = 3;
    public static final int LINK_START_BY_UNSPECIFIED_VALUE = 0;
    /**
     * Lookup used by the protobuf runtime; it returns whatever forNumber returns, so 4 or -1 give
     * null.
     */
    private static final EnumLiteMap<CommonDotOuterClass$LinkReceivedDot$LinkStartBy> internalValueMap = new EnumLiteMap<CommonDotOuterClass$LinkReceivedDot$LinkStartBy>() {
        @Override
        public CommonDotOuterClass$LinkReceivedDot$LinkStartBy findValueByNumber(int number) {
            return CommonDotOuterClass$LinkReceivedDot$LinkStartBy.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // Throwing for UNRECOGNIZED keeps its -1 from ever being passed on as a real number of
        // this enum.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static CommonDotOuterClass$LinkReceivedDot$LinkStartBy valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Checks 0, 1, 2 and 3 in turn; anything else, such as 4 or -1, reaches the final test and
     * returns null, never UNRECOGNIZED, so callers must handle null.
     */
    public static CommonDotOuterClass$LinkReceivedDot$LinkStartBy forNumber(int value) {
        if (value == 0) {
            return LINK_START_BY_UNSPECIFIED;
        }
        if (value == 1) {
            return LINK_START_BY_CUSTOMER;
        }
        if (value == 2) {
            return LINK_START_BY_ANCHOR;
        }
        if (value != 3) {
            return null;
        }
        return LINK_START_BY_SYSTEM;
    }

    public static EnumLiteMap<CommonDotOuterClass$LinkReceivedDot$LinkStartBy> internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return LinkStartByVerifier.INSTANCE;
    }

    /**
     * Each constant keeps its number here; the four real ones hold 0 to 3 and UNRECOGNIZED holds
     * -1.
     */
    private CommonDotOuterClass$LinkReceivedDot$LinkStartBy(int value) {
        this.value = value;
    }

    public static final class LinkStartByVerifier implements EnumVerifier {
        public static final EnumVerifier INSTANCE = new LinkStartByVerifier();

        private LinkStartByVerifier() {
        }

        /**
         * Accepts 0, 1, 2 and 3 only, as a non-null forNumber result; -1 is rejected even though
         * UNRECOGNIZED stores it.
         */
        @Override
        public boolean isInRange(int number) {
            return CommonDotOuterClass$LinkReceivedDot$LinkStartBy.forNumber(number) != null;
        }
    }
}
