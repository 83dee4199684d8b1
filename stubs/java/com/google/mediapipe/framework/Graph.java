// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

import java.util.HashMap;
import java.util.Map;

/** A calculator graph: loaded, given side packets, started, fed packets, shut down. */
public class Graph {
    private final Map<String, PacketCallback> callbacks = new HashMap<>();
    private final Map<String, Packet> sidePackets = new HashMap<>();
    private boolean loaded;
    private boolean running;

    public void loadBinaryGraph(String path) {
        if (path == null) throw new MediaPipeException("no graph");
        loaded = true;
    }

    public void loadBinaryGraph(byte[] data) {
        if (data == null) throw new MediaPipeException("no graph");
        loaded = true;
    }

    public void setParentGlContext(long parentContext) {
    }

    public void addPacketCallback(String streamName, PacketCallback callback) {
        callbacks.put(streamName, callback);
    }

    public void setInputSidePackets(Map<String, Packet> packets) {
        sidePackets.putAll(packets);
    }

    public void startRunningGraph() {
        if (!loaded) throw new MediaPipeException("graph not loaded");
        running = true;
    }

    public void addConsumablePacketToInputStream(String streamName, Packet packet, long timestamp) {
        if (!running) throw new MediaPipeException("graph not running");
        packet.timestamp = timestamp;
        // Releases the packet at once, so a lent frame comes straight back and no packet callback
        // is ever called, unlike MediaPipe, which runs the graph on the packet.
        packet.release();
    }

    public void closeAllPacketSources() {
    }

    public void waitUntilGraphDone() {
        running = false;
    }

    public void tearDown() {
        running = false;
        callbacks.clear();
        sidePackets.clear();
    }
}
