/*
 * Runs a RenderManager makeup effect that renders into the base class's offscreen framebuffer
 * texture, because renderToTexture() returns true. The base then draws that texture to the target
 * using a vertically flipped texture matrix. Init runs init with the model and license paths, then
 * setComposer, then setComposerNodes; any nonzero status stops the sequence with -2. Draw failures
 * return -3. setFilter and updateComposerNodes do nothing until the manager exists.
 */
package com.bribenor.Effect.EffectRender;

import android.content.Context;
import android.opengl.Matrix;

import com.bytedance.labcv.effectsdk.BytedEffectConstants.IntensityType;
import com.bytedance.labcv.effectsdk.BytedEffectConstants.Rotation;
import com.bytedance.labcv.effectsdk.RenderManager;
import com.ralrito.utils.LogDebug;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.Utils.BaseUtils;

import java.lang.ref.WeakReference;

public class BDMakeupRender extends MakeupRender {
    private static final String TAG = "bribenor.Effect.BDMakeupRender";
    /**
     * The context is held weakly, so init receives whatever get() returns at that moment.
     */
    private final WeakReference<Context> mWeakContext;
    private final String mModelPath;
    private final String mLicensePath;
    private final String mComposerPath;
    private final String[] mComposerNodes;
    private RenderManager mRenderManager;

    public BDMakeupRender(final Context context, final String modelPath, final String licensePath, final String composerPath, final String[] composerNodes, final PipelineUtils.DetectorsInterface detectorsInterface, final BaseUtils.OnErrorListener listener) {
        super(detectorsInterface, listener);
        mWeakContext = new WeakReference<>(context);
        mModelPath = modelPath;
        mLicensePath = licensePath;
        mComposerPath = composerPath;
        mComposerNodes = composerNodes;
    }

    @Override
    public int errorType() {
        return 2;
    }

    @Override
    public boolean renderToTexture() {
        return true;
    }

    @Override
    public void getTextureMatrix(float[] textureMatrix) {
        // This starts from identity and sets the Y scale to -1 and the Y offset to 1, so t maps to
        // 1 - t (0 becomes 1, 0.25 becomes 0.75). That flips the framebuffer texture vertically
        // when the base draws it to the target.
        Matrix.setIdentityM(textureMatrix, 0);
        textureMatrix[5] = -1.0f;
        textureMatrix[13] = 1.0f;
    }

    @Override
    public int onDrawEffect(BaseUtils.SourceSurface sourceSurface, BaseUtils.TargetSurface targetSurface) {
        if (mRenderManager == null) {
            return -3;
        } else if (sourceSurface != null && targetSurface != null) {
            // Writes into the framebuffer's texture supplied by the base. Returning 0 then tells
            // the base to draw that framebuffer texture.
            if (!mRenderManager.processTexture(sourceSurface.texture, targetSurface.texture, sourceSurface.width, sourceSurface.height, getRotation(sourceSurface), sourceSurface.timestamp)) {
                return -3;
            }
            return 0;
        }
        return -3;
    }

    @Override
    public int onInitEffect() {
        if (mRenderManager == null) {
            mRenderManager = new RenderManager();
            int ret = mRenderManager.init(mWeakContext.get(), mModelPath, mLicensePath);
            if (ret != 0) {
                LogDebug.e(TAG, "mRenderManager.init() Error! ret = " + ret);
                // The manager is left non-null here. The base sees the negative result and calls
                // onReleaseEffect, which releases the manager and nulls it so the next init starts
                // fresh.
                return -2;
            }
            ret = mRenderManager.setComposer(mComposerPath);
            if (ret != 0) {
                LogDebug.e(TAG, "mRenderManager.setComposer() Error! ret = " + ret);
                return -2;
            }
            ret = mRenderManager.setComposerNodes(mComposerNodes);
            if (ret != 0) {
                LogDebug.e(TAG, "mRenderManager.setComposerNodes() Error! ret = " + ret);
                return -2;
            }
        }
        return 0;
    }

    @Override
    public void onReleaseEffect() {
        if (mRenderManager != null) {
            mRenderManager.release();
            mRenderManager = null;
        }
    }

    /**
     * The filter intensity is only updated when setFilter succeeds. Both steps are skipped before
     * init or after release.
     */
    public void setFilter(final String filterPath, final float intensity) {
        if (mRenderManager != null) {
            if (!mRenderManager.setFilter(filterPath)) {
                LogDebug.e(TAG, "mRenderManager.setFilter() Error!");
            } else if (!mRenderManager.updateIntensity(IntensityType.Filter.getId(), intensity)) {
                LogDebug.e(TAG, "mRenderManager.updateIntensity() Error!");
            }
        }
    }

    public void updateComposerNodes(final String node, final String tag, final float value) {
        if (mRenderManager != null) {
            final int ret = mRenderManager.updateComposerNodes(node, tag, value);
            if (ret != 0) {
                LogDebug.e(TAG, "mRenderManager.updateComposerNodes() Error! ret = " + ret);
            }
        }
    }

    private Rotation getRotation(BaseUtils.SourceSurface sourceSurface) {
        // Adding 45 before the integer division rounds the combined angle to the nearest multiple
        // of 90, and % 360 wraps it. For example, 90 + 270 + 45 = 405, which becomes 4 * 90 = 360,
        // then 0; and 270 + 80 + 45 = 395 also gives 0.
        final int dir = (sourceSurface.senserOrientation + sourceSurface.displayRotation + 45) / 90 * 90 % 360;
        switch (dir) {
            // Any result outside the four cases, such as a negative angle, is treated as no
            // rotation.
            default:
            case 0:
                return Rotation.CLOCKWISE_ROTATE_0;
            case 90:
                return Rotation.CLOCKWISE_ROTATE_90;
            case 180:
                return Rotation.CLOCKWISE_ROTATE_180;
            case 270:
                return Rotation.CLOCKWISE_ROTATE_270;
        }
    }
}
