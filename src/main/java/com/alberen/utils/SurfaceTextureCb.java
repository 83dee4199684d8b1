package com.alberen.utils;

/** Lets the owner of a camera SurfaceTexture pace and follow its frames. */
public interface SurfaceTextureCb {
    /** False holds the texture at its current frame. */
    boolean isUpdateTexImage();

    /** A new frame arrived. */
    void onFrameAvaiable();

    /** The texture took the new frame; the matrix is its transform. */
    int onUpdateTexImage(float[] textureMatrix);
}
