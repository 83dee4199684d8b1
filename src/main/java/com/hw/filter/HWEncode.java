/*
 * Runs one encoder from the factory on a background drain thread and exposes its Surface, bit rate
 * and extradata. init sets up and starts the encoder, then starts EncEsThread and waits until the
 * thread is running. The thread keeps calling encode and reports errors to the listener. release
 * stops the thread first, then the encoder, then the surface.
 */
package com.hw.filter;

import android.view.Surface;

import com.interf.video_cap_interf;

import java.nio.ByteBuffer;

public class HWEncode {

    private static final String TAG = "HWEncode";
    private BaseEncoder m_encode = null;
    private Surface m_surface = null;
    private video_cap_interf m_inter = null;
    private EncEsThread m_thread = null;

    /**
     * Drain loop for the encoder. The flags are volatile, so other threads see changes promptly.
     */
    public class EncEsThread extends Thread{
        public BaseEncoder m_encode = null;
        public video_cap_interf m_interf = null;
        /**
         * The flags are written by one thread and polled by another: run sets m_bStart, join_enc
         * sets m_bIsQuit, and run sets m_bIsEof at end of stream.
         */
        private volatile boolean m_bStart = false;
        private volatile boolean m_bIsQuit = false;
        private volatile boolean m_bIsEof = false;
        public EncEsThread(BaseEncoder encode, video_cap_interf inter) {
            m_encode = encode;
            m_interf = inter;
        }
        public boolean is_eof() {
            return m_bIsEof;
        }

        public boolean is_start() {
            return m_bStart;
        }
        /**
         * Only sets the quit flag. The loop checks it between encode calls, so release also
         * interrupts the thread to cut the 5 ms sleep short.
         */
        public void join_enc() {
            m_bIsQuit = true;
        }
        @Override
        public void run() {
            m_bStart = true;
            while (!m_bIsQuit) {

                // A negative result is reported and the loop keeps polling. A result of 1 ends the
                // loop as end of stream, and 3 means nothing was ready.
                int ret = m_encode.encode();
                if (ret < 0) {
                    if (m_interf != null) {
                        m_interf.onErr(ret);
                    }
                    continue;
                } else if (ret == 1) {
                    m_bIsEof = true;
                    break;
                }

                // Waits 5 ms before polling again when the codec had no output, so the loop does
                // not spin.
                if (ret == 3) {
                    try{
                        Thread.sleep(5);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the result of the encoder's init, or -1 when the factory gives no encoder.
     * Parameters and listener are set before init because the encoder reads them when it
     * configures.
     */
    public int init(video_cap_interf inter, int width, int height, int bitrate, int frameRate, int intervalkey, int type) {

        m_encode = CreateFactory.get_encode(0, 0, type);
        if (m_encode == null) {
            return -1;
        }

        m_encode.tras_enc_param(width, height, bitrate, frameRate, intervalkey);
        m_encode.set_listen(inter);
        m_encode.start_record();

        int ret = m_encode.init();
        if (ret < 0) {
            return ret;
        }

        m_thread = new EncEsThread(m_encode, inter);
        m_thread.start();
        // Polls every 1 ms until run has set m_bStart, so the thread is running before init
        // returns.
        while (!m_thread.is_start()) {
            try{
                Thread.sleep(1);
            }catch (InterruptedException e){
                e.printStackTrace();
                break;
            }
        }

        return ret;
    }

    public void set_eof() {
        if (m_encode != null) {
            m_encode.set_eof();
        }
    }

    /**
     * The drain thread is stopped and joined before the encoder is released, so encode is not
     * called on a released codec.
     */
    public int release() {
        if (m_thread != null) {
            try {
                m_thread.join_enc();
                m_thread.interrupt();
                m_thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (m_encode != null) {
            m_encode.release();
            m_encode = null;
        }

        if (m_surface != null) {
            m_surface.release();
            m_surface = null;
        }
        return 0;
    }

    public Surface getSurface() {
        if (m_encode == null) {
            return null;
        }
        // The surface is kept so that release can free it.
        m_surface = m_encode.getInputSurface();
        return m_surface;
    }

    public int adjust_bitrate(int bitrate) {
        if (m_encode != null) {
            return m_encode.adjust_bitrate(bitrate);
        }
        return -1;
    }

    public ByteBuffer get_vid_extra() {
        if (m_encode != null) {
            return m_encode.get_vid_extra();
        }

        return null;
    }
}
