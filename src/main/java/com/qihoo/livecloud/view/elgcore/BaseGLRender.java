/*
 * Thin static wrappers over GLES20 for drawing textured quads. Callers create shaders and
 * textures, make a program current with useProgram, set its attributes, uniforms and samplers by
 * name, bind textures to units and draw a triangle strip. A name the program lacks is skipped
 * silently, since GL reports it with location -1. Every call acts on the GL context current on the
 * calling thread, so these must run on the render thread.
 */
package com.qihoo.livecloud.view.elgcore;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * OpenGL ES 2 helpers of the video views: attributes and uniforms by name, textures, shaders and
 * drawing a quad.
 */
public final class BaseGLRender {
    public enum TextureType { TEXTURE_2D, TEXTURE_EXTERNAL_OES }

    public enum BlendSrcType { BLEND_SRC_ONE, BLEND_SRC_ALPHA }

    private BaseGLRender() {
    }

    /**
     * Maps the enum to the GL bind target; any value other than TEXTURE_EXTERNAL_OES gives
     * GL_TEXTURE_2D.
     */
    private static int target(TextureType type) {
        return type == TextureType.TEXTURE_EXTERNAL_OES ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
    }

    public static void vertexAttribPointer(int program, String name, int size, FloatBuffer data) {
        int location = GLES20.glGetAttribLocation(program, name);
        if (location < 0) {
            return;
        }
        // GL reads a client-side array from the buffer's current position, and reads it only at
        // draw time. The buffer is rewound here and must stay unchanged until drawArrays.
        data.position(0);
        // Floats are tightly packed, so the stride is size times 4 bytes: size 2 gives 8.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, size * 4, data);
        GLES20.glEnableVertexAttribArray(location);
    }

    public static void uniformMatrix4fv(int program, String name, float[] matrix) {
        int location = GLES20.glGetUniformLocation(program, name);
        // glUniform acts on the program made current by useProgram, so that call must come first;
        // the program argument is used only to look up the location.
        if (location >= 0) {
            GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
        }
    }

    public static void uniform1f(int program, String name, float value) {
        int location = GLES20.glGetUniformLocation(program, name);
        if (location >= 0) {
            GLES20.glUniform1f(location, value);
        }
    }

    /** Points the sampler uniform at texture unit. */
    public static void uniformTexture(int program, String name, int unit) {
        // unit is a plain index, 0 for GL_TEXTURE0, and must match the unit given to bindTexture.
        int location = GLES20.glGetUniformLocation(program, name);
        if (location >= 0) {
            GLES20.glUniform1i(location, unit);
        }
    }

    public static void bindTexture(int unit, TextureType type, int texture) {
        // GL_TEXTURE0 + unit: unit 1 selects GL_TEXTURE1, and the binding stays on that unit until
        // something else is bound there.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(target(type), texture);
    }

    /** One texture of the type, with linear filtering and clamped edges. */
    public static int[] genTextures(TextureType type) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int target = target(type);
        GLES20.glBindTexture(target, textures[0]);
        // The default min filter uses mipmaps, which these textures lack, so without this a 2D
        // texture is incomplete. External textures also allow only linear or nearest filters and
        // clamped edges.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinding means later parameter calls can't change this texture. It has no image yet.
        GLES20.glBindTexture(target, 0);
        return textures;
    }

    public static void deleteTextures(int[] textures) {
        if (textures != null && textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
    }

    /** Compiles a shader; 0 when it does not compile. */
    public static int createShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // On failure the shader is deleted and 0 returned, the same as when glCreateShader fails,
        // so callers can't tell the two cases apart and no log is read.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static void deleteProgram(int program) {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
        }
    }

    public static void useProgram(int program) {
        GLES20.glUseProgram(program);
    }

    public static void clear(float r, float g, float b, float a) {
        GLES20.glClearColor(r, g, b, a);
        // Only the color buffer is cleared; the clear color stays set in GL state after the call.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public static void viewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }

    /** Draws count vertices as a triangle strip, blending over what is drawn when blend is set. */
    public static void drawArrays(boolean blend, BlendSrcType src, int count) {
        if (blend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // GL_ONE suits colors already multiplied by alpha, and GL_SRC_ALPHA suits straight
            // alpha; in both cases the destination keeps one minus source alpha.
            GLES20.glBlendFunc(src == BlendSrcType.BLEND_SRC_ONE ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA,
                    GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        // A quad drawn as a triangle strip takes count 4.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, count);
        if (blend) {
            // Blending is turned off again so that later draws without blend are opaque.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }
}
