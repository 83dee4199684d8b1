/*
 * Copies the face graph's float vector into the face-mesh detector's queued frame of the same
 * timestamp, under the detector's lock. The first 16 floats go to transform and the next ones fill
 * landmarks, and the frame is marked as having its landmarks output either way.
 */
package app.facedetect;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

/**
 * Takes the face graph's "multi_face_geometry" output of the first face (its 4x4 pose matrix,
 * then the mesh's 468 landmarks of three floats) into the face-mesh detector's queued frame of
 * the same timestamp.
 */
public class MultiFaceGeometryListener implements PacketCallback {
    private final MPDetectors mDetectors;

    public MultiFaceGeometryListener(MPDetectors detectors) {
        mDetectors = detectors;
    }

    @Override
    public void process(Packet packet) {
        MPDetectors.FaceMeshDetector detector = mDetectors.mFaceMeshDetector;
        if (detector == null) {
            return;
        }
        float[] geometry = PacketGetter.getFloat32Vector(packet);
        synchronized (detector.lock) {
            MPDetectors.Packet p = detector.packetQueue.findPacket(packet.getTimestamp());
            if (p == null) {
                return;
            }
            // With landmarks of 468 × 3 = 1404 floats, the vector needs at least 1420; any extra
            // floats are ignored.
            if (geometry != null && geometry.length >= 16 + p.landmarks.length) {
                System.arraycopy(geometry, 0, p.transform, 0, 16);
                System.arraycopy(geometry, 16, p.landmarks, 0, p.landmarks.length);
            } else {
                // A short or missing vector leaves both arrays as they were and marks the frame
                // untrustworthy.
                p.valid = false;
            }
            p.flags |= MPDetectors.FLAG_LANDMARKS;
        }
    }
}
