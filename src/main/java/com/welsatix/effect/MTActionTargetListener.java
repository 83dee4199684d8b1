/*
 * Callbacks through which actions push an effect id, scale or anchor, and request an anchor or
 * audio pulse by id.
 */
package com.welsatix.effect;

import android.graphics.PointF;

public interface MTActionTargetListener {
    public int onNotifyEffect(String id);
    public int onNotifyScale(double scale);
    public int onNotifyAnchor(PointF anchor);
    public PointF onRequireAnchor(String faceid);
    public double onRequireAudioPulse(String audioid);
}
