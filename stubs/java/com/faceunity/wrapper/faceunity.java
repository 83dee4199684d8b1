// Stand-in for the FaceUnity SDK's native wrapper (not available here): only the members the app
// calls. The SDK checks its authentication package (its licence) when it is set up; this stand-in
// cannot, so set-up always answers "not usable" (0), and no model runs: tracking finds no face.
package com.faceunity.wrapper;

import java.util.HashSet;
import java.util.Set;

public class faceunity {
    private static int sRotationMode;
    private static int sMaxFaces = 1;
    private static final Set<Integer> sModels = new HashSet<>();

    public static String fuGetVersion() {
        return "stand-in";
    }

    /** Sets the library up with its authentication package: 1 usable, 0 not (always, here). */
    public static int fuSetup(byte[] v3, byte[] authPack) {
        return 0;
    }

    public static int fuIsLibraryInit() {
        return 0;
    }

    public static void fuDone() {
        sModels.clear();
    }

    /**
     * Does nothing in this stub, whereas the SDK creates an EGL context for its own rendering.
     */
    public static void fuCreateEGLContext() {
    }

    public static void fuReleaseEGLContext() {
    }

    public static int fuLoadAIModelFromPackage(byte[] data, int type) {
        if (data == null) return 0;
        sModels.add(type);
        return 1;
    }

    public static int fuIsAIModelLoaded(int type) {
        return sModels.contains(type) ? 1 : 0;
    }

    public static int fuReleaseAIModel(int type) {
        return sModels.remove(type) ? 1 : 0;
    }

    public static int fuLoadTongueModel(byte[] data) {
        return data != null ? 1 : 0;
    }

    public static void fuSetTongueTracking(int enable) {
    }

    public static void fuSetTrackFaceAIType(int type) {
    }

    public static int fuSetMaxFaces(int maxFaces) {
        int old = sMaxFaces;
        sMaxFaces = maxFaces;
        return old;
    }

    public static void fuSetDefaultRotationMode(int mode) {
        sRotationMode = mode;
    }

    public static int fuGetCurrentRotationMode() {
        return sRotationMode;
    }

    /** Tracks faces in a frame; the number found: none, as no model runs. */
    public static int fuTrackFace(byte[] img, int flags, int width, int height) {
        return 0;
    }

    public static int fuTrackFaceWithTongue(byte[] img, int flags, int width, int height) {
        return 0;
    }

    /** How many faces the last frame held. */
    public static int fuIsTracking() {
        return 0;
    }

    /** Fills the named facts of a tracked face; 0 when there is no such face. */
    public static int fuGetFaceInfo(int faceId, String name, float[] out) {
        return 0;
    }
}
