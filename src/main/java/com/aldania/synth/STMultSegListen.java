/*
 * Callbacks the multi-segment manager sends to its user, each carrying the index of the segment it
 * concerns.
 */
package com.aldania.synth;

import java.nio.ByteBuffer;

public interface STMultSegListen {
    void onQuerySurface(int nSegIdx);

    void onSegComplete(int nSegIdx);

    /*called once the last segment has completed*/
    void onSegTotalComplete();

    void onErr(int nSegIdx, int what, int extra);

    void onSegInfo(int nSegIdx, int what, int extra);
    void onSegPrepared(int nSegIdx, int width, int height);
    void onRendVideoData(int nSegIdx, ByteBuffer buffer, int width, int height, int format);
}
