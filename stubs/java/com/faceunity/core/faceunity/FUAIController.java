// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
package com.faceunity.core.faceunity;

public class FUAIController {
    /** Faces tracked in the last frame: none, as no model runs. */
    public int trackFace() {
        return 0;
    }
}
