/*
 * Runs a worker thread that owns one EGL context and every GL-backed surface, surface manager and
 * model registered with it. init hands BaseThread2 a startup callback, and the thread that runs
 * that callback becomes mWorkThread. Every other public method returns an error code or null
 * unless called on that thread, and it also rejects objects whose own work thread differs.
 * Creating the context attaches it to the EGL surfaces and initialises GL resources on all
 * surfaces and models. Destroying the context reverses those steps. releaseOnThread destroys the
 * context first and then releases whatever is still registered.
 */
package com.bribenor;

import com.hw.gles.EglCoreProxy;
import com.hw.gles.IEGLProxy;
import com.ralrito.utils.LogDebug;
import com.bribenor.Utils.BaseUtils;
import com.utils.thread.BaseThread2;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseGLThread extends BaseThread2 {
    private static final String TAG = "BaseRender.BaseGLThread";
    /**
     * Cleared in releaseOnThread after onGLThreadExiting fires, so the exit callback is delivered
     * at most once.
     */
    public BaseGLThreadListener mListener;
    private IEGLProxy mEglProxy;
    private EGLProxyFactory mEglProxyFactory;
    /**
     * Every registered surface, including the EGL ones, which are also kept in
     * mEglSurfaceBaseSurfaceQueue. Entries get their GL resources created and released along with
     * the context, and any left at shutdown are released.
     */
    private final ArrayList<BaseSurface> mBaseSurfaceQueue = new ArrayList<>();
    private final ArrayList<BaseModel> mBaseModelQueue = new ArrayList<>();
    /**
     * A subset of mBaseSurfaceQueue. These surfaces must be told whenever the EGL context is set
     * or cleared.
     */
    private final ArrayList<EGLSurfaceBaseSurface> mEglSurfaceBaseSurfaceQueue = new ArrayList<>();
    private Thread mWorkThread;

    public BaseGLThread() {
    }

    public interface BaseGLThreadListener extends BaseUtils.OnErrorListener {
        void onGLThreadExiting();
    }

    public interface EGLProxyFactory {
        IEGLProxy createEglProxy(Object sharedEglContext, int flags);
    }

    /**
     * Same as the full init with no user startup callback, so the startup result is 0 unless
     * context setup changes it.
     */
    public int init(boolean createEglContext,
                    BaseGLThreadListener listener,
                    EGLProxyFactory eglProxyFactory) {
        return BaseGLThread.this.init(null, createEglContext, listener, eglProxyFactory);
    }

    /**
     * The lambda runs on the worker thread, which is why mWorkThread is captured inside it rather
     * than here. The context is created before run executes, so run can already use GL when
     * createEglContext is true. The lambda returns run's result, or 0 without one. listener
     * doubles as the error listener passed to BaseThread2.
     */
    public int init(BaseUtils.Run run,
                    boolean createEglContext,
                    BaseGLThreadListener listener,
                    EGLProxyFactory eglProxyFactory) {
        return super.init(() -> {
            mListener = listener;
            mEglProxyFactory = eglProxyFactory;
            mWorkThread = Thread.currentThread();

            if (createEglContext) {
                BaseGLThread.this.onCreateEglContext();
            }

            if (run != null) {
                return run.run();
            }

            return 0;
        }, listener);
    }

    @Override
    public void releaseOnThread() {
        if (mListener != null) {
            mListener.onGLThreadExiting();
            mListener = null;
        }

        onDestroyEglContext();
        mEglSurfaceBaseSurfaceQueue.clear();

        while (mBaseSurfaceQueue.size() > 0) {
            LogDebug.i(TAG, "release() warning! mBaseSurfaceQueue is not empty.");
            BaseSurface baseSurface = mBaseSurfaceQueue.remove(0);
            baseSurface.release();
        }

        while (mBaseModelQueue.size() > 0) {
            BaseModel baseModel = mBaseModelQueue.remove(0);
            baseModel.release();
        }

        mWorkThread = null;
        mEglProxyFactory = null;
        super.releaseOnThread();
    }

    public Thread getWorkThread() {
        return mWorkThread;
    }

    /**
     * Returns 0 when called off the work thread or before a context exists. getEGLContext follows
     * the same rule but returns null.
     */
    public long getNativeContext() {
        if (Thread.currentThread() == mWorkThread) {
            if (mEglProxy != null) {
                return mEglProxy.getNativeContext();
            }
        }

        return 0;
    }

    public Object getEGLContext() {
        if (Thread.currentThread() == mWorkThread) {
            if (mEglProxy != null) {
                return mEglProxy.getEGLContext();
            }
        }

        return null;
    }

    /**
     * Public hook that subclasses can override. It returns -1 off the work thread and 0 otherwise,
     * including when a context already exists.
     */
    public int onCreateEglContext() {
        return createEglContext();
    }

    private int createEglContext() {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "createEglContext() error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        // Runs only when no context exists, so repeated calls do not recreate it. A supplied
        // factory takes precedence over the default EglCoreProxy. The context is made current
        // before any surface or model initialises GL resources, and EGL surfaces get the context
        // before initAllGLResource runs on them.
        if (mEglProxy == null) {
            if (mEglProxyFactory != null) {
                mEglProxy = mEglProxyFactory.createEglProxy(null, 0);
            } else {
                mEglProxy = new EglCoreProxy(null, 1);
            }
            mEglProxy.makeCurrent(null);

            Iterator<EGLSurfaceBaseSurface> iterEglBaseSurface = mEglSurfaceBaseSurfaceQueue.iterator();
            while (iterEglBaseSurface.hasNext()) {
                EGLSurfaceBaseSurface eglSurfaceBaseSurface = iterEglBaseSurface.next();
                eglSurfaceBaseSurface.setEglContext(mEglProxy);
            }

            Iterator<BaseSurface> iterBaseSurface = mBaseSurfaceQueue.iterator();
            while (iterBaseSurface.hasNext()) {
                BaseSurface baseSurface = iterBaseSurface.next();
                baseSurface.initAllGLResource();
            }

            Iterator<BaseModel> iterBaseModel = mBaseModelQueue.iterator();
            while (iterBaseModel.hasNext()) {
                BaseModel baseModel = iterBaseModel.next();
                baseModel.onInitGLResource();
            }
        }

        return 0;
    }

    public void onDestroyEglContext() {
        destroyEglContext();
    }

    /**
     * Silently does nothing off the work thread or with no context. GL resources are released
     * while the context is still alive. The EGL surfaces are then detached, and the proxy is
     * released last.
     */
    private void destroyEglContext() {
        if (Thread.currentThread() != mWorkThread) {
            return;
        }

        if (mEglProxy == null) {
            return;
        }

        Iterator<BaseSurface> iterBaseSurface = mBaseSurfaceQueue.iterator();
        while (iterBaseSurface.hasNext()) {
            BaseSurface baseSurface = iterBaseSurface.next();
            baseSurface.releaseAllGLResource();
        }

        Iterator<BaseModel> iterBaseModel = mBaseModelQueue.iterator();
        while (iterBaseModel.hasNext()) {
            BaseModel baseModel = iterBaseModel.next();
            baseModel.onReleaseGLResource();
        }

        Iterator<EGLSurfaceBaseSurface> iterEglBaseSurface = mEglSurfaceBaseSurfaceQueue.iterator();
        while (iterEglBaseSurface.hasNext()) {
            EGLSurfaceBaseSurface eglSurfaceBaseSurface = iterEglBaseSurface.next();
            eglSurfaceBaseSurface.setEglContext(null);
        }

        mEglProxy.release();
        mEglProxy = null;
    }

    /**
     * If no context exists yet, the surface is given null. It will receive the context when
     * createEglContext later walks mEglSurfaceBaseSurfaceQueue. The surface goes into both queues
     * so context changes and shutdown both reach it.
     */
    public EGLSurfaceBaseSurface newEGLSurfaceBaseSurface(boolean isSource) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "newEGLSurfaceBaseSurface() error! (Thread.currentThread() != mWorkThread)");
            return null;
        }

        EGLSurfaceBaseSurface eglBaseSurface = new EGLSurfaceBaseSurface();
        if (eglBaseSurface.init(isSource) < 0) {
            return null;
        }

        eglBaseSurface.setEglContext(mEglProxy);
        mBaseSurfaceQueue.add(eglBaseSurface);
        mEglSurfaceBaseSurfaceQueue.add(eglBaseSurface);
        return eglBaseSurface;
    }

    /**
     * Duplicates are detected by identity and reported with -1 without being added again. Callers
     * such as addBaseRender ignore that result, so re-registering a surface is harmless.
     */
    public int addBaseSurface(BaseSurface baseSurface) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseSurface(BaseSurface) error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (baseSurface == null || baseSurface.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseSurface(BaseSurface) error! (baseSurface == null || baseSurface.getWorkThread() != mWorkThread)");
            return -1;
        }

        Iterator<BaseSurface> iter = mBaseSurfaceQueue.iterator();
        while (iter.hasNext()) {
            BaseSurface item = iter.next();
            if (item == baseSurface) {
                LogDebug.i(TAG, "addBaseSurface() wraning! baseSurface has exist");
                return -1;
            }
        }

        mBaseSurfaceQueue.add(baseSurface);
        return 0;
    }

    /**
     * The surface leaves the EGL list first so no later context change reaches it.
     * releaseBaseSurface then drops it from the main queue and releases it.
     */
    public int releaseEGLSurfaceBaseSurface(EGLSurfaceBaseSurface eglBaseSurface) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "releaseEGLSurfaceBaseSurface(EGLSurfaceBaseSurface) error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (eglBaseSurface == null || eglBaseSurface.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "releaseEGLSurfaceBaseSurface(EGLSurfaceBaseSurface) error! (baseSurface == null || baseSurface.getWorkThread() != mWorkThread)");
            return -1;
        }

        mEglSurfaceBaseSurfaceQueue.remove(eglBaseSurface);
        return releaseBaseSurface(eglBaseSurface);
    }

    /**
     * The surface is released even if it was never in the queue. ArrayList.remove simply returns
     * false in that case.
     */
    public int releaseBaseSurface(BaseSurface baseSurface) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "releaseBaseSurface(BaseSurface) error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (baseSurface == null || baseSurface.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "releaseBaseSurface(BaseSurface) error! (baseSurface == null || baseSurface.getWorkThread() != mWorkThread)");
            return -1;
        }

        mBaseSurfaceQueue.remove(baseSurface);
        baseSurface.release();
        return 0;
    }

    /**
     * Each non-null source is released through releaseBaseSurface and its slot in the returned
     * array is set to null. The manager itself is released afterwards, even when the array is
     * null.
     */
    public int releaseBaseSurface(SourceBaseSurfacesManager sourceBaseSurfacesManager) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "releaseBaseSurface(SourceBaseSurfacesManager) error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (sourceBaseSurfacesManager == null || sourceBaseSurfacesManager.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "releaseBaseSurface(SourceBaseSurfacesManager) error! (sourceBaseSurfacesManager == null || sourceBaseSurfacesManager.getWorkThread() != mWorkThread)");
            return -1;
        }

        SourceBaseSurface[] sourceBaseSurfaces = sourceBaseSurfacesManager.getSourceBaseSurfaces();
        if (sourceBaseSurfaces != null) {
            for (int i = 0; i < sourceBaseSurfaces.length; i++) {
                SourceBaseSurface sourceBaseSurface = sourceBaseSurfaces[i];
                if (sourceBaseSurface != null) {
                    releaseBaseSurface(sourceBaseSurface);
                    sourceBaseSurfaces[i] = null;
                }
            }
        }

        sourceBaseSurfacesManager.release();
        return 0;
    }

    /**
     * A null model array or null sources array is accepted, but any null or foreign-thread element
     * rejects the whole call before anything changes. The target must expose a
     * TargetBaseSurfaceInterface, which builds the render. The sources are registered for
     * lifecycle management only when a render was actually returned.
     */
    public BaseRender addBaseRender(BaseModel[] baseModels,
                                    SourceBaseSurface[] sources,
                                    BaseRender source,
                                    BaseSurface target,
                                    boolean sourceIsManagement) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseRender(SourceBaseSurface[]) error! (Thread.currentThread() != mWorkThread)");
            return null;
        }

        if (baseModels != null) {
            for (BaseModel baseModel : baseModels) {
                if (baseModel == null || baseModel.getWorkThread() != mWorkThread) {
                    LogDebug.e(TAG, "addBaseRender(BaseModel[]) error! (model == null || model.getWorkThread() != mWorkThread)");
                    return null;
                }
            }
        }

        if (sources != null) {
            for (SourceBaseSurface sourceBaseSurface : sources) {
                if (sourceBaseSurface == null || sourceBaseSurface.getWorkThread() != mWorkThread) {
                    LogDebug.e(TAG, "addBaseRender(SourceBaseSurface[]) error! (source == null || source.getWorkThread() != mWorkThread)");
                    return null;
                }
            }
        }

        if (target == null || target.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseRender(SourceBaseSurface[]) error! (target == null || target.getWorkThread() != mWorkThread)");
            return null;
        }

        BaseSurface.TargetBaseSurfaceInterface targetInterface = target.getTargetBaseSurfaceInterface();
        if (targetInterface == null) {
            LogDebug.e(TAG, "addBaseRender(SourceBaseSurface[]) error! (targetInterface == null)");
            return null;
        }

        BaseRender baseRender = targetInterface.addSourceRender(baseModels, sources, source, sourceIsManagement);
        if (baseRender != null && sources != null) {
            for (SourceBaseSurface sourceBaseSurface : sources) {
                addBaseSurface(sourceBaseSurface);
            }
        }

        return baseRender;
    }

    /**
     * The cast to SourceBaseSurface[] selects the array overload. A bare null would match both
     * four-argument overloads and not compile.
     */
    public BaseRender addBaseRender(BaseRender source,
                                    BaseSurface target,
                                    boolean sourceIsManagement) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseRender() error! (Thread.currentThread() != mWorkThread)");
            return null;
        }

        return addBaseRender((SourceBaseSurface[]) null, source, target, sourceIsManagement);
    }

    public BaseRender addBaseRender(SourceBaseSurface[] sources,
                                    BaseRender source,
                                    BaseSurface target,
                                    boolean sourceIsManagement) {
        return addBaseRender(null, sources, source, target, sourceIsManagement);
    }

    /**
     * Wraps the single source in a one-element array and forwards it, so it ends up in the
     * five-argument overload with no models.
     */
    public BaseRender addBaseRender(SourceBaseSurface source,
                                    BaseRender parent,
                                    BaseSurface target,
                                    boolean sourceIsManagement) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseRender(SourceBaseSurface) error! (Thread.currentThread() != mWorkThread)");
            return null;
        }

        if (source == null || source.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseRender(SourceBaseSurface) error! (source == null || source.getWorkThread() != mWorkThread)");
            return null;
        }

        SourceBaseSurface[] sources = new SourceBaseSurface[1];
        sources[0] = source;
        return addBaseRender(sources, parent, target, sourceIsManagement);
    }

    public BaseRender addBaseRender(SourceBaseSurface source,
                                    BaseSurface target,
                                    boolean sourceIsManagement) {
        return addBaseRender(source, null, target, sourceIsManagement);
    }

    /**
     * A null array is an error, but failures of individual entries are not. A null or duplicate
     * entry is only logged inside addBaseSurface, and the method still returns 0.
     */
    public int addBaseSurface(SourceBaseSurfacesManager sourceBaseSurfacesManager) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseSurface(SourceBaseSurfacesManager) error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (sourceBaseSurfacesManager == null || sourceBaseSurfacesManager.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "addBaseSurface(SourceBaseSurfacesManager) error! (sourceBaseSurfacesManager == null || sourceBaseSurfacesManager.getWorkThread() != mWorkThread)");
            return -1;
        }

        SourceBaseSurface [] sourceBaseSurfaces =  sourceBaseSurfacesManager.getSourceBaseSurfaces();
        if (sourceBaseSurfaces == null) {
            LogDebug.e(TAG, "addBaseSurface(SourceBaseSurfacesManager) error! (sourceBaseSurfacesManager.getSourceBaseSurfaces() == null)");
            return -1;
        }

        for (SourceBaseSurface sourceBaseSurface : sourceBaseSurfaces) {
           addBaseSurface(sourceBaseSurface);
        }

        return 0;
    }

    /**
     * The render that draws the source into this framebuffer must already exist. The source side
     * is bound first; if the framebuffer then refuses, the source binding is undone so neither
     * side is left half bound. The framebuffer takes the source's size and the render gets a full
     * viewport over it. For example, a 1280x720 source gives the framebuffer 1280x720 and a
     * viewport of (0, 0, 1280, 720).
     */
    public int bindFramebufferToBaseSurface(FramebufferBaseSurface targetFramebuffer,
                                               SourceBaseSurface sourceBaseSurface) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "bindFramebufferToBaseSurface() error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (sourceBaseSurface == null || sourceBaseSurface.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "bindFramebufferToBaseSurface() error! sourceBaseSurface == null || sourceBaseSurface.getWorkThread() != mWorkThread");
            return -1;
        }

        if (targetFramebuffer == null || targetFramebuffer.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "bindFramebufferToBaseSurface() error! targetFramebuffer == null || targetFramebuffer.getWorkThread() != mWorkThread");
            return -1;
        }

        BaseRender baseRender = sourceBaseSurface.getTargetRender(targetFramebuffer);
        if (baseRender == null) {
            LogDebug.e(TAG, "bindFramebufferToBaseSurface() error! baseRender == null");
            return -1;
        }

        if (sourceBaseSurface.setBoundTargetFramebuffer(targetFramebuffer) < 0) {
            return -1;
        }

        if (targetFramebuffer.setBoundSourceBaseSurface(sourceBaseSurface) < 0) {
            sourceBaseSurface.setBoundTargetFramebuffer(null);
            return -1;
        }

        targetFramebuffer.setSurfaceSize(sourceBaseSurface.getSurfaceWidth(), sourceBaseSurface.getSurfaceHeight());
        baseRender.setViewport(BaseRender.DisplayMode.FULL,
                0,
                0,
                targetFramebuffer.getSurfaceWidth(),
                targetFramebuffer.getSurfaceHeight());

        return 0;
    }

    /**
     * Fails with -1 unless the source is currently bound to exactly this framebuffer. Both sides
     * are cleared, but the framebuffer size and the render viewport set by
     * bindFramebufferToBaseSurface are left as they are.
     */
    public int unbindFramebufferFromBaseSurface(SourceBaseSurface sourceBaseSurface,
                                                FramebufferBaseSurface targetFramebuffer) {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "unbindFramebufferFromBaseSurface() error! (Thread.currentThread() != mWorkThread)");
            return -1;
        }

        if (sourceBaseSurface == null || sourceBaseSurface.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "unbindFramebufferFromBaseSurface() error! sourceBaseSurface == null || sourceBaseSurface.getWorkThread() != mWorkThread");
            return -1;
        }

        if (targetFramebuffer == null || targetFramebuffer.getWorkThread() != mWorkThread) {
            LogDebug.e(TAG, "unbindFramebufferFromBaseSurface() error! targetFramebuffer == null || targetFramebuffer.getWorkThread() != mWorkThread");
            return -1;
        }

        if (sourceBaseSurface.getBoundTargetFramebuffer() != targetFramebuffer)  {
            return -1;
        }

        sourceBaseSurface.setBoundTargetFramebuffer(null);
        targetFramebuffer.setBoundSourceBaseSurface(null);

        return 0;
    }
}
