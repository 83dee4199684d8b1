package app.live.media.effect.face;

import com.bribenor.FaceUBaseSurface;

/** A camera source that takes the face info tracked for its frames. */
public interface FaceTrackHost {
    /** @return true when the face info was taken. */
    boolean updateFaceInfo(FaceUBaseSurface.FaceUFaceInfo[] data, boolean bGood);
}
