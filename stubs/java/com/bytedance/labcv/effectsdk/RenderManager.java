// Stand-in for the ByteDance effect SDK (native beauty, makeup and filter engine, not available
// here): only the members the app calls. The SDK checks its licence when it starts; this stand-in
// cannot, so init always fails and every later call reports that the engine is not running.
package com.bytedance.labcv.effectsdk;

import android.content.Context;

public class RenderManager {
    /** The SDK's code for a licence that does not check out. */
    public static final int BEF_RESULT_INVALID_LICENSE = -114;

    public int init(Context context, String modelPath, String licensePath) {
        return BEF_RESULT_INVALID_LICENSE;
    }

    public int setComposer(String composerPath) {
        return BEF_RESULT_INVALID_LICENSE;
    }

    public int setComposerNodes(String[] nodes) {
        return BEF_RESULT_INVALID_LICENSE;
    }

    public int updateComposerNodes(String node, String key, float value) {
        return BEF_RESULT_INVALID_LICENSE;
    }

    public boolean setFilter(String filterPath) {
        return false;
    }

    public boolean updateIntensity(int intensityType, float intensity) {
        return false;
    }

    /** Draws the source texture with the effects into the destination texture. */
    public boolean processTexture(int srcTexture, int dstTexture, int width, int height,
                                  BytedEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    public void release() {
    }
}
