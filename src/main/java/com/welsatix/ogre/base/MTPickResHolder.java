/*
 * Holds a versioned list of pick results, each an integer id paired with a float distance, built
 * from a JSON string through MTJSONUtils. deserialInfo is the only way in from text, and
 * getResbeans and setResbeans read and replace the same pickUpInfo list that the JSON maps into.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.List;

public class MTPickResHolder {
    private static final String TAG = "MTPickResHolder";

    public String version = "1.0";
    public List<MTPickUpInfo> pickUpInfo = new ArrayList<>();

    /**
     * Returns null both when MTUtils rejects the input and when parsing throws, so a caller can't
     * tell the two apart; the stack trace and the MTLog line are the only record of a parse
     * failure.
     */
    public static MTPickResHolder deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        MTPickResHolder pickholder = null;
        try
        {
            pickholder =  MTJSONUtils.fromJson(info, MTPickResHolder.class);

        }catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return pickholder;
    }

    public List<MTPickUpInfo> getResbeans() {
        return pickUpInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setResbeans(List<MTPickUpInfo> resbeans) {
        this.pickUpInfo = resbeans;
    }


    /**
     * One pick result; a new instance starts with id 0 and dist 0.0.
     */
    public static class MTPickUpInfo {
        public int id = 0;
        public float dist = 0.0f;
    }
}
