/*
 * Loops microphone audio straight back to the speaker as mono 16-bit PCM, logging timing as it
 * goes. init must succeed before play is called, because play uses the recorder and track that
 * init creates. Each play call reads one buffer from the mic and writes it to the track. The
 * track's position callbacks count buffers actually played, and compare that with the count play
 * has written. release stops and frees both devices.
 */
package com.seldavel;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.ralrito.utils.LogDebug;

public class AudioMicPlay implements
        AudioTrack.OnPlaybackPositionUpdateListener {
    private static final String TAG = "AudioMicPlay";
    private AudioRecord mAudioRecord = null;
    /**
     * Size in bytes: 2048 bytes hold 1024 mono 16-bit samples, the same 1024 frames used for the
     * track's notification period, so one callback corresponds to one buffer.
     */
    private static final int m_nBufSize = 2048;
    private byte[] m_buf;

    private AudioTrack m_audTrack = null;

    private long m_first_time = 0;
    private boolean m_first_flag = true;
    private long m_stat_read = 0;
    private long consume_cnt = 0;
    private long input_cnt = 0;

    /**
     * Returns 0 only when the recorder is initialized and recording and the track exists and is
     * playing; any other outcome, including a caught IllegalArgumentException from a constructor,
     * returns -1.
     */
    public int init(int sampleRate) {
        int ret = -1;
        try {
            m_buf = new byte[m_nBufSize];
            if (m_buf != null) {
                {
                    int nBufSize = AudioRecord.getMinBufferSize(sampleRate,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    if (nBufSize >= 0) {
                        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                                sampleRate,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                nBufSize);
                        if (mAudioRecord != null
                                && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                            // Recording starts before the track is built, so the first read in
                            // play already has mic data to return.
                            mAudioRecord.startRecording();

                            int nBufSizePlay = AudioTrack.getMinBufferSize(
                                    sampleRate,
                                    AudioFormat.CHANNEL_OUT_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT);
                            m_audTrack = new AudioTrack(
                                    AudioManager.STREAM_MUSIC, sampleRate,
                                    AudioFormat.CHANNEL_OUT_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT,
                                    nBufSizePlay, AudioTrack.MODE_STREAM);

                            if (m_audTrack != null) {
                                // Frames, not bytes: 1024 frames equals one 2048-byte buffer at 2
                                // bytes per mono sample.
                                m_audTrack.setNotificationMarkerPosition(1024);
                                m_audTrack.setPositionNotificationPeriod(1024);
                                m_audTrack.setPlaybackPositionUpdateListener(this);
                                m_audTrack.play();
                                ret = 0;
                            }
                        }
                    }
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return ret;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        long curtime = System.currentTimeMillis();
        LogDebug.i(TAG, "20160804 onMarkerReached curtime " + curtime + " diff " +
                (curtime - m_first_time));
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        long curtime = System.currentTimeMillis();
        ++consume_cnt;
        // statdiff is buffers written minus buffers played; for example, 5 writes and 3
        // notifications give 2 buffers still queued in the track.
        LogDebug.i(TAG, "20160804 onPeriodicNotification curtime " + curtime +
                " diff " + (curtime - m_first_time) + " consumcnt " + consume_cnt + " statdiff " + (input_cnt - consume_cnt));
    }

    public int play() {
        long n64FrontTime = System.currentTimeMillis();
        // Blocks until data arrives; the byte count read is not checked, so the full buffer is
        // written even after a short read.
        mAudioRecord.read(m_buf, 0, m_nBufSize);

        // The first call records the baseline time that both callbacks subtract in their diff
        // values.
        if (m_first_flag) {
            m_first_time = System.currentTimeMillis();
            m_first_flag = false;

            int audHeadPos = m_audTrack.getPlaybackHeadPosition();
            LogDebug.i(TAG, "20160804 first time " + m_first_time + " audHeadPos " + audHeadPos);
        }

        long n64AfterTime = System.currentTimeMillis();
        long n64diff = n64AfterTime - n64FrontTime;
        LogDebug.i(TAG, "stat audiorecord read diff " + n64diff + " pre diff " + 
                (n64AfterTime - m_stat_read));
        m_stat_read = n64AfterTime;

        int nWriteRet = m_audTrack.write(m_buf, 0, m_nBufSize);
        // A negative result is an error code, so it is neither counted nor timed, but it is still
        // returned.
        if (nWriteRet >= 0) {
            long n64WriteTime = System.currentTimeMillis();
            ++input_cnt;
            LogDebug.i(TAG, "stat audiorecord read diff " + n64diff +
                    " write diff " +
                    (n64WriteTime - n64AfterTime) + " total diff " + (n64WriteTime - n64FrontTime) + " input " + input_cnt);
        }

        return nWriteRet;
    }

    /**
     * Always returns 0. The recorder is stopped before release; the track is flushed first so any
     * unplayed buffers are dropped.
     */
    public int release() {
        stop();

        if (mAudioRecord != null) {
            try {
                mAudioRecord.release();
                mAudioRecord = null;
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }

        if (m_audTrack != null) {
            m_audTrack.flush();
            m_audTrack.release();
            m_audTrack = null;
        }

        return 0;
    }

    /**
     * Stops only the recorder; the track keeps running until release.
     */
    public int stop() {
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }

        return 0;
    }
}
