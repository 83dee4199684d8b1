/*
 * Plays a URL as video into a Surface that wraps the SurfaceTexture of the parent render, so
 * decoded frames land in that texture. Player creation and release run on a private worker thread;
 * loadResource and release block until that work finishes, while the release after a player error
 * is queued without waiting. Each reload releases the old player, rebuilds the Surface and then
 * starts a new player for the stored URL. A finished playback is reset and begun again, so the
 * video loops. Failures are passed to an optional error callback with fixed codes.
 */
package com.alberen.derive;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.RenderErrCb;
import com.utils.base.BasePlayer;
import com.utils.base.UrlAttr;
import com.utils.thread.BaseThreadEx;

import java.nio.ByteBuffer;

public class SurfaceTextureRenderPlayer extends SurfaceTextureRender
{
    private static final String TAG = "SurfaceTextureRenderPlayer";

    /**
     * Event keys for the worker thread's queue; create and release use different keys from the
     * error path.
     */
    private static final int MSG_PLAYER_BEGIN = 0;
    private static final int MSG_PLAYER_RELEASE = 1;
    private static final int MSG_PLAYER_ERR = 2;

    private BasePlayer m_player_ctrl = null;
    private Surface m_surface = null;
    /**
     * An empty string means nothing is loaded; pri_begin then returns -1 without touching the
     * player.
     */
    private String m_url = "";
    private BaseThreadEx m_player_thread = null;
    private UrlAttr m_url_attr = null;
    private RenderErrCb m_err_cb = null;

    /**
     * Fills the shared UrlAttr info in place for silent playback with media, codec and cache
     * settings of 0, then begins the current player on m_surface. It needs a non-null
     * m_player_ctrl and m_url_attr, so it is only valid between player creation and release_child.
     * A negative result from begin is reported through the error callback before it is returned.
     */
    private int pri_begin()
    {
        int nRet = 0;
        if (!m_url.equals(""))
        {
            UrlAttr.Url_Attr_Info url_attr = m_url_attr.query_info();
            url_attr.m_bIsSilence = 1;
            url_attr.m_nMediaStyle = 0;
            url_attr.m_nCodecStyle = 0;
            url_attr.m_pUrl = m_url;
            url_attr.m_nCacheLevel = 0;
            m_url_attr.Invalid();
            nRet = m_player_ctrl.begin(url_attr.m_nCodecStyle, m_surface,m_url_attr);

            if(nRet < 0)
                pri_err_cb();
        }else{
            nRet = -1;
        }
        return nRet;
    }
    /**
     * The player's own what and extra values are dropped; listeners always receive -900 and -901,
     * and nothing happens when no callback is set.
     */
    private void pri_err_cb()
    {
        if(m_err_cb != null)
            m_err_cb.onErr(-900, -901);
    }
    private BasePlayer.player_listen m_CtrlListen = new BasePlayer.player_listen()
    {
        @Override
        public void onPlayerComplete()
        {
            // Resetting and beginning again on the same URL makes playback loop. The null check
            // covers a player already released by an error or by syncReleasePlayer.
            if (m_player_ctrl != null) {
                m_player_ctrl.reset();
                if (0 > pri_begin())
                    pri_err_cb();
            }
            LogDebug.i(TAG, "complete seekTo " + 0);
        }

        @Override
        public void onPlayerErr(int what, int extra)
        {
            LogDebug.i(TAG, "onPlayerErr");
            pri_err_cb();
            // The error callback runs first, and the release is only queued, so this returns
            // before the player is freed and m_player_ctrl may still be non-null briefly.
            m_player_thread.AsyncQueueEvent(MSG_PLAYER_ERR, new Runnable() {
                @Override
                public void run()
                {
                    LogDebug.i(TAG, "onPlayerErr release player");
                    if (m_player_ctrl != null) {
                        m_player_ctrl.release();
                        m_player_ctrl = null;
                    }
                }
            });
        }

        @Override
        public void onPlayerInfo(int what, int extra)
        {
            // Only info code 19 is handled: it binds the current m_surface to the player again.
            if (what == 19)
            {
                if (m_player_ctrl != null)
                {
                    m_player_ctrl.setSurface(m_surface);
                }
            }
        }

        @Override
        public void onPlayerPrepared(int width, int height)
        {
            LogDebug.i(TAG, "onPlayerPrepared width " + width + " height " + height);
        }


        @Override
        public void onPlayerBuffering(int percent)
        {

        }

        @Override
        public void onQuerySurface()
        {

        }

        @Override
        public void onRendVideoData(ByteBuffer buff, int nWidth, int height, int framerate)
        {

        }
    };



    /**
     * The worker thread starts here and lives until release_child, so create and release requests
     * can run at any time before that.
     */
    public SurfaceTextureRenderPlayer(int nPoolNumber)
    {
        super(nPoolNumber);
        this.m_url_attr = new UrlAttr();

        m_player_thread = new BaseThreadEx();
        m_player_thread.start();
    }


    @Override
    public boolean IsReady()
    {
        return super.IsReady();
    }

    @Override
    public void enable(boolean b)
    {
        super.enable(b);
        // Disabling releases the player synchronously but keeps the worker thread and the stored
        // URL.
        if(!b)
            syncReleasePlayer();
    }

    /**
     * Returns -1 for null or empty input without changing state. Otherwise it stores the URL,
     * makes sure a Surface exists, then releases any existing player before creating a new one, so
     * at most one player is held. It returns 0 even if the player later fails to begin; such
     * failures reach only the error callback.
     */
    @Override
    public int loadResource(String url) {

        if(url == null || url.equals("")){
            return -1;
        }

        m_url = url;
        if(m_surface == null) {
            SurfaceTexture st = super.getSurfaceTexture();
            m_surface = new Surface(st);
        }
        syncReleasePlayer();
        syncCreatePlayer();
        return 0;
    }

    /**
     * The player is released while the worker thread still exists, since syncReleasePlayer needs
     * it; the thread is stopped after that, then the Surface, and the parent is released last.
     */
    @Override
    public void release_child() {

        syncReleasePlayer();
        if(m_player_thread != null)
        {
            m_player_thread.release();
            m_player_thread = null;
        }

        m_url = "";
        if(m_surface != null)
        {
            m_surface.release();
            m_surface = null;
            LogDebug.i(TAG, "surface null");
        }
        m_url_attr = null;
        super.release_child();
    }
    /**
     * Runs on the worker thread and blocks the caller until it finishes; it does nothing once the
     * thread is gone. If init returns a negative value the new player stays in m_player_ctrl
     * without a listener and is never begun, and the next release frees it.
     */
    private void syncCreatePlayer()
    {
        if(m_player_thread != null)
        {
            m_player_thread.SyncQueueEvent(MSG_PLAYER_BEGIN, new Runnable() {
                @Override
                public void run()
                {
                    m_player_ctrl = new BasePlayer();
                    if(!(m_player_ctrl != null && 0 <= m_player_ctrl.init()))
                        return;

                    m_player_ctrl.set_listen(m_CtrlListen);
                    if(0 > pri_begin())
                        pri_err_cb();
                }
            });
        }
    }
    private void syncReleasePlayer( )
    {
        // Sampled before the release task runs, because that task sets m_player_ctrl to null.
        boolean bNeedResetSurface = false;
        if(m_player_ctrl != null)
            bNeedResetSurface = true;

        if(m_player_thread != null)
        {
            m_player_thread.SyncQueueEvent(MSG_PLAYER_RELEASE, new Runnable() {
                @Override
                public void run()
                {
                    if(m_player_ctrl != null)
                    {
                        m_player_ctrl.release();
                        m_player_ctrl = null;
                    }
                }
            });
        }

        // The Surface is rebuilt only when a player was actually freed: the parent is reset, the
        // old Surface released, and a new Surface wraps whatever SurfaceTexture the parent returns
        // after the reset.
        if(bNeedResetSurface)
        {
            super.reset();
            if(m_surface != null)
            {
                m_surface.release();
                LogDebug.i(TAG, "surface null");
                m_surface = null;
            }
            SurfaceTexture st = super.getSurfaceTexture();
            m_surface = new Surface(st);
        }
    }
    public void setErrCb(RenderErrCb err_cb)
    {
        m_err_cb = err_cb;
    }
}
