/*
 * Says by number which result alternative is present: 1 for MESSAGE_KEY, 2 for ERROR_MESSAGE, and
 * 0 when none is set. forNumber resolves only these three numbers, and getNumber returns the
 * stored number for every constant, RESULT_NOT_SET included.
 */
package com.velneria.tim;

public enum PeerOuterClass$PeerMessageResult$ResultCase {
    MESSAGE_KEY(1),
    ERROR_MESSAGE(2),
    RESULT_NOT_SET(0);

    private final int value;

    private PeerOuterClass$PeerMessageResult$ResultCase(int value) {
        this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PeerOuterClass$PeerMessageResult$ResultCase valueOf(int value) {
        return forNumber(value);
    }

    public static PeerOuterClass$PeerMessageResult$ResultCase forNumber(int value) {
        switch (value) {
            case 1:
                return MESSAGE_KEY;
            case 2:
                return ERROR_MESSAGE;
            case 0:
                return RESULT_NOT_SET;
            default:
                // Any other number, such as 3 or -1, gives null, because this enum has no
                // UNRECOGNIZED constant to fall back on.
                return null;
        }
    }

    public int getNumber() {
        return this.value;
    }
}
