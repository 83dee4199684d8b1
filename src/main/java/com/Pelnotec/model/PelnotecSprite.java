/*
 * Holds the drawing state of one sprite: its size, its integer position on the canvas, a scale
 * factor and a foreground flag, all read and written through plain accessors.
 */
package com.Pelnotec.model;

import android.graphics.Point;

import com.Pelnotec.utils.Size;

public class PelnotecSprite {
    private float mSpriteScale = 1.0F;
    private Size mSpriteSize = new Size();
    private Point mSpritePoint = new Point();   //精灵对象在画布上的位置
    private boolean mIsForeground = true;

    /**
     * A sprite starts at the origin with scale 1.0 and in the foreground.
     */
    public PelnotecSprite() {
        mSpritePoint.set(0, 0);
    }

    public int getHeight() {
        return this.mSpriteSize.getHeight();
    }

    public float getScale() {
        return this.mSpriteScale;
    }

    public int getWidth() {
        return this.mSpriteSize.getWidth();
    }

    public int getX() {
        return this.mSpritePoint.x;
    }

    public int getY() {
        return this.mSpritePoint.y;
    }

    public boolean isForeground() {
        return this.mIsForeground;
    }

    public void setForeground(boolean isForeground) {
        this.mIsForeground = isForeground;
    }

    public void setScale(float scale) {
        this.mSpriteScale = scale;
    }

    /**
     * Updates the existing Size object in place rather than replacing it.
     */
    public void setSize(int width, int height) {
        this.mSpriteSize.setWidth(width);
        this.mSpriteSize.setHeight(height);
    }

    public void setXY(int x, int y) {
        this.mSpritePoint.set(x, y);
    }
}
