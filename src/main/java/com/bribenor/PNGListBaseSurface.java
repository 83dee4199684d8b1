/*
 * Plays an animation described by a local config through MTGiftInfoManager, which supplies frame
 * paths, repeat count, frame duration and per-image layout. init checks the path, loads the config
 * and starts decoding at the first image's size. setViewportOnTarget turns LANDSCAPE and PORTRAIT
 * requests into an explicit FULL rectangle built from that image's metadata. init returns -1 for
 * bad arguments, -101 when the path is missing or the config load returns -23, and -102 for other
 * failures. release and setViewportOnTarget act only on the work thread.
 */
package com.bribenor;

import com.welsatix.image.MTGiftInfoManager;
import com.welsatix.utils.MTFileUtils;
import com.ralrito.utils.LogDebug;

/**
 * 动画切片地址列表
 */
public class PNGListBaseSurface extends PicturesBaseSurface {
    private static final String TAG = "BaseRender.PNGListBaseSurface";

    private MTGiftInfoManager mGiftInfoManager;

    @Override
    public String getNextPictureUrl() {
        // Null before init and after release.
        return mGiftInfoManager != null ? mGiftInfoManager.getNextImageUrl() : null;
    }

    public int init(String url, int repeatTimes, PicturesBaseSurfaceListener listener) {
        if (url == null || listener == null) {
            LogDebug.e(TAG, "init() error! picturesUrl = " + url + ", listener = " + listener);
            return -1;
        }

        boolean exists = MTFileUtils.isPathExists(url);
        if (!exists) {
            LogDebug.e(TAG, "init() error! (!MTFileUtils.isPathExists())");
            return -101;    // 找不到动画资源
        }

        int errorCode = super.init(listener);
        if (errorCode < 0) {
            return errorCode;
        }

        mGiftInfoManager = new MTGiftInfoManager();

        errorCode = mGiftInfoManager.initWithLocalConfig(url);
        if (errorCode != 0) {
            LogDebug.e(TAG, "init() error! mGiftInfoManager.initWithLocalConfig() = " + errorCode);
            release();
            // A config result of -23 is reported the same way as a missing path.
            return (errorCode == -23 ? -101 : -102);
        }

        mGiftInfoManager.setRepeatTimes(repeatTimes);

        // The frame rate is 1000 / duration with integer division: 40 ms gives 25 fps, and
        // durations above 1000 ms give 0.
        int ms = mGiftInfoManager.getImageDurationInMS();
        if (ms <= 0 || startDecodeThread(
                mGiftInfoManager.getGiftImageWidth(0),
                mGiftInfoManager.getGiftImageHeight(0), 1000 / ms) < 0) {
            release();
            return -102;
        }

        return 0;
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        super.release();

        if (mGiftInfoManager != null) {
            mGiftInfoManager.release();
            mGiftInfoManager = null;
        }
    }

    @Override
    public int setViewportOnTarget(BaseSurface target, BaseRender.DisplayMode displayMode, int left, int top, int width, int height) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setViewportOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        // Other display modes pass through unchanged.
        if (displayMode == BaseRender.DisplayMode.LANDSCAPE ||
                displayMode == BaseRender.DisplayMode.PORTRAIT) {
            int imageWidth = mGiftInfoManager.getGiftImageWidth(0);
            int imageHeight = mGiftInfoManager.getGiftImageHeight(0);
            int imageType = mGiftInfoManager.getGiftImageType(0);

            // For type 0, landscape fits the image to the target height and portrait to the target
            // width, keeping the aspect ratio. For a 750x1334 image on a 1080x1920 portrait
            // target, the height is 1334*1080/750 = 1920 after truncation and left is 0.
            if (imageType == 0) {
                double startY = mGiftInfoManager.getGiftImageStartY(0);

                int spWidth;
                int spHeight;
                if (displayMode == BaseRender.DisplayMode.LANDSCAPE) {
                    // 横屏
                    spWidth = imageWidth * height / imageHeight;
                    spHeight = height;
                } else {
                    // 竖屏
                    spHeight = imageHeight * width / imageWidth;
                    spWidth = width;
                }

                // The incoming left and top are replaced; left centres the image within the given
                // width.
                left = (width - spWidth) / 2;
                // Inverse 0 puts the image's bottom edge at height*(1 - startY), otherwise its top
                // edge at height*startY. With startY 0.25 in the example above, top is -480 or
                // 480.
                if (mGiftInfoManager.getGiftImageInverse(0) == 0) {
                    top = (int) (height * (1 - startY) - spHeight);
                } else {
                    top = (int) (height * startY);
                }

                displayMode = BaseRender.DisplayMode.FULL;
                width = spWidth;
                height = spHeight;
            } else {
                double startY;

                // Types 1 and 2 take startY for the current orientation and size the image by the
                // target's shorter side (type 1) or longer side (type 2); any other type fails
                // with -1.
                if (displayMode == BaseRender.DisplayMode.LANDSCAPE) {
                    startY = mGiftInfoManager.getGiftLandscapeStartY(0);
                } else {
                    startY = mGiftInfoManager.getGiftPortraitStartY(0);
                }

                int spWidth;
                switch (imageType) {
                    // 全面屏
                    case 1: {
                        spWidth = Math.min(width, height);
                    }
                    break;

                    // 适应屏
                    case 2: {
                        spWidth = Math.max(width, height);
                    }
                    break;

                    default:
                        return -1;
                }

                // The height follows the image's aspect ratio. For type 1 on a 1920x1080 target
                // with a 750x1334 image, width is 1080, height is 1920 and left is (1920-1080)/2 =
                // 420.
                int spHeight = spWidth * imageHeight / imageWidth;

                left = (width - spWidth) / 2;
                if (mGiftInfoManager.getGiftImageInverse(0) == 0) {
                    top = (int) (height * (1 - startY) - spHeight);
                } else {
                    top = (int) (height * startY);
                }

                displayMode = BaseRender.DisplayMode.FULL;
                width = spWidth;
                height = spHeight;
            }
        }

        // Passes the rewritten rectangle and FULL mode to the base class.
        return super.setViewportOnTarget(target, displayMode, left, top, width, height);
    }
}
