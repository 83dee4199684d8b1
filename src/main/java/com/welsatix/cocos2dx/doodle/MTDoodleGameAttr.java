/*
 * Carries display settings and screen metrics for the doodle game, together with the list of
 * doodles to show. Every field starts with a default, so a caller only sets what differs; doodles
 * starts null until setDoodles is called. The getters return the stored values, and for doodles
 * the stored list itself rather than a copy.
 */
package com.welsatix.cocos2dx.doodle;

import java.util.List;

public class MTDoodleGameAttr {

    private static final String TAG = "MTDoodleGameAttr";

    public float displayTime = 5;
    public float displayRatio = 1.0f;
    public float displayStartY = 0.0f;
    public float displayEndY = 1.0f;
    public float displayStartLY = 0.0f;
    public float displayEndLY = 1.0f;

    public List<MTDoodleBean> doodles;

    /**
     * Default screen metrics of 1080 by 1920 pixels at density 2.625, replaced through the
     * setters.
     */
    public float screen_desity = 2.625f;
    public int screen_width = 1080;
    public int screen_height = 1920;

    public float getDisplayEndLY() {
        return displayEndLY;
    }

    public float getDisplayEndY() {
        return displayEndY;
    }

    public float getDisplayRatio() {
        return displayRatio;
    }

    public float getDisplayStartLY() {
        return displayStartLY;
    }

    public float getDisplayStartY() {
        return displayStartY;
    }

    public float getDisplayTime() {
        return displayTime;
    }

    /**
     * Returns the same list object that was set, so changes made through it are seen by every
     * holder.
     */
    public List<MTDoodleBean> getDoodles() {
        return doodles;
    }


    public float getScreen_desity() {
        return screen_desity;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public int getScreen_width() {
        return screen_width;
    }

    /**
     * The display setters take an int, which is widened to the float field, so only whole values
     * can be stored through them; assign the public field directly for a fraction such as a ratio
     * of 0.5.
     */
    public void setDisplayEndLY(int displayEndLY) {
        this.displayEndLY = displayEndLY;
    }

    public void setDisplayEndY(int displayEndY) {
        this.displayEndY = displayEndY;
    }

    public void setDisplayRatio(int displayRatio) {
        this.displayRatio = displayRatio;
    }

    public void setDisplayStartLY(int displayStartLY) {
        this.displayStartLY = displayStartLY;
    }

    public void setDisplayStartY(int displayStartY) {
        this.displayStartY = displayStartY;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setDoodles(List<MTDoodleBean> doodles) {
        this.doodles = doodles;
    }

    public void setScreen_desity(float screen_desity) {
        this.screen_desity = screen_desity;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }
}
