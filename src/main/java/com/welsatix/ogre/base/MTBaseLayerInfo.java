/*
 * Holds the JSON-mapped description of a base layer: a version string, device, display and
 * layer-settings objects, and two resource lists created with each instance. The static
 * deserialInfo and serialInfo convert between this object and JSON text through MTJSONUtils,
 * returning null rather than throwing when the input is rejected or conversion fails. Resource
 * entries are appended through addResBean and addResInfo, which report a null argument with a
 * negative code instead of an exception.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.util.ArrayList;
import java.util.List;

public class MTBaseLayerInfo {
    private static final String TAG = "MTBaseLayerInfo";
    /**
     * Text that fails MTUtils.isValidString returns null without parsing. Any exception from
     * fromJson is printed and logged, and null is returned then too, so callers must check the
     * result.
     */
    public static MTBaseLayerInfo deserialInfo(String jsonText) {
        MTBaseLayerInfo obj = null;
        if (!MTUtils.isValidString(jsonText)) return obj;
        try {
            obj = MTJSONUtils.fromJson(jsonText, MTBaseLayerInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return obj;
    }
    /**
     * A null info gives null, and a toJson call that throws is logged and also gives null.
     */
    public static String serialInfo(MTBaseLayerInfo info) {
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
    public MTDeviceInfo deviceInfo;
    public MTDisplayInfo displayInfo;
    public MTLayerSettings settings;
    
    public List<MTResourceBean> resBeans = new ArrayList<MTResourceBean>();
    public List<MTResourceInfo> resinfos = new ArrayList<MTResourceInfo>();

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public MTDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
    public void setDeviceInfo(MTDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public MTDisplayInfo getDisplayInfo() {
        return displayInfo;
    }
    public void setDisplayInfo(MTDisplayInfo displayInfo) {
        this.displayInfo = displayInfo;
    }

    public List<MTResourceBean> getResBeans() {
        return resBeans;
    }
    public void setResBeans(List<MTResourceBean> resBeans) {
        this.resBeans = resBeans;
    }

    /**
     * Non-static inner class, so a bean created with new is tied to an enclosing MTBaseLayerInfo
     * instance. Its touch-point list starts empty, never null.
     */
    public class MTResourceBean {
        public MTResourceInfo resourceInfo;
        public List<Integer> touchPoints; // point_id of faces, support multi faces
        public MTResourceBean() {
            touchPoints = new ArrayList<Integer>();
        }
        public MTResourceInfo getResourceInfo() {
            return resourceInfo;
        }
        public void setResourceInfo(MTResourceInfo resourceInfo) {
            this.resourceInfo = resourceInfo;
        }
        public List<Integer> getTouchPoints() {
            return touchPoints;
        }
        public void setTouchPoints(List<Integer> touchPoints) {
            this.touchPoints = touchPoints;
        }
    }
    /**
     * Appends without any duplicate check and returns 0. A null bean is not added and -19 is
     * returned instead.
     */
    public int addResBean(MTResourceBean theBean) {
        if (null == theBean) return -19;
        this.resBeans.add(theBean);
        return 0;
    }

    public List<MTResourceInfo> getResinfos() {
        return resinfos;
    }
    public void setResinfos(List<MTResourceInfo> resinfos) {
        this.resinfos = resinfos;
    }
    /**
     * Unlike addResBean, also checks for a null resinfos list, which setResinfos(null) can leave
     * behind. Either null gives -21 and nothing is added.
     */
    public int addResInfo(MTResourceInfo res) {
        if (null == this.resinfos || null == res) return -21;
        this.resinfos.add(res);
        return 0;
    }

    public MTLayerSettings getSettings() {
        return settings;
    }
    public void setSettings(MTLayerSettings settings) {
        this.settings = settings;
    }

}
