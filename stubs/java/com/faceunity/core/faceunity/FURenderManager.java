// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
// Registering checks the licence with the vendor; this stand-in cannot, so it always refuses.
package com.faceunity.core.faceunity;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;

public class FURenderManager {
    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        callback.onFail(-1, "licence can't be checked by the stand-in");
    }
}
