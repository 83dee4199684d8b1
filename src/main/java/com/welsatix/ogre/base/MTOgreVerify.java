/*
 * Holds a version number and a layer style name and converts them to and from JSON through
 * MTJSONUtils, with null marking invalid input or a conversion failure.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

public class MTOgreVerify {
    private static final String TAG = "MTOgreVerify";

    /**
     * An invalid string or a parse exception yields null; the exception is printed and logged, not
     * rethrown.
     */
    public static MTOgreVerify deserialInfo(String json_str){
        if(!MTUtils.isValidString(json_str))
            return null;
        MTOgreVerify info = null;
        try{
            info = MTJSONUtils.fromJson(json_str, MTOgreVerify.class);
        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return info;
    }
    public static String serialInfo(MTOgreVerify info){
        if(info == null)
            return null;
        String json_str = null;
        try {
            json_str = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }
        return json_str;
    }
    public int getVersion() {
        return version;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    public String getLayerStyle() {
        return layerStyle;
    }
    public void setLayerStyle(String layerStyle) {
        this.layerStyle = layerStyle;
    }
    /**
     * Defaults of 0 and an empty string apply to instances made with new.
     */
    public int version= 0;
    public String layerStyle = "";

}
