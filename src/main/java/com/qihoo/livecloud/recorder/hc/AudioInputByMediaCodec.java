package com.qihoo.livecloud.recorder.hc;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.qihoo.livecloud.utils.PlayerLogger;

import java.nio.ByteBuffer;

/**
 * The recording's sound: PCM from the player is encoded to AAC and written to the recording's
 * muxer once the video encoder has started it. While paused, PCM is dropped.
 */
public class AudioInputByMediaCodec {
    private static final String TAG = "AudioInputByMediaCodec";
    private static final long TIMEOUT_US = 10000;

    private MediaCodec encoder;
    private MediaFormat outputFormat;
    private MediaMuxer muxer;
    private int track = -1;
    private volatile boolean paused;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public void pauseRecord() {
        paused = true;
    }

    public void resumeRecrod() {
        paused = false;
    }

    /** The AAC format, once the encoder has produced it (null before). */
    synchronized MediaFormat getOutputFormat() {
        return outputFormat;
    }

    /** Called by the video encoder when the muxer starts, with the audio track (-1 for none). */
    synchronized void setMuxer(MediaMuxer muxer, int track) {
        this.muxer = muxer;
        this.track = track;
    }

    public synchronized void muxerWriteData(ByteBuffer pcm, int size, long pts, int type, int sampleRate, int channel) {
        if (paused || pcm == null || size <= 0) {
            return;
        }
        try {
            if (encoder == null) {
                MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channel);
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                encoder.start();
            }
            int in = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                ByteBuffer input = encoder.getInputBuffer(in);
                input.clear();
                pcm.position(0);
                pcm.limit(Math.min(size, input.remaining()));
                input.put(pcm);
                encoder.queueInputBuffer(in, 0, input.position(), pts * 1000, 0);
            }
            drain();
        } catch (Exception e) {
            PlayerLogger.e(TAG, "encode failed: " + e.getMessage());
        }
    }

    private void drain() {
        while (true) {
            int out = encoder.dequeueOutputBuffer(info, 0);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                outputFormat = encoder.getOutputFormat();
            } else if (out >= 0) {
                if (muxer != null && track >= 0 && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(track, encoder.getOutputBuffer(out), info);
                }
                encoder.releaseOutputBuffer(out, false);
            } else {
                return;
            }
        }
    }

    public synchronized void release() {
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            encoder.release();
            encoder = null;
        }
        muxer = null;
        track = -1;
    }
}
