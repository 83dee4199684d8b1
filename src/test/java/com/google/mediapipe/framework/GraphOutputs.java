/*
 * Sits in Packet's own package, so it can construct a Packet and set its timestamp field directly
 * for tests that call callbacks by hand.
 */
package com.google.mediapipe.framework;

/** What a running graph would hand its callbacks: a value stamped with its frame's time. */
public final class GraphOutputs {
    private GraphOutputs() {
    }

    public static Packet packet(Object value, long timestamp) {
        Packet packet = new Packet(value);
        packet.timestamp = timestamp;
        return packet;
    }
}
