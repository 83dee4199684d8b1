package com.welsatix.utils;

/**
 * Describes MTSize with width and height.
 */
public final class MTSize implements Cloneable {
    private static final String TAG = "MTSize";

    // 用于标志无效的尺寸的MTSize
    public static final MTSize ZERO = new MTSize(0, 0);

    /**
     * Sets the sizes width and height.
     *
     * @param width  The sizes's width.
     * @param height The sizes's height.
     */
    public MTSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    private static NumberFormatException invalidSize(String s) {
        throw new NumberFormatException("Invalid Size: \"" + s + "\"");
    }

    public static boolean isInvalid(MTSize size) {
        if (size.mWidth <= 0 || size.mHeight <= 0)
            return true;
        return false;
    }

    /**
     * Convenience method to parse a MTSize from a string of the form "width*height"
     * or "widthxheight"
     *
     * @throws NumberFormatException if the string does not contain a valid Size.
     */
    public static MTSize parseSize(String string)
            throws NumberFormatException {
        if (string.isEmpty())
            return null;

        int sep_ix = string.indexOf('*');
        if (sep_ix < 0) {
            sep_ix = string.indexOf('x');
        }
        if (sep_ix < 0) {
            throw invalidSize(string);
        }
        try {
            return new MTSize(Integer.parseInt(string.substring(0, sep_ix)),
                    Integer.parseInt(string.substring(sep_ix + 1)));
        } catch (NumberFormatException e) {
            throw invalidSize(string);
        }
    }

    /**
     * Compares this MTSize with the specified object and returns true if they
     * are equal. The MTSize must be an exact match of this size's width and
     * height
     * members to be equal.
     *
     * @param obj The object to be compared with this
     * @return true if the object to be compared is an instance of MTSize and has
     * the same width and height members.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof MTSize) {
            MTSize other = (MTSize) obj;
            return mWidth == other.mWidth && mHeight == other.mHeight;
        }
        return false;
    }

    /**
     * Gets the height of the object represented by this MTSize instance.
     *
     * @return The height member.
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Gets the width of the object represented by this MTSize instance.
     *
     * @return The width member.
     */
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        // swap the width's halves so that width and height spread over different bits
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >> (Integer.SIZE / 2)));
    }

    /**
     * Resets the MTSize's width and height.
     *
     * @param src Use this MTSize as the MTSize's width and height.
     */
    public void set(MTSize src) {
        if (src != null) {
            mWidth = src.mWidth;
            mHeight = src.mHeight;
        }
    }

    /**
     * Returns the MTSize's width and height in a readable format.
     */
    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }

    @Override
    public MTSize clone() throws CloneNotSupportedException {
        return (MTSize) super.clone();
    }

    public int mWidth;

    public int mHeight;
}
