// Stand-in for the video render library's SurfaceView (the render library is not served): it gets a
// screen target from VideoRenderEngine when it is made, and hands its surface on to it through
// SurfaceCallback.
package com.abc.video.video_render.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.bribenor.BaseGLRenderer;

import app.render.target.ScreenTarget;
import app.render.target.VideoRenderEngine;
import app.video.surface.SurfaceCallback;

public class RenderSurfaceView extends SurfaceView {
    private ScreenTarget screenSurface;

    public RenderSurfaceView(Context context) {
        this(context, null);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenSurface = VideoRenderEngine.INSTANCE.createScreenSurfaceDefault(
                "RenderSurfaceView@" + Integer.toHexString(hashCode()), new ScreenListener());
        getHolder().addCallback(new SurfaceCallback(this));
    }

    /** Null once the view has left its window. */
    public ScreenTarget getScreenSurface() {
        return screenSurface;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (screenSurface != null) {
            VideoRenderEngine.INSTANCE.destroyScreenSurface(screenSurface);
            screenSurface = null;
        }
    }

    static class ScreenListener implements BaseGLRenderer.ScreenSurfaceListener {
        @Override
        public void onScreenSurfaceCreated() {
        }

        @Override
        public void onScreenSurfaceChanged(int width, int height) {
        }

        @Override
        public void onScreenSurfaceDrawnFirst() {
        }
    }
}
