/*
 * Rewrites 21 landmarks, stored as x,y,z float triples, in place into a frame built from landmarks
 * 0, 5 and 17. A translation to the midpoint of 5 and 17, a rotation onto orthonormal axes derived
 * from those points, and an axis scale are combined into one matrix in the static matrixBuffer.
 * That matrix is then applied to every point with transformPoint. Because the buffer is shared,
 * the whole computation holds its lock, so concurrent callers run one after another.
 */
package app.facedetect;

import android.opengl.Matrix;

public class LandmarkTransform {
    public static void alignLandmarks(int handedness, float[] landmarks, float imageWidth, float imageHeight) {
        // y is scaled into x units before measuring, and scaled back after the transform at the end.
        // At 720x1280, y 0.5 becomes about 0.889.
        for (int i = 0; i < 21; ++i) {
            landmarks[i * 3 + 1] = landmarks[i * 3 + 1] * imageHeight / imageWidth;
        }

        // Each point takes three floats, so offsets 0, 15 and 51 read landmarks 0, 5 and 17; the
        // array needs at least 63 floats.
        final var wrist = new Vector3(landmarks, 0);
        final var fingerTip = new Vector3(landmarks, 15);
        final var fingerMCP = new Vector3(landmarks, 51);

        final var translation = matrixBuffer;

        // matrixBuffer holds three 4x4 matrices: slot 0 is the translation and later the final
        // matrix, slot 1 the basis and later the scale, and slot 2 the rotation times the
        // translation.
        synchronized (translation) {
            final var center = new Vector3();
            center.midpoint(fingerTip, fingerMCP);

            Matrix.setIdentityM(translation, 0);
            Matrix.translateM(translation, 0, -center.x, -center.y, -center.z);

            final var x = new Vector3();
            final var y = new Vector3();
            Vector3 z1 = new Vector3(), z2 = new Vector3();

            // With handedness 1, z1 runs from landmark 17 to 5, z2 from 17 to 0 and y from 5 to 0;
            // any other value swaps the roles of 5 and 17.
            if (handedness == 1) {
                z1.subtract(fingerTip, fingerMCP);
                z2.subtract(wrist, fingerMCP);
                y.subtract(wrist, fingerTip);
            } else {
                z1.subtract(fingerMCP, fingerTip);
                z2.subtract(wrist, fingerTip);
                y.subtract(wrist, fingerMCP);
            }

            // Lengths are taken before the cross products and normalisation change the vectors;
            // zlen sets the first and third axis scale, and avg of the other two distances sets
            // the second.
            final var zlen = z1.length();
            final float avg = (z2.length() + y.length()) / 2;

            // x is perpendicular to z2 and z1, then z2 is rebuilt perpendicular to x and z1,
            // giving three mutually perpendicular axes; collinear points give a zero x, which
            // normalize leaves at zero.
            x.cross(z2, z1);
            z2.cross(x, z1);

            z1.normalize();
            z2.normalize();
            x.normalize();

            // The basis matrix times the translation goes into slot 2, so points are first moved
            // to the midpoint, then projected onto z1, z2 and x.
            writeBasisMatrix(translation, 1 * 16, z1, z2, x);
            Matrix.multiplyMM(translation, 2 * 16, translation, 1 * 16, translation, 0);

            Matrix.setIdentityM(translation, 1 * 16);
            // Example: zlen 0.2 gives scale 2.5, so landmarks 5 and 17, at ±0.1 along the first
            // axis after centring, end at ±0.25.
            final var scale = 0.5f / zlen;
            Matrix.scaleM(translation, 1 * 16, scale, 0.6f / avg, scale);

            // Slot 0 becomes scale × rotation × translation, the matrix transformPoint reads
            // below.
            Matrix.multiplyMM(translation, 0, translation, 1 * 16, translation, 2 * 16);

            for (int i = 0; i < 21; i++) {
                transformPoint(landmarks, i * 3, matrixBuffer, 0, landmarks, i * 3);
                landmarks[i * 3 + 1] = landmarks[i * 3 + 1] * imageWidth / imageHeight;
            }
        }
    }

    public static class Vector3 {
        public float x, y, z;

        public Vector3() {
            x = 0; y = 0; z = 0;
        }

        public Vector3(float[] buffer, int offset) {
            x = buffer[offset];
            y = buffer[offset + 1];
            z = buffer[offset + 2];
        }

        public void cross(Vector3 a, Vector3 b) {
            x = (a.y * b.z - a.z * b.y);
            y = (a.z * b.x - a.x * b.z);
            z = (a.x * b.y - a.y * b.x);
        }

        public void midpoint(Vector3 a, Vector3 b) {
            x = (a.x + b.x) / 2;
            y = (a.y + b.y) / 2;
            z = (a.z + b.z) / 2;
        }

        public float length() {
            return (float)Math.sqrt(x * x + y * y + z * z);
        }

        /**
         * A zero-length vector stays zero instead of dividing by zero.
         */
        public void normalize() {
            final var len = length();
            if (len != 0) {
                x /= len;
                y /= len;
                z /= len;
            } else {
                x = 0; y = 0; z = 0;
            }
        }

        public void subtract(Vector3 a, Vector3 b) {
            x = a.x - b.x;
            y = a.y - b.y;
            z = a.z - b.z;
        }
    }

    public static final float[] matrixBuffer = new float[16 * 3];

    /**
     * The vectors go into rows of a column-major OpenGL matrix (offsets 0, 4, 8 form the first
     * row), so applying it yields each vector's dot product with the point.
     */
    public static void writeBasisMatrix(float[] buffer, int offset, Vector3 x, Vector3 y, Vector3 z) {
        buffer[offset + 0] = x.x; buffer[offset + 1] = y.x; buffer[offset + 2] = z.x; buffer[offset + 3] = 0;
        buffer[offset + 4] = x.y; buffer[offset + 5] = y.y; buffer[offset + 6] = z.y; buffer[offset + 7] = 0;
        buffer[offset + 8] = x.z; buffer[offset + 9] = y.z; buffer[offset + 10] = z.z; buffer[offset + 11] = 0;
        buffer[offset + 12] = 0; buffer[offset + 13] = 0; buffer[offset + 14] = 0; buffer[offset + 15] = 1;
    }

    /**
     * The point is taken with w = 1 against a column-major matrix; all three results are computed
     * before any write, so input and output may be the same array slice, as in alignLandmarks.
     */
    public static void transformPoint(float[] outkp3f, int outOff, float[] matrix16f, int mOff, float[] kp3i, int kp3Off) {
        var vx = matrix16f[mOff + 0] * kp3i[kp3Off + 0] + matrix16f[mOff + 4] * kp3i[kp3Off + 1] +
                matrix16f[mOff + 8] * kp3i[kp3Off + 2] + matrix16f[mOff + 12] * 1;
        var vy = matrix16f[mOff + 1] * kp3i[kp3Off + 0] + matrix16f[mOff + 5] * kp3i[kp3Off + 1] +
                matrix16f[mOff + 9] * kp3i[kp3Off + 2] + matrix16f[mOff + 13] * 1;
        var vz = matrix16f[mOff + 2] * kp3i[kp3Off + 0] + matrix16f[mOff + 6] * kp3i[kp3Off + 1] +
                matrix16f[mOff + 10] * kp3i[kp3Off + 2] + matrix16f[mOff + 14] * 1;
        outkp3f[outOff + 0] = vx; outkp3f[outOff + 1] = vy; outkp3f[outOff + 2] = vz;
    }
}
