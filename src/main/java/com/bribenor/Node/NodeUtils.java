/*
 * Declares the contracts between the source node and the detector code: one for fetching the
 * current detecting buffer through a listener, and one for feeding frames and watching buffer and
 * texture state.
 */
package com.bribenor.Node;

import android.graphics.SurfaceTexture;

import com.bribenor.Detector.DetectorUtils;

public class NodeUtils
{
    public interface GetDetectingBufferInterface
    {
        int getDetectingBuffer(DetectorUtils.OnDetectingBufferListener listener);
    }

    public interface SourceNodeInterface
    {
        void addOnDetectingBufferStateListener(DetectorUtils.OnDetectingBufferStateListener listener);

        void addOnDetectingTextureStateListener(DetectorUtils.OnDetectingTextureStateListener listener);

        SurfaceTexture getSourceSurfaceTexture();

        void removeOnDetectingBufferStateListener(DetectorUtils.OnDetectingBufferStateListener listener);

        void removeOnDetectingTextureStateListener(DetectorUtils.OnDetectingTextureStateListener listener);

        SurfaceTexture resetSourceSurfaceTexture();

        /**
         * SourceNode passes this call to its source surface, and off the work thread it returns
         * imgBuffer unchanged.
         */
        byte[] setSourceBuffer(byte[] imgBuffer, int imgWidth, int imgHeight, long timestamp, int facing, int sensorOrientation, int displayRotation);

        void setSourceDrawing(boolean isDraw);
    }
}
