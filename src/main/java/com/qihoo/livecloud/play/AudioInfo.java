package com.qihoo.livecloud.play;

/**
 * The audio format of a stream, as the player engine fills it in.
 */
public class AudioInfo {
    public int channel;
    public int sampleRate;
    public int bitsPerSample;

    public int getChannel() {
        return channel;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }
}
