/*
 * Carries a single integer, seekSegIdx, which starts at 0 and is converted to and from JSON
 * through MTJSONUtils. deserialInfo returns null on rejected input or a parse failure, serialInfo
 * returns null for a null argument or a failed conversion, and each logs its failures through
 * LogDebug.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

public class SEStoryUnitSeekInfo {
    private static final String TAG = "SEStoryUnitSeekInfo";

    public int seekSegIdx = 0;

    /**
     * A null result cannot be told apart from a rejected string except through the log.
     */
    public static SEStoryUnitSeekInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        SEStoryUnitSeekInfo storyunitinfo = null;
        try
        {
            storyunitinfo =  MTJSONUtils.fromJson(info, SEStoryUnitSeekInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return storyunitinfo;
    }

    public static String serialInfo(SEStoryUnitSeekInfo info){
        if(info == null){
            return null;
        }
        String infoString = null;
        try {
            infoString = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }
        return infoString;
    }

    public int getSeekSegIdx() {
        return seekSegIdx;
    }

    public void setSeekSegIdx(int seekSegIdx) {
        this.seekSegIdx = seekSegIdx;
    }

}
