/*
 * Drains the GL error queue to the log, creates a linear-filtered, edge-clamped texture from a
 * bitmap, and flushes or closes streams. IO failures are logged instead of thrown, and every close
 * variant goes through one null-tolerant close.
 */
package com.Pelnotec.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * GL error checks, texture upload and quiet closing of streams for the VR drawers.
 */
public class GlUtils {
    private static final String TAG = "GlUtils";

    /** Logs every pending GL error, tagged with the operation that preceded it. */
    public static void checkGlError(String op) {
        int error;
        // glGetError returns one flag per call, so the loop runs until GL_NO_ERROR to clear them
        // all.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** Uploads the bitmap into a new texture of the target; -1 without a bitmap. */
    public static int createTexture(int target, Bitmap bitmap) {
        // A recycled bitmap has no pixels to upload, so it also gives -1.
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }
        int[] textures = new int[1];
        // Must run on a thread with a current GL context.
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Uploads level 0 in the bitmap's own format. checkGlError only logs, so a failed upload
        // still returns the texture name.
        GLUtils.texImage2D(target, 0, bitmap, 0);
        checkGlError("createTexture");
        return textures[0];
    }

    public static void flushOutStream(OutputStream out) {
        if (out == null) return;
        try {
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "flush failed", e);
        }
    }

    public static void closeInStream(Closeable in) {
        close(in);
    }

    public static void closeOutStream(Closeable out) {
        close(out);
    }

    public static void closeReader(Closeable reader) {
        close(reader);
    }

    private static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            Log.w(TAG, "close failed", e);
        }
    }
}
