/*
 * Reads audio back from a native media query and delivers it on a worker thread. Bit 0x02 of the
 * audio style chooses the mode: AAC frames go to an audio_cap_interf listener, and PCM goes to a
 * pcm_cap_interf listener. open starts the native query, then starts PlayerThreadPool and waits
 * until it runs; release or reset stops the thread and closes the query. After each native query
 * the worker reads m_nFlag, m_nPts and m_nSize, which no Java statement here writes. A native
 * result of 3 means nothing is ready yet and makes the worker sleep 5 ms.
 */
package com.norratro;

import android.os.Environment;

import com.interf.audio_cap_interf;
import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class audioPlayerQuery {

    private int mItemIdx = 0;
    private int m_aud_style = 0;
    private final static String TAG = "audioPlayerQuery";
    private PlayerThreadPool m_thread = null;
    private pcm_cap_interf m_pcm_listen = null;
    private audio_cap_interf m_ui_listen = null;
    public native int BeingQueryMedia(int nAudStyle,long nCurTime);
    public native int QueryPlayerPCMInfo();
    public native int QueryPlayerPCM(ByteBuffer data);
    public native int QueryPlayerAAC(ByteBuffer data);
    public native int CloseQueryMedia();
    private int m_nChannes = 0;
    private int m_nPcmSize = 0;
    private boolean m_bIsTestDump = false;
    private FileOutputStream m_outputStream = null;
    private FileOutputStream m_inputStream = null;
    /**
     * Calls aac_proc or pcm_proc over and over until join_cap is called or a step returns a
     * negative value.
     */
    public class PlayerThreadPool extends Thread {
        private volatile boolean m_bStart = false;
        private volatile boolean m_bIsQuit = false;
        private boolean m_bIsEof = false;
        private ByteBuffer m_aac_buf = null;
        private ByteBuffer m_pcm_buf = null;
        private ByteBuffer m_extra_buf = null;

        private audio_cap_interf m_ui_interf = null;
        private int mItemIdx = 0;
        private int mAudStyle = 0;
        private boolean m_bIsQueryPcmInfo = false;

        public PlayerThreadPool(audio_cap_interf interf,int nItemIdx,int nAudStyle){

            m_ui_interf = interf;
            mItemIdx = nItemIdx;
            mAudStyle = nAudStyle;
            // Only the buffer for the chosen mode is allocated, 16 KiB for AAC or 64 KiB for PCM,
            // and the other stays null.
            if((mAudStyle&0x02)!=0) {
                m_aac_buf = ByteBuffer.allocateDirect(1024 * 16);
            }else {
                m_pcm_buf = ByteBuffer.allocateDirect(65536);
            }
        }
        public boolean is_eof(){
            return m_bIsEof;
        }

        public boolean is_start(){
            return  m_bStart;
        }

        public ByteBuffer get_extradata(){
            return m_extra_buf;
        }

        public void join_cap(){
            m_bIsQuit = true;
        }
        /**
         * Flag 1 marks a frame that also carries codec extra data. Its first m_nSize bytes are
         * copied into a new direct buffer, and m_aac_buf is rewound because get moved its
         * position. The frame still goes to onCapAAC, whose return value becomes this step's
         * result, so a negative return stops the loop.
         */
        private int aac_proc(){
            int ret = QueryPlayerAAC(m_aac_buf);
            if(ret < 0){
                m_ui_interf.onErr(-2);
            } else if(ret == 3){
                try {
                    sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {

                if(m_nFlag == 1){
                    m_extra_buf = ByteBuffer.allocateDirect(m_nSize);
                    byte[] data = new byte[ m_extra_buf.capacity()];
                    m_aac_buf.get(data);
                    m_extra_buf.put(data);
                    m_extra_buf.rewind();

                    m_aac_buf.rewind();

                    if(m_nSize > 0) {
                        m_ui_interf.onExtraReady(m_extra_buf,m_nSize);
                    }
                }
                ret = m_ui_interf.onCapAAC(m_aac_buf,m_nSize,m_nPts,m_nFlag);
            }


            return ret;
        }
        /**
         * The PCM format is queried until the native call returns 0, and frames are read only
         * after that; the listener hears the format once. A frame with flag 100 is not delivered;
         * instead a new buffer of m_nSize bytes is allocated, and the next query uses it. A
         * negative result from either query is reported as onErr(-2) when a listener is set, and
         * it stops the loop.
         */
        private  int pcm_proc(){
            int ret = 0;
            if(!m_bIsQueryPcmInfo) {
                ret = QueryPlayerPCMInfo();
                if(ret == 0) {
                    m_bIsQueryPcmInfo = true;
                    if(null!=m_pcm_listen){
                        m_pcm_listen.onPCMInfoReady(m_nChannels,m_nSampleRt,m_nBitsPerSample);
                        LogDebug.i(TAG,"pcm header ready channels "+m_nChannels+" samplert "+m_nSampleRt+" bitspersample "+m_nBitsPerSample);
                    }
                }
            }

            if(m_bIsQueryPcmInfo) {
                ret = QueryPlayerPCM(m_pcm_buf);
                if (ret == 0) {
                    if(m_nFlag == 100){
                        m_pcm_buf = null;
                        m_pcm_buf = ByteBuffer.allocateDirect(m_nSize);
                        LogDebug.i(TAG,"realloc size "+m_nSize);
                    } else {
                        if(null!=m_pcm_listen){
                            m_pcm_listen.onCapPCM(m_pcm_buf, m_nSize, m_nPts, m_nFlag);
                        }
                    }
                }
            }

            if(ret < 0){
                if(null!=m_pcm_listen){
                    m_pcm_listen.onErr(-2);
                }
            } else if(ret == 3){
                try {
                    sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return  ret;
        }
        @Override
        public void run() {
            m_bStart = true;

            while(!m_bIsQuit){
                int ret = 0;
                if((mAudStyle&0x02)!=0) {
                    ret = aac_proc();
                } else {
                    ret = pcm_proc();
                }
                if(ret < 0){
                    break;
                }
            }
        }

    }

    private int m_nFlag = 0;
    private long m_nPts = 0;
    private int m_nSize = 0;
    /**
     * Returns -1 before any native call for a negative item index, or for AAC style when no UI
     * listener is set, so set_ui_listen must come first. Otherwise it returns the BeingQueryMedia
     * result, and that call gets the current time in milliseconds.
     */
    public int open(int nItemIdx,int aud_style){

        mItemIdx = nItemIdx;

        if (nItemIdx < 0) {
            return -1;
        }

        if((aud_style&0x02)!=0){
            if (m_ui_listen == null) {
                return -1;
            }
        }


        m_aud_style = aud_style;
        int nRet = BeingQueryMedia(m_aud_style,System.currentTimeMillis());
        if (nRet < 0) {
            LogDebug.e(TAG,"BeingQueryMedia fail");
            return nRet;
        }

        m_thread = new PlayerThreadPool(m_ui_listen,mItemIdx,m_aud_style);

        m_thread.start();
        // Waits in 1 ms steps until run has set its start flag, so open returns only once the
        // worker is running; an interrupt ends the wait early.
        while(!m_thread.is_start()){
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }

        return nRet;
    }

    public void release(){
        pri_stop() ;
    }

    public void reset(){
        pri_stop() ;
    }

    /**
     * The quit flag is set before interrupt, so a worker woken from its 5 ms sleep sees the flag
     * and leaves its loop. join then waits for the thread to end before CloseQueryMedia, so the
     * native query is not closed while the worker is still calling it. CloseQueryMedia also runs
     * when no thread was ever started.
     */
    private void pri_stop(){
        if (m_thread != null) {

            try {
                m_thread.join_cap();
                m_thread.interrupt();
                m_thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LogDebug.i(TAG,"player query stop");
        CloseQueryMedia();
    }

    public void set_pcm_listen(pcm_cap_interf listen){
        m_pcm_listen = listen;
    }

    public void set_ui_listen(audio_cap_interf listen){
        m_ui_listen = listen;
    }

    private int m_nChannels = 0;
    private int m_nSampleRt = 0;
    private int m_nBitsPerSample = 0;

    /**
     * Writes raw PCM only when m_bIsTestDump is true, to a file in external storage named by the
     * current time in ms. The file is opened on first use and kept open, and open or write
     * failures are rethrown as RuntimeException.
     */
    private void test_out_pcm(byte[] data,int nSize){
        try {
        if(!m_bIsTestDump){
            return;
        }


            if(m_outputStream == null){
                String filename = Environment.getExternalStorageDirectory() + "/"+System.currentTimeMillis()+"_out_.pcm";

                m_outputStream  = new FileOutputStream(filename);

            }

            if(m_outputStream != null){
                try {
                    m_outputStream.write(data,0,nSize);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same as test_out_pcm, but writes to a separate _in_ file through its own stream.
     */
    private void test_input_pcm(byte []data,int nSize){

        try {
            if(!m_bIsTestDump){
                return;
            }


            if(m_inputStream == null){
                String filename = Environment.getExternalStorageDirectory() + "/"+System.currentTimeMillis()+"_in_.pcm";

                m_inputStream  = new FileOutputStream(filename);

            }

            if(m_inputStream != null){
                try {
                    m_inputStream.write(data,0,nSize);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
