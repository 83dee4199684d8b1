/*
 * Compiles a two-matrix textured-quad program and draws one texture with it. init needs a current
 * GL context and must come before draw. init resets both matrices, picks callback or built-in
 * shaders, looks up the four handles and creates the quad. draw binds the texture, sets blending
 * for the copy style, lets the callback set uniforms and draws a four-vertex strip. release frees
 * both, after which draw returns -1 until init runs again.
 */
package com.alberen.utils;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.renroza.GlUtil;

/**
 * Draws a texture over the whole viewport: a quad with a vertex matrix (placement) and a texture
 * matrix (the texture's own transform). Texture style 0 reads an external (camera) texture, 2 a
 * cube map (with the shaders a ShaderCb gives), any other a 2D texture. Copy styles as in
 * VBOShader: COPY_DIRECT, or COPY_BLEND with one of the blend modes. A ShaderCb may replace the
 * shaders and set extra uniforms. Coordinate style 0 turns the texture upside down (bitmaps are
 * stored top row first).
 */
public class CopyShader {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT_OES_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private static final String FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private final int m_coord_style;
    private ShaderUtils m_quad = null;
    private ShaderCb m_shader_cb = null;
    private int m_texture_style = 0;
    private int m_copy_style = VBOShader.COPY_DIRECT;
    private int mProgram = 0;
    private int maPositionHandle = -1;
    private int maTextureHandle = -1;
    private int muMVPMatrixHandle = -1;
    private int muSTMatrixHandle = -1;
    private float[] mVertexMat = new float[16];
    private float[] mTextureMat = new float[16];

    public CopyShader(int coord_style) {
        m_coord_style = coord_style;
    }

    public void setShaderListener(ShaderCb shader_cb) {
        m_shader_cb = shader_cb;
    }

    /** Builds the program; 0 on success, below 0 on failure. */
    public int init(int texture_style, int copy_style) {
        m_texture_style = texture_style;
        m_copy_style = copy_style;
        Matrix.setIdentityM(mVertexMat, 0);
        Matrix.setIdentityM(mTextureMat, 0);
        // Translate then scale makes t' = 1 - t: a coordinate of 0 samples 1, and 0.25 samples
        // 0.75, while s is unchanged.
        if (m_coord_style == 0) {
            Matrix.translateM(mTextureMat, 0, 0f, 1f, 0f);
            Matrix.scaleM(mTextureMat, 0, 1f, -1f, 1f);
        }
        String vertex = m_shader_cb != null ? m_shader_cb.getVertexShader() : "";
        String fragment = m_shader_cb != null ? m_shader_cb.getFragmentShader(texture_style) : "";
        // A callback that returns null or an empty string keeps the built-in shader for that
        // stage, so it may replace just one.
        if (vertex == null || vertex.isEmpty()) vertex = VERTEX_SHADER;
        if (fragment == null || fragment.isEmpty()) {
            // Style 0 needs the external sampler; every other style, cube map included, falls back
            // to the 2D shader.
            fragment = texture_style == 0 ? FRAGMENT_OES_SHADER : FRAGMENT_2D_SHADER;
        }
        mProgram = GlUtil.createProgram(vertex, fragment);
        // A failed build leaves mProgram at or below 0, which makes every draw return -1.
        if (mProgram <= 0) return -1;
        maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        maTextureHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        muSTMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uSTMatrix");
        // All four names must be active in the linked program; a callback shader that drops or
        // never uses one fails here with -1.
        if (maPositionHandle < 0 || maTextureHandle < 0 || muMVPMatrixHandle < 0 || muSTMatrixHandle < 0) {
            return -1;
        }
        m_quad = new ShaderUtils(texture_style);
        // The callback's result becomes init's result, so a failure in its own uniform lookup
        // fails the whole init.
        return m_shader_cb != null ? m_shader_cb.init_additional_parame(mProgram) : 0;
    }

    /**
     * Keeps the caller's array itself, so later edits to it show in the next draw, and a later
     * init overwrites it with identity.
     */
    public void setVertexMat(float[] matrix) {
        mVertexMat = matrix;
    }

    public void setTextureMat(float[] matrix) {
        mTextureMat = matrix;
    }

    /** Draws the texture; 0 on success, below 0 on failure. */
    public int draw(int texture) {
        if (mProgram <= 0 || m_quad == null) return -1;
        GLES20.glUseProgram(mProgram);
        // COPY_BLEND is a flag bit, and the mode bits are tested in order, so multiplication wins
        // if several are set.
        boolean blend = (m_copy_style & VBOShader.COPY_BLEND) != 0;
        if (blend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            if ((m_copy_style & VBOShader.COPY_BLEND_MULTIPLICATION) != 0) {
                // Multiplies: the result color is source times destination color, and alpha
                // likewise; for example, 0.5 over 0.8 gives 0.4.
                GLES20.glBlendFuncSeparate(GLES20.GL_DST_COLOR, GLES20.GL_ZERO, GLES20.GL_DST_ALPHA, GLES20.GL_ZERO);
            } else if ((m_copy_style & VBOShader.COPY_BLEND_SRC_ONEMINUSSRC) != 0) {
                // Ordinary alpha blending: the source is weighted by its alpha and the destination
                // by one minus it.
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            } else if ((m_copy_style & VBOShader.COPY_BLEND_ONE_ONEMINUSSRC) != 0) {
                // For colors already multiplied by alpha, the source is added as it is.
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            }
        }
        int target = ShaderUtils.s_target(m_texture_style);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, texture);
        // A negative result from setPointer skips the uniforms and the draw but still runs the
        // cleanup below.
        int ret = m_quad.setPointer(m_quad.get_buffer(), maPositionHandle, maTextureHandle);
        if (ret >= 0) {
            GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mVertexMat, 0);
            GLES20.glUniformMatrix4fv(muSTMatrixHandle, 1, false, mTextureMat, 0);
            if (m_shader_cb != null) ret = m_shader_cb.set_additional_parame();
            if (ret >= 0) {
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                ret = GlUtil.checkGlError("CopyShader.draw");
                // draw_end is called only when the callback's uniforms were set without error.
                if (m_shader_cb != null) m_shader_cb.draw_end();
            }
        }
        if (blend) GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDisableVertexAttribArray(maPositionHandle);
        GLES20.glDisableVertexAttribArray(maTextureHandle);
        GLES20.glBindTexture(target, 0);
        GLES20.glUseProgram(0);
        return ret;
    }

    public int release() {
        // Guarded by mProgram and m_quad, so a second release, or one before init, does nothing
        // and still returns 0.
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        if (m_quad != null) {
            m_quad.release();
            m_quad = null;
        }
        return 0;
    }
}
