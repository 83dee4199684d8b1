/*
 * Wraps an offscreen OpenGL framebuffer, held by a FramebufferCore, as a source surface whose 2D
 * texture other renders can sample. The core is either supplied by the caller, in which case it is
 * only borrowed and never released here, or created in init with the given size. GL objects are
 * created in init only when an EGL context is current, and otherwise through onInitGLResource.
 * mHasTexture records whether a draw has filled the texture since it was last created or resized.
 * Calls must come from the work thread, and init must precede anything that touches the core.
 */
package com.bribenor;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

import java.nio.IntBuffer;

/**
 * 自定义绘制表面{@link BaseSurface}，本身是源头表面{@link SourceBaseSurface}<br>
 *
 * 多种功能：<br>
 * 1、输入一个帧缓冲核心{@link FramebufferCore}或设置其宽高，自动加上绘制的目标表面{@link BaseSurface.TargetBaseSurfaceInterface}的处理：<br>
 * ①、函数beforeDrawSurface中，取得了当前绑定的帧缓冲，再绑定当前{@link FramebufferBaseSurface}的帧缓冲，然后开始离屏渲染<br>
 * ②、函数afterDrawSurface中，离屏渲染结束，绑定回原来的帧缓冲，绘制成功时标识mHasTexture<br>
 * <br>
 * 2、函数{@link FramebufferBaseSurface#onDrawSurface}中，通过目标表面绘制到自身的帧缓冲<br>
 * <br>
 * 3、函数{@link FramebufferBaseSurface#passthroughSurface}中，透传给目标表面的绘制<br>
 * <br>
 * 4、函数{@link FramebufferBaseSurface#readPixels}，从自己特有的帧缓冲中，取得当前的像素点<br>
 */
public class FramebufferBaseSurface extends SourceBaseSurface {
    private static final String TAG = "BaseRender.FramebufferBaseSurface";

    /**
     * Null until init, so getFramebufferID, getTextureID and setSurfaceSize must not run before
     * it.
     */
    public FramebufferCore mFramebufferCore;
    /**
     * True when the core came from the caller; release() then drops the reference without
     * releasing the core.
     */
    private Boolean mExternalCore;
    private SourceBaseSurface mBoundSourceBaseSurface;
    /**
     * Set after a draw that returns 0 and cleared whenever the texture is deleted, resized or
     * reinitialised.
     */
    private boolean mHasTexture;

    public FramebufferBaseSurface() {
        this(true);
    }

    private void initGLResource() {
        mFramebufferCore.initGLResource();
    }

    public int getFramebufferID() {
        return mFramebufferCore.getFramebufferID();
    }

    /**
     * 获取绑定的纹理的ID
     * @return OpenGL纹理ID
     */
    @Override
    public int getTextureID() {
        return mFramebufferCore.getTextureID();
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        return new SquareTexturesBaseRender();
    }

    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    public FramebufferBaseSurface(boolean autoCustomSource) {
        this(autoCustomSource, true);
    }

    /**
     * With autoCustomSource false no target interface is installed here, so onDrawSurface and
     * passthroughSurface depend on one set through setTargetBaseSurfaceInterface.
     */
    public FramebufferBaseSurface(boolean autoCustomSource, boolean needEglCore) {
        super(needEglCore);
        if (autoCustomSource) { // 托管自身绘制的目标表面，明白的情况下，也可以自定义这一步
            setTargetBaseSurfaceInterface(new BaseSurface.TargetBaseSurfaceInterface(needEglCore) {
                // Keeps the framebuffer bound before the draw so afterDrawSurface can restore it;
                // the two calls must come in pairs and in order.
                public int mBindingFramebuffer;

                @Override
                public int afterDrawSurface(int targetGravity) {
                    // Restores the caller's binding first, so later drawing goes back to the
                    // previous framebuffer whatever the result.
                    BaseGLUtils.bindFramebuffer(mBindingFramebuffer);
                    mBindingFramebuffer = 0;
                    if (targetGravity == 0) {
                        mHasTexture = true;
                    } else if (mHasTexture) {
                        targetGravity = 1;
                    }
                    return targetGravity;
                }

                @Override
                public int beforeDrawSurface() {
                    mBindingFramebuffer = BaseGLUtils.getBindingFramebuffer();
                    BaseGLUtils.bindFramebuffer(mFramebufferCore.getFramebufferID());
                    return 0;
                }
            });
        }
    }

    /**
     * 渲染平面，输入一个帧缓冲核心，或设置其宽高
     *
     * @param framebufferCore 帧缓冲核心{@link FramebufferCore}，为空时内部自行创建
     * @param framebufferWdith 帧缓冲的宽度
     * @param framebufferHeight 帧缓冲的高度
     * @return 结果码（0=成功，负数=失败）
     */
    public int init(FramebufferCore framebufferCore, int framebufferWdith, int framebufferHeight) {
        // A supplied core must belong to this thread and have a valid size; the width and height
        // arguments are then ignored in favour of the core's own size.
        if (framebufferCore != null) {
            if (framebufferCore.getWorkThread() != Thread.currentThread()) {
                LogDebug.e(TAG, "init() error! (framebufferCore.getWorkThread() != Thread.currentThread())");
                return - 1;
            }
            if (framebufferCore.getFramebufferWidth() < 0 || framebufferCore.getFramebufferHeight() < 0) {
                LogDebug.e(TAG, "init() error! framebufferCore.getFramebufferWidth() = " + framebufferCore.getFramebufferWidth() + ", framebufferCore.getmFramebufferHeight() = " + framebufferCore.getFramebufferHeight());
                return - 1;
            }
        } else if (framebufferWdith < 0 || framebufferHeight < 0) { // 校验帧缓冲的宽高有效性
            LogDebug.e(TAG, "init() error! width = " + framebufferWdith + ", height = " + framebufferHeight);
            return - 1;
        }
        if (super.init() < 0) {
            return - 1;
        }
        // The core is assigned before setSurfaceSize because the override below resizes
        // mFramebufferCore and would fail on null.
        if (framebufferCore != null) {
            mExternalCore = true;
            mFramebufferCore = framebufferCore;
            setSurfaceSize(framebufferCore.getFramebufferWidth(), framebufferCore.getFramebufferHeight());
        } else {
            mExternalCore = false;
            mFramebufferCore = new FramebufferCore();
            mFramebufferCore.init(framebufferWdith, framebufferHeight);
            setSurfaceSize(framebufferWdith, framebufferHeight);
        }
        mHasTexture = false;
        // Without a current EGL context, creating the texture and framebuffer is left to
        // onInitGLResource.
        if (EglCoreProxy.haveEGLContext()) {
            initGLResource();
        }
        return 0;
    }

    /**
     * 设置绑定的源头表面渲染
     *
     * @param baseSurface 绑定的源头表面
     * @return 结果码（0=成功，负数=失败）
     */
    public int setBoundSourceBaseSurface(SourceBaseSurface baseSurface) {
        // Accepts a first binding, the same surface again, or null to clear, but refuses to
        // replace one bound surface with a different one.
        if (baseSurface != null && mBoundSourceBaseSurface != null && baseSurface != mBoundSourceBaseSurface) {
            LogDebug.e(TAG, "setBoundSourceBaseSurface() error! (baseSurface != null && mBoundSourceBaseSurface != null && baseSurface != mBoundSourceBaseSurface)");
            return - 1;
        }
        mBoundSourceBaseSurface = baseSurface;
        return 0;
    }

    /**
     * 通过目标表面，绘制到自身的帧缓冲上
     *
     * @return 结果码
     */
    @Override
    public int onDrawSurface(long timestampUs) {
        BaseSurface.TargetBaseSurfaceInterface targetInterface = getTargetBaseSurfaceInterface();
        return targetInterface.drawSurfaceOnTarget(targetInterface, timestampUs);
    }

    /**
     * 根据子类托管的帧缓冲核心{@link FramebufferCore}，初始化图形界面资源
     */
    @Override
    public void onInitGLResource() {
        initGLResource();
    }

    /**
     * 根据子类托管的帧缓冲核心{@link FramebufferCore}，释放图形界面资源
     */
    @Override
    public void onReleaseGLResource() {
        // The texture is deleted here, so its old content no longer counts as drawn.
        mFramebufferCore.releaseGLResource();
        mHasTexture = false;
    }

    /**
     * 透传给目标表面的绘制
     *
     * @return 结果码
     */
    @Override
    public int passthroughSurface(long timestampUs) {
        return getTargetBaseSurfaceInterface().onDrawSurface(timestampUs);
    }

    /**
     * 从自己特有的帧缓冲中，取得当前的像素点
     *
     * @param x 读取区域的X坐标
     * @param y 读取区域的Y坐标
     * @param width 读取区域的宽度
     * @param height 读取区域的高度
     * @param pixels 存放像素点的缓冲
     * @return 结果码（0=成功，负数=失败）
     */
    public int readPixels(int x, int y, int width, int height, IntBuffer pixels) {
        // Only width, height and the buffer are checked; x and y are passed to BaseGLUtils as
        // given.
        if (width <= 0 || height <= 0 || pixels == null) {
            LogDebug.e(TAG, "readPixels() error! width = " + width + ", height = " + height + ", pixels = " + pixels);
            return - 1;
        }
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "readPixels() error! (getWorkThread() != Thread.currentThread())");
            return - 1;
        }
        // Saves and restores the current binding around the read, so the caller's framebuffer
        // stays bound afterwards; 0 is returned whatever the read yields.
        int bindingFramebuffer = BaseGLUtils.getBindingFramebuffer();
        BaseGLUtils.bindFramebuffer(mFramebufferCore.getFramebufferID());
        BaseGLUtils.readPixels(x, y, width, height, pixels);
        BaseGLUtils.bindFramebuffer(bindingFramebuffer);
        return 0;
    }

    /**
     * 释放帧缓冲核心（仅内部创建的）和绑定的源头表面
     */
    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return ;
        }
        if (mFramebufferCore != null) {
            // A supplied core is left to its owner, but the reference is dropped either way.
            if (!mExternalCore) {
                mFramebufferCore.release(); // 没有外部的帧缓冲核心时，就释放内部自身的帧缓冲
            }
            mFramebufferCore = null;
        }
        if (mBoundSourceBaseSurface != null) {
            // Detaches the bound source from this framebuffer before forgetting it.
            mBoundSourceBaseSurface.setBoundTargetFramebuffer(null);
            mBoundSourceBaseSurface = null;
        }
        super.release();
    }

    /**
     * 设置渲染平面的宽高，同时通过帧缓冲核心{@link FramebufferCore#setFramebufferSize}设置帧缓冲的宽高
     * @param surfaceWidth 帧缓冲的宽度
     * @param surfaceHeight 帧缓冲的高度
     * @return 结果码（0=成功，其它=失败）
     */
    @Override
    public int setSurfaceSize(int surfaceWidth, int surfaceHeight) {
        int resultCode;
        // A failure from the base class is returned before the core is touched.
        if ((resultCode = super.setSurfaceSize(surfaceWidth, surfaceHeight)) != 0) {
            return resultCode;
        }
        // The core rebuilds its GL objects only when the size changes; mHasTexture is cleared even
        // when the size is unchanged.
        mFramebufferCore.setFramebufferSize(surfaceWidth, surfaceHeight);
        mHasTexture = false;
        return 0;
    }

}
