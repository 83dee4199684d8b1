/*
 * Holds one doodle entry keyed by a gift id, either as a picture path or as an animation given by
 * an anim file and anim list, with an optional list of integer points. The type field says which
 * variant it is, using the DOODLE_TYPE_* constants, and starts as DOODLE_TYPE_NONE. clone gives a
 * copy whose point list can be changed without touching the original.
 */
package com.welsatix.cocos2dx.doodle;

import java.util.ArrayList;
import java.util.List;

public class MTDoodleBean {

    /**
     * Values for type; only the four-argument constructor and setType change it from NONE.
     */
    public static final int DOODLE_TYPE_NONE = 0;
    public static final int DOODLE_TYPE_PIC = 1;
    public static final int DOODLE_TYPE_ANIMAP = 2;
    public static final int DOODLE_TYPE_ANIM = 3;

    public String giftid;
    public String path;
    public int type = DOODLE_TYPE_NONE;
    public List<Integer> pointArray;
    public String animList;
    public String animFile;

    public MTDoodleBean() {
    }

    /**
     * Sets only gift id and path; type stays DOODLE_TYPE_NONE, so callers must set the type
     * separately.
     */
    public MTDoodleBean(String giftid, String path) {
        this.giftid = giftid;
        this.path = path;
    }

    public MTDoodleBean(String giftid, int type, String animFile, String animList) {
        this.giftid = giftid;
        this.type = type;
        this.animFile = animFile;
        this.animList = animList;
    }

    public String getAnimFile() {
        return animFile;
    }

    public String getAnimList() {
        return animList;
    }

    public String getGiftid() {
        return giftid;
    }

    public String getPath() {
        return path;
    }

    public List<Integer> getPointArray() {
        return pointArray;
    }

    public int getType() {
        return type;
    }


    public void setAnimFile(String animFile) {
        this.animFile = animFile;
    }

    public void setAnimList(String animList) {
        this.animList = animList;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPointArray(List<Integer> pointArray) {
        this.pointArray = pointArray;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the copy through the no-argument constructor instead of super.clone, so the class
     * needs no Cloneable. Strings are shared, since they are immutable. The point list is copied
     * element by element into a new ArrayList, and a null list stays null.
     */
    @Override
    public MTDoodleBean clone() {

        MTDoodleBean bean = new MTDoodleBean();
        bean.giftid = this.giftid;
        bean.path = this.path;
        bean.type = this.type;
        bean.animFile = this.animFile;
        bean.animList = this.animList;

        if (this.pointArray != null) {
            bean.pointArray = new ArrayList<>();
            for (int i = 0; i < this.pointArray.size(); i++) {
                bean.pointArray.add(this.pointArray.get(i));
            }
        }

        return bean;
    }
}
