/*
 * Holds the x, y, width and height of one eye's drawing rectangle; setViewport replaces all four
 * together.
 */
package com.Pelnotec.vr;

/** The rectangle of the surface that one eye is drawn into. */
public class Viewport {
    public int x;
    public int y;
    public int width;
    public int height;

    public void setViewport(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
