/*
 * Composites a front and a back texture through a mask in a full-rect pass of BaseRectShaderFBO.
 * init installs a ShaderCb listener on the base rect shader and only then calls super.init. The
 * callback supplies the fragment shader and looks up the two extra sampler uniforms. On each
 * set-up it binds the stored front and back textures to units 1 and 2. setTextureId only records
 * ids, so it has to be called before render for the pass to sample the caller's textures.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class CoverMaskShader extends BaseRectShaderFBO {
    private static final String TAG = "CompositeShader";
    private static final String COPY_VERTEX_SHADER = "";

    /**
     * The mask is the red channel of sTexture, and any value above 0.1 snaps to 1.0, so only a
     * thin band near zero blends softly. Example: mask 0.05 gives 95% back plus 5% front, and mask
     * 0.3 gives pure front. Output alpha is always 1.
     */
    private static final String COPY_FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform sampler2D sFrontTexture;\n" +
                    "uniform sampler2D sBackTexture;\n" +
                    "void main() {\n" +
                    "  float mask = texture2D(sTexture, vTextureCoord).r;\n" +
                    "  if (mask > 0.1) {mask = 1.0;}\n" +
                    "  vec4 frontColor = texture2D(sFrontTexture, vTextureCoord); \n" +
                    "  vec4 backColor = texture2D(sBackTexture, vTextureCoord); \n" +
                    "  gl_FragColor.rgb = mix(backColor.rgb,frontColor.rgb,vec3(mask));\n" +
                    "  gl_FragColor.a = 1.0;\n" +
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
                // A negative result from checkGlError returns at once, so sBackTexture is not
                // looked up after a failed first lookup.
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
                // sTexture is never assigned here, so as a sampler it keeps the default unit 0.
                // Front and back take units 1 and 2 to stay apart from it.
                GLES20.glUniform1i(mFrontHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
                int ret = GlUtil.checkGlError("glActiveTexture");
                if (ret < 0) {
                    return ret;
                }

                // glActiveTexture must come first because the bind lands on whichever unit is
                // active. Swapping the two calls would put the front texture on the wrong unit.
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
