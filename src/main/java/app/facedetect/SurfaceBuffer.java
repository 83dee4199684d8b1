/*
 * Declares the contract between a camera host and a frame reader. The reader registers a listener
 * with a Handler, and on each call it copies the ready frame's bytes into its own array and reads
 * that frame's size, stride, rotation and timestamp. It then hands the frame back. BufferConfig
 * describes the stream as a whole, while the per-frame getters describe the frame that is ready
 * now.
 */
package app.facedetect;

import android.os.Handler;

/**
 * A camera's frame source for SurfaceBufferBaseSurface: the camera host implements it and tells
 * the listener, on its handler, when a frame is ready; the reader copies it with getTextureBuffer
 * and then gives it back with releaseBuffer.
 */
public abstract class SurfaceBuffer {

    public interface OnBufferAvailableListener {
        void onBufferAvailable(SurfaceBuffer buffer);
    }

    /** The frames' format: their size, row stride, image format and the display rotation. */
    public interface BufferConfig {
        int getWidth();

        int getHeight();

        int getStride();

        int getImageFormat();

        /** A Surface.ROTATION_* value. */
        int getDeploymentRotation();
    }

    public abstract BufferConfig getBufferConfig();

    public abstract int getCameraId();

    public abstract void setOnBufferAvailableListener(OnBufferAvailableListener listener, Handler handler);

    /** Copies the ready frame into dst; 0, or below 0 when there is none. */
    public abstract int getTextureBuffer(byte[] dst);

    /**
     * Hands the frame that getTextureBuffer copied back to the host, so it belongs after the copy
     * and the per-frame reads.
     */
    public abstract void releaseBuffer();

    /** The ready frame's camera timestamp. */
    public abstract long getNativeCameraTime();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getStride();

    /** A Surface.ROTATION_* value for the ready frame. */
    public abstract int getDeploymentRotation();
}
