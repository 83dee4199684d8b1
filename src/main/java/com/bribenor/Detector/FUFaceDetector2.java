/*
 * Runs the FU face tracker on camera frames on a worker thread and keeps the latest result for
 * lookup by timestamp. openFUFaceDetection stores context, model path and key and starts the
 * thread; the tracker is created on the first frame, since it needs that frame's size and camera
 * facing. Each available frame queues a task that copies the frame, tracks it and stores a
 * FaceInfo under mFaceInfoLock, which the getters read. Reset and unInit tear this down on the
 * worker thread.
 */
package com.bribenor.Detector;

import android.content.Context;
import android.hardware.Camera;

import com.welsatix.fu.FUFaceData;
import com.welsatix.fu.FUFaceDetector;
import com.welsatix.fu.FUFaceInfo;
import com.ralrito.utils.LogDebug;
import com.bribenor.Node.NodeUtils;
import com.bribenor.Utils.BaseUtils;
import com.utils.thread.BaseThreadEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.proto.FaceExpressions;

public class FUFaceDetector2 extends BaseCPUDetector implements DetectorUtils.FUFaceDetectorInterface {
    private static final String TAG = "bribenor.Detector.FUFaceDetector2";

    private static final int DETECTOR_STATE_UNINITED = 0;
    private static final int DETECTOR_STATE_INITED = 1;
    private static final int DETECTOR_STATE_ERROR = 2;
    /**
     * ERROR marks a failed tracker init, and the next onDetectingBufferAvailable call then
     * releases everything. It is volatile because the worker thread writes it while callers read
     * it under mLock.
     */
    private volatile int mDetectorState;

    private static final int MSG_DETECT = 0;
    private static final int MSG_INIT = 1;

    /**
     * Capacity of mFaceInfos; at 1 only the latest frame's result is kept, and each new frame
     * recycles that entry.
     */
    private static final int FACE_ARRAY_SIZE = 1;

    private WeakReference<Context> mWeakContext;
    private String mModelPath;
    private byte[] mKey;

    private FUFaceDetector mDetector;

    /**
     * Latched from the first frame after a reset and used to create the tracker; later frames that
     * differ are rejected until the next reset.
     */
    private int mImageWidth;
    private int mImageHeight;
    private byte[] mImageBuffer;
    private boolean mFrontCamera;

    private long mTimestamp;
    private int mDevOri;

    private BaseThreadEx mDetectThread;

    public FUFaceDetector2() {
        mDetectorState = DETECTOR_STATE_UNINITED;
    }

    public static class FaceInfo {
        public long timestamp;
        public boolean detected;
        public FUFaceInfo fuFaceInfo;

        private FaceInfo() {
            timestamp = 0;
            detected = false;
            fuFaceInfo = new FUFaceInfo();
        }
    }

    private final Object mFaceInfoLock = new Object();
    private final ArrayList<FaceInfo> mFaceInfos = new ArrayList<>();

    /**
     * Callers hold mFaceInfoLock here and while using the returned object, which the detect task
     * refills. With one entry at 200, a query for 150 returns it as the first entry not below 150,
     * and a query for 250 falls back to it as the newest. With theIsInCacheBuffers, both queries
     * return null because neither matches exactly. A negative timestamp takes the newest entry,
     * and an empty list or a frame without a face gives null.
     */
    private FUFaceInfo getFUFaceInfo(long theTimestamp, boolean theIsInCacheBuffers) {
        FaceInfo aFaceInfo;

        if(mFaceInfos.isEmpty())
            return null;

        if(theTimestamp >= 0) {
            int aIndex = 0;
            //查找不小于该时间戳的索引
            for (; aIndex < mFaceInfos.size(); aIndex++)
                if (theTimestamp <= mFaceInfos.get(aIndex).timestamp)
                    break;
            if (aIndex >= mFaceInfos.size()) {
                if (theIsInCacheBuffers)
                    return null;
                aIndex = mFaceInfos.size() - 1;
            } else if (theIsInCacheBuffers && (mFaceInfos.get(aIndex).timestamp != theTimestamp))
                return null;
            aFaceInfo = mFaceInfos.get(aIndex);
        } else {
            aFaceInfo = mFaceInfos.get(mFaceInfos.size() - 1);
        }

        if(aFaceInfo.detected)
            return aFaceInfo.fuFaceInfo;
        else
            return null;
    }

    @Override
    public void closeFUFaceDetection(int theMask) {
        super.close(theMask);
    }

    @Override
    public byte[] getFUExpressionInfo(long theTimestamp, boolean theIsInCacheBuffers) {
        synchronized (mFaceInfoLock) {
            FUFaceInfo aInfo = getFUFaceInfo(theTimestamp, theIsInCacheBuffers);
            if(aInfo == null) {
                return null;
            }

            List<FUFaceData> aFaceDatas = aInfo.getFace_datas();
            if(aFaceDatas.isEmpty()) {
                return null;
            }

            // Only the first face's data is used; the eye rotation list supplies a quaternion as
            // its first four values in x, y, z, w order.
            FUFaceData aExtraFaceData = aFaceDatas.get(0);
            List<Float> aExpression = aExtraFaceData.getExpress();
            List<Float> aEyeRotation = aExtraFaceData.getEyeL_rotation();

            FaceExpressions.Builder aFaceInfo = FaceExpressions.newBuilder();
            if(!aExpression.isEmpty())
                for(Float aExp : aExpression)
                    aFaceInfo.addExpress(aExp);

            if(!aEyeRotation.isEmpty()) {
                app.proto.Quaternion.Builder aQuaternion = app.proto.Quaternion.newBuilder();
                aQuaternion.setX(aEyeRotation.get(0));
                aQuaternion.setY(aEyeRotation.get(1));
                aQuaternion.setZ(aEyeRotation.get(2));
                aQuaternion.setW(aEyeRotation.get(3));
                aFaceInfo.setEyeLRotation(aQuaternion);
            }

            return aFaceInfo.build().toByteArray();
        }
    }

    @Override
    public String getFUFace(long theTimestamp, boolean theIsInCacheBuffers) {
        synchronized (mFaceInfoLock) {
            FUFaceInfo aInfo = getFUFaceInfo(theTimestamp, theIsInCacheBuffers);
            if(aInfo != null)
                return FUFaceInfo.serialInfo(aInfo);
            // Unlike getFUExpressionInfo, a missing result yields an empty string rather than
            // null.
            return "";
        }
    } // end getFUFace()

    @Override
    public void onDetectingBufferAvailable(NodeUtils.GetDetectingBufferInterface theGetBuffer) {
        synchronized (mLock) {
            // After a failed init, release tears down the thread and zeroes every mask bit.
            // mDetectThread is then null, so this frame and later ones are dropped until
            // openFUFaceDetection runs again.
            if (mDetectorState == DETECTOR_STATE_ERROR)
                release();

            if (mDetectThread != null)
                /*拷贝图像数据*/
                mDetectThread.AsyncQueueClearEvent(MSG_DETECT,  () -> {
                    LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() in.");
                    // Returning -1 from this callback rejects the frame and ends the task before
                    // tracking.
                    if(theGetBuffer.getDetectingBuffer((theBuffer) -> {
                        if (theBuffer == null) {
                            if(true)LogDebug.e(TAG, "onBufferAvailable.AsyncQueueClearEvent.getDetectingBuffer() error! (buffer == null)");
                            return -1;
                        }

                        if (mImageBuffer == null) {
                            mImageWidth = theBuffer.imageWidth;
                            mImageHeight = theBuffer.imageHeight;
                            // width*height*3/2 bytes; 640x480 gives 460800.
                            mImageBuffer = new byte[mImageWidth * mImageHeight * 3 / 2];
                            mFrontCamera = theBuffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
                        }

                        // Guards the latched buffer and tracker: a frame of another size or facing
                        // is dropped until a reset clears mImageBuffer.
                        if (theBuffer.imageWidth != mImageWidth || theBuffer.imageHeight != mImageHeight || (theBuffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) != mFrontCamera) {
                            if(true)LogDebug.e(TAG, "onBufferAvailable.AsyncQueueClearEvent.getDetectingBuffer() error! (buffer.imageWidth != mImageWidth || buffer.imageHeight != mImageHeight || (buffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) != mFrontCamera)");
                            return -1;
                        }

                        mTimestamp = theBuffer.timestamp;

                        // Rounds the sensor orientation to the nearest multiple of 90, then adds
                        // 90 modulo 360: 80 becomes 90 then 180, and 265 becomes 270 then 0.
                        mDevOri = ((((theBuffer.senserOrientation + 45) / 90 * 90) + 90) % 360);

                        // Copies exactly mImageBuffer.length bytes, so bufferData must hold at
                        // least that many or arraycopy throws.
                        System.arraycopy(theBuffer.bufferData, 0, mImageBuffer, 0, mImageBuffer.length);

                        return 0;
                    }) < 0) {
                        LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() return.");
                        return;
                    }

                    /*初始化*/
                    if(mDetector == null && mDetectorState == DETECTOR_STATE_UNINITED) {
                        mDetector = new FUFaceDetector();
                        int aRet = mDetector.init(mWeakContext.get(), mImageWidth, mImageHeight, true, mFrontCamera, mModelPath, mKey);
                        synchronized (mFaceInfoLock) {
                            if (aRet != 0) {
                                if(true)LogDebug.e(TAG, "init() error! (ret != MTUtils.ResOK)");
                                mDetector = null;
                                mDetectorState = DETECTOR_STATE_ERROR;
                                return;
                            }

                            mDetectorState = DETECTOR_STATE_INITED;
                        }
                    }
                    // A null tracker here means the state was not UNINITED, as after a failed
                    // init, so the frame is skipped.
                    if (mDetector == null) {
                        return;
                    }

                    FaceInfo aFaceInfo;
                    int aFacesNumbers = mDetector.trackFace(mImageBuffer, mImageWidth, mImageHeight, mDevOri, mFrontCamera);
                    synchronized (mFaceInfoLock) {
                        // Below capacity a new entry is added; otherwise the oldest is removed and
                        // reused. This keeps entries in arrival order with the newest last, which
                        // getFUFaceInfo searches as timestamp order.
                        if (mFaceInfos.size() < FACE_ARRAY_SIZE)
                            aFaceInfo = new FaceInfo();
                        else {
                            aFaceInfo = mFaceInfos.remove(0);
                            aFaceInfo.fuFaceInfo.reset();
                        }

                        aFaceInfo.timestamp = mTimestamp;

                        if (aFacesNumbers > 0) {
                            aFaceInfo.detected = true;
                            mDetector.getFaceInfo(aFaceInfo.fuFaceInfo);
                        } else {
                            aFaceInfo.detected = false;
                        }
                        mFaceInfos.add(aFaceInfo);
                    }
                    LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() out.");
                });
        }
    }

    @Override
    public void onDetectingBufferReset() {
        synchronized (mLock) {
            if (mDetectThread != null) {
                // Teardown runs as an event on the detect thread, the same thread whose detect
                // tasks use mDetector and mImageBuffer.
                mDetectThread.AsyncQueueClearEvent(MSG_DETECT, null);
                mDetectThread.SyncQueueEvent(MSG_INIT, () -> {
                    if (mDetector != null) {
                        mDetector.release();
                        mDetector = null;
                    }

                    mImageWidth = mImageHeight = 0;
                    mImageBuffer = null;

                    synchronized (mFaceInfoLock) {
                        mFaceInfos.clear();
                    }
                });
                // This also clears ERROR, so after a reset a failed init is retried on the next
                // frame instead of releasing the detector.
                mDetectorState = DETECTOR_STATE_UNINITED;
            }
        }
    }

    @Override
    public int openFUFaceDetection(Context theContext, String theModelPath, byte[] theKey, int theMask) {
        return open(theMask, () -> {
            // A repeat open returns 1, which open counts as success because only negative results
            // undo its bits; the new context, model path and key are then ignored.
            if(mDetectThread != null) {
                LogDebug.w(TAG, "init() warning! has inited.");
                return 1;
            }

            mWeakContext = new WeakReference<>(theContext);
            mModelPath = theModelPath;
            mKey = theKey;

            mDetectThread = new BaseThreadEx();
            mDetectThread.start();

            return 0;
        });
    }

    /**
     * close and release call this under mLock. It runs the same teardown as
     * onDetectingBufferReset, then releases and nulls the thread, so frames are ignored until the
     * next open.
     */
    @Override
    public void unInit() {
        if (mDetectThread != null) {
            mDetectThread.AsyncQueueClearEvent(MSG_DETECT, null);
            mDetectThread.SyncQueueEvent(MSG_INIT, () -> {
                if (mDetector != null) {
                    mDetector.release();
                    mDetector = null;
                }

                mImageWidth = mImageHeight = 0;
                mImageBuffer = null;

                synchronized (mFaceInfoLock) {
                    mFaceInfos.clear();
                }
            });
            mDetectThread.release();
            mDetectThread = null;
            mDetectorState = DETECTOR_STATE_UNINITED;
        }

        super.unInit();
    }
}
