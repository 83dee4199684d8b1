// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

public class AndroidPacketCreator {
    public AndroidPacketCreator(Graph graph) {
    }

    public Packet createBool(boolean value) {
        return new Packet(value);
    }

    public Packet createInt32(int value) {
        return new Packet(value);
    }

    public Packet createGpuBuffer(TextureFrame frame) {
        Packet packet = new Packet(frame);
        packet.timestamp = frame.getTimestamp();
        return packet;
    }
}
