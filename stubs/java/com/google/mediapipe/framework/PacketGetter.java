// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

/** Reads a packet's value. */
public final class PacketGetter {
    private PacketGetter() {
    }

    public static boolean getBool(Packet packet) {
        return (Boolean) packet.value;
    }

    public static float[] getFloat32Vector(Packet packet) {
        return (float[]) packet.value;
    }

    public static int[] getInt32Vector(Packet packet) {
        return (int[]) packet.value;
    }
}
