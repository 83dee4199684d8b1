/*
 * Callbacks through which an object asks for and reports render timing and speed.
 */
package com.aldania.synth;

public interface STTimeSyncCb {
    int IsRend(long time, int segTp);
    int VidRenderTime(int segTp, long refTime, long renTime);
    int GetSpeedTempo(long time);
    int GetSpeedTempoRatio(long time);
    long GetReferenceTime(int segTp);
}
