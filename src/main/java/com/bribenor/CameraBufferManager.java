/*
 * Triple-buffers camera frames between a producer that fills byte arrays and a consumer that reads
 * the latest complete frame. The producer, consumer and idle slots move arrays and their
 * orientation metadata by reference under one lock. Arrays are recycled back to the producer
 * rather than reallocated. init must succeed before either side gets data, and release empties
 * every slot.
 */
package com.bribenor;

import android.graphics.ImageFormat;

public class CameraBufferManager {
    private static final String TAG = "BribeNor.CameraBufferManager";

    private final Object mLock = new Object();
    private CameraBuffer mProducerBuffer;
    private CameraBuffer mConsumerBuffer;
    private CameraBuffer mIdleBuffer;
    private int mFormat;
    private int mWidth;
    private int mHeight;

    public CameraBufferManager() {
        mProducerBuffer = new CameraBuffer();
        mConsumerBuffer = new CameraBuffer();
        mIdleBuffer = new CameraBuffer();
        mFormat = 0;
        mWidth = 0;
        mHeight = 0;
    }

    /* return: 0) success
     *        -1) failed
     */
    public int init(int format, int width, int height) {
        synchronized (mLock) {
            if (mFormat != 0) {
                return -1;
            }

            if (format != ImageFormat.NV21) {
                return -1;
            }

            if (width <= 0 || height <= 0) {
                return -1;
            }

            if (ImageFormat.getBitsPerPixel(format) < 0) {
                return -1;
            }

            mFormat = format;
            mWidth = width;
            mHeight = height;

            return 0;
        }
    }

    public void release() {
        synchronized (mLock) {
            mFormat = 0;
            mWidth = 0;
            mHeight = 0;
            mProducerBuffer.release();
            mConsumerBuffer.release();
            mIdleBuffer.release();
        }
    }

    // return: != null) a free buffer for the next frame
    //          = null) bufferManager is not initialized
    public byte[] producerUpdateBuffer() {
        return producerUpdateBuffer(null, false, 0, 0, 0);
    }

    // return: != null) a free buffer for the next frame
    //          = null) bufferManager is not initialized
    public byte[] producerUpdateBuffer(byte[] data, boolean isFacingFront, int cameraOrientation, int senserOrientation, int displayRotation) {
        synchronized (mLock) {
            if (mFormat == 0) {
                return null;
            }

            CameraBuffer buffer;

            // An unconsumed producer frame is dropped and its array recycled. Otherwise the idle
            // slot's array, which is the consumer's previous frame, is reused.
            if (mProducerBuffer.mBuffer != null) {
                buffer = mProducerBuffer;
            } else {
                buffer = mIdleBuffer;
            }

            byte[] freeBuffer = buffer.mBuffer;

            buffer.release();

            // The array is stored by reference, so the caller must not write to data after handing
            // it over.
            if (data != null) {
                mProducerBuffer.transportFrom(data, isFacingFront,
                        cameraOrientation, senserOrientation, displayRotation);
            }

            if (freeBuffer == null) {
                // A new array is allocated only when no slot has one to recycle. For 640x480 NV21
                // that is 640*480*12/8 = 460800 bytes.
                int size = mWidth * mHeight * ImageFormat.getBitsPerPixel(mFormat) / 8;
                freeBuffer = new byte[size];
            }

            return freeBuffer;
        }
    }

    /**
     * Returns the same consumer object on each call. Its contents change only when a newer
     * producer frame exists, and the old consumer frame moves to idle so its array can be
     * recycled.
     */
    public CameraBuffer consumerRequestBuffer() {
        synchronized (mLock) {
            if (mFormat == 0) {
                return null;
            }

            if (mProducerBuffer.mBuffer != null) {
                // The order matters: the consumer frame is saved to idle before the producer frame
                // overwrites it. Each transportFrom clears its source slot.
                mIdleBuffer.transportFrom(mConsumerBuffer);
                mConsumerBuffer.transportFrom(mProducerBuffer);
            }

            return mConsumerBuffer;
        }
    }

    public int getFormat() {
        return mFormat;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public static class CameraBuffer {
        private byte[] mBuffer;
        private boolean mFacingFront;
        private int mCameraOrientation;
        private int mSenserOrientation;
        private int mDisplayRotation;

        public CameraBuffer() {
            mBuffer = null;
            mFacingFront = true;
            mCameraOrientation = 0;
            mSenserOrientation = 0;
            mDisplayRotation = 0;
        }

        /**
         * Resets the slot to its defaults, including facing front, and drops only the reference to
         * the array.
         */
        private void release() {
            mBuffer = null;
            mFacingFront = true;
            mCameraOrientation = 0;
            mSenserOrientation = 0;
            mDisplayRotation = 0;
        }

        /**
         * Moves the array and metadata, then clears the source slot so no array sits in two slots
         * at once.
         */
        private void transportFrom(CameraBuffer cameraBuffer) {
            if (cameraBuffer != null) {
                mBuffer = cameraBuffer.mBuffer;
                mFacingFront = cameraBuffer.mFacingFront;
                mCameraOrientation = cameraBuffer.mCameraOrientation;
                mSenserOrientation = cameraBuffer.mSenserOrientation;
                mDisplayRotation = cameraBuffer.mDisplayRotation;
                cameraBuffer.release();
            }
        }

        private void transportFrom(byte[] data, boolean isFacingFront, int cameraOrientation, int senserOrientation, int displayRotation) {
            mBuffer = data;
            mFacingFront = isFacingFront;
            mCameraOrientation = cameraOrientation;
            mSenserOrientation = senserOrientation;
            mDisplayRotation = displayRotation;
        }

        public byte[] getBuffer() {
            return mBuffer;
        }

        public boolean isFacingFront() {
            return mFacingFront;
        }

        public int getCameraOrientation() {
            return mCameraOrientation;
        }

        public int getSenserOrientation() {
            return mSenserOrientation;
        }

        public int getDisplayRotation() {
            return mDisplayRotation;
        }
    }
}
