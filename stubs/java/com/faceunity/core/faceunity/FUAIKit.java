// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
// Keeps the AI models asked for; none runs.
package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.FUAITypeEnum;

import java.util.HashMap;
import java.util.Map;

public class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();
    private final Map<FUAITypeEnum, String> mLoaded = new HashMap<>();

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void loadAIProcessor(String path, FUAITypeEnum type) {
        mLoaded.put(type, path);
    }

    public void releaseAllAIProcessor() {
        mLoaded.clear();
    }
}
