/*
 * Holds one tracked hand as 21 three-component points plus type, timestamp, handedness, mirror and
 * pre-processing flags, and converts it to and from JSON through MTJSONUtils. The constructor
 * fills the point list so updatePoint can overwrite coordinates in place; serialInfo and
 * deserialInfo return null on failure.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class MTHandData {
    private static final String TAG = "MTHandData";
    // 3d hand point count
    private static final int S_HAND_POINTS_CNT = 21;

    public int type = 0;

    public long time = 0;

    /**
     * Defaults to 1 both here and in the constructor.
     */
    public int handedness = 1;

    public boolean mirror = false;

    /// whether pre proced
    public boolean pre_proced = false;

    /**
     * Field initializers run first, so this empty list is replaced in the constructor by one
     * holding 21 filled entries.
     */
    public List<float[]> hand_points = new ArrayList(S_HAND_POINTS_CNT);

    public List<float[]> getHand_points() {
        return hand_points;
    }

    public int getHandedness() {
        return handedness;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isPre_proced() {
        return pre_proced;
    }

    public void setHand_points(List<float[]> hand_points) {
        this.hand_points = hand_points;
    }

    public void setHandedness(int handedness) {
        this.handedness = handedness;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setPre_proced(boolean pre_proced) {
        this.pre_proced = pre_proced;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MTHandData() {
        this.type = 0;
        this.time = 0;
        this.handedness = 1;
        this.mirror = false;
        this.pre_proced = false;
        this.hand_points = new ArrayList(S_HAND_POINTS_CNT);

        // Adds one zeroed float[3] per point, so every index from 0 to 20 exists before
        // updatePoint is called.
        for (int i = 0; i < S_HAND_POINTS_CNT; i++) {
            float[] point = new float[3];
            hand_points.add(point);
        }
    }

    /**
     * Writes into the existing array for idx, so any reference already obtained from
     * getHand_points sees the change. idx must lie within the list size and the entry must have at
     * least three elements, or List.get or the array writes throw; after setHand_points with
     * another list, that list's size sets the valid range.
     */
    public void updatePoint(int idx, float x, float y, float z) {
        float[] point = hand_points.get(idx);
        point[0] = x;
        point[1] = y;
        point[2] = z;
    }

    /**
     * 反序列化信息
     */
    public static MTHandData deserialInfo(String jsonStr) {
        // Returns null for a string MTUtils.isValidString rejects or when fromJson throws, the
        // exception being logged.
        MTHandData param = null;
        if (!MTUtils.isValidString(jsonStr))
            return null;

        try {
            param = MTJSONUtils.fromJson(jsonStr, MTHandData.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }

        return param;
    }

    /**
     * 序列化信息
     */
    public static String serialInfo(MTHandData param) {
        if (param == null)
            return null;

        String jsonStr = null;
        try {
            jsonStr = MTJSONUtils.toJson(param);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }

        return jsonStr;
    }
}
