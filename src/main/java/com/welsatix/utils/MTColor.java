/*
 * Stores an RGBA color as float channels, which the named constants keep in the 0 to 1 range;
 * toFloatArray returns a new four-element array in r, g, b, a order.
 */
package com.welsatix.utils;

public class MTColor {
    public float r, g, b, a;

    public MTColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float[] toFloatArray() {
        return new float[] { this.r, this.g, this.b, this.a };
    }

    /**
     * The constants are shared instances whose public fields can still be assigned, so changing
     * WHITE.r changes it for every user.
     */
    public final static MTColor WHITE = new MTColor(1.0f, 1.0f, 1.0f, 1.0f);
    public final static MTColor YELLOW = new MTColor(1.0f, 1.0f, 0.0f, 1.0f);
    public final static MTColor GREEN = new MTColor(0.0f, 1.0f, 0.0f, 1.0f);
    public final static MTColor BLUE = new MTColor(0.0f, 0.0f, 1.0f, 1.0f);
    public final static MTColor RED = new MTColor(1.0f, 0.0f, 0.0f, 1.0f);
    public final static MTColor MAGENTA = new MTColor(1.0f, 0.0f, 1.0f, 1.0f);
    public final static MTColor BLACK = new MTColor(0.0f, 0.0f, 0.0f, 1.0f);
    public final static MTColor ORANGE = new MTColor(1.0f, 0.5f, 0.0f, 1.0f);
    public final static MTColor GRAY = new MTColor(0.65f, 0.65f, 0.65f, 1.0f);
    public final static MTColor TRANSP = new MTColor(0.0f, 0.0f, 0.0f, 0.0f);
    public final static MTColor TRANSL = new MTColor(0.0f, 0.0f, 0.0f, 0.5f);
}
