/*
 * Callbacks one segment's engine sends; the manager wraps them so each one also carries the
 * segment index.
 */
package com.aldania.synth;

import java.nio.ByteBuffer;

public interface STSingleListen {
    void onQuerySurface();
    void onComplete();
    void onErr(int what, int extra);
    void   onInfo(int what, int extra);
    void  onPrepared(int width, int height);
    void  onRendVideoData(ByteBuffer buffer, int width, int height, int format);
}
