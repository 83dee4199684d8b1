/*
 * Loads one subtitle track through a QHVCSubtitleProducer and draws the producer's texture for the
 * player's current position on the GL thread. setFontConfig and setVideoPath have to come before
 * setSubtitles or switchSubtitles, because loadAsync reads both and gives up if either is empty.
 * The producer builds its native renderer on its own thread, and drawSubtitle starts drawing once
 * isCreate turns true. Each public method except useSubtitle is synchronized, so setup calls from
 * the UI and per-frame draws from the renderer see the same fields.
 */
package com.qihoo.videocloud.subtitle;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.qihoo.livecloud.utils.PlayerLogger;
import com.renroza.BaseShader;
import com.qihoo.videocloud.QHVCPlayer;

public class QHVCSubtitleManager {
    private QHVCSubtitleProducer mSubProducer;
    /**
     * Texture id drawn on the previous frame, or -1 for none; it is kept so it can be deleted when
     * the producer hands back a different id.
     */
    private int mSubtitleTextId = -1;
    private BaseShader baseShader;
    private QHVCPlayer mPlayer;
    private String mVideoPath;
    private String mFontConfig;
    private String[] mArraySubtitles;
    private int mCurrentIndex;
    private boolean mUseSubtitle = false;

    public QHVCSubtitleManager() {
        mSubProducer = new QHVCSubtitleProducer();
    }

    /**
     * Does nothing for a null list or an out-of-range index, such as 3 in a 3-entry list. The
     * producer thread is started before the path check, so it exists even when loading is refused.
     * create only posts a message, so the native work runs off the caller's thread.
     */
    private void loadAsync() {
        if (mArraySubtitles == null) {
            return;
        }
        if (mCurrentIndex >= mArraySubtitles.length || mCurrentIndex < 0) {
            return;
        }
        mSubProducer.initThread();
        if (TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mFontConfig) ||
                TextUtils.isEmpty(mArraySubtitles[mCurrentIndex])) {
            PlayerLogger.e("LiveCloudPlayer", "QHVCSubtitleManager loadAsync failed " + mVideoPath);
            return;
        }
        mSubProducer.setFontConfig(mFontConfig);
        mSubProducer.setSubtitles(mArraySubtitles[mCurrentIndex]);
        mSubProducer.create(mVideoPath);
    }

    /**
     * Stops producer work and its thread but leaves GL objects alone; freeGLSource releases those
     * on the GL thread.
     */
    public synchronized void destory() {
        mUseSubtitle = false;
        mSubProducer.unInitThread();
    }

    /**
     * Needs a current GL context, since it deletes textures and draws. It always returns 0,
     * whether or not anything was drawn.
     */
    public synchronized int drawSubtitle() {
        int textId = -1;
        if (mSubProducer.isCreate() && mPlayer != null) {
            textId = mSubProducer.getTextureByTime(mPlayer.getCurrentPosition());
        }
        // A returned texture is deleted once the producer moves on; for example, if the last id
        // was 7 and now -1 (no cue at this time), 7 is deleted and -1 stored.
        if (mSubtitleTextId != textId) {
            if (mSubtitleTextId >= 0) {
                GLES20.glDeleteTextures(1, new int[]{mSubtitleTextId}, 0);
            }
        }
        if (textId >= 0) {
            if (baseShader == null) {
                baseShader = new BaseShader();
            }
            // ONE / ONE_MINUS_SRC_ALPHA blending composites the subtitle texture as premultiplied
            // alpha over the video frame.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            baseShader.onDraw(textId, 0, 0, 0, 0, 0);
        }
        mSubtitleTextId = textId;
        return 0;
    }

    /**
     * GL counterpart of destory; run it on the GL thread while the context is still valid, and the
     * shader is rebuilt lazily on the next draw.
     */
    public synchronized void freeGLSource() {
        if (baseShader != null) {
            baseShader.releaseShader();
            baseShader = null;
        }
        if (mSubtitleTextId >= 0) {
            GLES20.glDeleteTextures(1, new int[]{mSubtitleTextId}, 0);
            mSubtitleTextId = -1;
        }
    }

    public synchronized int setFontConfig(String fontConfig) {
        mFontConfig = fontConfig;
        return 0;
    }

    public synchronized void setPlayer(QHVCPlayer player) {
        mPlayer = player;
    }

    /**
     * Marks subtitles as in use even if loadAsync rejects the path or index.
     */
    public synchronized int setSubtitles(String[] subtitles, int index) {
        mArraySubtitles = subtitles;
        mCurrentIndex = index;
        mUseSubtitle = true;
        loadAsync();
        return 0;
    }

    public synchronized int setVideoPath(String path) {
        mVideoPath = path;
        return 0;
    }

    /**
     * Returns -1 for the current index, a null list or an index past the end. A negative index
     * tears down the native producer and records that index, so switching back to a track
     * later reloads it.
     */
    public synchronized int switchSubtitles(int index) {
        if (mCurrentIndex == index) {
            return -1;
        }
        if (mArraySubtitles == null) {
            PlayerLogger.e("LiveCloudPlayer", "QHVCSubtitleManager switchSubtitles failed mArraySubtitles==null");
            return -1;
        }
        if (index > mArraySubtitles.length - 1) {
            PlayerLogger.e("LiveCloudPlayer", "QHVCSubtitleManager switchSubtitles failed 数组越界");
            return -1;
        }
        if (index < 0) {
            mSubProducer.destrory();
            mCurrentIndex = index;
        } else {
            mCurrentIndex = index;
            loadAsync();
        }
        return 0;
    }

    public boolean useSubtitle() {
        return mUseSubtitle;
    }
}
