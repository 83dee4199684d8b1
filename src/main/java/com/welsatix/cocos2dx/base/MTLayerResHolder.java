/*
 * Holds the resources of one effect layer: version, start and end times, display ratio, a draft
 * file name, and a list of MTLayerResourceInfo entries. add and set copy another holder's scalar
 * fields and share its entries by reference, while clone builds an independent copy by cloning
 * each entry. serialInfo and deserialInfo convert a holder to and from JSON through MTJSONUtils
 * and return null on null, rejected or failing input.
 */
package com.welsatix.cocos2dx.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//魔法属性资源集合管理,用于一个效果层的资源持有
public class MTLayerResHolder {
    private final static String TAG = "MTMagicPropBean";

    public String version = "1.1";
    public long startTime = 0;
    public long endTime = 0;

    public float displayRatio = 1.0f;

    public String draftfile = "";

    public List<MTLayerResourceInfo> resbeans = new ArrayList<>();

    public MTLayerResHolder()
    {
    }

    public String getDraftfile() {
        return draftfile;
    }

    public void setDraftfile(String draftfile) {
        this.draftfile = draftfile;
    }

    public List<MTLayerResourceInfo> getResbeans() {
        return resbeans;
    }

    public void setResbeans(List<MTLayerResourceInfo> resbeans) {
        this.resbeans = resbeans;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Overwrites version, times, ratio and draft file with the other holder's values but appends
     * its entries after the existing ones, so entries pile up across calls. The appended objects
     * are shared with that holder, not copied. Always returns 0.
     */
    public int add(MTLayerResHolder that)
    {
        this.version= that.version;
        this.startTime = that.startTime;
        this.endTime = that.endTime;
        this.displayRatio = that.displayRatio;

        this.draftfile = that.draftfile;
        for (int i=0;i<that.resbeans.size();i++) {
            this.resbeans.add(that.resbeans.get(i));
        }
        return 0;
    }
    /**
     * Clearing first makes the entry list match the other holder's list instead of growing it; for
     * example, 3 existing entries plus 2 from that leave 2, not 5.
     */
    public int set(MTLayerResHolder that) {
        this.resbeans.clear();
        return this.add(that);
    }

    /**
     * Builds the copy by hand rather than through super.clone. Each entry is cloned, so changes to
     * the copy's entries do not reach this holder.
     */
    @Override
    public MTLayerResHolder clone(){
        MTLayerResHolder resHolder = new MTLayerResHolder();
        resHolder.version= this.version;
        resHolder.startTime = this.startTime;
        resHolder.endTime = this.endTime;
        resHolder.displayRatio = this.displayRatio;

        resHolder.draftfile = this.draftfile;


        Iterator<MTLayerResourceInfo> iterator = resbeans.iterator();
        while (iterator.hasNext()) {
            MTLayerResourceInfo resourceInfo = iterator.next();
            resHolder.resbeans.add(resourceInfo.clone());
        }
        return resHolder;
    }

    // 序列化为json串
    public static String serialInfo(MTLayerResHolder info) {
        if (info == null)
            return null;

        // Stays null when toJson throws, after the error is logged.
        String materialString = null;
        try {
            materialString = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialInfo failed");
        }
        return materialString;
    }

    /**
     *
     * @return 由json串反序列化得到的对象
     */
    public static MTLayerResHolder deserialInfo(String materialString) {
        if (!MTUtils.isValidString(materialString)) {
            return null;
        }
        MTLayerResHolder materialBean = null;
        try {
            materialBean = MTJSONUtils.fromJson(materialString, MTLayerResHolder.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return materialBean;
    }

}
