/*
 * Keeps a pool of offscreen OpenGL ES framebuffers, each backed by one RGBA texture, for incoming
 * image frames. getNewFramebuffer reuses an unreferenced entry of matching size or creates one,
 * stamps it with the frame's metadata and appends it, so the list runs from oldest to newest.
 * getRenderingFramebuffer returns the entry just before the newest. Consumers hold an entry
 * through its reference count, and every GL call here needs the thread that owns the GL context.
 */
package com.bribenor.Node;

import android.opengl.GLES20;

import com.bribenor.BaseGLUtils;
import com.bribenor.Utils.BaseUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class Framebuffers
{
    /**
     * One pooled entry: a framebuffer name and its color texture, each in a one-element array as
     * the GLES20 gen and delete calls need, plus the size and metadata of the frame last assigned
     * to it.
     */
    static public class Framebuffer
    {
        private int cameraId;
        private int displayRotation;
        private int[] framebuffers;
        private int height;
        /**
         * Count of consumers holding this entry; getNewFramebuffer reuses the entry only while
         * this is zero or below.
         */
        private int references = 0;
        private int senserOrientation;
        private int[] textures;
        private long timestamp;
        private int width;

        private Framebuffer() {
        }

        public int cameraId() {
            return this.cameraId;
        }

        public void decreaseRenferences() {
            this.references--;
        }

        public int displayRotation() {
            return this.displayRotation;
        }

        /**
         * Returns 0 once releaseFramebuffer has nulled the array, and GL treats 0 as the default
         * framebuffer.
         */
        public int framebuffer() {
            if (this.framebuffers != null) {
                return this.framebuffers[0];
            }
            return 0;
        }

        public int height() {
            return this.height;
        }

        public void increaseRenferences() {
            this.references++;
        }

        public int senserOrientation() {
            return this.senserOrientation;
        }

        /**
         * Returns 0 after release, which GL treats as no texture.
         */
        public int texture() {
            if (this.textures != null) {
                return this.textures[0];
            }
            return 0;
        }

        public long timestamp() {
            return this.timestamp;
        }

        public int width() {
            return this.width;
        }
    }

    private final int RENDER_DELAY = 1;
    private final ArrayList<Framebuffer> framebuffers = new ArrayList();

    /**
     * Builds a width x height texture that is clamped and linearly filtered, attaches it as color
     * attachment 0 of a new framebuffer and checks completeness. The framebuffer binding in effect
     * beforehand is read first and restored at the end, so the caller's render target is
     * unchanged.
     */
    private Framebuffer newFramebuffer(int width, int height) {
        Framebuffer resvFramebuffer = new Framebuffer();
        resvFramebuffer.width = width;
        resvFramebuffer.height = height;
        resvFramebuffer.textures = new int[1];
        GLES20.glGenTextures(1, resvFramebuffer.textures, 0);
        BaseGLUtils.checkGLError("glGenTextures()");
        resvFramebuffer.framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, resvFramebuffer.framebuffers, 0);
        BaseGLUtils.checkGLError("glGenFramebuffers()");
        int[] currentFramebuffers = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, currentFramebuffers, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        BaseGLUtils.checkGLError("glActiveTexture()");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, resvFramebuffer.textures[0]);
        BaseGLUtils.checkGLError("glBindTexture()");
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        BaseGLUtils.checkGLError("glTexParameteri()");
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        BaseGLUtils.checkGLError("glTexParameteri()");
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        BaseGLUtils.checkGLError("glTexParameteri()");
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        BaseGLUtils.checkGLError("glTexParameteri()");
        // Null data only allocates storage, and the contents stay undefined until something
        // renders into the framebuffer.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        BaseGLUtils.checkGLError("glTexImage2D()");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, resvFramebuffer.framebuffers[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer()");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, resvFramebuffer.textures[0], 0);
        BaseGLUtils.checkGLError("glFramebufferTexture2D()");
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        BaseGLUtils.checkGLError("glCheckFramebufferStatus()");
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            StringBuilder sb = new StringBuilder();
            sb.append("glCheckFramebufferStatus, status: ");
            sb.append(status);
            throw new RuntimeException(sb.toString());
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentFramebuffers[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer(0)");
        return resvFramebuffer;
    }

    /**
     * Deletes the GL objects and nulls the arrays, so a second call does nothing and the accessors
     * return 0. The caller must remove the entry from the list.
     */
    private void releaseFramebuffer(Framebuffer framebuffer) {
        if (framebuffer != null) {
            if (framebuffer.framebuffers != null) {
                GLES20.glDeleteFramebuffers(1, framebuffer.framebuffers, 0);
                BaseGLUtils.checkGLError("glDeleteFramebuffers()");
                framebuffer.framebuffers = null;
            }
            if (framebuffer.textures != null) {
                GLES20.glDeleteTextures(1, framebuffer.textures, 0);
                BaseGLUtils.checkGLError("glDeleteTextures()");
                framebuffer.textures = null;
            }
            framebuffer.width = 0;
            framebuffer.height = 0;
            framebuffer.references = 0;
        }
    }

    public Framebuffer getNewFramebuffer(BaseUtils.ImageBuffer imageBuffer) {
        Framebuffer resvFramebuffer = null;
        if (imageBuffer == null) {
            return resvFramebuffer;
        }
        // Any rotation other than 0 or 180 swaps width and height, so a 640x480 image at 90 gets a
        // 480x640 framebuffer.
        int displayRotation = BaseUtils.getCameraDisplayOrientation(imageBuffer);
        int frameWidth;
        int frameHeight;
        if (displayRotation != 0 && displayRotation != 180) {
            frameWidth = imageBuffer.imageHeight;
            frameHeight = imageBuffer.imageWidth;
        } else {
            frameWidth = imageBuffer.imageWidth;
            frameHeight = imageBuffer.imageHeight;
        }
        if (frameWidth <= 0 || frameHeight <= 0) {
            return resvFramebuffer;
        }
        // reuse the first unreferenced framebuffer, never the most recent one
        int resvIndex = -1;
        // Stopping at size - 1 skips the newest entry, which becomes second-newest after the
        // append below and is therefore what getRenderingFramebuffer returns next. Example:
        // [A,B,C] with A referenced and B free moves B to the end, giving [A,C,B]. With zero or
        // one entries nothing is reused.
        for (int i = 0; i < this.framebuffers.size() - 1; i++) {
            if (this.framebuffers.get(i).references <= 0) {
                resvIndex = i;
                break;
            }
        }
        if (resvIndex >= 0) {
            resvFramebuffer = this.framebuffers.remove(resvIndex);
            resvFramebuffer.references = 0;
        }
        // A reused entry whose size no longer matches the rotated frame is deleted rather than
        // resized, and a fresh one is built below.
        if (resvFramebuffer != null && (resvFramebuffer.width != frameWidth || resvFramebuffer.height != frameHeight)) {
            releaseFramebuffer(resvFramebuffer);
            resvFramebuffer = null;
        }
        if (resvFramebuffer == null) {
            resvFramebuffer = newFramebuffer(frameWidth, frameHeight);
        }
        resvFramebuffer.timestamp = imageBuffer.timestamp;
        resvFramebuffer.cameraId = imageBuffer.cameraId;
        resvFramebuffer.senserOrientation = imageBuffer.senserOrientation;
        resvFramebuffer.displayRotation = imageBuffer.displayRotation;
        // The pool grows by one only when no entry was reused.
        this.framebuffers.add(resvFramebuffer);
        return resvFramebuffer;
    }

    /**
     * Returns the second-newest entry, the frame handed out before the latest one, and null until
     * two entries exist.
     */
    public Framebuffer getRenderingFramebuffer() {
        int size = this.framebuffers.size();
        if (size >= 2) {
            return this.framebuffers.get((size - 1) - 1);
        }
        return null;
    }

    public void release() {
        Iterator it = this.framebuffers.iterator();
        while (it.hasNext()) {
            releaseFramebuffer((Framebuffer) it.next());
        }
        this.framebuffers.clear();
    }
}
