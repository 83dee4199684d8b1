// Stand-in for the video SDK's native player JNI entry (com.qihoo.livecloud.play.jni.JPlayer).
// No engine is here, so a surface handed to a player goes nowhere.
package com.qihoo.livecloud.play.jni;

import android.view.Surface;

public final class JPlayer {
    private JPlayer() {
    }

    public static void setSurface(String from, long playerId, Surface surface) {
    }
}
