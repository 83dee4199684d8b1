/*
 * Callbacks through which a synth reports preparation, segment and total completion, surface
 * requests, errors, info and rendered video data, and asks for drawing and render timing.
 */
package com.aldania.synth;

import java.nio.ByteBuffer;

public interface STSynthListen {
    void onPrepared(int cur_seg, int v_dur, int a_dur, int ref_dur);
    void onTotalComplete(int cur_sub_seg, int st_style);
    void onSegComplete(int next_seg, int a_dur);
    void onQuerySurface(int eff_idx, int ref_dur);
    void onErr(int what, int extra, int path, int ref);
    void onInfo(int what, int extra, int path, int ref);
    void onRendVideoData(int ref, ByteBuffer buf, int pts, int size, int flag);
    int  VidDraw(long media_pts);
    void VidRenderTime(long system_nano_time);
}
