/*
 * Renders one full-screen quad that combines two 2D textures. init must run first: it builds the
 * program, caches the attribute and uniform locations and creates the quad. draw binds the image
 * and the leak, lets the optional ShaderCb add uniforms, draws, and then restores GL state.
 * release deletes the program, so draw fails until init runs again.
 */
package com.alberen.utils;

import android.opengl.GLES20;

import com.renroza.GlUtil;

/**
 * Lays a light-leak picture over an image with a screen blend (the leak only brightens). A
 * ShaderCb may give other shaders and set extra uniforms; the image is on unit 0 (sTexture), the
 * leak on unit 1 (sMask).
 */
public class LightLeakShader {
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTextureCoord = aTextureCoord.xy;\n" +
            "}\n";
    /**
     * A screen blend weighted by the leak's alpha that keeps the image's own alpha. With base 0.5,
     * leak 0.6 and leak alpha 0.5, the result is 1 - 0.5 x (1 - 0.3) = 0.65, never darker than the
     * base.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D sMask;\n" +
            "void main() {\n" +
            "  vec4 base = texture2D(sTexture, vTextureCoord);\n" +
            "  vec4 leak = texture2D(sMask, vTextureCoord);\n" +
            "  gl_FragColor = vec4(1.0 - (1.0 - base.rgb) * (1.0 - leak.rgb * leak.a), base.a);\n" +
            "}\n";

    private final int m_coord_style;
    private ShaderCb m_shader_cb;
    private ShaderUtils m_quad;
    private int mProgram;
    private int maPosition;
    private int maTexCoord;
    private int muTexture;
    private int muMask;

    public LightLeakShader(int coord_style) {
        m_coord_style = coord_style;
    }

    public void setShaderListener(ShaderCb shader_cb) {
        m_shader_cb = shader_cb;
    }

    /** Builds the program; 0 or below 0. */
    public int init() {
        // Null or empty sources from the listener fall back to the built-in shaders. The fragment
        // request passes texture style 1, a 2D texture.
        String vertex = m_shader_cb != null ? m_shader_cb.getVertexShader() : "";
        String fragment = m_shader_cb != null ? m_shader_cb.getFragmentShader(1) : "";
        mProgram = GlUtil.createProgram(vertex == null || vertex.isEmpty() ? VERTEX_SHADER : vertex,
                fragment == null || fragment.isEmpty() ? FRAGMENT_SHADER : fragment);
        // A program id of 0 or below counts as a failed build, and then no locations are read.
        if (mProgram <= 0) return -1;
        maPosition = GLES20.glGetAttribLocation(mProgram, "aPosition");
        maTexCoord = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        muTexture = GLES20.glGetUniformLocation(mProgram, "sTexture");
        muMask = GLES20.glGetUniformLocation(mProgram, "sMask");
        m_quad = new ShaderUtils(m_coord_style);
        return m_shader_cb != null ? m_shader_cb.init_additional_parame(mProgram) : 0;
    }

    /** Draws the image with the leak over it; 0 or below 0. */
    public int draw(int image, int leak) {
        if (mProgram <= 0) return -1;
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, image);
        GLES20.glUniform1i(muTexture, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, leak);
        GLES20.glUniform1i(muMask, 1);
        // Attributes are set up before the listener's set_additional_parame. A negative result
        // from either skips the draw but not the state restore below.
        int ret = m_quad.setPointer(m_quad.get_buffer(), maPosition, maTexCoord);
        if (ret >= 0 && m_shader_cb != null) ret = m_shader_cb.set_additional_parame();
        if (ret >= 0) {
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            ret = GlUtil.checkGlError("LightLeakShader.draw");
            if (m_shader_cb != null) m_shader_cb.draw_end();
        }
        // The restore runs on every path and in this order: unit 1's texture is unbound while unit
        // 1 is still active, then unit 0 is made active and cleared. This leaves no textures bound
        // on either unit and no program in use.
        GLES20.glDisableVertexAttribArray(maPosition);
        GLES20.glDisableVertexAttribArray(maTexCoord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        return ret;
    }

    public int release() {
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        m_quad = null;
        return 0;
    }
}
