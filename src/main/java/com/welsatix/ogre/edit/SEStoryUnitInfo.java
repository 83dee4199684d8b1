/*
 * Models a story unit as a tree that MTJSONUtils converts in one call. The top object holds a
 * repeat count, an end deviation and an ordered list of segments. Each segment holds a magic name,
 * a loop flag, a duration and separate lists of roles and effects. Each role or effect holds an
 * id, a root, a unique name, a mirror flag and a list of timed sub-entries, each with an id and a
 * notify tag. The nested classes are public static with public fields, and their setters replace
 * list references without copying.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class SEStoryUnitInfo {

    private static final String TAG = "SEStoryUnitInfoJson";
    public int repeat = 0;
    public float endDeviate = 0.0f;
    /**
     * A new instance has an empty list, not null, so iterating it before any data arrives visits
     * zero segments.
     */
    public List<SEStoryUnitSegInfo> storyArray = new ArrayList<>();

    /**
     * Null for rejected input or a parse failure, with the failure logged through LogDebug.
     */
    public static SEStoryUnitInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        SEStoryUnitInfo storyunitinfo = null;
        try
        {
            storyunitinfo =  MTJSONUtils.fromJson(info, SEStoryUnitInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return storyunitinfo;
    }

    /**
     * Returns null for a null argument or when toJson throws.
     */
    public static String serialInfo(SEStoryUnitInfo info){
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

    public float getEndDeviate() {
        return endDeviate;
    }

    public int getRepeat() {
        return repeat;
    }

    public List<SEStoryUnitSegInfo> getStoryArray() {
        return storyArray;
    }

    public void setEndDeviate(float endDeviate) {
        this.endDeviate = endDeviate;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setStoryArray(List<SEStoryUnitSegInfo> storyArray) {
        this.storyArray = storyArray;
    }


    /**
     * One role or effect entry, the element type of both roleArray and effectArray. id, root and
     * uniqueName have no initializer and start null, unlike the empty-string defaults used
     * elsewhere in this file.
     */
    public static class SEStoryUnitBaseInfo {
        public String id;
        public String root;
        public String uniqueName;
        public List<SEStoryUnitSubInfo> spliceArray = new ArrayList<>();
        /**
         * An int flag defaulting to 0, not a boolean.
         */
        public int isMirror = 0;

        public String getId() {
            return id;
        }

        public int getIsMirror() {
            return isMirror;
        }

        public String getRoot() {
            return root;
        }

        public List<SEStoryUnitSubInfo> getSpliceArray() {
            return spliceArray;
        }

        public String getUniqueName() {
            return uniqueName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMirror(int isMirror) {
            this.isMirror = isMirror;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public void setSpliceArray(List<SEStoryUnitSubInfo> spliceArray) {
            this.spliceArray = spliceArray;
        }

        public void setUniqueName(String uniqueName) {
            this.uniqueName = uniqueName;
        }
    }

    /**
     * One segment of the story unit. The bLoop field is read and written through isLoop and
     * setLoop, so the accessor names differ from the field name.
     */
    public static class SEStoryUnitSegInfo {
        public String magicName ="";
        public boolean bLoop = false;
        public float duration= 0.0f;
        /**
         * Roles and effects are kept in separate lists of the same element type.
         */
        public List<SEStoryUnitBaseInfo> roleArray = new ArrayList<>();
        public List<SEStoryUnitBaseInfo> effectArray = new ArrayList<>();

        public float getDuration() {
            return duration;
        }

        public List<SEStoryUnitBaseInfo> getEffectArray() {
            return effectArray;
        }

        public String getMagicName() {
            return magicName;
        }

        public List<SEStoryUnitBaseInfo> getRoleArray() {
            return roleArray;
        }

        public boolean isLoop() {
            return bLoop;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setEffectArray(List<SEStoryUnitBaseInfo> effectArray) {
            this.effectArray = effectArray;
        }

        public void setLoop(boolean loop) {
            bLoop = loop;
        }

        public void setMagicName(String magicName) {
            this.magicName = magicName;
        }

        public void setRoleArray(List<SEStoryUnitBaseInfo> roleArray) {
            this.roleArray = roleArray;
        }
    }

    /**
     * One timed sub-entry of a role or effect's spliceArray. time is a float starting at 0.0, id
     * starts as an empty string and notifyTag starts at 0.
     */
    public static class SEStoryUnitSubInfo {
        public float time = 0.0f;
        public String id = "";
        public int notifyTag = 0;

        public String getId() {
            return id;
        }

        public int getNotifyTag() {
            return notifyTag;
        }

        public float getTime() {
            return time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNotifyTag(int notifyTag) {
            this.notifyTag = notifyTag;
        }

        public void setTime(float time) {
            this.time = time;
        }
    }

}
