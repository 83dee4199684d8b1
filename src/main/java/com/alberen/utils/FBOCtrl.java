/*
 * Owns a set of offscreen render targets that share one size, each a framebuffer with an RGBA 2D
 * texture as its colour attachment. init must run before attach. The texture that attach returns
 * can be sampled by later passes once drawing has moved to another target, and detach sends
 * drawing back to the default framebuffer. The id arrays and the size are the shared state:
 * release clears them, after which every lookup gives -1 and the size reads 0.
 */
package com.alberen.utils;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.renroza.GlUtil;

/**
 * Up to a fixed number of framebuffers of one size, each with a 2D colour texture: attach(i)
 * draws into framebuffer i (and gives its texture), detach() goes back to the screen.
 */
public class FBOCtrl {
    private static final String TAG = "FBOCtrl";
    private final int m_capacity;
    private int[] m_framebuffers = null;
    private int[] m_textures = null;
    private int m_width = 0;
    private int m_height = 0;

    public FBOCtrl(int capacity) {
        m_capacity = capacity;
    }

    /** Makes count framebuffers of width x height, replacing earlier ones; 0 or below 0. */
    public int init(int count, int width, int height) {
        // The count is bounded by the capacity given at construction. A capacity of 2 rejects
        // init(3, ...) with -1 and leaves the existing framebuffers untouched, because release
        // comes only after this check.
        if (count <= 0 || count > m_capacity || width <= 0 || height <= 0) {
            LogDebug.e(TAG, "init() error! count " + count + " size " + width + "x" + height);
            return -1;
        }
        // Deletes any earlier set first, so calling init again with a new size replaces the old
        // framebuffers and textures.
        release();
        m_framebuffers = new int[count];
        m_textures = new int[count];
        GLES20.glGenFramebuffers(count, m_framebuffers, 0);
        GLES20.glGenTextures(count, m_textures, 0);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_textures[i]);
            // Allocates storage with no pixel data, so the contents are undefined until something
            // is drawn into the framebuffer.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_framebuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, m_textures[i], 0);
        }
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // Unbinds both, leaving the default framebuffer current after init, as detach would.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // The size is recorded even when the status check below fails.
        m_width = width;
        m_height = height;
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            LogDebug.e(TAG, "init() framebuffer incomplete: 0x" + Integer.toHexString(status));
            return -1;
        }
        return GlUtil.checkGlError("FBOCtrl.init");
    }

    /**
     * Guards lookups before init, after release and for out-of-range indexes.
     */
    private boolean valid(int index) {
        return m_framebuffers != null && index >= 0 && index < m_framebuffers.length;
    }

    /** Draws into framebuffer index from now on; its texture, or -1. */
    public int attach(int index) {
        if (!valid(index)) return -1;
        // Drawing goes to this texture until detach or another attach. The viewport is not changed
        // here, so callers set it to width() by height() themselves.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_framebuffers[index]);
        return m_textures[index];
    }

    public void detach() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int get_tex_id(int index) {
        return valid(index) ? m_textures[index] : -1;
    }

    public int get_fbo_texture(int index) {
        return get_tex_id(index);
    }

    public int get_frame_buffer(int index) {
        return valid(index) ? m_framebuffers[index] : -1;
    }

    public int width() {
        return m_width;
    }

    public int height() {
        return m_height;
    }

    public void release() {
        if (m_framebuffers != null) {
            GLES20.glDeleteFramebuffers(m_framebuffers.length, m_framebuffers, 0);
            GLES20.glDeleteTextures(m_textures.length, m_textures, 0);
            m_framebuffers = null;
            m_textures = null;
        }
        m_width = m_height = 0;
    }
}
