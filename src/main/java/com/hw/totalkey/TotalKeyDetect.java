/*
 * Runs key-frame detection in up to TRY_TOTAL_CNT tries on a BaseThreadEx worker, reporting to a
 * DetectUiInterf. start keeps the listener and encode settings and schedules try 0; each try
 * replaces the previous TryDetect with a fresh one using that try's key value. A failed try
 * schedules the next, so the UI gets an error only after the last try fails, while success is
 * passed on at once with its try index.
 */
package com.hw.totalkey;

import com.ralrito.utils.LogDebug;
import com.utils.thread.BaseThreadEx;

public class TotalKeyDetect {

    private static final String TAG="TotalKeyDetect";

    private BaseThreadEx m_thread=null;
    private DetectUiInterf m_ui_listen=null;
    private int m_nTryIdx=0;
    private TryDetect m_detect=null;
    private int m_nEncWidth=TotalKeyConst.DEFAULT_WIDTH;
    private int m_nEncHeiht= TotalKeyConst.DEFAULT_HEIGHT;
    private int m_nFrameCnt=TotalKeyConst.DEFAULT_TRY_FRAMES;

    /**
     * Bridges one TryDetect to the UI listener, tagging callbacks with the try index it was
     * created for.
     */
    public class DetectListenIm implements DetectListen{

        private int m_nTryIdx=0;//测试轮次

        public DetectListenIm(int tryIdx){
            m_nTryIdx=tryIdx;
        }

        @Override
        public void onComplte(int nKeyVal) {
            m_ui_listen.onComplte(m_nTryIdx,nKeyVal);
        }

        @Override
        public void onErr(int nErr) {
            // pri_try returns 1 only when no try is left; before that it silently schedules the
            // next try.
            int try_ret=pri_try();
            if(try_ret==1){//测试完成
                m_ui_listen.onErr(m_nTryIdx,nErr);
            }
        }
    }

    public TotalKeyDetect(){
        m_thread=new BaseThreadEx();
        m_thread.start();
    }

    private void pri_detect_release(){
        if(m_detect!=null){
            m_detect.release();
            m_detect=null;
        }
    }

    /**
     * Index 0 gives 0 and index 1 gives -1, matching TRY_FIRST_KEY_VAL and TRY_SECOND_KEY_VAL; any
     * other index falls back to 0.
     */
    private int pri_get_key_val(int tryIdx){
        int ret=0;
        switch (tryIdx){
            case 0:
                ret=0;
                break;
            case 1:
                ret=-1;
                break;
        }
        return ret;
    }

    private int pri_detect_start(final int tryIdx){
        int ret=0;
        m_detect=new TryDetect();
        if(m_detect==null){
            ret=-1;
        }else {
            int nKeyVal=pri_get_key_val(tryIdx);
            m_detect.start(new DetectListenIm(tryIdx),m_nEncWidth,m_nEncHeiht,m_nFrameCnt,nKeyVal);
        }
        return ret;
    }

    private int pri_try(){
        int ret=0;
        if(m_nTryIdx==TotalKeyConst.TRY_TOTAL_CNT){
            ret=1;
            return ret;
        }
        // The index is captured before the increment so the queued task starts this try while the
        // field already names the next one.
        final int tryIdx=m_nTryIdx;
        m_nTryIdx++;//下次轮次
        m_thread.AsyncQueueEvent(TotalKeyConst.MSG_TRY_DETECT, new Runnable() {
            @Override
            public void run() {
                pri_detect_release();//释放之前的资源
                pri_detect_start(tryIdx);
            }
        });
        return ret;
    }

    public void release(){
        // The detector is torn down on the worker thread, queued ahead of releasing that thread.
        m_thread.SyncQueueEvent(TotalKeyConst.MSG_END_DETECT, new Runnable() {
            @Override
            public void run() {
                pri_detect_release();
                LogDebug.i(TAG,"msg end detect");
            }
        });

        if(m_thread!=null){
            m_thread.release();
            m_thread=null;
        }
    }

    public int start(DetectUiInterf listen,int nEncWidth,int nEncHeight,int nFrameCnt){
        int ret=0;
        m_ui_listen=listen;
        if(m_ui_listen==null){
            ret=-1;
            LogDebug.e(TAG,"start inter null");
        }else{
            if(nEncWidth>0){
                m_nEncWidth=nEncWidth;
            }
            if(nEncHeight>0){
                m_nEncHeiht=nEncHeight;
            }
            // Only positive counts below DEFAULT_TRY_FRAMES replace the default; zero or
            // negative values keep it.
            if(nFrameCnt>0&&nFrameCnt<TotalKeyConst.DEFAULT_TRY_FRAMES){
                m_nFrameCnt=nFrameCnt;
            }

            LogDebug.i(TAG,"try detect width "+m_nEncWidth+" height "+m_nEncHeiht+" framecnt "+m_nFrameCnt);
            pri_try();
        }
        return ret;
    }
}
