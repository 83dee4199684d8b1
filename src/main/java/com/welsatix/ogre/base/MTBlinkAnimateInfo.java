/*
 * Describes a blink animation as JSON-mapped data: a version, a loop interval, materials grouped
 * by part, and a control block of timed entries. deserialInfo and serialInfo convert between JSON
 * text and this object through MTJSONUtils, logging failures and returning null. The nested
 * classes form two trees: totalMaterial holds body, umbrella and scarf lists of ListInfo, each
 * holding subInfo entries, while blinkAnimateCtrl holds subTimeList groups of timBlinkList
 * entries. The constructor sets only the two scalars, so material and blinkAnimate stay null until
 * JSON or a setter supplies them.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class MTBlinkAnimateInfo {
    private static final String TAG = "MTBlinkAnimateInfo";
    /**
     * Text that fails MTUtils.isValidString gives null at once. A parse exception is printed and
     * logged through LogDebug, and it also yields null.
     */
    public static MTBlinkAnimateInfo deserialInfo(String jsonText) {
        MTBlinkAnimateInfo obj = null;
        if (!MTUtils.isValidString(jsonText)) return obj;
        try {
            obj = MTJSONUtils.fromJson(jsonText, MTBlinkAnimateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return obj;
    }
    /**
     * Null input gives null, and a toJson call that throws is logged and returns null.
     */
    public static String serialInfo(MTBlinkAnimateInfo info) {
        if (null == info) return null;

        String serialText = null;
        try {
            serialText = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }
        return serialText;
    }

    public int version;
    public float loopInterval;
    public totalMaterial material;
    public blinkAnimateCtrl blinkAnimate;

    public MTBlinkAnimateInfo() {
        this.version = 0;
        this.loopInterval = 0.0f;
    }

    /**
     * subMeshIdx starts at -1 instead of Java's default 0 for a new instance, and name starts
     * null.
     */
    public static class subInfo
    {
        public String name;
        public int subMeshIdx=-1;
    }

    /**
     * Wraps one material's subInfo list. The list starts empty, so entries can be added right
     * after construction.
     */
    public static class ListInfo {
        public List<subInfo> List;

        public ListInfo() {
            List = new ArrayList<subInfo>();
        }

        public List<subInfo> getList() {
            return List;
        }

        public void setList(List<subInfo> list) {
            List = list;
        }
    }
    //当前支持多个部件，每个部件有多个材质，一个材质有多个subMesh
    public static class totalMaterial
    {
        //身体部件的材质
        public List<ListInfo> body;
        //雨伞部件的材质
        public List<ListInfo> umbrella;
        //围巾部件的材质
        public List<ListInfo> scarf;

        /**
         * All three part lists start empty, never null, for an instance built with this
         * constructor. Their setters store whatever they are given, null included.
         */
        public totalMaterial() {
            body = new ArrayList<ListInfo>();
            umbrella = new ArrayList<ListInfo>();
            scarf = new ArrayList<ListInfo>();
        }
        public List<ListInfo> getBody() {
            return body;
        }

        public void setBody(List<ListInfo> body) {
            this.body = body;
        }

        public List<ListInfo> getScarf() {
            return scarf;
        }

        public void setScarf(List<ListInfo> scarf) {
            this.scarf = scarf;
        }

        public List<ListInfo> getUmbrella() {
            return umbrella;
        }

        public void setUmbrella(List<ListInfo> umbrella) {
            this.umbrella = umbrella;
        }
    }

    /**
     * One group of timed entries inside blinkAnimateList. Its list starts empty.
     */
    public static class subTimeList
    {
        public List<timBlinkList> subList;
        public subTimeList() {
            subList =new ArrayList<timBlinkList>();
        }

        public List<timBlinkList> getSubList() {
            return subList;
        }

        public void setSubList(List<timBlinkList> subList) {
            this.subList = subList;
        }
    }
    public static class blinkAnimateCtrl {
        public List<subTimeList> blinkAnimateList;
        public blinkAnimateCtrl(){
            blinkAnimateList =new ArrayList<subTimeList>();
        }
        public List<subTimeList> getBlinkAnimateList() {
            return blinkAnimateList;
        }

        public void setBlinkAnimateList(List<subTimeList> blinkAnimateList) {
            this.blinkAnimateList = blinkAnimateList;
        }
    }

    /**
     * A plain pair of an int parentIdx and a float time. It has no constructor of its own, so both
     * fields start at zero.
     */
    public static class timBlinkList
    {
        public int parentIdx;
        public float time;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public float getLoopInterval() {
        return loopInterval;
    }

    public void setLoopInterval(float loopInterval) {
        this.loopInterval = loopInterval;
    }

    public totalMaterial getMaterial() {
        return material;
    }

    public void setMaterial(totalMaterial material) {
        this.material = material;
    }

    public blinkAnimateCtrl getBlinkAnimate() {
        return blinkAnimate;
    }

    public void setBlinkAnimate(blinkAnimateCtrl blinkAnimate) {
        this.blinkAnimate = blinkAnimate;
    }
}
