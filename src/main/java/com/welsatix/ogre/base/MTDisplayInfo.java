/*
 * Plain holder of display timing and vertical-range values with defaults, read and written through
 * getters and setters that store values without any checks.
 */
package com.welsatix.ogre.base;

public class MTDisplayInfo {
    private static final String TAG = "MTDisplayInfo";
    
    public String version = "1.0";
    /**
     * The display time defaults to 6, and the in and out factors each default to one third, about
     * 0.333. No code here relates these three values to one another.
     */
    public float displayTime = 6.f;
    public float inTimeFactor = 1.0f/3.0f;
    public float outTimeFactor = 1.0f/3.0f;
    public float displayRatio = 1.0f;
    /**
     * Both start/end pairs default to the full range 0 to 1. The setters accept any float,
     * including a start above its end.
     */
    public float displayStartY = 0.0f;
    public float displayEndY = 1.0f;
    public float displayStartLY = 0.0f;
    public float displayEndLY = 1.0f;

    public float getDisplayEndLY() {return displayEndLY;}
    public float getDisplayEndY() {
        return displayEndY;
    }
    public float getDisplayRatio() {
        return displayRatio;
    }
    public float getDisplayStartLY() {return displayStartLY;}
    public float getDisplayStartY() {
        return displayStartY;
    }
    public float getDisplayTime() {
        return displayTime;
    }
    public float getInTimeFactor() {return inTimeFactor;}
    public float getOutTimeFactor() {return outTimeFactor;}
    public String getVersion() {
        return version;
    }
    public void setDisplayEndLY(float endLY) {this.displayEndLY = endLY;}
    public void setDisplayEndY(float endY) {this.displayEndY = endY;}
    public void setDisplayRatio(float ratio) {
        this.displayRatio = ratio;
    }
    public void setDisplayStartLY(float startLY) {
        this.displayStartLY = startLY;
    }
    public void setDisplayStartY(float startY) {
        this.displayStartY = startY;
    }
    public void setDisplayTime(float dTime) {
        this.displayTime = dTime;
    }
    public void setInTimeFactor(float factor) {this.inTimeFactor = factor;}
    public void setOutTimeFactor(float factor) {this.outTimeFactor = factor;}
    public void setVersion(String version) {
        this.version = version;
    }

}
