/*
 * Switches an effect's output from the default render to an image filter that draws the source
 * surface together with one to five PNG lookup images. openFilter checks its arguments, decodes
 * the PNGs into cached bitmap surfaces, and adds a BaseFilterBaseRender feeding mTarget. Decoded
 * surfaces and the filter render are kept and reused across calls. createDefaultRender and unInit
 * release them. It must run on the effect's work thread, and on any failure the default render is
 * restored.
 */
package com.bribenor.Effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilterBaseRender;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BitmapBaseSurface;
import com.bribenor.SourceBaseSurface;

public class FilterEffect extends BaseEffect implements EffectUtils.FilterEffectInterface {

    private static final String TAG = "bribenor.Effect.FilterEffect";

    /**
     * Slot i holds the (i+1)th filter PNG; the array length of five is also the upper bound
     * accepted for pngNumber.
     */
    private final BitmapBaseSurface[] mFilterBitmapBaseSurfaces = new BitmapBaseSurface[5];
    /**
     * Path the cached surfaces were decoded from; null means nothing is cached.
     */
    private String mFilterPath;

    private BaseRender mFilterRender;
    /**
     * Filter index the current mFilterRender was built for; 0 when there is no render.
     */
    private int mFilterIndex;

    public FilterEffect(BaseGLRenderer renderer) {
        super(null, renderer);
    }

    /**
     * Frees the render and every cached surface and clears mFilterPath, so the next openFilter
     * decodes from scratch.
     */
    private void closeFilterEffect() {
        destroyFilterRender();
        for (int i = 0; i < mFilterBitmapBaseSurfaces.length; ++i) {
            if (mFilterBitmapBaseSurfaces[i] != null) {
                mRenderer.releaseBaseSurface(mFilterBitmapBaseSurfaces[i]);
                mFilterBitmapBaseSurfaces[i] = null;
            }
        }
        mFilterPath = null;
    }

    private void destroyFilterRender() {
        if (mFilterRender != null) {
            mFilterRender.release();
            mFilterRender = null;
        }
        // Reset so a later openFilter with any index builds a fresh render.
        mFilterIndex = 0;
    }

    @Override
    public boolean createDefaultRender() {
        // Going back to the default render drops all filter resources first.
        closeFilterEffect();
        return super.createDefaultRender();
    }

    @Override
    public int openFilter(final String filterPath, final int filterIndex, final int pngNumber) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openFilter() error! (!onWordThread())");
            return -1;
        }
        if (filterPath == null) {
            LogDebug.e(TAG, "openFilter() error! (filterPath == null)");
            return -1;
        }
        // Indices at or above 1000 are rejected; the log names that bound
        // BaseFilterBaseRender.FILTER_INDEX_BASE_FILTER_GROUP.
        if (filterIndex >= 1000) {
            LogDebug.e(TAG, "openFilter() error! (filterIndex >= BaseFilterBaseRender.FILTER_INDEX_BASE_FILTER_GROUP)");
            return -1;
        }
        if (pngNumber < 1 || pngNumber > mFilterBitmapBaseSurfaces.length) {
            LogDebug.e(TAG, "openFilter() error! (pngNumber < 1 || pngNumber > mFilterBitmapBaseSurfaces.length)");
            return -1;
        }
        final BaseEffect.OpenEffect openEffect = () -> {
            destroyDefaultRender();
            // Source 0 is the effect input; sources 1 to pngNumber are the filter PNGs in file
            // order.
            SourceBaseSurface[] sources = new SourceBaseSurface[pngNumber + 1];
            sources[0] = mSource;
            // The same path and PNG count skip decoding; the loaded surfaces then fill sources.
            if (!filterPath.equals(mFilterPath) || mFilterBitmapBaseSurfaces[pngNumber - 1] == null
                    || (pngNumber < mFilterBitmapBaseSurfaces.length && mFilterBitmapBaseSurfaces[pngNumber] != null)) {
                // Slots below pngNumber are refilled and higher slots are released; e.g. going
                // from 3 cached PNGs to pngNumber 2 reloads slots 0 and 1 and frees slot 2.
                for (int i = 0; i < mFilterBitmapBaseSurfaces.length; ++i) {
                    if (i < pngNumber) {
                        Bitmap bitmap;
                        // filter 142 uses a single png without an index suffix
                        if (filterIndex == 142) {
                            bitmap = BitmapFactory.decodeFile(filterPath + ".png");
                        } else {
                            bitmap = BitmapFactory.decodeFile(filterPath + "_" + (i + 1) + ".png");
                        }
                        // Returning false makes openFilter call createDefaultRender, which
                        // releases every cached surface, including ones already filled in this
                        // loop.
                        if (bitmap == null || bitmap.isRecycled()) {
                            LogDebug.e(TAG, "openFilter() error! (bitmap == null || bitmap.isRecycled())");
                            return false;
                        }
                        int result;
                        // An existing surface is refilled with setBitmap instead of being
                        // recreated.
                        if (mFilterBitmapBaseSurfaces[i] == null) {
                            mFilterBitmapBaseSurfaces[i] = new BitmapBaseSurface();
                            result = mFilterBitmapBaseSurfaces[i].init(bitmap, true);
                        } else {
                            result = mFilterBitmapBaseSurfaces[i].setBitmap(bitmap, true);
                        }
                        if (result < 0) {
                            return false;
                        }
                        sources[i + 1] = mFilterBitmapBaseSurfaces[i];
                    } else if (mFilterBitmapBaseSurfaces[i] != null) {
                        mRenderer.releaseBaseSurface(mFilterBitmapBaseSurfaces[i]);
                        mFilterBitmapBaseSurfaces[i] = null;
                    }
                }
                // The path is recorded only after every PNG decoded and uploaded successfully.
                mFilterPath = filterPath;
            } else {
                for (int i = 0; i < pngNumber; ++i) {
                    sources[i + 1] = mFilterBitmapBaseSurfaces[i];
                }
            }
            // With an unchanged index the existing render is kept as is.
            if (filterIndex != mFilterIndex) {
                destroyFilterRender();
            }
            if (mFilterRender == null) {
                // The subclass resets the viewport to the full target whenever the target size
                // changes, so the filter keeps covering the whole surface.
                mFilterRender = mRenderer.addBaseRender(sources, new BaseFilterBaseRender(filterIndex) {
                    @Override
                    public void targetSurfaceSizeChanged() {
                        super.targetSurfaceSizeChanged();
                        setViewport(BaseRender.DisplayMode.FULL, 0, 0, FilterEffect.this.mTarget.getSurfaceWidth(), FilterEffect.this.mTarget.getSurfaceHeight());
                    }
                }, mTarget, false);
                if (mFilterRender == null) {
                    LogDebug.e(TAG, "createAuxFilter() error! (mFilterRender == null)");
                    return false;
                }
                mFilterIndex = filterIndex;
                mFilterRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
            }
            return true;
        };
        // The lambda runs right away on the calling thread; 0 means success and -1 means failure
        // after the fallback.
        if (openEffect.openEffect()) {
            return 0;
        }
        createDefaultRender();
        return -1;
    }

    @Override
    public void unInit() {
        closeFilterEffect();
        super.unInit();
    }
}
