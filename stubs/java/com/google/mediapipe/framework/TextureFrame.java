// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

/** A GL texture holding one video frame. */
public interface TextureFrame {
    int getTextureName();

    int getWidth();

    int getHeight();

    long getTimestamp();

    void release();

    void release(GlSyncToken syncToken);
}
