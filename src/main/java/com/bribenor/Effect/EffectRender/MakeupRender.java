/*
 * Base class for face-makeup effect renders. Each frame, preDrawTargetSurface reads 95 face points
 * from the face detector for the frame timestamp, copies them into a flat x,y array exposed as
 * mPts, and counts how many fall inside a quarter-size source area. onDrawTargetSurface then uses
 * that count to step a blur-size countdown and picks either the offscreen framebuffer or the
 * framebuffer bound on entry as the draw target. It calls the subclass's onDrawEffect with the
 * source surface, restores the saved binding, and finally draws the result through a Gaussian blur
 * or a plain texture copy. preDrawTargetSurface has to run before onDrawTargetSurface in each
 * frame, because it resets the point count and mPts that the draw reads.
 */
package com.bribenor.Effect.EffectRender;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseSurface;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.FramebufferCore;
import com.bribenor.GaussianBlurRender;
import com.bribenor.Node.SourceSurfaceBaseSurface;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.SourceBaseSurface;
import com.bribenor.Utils.BaseUtils;
import com.alberen.base.RenderManager;

public abstract class MakeupRender extends BaseEffectRender
{
    private static final String TAG = "bribenor.Effect.MakeupRender";
    /**
     * Negative codes returned from configuration and initialization, and from a subclass's
     * onDrawEffect, where they are reported through the error listener.
     */
    public static final int ERROR_INVALID_DETECTOR = -1;
    public static final int ERROR_INVALID_MODEL = -2;
    public static final int ERROR_DRAW_ERROR = -3;
    private boolean mUseGaussianBlur = false;
    private boolean mBlurStarted = false;
    /**
     * Count of detected points lying inside the quarter-size source bounds, reset in every
     * preDrawTargetSurface call.
     */
    private int mDetectedPoints;
    private static final float MAX_BULR_SIZE = 10.0f;
    /**
     * Blur radius that counts down from 10 to 0 by one per frame while at least 60 points are
     * found, and jumps back to 10 when fewer are found.
     */
    private float mBlurSize = MAX_BULR_SIZE;
    private final GaussianBlurRender mBlurRender;
    private RenderManager.GaussianBlurCallback mGaussianBlurCallback;
    private final PipelineUtils.DetectorsInterface mDetectors;
    /**
     * Allocated once in the constructor so that the detector can fill the same 95 objects in place
     * on every frame.
     */
    public final PointF[] mPointFace = new PointF[95];
    public final float[] mBeautyPt = new float[95 * 2];
    /**
     * Null when no face was returned for the current frame, and otherwise the same array as
     * mBeautyPt.
     */
    public float[] mPts;

    public MakeupRender(PipelineUtils.DetectorsInterface detectors, BaseUtils.OnErrorListener listener)
    {
        super(listener);
        mDetectors = detectors;
        mBlurRender = new GaussianBlurRender();
        for (int i = 0; i < mPointFace.length; ++i) {
            mPointFace[i] = new PointF();
        }
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface target)
    {
        int result = super.onConfigGLResource(sources, target);
        if (result < 0)
            return result;

        // onDrawTargetSurface casts sources[0] to SourceSurfaceBaseSurface, so any other source
        // type is rejected here.
        if (!(sources[0] instanceof SourceSurfaceBaseSurface)) {
            LogDebug.e(TAG, "onConfigGLResource() error! (!(sources[0] instanceof SourceSurfaceBaseSurface))");
            return ERROR_INVALID_DETECTOR;
        }
        return 0;
    }

    @Override
    public void onDrawTargetSurface(long ts)
    {
        // Example: with 70 in-bounds points on every frame, mBlurSize goes 9, 8, …, 0 over ten
        // frames and the blur ends; a single frame with 59 points puts it back to 10.
        if (mDetectedPoints < 60) {
            mBlurSize = MAX_BULR_SIZE;
        } else if (mBlurSize > 0) {
            mBlurSize--;
        }
        // mBlurStarted records the current blur state, so the start and stop callbacks fire only
        // on a change and not on every frame.
        if (mUseGaussianBlur && mBlurSize > 0) {
            if (!mBlurStarted) {
                mBlurStarted = true;
                if (mGaussianBlurCallback != null) {
                    mGaussianBlurCallback.onBlurStarted();
                }
            }
        } else if (mBlurStarted) {
            mBlurStarted = false;
            if (mGaussianBlurCallback != null) {
                mGaussianBlurCallback.onBlurStoped();
            }
        }

        // Saves the framebuffer bound on entry so that it can be rebound once the effect has
        // drawn, possibly into the offscreen framebuffer.
        int[] framebuffer = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, framebuffer, 0);

        // The offscreen framebuffer is used when the output still has to be blurred or copied.
        // Otherwise the effect draws straight into the saved framebuffer at the target surface
        // size, with texture 0.
        if (renderToTexture() || (mUseGaussianBlur && mBlurSize > 0)) {
            mTargetSurface.texture = mFramebuffer.getTextureID();
            mTargetSurface.framebuffer = mFramebuffer.getFramebufferID();
            mTargetSurface.width = mFramebuffer.getFramebufferWidth();
            mTargetSurface.height = mFramebuffer.getFramebufferHeight();
        } else {
            mTargetSurface.texture = 0;
            mTargetSurface.framebuffer = framebuffer[0];
            mTargetSurface.width = mTargetBaseSurface.getSurfaceWidth();
            mTargetSurface.height = mTargetBaseSurface.getSurfaceHeight();
        }

        int texture = onDrawEffect(((SourceSurfaceBaseSurface)mSourceBaseSurfaces[0]).getSourceSurface(), mTargetSurface);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);

        // A negative result is reported with code 3 and the subclass's errorType, and nothing
        // further is drawn.
        if (texture < 0) {
            mListener.onError(3, errorType(), texture, null);
        } else {
            // Blur takes precedence over the plain copy; when neither applies, the effect has
            // already drawn into the saved framebuffer.
            if (mUseGaussianBlur && mBlurSize > 0) {
                onDrawTextureToTarget(texture);
            } else if (renderToTexture()) {
                super.onDrawTextureToTarget(texture);
            }
        }
    }

    @Override
    public void onDrawTextureToTarget(int texture) {
        // Texture 0 means the effect output is in the offscreen framebuffer's texture.
        if (texture == 0) {
            texture = mFramebuffer.getTextureID();
        }

        mBlurRender.setBlurSize(mBlurSize);
        Matrix.setIdentityM(mVertexMatrix, 0);
        // Negates the second element of each of the four columns, which mirrors the quad
        // vertically.
        if (isVerticalFlip()) {
            mVertexMatrix[4 * 0 + 1] = -mVertexMatrix[4 * 0 + 1];
            mVertexMatrix[4 * 1 + 1] = -mVertexMatrix[4 * 1 + 1];
            mVertexMatrix[4 * 2 + 1] = -mVertexMatrix[4 * 2 + 1];
            mVertexMatrix[4 * 3 + 1] = -mVertexMatrix[4 * 3 + 1];
        }
        getTextureMatrix(mTextureMatrix);
        mBlurRender.onDraw(mVertexMatrix, texture, mTextureMatrix, mTargetBaseSurface.getSurfaceWidth(), mTargetBaseSurface.getSurfaceHeight());
    }

    @Override
    public void onInitGLResource()
    {
        super.onInitGLResource();
        mBlurRender.init(false);
    }

    @Override
    public int onInitRender()
    {
        int result = super.onInitRender();
        if (result < 0)
            return result;

        if (mDetectors == null)
            return ERROR_INVALID_DETECTOR;

        // Created only on the first initialization, sized to the target surface as it is at that
        // moment.
        if (mFramebuffer == null) {
            mFramebuffer = new FramebufferCore();
            mFramebuffer.init(mTargetBaseSurface.getSurfaceWidth(), mTargetBaseSurface.getSurfaceHeight());
        }

        return 0;
    }

    @Override
    public void onReleaseGLResource()
    {
        // The blur render is released before the base class releases its own resources.
        mBlurRender.release();
        super.onReleaseGLResource();
    }

    @Override
    public void preDrawTargetSurface(long ts)
    {
        mPts = null;
        mDetectedPoints = 0;
        DetectorUtils.RIFaceDetectorInterface faceDetector = mDetectors.getRIFaceDetectorInterface();
        if (faceDetector != null && faceDetector.getFace(ts, 0, mPointFace)) {
            for (int i = 0; i < mPointFace.length; ++i) {
                mBeautyPt[i * 2] = mPointFace[i].x;
                mBeautyPt[i * 2 + 1] = mPointFace[i].y;

                // The bounds are a quarter of the source size. For a 720x1280 source, a point
                // counts only if x is in [0,180) and y is in [0,320).
                if (mPointFace[i].x >= 0 && mPointFace[i].x < (mSourceBaseSurfaces[0].getSurfaceWidth() / 4.0f)
                    && mPointFace[i].y >= 0 && mPointFace[i].y < (mSourceBaseSurfaces[0].getSurfaceHeight() / 4.0f)) {
                    ++ mDetectedPoints;
                }
            }
            // Set only after a successful getFace; on other frames it stays null from the reset at
            // the top of this method.
            mPts = mBeautyPt;
        }
    }

    /**
     * The callback may be null, in which case blur start and stop notifications are skipped.
     */
    public void setUseGaussianBlur(boolean useBlur, RenderManager.GaussianBlurCallback callback) {
        mUseGaussianBlur = useBlur;
        mGaussianBlurCallback = callback;
    }
}
