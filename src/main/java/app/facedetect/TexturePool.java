/*
 * Keeps GL textures, each attached to its own framebuffer and wrapped in two AppTextureFrame
 * objects, and recycles them per camera image. acquire reuses an idle entry from all but the
 * newest, recreates it if its size no longer matches, stamps the image time and appends it. The
 * list's last entry is therefore the current frame, and getPrevious gives the one before it.
 * lockFrames and unlockFrames pin entries through useCount while they are drawn. Every GL call
 * needs a current GL context on the calling thread, and releasing blocks until both frames of an
 * entry are released.
 */
package app.facedetect;

import android.opengl.GLES20;

import com.google.mediapipe.framework.AppTextureFrame;
import com.bribenor.BaseGLUtils;
import com.bribenor.Utils.BaseUtils;

import java.util.ArrayList;

public class TexturePool {

    /**
     * Both frame wrappers point at the same texture, which is also colour attachment 0 of the
     * entry's framebuffer.
     */
    public static class PoolEntry {
        public int[] framebufferIds;
        public int[] textureIds;

        public AppTextureFrame inputFrame;
        public AppTextureFrame outputFrame;

        public int width, height;
        public long timestamp;
        /**
         * Counts outstanding lockFrames calls; acquire never reuses an entry while it is above
         * zero.
         */
        public int useCount = 0;

        public PoolEntry(int height, int width) {
            this.height = height;
            this.width = width;

            GLES20.glGenTextures(1, textureIds = new int[1], 0);
            BaseGLUtils.checkGLError("glGenTextures()");
            GLES20.glGenFramebuffers(1, framebufferIds = new int[1], 0);
            BaseGLUtils.checkGLError("glGenFramebuffers()");

            // The caller's framebuffer binding is saved so it can be restored after attaching the
            // texture.
            int[] previousFramebuffer = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            BaseGLUtils.checkGLError("glActiveTexture()");
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (textureIds[0]));
            BaseGLUtils.checkGLError("glBindTexture()");
            GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            BaseGLUtils.checkGLError("glTexParameteri()");
            GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            BaseGLUtils.checkGLError("glTexParameteri()");
            GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            BaseGLUtils.checkGLError("glTexParameteri()");
            GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            BaseGLUtils.checkGLError("glTexParameteri()");
            // Storage is allocated with no pixel data (null), to be filled by rendering into the
            // framebuffer.
            GLES20.glTexImage2D(
                    GLES20.GL_TEXTURE_2D,
                    0,
                    GLES20.GL_RGBA,
                    this.height,
                    this.width,
                    0,
                    GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE,
                    null);
            BaseGLUtils.checkGLError("glTexImage2D()");

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
            BaseGLUtils.checkGLError("glBindFramebuffer()");
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
            BaseGLUtils.checkGLError("glFramebufferTexture2D()");

            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            BaseGLUtils.checkGLError("glCheckFramebufferStatus()");
            // An incomplete framebuffer throws a RuntimeException instead of returning an unusable
            // entry.
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                throw new RuntimeException(
                        "glCheckFramebufferStatus, status: " + status);
            }

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0]);
            BaseGLUtils.checkGLError("glBindFramebuffer(0)");

            outputFrame = new AppTextureFrame(textureIds[0], this.height, this.width);
            inputFrame = new AppTextureFrame(textureIds[0], this.height, this.width);
        }

        /**
         * Blocks until each frame's consumers release it, then deletes the GL objects. Fields are
         * nulled, so a second call does no GL work. An interrupt restores the thread's interrupt
         * flag and rethrows unchecked before any GL deletion.
         */
        public void release() {
            try {
                if (outputFrame != null) {
                    outputFrame.waitUntilReleased();
                    outputFrame = null;
                }
                if (inputFrame != null) {
                    inputFrame.waitUntilReleased();
                    inputFrame = null;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            }

            if (framebufferIds != null) {
                GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
                BaseGLUtils.checkGLError("glDeleteFramebuffers()");
                framebufferIds = null;
            }
            if (textureIds != null) {
                GLES20.glDeleteTextures(1, textureIds, 0);
                BaseGLUtils.checkGLError("glDeleteTextures()");
                textureIds = null;
            }
            height = width = 0;
            useCount = 0;
        }
    }

    public final int capacity = 1;
    public final ArrayList<PoolEntry> entries = new ArrayList<>();

    public TexturePool() {
    }

    public PoolEntry acquire(BaseUtils.ImageBuffer image) {
        if (image == null) {
            return null;
        }

        int inWidth, inHeight;
        // A display orientation of 90 or 270 swaps the dimensions: a 1280x720 image at 90 gives
        // 720 wide and 1280 high.
        int orientation = BaseUtils.getCameraDisplayOrientation(image);
        if (orientation == 0 || orientation == 180) {
            inWidth = image.imageWidth; inHeight = image.imageHeight;
        } else {
            inWidth = image.imageHeight; inHeight = image.imageWidth;
        }
        if (inWidth <= 0 || inHeight <= 0) {
            return null;
        }

        // Reuse an idle entry; the newest entry is never taken.
        PoolEntry old = null;
        // The loop stops before the last index, so the newest entry is never reused; with zero or
        // one entry nothing is reused. Example: with [A, B], only A is checked, and reusing it
        // gives [B, A].
        for (int entryIndex = 0; entryIndex < entries.size() - 1; entryIndex++) {
            var entry = entries.get(entryIndex);
            if (!entry.outputFrame.getInUse()
                    && !entry.inputFrame.getInUse()
                    && entry.useCount <= 0) {
                // Breaking right after remove keeps the loop from reading shifted indices.
                old = entries.remove(entryIndex);
                old.useCount = 0;
                break;
            }
        }

        // The constructor stores its first argument in height, and acquire passes inWidth first,
        // so this compares like with like. A size mismatch frees the old entry so a fresh one is
        // built.
        if (old != null && (old.height != inWidth || old.width != inHeight)) {
            old.release();
            old = null;
        }

        if (old == null) {
            old = new PoolEntry(inWidth, inHeight);
        }

        old.timestamp = image.timestamp;
        old.outputFrame.setTimestamp(old.timestamp);
        old.inputFrame.setTimestamp(image.timestamp);

        // Appended as the newest entry, so it is shielded from reuse by the next acquire.
        entries.add(old);
        return old;
    }

    /**
     * The second-newest entry comes from the previous acquire; this returns null with fewer than
     * two entries.
     */
    public PoolEntry getPrevious() {
        if (entries.size() >= 2) {
            return entries.get(entries.size() - 2);
        }
        return null;
    }

    public boolean isOutputInUse() {
        for (PoolEntry entry : entries) {
            if (entry.inputFrame.getInUse()) {
                return true;
            }
        }
        return false;
    }

    public boolean isInputInUse() {
        for (PoolEntry entry : entries) {
            if (entry.outputFrame.getInUse()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds every entry back from reuse (for as long as a frame of it is drawn) until
     * unlockFrames.
     */
    public void lockFrames() {
        for (PoolEntry entry : entries) {
            entry.useCount++;
        }
    }

    /**
     * Counts never go below zero, so an extra unlock leaves entries unchanged.
     */
    public void unlockFrames() {
        for (PoolEntry entry : entries) {
            if (entry.useCount > 0) {
                entry.useCount--;
            }
        }
    }

    /**
     * Blocks until every frame is released, then deletes all GL objects and empties the pool.
     */
    public void releaseAll() {
        for (PoolEntry entry : entries) {
            entry.release();
        }
        entries.clear();
    }

    /**
     * Releases the frame wrappers only; textures and framebuffers stay allocated for later reuse.
     */
    public void releaseOutputs() {
        for (PoolEntry entry : entries) {
            entry.inputFrame.release();
        }
    }

    public void releaseInputs() {
        for (PoolEntry entry : entries) {
            entry.outputFrame.release();
        }
    }
}
