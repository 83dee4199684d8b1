/*
 * Runs a background thread that first asks the native QueryPCMInfo for the stream format and
 * reports channels, sample rate and bits per sample once through onPCMInfoReady. After that it
 * keeps reading PCM frames through QueryPCMData into a direct buffer that starts at 64 KB and can
 * be replaced by a larger one. begin starts the thread and waits until it runs; release stops it
 * and joins it. The format, size, flag and timestamp are read from outer fields that no Java code
 * here assigns.
 */
package com.utils.base;

import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class BaseGainPCM {
    private final static String TAG = "BaseGainPCM";
    private int mItemIdx= -1;
    private GainPCMThreadPool m_thread = null;

    private int m_nSize = 0;
    private int m_nFlag = 0;
    private long m_nPts = 0l;

    private int m_nChannels = 0;
    private int m_nSampleRt = 0;
    private int m_nBitsPerSample = 0;

    public class GainPCMThreadPool extends Thread {
        private volatile boolean m_bStart = false;
        private volatile boolean  m_bIsQuit  =false;
        /**
         * Only run reads or writes this flag, so unlike the other two it is not volatile.
         */
        private boolean m_bIsQueryPcmInfo = false;
        private ByteBuffer   m_pcm_buf = null;
        private pcm_cap_interf  m_pcm_listen = null;
        public int mItemIdx = 0;

        public GainPCMThreadPool(int idx, pcm_cap_interf cb) {
            m_pcm_listen = cb;
            mItemIdx = idx;
            m_pcm_buf = ByteBuffer.allocateDirect(64*1024);
        }
        public boolean is_start() {
            return m_bStart;
        }
        public void join_cap() {m_bIsQuit = true;}

        @Override
        public void run() {
            m_bStart = true;
            int ret = 0;
            while (!m_bIsQuit) {
                // The info query repeats on every pass until it returns 0. On success the same
                // pass goes straight on to the first data query.
                if (!m_bIsQueryPcmInfo) {
                    if ((ret = QueryPCMInfo()) == 0) {
                        m_bIsQueryPcmInfo = true;
                        if (m_pcm_listen != null) {
                            m_pcm_listen.onPCMInfoReady(m_nChannels, m_nSampleRt, m_nBitsPerSample);
                            LogDebug.i(TAG, "pcm header ready channels " + m_nChannels + " samplert " + m_nSampleRt + " bitspersample " + m_nBitsPerSample);
                        }
                    }
                }

                if (m_bIsQueryPcmInfo) {
                    if ((ret = QueryPCMData(m_pcm_buf)) == 0) {
                        // need enlarge buffer ?
                        if (m_nFlag == 100) {
                            // Flag 100 asks for a larger buffer. The buffer is replaced by one of
                            // m_nSize bytes and no frame is delivered, so the next pass queries
                            // again into the new buffer.
                            m_pcm_buf = null;
                            m_pcm_buf = ByteBuffer.allocateDirect(m_nSize);
                            LogDebug.i(TAG, "realloc size " + m_nSize);
                        } else {
                            m_pcm_listen.onCapPCM(m_pcm_buf, m_nSize, m_nPts, m_nFlag);
                        }
                    }
                }

                // ret holds the result of whichever native call ran last. A negative result from
                // either QueryPCMInfo or QueryPCMData calls onErr(-2) and ends the thread, and 3
                // sleeps 5 ms before the next pass.
                if (ret < 0) {
                    m_pcm_listen.onErr(-2);
                    return;
                } else {
                    if (ret == 3) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The quit flag is set before the interrupt so the loop ends even if the interrupt lands
     * outside the sleep; join waits for run to return.
     */
    private void pri_stop() {
        if (m_thread != null) {
            try {
                m_thread.join_cap();
                m_thread.interrupt();
                m_thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     *
     * @param idx  input channel index
     * @return 0 = success
     */
    public int begin(int idx, pcm_cap_interf cb) {
        // Returns -1 without a thread when cb is null or idx is negative. Otherwise it polls in 1
        // ms steps until run sets m_bStart.
        int ret = -1;
        if (cb == null) return ret;

        mItemIdx = idx;
        if (mItemIdx >= 0) {
            m_thread = new GainPCMThreadPool(mItemIdx, cb);
            m_thread.start();

            while (!m_thread.is_start()) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            return ret;
        }
        return 0;
    }
    public void release() {
        pri_stop();
    }

    /**
     * get pcm info frame
     */
    public native int QueryPCMInfo();

    /**
     * get pcm data
     */
    public native int QueryPCMData(ByteBuffer pcm);
}
