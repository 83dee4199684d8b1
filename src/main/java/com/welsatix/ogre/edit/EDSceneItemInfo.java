/*
 * Groups a list of scene ids under a root name and maps the pair to and from JSON with
 * MTJSONUtils. Ids are added one at a time with addId or in bulk with setIdArray, and isHasId
 * looks one up by string equality. Both adding paths append to the same IdArray list.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class EDSceneItemInfo {
    private static final String TAG = "EDSceneItemInfo";

    public List<String> IdArray = new ArrayList<>();

    public String root = "";

    public static EDSceneItemInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        EDSceneItemInfo sceneiteminfo = null;
        try
        {
            sceneiteminfo =  MTJSONUtils.fromJson(info, EDSceneItemInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return sceneiteminfo;
    }

    public static String serialInfo(EDSceneItemInfo info){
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
     * Nothing checks for duplicates, so adding "a" twice leaves two entries.
     */
    public void addId(String sceneid){
        IdArray.add(sceneid);
    }


    public List<String> getIdArray() {
        return IdArray;
    }

    public String getRoot() {
        return root;
    }

    /**
     * Scans from index 0 and stops at the first stored id equal to itemid; returns false for an
     * empty list.
     */
    public boolean isHasId(String itemid){
        boolean bHasId = false;
        for( int i = 0; i < IdArray.size(); i++){
            if(IdArray.get(i).equals(itemid) ){
                bHasId = true;
                break;
            }
        }
        return bHasId;
    }

    /**
     * Appends each element to the current list instead of replacing it. With ["a"] stored,
     * setIdArray(["b","c"]) leaves ["a","b","c"]. A null argument throws at idArray.size().
     */
    public void setIdArray(List<String> idArray) {
        for(int i = 0; i< idArray.size(); i++){
            IdArray.add(idArray.get(i));
        }
    }

    public void setRoot(String root) {
        this.root = root;
    }

}
