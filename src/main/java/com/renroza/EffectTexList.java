/*
 * Creates count textures of width by height and count frame buffers, attaching texture i to frame
 * buffer i and keeping both in matching arrays. attach binds one frame buffer so draws go into its
 * texture, and detach binds 0, the default frame buffer. Index lookups return -1 when out of
 * range. init releases what it held first, and on any failure it ends with nothing allocated.
 */
package com.renroza;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;

/**
 * A fixed number of frame buffers of one size, each drawing into its own RGBA texture: attach
 * one to draw into it, detach to draw on screen again, then read its texture. Must be used on
 * the GL thread that made it.
 */
public class EffectTexList {
    private static final String TAG = "EffectTexList";
    private int[] m_textures = new int[0];
    private int[] m_frames = new int[0];
    private int m_nWidth = 0;
    /**
     * 0 after release or a failed init.
     */
    private int m_nHeight = 0;

    /** Below 0 when a frame buffer is incomplete. */
    public int init(int count, int width, int height) {
        // Old buffers are freed first, even when the new arguments are then rejected.
        release();
        if (count <= 0 || width <= 0 || height <= 0) {
            return -1;
        }
        m_nWidth = width;
        m_nHeight = height;
        m_textures = new int[count];
        m_frames = new int[count];
        // All names are made up front, and each pair is then set up in turn.
        GLES20.glGenTextures(count, m_textures, 0);
        GLES20.glGenFramebuffers(count, m_frames, 0);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_textures[i]);
            // Null data allocates storage without content, so the pixels are undefined until drawn
            // into.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // The frame buffer stays bound while its status is checked, because the check applies
            // to the bound one.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_frames[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, m_textures[i], 0);
            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                LogDebug.e(TAG, "frame buffer " + i + " incomplete " + status);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // release deletes every texture and frame buffer made so far, including those
                // already complete, and zeroes the size.
                release();
                return -1;
            }
        }
        // Leaves texture 0 and the default frame buffer bound, so init doesn't redirect later
        // drawing.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return 0;
    }

    /** Draws into buffer idx from now on; its texture, or -1 for no such buffer. */
    public int attach(int idx) {
        if (idx < 0 || idx >= m_frames.length) {
            return -1;
        }
        // Stays bound until detach or another attach. The viewport is not changed here.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_frames[idx]);
        return m_textures[idx];
    }

    public void detach() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int get_tex_id(int idx) {
        return idx < 0 || idx >= m_textures.length ? -1 : m_textures[idx];
    }

    /**
     * Same result as get_tex_id.
     */
    public int get_fbo_texture(int idx) {
        return get_tex_id(idx);
    }

    public int get_frame_buffer(int idx) {
        return idx < 0 || idx >= m_frames.length ? -1 : m_frames[idx];
    }

    public int width() {
        return m_nWidth;
    }

    public int height() {
        return m_nHeight;
    }

    public void release() {
        // Both arrays always have the same length, so one check covers both.
        if (m_frames.length > 0) {
            GLES20.glDeleteFramebuffers(m_frames.length, m_frames, 0);
            GLES20.glDeleteTextures(m_textures.length, m_textures, 0);
        }
        m_frames = new int[0];
        m_textures = new int[0];
        m_nWidth = 0;
        m_nHeight = 0;
    }
}
