/*
 * Plain mutable holder for video recording settings: video and audio bitrates, audio sample rate
 * and channels, frame rate, key-frame interval, orientation and bitrate mode. It extends
 * RecordConfig, and each setter stores its value as given, with no range checks.
 */
package com.qihoo.livecloud.play;

/**
 * 录制视频配置.
 */
public class VideoRecordConfig extends RecordConfig {

    /**
     * The allowed values for bitrateMode; the names match the common constant-quality,
     * variable-bitrate and constant-bitrate encoder modes.
     */
    public final static int BITRATE_MODE_CQ = 0;
    public final static int BITRATE_MODE_VBR = 1;
    public final static int BITRATE_MODE_CBR = 2;

    private int videoBitrate;
    private int audioBitrate;
    private int audioSampleRate;
    private int audioChannel;
    private int videoFps;
    private int iFrameInterval;
    private int orientation;
    /**
     * Starts at -1, which matches none of the BITRATE_MODE_* constants, so an unset mode stays
     * distinct from all three.
     */
    private int bitrateMode = -1;

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getBitrateMode() {
        return bitrateMode;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public int getiFrameInterval() {
        return iFrameInterval;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setBitrateMode(int bitrateMode) {
        this.bitrateMode = bitrateMode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoFps(int videoFps) {
        this.videoFps = videoFps;
    }

    public void setiFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    @Override
    public String toString() {
        // Unlike GifRecordConfig.toString, this leaves out super.toString(), so the base
        // RecordConfig fields do not appear in the output.
        return "VideoRecordConfig{" +
                "videoBitrate=" + videoBitrate +
                ", audioBitrate=" + audioBitrate +
                ", audioSampleRate=" + audioSampleRate +
                ", audioChannel=" + audioChannel +
                ", videoFps=" + videoFps +
                ", iFrameInterval=" + iFrameInterval +
                ", orientation=" + orientation +
                ", bitrateMode=" + bitrateMode +
                '}';
    }
}
