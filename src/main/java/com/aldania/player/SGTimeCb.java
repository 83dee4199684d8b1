/*
 * Answers render timestamps that SGPlayManager forwards, already shifted by its offset.
 */
package com.aldania.player;

public interface SGTimeCb {
    int VidRenderTime(long i_llTimeStamp);
}
