/*
 * onPCMInfoReady gives the channels, sample rate and sample bits before the first onCapPCM, so the
 * frames can be read.
 */
package com.interf;

import java.nio.ByteBuffer;

/** Receiver of decoded or captured PCM: the format once, then the frames. */
public interface pcm_cap_interf {
    int onPCMInfoReady(int channels, int sampleRate, int bitsPerSample);

    int onCapPCM(ByteBuffer pcm, int size, long pts, int flag);

    int onErr(int errCode);
}
