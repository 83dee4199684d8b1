/*
 * Wraps one player core obtained from PlayerFactory and forwards playback, capture, audio, mixing
 * and rendering calls to it, each returning a fixed fallback value when no core exists.
 * PlayerCreate must run first: it picks the core by playtype, stores the caller's ControlInterf
 * and optional MediaUIlisten, and initialises the core with an internal ControlInterf adapter. The
 * core reports its events through that adapter, which sets the prepared flag on preparation and
 * forwards every event to the caller's listener. stop, reset and release clear the prepared flag.
 * release also drops the core, so later calls return fallbacks until PlayerCreate runs again.
 */
package com.ixnovia.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.MediaUIlisten;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class PlayerControl
{
    private static final String TAG = "PlayerCtrl";


    /**
     * Core created in PlayerCreate and cleared by release; while it is null, every forwarding
     * method below skips the call and returns its fallback (or does nothing for void methods).
     */
    private AbstractPlayer m_player = null;
    /**
     * Optional UI listener notified after creation and around start and pause; each notification
     * is skipped when it is null.
     */
    private MediaUIlisten    m_listener = null;
    /**
     * Set true only by the adapter's onCtrlPrepared callback; cleared by the constructor, stop,
     * reset and release.
     */
    private boolean          m_bIsPrepared = false;
    public boolean isPrepared() { return m_bIsPrepared; }

    /**
     * Returns -1 without a core, while audSetScale and audSetTone return 0 in that case, so a 0
     * from those two does not show that a core exists.
     */
    public int audSetFlag(int flag) { int r = -1;
        if(m_player!=null){
            r = m_player.audSetFlag(flag);
        }return r;
    }
    public int audSetScale(float l ,float r) {int r1=0;
        if(m_player!=null){
            r1 = m_player.audSetScale(l, r);
        }return  r1;
    }
    public int audSetTone(float val) {
        int r1=0;
        if(m_player!=null){
            r1 = m_player.audSetTone( val);
        }return  r1;
    }
    public PlayerControl() {
        m_bIsPrepared = false;
    }

    
    /**
     * Returns -1 on a null control listener or when no core is obtained, otherwise the core's init
     * result.
     */
    public int PlayerCreate(
             MediaUIlisten listen 
            ,ControlInterf   playerlisten,int flag,int playtype) 
    {
        // The old reference is dropped before any check, so even an early -1 return leaves the
        // control without a core.
        m_player = null;
        int i_err = -1;

        // Only the control listener is required; the UI listener may be null.
        if (playerlisten == null) {
            LogDebug.e(TAG, "listen null");
            return i_err;
        }

        m_player = PlayerFactory.get_player_core(playtype);
        if (m_player == null) {
            LogDebug.e(TAG, "get_player_core fail");
            return i_err;
        }

        m_playlistener = playerlisten;
        m_listener = listen;
        
        // The core gets the internal adapter rather than the caller's listener, so preparation is
        // recorded before each event is passed on; m_player stays assigned whatever init returns.
        i_err = m_player.init(m_ctrlistener,flag,playtype);
        // The UI listener receives the same init result that is returned, before any non-zero code
        // is logged.
        if(m_listener!=null){
            m_listener.MediaCreateEndProc(i_err);
        }
        if (i_err != 0) {
            LogDebug.i(TAG, "init i_err " + i_err);
        }
        
        return i_err;
    }

    /**
     * The size is logged after forwarding, even when there is no core; a null holder gets its own
     * log line.
     */
    public void setDisplay(SurfaceHolder sh,int streamIdx,int width ,int height) { if(m_player!=null) m_player.setDisplay(sh,streamIdx,width,height); 
    if(sh==null){ LogDebug.i(TAG, "ctrl setDisplay null");} else{ LogDebug.i(TAG, "ctrl setDisplay width: "+width+ " height: "+height); }
    
    }
    public void    setSurface(Surface sh,int streamIdx,int width ,int height)        { if(m_player!=null) m_player.setSurface(sh,streamIdx,width,height); 
    if(sh==null){ LogDebug.i(TAG, "ctrl setDisplay null");} else{ LogDebug.i(TAG, "ctrl setDisplay width: "+width+ " height: "+height); }
    }

    public void    setDataSource(String path,String head_path,int vol)  {
        if(m_player!=null) m_player.setDataSource(path,head_path,vol);
    }
    public void prepareAsync()                                     { if(m_player!=null) m_player.prepareAsync(); 

    }
    /**
     * Brackets the core's start with begin and end notifications, both passing 0; no notification
     * is sent when there is no core.
     */
    public void start()                                            { if(m_player!=null){ 
            if(m_listener!=null){ m_listener.MediaProcBeginProc(0);}
            m_player.start(); 
        if(m_listener!=null){ m_listener.MediaProcEndProc(0);}
        
        }
    }
    /**
     * Uses the same bracketing as start, with the pause callbacks around the core's pause.
     */
    public void pause(boolean sur)        {
        if(m_player!=null){ 
            if(m_listener!=null){ m_listener.MediaPauseBeginProc(0);}
            m_player.pause(sur); 
            if(m_listener!=null){ m_listener.MediaPauseEndProc(0);}
        }}
    /**
     * The prepared flag is cleared before the core check, so it drops even without a core.
     */
    public void stop()              { 
        m_bIsPrepared = false;
        if(m_player!=null) m_player.stop(); }
    public void io_proc(int i_size)                             { 
        if(m_player!=null) m_player.io_proc(i_size); }
    public int getCurrentPosition()                             {
        int i_len = 0;
        if(m_player!=null){
            i_len = m_player.getCurrentPosition();
        } return i_len; 
    }
    public long audGetCurrent()                             {
        long rlen = 0;
        if(m_player!=null){
            rlen = m_player.audGetCurrent();
        } 
        return rlen; 
    }
    public long audGetDur()                             {
        long rlen = 0;
        if(m_player!=null){
            rlen = m_player.audGetDur();
        } 
        return rlen; 
    }

    public int getDuration()                                    { 
        int i_len = 0;
        if(m_player!=null){
            i_len = m_player.getDuration();
        } return i_len;
    }
    /**
     * Returns -1 without a core.
     */
    public int getSoundIdx()                                    { 
        int i_len = -1;
        if(m_player!=null){
            i_len = m_player.getSoundIdx();
        } return i_len;
    }

        
    /**
     * Returns -1 without a core.
     */
    public long QueryVidPts()                                    { 
        long i_len = -1;
        if(m_player!=null){
            i_len = m_player.QueryVidPts();
        } return i_len;
    }

    public int RecVideo(String path)                                    { 
        int iret = -1;
        if(m_player!=null){
            iret = m_player.RecVideo(path);
        } return iret;
    }

    public int ScreenShot(String path)                                    { 
        int iret = -1;
        if(m_player!=null){
            iret = m_player.ScreenShot(path);
        } return iret;
    }

    public void   updateParam(String filter_param) { if(m_player!=null) 
        m_player.updateParam(filter_param); }

    public void    setSilence(boolean silence)            { if(m_player!=null) m_player.setSilence(silence);  }

    public void    seekTo(int msec)                       { if(m_player!=null) m_player.seekTo(msec);         }
    public void    seekToEx(int msec,int seq)                       { if(m_player!=null) m_player.seekToEx(msec,seq);         }
    
    public void    reset()                                { 
        m_bIsPrepared = false;
        if(m_player!=null) m_player.reset();          }

    public int     first_cap(int w,long pts)   { int lres =-1; if(m_player!=null) 
        lres=m_player.first_cap(w,pts); return lres;         }
        
    public int     set_eof()                   { int iret =-1; if(m_player!=null) 
        iret=m_player.set_eof(); return iret;         }

    /**
     * Returns 0 without a core, unlike most capture methods, which return -1.
     */
    public int     setCacheVRendInfo( boolean isCycle,int msctime,int utcura ,int ispre)                   { int lres =0; if(m_player!=null) 
        lres=m_player.setCacheVRendInfo( isCycle, msctime, utcura ,ispre); return lres;         }
/////////////////////video cap//////////////////////////
    public int    getVideoWidth()          { if(m_player!=null) return m_player.getVideoWidth();  return 0;  }
    /**
     * Both size getters return 0 without a core.
     */
    public int    getVideoHeight()         { if(m_player!=null) return m_player.getVideoHeight();  return 0;  }

    /**
     * Capture methods return -1 without a core and otherwise pass the caller's buffer straight to
     * the core.
     */
    public int cap_yuv(byte[] buf, int w, int h, int pix_w,long pts)    { if(m_player!=null) return m_player.cap_yuv(buf,w,h,pix_w,pts);  return -1;  }
    public int cap_rgb(ByteBuffer buf, int w,int h,long pts,int i_byte_per) { 
        int i_ired =-1;
        if(m_player!=null) 
        i_ired=m_player.cap_rgb(buf,w,h,pts, i_byte_per);  
        return i_ired;  
    }
    public int cap_aac(ByteBuffer buf, int len ,  int n_rate,long pts  ,int is_eof)    { 
        int irer = -1;
        if(m_player!=null) irer = m_player.cap_aac(buf, len ,  n_rate, pts   ,is_eof);    return irer;  
    }
    public int cap_pcm(ByteBuffer buf, int len ,  int n_rate,long pts  ,int is_eof)    { 
        int irer = -1;
        if(m_player!=null) irer = m_player.cap_pcm(buf, len ,  n_rate, pts   ,is_eof);    return irer;  
    }
    public int cap_h264(ByteBuffer buf, int len ,  long pts,long dts  ,int is_h264_type)   { 
        int irer = -1;
        if(m_player!=null) irer = m_player.cap_h264(buf, len ,  pts, dts   ,is_h264_type); return irer;  
    }
    public int capture_sync_wait()   { 
        int irer = -1;
        if(m_player!=null) irer = m_player.capture_sync_wait(); 
        return irer;  
    }
/////////////////////video cap////////////////////////////

/////////////////////audio third//////////////////////////
    public int     beginThirdAud(int samplerate,int Chn,int bitwidth,int needresampple)   { int lres =-1; if(m_player!=null) 
        lres=m_player.beginThirdAud(samplerate,Chn,bitwidth,needresampple); return lres;         }
    /**
     * The extra-audio methods return -1 without a core.
     */
    public int     endThirdAud()   { int lres =-1; if(m_player!=null) 
        lres=m_player.endThirdAud(); return lres;         }
    public int     setThirdPcm(ByteBuffer pcm,int len,long pts,int isr)   { int lres =-1; if(m_player!=null) 
        lres=m_player.setThirdPcm(pcm,len,pts,isr); return lres;         }
/////////////////////audio third//////////////////////////

    public String getMediaInfo() { if(m_player == null) return null; return m_player.getMediaInfo(); }
    /**
     * Returns 0 without a core; getMediaInfo above returns null in that case.
     */
    public int getRendVData(ByteBuffer data) { int ismake; ismake =0; if(m_player == null) return ismake; 
        ismake =m_player.getRendVData(data); return ismake; }

    public int    setAudScale(int audidx,float val)                           { int lres =0; if(m_player!=null) 
        lres=m_player.setAudScale(audidx,val); return lres;         }
        
    /**
     * Read by the adapter on each callback, so events arriving before PlayerCreate stores it take
     * the adapter's defaults.
     */
    private ControlInterf m_playlistener = null;

    /**
     * A second call only clears the flag, since the first call already set m_player to null.
     */
    public void   release()                              { 
        m_bIsPrepared = false;
        if(m_player!=null){
            m_player.release(); 
        
            m_player = null;
        }
    }

    public void       set_synth_ui_cb(STTimeSyncCb cb)           { if(m_player!=null) m_player.set_synth_ui_cb(cb);    }
    public int      SetDelayRender(int delayval)           { int iret=-1; if(m_player!=null){ iret=m_player.SetDelayRender(delayval); } return iret;    }
    public void     SetRendSyncValid()           { if(m_player!=null){ m_player.SetRendSyncValid(); } }
    /**
     * Returns 0 without a core, whereas SetDelayRender returns -1.
     */
    public int      SynthRunProc()           { int iret=0; if(m_player!=null){ iret=m_player.SynthRunProc(); } return iret;    }
    
    
    public int    setalpha(int alpha)                           { int lres =0; if(m_player!=null) 
        lres=m_player.setalpha(alpha); return lres;         }
    /**
     * Returns -1 without a core; setalpha and ThumbNum return 0.
     */
    public int    get_item_idx()                           { int lres =-1; if(m_player!=null) 
        lres=m_player.get_item_idx(); return lres;         }
        
    public int    ThumbNum()                           { int lres =0; if(m_player!=null) 
        lres=m_player.ThumbNum(); return lres;         }        
        
/////////////////////////////audio mixer
    public int    mixEncInit(int code_id,int samplerate,int channel)                           { int lres =-1; if(m_player!=null) 
        lres=m_player.mixEncInit(code_id,samplerate,channel); return lres;         }
    /**
     * Mixer methods return -1 without a core.
     */
    public int    mixPreOpenChannel(int channel)                           { int lres =-1; if(m_player!=null) 
        lres=m_player.mixPreOpenChannel(channel); return lres;         }
    public int    mixOpenChannel(int channel,int samplerate,int bitwidth,int channelmask,int buflen_sec)                           { int lres =-1; if(m_player!=null) 
        lres=m_player.mixOpenChannel(channel,samplerate,bitwidth, channelmask,buflen_sec); return lres;         }
    public int    mixCloseChannel(int channel)                           { int lres =-1; if(m_player!=null) 
        lres=m_player.mixCloseChannel(channel); return lres;         }
    public int    mixSetData(int channel,ByteBuffer bt,int size,long pts,int isEnd)                           { int lres =-1; if(m_player!=null) 
        lres=m_player.mixSetData(channel, bt, size,pts, isEnd); return lres;         }
        
///////////////////////////ktv
    public int    beginKTV(String path,int chn,long irender_pos) { int lres =-1; if(m_player!=null) 
        lres=m_player.beginKTV(path,chn,irender_pos); return lres;         }
    /**
     * Returns -1 without a core.
     */
    public int    endKTV()                           { int lres =-1; if(m_player!=null) 
        lres=m_player.endKTV(); return lres;         }
        

/////////////ControlInterf
    private ControlInterf                m_ctrlistener = 
    new ControlInterf()
    {

        // Adapter handed to the core in PlayerCreate; this callback sets the flag before
        // forwarding, so isPrepared already reads true inside the caller's onCtrlPrepared.
        public  void        onCtrlPrepared() {
        m_bIsPrepared = true;
        if (m_playlistener != null) {
            m_playlistener.onCtrlPrepared();
        }
        
    }

        // Returns true when no caller listener is set; otherwise the listener's answer.
        public  boolean onCtrlInfo(int what, int extra) {
        boolean boverRide = true;
        if (m_playlistener != null) {
            boverRide = m_playlistener.onCtrlInfo(what, extra);
        }

        return boverRide;
    }

        // Same default as onCtrlInfo: true without a listener.
        public  boolean  onCtrlError(int what, int extra) {
        boolean boverRide = true;
        if (m_playlistener != null) {
            boverRide = m_playlistener.onCtrlError(what, extra);
        }

        return boverRide;
    }

        public  void onCtrlCompletion()                                   { 
            if(m_playlistener!=null)             m_playlistener.onCtrlCompletion();            
        }
        
        public  void onCtrlSeekComplete() { 
            if(m_playlistener!=null)             m_playlistener.onCtrlSeekComplete();            
        }

        public  void onCtrlBufferingUpdate(int percent) 
        {
        if(m_playlistener!=null){
            m_playlistener.onCtrlBufferingUpdate( percent);
        }
        }

        public void onCtrlEditInfo(int clip_num, int out, long p_time, long total)
        {
            if(m_playlistener!=null){
                m_playlistener.onCtrlEditInfo( clip_num,out, p_time, total);
            }
        }

        // Defaults to false without a listener, the opposite of the info and error defaults.
        public boolean onCtrlIsCanStart()
        {
            if(m_playlistener == null) return false;
            return m_playlistener.onCtrlIsCanStart();
        }

        public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr)
        {
            if(m_playlistener!=null){
                m_playlistener.onCtrlSubtileInfo(type, streamIdx, msgType, msgErr);
            }
        }

        public void onCtrlVideoSizeChanged(int width, int height)
        {
            if(m_playlistener!=null){
                m_playlistener.onCtrlVideoSizeChanged( width, height);
            }
        }

        public void onCtrlPlayerOpen(SurfaceHolder holder)
        {
            if(m_playlistener!=null){
                m_playlistener.onCtrlPlayerOpen( holder);
            }
        }

    };
    
    /**
     * Returns -1 without a core; the log line is written only when a core exists.
     */
    public int set_logo( ByteBuffer buf ,int streamIdx,int posx ,int posy,int poswidth){
        int iret =-1;
        if(m_player!=null) {
    LogDebug.i(TAG, "20161010 player set logo");
            iret = m_player.set_logo(buf, streamIdx, posx, posy, poswidth);
        }
        
        return iret;
    }

    /**
     * Returns true without a core.
     */
    public boolean JustStream(int sFlag) {
        boolean bRet = true;
        if(null != m_player) {
            bRet = m_player.JustStream(sFlag);
        }
        return bRet;
    }

    public void changeToMain() {
        if(m_player!= null ) m_player.changeToMain();
    }
}
