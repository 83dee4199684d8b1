/*
 * Holds a screen-space point as two floats, ScreenX and ScreenY, both starting at 0, and converts
 * it to and from JSON with MTJSONUtils. deserialInfo yields null for rejected input or a parse
 * failure. serialInfo yields null for a null argument or a failed conversion, and both log
 * failures through LogDebug.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

public class EDScreenCoordsInfo {
    private static final String TAG = "EDScreenCoordsInfo";
    /**
     * Public and writable directly; the setters only assign the same fields.
     */
    public  float ScreenX = 0;
    public  float ScreenY = 0;

    public static EDScreenCoordsInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        EDScreenCoordsInfo screenCoordsinfo = null;
        try
        {
            screenCoordsinfo =  MTJSONUtils.fromJson(info, EDScreenCoordsInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return screenCoordsinfo;
    }

    public static String serialInfo(EDScreenCoordsInfo info){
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


    public float getScreenX() {
        return ScreenX;
    }

    public float getScreenY() {
        return ScreenY;
    }

    public void setScreenX(float screenX) {
        ScreenX = screenX;
    }

    public void setScreenY(float screenY) {
        ScreenY = screenY;
    }
}
