/*
 * Draws the input texture unchanged through the transform pass, after first drawing a mask texture
 * with a separate BaseRectShader. The mask shader and the draw hook that renders it are created
 * only on the first init, or the first after release. Repeated init calls therefore keep one mask
 * shader, while the ShaderCb is replaced every time.
 */
package com.alberen.shader;

import com.alberen.utils.ShaderCb;

public class TransformRectShader extends TransformBaseShader {
    private static final String TAG = "TransformRectShader";

    private static final String COPY_VERTEX_SHADER = "";

    private static final String COPY_FRAGMENT_2D_SHADER =
        "precision mediump float;\n" +
        "varying vec2 vTextureCoord;\n" +
        "uniform sampler2D sTexture;\n" +
        "void main() {\n" +
        "  vec4 color = texture2D(sTexture, vTextureCoord);\n" +
        "  gl_FragColor.rgba = color;\n" +
        "}\n";

    /**
     * Texture drawn by the mask shader before each main draw; until setMaskTextureId is called, -1
     * is passed.
     */
    private int             m_maskTextureId = -1;
    private BaseRectShader  m_maskShader    = null;


    public int init(int width, int height, final int nInputTextureStyle){
        int ret = 0;
        // A failed mask init returns at once, before the base pass is initialized.
        if(null == m_maskShader){
            m_maskShader = new BaseRectShader(1);
            ret = m_maskShader.init(1);
            if(ret < 0){
                return ret;
            }
            super.setDrawCall(new DrawCall() {
                @Override
                public void drawBefore() {
                    // The null check covers a draw after release has cleared the mask shader.
                    if(null != m_maskShader){
                        m_maskShader.draw(m_maskTextureId);
                    }
                }

                @Override
                public void drawEnd() {

                }
            });
        }
        super.getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int programId) {
                return 0;
            }

            @Override
            public int set_additional_parame() {
                return 0;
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
        return ret;
    }

    public int release(){
        // The mask shader is released and cleared first, so the next init builds a fresh one and
        // registers a new draw hook.
        if(null != m_maskShader){
            m_maskShader.release();
            m_maskShader = null;
        }
        super.release();
        return 0;
    }

    public int render(int tex){
        return super.render(tex);
    }

    public void setMaskTextureId(int textureId){
        m_maskTextureId = textureId;
    }



}
