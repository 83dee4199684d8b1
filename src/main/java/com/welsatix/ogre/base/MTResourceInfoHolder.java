/*
 * Collects MTResourceInfo entries under a version string and moves the whole collection to and
 * from JSON. Entries arrive through addResInfo, either as a ready object or built from an id and a
 * path, or in bulk through set, which appends every entry of another holder. checkExist then looks
 * one up by its path. getResinfos and setResinfos expose and replace the live list, so outside
 * changes show up in the next serialInfo.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.List;

public class MTResourceInfoHolder {
    private static final String TAG = "MTGestureResourceInfo";

    public String version = "1.0";
    public List<MTResourceInfo> resinfos =  new ArrayList<>();

    public static MTResourceInfoHolder deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        MTResourceInfoHolder resinfoholder = null;
        try
        {
            resinfoholder =  MTJSONUtils.fromJson(info, MTResourceInfoHolder.class);

        }catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return resinfoholder;
    }

    public static String serialInfo(MTResourceInfoHolder info){
        if(info == null){
            return null;
        }
        String infoString = null;
        try {
            infoString = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialInfo failed");
        }
        return infoString;
    }

    /**
     * Returns 0 after appending, or -21 when the list or the argument is null. Nothing checks for
     * duplicates, so the same path can be added twice.
     */
    public int addResInfo(MTResourceInfo info){

        if(resinfos != null && info != null){
            resinfos.add(info);
            return 0;
        } else{
            return -21;
        }
    }

    /**
     * Uses the id-and-path constructor, so the new entry has type MT_RES_TYPE_NONE and empty
     * animation names.
     */
    public int addResInfo(String resid, String filepath){
        return addResInfo(new MTResourceInfo(resid, filepath));
    }

    /**
     * Scans the entries in order, calling equals on each entry's path with respath, and stops at
     * the first match. Returns false when the list is null or empty.
     */
    public boolean checkExist(String respath ){
        boolean bState = false;
        if(resinfos != null){
            for(MTResourceInfo info : resinfos){
                if(info.path.equals(respath)){
                    bState = true;
                    break;
                }
            }
        }
        return bState;
    }

    public List<MTResourceInfo> getResinfos() {
        return resinfos;
    }


    public String getVersion() {
        return version;
    }

    /**
     * Appends instead of replacing: a holder with 2 entries given one with 3 ends up with 5.
     * Returns 0 in every case, including when nothing is added because a list or the argument is
     * null.
     */
    public int set(MTResourceInfoHolder info ){
        if(resinfos != null && info != null){
            for(MTResourceInfo resinfo : info.resinfos){
                addResInfo(resinfo);
            }
        }
        return 0;
    }

    public void setResinfos(List<MTResourceInfo> resinfos) {
        this.resinfos = resinfos;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
