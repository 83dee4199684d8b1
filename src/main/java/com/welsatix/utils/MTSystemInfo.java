/*
 * Holds screen metrics. They are read from an Activity's display metrics, or fall back to fixed
 * defaults of a 1080x1920 panel at density 2.625 and 403.1 dpi. getInstance lazily builds one
 * shared instance, set copies metrics between instances, serialInfo writes them as JSON, and the
 * two getters derive diagonal size and pixel density from resolution and dpi.
 */
package com.welsatix.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class MTSystemInfo {
    private static final String TAG = "MTSystemInfo";
    public static MTSystemInfo mInstance = null;
    private static Object mLockObj = new Object();

    public MTSize resolution;       // 分辨率
    public float density;           // logical density of the display 逻辑密度
    public float xdpi;              // X dimension of the screen in pixels per inch X dpi
    public float ydpi;              // Y dimension of the screen in pixels per inch Y dpi

    public int displaymode;
    public float scale;
    public float timegap;

    /**
     * Defaults are written first so fields stay usable when ctx or its metrics are null; a
     * non-null ctx must be an Activity because of the cast.
     */
    public MTSystemInfo(Context ctx){
        resolution = new MTSize(1080, 1920);
        density = 2.625f;
        xdpi = 403.1f;
        ydpi = 403.1f;
        displaymode = 0;
        scale = 1;
        timegap = 1;

        if (ctx != null) {
            resolution = MTWinUtils.getScreenResolution((Activity)ctx);
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            if (dm != null) {
                density = dm.density;
                xdpi = dm.xdpi;
                ydpi = dm.ydpi;
            }
        }
    }

    /**
     * Only the first call builds the instance, so any ctx passed later is ignored.
     */
    public static MTSystemInfo getInstance(Context ctx) {
        synchronized (mLockObj) {
            if (mInstance == null) {
                mInstance = new MTSystemInfo(ctx);
            }
        }
        return mInstance;
    }

    /**
     * Returns null instead of a string if building the JSON throws.
     */
    public static String serialInfo(MTSystemInfo info)
    {
        String sInfo = null;
        try {
            JSONObject object = new JSONObject();
            object.putOpt("width", info.resolution.mWidth);
            object.putOpt("height", info.resolution.mHeight);
            object.putOpt("density", info.density);
            object.putOpt("xdpi", info.xdpi);
            object.putOpt("ydpi", info.ydpi);
            object.putOpt("displaymode", info.displaymode);
            object.putOpt("scale", info.scale);
            object.putOpt("timegap", info.timegap);
            sInfo = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            sInfo = null;
        }
        return sInfo;
    }

    // 获取屏幕尺寸，单位（英寸）
    public double getScreenInches() {
        double inches = 0;
        // With the defaults, 1080/403.1 ≈ 2.679 and 1920/403.1 ≈ 4.763, giving a diagonal of
        // sqrt(7.178+22.686) ≈ 5.47 inches.
        double width = resolution.mWidth / xdpi;
        double height = resolution.mHeight / ydpi;
        inches = Math.sqrt(width*width+height*height);
        return inches;
    }

    // 获取屏幕像素密度
    public double getScreenPPI() {
        // This is the root mean square of both axes, so 400 and 300 dpi give sqrt(125000) ≈ 353.6.
        double ppi = 0;
        // Combines both axis densities, so equal 403.1 dpi axes give 403.1.
        ppi = Math.sqrt((xdpi*xdpi+ydpi*ydpi)/2);
        return ppi;
    }

    /**
     * Uses the same defaults without reading a display; displaymode keeps Java's default 0.
     */
    public MTSystemInfo() {
        resolution = new MTSize(1080, 1920);
        xdpi = 403.1f;
        ydpi = 403.1f;
        density = 2.625f;
        scale = 1;
        timegap = 1;
    }

    /**
     * Copies into the existing resolution object, leaves scale and timegap unchanged, and ignores
     * a null info.
     */
    public void set(MTSystemInfo info)
    {
        if (info != null) {
            this.resolution.mWidth = info.resolution.mWidth;
            this.resolution.mHeight = info.resolution.mHeight;
            this.density = info.density;
            this.xdpi = info.xdpi;
            this.ydpi = info.ydpi;
            this.displaymode = info.displaymode;
        }
    }
}
