// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_COMMON_TEXTURE
}
