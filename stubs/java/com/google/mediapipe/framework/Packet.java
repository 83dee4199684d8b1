// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

/** A value travelling through a graph, stamped with the time of the frame it belongs to. */
public class Packet {
    final Object value;
    long timestamp;

    Packet(Object value) {
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Gives up the packet; a frame it carries goes back to its owner. */
    public void release() {
        if (value instanceof TextureFrame) {
            ((TextureFrame) value).release();
        }
    }
}
