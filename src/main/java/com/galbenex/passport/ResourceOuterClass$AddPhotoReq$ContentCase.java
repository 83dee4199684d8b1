package com.galbenex.passport;

/**
 * Tells which oneof member is set; CONTENT_NOT_SET (0) means neither. It has no UNRECOGNIZED
 * constant, so getNumber never throws.
 */
public enum ResourceOuterClass$AddPhotoReq$ContentCase {
    ADD_PHOTO_ITEM(1),
    ADD_VIDEO_ITEM(2),
    CONTENT_NOT_SET(0);
    private final int value;

    private ResourceOuterClass$AddPhotoReq$ContentCase(int value) {
        this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResourceOuterClass$AddPhotoReq$ContentCase valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Any number other than 0, 1 or 2 gives null.
     */
    public static ResourceOuterClass$AddPhotoReq$ContentCase forNumber(int value) {
        switch (value) {
            case 1:
                return ADD_PHOTO_ITEM;
            case 2:
                return ADD_VIDEO_ITEM;
            case 0:
                return CONTENT_NOT_SET;
            default:
                return null;
        }
    }

    public int getNumber() {
        return this.value;
    }
}
