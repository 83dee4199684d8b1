/*
 * Wraps an Android MediaCodec AAC encoder around a caller-supplied audio_recrod_cb that provides
 * the format settings and is handed, together with the codec, to an audioEncThread. The caller
 * must call init first, then start, and finally release. init creates and configures the codec
 * from the callback's bit rate, channel count, sample rate and buffer size, returning -1 on any
 * failure. start launches the worker thread and waits until it reports started; release stops that
 * thread before stopping and freeing the codec.
 */
package com.norratro;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ralrito.utils.LogDebug;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 按照mime类型构造编码器(此处为aac)
 */

public class audioenc {
    private static final String TAG = "audioenc";

    private MediaCodec          mMediaCodec = null;
    private audioEncThread      m_thread    = null;
    private audio_recrod_cb     m_record_cb = null;

    /**
     * Returns 0 on success or -1 if the callback is null, the encoder cannot be created, or
     * configure rejects the format; a -1 leaves the instance unusable for start.
     */
    public int init(audio_recrod_cb a_record_cb) {
        m_record_cb = a_record_cb;
        if (null == m_record_cb) {
            return - 1;
        }
        try {
            // audio/mp4a-latm is the MIME type Android uses for AAC, which is why the profile
            // below is AAC LC.
            mMediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
        } catch (IOException e) {
            e.printStackTrace();
            return - 1;
        }
        if (null == mMediaCodec) {
            return - 1;
        }
        MediaFormat   format = new MediaFormat();

        format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        format.setInteger(MediaFormat.KEY_BIT_RATE, a_record_cb.getBitRate());
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT,             a_record_cb.getChannel());
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE,               a_record_cb.getSampleRate());
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // Each input buffer the codec hands out must hold at least the callback's buffer size, so
        // the producer's frames fit in one buffer.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,            a_record_cb.getBufferSize());
        try {
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IllegalArgumentException e) {
            LogDebug.i(TAG, "codec configure fail");
            e.printStackTrace();
            return - 1;
        }
        return 0;
    }

    /**
     * Must follow a successful init: mMediaCodec is dereferenced without a null check, and only
     * IllegalStateException is caught.
     */
    public int start() {
        try {
            mMediaCodec.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return - 1;
        }
        m_thread = new audioEncThread(mMediaCodec, m_record_cb);
        if (null == m_thread) {
            return -1;
        }
        m_thread.start();
        // Polls every 1 ms until the worker reports started, so when start returns 0 the thread is
        // running; an interrupt ends the wait early and still returns 0.
        while (!m_thread.isStart()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        return 0;
    }

    /***
     * 结束，释放资源
     */
    public int release() {
        // The worker is stopped and joined before the codec is touched, so the codec is never
        // stopped or released while that thread may still be using it.
        if (null != m_thread) {
            m_thread.interrupt();
            m_thread.setQuit();
            try {
                m_thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            m_thread = null;
        }
        if (null != mMediaCodec) {
            try {
                mMediaCodec.stop();
                LogDebug.i(TAG, "stop end");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                mMediaCodec.release();
                // Cleared only when release succeeds, so a failing release leaves the reference
                // set and a later call retries.
                mMediaCodec = null;
                LogDebug.i(TAG, "release end");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Implemented by the audio source: supplies PCM input, receives encoded AAC output and error
     * codes, and reports the format the encoder is configured with.
     */
    public interface audio_recrod_cb {
        public long             getAudTime();
        public boolean          is_silence();
        public int              getAudioData(ByteBuffer a_buf, int a_un);
        public int              cap_aac(ByteBuffer a_bytebuf, int a_un, int a_bufLen,long a_time, int flags);
        public int              setErr(int a_code);

        //common
        public int              getBufferSize();
        public int              getSampleRate();
        public int              getChannel();
        public int              getBitRate();
    }
}
