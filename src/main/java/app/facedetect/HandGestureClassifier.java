/*
 * Builds a bit mask from the hand's landmarks by comparing distances, then accepts the mask only
 * if loadTemplates registered it, first as it is and then without the thumb bit. Until
 * loadTemplates runs the template set is empty, and every hand yields 0.
 */
package app.facedetect;

import java.util.HashSet;
import java.util.Set;

/**
 * Names a hand pose from its 21 landmarks (three floats each, as LandmarkTransform leaves them):
 * each finger that is stretched out sets one bit (index 1<<4, middle 1<<5, ring 1<<6, little
 * 1<<7, thumb 1<<8), and a pose counts only when its bits match one of the templates.
 */
public class HandGestureClassifier {
    public static final int INDEX = 1 << 4;
    public static final int MIDDLE = 1 << 5;
    public static final int RING = 1 << 6;
    public static final int LITTLE = 1 << 7;
    public static final int THUMB = 1 << 8;

    /** Tip, middle joint and knuckle of index, middle, ring and little finger. */
    private static final int[][] FINGERS = {{8, 6, 5}, {12, 10, 9}, {16, 14, 13}, {20, 18, 17}};
    /**
     * Kept in step with FINGERS: row f of FINGERS sets FINGER_BITS[f].
     */
    private static final int[] FINGER_BITS = {INDEX, MIDDLE, RING, LITTLE};

    private final Set<Integer> mTemplates = new HashSet<>();

    /** The poses told apart: pointing, the two ring poses and the finger heart. */
    public void loadTemplates() {
        mTemplates.clear();
        mTemplates.add(INDEX);
        mTemplates.add(INDEX | RING | LITTLE);
        mTemplates.add(MIDDLE | RING | LITTLE);
        mTemplates.add(THUMB | INDEX);
    }

    /** The pose's bits when it is one of the templates, 0 otherwise. */
    public int classify(float[] landmarks) {
        // 21 landmarks of three floats make 63, and fewer cannot hold every index read below.
        if (landmarks == null || landmarks.length < 63) {
            return 0;
        }
        int bits = 0;
        for (int f = 0; f < FINGERS.length; f++) {
            int[] joints = FINGERS[f];
            // stretched: the tip lies farther from the wrist than the middle joint does
            if (distance(landmarks, joints[0], 0) > distance(landmarks, joints[1], 0) * 1.1f) {
                bits |= FINGER_BITS[f];
            }
        }
        // the thumb is out when its tip is farther from the index knuckle than its first joint
        if (distance(landmarks, 4, 5) > distance(landmarks, 3, 5) * 1.2f) {
            bits |= THUMB;
        }
        if (mTemplates.contains(bits)) {
            return bits;
        }
        // a thumb held loosely does not spoil a pose made without it
        if (mTemplates.contains(bits & ~THUMB)) {
            // For example, THUMB|INDEX|RING|LITTLE is no template, but without the thumb it is
            // INDEX|RING|LITTLE, and that value is returned.
            return bits & ~THUMB;
        }
        return 0;
    }

    private static float distance(float[] p, int a, int b) {
        // Straight-line distance between landmarks a and b, each stored as x, y, z starting at
        // index*3.
        float dx = p[a * 3] - p[b * 3];
        float dy = p[a * 3 + 1] - p[b * 3 + 1];
        float dz = p[a * 3 + 2] - p[b * 3 + 2];
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
