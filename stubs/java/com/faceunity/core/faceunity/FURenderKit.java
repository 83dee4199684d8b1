// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
// Holds the beauty settings; draws nothing, so a render gives no output texture.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.model.facebeauty.FaceBeauty;

public class FURenderKit {
    private static FURenderKit sInstance;
    private final FUAIController mAIController = new FUAIController();
    private FaceBeauty mFaceBeauty;

    public static synchronized FURenderKit getInstance() {
        if (sInstance == null) {
            sInstance = new FURenderKit();
        }
        return sInstance;
    }

    public FUAIController getFUAIController() {
        return mAIController;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        mFaceBeauty = faceBeauty;
    }

    public FaceBeauty getFaceBeauty() {
        return mFaceBeauty;
    }

    public FURenderOutputData renderWithInput(FURenderInputData input) {
        return new FURenderOutputData(null);
    }

    public synchronized void release() {
        mFaceBeauty = null;
        sInstance = null;
    }
}
