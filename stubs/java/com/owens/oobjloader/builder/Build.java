// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.builder;

import java.util.ArrayList;
import java.util.HashMap;

/** What a parse of an OBJ file builds: its vertices, faces and materials. */
public class Build {
    public String objFilename = null;
    public final ArrayList<VertexGeometric> verticesG = new ArrayList<>();
    public final ArrayList<VertexTexture> verticesT = new ArrayList<>();
    public final ArrayList<VertexNormal> verticesN = new ArrayList<>();
    public final ArrayList<Face> faces = new ArrayList<>();
    public final HashMap<String, Material> materialLib = new HashMap<>();
    public Material currentMaterial = null;
}
