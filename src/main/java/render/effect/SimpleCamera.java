/*
 * Opens an Android camera with the chosen facing, sets up an NV21 preview at a fixed 15 fps onto a
 * SurfaceTexture, and can pass each frame to a callback. When open is given a callback, it
 * registers the buffered preview callback and queues one buffer from FrameBufferPool. Each frame
 * goes back to the camera through returnBuffer once the callback has run. setDisplayRotation works
 * out the display orientation and calls swapPreviewSize, so displayWidth and displayHeight follow
 * the rotated preview. release stops the preview and frees the camera, and close only delegates to
 * it.
 */
package render.effect;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.ralrito.utils.LogDebug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleCamera {
    public Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * The defaults pair a 1280x720 preview with a 720x1280 display, which matches the default
     * orientation of 90 degrees and swapped being true.
     */
    public int previewWidth = 1280;
    public int previewHeight = 720;
    public int displayWidth = 720;
    public int displayHeight = 1280;
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public int displayOrientation = 90;
    public int previewRotation = 0;
    public Camera camera = null;
    public boolean swapped = true;
    public PreviewFrameCallback frameCallback = null;

    public interface PreviewFrameCallback {
        byte[] onFrame(byte[] frame, int width, int height, long timestamp);
    }

    /**
     * Timestamps are measured from the first delivered frame, but the callback receives the
     * absolute wall-clock time, not the relative value.
     */
    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public boolean hasStartTime = false;
        public long startTimeMillis = 0;
        public long frameCount = 0;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            long curTimeMillis = System.currentTimeMillis();
            if (!hasStartTime) {
                startTimeMillis = curTimeMillis;
                hasStartTime = true;
            }
            long curPTS = curTimeMillis - startTimeMillis;
            // The first frame has curPTS 0, and this check avoids dividing by zero. For example, a
            // frameCount of 30 at curPTS 2000 logs 30*1000/2000 = 15 fps.
            if (curPTS > 0) {
                LogDebug.i("SimpleCamera", "20170425Test cur pts " + curPTS + " frame " + frameCount + " average framerate " +
                        frameCount * 1000 / curPTS + " m_nFramesCnt " + frameCount + " systime " + curTimeMillis);
            }
            frameCount++;

            if (frameCallback != null) {
                byte[] tmpData;
                tmpData = frameCallback.onFrame(data, previewWidth, previewHeight, curTimeMillis);
                // When the callback returns a non-null array, that array is queued back to the
                // camera in place of the frame it was given.
                if (tmpData != null) {
                    data = tmpData;
                }
            }

            returnBuffer(data);
        }
    };

    /**
     * With buffered callbacks the camera only fills queued buffers, so a frame that never gets
     * here stops further deliveries. Once release has cleared camera, this does nothing.
     */
    public void returnBuffer(byte[] data) {
        if (camera == null) {
            return;
        }
        camera.addCallbackBuffer(data);
        // The counter is reset as soon as it reaches 1, so it always ends at 0.
        if (++bufferCount == 1) {
            bufferCount = 0;
        }
    }

    /**
     * Also stores previewRotation as a side effect. For a front camera with orientation 270 at
     * screen angle 0, previewRotation is 270 and the result is 90. For a back camera with
     * orientation 90 at screen angle 0, both are 90.
     */
    public int computeDisplayRotation(int cameraId, int screenAngle) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera: counter the mirror
            previewRotation = (info.orientation + screenAngle) % 360;
            rotation = (360 - previewRotation) % 360;
        } else {
            rotation = (info.orientation - screenAngle + 360) % 360;
            previewRotation = rotation;
        }

        Log.i("SimpleCamera", "20151112 cameraId " + cameraId + " screenangle " + screenAngle
                + " info orientation " + info.orientation + " previewrotate " + rotation);
        return rotation;
    }

    /**
     * Returns 0 once the preview has started, or -1 when the texture cannot be attached; it throws
     * when no camera can be opened.
     */
    public int open(SurfaceTexture texture, int width, int height, PreviewFrameCallback frameCallback) {
        this.frameCallback = frameCallback;
        LogDebug.i("SimpleCamera", "open camera width " + width + " height " + height);
        previewWidth = width;
        previewHeight = height;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            // Takes the first camera whose facing matches and copies its info into the cameraInfo
            // field.
            if (info.facing == cameraFacing) {
                camera = Camera.open(i);
                Camera.getCameraInfo(i, cameraInfo);
                break;
            }
        }
        if (camera == null) {
            LogDebug.d("SimpleCamera", "No front-facing camera found");
            // Camera.open() with no arguments returns null when the device has no back-facing
            // camera, and that null leads to the exception below.
            camera = Camera.open();    // opens first back-facing camera
        }
        if (camera == null) {
            throw new RuntimeException("Unable to open camera");
        }

        // set Camera parameters
        Camera.Parameters parms = camera.getParameters();
        List<Camera.Size> supportSizeList = parms.getSupportedPreviewSizes();
        logPreviewSizes(supportSizeList);
        // This only edits the local Parameters object. Nothing reaches the device until
        // setParameters is called further down.
        parms.setPreviewSize(previewWidth, previewHeight);
        List<Camera.Size> supportVideoList = parms.getSupportedVideoSizes();
        logVideoSizes(supportVideoList);
        List<Integer> supportFpsList = parms.getSupportedPreviewFrameRates();
        logFrameRates(supportFpsList);
        parms.setPreviewFrameRate(15);
        parms.setPreviewFormat(ImageFormat.NV21);
        List<String> strlist = parms.getSupportedFocusModes();
        if (strlist.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parms.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        // Uses whatever displayOrientation holds: 90 by default, or the value last set by
        // setDisplayRotation before open.
        camera.setDisplayOrientation(displayOrientation);
        // Recomputes the display size from the preview size just passed in.
        swapPreviewSize();
        Camera.Size cameraPreviewSize = parms.getPreviewSize();
        String previewFacts = cameraPreviewSize.width + "x" + cameraPreviewSize.height;
        LogDebug.i("SimpleCamera", "Camera config: " + previewFacts);
        camera.setParameters(parms);
        if (frameCallback != null) {
            frameBufferPool = new FrameBufferPool();
            // NV21 uses 12 bits per pixel, so 1280x720 needs 1280*720*12/8 = 1,382,400 bytes.
            int bufSize = previewWidth * previewHeight * ImageFormat.getBitsPerPixel(parms.getPreviewFormat()) / 8;
            // The previous buffered callback is cleared first so that a reopen starts from a clean
            // registration.
            camera.setPreviewCallbackWithBuffer(null);
            camera.setPreviewCallbackWithBuffer(previewCallback);
            // Only one buffer exists, so each frame must come back through returnBuffer before the
            // next one can be delivered.
            frameBufferPool.allocateBuffers(1, bufSize);
            for (int i = 0; i < 1; ++i) {
                camera.addCallbackBuffer(frameBufferPool.getBuffer(i));
            }
        } else {
            camera.setPreviewCallbackWithBuffer(null);
        }

        try {
            camera.setPreviewTexture(texture);
        } catch (IOException ioe) {
            // The preview is not started on this path, and the camera stays open until release is
            // called.
            return -1;
        }
        camera.startPreview();
        return 0;
    }

    public final void release() {
        if (camera != null) {
            LogDebug.d("SimpleCamera", "pri_stop");
            LogDebug.d("SimpleCamera", "setPreviewTexture");
            // The callback is cleared before stopPreview so that no frame arrives while the camera
            // is being torn down.
            camera.setPreviewCallback(null);
            LogDebug.d("SimpleCamera", "setPreviewCallback null");
            camera.stopPreview();
            LogDebug.d("SimpleCamera", "release enter");
            camera.release();
            // Setting camera to null makes a repeated release, and any later returnBuffer, do
            // nothing.
            camera = null;
            LogDebug.d("SimpleCamera", "releaseCamera -- done");
        }
    }

    public void close() {
        release();
    }

    public void setCameraFacing(boolean frontCamera) {
        if (frontCamera) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    /**
     * A quarter turn swaps the axes. A 1280x720 preview at 90 or 270 gives a 720x1280 display with
     * swapped true, and at 0 it stays 1280x720.
     */
    public final void swapPreviewSize() {
        displayWidth = previewWidth;
        displayHeight = previewHeight;
        if (displayOrientation == 90 || displayOrientation == 270) {
            displayWidth = previewHeight;
            displayHeight = previewWidth;
            swapped = true;
        } else {
            swapped = false;
        }
    }

    public void setDisplayRotation(int angle) {
        // The cameraFacing value is passed here as the camera id for the orientation lookup.
        displayOrientation = computeDisplayRotation(cameraFacing, angle);
        // If no camera is open, the value is only stored, and the next open applies it.
        if (camera != null) {
            camera.setDisplayOrientation(displayOrientation);
        }

        swapPreviewSize();
    }

    public int bufferCount = 0;
    public FrameBufferPool frameBufferPool = null;

    public class FrameBufferPool {
        public final String tag = "ListFrameCtrl";

        public List<FrameBuffer> buffers = null;

        public class FrameBuffer {
            public byte[] data;
        }

        public FrameBufferPool() {
        }

        /**
         * Replaces any earlier list with numBuffers new arrays of bufferSize bytes, then returns
         * 0.
         */
        public int allocateBuffers(int numBuffers, int bufferSize) {
            int retval = -1;
            buffers = new ArrayList<FrameBuffer>();
            if (buffers != null) {
                FrameBuffer buffer;
                for (int i = 0; i < numBuffers; ++i) {
                    buffer = new FrameBuffer();

                    buffer.data = new byte[bufferSize];
                    if (buffer.data == null) {
                        return retval;
                    }

                    buffers.add(buffer);
                }

                retval = 0;
            }

            return retval;
        }

        /**
         * Returns null for an empty pool. An index past the list size throws from List.get.
         */
        public byte[] getBuffer(int index) {
            byte[] buf = null;
            if (buffers.size() > 0) {
                buf = buffers.get(index).data;
            }

            return buf;
        }
    }

    public int logFrameRates(List<Integer> frameRateList) {
        for (int i = 0; i < frameRateList.size(); i++) {
            LogDebug.i("SimpleCamera", "20150916 support frame rate " + String.valueOf(frameRateList.get(i)));
        }
        return 0;
    }

    /**
     * A null list is skipped, and every path returns 0.
     */
    public int logPreviewSizes(List<Camera.Size> previewList) {
        if (previewList == null)
            return 0;
        for (int i = 0; i < previewList.size(); i++) {
            LogDebug.i("SimpleCamera", "20150916 support frame width " + previewList.get(i).width
                    + " height " + previewList.get(i).height);
        }
        return 0;
    }

    public int logVideoSizes(List<Camera.Size> supportVideoList) {
        if (supportVideoList == null)
            return 0;
        for (int i = 0; i < supportVideoList.size(); i++) {
            LogDebug.i("SimpleCamera", "20150916 support video width " + supportVideoList.get(i).width
                    + " height " + supportVideoList.get(i).height);
        }
        return 0;
    }

}
