package app.live.media.effect.face;

import android.app.Activity;

import com.bribenor.FaceUBaseSurface;

import java.util.Map;

/** A camera source that takes the face info tracked for its frames. */
public interface FaceTrackHost {
    /** @return true when the face info was taken. */
    boolean updateFaceInfo(FaceUBaseSurface.FaceUFaceInfo[] data, boolean bGood);

    /** The camera works in this activity again. */
    void onAttachActivity(Activity activity);

    /** "front" or "back": the camera whose frames are tracked. */
    String getCameraName();

    /** The camera's frame size, rotation and mirroring, as JSON, for the 3D engine. */
    String getCameraParams(boolean flipped);

    /** Beauty and makeup levels by the beauty engine's keys. */
    void setEffectParams(float zoom, float skin, float eyebow, float eyeshadow, float eyeliner, Map<String, Float> levels, int eyecolor);

    /** Closes the camera and releases its pipeline. */
    void release();
}
