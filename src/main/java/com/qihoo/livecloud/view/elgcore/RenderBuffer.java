/*
 * Provides an offscreen render target. The constructor allocates an empty RGBA texture of the
 * given size and a framebuffer name. bind attaches that texture as color attachment 0, sets the
 * viewport to the texture size and makes the framebuffer current, so drawing goes into the texture
 * until unbind restores framebuffer 0. getTexId then lets a later pass sample the result. release
 * deletes both objects, in the same GL context that created them.
 */
package com.qihoo.livecloud.view.elgcore;

import android.opengl.GLES20;

public class RenderBuffer {
    private int activeTexUnit = 0;
    private int frameBufferId = 0;
    private int height;
    /**
     * Holds the framebuffer name; release passes this array straight to glDeleteFramebuffers.
     */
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
        // The texture is still bound to GL_TEXTURE_2D on the active unit when the constructor
        // returns.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, resbuf[0]);
        this.texId = resbuf[0];
        // Null data allocates width*height*4 bytes with undefined contents; for example, 720x1280
        // gives 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering for min and mag, and clamp-to-edge on both axes.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, this.genbuf, 0);
        this.frameBufferId = this.genbuf[0];
    }

    public void bind() {
        // The viewport follows the texture size, so a draw fills the whole attachment whatever the
        // window size is.
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.texId, 0);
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

    public void release() {
        GLES20.glDeleteFramebuffers(1, this.genbuf, 0);
        GLES20.glDeleteTextures(1, new int[]{this.texId}, 0);
    }

    public void unbind() {
        // Restores the default framebuffer but leaves the viewport at this buffer's size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
