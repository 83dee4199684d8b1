/*
 * Builds a render environment around a surface-texture renderer by handing RenderEnv, through
 * set_env_cb, a callback object for creating, drawing and releasing its objects. Creation makes a
 * root RenderObj with a SurfaceTextureBaseRender that draws into it, then runs the optional
 * extension hook. Drawing sets the render's viewport before drawing the root, then runs the
 * extension hook. Release drops both objects and then releases the extension. Encode time comes
 * from an optional caller callback and otherwise from wall-clock milliseconds.
 */
package com.alberen.rendenv;

import android.graphics.SurfaceTexture;

import com.alberen.base.RenderObj;
import com.alberen.derive.SurfaceTextureBaseRender;
import com.alberen.utils.SurfaceTextureCb;

public class ShaderEnvSurfaceTexture extends RenderEnv{
    /**
     * Supplies the timestamp returned by get_encode_time in place of System.currentTimeMillis.
     */
    public interface encode_time_cb
    {
        long get_enc_time();
    }
    /**
     * Each hook runs after the built-in step of the same stage, and its return value becomes that
     * stage's result.
     */
    public interface extends_env_cb
    {
        // 创建扩展对象
        int create_extens_obj();
        // 绘制扩展对象
        int draw_extens_obj();
        // 释放扩展对象
        int release_extens_obj();
    }
    private static final String TAG="ShaderEnvSurfaceTexture";

    private RenderObj m_root=null;
    private SurfaceTextureBaseRender m_render=null;
    private SurfaceTextureCb m_surfaceTextureCb=null;

    /**
     * Null means get_encode_time falls back to System.currentTimeMillis.
     */
    private encode_time_cb m_enc_time_cb =null;
    private extends_env_cb m_extends_cb =null;

    private RenderEnv.render_env_cb m_render_env_cb =new RenderEnv.render_env_cb() {
        @Override
        public int create_render_obj() {
            int ret =createRenderObj();
            // The extension is created only when createRenderObj returned a non-negative value;
            // otherwise that error is returned unchanged.
            if(ret>=0)
            {
                if(m_extends_cb !=null) ret = m_extends_cb.create_extens_obj();
            }
            return ret;
        }

        @Override
        public int draw_render_obj(int x, int y, int width, int height) {
            // Needs create_render_obj to have run with no release since, because m_render and
            // m_root are used without null checks.
            m_render.set_dst_viewport(x,y,width,height);
            int ret = m_root.draw();
            if(ret>=0)
            {
                if(m_extends_cb !=null) ret = m_extends_cb.draw_extens_obj();
            }
            return ret;
        }

        @Override
        public void updateTexImage() {

        }

        @Override
        public long get_encode_time() {
            return (m_enc_time_cb ==null)?System.currentTimeMillis()
                                        : m_enc_time_cb.get_enc_time();
        }

        @Override
        public int release_render_obj() {
            // Nulling m_root makes a second release skip the root; the extension is released
            // either way, and its result replaces the default 0.
            if(m_root!=null) {
                m_root.release();
                m_root = null;
            }
            m_render=null;
            int ret = 0;
            if(m_extends_cb !=null) ret = m_extends_cb.release_extens_obj();
            return ret;
        }
    };

    private int createRenderObj()
    {
        m_root=new RenderObj();
        m_root.create(3);

        m_render=new SurfaceTextureBaseRender(10);
        m_render.create(3);
        // The render draws into m_root, and it gets the callback given to the constructor.
        m_render.setDst(m_root);
        m_render.setSurfaceTextureCb(m_surfaceTextureCb);

        return 0;
    }
    public ShaderEnvSurfaceTexture(SurfaceTextureCb surfaceTextureCb)
    {
        super.set_env_cb(m_render_env_cb);
        m_surfaceTextureCb=surfaceTextureCb;

    }
    public SurfaceTexture getSurfaceTexture()
    {
        // Returns null before create_render_obj has run and after release_render_obj.
        if(m_render==null) return null;
        return m_render.getSurfaceTexture();
    }
    // 设置获取编码时间回调
    public void set_enc_cb(encode_time_cb cb){m_enc_time_cb =cb;}
    // 设置扩展对象回调
    public void set_extends_cb(extends_env_cb cb){ m_extends_cb=cb;}
}
