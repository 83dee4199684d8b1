/*
 * Describes one resource (an id, a file path, a numeric type, animation file and list names, a
 * quota and a start and end time) and converts it to and from JSON with MTJSONUtils. The two
 * constructors fill different subsets. The path form leaves type at MT_RES_TYPE_NONE and the
 * animation names empty, while the typed form leaves path empty. serialInfo and deserialInfo catch
 * any exception, log it and return null instead of throwing.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTResourceInfo {
    private static final String TAG = "MTResourceInfo";

    /**
     * Default value of type, so an instance built with the two-argument constructor reports this
     * type.
     */
    public final static int MT_RES_TYPE_NONE = 0x00;

    public final static int MT_RES_TYPE_PIC = 0x01; // 图片
    public final static int MT_RES_TYPE_ANIMAP = 0x02; // 動态贴图
    public final static int MT_RES_TYPE_ANIM = 0x03; // 特效


    public  MTResourceInfo(String  resid, String filepath) {
        this.id = resid;
        this.path = filepath;
    }

    public  MTResourceInfo(String  resid, int restype, String filename, String amlist ) {
        this.id = resid;
        this.type = restype;
        this.animfile = filename;
        this.animlist = amlist;
    }

    /**
     * Null comes back for input MTUtils rejects as well as for a failed parse.
     */
    public static MTResourceInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        MTResourceInfo resinfo = null;
        try
        {
            resinfo =  MTJSONUtils.fromJson(info, MTResourceInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return resinfo;
    }

    /**
     * Returns null for a null argument and also when toJson throws, so a null result does not say
     * which case happened.
     */
    public static String serialInfo(MTResourceInfo info){
        if(info == null){
            return null;
        }

        String resString = null;
        try {
            resString = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialInfo failed");
        }
        return resString;
    }

    public String getAnimfile() {
        return animfile;
    }

    public String getAnimlist() {
        return animlist;
    }

    public float getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getQuota() {
        return quota;
    }

    public float getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }


    public void setAnimfile(String animfile) {
        this.animfile = animfile;
    }

    public void setAnimlist(String animlist) {
        this.animlist = animlist;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Every field is public and also has a getter and setter that only read or assign it. version
     * starts at "1.1", while the holder classes in this package start at "1.0".
     */
    public String version = "1.1";
    public String id = "";
    public String path = "";

    public int type = MT_RES_TYPE_NONE;

    public String animfile = "";
    public String animlist = "";

    public int quota = 0;
    public float startTime = 0.0f;
    public float endTime = 0.0f;
}
