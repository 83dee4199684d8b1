/*
 * Draws the first source's texture onto the target as a quad through a filter group made of
 * optional pre filters followed by one main filter. Each frame, preDrawTargetSurface starts from
 * the first source's texture and runs every pre filter into one of at most two offscreen
 * framebuffers, taking turns, so mCurrentTextureId ends up as the last output. onDrawTargetSurface
 * then builds the vertex and texture matrices and draws that texture with the main filter. Only
 * onConfigGLResource creates the framebuffers, so it has to run before onInitGLResource for any to
 * be set up. The size, rotation, anchor and viewport setters are refused off the work thread.
 */
package com.bribenor;

import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter;
import com.bribenor.BaseFilter.BaseFilterGroup;
import com.bribenor.BaseFilter.MutilInputBaseFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SquareTexturesBaseRender extends BaseRender implements BaseFilter.BaseFilterListener {
    private static final String TAG = "BaseRender.SquareTexturesBaseRender";

    /**
     * Blend source mode handed to the main filter in init: ONE unless blending is requested, in
     * which case it is taken from the first source.
     */
    public BaseGLUtils.BlendSrcType mBlendSrcType;
    /**
     * Quad corners in clip space, two floats each: (1,-1), (-1,-1), (1,1), (-1,1). Every pre
     * filter and the main filter draw with this buffer.
     */
    public FloatBuffer mPosition;
    /**
     * Texture coordinates that match mPosition corner by corner: (1,0), (0,0), (1,1), (0,1), so
     * clip range -1..1 maps to texture range 0..1.
     */
    public FloatBuffer mTextureCoordinate;
    /**
     * Loaded into both matrix uniforms of every pre filter, so pre passes fill their framebuffer
     * without any transform.
     */
    public float[] mIdentityMatrix = new float[16];
    public float[] mVertexMatrix = new float[16];
    public float[] mTextureMatrix = new float[16];

    /**
     * Texture the main filter draws. It is reset to the first source's texture each frame, then
     * moved to each pre filter's output in turn.
     */
    public int mCurrentTextureId;
    public BaseFilterGroup mBaseFilterGroup;
    public int mVertexMatrixLocation;
    public int mTextureMatrixLocation;
    /**
     * Divisor for the pre framebuffer size, at least 1; with 2, a 1280x720 source gives 640x360
     * framebuffers.
     */
    public int mPreFramebufferScale;
    /**
     * Null when the group had no pre filters at config time, otherwise of length 1 or 2.
     */
    public FramebufferCore[] mPreFramebuffers;
    public int mPreFramebufferWidth;
    public int mPreFramebufferHeight;

    /**
     * Quad size in target pixels. When both are nonzero, onDrawTargetSurface places the quad
     * explicitly instead of using the display mode.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Degrees about the z axis, applied around the quad's centre before it is moved to the anchor.
     */
    private float mRotate = 0.0F;
    /**
     * Target pixel where the quad's centre is placed.
     */
    private int mAnchorX = 0;
    private int mAnchorY = 0;
    // first 16 floats: scratch transform, last 16 floats: copy of the vertex matrix
    private final float[] mTempMatrix = new float[32];

    public SquareTexturesBaseRender() {
        // No group was given, so the constructor makes a fresh empty one and uses scale 1.
        this(null, 1);
    }

    public SquareTexturesBaseRender(BaseFilter baseFilter) {
        this();
        // The filter is added to the empty group created by this().
        mBaseFilterGroup.addBaseFilter(baseFilter);
    }

    public SquareTexturesBaseRender(BaseFilterGroup baseFilterGroup) {
        this(baseFilterGroup, 1);
    }

    public SquareTexturesBaseRender(BaseFilterGroup baseFilterGroup, int preFramebufferScale) {
        // Two floats per corner, in the order right-bottom, left-bottom, right-top, left-top.
        float[] arrayOfFloat = new float[8];
        arrayOfFloat[0] = 1.0F;
        arrayOfFloat[1] = -1.0F;
        arrayOfFloat[2] = -1.0F;
        arrayOfFloat[3] = -1.0F;
        arrayOfFloat[4] = 1.0F;
        arrayOfFloat[5] = 1.0F;
        arrayOfFloat[6] = -1.0F;
        arrayOfFloat[7] = 1.0F;
        this.mPosition = ((FloatBuffer)ByteBuffer.allocateDirect(arrayOfFloat.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer().put(arrayOfFloat).position(0));

        // The array is allocated fresh, so indices 1 and 6 keep their default 0.
        arrayOfFloat = new float[8];
        arrayOfFloat[0] = 1.0F;
        arrayOfFloat[2] = 0.0F;
        arrayOfFloat[3] = 0.0F;
        arrayOfFloat[4] = 1.0F;
        arrayOfFloat[5] = 1.0F;
        arrayOfFloat[7] = 1.0F;
        this.mTextureCoordinate = ((FloatBuffer)ByteBuffer.allocateDirect(arrayOfFloat.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer().put(arrayOfFloat).position(0));

        if (baseFilterGroup != null) {
            mBaseFilterGroup = baseFilterGroup;
        } else {
            mBaseFilterGroup = new BaseFilterGroup();
        }
        // A scale of 0 or below becomes 1, which avoids dividing sizes by zero.
        mPreFramebufferScale = Math.max(preFramebufferScale, 1);

        Matrix.setIdentityM(mIdentityMatrix, 0);
    }

    private void onOutputSizeChanged() {
        // Filter output size follows the first source's size, not the target's.
        mBaseFilterGroup.onOutputSizeChanged(mSourceBaseSurfaces[0].getSurfaceWidth(),
                mSourceBaseSurfaces[0].getSurfaceHeight());
    }

    public void getTextureMatrix() {
        // A negative return from the source means it has no matrix, so identity is used instead.
        if (mSourceBaseSurfaces[0].getTextureMatrix(mTextureMatrix) < 0) {
            Matrix.setIdentityM(mTextureMatrix, 0);
        }
    }

    public int init(BaseModel[] models, SourceBaseSurface[] sources,
            BaseSurface target, boolean blend) {
        // Base init runs first because mSourceBaseSurfaces and mTransparent are read below.
        int ret = super.init(models, sources, target, blend);
        if (ret < 0) {
            return -1;
        }
        mBlendSrcType = BaseGLUtils.BlendSrcType.BLEND_SRC_ONE;
        if (blend) {
            mBlendSrcType = mSourceBaseSurfaces[0].getBlendSrcType();
        }

        // The main filter learns the transparency and blend mode before any draw.
        mBaseFilterGroup.getMainBaseFilter().setTransparent(mTransparent, mBlendSrcType);
        return 0;
    }

    public boolean isGLResourceInited() {
        return mBaseFilterGroup.isInitialized();
    }

    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface target) {
        // Fails with -1 when there is no usable first source.
        if ((sources == null) || (sources.length < 1) || (sources[0] == null)) {
            LogDebug.e(TAG, "onConfigGLResource() error! " +
                    "(sources == null || sources.length < 1 || sources[0] == null)");
            return -1;
        }

        // at most two framebuffers, used alternately by the pre filters
        int size = Math.min(mBaseFilterGroup.getPreBaseFiltersSize(), 2);
        // The pre filter count is read only here, so filters added to the group later get no
        // framebuffers. With none, mPreFramebuffers stays null.
        if (size > 0) {
            mPreFramebuffers = new FramebufferCore[size];
            for (int i = 0; i < size; i++) {
                mPreFramebuffers[i] = new FramebufferCore();
            }
            // Integer division; a 1080x1920 source with scale 2 gives 540x960.
            mPreFramebufferWidth = (sources[0].getSurfaceWidth() / mPreFramebufferScale);
            mPreFramebufferHeight = (sources[0].getSurfaceHeight() / mPreFramebufferScale);
        }
        // A default main filter, built for the source's texture type, is added only when there is
        // exactly one source. With more sources, the group must already hold a main filter or the
        // method returns -1.
        if ((mBaseFilterGroup.getMainBaseFilter() == null) && (sources.length == 1)) {
            mBaseFilterGroup.addBaseFilter(new BaseFilter(sources[0].getTextureType()));
        }
        if (mBaseFilterGroup.getMainBaseFilter() == null) {
            LogDebug.e(TAG, "onConfigGLResource() error! (mBaseFilterGroup.getMainBaseFilter() == null)");
            return -1;
        }

        return 0;
    }

    public void onDrawTargetSurface(long outTime) {
        // -1 means the main filter has no vertex matrix uniform, so no vertex matrix is built or
        // set.
        if (mVertexMatrixLocation != -1) {
            int w, h;
            // Explicit placement: the quad is scaled to pixels, rotated, moved to the anchor, then
            // scaled back into clip space. Each step is left-multiplied, so it acts after the ones
            // before it.
            if ((mWidth != 0) && (mHeight != 0)) {
                w = this.mTargetBaseSurface.getSurfaceWidth();
                h = this.mTargetBaseSurface.getSurfaceHeight();
                // The full target viewport is set here because preDrawTargetSurface leaves it at
                // the pre framebuffer size.
                BaseGLUtils.viewport(0, 0, w, h);
                Matrix.setIdentityM(mVertexMatrix, 0);

                // Turns the ±1 quad into pixel half-sizes; a 200x100 quad spans ±100 by ±50.
                Matrix.scaleM(mVertexMatrix, 0, mWidth / 2.0F, mHeight / 2.0F, 1.0F);
                if (mRotate != 0.0F) {
                    // The current matrix is copied into the upper half of mTempMatrix so the
                    // product temp × old can be written straight back into mVertexMatrix.
                    System.arraycopy(this.mVertexMatrix, 0, this.mTempMatrix, 16, 16);
                    Matrix.setRotateM(this.mTempMatrix, 0, mRotate, 0.0F, 0.0F, 1.0F);
                    Matrix.multiplyMM(this.mVertexMatrix, 0, this.mTempMatrix, 0, this.mTempMatrix, 16);
                }
                // Anchor offset from the target centre in pixels; with a 1080x1920 target and
                // anchor (740,960), dx is 200 and dy is 0, and no translation is added when both
                // are 0.
                float dx = this.mAnchorX - w / 2.0F;
                float dy = this.mAnchorY - h / 2.0F;
                if ((dx != 0.0F) || (dy != 0.0F)) {
                    System.arraycopy(this.mVertexMatrix, 0, this.mTempMatrix, 16, 16);
                    Matrix.setIdentityM(this.mTempMatrix, 0);
                    Matrix.translateM(this.mTempMatrix, 0, dx, dy, 0.0F);
                    Matrix.multiplyMM(this.mVertexMatrix, 0, this.mTempMatrix, 0, this.mTempMatrix, 16);
                }
                System.arraycopy(this.mVertexMatrix, 0, this.mTempMatrix, 16, 16);
                Matrix.setIdentityM(this.mTempMatrix, 0);
                // Converts pixels to clip units; with w = 1080, a half-width of 100 becomes 100 ×
                // 2/1080 ≈ 0.185.
                Matrix.scaleM(this.mTempMatrix, 0, 2.0F / w, 2.0F / h, 1.0F);
                Matrix.multiplyMM(this.mVertexMatrix, 0, this.mTempMatrix, 0, this.mTempMatrix, 16);
            } else {
                // Display-mode placement, used when mWidth or mHeight is 0.
                Matrix.setIdentityM(mVertexMatrix, 0);
                if (getMirrored()) {
                    // Negating the x scale mirrors the quad horizontally, before any rotation.
                    mVertexMatrix[0] = -1.0F;
                }
                // Two new 16-float arrays are allocated per frame in this branch whenever an angle
                // is set; the product goes to the second, as it must not overlap an input.
                if (mAngle != 0) {
                    float[] tempMatrix = new float[16];
                    float[] result = new float[16];
                    Matrix.setRotateM(tempMatrix, 0, mAngle, 0.0F, 0.0F, 1.0F);
                    Matrix.multiplyMM(result, 0, tempMatrix, 0, mVertexMatrix, 0);
                    System.arraycopy(result, 0, mVertexMatrix, 0, 16);
                }
                // At 90 or 270 degrees the source's width lies along y, so the two are swapped; a
                // 1280x720 source at 90 degrees is fitted as 720x1280.
                if ((mAngle == 0) || (mAngle == 180)) {
                    w = mSourceBaseSurfaces[0].getSurfaceWidth();
                    h = mSourceBaseSurfaces[0].getSurfaceHeight();
                } else {
                    w = mSourceBaseSurfaces[0].getSurfaceHeight();
                    h = mSourceBaseSurfaces[0].getSurfaceWidth();
                }
                // Fits the rotated source size into the viewport according to mDisplayMode.
                multiply2DScaleMatrix(mDisplayMode, mViewportWidth, mViewportHeight, w, h, mVertexMatrix);
            }
            if (isVerticalFlip()) {
                // Elements 1, 5, 9 and 13 form the y row in column-major order, so negating them
                // flips output y. This applies in both branches.
                mVertexMatrix[1] = -mVertexMatrix[1];
                mVertexMatrix[5] = -mVertexMatrix[5];
                mVertexMatrix[9] = -mVertexMatrix[9];
                mVertexMatrix[13] = -mVertexMatrix[13];
            }
            mBaseFilterGroup.getMainBaseFilter().setUniformMatrix4f(mVertexMatrixLocation, mVertexMatrix);
        }

        if (mTextureMatrixLocation != -1) {
            // The texture matrix is fetched from the source every frame, because sources such as
            // camera feeds can change it per frame.
            getTextureMatrix();
            mBaseFilterGroup.getMainBaseFilter().setUniformMatrix4f(mTextureMatrixLocation, mTextureMatrix);
        }
        // Draws either the last pre filter's output or, with no pre filters, the source texture.
        mBaseFilterGroup.getMainBaseFilter().onDraw(mCurrentTextureId, this.mPosition, this.mTextureCoordinate);
    }

    /**
     * The index must address an existing source; nothing checks the bound.
     */
    public int onGetSourceHeight(int index) {
        return mSourceBaseSurfaces[index].getSurfaceHeight();
    }

    public int onGetSourceWidth(int index) {
        return mSourceBaseSurfaces[index].getSurfaceWidth();
    }

    public void onInitGLResource() {
        // Running twice does nothing; a failed group init leaves the framebuffers and uniform
        // locations unset.
        if (mBaseFilterGroup.isInitialized()) {
            return;
        }
        if (mBaseFilterGroup.init(this) < 0) {
            return;
        }
        for (int i = 0; i < mBaseFilterGroup.getPreBaseFiltersSize(); i++) {
            BaseFilter baseFilter = mBaseFilterGroup.getPreBaseFilter(i);
            // Pre passes draw the full quad unchanged into their framebuffer.
            baseFilter.setUniformMatrix4f(baseFilter.getVertexMatrixLocation(), mIdentityMatrix);
            baseFilter.setUniformMatrix4f(baseFilter.getTextureMatrixLocation(), mIdentityMatrix);
        }

        onOutputSizeChanged();
        if (mPreFramebuffers != null) {
            FramebufferCore[] items = mPreFramebuffers;
            int length = items.length;
            for (int i = 0; i < length; i++) {
                FramebufferCore framebuffer = items[i];
                // GL resources are created only for framebuffers whose init succeeded at the
                // current pre size.
                if ((framebuffer != null) && (framebuffer.init(mPreFramebufferWidth, mPreFramebufferHeight) == 0)) {
                    framebuffer.initGLResource();
                }
            }
        }

        // Locations are cached only after the group's programs exist. onDrawTargetSurface checks
        // them against -1 before setting matrices.
        mVertexMatrixLocation = mBaseFilterGroup.getMainBaseFilter().getVertexMatrixLocation();
        mTextureMatrixLocation = mBaseFilterGroup.getMainBaseFilter().getTextureMatrixLocation();
    }

    public void onReleaseGLResource() {
        if (mPreFramebuffers != null) {
            // Framebuffers are released before the group, and the array is kept.
            for (FramebufferCore framebuffer : mPreFramebuffers) {
                if (framebuffer != null) {
                    framebuffer.release();
                }
            }
        }
        if (mBaseFilterGroup.isInitialized()) {
            mBaseFilterGroup.release();
        }
    }

    public void onSetAttribTextureCoordinate(MutilInputBaseFilter baseFilter, int index) {
        // Every input of a multi-input filter shares the quad's texture coordinates.
        baseFilter.setAttribTextureCoordinate(index, mTextureCoordinate);
    }

    public void onSetUniformTexture(MutilInputBaseFilter baseFilter, int index) {
        // Input index n reads source n-1, so index 1 is the first source.
        baseFilter.setUniformTexture(index, mSourceBaseSurfaces[index - 1].getTextureID());
    }

    public void preDrawTargetSurface(long outTime) {
        mCurrentTextureId = mSourceBaseSurfaces[0].getTextureID();
        // Queued filter tasks run on the GL thread before any pass uses the filters.
        mBaseFilterGroup.runPendingOnDrawTasks();
        int size = mBaseFilterGroup.getPreBaseFiltersSize();
        if (size > 0) {
            // The caller's framebuffer binding is saved and restored after the passes, so the
            // target draw goes where it did before.
            int oldFramebuffer = BaseGLUtils.getBindingFramebuffer();
            BaseGLUtils.viewport(0, 0, mPreFramebufferWidth, mPreFramebufferHeight);
            // each pre filter renders into the other framebuffer and feeds the next one
            for (int i = 0; i < size; i++) {
                BaseFilter baseFilter = mBaseFilterGroup.getPreBaseFilter(i);
                // With three pre filters the outputs go to framebuffers 0, 1, 0, and each pass
                // reads the texture the previous one wrote.
                FramebufferCore framebuffer = mPreFramebuffers[i % 2];
                BaseGLUtils.bindFramebuffer(framebuffer.getFramebufferID());
                baseFilter.onDraw(mCurrentTextureId, mPosition, mTextureCoordinate);
                mCurrentTextureId = framebuffer.getTextureID();
            }
            BaseGLUtils.bindFramebuffer(oldFramebuffer);
        }
    }

    public void sourceSurfaceSizeChanged(SourceBaseSurface baseSurface) {
        if (mPreFramebuffers != null) {
            // Only the first source sets the pre framebuffer size; other sources and renders
            // without pre filters ignore the change.
            if (baseSurface == mSourceBaseSurfaces[0]) {
                mPreFramebufferWidth = (mSourceBaseSurfaces[0].getSurfaceWidth() / mPreFramebufferScale);
                mPreFramebufferHeight = (mSourceBaseSurfaces[0].getSurfaceHeight() / mPreFramebufferScale);
                FramebufferCore[] arrayOfFramebuffer = mPreFramebuffers;
                int n = arrayOfFramebuffer.length;
                for (int i = 0; i < n; i++) {
                    FramebufferCore framebuffer = arrayOfFramebuffer[i];
                    if (framebuffer != null) {
                        framebuffer.setFramebufferSize(mPreFramebufferWidth, mPreFramebufferHeight);
                    }
                }
            }
        }
    }

    public int setAnchorOnTarget(int x, int y) {
        // Rejected off the work thread because onDrawTargetSurface reads these fields there.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setAnchorOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        this.mAnchorX = x;
        this.mAnchorY = y;
        return 0;
    }

    public int setAngle(int angle) {
        int ret = super.setAngle(angle);
        if (ret == 0) {
            onOutputSizeChanged();
        }
        return ret;
    }

    public int setRotateOnTarget(float degree) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setRotateOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        this.mRotate = degree;
        return 0;
    }

    public int setSizeOnTarget(int width, int height) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setSizeOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        // Setting either dimension to 0 returns drawing to display-mode placement.
        this.mWidth = width;
        this.mHeight = height;
        return 0;
    }

    public int setViewport(int x, int y, int width, int height) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setRotateOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        // Negative sizes are clamped, so -5 becomes 0. Unlike the display-mode overload, this does
        // not refresh the filter group's output size.
        width = Math.max(0, width);
        height = Math.max(0, height);

        this.mViewportX = x;
        this.mViewportY = y;
        this.mViewportWidth = width;
        this.mViewportHeight = height;
        return 0;
    }

    public int setViewport(BaseRender.DisplayMode displayMode, int x, int y, int width, int height) {
        // The filter group's output size is refreshed only when the base class accepts the new
        // viewport.
        int ret = super.setViewport(displayMode, x, y, width, height);
        if (ret == 0) {
            onOutputSizeChanged();
        }
        return ret;
    }
}
