/*
 * Describes a packet as a JSON-mapped tree. The top level holds a version, a base resource path
 * and a system block. The system block holds its own version and reference value, an aim point,
 * camera settings and a list of techniques. Each technique groups a name, a count, a scale and
 * optional emitter, collision, fade and angle settings. Every class is a plain holder of public
 * fields with getters and setters, and the two static methods turn the whole tree into a JSON
 * string and back.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class MTPacketInfo {
    /**
     * Tag used by the log lines of both conversion methods.
     */
    private static final String TAG = "MTEntityInfo";

    /**
     * Root of the per-system settings. The version string starts at "1.0" and the reference value
     * at 640, and the technique list starts empty. aimPoint and camera stay null until set.
     */
    public static class MTSystemInfo{

        /**
         * The field of view value defaults to 90.
         */
        public static class MTcameraInfo {
            public float fovy = 90f;

            public float getFovy() {
                return fovy;
            }

            public void setFovy(float fovy) {
                this.fovy = fovy;
            }
        }

        /**
         * Emitter bounds are given as min/max pairs. The defaults are 6 to 10 for time, 0.15 to
         * 0.3 for the velocity scale and -10 to 60 for the y angle. Nothing here keeps a min at or
         * below its max.
         */
        public static class MTemitterInfo {
            public float ref_radius_scale = 1f;
            public float timeMin = 6;
            public float timeMax = 10;
            public float ref_velocity_min_scale = 0.15f;
            public float ref_velocity_max_scale = 0.3f;
            public float yAngleMin = -10;
            public float yAngleMax = 60;

            public float getRef_radius_scale() {
                return ref_radius_scale;
            }

            public void setRef_radius_scale(float ref_radius_scale) {
                this.ref_radius_scale = ref_radius_scale;
            }

            public float getRef_velocity_max_scale() {
                return ref_velocity_max_scale;
            }

            public void setRef_velocity_max_scale(float ref_velocity_max_scale) {
                this.ref_velocity_max_scale = ref_velocity_max_scale;
            }

            public float getRef_velocity_min_scale() {
                return ref_velocity_min_scale;
            }

            public void setRef_velocity_min_scale(float ref_velocity_min_scale) {
                this.ref_velocity_min_scale = ref_velocity_min_scale;
            }

            public float getTimeMax() {
                return timeMax;
            }

            public void setTimeMax(float timeMax) {
                this.timeMax = timeMax;
            }

            public float getTimeMin() {
                return timeMin;
            }

            public void setTimeMin(float timeMin) {
                this.timeMin = timeMin;
            }

            public float getyAngleMax() {
                return yAngleMax;
            }

            public void setyAngleMax(float yAngleMax) {
                this.yAngleMax = yAngleMax;
            }

            public float getyAngleMin() {
                return yAngleMin;
            }

            public void setyAngleMin(float yAngleMin) {
                this.yAngleMin = yAngleMin;
            }
        }

        /**
         * The in and out collision settings are separate classes, each with one ref_radius_scale
         * field defaulting to 1; a technique holds one of each.
         */
        public static class MTinCollisonInfo {
            public float ref_radius_scale = 1f;

            public float getRef_radius_scale() {
                return ref_radius_scale;
            }

            public void setRef_radius_scale(float ref_radius_scale) {
                this.ref_radius_scale = ref_radius_scale;
            }
        }
        public static class MToutCollisonInfo {
            public float ref_radius_scale = 1f;

            public float getRef_radius_scale() {
                return ref_radius_scale;
            }

            public void setRef_radius_scale(float ref_radius_scale) {
                this.ref_radius_scale = ref_radius_scale;
            }
        }

        /**
         * Defaults put the point at 0.5, 0.5 with radius 0.
         */
        public static class MTaimPointInfo {
            public float posx = 0.5f;
            public float posy = 0.5f;
            public float radius = 0f;

            public float getPosx() {
                return posx;
            }

            public void setPosx(float posx) {
                this.posx = posx;
            }

            public float getPosy() {
                return posy;
            }

            public void setPosy(float posy) {
                this.posy = posy;
            }

            public float getRadius() {
                return radius;
            }

            public void setRadius(float radius) {
                this.radius = radius;
            }
        }

        /**
         * Fade defaults are 1.0 in and 2.0 out.
         */
        public static class MTfadeInfo{
            public float fadeInTime = 1.0f;
            public float fadeOutTime = 2.0f;

            public float getFadeInTime() {
                return fadeInTime;
            }

            public void setFadeInTime(float fadeInTime) {
                this.fadeInTime = fadeInTime;
            }

            public float getFadeOutTime() {
                return fadeOutTime;
            }

            public void setFadeOutTime(float fadeOutTime) {
                this.fadeOutTime = fadeOutTime;
            }
        }
        /**
         * Single interval value, default 1; techniques use this type for their affectorAngle.
         */
        public static class MTdirectionInfo{
            public float intervalTime = 1f;

            public float getIntervalTime() {
                return intervalTime;
            }

            public void setIntervalTime(float intervalTime) {
                this.intervalTime = intervalTime;
            }
        }
        /**
         * One technique entry: name empty, totalCnt 100 and scale 1 by default. The emitter and
         * every affector field start null, so readers must check each before use.
         */
        public static class MTtechniqueInfo{
            public String name = "";
            public int totalCnt = 100;
            public MTemitterInfo emitter;
            public MTinCollisonInfo affectorInCollision;
            public MToutCollisonInfo affectorOutCollision;
            public MTfadeInfo affectorFade;
            public MTdirectionInfo affectorAngle;
            public float scale = 1f;

            public MTdirectionInfo getAffectorAngle() {
                return affectorAngle;
            }

            public void setAffectorAngle(MTdirectionInfo affectorAngle) {
                this.affectorAngle = affectorAngle;
            }

            public MTfadeInfo getAffectorFade() {
                return affectorFade;
            }

            public void setAffectorFade(MTfadeInfo affectorFade) {
                this.affectorFade = affectorFade;
            }

            public MTinCollisonInfo getAffectorInCollision() {
                return affectorInCollision;
            }

            public void setAffectorInCollision(MTinCollisonInfo affectorInCollision) {
                this.affectorInCollision = affectorInCollision;
            }

            public MToutCollisonInfo getAffectorOutCollision() {
                return affectorOutCollision;
            }

            public void setAffectorOutCollision(MToutCollisonInfo affectorOutCollision) {
                this.affectorOutCollision = affectorOutCollision;
            }

            public MTemitterInfo getEmitter() {
                return emitter;
            }

            public void setEmitter(MTemitterInfo emitter) {
                this.emitter = emitter;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotalCnt() {
                return totalCnt;
            }

            public void setTotalCnt(int totalCnt) {
                this.totalCnt = totalCnt;
            }

            public float getScale() {
                return scale;
            }

            public void setScale(float scale) {
                this.scale = scale;
            }
        }

        public String version = "1.0";
        public float reference = 640f;
        /**
         * Starts as an empty list, so addTechnique works on a fresh instance.
         */
        public List<MTtechniqueInfo> technique = new ArrayList<>();
        public MTaimPointInfo aimPoint;
        public MTcameraInfo camera;

        public String getVersion() {
            return version;
        }

        public void setVersion(String value) {
            this.version = value;
        }
        /**
         * Appends to the list currently held, which after setTechnique is the caller's own list
         * object, so the caller sees the addition too.
         */
        public void addTechnique(MTtechniqueInfo value) {
            technique.add(value);
        }

        public MTaimPointInfo getAimPoint() {
            return aimPoint;
        }

        public void setAimPoint(MTaimPointInfo aimPoint) {
            this.aimPoint = aimPoint;
        }

        public MTcameraInfo getCamera() {
            return camera;
        }

        public void setCamera(MTcameraInfo camera) {
            this.camera = camera;
        }

        public float getReference() {
            return reference;
        }

        public void setReference(float reference) {
            this.reference = reference;
        }

        public List<MTtechniqueInfo> getTechnique() {
            return technique;
        }

        /**
         * Stores the given list itself, not a copy.
         */
        public void setTechnique(List<MTtechniqueInfo> technique) {
            this.technique = technique;
        }
    }
    public static class MTBaseResInfo{
        public String ResPath = "";

        public String getResPath() {
            return ResPath;
        }

        public void setResPath(String resPath) {
            ResPath = resPath;
        }
    }
    /**
     * BaseRes and system start null; version starts empty, unlike the system block's "1.0".
     */
    public  MTBaseResInfo BaseRes;
    public  MTSystemInfo system;
    public String version = "";

    public MTBaseResInfo getBaseRes() {
        return BaseRes;
    }

    public void setBaseRes(MTBaseResInfo baseRes) {
        BaseRes = baseRes;
    }

    public MTSystemInfo getSystem() {
        return system;
    }

    public void setSystem(MTSystemInfo system) {
        this.system = system;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns null when MTUtils.isValidString rejects the string or parsing throws; failures are
     * printed and logged under the tag above, not rethrown.
     */
    public static MTPacketInfo deserialPacketInfo(String json_str){
        if(!MTUtils.isValidString(json_str))
            return null;
        MTPacketInfo info = null;
        try{
            info = MTJSONUtils.fromJson(json_str, MTPacketInfo.class);
        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return info;
    }
    /**
     * A null argument gives null, as does a conversion that throws.
     */
    public static String serialPacketInfo(MTPacketInfo info){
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

}
