/*
 * Callback set for playback events of indexed segments, plus buffering and completion of the whole
 * sequence; SGPlayManager relays player events to an implementation of it.
 */
package com.aldania.player;

import java.nio.ByteBuffer;

public interface SGPlayerListen {
    void onErr(int i_nIdx,int i_nWhat, int i_nExtar);
    void onPlayerBuffering(int percent);
    void onQuerySurface(int i_nIdx);
    void onRendVideoData(int i_nIdx, ByteBuffer i_pData, int i_nWidth, int i_nHeight, int i_nSerialNumber);
    void onSeekAnotherSeg(int i_nIdx);
    void onSegComplete(int i_nIdx);
    void onSegInfo(int i_nIdx, int i_nWhat, int i_nExtar);
    void onSegPrepared(int i_nIdx, int i_nWidth, int i_nHeight);
    void onSegTotalComplete();
}
