/*
 * Captures mono 16-bit PCM from the microphone at 44100 Hz and feeds it through audioenc to
 * produce AAC, forwarding encoded frames and errors to a CaptureInterf and raw PCM to an optional
 * audio_pcm_cb. The caller must call init, set a listener, then open; release or reset tears
 * everything down. The m_audio_cb callback is the single point where data is produced: each
 * getAudioData call yields one 2048-byte frame taken from the recorder, or zeros during forced
 * silence or after a read failure, and records its timestamp in an audTimeCtrl that getAudTime
 * reads back. Silence and error modes pace frames by the frame duration of 1024*1000/44100, which
 * integer division truncates to 23 ms.
 */
package com.norratro;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.interf.CaptureInterf;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class norratro {
    private static final String TAG = "norratro";
    //采样率
    private static final int s_nSampleRate = 44100;
    private static final int s_nChannelStyle = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Static, so it is shared by every instance; the constructor resets it to 1.
     */
    private static int s_nChannel = 1;
    private static final int s_nBitRate = 54780;//2*44100*16 = 1411200
    //帧时长
    private static final int s_nFrameOff = 1024*1000/s_nSampleRate;

    private static final int s_time_cnt = 100;

    /**
     * Twice the recorder's minimum buffer size; it sizes both the AudioRecord buffer and the
     * encoder's maximum input size.
     */
    private int                      m_bufferSize     = 0;
    private AudioRecord              mAudioRecord     = null;
    private long                     m_startTime      = 0;
    private audioenc                 m_audioEnc       = null;
    /**
     * Set when the recorder did not reach STATE_INITIALIZED; recording is then never started or
     * stopped, and every read is treated as a failure.
     */
    private boolean                  m_bAuthorityFlag = false;
    private CaptureInterf m_capListen      = null;
    private boolean m_bIsSilence       = false;
    /**
     * set_silence derives the silence window: start is set 23 ms before now, end is start plus the
     * duration, and each silent frame advances start by 23 ms.
     */
    private long m_nSilenceTime        = 0;
    private long m_nSilenceStartTime   = 0;
    private long m_nSilenceEndTime     = 0;

    private audTimeCtrl              m_timectrl = null;
    private audio_pcm_cb m_pcm_listen = null;

    /**
     * Resets the shared static channel count, so a new instance always starts as mono.
     */
    public norratro() {
        s_nChannel = 1;
    }

    /**
     * 初始化
     * @return <0 失败
     */
    public int init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            LogDebug.e(TAG, "version is low not support aac encode "+Build.VERSION.SDK_INT);
            return -1;
        }

        // getMinBufferSize returns a negative error code on failure; doubling keeps it negative,
        // so the check below still catches it.
        m_bufferSize = AudioRecord.getMinBufferSize(s_nSampleRate,
            s_nChannelStyle,
            AudioFormat.ENCODING_PCM_16BIT)*2;
        if (m_bufferSize < 0) {
            return -1;
        }
        try {
            mAudioRecord    = new AudioRecord(MediaRecorder.AudioSource.MIC,
                s_nSampleRate,
                s_nChannelStyle,
                AudioFormat.ENCODING_PCM_16BIT,
                m_bufferSize);

            //检测是否有权限
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                LogDebug.e(TAG, "record no authority");
                // A recorder that fails to initialize is not treated as a failure: init still
                // returns 0, and capture continues with zero-filled frames.
                m_bAuthorityFlag = true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 开始
     * @return <0 fail
     */
    public int open() {

        m_timectrl = new audTimeCtrl();
        if (null == m_timectrl) {
            LogDebug.e(TAG, "new audTimeCtrl fail");
            return -1;
        }
        int nRet = 0;
        // The time control must exist before encoding starts, because the callback writes to it
        // for every frame.
        nRet = m_timectrl.init(s_time_cnt);
        if (nRet < 0) {
            return nRet;
        }

        m_audioEnc = new audioenc();
        if (null == m_audioEnc) {
            return -1;
        }
        // The encoder only receives the callback here; it pulls PCM from m_audio_cb after start.
        nRet = m_audioEnc.init(m_audio_cb);
        if (nRet < 0) {
            return nRet;
        }

        m_startTime  = System.currentTimeMillis();
        //开始录音
        try {
            if (!m_bAuthorityFlag) {
                LogDebug.i(TAG, "audiorecord audio startRecoding begin "+m_startTime);
                mAudioRecord.startRecording();
                long curTime = System.currentTimeMillis();
                LogDebug.i(TAG, "audiorecord audio end timediff "+(curTime -m_startTime)+" curTime "+curTime);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return -1;
        }
        LogDebug.i(TAG, "the record time diff "+(System.currentTimeMillis() - m_startTime));

        // Recording starts before the encoder thread, so the first read has data available.
        return m_audioEnc.start();
    }


    /**
     * Releases the encoder first, joining its thread, so nothing holding the callback can reach
     * the recorder or time control after they are released below.
     */
    private void pri_stop() {
        if (null != m_audioEnc) {
            m_audioEnc.release();
            m_audioEnc = null;
        }
        if (null != mAudioRecord) {
            // stop is skipped when recording was never started, which is the case when the
            // recorder failed to initialize.
            if (!m_bAuthorityFlag) {
                try {
                    mAudioRecord.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            LogDebug.i(TAG, "release");
            mAudioRecord.release();
            mAudioRecord = null;
        }

        if (null != m_timectrl) {
            m_timectrl.release();
            m_timectrl = null;
        }
    }
    /**
     * 停止录音
     */
    public void release() {
        pri_stop();
    }

    /**
     * 重置
     */
    public void reset(){
        pri_stop();
    }

    /**
     * 设置采集回调
     * @param a_capInterf 回调
     */
    public void setListen(CaptureInterf a_capInterf) {
        m_capListen = a_capInterf;
    }
    public void     set_pcm_listen(audio_pcm_cb a_pcm_interf) {m_pcm_listen = a_pcm_interf;}
    //采集的声音为静默
    public void set_silence(boolean a_is_silence, long duration) {
        m_bIsSilence = a_is_silence;
        if (a_is_silence) {
            m_nSilenceTime = duration;
            m_nSilenceStartTime = System.currentTimeMillis() - s_nFrameOff;
            m_nSilenceEndTime = m_nSilenceStartTime+m_nSilenceTime;
        }
    }
    /**
     * m_capListen is used without a null check, so setListen must be called before open.
     */
    private audioenc.audio_recrod_cb m_audio_cb = new audioenc.audio_recrod_cb() {
        private boolean m_bStatFirst = false;

        private boolean m_bIsReadErr = false;
        private long    m_err_aac_idx = 0;
        private long    m_err_start_time = 0;
        @Override
        public int cap_aac(ByteBuffer a_bytebuf, int a_un, int a_bufLen, long a_time, int flags) {
            m_capListen.onCapAAC(a_bytebuf, a_un, a_bufLen, a_time, flags);
            return 0;
        }

        @Override
        public int getBufferSize() {
            return m_bufferSize;
        }

        @Override
        public int setErr(int a_code) {
            m_capListen.onErr(1, a_code);
            return 0;
        }

        @Override
        public int getAudioData(ByteBuffer a_dat, int a_un) {
            int         nRet    = 0;
            long        sysTime = 0;
            // 2048 bytes of 16-bit mono audio hold 1024 samples, one AAC frame, which lasts about
            // 23 ms at 44100 Hz.
            int         nSize = 2048 * s_nChannel;
            if (m_bIsSilence) {
                // Once the window is used up, this returns 1 without writing data, a timestamp or
                // PCM, and keeps doing so until set_silence(false). With a 1000 ms duration there
                // are 44 zero frames: after the 44th, start is 1012 ms past the initial start,
                // which is beyond end.
                if (m_nSilenceStartTime > m_nSilenceEndTime) {
                    return 1;
                } else {
                    sysTime = System.currentTimeMillis();
                    for (int i = 0; i < nSize; ++i) {
                        a_dat.put((byte) 0);
                    }
                    // clear resets the position to 0 so the consumer reads the frame from the
                    // start; a_dat must have at least nSize bytes free, or put throws.
                    a_dat.clear();
                    nRet    = nSize;
                    m_nSilenceStartTime += s_nFrameOff;
                    sysTime = m_nSilenceStartTime;
                }
            } else {

                // Error mode persists once entered and emits zero frames paced to real time. The
                // timestamp is frame index times 23.2 ms, for example 10*1024*1000/44100 = 232 ms;
                // if only 200 ms have passed since the failure, the call sleeps 32 ms. Long
                // arithmetic keeps the product from overflowing.
                if (m_bIsReadErr) {
                    for (int i = 0; i < nSize; ++i) {
                        a_dat.put((byte) 0);
                    }
                    a_dat.clear();
                    nRet = nSize;

                    long aacTime = m_err_aac_idx * 1024 * 1000 / 44100;
                    long sysElapse = System.currentTimeMillis() - m_err_start_time;
                    long slpTime = aacTime - sysElapse;
                    ++m_err_aac_idx;
                    LogDebug.i(TAG, "20161109t aacTime " + aacTime + " sysTime elapse " + sysElapse + " sleep " + slpTime);
                    if (slpTime > 0) {
                        try {
                            Thread.sleep(slpTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    sysTime = System.currentTimeMillis() - s_nFrameOff;
                } else {
                    if (m_bAuthorityFlag) {
                        nRet = -1;
                    } else {
                        nRet = mAudioRecord.read(a_dat, nSize);
                    }
                    if (nRet < 0) {
                        m_bIsReadErr = true;
                        m_capListen.onErr(1, -1);
                        // Starts at 1 because this failing call already produced frame 0; the
                        // error is reported to the listener only once.
                        m_err_aac_idx = 1;
                        m_err_start_time = System.currentTimeMillis();
                        LogDebug.e(TAG, " read fail ret " + nRet);
                        for (int i = 0; i < nSize; ++i) {
                            a_dat.put((byte) 0);
                        }
                        a_dat.clear();
                        nRet = nSize;
                    }
                    // Subtracts one frame duration so the timestamp marks when the frame began
                    // rather than when the read returned.
                    sysTime = System.currentTimeMillis() - s_nFrameOff;
                }
            }
            m_timectrl.write(sysTime);
            if (null != m_pcm_listen) {
                // The PCM listener always receives nSize as the length, whichever branch filled
                // the buffer.
                m_pcm_listen.onCapPCM(a_dat, 0, nSize, sysTime, 0);
            }
            return nRet;
        }

        @Override
        public boolean is_silence() {return m_bIsSilence;}

        @Override
        public int getSampleRate() {
            return s_nSampleRate;
        }

        @Override
        public int getChannel() {
           return s_nChannel;
        }

        @Override
        public long getAudTime() {return m_timectrl.read();}

        @Override
        public int getBitRate() {
            return s_nBitRate;
        }
    };

    public interface audio_pcm_cb {
        public int      onCapPCM(ByteBuffer a_bytebuf, int a_un, int a_bufLen, long a_time, int flags);
    }
}
