/*
 * A source surface that fans out to a queue of BaseRender objects, each drawing it onto one target
 * surface; it may also be bound to at most one framebuffer target. Per-target settings (angle,
 * colour, flips, listener, viewport, visibility, z-order) are routed to the single queued render
 * whose target matches. That lookup succeeds only on this surface's work thread, and only when the
 * target shares that thread. Size changes go to every queued render and to the bound framebuffer,
 * whose render is reset to a full viewport. Release drains the queue, unbinds the framebuffer,
 * then defers to BaseSurface, while subclasses supply the texture, its type and a default render.
 */
package com.bribenor;

import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

public abstract class SourceBaseSurface extends BaseSurface {
    private static final String TAG = "BaseRender." + "SourceBaseSurface";
    /**
     * Insertion-ordered; addTargetRender accepts duplicates and checks no thread, but
     * getTargetRender rejects a target matched by more than one entry.
     */
    private final ArrayList<BaseRender> mTargetRenderQueue = new ArrayList<>();
    /**
     * Defaults to true through the no-arg constructor; it decides whether getTextureMatrix applies
     * the y flip.
     */
    private boolean mVerticalFlip;

    /**
     * At most one framebuffer; release and removeTargetRender clear both this field and the
     * framebuffer's own back-reference.
     */
    private FramebufferBaseSurface mBoundTargetFramebuffer;

    public SourceBaseSurface() {
        this(true);
    }

    public SourceBaseSurface(boolean verticalFlip) {
        mVerticalFlip = verticalFlip;
    }

    public void addTargetRender(BaseRender baseRender) {
        if (baseRender != null) {
            mTargetRenderQueue.add(baseRender);
        }
    }

    public BaseGLUtils.BlendSrcType getBlendSrcType() {
        return BaseGLUtils.BlendSrcType.BLEND_SRC_ONE;
    }

    public FramebufferBaseSurface getBoundTargetFramebuffer() {
        return mBoundTargetFramebuffer;
    }

    /**
     * Returns 0 on success, including when the same framebuffer is bound again, and -1 when a
     * different one is already bound. Only this side is updated here; the framebuffer's
     * back-reference is not set.
     */
    public int setBoundTargetFramebuffer(FramebufferBaseSurface framebuffer) {
        // a different framebuffer may not replace an already bound one; null always unbinds
        if (framebuffer != null && mBoundTargetFramebuffer != null) {
            if (framebuffer != mBoundTargetFramebuffer) {
                LogDebug.e(TAG, "setBoundTargetFramebuffer() error! (framebuffer != null && mBoundTargetFramebuffer != null && framebuffer != mBoundTargetFramebuffer)");
                return -1;
            }
        }
        mBoundTargetFramebuffer = framebuffer;
        return 0;
    }


    /**
     * Scans the whole queue and returns null in several cases: off the work thread, for a null or
     * other-thread target, when nothing matches, or when a second match turns up.
     */
    public BaseRender getTargetRender(BaseSurface targetSurface) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "getTargetRender() error! (getWorkThread() != Thread.currentThread())");
            return null;
        }

        if (targetSurface == null || targetSurface.getWorkThread() != getWorkThread()) {
            LogDebug.e(TAG, "getTargetRender() error! (baseSurface == null || baseSurface.getWorkThread() != getWorkThread())");
            return null;
        }

        BaseRender targetRender = null;
        for (BaseRender baseRender : mTargetRenderQueue) {
            if (baseRender.isTargetSurface(targetSurface)) {
                if (targetRender != null) {
                    LogDebug.e(TAG, "getTargetRender() error! (targetSurface is appears more than once.)");
                    return null;
                } else {
                    targetRender = baseRender;
                }
            }
        }
        return targetRender;
    }

    public abstract BaseRender newDefaultBaseRender();

    public abstract BaseGLUtils.TextureType getTextureType();

    public abstract int getTextureID();

    /**
     * Writes a column-major 4x4 matrix, so matrix needs at least 16 floats. It is the identity, or
     * with the flip y' = 1 - y: index 5 scales y by -1 and index 13 translates it by 1. For
     * example, texture y = 0.25 maps to 0.75.
     */
    public int getTextureMatrix(float[] matrix) {
        Matrix.setIdentityM(matrix, 0);
        if (mVerticalFlip) {
            matrix[5] = -1;
            matrix[13] = 1;
        }

        return 0;
    }

    public boolean isVerticalFlip() {
        return mVerticalFlip;
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        // Each render's release is required to remove that render from this queue, because the
        // loop only ends once the queue has shrunk to empty.
        while (mTargetRenderQueue.size() > 0) {
            BaseRender target = mTargetRenderQueue.get(0);
            target.release();
        }

        // Both directions of the binding are cleared before BaseSurface.release runs.
        if (mBoundTargetFramebuffer != null) {
            mBoundTargetFramebuffer.setBoundSourceBaseSurface(null);
            mBoundTargetFramebuffer = null;
        }

        super.release();
    }

    /**
     * Null is ignored, and a render that isn't queued leaves the list unchanged. Off the work
     * thread, getTargetRender returns null, so the framebuffer stays bound even though the render
     * is still removed.
     */
    public void removeTargetRender(BaseRender baseRender) {
        if (baseRender != null) {
            // The lookup runs while baseRender is still queued, so the framebuffer it draws into
            // is unbound before the queue entry is removed.
            if (mBoundTargetFramebuffer != null && getTargetRender(mBoundTargetFramebuffer) == baseRender) {
                mBoundTargetFramebuffer.setBoundSourceBaseSurface(null);
                mBoundTargetFramebuffer = null;
            }
            mTargetRenderQueue.remove(baseRender);
        }
    }

    /**
     * Like every set...OnTarget method below, returns -1 when no unique render is found for the
     * target, and otherwise the render's own result.
     */
    public int setAngleOnTarget(BaseSurface targetSurface, int angle) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setAngleOnTarget() error! (getTargetRender() == null)");
            return -1;
        }

        return baseRender.setAngle(angle);
    }

    public int setBackgroundColorOnTarget(BaseSurface targetSurface, boolean hasBackground, float red, float green, float blue, float alpha) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setBackgroundColorOnTarget() error! (getTargetRender() == null)");
            return -1;
        }

        return baseRender.setBackgroundColor(hasBackground, red, green, blue, alpha);
    }

    public int setHorizontalFlipOnTarget(BaseSurface targetSurface, boolean horizontalFlip) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setHorizontalFlipOnTarget() error! (getTargetRender() == null)");
            return -1;
        }

        return baseRender.setHorizontalFlip(horizontalFlip);
    }

    public int setListenerOnTarget(BaseSurface targetSurface, BaseRender.BaseRenderListener listener) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setListenerOnTarget() error! (getTargetRender() == null)");
            return -1;
        }

        return baseRender.setListener(listener);
    }

    public int setMirroredOnTarget(BaseSurface targetSurface, boolean mirrored) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setMirroredOnTarget() error! (getTargetRender() == null)");
            return -1;
        }

        return baseRender.setMirrored(mirrored);
    }

    @Override
    public int setSurfaceSize(int width, int height) {
        // If BaseSurface rejects the size, its result is returned at once, so renders and the
        // framebuffer only hear about accepted sizes.
        int result = super.setSurfaceSize(width, height);
        if (result != 0) {
            return result;
        }

        for (BaseRender baseRender : mTargetRenderQueue) {
            baseRender.sourceSurfaceSizeChanged(this);
        }

        // The bound framebuffer is resized to this source's size, e.g. 1280x720. Its render then
        // gets a FULL viewport from (0, 0) over the size read back from the framebuffer. The
        // method returns 0 whatever the framebuffer's resize returns.
        if (mBoundTargetFramebuffer != null) {
            mBoundTargetFramebuffer.setSurfaceSize(width, height);

            BaseRender baseRender_set = getTargetRender(mBoundTargetFramebuffer);
            if (baseRender_set != null) {
                baseRender_set.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mBoundTargetFramebuffer.getSurfaceWidth(), mBoundTargetFramebuffer.getSurfaceHeight());
            }
        }

        return 0;
    }

    /**
     * The base implementation returns the fixed code 2 regardless of syncTime; subclasses may
     * override it.
     */
    public int passthroughSurface(long syncTime) {
        return 2;
    }

    /**
     * Ignored without any log when called off the work thread. On it, the flag feeds
     * getTextureMatrix and is forwarded through setTargetBaseSurfaceVerticalFlip.
     */
    public void setVerticalFlip(boolean verticalFlip) {
        if (getWorkThread() == Thread.currentThread()) {
            mVerticalFlip = verticalFlip;
            setTargetBaseSurfaceVerticalFlip(verticalFlip);
        }
    }

    public int setViewportOnTarget(BaseSurface targetSurface, BaseRender.DisplayMode displayMode, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setViewportOnTarget() error! (getTargetRender() == null)");
            return -1;
        }
        return baseRender.setViewport(displayMode, viewportX, viewportY, viewportWidth, viewportHeight);
    }

    public int setVisibleOnTarget(BaseSurface targetSurface, boolean visible) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setVisibleOnTarget() error! (getTargetRender() == null)");
            return -1;
        }

        return baseRender.setVisible(visible);
    }

    /**
     * Z-order is changed on the target surface, which orders its source renders, rather than on
     * the render itself.
     */
    public int setZOrderAtTheBottomOfTarget(BaseSurface targetSurface) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setZOrderAtTheBottomOfTarget() error! (getTargetRender() == null)");
            return -1;
        }
        return targetSurface.setSourceRenderZOrderAtTheBottom(baseRender);
    }

    public int setZOrderAtTheTopOfTarget(BaseSurface targetSurface) {
        BaseRender baseRender = getTargetRender(targetSurface);
        if (baseRender == null) {
            LogDebug.e(TAG, "setZOrderOnTheTopOfTarget() error! (getTargetRender() == null)");
            return -1;
        }
        return targetSurface.setSourceRenderZOrderAtTheTop(baseRender);
    }
}
