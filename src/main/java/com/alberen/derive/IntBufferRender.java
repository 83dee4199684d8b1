/*
 * Uploads caller-supplied IntBuffer pixels into one GL texture and draws that texture with a
 * CopyShader. update_buf records the buffer, its size and a texture matrix, and raises both an
 * upload flag and a ready flag. drawSelf_child uploads once per update and clears the upload flag;
 * drawDst_child draws into the destination viewport only after some buffer has arrived. create
 * must run first, because it builds the shader and the texture.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShader;
import com.alberen.utils.ShaderUtils;

import java.nio.IntBuffer;

/**
 *      将IntBuffer上传为纹理并绘制
 */
public class IntBufferRender extends RenderObj {
    private static final String TAG = "IntBufferRender";
    private static final int SHADER_STYLE = 1;
    private CopyShader m_copy_shader = null;
    private int[] m_texture_id = new int[1];
    /**
     * Placeholder id until create generates a real texture.
     */
    private int mTextureID = -12345;
    private int m_copy_style = 6;
    private IntBuffer m_buf = null;
    private boolean m_bIsUpdate = false;
    private boolean m_bIsReady = false;
    private int m_buf_w = 0;
    private int m_buf_h = 0;
    private int m_coord_style = 1;
    private int idx = 0;
    private float[] mMat;

    /**
     * 构造函数
     */
    public IntBufferRender(int copy_style) {
        m_copy_style = copy_style;
    }

    /**
     * 创建
     */
    @Override
    public int create(int viewport_ori_pos) {
        int res = super.create(viewport_ori_pos);
        if (res >= 0) {
            m_copy_shader = new CopyShader(m_coord_style);
            res = m_copy_shader.init(SHADER_STYLE, m_copy_style);
            if (res >= 0) {
                mTextureID = ShaderUtils.s_genTexId(1, m_texture_id);
                // A negative id fails create with -1; otherwise create returns the result of
                // setting the texture parameters.
                if (mTextureID < 0) {
                    res = -1;
                } else {
                    res = ShaderUtils.s_setTexParam(1);
                }
            }
        }
        return res;

    }

    public void update_buf(IntBuffer int_buf, int w, int h, float[] mat) {
        // Only the reference is kept, so the upload reads whatever the buffer holds when
        // drawSelf_child next runs.
        m_buf = int_buf;
        m_buf_w = w;
        m_buf_h = h;
        mMat = mat;
        m_bIsUpdate = true;
        m_bIsReady = true;
    }

    @Override
    public int getTextureId() {
        return mTextureID;
    }

    /**
     * 绘制函数
     */
    @Override
    public int drawDst_child() {
        int res = 0;
        if (m_bIsReady) {
            GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
            m_copy_shader.setTextureMat(mMat);
            res = m_copy_shader.draw(mTextureID);
        }
        return res;
    }

    @Override
    public int drawSelf_child() {
        int res = 0;
        // The flag is cleared before uploading, so each update is uploaded at most once, even if
        // the upload fails.
        if (m_bIsUpdate){
            m_bIsUpdate = false;
            res = ShaderUtils.s_texImage2D(1, mTextureID, m_buf_w, m_buf_h, m_buf);
        }
        return res;
    }

    @Override
    public void release_child() {
        // The texture is deleted only when create produced a positive id.
        if (mTextureID > 0) {
            GLES20.glDeleteTextures(1, m_texture_id, 0);
        }
        if (m_copy_shader != null) {
            m_copy_shader.release();
            m_copy_shader = null;
        }
    }


}
