/*
 * One keyframe of an anchor track: a point and the time, in the action's elapsed seconds, at which
 * it applies. time is a boxed Double and stays null until set.
 */
package com.welsatix.effect;

import android.graphics.PointF;

public class MTAnchorItem {
    public PointF anchor;
    public Double time;

    public MTAnchorItem() {

    }

    public MTAnchorItem(double time, PointF anchor) {
        this.time = time;
        this.anchor = anchor;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public Double getTime() {
        return time;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    public void setTime(Double time) {
        this.time = time;
    }
}
