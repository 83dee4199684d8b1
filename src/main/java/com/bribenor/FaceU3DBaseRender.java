/*
 * Draws a 3D model over the one tracked face. Each frame it asks the listener to fill in face
 * info. It turns the landmarks and head angles into a scale, a rotation and a translation, then
 * draws the first model's triangles with a flat-colour shader under depth test. setViewport builds
 * the projection matrix, which must exist before drawing. onInitGLResource creates the program and
 * onReleaseGLResource deletes it; a non-zero mProgram marks it as ready for both. The camera sits
 * at z = 50 looking at the origin, so face positions are placed on the z = 0 plane.
 */
package com.bribenor;

import android.graphics.PointF;
import android.opengl.Matrix;

/**
 * Render in 3D.
 */

public class FaceU3DBaseRender extends BaseRender {

    public static final String MATRIX_VERTEX_SHADER =
            "" +
                    "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}";

    public static final String NO_FILTER_FRAGMENT_SHADER_OES =
            "" +
                    "#extension GL_OES_EGL_image_external : require\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}";

    public static final String NO_FILTER_FRAGMENT_SHADER_2D =
            "" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}";

    /**
     * Each position is transformed by one combined projection-view-model matrix, and the
     * per-vertex colour is passed through unchanged, so no texture or lighting is applied.
     */
    private static final String VERTEX_SHADER =
            "" +
                    "uniform mat4 u_VertexMatrix;\n" +
                    "attribute vec4 a_Position;\n" +
                    "attribute vec4 a_Color;\n" +
                    "varying vec4 v_Color;\n" +
                    "void main() {\n" +
                    "    gl_Position = u_VertexMatrix * a_Position;\n" +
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

    private int mProgram;
    private int mVertexMatrixLocation;
    private int mPositionLocation;
    private int mColorLocation;

    // open gl matrices.
    private float[] mViewMatrix = new float[16];
    private float[] mProjectionMatrix = new float[16];

    /**
     * The listener is handed this array every frame, and only slot 0 is read when drawing.
     */
    private FaceUBaseSurface.FaceUFaceInfo[] mFaceUFaceInfos = new FaceUBaseSurface.FaceUFaceInfo[MAX_FACE_NUMBER];

    private FaceUBaseSurface.FaceUBaseSurfaceListener mListener;

    /**
     * Together with LOOK_AT_EYE_Z, this vertical field of view in degrees fixes the visible height
     * of the z = 0 plane at 2 * 50 * tan(30°) ≈ 57.7 units.
     */
    private static final float PERSPECTIVE_FOV_Y = 60;
    private static final float LOOK_AT_EYE_Z = 50;

    /**
     * Every face slot and every one of its point slots is allocated here, so reads of mFacePoints
     * at draw time find PointF objects rather than null entries.
     */
    public FaceU3DBaseRender(FaceUBaseSurface.FaceUBaseSurfaceListener listener) {
        for (int j = 0; j < mFaceUFaceInfos.length; j++) {
            FaceUBaseSurface.FaceUFaceInfo faceUFaceInfo = new FaceUBaseSurface.FaceUFaceInfo();
            for (int i = 0; i < faceUFaceInfo.mFacePoints.length; i++) {
                faceUFaceInfo.mFacePoints[i] = new PointF();
            }
            mFaceUFaceInfos[j] = faceUFaceInfo;
        }
        mListener = listener;
    }

    @Override
    public void onInitGLResource() {
        // The guard stops repeated init calls from building a second program; onReleaseGLResource
        // sets mProgram back to 0 so init can run again after a release.
        if (mProgram == 0) {
            mProgram = BaseGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            mVertexMatrixLocation = BaseGLUtils.getUniformLocation(mProgram, "u_VertexMatrix");
            mPositionLocation = BaseGLUtils.getAttribLocation(mProgram, "a_Position");
            mColorLocation = BaseGLUtils.getAttribLocation(mProgram, "a_Color");
        }
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] inputSurfaces, BaseSurface outputSurface) {
        return 0;
    }

    @Override
    public int setViewport(DisplayMode displayMode, int offsetX, int offsetY, int viewportWidth, int viewportHeight) {
        // If the base class rejects the viewport, -1 is returned and the previous projection
        // matrix is kept.
        if (super.setViewport(displayMode, offsetX, offsetY, viewportWidth, viewportHeight) < 0) {
            return -1;
        }
        // A near plane of 1 and a far plane of 100 bracket the z = 0 plane, which lies 50 units
        // from the eye; for example, a 1280x720 viewport gives an aspect of about 1.78.
        Matrix.perspectiveM(mProjectionMatrix, 0, PERSPECTIVE_FOV_Y, (float) viewportWidth / viewportHeight, 1, 100);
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
            // there are no faces detected, should return fast.
            return;
        }

        // projection
        double h = 2 * LOOK_AT_EYE_Z * Math.tan(Math.toRadians(PERSPECTIVE_FOV_Y / 2));
        // h ≈ 57.7 is the visible height of the z = 0 plane and w is its width at the viewport
        // aspect, e.g. 57.7 * 1280 / 720 ≈ 102.6 units.
        double w = h * mViewportWidth / mViewportHeight;

        // scale
        double dx = mFaceUFaceInfos[0].mFacePoints[0].x - mFaceUFaceInfos[0].mFacePoints[18].x;
        double dy = mFaceUFaceInfos[0].mFacePoints[0].y - mFaceUFaceInfos[0].mFacePoints[18].y;
        // The pixel distance between landmarks 0 and 18 becomes scene units as a fraction of the
        // detector width times w; e.g. 200 px in a 720 px-wide frame gives 200 / 720 * 102.6 ≈
        // 28.5.
        double drawWidth = (float) Math.sqrt(dx * dx + dy * dy) * w / mFaceUFaceInfos[0].mFaceDetWidth;

        // translate
        double tx = (double) (mFaceUFaceInfos[0].mFacePoints[63].x + mFaceUFaceInfos[0].mFacePoints[74].x) / mFaceUFaceInfos[0].mFaceDetWidth - 1.0;
        // The midpoint of landmarks 63 and 74 is mapped to -1..1, with y inverted so that
        // image-down becomes scene-down; a midpoint at the image centre gives (0, 0).
        double ty = 1.0 - (double) (mFaceUFaceInfos[0].mFacePoints[63].y + mFaceUFaceInfos[0].mFacePoints[74].y) / mFaceUFaceInfos[0].mFaceDetHeight;
        tx = w * tx / 2;
        ty = h * ty / 2;
        // tx and ty are scaled into scene units on z = 0, and the size is then cut by the ratio of
        // 50 to the eye-to-point distance, so off-centre faces draw smaller; at tx = ty = 0 the
        // scale equals drawWidth.
        float scale = (float) (drawWidth * LOOK_AT_EYE_Z / Math.sqrt(tx * tx + ty * ty + LOOK_AT_EYE_Z * LOOK_AT_EYE_Z));

        // model matrix, scale before and then rotate.
        float[] modelMatrix = new float[16];
        Matrix.setIdentityM(modelMatrix, 0);
        // The y axis is scaled to a quarter, so the model is flattened along its own y relative to
        // x and z.
        Matrix.scaleM(modelMatrix, 0, scale, scale / 4, scale);

        float[] rotateMatrix = new float[16];
        Matrix.setIdentityM(rotateMatrix, 0);
        // rotateM post-multiplies, so rotateMatrix becomes Rx * Ry * Rz and vertices get the Z
        // rotation first; the radian angles are turned into degrees, and only the X angle is
        // negated.
        Matrix.rotateM(rotateMatrix, 0,
                BaseGLUtils.normalizeAngle((float) Math.toDegrees(-mFaceUFaceInfos[0].mAngleX)),
                1.0f, 0.0f, 0.0f);
        Matrix.rotateM(rotateMatrix, 0,
                BaseGLUtils.normalizeAngle((float) Math.toDegrees(mFaceUFaceInfos[0].mAngleY)),
                0.0f, 1.0f, 0.0f);
        Matrix.rotateM(rotateMatrix, 0,
                BaseGLUtils.normalizeAngle((float) Math.toDegrees(mFaceUFaceInfos[0].mAngleZ)),
                0.0f, 0.0f, 1.0f);
        float[] tempMatrix = new float[16];
        // Because scale comes before rotation, the quarter-height scale stays along the model's
        // own axes and not the scene's.
        Matrix.multiplyMM(tempMatrix, 0, rotateMatrix, 0, modelMatrix, 0);

        // model matrix, translate.
        float[] modelMatrix1 = new float[16];
        Matrix.setIdentityM(modelMatrix1, 0);
        Matrix.translateM(modelMatrix1, 0, (float) tx, (float) ty, 0.0f);
        // modelMatrix now holds T * R * S; its old scale-only content is no longer needed, since
        // it is already part of tempMatrix.
        Matrix.multiplyMM(modelMatrix, 0, modelMatrix1, 0, tempMatrix, 0);

        // The view is the same every frame: the eye is at (0, 0, 50), looking at the origin with
        // +y up; tempMatrix and modelMatrix are then reused so that modelMatrix ends up as
        // projection * view * model, the single matrix sent to u_VertexMatrix.
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, LOOK_AT_EYE_Z, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        // view matrix
        Matrix.multiplyMM(tempMatrix, 0, mViewMatrix, 0, modelMatrix, 0);

        // projection matrix
        Matrix.multiplyMM(modelMatrix, 0, mProjectionMatrix, 0, tempMatrix, 0);

        // Depth test is on only for this draw and is turned off at the end, so the model's
        // triangles hide each other without changing later renders.
        BaseGLUtils.enable(BaseGLUtils.ModeCap.MODE_DEPTH_TEST);
        BaseGLUtils.useProgram(mProgram);
        BaseGLUtils.uniformMatrix4fv(mVertexMatrixLocation, modelMatrix);

        int[] bufferIds = mBaseModels[0].getBuffers();
        // Each vertex takes 28 bytes: three position floats at offset 0, then four colour floats
        // at offset 12.
        BaseGLUtils.vertexAttribPointer(bufferIds[0], mPositionLocation, 3, 3 * 4 + 4 * 4, 0);
        BaseGLUtils.vertexAttribPointer(0, mColorLocation, 4, 3 * 4 + 4 * 4, 3 * 4);
        // The triangles are indexed from the model's second buffer.
        BaseGLUtils.drawElementsTriangles(bufferIds[1], mTransparent, BaseGLUtils.BlendSrcType.BLEND_SRC_ALPHA,
                mBaseModels[0].getVertexCount());

        BaseGLUtils.disable(BaseGLUtils.ModeCap.MODE_DEPTH_TEST);
    }
}
