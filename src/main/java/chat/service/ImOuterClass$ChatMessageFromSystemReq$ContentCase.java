/*
 * Maps a stored case number to a constant naming which content kind is set: 19 to 26 select TEXT
 * through NOTICE, and 0 means CONTENT_NOT_SET.
 */
package chat.service;

public enum ImOuterClass$ChatMessageFromSystemReq$ContentCase {
    TEXT(19),
    SHARE(20),
    IMAGE(21),
    AUDIO(22),
    VIDEO(23),
    LINK(24),
    GIFT(25),
    NOTICE(26),
    CONTENT_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static ImOuterClass$ChatMessageFromSystemReq$ContentCase valueOf(int number) {
        return forNumber(number);
    }

    private ImOuterClass$ChatMessageFromSystemReq$ContentCase(int value) {
        this.value = value;
    }

    public static ImOuterClass$ChatMessageFromSystemReq$ContentCase forNumber(int number) {
        if (number == 0) {
            return CONTENT_NOT_SET;
        }
        if (number == 19) {
            return TEXT;
        }
        if (number == 20) {
            return SHARE;
        }
        if (number == 21) {
            return IMAGE;
        }
        if (number == 22) {
            return AUDIO;
        }
        if (number == 23) {
            return VIDEO;
        }
        if (number == 24) {
            return LINK;
        }
        if (number == 25) {
            return GIFT;
        }
        // Anything outside 0 and 19–26 yields null; for example 18 or 27 give null rather than
        // CONTENT_NOT_SET.
        if (number != 26) {
            return null;
        }
        return NOTICE;
    }

    /**
     * Unlike the EnumLite enums, no constant here throws; CONTENT_NOT_SET simply returns 0.
     */
    public int getNumber() {
        return this.value;
    }
}
