package com.qihoo.livecloud.view.elgcore;

import android.opengl.GLES20;

/**
 * Offscreen RGBA texture plus framebuffer; the texture is attached on each bind, not at
 * construction.
 */
public class RenderBuffer {
    private int activeTexUnit = 0;
    private int frameBufferId = 0;
    private int height;
    public int[] genbuf;
    private int texId = 0;
    private int width;

    public RenderBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        this.genbuf = new int[1];
        int[] resbuf = new int[1];
        GLES20.glGenTextures(1, resbuf, 0);
        QHVCGLShader.checkNoGLES2Error("glGenTextures");
        GLES20.glBindTexture(3553, resbuf[0]);
        this.texId = resbuf[0];
        // 6408 is GL_RGBA and 5121 GL_UNSIGNED_BYTE; null data allocates storage without uploading
        // pixels.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        // Linear filtering (9729) for min and mag, and clamp-to-edge (33071) on both axes.
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glGenFramebuffers(1, this.genbuf, 0);
        this.frameBufferId = this.genbuf[0];
    }

    public void bind() {
        // Viewport is set to this buffer's size so drawing fills the whole texture.
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glBindFramebuffer(36160, this.frameBufferId);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.texId, 0);
        QHVCGLShader.checkNoGLES2Error("glBindFramebuffer");
    }

    public int getActiveTexUnit() {
        return this.activeTexUnit;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTexId() {
        return this.texId;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Deletes by id but leaves the fields as they are, so calling release twice deletes the same
     * ids again.
     */
    public void release() {
        GLES20.glDeleteFramebuffers(1, this.genbuf, 0);
        GLES20.glDeleteTextures(1, new int[]{this.texId}, 0);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(36160, 0);
    }
}
