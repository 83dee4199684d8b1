/*
 * Wraps a list of string ids so it can be sent as a JSON object with an IdArray field, converted
 * both ways by MTJSONUtils. deserialInfo returns null on rejected input or a parse failure.
 * serialInfo returns null for a null argument or a failed conversion, and both log failures
 * through LogDebug.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class EDIdArrayInfo {
    private static final String TAG = "EDIdArrayInfo";
    public List<String> IdArray = new ArrayList<>();

    public static EDIdArrayInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        EDIdArrayInfo idArrayinfo = null;
        try
        {
            idArrayinfo =  MTJSONUtils.fromJson(info, EDIdArrayInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return idArrayinfo;
    }

    public static String serialInfo(EDIdArrayInfo info){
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

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getIdArray() {
        return IdArray;
    }

    public void setIdArray(List<String> idArray) {
        IdArray = idArray;
    }
}
