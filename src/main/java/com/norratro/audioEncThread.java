/*
 * Encodes audio on its own thread with a MediaCodec. PCM pulled from the record callback fills
 * codec input buffers, and finished AAC frames go back to the same callback with a timestamp and a
 * flag. run fetches the codec buffer arrays once, then repeats one step until setQuit, an
 * interrupt or an error. A step feeds one input buffer when a slot is free, and drains one output
 * buffer only when no slot is free. Step codes 0, 3 and -1 mean work done, nothing ready and
 * failure, and failures reach the callback through setErr.
 */
package com.norratro;

import android.media.MediaCodec;

import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class audioEncThread extends Thread {


    private final static String TAG = "audioencthread";
    public class InputInfo {
        public int nIdx;
        public ByteBuffer buffer;
    };
    private MediaCodec m_codec = null;
    private audioenc.audio_recrod_cb m_record_cb = null;
    private volatile boolean m_bIsQuit = false;
    private volatile boolean m_bIsStart = false;
    private ByteBuffer[] m_InputBuffers = null;
    private ByteBuffer[] m_OutputBuffers = null;
    private MediaCodec.BufferInfo m_info = null;
    private InputInfo  m_inputInfo = null;
    private int m_input_state = 0;
    private int m_output_state = 0;
    private int m_nMaxSize = 0;
    private long m_inputSize = 0;
    private long m_outputSize = 0;
    private audioDump m_dump = null;

    private boolean m_bFirst = true;
    private boolean m_bStatFlag = false;




    public audioEncThread(MediaCodec codec,audioenc.audio_recrod_cb cb){
        m_codec = codec;
        m_record_cb = cb;
        m_dump = new audioDump();
    }


    /**
     * In slot state 0 this dequeues a slot and, on success, moves to state 1 and fills the slot in
     * the same call; a filled slot returns the state to 0 and yields 0. No free slot yields 3 and
     * leaves the state at 0, and a failed fill yields -1 and leaves the state at 1.
     */
    private int InputProc(int timeout)
    {
        int ret = 0;
        if(0 == m_input_state) {
            ret = Input_Init_Proc(timeout);
            if(ret == 0) {
                m_input_state = 1;
            }
        }
        if(1 == m_input_state){
            ret = Input_Deliver_Proc(timeout);
            if(ret == 0){
                m_input_state = 0;
            } else if(ret == 3){
                return ret;
            }
        }

        return ret;
    }


    /**
     * Reads up to m_nMaxSize bytes of PCM into the held slot and queues it with a timestamp in
     * microseconds (nanoTime / 1000). Zero or fewer bytes gives -1, which ends the loop.
     */
    private int Input_Deliver_Proc(int timeout)
    {
        m_record_cb.is_silence();
        int size = m_record_cb.getAudioData(m_inputInfo.buffer,m_nMaxSize);
        if(size <= 0){
            LogDebug.e(TAG,"getaudiodata err size "+size);
            return -1;
        }

        if(null != m_dump && size > 0){
            m_dump.dumpPCM(m_inputInfo.buffer,size);
        }

        m_inputSize+=size;
        m_codec.queueInputBuffer(m_inputInfo.nIdx, 0, size, System.nanoTime() / 1000, 0);

        return 0;
    }

    /**
     * run passes a timeout of 0, so this polls without blocking; a negative index maps to 3.
     */
    private int Input_Init_Proc(int timeout)
    {
        int ret = 0;
        int nIdx = m_codec.dequeueInputBuffer(timeout);
        if(nIdx >= 0){
            m_inputInfo.nIdx = nIdx;
            m_inputInfo.buffer = m_InputBuffers[nIdx];
            m_inputInfo.buffer.clear();
            if(m_inputInfo.buffer == null){
                ret = -1;
            }
        } else {
            ret = 3;
        }

        return ret;
    }
    


    private boolean IsQuit(){
        return m_bIsQuit;
    }

    /**
     * No output gives 3, and a format change gives 0 with no other action. A buffer-set change
     * reloads m_OutputBuffers so later indices point into the new array. A frame is limited to
     * offset..offset+size, dumped, sent to cap_aac and counted, and only then released back to the
     * codec.
     */
    private int OutputInitProc(int timeout)
    {
        int bufferIndex = m_codec.dequeueOutputBuffer(m_info, timeout);
        int ret = 0;



        if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            ret = 3;
        } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            ret = 0;
        } else if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            m_OutputBuffers = m_codec.getOutputBuffers();
        } else {

            ByteBuffer  outputFrame = m_OutputBuffers[bufferIndex];
            if(outputFrame == null){
                LogDebug.e(TAG,"outputFrame == null");
                return -1;
            }

            outputFrame.position(m_info.offset);
            outputFrame.limit(m_info.offset + m_info.size);

            if(null != m_dump){
                m_dump.dumpAAC(outputFrame,m_info.offset,m_info.size);
            }



            // The first frame goes out with pts 0 and flag 1. Every later frame uses flag 2 and
            // the callback's own audio time rather than the codec's timestamp.
            long pts = 0;
            int flag = 2;
            if(m_bFirst){
                m_bFirst = false;
                pts = 0;
                flag = 1;
            } else {
                pts = m_record_cb.getAudTime();
                flag = 2;
            }


            m_record_cb.cap_aac(outputFrame,m_info.offset,m_info.size,pts,flag);


            m_outputSize+=m_info.size;


            m_codec.releaseOutputBuffer(bufferIndex, false);

            if(!m_bStatFlag){
                m_bStatFlag = true;
                LogDebug.i(TAG,"20151016 first produce aac time "+System.currentTimeMillis());
            }
        }

        return ret;
    }
    private int OutputProc(int timeout)
    {
        int ret = 0;
        if(m_output_state ==  0){
            ret =OutputInitProc(timeout);
        }


        return ret;
    }
    /**
     * After input has queued a buffer (0), this returns 3 so run sleeps 1 ms without polling
     * output. Only 3 from input, meaning no free slot, leads on to draining output. A codec
     * IllegalStateException becomes -1.
     */
    private int audioEncProc(int timeout){

        int ret = 0;
        try {

            ret = InputProc(timeout);
            if(ret == -1){
                LogDebug.e(TAG,"InputProc err");
                return ret;
            } else if(ret ==0){
                return 3;
            } else if(ret ==1){
                return 1;
            }
            ret = OutputProc(timeout);
            if(ret == -1){
                LogDebug.e(TAG,"OutputProc err");
                return ret;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            ret = -1;
        }

        return ret;
    }
    /**
     * Must succeed before any step runs, because the steps index both buffer arrays and fill
     * m_inputInfo; m_nMaxSize caps each PCM read.
     */
    private int init_param(){

        try {
            m_inputInfo = new InputInfo();
            if(null == m_inputInfo){
                return -1;
            }
            m_InputBuffers = m_codec.getInputBuffers();
            if(m_InputBuffers == null){
                return -1;
            }

            m_OutputBuffers = m_codec.getOutputBuffers();
            if(m_OutputBuffers == null){
                return -1;
            }

        } catch (IllegalArgumentException e) {
            LogDebug.i(TAG,"codec configure fail");
            e.printStackTrace() ;
            return -1;
        }

        m_info = new MediaCodec.BufferInfo();

        if(null == m_info){
            return -1;

        }

        m_nMaxSize = m_record_cb.getBufferSize();

        return 0;
    }
    private void stateflush(){
        m_input_state = 0;
        m_output_state = 0;
    }

    public boolean isStart(){
        return m_bIsStart;
    }
    @Override
    public void run() {
        // Set before init_param, so isStart reports true even if initialisation then fails.
        m_bIsStart = true;
        int timeout = 0;
        int nRet = init_param();
        if(nRet < 0){
            LogDebug.e(TAG,"init param fail");
            if(nRet < 0){
                m_record_cb.setErr(nRet);
            }
            return;
        }
        while(!IsQuit()){
            nRet = audioEncProc(timeout);
            if(nRet < 0){
                break;
            } else if(nRet ==1){
                LogDebug.i(TAG,"20161008 audio encode eof!");
                break;
            }

            // With a timeout of 0 the codec calls never wait, so this 1 ms sleep keeps the loop
            // from spinning. An interrupt ends the loop without setErr.
            if(3 == nRet){
                try {
                    sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }

        }

        if(nRet < 0){
            m_record_cb.setErr(nRet);
        }
    }

    public void setQuit(){
        m_bIsQuit = true;
    }
}
