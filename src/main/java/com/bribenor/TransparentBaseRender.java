/*
 * Draws the first source through a TransparentFilter built for that source's texture type, and
 * lets callers change its alpha from the render's work thread.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.TransparentFilter;

public class TransparentBaseRender extends SquareTexturesBaseRender {
    private static final String TAG = "BaseRender.TransparentBaseRender";

    public TransparentBaseRender() {

    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sourceBaseSurfaces, BaseSurface targetBaseSurface) {
        // Accepts one or more sources, but uses only the first, and allows any texture type.
        if (sourceBaseSurfaces == null || sourceBaseSurfaces.length < 1 || sourceBaseSurfaces[0] == null) {
            LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length < 1 || sources[0] == null)");
            return -1;
        }

        mBaseFilterGroup.addBaseFilter(new TransparentFilter(sourceBaseSurfaces[0].getTextureType()));

        return super.onConfigGLResource(sourceBaseSurfaces, targetBaseSurface);
    }

    public int setAlpha(float alpha) {
        // Calls from any thread other than getWorkThread() get -1 and leave alpha unchanged;
        // success returns 0.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setAlpha() error! (mWorkThread != Thread.currentThread())");
            return -1;
        }

        TransparentFilter filter = (TransparentFilter)mBaseFilterGroup.getMainBaseFilter();
        filter.setAlpha(alpha);
        return 0;
    }
}
