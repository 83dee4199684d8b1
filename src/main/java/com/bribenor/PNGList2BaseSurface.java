/*
 * Picture-sequence surface that gets its frame paths one at a time from a caller-supplied listener
 * and decodes them at a fixed size and frame rate.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;

public class PNGList2BaseSurface extends PicturesBaseSurface {
    private static final String TAG = "BaseRender.PNGList2BaseSurface";

    private PNGList2BaseSurfaceListener mListener;

    @Override
    public String getNextPictureUrl() {
        // Asks the listener for each next frame path.
        return mListener.onGetNextPictureUrl();
    }

    public int init(int width, int height, int fps, PNGList2BaseSurfaceListener listener) {
        // Every argument is checked before the base init runs.
        if (width <= 0 || height <= 0 || fps <= 0 || listener == null) {
            LogDebug.e(TAG, "init() error! " +
                    "(pictureWidth <= 0 || pictureHeight <= 0 || frameRate <= 0 || listener == null)");
            return -1;
        }

        // The adapter drops the surface argument and reads mListener when it is called, not when
        // it is created.
        int errorCode = super.init(new PicturesBaseSurface.PicturesBaseSurfaceListener() {
            @Override
            public void onPicturesStateChanged(PicturesBaseSurface baseSurface, int stateCode, int errorCode) {
                mListener.onPicturesStateChanged(stateCode, errorCode);
            }
        });
        if (errorCode < 0) {
            return errorCode;
        }

        mListener = listener;

        // If the decode thread fails to start, init is undone and -102 is reported.
        if (startDecodeThread(width, height, fps) < 0) {
            release();
            return -102;
        }

        return 0;
    }

    @Override
    public void release() {
        super.release();
        mListener = null;
    }

    public interface PNGList2BaseSurfaceListener {
        void onPicturesStateChanged(int stateCode, int errorCode);

        String onGetNextPictureUrl();
    }
}
