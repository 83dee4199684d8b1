/*
 * Filled by PngDec.open, which reuses m_buffer when it is large enough. release drops the buffer,
 * so the next open allocates a new one.
 */
package com.renroza;

import java.nio.ByteBuffer;

/** A decoded PNG: width, height and the RGBA pixels, rows top first. */
public class PngInfo {
    public int m_nWidth = 0;
    public int m_nHeight = 0;
    public ByteBuffer m_buffer = null;

    public void release() {
        m_buffer = null;
        m_nWidth = 0;
        m_nHeight = 0;
    }
}
