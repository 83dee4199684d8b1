/*
 * Adapts the BaseRender lifecycle to three subclass hooks: onInitEffect, onDrawEffect and
 * onReleaseEffect. Each frame it packs the first source surface and a target into reusable
 * SourceSurface and TargetSurface objects, then calls onDrawEffect and restores the previous
 * framebuffer binding. The target is either its own FramebufferCore, when renderToTexture() is
 * true, or the framebuffer that was bound on entry. Texture-rendering subclasses then have their
 * result drawn to the target through a default filter. Init and draw errors go to the listener as
 * onError(3, errorType(), code, null).
 */
package com.bribenor.Effect.EffectRender;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter2;
import com.bribenor.BaseGLUtils;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.FramebufferCore;
import com.bribenor.SourceBaseSurface;
import com.bribenor.Utils.BaseUtils;

public abstract class BaseEffectRender extends BaseRender {
    private static final String TAG = "bribenor.Effect.BaseEffectRender";
    public final BaseUtils.OnErrorListener mListener;
    /**
     * Both surface holders are reused across frames; onDrawTargetSurface overwrites their fields
     * every time.
     */
    public final BaseUtils.SourceSurface mSourceSurface = new BaseUtils.SourceSurface();
    public final BaseUtils.TargetSurface mTargetSurface = new BaseUtils.TargetSurface();
    public final float[] mVertexMatrix = new float[16];
    public final float[] mTextureMatrix = new float[16];
    public FramebufferCore mFramebuffer;
    private final BaseFilter2 mDefaultFilter = new BaseFilter2();
    /**
     * Set only when onInitEffect returns a value of 0 or more. It gates isGLResourceInited and
     * whether onReleaseGLResource does anything.
     */
    private boolean mEffectInited;

    public BaseEffectRender(BaseUtils.OnErrorListener listener) {
        super();
        mListener = listener;
    }

    @Override
    public boolean isGLResourceInited() {
        return mEffectInited;
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface source) {
        // Only the sources array is checked; the second argument is not used.
        if (sources == null || sources.length < 1) {
            LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length < 1)");
            return -1;
        }
        return 0;
    }

    @Override
    public void onDrawTargetSurface(final long timestamp) {
        final int[] previousFramebuffer = new int[1];
        // The binding is saved so it can be restored after the effect, which may bind its own
        // buffers. When not rendering to a texture, this saved framebuffer is also the draw
        // target.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);
        BaseUtils.SourceSurface sourceSurface = null;
        // With no sources, sourceSurface stays null. The subclasses shown then return a negative
        // code, and that code is reported through the listener.
        if (mSourceBaseSurfaces != null && mSourceBaseSurfaces.length >= 1) {
            mSourceSurface.texture = mSourceBaseSurfaces[0].getTextureID();
            mSourceSurface.width = mSourceBaseSurfaces[0].getSurfaceWidth();
            mSourceSurface.height = mSourceBaseSurfaces[0].getSurfaceHeight();
            // Records whether the effect must sample as an external OES or a regular 2D texture.
            if (mSourceBaseSurfaces[0].getTextureType() == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
                mSourceSurface.target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            } else {
                mSourceSurface.target = GLES20.GL_TEXTURE_2D;
            }
            mSourceBaseSurfaces[0].getTextureMatrix(mSourceSurface.textureMatrix);
            mSourceSurface.timestamp = timestamp;
            sourceSurface = mSourceSurface;
        }
        // This path needs mFramebuffer, which onInitRender creates whenever renderToTexture() is
        // true.
        if (renderToTexture()) {
            mTargetSurface.texture = mFramebuffer.getTextureID();
            mTargetSurface.framebuffer = mFramebuffer.getFramebufferID();
            mTargetSurface.width = mFramebuffer.getFramebufferWidth();
            mTargetSurface.height = mFramebuffer.getFramebufferHeight();
        } else {
            // Texture 0 marks that no offscreen texture exists; the effect draws into the saved
            // framebuffer at the target surface size.
            mTargetSurface.texture = 0;
            mTargetSurface.framebuffer = previousFramebuffer[0];
            mTargetSurface.width = mTargetBaseSurface.getSurfaceWidth();
            mTargetSurface.height = mTargetBaseSurface.getSurfaceHeight();
        }
        int ret = onDrawEffect(sourceSurface, mTargetSurface);
        // The binding is restored whether or not the effect succeeded.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0]);
        if (ret < 0) {
            if (mListener != null) {
                mListener.onError(3, errorType(), ret, null);
            }
        } else if (renderToTexture()) {
            onDrawTextureToTarget(ret);
        }
    }

    @Override
    public void preDrawTargetSurface(long timestamp) {

    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface surface) {

    }

    @Override
    public void onInitGLResource() {
        final int ret = onInitEffect();
        mEffectInited = ret >= 0;
        if (!mEffectInited) {
            // This releases any partial effect state, for example a RenderManager whose
            // setComposer call failed.
            onReleaseEffect();
            if (mListener != null) {
                mListener.onError(3, errorType(), ret, null);
            }
        } else if (mFramebuffer != null) {
            mFramebuffer.initGLResource();
            mDefaultFilter.init();
        }
    }

    public void onDrawTextureToTarget(int outputTexture) {
        // Maps the contract's 0 to the offscreen framebuffer's texture.
        if (outputTexture == 0) {
            outputTexture = mFramebuffer.getTextureID();
        }
        GLES20.glViewport(0, 0, mTargetBaseSurface.getSurfaceWidth(), mTargetBaseSurface.getSurfaceHeight());
        BaseGLUtils.checkGLError("glViewport()");
        Matrix.setIdentityM(mVertexMatrix, 0);
        // Negating the second row (column-major indices 1, 5, 9, 13) flips output y. On identity,
        // only index 5 is nonzero, so it becomes -1.
        if (isVerticalFlip()) {
            mVertexMatrix[1] = -mVertexMatrix[1];
            mVertexMatrix[5] = -mVertexMatrix[5];
            mVertexMatrix[9] = -mVertexMatrix[9];
            mVertexMatrix[13] = -mVertexMatrix[13];
        }
        // Subclasses may override this, as the makeup render does with its vertical flip.
        getTextureMatrix(mTextureMatrix);
        mDefaultFilter.onDraw(outputTexture, BaseGLUtils.getDefaultPosition(),
                mVertexMatrix, BaseGLUtils.getDefaultTextureCoordinate(), mTextureMatrix);
    }

    @Override
    public void onReleaseGLResource() {
        // Release order is the filter, then the framebuffer GL objects, then the effect itself.
        if (mEffectInited) {
            mDefaultFilter.release();
            if (mFramebuffer != null) {
                mFramebuffer.releaseGLResource();
            }
            onReleaseEffect();
            mEffectInited = false;
        }
    }

    @Override
    public int onInitRender() {
        // Created once, sized to the target surface; later size changes go through
        // targetSurfaceSizeChanged.
        if (renderToTexture() && mFramebuffer == null) {
            mFramebuffer = new FramebufferCore();
            mFramebuffer.init(mTargetBaseSurface.getSurfaceWidth(), mTargetBaseSurface.getSurfaceHeight());
        }
        return 0;
    }

    @Override
    public void onReleaseRender() {
        if (mFramebuffer != null) {
            mFramebuffer.release();
            mFramebuffer = null;
        }
    }

    @Override
    public void targetSurfaceSizeChanged() {
        super.targetSurfaceSizeChanged();
        final int width = mTargetBaseSurface.getSurfaceWidth();
        final int height = mTargetBaseSurface.getSurfaceHeight();
        if (mFramebuffer != null) {
            // Keeps the offscreen buffer the same size as the target so the effect output matches
            // the viewport.
            mFramebuffer.setFramebufferSize(width, height);
        }
        setViewport(BaseRender.DisplayMode.FULL, 0, 0, width, height);
    }

    public void getTextureMatrix(float[] textureMatrix) {
        Matrix.setIdentityM(textureMatrix, 0);
    }

    /**
     * The default of false makes effects draw directly into the framebuffer bound on entry.
     */
    public boolean renderToTexture() {
        return false;
    }

    public abstract int onInitEffect();

    public abstract void onReleaseEffect();

    public abstract int errorType();

    /**
     * 对原始帧进行效果处理
     *
     * @param sourceSurface 原始帧数据
     * @param targetSurface 效果处理渲染目标
     * @return 返回值 < 0 出错，返回0为目标帧缓冲的贴图，否则为返回值所对应的OpenGLES贴图
     */
    public abstract int onDrawEffect(BaseUtils.SourceSurface sourceSurface, BaseUtils.TargetSurface targetSurface);
}
