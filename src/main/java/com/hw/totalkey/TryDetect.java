/*
 * Runs one detection try on a pool thread: it creates a hardware encoder with the given size and
 * key value, renders a red frame into the encoder's input surface through EGL for up to the
 * requested frame count, and watches the encoded output in the capture callback. That callback and
 * release share the m_bQuit flag with the render loop, so a verdict or shutdown ends rendering
 * early. After encoder and EGL are released, one result is sent to the DetectListen.
 */
package com.hw.totalkey;

import android.opengl.GLES20;

import com.hw.filter.HWEncode;
import com.hw.gles.EglCoreProxy;
import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;
import com.utils.thread.BaseThreadPool;

import java.nio.ByteBuffer;

public class TryDetect {

    private static final String TAG="TryDetect";
    private static final boolean s_save_test=false;

    private BaseThreadPool m_thread_pool=null;

    private DetectListen m_listen=null;

    private EglCoreProxy m_egl_proxy=null;
    private Object m_egl_surface=null;

    private HWEncode m_encode=null;

    private int m_nEncWidth=0;
    private int m_nEncHeiht=0;
    private int m_nFrameCnt=0;
    private int m_nKeyVal=0;
    private boolean m_bQuit=false;
    private boolean m_bTotalKeyNot=false;
    private boolean m_bEncErr=false;
    private int m_nEncodeErr=0;
    private int m_nKeyIdx=0;//关键帧索引
    private boolean m_bTotalKey=false;

    private  int init_egl(){
        int ret=0;
        m_egl_proxy=new EglCoreProxy(null, 1);
        if(m_egl_proxy==null){
            ret=-1;
        }else{
            // The window surface wraps the encoder's input Surface, so each swap hands a rendered
            // frame to the encoder; init_encode must run first.
            m_egl_surface=m_egl_proxy.createWindowSurface(m_encode.getSurface());
            if(m_egl_surface==null){
                ret=-1;
            }else{
                m_egl_proxy.makeCurrent(m_egl_surface);
            }
        }
        return ret;
    }

    private int init_encode(){
        int ret=0;
        m_encode=new HWEncode();
        if (m_encode==null) {
            ret=-1;
            LogDebug.e(TAG,"encode create fail");
        }else{
            // Any negative result from HWEncode.init is reduced to -1.
            ret=m_encode.init(m_video_listen,m_nEncWidth,m_nEncHeiht,TotalKeyConst.DEFAULT_BITS_RATE,TotalKeyConst.DEFAULT_FRAME_RATE,m_nKeyVal,0);
            if(ret<0){
                ret=-1;
                LogDebug.e(TAG,"init enccode fail");
            }
        }
        return ret;
    }

    private void recycle_egl(){
        if(m_egl_surface!=null&&m_egl_proxy!=null){
            m_egl_proxy.releaseSurface(m_egl_surface);
            m_egl_surface=null;
        }
        if(m_egl_proxy!=null){
            m_egl_proxy.release();
            m_egl_proxy=null;
        }
    }

    private void recycle_encode(){
        if(m_encode!=null){
            m_encode.release();
            m_encode=null;
        }
    }

    private BaseThreadPool.thread_pool_listen m_thread_proc=new BaseThreadPool.thread_pool_listen() {
        @Override
        public int onProc() {
            int ret = 0;
            int err = 0;
            // The do/while(false) lets any failed step break straight to the cleanup and reporting
            // below.
            do {
                ret = init_encode();
                if (ret < 0) {
                    err = TotalKeyConst.ERR_ENCODE_INIT;
                    break;
                }

                ret = init_egl();
                if (ret < 0) {
                    err = TotalKeyConst.ERR_EGL_INIT;
                    break;
                }
                // Rendering stops after m_nFrameCnt frames or as soon as the capture callback or
                // release sets m_bQuit.
                for (int i = 0; i < m_nFrameCnt&&!m_bQuit; i++) {
                    ret=m_egl_proxy.makeCurrent(m_egl_surface);
                    if (ret < 0) {
                        err = TotalKeyConst.ERR_EGL_MAKECURRENT;
                        LogDebug.e(TAG,"makecurrent fail");
                        break;
                    }
                    GLES20.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                    // Frames are stamped at DEFAULT_FRAME_RATE spacing: for i = 3, 3 * 1000 / 15 =
                    // 200 ms, which is 200,000,000 ns.
                    long timeStepMS=(i)*1000/TotalKeyConst.DEFAULT_FRAME_RATE;
                    long timeStepNS=timeStepMS*1000*1000;
                    m_egl_proxy.setPresentationTime(m_egl_surface,timeStepNS);

                    ret=m_egl_proxy.swap(m_egl_surface);
                    if (ret < 0) {
                        err = TotalKeyConst.ERR_EGL_SWAP;
                        LogDebug.e(TAG,"swap fail");
                        break;
                    }
                }
                // A break inside the for loop only leaves that loop, so a failed makeCurrent or
                // swap is passed out here.
                if (ret < 0) {
                    break;
                }


            }while(false);

            recycle_encode();
            recycle_egl();

            // Setup and render errors win; otherwise the flags are checked in order: a non-key
            // frame, then an encoder error, then enough key frames, and if none was set (fewer
            // than DEFAULT_TEST_KEY_CNT key frames seen) ERR_DEFAULT is reported.
            if(err<0){
                m_listen.onErr(err);
                ret=err;
            }else{
                if(m_bTotalKeyNot){
                    m_listen.onErr(TotalKeyConst.ERR_NO_KEY);
                }else if(m_bEncErr){
                    m_listen.onErr(m_nEncodeErr);
                }else if(m_bTotalKey){
                    m_listen.onComplte(m_nKeyVal);
                }else{
                    m_listen.onErr(TotalKeyConst.ERR_DEFAULT);
                }
                // ret is 1 whenever setup and rendering succeeded, even if the verdict sent was an
                // error.
                ret=1;
            }
            return ret;
        }
    };

    public void release(){
        // Setting the flag first lets a running render loop stop at its next frame before the pool
        // is released.
        m_bQuit=true;
        if(m_thread_pool!=null){
            m_thread_pool.release();
            m_thread_pool=null;
        }
    }

    /**
     * start returns -1 and starts nothing when listen is null; otherwise the work runs
     * asynchronously and the result arrives through listen.
     */
    public int start(DetectListen listen,int nEncWidth,int nEncHeight,int nFrameCnt,int nKeyVal){
        int ret=0;
        m_listen=listen;
        if(m_listen==null){
            ret=-1;
            LogDebug.e(TAG,"start inter null");
        }else{
            m_nEncWidth=nEncWidth;
            m_nEncHeiht=nEncHeight;
            m_nFrameCnt=nFrameCnt;
            m_nKeyVal=nKeyVal;

            m_thread_pool=new BaseThreadPool();
            m_thread_pool.start(m_thread_proc);
        }
        return ret;
    }

    private video_cap_interf m_video_listen=new video_cap_interf() {
        @Override
        public int onFlag(int nFlag) {
            return 0;
        }

        @Override
        public int onErr(int nErr) {
            // An encoder error ends the render loop and is reported as ERR_ENCODE_DECODEC,
            // whatever nErr was.
            m_bQuit=true;
            m_bEncErr=true;
            m_nEncodeErr=TotalKeyConst.ERR_ENCODE_DECODEC;
            LogDebug.i(TAG,"onErr video encode");
            return 0;
        }

        @Override
        public int onEof() {
            return 0;
        }


        @Override
        public int onCapEs(ByteBuffer devbuf, int nSize, long nPts, long nDts, int nFlag) {
            LogDebug.i(TAG,"cap es size "+nSize+" pts "+nPts+" flag "+nFlag);

            // Once a verdict is reached, later buffers are ignored so the flags stay as first set.
            if(m_bQuit){
                return 0;
            }

            // buffers carrying flag bit 0x1 are skipped
            if((nFlag&1)!=0){
                return 0;
            }

            // A single buffer without the key_flag bit ends the try: the encoder did not make
            // every frame a key frame.
            int key_flag= 0x10;
            if((nFlag&key_flag)==0){
                m_bQuit=true;
                m_bTotalKeyNot=true;
                LogDebug.i(TAG,"not key frame");
                return 0;
            }

            // Success needs DEFAULT_TEST_KEY_CNT (5) key frames with no non-key frame before them:
            // the fifth sets m_bTotalKey and stops rendering.
            m_nKeyIdx++;
            if(m_nKeyIdx>=TotalKeyConst.DEFAULT_TEST_KEY_CNT){
                LogDebug.i(TAG,"total key frame try cnt "+m_nKeyIdx);
                m_bQuit=true;
                m_bTotalKey=true;
            }

            return 0;
        }
    };
}
