/*
 * A callback with a single flag: true when a face is being tracked, false when it has been lost.
 */
package app.live.beauty.tracking;

/** Told when face tracking finds or loses a face. */
public interface FaceTrackHandler {
    void onTrackingChanged(boolean tracking);
}
