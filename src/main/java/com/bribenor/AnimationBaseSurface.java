/*
 * Plays a numbered PNG image sequence on a bitmap surface, showing one new frame per draw. init
 * checks its arguments, initialises the parent, stores the path prefix and frame range and shows
 * the first frame. Each onDrawSurface lets the parent draw the current bitmap and then loads the
 * next one, until the last index has been passed.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrito.utils.LogDebug;

public class AnimationBaseSurface extends BitmapBaseSurface {

    private final static String TAG = "BaseRender.AnimationBaseSurface";

    private String mAnimationUrl;
    private int mAnimationFirst;
    private int mAnimationDuration;
    private int mAnimationTimer;

    /**
     * Frames run from mAnimationFirst to mAnimationDuration inclusive: with 1 and 3 it loads
     * prefix + "1.png", "2.png" and "3.png", then returns null on every later call. The timer
     * advances even when decodeFile returns null for an unreadable file, so that frame is skipped.
     */
    private Bitmap getNextBitmap() {
        int frameIndex = mAnimationFirst + mAnimationTimer;

        if (frameIndex <= mAnimationDuration) {
            ++mAnimationTimer;
            return BitmapFactory.decodeFile(mAnimationUrl + frameIndex + ".png");
        }

        return null;
    }

    public int init(String animationUrl, int animationFirst, int animationDuration) {

        if (animationUrl == null || animationFirst > animationDuration) {

            LogDebug.e(TAG, "init() error! " +
                    "animationUrl = " + animationUrl +
                    ", animationFirst = " + animationFirst +
                    ", animationDuration = " + animationDuration
            );

            return -1;
        }

        if (super.init() < 0) {
            return -1;
        }

        mAnimationUrl = animationUrl;
        mAnimationFirst = animationFirst;
        mAnimationDuration = animationDuration;

        mAnimationTimer = 0;

        Bitmap bitmap = this.getNextBitmap();

        if (bitmap != null) {
            this.setBitmap(bitmap, true);
        }

        return 0;
    }

    @Override
    public int onDrawSurface(long presentationTimeUs) {
        // The parent draws first, so a frame loaded here only appears on the next draw, and a null
        // result keeps the last frame on screen.
        int ret = super.onDrawSurface(presentationTimeUs);

        Bitmap bitmap = this.getNextBitmap();

        if (bitmap != null) {
            this.setBitmap(bitmap, true);
        }

        return ret;
    }

    @Override
    public void release() {

        // Release is refused on any thread other than the work thread.
        if (this.getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! " +
                    "(getWorkThread() != Thread.currentThread())"
            );

            return;
        }

        mAnimationUrl = null;

        super.release();
    }
}
