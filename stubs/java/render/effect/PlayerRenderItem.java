// Stand-in for the player engines' render items (the 360-degree player and the link-room remote video
// player): there is no player engine here, so an item only keeps the output surface and its play state;
// it draws nothing.
package render.effect;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import com.abc.videorenderlib.video_render.RenderItemInfo;

import java.util.Map;

import app.live.media.effect.face.FaceTrackHost;

public abstract class PlayerRenderItem implements RenderControl {
    private final String description;
    public LiveInterface listener;
    public SurfaceTexture surface;
    public RenderItemInfo info;
    public boolean started;
    public boolean paused;

    protected PlayerRenderItem(String description) {
        this.description = description;
    }

    public void setListener(LiveInterface listener) {
        this.listener = listener;
    }

    @Override
    public void setLandMode(boolean landMode) {
    }

    @Override
    public void setRenderConfig(RenderItemInfo renderConfigInfo) {
        info = renderConfigInfo;
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
    }

    @Override
    public void destroy() {
        started = false;
        surface = null;
    }

    @Override
    public void attachActivity(Activity context) {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void stopCapture() {
        stop(5);
    }

    @Override
    public void setMakeup(float zoom, float skin, float eyebow, float eyeshadow, float eyeliner, Map<String, Float> makeupLevels, int eyecolor) {
    }

    @Override
    public void setOutputSurface(SurfaceTexture surfaceTexture, int width, int height) {
        surface = surfaceTexture;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        return false;
    }

    @Override
    public FaceTrackHost getFaceTrackHost() {
        return null;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public String getDetails(boolean var) {
        return String.valueOf(info);
    }

    @Override
    public void start(int reason) {
        started = true;
    }

    @Override
    public void stop(int reason) {
        started = false;
    }
}
