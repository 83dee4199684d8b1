package com.ralrito.core;

/**
 * Static native wrappers; by their own docs, each returns 0 on success and -1 on error.
 */
public class LibYuv {
    /**
     * 
     * @return 0:success; -1:error
     */
    public static native int init();
    
    /**
     * 
     * @return 0:success; -1:error
     */
    public static native int uninit();
    
    /**
     * 
     * @param srcBuffer the camera preview NV21 raw data
     * @param srcWidth the width of the cameara preview size
     * @param srcHeight the height of the cameara preview size
     * @param dstBuffer
     * @param width
     * @param height
     * @param degree 
     * @return 0:success; -1:error
     */
    public static native int nv21ScaleRotationI420(byte[] srcBuffer, int srcWidth, int srcHeight, byte[] dstBuffer, int width, int height, int degree);
    
    /**
     * 
     * @param srcBuffer the camera preview NV21 raw data
     * @param srcWidth ,the width of the camera's dst buffer 
     * @param srcHeight, the height of the camera's dst buffer
     * @param dstbuffer, I420 data buffer
     * @param width, the width of the encode video
     * @param height, the height of the encode video
     * @param degree, the camera's orientation
     * @param_function:turn upside down
     * @return
     */
    public static native int turnAndRotation(byte[] srcbuffer, int srcWidth, int srcHeight, byte[] dstbuffer, int width, int height, int degree, int srcLeftTopX, int srcLeftTopY);
}
