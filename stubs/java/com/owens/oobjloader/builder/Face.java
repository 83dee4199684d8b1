// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.builder;

import java.util.ArrayList;

/** A polygon of the model, with its material. */
public class Face {
    public ArrayList<FaceVertex> vertices = new ArrayList<>();
    public Material material = null;
    public Material map = null;
    public VertexNormal faceNormal = null;

    public void add(FaceVertex vertex) {
        vertices.add(vertex);
    }

    /** The unit normal of the first three corners, counter-clockwise seen from the front. */
    public void calculateTriangleNormal() {
        VertexGeometric a = vertices.get(0).v, b = vertices.get(1).v, c = vertices.get(2).v;
        float ux = b.x - a.x, uy = b.y - a.y, uz = b.z - a.z;
        float vx = c.x - a.x, vy = c.y - a.y, vz = c.z - a.z;
        float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0) {
            nx /= len;
            ny /= len;
            nz /= len;
        }
        faceNormal = new VertexNormal(nx, ny, nz);
    }
}
