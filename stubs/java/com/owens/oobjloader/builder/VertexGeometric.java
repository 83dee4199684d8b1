// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.builder;

/** A position. */
public class VertexGeometric {
    public float x, y, z;

    public VertexGeometric(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
