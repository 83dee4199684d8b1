/*
 * Converts between integer numbers and the constants of a protobuf lite enum, as used by the
 * fullDoseListPosition field of FrontOuterClass$SyncChatListReq. forNumber is the single lookup:
 * valueOf, the value map and the verifier all delegate to it, so numbers 0 to 3 are the only
 * recognized ones. Any other stored number surfaces through the message getter as UNRECOGNIZED
 * instead of null.
 */
package chat.service;

import com.google.protobuf.Internal;

public enum FrontOuterClass$enum_position implements Internal.EnumLite {
    ENUM_POSITION_UNKNOWN(0),
    ENUM_POSITION_MESSAGE_LIST(1),
    ENUM_POSITION_NO_REPLY_LIST(2),
    ENUM_POSITION_EMPTY(3),
    /**
     * UNRECOGNIZED carries -1 only as a marker; getNumber refuses it, so it can never be written
     * back as a number.
     */
    UNRECOGNIZED(-1);
    
    public static final int ENUM_POSITION_EMPTY_VALUE = 3;
    public static final int ENUM_POSITION_MESSAGE_LIST_VALUE = 1;
    public static final int ENUM_POSITION_NO_REPLY_LIST_VALUE = 2;
    public static final int ENUM_POSITION_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<FrontOuterClass$enum_position> internalValueMap = new Internal.EnumLiteMap<FrontOuterClass$enum_position>() {
        @Override
        public FrontOuterClass$enum_position findValueByNumber(int number) {
            return FrontOuterClass$enum_position.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // Throwing here makes setFullDoseListPosition(UNRECOGNIZED) fail instead of storing -1 in
        // the message.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static FrontOuterClass$enum_position valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Returns null, never UNRECOGNIZED, for unknown numbers; for example 7 or -1 give null, and
     * getFullDoseListPosition turns that null into UNRECOGNIZED.
     */
    public static FrontOuterClass$enum_position forNumber(int number) {
        if (number == 0) {
            return ENUM_POSITION_UNKNOWN;
        }
        if (number == 1) {
            return ENUM_POSITION_MESSAGE_LIST;
        }
        if (number == 2) {
            return ENUM_POSITION_NO_REPLY_LIST;
        }
        if (number != 3) {
            return null;
        }
        return ENUM_POSITION_EMPTY;
    }

    public static Internal.EnumLiteMap<FrontOuterClass$enum_position> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumPositionVerifier.INSTANCE;
    }

    FrontOuterClass$enum_position(int value) {
        this.value = value;
    }

    public static final class EnumPositionVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new EnumPositionVerifier();

        private EnumPositionVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // Reports only 0 to 3 as in range, because it relies on forNumber returning null for
            // every other number.
            return FrontOuterClass$enum_position.forNumber(number) != null;
        }
    }
}
