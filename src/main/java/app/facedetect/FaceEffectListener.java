/*
 * Receives a boolean packet from the face graph and folds it into the face-mesh detector's queued
 * frame of the same timestamp. The update is made under the detector's lock, beside what
 * MultiFaceGeometryListener writes into that frame.
 */
package app.facedetect;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

/**
 * Takes the face graph's "is_send_success" output into the face-mesh detector's queued frame of
 * the same timestamp: the frame went through, and its geometry is trustworthy only if it did.
 */
public class FaceEffectListener implements PacketCallback {
    private final MPDetectors mDetectors;

    public FaceEffectListener(MPDetectors detectors) {
        mDetectors = detectors;
    }

    @Override
    public void process(Packet packet) {
        MPDetectors.FaceMeshDetector detector = mDetectors.mFaceMeshDetector;
        if (detector == null) {
            return;
        }
        // Read before taking the lock, so the lock is held only for the queue update.
        boolean success = PacketGetter.getBool(packet);
        synchronized (detector.lock) {
            MPDetectors.Packet p = detector.packetQueue.findPacket(packet.getTimestamp());
            if (p == null) {
                return;
            }
            // &= can only clear the flag, so a frame that another output already marked invalid
            // stays invalid.
            p.valid &= success;
            p.flags |= MPDetectors.FLAG_META;
        }
    }
}
