/*
 * Decodes one file at a time with BitmapFactory and copies its pixels into a direct buffer held by
 * the caller's PngInfo. init must come before open. Each open recycles the previous Bitmap, and
 * the current one is kept until close or the next open.
 */
package com.renroza;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Decodes PNG files into RGBA pixels for upload as textures. */
public class PngDec {
    private boolean m_bInit = false;
    private Bitmap m_bitmap = null;

    public int init() {
        m_bInit = true;
        return 0;
    }

    /** Decodes the file into info (reusing its buffer when large enough); 0, or -1. */
    public int open(String path, PngInfo info) {
        if (!m_bInit || path == null || info == null) {
            return -1;
        }
        close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Unpremultiplied, so the copied bytes are straight RGBA as stored in the file.
        options.inPremultiplied = false;
        m_bitmap = BitmapFactory.decodeFile(path, options);
        if (m_bitmap == null) {
            return -1;
        }
        // Four bytes per pixel in ARGB_8888; for example, 256x128 needs 131,072 bytes.
        int size = m_bitmap.getWidth() * m_bitmap.getHeight() * 4;
        if (info.m_buffer == null || info.m_buffer.capacity() < size) {
            info.m_buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        }
        // clear resets position and limit, so a larger buffer being reused is filled from byte 0.
        info.m_buffer.clear();
        m_bitmap.copyPixelsToBuffer(info.m_buffer);
        info.m_buffer.position(0);
        info.m_nWidth = m_bitmap.getWidth();
        info.m_nHeight = m_bitmap.getHeight();
        return 0;
    }

    /** Frees the decoded picture; the pixels stay in the PngInfo. */
    public void close() {
        if (m_bitmap != null) {
            m_bitmap.recycle();
            m_bitmap = null;
        }
    }

    public void release() {
        close();
        m_bInit = false;
    }
}
