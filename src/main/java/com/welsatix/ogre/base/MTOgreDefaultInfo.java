/*
 * Holds the default configuration for a render scene: resource path, placement rectangle,
 * thumbnail image sequence, colour fade, timing values, a PBR profile number, a sensor-quaternion
 * switch, scene items and a story unit. As in the other info types, every member is a public field
 * mirrored by a getter and setter that share the same reference. serialInfo and deserialInfo
 * convert the whole tree to and from JSON through MTJSONUtils and return null on failure. The
 * nested MTBaseResInfo and MTPosition repeat those in MTGiftSkeletalAnimeInfo but are separate
 * types, so values cannot be passed between the two classes without copying.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.ogre.edit.EDSceneItemInfo;
import com.welsatix.ogre.edit.SEStoryUnitInfo;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * @hide
 * 用于描述Ogre默认配置信息
 */

public class MTOgreDefaultInfo {
    private static final String TAG = "MTOgreDefaultInfo";

    /**
     * 预览图片信息
     */
    public static class MTThumbnailSeq {
        /**
         * Repeats the field initializer values: empty path and prefix, and start index 0.
         */
        public MTThumbnailSeq() {
            this.thumbnailPath = "";
            this.thumbnailPrefix = "";
            this.thumbnailStartIdx = 0;
        }

        public String getThumbnailPath() {
            return this.thumbnailPath;
        }

        public String getThumbnailPrefix() {
            return this.thumbnailPrefix;
        }

        public int getThumbnailStartIdx() {
            return this.thumbnailStartIdx;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public void setThumbnailPrefix(String thumbnailPrefix) {
            this.thumbnailPrefix = thumbnailPrefix;
        }

        public void setThumbnailStartIdx(int thumbnailStartIdx) {
            this.thumbnailStartIdx = thumbnailStartIdx;
        }

        public String thumbnailPath = "";
        public String thumbnailPrefix = "";
        public int thumbnailStartIdx = 0;
    }

    /**
     * 资源路径信息
     */
    public static class MTBaseResInfo {
        public MTBaseResInfo() {
        }

        public String getResPath() {
            return this.ResPath;
        }

        public void setResPath(String resPath) {
            this.ResPath = resPath;
        }

        public String ResPath = "";
    }

    /**
     * 位置信息
     */
    public static class MTPosition {
        /**
         * The defaults place the rectangle at 0,0 with width and height 1, as in MTLayerSettings.
         */
        public MTPosition() {
            this.x = 0.0F;
            this.y = 0.0F;
            this.width = 1.0f;
            this.height = 1.0f;
        }

        public float getHeight() {
            return this.height;
        }

        public float getWidth() {
            return this.width;
        }

        public float getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public float x = 0.0f;
        public float y = 0.0f;
        public float width = 1.0f;
        public float height = 1.0f;
    }

    /**
     * 颜色渐变信息
     */
    public static class MTColorFadeInfo {
        /**
         * All three timings start at 0.
         */
        public MTColorFadeInfo() {
            this.duration = 0.0F;
            this.fadeIn = 0.0f;
            this.fadeOut = 0.0f;
        }

        public float getDuration() {
            return this.duration;
        }

        public float getFadeIn() {
            return this.fadeIn;
        }

        public float getFadeOut() {
            return this.fadeOut;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setFadeIn(float fadeIn) {
            this.fadeIn = fadeIn;
        }

        public void setFadeOut(float fadeOut) {
            this.fadeOut = fadeOut;
        }

        public float duration = 0.0f;
        public float fadeIn = 0.0f;
        public float fadeOut = 0.0f;
    }

    public MTBaseResInfo getBaseRes() {
        return BaseRes;
    }

    public MTPosition getPosition() {
        return this.position;
    }

    public MTThumbnailSeq getThumbnail() {
        return thumbnail;
    }

    public MTColorFadeInfo getColorFade() {
        return colorFade;
    }

    public String getVersion() {
        return version;
    }

    public float getDuration() {
        return this.duration;
    }

    /**
     * Returned as stored; nothing here checks its range.
     */
    public float getFrameGap() {
        return frameGap;
    }

    public int getPBRProfile() {
        return PBRProfile;
    }

    /**
     * True only when the stored int is exactly 1; any other value, such as 0 or 2 coming from
     * input, reads as false.
     */
    public boolean IsSensorQuaternion() {
        return this.bSensorQuaternion == 1;
    }

    public SEStoryUnitInfo getStoryUnit() {
        return this.StoryUnit;
    }

    public List<EDSceneItemInfo> getSceneItemSet() {
        return this.SceneItemSet;
    }

    public void setBaseRes(MTBaseResInfo baseRes) {
        this.BaseRes = baseRes;
    }

    public void setPosition(MTPosition position) {
        this.position = position;
    }

    public void setThumbnail(MTThumbnailSeq thumbnailSeq) {
        this.thumbnail = thumbnailSeq;
    }

    public void setColorFade(MTColorFadeInfo colorFade) {
        this.colorFade = colorFade;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setFrameGap(float frameGap) {
        this.frameGap = frameGap;
    }

    public void setPBRProfile(int PBRProfile) {
        this.PBRProfile = PBRProfile;
    }

    /**
     * Normalises the boolean to 1 or 0, so a value set through this method always reads back
     * correctly through IsSensorQuaternion.
     */
    public void setSensorQuaternion(boolean bSensorQuaternion) {
        if (bSensorQuaternion)
            this.bSensorQuaternion = 1;
        else
            this.bSensorQuaternion = 0;
    }

    public void setStoryUnit(SEStoryUnitInfo storyUnit) {
        this.StoryUnit = storyUnit;
    }

    public void setSceneItemSet(List<EDSceneItemInfo> sceneItemSet) {
        this.SceneItemSet = sceneItemSet;
    }

    /**
     * BaseRes, position, thumbnail, colorFade, StoryUnit and mtscene have no initializer and are
     * null on a new instance, while SceneItemSet starts as an empty list; check the nullable ones
     * before use.
     */
    public MTBaseResInfo BaseRes;
    public MTPosition position;
    public MTThumbnailSeq thumbnail;
    public MTColorFadeInfo colorFade;
    public String version = "1.0";
    public float duration = 0.0f;
    public float frameGap = 0.0f;
    /**
     * PBRProfile defaults to 6, and bSensorQuaternion defaults to 0, which IsSensorQuaternion
     * reports as false.
     */
    public int PBRProfile = 6;
    public int bSensorQuaternion = 0;
    public List<EDSceneItemInfo> SceneItemSet = new ArrayList<>();
    public SEStoryUnitInfo StoryUnit;
    /**
     * Has no getter or setter and is reached only as a public field.
     */
    public String mtscene;

    /**
     * 反序列化信息
     */
    public static MTOgreDefaultInfo deserialInfo(String jsonStr) {
        // Returns null for a string MTUtils.isValidString rejects or when fromJson throws, the
        // exception being printed and logged; otherwise it returns the parsed object.
        MTOgreDefaultInfo param = null;
        if (!MTUtils.isValidString(jsonStr))
            return null;

        try {
            param = MTJSONUtils.fromJson(jsonStr, MTOgreDefaultInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }

        return param;
    }

    /**
     * 序列化信息
     */
    public static String serialInfo(MTOgreDefaultInfo param) {
        // Null input yields null without calling toJson; a toJson exception is logged and also
        // yields null.
        if (param == null)
            return null;

        String jsonStr = null;
        try {
            jsonStr = MTJSONUtils.toJson(param);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }

        return jsonStr;
    }
}
