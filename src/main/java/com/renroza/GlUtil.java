/*
 * Static helpers that run on whatever GL context is current. createProgram builds on loadShader
 * and releases its shaders on every path. The texture helpers create or reuse an id, unbind it
 * afterwards, and report failure as -1 through checkGlError. Because checkGlError drains the whole
 * error queue, errors left by earlier calls also show up as failures here. createFloatBuffer makes
 * arrays fit for client-side attribute pointers.
 */
package com.renroza;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers of the render engine: error checks, programs, textures and buffers. Every call
 * needs a current GL context.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    /** Logs the pending GL errors after the operation; 0 when there was none, -1 otherwise. */
    public static int checkGlError(String op) {
        // GL can hold several error flags and each glGetError clears one, so the loop empties the
        // queue and later checks see only new errors.
        int ret = 0;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LogDebug.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
            ret = -1;
        }
        return ret;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // 0 means no shader object could be made, for example when no context is current.
        if (shader == 0) {
            checkGlError("glCreateShader type=" + type);
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            LogDebug.e(TAG, "could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            // Deleted on failure, so callers have nothing to clean up.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Compiles and links the program; its id, or 0 when it fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertex == 0) return 0;
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // The vertex shader is freed when the fragment shader fails.
        if (fragment == 0) {
            GLES20.glDeleteShader(vertex);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            checkGlError("glCreateProgram");
        } else {
            GLES20.glAttachShader(program, vertex);
            GLES20.glAttachShader(program, fragment);
            GLES20.glLinkProgram(program);
            int[] linked = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
            if (linked[0] != GLES20.GL_TRUE) {
                LogDebug.e(TAG, "could not link program: " + GLES20.glGetProgramInfoLog(program));
                // A link failure deletes the program and returns 0.
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        // Runs on every path. Shaders still attached live on with the program and are freed when
        // it is deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    /**
     * An external (camera) texture for a SurfaceTexture: the given name when it is above 0,
     * otherwise a new one; -1 when none could be made.
     */
    public static int genTextureID(int texName) {
        int texture = texName;
        // Both 0 and negative names mean that a new texture is made.
        if (texture <= 0) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            // A failed generation returns before anything is bound.
            if (checkGlError("glGenTextures") < 0) return -1;
            texture = textures[0];
        }
        // External textures take only linear or nearest filtering and clamp-to-edge wrapping.
        // These are set on given names too, not just new ones.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbound so later calls cannot draw with or change this texture by accident.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return checkGlError("genTextureID") < 0 ? -1 : texture;
    }

    /**
     * Uploads RGBA pixels into a 2D texture: the given one when its id is above 0, otherwise a
     * new one; its id, or -1.
     */
    public static int loadTextureWithImage2D(ByteBuffer pixels, int width, int height, int textureId) {
        int texture = textureId;
        // Filter and wrap are set only on new textures; a given id keeps its own settings.
        if (texture <= 0) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            texture = textures[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        }
        // glTexImage2D reads from the buffer's position, hence the rewind. A null buffer allocates
        // width * height * 4 bytes whose contents are undefined.
        if (pixels != null) {
            pixels.position(0);
        }
        // For example, 640x480 reads 1,228,800 bytes. The first row lands at t = 0, so a top-first
        // image shows flipped unless the texture coordinates flip it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return checkGlError("loadTextureWithImage2D") < 0 ? -1 : texture;
    }

    /** A direct, native-order buffer holding the values. */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        // 4 bytes per float, in the native order GL reads. The position is reset to 0, so the
        // buffer can go straight to glVertexAttribPointer.
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords).position(0);
        return fb;
    }
}
