/*
 * Declares Java entry points into native code from the aisoften library, which is loaded once when
 * the class initializes. Apart from init and setLogable, every method takes an int id as its first
 * argument. drawFrame takes, in one call, the input and output texture names, the sizes, the
 * vertex and texture-coordinate buffers, two transform matrices, a camera id and ten float effect
 * strengths, and returns an int.
 */
package com.qihoo.makeup.gpu;

import android.graphics.Bitmap;

import com.ralrito.utils.LogDebug;

import java.nio.FloatBuffer;

public class QhMakeUpApi {

    static {
        try {
            // Runs once, at class initialization, so the library is loaded before any native
            // method below can be called.
            System.loadLibrary("aisoften");
        } catch (Exception e) {
            LogDebug.e("error", "loadLibrary(libaisoften.so) failed!");
        }
    }

    public static native int init(Bitmap bitmap, int backgroundWidth, int texturewidth);

    public static native void setLogable(boolean able);

    public static native int setFrameBuffer(int id, int frameBufferId);

    public static native int setUseOES(int id, int backtype);
    /**
     * 渲染
     */
    public static native int drawFrame(int id,  
                                       int wBmp2Texture, int hBmp2Texture, 
                                       int outWidth, int outHeight, 
                                       int inTextureId, int outTextureId, 
                                       int cameraWidth, int cameraHeight,
                                       FloatBuffer pVertexShade,
                                       FloatBuffer pTextureShade,
                                       float[] st_matrix,
                                       float[] st_mirror_matrix,
                                       int cameraId,
                                       float bright, float skin, float blush, float thin,
                                       float eyelash, float lind, float face_v, float jaw,
                                       float bob, float smallface);

    public static native int release(int id);
}
