/*
 * Cuts the foreground out of a texture with a binary mask in a full-rect pass of
 * BaseRectShaderFBO. init registers a ShaderCb and then calls super.init. The callback supplies
 * the fragment shader, resolves sCurTexture and binds the id given to setTextureName on unit 1.
 * init returns 0 whatever super.init returns.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class ExtrackFrontShader extends BaseRectShaderFBO {
    private static final String TAG = "ExtrackFrontShader";
    private static final String COPY_VERTEX_SHADER = "";

    /**
     * The red channel of the mask is thresholded at 0.5 to exactly 0 or 1. The colour is
     * multiplied by it and alpha equals the mask, so masked-out pixels become transparent black.
     * Example: mask 0.4 gives (0,0,0,0), while mask 0.6 gives the full colour with alpha 1.
     */
    private static final String COPY_FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform sampler2D sCurTexture;\n" +
                    "void main() {\n" +
                    "  float mask = texture2D(sTexture, vec2(vTextureCoord.x,vTextureCoord.y)).r;\n" +
                    "  if (mask < 0.5){mask = 0.0;}else{mask = 1.0;}\n" +
                    "  vec3 color = texture2D(sCurTexture, vec2(vTextureCoord.x,vTextureCoord.y)).rgb; \n" +
                    "  gl_FragColor.rgb = color * vec3(mask);\n" +
                    "  gl_FragColor.a = mask;\n" +
                    "}\n";

    private int mSampleHandle = 0;
    private int mTexutreId = -1;

    @Override
    public int init(int id, int width, int height) {
        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int program) {
                mSampleHandle = GLES20.glGetUniformLocation(program, "sCurTexture");
                return GlUtil.checkGlError("glGetUniformLocation mSampleHandle");
            }

            @Override
            public int set_additional_parame() {
                // Unit 1 keeps sCurTexture apart from sTexture, which is not assigned here and so
                // stays on the default unit 0. glActiveTexture must precede the bind so the
                // texture lands on unit 1.
                GLES20.glUniform1i(mSampleHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
                int ret = GlUtil.checkGlError("glActiveTexture");
                if (ret < 0) {
                    return ret;
                }

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexutreId);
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
        super.init(id, width, height);
        return 0;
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

    public void setTextureName(int texid) {
        mTexutreId = texid;
    }
}
