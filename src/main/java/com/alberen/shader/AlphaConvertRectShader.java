/*
 * Converts an input texture into a grey mask of its alpha channel by drawing it through the
 * inherited shader-plus-FBO pass with a fragment shader that writes the sampled alpha into all
 * four output channels. Everything else, including the FBO, enabling and rendering, is inherited
 * unchanged.
 */
package com.alberen.shader;

import com.alberen.utils.ShaderCb;

public class AlphaConvertRectShader extends BaseRectShaderFBO {
    private static final String TAG="AlphaConvertRectShader";
    private static final String COPY_VERTEX_SHADER=
                    "";
    /**
     * Every output channel gets the source alpha, e.g. a sample of (0.2, 0.4, 0.6, 0.5) becomes
     * (0.5, 0.5, 0.5, 0.5).
     */
    private static final String COPY_FRAGMENT_2D_SHADER=
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "void main() {\n" +
                    "  vec4 color = texture2D(sTexture, vTextureCoord);\n" +
                    "  gl_FragColor.rgba = vec4(color.a);\n" +
                    "}\n";

    @Override
    public int init(int width, int height, int tex_target)
    {
        // The listener is installed on the shared BaseRectShader before super.init calls that
        // shader's init.
        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int draw_end() {
                return 0;
            }

            @Override
            public String getFragmentShader(int tex_target) {
                return COPY_FRAGMENT_2D_SHADER;
            }

            @Override
            public String getVertexShader() {
                return COPY_VERTEX_SHADER;
            }

            @Override
            public int init_additional_parame(int program) {
                return 0;
            }

            @Override
            public int set_additional_parame() {
                return 0;
            }
        });
        // Arguments are forwarded in the same positions they arrived in.
        return super.init(width,height,tex_target);
    }
    @Override
    public int release()
    {
        // Returns 0 whatever the parent returns.
        super.release();
        return 0;
    }
    @Override
    public int render(int tex_id)
    {
        return super.render(tex_id);
    }
}
