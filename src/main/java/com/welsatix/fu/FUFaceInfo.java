/*
 * Holds the face data to be serialized as JSON: a version string, an aspect ratio that defaults to
 * 16/9, and a list of FUFaceData. The static helpers convert to and from JSON through MTJSONUtils
 * and return null instead of throwing. reset() and addFaceData() let one instance be refilled
 * frame after frame.
 */
package com.welsatix.fu;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.List;

public class FUFaceInfo {

    private static final String TAG = "FUFaceInfo";
    public String version ="1.0.0";
    public float aspect_ratio=16f / 9 ;
    public java.util.List<FUFaceData> face_datas ;

    public FUFaceInfo(){
        face_datas = new java.util.ArrayList<FUFaceData>();
    }

    /**
     * Returns null when MTUtils rejects the string or when parsing throws, so callers must
     * null-check the result.
     */
    public static FUFaceInfo deserialInfo(String json) {
        if (!MTUtils.isValidString(json)) {
            return null;
        }


        try {
            return MTJSONUtils.fromJson(json, FUFaceInfo.class);
        }catch (Exception ex) {
            ex.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return null;
    }

    public static String serialInfo(FUFaceInfo faceInfo) {
        // An info whose face list is empty serializes to null rather than to JSON, so a round trip
        // needs at least one face.
        if (faceInfo != null && faceInfo.face_datas.size() > 0) {
            try {
                return  MTJSONUtils.toJson(faceInfo);
            }catch (Exception ex) {
                ex.printStackTrace();
                MTLog.e(TAG, "serialInfo failed");
            }
        }
        return null;
    }


    public void setFace_datas(java.util.List<FUFaceData> face_datas) {
    }

    public List<FUFaceData> getFace_datas() {
        return face_datas;
    }

    public void setAspect_ratio(float aspect_ratio) {
    }

    public float getAspect_ratio() {
        return aspect_ratio;
    }

    /**
     * Empties the existing list in place, so a list reference obtained from getFace_datas sees the
     * clear; version is left untouched.
     */
    public void reset() {
        aspect_ratio=16f / 9 ;
        face_datas.clear();
    }

    /**
     * Null entries are dropped silently.
     */
    public void addFaceData(FUFaceData faceData) {
        if (faceData != null) {
            face_datas.add(faceData);
        }
    }

}
