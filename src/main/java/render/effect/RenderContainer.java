/*
 * Takes the render config, the output surface's available, resized and destroyed events, a start
 * flag and mute, and reports the item's video size and face-track host.
 */
package render.effect;

import android.graphics.SurfaceTexture;

import com.abc.videorenderlib.video_render.RenderItemInfo;

import app.live.media.effect.face.FaceTrackHost;

/** Holds the render item for one RenderItemInfo and hands it the output surface. */
public interface RenderContainer {
    FaceTrackHost getRenderState();

    void setMuted(boolean mute);

    void setRenderInfo(RenderItemInfo info);

    void setSurfaceSize(int width, int height);

    void onSurfaceDestroyed(SurfaceTexture surface);

    void onSurfaceAvailable(SurfaceTexture surface, int width, int height);

    int getVideoHeight();

    int getVideoWidth();

    void start(int flag);
}
