/*
 * Draws a 360-degree scene that turns with the user's head. The constructor takes vertex
 * positions, texture coordinates and shader source from a VRRendererModel and links one GL
 * program. setBgImage turns a Bitmap into the scenery texture, and startRender/stopRender switch
 * head tracking and the flag that draw() checks first. Each started draw() binds the attributes
 * and the texture on unit 12, and copies the latest head view into one monocular EyeParams. It
 * works out the perspective on the first started frame only, then clears and draws the model's
 * triangles through drawFrameWithHeadTransform.
 */
package com.Pelnotec.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Display;

import com.Pelnotec.utils.GlUtils;
import com.Pelnotec.vr.EyeParams;
import com.Pelnotec.vr.EyeTransform;
import com.Pelnotec.vr.GL2VRType;
import com.Pelnotec.vr.VRRendererFactory;
import com.Pelnotec.vr.VRRendererModel;
import com.welsatix.base.MTWeakContext;
import com.welsatix.sensors.HeadTracker;
import com.welsatix.sensors.HeadTransform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class VR360Drawer {

    /**
     * Sizes the direct buffers, so a model of 300 floats needs 300 × 4 = 1200 bytes.
     */
    private static final int BYTES_PER_FLOAT = 4;
    /**
     * Passed to Matrix.perspectiveM as the vertical field of view in degrees.
     */
    private static final int FOV = 100;

    private static final float zNear = 0.01f;
    private static final float zFar = 100.0f;

    private int mProgram = 0;
    /**
     * -1 means no scenery texture has been made yet, which makes the first setBgImage call upload
     * even a bitmap equal to mSceneryBitmap.
     */
    private int mSceneryTexture = -1;

    private int mVertexCoordHandle = -1;
    private int mTextureCoordHandle = -1;

    private MTWeakContext mWeakContext;
    private VRRendererModel mRendererModel;
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTextureVerticesBuffer;

    private int mSphereModelViewProjectionParam;

    private float[] mCameraMatrix = new float[16];
    private float[] mViewMatrix = new float[16];
    private float[] mModelViewProjectionMatrix = new float[16];
    private float[] mEyeInvert = new float[16];
    /**
     * Only the first started draw() sees this as true. It computes the perspective and viewport
     * then and clears the flag, and no shown code sets it back.
     */
    private boolean mProjectionChanged = true;

    private HeadTracker mHeadTracker;
    private HeadTransform mHeadTransform;

    private EyeParams mMonocularEyeParams;

    private Bitmap mSceneryBitmap;
    /**
     * Makes draw() do nothing until startRender, and keeps the head tracker from being started or
     * stopped twice.
     */
    private boolean mRendererStarted = false;

    public VR360Drawer(Context context, Display display) {
        mWeakContext = new MTWeakContext(context);
        mRendererModel = VRRendererFactory.getRendererModel(context, GL2VRType.Fov360);

        mHeadTracker = HeadTracker.createFromContext(context);
        mHeadTransform = new HeadTransform();
        mMonocularEyeParams = new EyeParams(0);

        // After put the buffer position sits at the end, so draw() rewinds it to 0 before handing
        // it to glVertexAttribPointer.
        mVertexBuffer = ByteBuffer.allocateDirect(
                mRendererModel.getVerts().length * BYTES_PER_FLOAT).
                order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertexBuffer.put(mRendererModel.getVerts());

        mTextureVerticesBuffer = ByteBuffer.allocateDirect(mRendererModel.getTexCoords().length * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mTextureVerticesBuffer.put(mRendererModel.getTexCoords());

        // Puts the camera at z = 0.2, looking at the origin with +Y up. drawEyeWithTransform
        // multiplies this on the left of the head's eye view.
        Matrix.setLookAtM(mCameraMatrix, 0, 0.0f, 0.0f, 0.2f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, mRendererModel.getVertexShaderCode());
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, mRendererModel.getFragmentShaderCode());

        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, vertexShader);
        GLES20.glAttachShader(mProgram, fragmentShader);
        GLES20.glLinkProgram(mProgram);

        GlUtils.checkGlError("Link program is ok!");

        // Deleting after linking only marks the shaders for deletion, because they stay attached
        // to mProgram.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        GlUtils.checkGlError("Delete shader is ok!");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE12);

        GlUtils.checkGlError("Create texture is ok!");
    }

    /**
     * Builds view = camera × eyeView, then MVP = perspective × view, and uploads it to the "mvp"
     * location that draw() looks up. So this is valid only when called from draw() with mProgram
     * in use.
     */
    private void drawEyeWithTransform(EyeTransform transform) {
        Matrix.multiplyMM(mViewMatrix, 0, mCameraMatrix, 0, transform.getEyeView(), 0);

        float[] perspective = transform.getPerspective();

        Matrix.multiplyMM(mModelViewProjectionMatrix, 0, perspective, 0, mViewMatrix, 0);

        GLES20.glUniformMatrix4fv(mSphereModelViewProjectionParam, 1, false, mModelViewProjectionMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mRendererModel.getVertsNumber());
        GlUtils.checkGlError("glDrawArrays");
    }

    /**
     * Clears colour and depth for every frame, then turns off the two attribute arrays and the
     * blending that draw() turned on, so later GL users don't inherit that state.
     */
    private void drawFrameWithHeadTransform(EyeParams eyeParams) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        GlUtils.checkGlError("glEnable GL_DEPTH_TEST");

        EyeTransform transform = eyeParams.getTransform();
        drawEyeWithTransform(transform);

        GLES20.glDisableVertexAttribArray(mVertexCoordHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordHandle);

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    private int loadShader(int type, String shaderCode) {

        int shader = GLES20.glCreateShader(type);

        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        return shader;
    }

    public void draw() {

        if (!mRendererStarted) {
            return;
        }
        GLES20.glUseProgram(mProgram);

        GlUtils.checkGlError("Use program is ok!");
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Positions are three floats per vertex; stride 0 means tightly packed, so there are 12
        // bytes per vertex.
        mVertexCoordHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        mVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(
                mVertexCoordHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                0,
                mVertexBuffer);

        GLES20.glEnableVertexAttribArray(mVertexCoordHandle);
        GlUtils.checkGlError("Use program is ok!");

        mTextureCoordHandle = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");

        // Prepare the texture coordinate data
        mTextureVerticesBuffer.position(0);
        // Texture coordinates are two floats per vertex, packed the same way and read from
        // position 0.
        GLES20.glVertexAttribPointer(mTextureCoordHandle,
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                mTextureVerticesBuffer);

        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);
        GlUtils.checkGlError("Use program is ok!");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE12);
        int mProgramTextureSampler = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mSceneryTexture);
        // The sampler value 12 must match GL_TEXTURE12 made active just above, or the shader reads
        // another unit.
        GLES20.glUniform1i(mProgramTextureSampler, 12);

        GlUtils.checkGlError("Use program is ok!");

        mSphereModelViewProjectionParam = GLES20.glGetUniformLocation(mProgram, "mvp");

        GlUtils.checkGlError("Use program is ok!");

        // Writes the latest head rotation into the array from getHeadView, and that same array
        // becomes the eye view used for this frame.
        mHeadTracker.getLastHeadView(mHeadTransform.getHeadView(), 0);
        mMonocularEyeParams.getTransform().setEyeView(mHeadTransform.getHeadView());

        if (mProjectionChanged) {
            int w = mWeakContext.getContext().getResources().getDisplayMetrics().widthPixels;
            int h = mWeakContext.getContext().getResources().getDisplayMetrics().heightPixels;

            // Aspect is height over width, so 1080 × 1920 metrics give 1920 / 1080 ≈ 1.78. The
            // viewport call below also takes h before w.
            Matrix.perspectiveM(mMonocularEyeParams.getTransform().getPerspective(), 0,
                    FOV,
                    (float) h / w, zNear, zFar);

            mMonocularEyeParams.getViewport().setViewport(0, 0, h, w);
            mProjectionChanged = false;
        }

        drawFrameWithHeadTransform(mMonocularEyeParams);
        GlUtils.checkGlError("Use program is ok!");
    }

    public void setBgImage(Bitmap bitmap) {
        // Uploads again only for a different Bitmap object or when there is no texture yet. New
        // pixels drawn into the same Bitmap are not uploaded.
        if (bitmap != mSceneryBitmap || mSceneryTexture == -1) {
            mSceneryTexture = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, bitmap);
            mSceneryBitmap = bitmap;
        }
    }

    public void startRender() {
        if (mHeadTracker != null) {
            // Tracking starts only when moving from stopped to started. The flag is set even
            // without a tracker, so draw() still runs.
            if (!mRendererStarted) mHeadTracker.startTracking();
        }
        mRendererStarted = true;
    }

    public void stopRender() {
        if (mHeadTracker != null) {
            // Stops tracking only if rendering was started, so stopping twice calls stopTracking
            // once.
            if (mRendererStarted) mHeadTracker.stopTracking();
        }
        mRendererStarted = false;
    }
}
