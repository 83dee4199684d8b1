// Stand-in for the video render library's TextureView (the render library is not served): its
// screen target comes from VideoRenderEngine when first asked for, and TextureCallback hands the
// SurfaceTexture on to it.
package com.abc.video.video_render.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import app.render.target.ScreenTarget;
import app.render.target.VideoRenderEngine;
import app.video.surface.TextureCallback;

public class RenderTextureView extends TextureView {
    private ScreenTarget screenSurface;

    public RenderTextureView(Context context) {
        this(context, null);
    }

    public RenderTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new TextureCallback(this));
    }

    public ScreenTarget getScreenSurface() {
        if (screenSurface == null) {
            screenSurface = VideoRenderEngine.INSTANCE.createScreenSurfaceDefault(
                    "RenderTextureView@" + Integer.toHexString(hashCode()), new RenderSurfaceView.ScreenListener());
        }
        return screenSurface;
    }
}
