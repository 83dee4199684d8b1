/*
 * Bundles a vertex FloatBuffer with its per-vertex component count and byte stride, ready for
 * glVertexAttribPointer.
 */
package com.utils.glprogram;

import java.nio.FloatBuffer;

public class GLAttriBuf {
    public GLAttriBuf(FloatBuffer buffer, int size, int stride) {
        this.buffer = buffer;
        this.size = size;
        this.stride = stride;
    }

    public FloatBuffer buffer;
    public int size;
    public int stride;
}
