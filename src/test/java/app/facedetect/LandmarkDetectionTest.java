/*
 * Drives the MediaPipe side of face detection without a running graph. Frames are queued on a
 * detector with onProcessingTextureFrame. The graph listeners are then fed hand-built packets
 * stamped with the same timestamp, and getLandmarks copies the stored results into caller arrays.
 * Further tests cover the frame queue itself, the alignment of hand landmarks into a hand-centred
 * frame, and the template gesture classifier. All of them share one synthetic pointing hand.
 */
package app.facedetect;

import static com.google.mediapipe.framework.GraphOutputs.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandmarkDetectionTest {
    /**
     * A portrait frame size passed with every queued frame and to the alignment, which needs it to
     * scale x against y.
     */
    private static final int W = 720, H = 1280;

    /** A right hand held up, index finger pointing up, the others and the thumb folded. */
    private static float[] pointingHand() {
        // Normalised image x, y for the 21 hand points: wrist, then four points each for thumb,
        // index, middle, ring and little finger. The index tip (point 8) has the smallest y, so it
        // is highest on screen. The other fingertips drop back below their middle joints, which
        // makes those fingers folded.
        float[][] p = {
                {0.50f, 0.80f}, {0.45f, 0.75f}, {0.42f, 0.70f}, {0.43f, 0.66f}, {0.46f, 0.64f},
                {0.45f, 0.60f}, {0.45f, 0.50f}, {0.45f, 0.44f}, {0.45f, 0.38f},
                {0.50f, 0.60f}, {0.50f, 0.55f}, {0.50f, 0.60f}, {0.50f, 0.66f},
                {0.55f, 0.61f}, {0.55f, 0.56f}, {0.55f, 0.61f}, {0.55f, 0.67f},
                {0.60f, 0.62f}, {0.60f, 0.58f}, {0.60f, 0.62f}, {0.60f, 0.67f}};
        // Packed as 21 x, y, z triples; z stays 0 for every point.
        float[] out = new float[63];
        for (int i = 0; i < 21; i++) {
            out[i * 3] = p[i][0];
            out[i * 3 + 1] = p[i][1];
        }
        return out;
    }

    @Test
    public void handsGraphOutputsBecomeLandmarksAndAPointingGesture() {
        MPDetectors detectors = new MPDetectors(1);
        MPDetectors.HandsDetector hands = detectors.mHandsDetector;
        // Two frames are queued, but neither has graph output yet, so the detector is not ready.
        hands.onProcessingTextureFrame(1000, W, H);
        hands.onProcessingTextureFrame(2000, W, H);
        assertFalse(hands.isReady());

        // The handedness packet and then the landmark packet both carry timestamp 2000, so they
        // attach to the second queued frame. Only after both arrive does isReady turn true.
        new MultiHandsListener(detectors).process(packet(new int[]{1}, 2000));
        new MultiHandLandmarksListener(detectors).process(packet(pointingHand(), 2000));
        assertTrue(hands.isReady());
        // a frame older than the last one queued is refused; the last one stays the one waited on
        hands.onProcessingTextureFrame(1500, W, H);
        assertTrue(hands.isReady());

        float[] landmarks = new float[63];
        // The result combines 2, the value the later call without classification also returns for
        // the hand, with the INDEX gesture bit.
        int flags = hands.getLandmarks(2000, landmarks, null, null, 1 | 2);
        assertEquals(2 | HandGestureClassifier.INDEX, flags);
        // Point 8, the index tip, sits at offset 8 * 3 = 24 and keeps its x of 0.45 unchanged.
        assertEquals(0.45f, landmarks[8 * 3], 1e-6f);
        // without gesture classification only the hand is reported
        assertEquals(2, hands.getLandmarks(-1, landmarks, null, null, 0));
        // the frame before got no graph output, so it has nothing
        assertEquals(0, hands.getLandmarks(1000, landmarks, null, null, 1));
    }

    @Test
    public void faceMeshOutputsCarryTheMeshThePoseAndWhetherTheFrameWentThrough() {
        // The face mesh detector is reached through the same MPDetectors holder; the constructor
        // argument differs from the hands test.
        MPDetectors detectors = new MPDetectors(2);
        MPDetectors.FaceMeshDetector face = detectors.mFaceMeshDetector;
        face.onProcessingTextureFrame(10, W, H);
        // Before any graph output, the frame at 10 yields 0 and fills nothing.
        assertEquals(0, face.getLandmarks(10, new float[1404], new float[16], new FaceMeshUtils.FaceMeshRefine(), 1));
        face.onProcessingTextureFrame(20, W, H);

        // The geometry packet is laid out as 16 pose floats followed by 1404 mesh floats (468
        // points times three). One marker value goes into each slice, so the test can see where
        // each slice lands.
        float[] geometry = new float[16 + 1404];
        geometry[0] = 2f;
        geometry[16] = 0.25f;
        // The face-effect packet marks frame 20 as having gone through. The geometry for the same
        // timestamp follows it.
        new FaceEffectListener(detectors).process(packet(true, 20));
        new MultiFaceGeometryListener(detectors).process(packet(geometry, 20));

        float[] landmarks = new float[1404];
        float[] pose = new float[16];
        // The return value 1 reports a face. The mesh is taken from offset 16 of the packet, so
        // landmarks[0] is 0.25, and the pose from offset 0, so pose[0] is 2.
        assertEquals(1, face.getLandmarks(20, landmarks, pose, new FaceMeshUtils.FaceMeshRefine(), 1));
        assertEquals(0.25f, landmarks[0], 0f);
        assertEquals(2f, pose[0], 0f);
    }

    @Test
    public void theQueueKeepsTheNewestFramesInOrder() {
        // The queue holds two frames: after three accepted adds its size is still 2 and the oldest
        // frame, 5, is gone. The second argument is not exercised here.
        MPDetectors.PacketQueue queue = new MPDetectors.PacketQueue(2, 21);
        // A negative timestamp is refused, and so is a second add of the same timestamp 5.
        assertFalse(queue.addPacket(-1, W, H));
        assertTrue(queue.addPacket(5, W, H));
        assertFalse(queue.addPacket(5, W, H));
        assertTrue(queue.addPacket(6, W, H));
        assertTrue(queue.addPacket(7, W, H));
        assertEquals(2, queue.size());
        assertNull(queue.findPacket(5));
        // Flags 3 are set on frame 6 only. A query from -1 then returns 6 rather than the newer,
        // unmarked 7, and a query bound to the evicted 5 finds nothing.
        queue.findPacket(6).flags = 3;
        assertEquals(6, queue.findLatestPacket(-1, 3).timestamp);
        assertNull(queue.findLatestPacket(5, 3));
    }

    @Test
    public void alignedHandLandmarksAreCentredAndScaledAcrossTheKnuckles() {
        // Handedness 1 and 2 run the same points, so the mirror check below compares the two
        // hands.
        for (int handedness = 1; handedness <= 2; handedness++) {
            float[] v = pointingHand();
            // Image coordinates are mapped into -1..1 with y flipped to point up. For example, x
            // 0.45 becomes -0.1 and y 0.60 becomes -0.2.
            for (int i = 0; i < 21; i++) {
                v[i * 3] = v[i * 3] * 2 - 1;
                v[i * 3 + 1] = 1 - v[i * 3 + 1] * 2;
            }
            LandmarkTransform.alignLandmarks(handedness, v, W, H);
            // the middle of knuckles 5 and 17 is the origin, and they lie half a unit apart
            assertEquals(0f, (v[15] + v[51]) / 2, 1e-5f);
            assertEquals(0f, (v[16] + v[52]) / 2, 1e-5f);
            assertEquals(0.5f, Math.abs(v[15] - v[51]), 1e-4f);
            // the two hands are mirror images
            assertEquals(handedness == 1 ? 1f : -1f, Math.signum(v[15] - v[51]), 0f);
        }
    }

    @Test
    public void onlyTemplatePosesCount() {
        // Templates are loaded before classify is called.
        HandGestureClassifier classifier = new HandGestureClassifier();
        classifier.loadTemplates();
        float[] open = pointingHand();
        // stretch the middle finger too: index and middle make no template
        open[12 * 3 + 1] = 0.36f;
        float[] v = open.clone();
        assertEquals(0, classifier.classify(v));
        // An array of only 10 floats, far short of the 63 a hand needs, also yields 0.
        assertEquals(0, classifier.classify(new float[10]));
    }
}
