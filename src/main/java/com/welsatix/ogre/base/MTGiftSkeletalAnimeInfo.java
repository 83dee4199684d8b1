/*
 * Describes one skeletal-animation gift as a tree of plain public-field objects and converts it to
 * and from a JSON string through MTJSONUtils. The top-level object holds a resource path, a
 * placement rectangle, a colour fade, a duration, three indices and optional animation, material,
 * mesh and particle sections. Each section is a nested static class whose lists nest further, such
 * as material lists of sub-material lists. Every getter and setter reads or assigns the same
 * public field, so both paths see one shared object, and setters store the caller's reference
 * rather than a copy. deserialInfo and serialInfo are the only logic, and both report failure by
 * returning null.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于描述礼物中骨骼动画相关信息
 */

public class MTGiftSkeletalAnimeInfo {
    /**
     * Log tag used only by the two conversion methods when they catch an exception.
     */
    private static final String TAG = "MTGiftSkeletalAnimeInfo";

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

        /**
         * Defaults to the empty string rather than null, so a new instance has a non-null path
         * until setResPath is given null.
         */
        public String ResPath = "";
    }

    /**
     * 动画信息
     */
    public static class MTAnimation {
        public MTAnimation() {
        }

        /**
         * Starts as an empty, mutable list; with no setter, callers add animation entries to it
         * directly.
         */
        public List<String> animationList = new ArrayList<>();
    }

    /**
     * 子材质信息
     */
    public static class MTSubMaterialInfo {
        /**
         * Starts at -1, which is never a valid list index, so an entry whose index was never
         * filled can be told apart from one pointing at index 0. name has no initializer and stays
         * null until assigned.
         */
        public int subMeshIdx = -1;
        public String name;
    }

    /**
     * 子材质列表信息
     */
    public static class MTSubMaterial {
        public MTSubMaterial() {
        }

        public List<MTSubMaterialInfo> getSubMaterialList() {
            return this.subMaterialList;
        }

        public void setSubMaterialList(List<MTSubMaterialInfo> subMaterialList) {
            this.subMaterialList = subMaterialList;
        }

        /**
         * Each MTSubMaterial wraps one list of sub-material entries, and MTMaterial below holds a
         * list of these, giving a two-level list.
         */
        public List<MTSubMaterialInfo> subMaterialList = new ArrayList<>();
    }

    /**
     * 材质信息
     */
    public static class MTMaterial {
        public MTMaterial() {
        }

        public List<MTSubMaterial> getMaterialList() {
            return this.materialList;
        }

        public void setMaterialList(List<MTSubMaterial> materialList) {
            this.materialList = materialList;
        }

        public List<MTSubMaterial> materialList = new ArrayList<>();
    }

    /**
     * 子模型列表信息
     */
    public static class MTSubMeshList {
        /**
         * Uses the same -1 unset marker as MTSubMaterialInfo.subMeshIdx; visible is an int flag
         * that defaults to 1, not a boolean.
         */
        public int subMeshIdx = -1;
        public int visible = 1;
    }

    /**
     * 模型列表信息
     */
    public static class MTMeshList {
        public MTMeshList() {
        }

        public List<MTSubMeshList> getSubMeshList() {
            return this.subMeshList;
        }

        public void setSubMeshList(List<MTSubMeshList> subMeshList) {
            this.subMeshList = subMeshList;

        }

        /**
         * MTMeshList wraps one list of sub-mesh entries, and MTMesh holds a list of these
         * wrappers, mirroring the two-level material structure.
         */
        public List<MTSubMeshList> subMeshList = new ArrayList<>();
    }

    /**
     * 模型信息
     */
    public static class MTMesh {
        public MTMesh() {
        }

        public List<MTMeshList> getMeshList() {
            return this.meshList;
        }

        public void setMeshList(List<MTMeshList> meshList) {
            this.meshList = meshList;
        }

        public List<MTMeshList> meshList = new ArrayList<>();
    }

    /**
     * 粒子数组信息
     */
    public static class MTParticleDataInfo {
        /**
         * Sets the same zero values that the field initializers below already give, so a new entry
         * has index 0 and update time 0 either way.
         */
        public MTParticleDataInfo() {
            this.particleIdx = 0;
            this.updateTime = 0;
        }

        public int getParticleIdx() {
            return this.particleIdx;
        }

        public float getUpdateTime() {
            return this.updateTime;
        }

        public void setParticleIdx(int particleIdx) {
            this.particleIdx = particleIdx;
        }

        public void setUpdateTime(float updateTime) {
            this.updateTime = updateTime;
        }

        public int particleIdx = 0;
        public float updateTime = 0;
    }

    /**
     * 粒子信息
     */
    public static class MTParticle {
        /**
         * Field initializers run before the constructor body, so this list replaces the one from
         * the particleArray initializer and is the one the instance keeps; particleInfo keeps its
         * initializer's list.
         */
        public MTParticle() {
            this.particleArray = new ArrayList<String>();
        }

        public List<String> getParticleArray() {
            return this.particleArray;
        }

        public List<MTParticleDataInfo> getParticleInfo() {
            return this.particleInfo;
        }

        public void setParticleArray(List<String> particleArray) {
            this.particleArray = particleArray;
        }

        public void setParticleInfo(List<MTParticleDataInfo> particleInfo) {
            this.particleInfo = particleInfo;
        }

        public List<String> particleArray = new ArrayList<>();
        public List<MTParticleDataInfo> particleInfo = new ArrayList<>();
    }

    /**
     * 位置信息
     */
    public static class MTPosition {
        /**
         * The defaults place the rectangle at x 0, y 0 with width and height 1.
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
    public static class MTColorFade {
        /**
         * All three timings start at 0, so a default fade has zero length.
         */
        public MTColorFade() {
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

    public MTColorFade getColorFade() {
        return colorFade;
    }

    public String getVersion() {
        return version;
    }

    public float getDuration() {
        return this.duration;
    }

    public int getAnimateIdx() {
        return animateIdx;
    }

    public int getMaterialIdx() {
        return materialIdx;
    }

    public int getMeshIdx() {
        return meshIdx;
    }

    public MTAnimation getAnimation() {
        return this.animation;
    }

    public MTMaterial getMaterial() {
        return this.material;
    }

    public MTMesh getMesh() {
        return this.mesh;
    }

    public MTParticle getParticle() {
        return this.particle;
    }

    public void setBaseRes(MTBaseResInfo baseRes) {
        this.BaseRes = baseRes;
    }

    public void setPosition(MTPosition position) {
        this.position = position;
    }

    public void setColorFade(MTColorFade colorFade) {
        this.colorFade = colorFade;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setAnimateIdx(int animateIdx) {
        this.animateIdx = animateIdx;
    }

    public void setMaterialIdx(int materialIdx) {
        this.materialIdx = materialIdx;
    }

    public void setMeshIdx(int meshIdx) {
        this.meshIdx = meshIdx;
    }

    public void setAnimation(MTAnimation animation) {
        this.animation = animation;
    }

    public void setMaterial(MTMaterial material) {
        this.material = material;
    }

    public void setMesh(MTMesh mesh) {
        this.mesh = mesh;
    }

    public void setParticle(MTParticle particle) {
        this.particle = particle;
    }

    /**
     * BaseRes, position and colorFade have no initializer, and animation, material, mesh and
     * particle are set to null, so on a new instance all seven getters return null until a setter
     * runs; check before dereferencing.
     */
    public MTBaseResInfo BaseRes;
    public MTPosition position;
    public MTColorFade colorFade;
    public String version = "";
    public float duration = 0.0f;
    /**
     * The three indices default to 0, unlike the -1 default of the sub-mesh indices in the nested
     * classes.
     */
    public int animateIdx = 0;
    public int materialIdx = 0;
    public int meshIdx = 0;
    public MTAnimation animation = null;
    public MTMaterial material = null;
    public MTMesh mesh = null;
    public MTParticle particle = null;

    /**
     * 反序列化信息
     */
    public static MTGiftSkeletalAnimeInfo deserialInfo(String jsonStr) {
        // Returns null when MTUtils.isValidString rejects the input, and also when fromJson
        // throws, because the catch block logs and falls through with param still null; otherwise
        // it returns whatever fromJson produced.
        MTGiftSkeletalAnimeInfo param = null;
        if (!MTUtils.isValidString(jsonStr))
            return null;

        try {
            param = MTJSONUtils.fromJson(jsonStr, MTGiftSkeletalAnimeInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }

        return param;
    }

    /**
     * 序列化信息
     */
    public static String serialInfo(MTGiftSkeletalAnimeInfo param) {
        // A null argument returns null without calling toJson; an exception from toJson is logged
        // and also yields null, so callers cannot tell the two cases apart by the result.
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
