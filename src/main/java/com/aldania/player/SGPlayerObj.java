/*
 * Wraps one BasePlayer, which the constructor creates and initializes, and forwards playback,
 * surface, listener and time-sync calls to it. After release the player reference is null.
 * SetDelayRender, begin, reset, release and setSurface then do nothing, while the remaining
 * methods dereference it directly.
 */
package com.aldania.player;

import android.view.Surface;

import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.LogDebug;
import com.utils.base.BasePlayer;
import com.utils.base.UrlAttr;

public class SGPlayerObj {
    private static final String TAG="SGPlayerObj";
    private BasePlayer  m_player = null;

    public SGPlayerObj(){
        m_player=new BasePlayer();
        m_player.init();
    }

    public int SetDelayRender(int npms){
        if(m_player!=null){
            return m_player.SetDelayRender(npms);
        }
        return 0;
    }

    /**
     * Passes null as the player's second begin argument. A negative result is logged and returned
     * as is, and 0 is returned once the player has been released.
     */
    public int begin(int i_ncodec_style,UrlAttr i_attr){
        int ret=0;
        if(m_player!=null){
            ret=m_player.begin(i_ncodec_style,null,i_attr);
            if(ret<0){
                LogDebug.e(TAG,"begin player err");
            }
        }
        return ret;
    }

    public int getCurrentPosition() {
        return m_player.getCurrentPosition();
    }

    public int getDuration() {
        return m_player.getDuration();
    }

    public int pause() {
        return m_player.pause();
    }

    public void release() {
        if(m_player!=null){
            m_player.release();
            m_player=null;
        }
    }

    public void reset() {
        if(m_player!=null){
            m_player.reset();
        }
    }

    public int resume() {
        return m_player.resume();
    }

    public int seekTo(int npos) {
        return m_player.seekTo(npos);
    }

    public int setAudScale(float scale) {
        return m_player.setAudScale(scale);
    }

    public void setCacheVRendInfo(boolean i_buse, int width, int hight, int nslen) {
        m_player.setCacheVRendInfo(i_buse,width,hight,nslen);
    }

    /**
     * Returns 0 without touching the player; initialization happens in the constructor.
     */
    public int init(){
        return 0;
    }

    public void setMediaListen(BasePlayer.player_listen i_listen){
        m_player.set_listen(i_listen);
    }

    public int setSilencet(boolean bSilence){
        return m_player.setSilence(bSilence);
    }

    public void setSurface(Surface i_Surface){
        if(m_player!=null){
            m_player.setSurface(i_Surface);
        }
    }

    public void set_time_ctrl_cb(STTimeSyncCb i_sric) {
        m_player.set_time_ctrl_cb(i_sric);
    }

    public int try_pause(){
        return  m_player.try_pause();
    }
}
