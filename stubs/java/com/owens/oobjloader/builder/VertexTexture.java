// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.builder;

/** A texture coordinate. */
public class VertexTexture {
    public float u, v;

    public VertexTexture(float u, float v) {
        this.u = u;
        this.v = v;
    }
}
