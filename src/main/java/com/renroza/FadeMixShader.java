/*
 * Holds one GL program, one 2D texture and one vertex buffer. init builds the program and texture.
 * proc uploads the bitmap when needed and draws a blended full-viewport quad. release frees the
 * program and texture. init calls release first, so a second init rebuilds without leaking the old
 * ids. The uploaded bitmap is remembered by reference, so a Bitmap whose pixels are changed in
 * place is not uploaded again.
 */
package com.renroza;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Blends a title bitmap over the current viewport at a given alpha (the record overlays' fading
 * titles). The bitmap is uploaded again only when another one is given. Must be used on the GL
 * thread that made it.
 */
public class FadeMixShader {
    private static final String TAG = "FadeMixShader";
    private static final String VERTEX =
            "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    private static final String FRAGMENT =
            "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform float uAlpha;\n"
            + "void main() {\n"
            + "  vec4 c = texture2D(sTexture, vTexCoord);\n"
            + "  gl_FragColor = vec4(c.rgb, c.a * uAlpha);\n"
            + "}\n";
    /** Bitmaps are top-down, GL textures bottom-up: the texture coordinates flip them. */
    private static final float[] QUAD = {-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    private int m_nProgram = 0;
    private int m_nPosLoc, m_nTexLoc, m_nAlphaLoc;
    private int m_nTexture = 0;
    private Bitmap m_bitmap = null;
    /**
     * Direct and in native order, as glVertexAttribPointer needs for client-side arrays; init
     * fills it.
     */
    private final FloatBuffer m_quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

    /** Below 0 when the program does not build. */
    public int init(int style) {
        release();
        // Rewinding before put lets a later init refill from the start instead of overflowing the
        // buffer.
        m_quad.position(0);
        m_quad.put(QUAD).position(0);
        int vs = compile(GLES20.GL_VERTEX_SHADER, VERTEX);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
        // If either shader fails, no program is made and m_nProgram stays 0, so proc returns -1.
        if (vs == 0 || fs == 0) {
            return -1;
        }
        m_nProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(m_nProgram, vs);
        GLES20.glAttachShader(m_nProgram, fs);
        GLES20.glLinkProgram(m_nProgram);
        // Shaders only get flagged here; GL frees them with the program they are attached to.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        int[] status = new int[1];
        GLES20.glGetProgramiv(m_nProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            LogDebug.e(TAG, "link fail " + GLES20.glGetProgramInfoLog(m_nProgram));
            // release zeroes the program id, so proc returns -1 until an init succeeds.
            release();
            return -1;
        }
        m_nPosLoc = GLES20.glGetAttribLocation(m_nProgram, "aPosition");
        m_nTexLoc = GLES20.glGetAttribLocation(m_nProgram, "aTexCoord");
        m_nAlphaLoc = GLES20.glGetUniformLocation(m_nProgram, "uAlpha");
        // The texture has no mipmaps, so a non-mipmap min filter is needed for it to be complete.
        // Clamping lets ES 2.0 sample bitmaps whose sides are not powers of two.
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        m_nTexture = tex[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_nTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return 0;
    }

    /**
     * Draws bitmap at alpha (0 to 1) over what the viewport holds. The frame's texture, its
     * target, camera side and pass number are those of the pass the title is drawn in; the title
     * itself does not depend on them.
     */
    public int proc(SurfaceTexture st, int texture, boolean flag, int pass, Bitmap bitmap, float alpha) {
        // Here GL state is left untouched: before init, after release, or with a missing or
        // recycled bitmap.
        if (m_nProgram == 0 || bitmap == null || bitmap.isRecycled()) {
            return -1;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_nTexture);
        // The comparison is by reference, so the same Bitmap object is uploaded only once and any
        // other object is uploaded on its first use.
        if (bitmap != m_bitmap) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            m_bitmap = bitmap;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // Over blending: result = src * a + dst * (1 - a), where a is the texel alpha times
        // uAlpha. For example, texel alpha 1 at alpha 0.5 mixes title and frame half and half.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUseProgram(m_nProgram);
        // Clamped, so an alpha of 1.4 draws as 1 and -0.2 as 0.
        GLES20.glUniform1f(m_nAlphaLoc, Math.max(0f, Math.min(1f, alpha)));
        m_quad.position(0);
        GLES20.glEnableVertexAttribArray(m_nPosLoc);
        // Each vertex is four floats (16 bytes): x, y, then s, t. Moving the buffer to position 2
        // below makes the second pointer start at the first s.
        GLES20.glVertexAttribPointer(m_nPosLoc, 2, GLES20.GL_FLOAT, false, 16, m_quad);
        m_quad.position(2);
        GLES20.glEnableVertexAttribArray(m_nTexLoc);
        GLES20.glVertexAttribPointer(m_nTexLoc, 2, GLES20.GL_FLOAT, false, 16, m_quad);
        // Four strip vertices form two triangles that cover clip space -1..1, which is the whole
        // viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(m_nPosLoc);
        GLES20.glDisableVertexAttribArray(m_nTexLoc);
        // Blending and the program are reset so passes drawn afterwards do not inherit them.
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glUseProgram(0);
        int err = GLES20.glGetError();
        // Only the first pending GL error is read, including one left by earlier GL work, and it
        // is returned negated. For example, GL_INVALID_OPERATION (0x502) gives -1282.
        return err == GLES20.GL_NO_ERROR ? 0 : -err;
    }

    /**
     * Each id is zeroed after deletion, so a second call does nothing. Forgetting m_bitmap makes
     * the next proc upload again.
     */
    public void release() {
        if (m_nTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{m_nTexture}, 0);
            m_nTexture = 0;
        }
        if (m_nProgram != 0) {
            GLES20.glDeleteProgram(m_nProgram);
            m_nProgram = 0;
        }
        m_bitmap = null;
    }

    /**
     * Returns 0 on failure, after logging the info log and deleting the shader; init tests for
     * that 0.
     */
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
}
