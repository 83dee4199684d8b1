/*
 * Renders a mask into an offscreen framebuffer texture that other renderers can sample through
 * getTextureId. The inner DriftMaskShaderListen hands the fragment shader source set by
 * setFragementShader to the VBOShaderNonTexture built in init. setFBO allocates the framebuffer at
 * the requested size and caches its texture id. draw binds that framebuffer and sets a full-size
 * viewport, then lets the FaceDriftMaskCb supplied at construction do the drawing with the shader.
 * setFBO has to succeed before draw, which uses the framebuffer set without a null check;
 * getTextureId returns -1 until then.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.alberen.utils.FBOCtrl;
import com.alberen.utils.ShaderCb;
import com.alberen.utils.VBOShaderNonTexture;

/**
 * 将遮罩绘制到离屏FBO纹理的渲染器
 */
public class FaceDriftMaskRender{
    private static final String TAG = "FaceDriftMaskRender";
    private int m_copy_style = 1;
    private int m_coord_style = 1;
    private VBOShaderNonTexture m_shader = null;
    private FBOCtrl m_tex_list = null;

    /**
     * Stays -1 until the first successful setFBO.
     */
    private int mTextureId = -1; //fbo的纹理ID
    private int mFBOW = 0;
    private int mFBOH = 0;

    private DriftMaskShaderListen m_shader_cb = null;
    private FaceDriftMaskCb m_mask_cb = null;

    private int m_idx = 0;   //渲染帧数

    public FaceDriftMaskRender(FaceDriftMaskCb mask_cb) {
        m_shader_cb = new DriftMaskShaderListen();
        m_mask_cb = mask_cb;
    }

    /**
     * 资源初始化
     */
    public int init(int cpu_style) {
        m_shader = new VBOShaderNonTexture(m_coord_style, cpu_style);
        m_shader.setShaderListener(m_shader_cb);
        return m_shader.init(1, m_copy_style);
    }

    public int setFBO(int fb_w, int fb_h) {
        int res = -1;
        do {
            // A non-positive width or height returns -1 and leaves the current framebuffer, size
            // and texture id untouched.
            if (fb_w <= 0 || fb_h <= 0)
                break;

            // A size change frees the old FBO set; on the same size the old set is freed
            // just before a new one is made.
            if (fb_w != mFBOW || fb_h != mFBOH) {
                if (m_tex_list != null) {
                    m_tex_list.release();
                    m_tex_list = null;
                }
            }

            if (m_tex_list != null) {
                m_tex_list.release();
            }
            m_tex_list = new FBOCtrl(5);
            if (m_tex_list == null) {
                break;
            }
            // If this init fails, the stored size and texture id keep their earlier values even
            // though the earlier set has already been released.
            res = m_tex_list.init(1, fb_w, fb_h);
            if (res < 0) {
                break;
            }
            mFBOW = fb_w;
            mFBOH = fb_h;
            mTextureId = m_tex_list.get_fbo_texture(0);

        } while (false);
        return res;
    }

    public void setFragementShader(String fragment_shader) {
        if (m_shader_cb != null) {
            m_shader_cb.setFragementShader(fragment_shader);
        }
    }


    public int draw() {
        int res = -1;
        m_tex_list.attach(0);
        GLES20.glViewport(0, 0, mFBOW, mFBOH);
        res = m_mask_cb.draw(m_shader);
        // A negative result from the callback is returned at once, so the frame counter and the
        // detach are both skipped.
        if (res < 0) {
            return res;
        }
        m_idx++;
        m_tex_list.detach();

        return res;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public void release() {
        // Both fields are nulled after release, so a second call does nothing.
        if (m_tex_list != null){
            m_tex_list.release();
            m_tex_list = null;
        }

        if (m_shader  != null){
            m_shader.release();
            m_shader = null;
        }
    }

    /**
     * Supplies an empty vertex shader and the stored fragment shader for any index; the other
     * hooks set no uniforms and report 0.
     */
    public class DriftMaskShaderListen implements ShaderCb {
        private static final String TAG = "DriftMaskShaderListen";
        private String m_vertexShader = "";
        private String m_fragmentShader = "";

        @Override
        public String getVertexShader() {
            return m_vertexShader;
        }

        @Override
        public String getFragmentShader(int index) {
            return m_fragmentShader;
        }

        @Override
        public int set_additional_parame() {
            return 0;
        }

        @Override
        public int init_additional_parame(int program) {
            return 0;
        }

        @Override
        public int draw_end() {
            return 0;
        }

        public void setFragementShader(String fragment_shader) {
            m_fragmentShader = fragment_shader;
        }

        public void setVertexShader(String vertex_shader) {
            m_vertexShader = vertex_shader;
        }

    }

    /**
     * Called with the framebuffer bound and the viewport covering it; a negative return aborts
     * draw with that value.
     */
    public interface FaceDriftMaskCb{
        int draw(VBOShaderNonTexture shader);
    }

}
