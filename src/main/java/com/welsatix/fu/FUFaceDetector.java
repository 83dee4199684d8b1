/*
 * Wraps the native faceunity tracker. It sets the tracker up, tracks NV21 frames, and turns native
 * results into FUFaceInfo and FUFaceData objects plus a serialized string. init loads the setup
 * data and the face processor bundle, plus the tongue bundle when asked, and must return 0 before
 * trackFace is useful. trackFace derives a rotation mode from device orientation and camera facing
 * and installs it as the native default. It then tracks, collects every face through
 * getInnerFaceInfo, and restores the previous mode. Because mIsInited is static, a second instance
 * cannot initialize until the first is released.
 */
package com.welsatix.fu;

import android.content.Context;
import android.hardware.Camera;

import com.faceunity.wrapper.faceunity;
import com.welsatix.base.MTWeakRef;
import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTSmoothTicker;
import com.welsatix.utils.MTUtils;
import com.ralrito.core.LibYuv;
import com.bribenor.Utils.BaseUtils;

public class FUFaceDetector {
    public enum CLOCKWISE_ANGLE {
        Deg0(0), Deg90(90), Deg180(180), Deg270(270);

        private int value;

        private CLOCKWISE_ANGLE(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Static, so it is shared by every instance; initFUDetector returns -33 while it is true.
     */
    private static boolean mIsInited = false;
    private static final String TAG = "FUFaceDetector";
    private static final String BUNDLE_AI_MODEL_FACE_PROCESSOR = "ai_face_processor.bundle";
    private static final String BUNDLE_AI_MODEL_FACE_LITE_PROCESSOR = "ai_face_processor_lite.bundle";
    private static final String BUNDLE_TONGUE = "tongue.bundle";

    /**
     * init replaces these defaults. They also normalize landmarks and set the aspect ratio
     * reported in FUFaceInfo.
     */
    private int mDetWidth = 640;
    private int mDetHeight = 360;
    private MTWeakRef<Context> mWeakContext;
    private String mModelPath;
    private MTSmoothTicker mSmoothTicker = new MTSmoothTicker(100);
    private boolean mIsTongue = false;
    private long mStartTime;
    private int mMaxFaces = 1;
    /**
     * Stays 1 until the first trackFace call computes a mode.
     */
    private volatile int mRotationMode = 1;
    private volatile int mDeviceOrientation = 90;
    private volatile boolean mIsCameraFront = true;
    private int mFrameNum = 0;

    private byte[] mDetBuf;
    /**
     * When false, trackFace only accepts frames already at the detection size and rejects others
     * with -18.
     */
    private boolean mInnerResize = false;

    private FUFaceInfo mFaceInfo = new FUFaceInfo();
    /**
     * Holds the last trackFace result, or "" when no face was found; it is read under the same
     * lock.
     */
    private String mSerialFaceInfo = "";

    /**
     * 加载智能模型
     *
     * @param modelDirPath
     * @param type
     * @return
     */
    private int loadAiModel(String modelDirPath, int type) {
        // The context is held weakly; if it has been collected, -21 is returned before any asset
        // is read.
        Context context = mWeakContext.getRef();
        if (context == null) {
            return -21;
        }

        byte[] aimodelData = MTFileUtils.readAssetFileEx(context, modelDirPath);

        // The result depends only on whether the asset bytes were read. The native load flag is
        // only logged, so a failed native load still returns 0.
        if (aimodelData != null) {
            int isLoaded = faceunity.fuLoadAIModelFromPackage(aimodelData, type);
            MTLog.d(TAG, "loadAiModel. type: " + type + ", isLoaded: " + (isLoaded == 1 ? "yes" : "no"));
            return 0;
        } else {
            MTLog.e(TAG, "loadAiModel mode:" + modelDirPath + "is not exist, error");
            return -23;
        }
    }

    private int loadTongueModel(String modelDirPath) {
        Context context = mWeakContext.getRef();
        if (context == null) {
            return -21;
        }

        byte[] aimodelData = MTFileUtils.readAssetFileEx(context, modelDirPath);
        if (aimodelData != null) {
            int isLoad = faceunity.fuLoadTongueModel(aimodelData);
            MTLog.d(TAG, "loadTongueModel. isLoaded: " + (isLoad == 0 ? "no" : "yes"));
            // Tongue tracking is switched on here only when the native load reports success.
            if (isLoad != 0) {
                faceunity.fuSetTongueTracking(1);
            }
            return 0;
        } else {
            MTLog.e(TAG, "loadTongueModel mode:" + modelDirPath + "is not exist, error");
            return -23;
        }
    }

    /**
     * 释放智能模型
     *
     * @param type
     */
    private static void releaseAiModel(int type) {
        // Releasing is skipped for a model type that is not loaded, so calling this repeatedly is
        // harmless.
        if (faceunity.fuIsAIModelLoaded(type) == 1) {
            int isReleased = faceunity.fuReleaseAIModel(type);
            MTLog.d(TAG, "releaseAiModel. type: " + type + ", isReleased: " + (isReleased == 1 ? "yes" : "no"));
        }
    }

    /**
     * 释放所有的智能模型
     */
    private static void releaseAllAiModel() {
        // Covers type 16 as well as type 1024, the type init loads.
        releaseAiModel(16);
        releaseAiModel(1024);
    }

    private int initFUDetector(Context context, int width, int height, boolean isTongue, boolean isCameraFront, String modelPath, byte[] fuData) {
        if (mIsInited) {
            return -33;
        }

        // Returns -19 when the model path is invalid or the setup data is null, before anything
        // native is touched.
        if (MTUtils.isValidString(modelPath) == false || fuData == null) {
            return -19;
        }

        // Fields are stored before native setup, so a later failure still leaves them holding the
        // new values.
        mWeakContext = new MTWeakRef<Context>(context);
        mDetWidth = width;
        mDetHeight = height;
        mIsTongue = isTongue;
        mIsCameraFront = isCameraFront;
        mModelPath = modelPath;

        faceunity.fuCreateEGLContext();
        MTLog.i(TAG, "int FU detector version:" + faceunity.fuGetVersion() + ", width:" + width + ", height:"
                + height + ", isTongue:" + isTongue + ", isFront:" + isCameraFront);

        // 初始化Nama
        int ret = faceunity.fuSetup(new byte[0], fuData);
        // 取消当前egl，防止切换外部egl环境时产生错误
        faceunity.fuReleaseEGLContext();

        // 判断SDK是否可用，0-不可用，1-可用，可用时才可通过nama的回调读取到人脸数据
        if (ret == 0) {
            // Every native failure below, including a missing bundle, returns the same -18, so
            // callers cannot tell the causes apart.
            return -18;
        }

        // 判断SDK是否加载成功，0-不可用，1-可用，可用时才可通过nama的回调读取到人脸数据
        int libIsInit = faceunity.fuIsLibraryInit();
        if (libIsInit == 0) {
            return -18;
        }


        String aiModelPath = mModelPath + "/" + BUNDLE_AI_MODEL_FACE_PROCESSOR;
        if (loadAiModel(aiModelPath, 1024) != 0) {
            return -18;
        }

        // The tongue path loads its bundle, enables tongue tracking and passes track type 6144;
        // otherwise 2048 is passed. A tongue load failure returns -18 with the face model already
        // loaded.
        if (mIsTongue) {
            String tonguePath = mModelPath + "/" + BUNDLE_TONGUE;
            if (loadTongueModel(tonguePath) != 0) {
                return -18;
            }
            faceunity.fuSetTongueTracking(1);
            faceunity.fuSetTrackFaceAIType(6144);
        } else {
            faceunity.fuSetTrackFaceAIType(2048);
        }


        // Pushes the max-face count and rotation mode to the native side and restarts the clock
        // used for FUFaceData time.
        setParams();

        if (mInnerResize) {
            //初始化LibYuv 库
            LibYuv.init();
        }

        // The flag is set only when the library reports itself initialized; otherwise 0 is still
        // returned and a later init stays allowed.
        libIsInit = faceunity.fuIsLibraryInit();
        if (1 == libIsInit) {
            mIsInited = true;
        }

        return 0;
    }


    private float remapCoef(float inputCoef, float min, float max) {
        // Maps min..max linearly onto 0..1 and clamps the result. With min 0 and max 1 it is a
        // plain clamp; min equal to max would divide by zero.
        float remaped_coef = (inputCoef - min) / (max - min);
        remaped_coef = MTUtils.limit(remaped_coef, 0f, 1f).floatValue();
        return remaped_coef;
    }

    /**
     * Works in place and needs at least 53 entries. For example, index 0 at 0.5 becomes
     * 0.5*1.22-0.1 = 0.51, while 0.9 becomes 0.998 and 1.0 becomes 1.12, clamped to 1. Index 27 at
     * 0.8 becomes 0.56.
     */
    private void remapExpressCoefs(float[] expressions) {
        expressions[0] = remapCoef(expressions[0] * 1.22f - 0.1f, 0f, 1f);
        expressions[1] = remapCoef(expressions[1] * 1.22f - 0.1f, 0f, 1f);
        expressions[27] = remapCoef(expressions[27] * 0.7f, 0f, 1f);
        expressions[28] = remapCoef(expressions[28] * 0.7f, 0f, 1f);
        // Unlike the other entries, index 52 is only scaled and not clamped.
        expressions[52] = expressions[52] * 0.3f;
    }

    /**
     * 计算人脸的显示方向，
     *
     * @param deviceOrientation 设备相对于地面 的方向，值阈范围为 [0,360)
     *                          Device is perpendicular to the ground, the result is 0;
     *                          Device rotates clockwise, range of the result is [0,360)
     * @param isCameraFrontFace
     * @return 根据OpenCV Mat标准，0：0度，逆时针90度，180度，逆时针270度
     */
    public int calculateRotationMode(int deviceOrientation, boolean isCameraFrontFace) {
        // Phone screen orientation for the camera angle (forward (0, 90, 180, 270))
        // Camera angle for phone screen orientation
        int cameraOrientation = getCameraOrientation(isCameraFrontFace);
        int rotationMode;
        // Suppose getCameraOrientation returns 0. A front camera at deviceOrientation 90 then
        // gives (90+0)%360/90 = 1. A back camera at 90 gives (360-90)%360/90 = 3, and at 0 gives
        // 360%360 = 0. Integer division floors other angles, so 135 on the back camera gives
        // 225/90 = 2.
        if (isCameraFrontFace) {
            // front camera
            rotationMode = (deviceOrientation + cameraOrientation) % 360 / 90;
        } else {
            // back camera
            rotationMode = (360 - deviceOrientation) % 360 / 90;
        }
        return rotationMode;
    }

    /**
     * 获取相机的方向
     *
     * @return the defalut orientation which back and front camera show picture normally
     */
    public int getCameraOrientation(boolean isCameraFrontFace) {
        Camera.CameraInfo info = BaseUtils.getCameraInfo(isCameraFrontFace ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        int orientation = info.orientation;
        // Adds 90 to the sensor orientation and wraps the sum, so 270 becomes 0 and 90 becomes
        // 180.
        orientation = (orientation + 90) % 360;
        return orientation;
    }

    public synchronized int getFaceInfo(FUFaceInfo faceInfo) {
        if (faceInfo == null) {
            return -18;
        }

        int iRet = 0;
        // The native default mode is saved here and restored before returning, so this read does
        // not change the tracker's default for other callers.
        int rotationMode = faceunity.fuGetCurrentRotationMode();
        faceunity.fuSetDefaultRotationMode(mRotationMode);//设置人脸方向 根据OpenCV Mat标准，0：0度，逆时针90度，180度，逆时针270度

        int numFaces = faceunity.fuIsTracking();
        if (numFaces > 0) {
            getInnerFaceInfo(faceInfo, numFaces);
            MTLog.i(TAG, "getFaceInfo faceNum:" + numFaces);
        } else {
            // Returns -21 when no face is tracked; faceInfo then keeps whatever it held before.
            iRet = -21;
        }

        faceunity.fuSetDefaultRotationMode(rotationMode);
        return iRet;
    }

    public int getHeight() {
        return mDetHeight;
    }

    public int getInnerFaceInfo(FUFaceInfo faceInfo, int faceNum) {
        faceInfo.reset();

        // These arrays are refilled for each face and shared across loop iterations. That works
        // because each FUFaceData setter copies the values into new lists.
        float[] expr_coeff = new float[56];
        // Filled from the native side for each face.
        float[] landmarks = new float[150];//75个关键点
        float[] fuRotationMode = new float[1];
        float[] fuRotation = new float[4];
        float[] fuTranslation = new float[3];

        float[] eye_rotation = new float[4];
        for (int index = 0; index < faceNum; index++) {
            if (mIsTongue) {
                faceunity.fuGetFaceInfo(index, "expression_with_tongue", expr_coeff);
            } else {
                faceunity.fuGetFaceInfo(index, "expression", expr_coeff);
            }

            // Coefficients are remapped in place before they are copied into the face data.
            remapExpressCoefs(expr_coeff);

            faceunity.fuGetFaceInfo(index, "rotation_mode", fuRotationMode);
            faceunity.fuGetFaceInfo(index, "rotation", fuRotation);
            faceunity.fuGetFaceInfo(index, "translation", fuTranslation);
            faceunity.fuGetFaceInfo(index, "landmarks", landmarks);
            faceunity.fuGetFaceInfo(index, "eye_rotation", eye_rotation);

            FUFaceData faceData = new FUFaceData();
            faceData.setMirror(mIsCameraFront);
            faceData.setTime(System.currentTimeMillis() - mStartTime);
            faceData.setExpress(expr_coeff);
            faceData.setLandmarks(landmarks, mDetWidth, mDetHeight);
            faceData.setRotation_mode((int) fuRotationMode[0]);
            faceData.setRotation(fuRotation);
            faceData.setTranslation(fuTranslation);
            faceData.setEyeR_rotation(eye_rotation);
            faceData.setEyeL_rotation(eye_rotation);
            faceInfo.addFaceData(faceData);
        }

        // Height over width, so 640x360 gives 0.5625.
        faceInfo.setAspect_ratio((float) mDetHeight / (float) mDetWidth);

        return 0;
    }

    public int getMaxFaces() {
        return mMaxFaces;
    }

    public synchronized String getSerialFaceInfo() {
        return mSerialFaceInfo;
    }

    public int getWidth() {
        return mDetWidth;
    }

    public synchronized int init(Context context, int width, int height, String modelPath, byte[] fuData) {

        // Uses the current mIsTongue and mIsCameraFront fields, so setIsTongue and
        // setIsCameraFront must be called beforehand to take effect.
        return initFUDetector(context, width, height, mIsTongue, mIsCameraFront, modelPath, fuData);
    }

    public synchronized int init(Context context, int width, int height, boolean isTongue, boolean isCameraFront, String modelPath, byte[] fuData) {
        return initFUDetector(context, width, height, isTongue, isCameraFront, modelPath, fuData);
    }

    public synchronized void release() {
        // Does nothing unless setup completed. Clearing the static flag lets any instance
        // initialize again.
        if (mIsInited) {
            releaseAllAiModel();
            faceunity.fuDone();

            if (mInnerResize) {
                LibYuv.uninit();
            }

            mDetBuf = null;
            mIsInited = false;
        }
    }

    public void setDevOrientation(int deviceOrientation) {
        // The next trackFace call overwrites this with its own argument.
        mDeviceOrientation = deviceOrientation;
    }

    public void setIsCameraFront(boolean isCameraFront) {
        mIsCameraFront = isCameraFront;
    }

    public void setIsTongue(boolean isTongue) {
        mIsTongue = isTongue;
        if (isTongue) {
            faceunity.fuSetTongueTracking(1);
        } else {
            faceunity.fuSetTongueTracking(0);
        }
    }

    /**
     * Applies the count to the native tracker at once and keeps it so setParams can reapply it
     * during init.
     */
    public void setMaxFaces(int maxFaces) {
        mMaxFaces = maxFaces;
        faceunity.fuSetMaxFaces(maxFaces);
    }

    public void setParams() {
        faceunity.fuSetMaxFaces(mMaxFaces);
        faceunity.fuSetDefaultRotationMode(mRotationMode);//设置人脸方向 根据OpenCV Mat标准，0：0度，逆时针90度，180度，逆时针270度

        // Face timestamps count milliseconds from this point.
        mStartTime = System.currentTimeMillis();

        if (mInnerResize) {
            mDetBuf = new byte[mDetWidth * mDetHeight * 3 / 2];
        }
    }

    public synchronized int trackFace(byte[] data, int width, int height, int devicerientation, boolean CameraFront) {
        // Returns -18 for bad input; otherwise the result is the tracked face count, which is 0 or
        // more.
        if (data == null || width <= 0 || height <= 0) {
            return -18;
        }
        MTLog.i(TAG, "trackFace entry, w:" + width + ", h:" + height + ", devOri:" + devicerientation + ", isFront:" + CameraFront);

        mSmoothTicker.begin();

        mDeviceOrientation = devicerientation;
        mIsCameraFront = CameraFront;

        // The rotation is recomputed each frame from the caller's arguments, not from the setters.
        mRotationMode = calculateRotationMode(mDeviceOrientation, mIsCameraFront);

        byte[] imgData = data;
        int imgWidth = width;
        int imgHeight = height;

        int detWidth = mDetWidth;
        int detHeight = mDetHeight;

        if (mInnerResize) {
            if (imgWidth != detWidth || imgHeight != detHeight) {
                //libyuv 把人脸的数据转为检测的数据
                LibYuv.turnAndRotation(data, imgWidth, imgHeight, mDetBuf, detWidth, detHeight, 0, 0,
                        1);
                imgData = mDetBuf;
                imgWidth = detWidth;
                imgHeight = detHeight;
            }
        } else {
            // Without inner resizing, any size mismatch fails with -18 and nothing is tracked.
            if (imgWidth != detWidth || imgHeight != detHeight) {
                MTLog.e(TAG, "trackFace failed, w:" + imgWidth + ", h:" + imgHeight + "det w:" + detWidth
                        + ", det h:" + detHeight);
                return -18;
            }
        }

        // The native default rotation is swapped in only for this frame and restored at the end.
        int curRotationMode = faceunity.fuGetCurrentRotationMode();
        faceunity.fuSetDefaultRotationMode(mRotationMode);//设置人脸方向 根据OpenCV Mat标准，0：0度，逆时针90度，180度，逆时针270度

        // 图像格式 2：NV21
        if (mIsTongue) {
            faceunity.fuSetTongueTracking(1);
            faceunity.fuTrackFaceWithTongue(imgData, 2, imgWidth, imgHeight);
        } else {
            faceunity.fuTrackFace(imgData, 2, imgWidth, imgHeight);
        }

        int numFaces = faceunity.fuIsTracking();

        // mFaceInfo is reused between frames; getInnerFaceInfo resets it before filling.
        if (numFaces > 0) {
            getInnerFaceInfo(mFaceInfo, numFaces);
            mSerialFaceInfo = FUFaceInfo.serialInfo(mFaceInfo);
        } else {
            mSerialFaceInfo = "";
        }

        faceunity.fuSetDefaultRotationMode(curRotationMode);
        mSmoothTicker.end();

        MTLog.i(TAG, "trackFace one Frame avg time:" + mSmoothTicker.getAvgTakTime()
                + ", gap time:" + mSmoothTicker.getAvgGapTime()
                + ", cur time:" + mSmoothTicker.getLastTakTime()
                + ", face cnt:" + numFaces + ", frameNum:" + (mFrameNum++));
        return numFaces;
    }
}
