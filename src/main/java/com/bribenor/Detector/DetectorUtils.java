/*
 * Holds the bit masks and the listener and detector interfaces the detectors share. Masks are
 * scoped per detector family, so one value such as 0x0001 recurs under different prefixes; within
 * a family each constant is a separate bit that open ORs into a detector's mask and close clears.
 * Frames reach GPU detectors through the texture listener and CPU detectors through the buffer
 * listener.
 */
package com.bribenor.Detector;

import android.content.Context;
import android.graphics.PointF;

import com.bribenor.FaceUBaseSurface;
import com.bribenor.Node.Framebuffers;
import com.bribenor.Node.NodeUtils;
import com.bribenor.Utils.BaseUtils;

import app.facedetect.FaceMeshUtils;

public class DetectorUtils {
    /**
     * Covers the low 16 bits, which hold every mask below, so closing with it drops all holders at
     * once.
     */
    public static final int DETECTOR_MASK_ALL = 0xFFFF;

    public static final int MP_FACE_MESH_MASK_FACEU = 0x0001;
    public static final int MP_FACE_MESH_MASK_POINTS = 0x1000;

    public static final int MP_HANDS_MASK_GESTURE = 0x0001;

    public static final int RI_FACE_MASK_MAKEUP = 0x0001;
    public static final int RI_FACE_MASK_MAKEUP_PROTECTION = 0x0002;
    public static final int RI_FACE_MASK_LIQUIFY = 0x0004;

    public static final int RI_FACE_MASK_LIVE = 0x0010;
    public static final int RI_FACE_MASK_FACEU = 0x0020;

    public static final int RI_FACE_MASK_POINTS = 0x1000;

    public interface OnDetectingTextureStateListener {
        void onDetectingTextureAvailable(Framebuffers.Framebuffer theFramebuffer);
        void onDetectingTextureReset();
    }

    public interface OnDetectingBufferStateListener {
        /**
         * FUFaceDetector2 passes this getter a callback that copies the frame and returns a
         * negative value to reject it.
         */
        void onDetectingBufferAvailable(NodeUtils.GetDetectingBufferInterface theGetBuffer);
        void onDetectingBufferReset();
    }

    public interface OnDetectingBufferListener {
        int onDetectingBuffer(BaseUtils.ImageBuffer theBuffer);
    }

    public interface MPFaceMeshDetectorInterface {
        int openMPFaceMesh(String theModelPath, boolean theUseGPU, int theBufferNumbers);
        void closeMPFaceMesh(int theMask);

        FaceMeshUtils.LandmarksInterface getMPFaceMeshLandmarksInterface();
    }

    public interface MPHandsDetectorInterface {
        int openMPHands(String theModelPath, int theBufferNumbers);
        void closeMPHands(int theMask);

        FaceMeshUtils.LandmarksInterface getMPHandsLandmarksInterface();

        String getMPGesture(boolean theIsInCacheBuffers);
    }

    public interface RIFaceDetectorInterface {
        int openRIFaceDetection(String theModelPath, int theBufferNumbers);
        void closeRIFaceDetection(int theMask);

        int getRIFaceScale();

        int getRIFacesInfo(long theTimestamp, FaceUBaseSurface.FaceUFaceInfo[] theFacesInfo);
        int getRIFacesInfo(long theTimestamp, FaceUBaseSurface.FaceUFaceInfo[] theFacesInfo, boolean theIsInCacheBuffers);

        boolean getFace(long theTimestamp, int theFaceIndex, PointF[] theFacesInfo);
    }

    public interface FUFaceDetectorInterface {
        /**
         * FUFaceDetector2 uses the last argument as the mask for its open.
         */
        int openFUFaceDetection(Context theContext, String in_sModelPath, byte[] theKey, int theBufferNumbers);
        void closeFUFaceDetection(int theMask);

        /**
         * In FUFaceDetector2 a negative timestamp picks the newest result, and theIsInCacheBuffers
         * demands an exact timestamp match.
         */
        byte[] getFUExpressionInfo(long theTimestamp, boolean theIsInCacheBuffers);
        String getFUFace(long theTimestamp, boolean theIsInCacheBuffers);
    }
}
