/*
 * Owns an EGL context, a window surface and optionally a hardware encoder, and runs the work
 * touching them as Runnables handed to a BaseThreadEx started in the constructor. sync_open_render
 * builds the context and a surface on either the SurfaceHolder or the encoder's input surface,
 * then asks the render_env_cb to create its objects. The draw calls run the parent's pipeline,
 * whose listener registered here forwards each frame to render_env_cb with the stored viewport.
 * sync_close_render tears all of this down, and release stops the thread.
 */
package com.alberen.rendenv;

import android.view.SurfaceHolder;

import com.hw.filter.HWEncode;
import com.welsatix.glesutils.EglCore;
import com.welsatix.glesutils.WindowSurface;
import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;
import com.utils.thread.BaseThreadEx;

public class RenderEnv extends BaseShaderEnv {
    private static final String TAG = "RenderEnv";
    private static final int MSG_OPEN_RENDER = 1;
    private static final int MSG_CLOSE_RENDER = 2;
    private static final int MSG_DRAW_FRAME = 3;
    private static final int MSG_UPDATE_TEX = 4;
    private static final int MSG_ENCODE_EOF = 5;
    /**
     * Encoder settings passed to HWEncode.init: 15 fps, 2,000,000 bits per second, key value 1.
     */
    private static final int s_nEncFrameRate = 15;
    private static final int s_nEncBitsRate = 2000000;

    private static final int s_nEncKeyVal = 1;
    private BaseThreadEx m_render_thread = null;
    private EglCore mEglCore = null;
    private WindowSurface m_eglSurface = null;
    private HWEncode m_enc = null;
    private render_env_cb m_env_cb = null;
    /**
     * Adapter that the parent's draw pipeline calls. It forwards the frame step to m_env_cb with
     * the current viewport and supplies the encode time, or 0 when no env callback is set.
     */
    private BaseShaderEnv.shader_plug_cb m_plug_cb = new BaseShaderEnv.shader_plug_cb() {
        @Override
        public int onDrawBefore(int i_iDrawFlag) {
            return 0;
        }

        @Override
        public int onDrawAfter() {
            return 0;
        }

        @Override
        public int onDrawFrame() {
            if (m_env_cb != null) {
                m_env_cb.draw_render_obj(m_offx, m_offy, m_width, m_height);
            }
            return 0;
        }

        @Override
        public long get_encode_time() {
            return (m_env_cb != null) ? m_env_cb.get_encode_time() : 0;
        }
    };
    private int m_offx = 0;
    private int m_offy = 0;
    private int m_width = 0;
    private int m_height = 0;

    public RenderEnv() {
        // m_plug_cb is built by its field initializer, so it already exists when the constructor
        // body registers it.
        super.set_listener(m_plug_cb);
        m_render_thread = new BaseThreadEx();
        m_render_thread.start();
    }

    /**
     * Read only when sync_open_render builds the encoder, so these must be set before that call;
     * left unset, HWEncode.init gets width and height 0.
     */
    public void setEncWH(int i_iWidth, int i_iHeight) {
        this.s_nEncWidth = i_iWidth;
        this.s_nEncHeight = i_iHeight;
    }

    private int s_nEncWidth = 0;
    private int s_nEncHeight = 0;

    /**
     * Read at draw time by m_plug_cb, so a change takes effect on the next drawn frame.
     */
    public void setViewPort(int i_iLeft, int i_iTop, int i_iWidth, int i_iHeight) {
        m_offx = i_iLeft;
        m_offy = i_iTop;
        m_width = i_iWidth;
        m_height = i_iHeight;
    }

    public interface render_env_cb {
        public int create_render_obj();

        public int draw_render_obj(int i_offx, int i_offy, int width, int height);

        public int release_render_obj();

        public long get_encode_time();

        public void updateTexImage();
    }

    public void set_env_cb(render_env_cb env_cb) {
        m_env_cb = env_cb;
    }

    public void UpdateTexImage() {
        if (m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_UPDATE_TEX, new Runnable() {
                @Override
                public void run() {
                    // Skipped until open has built both the context and the surface; an early
                    // return in open can leave mEglCore set but m_eglSurface null, which also
                    // skips.
                    if (mEglCore == null || m_eglSurface == null) {
                        LogDebug.i(TAG, "egl null, return not draw");
                    } else {
                        m_env_cb.updateTexImage();
                    }
                    LogDebug.i(TAG, "20170427 sync open run end");
                }
            });
        }
    }

    /**
     * Returns 0 whatever the draw returns, and also when the thread is gone.
     */
    public int draw_frame(final int i_drawFlag) {
        if (m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_DRAW_FRAME, new Runnable() {
                @Override
                public void run() {
                    if (mEglCore == null || m_eglSurface == null) {
                        LogDebug.i(TAG, "egl null, return not draw");
                        return;
                    }
                    pri_draw(i_drawFlag);
                }
            });
        }
        return 0;
    }

    /**
     * Same as draw_frame but queued with SyncQueueEvent; it also returns 0 regardless of the draw
     * result.
     */
    public int draw_frame_synce(final int i_drawFlag) {
        if (m_render_thread != null) {
            m_render_thread.SyncQueueEvent(MSG_DRAW_FRAME, new Runnable() {
                @Override
                public void run() {
                    if (mEglCore == null || m_eglSurface == null) {
                        LogDebug.i(TAG, "egl null, return not draw");
                        return;
                    }
                    pri_draw(i_drawFlag);
                }
            });
        }
        return 0;
    }

    public int pri_draw(int i_drawFlag) {
        int ret = -1;
        ret = super.draw(i_drawFlag, m_eglSurface);
        return ret;
    }

    public int sync_open_render(final boolean i_bEncode, final SurfaceHolder i_Holder,
            final video_cap_interf i_interf) {
        if (m_render_thread != null) {
            m_render_thread.SyncQueueEvent(MSG_OPEN_RENDER, new Runnable() {
                @Override
                public void run() {
                    LogDebug.i(TAG, "20170427 sync open run enter");
                    // eglCore
                    mEglCore = new EglCore(null, EglCore.FLAG_RECORDABLE);
                    if (mEglCore != null) {
                        // In the encode path the encoder's input surface becomes the render
                        // target, so each swap hands a frame to the encoder. If i_interf is null
                        // or init fails, open stops with no surface.
                        if (i_bEncode) {
                            if (i_interf == null) {
                                return;
                            }
                            m_enc = new HWEncode();
                            if (m_enc == null) {
                                return;
                            }
                            int ret = m_enc.init(i_interf, s_nEncWidth, s_nEncHeight,
                                    s_nEncBitsRate, s_nEncFrameRate, s_nEncKeyVal, 0);
                            if (ret < 0) {
                                return;
                            }
                            m_eglSurface = new WindowSurface(mEglCore, m_enc.getSurface(),
                                    false);
                            ret = m_eglSurface.makeCurrent();
                            if (ret < 0) {
                                return;
                            }
                        } else {
                            m_eglSurface = new WindowSurface(mEglCore, i_Holder, false);
                        }
                        // The context must be current before create_render_obj so that the
                        // callback's GL objects belong to it.
                        int ret = m_eglSurface.makeCurrent();
                        if (ret < 0) {
                            return;
                        }
                        if (m_env_cb != null) {
                            m_env_cb.create_render_obj();
                        }
                        LogDebug.i(TAG, "20170427 sync open run end");
                    }
                }
            });
        }
        // Returns 0 even when a step inside the Runnable returned early.
        return 0;
    }

    public int sync_close_render() {
        if (m_render_thread != null) {
            m_render_thread.SyncQueueEvent(MSG_CLOSE_RENDER, new Runnable() {
                @Override
                public void run() {
                    // Render objects go first, while the context still exists, then the encoder,
                    // then the surface, then the context that owns it.
                    if (m_env_cb != null) {
                        m_env_cb.release_render_obj();
                    }
                    if (m_enc != null) {
                        m_enc.release();
                        m_enc = null;
                    }
                    if (m_eglSurface != null) {
                        m_eglSurface.release();
                        m_eglSurface = null;
                    }
                    if (mEglCore != null) {
                        mEglCore.release();
                        mEglCore = null;
                    }
                    LogDebug.i(TAG, "20170427 sync_close_render end");
                }
            });
        }
        return 0;
    }

    public void set_enc_eof() {
        if (m_render_thread != null) {
            m_render_thread.SyncQueueEvent(MSG_ENCODE_EOF, new Runnable() {
                @Override
                public void run() {
                    LogDebug.i(TAG, "set_enc_eof");
                    if (m_enc != null) {
                        // Signals end of stream to the encoder; it does nothing outside the encode
                        // path.
                        m_enc.set_eof();
                    }
                }
            });
        }
    }

    @Override
    public int release() {
        // Drops the listener list, then releases the thread; EGL objects are freed only by
        // sync_close_render, not here.
        super.release();
        if (m_render_thread != null) {
            m_render_thread.release();
            m_render_thread = null;
        }
        return 0;
    }
}
