/*
 * Builds a model-view matrix from the sprite's position, scale, rotation and anchor, multiplies it
 * by the caller's projection, and draws its Drawable2d with its texture through a
 * Texture2dProgram. Setters only store values and the matrix is rebuilt from them on every call,
 * so the order of setters does not matter; perspective needs the screen size set first.
 */
package com.welsatix.glesutils;

import android.opengl.Matrix;

/**
 * A textured shape placed on a screen of pixels: position, scale (pixels), rotation (degrees
 * about x, y and z, the first two only in perspective) about an anchor point of the shape.
 * In perspective the screen is the plane z = 0 seen by a camera with a 60 degree vertical field
 * of view, so that the plane fills the screen.
 */
public class Sprite2d {
    private final Drawable2d mDrawable;
    private int mTextureId = -1;
    private float mPosX, mPosY;
    private float mScaleX = 1f, mScaleY = 1f;
    private float mRotX, mRotY, mRotZ;
    private float mAnchorX, mAnchorY;
    private int mScreenWidth, mScreenHeight;
    private boolean mIsPerspective = false;
    /**
     * Every getModelViewMatrix call reuses and returns this same array, so a caller that keeps it
     * sees it change on the next call.
     */
    private final float[] mModelViewMatrix = new float[16];
    private final float[] mScratch = new float[16];

    public Sprite2d(Drawable2d drawable) {
        mDrawable = drawable;
    }

    public void setTexture(int textureId) {
        mTextureId = textureId;
    }

    public void setPosition(float x, float y) {
        mPosX = x;
        mPosY = y;
    }

    public void setScale(float x, float y) {
        mScaleX = x;
        mScaleY = y;
    }

    public void setRotation(float x, float y, float z) {
        mRotX = x;
        mRotY = y;
        mRotZ = z;
    }

    /** The point of the shape (in its own units, -0.5 to 0.5) that stays at the position. */
    public void setAnchorPosition(float x, float y) {
        mAnchorX = x;
        mAnchorY = y;
    }

    public void setScreenSize(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    public void setIsPerspective(boolean perspective) {
        mIsPerspective = perspective;
    }

    /** The shape's model matrix, preceded in perspective by the camera's view. */
    public float[] getModelViewMatrix() {
        float[] m = mModelViewMatrix;
        // android.opengl.Matrix multiplies each step on the right, so the steps act on a vertex in
        // reverse order: anchor shift, scale, rotation about z, then y, then x, move to the
        // position, and finally the camera shift.
        Matrix.setIdentityM(m, 0);
        if (mIsPerspective) {
            // This is the camera distance at which a 60 degree vertical view just spans the screen
            // height; for a height of 1920 it is 960 / tan(30), about 1663.
            float distance = (float) (mScreenHeight / 2 / Math.tan(Math.toRadians(30)));
            // Moves pixel (width / 2, height / 2) of the z = 0 plane onto the camera axis at that
            // distance.
            Matrix.translateM(m, 0, -mScreenWidth / 2f, -mScreenHeight / 2f, -distance);
        }
        Matrix.translateM(m, 0, mPosX, mPosY, 0f);
        if (mIsPerspective) {
            Matrix.rotateM(m, 0, mRotX, 1f, 0f, 0f);
            Matrix.rotateM(m, 0, mRotY, 0f, 1f, 0f);
        }
        Matrix.rotateM(m, 0, mRotZ, 0f, 0f, 1f);
        Matrix.scaleM(m, 0, mScaleX, mScaleY, 1f);
        // Shifting by minus the anchor puts the anchor point at the position; an anchor of (-0.5,
        // -0.5) places the bottom-left corner there.
        Matrix.translateM(m, 0, -mAnchorX, -mAnchorY, 0f);
        return m;
    }

    /** Draws the shape with its texture through the projection. */
    public void draw(Texture2dProgram program, float[] projectionMatrix) {
        Matrix.multiplyMM(mScratch, 0, projectionMatrix, 0, getModelViewMatrix(), 0);
        program.draw(mScratch, mDrawable.getVertexArray(), mDrawable.getVertexCount(),
                Drawable2d.COORDS_PER_VERTEX, Drawable2d.VERTEX_STRIDE,
                mDrawable.getTexCoordArray(), mTextureId, Drawable2d.TEX_COORD_STRIDE);
    }
}
