/*
 * Holds the properties of one media stream: video size, frame rate, video decoder name and pixel
 * format, audio decoder, channel count, sample rate, overall bitrate and audio bitrate. The class
 * has only getters, so callers can read the values through it but cannot change them; numeric
 * fields start at 0 and strings at null until assigned.
 */
package com.qihoo.videocloud.model;

public class MediaInformation {
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int videoFps = 0;
    private String videoDecodeName;
    private String videoDecodePixFmt;

    private String audioDecodeName;
    private int audioChannel = 0;
    private int audioSampleRate = 0;
    private int bitrate = 0;
    private int audioBitrate = 0;

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public String getAudioDecodeName() {
        return audioDecodeName;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getVideoDecodeName() {
        return videoDecodeName;
    }

    public String getVideoDecodePixFmt() {
        return videoDecodePixFmt;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so an unset one prints as
        // videoDecodeName='null'. An unset number prints as 0.
        return "MediaInformation{" +
                "videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", videoFps=" + videoFps +
                ", videoDecodeName='" + videoDecodeName + '\'' +
                ", videoDecodePixFmt='" + videoDecodePixFmt + '\'' +
                ", audioDecodeName='" + audioDecodeName + '\'' +
                ", audioChannel=" + audioChannel +
                ", audioSampleRate=" + audioSampleRate +
                ", bitrate=" + bitrate +
                ", audioBitrate=" + audioBitrate +
                '}';
    }
}
