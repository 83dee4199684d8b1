/*
 * Draws a textured quad with one GLProgram. create picks the fragment shader by texture style and
 * links it with a shared vertex shader. apply makes the program current, uploads the MVP and
 * texture-coordinate matrices, binds the texture to unit 0 and points both attributes at
 * BaseShaderData's buffers; draw then issues the 4-vertex strip. Call create once with a current
 * context, then apply and draw for each frame. Both matrices start as identity, and only the
 * texture matrix can be changed, through setSTMat.
 */
package com.utils.glprogram;

import android.opengl.Matrix;

import com.renroza.BaseShaderData;

public class GLSimple2DShader {
    private int mTextureStyle = 0;
    private GLProgram mProgame = new GLProgram();
    public void release() {
    }

    /**
     * The uniform and attribute names here must match the strings used in apply; a mismatch makes
     * the setter return -1 and nothing is set.
     */
    private static final String VERTEX_SHADER = "uniform mat4 CC_MVPMatrix;\n" +
            "uniform mat4 CC_STMatrix;\n" +
            "attribute vec4 a_position;\n" +
            "attribute vec4 a_texCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = CC_MVPMatrix * a_position;\n" +
            "  vTextureCoord = (CC_STMatrix * a_texCoord).xy;\n" +
            "}\n";
    /**
     * Needs the GL_OES_EGL_image_external extension and samples an external texture.
     */
    private static final String FRAGMENT_OES_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES CC_Texture0;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(CC_Texture0, vTextureCoord);\n" +
            "}\n";
    private static final String FRAGMENT_2D_SHADER = "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D CC_Texture0;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(CC_Texture0, vTextureCoord);\n" +
            "}\n";

    /**
     * The setters' return values are not checked, and the method always returns 0. Uniforms are
     * set after glUseProgram because they target the current program.
     */
    public int apply(int textureId) {
        mProgame.apply();
        mProgame.setUniformMat4("CC_MVPMatrix", mMVPMatrix);
        mProgame.setUniformMat4("CC_STMatrix", mSTMatrix);
        mProgame.setTexture("CC_Texture0", 0, textureId);
        GLAttriBuf attriBuf = m_data.getPositionBuf();
        mProgame.setAttribute("a_position", attriBuf.buffer, attriBuf.size, attriBuf.stride);
        attriBuf = m_data.getTexCoordBuf();
        mProgame.setAttribute("a_texCoord", attriBuf.buffer, attriBuf.size, attriBuf.stride);
        return 0;
    }

    /**
     * Identity matrices leave positions and texture coordinates unchanged until setSTMat replaces
     * the texture matrix.
     */
    private void init() {
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mSTMatrix, 0);
    }

    /**
     * Copies mat.length entries from index 0: a 16-element array replaces the whole matrix, a
     * shorter one leaves the tail as it was, and a longer one throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSTMat(float[] mat) {
        for (int i = 0; i < mat.length; i++) {
            mSTMatrix[i] = mat[i];
        }
    }

    /**
     * textStyle 0 selects the samplerExternalOES shader; any other value, for example 1, selects
     * sampler2D. The matrices are reset to identity only after a successful link.
     */
    public int create(int textStyle) {
        int ret;
        mTextureStyle = textStyle;
        String fragment = FRAGMENT_2D_SHADER;
        if (mTextureStyle == 0)
            fragment = FRAGMENT_OES_SHADER;
        ret = mProgame.createPrograme(VERTEX_SHADER, fragment);
        if (ret < 0)
            return ret;
        init();
        return ret;

    }

    public int recycle() {
        return 0;
    }

    /**
     * 4x4 column-major matrices as expected by glUniformMatrix4fv and android.opengl.Matrix.
     */
    private float[] mMVPMatrix = new float[16];
    private float[] mSTMatrix = new float[16];
    private BaseShaderData m_data = new BaseShaderData();

    public int draw() {
        return mProgame.draw();
    }

}
