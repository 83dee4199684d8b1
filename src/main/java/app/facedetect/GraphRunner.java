/*
 * Feeds GPU texture frames into a MediaPipe graph loaded from an absolute file path or from an app
 * asset. The graph starts lazily on the first processed frame, and optional listeners hear each
 * frame's timestamp and size before the frame is wrapped as a GPU buffer packet. Callers must add
 * packet callbacks and input side packets before that first frame, since setInputSidePackets
 * refuses once running is set. The running flag ties startOnce, setInputSidePackets and shutdown
 * together, and shutdown closes and tears down only a started graph. Errors go to errorListener
 * when one is set; otherwise they are logged or rethrown.
 */
package app.facedetect;

import android.content.Context;
import android.util.Log;

import com.google.mediapipe.components.AudioDataConsumer;
import com.google.mediapipe.components.AudioDataProcessor;
import com.google.mediapipe.components.TextureFrameConsumer;
import com.google.mediapipe.components.TextureFrameProcessor;
import com.google.mediapipe.framework.AndroidAssetUtil;
import com.google.mediapipe.framework.AndroidPacketCreator;
import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.MediaPipeException;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.TextureFrame;

import app.lib.util.base.Checks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class GraphRunner implements TextureFrameProcessor, AudioDataProcessor {
    /**
     * Flipped to true by the first frame through getAndSet, so the graph starts once even if two
     * threads race; shutdown tears down only while it is true.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public int queueDepth = 1;

    public Graph graph;

    public AndroidPacketCreator packetCreator;

    public String inputStreamName;
    public ErrorListener errorListener;
    public TimestampListener timestampListener;
    public TextureSizeListener sizeListener;
    public FaceMeshUtils.FrameConsumer frameListener;
    public List<TextureFrameConsumer> textureConsumers = new ArrayList<>();
    public List<AudioDataConsumer> audioConsumers = new ArrayList<>();

    public interface TimestampListener {
        void onTimestamp(long timestamp);
    }

    public interface TextureSizeListener {
        void onTextureSize(int textureId, int width, int height);
    }

    public interface ErrorListener {
        void onError(RuntimeException e);
    }

    public GraphRunner(
            Context context,
            long parentGlContext,
            String binaryGraphName,
            String inputStreamName,
            String outputStreamName)
    {
        // A MediaPipeException from loading or GL setup is logged and swallowed, so construction
        // returns even when setup did not complete.
        try {
            loadGraph(context, binaryGraphName);
            configureGlContext(parentGlContext, inputStreamName, outputStreamName);
        } catch (MediaPipeException e) {
            Log.e("FrameProcessor", "MediaPipe error: ", e);
        }
    }

    public void addPacketCallback(String outputStream, PacketCallback packetCallback) {
        graph.addPacketCallback(outputStream, packetCallback);
    }

    /**
     * Only the input stream name is kept, for processFrame; the parent handle is passed to the
     * graph as the parent of its GL context.
     */
    public void configureGlContext(long parent, String inputStream, String outputStream) {
        this.inputStreamName = inputStream;
        graph.setParentGlContext(parent);
    }

    public void shutdown() {
        // A graph that never started is not closed or torn down, but frameListener is cleared
        // either way.
        if (running.get()) {
            try {
                // Closing the packet sources first lets waitUntilGraphDone return once in-flight
                // packets drain; teardown has its own try, so it still runs if the wait threw.
                graph.closeAllPacketSources();
                graph.waitUntilGraphDone();
            } catch (MediaPipeException e) {
                if (errorListener != null) {
                    errorListener.onError(e);
                } else {
                    Log.e("FrameProcessor", "Mediapipe error: ", e);
                }
            }

            try {
                graph.tearDown();
            } catch (MediaPipeException e) {
                Log.e("FrameProcessor", "Mediapipe error: ", e);
            }
        }
        frameListener = null;
    }

    public AndroidPacketCreator getPacketCreator() {
        return packetCreator;
    }

    public final void loadGraph(Context context, String binaryGraphName) {
        graph = new Graph();

        File path = new File(binaryGraphName);
        // Absolute paths are read from the file system; any relative name is read as bytes from
        // the app's assets.
        if (path.isAbsolute()) {
            graph.loadBinaryGraph(binaryGraphName);
        } else {
            byte[] binaryGraph = AndroidAssetUtil.getAssetBytes(
                    context.getAssets(),
                    binaryGraphName
            );
            graph.loadBinaryGraph(binaryGraph);
        }

        // The packet creator is bound to this graph instance and is replaced whenever loadGraph
        // runs again.
        packetCreator = new AndroidPacketCreator(graph);
    }

    public final boolean startOnce(long frameTimestamp) {
        if (!running.getAndSet(true)) {
            startGraph();
        }
        return true;
    }

    public void processFrame(TextureFrame frame) {
        // imagePacket and frame are set to null as ownership passes on, so the finally block
        // releases only what this method still holds when an exception interrupts the handoff.
        Packet imagePacket = null;
        long ts = frame.getTimestamp();

        try {
            if (Log.isLoggable("FrameProcessor", Log.VERBOSE)) {
                Log.v("FrameProcessor", String.format("Input tex: %d width: %d height: %d", frame.getTextureName(), frame.getWidth (), frame.getHeight ()));
            }

            // Starting here means side packets and packet callbacks must already be in place
            // before the first frame arrives.
            if (!startOnce(frame.getTimestamp())) {
                return;
            }

            // Listeners run before packet creation, while the frame is still owned by this method
            // and readable.
            if (timestampListener != null) {
                timestampListener.onTimestamp(ts);
            }

            if (sizeListener != null) {
                sizeListener.onTextureSize(
                        frame.getTextureName(),
                        frame.getWidth(),
                        frame.getHeight()
                );
            }

            if (frameListener != null) {
                frameListener.onProcessingTextureFrame(frame.getTimestamp(), frame.getWidth(), frame.getHeight());
            }

            imagePacket = packetCreator.createGpuBuffer(frame);
            // The packet now owns the frame.
            frame = null;

            try {
                // MediaPipe requires input timestamps on a stream to increase, so a repeated or
                // older frame timestamp throws here.
                graph.addConsumablePacketToInputStream(inputStreamName, imagePacket, ts);
                // The graph now owns the packet.
                imagePacket = null;
            } catch (MediaPipeException e) {
                // With a listener set, the exception is rethrown to the outer catch, which hands
                // it to the listener; without one it is only logged, and finally still releases
                // the packet.
                if (errorListener != null) {
                    throw e;
                }

                Log.e(
                        "FrameProcessor",
                        "Mediapipe error: ",
                        e
                );
            }
        } catch (RuntimeException e) {
            // Without a listener, the exception propagates to the caller after finally has
            // released the frame or packet.
            if (errorListener != null) {
                errorListener.onError(e);
            } else {
                throw e;
            }
        } finally {
            if (imagePacket != null) {
                imagePacket.release();
            }
            if (frame != null) {
                frame.release();
            }
        }
    }

    public void setInputSidePackets(Map<String, Packet> packets) {
        // Side packets are fixed when the graph starts, so this throws once running is true.
        Checks.checkState(
                !running.get(), "setInputSidePackets must be called before the graph is started"
        );
        graph.setInputSidePackets(packets);
    }

    public final void startGraph() {
        graph.startRunningGraph();
    }

}
