/*
 * Declares the small interfaces that link camera sources, detector graphs and landmark readers,
 * and sets up native asset access for the graphs once. A source tells a BufferListener or
 * DetectingBufferListener that a buffer is ready, and the listener reads it by passing a consumer
 * to getDetectingBuffer. Frames reach detectors through FrameListener, and effects pull results
 * through LandmarksInterface with a FaceMeshRefine for validity. Both set-up methods are static
 * synchronized on the same class, so they never run at once.
 */
package app.facedetect;

import android.content.Context;

import com.bribenor.Utils.BaseUtils;
import com.google.mediapipe.framework.AndroidAssetUtil;
import com.google.mediapipe.framework.AppTextureFrame;

/**
 * The contracts between the camera sources, the landmark detectors (face mesh, hands) and the
 * effects that read landmarks, and the one-time set-up of the detectors' assets.
 */
public class FaceMeshUtils {

    /** Extra output of a landmark query: whether the landmarks are trustworthy. */
    public static class FaceMeshRefine {
        /**
         * False until a detector sets it, so a refine that no query filled reads as untrustworthy.
         */
        private boolean valid;

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * Landmarks of the frame with the given timestamp (or, for a negative timestamp, of the
     * newest finished frame): three floats a landmark, the frame's transform, and the result
     * (0 when there is none).
     */
    public interface LandmarksInterface {
        int getLandmarks(long timestamp, float[] landmarks, float[] transform, FaceMeshRefine refine, int flags);

        int getLandmarksSize();
    }

    /** Receives the texture frames of the camera for a detector graph. */
    public interface FrameListener {
        boolean isReadyForFrame();

        void onFrame(AppTextureFrame frame);

        /** True when the detector wants every frame rather than every few. */
        default boolean wantsEveryFrame() {
            return false;
        }
    }

    /** Told of each frame going into a detector graph, before the graph sees it. */
    public interface FrameConsumer {
        void onProcessingTextureFrame(long timestamp, int width, int height);
    }

    /** Reads the newest camera buffer. */
    public interface BufferConsumer {
        int consume(BaseUtils.ImageBuffer buffer);
    }

    /** A camera source whose newest buffer can be read under its lock. */
    public interface DetectingSource {
        int getDetectingBuffer(BufferConsumer consumer);
    }

    /** Told when a camera source has a new buffer. */
    public interface BufferListener {
        void onBufferAvailable(DetectingSource source);
    }

    /** Reads the newest camera buffer of a render source. */
    public interface DetectingBufferCallback {
        int apply(BaseUtils.ImageBuffer buffer);
    }

    /** A render source whose newest camera buffer can be read under its lock. */
    public interface FrameRateSource {
        int getDetectingBuffer(DetectingBufferCallback callback);
    }

    /** Told when a render source has a new camera buffer. */
    public interface DetectingBufferListener {
        void onBufferAvailable(FrameRateSource source);
    }

    /**
     * Null until asset set-up succeeds, and initialize uses it as its done flag.
     */
    private static String sAssetRoot;

    /** Makes the app's assets readable to the detector graphs; false without a context. */
    public static synchronized boolean initializeNativeAssetManager(Context context, String assetsRootPath) {
        // A failed set-up leaves sAssetRoot as it was, so a later initialize tries again.
        if (context == null || !AndroidAssetUtil.initializeNativeAssetManager(context)) {
            return false;
        }
        sAssetRoot = assetsRootPath;
        return true;
    }

    /** Sets up the detectors' assets once; later calls keep the first root. */
    public static synchronized boolean initialize(Context context, String assetName) {
        // initialize(ctx, "a") followed by initialize(null, "b") returns true and keeps a. A null
        // assetName leaves the root null, so the next call sets up again.
        if (sAssetRoot != null) {
            return true;
        }
        return initializeNativeAssetManager(context, assetName);
    }
}
