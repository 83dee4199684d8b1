/*
 * Runs face tracking on its own worker thread, driven by a detection source's buffer
 * notifications. onBufferAvailable queues detectFaces, which copies the ready image through the
 * source's consumer callback, creates the detector on the first frame sized to that image, tracks,
 * and stores the result. getFaceData and getFaceInfoString read that result by timestamp under
 * resultLock. initLock guards the worker thread and the state value; init must run before frames
 * are processed, and release stops the thread and frees the detector on it.
 */
package app.facedetect;

import android.content.Context;
import android.hardware.Camera;

import com.welsatix.fu.FUFaceData;
import com.welsatix.fu.FUFaceDetector;
import com.welsatix.fu.FUFaceInfo;
import com.ralrito.utils.LogDebug;
import com.bribenor.Utils.BaseUtils;
import com.utils.thread.BaseThreadEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FUFaceDetector3 implements FaceMeshUtils.BufferListener
{
    public WeakReference<Context> contextRef;
    public BaseThreadEx workThread;
    public FUFaceDetector detector;
    public int imageWidth;
    public int imageHeight;
    public boolean frontCamera;
    public String modelPath;
    public byte[] authBytes;
    /**
     * Image fields are written only by copyBuffer and releaseDetector on the worker thread; the
     * first copied frame fixes width, height and camera facing until releaseDetector clears them.
     */
    public byte[] imageData;
    public long timestamp;
    public int rotation;

    public final Object initLock = new Object();
    /**
     * 0 means no detector, 1 means the detector was created, and 2 means creation failed; state 2
     * makes the next onBufferAvailable call release.
     */
    public int state = 0;

    public final Object resultLock = new Object();
    public static class ChatMessageBean
    {
        public long timestamp = 0;
        public boolean hasFace = false;
        public FUFaceInfo info = new FUFaceInfo();
    }
    /**
     * Holds at most one entry: detectFaces removes the single old entry before adding, reusing its
     * info object.
     */
    public final ArrayList<ChatMessageBean> results = new ArrayList<>();

    private int copyBuffer(BaseUtils.ImageBuffer buffer)
    {
        do
        {
            if(buffer == null)
            {
                LogDebug.e(TAG, "onBufferAvailable.AsyncQueueClearEvent.getDetectingBuffer() error! (buffer == null)");
                break;
            }

            if(this.imageData == null)
            {
                this.imageWidth = buffer.imageWidth;
                this.imageHeight = buffer.imageHeight;
                // Sized at one and a half bytes per pixel; for example, 640x480 gives 460800
                // bytes, and exactly that many are copied.
                this.imageData = new byte[buffer.imageWidth * buffer.imageHeight * 3 / 2];
                this.frontCamera = buffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            // Any frame whose size or facing differs from the first one is refused, so the
            // detector never sees a different geometry.
            if(!(buffer.imageWidth == this.imageWidth && buffer.imageHeight == this.imageHeight && (buffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) == this.frontCamera))
            {
                LogDebug.e(TAG, "onBufferAvailable.AsyncQueueClearEvent.getDetectingBuffer() error! (buffer.imageWidth != mImageWidth || buffer.imageHeight != mImageHeight || (buffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) != mFrontCamera)");
                break;
            }

            this.timestamp = buffer.timestamp;
            // Rounds the sensor orientation to the nearest 90 and adds 90. For example, 270 gives
            // 315/90*90 = 270, then (270+90)%360 = 0, and 100 gives 90, then 180.
            this.rotation = (buffer.senserOrientation + 45) / 90 * 90;
            this.rotation = (this.rotation + 90) % 360;
            System.arraycopy(buffer.bufferData, 0, this.imageData, 0, this.imageData.length);
            return 0;
        }
        while(false);

        return -1;
    }

    private void detectFaces(FaceMeshUtils.DetectingSource source)
    {
        LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() in.");

        // A negative result means no data or a mismatched frame, so nothing is tracked.
        if(source.getDetectingBuffer(this::copyBuffer) < 0)
        {
            LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() return.");
            return;
        }

        // The detector is built lazily here because it needs the first frame's size and facing;
        // after a failure the state stays 2 and no retry is made.
        if(this.detector == null && this.state == 0)
        {
            this.detector = new FUFaceDetector();
            int ret = this.detector.init(this.contextRef.get(), this.imageWidth, this.imageHeight,
                    true, this.frontCamera,
                    this.modelPath, this.authBytes);
            synchronized(this.initLock)
            {
                if (ret != 0)
                {
                    LogDebug.e(TAG, "init() error! (ret != MTUtils.ResOK)");
                    this.detector = null;
                    this.state = 2;
                    return;
                }
                this.state = 1;
            }
        }
        if(this.detector == null)
        {
            return;
        }

        // A positive result means a face was found, and only then is face info read into the
        // reused entry.
        int ret = this.detector.trackFace(this.imageData, this.imageWidth, this.imageHeight, this.rotation, frontCamera);
        synchronized(this.resultLock)
        {
            ChatMessageBean message;
            if (this.results.size() < 1)
            {
                message = new ChatMessageBean();
            } else
            {
                message = this.results.remove(0);
                message.info.reset();
            }

            message.timestamp = this.timestamp;
            if (ret > 0)
            {
                message.hasFace = true;
                this.detector.getFaceInfo(message.info);
            } else
            {
                message.hasFace = false;
            }
            this.results.add(message);
        }

        LogDebug.i(TAG, "(onBufferAvailable.AsyncQueueClearEvent() out.");
    }

    public byte[] getFaceData(long timestamp, boolean exact)
    {
        byte[] data = null;
        synchronized(this.resultLock)
        {
            // findFaceInfo returns the live info object, so the protobuf is built while resultLock
            // is still held.
            FUFaceInfo info = this.findFaceInfo(timestamp, exact);
            if (info != null)
            {
                List<FUFaceData> faceDataList = info.getFace_datas();
                if (!faceDataList.isEmpty())
                {
                    FUFaceData faceData = faceDataList.get(0);
                    List<Float> expressList = faceData.getExpress();
                    List<Float> eyeLRotationList = faceData.getEyeL_rotation();
                    app.proto.FaceExpressions.Builder faceExpressions = app.proto.FaceExpressions.newBuilder();
                    if (!expressList.isEmpty())
                    {
                        for (Float val : expressList)
                        {
                            faceExpressions.addExpress(val);
                        }
                    }
                    // The eye rotation list is read as four values: x, y, z, w.
                    if (!eyeLRotationList.isEmpty())
                    {
                        app.proto.Quaternion.Builder eyeLRotation = app.proto.Quaternion.newBuilder();
                        eyeLRotation.setX(eyeLRotationList.get(0));
                        eyeLRotation.setY(eyeLRotationList.get(1));
                        eyeLRotation.setZ(eyeLRotationList.get(2));
                        eyeLRotation.setW(eyeLRotationList.get(3));
                        faceExpressions.setEyeLRotation(eyeLRotation);
                    }

                    data = faceExpressions.build().toByteArray();
                }
            }
        }

        return data;
    }


    /**
     * Callers must hold resultLock. For a single entry at 5000, a request for 4000 matches it
     * unless exact is set, and a request for 6000 falls back to it only when exact is false; a
     * negative timestamp takes the latest entry.
     */
    public final FUFaceInfo findFaceInfo(long timestamp, boolean exact)
    {
        FUFaceInfo info = null;

        do
        {
            if (this.results.isEmpty())
                break;

            ChatMessageBean message;

            if (timestamp >= 0)
            {
                int i = 0;
                for (; i < this.results.size(); i++)
                {
                    if (timestamp <= this.results.get(i).timestamp)
                        break;
                }

                if (i >= this.results.size())
                {
                    if (exact)
                        break;
                    else
                        i = this.results.size() - 1;
                } else
                {
                    if (exact && this.results.get(i).timestamp != timestamp)
                        break;
                }
                message = this.results.get(i);
            } else
            {
                message = this.results.get(this.results.size() - 1);
            }

            if (message.hasFace)
            {
                info = message.info;
            }
        }
        while (false);

        return info;
    }



    public String getFaceInfoString(long timestamp, boolean exact)
    {
        String info = "";
        synchronized(this.resultLock)
        {
            FUFaceInfo message = this.findFaceInfo(timestamp, exact);
            if (message != null)
                info = FUFaceInfo.serialInfo(message);
        }

        return info;
    }


    /**
     * 仅用于 LOG，不影响功能。
     */
    private static final String TAG = "mediapipe.FUFaceDetector2";



    public void release()
    {
        BaseThreadEx thread;
        // The thread is detached under the lock so concurrent onBufferAvailable calls stop
        // queueing on it.
        synchronized(this.initLock)
        {
            thread = this.workThread;
            this.workThread = null;
        }
        if (thread != null)
        {
            // 清除尚未执行的检测事件。
            thread.AsyncQueueClearEvent(0, null);

            // 在工作线程上同步释放检测器。
            thread.SyncQueueEvent(1, this::releaseDetector);
            // The detector is freed on its own thread before the thread is released, then the
            // state returns to 0 so a later init can recreate it.
            thread.release();

            synchronized(this.initLock)
            {
                this.state = 0;
            }
        }

        synchronized (this.resultLock)
        {
            this.results.clear();
        }
    }


    @Override
    public void onBufferAvailable(FaceMeshUtils.DetectingSource source)
    {
        synchronized(this.initLock)
        {
            if (this.state == 2)
            {
                // The lock is reentrant, so release can take initLock again here; it clears
                // workThread, so nothing more is queued until init.
                this.release();
            }

            if (this.workThread != null)
            {
                // Detection is queued with event id 0; release uses the same id to clear pending
                // events.
                this.workThread.AsyncQueueClearEvent(0, ()->detectFaces(source));
            }
        }
    }

    /**
     * 初始化。
     */
    public int init(Context context, String modelPath, byte[] authBytes)
    {
        synchronized(this.initLock)
        {
            if (this.workThread != null)
            {
                LogDebug.w(TAG, "init() warning! has inited.");
                // A second init keeps the first context, model and auth bytes and returns 1.
                return 1;
            }

            this.contextRef = new WeakReference<>(context);
            this.modelPath = modelPath;
            this.authBytes = authBytes;

            this.workThread = new BaseThreadEx();
            this.workThread.start();
        }

        return 0;
    }

    /**
     * 【执行线程】检测工作线程。
     *
     * 释放检测器和图像缓冲区。
     */
    private void releaseDetector()
    {
        if (this.detector != null)
        {
            this.detector.release();
            this.detector = null;
        }
        // The zeroed size and null image let the next copyBuffer take its geometry from a fresh
        // first frame.
        this.imageHeight = 0;
        this.imageWidth = 0;
        this.imageData = null;
    }
}
