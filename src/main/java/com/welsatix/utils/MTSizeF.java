package com.welsatix.utils;

public class MTSizeF implements Cloneable {
    private static final String TAG = "";

    public MTSizeF(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    private static NumberFormatException invalidSize(String s) {
        throw new NumberFormatException("Invalid Size: \"" + s + "\"");
    }

    /**
     * Convenience method to parse a MTSizeF from a string of the form "width*height"
     * or "widthxheight"
     *
     * @throws NumberFormatException if the string does not contain a valid Size.
     */
    public static MTSizeF parseSize(String string)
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
            return new MTSizeF(Float.parseFloat(string.substring(0, sep_ix)),
                    Float.parseFloat(string.substring(sep_ix + 1)));
        } catch (NumberFormatException e) {
            throw invalidSize(string);
        }
    }

    /**
     * Compares this MTSizeF with the specified object and returns true if they
     * are equal. The MTSizeF must be an exact match of this size's width and
     * height
     * members to be equal.
     *
     * @param obj The object to be compared with this
     * @return true if the object to be compared is an instance of MTSizeF and has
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
        if (obj instanceof MTSizeF) {
            MTSizeF other = (MTSizeF) obj;
            return mWidth == other.mWidth && mHeight == other.mHeight;
        }
        return false;
    }

    /**
     * Gets the height of the object represented by this MTSizeF instance.
     *
     * @return The height member.
     */
    public float getHeight() {
        return mHeight;
    }

    /**
     * Gets the width of the object represented by this MTSizeF instance.
     *
     * @return The width member.
     */
    public float getWidth() {
        return mWidth;
    }


    /**
     * Returns the MTSizeF's width and height in a readable format.
     */
    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }

    @Override
    public MTSizeF clone() throws CloneNotSupportedException {
        return (MTSizeF) super.clone();
    }

    public final float mWidth;

    public final float mHeight;
}
