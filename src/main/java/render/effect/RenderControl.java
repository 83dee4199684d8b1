/*
 * The calls a container makes on its item: configure it, hand over or take back the output
 * surface, pass view size changes, start, stop or pause it, and destroy it. Two audio calls
 * default to doing nothing, so items without sound need not implement them.
 */
package render.effect;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import com.abc.videorenderlib.video_render.RenderItemInfo;

import java.util.Map;

import app.live.media.effect.face.FaceTrackHost;

/** One render item of a VideoRenderItemContainer: a camera with effects or a player, drawn to an output surface. */
public interface RenderControl {
    void setLandMode(boolean landMode);

    void setRenderConfig(RenderItemInfo renderConfigInfo);

    void onViewSizeChanged(int width, int height);

    void destroy();

    void attachActivity(Activity context);

    void switchCamera();

    void stopCapture();

    void setMakeup(float zoom, float skin, float eyebow, float eyeshadow, float eyeliner, Map<String, Float> makeupLevels, int eyecolor);

    void setOutputSurface(SurfaceTexture surfaceTexture, int width, int height);

    /** @return true while the item still uses the texture, so it must not be released. */
    boolean onSurfaceTextureDestroyed(SurfaceTexture texture);

    FaceTrackHost getFaceTrackHost();

    String getDescription();

    void setPaused(boolean paused);

    String getDetails(boolean var);

    /**
     * start and stop each carry an int reason whose values this interface does not set.
     */
    void start(int reason);

    void stop(int reason);

    /** Items without sound ignore it. */
    default void setMuted(boolean mute) {
    }

    /** Items without sound ignore it. */
    default void setEnableAudioVolumeIndication(boolean enable) {
    }
}
