/*
 * Carries a reset flag and an Euler transform for a role, converted to and from JSON through
 * MTJSONUtils. Both fields are private and reached only through getters and setters. isReset is an
 * int that starts at 0, and transformEuler starts null, so getTransformEuler returns null on a
 * fresh instance until it is set.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

public class EDRoleTransform {
    private static final String TAG = "EDRoleTransform";
    private  int isReset = 0;
    private  EDTransformEuler transformEuler;

    /**
     * Rejected input and a parse failure both give null; only the latter leaves a stack trace and
     * a LogDebug line.
     */
    public static EDRoleTransform deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        EDRoleTransform idArrayinfo = null;
        try
        {
            idArrayinfo =  MTJSONUtils.fromJson(info, EDRoleTransform.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return idArrayinfo;
    }

    /**
     * Returns null for a null argument or a failed toJson call.
     */
    public static String serialInfo(EDRoleTransform info){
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

    public int getIsReset() {
        return isReset;
    }

    public EDTransformEuler getTransformEuler() {
        return transformEuler;
    }

    public void setIsReset(int isReset) {
        this.isReset = isReset;
    }

    public void setTransformEuler(EDTransformEuler transformEuler) {
        this.transformEuler = transformEuler;
    }
}
