/*
 * Both matrices start as identity; the view matrix is copied in, and the perspective is written
 * through the returned array.
 */
package com.Pelnotec.vr;

/** One eye's view and perspective matrices (column-major 4x4). */
public class EyeTransform {
    private final float[] mEyeView = new float[16];
    private final float[] mPerspective = new float[16];

    public EyeTransform() {
        android.opengl.Matrix.setIdentityM(mEyeView, 0);
        android.opengl.Matrix.setIdentityM(mPerspective, 0);
    }

    /**
     * Returns the live array, so writes through it change the stored view too.
     */
    public float[] getEyeView() {
        return mEyeView;
    }

    /** Copies the view matrix in. */
    public void setEyeView(float[] eyeView) {
        // Copies exactly 16 floats; a shorter array throws IndexOutOfBoundsException.
        System.arraycopy(eyeView, 0, mEyeView, 0, 16);
    }

    /** The live perspective matrix; callers write into it. */
    public float[] getPerspective() {
        return mPerspective;
    }
}
