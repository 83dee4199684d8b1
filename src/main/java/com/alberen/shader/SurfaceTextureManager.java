/*
 * Creates a texture through ShaderUtils with style 0 and a SurfaceTexture on it, which is built
 * and released on a BaseThreadEx worker. The manager registers itself as the frame listener.
 * onFrameAvailable and IsReady share m_bIsReady under m_obj because the callback can arrive on
 * another thread. reset tears down the worker and SurfaceTexture and creates new ones on the same
 * texture id.
 */
package com.alberen.shader;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.ShaderUtils;
import com.utils.thread.BaseThreadEx;

public class SurfaceTextureManager implements SurfaceTexture.OnFrameAvailableListener {

    private static final int SHADER_STYLE = 0;
    private static final int MSG_CREATE_SURFACETEXTURE = 0;
    private static final int MSG_RELEASE_SURFACETEXTURE = 1;


    private static final String TAG = "SurfaceTextureManager";
    private int mTextureID = -12345;
    private SurfaceTexture m_surfaceTexture;
    private int[] m_texture_id = new int[1];

    /**
     * Only ever set to true, so once a frame has arrived IsReady stays true, across reset as well.
     */
    private boolean m_bIsReady = false;
    private BaseThreadEx mThread = null;
    private Object m_obj = new Object();


    private void pri_create_surfacetexture() {
        if (mThread == null) {
            mThread = new BaseThreadEx();
            mThread.start();
            mThread.SyncQueueEvent(0, new Runnable() {
                @Override
                public void run() {
                    m_surfaceTexture = new SurfaceTexture(mTextureID);

                    LogDebug.i("test","20171027 SyncQueueEvent createSurfaceTexture");
                }
            });

            // This runs on the calling thread after the queued creation, so m_surfaceTexture must
            // already exist here.
            m_surfaceTexture.setOnFrameAvailableListener(this);
        }
    }

    private void pri_release_surfacetexture() {
        if (mThread != null) {
            mThread.SyncQueueEvent(1, new Runnable() {
                @Override
                public void run() {
                    if (m_surfaceTexture != null) {
                        LogDebug.i("test","20171027 SyncQueueEvent releaseSurfaceTexture");
                        m_surfaceTexture.release();
                        m_surfaceTexture = null;
                    }
                }
            });

            // mThread is cleared so that a later pri_create_surfacetexture builds a new worker;
            // reset depends on this order.
            mThread.release();
            mThread = null;
        }
    }


    public boolean IsReady() {
        synchronized (m_obj) {
            return m_bIsReady;
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return m_surfaceTexture;
    }

    public int getTextureId() {
        return mTextureID;
    }

    public int init() {
        int ret = 0;
        mTextureID = ShaderUtils.s_genTexId(SHADER_STYLE, m_texture_id);

        if (mTextureID < 0) {
            ret = -1;
        } else {
            ret = ShaderUtils.s_setTexParam(SHADER_STYLE);
        }
        if (ret >= 0) {
            pri_create_surfacetexture();
        }
        return ret;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (m_obj) {
            m_bIsReady = true;
        }
    }

    public void release() {
        // The texture is deleted before the SurfaceTexture on it is released.
        if (mTextureID > 0) {
            GLES20.glDeleteTextures(1, m_texture_id, 0);
        }

        pri_release_surfacetexture();
    }

    public void reset() {
        pri_release_surfacetexture();
        pri_create_surfacetexture();
    }

}
