/*
 * Checks the JSON that MTFaceDetectInfo.serialInfo builds from a face. Only pointsNum points are
 * written, x is rounded to five decimals, y is flipped to 1 - y, and NaN or infinite values become
 * 0.
 */
package com.welsatix.ogre.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welsatix.face.MTFaceInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceDataForOgreTest {
    @Test
    public void facePointsGoToTheEngineFlippedRoundedAndCleaned() throws Exception {
        MTFaceInfo face = new MTFaceInfo();
        // A fresh face has no points, so there is nothing to serialize and null comes back.
        assertNull(MTFaceDetectInfo.serialInfo(face));

        face.pointsNum = 3;
        face.points[0] = 0.1234567f;
        face.points[1] = 0.25f;
        face.points[2] = Float.NaN;
        face.points[3] = Float.POSITIVE_INFINITY;
        face.points[4] = 0.5f;
        face.points[5] = 1f;
        JSONObject json = new JSONObject(MTFaceDetectInfo.serialInfo(face));
        JSONArray points = json.getJSONArray("points");
        assertEquals(3, points.length());
        assertEquals(0.12346, points.getJSONObject(0).getDouble("x"), 0);
        assertEquals(0.75, points.getJSONObject(0).getDouble("y"), 0);
        // what is not a number is sent as 0
        assertEquals(0.0, points.getJSONObject(1).getDouble("x"), 0);
        assertEquals(0.0, points.getJSONObject(1).getDouble("y"), 0);
        // This 0 comes from flipping y = 1, not from cleaning.
        assertEquals(0.0, points.getJSONObject(2).getDouble("y"), 0);
    }
}
