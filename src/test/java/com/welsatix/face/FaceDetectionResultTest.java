/*
 * Checks how MTFaceInfo.normQHFaceInfo turns a raw detection into a normalized face. Point
 * coordinates are divided by the frame width and height, and roll and yaw arrive in radians and
 * leave in degrees. The rotation code shifts the roll, and the mirror flag and mouth state are
 * copied over.
 */
package com.welsatix.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qihoo.faceapi.util.QhFaceInfo;
import com.welsatix.utils.MTSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectionResultTest {
    @Test
    public void detectedPointsBecomeShareOfTheFrameAndRollFollowsTheImageTurn() {
        QhFaceInfo detected = new QhFaceInfo();
        detected.pointsNum = 2;
        detected.points = new float[]{90f, 40f, 180f, 160f};
        detected.attrs_3D = new float[]{0.5f};
        detected.QH3DRoll = (float) Math.toRadians(10);
        detected.QH3DYaw = (float) Math.toRadians(-20);
        detected.isMouthOpen = 1;

        MTFaceInfo face = new MTFaceInfo();
        // A null detection is answered with -19 and a filled one with 0.
        assertEquals(-19, face.normQHFaceInfo(null, new MTSize(180, 320), 0, false));
        assertEquals(0, face.normQHFaceInfo(detected, new MTSize(180, 320), 1, true));
        // Points are x,y pairs: 90/180 = 0.5 and 40/320 = 0.125, then 180/180 = 1 and 160/320 =
        // 0.5.
        assertEquals(0.5f, face.points[0], 1e-6f);
        assertEquals(0.125f, face.points[1], 1e-6f);
        assertEquals(1f, face.points[2], 1e-6f);
        assertEquals(0.5f, face.points[3], 1e-6f);
        // rotation code 1 is a quarter turn: the roll grows by 90 degrees
        assertEquals(100f, face.roll, 1e-3f);
        assertEquals(-20f, face.yaw, 1e-3f);
        assertEquals(1, face.isMouthOpen);
        assertTrue(face.mirror);

        // Rotation code 3 turns the other way: 10 - 90 = -80.
        face.normQHFaceInfo(detected, new MTSize(180, 320), 3, false);
        assertEquals(-80f, face.roll, 1e-3f);
    }
}
