/*
 * Turns face data into JSON text with org.json. serialInfo, the only public method, writes an
 * optional points array of x/y objects and optional attrs3d and centerOffset arrays, rounding each
 * number to five decimals by formatting it and parsing the text back through BigDecimal. Two
 * private helpers build similar points and values objects from raw float arrays. Each method
 * returns null on empty input or a caught exception.
 */
package com.welsatix.ogre.base;

import com.welsatix.face.MTFaceInfo;
import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTFaceDetectInfo {
    private static final String TAG = "MTFaceDetectInfo";

    /**
     * Reads pts as interleaved x,y pairs, so with an odd length the last value is dropped. Values
     * failing MTUtils.isValidValue are written as 0.
     */
    private static String PointsToString(float[] pts) {
        String jsonString = null;
        if (pts == null || pts.length <= 0) return jsonString;
        try {
            JSONObject objFace = new JSONObject();  //1号人脸数据
            JSONArray faceArray = new JSONArray();
            DecimalFormat fmt = new DecimalFormat(".00000");
            for (int i = 0; i < pts.length/2; ++ i) {
                float x = pts[i*2+0];
                float y = pts[i*2+1];
                x = MTUtils.isValidValue(x) ? x : 0.0f;
                y = MTUtils.isValidValue(y) ? y : 0.0f;
                BigDecimal bdX = new BigDecimal(fmt.format(x));
                BigDecimal bdY = new BigDecimal(fmt.format(y));
                JSONObject objPoint = new JSONObject();
                objPoint.putOpt("x",bdX.doubleValue());
                objPoint.putOpt("y",bdY.doubleValue());
                faceArray.put(i, objPoint);
            }
            objFace.put("points", faceArray);
            jsonString  = objFace.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonString;
    }
    /**
     * Each entry goes through MTUtils.formatDecimal5 and is stored at its own index under values.
     * Null or empty input gives null.
     */
    private static String ValuesToString(float[] vals) {
        String jsonString = null;
        if (vals == null || vals.length <= 0) return jsonString;

        try {
            JSONObject objFloats = new JSONObject();
            JSONArray floatArray = new JSONArray();
            for (int i = 0; i < vals.length; ++ i) {
                float f = vals[i];
                floatArray.put(i, MTUtils.formatDecimal5(f));
            }
            objFloats.put("values", floatArray);
            jsonString = objFloats.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonString;
    }

    /**
     * A null face or a non-positive pointsNum returns null before anything is built. If points is
     * null the result has no points key, but it may still carry attrs3d and centerOffset.
     */
    public static String serialInfo(MTFaceInfo face) {
        String jsonString = null;
        if (face == null || face.pointsNum <= 0) return jsonString;
        try {
            JSONObject objFace = new JSONObject();  //1号人脸数据
            JSONArray faceArray = new JSONArray();
            // Locale.US fixes the decimal separator to a dot, which BigDecimal needs to parse the
            // text back. The pattern has no integer digit, so 0.75 formats as .75000 and -0.5 as
            // -.50000, and BigDecimal accepts both.
            DecimalFormat fmt = new DecimalFormat(".00000", DecimalFormatSymbols.getInstance(Locale.US));
            if (face.points != null) {
                // Uses the smaller of pointsNum and the pairs actually present, so the array is
                // never overrun. For example, pointsNum 106 with 200 floats writes 100 points.
                final int pointNum = MTMathUtils.min(face.pointsNum, face.points.length/2);
                for (int i = 0; i < pointNum; ++ i) {
                    float x = face.points[i*2+0];
                    float y = face.points[i*2+1];
                    // Flips y within a unit range, so 0.25 becomes 0.75. The flip runs before the
                    // validity check, so an invalid y still ends up as 0.
                    y = 1.0f - y;
                    x = MTUtils.isValidValue(x) ? x : 0.0f;
                    y = MTUtils.isValidValue(y) ? y : 0.0f;
                    BigDecimal bdX = new BigDecimal(fmt.format(x));
                    BigDecimal bdY = new BigDecimal(fmt.format(y));
                    JSONObject objPoint = new JSONObject();
                    objPoint.putOpt("x", bdX.doubleValue());
                    objPoint.putOpt("y", bdY.doubleValue());
                    faceArray.put(i, objPoint);
                }
                objFace.put("points", faceArray);
            }
            // These values skip the isValidValue check. One that formats to text BigDecimal
            // rejects, such as NaN, throws NumberFormatException, which is caught and makes the
            // whole call return null.
            if (face.attrs_3D != null) {
                final int len = face.attrs_3D.length;
                JSONArray attrs3d = new JSONArray();
                for (int i = 0; i < len; ++ i) {
                    float x = face.attrs_3D[i];
                    BigDecimal bdX = new BigDecimal(fmt.format(x));
                    attrs3d.put(i, bdX.doubleValue());
                }
                objFace.put("attrs3d", attrs3d);
            }
            if (face.centerOffset != null) {
                final int len = face.centerOffset.length;
                JSONArray cOffset = new JSONArray();
                for (int i = 0; i < len; ++ i) {
                    float x = face.centerOffset[i];
                    BigDecimal bdX = new BigDecimal(fmt.format(x));
                    cOffset.put(i, bdX.doubleValue());
                }
                objFace.put("centerOffset", cOffset);
            }
            jsonString  = objFace.toString();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        return jsonString;
    }
}
