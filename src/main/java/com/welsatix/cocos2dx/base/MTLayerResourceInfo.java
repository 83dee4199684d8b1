/*
 * Defines one configuration item of a layer: a list of resource entries (ResinfosBean) and a list
 * of integer touch values. The convenience constructors each seed the list with one entry, either
 * a path-based entry or one carrying a type plus animation file and list strings. clone copies
 * every entry and touch value into new lists. serialInfo and deserialInfo convert an item to and
 * from JSON through MTJSONUtils, returning null on null, rejected or failing input.
 */
package com.welsatix.cocos2dx.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//功能：魔法属性配置项定义
public class MTLayerResourceInfo {
    private final static String TAG = "MTLayerResourceInfo";
    // 资源项目定义
    public final static int MT_RES_TYPE_NONE = 0;
    /**
     * These are the values used for ResinfosBean.type. An entry built with the id-and-path
     * constructor keeps type 0, which equals MT_RES_TYPE_NONE.
     */
    public final static int MT_RES_TYPE_PIC = 1;
    public final static int MT_RES_TYPE_ANIMAP = 2;
    public final static int MT_RES_TYPE_ANIM = 3;

    /**
     * A single resource entry. begintime and endtime stay 0 unless a setter assigns them, since no
     * constructor sets them.
     */
    public static class ResinfosBean {
        public String path;
        public String id;
        public int type;
        public String animfile;
        public String animlist;
        public long begintime;
        public long endtime;

        public String getAnimfile() {
            return animfile;
        }

        public void setAnimfile(String animfile) {
            this.animfile = animfile;
        }

        public String getAnimlist() {
            return animlist;
        }

        public void setAnimlist(String animlist) {
            this.animlist = animlist;
        }

        public long getBegintime() {
            return begintime;
        }

        public void setBegintime(long begintime) {
            this.begintime = begintime;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ResinfosBean()
        {
        }

        /**
         * Leaves type at 0 and animfile and animlist null.
         */
        public ResinfosBean(String id, String path){
            this.id = id;
            this.path = path;
        }
        /**
         * Stores animAllLink in animfile and effectCfg in animlist; path stays null.
         */
        public ResinfosBean(String id, int type,  String animAllLink, String effectCfg){
            this.id = id;
            this.type = type;
            this.animfile = animAllLink;
            this.animlist = effectCfg;
        }
        /**
         * Copies all seven fields into a new entry. Sharing the strings still gives an independent
         * copy, because Java strings cannot be changed.
         */
        @Override
        public ResinfosBean clone() {
            ResinfosBean resinfos = new ResinfosBean();
            resinfos.id = id;
            resinfos.path = path;
            resinfos.type = type;
            resinfos.animfile = animfile;
            resinfos.animlist = animlist;
            resinfos.begintime = begintime;
            resinfos.endtime = endtime;
            return resinfos;
        }
    }

    public List<ResinfosBean> resinfos = new ArrayList<ResinfosBean>();
    /**
     * clone copies these Integer values one by one; none of the constructors here fills this list.
     */
    public List<Integer> touchinfos = new ArrayList<>();

    public List<ResinfosBean> getResinfos() {
        return resinfos;
    }

    public void setResinfos(List<ResinfosBean> resinfos) {
        this.resinfos = resinfos;
    }

    public  MTLayerResourceInfo()
    {

    }
    /**
     * Starts the list with one entry built from the id and path.
     */
    public MTLayerResourceInfo(String id, String path){
        resinfos.add(new ResinfosBean(id, path));
    }
    public MTLayerResourceInfo(String reid,int type, String animLink,String cfgLink){
        resinfos.add(new ResinfosBean(reid, type, animLink, cfgLink));
    }

    @Override
    public MTLayerResourceInfo clone(){
        // Fills new lists rather than sharing this item's lists, so adding to or removing from the
        // copy leaves the original untouched. Each entry is cloned, and Integer touch values are
        // reused because they are immutable.
        MTLayerResourceInfo copy = new MTLayerResourceInfo();
        Iterator<ResinfosBean> iterator = resinfos.iterator();
        while (iterator.hasNext()) {
            ResinfosBean resourceInfo = iterator.next();
            copy.resinfos.add(resourceInfo.clone());
        }
        Iterator<Integer> touchIterator = touchinfos.iterator();
        while (touchIterator.hasNext()) {
            Integer touchInfo = touchIterator.next();
            copy.touchinfos.add(touchInfo);
        }
        return copy;
    }

    // 序列化为json串
    public static String serialInfo(MTLayerResourceInfo info) {
        // A null input gives null; a toJson failure is logged and also gives null.
        if (info == null)
            return null;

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
    public static MTLayerResourceInfo deserialInfo(String materialString) {
        if (!MTUtils.isValidString(materialString)) {
            return null;
        }
        MTLayerResourceInfo materialBean = null;
        try {
            materialBean = MTJSONUtils.fromJson(materialString, MTLayerResourceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return materialBean;
    }

}
