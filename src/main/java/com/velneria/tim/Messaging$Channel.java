/*
 * Converts between the integers 0 to 4 and messaging channel constants, with UNRECOGNIZED kept for
 * numbers that match none of them. Lookups by number from valueOf, the shared EnumLiteMap and
 * ChannelVerifier all go through forNumber, and getNumber converts back the other way. Round trips
 * hold for 0 to 4, and UNRECOGNIZED is excluded in both directions.
 */
package com.velneria.tim;

import com.google.protobuf.Internal;

public enum Messaging$Channel implements Internal.EnumLite {
    /**
     * <code>CHANNEL_UNSPECIFIED = 0;</code>
     */
    CHANNEL_UNSPECIFIED(0),
    /**
     * <code>CHANNEL_IM = 1;</code>
     */
    CHANNEL_IM(1),
    /**
     * <code>CHANNEL_PEER = 2;</code>
     */
    CHANNEL_PEER(2),
    /**
     * <code>CHANNEL_ROOM = 3;</code>
     */
    CHANNEL_ROOM(3),
    /**
     * <code>CHANNEL_GROUP = 4;</code>
     */
    CHANNEL_GROUP(4),
    /**
     * Its -1 serves only as a marker: forNumber never returns this constant, and getNumber throws
     * on it.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>CHANNEL_UNSPECIFIED = 0;</code>
     */
    public static final int CHANNEL_UNSPECIFIED_VALUE = 0;
    /**
     * <code>CHANNEL_IM = 1;</code>
     */
    public static final int CHANNEL_IM_VALUE = 1;
    /**
     * <code>CHANNEL_PEER = 2;</code>
     */
    public static final int CHANNEL_PEER_VALUE = 2;
    /**
     * <code>CHANNEL_ROOM = 3;</code>
     */
    public static final int CHANNEL_ROOM_VALUE = 3;
    /**
     * <code>CHANNEL_GROUP = 4;</code>
     */
    public static final int CHANNEL_GROUP_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
        // For example, CHANNEL_ROOM.getNumber() gives 3, while UNRECOGNIZED.getNumber() throws
        // instead of returning -1.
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
    public static Messaging$Channel valueOf(int value) {
        return forNumber(value);
    }

    public static Messaging$Channel forNumber(int value) {
        switch (value) {
            case 0:
                return CHANNEL_UNSPECIFIED;
            case 1:
                return CHANNEL_IM;
            case 2:
                return CHANNEL_PEER;
            case 3:
                return CHANNEL_ROOM;
            case 4:
                return CHANNEL_GROUP;
            default:
                // Any other number, such as 5 or -1, gives null, so callers must supply their own
                // fallback.
                return null;
        }
    }

    public static Internal.EnumLiteMap<Messaging$Channel>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * This shared instance holds no state and only passes each lookup to forNumber, so it resolves
     * the same numbers that forNumber does.
     */
    private static final Internal.EnumLiteMap<Messaging$Channel>
            internalValueMap =
            new Internal.EnumLiteMap<Messaging$Channel>() {
                @java.lang.Override
                public Messaging$Channel findValueByNumber(int number) {
                    return Messaging$Channel.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return Messaging$Channel.ChannelVerifier.INSTANCE;
    }

    public static final class ChannelVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new Messaging$Channel.ChannelVerifier();

        private ChannelVerifier() {
        }

        @java.lang.Override
        public boolean isInRange(int number) {
            // This is true for 0 to 4 only, the same numbers forNumber resolves to a channel.
            return Messaging$Channel.forNumber(number) != null;
        }
    }

    /**
     * This is set once by the private constructor and read only by getNumber.
     */
    private final int value;

    private Messaging$Channel(int value) {
        this.value = value;
    }
}
