/*
 * Holds the fixed geometry of one unit square as GL float buffers: four corner positions and four
 * matching texture coordinates, which Sprite2d reads and passes to Texture2dProgram to draw as a
 * triangle strip.
 */
package com.welsatix.glesutils;

import com.renroza.GlUtil;

import java.nio.FloatBuffer;

/** The geometry of a flat shape to draw: vertex and texture coordinates, as a triangle strip. */
public class Drawable2d {
    public enum Prefab {
        /** A unit square centred on the origin (-0.5 to 0.5). */
        RECTANGLE
    }

    /**
     * Corners come in strip order: bottom-left, bottom-right, top-left, top-right, so the four
     * vertices form two triangles that share the diagonal.
     */
    private static final float[] RECTANGLE_COORDS = {
            -0.5f, -0.5f,
            0.5f, -0.5f,
            -0.5f, 0.5f,
            0.5f, 0.5f,
    };
    /**
     * One (s, t) pair per corner above; t runs opposite to y, so the two y = -0.5 corners take t =
     * 1.
     */
    private static final float[] RECTANGLE_TEX_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    public static final int COORDS_PER_VERTEX = 2;
    public static final int VERTEX_STRIDE = COORDS_PER_VERTEX * 4;
    public static final int TEX_COORD_STRIDE = 2 * 4;

    private final FloatBuffer mVertexArray;
    private final FloatBuffer mTexCoordArray;
    private final int mVertexCount;

    public Drawable2d(Prefab shape) {
        mVertexArray = GlUtil.createFloatBuffer(RECTANGLE_COORDS);
        mTexCoordArray = GlUtil.createFloatBuffer(RECTANGLE_TEX_COORDS);
        // Eight coordinates at two per vertex give 4 vertices, the count later handed to
        // glDrawArrays.
        mVertexCount = RECTANGLE_COORDS.length / COORDS_PER_VERTEX;
    }

    public FloatBuffer getVertexArray() {
        return mVertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return mTexCoordArray;
    }

    public int getVertexCount() {
        return mVertexCount;
    }
}
