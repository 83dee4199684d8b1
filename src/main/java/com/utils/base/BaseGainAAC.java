/*
 * Runs a background thread that keeps pulling encoded AAC frames through the native audGetAAC into
 * one reused 16 KB direct buffer and hands each frame to a gain_aac_cb listener. begin creates and
 * starts the thread, then waits until it is running; release stops it and waits for it to end. The
 * loop reports each frame's size, flag and timestamp from the outer fields m_nSize, m_nFlag and
 * m_nPts, which no Java code here assigns.
 */
package com.utils.base;

import java.nio.ByteBuffer;

public class BaseGainAAC {
    private final static String TAG = "BaseGainAAC";
    private int mItemIdx= -1;
    private GainAACThreadPool m_thread = null;

    private int m_nSize = 0;
    private int m_nFlag = 0;
    private long m_nPts = 0l;

    /**
     * The quit flag is set before the interrupt so the loop ends even if the interrupt arrives
     * outside the 5 ms sleep; join then blocks until run has returned.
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
    public interface gain_aac_cb {
        public int onExtraReady(ByteBuffer info, int len);
        public int onCapAAC(ByteBuffer aac, int size, long pts, int flag);
        public int onErr(int err, int errcode);
    }

    public class GainAACThreadPool extends Thread {
        /**
         * m_bStart and m_bIsQuit are volatile because the caller's thread and the capture thread
         * both use them.
         */
        private volatile boolean m_bStart = false;
        private volatile boolean  m_bIsQuit  =false;
        private ByteBuffer   m_aac_buf = null;
        // extra data
        private ByteBuffer   m_extra_buf = null;
        private gain_aac_cb  m_aac_cb = null;
        public int mItemIdx = 0;

        public GainAACThreadPool(int idx, gain_aac_cb cb) {
            m_aac_cb = cb;
            mItemIdx = idx;
            m_aac_buf = ByteBuffer.allocateDirect(16*1024);
        }
        public boolean is_start() {
            return m_bStart;
        }
        public ByteBuffer get_extradata() {
            return  m_extra_buf;
        }
        public void join_cap() {m_bIsQuit = true;}

        @Override
        public void run() {
            m_bStart = true;
            while (!m_bIsQuit) {
                // A negative result ends the thread without calling onErr. A result of 3 means no
                // frame is ready yet, so the loop sleeps 5 ms and tries again; an interrupt during
                // that sleep leaves the loop.
                int ret = audGetAAC(m_aac_buf);
                if (ret < 0) {
                    return;
                }
                if (ret < 0) {
                    m_aac_cb.onErr(-1, -1);
                    return;
                } else {
                    if (ret == 3) {
                        try {
                            Thread.sleep(5);
                            continue;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
                // Flag 1 marks extra data: the first m_nSize bytes are copied into a new buffer of
                // exactly that size, so m_nSize 2 gives a 2-byte buffer. get advances the frame
                // buffer's position, so both buffers are rewound to 0 before the callbacks read
                // them. The same frame still goes to onCapAAC below.
                if (m_nFlag == 1) {
                    m_extra_buf = ByteBuffer.allocateDirect(m_nSize);
                    byte[] bb = new byte[m_extra_buf.capacity()];

                    m_aac_buf.get(bb);
                    m_extra_buf.put(bb);

                    m_extra_buf.rewind();
                    m_aac_buf.rewind();
                    if (m_nSize > 0) m_aac_cb.onExtraReady(m_extra_buf, m_nSize);
                }

                // A negative return from the listener stops capture.
                if (m_aac_cb.onCapAAC(m_aac_buf, m_nSize, m_nPts, m_nFlag) < 0) {
                    return;
                }
            }
        }
    }

    /**
     *
     * @param idx  input channel index
     * @return 0 = success
     */
    public int begin(int idx, gain_aac_cb cb) {
        // Returns -1 and starts nothing when cb is null or idx is negative. Otherwise it polls
        // every 1 ms until run has set m_bStart, so a 0 result means the loop has started, unless
        // the waiting thread was interrupted.
        int ret = -1;
        if (cb == null) return ret;

        mItemIdx = idx;
        if (mItemIdx >= 0) {
            m_thread = new GainAACThreadPool(mItemIdx, cb);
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
     * get aac frame
     */
    public native int audGetAAC(ByteBuffer aac);
}
