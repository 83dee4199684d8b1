/*
 * Callbacks a renderer makes with a texture matrix, on each new frame, and to fetch a mask.
 */
package com.alberen.utils;

import com.Pelnotec.PelnotecManager;

public interface RenderDetailCb {
    void onUpdateTexImage(float []mat);
    void onFrameAvaiable();
    PelnotecManager.PelnotecMask onDetectPelnotec();
}
