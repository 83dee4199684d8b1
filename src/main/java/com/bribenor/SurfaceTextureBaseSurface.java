/*
 * Wraps a SurfaceTexture bound to an external OES texture as a render source. GL resources are
 * created when an EGL context exists, either at init or later through onInitGLResource. The
 * frame-available callback only raises a flag; onDrawSurface consumes that flag on the render
 * thread to latch the image and report whether a new frame, an old texture or nothing is ready.
 * Listener events are posted to the given Handler when one is set and otherwise called directly.
 * release and resetSurfaceTexture only log and return unless called on the work thread.
 */
package com.bribenor;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

/**
 * A source surface that based on {@link SurfaceTexture}.
 *
 */
public class SurfaceTextureBaseSurface extends SourceBaseSurface {

    private static final String TAG = "BaseRender.SurfaceTextureBaseSurface";

    /**
     * Holds the single texture name from genTextures; null means no texture exists, and
     * getTextureID then reports 0.
     */
    private int[] mTextures;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Set by the frame callback and cleared by onDrawSurface and releaseGLResource, so several
     * callbacks between two draws count as one frame.
     */
    private boolean mFrameAvailable;
    /**
     * Becomes true once onDrawSurface latches a frame and stays true until the texture is deleted
     * or init runs again; it gates getTextureMatrix.
     */
    private boolean mHasTexture;
    private Handler mListenerHandler;
    private SurfaceTextureListener mListener;

    public SurfaceTextureBaseSurface() {
    }

    private final SurfaceTexture.OnFrameAvailableListener mOnFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // Callbacks from any SurfaceTexture other than the current one are ignored, so an old
            // texture left over after a reset cannot raise the flag.
            if (surfaceTexture == mSurfaceTexture) {
                mFrameAvailable = true;
                // 版本小于21 的SurfaceTexture 的 updateTexImage(),需要在onFrameAvailable回调中调用
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    // Below API 21 the image is latched here in the callback, which is why
                    // onDrawSurface skips updateTexImage on those versions.
                    mSurfaceTexture.updateTexImage();
                }
                if (mListener != null) {
                    mListener.onFrameAvailable(mSurfaceTexture);
                }
            }
        }
    };

    /**
     * Each override takes the lock and checks the initialized flag, so after release getTimestamp
     * returns 0 and the other calls do nothing instead of reaching the released native object.
     */
    public static class BaseSurfaceTexture extends SurfaceTexture {
        private final Object mLock = new Object();
        private boolean mInited = true;

        public BaseSurfaceTexture(int tex) {
            super(tex);
        }

        @Override
        public long getTimestamp() {
            synchronized (mLock) {
                if (mInited) {
                    return super.getTimestamp();
                } else {
                    return 0;
                }
            }
        }

        @Override
        public void getTransformMatrix(float[] mtx) {
            synchronized (mLock) {
                if (mInited) {
                    super.getTransformMatrix(mtx);
                }
            }
        }

        @Override
        public void release() {
            synchronized (mLock) {
                if (mInited) {
                    super.release();
                    // The flag is cleared only after the native release, so a second release call
                    // is a no-op.
                    mInited = false;
                }
            }
        }

        @Override
        public void setDefaultBufferSize(int width, int height) {
            synchronized (mLock) {
                if (mInited) {
                    super.setDefaultBufferSize(width, height);
                }
            }
        }

        @Override
        public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
            synchronized (mLock) {
                if (mInited) {
                    super.setOnFrameAvailableListener(listener);
                }
            }
        }

        @Override
        public void updateTexImage() {
            synchronized (mLock) {
                if (mInited) {
                    super.updateTexImage();
                }
            }
        }
    }

    /**
     * Each resource is created only when absent, so calls from both init and onInitGLResource
     * build them once; if genTextures returns null, no SurfaceTexture is made.
     */
    private void initGLResource() {
        if (mTextures == null) {
            mTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES);
        }
        if (mSurfaceTexture == null && mTextures != null) {
            mSurfaceTexture = new BaseSurfaceTexture(mTextures[0]);
            // The frame listener is attached before the listener hears of creation, so frames
            // produced right after creation still raise the flag.
            mSurfaceTexture.setOnFrameAvailableListener(mOnFrameAvailableListener);
            if (mListener != null) {
                // Copies into finals so a posted callback uses the objects current now, even if
                // the fields change before it runs.
                final SurfaceTextureListener listener = mListener;
                final SurfaceTexture surfaceTexture = mSurfaceTexture;
                if (mListenerHandler != null) {
                    mListenerHandler.post(() -> listener.onSurfaceTextureCreated(surfaceTexture));
                } else {
                    listener.onSurfaceTextureCreated(mSurfaceTexture);
                }
            }
        }
    }

    private void releaseGLResource() {
        if (mSurfaceTexture != null) {
            // Detaching the frame listener first keeps callbacks from arriving while the texture
            // is being torn down.
            mSurfaceTexture.setOnFrameAvailableListener(null);
            if (mListener != null) {
                final SurfaceTextureListener listener = mListener;
                final SurfaceTexture surfaceTexture = mSurfaceTexture;
                if (mListenerHandler != null) {
                    // With a Handler, the decision to release runs later on that thread and uses
                    // the captured object, because the field is cleared below; if the listener
                    // returns false the SurfaceTexture is not released here.
                    mListenerHandler.post(() -> {
                        if (listener.onSurfaceTextureDestroyed(surfaceTexture)) {
                            surfaceTexture.release();
                        }
                    });
                } else {
                    if (listener.onSurfaceTextureDestroyed(mSurfaceTexture)) {
                        mSurfaceTexture.release();
                    }
                }
            } else {
                mSurfaceTexture.release();
            }
            mSurfaceTexture = null;
        }
        mFrameAvailable = false;
        // The GL texture is deleted even when the listener chose to keep the SurfaceTexture.
        if (mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);
            mTextures = null;
            mHasTexture = false;
        }
    }

    /**
     * SurfaceTexture回调监听.<br>
     * 注意，此监听将会在WorkThread中调用。
     *
     */
    public interface SurfaceTextureListener {

        /**
         * 在SurfaceTexture调用setOnFrameAvailableListener() 时调用.
         *
         * @param surfaceTexture 原始的SurfaceTexture
         */
        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

        /**
         * 新的数据帧已经收到，即将在{@link #onSurfaceTextureUpdating(SurfaceTexture)}以及
         * {@link SurfaceTexture#updateTexImage()} 之前调用.<br>
         * 注意，此函数会在回调线程中调用，而不是主线程中，所以可以在此函数中进行一些
         * 耗时操作，如渲染判断。但是不能阻塞，否则主线程会被阻塞
         *
         * @param surfaceTexture 原始的SurfaceTexture
         */
        void onFrameAvailable(SurfaceTexture surfaceTexture);

        /**
         * 新的数据帧即将更新前调用，在调用{@link SurfaceTexture#updateTexImage()}之前。<br>
         * 注意，此函数会在回调线程中调用，而不是主线程中，所以可以在此函数中进行一些
         * 耗时操作，如渲染判断。但是不能阻塞，否则主线程会被阻塞
         *
         * @param surfaceTexture 原始的SurfaceTexture
         */
        void onSurfaceTextureUpdating(SurfaceTexture surfaceTexture);

        /**
         * 在SurfaceTexture被删除前调用.<br>
         * 注意，此函数会在回调线程中调用，而不是主线程中，所以可以在此函数中进行一些
         * 耗时操作，如渲染判断。但是不能阻塞，否则主线程会被阻塞
         *
         * @param surfaceTexture 原始的SurfaceTexture
         * @return true代表删除SurfaceTexture，否则不删除
         */
        boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);
    }

    /**
     * 获取纹理的ID
     *
     * @return 纹理的ID
     */
    @Override
    public int getTextureID() {
        return mTextures != null ? mTextures[0] : 0;
    }

    /**
     * 获取SurfaceTexture 矩阵
     *
     * @param matrix 需要写入的矩阵，长度至少是16
     * @return 如果获取到了矩阵，则返回0。否则出错，返回-1
     */
    @Override
    public int getTextureMatrix(float[] matrix) {
        // The transform matrix is only read after at least one frame has been latched; before that
        // the call logs and returns -1.
        if (mSurfaceTexture == null || !mHasTexture) {
            LogDebug.e(TAG, "getTextureMatrix() error! mSurfaceTexture = " + mSurfaceTexture
                    + ", mHasTexture = " + mHasTexture);
            return -1;
        }
        mSurfaceTexture.getTransformMatrix(matrix);
        return 0;
    }

    /**
     * 获取纹理类型
     *
     * @return 对应的纹理类型
     */
    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES;
    }

    /**
     * 初始化操作.<br>
     * <b>注意:</b>必须最先调用。<br>
     * <b>注意:</b>全程都在WorkThread线程运行。<br>
     *
     * @param listenerHandler 如果需要在其他线程接收SurfaceTexture状态回调，可以指定对应线程的Handler。
     *                        <b>注意</b>使用此Handler时应避免耗时以及同步操作，应尽可能地将当前线程发来的回调的转发到其他线程处理
     * @param listener        指定SurfaceTexture状态的回调。
     * @return 如果出错，则返回-1。否则返回0
     */
    public int init(Handler listenerHandler, SurfaceTextureListener listener) {
        // A failing base init returns before any field of this class is changed.
        if (super.init() < 0) {
            return -1;
        }
        mHasTexture = false;
        mListenerHandler = listenerHandler;
        mListener = listener;
        mFrameAvailable = false;
        // Without a current EGL context, texture creation waits for onInitGLResource on the GL
        // thread.
        if(EglCoreProxy.haveEGLContext()) {
            initGLResource();
        }
        return 0;
    }

    /**
     * 返回默认使用的BaseRender对象，在{@link SourceBaseSurface#setBaseRender(BaseRender)}
     * 指定的BaseRender为空时，使用这个对象渲染.<br>
     * <b>注意</b>在指定WorkThread线程之前被调用，也就意味着在init()函数被调用之前
     *
     * @return 底部使用的BaseRender对象
     */
    @Override
    public BaseRender newDefaultBaseRender() {
        return new SquareTexturesBaseRender();
    }

    /**
     * 在opengl渲染线程中调用，主要进行数据的更新。<br>
     * 初始化完成后，不停地被调用。<br>
     * <b>注意:</b>复杂的操作建议放在WorkThread中进行。
     *
     * @param timestampNS 当前文件位置的时间戳(纳秒)
     * @return 如果有新的渲染帧，则返回0；没有新帧但已有纹理返回1；还没有纹理返回2
     */
    @Override
    public int onDrawSurface(long timestampNS) {
        // Example: two frame callbacks before one draw give 0 from that draw, 1 from later draws
        // until another frame arrives, and 2 from any draw before the first frame.
        if (mFrameAvailable) {
            mFrameAvailable = false;
            if (mListener != null) {
                final SurfaceTextureListener listener = mListener;
                final SurfaceTexture surfaceTexture = mSurfaceTexture;
                if (mListenerHandler != null) {
                    // When posted, the updating callback can run after updateTexImage below; the
                    // direct call always runs before it.
                    mListenerHandler.post(() -> listener.onSurfaceTextureUpdating(surfaceTexture));
                } else {
                    listener.onSurfaceTextureUpdating(mSurfaceTexture);
                }
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                try {
                    mSurfaceTexture.updateTexImage();
                } catch (Exception e) {
                    LogDebug.e(TAG, "onDrawSurface() mSurfaceTexture.updateTexImage() error! " +
                            "surfaceTexture = " + mSurfaceTexture);
                    // The error is rethrown as a RuntimeException whose message adds the
                    // SurfaceTexture description, keeping the original cause and stack trace.
                    RuntimeException e2 = new RuntimeException(e.getMessage() +
                            " (surfaceTexture = " + mSurfaceTexture + ")", e.getCause());
                    e2.setStackTrace(e.getStackTrace());
                    throw e2;

                }
            }
            // Also set below API 21, where the image was already latched in the frame callback.
            mHasTexture = true;
            return 0;
        } else {
            return mHasTexture ? 1 : 2;
        }
    }

    /**
     * 在对应的OpenGLES线程中调用，初始化OpenGL资源时调用.<br>
     * 可以在这里初始化等，子类可以继承这个函数，但是必须调用到super.onInitGLResource()
     */
    @Override
    public void onInitGLResource() {
        initGLResource();
    }

    /**
     * 在对应的OpenGLES线程中调用，释放OpenGL资源前调用.
     * 可以在这里反初始化等，子类可以继承这个函数，但是必须调用到super.onReleaseGLResource()
     */
    @Override
    public void onReleaseGLResource() {
        releaseGLResource();
    }

    /**
     * 底层释放整个流程时调用，释放资源.
     */
    @Override
    public void release() {
        // A call from another thread only logs; nothing is released and the listener stays set.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        releaseGLResource();
        // The listener is cleared only after releaseGLResource, so the destroyed callback still
        // reaches it.
        mListener = null;
        mListenerHandler = null;
        super.release();
    }

    /**
     * 重置SurfaceTexture，底层会销毁原有的纹理、SurfaceTexture，然后再重新创建。
     * 需要根据实际情况决定是否调用此函数
     */
    public void resetSurfaceTexture() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "resetSurfaceTexture() error! (getWorkThread() != Thread.currentThread())");
            return;
        }
        // Without a current EGL context, the reset does nothing and the existing texture and
        // SurfaceTexture are kept.
        if(EglCoreProxy.haveEGLContext()) {
            releaseGLResource();
            initGLResource();
        }
    }
}
