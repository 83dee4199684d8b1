/*
 * Converts between the integers 0 to 4 and room message priority constants, from unspecified up to
 * high, with UNRECOGNIZED kept for numbers that match none of them. forNumber is the one lookup:
 * valueOf, the shared EnumLiteMap and RoomMessagePriorityVerifier all call it, so a new priority
 * needs a case there. getNumber converts a constant back to its number and throws for
 * UNRECOGNIZED.
 */
package com.velneria.tim;

import com.google.protobuf.Internal;

public enum ChatroomOuterClass$RoomMessagePriority implements Internal.EnumLite {
    /**
     * <code>PRIORITY_UNSPECIFIED = 0;</code>
     */
    PRIORITY_UNSPECIFIED(0),
    /**
     * <code>PRIORITY_LOWEST = 1;</code>
     */
    PRIORITY_LOWEST(1),
    /**
     * <code>PRIORITY_LOW = 2;</code>
     */
    PRIORITY_LOW(2),
    /**
     * <code>PRIORITY_NORMAL = 3;</code>
     */
    PRIORITY_NORMAL(3),
    /**
     * <code>PRIORITY_HIGH = 4;</code>
     */
    PRIORITY_HIGH(4),
    /**
     * This constant is outside the range forNumber can return, so code that reads an unknown
     * number has to select it explicitly.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>PRIORITY_UNSPECIFIED = 0;</code>
     */
    public static final int PRIORITY_UNSPECIFIED_VALUE = 0;
    /**
     * <code>PRIORITY_LOWEST = 1;</code>
     */
    public static final int PRIORITY_LOWEST_VALUE = 1;
    /**
     * <code>PRIORITY_LOW = 2;</code>
     */
    public static final int PRIORITY_LOW_VALUE = 2;
    /**
     * <code>PRIORITY_NORMAL = 3;</code>
     */
    public static final int PRIORITY_NORMAL_VALUE = 3;
    /**
     * <code>PRIORITY_HIGH = 4;</code>
     */
    public static final int PRIORITY_HIGH_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
        // Refusing here stops the -1 marker from being sent on as though it were a real priority.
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
    public static ChatroomOuterClass$RoomMessagePriority valueOf(int value) {
        return forNumber(value);
    }

    public static ChatroomOuterClass$RoomMessagePriority forNumber(int value) {
        switch (value) {
            case 0:
                return PRIORITY_UNSPECIFIED;
            case 1:
                return PRIORITY_LOWEST;
            case 2:
                return PRIORITY_LOW;
            case 3:
                return PRIORITY_NORMAL;
            case 4:
                return PRIORITY_HIGH;
            default:
                // Numbers outside 0 to 4 give null; for example, forNumber(5) returns null rather
                // than PRIORITY_HIGH or UNRECOGNIZED.
                return null;
        }
    }

    public static Internal.EnumLiteMap<ChatroomOuterClass$RoomMessagePriority>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single shared instance with no state; it gives exactly the same answers as forNumber, so
     * both return null for the same numbers.
     */
    private static final Internal.EnumLiteMap<ChatroomOuterClass$RoomMessagePriority>
            internalValueMap =
            new Internal.EnumLiteMap<ChatroomOuterClass$RoomMessagePriority>() {
                @java.lang.Override
                public ChatroomOuterClass$RoomMessagePriority findValueByNumber(int number) {
                    return ChatroomOuterClass$RoomMessagePriority.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        // This returns the shared singleton, which the private constructor keeps as the only
        // instance.
        return ChatroomOuterClass$RoomMessagePriority.RoomMessagePriorityVerifier.INSTANCE;
    }

    public static final class RoomMessagePriorityVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ChatroomOuterClass$RoomMessagePriority.RoomMessagePriorityVerifier();

        private RoomMessagePriorityVerifier() {
        }

        @java.lang.Override
        public boolean isInRange(int number) {
            // The range is 0 to 4 because those are the numbers forNumber maps; -1 is out of range
            // even though UNRECOGNIZED holds it.
            return ChatroomOuterClass$RoomMessagePriority.forNumber(number) != null;
        }
    }

    /**
     * This is fixed at construction and is the same number used as the case label in forNumber, so
     * each constant round-trips through getNumber and forNumber.
     */
    private final int value;

    private ChatroomOuterClass$RoomMessagePriority(int value) {
        this.value = value;
    }
}
