/*
 * Swaps an effect's default render for a LiquifyRender that reads mSource and draws to mTarget,
 * built from a cid string and the detectors given at init. init stores the detectors once a
 * default render exists. openLiquify, which must run on the work thread, then creates the liquify
 * render and falls back to the default render if that fails. createDefaultRender and unInit
 * release the liquify render.
 */
package com.bribenor.Effect;

import android.content.Context;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.Effect.EffectRender.LiquifyRender;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.SourceBaseSurface;

public class LiquifyEffect extends BaseEffect implements EffectUtils.LiquifyInterface {

    private static final String TAG = "bribenor.Effect.LiquifyEffect";

    private PipelineUtils.DetectorsInterface mDetectors;

    private LiquifyRender mLiquifyRender;

    public LiquifyEffect(Context context, BaseGLRenderer renderer) {
        super(context, renderer);
    }

    private boolean createLiquifyRender(final String cid) {
        destroyDefaultRender();
        // An existing render is kept, so cid only takes effect when the render is first created.
        if (mLiquifyRender == null) {
            mLiquifyRender = (LiquifyRender) mRenderer.addBaseRender(mSource, new LiquifyRender(cid, mDetectors, null), mTarget, false);
            if (mLiquifyRender == null) {
                LogDebug.e(TAG, "createLiquifyRender() error! (mLiquifyRender == null)");
                return false;
            }
            mLiquifyRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
        }
        return true;
    }

    private void destroyLiquifyRender() {
        if (mLiquifyRender != null) {
            mLiquifyRender.release();
            mLiquifyRender = null;
        }
    }

    @Override
    public boolean createDefaultRender() {
        destroyLiquifyRender();
        return super.createDefaultRender();
    }

    public int init(final SourceBaseSurface source, final BaseSurface target, final PipelineUtils.DetectorsInterface detectors) {
        return super.init(source, target, () -> {
            if (source == null) {
                LogDebug.e(TAG, "init() error! (source == null)");
                return -1;
            }
            if (!createDefaultRender()) {
                return -1;
            }
            // Detectors are stored only after the default render was created; the early returns
            // above leave the previous value.
            mDetectors = detectors;
            return 0;
        });
    }

    @Override
    public int openLiquify(final String cid) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openLiquify() error! (!onWordThread())");
            return -1;
        }
        // On failure the default render is rebuilt so the output is never left without a render.
        if (!createLiquifyRender(cid)) {
            createDefaultRender();
            return -1;
        }
        return 0;
    }

    @Override
    public void unInit() {
        destroyLiquifyRender();
        // The detectors reference is dropped before the base teardown.
        mDetectors = null;
        super.unInit();
    }
}
