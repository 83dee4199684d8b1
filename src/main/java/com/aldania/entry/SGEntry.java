/*
 * Wraps an SGProxy behind a ready flag: begin sets it, reset and release clear it, and position,
 * duration, pause, resume, seek and surface calls return early while it is clear. The no-argument
 * constructor loads three native libraries, initializes a ContextCtrl held in a static field and
 * builds an SGPLAYER proxy. The int constructor only builds a proxy of the given type. Setters for
 * scale, cache, flow, looping, silence, listener, speed and time skip the flag and go straight to
 * the proxy.
 */
package com.aldania.entry;

import android.os.Environment;
import android.view.Surface;

import com.aldania.player.SGPlayerInfo;
import com.aldania.player.SGPlayerListen;
import com.aldania.player.SGTimeCb;
import com.ralrito.utils.LogDebug;
import com.seldavel.ContextCtrl;

public class SGEntry
{
    private static final String TAG = "SGEntry";
    private SGProxy m_proxy = null;
    /**
     * Log mode for ContextCtrl.init; only the value 2 passes the external storage directory, with
     * a trailing slash, as the third argument.
     */
    private static   int s_LogFlag = 1;
    private static String s_path = "";
    /**
     * Static, so each no-argument construction replaces the instance for all SGEntry objects.
     */
    private static ContextCtrl m_context_ctrl = null;
    private boolean m_bReady = false;

    private boolean IsReady()
    {
        return this.m_bReady;
    }

    private void setReady(boolean bReady)
    {
        this.m_bReady = bReady;
    }

    public SGEntry(int nTyp)
    {
        this.m_proxy = new SGProxy(nTyp);
    }

    /**
     * Queues one media item with nOff as its codec style and starts decoding with type 0; a
     * negative begin result is only logged.
     */
    public void TestSetUrl(String url, int nOff)
    {
        SGPlayerInfo info = new SGPlayerInfo();
        info.setUrl(url);
        info.setCodecStyle(nOff);
        addMedia(info);
        int nret = begin(0);
        if(nret < 0)
            LogDebug.e(TAG, "testSetUrl error");
    }


    public void addMedia(SGPlayerInfo item)
    {
        this.m_proxy.addMedia(item);
    }


    public int begin(int decodeType)
    {
        // Set before the proxy runs, so the flag stays true even when begin returns a negative
        // code.
        setReady(true);
        return this.m_proxy.begin(decodeType);
    }


    public int getCurrentPosition()
    {
        if(!IsReady())
            return -1;
        return this.m_proxy.getCurrentPosition();
    }


    public int getDuration()
    {
        if(!IsReady())
            return -1;
        return this.m_proxy.getDuration();
    }


    public int pause()
    {
        if(!IsReady())
            return -1;
        return this.m_proxy.pause();
    }


    public void release()
    {
        setReady(false);
        if (this.m_proxy != null)
        {
            this.m_proxy.release();
            this.m_proxy = null;
        }
    }


    public void reset()
    {
        setReady(false);
        if (this.m_proxy != null)
        {
            this.m_proxy.reset();
        }
    }


    public int resume()
    {
        // Returns 0 here, not -1 as the other guarded calls do.
        if(!IsReady())
            return 0;
        return this.m_proxy.resume();
    }


    public void seekTo(int ntime)
    {
        if(!IsReady())
            return;
        this.m_proxy.seekTo(ntime);
    }


    public int setAudScale(float fscale)
    {
        return this.m_proxy.setAudScale(fscale);
    }

    public void setCacheVRendInfo(boolean bUse,int nBeforTime,int nInterTime,int nAfterTime)
    {
        this.m_proxy.setCacheVRendInfo(bUse,nBeforTime,nInterTime,nAfterTime);
    }

    public void setFlowPlay(boolean bFlowPlay)
    {
        this.m_proxy.setFlowPlay(bFlowPlay);
    }


    public void setLooping(boolean bLoop)
    {
        this.m_proxy.setLooping(bLoop);
    }


    public void setSilence(boolean bSil)
    {
        this.m_proxy.setSilence(bSil);
    }


    public void setSurface(Surface surface)
    {
        // Ignored before begin, so a surface has to be supplied after starting.
        if(!IsReady())
            return;
        this.m_proxy.setSurface(surface);
    }


    public void set_listen(SGPlayerListen listen)
    {
        this.m_proxy.set_listen(listen);
    }


    public void set_mainref(boolean bmain)
    {
        this.m_proxy.set_mainref(bmain);
    }


    public void set_speed(boolean bVal, long nBeg, long nEnd, int nTmp, int nSca)
    {
        this.m_proxy.set_speed(bVal, nBeg, nEnd, nTmp, nSca);
    }


    public void set_time_ctrl_cb(SGTimeCb cb)
    {
        this.m_proxy.set_time_ctrl_cb(cb);
    }


    public void set_time_off(long noff)
    {
        this.m_proxy.set_time_off(noff);
    }


    public  SGEntry()
    {
        // A missing library only prints a stack trace, and construction goes on.
        try{
            System.loadLibrary("effect");
            System.loadLibrary("llcore");
            System.loadLibrary("carentry");
        }catch(UnsatisfiedLinkError e){
            e.printStackTrace();
        }
        m_context_ctrl = new ContextCtrl();
        String cmlflag = "";
        // Both branches make the same init call; only the third argument differs.
        if (s_LogFlag == 2){
            cmlflag = Environment.getExternalStorageDirectory()+"/";
            m_context_ctrl.init(s_path,s_LogFlag,cmlflag,0);
        }else{
            m_context_ctrl.init(s_path,s_LogFlag,cmlflag,0);
        }
        LogDebug.SetDebug();
        this.m_proxy = new SGProxy(SGConstant.SGPLAYER);
    }

}
