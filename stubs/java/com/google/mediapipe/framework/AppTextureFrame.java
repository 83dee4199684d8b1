// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

/**
 * A texture frame that the app owns and lends to a graph: setInUse() marks it lent, release()
 * gives it back, and waitUntilReleased() blocks until it is back.
 */
public class AppTextureFrame implements TextureFrame {
    private final int textureName;
    private final int width;
    private final int height;
    private long timestamp = Long.MIN_VALUE;
    private boolean inUse = false;

    public AppTextureFrame(int textureName, int width, int height) {
        this.textureName = textureName;
        this.width = width;
        this.height = height;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getTextureName() {
        return textureName;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public synchronized void setInUse() {
        inUse = true;
    }

    public synchronized boolean getInUse() {
        return inUse;
    }

    public synchronized void waitUntilReleased() throws InterruptedException {
        while (inUse) {
            wait();
        }
    }

    @Override
    public synchronized void release() {
        inUse = false;
        notifyAll();
    }

    @Override
    public void release(GlSyncToken syncToken) {
        // Waits for the token on the CPU here and releases it at once, whereas MediaPipe keeps the
        // token so that waitUntilReleased can wait on it.
        if (syncToken != null) {
            syncToken.waitOnCpu();
            syncToken.release();
        }
        release();
    }
}
