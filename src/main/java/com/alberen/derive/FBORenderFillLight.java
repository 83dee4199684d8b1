/*
 * Applies a fill-light effect by handing this renderer's input texture to an AwLightingApi
 * instance, which draws straight into whatever framebuffer is bound. initAwLightingApi must
 * succeed before drawing does anything; it sets up an identity matrix, a full 112x112 mask of 255
 * and level 0. Each drawDst_child pushes the current level and mask, draws, then rebinds the saved
 * framebuffer. release_child destroys the API and drops the mask before the base release runs.
 */
package com.alberen.derive;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.aiworks.awlighting.AwLightingApi;
import com.ralrito.utils.LogDebug;
import com.alberen.utils.CopyShaderEx;

import java.util.Arrays;

/**
 *      补光效果
 */
public class FBORenderFillLight extends FBOBaseRender {
    private static final String TAG = "FBORenderFillLight";
    /**
     * Side length of the square mask, so the mask holds 112 * 112 = 12544 bytes.
     */
    private static final int LOW_PRECISION = 112;
    private final float[] mMatrix = new float[16];
    private float mLevel;
    private byte[] mMask;
    private AwLightingApi mAwLightingApi;
    private CopyShaderEx m_shaderTest = null; //Test

    public FBORenderFillLight()  {
        super(1);
    }

    public void setLevel(float level) {
        // Clamped to [0, 1]: 1.5 becomes 1 and -0.2 becomes 0.
        mLevel = Math.min(1f, Math.max(0f, level));
    }

    /**
     * 补光SDK自带绘制流程，直接绘制到当前绑定的FBO，之后恢复该FBO的绑定
     */
    @Override
    public int drawDst_child() {
        if (mAwLightingApi != null) {
            mAwLightingApi.setLevel(mLevel);
            mAwLightingApi.setMask(mMask, LOW_PRECISION, LOW_PRECISION);

			int[] defaultFbo = new int[1];
			// The saved id is both the target passed to drawFrame and the binding restored
			// afterwards, so later draws hit the same framebuffer whatever drawFrame left bound.
			GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, defaultFbo, 0);

            mAwLightingApi.drawFrame(getTextureId(), mMatrix, getWidth(), getHeight(), getWidth(), getHeight(), defaultFbo[0], false);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, defaultFbo[0]);
        }

        return 0;
    }

    @Override
    public int create(int viewport_ori_pos) {
        return super.create(viewport_ori_pos);
    }

    public int initAwLightingApi(){
	    // Repeated calls after a successful init do nothing and return 0.
	    if(mAwLightingApi == null) {
            mAwLightingApi = new AwLightingApi();
            int error = mAwLightingApi.init();
            if (0 != error) {
                LogDebug.e(TAG, "initAwLightingApi() error!  mAwLightingApi.init() = " + error);
                // Clearing the field makes drawDst_child skip drawing and lets a later call retry
                // the init.
                mAwLightingApi = null;
                return (-1);
            }
            Matrix.setIdentityM(mMatrix, 0);
            mMask = new byte[LOW_PRECISION * LOW_PRECISION];
            Arrays.fill(mMask, (byte) 255);
            mLevel = 0f;
        }
        return 0;
    }

    @Override
    public void release_child() {
        if (mAwLightingApi != null) {
            mAwLightingApi.destroy();
            mAwLightingApi = null;
        }
        mMask = null;

        if (m_shaderTest != null) {
            m_shaderTest.release();
            m_shaderTest = null;
        }

        super.release_child();
    }
}
