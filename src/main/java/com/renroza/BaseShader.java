/*
 * Compiles one vertex shader with one of three fragment shaders into a program, then draws a
 * four-vertex strip that covers the viewport, with texture coordinates computed on each call. init
 * builds the program, and for the external style also a texture. draw sets the crop, mirror, flip
 * and texture matrix before each draw, and release frees what init made. init calls release first,
 * so it can be called again. Every call needs the current GL context, since all of the state is GL
 * object names.
 */
package com.renroza;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one texture over the current viewport. init(0) draws an external (camera or decoder)
 * texture that it creates itself (getTextureId, to back a SurfaceTexture); init(1) draws 2D
 * textures such as frame-buffer outputs. proc draws the given texture with the SurfaceTexture's
 * transform when asked, cropped to ratioX by ratioY of the source around its centre (its second
 * argument repeats the style given to init); proc_mirror also mirrors it left to right unless the
 * mirror flag is off. onDraw draws a 2D texture into a viewport without init (the player's subtitle and
 * undistort passes). Must be used on the GL thread that made it.
 */
public class BaseShader {
    private static final String TAG = "BaseShader";

    /**
     * The texture matrix is applied to the texture coordinates, so the SurfaceTexture's transform,
     * or the identity, reaches the sampler.
     */
    private static final String VERTEX =
            "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * External textures need the OES extension and a samplerExternalOES, because a sampler2D can't
     * read them.
     */
    private static final String FRAGMENT_EXT =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    /** Plain 2D texture fragment shader. */
    public static final String mDefaultFragment2 =
            "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";

    /**
     * Corners in triangle-strip order: bottom left, bottom right, top left, top right. The texture
     * coordinates built in draw use the same order.
     */
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private String m_fragment;
    private int m_nTarget = GLES20.GL_TEXTURE_2D;
    private int m_nProgram = 0;
    /**
     * Looked up by name after each link; they belong to m_nProgram.
     */
    private int m_nPosLoc, m_nTexLoc, m_nMatrixLoc;
    private int m_nTextureId = -1;
    /**
     * Only a texture created here is deleted by release; textures passed to proc stay the
     * caller's.
     */
    private boolean m_bOwnTexture = false;
    /**
     * Clearing is on by default, so each proc wipes the target to m_clear before drawing.
     */
    private boolean m_bClear = true;
    private boolean m_bMirror = true;
    private boolean m_bFlipY = false;
    private final float[] m_clear = {0f, 0f, 0f, 1f};
    private final float[] m_st_matrix = new float[16];
    private final float[] m_matrix = new float[16];
    /**
     * Geometry lives in direct buffers, and m_tex is rewritten before every draw.
     */
    private final FloatBuffer m_pos = floatBuffer(POSITIONS);
    private final FloatBuffer m_tex = floatBuffer(new float[8]);

    public BaseShader() {
        this(null);
    }

    /** fragment: the fragment shader for 2D textures; null for the plain one. */
    public BaseShader(String fragment) {
        m_fragment = fragment;
    }

    /** style 0: external texture, created here; 1: 2D textures. Below 0 on a GL failure. */
    public int init(int style) {
        // Frees any earlier program and owned texture first, so init can be called again to switch
        // style.
        release();
        boolean external = style == 0;
        m_nTarget = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        // A custom fragment shader is used only for 2D; style 0 always uses the external one. Any
        // style other than 0 counts as 2D.
        if (!build(external ? FRAGMENT_EXT : (m_fragment != null ? m_fragment : mDefaultFragment2))) {
            return -1;
        }
        if (external) {
            int[] tex = new int[1];
            GLES20.glGenTextures(1, tex, 0);
            m_nTextureId = tex[0];
            m_bOwnTexture = true;
            GLES20.glBindTexture(m_nTarget, m_nTextureId);
            // External textures allow only linear or nearest filtering and edge clamping, so these
            // settings stay within that.
            GLES20.glTexParameteri(m_nTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(m_nTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(m_nTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(m_nTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        return 0;
    }

    /** The external texture made by init(0), -1 otherwise. */
    public int getTextureId() {
        return m_nTextureId;
    }

    public void set_clear(boolean bClear) {
        m_bClear = bClear;
    }

    public void set_clear_color(float r, float g, float b, float a) {
        m_clear[0] = r;
        m_clear[1] = g;
        m_clear[2] = b;
        m_clear[3] = a;
    }

    public void set_mirror_flag(boolean bMirror) {
        m_bMirror = bMirror;
    }

    /** Draws upside down: for top-down sources such as bitmaps. */
    void set_flip(boolean bFlipY) {
        m_bFlipY = bFlipY;
    }

    public int proc(SurfaceTexture st, int style, int textureId, boolean bTransform, float ratioX, float ratioY) {
        // style is not read here; the texture target comes from init.
        return draw(st, textureId, bTransform, ratioX, ratioY, false);
    }

    public int proc_mirror(SurfaceTexture st, int style, int textureId, boolean bTransform, float ratioX, float ratioY) {
        return draw(st, textureId, bTransform, ratioX, ratioY, m_bMirror);
    }

    /**
     * Draws a 2D texture into the viewport x, y, width, height (the current one when width or
     * height is 0); flag: callers pass 0.
     */
    public void onDraw(int textureId, int x, int y, int width, int height, int flag) {
        // Builds a 2D program on first use, so a caller can skip init. If init fails, nothing is
        // drawn.
        if (m_nProgram == 0 && init(1) < 0) {
            return;
        }
        if (width > 0 && height > 0) {
            GLES20.glViewport(x, y, width, height);
        }
        // Clearing is switched off for this one draw and restored afterwards, so onDraw never
        // wipes what the target holds.
        boolean clear = m_bClear;
        m_bClear = false;
        draw(null, textureId, false, 1f, 1f, false);
        m_bClear = clear;
    }

    public void releaseShader() {
        release();
    }

    public void release() {
        if (m_bOwnTexture && m_nTextureId >= 0) {
            GLES20.glDeleteTextures(1, new int[]{m_nTextureId}, 0);
        }
        m_bOwnTexture = false;
        m_nTextureId = -1;
        // Returns the object to its unbuilt state while keeping the fragment and the flags, so
        // init can run again.
        if (m_nProgram != 0) {
            GLES20.glDeleteProgram(m_nProgram);
            m_nProgram = 0;
        }
    }

    private int draw(SurfaceTexture st, int textureId, boolean bTransform,
                     float ratioX, float ratioY, boolean mirror) {
        // Without a program, whether before init or after release, every proc returns -1.
        if (m_nProgram == 0 || textureId < 0) {
            LogDebug.e(TAG, "draw without program or texture " + textureId);
            return -1;
        }
        // Non-positive ratios mean the whole source. For example, ratioX 0.8 gives l 0.1 and r
        // 0.9, keeping the middle 80 percent, while ratioY 1 gives b 0 and t 1.
        float rx = ratioX > 0 ? ratioX : 1f;
        float ry = ratioY > 0 ? ratioY : 1f;
        float l = (1f - rx) / 2f, r = 1f - l, b = (1f - ry) / 2f, t = 1f - b;
        // Swapping left and right mirrors the image, so with ratio 0.8 the strip then runs from
        // 0.9 to 0.1.
        if (mirror) {
            float s = l; l = r; r = s;
        }
        // Swapping bottom and top turns the image upside down.
        if (m_bFlipY) {
            float s = b; b = t; t = s;
        }
        m_tex.clear();
        m_tex.put(new float[]{l, b, r, b, l, t, r, t}).position(0);
        // With no SurfaceTexture, or when no transform is asked for, the identity is used, so the
        // coordinates above reach the sampler unchanged.
        if (bTransform && st != null) {
            st.getTransformMatrix(m_st_matrix);
            System.arraycopy(m_st_matrix, 0, m_matrix, 0, 16);
        } else {
            Matrix.setIdentityM(m_matrix, 0);
        }
        if (m_bClear) {
            GLES20.glClearColor(m_clear[0], m_clear[1], m_clear[2], m_clear[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        GLES20.glUseProgram(m_nProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(m_nTarget, textureId);
        GLES20.glUniformMatrix4fv(m_nMatrixLoc, 1, false, m_matrix, 0);
        GLES20.glEnableVertexAttribArray(m_nPosLoc);
        // A stride of 8 bytes: two floats per vertex.
        GLES20.glVertexAttribPointer(m_nPosLoc, 2, GLES20.GL_FLOAT, false, 8, m_pos);
        GLES20.glEnableVertexAttribArray(m_nTexLoc);
        GLES20.glVertexAttribPointer(m_nTexLoc, 2, GLES20.GL_FLOAT, false, 8, m_tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(m_nPosLoc);
        GLES20.glDisableVertexAttribArray(m_nTexLoc);
        // Leaves no program or texture bound for other GL code on this thread.
        GLES20.glBindTexture(m_nTarget, 0);
        GLES20.glUseProgram(0);
        int err = GLES20.glGetError();
        // Any pending GL error, even one raised before this draw, comes back negated, so every
        // failure is below 0 and success is 0.
        return err == GLES20.GL_NO_ERROR ? 0 : -err;
    }

    private boolean build(String fragment) {
        int vs = compile(GLES20.GL_VERTEX_SHADER, VERTEX);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragment);
        // A shader that failed to compile comes back from compile as 0, already deleted.
        if (vs == 0 || fs == 0) {
            return false;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        // Deleting after linking only marks the shaders; the linked program keeps working and they
        // are freed with it.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // On failure m_nProgram stays 0, because init's release cleared it, so later draws return
        // -1.
        if (status[0] != GLES20.GL_TRUE) {
            LogDebug.e(TAG, "link fail " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return false;
        }
        m_nProgram = program;
        m_nPosLoc = GLES20.glGetAttribLocation(program, "aPosition");
        m_nTexLoc = GLES20.glGetAttribLocation(program, "aTexCoord");
        m_nMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix");
        return true;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogDebug.e(TAG, "compile fail " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] data) {
        // GL reads vertex data from native memory, so the buffer is direct, in the device's byte
        // order, at 4 bytes per float.
        FloatBuffer buf = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buf.put(data).position(0);
        return buf;
    }
}
