/*
 * Describes a layer viewport as a rectangle with a mode and a format version, and converts it to
 * and from JSON through MTJSONUtils. MTOgreBaseLayer.setViewport fills one of these and hands its
 * JSON form to doSettings.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

/**
 * @hide
 * 用于描述层视口设置
 */

public class MTLayerSettings {
    private static final String TAG = "MTLayerSettings";

    /**
     * The fields below have no initializers, so this constructor is the only place that sets the
     * defaults: the rectangle at 0,0 with width and height 1, mode 0 and version "1.0".
     */
    public MTLayerSettings() {
        this.viewX = 0.0f;
        this.viewY = 0.0f;
        this.viewWidth = 1.0f;
        this.viewHeight = 1.0f;
        this.viewMode = 0;
        this.version = "1.0";
    }

    public String getVersion() {
        return version;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public int getViewMode() {
        return viewMode;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewX() {
        return viewX;
    }

    public float getViewY() {
        return viewY;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setViewX(float viewX) {
        this.viewX = viewX;
    }

    public void setViewY(float viewY) {
        this.viewY = viewY;
    }

    public String version;
    public float viewX;
    public float viewY;
    public float viewWidth;
    public float viewHeight;
    public int viewMode;

    /**
     * 反序列化信息
     */
    public static MTLayerSettings deserialInfo(String jsonStr) {
        // Returns null for a string MTUtils.isValidString rejects or when fromJson throws;
        // failures are logged through MTLog rather than LogDebug.
        MTLayerSettings param = null;
        if (!MTUtils.isValidString(jsonStr))
            return null;

        try {
            param = MTJSONUtils.fromJson(jsonStr, MTLayerSettings.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }

        return param;
    }

    /**
     * 序列化信息
     */
    public static String serialInfo(MTLayerSettings param) {
        // Null input gives null without calling toJson; a toJson exception is logged and also
        // gives null.
        if (param == null)
            return null;

        String jsonStr = null;
        try {
            jsonStr = MTJSONUtils.toJson(param);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialInfo failed");
        }

        return jsonStr;
    }
}
