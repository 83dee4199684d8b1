/*
 * Maps the stored integer of a two-valued protobuf enum field to its constants and back, keeping
 * UNRECOGNIZED for numbers it does not know. Every number-to-constant path, whether valueOf, the
 * runtime value map or the verifier, runs through forNumber, so all of them agree on which numbers
 * are valid. getNumber reverses the mapping and throws when asked for the number of UNRECOGNIZED.
 */
package com.velneria.frontend.dot;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum CommonDotOuterClass$LinkReceivedDot$LinkMode implements EnumLite {
    LINK_MODE_AUDIO(0),
    LINK_MODE_VIDEO(1),
    UNRECOGNIZED(-1);
    
    public static final int LINK_MODE_AUDIO_VALUE = 0;
    public static final int LINK_MODE_VIDEO_VALUE = 1;
    /**
     * Runtime lookup from number to constant; a number outside 0 and 1, for example 2, gives null
     * because forNumber does.
     */
    private static final EnumLiteMap<CommonDotOuterClass$LinkReceivedDot$LinkMode> internalValueMap = new EnumLiteMap<CommonDotOuterClass$LinkReceivedDot$LinkMode>() {
        @Override
        public CommonDotOuterClass$LinkReceivedDot$LinkMode findValueByNumber(int number) {
            return CommonDotOuterClass$LinkReceivedDot$LinkMode.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is not a number this enum accepts, so it is refused here instead of
        // being returned as if it were valid.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static CommonDotOuterClass$LinkReceivedDot$LinkMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 and 1 produce a constant; any other value, including -1, falls through to null, not
     * UNRECOGNIZED.
     */
    public static CommonDotOuterClass$LinkReceivedDot$LinkMode forNumber(int value) {
        if (value == 0) {
            return LINK_MODE_AUDIO;
        }
        if (value != 1) {
            return null;
        }
        return LINK_MODE_VIDEO;
    }

    public static EnumLiteMap<CommonDotOuterClass$LinkReceivedDot$LinkMode> internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return LinkModeVerifier.INSTANCE;
    }

    private CommonDotOuterClass$LinkReceivedDot$LinkMode(int value) {
        this.value = value;
    }

    public static final class LinkModeVerifier implements EnumVerifier {
        public static final EnumVerifier INSTANCE = new LinkModeVerifier();

        private LinkModeVerifier() {
        }

        /**
         * Range is exactly {0, 1}: the null test on forNumber rejects -1 and every number above 1.
         */
        @Override
        public boolean isInRange(int number) {
            return CommonDotOuterClass$LinkReceivedDot$LinkMode.forNumber(number) != null;
        }
    }
}
