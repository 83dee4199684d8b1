// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
package com.faceunity.core.enumeration;

public enum FUAITypeEnum {
    FUAITYPE_FACEPROCESSOR
}
