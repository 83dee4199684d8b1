/*
 * Holds the attribute buffers for one full-screen quad: four corner positions and the matching
 * texture coordinates. Both are in bottom-left, bottom-right, top-left, top-right order for a
 * triangle strip.
 */
package com.renroza;

import com.utils.glprogram.GLAttriBuf;

/** The full-screen quad that the simple 2D shaders draw: positions (x, y) and texture coordinates. */
public class BaseShaderData {
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * Two floats per vertex, so each vertex takes 8 bytes.
     */
    private final GLAttriBuf mPositionBuf = new GLAttriBuf(GlUtil.createFloatBuffer(POSITIONS), 2, 2 * 4);
    private final GLAttriBuf mTexCoordBuf = new GLAttriBuf(GlUtil.createFloatBuffer(TEX_COORDS), 2, 2 * 4);

    public GLAttriBuf getPositionBuf() {
        return mPositionBuf;
    }

    public GLAttriBuf getTexCoordBuf() {
        return mTexCoordBuf;
    }
}
