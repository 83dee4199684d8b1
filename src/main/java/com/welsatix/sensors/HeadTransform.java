/*
 * Holds one 16-float matrix that HeadTracker fills, and derives the head's rotation from it on
 * each call. getQuaternion and getEulerAngles both read through r, which indexes the array by row
 * * 4 + col and so sees the transpose of the stored matrix. Nothing is cached, so every call
 * reflects the array's current contents.
 */
package com.welsatix.sensors;

/**
 * The head's pose as a 4x4 view matrix (column-major, as android.opengl.Matrix keeps it), and the
 * head's rotation (the view matrix inverted) read out as a quaternion or as Euler angles.
 */
public class HeadTransform {
    /**
     * Starts as identity, so a transform that was never filled reports the quaternion (0, 0, 0, 1)
     * and all-zero angles.
     */
    private final float[] mHeadView = new float[16];

    public HeadTransform() {
        android.opengl.Matrix.setIdentityM(mHeadView, 0);
    }

    /** The live view matrix; HeadTracker.getLastHeadView writes into it. */
    public float[] getHeadView() {
        // Returns the array itself, not a copy, so writing into it changes what the other methods
        // report.
        return mHeadView;
    }

    /** Element of the head's rotation, the transpose of the view matrix's rotation part. */
    private float r(int row, int col) {
        return mHeadView[row * 4 + col];
    }

    /** Writes the rotation as the quaternion (x, y, z, w) at offset. */
    public void getQuaternion(float[] quaternion, int offset) {
        // The trace picks the branch, and each branch builds s from the largest term so that s
        // stays away from zero for a rotation matrix. For identity, t is 3, s is sqrt(4) * 2 = 4,
        // w is 1 and x, y, z are 0.
        float t = r(0, 0) + r(1, 1) + r(2, 2);
        float x, y, z, w;
        if (t >= 0f) {
            float s = (float) Math.sqrt(t + 1f) * 2f;
            w = 0.25f * s;
            x = (r(2, 1) - r(1, 2)) / s;
            y = (r(0, 2) - r(2, 0)) / s;
            z = (r(1, 0) - r(0, 1)) / s;
        } else if (r(0, 0) > r(1, 1) && r(0, 0) > r(2, 2)) {
            float s = (float) Math.sqrt(1f + r(0, 0) - r(1, 1) - r(2, 2)) * 2f;
            w = (r(2, 1) - r(1, 2)) / s;
            x = 0.25f * s;
            y = (r(0, 1) + r(1, 0)) / s;
            z = (r(0, 2) + r(2, 0)) / s;
        } else if (r(1, 1) > r(2, 2)) {
            float s = (float) Math.sqrt(1f + r(1, 1) - r(0, 0) - r(2, 2)) * 2f;
            w = (r(0, 2) - r(2, 0)) / s;
            x = (r(0, 1) + r(1, 0)) / s;
            y = 0.25f * s;
            z = (r(1, 2) + r(2, 1)) / s;
        } else {
            float s = (float) Math.sqrt(1f + r(2, 2) - r(0, 0) - r(1, 1)) * 2f;
            w = (r(1, 0) - r(0, 1)) / s;
            x = (r(0, 2) + r(2, 0)) / s;
            y = (r(1, 2) + r(2, 1)) / s;
            z = 0.25f * s;
        }
        quaternion[offset] = x;
        quaternion[offset + 1] = y;
        quaternion[offset + 2] = z;
        quaternion[offset + 3] = w;
    }

    /**
     * Writes pitch (about x), yaw (about y) and roll (about z) in radians at offset, for the
     * rotation yaw * pitch * roll.
     */
    public void getEulerAngles(float[] eulerAngles, int offset) {
        // The clamp stops float rounding from pushing the sine past ±1, where asin would give NaN.
        float pitch = (float) Math.asin(Math.max(-1f, Math.min(1f, -r(1, 2))));
        float yaw, roll;
        // Near ±90 degrees of pitch, yaw and roll turn about the same axis, so roll is fixed at 0
        // and the whole turn goes into yaw.
        if (Math.abs(r(1, 2)) < 0.99999f) {
            yaw = (float) Math.atan2(r(0, 2), r(2, 2));
            roll = (float) Math.atan2(r(1, 0), r(1, 1));
        } else {
            yaw = (float) Math.atan2(-r(2, 0), r(0, 0));
            roll = 0f;
        }
        eulerAngles[offset] = pitch;
        eulerAngles[offset + 1] = yaw;
        eulerAngles[offset + 2] = roll;
    }
}
