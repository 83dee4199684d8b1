// Stand-in for the libyuv wrapper (native, not available here): only the members the app calls,
// done in plain Java. a() scales and turns an NV21 camera frame (nearest pixel) into a smaller
// NV21 frame for face detection.
package com.libyuv;

public class LibYUV2 {
    /**
     * Writes src (NV21, srcWidth x srcHeight) turned clockwise by rotation (0, 90, 180, 270) and
     * scaled to dstWidth x dstHeight (the size after turning) into dst as NV21; 0, or -1 for
     * bad arguments.
     */
    public int a(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight, int rotation) {
        if (src == null || dst == null || srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0
                || (dstWidth & 1) != 0 || (dstHeight & 1) != 0
                || src.length < srcWidth * srcHeight * 3 / 2 || dst.length < dstWidth * dstHeight * 3 / 2
                || rotation % 90 != 0) {
            return -1;
        }
        rotation = ((rotation % 360) + 360) % 360;
        boolean swap = rotation == 90 || rotation == 270;
        int rw = swap ? srcHeight : srcWidth;
        int rh = swap ? srcWidth : srcHeight;
        int[] s = new int[2];
        for (int y = 0; y < dstHeight; y++) {
            for (int x = 0; x < dstWidth; x++) {
                source(x * rw / dstWidth, y * rh / dstHeight, srcWidth, srcHeight, rotation, s);
                dst[y * dstWidth + x] = src[s[1] * srcWidth + s[0]];
            }
        }
        int srcUv = srcWidth * srcHeight;
        int dstUv = dstWidth * dstHeight;
        int cw = srcWidth / 2, ch = srcHeight / 2;
        for (int y = 0; y < dstHeight / 2; y++) {
            for (int x = 0; x < dstWidth / 2; x++) {
                source(x * (swap ? ch : cw) / (dstWidth / 2), y * (swap ? cw : ch) / (dstHeight / 2), cw, ch, rotation, s);
                int from = srcUv + s[1] * srcWidth + s[0] * 2;
                int to = dstUv + y * dstWidth + x * 2;
                dst[to] = src[from];
                dst[to + 1] = src[from + 1];
            }
        }
        return 0;
    }

    /** The source pixel (x, y) that lands at (u, v) of the turned picture. */
    private static void source(int u, int v, int w, int h, int rotation, int[] out) {
        switch (rotation) {
            case 90:
                out[0] = v;
                out[1] = h - 1 - u;
                break;
            case 180:
                out[0] = w - 1 - u;
                out[1] = h - 1 - v;
                break;
            case 270:
                out[0] = w - 1 - v;
                out[1] = u;
                break;
            default:
                out[0] = u;
                out[1] = v;
                break;
        }
    }

    /** Frees what a() keeps (nothing here). */
    public void b() {
    }

    public void release() {
    }
}
