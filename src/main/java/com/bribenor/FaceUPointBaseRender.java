/*
 * Draws the detector's face landmarks as 7-pixel points in a single colour. Each frame the
 * listener fills in face info, and the points of face 0 are converted from detector pixels to clip
 * coordinates. A pass-through shader that applies no matrix then draws them. The colour buffer is
 * filled once in the constructor and only rewound per frame, while the position buffer is refilled
 * each frame; isGLResourceInited reports whether the program handle is non-zero.
 */
package com.bribenor;

import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draw markers of face detection.
 */

public class FaceUPointBaseRender extends BaseRender {

    /**
     * Positions arrive already in clip space, so no matrix uniform is needed, and gl_PointSize
     * fixes every marker at 7 pixels.
     */
    private static final String VERTEX_SHADER =
            "" +
                    "attribute vec4 a_Position;\n" +
                    "attribute vec4 a_Color;\n" +
                    "varying vec4 v_Color;\n" +
                    "void main() {\n" +
                    "    gl_Position = a_Position;\n" +
                    "    gl_PointSize = 7.0;\n" +
                    "    v_Color = a_Color;\n" +
                    "}";

    private static final String FRAGMENT_SHADER =
            "" +
                    "precision mediump float;\n" +
                    "varying vec4 v_Color;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = v_Color;\n" +
                    "}";

    private static final int MAX_FACE_NUMBER = 1;// will detect at most MAX_FACE_NUMBER faces.
    /**
     * The loop and the buffer sizes assume that each face has at least this many landmarks.
     */
    private static final int FACE_POINTS = 95;// the number of point for every face.

    private int mProgram;
    private FaceUBaseSurface.FaceUFaceInfo[] mFaceUFaceInfos = new FaceUBaseSurface.FaceUFaceInfo[MAX_FACE_NUMBER];
    private FloatBuffer mPoints;
    private FloatBuffer mColors;
    private int mPositionLocation;
    private int mColorLocation;
    private int mDrawPoints = 1;
    private FaceUBaseSurface.FaceUBaseSurfaceListener mListener;

    public FaceUPointBaseRender(float[] color, FaceUBaseSurface.FaceUBaseSurfaceListener listener) {
        for (int j = 0; j < mFaceUFaceInfos.length; j++) {
            FaceUBaseSurface.FaceUFaceInfo faceUFaceInfo = new FaceUBaseSurface.FaceUFaceInfo();
            for (int i = 0; i < faceUFaceInfo.mFacePoints.length; i++) {
                faceUFaceInfo.mFacePoints[i] = new PointF();
            }
            mFaceUFaceInfos[j] = faceUFaceInfo;
        }

        // A direct buffer in native byte order holding two floats per point, 2 * 4 * 95 = 760
        // bytes; the colour buffer below holds four floats per point, 1520 bytes.
        mPoints = ByteBuffer.allocateDirect(2 * 4 * FACE_POINTS * MAX_FACE_NUMBER).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // One RGBA value from color[0..3] is repeated for every point, so color needs at least
        // four entries.
        float[] colors = new float[FACE_POINTS * 4 * MAX_FACE_NUMBER];
        for (int i = 0; i < FACE_POINTS; i++) {
            colors[i * 4 + 0] = color[0];
            colors[i * 4 + 1] = color[1];
            colors[i * 4 + 2] = color[2];
            colors[i * 4 + 3] = color[3];
        }
        mColors = ByteBuffer.allocateDirect(4 * 4 * FACE_POINTS * MAX_FACE_NUMBER).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinding after the bulk put makes the first read start at the first colour.
        mColors.put(colors).position(0);

        mListener = listener;
    }

    @Override
    public void onInitGLResource() {
        // The guard stops repeated init calls from creating a second program until
        // onReleaseGLResource sets mProgram back to 0.
        if (mProgram == 0) {
            mProgram = BaseGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            mPositionLocation = BaseGLUtils.getAttribLocation(mProgram, "a_Position");
            mColorLocation = BaseGLUtils.getAttribLocation(mProgram, "a_Color");
        }
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] inputSurfaces, BaseSurface outputSurface) {
        return 0;
    }

    @Override
    public void onReleaseGLResource() {
        if (mProgram != 0) {
            BaseGLUtils.deleteProgram(mProgram);
            mProgram = 0;
        }
    }

    @Override
    public boolean isGLResourceInited() {
        return mProgram != 0;
    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface inputSurface) {
    }

    @Override
    public void preDrawTargetSurface(long frameTimeNano) {
    }

    @Override
    public void onDrawTargetSurface(long frameTimeNano) {
        // Nothing is drawn when there is no listener, when the listener returns a negative value,
        // or when face 0 is not detected.
        if (mListener == null || mListener.onGetFaceInfo(mFaceUFaceInfos, frameTimeNano) < 0
                || !mFaceUFaceInfos[0].mDetected) {
            // there are no face detected, quit fast.
            return;
        }

        // coordinates of points, the range is from -1 to 1.
        float[] points = new float[2 * FACE_POINTS * MAX_FACE_NUMBER];
        // x is mapped from 0..mFaceDetWidth to -1..1, e.g. x = W/4 gives 2 * 0.25 - 1 = -0.5.
        for (int i = 0; i < FACE_POINTS; i++) {
            // mFacePoints[i].x is from 0 to mFaceDetWidth, so need to be divide by mFaceDetWidth.
            points[i * 2] = mFaceUFaceInfos[0].mFacePoints[i].x * 2.0f / mFaceUFaceInfos[0].mFaceDetWidth - 1;
            // With vertical flip, image row 0 lands at clip y = -1; without it, y is inverted so
            // row 0 lands at 1, the top.
            if (isVerticalFlip()) {
                // mFacePoints[i].y is from 0 to mFaceDetHeight, so need to be divide by mFaceDetHeight.
                points[i * 2 + 1] = mFaceUFaceInfos[0].mFacePoints[i].y * 2.0f / mFaceUFaceInfos[0].mFaceDetHeight - 1;
            } else {
                points[i * 2 + 1] = 1 - mFaceUFaceInfos[0].mFacePoints[i].y * 2.0f / mFaceUFaceInfos[0].mFaceDetHeight;
            }
        }
        // Rewinding makes the next frame's put start again at index 0 and makes the attribute read
        // begin at the first point.
        mPoints.put(points).position(0);

        BaseGLUtils.useProgram(mProgram);
        BaseGLUtils.vertexAttribPointer(mPositionLocation, 2, mPoints);

        // The buffer is rewound before binding so that the attribute always starts at the first
        // colour.
        mColors.position(0);
        BaseGLUtils.vertexAttribPointer(mColorLocation, 4, mColors);
        // All 95 points are drawn in one call from the two arrays bound above.
        BaseGLUtils.drawArrays(0, 0, FACE_POINTS);

        mDrawPoints++;
        if (mDrawPoints > FACE_POINTS) {
            mDrawPoints = 1;
        }
    }
}
