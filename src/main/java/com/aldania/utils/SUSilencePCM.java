/*
 * Generates silent stereo 16-bit PCM at 44100 Hz in blocks of 1024 samples, pushing each block to
 * a pcm_cap_interf listener until its clock passes a requested time. Before each block it asks a
 * SUSpeedCb for the tempo at the current time, and it resizes the zero-filled buffer when the
 * tempo changes. Both listeners must be set before queryPCM.
 */
package com.aldania.utils;

import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SUSilencePCM {
    private static final String  TAG = "SUSilencePCM";
    private static final int    s_channels = 2;
    private static final int    s_samplerate = 44100;
    private static final int    s_bits     = 16;
    private static final int    s_samples  = 1024;
    /**
     * 2 channels × 2 bytes × 1024 samples gives 4096 bytes per block.
     */
    private static final int    s_size     = (s_channels*s_bits/8*s_samples);
    private pcm_cap_interf      m_pcm_listen = null;
    private SUSpeedCb           m_speed_listen = null;
    private int                 m_nSize      = s_size;
    private boolean             m_bHeader    = false;
    private long                m_time = 0;
    private long                m_sum_samples = 0;
    private ByteBuffer          m_buf;
    /**
     * Starts at -1 so that the first call with a positive tempo builds the buffer.
     */
    private float               m_fTempo    = -1;

    /**
     * If either speed value is 0 the tempo is treated as 1. Otherwise the size is scaled by
     * denominator/numerator, so a tempo of 200/100 gives a 2048-byte buffer. If either value is 0
     * the normal 4096-byte size is used.
     */
    private void JustTempoSize() {
        long  curTime = m_time;
        int   numerator = m_speed_listen.GetSpeedTempo(curTime);
        int   denominator = m_speed_listen.GetSpeedTempoRatio(curTime);
        float curTempo    = 1;
        if (numerator != 0 && denominator != 0)
            curTempo = (float) numerator / denominator;

        if (m_fTempo != curTempo) {
            // For example, numerator 50 and denominator 100 give 4096*100/50 = 8192 bytes.
            m_nSize = (numerator != 0 && denominator != 0) ? s_size*denominator/numerator : s_size;
            createbuf(m_nSize);
            LogDebug.i(TAG, "curtempo " + curTempo + " old tempo " + m_fTempo + " size " + m_nSize);
            m_fTempo = curTempo;
        }
    }

    private void createbuf(int size) {
        m_buf = null;
        m_buf = ByteBuffer.allocateDirect(size);
        for (int i = 0; i < size; i++) {
            m_buf.put((byte)0);
        }
        ((Buffer) m_buf).clear();
    }

    public int queryPCM(long i_refTime) {
        if (m_pcm_listen == null)
            return -1;

        if (m_speed_listen == null)
            return -1;

        if (!m_bHeader) {
            // Sent once, before the first block.
            m_pcm_listen.onPCMInfoReady(s_channels, s_samplerate, s_bits);
            m_bHeader = true;
        }

        while (m_time <= i_refTime) {
            JustTempoSize();
            m_pcm_listen.onCapPCM(m_buf,m_nSize,m_time,0);
            LogDebug.i("SUSilencePCM", "pcm slience size " + s_size + " time " + m_time + " refTime " + i_refTime);
            // The clock advances by 1024 samples whatever the buffer's byte size is.
            m_sum_samples+=s_samples;
            // Computed from the sample total rather than added per block, so rounding does not
            // build up: 1024 samples give 23 and 2048 give 46. With m_time at 0 and refTime at 50,
            // blocks go out at 0, 23 and 46, leaving m_time at 69.
            m_time = m_sum_samples*1000/s_samplerate;
        }
        return 0;
    }

    public void setPcmListen(pcm_cap_interf i_pcm) {
        m_pcm_listen = i_pcm;
    }

    public void setSpeedListen(SUSpeedCb i_cb) {
        m_speed_listen =  i_cb;
    }
}
