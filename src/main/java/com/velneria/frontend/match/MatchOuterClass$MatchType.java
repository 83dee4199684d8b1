/*
 * Converts between the numbers 0, 1 and 2 and the constants of a protobuf lite enum. forNumber
 * holds the only number-to-constant mapping; the value map, the deprecated valueOf and the
 * verifier just call it. Numbers it does not know come back as null, and UNRECOGNIZED marks such a
 * value once a caller has turned that null into a constant.
 */
package com.velneria.frontend.match;

import com.google.protobuf.Internal;

public enum MatchOuterClass$MatchType implements Internal.EnumLite {
    MATCH_TYPE_UNSPECIFIED(0),
    MATCH_TYPE_VIDEO(1),
    MATCH_TYPE_AUDIO(2),
    UNRECOGNIZED(-1);
    
    public static final int MATCH_TYPE_AUDIO_VALUE = 2;
    public static final int MATCH_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int MATCH_TYPE_VIDEO_VALUE = 1;
    /**
     * A single shared map instance, returned by internalGetValueMap; each lookup through it runs
     * forNumber.
     */
    private static final Internal.EnumLiteMap<MatchOuterClass$MatchType> internalValueMap = new Internal.EnumLiteMap<MatchOuterClass$MatchType>() {
        @Override
        public MatchOuterClass$MatchType findValueByNumber(int number) {
            return MatchOuterClass$MatchType.forNumber(number);
        }
    };
    private final int value;

    MatchOuterClass$MatchType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, so only the three known constants ever report a number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    @Deprecated
    public static MatchOuterClass$MatchType valueOf(int number) {
        return forNumber(number);
    }

    public static MatchOuterClass$MatchType forNumber(int number) {
        if (number == 0) {
            return MATCH_TYPE_UNSPECIFIED;
        }
        // For 1 this returns MATCH_TYPE_VIDEO, for 2 MATCH_TYPE_AUDIO, and for anything else, e.g.
        // 3, null.
        if (number != 1) {
            if (number != 2) {
                return null;
            }
            return MATCH_TYPE_AUDIO;
        }
        return MATCH_TYPE_VIDEO;
    }

    public static Internal.EnumLiteMap<MatchOuterClass$MatchType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MatchTypeVerifier.INSTANCE;
    }

    public static final class MatchTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new MatchTypeVerifier();

        private MatchTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // A number is in range only when forNumber finds a constant for it, so 0 to 2 pass and
            // 3 fails.
            return MatchOuterClass$MatchType.forNumber(number) != null;
        }
    }
}
