/*
 * Owns one BaseShader set to draw without clearing, and wraps each draw in blending so whatever is
 * drawn is composited over the current target. Images arrive either as Bitmaps, uploaded into one
 * texture of its own, or as MTImageInfo, which carries or loads its own texture. External frames
 * arrive as texture ids. set_blend_style and set_single_img_pos are read at draw time, so they
 * must be set before the draw they affect. release frees the shader and the image texture, and
 * init calls it first.
 */
package com.renroza;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.welsatix.image.MTImageManager;

import movie.png.ChatMessageBean;

/**
 * Draws over what the target already holds, blended: init(0) external textures (a player's or
 * a game engine's frames, proc_blend_texture), init(1) images such as logos, lyrics and heads
 * (proc_single_img) at the place set_single_img_pos gives, or decoded gift frames (proc) over the
 * current viewport. Blend style 0 takes straight alpha,
 * 1 premultiplied. Must be used on the GL thread that made it.
 */
public class DstShader {
    private final BaseShader m_shader = new BaseShader();
    /**
     * 0 for straight alpha and 1 for premultiplied; any other value is treated as straight alpha.
     */
    private int m_nBlendStyle = 0;
    private int m_nTextureId = 0;
    /**
     * The texture that Bitmaps are uploaded into, made on first use; 0 means it has not been made
     * yet.
     */
    private int m_nImgTexture = 0;
    /**
     * The Bitmap last uploaded, compared by reference so the same one is not uploaded again.
     */
    private Bitmap m_img = null;
    private int m_nImgX, m_nImgY, m_nImgW, m_nImgH;

    public int init(int style) {
        release();
        int ret = m_shader.init(style == 0 ? 0 : 1);
        // Without clearing, each draw lands over what the target already holds.
        m_shader.set_clear(false);
        // Images are top-down bitmaps.
        m_shader.set_flip(style != 0);
        return ret;
    }

    public void set_blend_style(int style) {
        m_nBlendStyle = style;
    }

    /** A texture drawn by proc_blend_texture in place of the one it is given; 0 for none. */
    public void set_texture_id(int textureId) {
        m_nTextureId = textureId;
    }

    /** The image's place in a frame of frameW by frameH, x and y from the top left. */
    public void set_single_img_pos(int x, int y, int w, int h, int frameW, int frameH) {
        m_nImgX = x;
        // GL viewports count y from the bottom. With frameH 1280, y 100 and h 200, the bottom edge
        // is at 1280-(100+200)=980. frameW is not needed for this.
        m_nImgY = frameH - (y + h);
        m_nImgW = w;
        m_nImgH = h;
    }

    /** Draws the external texture over the current viewport, mirrored when asked. */
    public int proc_blend_texture(SurfaceTexture st, int style, boolean mirror, int flag, int textureId) {
        // A texture set with set_texture_id overrides the argument; set_texture_id(0) goes back to
        // using the argument.
        int tex = m_nTextureId != 0 ? m_nTextureId : textureId;
        blend(true);
        // The SurfaceTexture transform is always asked for here, and a null st falls back to the
        // identity.
        int ret = mirror ? m_shader.proc_mirror(st, style, tex, true, 1f, 1f)
                : m_shader.proc(st, style, tex, true, 1f, 1f);
        blend(false);
        return ret;
    }

    /** Draws a decoded movie frame over the current viewport (callers set it to the frame's place). */
    public int proc(SurfaceTexture st, int texture, boolean flag, ChatMessageBean.FrameInfo frame) {
        if (frame == null || frame.bitmap == null || frame.bitmap.isRecycled()) {
            return -1;
        }
        // A Bitmap different from the last one is uploaded; the same Bitmap reuses the texture as
        // it stands.
        load_img(frame.bitmap);
        blend(true);
        int ret = m_shader.proc(null, 1, m_nImgTexture, false, 1f, 1f);
        blend(false);
        return ret;
    }

    /**
     * Draws bitmap at the place last set; the frame's texture, camera side and pass are those of
     * the pass it is drawn in. reserved: callers pass null.
     */
    public int proc_single_img(SurfaceTexture st, int texture, boolean flag, int pass, Bitmap bitmap, Object reserved) {
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }
        load_img(bitmap);
        // The viewport is not restored afterwards.
        GLES20.glViewport(m_nImgX, m_nImgY, m_nImgW, m_nImgH);
        blend(true);
        int ret = m_shader.proc(null, 1, m_nImgTexture, false, 1f, 1f);
        blend(false);
        return ret;
    }

    /**
     * Draws a decoded image (a gift frame) over the current viewport, loading it into a texture
     * first if it has none. name: callers pass "".
     */
    public int proc(SurfaceTexture st, int texture, boolean flag, int pass, String name, MTImageManager.MTImageInfo image) {
        if (image == null) {
            return -1;
        }
        int tex = image.getTextureID();
        // An image with no texture yet is loaded here. If that also fails, nothing is drawn.
        if (tex < 0) {
            tex = image.LoadTexure(-1);
        }
        if (tex < 0) {
            return -1;
        }
        blend(true);
        int ret = m_shader.proc(null, 1, tex, false, 1f, 1f);
        blend(false);
        return ret;
    }

    private void load_img(Bitmap bitmap) {
        // The first call makes one texture that every later image replaces, so only the last image
        // is held on the GPU.
        if (m_nImgTexture == 0) {
            int[] tex = new int[1];
            GLES20.glGenTextures(1, tex, 0);
            m_nImgTexture = tex[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_nImgTexture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        // Compared by reference, so changed pixels in the same Bitmap object are not uploaded
        // again.
        if (bitmap != m_img) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_nImgTexture);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            m_img = bitmap;
        }
    }

    public void release() {
        m_shader.release();
        if (m_nImgTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{m_nImgTexture}, 0);
            m_nImgTexture = 0;
        }
        // Forgetting the Bitmap makes the next load upload into a newly made texture.
        m_img = null;
    }

    private void blend(boolean on) {
        if (!on) {
            GLES20.glDisable(GLES20.GL_BLEND);
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // Premultiplied colour already includes alpha, so the source is taken at weight one, while
        // straight alpha is multiplied in. Either way, the destination keeps (1 minus source
        // alpha).
        GLES20.glBlendFunc(m_nBlendStyle == 1 ? GLES20.GL_ONE : GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }
}
