/*
 * Recolours each pixel by looking it up in a colour table texture that this class builds and owns.
 * The constructor writes the level and tile counts into the shader text. neutralTable fills the
 * bytes, and onInit uploads them once as a texture. onDrawArraysPre binds that texture to unit 1
 * before every draw, and release deletes it. Before onInit and after release there is no table,
 * and nothing is bound.
 */
package com.bribenor.BaseFilter;

import android.opengl.GLES20;

import com.bribenor.BaseGLUtils;

import java.nio.ByteBuffer;

/**
 * Maps each colour through a 3D colour table laid out as a square of tiles (blue picks the
 * tile, red and green the cell). The table is made here: the neutral one, which leaves every
 * colour as it is; a look is a different table.
 */
public class GPUImageLookupFilter extends ColorAdjustFilter {
    private final int mLevels;
    private final int mTiles;
    private int[] mTable;
    private int mTableLocation;

    public GPUImageLookupFilter(BaseGLUtils.TextureType textureType) {
        this(textureType, 64);
    }

    protected GPUImageLookupFilter(BaseGLUtils.TextureType textureType, int levels) {
        super(textureType, "intensity", 1f, "uniform sampler2D lookupTable;\n", lookupBody(levels));
        mLevels = levels;
        mTiles = tiles(levels);
    }

    private static int tiles(int levels) {
        return (int) Math.round(Math.sqrt(levels));
    }

    private static String lookupBody(int levels) {
        // These are declared float so the joined numbers read 63.0, 8.0 and 512.0 for 64 levels,
        // because GLSL ES needs float literals here. The shader mixes the two blue slices around
        // c.b. Red and green land half a texel inside a tile, so the linear filter never blends in
        // a neighbouring tile. For c.b = 0.5: blue = 31.5, slice 31 is tile column 7 and row 3,
        // slice 32 is column 0 and row 4, and each is weighted 0.5.
        float n = levels, t = tiles(levels), size = levels * t;
        return "    float blue = c.b * " + (n - 1f) + ";\n"
                + "    float b0 = floor(blue);\n"
                + "    float b1 = min(b0 + 1.0, " + (n - 1f) + ");\n"
                + "    vec2 cell = (c.rg * " + (n - 1f) + " + 0.5) / " + size + ";\n"
                + "    vec2 t0 = vec2(mod(b0, " + t + "), floor(b0 / " + t + ")) / " + t + " + cell;\n"
                + "    vec2 t1 = vec2(mod(b1, " + t + "), floor(b1 / " + t + ")) / " + t + " + cell;\n"
                + "    vec3 mapped = mix(texture2D(lookupTable, t0).rgb, texture2D(lookupTable, t1).rgb, blue - b0);\n"
                + "    gl_FragColor = vec4(mix(c.rgb, mapped, intensity), c.a);\n";
    }

    /** The neutral table: RGBA bytes of a (levels * tiles) square. */
    static byte[] neutralTable(int levels, int tiles) {
        int size = levels * tiles;
        byte[] table = new byte[size * size * 4];
        for (int b = 0; b < levels; b++) {
            // Tile b sits at column b % tiles and row b / tiles, which matches the shader's mod
            // and floor. Each cell holds its own r, g, b scaled to 0–255. For example, r = 32 of
            // 64 levels gives 32 * 255 / 63 = 129, stored as a signed byte that the GPU reads as
            // unsigned.
            int ox = (b % tiles) * levels, oy = (b / tiles) * levels;
            for (int g = 0; g < levels; g++) {
                for (int r = 0; r < levels; r++) {
                    int i = ((oy + g) * size + ox + r) * 4;
                    table[i] = (byte) (r * 255 / (levels - 1));
                    table[i + 1] = (byte) (g * 255 / (levels - 1));
                    table[i + 2] = (byte) (b * 255 / (levels - 1));
                    table[i + 3] = (byte) 255;
                }
            }
        }
        return table;
    }

    @Override
    public void onInit() {
        super.onInit();
        mTableLocation = getLocationOfUniform("lookupTable");
        int size = mLevels * mTiles;
        mTable = new int[1];
        GLES20.glGenTextures(1, mTable, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTable[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, size, size, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(neutralTable(mLevels, mTiles)));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (mTable != null && mTableLocation != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTable[0]);
            GLES20.glUniform1i(mTableLocation, 1);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }

    @Override
    public void release() {
        if (mTable != null) {
            GLES20.glDeleteTextures(1, mTable, 0);
            // Nulled so a second release does nothing and later draws stop binding the deleted
            // texture.
            mTable = null;
        }
        super.release();
    }
}
