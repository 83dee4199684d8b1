/*
 * A plain data holder. gestures starts as an empty list, so readers can iterate it without a null
 * check. Each GesturesBean carries one id with its x and y.
 */
package com.welsatix.cocos2dx.gesture;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand gestures seen in a frame, as the game layers read them (JSON through MTJSONUtils):
 * each with its id and the point, in 0..1 of the picture, where it was made.
 */
public class MTGestureInfo {
    public static class GesturesBean {
        public int id;
        public float x;
        public float y;

        public GesturesBean(int id, float x, float y) {
            this.id = id;
            this.x = x;
            this.y = y;
        }
    }

    public List<GesturesBean> gestures = new ArrayList<>();
}
