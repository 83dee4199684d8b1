// Stand-in for the person-segmentation engine (native, not available here): only the members the
// app calls. Frames are accepted and kept; no model runs, so no mask is ever produced.
package com.Pelnotec;

import com.alberen.utils.PelnotecDetectCb;

import java.nio.IntBuffer;

public class PelnotecManager {
    /** A person mask: one int a pixel, and the transform of the frame it was made from. */
    public static class PelnotecMask {
        public IntBuffer buf;
        public float[] matrix;
    }

    private byte[] mFrame;

    public PelnotecManager(PelnotecDetectCb cb) {
    }

    public int init() {
        return 0;
    }

    public int set_param(String model, int width, int height) {
        return model == null ? -1 : 0;
    }

    public synchronized int push_yuv(byte[] data, int width, int height, int rotation, long timestamp, float[] matrix) {
        if (data == null || width <= 0 || height <= 0) return -1;
        mFrame = data;
        return 0;
    }

    /** The newest mask; null, as no model runs. */
    public PelnotecMask detect() {
        return null;
    }

    /** Writes the mask of the newest frame; -1, as no model runs. */
    public int detect(IntBuffer mask, int width, int height) {
        return -1;
    }

    public synchronized void release() {
        mFrame = null;
    }
}
