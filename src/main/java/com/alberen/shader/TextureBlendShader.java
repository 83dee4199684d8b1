/*
 * Blends a second texture into a full-rect FBO pass. The input texture on sTexture acts as a mask,
 * and the texture set with setTexture shows only where the input is transparent. init installs a
 * ShaderCb that looks up sCurTexture once the program exists and binds the second texture to unit
 * 1 before each draw, then initializes the base pass.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class TextureBlendShader extends BaseRectShaderFBO {
    private static final String TAG = "TextureBlendShader";

    private static final String COPY_VERTEX_SHADER = "";

    /**
     * With input alpha 0.25, alpha becomes 0.75, so a second-texture texel (1, 0, 0, 1) is written
     * as rgb (0.75, 0, 0) with alpha 0.75, a premultiplied result; the second texture is sampled
     * with y flipped.
     */
    private static final String COPY_FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D sCurTexture;\n" +
            "void main() {\n" +
            "  float alpha = 1.0 - texture2D(sTexture, vTextureCoord).a;\n" +
            "  vec4 color = texture2D(sCurTexture, vec2(vTextureCoord.x, 1.0 - vTextureCoord.y));\n" +
            "  color.a *= alpha;\n" +
            "  gl_FragColor.rgb = color.rgb * vec3(alpha);\n" +
            "  gl_FragColor.a = color.a;\n" +
            "}\n";

    private int     mSampleHandle = 0;
    private int     m_TextureName = -1;

    public int init(int width, int height, final int nInputTextureStyle){
        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int programId) {
                mSampleHandle = GLES20.glGetUniformLocation(programId, "sCurTexture");
                return  GlUtil.checkGlError("glGetUniformLocation mSampleHandle");
            }

            @Override
            public int set_additional_parame() {
                // The sampler is pointed at unit 1 and the texture is bound there, leaving unit 0
                // for the input texture. setTexture must be called first, since m_TextureName
                // starts at -1.
                GLES20.glUniform1i(mSampleHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                int ret = GlUtil.checkGlError("glActiveTexture");
                if(ret < 0){
                    return ret;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_TextureName);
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
            public String getFragmentShader(int textureType) {
                return COPY_FRAGMENT_2D_SHADER;
            }
        });
        super.init(width, height, nInputTextureStyle);
        return 0;
    }

    public void setTexture(int texture) {
        m_TextureName = texture;
    }

    public int release(){
        super.release();
        return 0;
    }

    public int render(int tex){
        return super.render(tex);
    }
}
