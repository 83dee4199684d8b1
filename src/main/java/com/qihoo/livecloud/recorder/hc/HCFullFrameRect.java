package com.qihoo.livecloud.recorder.hc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with its program.
 */
public class HCFullFrameRect {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS_MIRRORED = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};

    private HCTexture2dProgram program;
    private final FloatBuffer vertices = buffer(VERTICES);
    private final FloatBuffer texCoords = buffer(TEX_COORDS);
    private final FloatBuffer texCoordsMirrored = buffer(TEX_COORDS_MIRRORED);

    public HCFullFrameRect(HCTexture2dProgram program) {
        this.program = program;
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    public int createTextureObject() {
        return program.createTextureObject();
    }

    public void drawFrame(int textureId, float[] texMatrix, boolean mirror) {
        program.draw(textureId, texMatrix, vertices, mirror ? texCoordsMirrored : texCoords);
    }

    /** Releases the program; doEglCleanup is false when the EGL context is already gone. */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }
}
