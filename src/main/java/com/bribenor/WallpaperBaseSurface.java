/*
 * Supplies a fixed list of picture paths to the base picture surface, which runs its decode thread
 * at the given size and frame rate. init validates the arguments, copies the list and starts that
 * thread; getNextPictureUrl then returns paths in order, either cycling forever or stopping after
 * a set number of passes.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;

import java.util.List;

public class WallpaperBaseSurface extends PicturesBaseSurface {
    private static final String TAG = "BaseRender.WallpaperBaseSurface";

    private String[] mPicturesUrl;
    /**
     * 0 means cycle forever; otherwise the number of full passes over the list.
     */
    private int mRepeatTimes;
    /**
     * Counts paths handed out; getNextPictureUrl keeps it below the list length when cycling
     * forever.
     */
    private int mTimer;

    /**
     * Returns 0 on success, -1 for bad arguments, an empty list or a null entry, -102 if the
     * decode thread fails to start, or the base init's negative result.
     */
    public int init(List<String> picuresUrl, int wallpaperWidth, int wallpaperHeight, int fps, int repeatTimes, PicturesBaseSurfaceListener listener) {
        int ret;

        if (picuresUrl == null || listener == null) {
            LogDebug.e(TAG, "init() error! picturesUrl = " + picuresUrl + ", listener = " + listener);
            return -1;
        }
        if (wallpaperWidth <= 0 || wallpaperHeight <= 0 || fps <= 0) {
            LogDebug.e(TAG, "init() error! wallpaperWidth = " + wallpaperWidth + ", wallpaperHeight = " + wallpaperHeight
                    + ", frameRate = " + fps);
            return -1;
        }
        ret = super.init(listener);
        if (ret < 0) {
            return ret;
        }
        ret = -1;
        int size = picuresUrl.size();
        if (size > 0) {
            mPicturesUrl = new String[size];
            picuresUrl.toArray(mPicturesUrl);
            ret = 0;
            for (String picUrl : mPicturesUrl) {
                if (picUrl == null) {
                    ret = -1;
                    break;
                }
            }
            if (ret >= 0) {
                // Any non-positive repeat count becomes 0, which means endless cycling.
                mRepeatTimes = repeatTimes <= 0 ? 0 : repeatTimes;
                mTimer = 0;
                ret = startDecodeThread(wallpaperWidth, wallpaperHeight, fps);
                if (ret >= 0) {
                    return 0;
                }
                ret = -102;
            }
        }
        // Reached by every failure after the base init, so the base state is freed.
        release();
        return ret;
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }
        super.release();
        // Entries are cleared before the array is dropped.
        if (mPicturesUrl != null) {
            for (int i = 0; i < mPicturesUrl.length; i++) {
                mPicturesUrl[i] = null;
            }
            mPicturesUrl = null;
        }
    }

    @Override
    public String getNextPictureUrl() {
        if (mPicturesUrl == null) {
            return null;
        }
        // With 3 paths and 2 repeats, calls return indexes 0,1,2,0,1,2 and then null.
        if (mRepeatTimes > 0) {
            if (mTimer >= (mPicturesUrl.length * mRepeatTimes)) {
                return null;
            }
        } else if (mTimer >= mPicturesUrl.length) {
            mTimer = 0;
        }
        int sid = mTimer % mPicturesUrl.length;
        mTimer++;
        return mPicturesUrl[sid];
    }
}
