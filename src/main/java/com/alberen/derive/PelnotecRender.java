/*
 * Draws the fabby effect by blending camera, mask and background textures through a
 * PelnotecBlendShaderEx created in create. Texture ids come from setTextureId or setCameraId, and
 * nothing is drawn until setReady is called. setBasicPelnotecConfig passes the mask color, outline
 * color and stroke size to the shader, with outline drawing switched on only when an outline color
 * is present. drawSelf_child does no work.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.welsatix.image.MTPelnotecInfoBean;
import com.welsatix.utils.MTColor;
import com.alberen.base.RenderObj;
import com.alberen.utils.PelnotecBlendShaderEx;

/**
 *      fabby效果
 */
public class PelnotecRender extends RenderObj {
    private static final String TAG = "PelnotecRender";
    private PelnotecBlendShaderEx m_pelnotec_shader = null;
    private int m_CameraId = 0;
    private int m_MaskId = 0;
    private int m_BackId = 0;
    private boolean m_bIsReady = false;
    private int m_coord_style = 1;
    
    private MTPelnotecInfoBean.MTBasicPelnotecConfigBean mBasicPelnotecConfig;

    @Override
    public int create(int viewport_ori_pos) {
        int res = super.create(viewport_ori_pos);
        if (res >= 0) {
            m_pelnotec_shader = new PelnotecBlendShaderEx(m_coord_style);
            res = m_pelnotec_shader.init();
        }
        return res;
    }

    @Override
    public void setReady() { m_bIsReady = true; }
    
    /**
     * Returns -1 before create has built the shader; otherwise returns the shader's own result.
     */
    public int set_back_style(int back_style) { if (m_pelnotec_shader != null) return m_pelnotec_shader.set_back_style(back_style); return -1; }

    @Override
    public int drawDst_child() {
        int res = 0;
        // Until setReady is called, nothing is drawn and 0 is returned.
        if (m_bIsReady) {
            GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
            res = m_pelnotec_shader.draw(m_CameraId, m_MaskId, m_BackId);
        }
        return res;
    }


    @Override
    public void release_child() {
        if (m_pelnotec_shader != null) {
            m_pelnotec_shader.release();
            m_pelnotec_shader = null;
        }
    }

    public void setCameraId(int CameraId) {
        // Only the camera id changes; the mask and background ids keep their values.
        m_CameraId = CameraId;
    }

    public void setTextureId(int CameraId, int MaskId, int BackId) {
        m_CameraId = CameraId;
        m_MaskId = MaskId;
        m_BackId = BackId;
    }

    @Override
    public int drawSelf_child() {
        return 0;
    }

    /**
     * 设置基础配置参数
     */
    public int setBasicPelnotecConfig(MTPelnotecInfoBean.MTBasicPelnotecConfigBean basicConfig){
        mBasicPelnotecConfig = basicConfig;
        // Before create, the config is stored but nothing reaches the shader; create does not read
        // mBasicPelnotecConfig.
        if(mBasicPelnotecConfig != null && m_pelnotec_shader != null){
            boolean isDrawLine;
            // A null outline color turns outline drawing off; any non-null color turns it on.
            if(mBasicPelnotecConfig.outline_color == null) {
                isDrawLine = false;
            }else{
                isDrawLine = true;
            }
            m_pelnotec_shader.updateParams(mBasicPelnotecConfig.mask_color,  mBasicPelnotecConfig.outline_color,isDrawLine,mBasicPelnotecConfig.stroke_size, true);
        }
        // Returns 0 whether or not the parameters were applied.
        return 0;
    }

    public void resetOutColorMask() {
        if (m_pelnotec_shader != null) {
            m_pelnotec_shader.resetOutColorMask();
        }
    }
}
