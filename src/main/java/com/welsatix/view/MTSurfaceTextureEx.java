/*
 * Owns or wraps a SurfaceTexture together with its GL texture id, a lazily created Surface and an
 * optional frame listener. The no-argument and int constructors generate a texture, start the
 * MTThreadHandler thread and create the SurfaceTexture through runSyncTask, marking the id as
 * owned. The SurfaceTexture constructor wraps a caller's instance, which release then leaves
 * unreleased. Each frame arrival sets a flag under m_LockObj, and updateTexImage latches an image
 * only once that flag is set.
 */
package com.welsatix.view;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import com.renroza.GlUtil;
import com.welsatix.thread.MTThreadHandler;
import com.welsatix.utils.MTSize;
import com.ralrito.utils.LogDebug;

public class MTSurfaceTextureEx extends MTThreadHandler {
    private static final String TAG = "MTSurfaceTextureEx";
    private SurfaceTexture mSurfaceTexture = null;
    private Surface mSurface = null;
    /**
     * Cleared only by the wrapping constructor, so release never releases a caller's
     * SurfaceTexture.
     */
    private boolean mIsReleaseSurfaceTexture = true;
    /**
     * -1 means no texture; deleteMember only deletes ids above it.
     */
    private int mTextureId = -1;
    /**
     * True only when this object generated the id, which decides whether detach and release delete
     * it.
     */
    private boolean mIsReleaseTextureId = false;
    private MTSize mTextureSize = null;
    private Object m_LockObj = new Object();
    /**
     * Set by the frame callback and never cleared in this class, so after the first frame every
     * updateTexImage call latches.
     */
    private boolean m_IsFrameUpdate = false;
    private boolean m_IsFirstFrameAvailable = false;
    private boolean m_IsCanMirror = false;

    public interface OnFrameAvailableListener {
        void onFrameAvailable(SurfaceTexture surfaceTexture);
    }

    private OnFrameAvailableListener m_Listener = null;
    /**
     * Registered with the SurfaceTexture in place of the caller's listener, so the flags are
     * updated before m_Listener is told.
     */
    private SurfaceTexture.OnFrameAvailableListener m_OnFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            LogDebug.i(TAG, "onFrameAvailable entry m_IsFirstFrameAvailable:" + m_IsFirstFrameAvailable);
            synchronized (m_LockObj) {
                m_IsFrameUpdate = true;
            }
            if(!m_IsFirstFrameAvailable)
                m_IsFirstFrameAvailable = true;
            if (m_Listener != null)
                m_Listener.onFrameAvailable(surfaceTexture);
        }
    };


    /**
     * If texture generation returns a negative id, no thread starts and no SurfaceTexture exists,
     * and the null-checking methods return -1, -21, null or nothing.
     */
    public MTSurfaceTextureEx() {
        mTextureId = GlUtil.genTextureID(0);
        if (mTextureId > -1) {
            begin();
            runSyncTask(new Runnable() {
                @Override
                public void run() {
                    mSurfaceTexture = new SurfaceTexture(mTextureId);
                }
            });
            mIsReleaseTextureId = true;
        }
    }

    public MTSurfaceTextureEx(int texName) {
        mTextureId = GlUtil.genTextureID(texName);
        if (mTextureId > -1) {
            begin();
            runSyncTask(new Runnable() {
                @Override
                public void run() {
                    mSurfaceTexture = new SurfaceTexture(mTextureId);
                }
            });
            mIsReleaseTextureId = true;
        }
    }

    /**
     * Does not call begin; a null argument leaves mSurfaceTexture null and the texture id at -1.
     */
    public MTSurfaceTextureEx(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            mSurfaceTexture = surfaceTexture;
            mIsReleaseSurfaceTexture = false;
        }
    }

    /**
     * Attaches to the GL context current on the calling thread. A negative texName generates a
     * texture that this object then owns, and -24577 means generation failed with nothing
     * attached.
     */
    public int attachToGLContextEx(int texName) {
        if (texName < 0) {
            int genTex = GlUtil.genTextureID(0);
            if (genTex < 0)
                return -24577;

            mSurfaceTexture.attachToGLContext(genTex);
            mIsReleaseTextureId = true;
            // keep the generated id so it can be deleted on detach
            texName = genTex;

        } else {
            mSurfaceTexture.attachToGLContext(texName);
            mIsReleaseTextureId = false;
        }
        mTextureId = texName;
        return 0;
    }

    public void deleteMember() {
        if (mTextureId > -1) {
            int[] textures = new int[1];
            textures[0] = mTextureId;
            GLES20.glDeleteTextures(1, textures, 0);
            mTextureId = -1;
        }
    }

    public int detachFromGLContextEx() {
        // Detaches first, then deletes the id only if this object generated it; a caller's id is
        // just forgotten.
        mSurfaceTexture.detachFromGLContext();
        if (mIsReleaseTextureId) {
            deleteMember();
        }
        mTextureId = -1;
        return 0;
    }

    public Surface getSurface() {
        // Created once and cached; it stays null while there is no SurfaceTexture.
        if (mSurface != null)
            return mSurface;
        else if (mSurfaceTexture != null) {
            mSurface = new Surface(mSurfaceTexture);
        }

        return mSurface;
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public MTSize getTextureSize() {
        return mTextureSize;
    }

    public long getTimestamp() {
        if (mSurfaceTexture != null) {
            return mSurfaceTexture.getTimestamp();
        } else {
            return -1;
        }
    }

    public int getTransformMatrix(float[] mtx) {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.getTransformMatrix(mtx);
        } else {
            return -21;
        }
        return 0;
    }

    public boolean isCanMirror() {
        return m_IsCanMirror;
    }

    public boolean isFirstFrameAvailable() {
        return m_IsFirstFrameAvailable;
    }

    @Override
    public void release() {
        super.release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mSurfaceTexture != null) {
            // The listener is cleared before any release, so no further frame callback reaches
            // this object during teardown.
            mSurfaceTexture.setOnFrameAvailableListener(null);
            if (true == mIsReleaseSurfaceTexture) {
                mSurfaceTexture.release();
            }
            mSurfaceTexture = null;
        }

        if (mIsReleaseTextureId) {
            deleteMember();
        }

        // Done last, after the SurfaceTexture is gone, since updateTexImage only locks while one
        // exists.
        m_LockObj = null;
    }

    public void releaseTexImage() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.releaseTexImage();
        }
    }

    public int setDefaultBufferSize(int width, int height) {
        if (mSurfaceTexture == null) {
            return -21;
        }
        mTextureSize = new MTSize(width, height);
        mSurfaceTexture.setDefaultBufferSize(width, height);
        return 0;
    }

    public void setIsCanMirror(boolean isCanMirror) {
        m_IsCanMirror = isCanMirror;
    }

    public int setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        return setOnFrameAvailableListener(listener, null);
    }

    public void updateTexImage() {
        if (mSurfaceTexture != null) {
            synchronized (m_LockObj) {
                // Skips latching until a frame has arrived, so no image is requested before the
                // producer has queued one.
                if (m_IsFrameUpdate) {
                    mSurfaceTexture.updateTexImage();
                }
            }
        }
    }

    /**
     * The Handler picks the callback thread only on API 21 and later; older versions ignore it. A
     * null listener unregisters the internal callback, so the frame flags stop updating as well.
     */
    public int setOnFrameAvailableListener(OnFrameAvailableListener listener, Handler handler) {
        if (mSurfaceTexture == null) {
            return -21;
        }

        m_Listener = listener;

        if (m_Listener == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSurfaceTexture.setOnFrameAvailableListener(null, null);
            } else {
                mSurfaceTexture.setOnFrameAvailableListener(null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSurfaceTexture.setOnFrameAvailableListener(m_OnFrameAvailableListener, handler);
            } else {
                mSurfaceTexture.setOnFrameAvailableListener(m_OnFrameAvailableListener);
            }
        }
        return 0;
    }
}
