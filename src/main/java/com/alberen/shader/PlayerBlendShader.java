/*
 * Renders a video frame as a masked, premultiplied overlay through the inherited full-rect FBO
 * pass. init creates a video player once, keeps its external texture id, and installs a shader
 * callback that binds that texture to unit 1. Each render latches the player's newest frame and
 * passes its transform matrix to the base shader before delegating to the parent render. init must
 * run before render, because render reads m_player directly.
 */
package com.alberen.shader;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class PlayerBlendShader extends BaseRectShaderFBO {

    private static final String TAG = "PlayerBlendShader";

    private static final String COPY_VERTEX_SHADER = "";
    /**
     * Samples the video as two halves: RGB comes from the right half and alpha from the red
     * channel of the left half, so for vTextureCoord.x = 0.4 colour is read at x = 0.7 and alpha
     * at x = 0.2. That alpha is scaled by one minus the input texture's alpha, sampled with y
     * flipped, and RGB is premultiplied by it.
     */
    private static final String COPY_FRAGMENT_OES_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform samplerExternalOES sCurTexture;\n" +
            "void main() {\n" +
            "  float alpha = 1.0 - texture2D(sTexture, vec2(vTextureCoord.x,1.0-vTextureCoord.y)).a;\n" +
            "  vec4 color = vec4(0.0); \n" +
            "  color.rgb = texture2D(sCurTexture, vec2(0.5*vTextureCoord.x+0.5, vTextureCoord.y)).rgb; \n" +
            "  color.a = texture2D(sCurTexture, vec2(0.5*vTextureCoord.x, vTextureCoord.y)).r; \n" +
            "  color.a *= alpha;\n" +
            "  gl_FragColor.rgb = color.rgb * vec3(color.a);\n" +
            "  gl_FragColor.a = color.a;\n" +
            "}\n";
    private int mSampleHandle = 0;
    private int mTexutreId = -1;
    private float[] mTextureMat = new float[16];

    private SurfaceTextureManagerPlayer m_player;

    public boolean IsReady() {
        return m_player != null && m_player.IsReady();
    }

    public int init(int flag, int w, int h, String videoPath) {
        int ret = 0;
        // The player is created only once; a repeated init keeps the existing player and texture
        // id, and only reinstalls the callback and reruns the parent init.
        if (m_player == null) {
            m_player = new SurfaceTextureManagerPlayer();
            // A negative player result is returned before any shader setup.
            if ((ret = m_player.init(videoPath)) < 0) {
                return ret;
            }
            mTexutreId = m_player.getTextureId();
        }

        getBaseRectShader().setShaderListener(new ShaderCb() {
            @Override
            public int init_additional_parame(int program) {
                mSampleHandle = GLES20.glGetUniformLocation(program, "sCurTexture");
                return GlUtil.checkGlError("glGetUniformLocation mSampleHandle");
            }

            @Override
            public int set_additional_parame() {
                // sCurTexture reads unit 1, so the bind below must target GL_TEXTURE1 for the
                // shader to see the video.
                GLES20.glUniform1i(mSampleHandle, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                int ret = 0;
                if ((ret = GlUtil.checkGlError("glActiveTexture")) >= 0) {
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTexutreId);
                    ret = GlUtil.checkGlError("glBindTexture");
                }
                return ret;
            }

            @Override
            public int draw_end() {
                return 0;
            }

            @Override
            public String getFragmentShader(int style) {
                return COPY_FRAGMENT_OES_SHADER;
            }

            @Override
            public String getVertexShader() {
                return COPY_VERTEX_SHADER;
            }
        });
        super.init(flag, w, h);
        return ret;
    }

    @Override
    public int release() {

        if (m_player != null) {
            m_player.release();
            m_player = null;
        }

        super.release();
        return 0;
    }

    @Override
    public int render(int input) {
        // updateTexImage must run on the thread that owns the GL context; when the player is not
        // ready the pass still draws whatever the texture last held.
        if (m_player.IsReady()) {
            m_player.getSurfaceTexture().updateTexImage();
            m_player.getSurfaceTexture().getTransformMatrix(mTextureMat);
            getBaseRectShader().setTextureMat(mTextureMat);
        } else {
            LogDebug.i(TAG, "player not ready");
        }

        return super.render(input);
    }
}
