// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.builder;

/** One corner of a face: position, texture coordinate and normal (the last two may be null). */
public class FaceVertex {
    public VertexGeometric v = null;
    public VertexTexture t = null;
    public VertexNormal n = null;
}
