/*
 * Writes the first hand's label, shifted up by one, into the hands detector's queued frame of the
 * same timestamp, under the detector's lock, and marks that frame's meta output as arrived.
 */
package app.facedetect;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

/**
 * Takes the hands graph's "handedness" output (one label a hand: 0 left, 1 right) into the hands
 * detector's queued frame of the same timestamp: handCount becomes 1 for a left hand, 2 for a
 * right one, 0 for none.
 */
public class MultiHandsListener implements PacketCallback {
    private final MPDetectors mDetectors;

    public MultiHandsListener(MPDetectors detectors) {
        mDetectors = detectors;
    }

    @Override
    public void process(Packet packet) {
        MPDetectors.HandsDetector detector = mDetectors.mHandsDetector;
        if (detector == null) {
            return;
        }
        int[] labels = PacketGetter.getInt32Vector(packet);
        synchronized (detector.lock) {
            MPDetectors.Packet p = detector.packetQueue.findPacket(packet.getTimestamp());
            if (p == null) {
                return;
            }
            // Only labels[0] counts, so labels {1, 0} give 2. Null or empty gives 0, which keeps 0
            // for no hand.
            p.handCount = (labels == null || labels.length == 0) ? 0 : labels[0] + 1;
            p.flags |= MPDetectors.FLAG_META;
        }
    }
}
