/*
 * Blends a front and a back texture by a continuous mask in a full-rect pass of BaseRectShaderFBO.
 * init registers a ShaderCb and then calls super.init. The callback supplies the fragment shader,
 * resolves sFrontTexture and sBackTexture, and binds the ids stored by setTextureId to units 1 and
 * 2. The ids are only recorded, so setTextureId belongs before render.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class PelnotecFuseShader extends BaseRectShaderFBO {
    private static final String TAG = "PelnotecBlendShader";
    private static final String COPY_VERTEX_SHADER = "";

    /**
     * The red channel of sTexture is used as is, with no threshold, as the weight of the front
     * colour. Example: mask 0.25 gives 75% back plus 25% front, and mask 0 gives pure back. Output
     * alpha is always 1, whatever the alpha of the inputs.
     */
    private static final String COPY_FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform sampler2D sFrontTexture;\n" +
                    "uniform sampler2D sBackTexture;\n" +
                    "void main() {\n" +
                    "  \tfloat mask = texture2D(sTexture, vTextureCoord).r;\n" +
                    "  \tvec4 frontColor = texture2D(sFrontTexture, vTextureCoord); \n" +
                    "  \tvec4 backColor = texture2D(sBackTexture, vTextureCoord); \n" +
                    "\tgl_FragColor.rgb = mix(backColor.rgb,frontColor.rgb,vec3(mask));\n" +
                    "  \tgl_FragColor.a = 1.0;\n" +
                    "}\n";

    private int mFrontHandle = 0;
    private int mBackHandle = 0;
    private int mFrontTexture = -1;
    private int mBackTexture = -1;
    private int m_width = 0;
    private int m_height = 0;

    @Override
    public int init(int id, int width, int height) {
        m_width = width;
        m_height = height;
        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int program) {
                // Each lookup is followed by checkGlError, and a negative result returns
                // immediately, skipping the rest.
                mFrontHandle = GLES20.glGetUniformLocation(program, "sFrontTexture");
                int ret = GlUtil.checkGlError("glGetUniformLocation sFrontTexture");
                if (ret < 0) {
                    return ret;
                }
                mBackHandle = GLES20.glGetUniformLocation(program, "sBackTexture");
                ret = GlUtil.checkGlError("glGetUniformLocation sBackTexture");
                return ret;
            }

            @Override
            public int set_additional_parame() {
                // Front and back use units 1 and 2 because sTexture, never assigned here, stays on
                // the default unit 0.
                GLES20.glUniform1i(mFrontHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
                int ret = GlUtil.checkGlError("glActiveTexture");
                if (ret < 0) {
                    return ret;
                }

                // The bind applies to the unit activated just above, so glActiveTexture must come
                // first for each texture.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrontTexture);
                ret = GlUtil.checkGlError("glBindTexture");
                if (ret < 0) {
                    return ret;
                }

                GLES20.glUniform1i(mBackHandle, 2);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 2);
                ret = GlUtil.checkGlError("glActiveTexture");
                if (ret < 0) {
                    return ret;
                }

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mBackTexture);
                ret = GlUtil.checkGlError("glBindTexture");

                return ret;
            }

            @Override
            public int draw_end() {
                return 0;
            }

            @Override
            public String getVertexShader() {
                return COPY_VERTEX_SHADER;
            }

            @Override
            public String getFragmentShader(int shader_type) {
                return COPY_FRAGMENT_2D_SHADER;
            }
        });

        return super.init(id, width, height);
    }

    @Override
    public int release() {
        super.release();
        return 0;
    }

    @Override
    public int render(int texId) {
        return super.render(texId);
    }

    public void setTextureId(int frontId, int bgId) {
        mFrontTexture = frontId;
        mBackTexture = bgId;
    }
}
