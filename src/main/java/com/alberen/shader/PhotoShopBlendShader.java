/*
 * Applies a Photoshop-style blend of a front layer onto the base image in a full-rect pass of
 * BaseRectShaderFBO. init registers a ShaderCb and then calls super.init. The callback builds the
 * fragment shader by prefixing a sampler2D declaration for sFrontTexture and resolves the front
 * sampler, opaque and mode uniforms. On each set-up it binds the front texture to unit 1 and
 * pushes the current opacity and mode. The setters only store values, so a change reaches the
 * shader the next time set_additional_parame runs.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class PhotoShopBlendShader extends BaseRectShaderFBO {
    private static final String TAG = "PhotoShopBlendShader";
    private static final String COPY_VERTEX_SHADER = "";
    private static final String TEXTURE_OES = "#extension GL_OES_EGL_image_external : require\nuniform samplerExternalOES sFrontTexture;\n";
    private static final String TEXTURE_2D = "uniform sampler2D sFrontTexture;\n";

    /**
     * Passed as the shader's mode uniform; the shader's effect function branches on the values 0
     * to 5.
     */
    public static final int EFFECT_BLEND_DIRECT = 0;
    /**
     * Above 0.5 the blend screens, and below it the blend multiplies doubled. Example: blend 0.75
     * on base 0.4 gives 1 - 0.6*0.5 = 0.7, and blend 0.25 on base 0.4 gives 0.4*0.25*2 = 0.2.
     */
    public static final int EFFECT_BLEND_HARD_LIGHT = 1;
    /**
     * Soft light weights multiply and screen by the base: blend 0.8 on base 0.4 gives 0.6*0.32 +
     * 0.4*0.88 = 0.544.
     */
    public static final int EFFECT_BLEND_SOFT_LIGHT = 2;
    public static final int EFFECT_BLEND_SCREEN = 3;
    public static final int EFFECT_BLEND_MULTIPLE = 4;
    /**
     * Overlay switches on the base rather than the blend: base 0.4 with blend 0.75 gives 0.6,
     * while base 0.6 with blend 0.75 gives 1 - 2*0.25*0.4 = 0.8.
     */
    public static final int EFFECT_BLEND_OVERLAY = 5;

    /**
     * Defaults to soft light. A mode outside 0 to 5 leaves effect returning vec3(0.0), so the mix
     * pulls the base toward black by alpha.
     */
    private int m_effectMode = EFFECT_BLEND_SOFT_LIGHT;
    /**
     * The front layer is treated as premultiplied: its rgb is divided by its alpha before
     * blending, and alpha times opaque sets how far the result moves from the base. Example: front
     * (0.4,0.2,0.2,0.5) gives blend (0.8,0.4,0.4), and with opaque 0.6, alpha is 0.3. A front
     * pixel whose rgb is all zero instead darkens the base by (1 - alpha). One with zero alpha and
     * nonzero rgb leaves the base unchanged. Output alpha is the base's alpha.
     */
    private static final String COPY_FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform float opaque;\n" +
                    "uniform int mode;\n" +
                    "float hardlight(float blend, float base)\n" +
                    "{\n" +
                    "   float val = 0.0; \n" +
                    "\tif (blend > 0.5){val = (1.0-base) * (1.0 - (blend - 0.5) * 2.0); val = min(1.0-val, 1.0);}\n" +
                    "\telse{val = base * blend * 2.0; val = min(val, 1.0);}\n" +
                    "\treturn val; \n" +
                    "}\n" +
                    "float softlight(float blend, float base)\n" +
                    "{\n" +
                    "   float val = 0.0; \n" +
                    "\tfloat multiply = base * blend; \n" +
                    "\tfloat screen   = 1.0 - (1.0 - base) * (1.0 - blend); \n" +
                    "\tval = (1.0 - base) * multiply + base * screen; \n" +
                    "\treturn val; \n" +
                    "}\n" +
                    "float screen(float blend, float base)\n" +
                    "{\n" +
                    "\treturn 1.0 - (1.0 - blend) * (1.0 - base); \n" +
                    "}\n" +
                    "float multiple(float blend, float base)\n" +
                    "{\n" +
                    "\treturn blend * base; \n" +
                    "}\n" +
                    "float overlay(float blend, float base)\n" +
                    "{\n" +
                    "   float val = 0.0; \n" +
                    "\tif (base < 0.5){val = base * blend * 2.0;}\n" +
                    "\telse{val = 1.0 - 2.0 * (1.0 - blend) * (1.0 - base);}\n" +
                    "\treturn val; \n" +
                    "}\n" +
                    "vec3 effect(vec3 blend, vec3 base, int mode)\n" +
                    "{\n" +
                    "\tvec3 val = vec3(0.0); \n" +
                    "\tif (mode == 0){ \n" +
                    "val = blend; \n" +
                    "\t} else if (mode == 1){ \n" +
                    "val = vec3(hardlight(blend.r, base.r),hardlight(blend.g, base.g),hardlight(blend.b, base.b)); \n" +
                    "\t} else if (mode == 2){ \n" +
                    "val = vec3(softlight(blend.r, base.r),softlight(blend.g, base.g),softlight(blend.b, base.b)); \n" +
                    "\t} else if (mode == 3){ \n" +
                    "val = vec3(screen(blend.r, base.r),screen(blend.g, base.g),screen(blend.b, base.b)); \n" +
                    "\t} else if (mode == 4){ \n" +
                    "val = vec3(multiple(blend.r, base.r),multiple(blend.g, base.g),multiple(blend.b, base.b)); \n" +
                    "\t} else if (mode == 5){ \n" +
                    "val = vec3(overlay(blend.r, base.r),overlay(blend.g, base.g),overlay(blend.b, base.b)); \n" +
                    "\t}  \n" +
                    "\treturn val; \n" +
                    "}\n" +
                    "void main() {\n" +
                    "  vec4 baseColor = texture2D(sTexture, vTextureCoord); \n" +
                    "  vec4 blendColor = texture2D(sFrontTexture, vTextureCoord);\n" +
                    "  gl_FragColor.rgb = baseColor.rgb; \n" +
                    "  float alpha = blendColor.a * opaque; \n" +
                    "  if (blendColor.r==0.0 && blendColor.g==0.0 && blendColor.b == 0.0) \n" +
                    "  {gl_FragColor.rgb = baseColor.rgb * vec3(1.0 - alpha);}\n" +
                    "  else if (blendColor.a > 0.0) {\n" +
                    "  \t\tvec3 blend = blendColor.rgb / blendColor.a; \n" +
                    "  \t\tvec3 base = baseColor.rgb; \n" +
                    "  \t\tvec3 val = effect(blend, base, mode); \n" +
                    "  \t\tgl_FragColor.rgb = mix(base, val, alpha);\n" +
                    "  } \n" +
                    "  gl_FragColor.a = baseColor.a;\n" +
                    "}\n";

    private int mSampleHandle = 0;
    private int mTextureId = -1;
    private int mOpaqueHandle = 0;
    /**
     * Multiplies the front layer's alpha in the shader; 1.0 leaves it unchanged.
     */
    private float m_opaqueRatio = 1.0f;
    private int mEffectModeHandle = 0;

    @Override
    public int init(int id, int width, int height) {
        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int program) {
                // Each lookup is checked in turn, and a negative checkGlError result returns
                // before the remaining uniforms are looked up.
                mSampleHandle = GLES20.glGetUniformLocation(program, "sFrontTexture");
                int ret = GlUtil.checkGlError("glGetUniformLocation mSampleHandle");
                if (ret < 0) {
                    return ret;
                }
                mOpaqueHandle = GLES20.glGetUniformLocation(program, "opaque");
                ret = GlUtil.checkGlError("glGetUniformLocation mOpaqueHandle");
                if (ret < 0) {
                    return ret;
                }
                mEffectModeHandle = GLES20.glGetUniformLocation(program, "mode");
                ret = GlUtil.checkGlError("glGetUniformLocation mEffectMode");

                return ret;
            }

            @Override
            public int set_additional_parame() {
                // Unit 1 keeps sFrontTexture apart from sTexture, which stays on the default unit
                // 0. The unit is activated before the bind so the texture lands on it.
                GLES20.glUniform1i(mSampleHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
                int ret = GlUtil.checkGlError("glActiveTexture");
                if (ret < 0) {
                    return ret;
                }

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
                ret = GlUtil.checkGlError("glBindTexture");
                if (ret < 0) {
                    return ret;
                }
                // glGetUniformLocation gives -1 for a uniform the program does not have as active,
                // so each value is set only when its location was found.
                if(mOpaqueHandle >= 0) {
                    GLES20.glUniform1f(mOpaqueHandle, m_opaqueRatio);
                }
                if(mEffectModeHandle >= 0) {
                    GLES20.glUniform1i(mEffectModeHandle, m_effectMode);
                }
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
                return TEXTURE_2D + COPY_FRAGMENT_SHADER_2D;
            }
        });
        return super.init(id, width, height);
    }

    public void setEffectMode(int mode) {
        m_effectMode = mode;
    }

    public void setOpaque(float opaque) {
        m_opaqueRatio = opaque;
    }

    public void setTextureName(int texid) {
        mTextureId = texid;
    }
}
