/*
 * Applies a lighting effect through AwLightingApi, drawing the source texture straight into the
 * currently bound framebuffer, because renderToTexture() keeps the base default of false.
 * onInitEffect creates the API once, fills a full-intensity 112x112 mask and resets the level to
 * 0. Each frame pushes the current level and mask before drawFrame, so setLevel changes take
 * effect on the next drawn frame. Failures return -1, and the base class reports them with error
 * type 11.
 */
package com.bribenor.Effect.EffectRender;

import com.aiworks.awlighting.AwLightingApi;
import com.ralrito.utils.LogDebug;
import com.bribenor.Utils.BaseUtils;

import java.util.Arrays;

public class AWLightingRender extends BaseEffectRender {
    private static final String TAG = "bribenor.Effect.AWLightingRender";
    /**
     * Used both for the mask size (112 * 112 = 12544 bytes) and as the mask width and height
     * passed to setMask, so the two must stay equal.
     */
    private static final int LOW_PRECISION = 112;
    private AwLightingApi mAwLightingApi;
    private byte[] mMask;
    private float mLevel;

    public AWLightingRender(BaseUtils.OnErrorListener listener) {
        super(listener);
    }

    @Override
    public int errorType() {
        return 11;
    }

    @Override
    public int onDrawEffect(BaseUtils.SourceSurface sourceSurface, BaseUtils.TargetSurface targetSurface) {
        if (mAwLightingApi == null) {
            return -1;
        } else if (sourceSurface != null && targetSurface != null) {
            mAwLightingApi.setLevel(mLevel);
            mAwLightingApi.setMask(mMask, LOW_PRECISION, LOW_PRECISION);
            mAwLightingApi.drawFrame(sourceSurface.texture, sourceSurface.textureMatrix, sourceSurface.width, sourceSurface.height, targetSurface.width, targetSurface.height, targetSurface.framebuffer, false);
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int onInitEffect() {
        if (mAwLightingApi == null) {
            mAwLightingApi = new AwLightingApi();
            int status = mAwLightingApi.init();
            if (status != 0) {
                LogDebug.e(TAG, "onInitEffect() error!  mAwLightingApi.init() = " + status);
                // Clearing the field lets a later onInitEffect retry, and makes onDrawEffect
                // return -1 instead of using a failed instance.
                mAwLightingApi = null;
                return -1;
            }
            mMask = new byte[LOW_PRECISION * LOW_PRECISION];
            Arrays.fill(mMask, (byte) 0xFF);
            // The level is reset only when the API is created, so a setLevel call made before init
            // is overwritten with 0.
            mLevel = 0.0f;
        }
        return 0;
    }

    @Override
    public void onReleaseEffect() {
        if (mAwLightingApi != null) {
            mAwLightingApi.destroy();
            mAwLightingApi = null;
        }
        // The mask is dropped even when the API was already null; the next init recreates both,
        // because mAwLightingApi is null by then.
        mMask = null;
    }

    public void setLevel(float level) {
        // Clamps to [0, 1]: for example, 1.5 becomes 1.0 and -0.2 becomes 0.0.
        mLevel = Math.min(1.0f, Math.max(0.0f, level));
    }
}
