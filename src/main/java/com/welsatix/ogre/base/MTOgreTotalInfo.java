/*
 * Maps a JSON mesh description to and from a tree of public fields: one mesh holding a list of
 * entries, each naming a style, sub, mesh and material, with isDefault starting at 1.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class MTOgreTotalInfo {
    private static final String TAG = "MTOgreTotalInfo";
    public MTMesh mesh;

    public static class MTMesh{
        public List<MTMeshInfo> meshArray = new ArrayList<>();
    }
    public static class MTMeshInfo{
        public String styleName = "";
        public String subName = "";
        public String meshName = "";
        public String materialName = "";
        public int isDefault = 1;
    }

    /**
     * Returns null for a string MTUtils.isValidString rejects or when parsing throws; the
     * exception is printed and logged rather than rethrown.
     */
    public static MTOgreTotalInfo deserialInfo(String json_str){
        if(!MTUtils.isValidString(json_str))
            return null;
        MTOgreTotalInfo info = null;
        try{
            info = MTJSONUtils.fromJson(json_str, MTOgreTotalInfo.class);
        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return info;
    }
    /**
     * Returns null for a null argument or for a conversion that throws.
     */
    public static String serialInfo(MTOgreTotalInfo join_info){
        if(join_info == null)
            return null;
        String json_str = null;
        try {
            json_str = MTJSONUtils.toJson(join_info);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }
        return json_str;
    }


}
