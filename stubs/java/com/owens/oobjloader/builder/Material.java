// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.builder;

/** A material of an MTL file; mapKdFilename is its diffuse texture. */
public class Material {
    public final String name;
    public String mapKdFilename = null;

    public Material(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
