// Stand-in for the 360 face-detection SDK (native, not available here): only the members the app
// calls. No model is loaded, so detection finds no face.
package com.qihoo.faceapi;

import android.graphics.Bitmap;

import com.qihoo.faceapi.util.QhFaceInfo;

public class QhFaceApi {
    private static boolean sInited;

    public static void setLogable(boolean logable) {
    }

    /** Loads the model; 0, or below 0 without a model path. */
    public static int qhFaceDetectInit(String modelPath, int mode) {
        sInited = modelPath != null;
        return sInited ? 0 : -1;
    }

    public static void qhFaceDetectDestroy() {
        sInited = false;
    }

    /** The faces in an NV21 frame: none, as no model runs. */
    public static QhFaceInfo[] faceDetectYUV(byte[] data, int width, int height, int rotation) {
        return null;
    }

    /** The faces in a bitmap: none, as no model runs. */
    public static QhFaceInfo[] faceDetectBitmap(Bitmap bitmap, int rotation, int mode) {
        return null;
    }
}
