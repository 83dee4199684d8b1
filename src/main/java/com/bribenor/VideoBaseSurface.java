/*
 * Plays a local gift video into a surface texture and lays it out on a target surface using a
 * config read from the video's directory. init checks that directory, loads its config through
 * MTGiftInfoManager, sizes the surface to the first gift image, then queues the named .webm file
 * into an SGEntry player one or more times and starts it. The texture callbacks and the player
 * callbacks share mPlayerSurface: whichever side becomes ready second attaches the Surface to the
 * player, and destroying the texture detaches and releases it. Player events reach the caller's
 * listener as end of stream, error or first frame. release and setViewportOnTarget do nothing
 * except log and return when called off the base class's work thread.
 */
package com.bribenor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import com.welsatix.image.MTGiftInfoManager;
import com.welsatix.utils.MTFileUtils;
import com.aldania.entry.SGEntry;
import com.aldania.player.SGPlayerInfo;
import com.aldania.player.SGPlayerListen;
import com.ralrito.utils.LogDebug;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Objects;

public class VideoBaseSurface extends SurfaceTextureBaseSurface {
    private static final String TAG = "BaseRender.VideoBaseSurface";

    /**
     * Receives the state constants below; the code is VIDEO_ERROR_CODE_OK with EOF and
     * VIDEO_ERROR_CODE_PLAYER_ERROR with ERROR.
     */
    public interface VideoBaseSurfaceListener {
        void onVideoStateChanged(VideoBaseSurface baseSurface, int state, int code);

        void onFirstFrame();
    }

    public static final int VIDEO_STATE_EOF                     = 0;
    public static final int VIDEO_STATE_ERROR                   = -1;

    /**
     * Returned by init; the player error code is also passed to the listener.
     */
    public static final int VIDEO_ERROR_CODE_OK                 = 0;
    public static final int VIDEO_ERROR_CODE_INIT_ERROR         = -1;
    public static final int VIDEO_ERROR_CODE_FILE_NOT_EXIST     = -101;
    public static final int VIDEO_ERROR_CODE_BAT_CONFIG         = -102;
    public static final int VIDEO_ERROR_CODE_PLAYER_ERROR       = -103;

    private VideoBaseSurfaceListener mListener;
    private SurfaceTexture mSurface;
    private Surface mPlayerSurface;
    /**
     * Ties mPlayerSurface to the texture's lifetime, so the player only ever gets a Surface whose
     * texture exists.
     */
    private SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureCreated(SurfaceTexture surface) {
            mSurface = surface;
            // init has already set the surface size to the gift size, so the buffer matches the
            // video frame.
            mSurface.setDefaultBufferSize(getSurfaceWidth(), getSurfaceHeight());
            mPlayerSurface = new Surface(mSurface);
            // If the player does not exist yet, it picks the Surface up later in onQuerySurface or
            // onSegPrepared.
            if (mPlayer != null) {
                mPlayer.setSurface(mPlayerSurface);
            }
        }

        @Override
        public void onSurfaceTextureUpdating(SurfaceTexture surface) {
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surface) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The player is detached first so it does not keep drawing into the Surface released
            // next.
            if (mPlayer != null) {
                mPlayer.setSurface(null);
            }
            if (mPlayerSurface != null) {
                mPlayerSurface.release();
                mPlayerSurface = null;
            }
            mSurface = null;
            return true;
        }
    };

    /**
     * videoUrl is a directory holding both the config and the video file. Returns
     * VIDEO_ERROR_CODE_OK once the player has started, otherwise a negative code after calling
     * release to undo whatever was set up.
     */
    public int init(String videoUrl, int repeatTimes, VideoBaseSurfaceListener listener) {
        if (videoUrl == null || listener == null) {
            LogDebug.e(TAG, "init() error! videoUrl = " + videoUrl + ", listener = " + listener);
            return VIDEO_ERROR_CODE_INIT_ERROR;
        }
        if (!MTFileUtils.isPathExists(videoUrl)) {
            LogDebug.e(TAG, "init() error! (!MTFileUtils.isPathExists())");
            return VIDEO_ERROR_CODE_FILE_NOT_EXIST;
        }
        // Calls the base init directly, since this class's own two-argument override refuses with
        // -1.
        int ret = super.init(null, mSurfaceTextureListener);
        if (ret < 0) {
            return VIDEO_ERROR_CODE_INIT_ERROR;
        }
        mListener = listener;
        mGiftInfoManager = new MTGiftInfoManager();
        ret = mGiftInfoManager.initWithLocalVideoConfig(videoUrl);
        if (ret != 0) {
            LogDebug.e(TAG, "init() error! mGiftInfoManager.initWithLocalConfig() = " + ret);
            if (ret != -23) {
                ret = VIDEO_ERROR_CODE_BAT_CONFIG;
            } else {
                // -23 from the config loader is reported as a missing file
                ret = VIDEO_ERROR_CODE_FILE_NOT_EXIST;
            }
        } else {
            // Only entry 0 of the config is used, here and in setViewportOnTarget.
            int giftWidth = mGiftInfoManager.getGiftImageWidth(0);
            int giftHeight = mGiftInfoManager.getGiftImageHeight(0);
            if (giftWidth <= 0 || giftHeight <= 0) {
                ret = VIDEO_ERROR_CODE_BAT_CONFIG;
            } else {
                setSurfaceSize(giftWidth, giftHeight);
                // A texture created earlier was sized before the gift size was known, so its
                // buffer is resized here.
                if (mSurface != null) {
                    mSurface.setDefaultBufferSize(giftWidth, giftHeight);
                }
                String videoName = mGiftInfoManager.getVideoName(0);
                if (videoName == null || Objects.equals(videoName, "")) {
                    ret = VIDEO_ERROR_CODE_BAT_CONFIG;
                    videoName = null;
                } else {
                    // For example, a directory "/a/gift" with the name "fly" gives
                    // "/a/gift/fly.webm".
                    videoName = videoUrl + FILE_SEPARATOR + videoName + ".webm";
                    if (!new File(videoName).exists()) {
                        ret = VIDEO_ERROR_CODE_FILE_NOT_EXIST;
                        videoName = null;
                    }
                }
                if (videoName != null) {
                    mPlayer = new SGEntry(0);
                    mPlayer.set_listen(mPlayerListener);
                    // The caller's count multiplies the config's repeat count, with negatives
                    // treated as 0; for example 3 and 2 queue 6 copies, while 0 on either side
                    // means endless looping.
                    repeatTimes = Math.max(repeatTimes, 0) * Math.max(mGiftInfoManager.getRepeatNum(0, 0), 0);
                    // For example, 50 times 3 gives 150, which becomes 0 and so a single looping
                    // entry.
                    if (repeatTimes > 100) {
                        repeatTimes = 0;
                    }
                    // The count is checked only after adding, so a repeatTimes of 0 still queues
                    // exactly one entry.
                    int i = 0;
                    while (true) {
                        SGPlayerInfo jinfo = new SGPlayerInfo();
                        jinfo.setUrl(videoName);
                        jinfo.setRangeStart(0);
                        jinfo.setRangeEnd(0);
                        jinfo.setCodecStyle(0);
                        mPlayer.addMedia(jinfo);
                        ++i;
                        if (i >= repeatTimes) {
                            mPlayer.set_mainref(true);
                            mPlayer.set_time_off(0L);
                            // zero repeats means play in a loop forever
                            if (repeatTimes == 0) {
                                mPlayer.setLooping(true);
                            }
                            if (mPlayer.begin(0) >= 0) {
                                // ret is still 0 from the config load at this point, so success
                                // returns VIDEO_ERROR_CODE_OK.
                                return ret;
                            }
                            ret = VIDEO_ERROR_CODE_PLAYER_ERROR;
                            break;
                        }
                    }
                }
            }
        }
        // Every failure path after the base init ends here, so partially built state is freed.
        release();
        return ret;
    }

    @Override
    public void release() {
        // Off the work thread nothing is released, including on init's failure path.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }
        super.release();
        mListener = null;
        mSurface = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mGiftInfoManager != null) {
            mGiftInfoManager.release();
            mGiftInfoManager = null;
        }
    }

    /**
     * Refuses outside callers so the surface can only be set up through the three-argument init.
     */
    @Override
    public int init(Handler handler, SurfaceTextureListener listener) {
        return -1;
    }

    @Override
    public int setViewportOnTarget(BaseSurface target, BaseRender.DisplayMode displayMode, int x, int y, int width, int height) {
        // Requires a successful init, because mGiftInfoManager is read without a null check.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setViewportOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        // Landscape and portrait are turned into an explicit FULL rectangle; other modes pass
        // through unchanged.
        if (displayMode == BaseRender.DisplayMode.LANDSCAPE || displayMode == BaseRender.DisplayMode.PORTRAIT) {
            int giftWidth = mGiftInfoManager.getGiftImageWidth(0);
            int giftHeight = mGiftInfoManager.getGiftImageHeight(0);
            int displayWidth, displayHeight;
            double giftStartY;
            int giftType = mGiftInfoManager.getGiftImageType(0);
            // Type 0 fits the target's height in landscape and its width in portrait, keeping the
            // gift's aspect ratio with integer division.
            if (giftType == 0) {
                giftStartY = mGiftInfoManager.getGiftImageStartY(0);
                if (displayMode == BaseRender.DisplayMode.LANDSCAPE) {
                    displayHeight = height;
                    displayWidth = (giftWidth * displayHeight) / giftHeight;
                } else {
                    displayWidth = width;
                    displayHeight = (giftHeight * displayWidth) / giftWidth;
                }
            } else {
                if (displayMode == BaseRender.DisplayMode.LANDSCAPE) {
                    giftStartY = mGiftInfoManager.getGiftLandscapeStartY(0);
                } else {
                    giftStartY = mGiftInfoManager.getGiftPortraitStartY(0);
                }
                // Type 1 uses the target's shorter side as width and type 2 its longer side; for
                // example a 1920x1080 target gives 1080 or 1920.
                switch (giftType) {
                    case 1:
                        displayWidth = Math.min(width, height);
                        break;
                    case 2:
                        displayWidth = Math.max(width, height);
                        break;
                    default:
                        return -1;
                }
                displayHeight = (giftHeight * displayWidth) / giftWidth;
            }
            // Centres horizontally; for example a 1080x1920 portrait target with a 720x360 gift
            // gives a 1080x540 rectangle at x 0, and a startY of 0.25 gives y 900 when inverse is
            // 0 or 480 otherwise.
            x = (width - displayWidth) / 2;
            y = (int) ((mGiftInfoManager.getGiftImageInverse(0) == 0) ? height * (1 - giftStartY) - displayHeight : height * giftStartY);
            width = displayWidth;
            height = displayHeight;
            displayMode = BaseRender.DisplayMode.FULL;
        }
        return super.setViewportOnTarget(target, displayMode, x, y, width, height);
    }

    private MTGiftInfoManager mGiftInfoManager;

    private static final String FILE_SEPARATOR = "/";

    private SGEntry mPlayer;
    private SGPlayerListen mPlayerListener = new SGPlayerListen() {
        @Override
        public void onQuerySurface(int streamIndex) {
            // The player may ask before the texture exists; then the surface is attached later
            // from onSurfaceTextureCreated.
            if (mPlayer != null && mPlayerSurface != null) {
                mPlayer.setSurface(mPlayerSurface);
            }
        }

        @Override
        public void onSegPrepared(int streamIndex, int width, int height) {
            if (mPlayer != null && mPlayerSurface != null) {
                mPlayer.setSurface(mPlayerSurface);
            }
        }

        @Override
        public void onSegTotalComplete() {
            if (mListener != null) {
                mListener.onVideoStateChanged(VideoBaseSurface.this, VIDEO_STATE_EOF, VIDEO_ERROR_CODE_OK);
            }
        }

        public void onErr(int streamIndex, int what, int extra) {
            if (mListener != null) {
                mListener.onVideoStateChanged(VideoBaseSurface.this, VIDEO_STATE_ERROR, VIDEO_ERROR_CODE_PLAYER_ERROR);
            }
        }

        public void onRendVideoData(int streamIndex, ByteBuffer byteBuffer, int width, int height, int stride) {
        }

        public void onSegComplete(int streamIndex) {
        }

        public void onSegInfo(int streamIndex, int what, int extra) {
            // info 3 on the first stream marks the first shown frame
            if (streamIndex == 0 && what == 3) {
                if (mListener != null) {
                    mListener.onFirstFrame();
                }
            }
        }

        public void onSeekAnotherSeg(int streamIndex) {
        }

        public void onPlayerBuffering(int percent) {
        }
    };
}
