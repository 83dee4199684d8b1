/*
 * Plugs a SurfaceTextureDirectRender into RenderEnv through a render_env_cb. On open it creates
 * the renderer and then an optional extension object. Each frame it draws in the viewport and then
 * calls the extension, and on close it releases both. Encode timestamps come from an optional
 * encode_time_cb, or else from the wall clock in milliseconds.
 */
package com.alberen.rendenv;

import android.graphics.SurfaceTexture;

import com.alberen.derive.SurfaceTextureDirectRender;
import com.alberen.utils.SurfaceTextureCb;

public class ShaderDirectSurfaceTexture extends RenderEnv {
    private static final String TAG = "ShaderEnvSurfaceTexture";
    public SurfaceTextureDirectRender m_drender = null;
    private SurfaceTextureCb m_surfaceTextureCb = null;
    private encode_time_cb m_enc_time_cb = null;
    private extends_env_cb m_extends_cb = null;

    public interface extends_env_cb {
        public int create_extens_obj();

        public int draw_extens_obj();

        public int release_extens_obj();
    }

    public interface encode_time_cb {
        public long get_enc_time();
    }

    public void set_enc_cb(encode_time_cb t_cb) {
        m_enc_time_cb = t_cb;
    }

    public ShaderDirectSurfaceTexture(SurfaceTextureCb p_surface_cb) {
        // Subclass field initializers have run by the time this body runs, so m_render_env_cb is
        // non-null when it is handed to RenderEnv.
        super.set_env_cb(m_render_env_cb);
        m_surfaceTextureCb = p_surface_cb;
    }

    private int createRenderObj() {
        m_drender = new SurfaceTextureDirectRender(1);
        m_drender.setSurfaceTextureCb(m_surfaceTextureCb);
        m_drender.create();
        return 0;
    }

    private render_env_cb m_render_env_cb = new render_env_cb() {
        @Override
        public int create_render_obj() {
            int ret = createRenderObj();
            if (ret >= 0) {
                if (m_extends_cb != null) {
                    ret = m_extends_cb.create_extens_obj();
                }
            }
            return ret;
        }

        @Override
        public int draw_render_obj(int i_offx, int i_offy, int width, int height) {
            // m_drender exists only between create_render_obj and release_render_obj, so drawing
            // needs an opened render; the extension draws only after the direct draw succeeds.
            m_drender.setViewPort(i_offx, i_offy, width, height);
            int ret = m_drender.draw(false);
            if (ret >= 0) {
                if (m_extends_cb != null) {
                    ret = m_extends_cb.draw_extens_obj();
                }
            }
            return ret;
        }

        @Override
        public int release_render_obj() {
            if (m_drender != null) {
                m_drender.release();
                m_drender = null;
            }
            if (m_extends_cb != null) {
                return m_extends_cb.release_extens_obj();
            }
            return 0;
        }

        @Override
        public long get_encode_time() {
            if (m_enc_time_cb != null) {
                return m_enc_time_cb.get_enc_time();
            }
            // Milliseconds, which matches the parent's millisecond-to-nanosecond conversion of the
            // presentation time.
            return System.currentTimeMillis();
        }

        @Override
        public void updateTexImage() {
            if (m_drender != null) {
                m_drender.updateTexImage();
            }
        }
    };

    public SurfaceTexture getSurfaceTexture() {
        // Null until the render is opened and again after it is closed.
        if (m_drender == null) {
            return null;
        }
        return m_drender.getSurfaceTexture();
    }

    public void set_extends_cb(extends_env_cb t_cb) {
        m_extends_cb = t_cb;
    }
}
