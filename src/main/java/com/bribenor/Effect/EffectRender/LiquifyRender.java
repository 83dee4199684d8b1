/*
 * Warps the face in the image with a GL shader driven by twelve points derived from detected face
 * keypoints. drawSourceSurfaces asks the face detector for the current frame's keypoints and runs
 * the effect only when a face is found; otherwise onDrawTargetSurface passes every source surface
 * through unchanged. The filter's onInit caches attribute and uniform handles, and onDrawEffect
 * fills them each frame with the source texture, the normalized points and an aspect ratio.
 */
package com.bribenor.Effect.EffectRender;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter2;
import com.bribenor.BaseGLUtils;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.SourceBaseSurface;
import com.bribenor.Utils.BaseUtils;

public class LiquifyRender extends BaseEffectRender {
    private static final String TAG = "bribenor.Effect.LiquifyRender";

    /**
     * Vertex stage only: transforms positions by uMVPMatrix and texture coordinates by uSTMatrix;
     * absPath is passed to BaseFilter2 alongside it.
     */
    private static final String COPY_VERTEX_SHADER ="uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    textureCoordinate = (uSTMatrix * aTextureCoord).xy;\n" +
            "}";

    private final BaseFilter2 mLiquifyFilter;

    /**
     * These handles are written by the filter's onInit and are valid only after onInitEffect
     * succeeds.
     */
    private int mMVPMatrixLocation;
    private int mSTMatrixLocation;
    private int mPositionLocation;
    private int mTextureCoordLocation;
    private BaseGLUtils.Texture mImageTexture;

    /**
     * Preallocated keypoint buffer that the detector fills in place each frame; getNormalFacePoint
     * reads indices up to 81.
     */
    private final PointF[] mPointFace = new PointF[95];
    private boolean mDetected;

    private static final int S_SHADER_FACE_POINT_CNT = 12;
    /**
     * Normalized x,y pairs uploaded to the uniforms location0 to location11, one per entry of
     * mFaceLocationHandle.
     */
    private final float[][] mFacePatPoints = new float[S_SHADER_FACE_POINT_CNT][2];
    private final int[] mFaceLocationHandle = new int[S_SHADER_FACE_POINT_CNT];
    private int muAspRatioHandle;

    private final DetectorUtils.RIFaceDetectorInterface mFaceDetector;

    public LiquifyRender(
            String absPath,
            PipelineUtils.DetectorsInterface detectorsInterface,
            BaseUtils.OnErrorListener onErrorListener) {
        super(onErrorListener);
        if (detectorsInterface != null) {
            // With no detector, drawSourceSurfaces never runs the effect and frames only pass
            // through.
            mFaceDetector = detectorsInterface.getRIFaceDetectorInterface();
        } else {
            mFaceDetector = null;
        }

        mLiquifyFilter =
                new BaseFilter2(COPY_VERTEX_SHADER, absPath) {
                    @Override
                    public void onInit() {
                        mPositionLocation = getLocationOfAttrib("aPosition");
                        mTextureCoordLocation = getLocationOfAttrib("aTextureCoord");

                        mMVPMatrixLocation = getLocationOfUniform("uMVPMatrix");
                        mSTMatrixLocation = getLocationOfUniform("uSTMatrix");
                        mImageTexture = getTextureOfUniform("inputImageTexture");

                        // Uniform names are built as "location" plus the index, so the shader must
                        // declare location0 through location11.
                        for (int i = 0; i < mFaceLocationHandle.length; i++) {
                            mFaceLocationHandle[i] = getLocationOfUniform("location" + i);
                        }

                        muAspRatioHandle = getLocationOfUniform("uAspRationY");
                    }
                };

        // Filled once so the detector always has point objects to write into.
        for (int i = 0; i < 95; ++i) {
            mPointFace[i] = new PointF();
        }
    }

    @Override
    public int errorType() {
        return 12;
    }

    /**
     * Converts keypoints into 0..1 coordinates with y flipped: x 360 in width 720 gives 0.5, and y
     * 320 in height 1280 gives 0.25, stored as 0.75.
     */
    private void getNormalFacePoint(PointF[] faceKeypoint, float width, float height) {
        // 没有关键点时全部置零
        if (faceKeypoint == null) {
            for (int i = 0; i < mFacePatPoints.length; i++) {
                mFacePatPoints[i][0] = 0.0f;
                mFacePatPoints[i][1] = 0.0f;
            }
            return;
        }

        // 由人脸关键点计算着色器所需的 12 个归一化点
        mFacePatPoints[0][0] = faceKeypoint[4].x / width;
        mFacePatPoints[0][1] = faceKeypoint[4].y / height;

        mFacePatPoints[1][0] = faceKeypoint[9].x / width;
        mFacePatPoints[1][1] = faceKeypoint[9].y / height;

        mFacePatPoints[2][0] = faceKeypoint[14].x / width;
        mFacePatPoints[2][1] = faceKeypoint[14].y / height;

        // Some points average two or four keypoints, dividing by 2 or 4 times the size to
        // normalize in the same step.
        mFacePatPoints[3][0] = (faceKeypoint[67].x + faceKeypoint[70].x) / (2.0f * width);
        mFacePatPoints[3][1] = (faceKeypoint[67].y + faceKeypoint[70].y) / (2.0f * height);

        mFacePatPoints[4][0] = (faceKeypoint[42].x + faceKeypoint[48].x) / (2.0f * width);
        mFacePatPoints[4][1] = (faceKeypoint[42].y + faceKeypoint[48].y) / (2.0f * height);

        mFacePatPoints[5][0] = (faceKeypoint[54].x + faceKeypoint[60].x) / (2.0f * width);
        mFacePatPoints[5][1] = (faceKeypoint[54].y + faceKeypoint[60].y) / (2.0f * height);

        mFacePatPoints[6][0] = faceKeypoint[75].x / width;
        mFacePatPoints[6][1] = faceKeypoint[75].y / height;

        mFacePatPoints[7][0] = faceKeypoint[81].x / width;
        mFacePatPoints[7][1] = faceKeypoint[81].y / height;

        mFacePatPoints[8][0] = faceKeypoint[3].x / width;
        mFacePatPoints[8][1] = faceKeypoint[3].y / height;

        mFacePatPoints[9][0] = faceKeypoint[15].x / width;
        mFacePatPoints[9][1] = faceKeypoint[15].y / height;

        mFacePatPoints[10][0] = (faceKeypoint[21].x + faceKeypoint[22].x +
                faceKeypoint[26].x + faceKeypoint[27].x) / (4.0f * width);
        mFacePatPoints[10][1] = (faceKeypoint[21].y + faceKeypoint[22].y +
                faceKeypoint[26].y + faceKeypoint[27].y) / (4.0f * height);

        mFacePatPoints[11][0] = (faceKeypoint[31].x + faceKeypoint[32].x +
                faceKeypoint[36].x + faceKeypoint[37].x) / (4.0f * width);
        mFacePatPoints[11][1] = (faceKeypoint[31].y + faceKeypoint[32].y +
                faceKeypoint[36].y + faceKeypoint[37].y) / (4.0f * height);

        // 点翻转
        for (int i = 0; i < mFacePatPoints.length; i++) {
            mFacePatPoints[i][1] = 1.0f - mFacePatPoints[i][1];
        }
    }

    @Override
    public int drawSourceSurfaces(long timestampNs) {
        if (mFaceDetector != null) {
            // Detection result is kept for onDrawTargetSurface, which decides between the warped
            // draw and passthrough.
            mDetected = mFaceDetector.getFace(timestampNs, 0, mPointFace);
            if (mDetected) {
                return super.drawSourceSurfaces(timestampNs);
            }
        }

        // With no face, the frame is treated as a successful draw with nothing rendered, and
        // onDrawTargetSurface passes it through.
        mDrawSourceSurfacesRet = 0;
        return 0;
    }

    @Override
    public int onDrawEffect(BaseUtils.SourceSurface source, BaseUtils.TargetSurface target) {
        if (source == null) {
            LogDebug.e(TAG, "onDrawEffect() error! (source == null)");
            return -1;
        }

        mLiquifyFilter.onDraw(() -> {
            mLiquifyFilter.vertexAttribPointer(mPositionLocation, 2, BaseGLUtils.getDefaultPosition());
            mLiquifyFilter.vertexAttribPointer(mTextureCoordLocation, 2, BaseGLUtils.getDefaultTextureCoordinate());
            mLiquifyFilter.setFloatMatrix4(mMVPMatrixLocation, BaseGLUtils.getIdentityMatrix());
            mLiquifyFilter.setFloatMatrix4(mSTMatrixLocation, source.textureMatrix);
            mLiquifyFilter.bindTexture(mImageTexture, source.texture);

            // Target size divided by the detector's scale gives the frame size the keypoints are
            // expressed in, so normalization matches the detector's coordinates.
            float width = target.width / mFaceDetector.getRIFaceScale();
            float height = target.height / mFaceDetector.getRIFaceScale();

            getNormalFacePoint(mPointFace, width, height);

            for (int i = 0; i < mFaceLocationHandle.length; ++i) {
                mLiquifyFilter.setFloatVec2(mFaceLocationHandle[i], mFacePatPoints[i]);
            }

            // Height over width, for example 1280/720 ≈ 1.78, so the shader can correct for
            // non-square pixels in normalized space.
            mLiquifyFilter.setFloat(muAspRatioHandle, height / width);

            return 0;
        });

        return 0;
    }

    @Override
    public void onDrawTargetSurface(long timestampNs) {
        // Mirrors drawSourceSurfaces: draws the effect output only when a face was detected this
        // frame.
        if (mDetected) {
            super.onDrawTargetSurface(timestampNs);
        } else if (mSourceBaseSurfaces != null) {
            for (SourceBaseSurface surface : mSourceBaseSurfaces) {
                surface.passthroughSurface(timestampNs);
            }
        }
    }

    @Override
    public int onInitEffect() {
        // A failed filter init aborts with -1 before the detection flag is reset.
        if (mLiquifyFilter.init() < 0) {
            return -1;
        }

        // Clears any detection left from a previous run so the first target draw passes through.
        mDetected = false;

        return 0;
    }

    @Override
    public void onReleaseEffect() {
        mLiquifyFilter.release();
    }
}
