/*
 * Plays a video URL onto an Android Surface through SGEntry players and passes their callbacks on
 * to a RenderListener. initWithInfo builds a main player. With a cache URL and repeatTimes 0 it
 * also prepares a looping second player on the cache URL, which takes over when the first one
 * finishes; otherwise it queues repeat copies of the media, or loops the main player. mCurPlayer
 * tracks the active player, and pause, resume, seekTo and setSurface act only on it, using the
 * shared mPlayerSurface. Until initWithInfo has run, those control methods do nothing.
 */
package com.welsatix.media;

import android.view.Surface;

import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;
import com.aldania.entry.SGEntry;
import com.aldania.player.SGPlayerInfo;
import com.aldania.player.SGPlayerListen;

import java.nio.ByteBuffer;

public class MTWebMRender {

    private static final String TAG = "MTWebMRender";

    /**
     * Receives the callbacks forwarded by mPlayerListener. onError gets the segment index first.
     * onComplete fires only when no unstarted cached player is left to switch to.
     */
    public interface RenderListener {
        void onReady(int width, int height);

        void onBuffering(int percent);

        void onComplete();

        void onError(int segId, int what, int extra);

        void onFirstFrame();
    }

    private String m_Url;
    private String m_CacheUrl;
    private RenderListener m_Listener;
    /**
     * Set right after the main player begins. onSegPrepared uses it to log how long preparation
     * took.
     */
    private long m_InitTime;

    private SGEntry mPlayer;
    private SGEntry mLocalPlayer;
    /**
     * The player the control methods drive. Only beginPlayer sets it, and release clears it to
     * null.
     */
    private SGEntry mCurPlayer;
    private Surface mPlayerSurface;
    /**
     * Keeps the switch to the cached player down to one time. initWithInfo resets it to false
     * whenever it creates mLocalPlayer.
     */
    private boolean mIsLocalPlayerBegin = false;

    /**
     * Builds a player with a single media entry, wired to the shared mPlayerListener. The cache
     * URL is set only when it is a valid string, so the cached player itself, created with "",
     * gets none.
     */
    private SGEntry createNewPlayer(String url, String cacheUrl) {
        SGEntry player = new SGEntry(0);
        player.set_listen(mPlayerListener);
        SGPlayerInfo info = new SGPlayerInfo();
        info.setUrl(url);
        if (MTUtils.isValidString(cacheUrl)) {
            info.setCacheUrl(cacheUrl);
        }
        info.setRangeStart(0);
        info.setRangeEnd(0);
        info.setCodecStyle(0);
        info.setCacheLevel(1);
        player.addMedia(info);
        player.set_mainref(true);
        player.set_time_off(0L);
        return player;
    }

    /**
     * Both players share this listener, so callbacks from either arrive here. onSegTotalComplete
     * uses mIsLocalPlayerBegin to tell which stage has finished.
     */
    private SGPlayerListen mPlayerListener = new SGPlayerListen() {

        @Override
        public void onErr(int i_nIdx, int what, int extra) {
            MTLog.i(TAG, "onErr entry: i_nIdx:" + i_nIdx + ", what:" + what + ", extra:" + extra);
            if (m_Listener != null) {
                m_Listener.onError(i_nIdx, what, extra);
            }
        }

        @Override
        public void onPlayerBuffering(int percent) {
            MTLog.i(TAG, "onPlayerBuffering entry: percent:"+percent);
            if (m_Listener != null) {
                m_Listener.onBuffering(percent);
            }
        }

        @Override
        public void onRendVideoData(int i_nIdx, ByteBuffer i_pBuffer, int i_nWidth, int i_nHeight, int i_nSerialNumber) {

        }

        @Override
        public void onSegComplete(int i_nIdx) {
            MTLog.i(TAG, "onSegComplete entry");
        }

        @Override
        public void onQuerySurface(int i_nIdx) {
            // Attaches the stored surface only to the current player. If no surface is stored yet,
            // the request is ignored, and a later setSurface or resume attaches it.
            if (mCurPlayer != null && mPlayerSurface != null) {
                mCurPlayer.setSurface(mPlayerSurface);
            }
        }

        @Override
        public void onSegInfo(int i_nIdx, int what, int extra) {
            // info 3 on the first segment marks the first rendered frame
            if (i_nIdx == 0 && 3 == what) {
                if (m_Listener != null) {
                    m_Listener.onFirstFrame();
                }
            }
        }

        @Override
        public void onSegPrepared(int i_nIdx, int i_nWidth, int i_nHeight) {
            MTLog.i(TAG, "onSegPrepared entry, time:" + (System.currentTimeMillis() - m_InitTime));
            // Attaches the surface again at prepare time. That way a surface supplied after
            // beginPlayer still reaches the player before onReady is sent.
            if (mCurPlayer != null && mPlayerSurface != null) {
                mCurPlayer.setSurface(mPlayerSurface);
            }
            if (m_Listener != null) {
                m_Listener.onReady(i_nWidth, i_nHeight);
            }
        }

        @Override
        public void onSegTotalComplete() {
            MTLog.i(TAG, "onSegTotalComplete entry");
            // once the remote playback is done, switch to the looping cached copy
            if (mLocalPlayer != null && !mIsLocalPlayerBegin) {
                // Resets the finished main player and takes the shared surface off it before
                // beginPlayer attaches that surface to the cached player.
                mPlayer.reset();
                mPlayer.setSurface(null);

                int ret = beginPlayer(mLocalPlayer);
                if (ret != 0) {
                    MTLog.e(TAG, "start local player error:" + ret);
                }

                // Set even when begin fails. The looping cached player's own total-complete then
                // goes to the else branch, which notifies the listener.
                mIsLocalPlayerBegin = true;
            } else if (m_Listener != null) {
                m_Listener.onComplete();
                MTLog.i(TAG, "onSegTotalComplete entry, notify ui");
            }
        }

        @Override
        public void onSeekAnotherSeg(int i_nIdx) {

        }

    };

    /**
     * Starts the player, attaches the stored surface if there is one, and makes it current even
     * when begin returned a nonzero code. That code is handed back to the caller.
     */
    private int beginPlayer(SGEntry player) {
        int ret = player.begin(0);
        if (ret != 0) {
            MTLog.e(TAG, "player begin err:"+ret);
        }

        if (mPlayerSurface != null) {
            player.setSurface(mPlayerSurface);
        }

        mCurPlayer = player;

        return ret;
    }

    /**
     * Returns -19 for an invalid URL before any field is touched. It returns -266242 if setup
     * throws, and otherwise the begin result. For example, with no valid cache URL and repeatTimes
     * 3, the loop runs for i=1 and i=2 and adds two entries on m_Url, giving three on mPlayer.
     * repeatTimes 0 adds none but sets looping, and 1 or a negative value adds none.
     */
    public int initWithInfo(String url, String cacheUrl, Surface surface, int repeatTimes, RenderListener listener) {
        if (!MTUtils.isValidString(url)) {
            return -19;
        }

        MTLog.i(TAG, "initWithInfo entry, url:" + url + ", repeatTimes:"+repeatTimes);
        long begin = System.currentTimeMillis();

        int ret;
        try {
            m_Url = url;
            m_CacheUrl = cacheUrl;
            mPlayerSurface = surface;
            m_Listener = listener;
            mPlayer = createNewPlayer(url, cacheUrl);

            // In this branch the main player plays once with no looping, and onSegTotalComplete
            // later hands over to the looping cached player.
            if (MTUtils.isValidString(m_CacheUrl) && repeatTimes == 0) {
                mLocalPlayer = createNewPlayer(m_CacheUrl, "");
                mLocalPlayer.setLooping(true);
                mIsLocalPlayerBegin = false;
            } else {
                for (int i = 1; i < repeatTimes; i++) {
                    SGPlayerInfo info = new SGPlayerInfo();
                    // Repeat entries use the cache URL when it is valid and fall back to the
                    // original URL otherwise.
                    info.setUrl(MTUtils.isValidString(m_CacheUrl) ? m_CacheUrl : m_Url);
                    info.setRangeStart(0);
                    info.setRangeEnd(0);
                    info.setCodecStyle(0);
                    info.setCacheLevel(1);
                    mPlayer.addMedia(info);
                }

                if (repeatTimes == 0) {
                    mPlayer.setLooping(true);
                }
            }


            ret = beginPlayer(mPlayer);
            m_InitTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return -266242;
        }

        MTLog.i(TAG, "initWithInfo end, time:" + (m_InitTime - begin));
        return ret;
    }

    /**
     * Detaches the surface before pausing, and resume attaches it again. Returns 0 when there is
     * no current player.
     */
    public int pause() {
        MTLog.i(TAG, "pause entry");

        int ret = 0;
        if (mCurPlayer != null) {
            mCurPlayer.setSurface(null);
            ret = mCurPlayer.pause();
        }

        return ret;
    }

    /**
     * Releases both players and clears the current player and the surface. A second call does
     * nothing, because each field is nulled, and the control methods stay inactive until
     * initWithInfo runs again.
     */
    public void release() {
        MTLog.i(TAG, "release entry");

        if (mPlayer != null) {
            mPlayer.setSurface(null);
            mPlayer.release();
            mPlayer = null;
        }

        if (mLocalPlayer != null) {
            mLocalPlayer.setSurface(null);
            mLocalPlayer.release();
            mLocalPlayer = null;
        }

        mCurPlayer = null;
        mPlayerSurface = null;
    }

    /**
     * A null surface keeps the previously stored one, so resume(null) reattaches the old surface.
     */
    public int resume(Surface surface) {
        MTLog.i(TAG, "resume entry");

        int ret = 0;
        if (mCurPlayer != null) {
            if (surface != null) {
                mPlayerSurface = surface;
            }

            mCurPlayer.setSurface(mPlayerSurface);
            ret = mCurPlayer.resume();
        }

        return ret;
    }

    public void seekTo(int msec) {
        MTLog.i(TAG, "seekTo entry");

        if (mCurPlayer != null) {
            mCurPlayer.seekTo(msec);
        }
    }

    /**
     * With no current player the given surface is not stored, so one passed before initWithInfo is
     * not kept. The method always returns 0.
     */
    public int setSurface(Surface surface) {
        MTLog.i(TAG, "setSurface entry");

        if (mCurPlayer != null) {
            if (surface != null) {
                mPlayerSurface = surface;
            }

            mCurPlayer.setSurface(mPlayerSurface);
        }

        return 0;
    }
}
