/*
 * Uploads caller RGBA pixel arrays into a 2D texture created by ShaderUtils with style 1; init
 * must run on the GL thread before update.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RGBATexture {

    private static final String TAG = "RGBATexture";

    private static final int SHADER_STYLE = 1;

    private int mTextureID = -12345;
    private int[] m_texture_id = new int[1];
    private ByteBuffer m_buffer;

    public int getTextureId() {
        return mTextureID;
    }

    public int init() {

        mTextureID = ShaderUtils.s_genTexId(SHADER_STYLE, m_texture_id);

        if (mTextureID < 0) {
            return -1;
        }

        return ShaderUtils.s_setTexParam(SHADER_STYLE);
    }

    public void release() {
        if (mTextureID > 0) {
            GLES20.glDeleteTextures(1, m_texture_id, 0);
        }
    }

    public int update(byte[] rgbadata, int w, int h) {
        // Sized on the first call only, for example 640 × 480 × 4 = 1,228,800 bytes, so later
        // frames must not exceed that size.
        if (m_buffer == null) {
            m_buffer = ByteBuffer.allocateDirect(w * h * 4);
        }

        m_buffer.put(rgbadata);
        ((Buffer) m_buffer).position(0);
        return ShaderUtils.s_texImage2D(SHADER_STYLE, mTextureID, w, h, m_buffer.asIntBuffer());
    }

}
