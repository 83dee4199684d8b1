/*
 * A pass-through render that draws nothing itself: each frame it calls passthroughSurface on every
 * source surface. It reports source drawing as successful and GL resources as always ready. Its
 * setViewport override returns -1, so outside calls cannot change the viewport, while init and
 * size changes set a full-target viewport through the base implementation.
 */
package com.bribenor.Effect.EffectRender;

import com.bribenor.BaseModel;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.SourceBaseSurface;

public class DefaultRender extends BaseRender {

    public DefaultRender() {
        super();
    }

    @Override
    public int setViewport(DisplayMode displayMode, final int x, final int y, final int width, final int height) {
        return -1;
    }

    @Override
    public void preDrawTargetSurface(long timestamp) {

    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface surface) {

    }

    @Override
    public void onDrawTargetSurface(long timestamp) {
        if (mSourceBaseSurfaces != null) {
            for (SourceBaseSurface surface : mSourceBaseSurfaces) {
                surface.passthroughSurface(timestamp);
            }
        }
    }

    @Override
    public int drawSourceSurfaces(final long timestamp) {
        // Records success in the inherited result field, because no source surfaces are drawn
        // here.
        mDrawSourceSurfacesRet = 0;
        return 0;
    }

    @Override
    public int init(BaseModel[] models, SourceBaseSurface[] sources, BaseSurface target, boolean lazyDraw) {
        final int ret = super.init(models, sources, target, lazyDraw);
        if (ret < 0) {
            return ret;
        }
        // Runs only after base init returns a non-negative result. It calls super.setViewport
        // directly, because this class's own override would return -1.
        super.setViewport(DisplayMode.FULL, 0, 0, mTargetBaseSurface.getSurfaceWidth(), mTargetBaseSurface.getSurfaceHeight());
        return 0;
    }

    @Override
    public boolean isGLResourceInited() {
        return true;
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] source, BaseSurface target) {
        return 0;
    }

    @Override
    public void onInitGLResource() {

    }

    @Override
    public void onReleaseGLResource() {

    }

    @Override
    public void targetSurfaceSizeChanged() {
        super.targetSurfaceSizeChanged();
        // Recomputes the full-target viewport from the new surface size after the base handles the
        // change.
        super.setViewport(DisplayMode.FULL, 0, 0, mTargetBaseSurface.getSurfaceWidth(), mTargetBaseSurface.getSurfaceHeight());
    }
}
