/*
 * Says by number which receiver alternative is present: 4 for TAG, 5 for ATTR, 9 for ALL, and 0
 * when none is set. The numbers have gaps, so forNumber lists each one and returns null for
 * everything else.
 */
package com.velneria.tim;

public enum Notify$NoticeMessage$ReceiverCase {
    TAG(4),
    ATTR(5),
    ALL(9),
    RECEIVER_NOT_SET(0);
    private final int value;

    private Notify$NoticeMessage$ReceiverCase(int value) {
        this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Notify$NoticeMessage$ReceiverCase valueOf(int value) {
        return forNumber(value);
    }

    public static Notify$NoticeMessage$ReceiverCase forNumber(int value) {
        switch (value) {
            case 4:
                return TAG;
            case 5:
                return ATTR;
            case 9:
                return ALL;
            case 0:
                return RECEIVER_NOT_SET;
            default:
                // Numbers in the gaps also land here; for example, forNumber(6) returns null, as
                // do 1 and -1.
                return null;
        }
    }

    public int getNumber() {
        return this.value;
    }
}
