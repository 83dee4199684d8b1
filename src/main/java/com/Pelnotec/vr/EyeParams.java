/*
 * Owns one transform and one viewport for the eye. Both are created once and returned by
 * reference, so callers change them in place.
 */
package com.Pelnotec.vr;

/** What one eye is drawn with: which eye (an EyeParamsType ordinal), its transform and viewport. */
public class EyeParams {
    private final int mEye;
    private final EyeTransform mTransform = new EyeTransform();
    private final Viewport mViewport = new Viewport();

    public EyeParams(int eye) {
        mEye = eye;
    }


    public EyeTransform getTransform() {
        return mTransform;
    }

    public Viewport getViewport() {
        return mViewport;
    }
}
