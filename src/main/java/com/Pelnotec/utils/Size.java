/*
 * A plain holder; both values start at 0, and the setters accept any int, negatives included.
 */
package com.Pelnotec.utils;

/** A mutable width and height in pixels. */
public class Size {
    private int mWidth;
    private int mHeight;

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
