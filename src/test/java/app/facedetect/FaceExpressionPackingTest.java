/*
 * Checks how FUFaceDetector3 picks one tracking result by timestamp and packs it for the 3D
 * effects. The helper builds results that differ only in timestamp and hasFace, and the test
 * appends them straight to the detector's results list. getFaceData returns either null or
 * serialised bytes, which are parsed back with FaceExpressions.parseFrom so each field can be
 * compared.
 */
package app.facedetect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.proto.FaceExpressions;

import com.welsatix.fu.FUFaceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** FU tracking results handed to the 3D effects: the frame chosen by timestamp, packed as FaceExpressions. */
@RunWith(RobolectricTestRunner.class)
public class FaceExpressionPackingTest {
    /**
     * Every result carries the same expression and left-eye values, so a null answer can only come
     * from frame choice or the no-face case, never from the values.
     */
    private static FUFaceDetector3.ChatMessageBean result(long timestamp, boolean hasFace) {
        FUFaceDetector3.ChatMessageBean result = new FUFaceDetector3.ChatMessageBean();
        result.timestamp = timestamp;
        result.hasFace = hasFace;
        FUFaceData face = new FUFaceData();
        face.face_express = Arrays.asList(0.1f, 0.5f, 0.9f);
        face.eyel_rotation = Arrays.asList(0f, 0f, 0.6f, 0.8f);
        result.info.addFaceData(face);
        return result;
    }

    @Test
    public void theMatchingFramesExpressionsAndEyeRotationArePacked() throws Exception {
        FUFaceDetector3 detector = new FUFaceDetector3();
        detector.results.add(result(100, true));
        detector.results.add(result(200, false));

        // Timestamp 100 matches the first result exactly, and that result has a face, so bytes
        // come back.
        FaceExpressions face = FaceExpressions.parseFrom(detector.getFaceData(100, true));
        assertEquals(Arrays.asList(0.1f, 0.5f, 0.9f), face.getExpressList());
        // The four rotation values are read back in x, y, z, w order against the list 0, 0, 0.6,
        // 0.8, with zero tolerance.
        assertArrayEquals(new float[]{0f, 0f, 0.6f, 0.8f}, new float[]{face.getEyeLRotation().getX(),
                face.getEyeLRotation().getY(), face.getEyeLRotation().getZ(), face.getEyeLRotation().getW()}, 0f);

        // an exact query needs that very frame; otherwise the next one is taken, here without a face
        assertNull(detector.getFaceData(150, true));
        assertNull(detector.getFaceData(150, false));
        // a negative timestamp takes the newest frame
        assertNull(detector.getFaceData(-1, false));
    }
}
