/*
 * Turns camera frames into face landmarks and keeps the results for later lookup by frame
 * timestamp. When a buffer becomes available, a detect job is queued on the worker thread of a
 * shared QHFaceAPIManager. The job converts the frame into the downscaled mDetectBuffer and runs
 * QhFaceApi.faceDetectYUV on it. updateFacesInfo then maps the points into display orientation and
 * stores them in a short timestamped history guarded by mFaceInfoLock, which getFace and
 * getRIFacesInfo copy out from. openRIFaceDetection must succeed before frames are processed, and
 * unInit empties the history and the conversion state.
 */
package com.bribenor.Detector;

import android.graphics.PointF;
import android.hardware.Camera;

import com.libyuv.LibYUV2;
import com.ralrito.utils.LogDebug;
import com.bribenor.FaceUBaseSurface.FaceUFaceInfo;
import com.bribenor.Node.NodeUtils;
import com.bribenor.Utils.BaseUtils;
import com.qihoo.faceapi.QhFaceApi;
import com.qihoo.faceapi.util.QhFaceInfo;
import com.utils.thread.BaseThreadEx;

import java.util.ArrayList;

import app.facedetect.FaceMeshUtils;

/**
 * Both listener interfaces feed the same detect job, so frames from either source share one
 * history.
 */
public class RIFaceDetector extends BaseCPUDetector implements DetectorUtils.RIFaceDetectorInterface, FaceMeshUtils.BufferListener {

    private static final String TAG = "bribenor.Detector.RIFaceDetector";

    /**
     * Worker event codes: setup and teardown work runs under MSG_INIT, and per-frame detection is
     * queued under MSG_DETECT through AsyncQueueClearEvent.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_DETECT = 0;

    /**
     * A single worker thread that owns the native detector's lifetime; its public start and
     * release are overridden so only init and uninit drive the thread through super.
     */
    public static class QHFaceAPIManager extends BaseThreadEx {

        private static final String TAG = "mediapipe.RIFaceDetector.QHFaceAPIManager";

        /**
         * Set only after a successful init, so a failed attempt leaves it null and the next
         * getInstance call tries again.
         */
        private static QHFaceAPIManager mInstance;
        /**
         * Written on the worker thread and read by init right after SyncQueueEvent returns, so
         * that check depends on the queued task having run.
         */
        private boolean mInited;

        private QHFaceAPIManager() {

        }

        /**
         * Synchronized so concurrent first calls build one manager; once an instance exists,
         * modelPath and nativeLog of later calls are ignored.
         */
        public synchronized static QHFaceAPIManager getInstance(final String modelPath, final boolean nativeLog) {
            if (mInstance == null) {
                QHFaceAPIManager manager = new QHFaceAPIManager();
                if (manager.init(modelPath, nativeLog) == 0) {
                    mInstance = manager;
                }
            }
            return mInstance;
        }

        /**
         * Starts the thread via super.start(), because this class's own start() returns -1, then
         * runs the native init on that thread; returns 0 on success, or -1 after tearing the
         * thread down.
         */
        private int init(final String modelPath, final boolean nativeLog) {
            super.start();
            SyncQueueEvent(MSG_INIT, () -> {
                QhFaceApi.setLogable(nativeLog);
                LogDebug.i(TAG, "init() QhFaceApi.qhFaceDetectInit() in.");
                mInited = QhFaceApi.qhFaceDetectInit(modelPath, 1) >= 0;
                LogDebug.i(TAG, "init() QhFaceApi.qhFaceDetectInit() out.");
            });
            if (mInited) {
                return 0;
            }
            LogDebug.i(TAG, "init() error!");
            // Without this, a failed manager would leave its thread running while no reference to
            // it is kept.
            uninit();
            return -1;
        }

        /**
         * Destroys the native detector only if init succeeded, then stops the thread through the
         * base release.
         */
        private void uninit() {
            SyncQueueEvent(MSG_INIT, () -> {
                if (mInited) {
                    LogDebug.i(TAG, "init() QhFaceApi.qhFaceDetectDestroy() in.");
                    QhFaceApi.qhFaceDetectDestroy();
                    LogDebug.i(TAG, "init() QhFaceApi.qhFaceDetectDestroy() out.");
                    mInited = false;
                }
            });
            super.release();
        }


        /**
         * Returns -1 without starting anything, so the thread can only be started by init.
         */
        @Override
        public int start() {
            return -1;
        }

        /**
         * Left empty so a detector releasing its manager cannot stop the thread that other users
         * of the singleton rely on.
         */
        @Override
        public void release() {

        }
    }

    /**
     * One snapshot per processed frame; its arrays and points are allocated once and overwritten
     * when the entry is recycled.
     */
    public static class FacesInfo {
        public long timestamp;
        public FaceUFaceInfo[] faces;

        public FacesInfo() {
            faces = new FaceUFaceInfo[MAX_FACES];
            for (int f = 0; f < MAX_FACES; f++) {
                faces[f] = new FaceUFaceInfo();
                // The code throughout assumes 95 landmark points per face.
                for (int p = 0; p < 95; p++) {
                    faces[f].mFacePoints[p] = new PointF();
                }
            }
        }
    }

    /**
     * Only the first detected face is stored; updateFacesInfo loops over info.faces.length, so
     * extra faces from the detector are dropped.
     */
    private static final int MAX_FACES = 1;
    /**
     * Detection runs at a quarter of frame size, for example 1280x720 becomes 320x180, and
     * getRIFaceScale exposes this factor so callers can scale points back.
     */
    private static final int FACE_SCALE = 4;

    /**
     * Guards mFacesInfos only; mLock from the base class guards mFaceManager.
     */
    private final Object mFaceInfoLock = new Object();
    /**
     * Entries are appended in arrival order, so timestamps ascend if frames arrive in order; the
     * search in getFaces relies on that.
     */
    private final ArrayList<FacesInfo> mFacesInfos = new ArrayList<>();

    private int mCameraId;
    private int mDisplayOrientation;
    private int mImageRotation;

    private QHFaceAPIManager mFaceManager;
    private LibYUV2 mLibYuv2;

    /**
     * Size of the rotated, downscaled detection image; a change reallocates mDetectBuffer.
     */
    private int mDetectWidth;
    private int mDetectHeight;
    /**
     * Downscaled size in display orientation, used as the point coordinate space and as the mirror
     * width for the front camera.
     */
    private int mCameraDecW;
    private int mCameraDecH;
    /**
     * Holds w*h*3/2 bytes, the size of a YUV 4:2:0 image of the detection size.
     */
    private byte[] mDetectBuffer;

    /**
     * Timestamp of the frame being processed, stamped into the FacesInfo that updateFacesInfo
     * fills.
     */
    private long mTimestamp;

    /**
     * History depth: once three entries exist, each new frame reuses the oldest entry.
     */
    private static final int FACE_ARRAY_SIZE  = 3;

    /**
     * Copies values into the caller's objects, so callers never hold references into the history
     * that later frames overwrite; copies min(src, dst) faces, creates missing points, but each
     * dst face must already exist.
     */
    private void copyFaceInfos(FaceUFaceInfo[] srcInfos, FaceUFaceInfo[] dstInfos) {
        for (int f = 0; f < srcInfos.length && f < dstInfos.length; f++) {
            for (int p = 0; p < 95; p++) {
                if (dstInfos[f].mFacePoints[p] == null) {
                    dstInfos[f].mFacePoints[p] = new PointF();
                }
                dstInfos[f].mFacePoints[p].x = srcInfos[f].mFacePoints[p].x;
                dstInfos[f].mFacePoints[p].y = srcInfos[f].mFacePoints[p].y;
            }
            dstInfos[f].mFaceDetWidth = srcInfos[f].mFaceDetWidth;
            dstInfos[f].mFaceDetHeight = srcInfos[f].mFaceDetHeight;
            dstInfos[f].mFrontCamera = srcInfos[f].mFrontCamera;
            dstInfos[f].mDetected = srcInfos[f].mDetected;
            dstInfos[f].mOpenMouth = srcInfos[f].mOpenMouth;
            dstInfos[f].mAngleX = srcInfos[f].mAngleX;
            dstInfos[f].mAngleY = srcInfos[f].mAngleY;
            dstInfos[f].mAngleZ = srcInfos[f].mAngleZ;
            dstInfos[f].isHeadLR = srcInfos[f].isHeadLR;
            dstInfos[f].isHeadUD = srcInfos[f].isHeadUD;
            dstInfos[f].isEyebrowUp = srcInfos[f].isEyebrowUp;
            dstInfos[f].isEyeBlink = srcInfos[f].isEyeBlink;
        }
    }

    // index = 39, 45, 51, 57, 66, 71, 78
    private void getEmptyFace(FaceUFaceInfo info) {
        // For a frame with no face, sets seven point indices to fixed positions scaled from a
        // 160x90 layout, or 90x160 for portrait orientations, to the detection size; with a width
        // of 320 and a height of 180, ratioW = ratioH = 2, so point 39 becomes about (193.96,
        // 73.54).
        float w = info.mFaceDetWidth;
        float h = info.mFaceDetHeight;
        if (mDisplayOrientation == 0 || mDisplayOrientation == 180) {
            float ratioW = w / 160.0f;
            float ratioH = h / 90.0f;
            info.mFacePoints[39].x = 96.98045350633193f * ratioW;
            info.mFacePoints[39].y = 36.76809736137621f * ratioH;
            info.mFacePoints[45].x = 90.18387064923711f * ratioW;
            info.mFacePoints[45].y = 36.52511683960348f * ratioH;
            info.mFacePoints[51].x = 80.76038417154105f * ratioW;
            info.mFacePoints[51].y = 36.35555743617231f * ratioH;
            info.mFacePoints[57].x = 73.83659072576788f * ratioW;
            info.mFacePoints[57].y = 36.46944766310574f * ratioH;
            info.mFacePoints[66].x = 90.85895440424538f * ratioW;
            info.mFacePoints[66].y = 44.21519590606309f * ratioH;
            info.mFacePoints[71].x = 80.53021181905304f * ratioW;
            info.mFacePoints[71].y = 44.1477130578971f * ratioH;
            info.mFacePoints[78].x = 85.84370941674214f * ratioW;
            info.mFacePoints[78].y = 50.88610461896314f * ratioH;
        } else {
            float ratioW = w / 90.0f;
            float ratioH = h / 160.0f;
            info.mFacePoints[39].x = 56.66304159765286f * ratioW;
            info.mFacePoints[39].y = 74.87546469759528f * ratioH;
            info.mFacePoints[45].x = 49.5383561532224f * ratioW;
            info.mFacePoints[45].y = 74.7213197239384f * ratioH;
            info.mFacePoints[51].x = 38.89201735155065f * ratioW;
            info.mFacePoints[51].y = 74.61875125784393f * ratioH;
            info.mFacePoints[57].x = 31.77601545571734f * ratioW;
            info.mFacePoints[57].y = 74.48460423879479f * ratioH;
            info.mFacePoints[66].x = 49.8862570358196f * ratioW;
            info.mFacePoints[66].y = 84.35812115876778f * ratioH;
            info.mFacePoints[71].x = 38.5761071129781f * ratioW;
            info.mFacePoints[71].y = 84.14750879105683f * ratioH;
            info.mFacePoints[78].x = 44.18641606611992f * ratioW;
            info.mFacePoints[78].y = 91.90638968849344f * ratioH;
        }

        // On the back camera, every point is mirrored as x = width - x, not only the seven set
        // above; this needs all 95 PointF objects to be non-null, which FacesInfo guarantees.
        if (!info.mFrontCamera) {
            for (PointF pt : info.mFacePoints) {
                pt.x = info.mFaceDetWidth - pt.x;
            }
        }

        // An undetected face reports no gestures and zero angles.
        info.mOpenMouth = false;
        info.isHeadLR = false;
        info.isHeadUD = false;
        info.isEyebrowUp = false;
        info.isEyeBlink = false;
        info.mAngleX = 0.0f;
        info.mAngleY = 0.0f;
        info.mAngleZ = 0.0f;
    }

    // REQUIRE : mFaceInfoLock
    private FaceUFaceInfo[] getFaces(long timestamp, boolean needExact) {
        // Returns the stored array itself, not a copy, so callers must copy it while still holding
        // mFaceInfoLock.
        if (mFacesInfos.isEmpty()) {
            return null;
        }
        // A negative timestamp selects the newest entry.
        if (timestamp >= 0) {
            int i = 0;
            // Finds the first entry whose timestamp is at or after the request; with stored
            // timestamps 100, 133 and 166, a request for 120 gives 133, and 50 gives 100.
            while (i < mFacesInfos.size() && timestamp > mFacesInfos.get(i).timestamp) {
                i++;
            }
            // A request past the newest entry, such as 200, falls back to 166 unless needExact is
            // set, in which case the result is null.
            if (i >= mFacesInfos.size()) {
                if (needExact) {
                    return null;
                }
                i = mFacesInfos.size() - 1;
            } else {
                // With needExact, a request for 120 against the entry at 133 returns null.
                if (needExact) {
                    if (mFacesInfos.get(i).timestamp != timestamp) {
                        return null;
                    }
                }
            }
            return mFacesInfos.get(i).faces;
        }
        return mFacesInfos.get(mFacesInfos.size() - 1).faces;
    }

    /**
     * Maps a point from the rotated detection image into display orientation; for the front
     * camera, the display orientation is negated first and x is mirrored at the end.
     */
    private void priComputePt(PointF inPt, PointF outPt) {
        int displayOrientation = mDisplayOrientation;
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (360 - displayOrientation) % 360;
        }
        // Adding 360 keeps the result non-negative; for a back camera at display 90 and image
        // rotation 0, rotate is 90 and (x, y) becomes (mDetectHeight - y, x).
        int rotate = (displayOrientation - mImageRotation + 360) % 360;
        // Only multiples of 90 are handled; any other value leaves outPt as it was.
        switch (rotate) {
            case 0:
                outPt.x = inPt.x;
                outPt.y = inPt.y;
                break;
            case 90:
                outPt.x = mDetectHeight - inPt.y;
                outPt.y = inPt.x;
                break;
            case 180:
                outPt.x = mDetectWidth - inPt.x;
                outPt.y = mDetectHeight - inPt.y;
                break;
            case 270:
                outPt.x = inPt.y;
                outPt.y = mDetectWidth - inPt.x;
                break;
        }
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            outPt.x = mCameraDecW - outPt.x;
        }
    }

    /**
     * Runs on the worker thread: allocates until three entries exist, then recycles the oldest and
     * appends it at the end, so the list stays in arrival order.
     */
    private void updateFacesInfo(QhFaceInfo[] faceInfos) {
        synchronized (mFaceInfoLock) {
            FacesInfo info;
            if (mFacesInfos.size() < FACE_ARRAY_SIZE) {
                info = new FacesInfo();
            }
            else {
                info = mFacesInfos.remove(0);
            }
            info.timestamp = mTimestamp;
            for (int faceIndex = 0; faceIndex < info.faces.length; faceIndex++) {
                FaceUFaceInfo faceInfo = info.faces[faceIndex];
                faceInfo.mFaceDetWidth = mCameraDecW;
                faceInfo.mFaceDetHeight = mCameraDecH;
                faceInfo.mFrontCamera = (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT);
                // A null or short detector result marks the slot undetected and fills it with the
                // fallback points.
                if (faceInfos != null && faceIndex < faceInfos.length) {
                    faceInfo.mDetected = true;
                    QhFaceInfo qhFaceInfo = faceInfos[faceIndex];
                    // Points are written index for index, so this needs points.length to be at
                    // most 95.
                    PointF[] points = qhFaceInfo.getPointsArray();
                    // One scratch point is reused for every landmark of this face.
                    PointF pt = new PointF();
                    for (int p = 0; p < points.length; p++) {
                        priComputePt(points[p], pt);
                        faceInfo.mFacePoints[p].x = pt.x;
                        faceInfo.mFacePoints[p].y = pt.y;
                    }

                    faceInfo.mOpenMouth = qhFaceInfo.isMouthOpen == 1;
                    faceInfo.isHeadLR = qhFaceInfo.isHeadLR == 1;
                    faceInfo.isHeadUD = qhFaceInfo.isHeadUD == 1;
                    faceInfo.isEyebrowUp = qhFaceInfo.isEyebrowUp == 1;
                    faceInfo.isEyeBlink = qhFaceInfo.isEyeBlink == 1;

                    faceInfo.mAngleX = qhFaceInfo.attrs_3D[0];
                    faceInfo.mAngleY = qhFaceInfo.attrs_3D[1];
                    faceInfo.mAngleZ = qhFaceInfo.attrs_3D[2];

                    // Offsets the Z angle by the image rotation; rotation 270 needs no offset, and
                    // rotation 0 subtracts π/2.
                    switch (mImageRotation) {
                        case 0:
                            faceInfo.mAngleZ -= Math.PI / 2.0d;
                            break;
                        case 90:
                            faceInfo.mAngleZ += Math.PI;
                            break;
                        case 270:
                            break;
                        case 180:
                            faceInfo.mAngleZ += Math.PI / 2.0d;
                            break;
                    }

                    // Java's float % keeps the dividend's sign, so the result lies in (-2π, 2π);
                    // the back camera mirrors the angle as π - angle, so 0.5 at rotation 270
                    // becomes about 2.64.
                    if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        faceInfo.mAngleZ = faceInfo.mAngleZ % (float) (Math.PI * 2);
                    } else {
                        faceInfo.mAngleZ = ((float) Math.PI - faceInfo.mAngleZ) % (float) (Math.PI * 2);
                    }
                } else {
                    faceInfo.mDetected = false;
                    getEmptyFace(faceInfo);
                }
            }
            mFacesInfos.add(info);
        }
    }

    @Override
    public boolean getFace(long timestamp, int faceIndex, PointF[] pt) {
        synchronized (mFaceInfoLock) {
            if (faceIndex < 0 || pt == null || pt.length > 95) {
                LogDebug.e(TAG, "getFace() error! (faceIndex < 0 || pt == null || pt.length > facesInfo[faceIndex].mFacePoints.length)");
                return false;
            }
            FaceUFaceInfo[] faces = getFaces(timestamp, false);
            if (faces == null || faceIndex >= faces.length) {
                LogDebug.i(TAG, "getFace() false, (faces == null || faceIndex >= facesInfo.length)");
                return false;
            }
            FaceUFaceInfo faceInfo = faces[faceIndex];
            if (!faceInfo.mDetected) {
                LogDebug.i(TAG, "getFace() false, (!faceInfo.mDetected)");
                return false;
            }
            for (int f = 0; f < pt.length; f++) {
                pt[f].x = faceInfo.mFacePoints[f].x;
                pt[f].y = faceInfo.mFacePoints[f].y;
            }
            return true;
        }
    }

    @Override
    public void onDetectingBufferAvailable(final NodeUtils.GetDetectingBufferInterface gdbi) {
        // The check under mLock ensures no job is queued after unInit has cleared mFaceManager.
        synchronized (mLock) {
            if (mFaceManager == null) {
                return;
            }
            mFaceManager.AsyncQueueClearEvent(MSG_DETECT, () -> {
                LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() in.");
                // The callback records frame metadata, sizes the buffers and does the conversion;
                // its return value becomes ret, and any negative value ends the job before
                // detection.
                int ret = gdbi.getDetectingBuffer(buffer -> {
                    if (buffer == null) {
                        LogDebug.e(TAG, "onBufferAvailable.AsyncQueueClearEvent.getDetectingBuffer() error! (buffer == null)");
                        return -1;
                    }
                    mTimestamp = buffer.timestamp;
                    mCameraId = buffer.cameraId;
                    mImageRotation = BaseUtils.getRotationFromCameraToSenser(buffer);
                    mDisplayOrientation = BaseUtils.getCameraDisplayOrientation(buffer);
                    int detectWidth;
                    int detectHeight;
                    // Rotations of 90 and 270 swap the axes, so a 1280x720 frame at 90 gives a
                    // 180x320 detection image.
                    switch (mImageRotation) {
                        case 90:
                        case 270:
                            detectWidth = buffer.imageHeight / FACE_SCALE;
                            detectHeight = buffer.imageWidth / FACE_SCALE;
                            break;
                        default:
                            detectWidth = buffer.imageWidth / FACE_SCALE;
                            detectHeight = buffer.imageHeight / FACE_SCALE;
                            break;
                    }
                    // The buffer is reallocated only when the size changes, so steady frames reuse
                    // it.
                    if (detectWidth != mDetectWidth || detectHeight != mDetectHeight) {
                        mDetectWidth = detectWidth;
                        mDetectHeight = detectHeight;
                        mDetectBuffer = new byte[mDetectWidth * mDetectHeight * 3 / 2];
                    }
                    // Follows the display orientation rather than the image rotation, because
                    // priComputePt produces points in display orientation.
                    switch (mDisplayOrientation) {
                        case 90:
                        case 270:
                            mCameraDecW = buffer.imageHeight / FACE_SCALE;
                            mCameraDecH = buffer.imageWidth / FACE_SCALE;
                            break;
                        default:
                            mCameraDecW = buffer.imageWidth / FACE_SCALE;
                            mCameraDecH = buffer.imageHeight / FACE_SCALE;
                            break;
                    }

                    // Converts the camera frame into mDetectBuffer at the detection size, passing
                    // mImageRotation; the int result becomes ret.
                    return mLibYuv2.a(buffer.bufferData, buffer.imageWidth, buffer.imageHeight, mDetectBuffer, mDetectWidth, mDetectHeight, mImageRotation);
                });
                if (ret < 0) {
                    LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() return.");
                    return;
                }

                LogDebug.i(TAG, "onBufferAvailable.QhFaceApi.faceDetectYUV() in.");
                QhFaceInfo[] mFaceInfos = QhFaceApi.faceDetectYUV(mDetectBuffer, mDetectWidth, mDetectHeight, 0);
                LogDebug.i(TAG, "onBufferAvailable.QhFaceApi.faceDetectYUV() out, faces = " + mFaceInfos.hashCode());

                // Results are stored under mTimestamp, which the callback set for this frame.
                updateFacesInfo(mFaceInfos);

                LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() out.");
            });
        }
    }

    /** The same detection for a camera source that hands out its buffers itself (CameraSurface). */
    @Override
    public void onBufferAvailable(FaceMeshUtils.DetectingSource source) {
        // Adapts the source to the buffer interface so both entry points run the same detect job.
        onDetectingBufferAvailable(listener -> source.getDetectingBuffer(listener::onDetectingBuffer));
    }

    @Override
    public void onDetectingBufferReset() {
        // Drops the pending detect job and then empties the history, doing the clear as a MSG_INIT
        // event on the worker thread that appends results.
        synchronized (mLock) {
            if (mFaceManager == null) {
                return;
            }
            mFaceManager.AsyncQueueClearEvent(MSG_DETECT, null);
            mFaceManager.SyncQueueEvent(MSG_INIT, () -> {
                LogDebug.i(TAG, "onBufferReset.SyncQueueEvent() in.");
                synchronized (mFaceInfoLock) {
                    mFacesInfos.clear();
                }
                LogDebug.i(TAG, "onBufferReset.SyncQueueEvent() out.");
            });
        }
    }

    @Override
    public int getRIFacesInfo(long timestamp, FaceUFaceInfo[] facesInfo) {
        // Non-exact lookup: the nearest following entry, or the newest.
        return getRIFacesInfo(timestamp, facesInfo, false);
    }

    @Override
    public int getRIFaceScale() {
        // Points from this detector are at 1/FACE_SCALE of the camera frame size.
        return FACE_SCALE;
    }

    @Override
    public int openRIFaceDetection(String modleFile, int openId) {
        // Inside the base class's open: the lambda returns 1 if already open, -1 if the native
        // detector could not be set up, and 0 after queueing creation of the conversion object on
        // the worker thread.
        return open(openId, () -> {
            if (mFaceManager != null) {
                LogDebug.i(TAG, "openRIFaceDetection() warning! has opened.");
                return 1;
            }
            mFaceManager = QHFaceAPIManager.getInstance(modleFile, false);
            if (mFaceManager == null) {
                LogDebug.e(TAG, "openRIFaceDetection() error! (mFaceManager == null)");
                return -1;
            }
            mFaceManager.AsyncQueueEvent(MSG_INIT, () -> {
                mLibYuv2 = new LibYUV2();
            });
            return 0;
        });
    }

    @Override
    public void closeRIFaceDetection(int openId) {
        // All closing work goes through the base class's close.
        close(openId);
    }

    @Override
    public void unInit() {
        // Cancels pending detection, then frees the conversion object, buffer and history on the
        // worker thread; zeroing the sizes makes the next frame reallocate mDetectBuffer.
        if (mFaceManager != null) {
            mFaceManager.AsyncQueueClearEvent(MSG_DETECT, null);
            mFaceManager.SyncQueueEvent(MSG_INIT, () -> {
                LogDebug.i(TAG, "unInit.AsyncQueueEvent() in.");
                if (mLibYuv2 != null) {
                    mLibYuv2.b();
                    mLibYuv2 = null;
                }
                mDetectBuffer = null;
                mDetectHeight = 0;
                mDetectWidth = 0;
                synchronized (mFaceInfoLock) {
                    mFacesInfos.clear();
                }
                LogDebug.i(TAG, "unInit.AsyncQueueEvent() out.");
            });
            // The shared manager and native detector stay alive, so a later open gets the same
            // instance and its model path is ignored.
            mFaceManager = null;
        }
        super.unInit();
    }

    @Override
    public int getRIFacesInfo(long timestamp, FaceUFaceInfo[] facesInfo, boolean needExact) {
        synchronized (mFaceInfoLock) {
            FaceUFaceInfo[] faces = getFaces(timestamp, needExact);
            if (faces == null) {
                return -1;
            }
            copyFaceInfos(faces, facesInfo);
            return 0;
        }
    }
}
