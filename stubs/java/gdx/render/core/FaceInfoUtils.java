// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. Packs a face for the engine: a flag for trustworthy landmarks, the
// 16 floats of the face transform, the landmark count, then three floats a landmark, little-endian.
package gdx.render.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FaceInfoUtils {
    public static byte[] buildFaceInfo(float[] matrix, float[] landmarks, boolean refined) {
        ByteBuffer buf = ByteBuffer.allocate(4 + 4 * matrix.length + 4 + 4 * landmarks.length).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(refined ? 1 : 0);
        for (float v : matrix) {
            buf.putFloat(v);
        }
        buf.putInt(landmarks.length / 3);
        for (float v : landmarks) {
            buf.putFloat(v);
        }
        return buf.array();
    }
}
