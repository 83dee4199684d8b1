/*
 * Carries screen size, density, display-mode and timing values, with JSON conversion in the same
 * style as the other info classes. Every field has a default that stays in place until one of
 * these replaces it: initWithContext reading the real screen from an Activity, set copying another
 * instance, a setter, or JSON. displayMode defaults to MT_DISPLAY_CLIP, one of the four constants
 * declared here, and setDisplayMode stores any int without checking it against them.
 */
package com.welsatix.ogre.base;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTSize;
import com.welsatix.utils.MTUtils;
import com.welsatix.utils.MTWinUtils;

public class MTDeviceInfo {
    /**
     * Mode values 0 to 3. Nothing in this class checks a stored displayMode against this range.
     */
    public static final int MT_DISPLAY_CLIP = 0;
    public static final int MT_DISPLAY_FIT = 1;
    public static final int MT_DISPLAY_FULL = 2;
    public static final int MT_DISPLAY_ORIGIN = 3;
    
    private static final String TAG = "MTDeviceInfo";
    /**
     * Invalid text per MTUtils.isValidString returns null unparsed. A fromJson exception is
     * printed, logged and also gives null.
     */
    public static MTDeviceInfo deserialInfo(String jsonText) {
        MTDeviceInfo obj = null;
        if (!MTUtils.isValidString(jsonText)) return obj;
        try {
            obj = MTJSONUtils.fromJson(jsonText, MTDeviceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return obj;
    }
    /**
     * Null input returns null, and a toJson call that throws is logged and returns null.
     */
    public static String serialInfo(MTDeviceInfo info) {
        if (null == info) return null;

        String serialText = null;
        try {
            serialText = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialInfo failed");
        }
        return serialText;
    }

    public String version = "1.0";
    public int width = 1080;
    public int height = 1920;
    public float density = 2.65f;
    public float xdpi = 403.1f;
    public float ydpi = 403.1f;
    public int displayMode = MT_DISPLAY_CLIP;
    public float scaleFactor = 1.0f;
    public float timeFactor = 1.0f;
    /**
     * Defaults to one thirtieth, about 0.0333.
     */
    public float timeInterval = 1.f/30.f;

    public float getDensity() {
        return this.density;
    }
    public int getDisplayMode() {return displayMode;}
    public int getHeight() {
        return this.height;
    }
    public float getScaleFactor() {return scaleFactor;}
    public float getTimeFactor() {return timeFactor;}
    public float getTimeInterval() {return timeInterval;}
    public String getVersion() {
        return this.version;
    }
    public int getWidth() {
        return this.width;
    }
    public float getXdpi() {
        return this.xdpi;
    }
    public float getYdpi() {
        return this.ydpi;
    }

    /**
     * The Context is cast to Activity, so any other Context type throws ClassCastException. Width
     * and height come from MTWinUtils, and density and both dpi values from the resource
     * DisplayMetrics. version, displayMode and the three factors are left untouched. A null
     * context returns -19 with nothing changed; otherwise 0 is returned.
     */
    public int initWithContext(Context context) {
        if (null != context) {
            MTSize size = MTWinUtils.getScreenResolution((Activity) context);
            this.width = size.getWidth();
            this.height = size.getHeight();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // If the metrics are null, the new screen size is still kept and density, xdpi and
            // ydpi keep their previous values.
            if (dm != null) {
                this.density = dm.density;
                this.xdpi = dm.xdpi;
                this.ydpi = dm.ydpi;
            }
        } else {
            return -19;
        }
        return 0;
    }
    /**
     * Copies all ten fields, including the factors that initWithContext never sets. A null
     * argument leaves this object unchanged.
     */
    public void set(MTDeviceInfo info) {
        if (null != info) {
            this.version = info.version;
            this.width = info.width;
            this.height = info.height;
            this.density = info.density;
            this.xdpi = info.xdpi;
            this.ydpi = info.ydpi;
            this.displayMode = info.displayMode;
            this.scaleFactor = info.scaleFactor;
            this.timeFactor = info.timeFactor;
            this.timeInterval = info.timeInterval;
        }
    }
    public void setDensity(float density) {
        this.density = density;
    }
    public void setDisplayMode(int dm) { this.displayMode = dm;}
    public void setHeight(int height) {
        this.height = height;
    }
    public void setScaleFactor(float factor) {this.scaleFactor = factor;}
    public void setTimeFactor(float factor) {this.timeFactor = factor;}
    public void setTimeInterval(float interval) {this.timeInterval = interval;}
    public void setVersion(String version) {
        this.version = version;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public void setXdpi(float xdpi) {
        this.xdpi = xdpi;
    }
    public void setYdpi(float ydpi) {
        this.ydpi = ydpi;
    }

    public MTDeviceInfo() {
    }
    /**
     * With a null argument the new object keeps every field default.
     */
    public MTDeviceInfo(MTDeviceInfo info) {
        if (null != info) {
            this.set(info);
        }
    }
}
