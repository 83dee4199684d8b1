/*
 * Copies the hands graph's landmark vector into the hands detector's queued frame of the same
 * timestamp, under the detector's lock, and marks that frame's landmarks output as arrived.
 */
package app.facedetect;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

/**
 * Takes the hands graph's "hand_landmarks" output (21 landmarks of three floats for the first
 * hand) into the hands detector's queued frame of the same timestamp.
 */
public class MultiHandLandmarksListener implements PacketCallback {
    private final MPDetectors mDetectors;

    public MultiHandLandmarksListener(MPDetectors detectors) {
        mDetectors = detectors;
    }

    @Override
    public void process(Packet packet) {
        MPDetectors.HandsDetector detector = mDetectors.mHandsDetector;
        if (detector == null) {
            return;
        }
        float[] landmarks = PacketGetter.getFloat32Vector(packet);
        synchronized (detector.lock) {
            MPDetectors.Packet p = detector.packetQueue.findPacket(packet.getTimestamp());
            if (p == null) {
                return;
            }
            // Only p.landmarks.length floats are copied, 63 for one hand of 21, so any further
            // hands are dropped. A short or missing vector leaves the frame's landmarks unchanged
            // and does not touch valid.
            if (landmarks != null && landmarks.length >= p.landmarks.length) {
                System.arraycopy(landmarks, 0, p.landmarks, 0, p.landmarks.length);
            }
            p.flags |= MPDetectors.FLAG_LANDMARKS;
        }
    }
}
