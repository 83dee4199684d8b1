/*
 * Feeds camera texture frames into two optional MediaPipe graphs, one for hand tracking and one
 * for the face effect mesh, and keeps a short per-frame record of each graph's results for later
 * reads. A frame listener first registers a packet for the frame's timestamp and size in the
 * matching detector's PacketQueue. It then waits until the frame is released, marks it in use and
 * hands it to the GraphRunner. The graph's packet callbacks are given this object, and readers
 * call getLandmarks, which only returns data from a packet whose flags equal 3. The constructor
 * flags decide which detectors exist, and the open and close methods gate each listener through
 * its opened boolean.
 */
package app.facedetect;

import android.content.Context;
import android.opengl.Matrix;

import com.google.mediapipe.framework.AndroidPacketCreator;
import com.google.mediapipe.framework.AppTextureFrame;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MPDetectors {
    /** Packet flags: the graph's side output for the frame arrived, its landmarks arrived. */
    public static final int FLAG_META = 1;
    /**
     * FLAG_META | FLAG_LANDMARKS is the value 3, the finished state that isReady and both
     * getLandmarks methods test for as a literal.
     */
    public static final int FLAG_LANDMARKS = 2;

    public HandsDetector mHandsDetector;
    /**
     * Guards the writes of mHandsOpened in openHands and closeHandsDetector.
     */
    public final Object mHandsLock = new Object();
    public boolean mHandsOpened = false;
    public GraphRunner mHandsGraph;
    public final FaceMeshUtils.FrameListener mHandsListener = new FaceMeshUtils.FrameListener() {
        @Override
        public boolean isReadyForFrame() {
            // Ready only once the newest registered hands packet is finished, so the caller can
            // hold back a new frame while the previous one is still unfinished; with no detector
            // it never blocks.
            if (mHandsDetector != null) {
                return mHandsDetector.isReady();
            }
            return true;
        }

        @Override
        public void onFrame(final AppTextureFrame frame) {
            if (mHandsOpened && frame != null && mHandsDetector != null && mHandsGraph != null) {
                // Registers the packet before the graph sees the frame, so the queue already holds
                // an entry for this timestamp while the graph works on it.
                mHandsDetector.onProcessingTextureFrame(frame.getTimestamp(), frame.getWidth(), frame.getHeight());

                waitAndLockFrame(frame);
                mHandsGraph.processFrame(frame);
            }
        }
    };

    /**
     * Bounded, timestamp-ordered list of per-frame packets, oldest first; once it holds capacity
     * packets, the oldest one is recycled for each new frame, so its landmark array is reused
     * rather than reallocated.
     */
    public static class PacketQueue {
        public ArrayList<Packet> packets = new ArrayList<>();
        public int capacity;
        public int landmarkCount;

        public PacketQueue(int capacity, int landmarkCount) {
            this.capacity = capacity;
            this.landmarkCount = landmarkCount;
        }

        /**
         * Exact match by linear scan; since addPacket keeps timestamps strictly increasing, at
         * most one packet can match.
         */
        public Packet findPacket(long timestamp) {
            for (Packet p : packets) {
                if (p.timestamp == timestamp) {
                    return p;
                }
            }
            return null;
        }

        /**
         * Scans from newest to oldest and returns the first packet at or before timestamp whose
         * flags equal the given value exactly; a negative timestamp drops the time bound. With
         * finished packets at 10, 20 and 30, timestamp 25 yields 20, timestamp -1 yields 30 and
         * timestamp 5 yields null.
         */
        public Packet findLatestPacket(long timestamp, int flags) {
            int size = packets.size();
            while (size > 0) {
                Packet p = packets.get(size-1);
                if ((timestamp < 0 || p.timestamp <= timestamp) && p.flags == flags) {
                    return p;
                }
                --size;
            }
            return null;
        }

        public int size() {
            return packets.size();
        }

        public boolean addPacket(long timestamp, int width, int height) {
            int lastIndex = packets.size() - 1;
            if (lastIndex >= 0) {
                // Timestamps must rise strictly: a repeated or older one is rejected, and on an
                // empty queue only negative ones are, so every queued timestamp is non-negative.
                if (timestamp <= packets.get(lastIndex).timestamp) {
                    return false;
                }
            } else if (timestamp < 0) {
                return false;
            }

            Packet p;
            // This branch is taken when the size already equals capacity; with capacity 4 and four
            // packets, the oldest is removed, reset and appended as the newest. Its landmarks and
            // transform keep their old contents until overwritten.
            if (lastIndex >= capacity - 1) {
                p = packets.remove(0);
                p.reset(timestamp, width, height);
            } else {
                p = new Packet(timestamp, width, height, landmarkCount);
            }
            packets.add(p);
            return true;
        }

        /**
         * After clearing, the next addPacket sees an empty queue, so any non-negative timestamp is
         * accepted again, even one older than before.
         */
        public void clear() {
            while (packets.size() > 0) {
                Packet p = packets.remove(0);
                p.landmarks = null;
            }
        }

    }

    /**
     * Record for one frame: landmarks holds x, y, z per landmark (21 * 3 = 63 floats for hands,
     * 468 * 3 = 1404 for the face mesh), flags collects the FLAG_ bits, and transform is a
     * 16-float matrix that the face reader copies out.
     */
    public static class Packet {
        public long timestamp;

        public float[] landmarks;
        public int width;
        public int height;
        public int flags;
        public int handCount;

        public float[] transform = new float[16];
        public boolean valid = true;

        public Packet(long timestamp, int width, int height, int landmarkCount) {
            this.timestamp = timestamp;
            this.landmarks = new float[landmarkCount * 3];
            this.width = width;
            this.height = height;
            this.flags = 0;
            this.handCount = 0;
        }

        /**
         * Clears the per-frame state, including flags, so the recycled packet counts as
         * unfinished, but keeps the landmark and transform arrays and what they hold.
         */
        public void reset(long timestamp, int width, int height) {
            this.timestamp = timestamp;
            this.width = width;
            this.height = height;
            this.flags = 0;
            this.handCount = 0;
            this.valid = true;
        }

    }

    /**
     * Hands side: 21 landmarks per packet in a four-frame queue; lock guards the queue,
     * mReadyTimes, mLastTimestamp and the gesture scratch buffer.
     */
    public static class HandsDetector implements FaceMeshUtils.LandmarksInterface, FaceMeshUtils.FrameConsumer {
        public final Object lock = new Object();
        /**
         * Counts onProcessingTextureFrame calls since creation or reset, rejected frames included,
         * capped at 2; getLandmarks returns 0 until it reaches 2.
         */
        public int mReadyTimes = 0;

        public final PacketQueue packetQueue = new PacketQueue(4, 21);
        public long mLastTimestamp;
        /**
         * Scratch buffer for 21 * 3 converted coordinates, shared across calls and only written
         * under lock.
         */
        public final float[] normalizedLandmarks = new float[63];
        public final HandGestureClassifier gestureClassifier = new HandGestureClassifier();

        public HandsDetector() {
            gestureClassifier.loadTemplates();
        }

        public boolean isReady() {   //test whether mediapipe frame is consumed.
            synchronized (lock) {
                // An empty queue, for example right after reset, counts as ready.
                if (packetQueue.size() > 0) {
                    LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "getFramePacket(" + mLastTimestamp
                            + ").mFlags: " + packetQueue.findPacket(mLastTimestamp).flags);
                    // Flags value 3 marks a finished packet. mLastTimestamp is only set for frames
                    // that addPacket accepted, so findPacket finds the newest queued packet here.
                    return (packetQueue.findPacket(mLastTimestamp).flags == 3);
                }
                return true;
            }
        }

        public void reset() {
            synchronized (lock) {
                mReadyTimes = 0;
                packetQueue.clear();
            }
        }

        @Override
        public void onProcessingTextureFrame(long timestamp, int width, int height) {
            synchronized (lock) {
                LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "onProcessingTextureFrame(" + timestamp + ")");
                // Goes 0, 1, 2 and then stops, so the counter cannot overflow.
                if (mReadyTimes <= 1) {
                    ++mReadyTimes;
                }

                if (!packetQueue.addPacket(timestamp, width, height)) {
                    LogDebug.e("MediaPipe.MPDetectors.HandsDetector", "onProcessingTextureFrame(" + timestamp + ") error!");
                } else {
                    mLastTimestamp = timestamp;
                }
            }
        }

        @Override
        public int getLandmarks(long timestamp, float[] landmarks, float[] transform, FaceMeshUtils.FaceMeshRefine output, int flags) {
            // Bit 2 of flags asks for gesture classification, bit 1 for an exact timestamp match.
            // Without gesture the caller must supply room for all 63 floats; with gesture,
            // landmarks may be null and only the return value is produced.
            final boolean gesture = ((flags & 2) != 0);
            if (!gesture && (landmarks == null || landmarks.length < 63)) {
                LogDebug.e("MediaPipe.MPDetectors.HandsDetector",
                        "getLandmarks() error! (!gesture && (landmarks == null || landmarks.length < 21 * 3))");
                return 0;
            }

            synchronized(lock) {
                // Fewer than two frames registered since the last reset means no result yet.
                if (mReadyTimes <= 1) {
                    LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "getLandmarks(" + timestamp
                            + "), (mReadyTimes <= MAX_READY_TIMES)");
                    return 0;
                }

                Packet p;
                // Exact mode needs a non-negative timestamp and a finished packet with exactly
                // that timestamp; otherwise the newest finished packet at or before timestamp is
                // used, or the newest finished one overall when timestamp is negative.
                if (timestamp >= 0 && (flags & 1) != 0) {
                    p = packetQueue.findPacket(timestamp);
                    if (p == null || p.flags != 3) {
                        LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "getLandmarks(" + timestamp
                                + "), (packet == null || packet.mFlags != HANDS_FLAG_DONE)");
                        return 0;
                    }
                } else {
                    p = packetQueue.findLatestPacket(timestamp, 3);
                    if (p == null) {
                        LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "getLandmarks(" + timestamp + "), (packet == null)");
                        return 0;
                    }
                }

                if (landmarks != null) {
                    System.arraycopy(p.landmarks, 0, landmarks, 0, 63);
                }

                if (transform != null) {
                    // Hand landmarks carry no transform, so the caller receives the identity
                    // matrix.
                    Matrix.setIdentityM(transform, 0);
                }

                // The result starts as handCount, and the classifier's bits are OR-ed over it; a
                // count of 0 skips classification and returns 0, the same value as a failed
                // lookup.
                int gestureFlags = p.handCount;
                if (gestureFlags != 0 && gesture) {
                    final float[] vertices = normalizedLandmarks;
                    for (int i = 0; i < 21; ++i) {
                        final int i3 = i * 3;
                        // Maps x from 0..1 to -1..1, flips y so that up is positive, and doubles
                        // z; for example (0.25, 0.25, 0.1) becomes (-0.5, 0.5, 0.2).
                        vertices[i3 + 0] = p.landmarks[i3 + 0] * 2.f - 1.f;
                        vertices[i3 + 1] = 1.f - p.landmarks[i3 + 1] * 2.f;
                        vertices[i3 + 2] = p.landmarks[i3 + 2] * 2.f;
                    }
                    LandmarkTransform.alignLandmarks(p.handCount, vertices, p.width, p.height);
                    gestureFlags |= gestureClassifier.classify(vertices);
                }

                LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "getLandmarks(" + timestamp + "), ret = " + gestureFlags);
                // A fallback lookup can return a packet older than the requested timestamp; this
                // is only logged.
                if (timestamp != p.timestamp) {
                    LogDebug.i("MediaPipe.MPDetectors.HandsDetector", "getLandmarks(" + timestamp + ").timestamp = " + p.timestamp);
                }

                return gestureFlags;
            }
        }

        @Override
        public int getLandmarksSize() {
            return 21;
        }
    }

    public GraphRunner mFaceEffectGraph;
    /**
     * Holds the value last passed to setUpFaceMeshGraph; it reaches a graph only when one is
     * built.
     */
    public boolean mWithAttention = true;

    /**
     * Face side: 468 landmarks per packet in a four-frame queue; unlike the hands side it keeps no
     * last timestamp, and its listener never waits for a finished packet.
     */
    public static class FaceMeshDetector implements FaceMeshUtils.LandmarksInterface, FaceMeshUtils.FrameConsumer {
        public final Object lock = new Object();
        public int mReadyTimes = 0;

        public final PacketQueue packetQueue = new PacketQueue(4, 468);

        public void reset() {
            synchronized (lock) {
                mReadyTimes = 0;
                packetQueue.clear();
            }
        }

        @Override
        public void onProcessingTextureFrame(final long timestamp, int width, int height) {
            synchronized (lock) {
                LogDebug.i("MediaPipe.MPDetectors.FaceMeshDetector", "onProcessingTextureFrame(" + timestamp + ")");
                if (mReadyTimes <= 1) {
                    ++mReadyTimes;
                }

                if (!packetQueue.addPacket(timestamp, width, height)) {
                    LogDebug.e("MediaPipe.MPDetectors.FaceMeshDetector", "onProcessingTextureFrame(" + timestamp + ") error!");
                }
            }
        }

        @Override
        public int getLandmarks(long timestamp, float[] landmarks, float[] transform, FaceMeshUtils.FaceMeshRefine output, int flags) {
            synchronized(lock) {
                if (mReadyTimes <= 1) {
                    return 0;
                }

                Packet p;
                // Same lookup rules as the hands reader; bit 2 of flags has no effect here.
                if (timestamp >= 0 && (flags & 1) != 0) {
                    p = packetQueue.findPacket(timestamp);
                    if (p == null || p.flags != 3) {
                        LogDebug.i("MediaPipe.MPDetectors.FaceMeshDetector", "getLandmarks(" + timestamp
                                + "), (packet == null || packet.mFlags != FACE_MESH_FLAG_LANDMARKS)");
                        return 0;
                    }
                } else {
                    p = packetQueue.findLatestPacket(timestamp, 3);
                    if (p == null) {
                        LogDebug.i("MediaPipe.MPDetectors.FaceMeshDetector", "getLandmarks(" + timestamp + "), (packet == null)");
                        return 0;
                    }
                }

                if (landmarks != null) {
                    // A non-null landmarks array also requires a non-null output, which receives
                    // the packet's valid flag; the array must hold 1404 floats.
                    output.setValid(p.valid);
                    System.arraycopy(p.landmarks, 0, landmarks, 0, 1404);
                }

                if (transform != null) {
                    // transform must have room for 16 floats.
                    System.arraycopy(p.transform, 0, transform, 0, p.transform.length);
                }

                // 1 means a finished face packet was found, 0 that none was.
                return 1;
            }
        }

        @Override
        public int getLandmarksSize() {
            return 468;
        }
    }

    public FaceMeshDetector mFaceMeshDetector;
    public final Object mFaceMeshLock = new Object();
    public boolean mFaceMeshOpened = false;
    public final FaceMeshUtils.FrameListener mFaceMeshListener = new FaceMeshUtils.FrameListener() {
        @Override
        public boolean isReadyForFrame() {
            // Always ready: face frames are not held back by unfinished packets.
            return true;
        }

        @Override
        public void onFrame(final AppTextureFrame frame) {
            if (mFaceMeshOpened && frame != null && mFaceMeshDetector != null && mFaceEffectGraph != null) {
                mFaceMeshDetector.onProcessingTextureFrame(frame.getTimestamp(), frame.getWidth(), frame.getHeight());

                waitAndLockFrame(frame);
                mFaceEffectGraph.processFrame(frame);
            }
        }
    };

    /**
     * Bit 1 creates the hands detector, bit 2 the face detector; a detector left out makes the
     * matching open method return -1 and its listener ignore frames.
     */
    public MPDetectors(int flags) {
        if ((flags & 1) != 0) {
            mHandsDetector = new HandsDetector();
        }
        if ((flags & 2) != 0) {
            mFaceMeshDetector = new FaceMeshDetector();
        }
    }

    public int openFaceMesh(Context context, long nativeContext, boolean withAttention) {
        // Return codes: 1 if already open, -1 if the detector, context or native context is
        // missing, 0 once opened.
        if (mFaceMeshOpened) {
            LogDebug.w("MediaPipe.MPDetectors", "openMPFaceMesh() warning! (mFaceMeshOpened)");
            return 1;
        }

        if (mFaceMeshDetector == null || context == null || nativeContext == 0) {
            LogDebug.e("MediaPipe.MPDetectors", "openMPFaceMesh() error! (mFaceMeshDetector == null "
                    + "|| context == null || nativeContext == 0)");
            return -1;
        }

        // An existing graph is reused, as after closeFaceMeshDetector, and withAttention then has
        // no effect; only releaseFaceMesh drops the graph so that the next open builds a new one.
        if (mFaceEffectGraph == null) {
            setUpFaceMeshGraph(context, nativeContext, withAttention);
        }
        synchronized (mFaceMeshLock) {
            mFaceMeshOpened = true;
        }
        return 0;
    }

    /**
     * Shuts the graph down first, then clears the opened flag and empties the queue.
     */
    public void releaseFaceMesh() {
        if (mFaceEffectGraph != null) {
            mFaceEffectGraph.shutdown();
            mFaceEffectGraph = null;
        }
        closeFaceMeshDetector();
    }

    /**
     * Stops frame forwarding and empties the queue but keeps the graph, so a later openFaceMesh
     * reuses it.
     */
    public void closeFaceMeshDetector() {
        synchronized (mFaceMeshLock) {
            mFaceMeshOpened = false;
        }
        if (mFaceMeshDetector != null) {
            mFaceMeshDetector.reset();
        }
    }

    /**
     * Same checks and return codes as openFaceMesh, applied to the hands detector and graph.
     */
    public int openHands(Context context, long nativeContext) {
        if (mHandsOpened) {
            LogDebug.w("MediaPipe.MPDetectors", "openMPHands() warning! (mHandsOpened)");
            return 1;
        }

        if (mHandsDetector == null || context == null || nativeContext == 0) {
            LogDebug.e("MediaPipe.MPDetectors", "openMPHands() error! (mHandsDetector == null "
                    + "|| context == null || nativeContext == 0)");
            return -1;
        }

        if (mHandsGraph == null) {
            setUpHandsGraph(context, nativeContext);
        }
        synchronized(mHandsLock) {
            mHandsOpened = true;
        }
        return 0;
    }

    /**
     * Hands counterpart of releaseFaceMesh: the graph is shut down and dropped, so the next
     * openHands builds a new one.
     */
    public void releaseHands() {
        if (mHandsGraph != null) {
            mHandsGraph.shutdown();
            mHandsGraph = null;
        }
        closeHandsDetector();
    }

    /**
     * Keeps the graph, so a later openHands reuses it.
     */
    public void closeHandsDetector() {
        synchronized(mHandsLock) {
            mHandsOpened = false;
        }
        if (mHandsDetector != null) {
            mHandsDetector.reset();
        }
    }

    /**
     * Returns null when the constructor flags left this detector out; the same holds for
     * getHandsDetector.
     */
    public FaceMeshUtils.LandmarksInterface getFaceMeshDetector() {
        return mFaceMeshDetector;
    }

    public FaceMeshUtils.LandmarksInterface getHandsDetector() {
        return mHandsDetector;
    }

    public FaceMeshUtils.FrameListener getFaceMeshListener() {
        return mFaceMeshListener;
    }

    public FaceMeshUtils.FrameListener getHandsListener() {
        return mHandsListener;
    }

    public final void setUpFaceMeshGraph(Context context, long nativeContext, boolean withAttention) {
        mWithAttention = withAttention;
        // Frames from the face listener enter through the input_video stream of this graph asset.
        mFaceEffectGraph = new GraphRunner(context, nativeContext, "face_effect_gpu.binarypb", "input_video", "output_video");
        final AndroidPacketCreator packetCreator = mFaceEffectGraph.getPacketCreator();
        final Map<String, com.google.mediapipe.framework.Packet> inputSidePackets = new HashMap<>();
        inputSidePackets.put("use_face_detection_input_source", packetCreator.createBool(false));
        // Override "with_attention" value in "face_effect_gpu.binarypb" graph
        inputSidePackets.put("with_attention", packetCreator.createBool(mWithAttention));
        mFaceEffectGraph.setInputSidePackets(inputSidePackets);

        // Both callbacks get this instance, through which the public detectors and their queues
        // can be reached.
        mFaceEffectGraph.addPacketCallback("is_send_success", new FaceEffectListener(this));
        mFaceEffectGraph.addPacketCallback("multi_face_geometry", new MultiFaceGeometryListener(this));
    }

    public final void setUpHandsGraph(Context context, long nativeContext) {
        mHandsGraph = new GraphRunner(context, nativeContext, "hand_tracking_mobile_gpu.binarypb", "input_video", "output_video");
        final AndroidPacketCreator packetCreator = mHandsGraph.getPacketCreator();
        final Map<String, com.google.mediapipe.framework.Packet> inputSidePackets = new HashMap<>();
        // num_hands 1 limits tracking to one hand, matching the single set of 63 floats that
        // getLandmarks copies.
        inputSidePackets.put("num_hands", packetCreator.createInt32(1));
        mHandsGraph.setInputSidePackets(inputSidePackets);

        mHandsGraph.addPacketCallback("handedness", new MultiHandsListener(this));
        mHandsGraph.addPacketCallback("hand_landmarks", new MultiHandLandmarksListener(this));
    }

    /**
     * Blocks until earlier users of the frame have released it, then marks it in use before the
     * graph receives it.
     */
    public final void waitAndLockFrame(AppTextureFrame frame) {
        try {
            frame.waitUntilReleased();
        } catch (InterruptedException e) {
            // Restores the interrupt status before rethrowing unchecked, so code further up the
            // stack can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        frame.setInUse();
    }


}
