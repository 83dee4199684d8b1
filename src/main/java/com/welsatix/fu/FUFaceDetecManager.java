/*
 * Feeds camera frames to a FUFaceDetector on this object's handler thread at a steady pace.
 * addFaceFrame replaces the single pending frame, first scaling it to the detector's size when the
 * sizes differ. An executor task posts MSG_DETEC_FRAME, and onHandleMessage answers it with
 * detecFaceFrame, which tracks whatever frame is pending. Results are read back as a string
 * through getSerialFaceInfo. init must succeed first, because the frame methods return early while
 * the detector is null. All access to the detector, the pending frame and the scale buffer goes
 * through this object's lock.
 */
package com.welsatix.fu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welsatix.thread.MTExecutor;
import com.welsatix.thread.MTThreadHandler;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTSmoothTicker;
import com.ralrito.core.LibYuv;

public class FUFaceDetecManager extends MTThreadHandler implements MTThreadHandler.HandleMessageListener {
    private static final String TAG = "FUFaceDetecManager";

    private FUFaceDetector fuFaceDetector;
    public MTSmoothTicker mSmoothTicker = new MTSmoothTicker(100);
    /**
     * Integer division gives 33,333,333, which is a 30-per-second period counted in nanoseconds;
     * it is handed to the executor's setTaskPeriod.
     */
    private static long mAnimationInterval = 1000000000L / 30;
    private static final int MSG_NONE = 0;
    private static final int MSG_DETEC_FRAME = 1;

    private FUFaceFrame mFaceFrame;
    private volatile Handler   mHandler;
    private MTExecutor mExecutor;

    /**
     * Scratch NV21 buffer reused for every resized frame. A pending frame may point at it, so the
     * next resize overwrites that frame's pixels in place.
     */
    private byte[] mFaceBuf;

    /**
     * Captures one frame's arguments; the image array is kept by reference, not copied.
     */
    public class FUFaceFrame{
        public byte[] mImgData;
        public int mWidth;
        public int nHeight;
        public int mDevOri;
        public boolean mIsFront;

        public FUFaceFrame(byte[] imgData, int width, int height, int devOri, boolean isFront){
            mImgData = imgData;
            mWidth = width;
            nHeight = height;
            mDevOri = devOri;
            mIsFront = isFront;
        }

        public byte[] getImaData(){
            return mImgData;
        }

        public void reset(){
            mImgData = null;
            mWidth = 0;
            nHeight = 0;
            mDevOri = 0;
            mIsFront = true;
        }
    }

    @Override
    public int onHandleMessage(Message msg) {
        // Only MSG_DETEC_FRAME does any work. Other codes are logged and ignored, and the return
        // value is always 0.
        switch (msg.what){
            case MSG_DETEC_FRAME:
                detecFaceFrame();
                break;
            default:
                MTLog.i(TAG, "onHandleMessage unkown, msg.what:" + msg.what);
        }
        return 0;
    }

    /**
     * 传入从相机或者其他地方获取的图像数据，格式是NV21.替换当前待检测的人脸数据
     * @param bytes
     * @param width
     * @param height
     * @param devOri
     * @param isFront
     */
    public synchronized void addFaceFrame(byte[] bytes, int width, int height, int devOri, boolean isFront) {
        // Frames are dropped until init has created the detector.
        if (fuFaceDetector == null){
            return;
        }
        MTLog.i(TAG, "addFaceFrame entry, w:" + width + ", h:" + height + ", devOri:" + devOri + ", isFront:" + isFront);
        int detWidth = fuFaceDetector.getWidth();
        int detHeight = fuFaceDetector.getHeight();

        // The buffer is allocated once, at detWidth*detHeight*3/2 bytes (640x360 gives 345,600),
        // so it assumes the detector size never changes afterwards.
        if (width != detWidth || height != detHeight){
            if (mFaceBuf == null){
                mFaceBuf = new byte[detWidth*detHeight*3/2];
            }
            LibYuv.turnAndRotation(bytes, width, height, mFaceBuf, detWidth, detHeight, 0, 0,
                    1);
            bytes = mFaceBuf;
            width = detWidth;
            height =detHeight;
        }

        // Overwrites any frame not yet tracked, so only the newest frame is ever processed.
        mFaceFrame = new FUFaceFrame(bytes, width, height, devOri, isFront);
    }

    public synchronized void detecFaceFrame(){
        // The pending frame is not cleared after tracking, so with no new input each tick tracks
        // the same image again.
        if (mFaceFrame == null || mFaceFrame.getImaData() == null){
            return;
        }

        if (fuFaceDetector == null){
            return;
        }

        mSmoothTicker.begin();
        fuFaceDetector.trackFace(mFaceFrame.mImgData, mFaceFrame.mWidth, mFaceFrame.nHeight, mFaceFrame.mDevOri, mFaceFrame.mIsFront);
        mSmoothTicker.end();

        MTLog.i(TAG, "addFaceFrame end, take time:" + mSmoothTicker.getAvgTakTime() + ", gap time:" + mSmoothTicker.getAvgGapTime());
    }

    public synchronized String getSerialFaceInfo(){
        if (fuFaceDetector == null){
            return "";
        }

        return fuFaceDetector.getSerialFaceInfo();
    }

    /**
     * Returns 0 on success. Otherwise it returns -16 when no handler is available, the executor's
     * init code, or the detector's init code. Steps stop at the first failure and leave the
     * earlier steps running.
     */
    public synchronized int init(Context context, int detWidth, int detHeight, boolean isTongue, boolean isFront, String modelPath, byte[] modelData){
        MTLog.i(TAG, "int entry, width:" + detWidth + ", height:" + detHeight + ", isTongue:" + isTongue + ", isFront:" + isFront);

        int iRet = super.begin();
        if (0 == iRet){
            mHandler = getHandler();
            if (null == mHandler){
                iRet = -16;
            } else{
                super.setHandleMessageListener(this);
            }
        }

        if (0 == iRet){
            mExecutor = new MTExecutor(3,1);

            iRet = mExecutor.init();
            if (0 != iRet){
                MTLog.e(TAG, "new MTExecutor err:" + iRet);
            } else {
                mExecutor.setTaskPeriod(mAnimationInterval);
                // Removing any queued request before posting keeps at most one detection waiting,
                // so slow tracking cannot let requests pile up.
                mExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        if (mHandler != null){
                            mHandler.removeMessages(MSG_DETEC_FRAME);
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_DETEC_FRAME));
                        }
                    }
                });
            }
        }

        if (0 == iRet){
            fuFaceDetector = new FUFaceDetector();
            if (fuFaceDetector != null){
                iRet = fuFaceDetector.init(context, detWidth, detHeight, isTongue, isFront, modelPath, modelData);
            } else{
                iRet = -16;
            }
        }

        MTLog.i(TAG, "init end:" + iRet);
        return iRet;
    }

    @Override
    public void release(){
        // Queued messages and the executor are stopped before the lock is taken, so no new
        // detection gets queued. The synchronized block then waits for a running detecFaceFrame to
        // finish before the detector is released.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mExecutor != null){
            mExecutor.unScheduleAllTask();
            mExecutor.release();
            mExecutor = null;
        }
        synchronized (this) {
            if (fuFaceDetector != null){
                fuFaceDetector.release();
                fuFaceDetector = null;
            }

            mFaceFrame = null;
            mFaceBuf = null;
        }

        super.release();
    }
}
