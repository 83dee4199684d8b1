// Stand-in for an OBJ model loader library (not served here): only the members the app uses,
// written from its callers; it reads Wavefront OBJ files and their MTL materials for real.
package com.owens.oobjloader.parser;

import com.owens.oobjloader.builder.Build;
import com.owens.oobjloader.builder.Face;
import com.owens.oobjloader.builder.FaceVertex;
import com.owens.oobjloader.builder.Material;
import com.owens.oobjloader.builder.VertexGeometric;
import com.owens.oobjloader.builder.VertexNormal;
import com.owens.oobjloader.builder.VertexTexture;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads an OBJ file into a Build: v, vt, vn, f (indices from 1, or negative from the end),
 * mtllib (newmtl and map_Kd of the material file, beside the OBJ) and usemtl.
 */
public class Parse {
    private final Build builder;

    public Parse(Build builder, String filename) throws FileNotFoundException, IOException {
        this.builder = builder;
        builder.objFilename = filename;
        try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
            String line;
            while ((line = reader.readLine()) != null) {
                parseLine(line.trim(), new File(filename).getParentFile());
            }
        }
    }

    private void parseLine(String line, File dir) throws IOException {
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] p = line.split("\\s+");
        switch (p[0]) {
            case "v":
                builder.verticesG.add(new VertexGeometric(f(p, 1), f(p, 2), f(p, 3)));
                break;
            case "vt":
                builder.verticesT.add(new VertexTexture(f(p, 1), f(p, 2)));
                break;
            case "vn":
                builder.verticesN.add(new VertexNormal(f(p, 1), f(p, 2), f(p, 3)));
                break;
            case "f":
                Face face = new Face();
                face.material = builder.currentMaterial;
                face.map = builder.currentMaterial;
                for (int i = 1; i < p.length; i++) {
                    face.add(corner(p[i]));
                }
                builder.faces.add(face);
                break;
            case "mtllib":
                for (int i = 1; i < p.length; i++) {
                    parseMaterials(new File(dir, p[i]));
                }
                break;
            case "usemtl":
                builder.currentMaterial = p.length > 1 ? builder.materialLib.get(p[1]) : null;
                break;
            // Groups, object names, smoothing groups, points, lines and texture-map libraries land
            // here and are dropped in this stub, whereas the library's parser reads these keywords
            // and passes them to its builder.
            default:
                break;
        }
    }

    private FaceVertex corner(String spec) {
        String[] idx = spec.split("/", -1);
        FaceVertex fv = new FaceVertex();
        fv.v = builder.verticesG.get(index(idx[0], builder.verticesG.size()));
        if (idx.length > 1 && !idx[1].isEmpty()) {
            fv.t = builder.verticesT.get(index(idx[1], builder.verticesT.size()));
        }
        if (idx.length > 2 && !idx[2].isEmpty()) {
            fv.n = builder.verticesN.get(index(idx[2], builder.verticesN.size()));
        }
        return fv;
    }

    private static int index(String s, int count) {
        int i = Integer.parseInt(s);
        return i < 0 ? count + i : i - 1;
    }

    private static float f(String[] p, int i) {
        return i < p.length ? Float.parseFloat(p[i]) : 0f;
    }

    private void parseMaterials(File file) throws IOException {
        if (!file.isFile()) return;
        Material current = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] p = line.trim().split("\\s+", 2);
                // This stub keeps only newmtl and map_Kd from the material file, whereas the
                // library also reads the colour, transparency, illumination and other texture-map
                // statements into each material.
                if (p[0].equals("newmtl") && p.length > 1) {
                    current = new Material(p[1].trim());
                    builder.materialLib.put(current.name, current);
                } else if (p[0].equals("map_Kd") && p.length > 1 && current != null) {
                    current.mapKdFilename = p[1].trim();
                }
            }
        }
    }
}
