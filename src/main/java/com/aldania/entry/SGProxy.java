/*
 * Forwards player calls to an SGPlayManager that exists only when the constructor receives
 * SGPLAYER. For any other type, and after release, the manager is null, and the guarded methods
 * return -1 or do nothing. setCacheVRendInfo, set_mainref, set_speed, set_time_ctrl_cb and
 * set_time_off call the manager without a null check, so they need a live manager.
 */
package com.aldania.entry;

import android.view.Surface;

import com.aldania.player.SGPlayManager;
import com.aldania.player.SGPlayerInfo;
import com.aldania.player.SGPlayerListen;
import com.aldania.player.SGTimeCb;

public class SGProxy
{
    private static final String TAG = "SGProxy";
    private SGPlayManager m_player_manager  = null;

    /**
     * Same value as SGConstant.SGPLAYER, which SGEntry passes in; any other value leaves the
     * manager null.
     */
    public static final int SGPLAYER  = 0;//视频源播放器

    public SGProxy(int nTyp)
    {
        if (nTyp == SGPLAYER)
        {
            this.m_player_manager = new SGPlayManager();
        }

    }

    public void addMedia(SGPlayerInfo item)
    {
        if (this.m_player_manager != null)
            this.m_player_manager.addMedia(item);

    }


    public int begin(int decodeType)
    {
        if (this.m_player_manager != null)
            return this.m_player_manager.begin(decodeType);
        // -1 signals that no manager exists; every guarded int method here uses the same code.
        return -1;
    }


    public int getCurrentPosition()
    {
        if (this.m_player_manager != null)
            return this.m_player_manager.getCurrentPosition();
        return -1;
    }


    public int getDuration()
    {
        if (this.m_player_manager != null)
            return this.m_player_manager.getDuration();
        return -1;
    }


    public int pause()
    {
        if (this.m_player_manager != null)
            return this.m_player_manager.pause();
        return -1;
    }


    public void release()
    {
        if (this.m_player_manager != null)
        {
            this.m_player_manager.release();
            // Dropping the reference makes a second release skip the manager and turns later
            // guarded calls into no-ops.
            this.m_player_manager = null;
        }
    }


    public void reset()
    {
        // Unlike release, keeps the manager reference.
        if (this.m_player_manager != null)
            this.m_player_manager.reset();
    }


    public int resume()
    {
        if (this.m_player_manager != null)
            return this.m_player_manager.resume();
        return -1;
    }


    /**
     * Quietly ignored without a manager, since a void method has no code to return.
     */
    public void seekTo(int ntime)
    {
        if (this.m_player_manager != null)
            this.m_player_manager.seekTo(ntime);
    }


    public int setAudScale(float fscale)
    {
        if (this.m_player_manager != null)
            return this.m_player_manager.setAudScale(fscale);
        return -1;
    }

    public void setCacheVRendInfo(boolean bUse,int nBeforTime,int nInterTime, int nAfterTime)
    {
        // No null check, so this requires a manager built for SGPLAYER and not yet released.
        this.m_player_manager.setCacheVRendInfo(bUse, nBeforTime, nInterTime, nAfterTime);
    }
    public void setFlowPlay(boolean flowPlay)
    {
        if (this.m_player_manager != null)
            this.m_player_manager.setFlowPlay(flowPlay);

    }


    public void setLooping(boolean looping)
    {
        if (this.m_player_manager != null)
            this.m_player_manager.setLooping(looping);
    }


    public void setSilence(boolean bsil)
    {
        if (this.m_player_manager != null)
            this.m_player_manager.setSilence(bsil);
    }


    public void setSurface(Surface surface)
    {
        if (this.m_player_manager != null)
            this.m_player_manager.setSurface(surface);
    }


    public void set_listen(SGPlayerListen listen){
        if (this.m_player_manager != null)
            this.m_player_manager.set_listen(listen);

    }


    public void set_mainref(boolean bmain)
    {
        this.m_player_manager.set_mainref(bmain);
    }


    public void set_speed(boolean bVal, long i_nStartTime, long i_nEndTime, int i_nTempo, int i_nTempRatio)
    {
        // Arguments pass unchanged; SGEntry forwards them without the range checks that
        // STEntry.set_speed_info applies.
        this.m_player_manager.set_speed(bVal, i_nStartTime, i_nEndTime, i_nTempo, i_nTempRatio);
    }


    public void set_time_ctrl_cb(SGTimeCb cb)
    {
        this.m_player_manager.set_time_ctrl_cb(cb);
    }


    public void set_time_off(long noff)
    {
        this.m_player_manager.set_time_off(noff);
    }
}
