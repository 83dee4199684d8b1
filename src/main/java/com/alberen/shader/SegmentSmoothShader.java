/*
 * Smooths a segmentation mask held in the red channel over time by blending each frame with a
 * stored previous mask. The shader callback binds the previous texture to unit 1 and sets the
 * blend ratio. After each frame, render saves a copy into a lazily created second FBO, either the
 * raw input or the blended output, depending on m_bUseAccu. The first frame has no history, so it
 * is stored and returned unchanged.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class SegmentSmoothShader extends BaseRectShaderFBO {

    private static final String TAG = "SegmentSmoothShader";

    private static final String COPY_VERTEX_SHADER = "";
    /**
     * mix gives prev × (1 − ratio) + new × ratio; with ratio 0.65, prev 0.2 and new 1.0, the
     * output is 0.07 + 0.65 = 0.72, written to both red and alpha.
     */
    private static final String COPY_FRAGMENT_2D_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform sampler2D sPreTexture;\n"
            + "uniform float combine_with_previous_ratio;\n"
            + "void main() {\n"
            + "float new_mask_value = texture2D(sTexture, vTextureCoord).r;\n"
            + "float prev_mask_value = texture2D(sPreTexture, vTextureCoord).r;\n"
            + "const float c1 = 5.68842;\n"
            + "const float c2 = -0.748699;\n"
            + "const float c3 = -57.8051;\n"
            + "const float c4 = 291.309;\n"
            + "const float c5 = -624.717;\n"
            + "float t = new_mask_value - 0.5;\n"
            + "float x = t * t;\n"
            + "float uncertainty = 1.0 - min(1.0, x * (c1 + x * (c2 + x * (c3 + x * (c4 + x * c5)))));\n"
            + "new_mask_value = mix(prev_mask_value, new_mask_value, combine_with_previous_ratio);\n"
            + "gl_FragColor = vec4(new_mask_value, 0.0, 0.0, new_mask_value);\n"
            + "}\n";

    private BaseRectShaderFBO m_preFBO;
    private int mPreHandle = 0;
    private int mCombineRatioHandle = 0;
    /**
     * The weight of the new mask: 1.0 ignores history and 0.0 freezes it.
     */
    private float m_combineRatio = 0.65f;
    private boolean m_bUseAccu = false;
    private int m_width = 0;
    private int m_height = 0;

    /**
     * The texture id of the saved previous mask; it stays negative until the first render stores
     * one.
     */
    private int m_preTexId = -1;

    /**
     * The copy FBO takes the size recorded by init, so init must run before the first render; its
     * output texture id becomes the history for the next frame.
     */
    private void priSave(int textureId) {
        if (m_preFBO == null) {
            m_preFBO = new BaseRectShaderFBO();
            m_preFBO.init(1, m_width, m_height);
        }
        m_preTexId = m_preFBO.render(textureId);
    }

    @Override
    public int init(int style, int w, int h) {
        m_width = w;
        m_height = h;
        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int program) {
                mPreHandle = GLES20.glGetUniformLocation(program, "sPreTexture");
                int ret = GlUtil.checkGlError("glGetUniformLocation sPreTexture");
                if (ret >= 0){
                    mCombineRatioHandle = GLES20.glGetUniformLocation(program, "combine_with_previous_ratio");
                    ret = GlUtil.checkGlError("glGetUniformLocation mCombineRatioHandle");
                }
                return ret;
            }

            @Override
            public int set_additional_parame() {
                GLES20.glUniform1i(mPreHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                int ret = 0;
                if ((ret = GlUtil.checkGlError("glActiveTexture")) >= 0) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_preTexId);
                    ret = GlUtil.checkGlError("glBindTexture");
                    // A ratio uniform with a negative location skips the upload instead of failing
                    // the pass.
                    if (ret >= 0 && mCombineRatioHandle >= 0){
                        GLES20.glUniform1f(mCombineRatioHandle, m_combineRatio);
                    }
                }
                return ret;
            }

            @Override
            public int draw_end() {
                return 0;
            }

            @Override
            public String getFragmentShader(int style) {
                return COPY_FRAGMENT_2D_SHADER;
            }

            @Override
            public String getVertexShader() {
                return COPY_VERTEX_SHADER;
            }
        });
        return super.init(style, w, h);
    }

    @Override
    public int release() {
        if (m_preFBO != null){
            m_preFBO.release();
        }
        super.release();
        return 0;
    }

    @Override
    public int render(int input) {
        int ret = 0;
        if (m_preTexId < 0){
            priSave(input);
            ret = input;
        }
        else {
            ret = super.render(input);
            // With accumulation the smoothed result feeds back, so history fades out over many
            // frames; otherwise each frame blends only with the previous raw input.
            if (m_bUseAccu){
                priSave(ret);
            }
            else {
                priSave(input);
            }
        }
        return ret;
    }

    public void setCombineRatio(float ratio){
        m_combineRatio = ratio;
    }

    public void setUseAccu(boolean bUseAccu){
        m_bUseAccu = bUseAccu;
    }
}
