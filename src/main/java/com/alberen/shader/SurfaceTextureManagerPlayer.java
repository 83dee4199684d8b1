/*
 * Plays a media URL into the texture owned by SurfaceTextureManager. The base SurfaceTexture is
 * wrapped in a Surface, and a BasePlayer is created, begun and released by events queued on a
 * BaseThreadEx started in the constructor. init sets the URL, releases any previous player and
 * queues a new one; release tears down the player, then the thread, the Surface and the base. The
 * listener begins again whenever a stream completes, so the URL loops. Begin failures and player
 * errors are reported through the RenderErrCb as onErr(-900, -901).
 */
package com.alberen.shader;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.RenderErrCb;
import com.utils.base.BasePlayer;
import com.utils.base.UrlAttr;
import com.utils.thread.BaseThreadEx;

import java.nio.ByteBuffer;

public class SurfaceTextureManagerPlayer extends SurfaceTextureManager{
    private static final String TAG = "SurfaceTextureManagerPlayer";

    private int                     m_codeStyle             = 0;
    private BasePlayer              m_player_ctrl           = null;
    /**
     * Rebuilt over the current SurfaceTexture whenever an existing player is released.
     */
    private Surface                 m_surface               = null;
    private String                  m_url                   = "";
    private BaseThreadEx            m_player_thread         = null;
    private UrlAttr                 m_url_attr              = null;
    private RenderErrCb             m_err_cb                = null;

    private static final int MSG_PLAYER_BEGIN   = 0;
    private static final int MSG_PLAYER_RELEASE   = 1;
    private static final int MSG_PLAYER_ERR       = 2;

    public SurfaceTextureManagerPlayer(){
        super();
        m_url_attr = new UrlAttr();
        m_player_thread = new BaseThreadEx();
        m_player_thread.start();
    }

    public boolean IsReady(){
        return super.IsReady();
    }

    /**
     * Returns -1 for an empty URL without reporting anything. Otherwise it fills the UrlAttr info
     * with the URL and codec style, sets the other fields to 0, and begins on m_surface. It needs
     * a non-null m_player_ctrl.
     */
    private int pri_begin(){
        if(m_url.equals("")){
            return -1;
        }
        UrlAttr.Url_Attr_Info info = m_url_attr.query_info();
        info.m_bIsSilence                   = 0;
        info.m_nMediaStyle                  = 0;
        info.m_nCodecStyle                  = m_codeStyle;
        info.m_pUrl                         = m_url;
        info.m_nCacheLevel                  = 0;
        m_url_attr.Invalid();
        int ret = m_player_ctrl.begin(info.m_nCodecStyle, m_surface, m_url_attr);
        if(ret < 0){
            pri_err_cb();
        }
        return ret;
    }

    private void pri_err_cb(){
        if(null != m_err_cb){
            m_err_cb.onErr(-900, -901);
        }
    }

    /**
     * Construction, listener setup and begin all run inside the queued event on the player thread;
     * if init() is negative, begin is skipped.
     */
    private void syncCreatePlayer(){
        if(null != m_player_thread){
            m_player_thread.SyncQueueEvent(MSG_PLAYER_BEGIN, new Runnable() {
                @Override
                public void run() {
                    m_player_ctrl = new BasePlayer();
                    if(m_player_ctrl != null && m_player_ctrl.init() >= 0){
                        m_player_ctrl.set_listen(m_CtrlListen);
                        int ret = pri_begin();
                        if(ret < 0){
                            pri_err_cb();
                        }
                    }
                }
            });
        }
    }

    private void syncReleasePlayer(){
        // Read before queueing, since the queued event nulls m_player_ctrl.
        boolean bCreate = (m_player_ctrl != null) ? true : false;
        if(null != m_player_thread){
            m_player_thread.SyncQueueEvent(MSG_PLAYER_RELEASE, new Runnable() {
                @Override
                public void run() {
                    if(m_player_ctrl != null){
                        m_player_ctrl.release();
                        m_player_ctrl = null;
                    }
                }
            });
        }

        // Only when a player existed are the base reset and the Surface replaced, so the next
        // player gets a new Surface.
        if(bCreate) {
            super.reset();
            if (null != m_surface) {
                m_surface.release();
                LogDebug.i(TAG, "surface null");
                m_surface = null;
            }
            SurfaceTexture texture = super.getSurfaceTexture();
            m_surface = new Surface(texture);
        }
    }

    /**
     * Returns -1 for a null or empty URL, and passes on a negative base result. Releasing before
     * creating makes a repeated init replace the running player rather than add a second one.
     */
    public int init(String url){
        if(url == null || url.equals("")){
            return -1;
        }

        int ret = super.init();
        if(ret < 0){
            return ret;
        }
        m_url = url;
        if(null == m_surface){
            SurfaceTexture texture = super.getSurfaceTexture();
            m_surface = new Surface(texture);
        }
        syncReleasePlayer();
        syncCreatePlayer();
        return ret;
    }

    /**
     * The player is released while its thread still exists, and the thread is released before the
     * Surface is freed.
     */
    public void release(){
        syncReleasePlayer();
        if(null != m_player_thread){
            m_player_thread.release();
            m_player_thread = null;
        }
        m_url = "";
        if(null !=  m_surface){
            m_surface.release();
            LogDebug.i(TAG, "surface null");
            m_surface = null;
        }
        m_url_attr = null;
        super.release();
    }

    public void setErrCb(RenderErrCb cb){
        m_err_cb = cb;
    }

    /**
     * Out-of-range styles fall back to 0, so 5 stores 0; the value is read on every begin,
     * including loop restarts.
     */
    public void setCodecBeforeInit(int style){
        if(style == 0 || style == 1 || style == 2){
            m_codeStyle = style;
        }else{
            m_codeStyle = 0;
        }
    }

    private BasePlayer.player_listen m_CtrlListen = new BasePlayer.player_listen() {

        @Override
        public void onPlayerComplete() {
            if(m_player_ctrl != null){
                m_player_ctrl.reset();
                int ret = pri_begin();
                if(ret < 0){
                    pri_err_cb();
                }
            }
            LogDebug.i(TAG, "complete seekTo 0");
        }

        @Override
        public void onPlayerErr(int what, int extra) {
            LogDebug.i(TAG, "onPlayerErr");
            pri_err_cb();
            m_player_thread.AsyncQueueEvent(MSG_PLAYER_ERR, new Runnable() {
                @Override
                public void run() {
                    LogDebug.i(TAG, "onPlayerErr release player");
                    if(null != m_player_ctrl) {
                        m_player_ctrl.release();
                        m_player_ctrl = null;
                    }
                }
            });
        }

        @Override
        public void onPlayerInfo(int what, int extra) {
            // For info code 19 the Surface is handed to the player again.
            if(what == 19 && m_player_ctrl != null){
                m_player_ctrl.setSurface(m_surface);
            }
        }

        @Override
        public void onPlayerBuffering(int percent) {

        }

        @Override
        public void onPlayerPrepared(int width, int height) {
            LogDebug.i(TAG, "onPlayerPrepared width " + width + " height " + height);
        }
        @Override
        public void onQuerySurface() {

        }

        @Override
        public void onRendVideoData(ByteBuffer buffer, int size, int width, int height) {

        }
    };


}
