/*
 * Callbacks through which SIMulSegManager reports segment progress, images and errors, each tagged
 * with the segment index.
 */
package com.aldania.thumb;

public interface SIThumbListen {
    public void onSegPrepared(int i_nCurIdx, int nVideoCount, int nAudioCount);
    public void onSegComplete(int i_nCurIdx);
    public void onThumbReady(int i_nCurIdx, int i_name_index, long nTimeUs);
    public void onSegTotalComplete();
    public void onErr(int i_nCurIdx, int code, int nEx);
}
