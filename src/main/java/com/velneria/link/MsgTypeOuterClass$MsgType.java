/*
 * Lists the message kinds 0 to 5 as protobuf lite enum constants and maps numbers to them. A chain
 * of checks in forNumber is the one mapping used by valueOf, the value map and the verifier.
 * PopUpMsg keeps its type as a raw int, and its getType turns a null from forNumber into
 * UNRECOGNIZED, so numbers beyond 5 survive a read and write unchanged.
 */
package com.velneria.link;

import com.google.protobuf.Internal;

public enum MsgTypeOuterClass$MsgType implements Internal.EnumLite {
    UNKONOW(0),
    LINK_INVITE(1),
    LINK_CHARGING(2),
    LINK_STOP(3),
    POP_UP_MESSAGE(4),
    POP_UP_START_MESSAGE(5),
    UNRECOGNIZED(-1);
    
    public static final int LINK_CHARGING_VALUE = 2;
    public static final int LINK_INVITE_VALUE = 1;
    public static final int LINK_STOP_VALUE = 3;
    public static final int POP_UP_MESSAGE_VALUE = 4;
    public static final int POP_UP_START_MESSAGE_VALUE = 5;
    public static final int UNKONOW_VALUE = 0;
    /**
     * Each lookup through this map goes through forNumber, so it returns null for unknown numbers
     * just as forNumber does.
     */
    private static final Internal.EnumLiteMap<MsgTypeOuterClass$MsgType> internalValueMap = new Internal.EnumLiteMap<MsgTypeOuterClass$MsgType>() {
        @Override
        public MsgTypeOuterClass$MsgType findValueByNumber(int number) {
            return MsgTypeOuterClass$MsgType.forNumber(number);
        }
    };
    private final int value;

    MsgTypeOuterClass$MsgType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED throws rather than giving back -1, because it represents a number this enum
        // cannot name.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    @Deprecated
    public static MsgTypeOuterClass$MsgType valueOf(int number) {
        return forNumber(number);
    }

    /**
     * The checks are tried in order from 0 upward; the first match returns.
     */
    public static MsgTypeOuterClass$MsgType forNumber(int number) {
        if (number == 0) {
            return UNKONOW;
        }
        if (number == 1) {
            return LINK_INVITE;
        }
        if (number == 2) {
            return LINK_CHARGING;
        }
        if (number == 3) {
            return LINK_STOP;
        }
        if (number == 4) {
            return POP_UP_MESSAGE;
        }
        // Any number past the last known value lands here; e.g. 6 or -1 gives null, and only 5
        // reaches POP_UP_START_MESSAGE.
        if (number != 5) {
            return null;
        }
        return POP_UP_START_MESSAGE;
    }

    public static Internal.EnumLiteMap<MsgTypeOuterClass$MsgType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MsgTypeVerifier.INSTANCE;
    }

    public static final class MsgTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new MsgTypeVerifier();

        private MsgTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for 0 to 5, the numbers forNumber maps to a constant.
            return MsgTypeOuterClass$MsgType.forNumber(number) != null;
        }
    }
}
