/*
 * Holds GIF recording settings, a sample interval and an output frame rate, on top of
 * RecordConfig; the fields are public and the setters store values without checks.
 */
package com.qihoo.livecloud.play;

/**
 * 录制视频配置.
 */
public class GifRecordConfig extends RecordConfig {

    public int sampleInterval;
    public int outputFps;

    public int getOutputFps() {
        return outputFps;
    }

    public int getSampleInterval() {
        return sampleInterval;
    }

    public void setOutputFps(int outputFps) {
        this.outputFps = outputFps;
    }

    public void setSampleInterval(int sampleInterval) {
        this.sampleInterval = sampleInterval;
    }


    @Override
    public String toString() {
        // Appends super.toString(), so the base settings follow the GIF fields in the output.
        return "GifRecordConfig{" +
                "sampleInterval=" + sampleInterval +
                ", outputFps=" + outputFps +
                "} " + super.toString();
    }
}
