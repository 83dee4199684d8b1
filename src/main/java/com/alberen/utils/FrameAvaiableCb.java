/*
 * onFrameAvaiable signals a frame; onUpdateTexImage hands over its texture matrix.
 */
package com.alberen.utils;

/** Follows the frames of a camera texture render. */
public interface FrameAvaiableCb {
    void onFrameAvaiable();

    int onUpdateTexImage(float[] textureMatrix);
}
