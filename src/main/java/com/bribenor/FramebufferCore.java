/*
 * Owns one 2D texture and one framebuffer of a recorded size and ties them to the thread that
 * called init; every GL-touching method returns early off that thread. init only records the
 * thread and size, initGLResource creates the GL objects, and setFramebufferSize recreates them
 * when the size changes and they already exist. releaseGLResource deletes them and can be followed
 * by initGLResource again, while release also clears the thread so the core can be initialised
 * anew.
 */
package com.bribenor;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

/**
 * 帧缓冲核心，本身就寄生了一个2D的纹理和一个帧缓冲，通过输入参数，会自动管理其宽高<br>
 * 只能在初始化时的工作线程中使用
 */
public class FramebufferCore {
    private static final String TAG = "BaseRender.FramebufferCore";

    private int mFramebufferWidth, mFramebufferHeight;
    private int[] mTextures, mFramebuffers;
    private Thread mWorkThread;

    public int getFramebufferHeight() {
        return mFramebufferHeight;
    }

    /**
     * Returns -1 off the work thread and 0 before initGLResource or after the GL objects are
     * deleted.
     */
    public int getFramebufferID() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "getFramebufferID() error! (mWorkThread != Thread.currentThread())");
            return - 1;
        }
        return mFramebuffers != null ? mFramebuffers[0] : 0;
    }

    public int getFramebufferWidth() {
        return mFramebufferWidth;
    }

    public int getTextureID() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "getTextureID() error! (mWorkThread != Thread.currentThread())");
            return - 1;
        }
        return mTextures != null ? mTextures[0] : 0;
    }

    public Thread getWorkThread() {
        return mWorkThread;
    }

    /**
     * 帧缓存，初始化内部数据
     *
     * @param framebufferWdith 帧缓冲的宽度
     * @param framebufferHeight 帧缓冲的高度
     * @return 结果码（0=成功，负数=失败）
     */
    public int init(int framebufferWdith, int framebufferHeight) {
        // Zero sizes pass; a second init is refused until release() clears mWorkThread.
        if (framebufferWdith < 0 || framebufferHeight < 0) {
            LogDebug.e(TAG, "init() error! width = " + framebufferWdith + ", height = " + framebufferHeight);
            return - 1;
        }
        if (mWorkThread != null) { // 已经初始化过
            LogDebug.e(TAG, "init() error! (mWorkThread != null)");
            return - 1;
        }
        mWorkThread = Thread.currentThread();
        mFramebufferWidth = framebufferWdith;
        mFramebufferHeight = framebufferHeight;
        return 0;
    }

    /**
     * 创建纹理和帧缓冲（已存在的不重复创建）
     */
    public void initGLResource() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "onInitGLResource() error! (mWorkThread != Thread.currentThread())");
            return;
        }
        if (mTextures == null) {
            // The texture comes first because genFramebuffers attaches the texture array;
            // texImage2D with null data only reserves storage at the current size.
            mTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_2D);
            BaseGLUtils.texImage2D(mTextures[0], mFramebufferWidth, mFramebufferHeight, null);
        }
        if (mFramebuffers == null) {
            mFramebuffers = BaseGLUtils.genFramebuffers(mTextures, mFramebufferWidth, mFramebufferHeight);
        }
    }

    /**
     * 释放托管的OpenGL资源，同时释放内部数据
     */
    public void release() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (mWorkThread != Thread.currentThread())");
            return ;
        }
        releaseGLResource();
        mFramebufferWidth = 0;
        mFramebufferHeight = 0;
        mWorkThread = null;
    }

    /**
     * 释放托管的OpenGL资源
     */
    public void releaseGLResource() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "onReleaseGLResource() error! (mWorkThread != Thread.currentThread())");
            return ;
        }
        // The framebuffer is deleted before the texture attached to it.
        if (mFramebuffers != null) {
            BaseGLUtils.deleteFramebuffers(mFramebuffers);
            mFramebuffers = null;
        }
        if (mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);
            mTextures = null;
        }
    }

    /**
     * 设置帧缓冲的宽高
     *
     * @param framebufferWdith 帧缓冲的宽度
     * @param framebufferHeight 帧缓冲的高度
     * @return 结果码（0=成功，负数=失败）
     */
    public int setFramebufferSize(int framebufferWdith, int framebufferHeight) {
        if (framebufferWdith < 0 || framebufferHeight < 0) {
            LogDebug.e(TAG, "setFramebufferSize() error! width = " + framebufferWdith + ", height = " + framebufferHeight);
            return - 1;
        }
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setFramebufferSize() error! (mWorkThread != Thread.currentThread())");
            return - 1;
        }
        // An unchanged size does nothing; e.g. 640x480 to 1280x720 deletes and regenerates
        // existing GL objects, while a core with no framebuffer yet just records the new size for
        // the next initGLResource.
        if (framebufferWdith != mFramebufferWidth || framebufferHeight != mFramebufferHeight) {
            mFramebufferWidth = framebufferWdith;
            mFramebufferHeight = framebufferHeight;
            if (mFramebuffers != null) { // 重新初始化托管的OpenGL资源，利用之前的资源值是否为空做判断
                releaseGLResource();
                // Without a current EGL context the resources stay deleted until initGLResource is
                // called again.
                if (EglCoreProxy.haveEGLContext()) {
                    initGLResource();
                }
            }
        }
        return 0;
    }

}
