/*
 * Wraps a native subtitle renderer whose handle is created and destroyed on a private
 * HandlerThread, while getTextureByTime reads it from the caller's thread. The expected order is
 * initThread, then setFontConfig and setSubtitles, then create; create and destrory only post
 * messages. On MSG_CREATE the handler frees any old handle, reads the video size with
 * MediaMetadataRetriever and builds the native object at that size. Access to mNativeHandle is
 * guarded by the object's monitor so a texture lookup never overlaps a native destroy.
 * unInitThread posts a destroy and then a quit, so the handle is freed before the looper stops.
 */
package com.qihoo.videocloud.subtitle;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qihoo.livecloud.tools.LocalSoLoadManager;
import com.qihoo.livecloud.utils.PlayerLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class QHVCSubtitleProducer implements Handler.Callback {
    private static final String TAG = "QHVCSubtitleProducer";
    private static final int MSG_CREATE = 1;
    private static final int MSG_DESTORY = 2;
    private static final int MSG_CHECK_BUFFER = 3;
    private static final int MSG_QUIT = 100;

    private Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Process-wide flag, so the native libraries are loaded at most once however many producers
     * exist.
     */
    private static AtomicBoolean isSoLoaded = new AtomicBoolean(false);
    /**
     * Number of rendered subtitle buffers the native side is asked to keep.
     */
    private final int maxCacheNum = 5;

    /**
     * 0 means no native object; any non-zero value is freed through the native destory.
     */
    private long mNativeHandle;
    private String mSubTitlePath;
    private String mFontConfigPath;
    private int mWidth;
    private int mHeight;
    /**
     * Set on the handler thread after a create and cleared directly by destrory; the manager polls
     * it before asking for textures.
     */
    private boolean mIsCreate;
    private String mVideoPath;

    /**
     * Static synchronized with the flag check inside, so two producers starting at once still load
     * the libraries only once.
     */
    private static synchronized void checkSoLoad() {
        if (isSoLoaded.get()) {
            return;
        }
        LocalSoLoadManager.getInstance().loadSo("transcore", "viewer", "ffmpeg", "subtitle");
        isSoLoaded.set(true);
    }

    /**
     * mHandler exists only after initThread, so that call has to come first.
     */
    public int create(String path) {
        mVideoPath = path;
        mHandler.sendEmptyMessage(MSG_CREATE);
        return 0;
    }

    /**
     * Paths starting with "/" are opened as local files; anything else is opened as a URL with a
     * User-Agent header. A rotation of 90 or 270 swaps the axes, so a 1920x1080 stream rotated 90
     * gives mWidth 1080 and mHeight 1920. Missing metadata makes the parse throw, which is caught
     * and leaves mWidth and mHeight as they were (0 the first time).
     */
    private void getVideoWidthAndHeight() {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            {
                if (mVideoPath != null) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    if (mVideoPath.startsWith("/")){
                        retr.setDataSource(mVideoPath);
                    }else {
                        retr.setDataSource(mVideoPath ,headers);
                    }
                }
            }

            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int rotate = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotate == 90 || rotate == 270) {
                mWidth = Integer.valueOf(height);
                mHeight = Integer.valueOf(width);
            } else {
                mWidth = Integer.valueOf(width);
                mHeight = Integer.valueOf(height);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException from API 29 on.
            try {
                retr.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    private native long create(String path, String fontConfig, int width, int height, int cacheNum);

    /**
     * mIsCreate is cleared at once so drawing stops right away, while the native object itself is
     * freed later on the handler thread.
     */
    public int destrory() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_DESTORY);
        }
        mIsCreate = false;
        return 0;
    }

    private native int destory(long handle);

    /**
     * Returns -1 before initThread, -2 while no native object exists, otherwise the native result.
     * The lock keeps the handler thread from freeing the handle during the native call.
     */
    public int getTextureByTime(final long currentPosition) {
        if (mHandler == null) {
            return -1;
        }
        synchronized (this) {
            if (mNativeHandle == 0) {
                return -2;
            }
            SystemClock.elapsedRealtime();
            int textureId = getTextureByTime(mNativeHandle, currentPosition);
            SystemClock.elapsedRealtime();
            return textureId;
        }
    }

    private native int getTextureByTime(long handle, long currentPosition);

    private native int getCurrentCacheNum(long handle);

    /**
     * Always returns false, so the Handler then falls through to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CREATE:
                // The old handle is swapped to 0 under the lock, so lookups return -2 while it is
                // destroyed outside the lock and the new one is built.
                long oldHandle = 0;
                synchronized (QHVCSubtitleProducer.this) {
                    if (mNativeHandle != 0) {
                        oldHandle = mNativeHandle;
                        mNativeHandle = 0;
                    }
                }
                if (oldHandle != 0) {
                    PlayerLogger.i(TAG, "QHVCSubtitleProducer destory before create");
                    destory(oldHandle);
                }
                String path = mVideoPath;
                if (TextUtils.isEmpty(path)) {
                    break;
                }
                getVideoWidthAndHeight();
                // A failed size read leaves 0 on the first run, which stops creation here; the
                // subtitle and font paths must also be set.
                if (TextUtils.isEmpty(mSubTitlePath) || TextUtils.isEmpty(mFontConfigPath) || mWidth <= 0 || mHeight <= 0) {
                    PlayerLogger.e(TAG, String.format(Locale.US, "create failed %s %s %d %d", mSubTitlePath, mFontConfigPath, mWidth, mHeight));
                    break;
                }
                int width = mWidth;
                int height = mHeight;
                mNativeHandle = create(mSubTitlePath, mFontConfigPath, width, height, maxCacheNum);
                // Zero from native create means failure, and mIsCreate stays false so no textures
                // are requested.
                if (mNativeHandle == 0) {
                    mIsCreate = false;
                    PlayerLogger.e(TAG, String.format(Locale.US, "create failed %s %s %dx%d -> %dx%d", mSubTitlePath, mFontConfigPath, mWidth, mHeight, width, height));
                } else {
                    mIsCreate = true;
                    PlayerLogger.i(TAG, String.format(Locale.US, "create success %s %s %dx%d -> %dx%d", mSubTitlePath, mFontConfigPath, mWidth, mHeight, width, height));
                }
                break;
            case MSG_DESTORY:
                synchronized (QHVCSubtitleProducer.this) {
                    if (mNativeHandle != 0) {
                        destory(mNativeHandle);
                        mNativeHandle = 0;
                    }
                }
                PlayerLogger.i(TAG, "destory");
                break;
            // unInitThread queues this after MSG_DESTORY, so the native handle is freed before the
            // looper ends.
            case MSG_QUIT:
                mHandler.getLooper().quit();
                PlayerLogger.i(TAG, "MSG_QUIT");
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Starts the thread only if none exists; after unInitThread clears mHandlerThread, the next
     * call starts a fresh thread and handler.
     */
    public void initThread() {
        checkSoLoad();
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("QHVCSubtitleProducerThread");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), QHVCSubtitleProducer.this);
        }
    }

    public boolean isCreate() {
        return mIsCreate;
    }

    public int setFontConfig(String path) {
        mFontConfigPath = path;
        return 0;
    }

    public int setSubtitles(String path) {
        mSubTitlePath = path;
        return 0;
    }

    private native int requestCacheBuffer(long handle);

    /**
     * Clearing mHandlerThread lets a later initThread start a new thread, while mHandler keeps
     * pointing at the old one until then.
     */
    public void unInitThread() {
        if (mHandlerThread != null) {
            mHandler.sendEmptyMessage(MSG_DESTORY);
            mHandler.sendEmptyMessage(MSG_QUIT);
            mHandlerThread = null;
        }
    }


}
