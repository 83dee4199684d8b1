/*
 * Maps a stored case number to a constant: 11 is TEXT, 12 is SHARE, and 0 is CONTENT_NOT_SET.
 */
package chat.service;

public enum ThirdOuterClass$PlatformMessage$ContentCase {
    TEXT(11),
    SHARE(12),
    CONTENT_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static ThirdOuterClass$PlatformMessage$ContentCase valueOf(int number) {
        return forNumber(number);
    }

    private ThirdOuterClass$PlatformMessage$ContentCase(int value) {
        this.value = value;
    }

    public static ThirdOuterClass$PlatformMessage$ContentCase forNumber(int number) {
        if (number == 0) {
            return CONTENT_NOT_SET;
        }
        if (number == 11) {
            return TEXT;
        }
        // Any other number, such as 13, returns null.
        if (number != 12) {
            return null;
        }
        return SHARE;
    }

    public int getNumber() {
        return this.value;
    }
}
