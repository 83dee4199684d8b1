/*
 * Holds the plain data types passed along the render path and the rotation arithmetic for camera
 * frames. An ImageBuffer carries one frame with the camera facing, sensor angle and display
 * rotation, which the two rotation methods read. SourceSurface and TargetSurface describe the
 * textures an effect pass reads and writes. getCameraInfo looks up a camera's facts for filling
 * those fields.
 */
package com.bribenor.Utils;

import android.hardware.Camera;

/**
 * The render framework's shared types: the camera frame handed from the camera to the detectors,
 * the source and target surfaces of an effect pass, the callbacks, and the camera rotation rules.
 */
public class BaseUtils {

    /** A unit of work run on the GL thread; 0 or above is success. */
    public interface Run {
        int run();
    }

    public interface OnRuntimeExceptionListener {
        void onRuntimeException(RuntimeException e);
    }

    public interface OnErrorListener extends OnRuntimeExceptionListener {
        void onError(int type, int id, int code, String msg);
    }

    /** One camera frame (NV21) with the camera's facts at the time it was taken. */
    public static class ImageBuffer {
        public byte[] bufferData;
        public int imageWidth;
        public int imageHeight;
        public long timestamp;
        /** Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). */
        public int cameraId;
        /** The camera sensor's mounting angle (Camera.CameraInfo.orientation). */
        public int senserOrientation;
        /** The display's rotation in degrees. */
        public int displayRotation;
        /** The camera texture's transform. */
        public final float[] imageMatrix = new float[16];

        public ImageBuffer() {
            reset();
        }

        /**
         * Puts every field back to its starting value, with imageMatrix set to identity, so a
         * buffer can be reused for the next frame.
         */
        public void reset() {
            bufferData = null;
            imageWidth = 0;
            imageHeight = 0;
            timestamp = 0;
            cameraId = 0;
            senserOrientation = 0;
            displayRotation = 0;
            android.opengl.Matrix.setIdentityM(imageMatrix, 0);
        }
    }

    /** The texture an effect pass reads. */
    public static class SourceSurface {
        public int texture;
        public int target;
        public int width;
        public int height;
        /**
         * Starts as all zeros, unlike ImageBuffer's matrix, so whoever fills a SourceSurface has
         * to set it.
         */
        public final float[] textureMatrix = new float[16];
        public long timestamp;
        public int cameraId;
        public int senserOrientation;
        public int displayRotation;
    }

    /** The texture and framebuffer an effect pass writes. */
    public static class TargetSurface {
        public int texture;
        public int framebuffer;
        public int width;
        public int height;
    }

    private static boolean isFront(ImageBuffer buffer) {
        // cameraId is compared with a facing constant, so it must hold the facing, not a camera
        // index.
        return buffer.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * The clockwise rotation that turns the camera's image upright for the present display
     * rotation: the sensor's angle plus the display's for the front camera (its image is
     * mirrored), less it for the back camera.
     */
    public static int getRotationFromCameraToSenser(ImageBuffer buffer) {
        if (isFront(buffer)) {
            // Front camera example: sensor 270 and display 90 give 0.
            return (buffer.senserOrientation + buffer.displayRotation) % 360;
        }
        // Java's % keeps the sign, so adding 360 keeps the result in 0–359. Back sensor 90 with
        // display 270 gives (90 - 270 + 360) % 360 = 180.
        return (buffer.senserOrientation - buffer.displayRotation + 360) % 360;
    }

    /** The preview's display orientation, by the rule of Camera.setDisplayOrientation. */
    public static int getCameraDisplayOrientation(ImageBuffer buffer) {
        if (isFront(buffer)) {
            // The front result is the negative of getRotationFromCameraToSenser's, taken mod 360,
            // and the outer % maps 360 to 0. For example, sensor 270 and display 0 give 90.
            return (360 - (buffer.senserOrientation + buffer.displayRotation) % 360) % 360;
        }
        return (buffer.senserOrientation - buffer.displayRotation + 360) % 360;
    }

    /** The facts of the first camera facing that way; a bare CameraInfo when there is none. */
    public static Camera.CameraInfo getCameraInfo(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return info;
            }
        }
        // A fresh object, because the reused one still holds the last camera's facts; its other
        // fields stay at their defaults, also when no camera exists.
        info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }
}
