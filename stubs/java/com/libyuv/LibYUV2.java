// Stand-in for the libyuv wrapper (native, not available here): only the members the app calls,
// done in plain Java. a() scales and turns an NV21 camera frame (nearest pixel) into a smaller
// NV21 frame for face detection; ConvertToARGB turns an NV21 frame into RGBA pixels.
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

    private byte[] mFrame = new byte[0];

    /**
     * Turns the NV21 frame (width x height, rows stride bytes apart) at the start of buf into
     * RGBA pixels (4 bytes each, in GL's order) in the same array; 0, or -1 when buf is too
     * small. cameraId: the frame's camera; the picture is not mirrored here.
     */
    public int ConvertToARGB(byte[] buf, int cameraId, int width, int height, int stride) {
        if (buf == null || width <= 0 || height <= 0 || stride < width
                || buf.length < stride * height * 3 / 2 || buf.length < width * height * 4) {
            return -1;
        }
        int size = stride * height * 3 / 2;
        if (mFrame.length < size) {
            mFrame = new byte[size];
        }
        System.arraycopy(buf, 0, mFrame, 0, size);
        int uv = stride * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = (mFrame[y * stride + x] & 0xff) - 16;
                int at = uv + (y / 2) * stride + (x & ~1);
                int v = (mFrame[at] & 0xff) - 128;
                int u = (mFrame[at + 1] & 0xff) - 128;
                int c = 1192 * Math.max(lum, 0);
                int o = (y * width + x) * 4;
                buf[o] = clamp((c + 1634 * v) >> 10);
                buf[o + 1] = clamp((c - 833 * v - 400 * u) >> 10);
                buf[o + 2] = clamp((c + 2066 * u) >> 10);
                buf[o + 3] = (byte) 0xff;
            }
        }
        return 0;
    }

    private static byte clamp(int v) {
        return (byte) (v < 0 ? 0 : Math.min(v, 255));
    }

    /** Frees what a() keeps (nothing here). */
    public void b() {
    }

    public void release() {
    }
}
