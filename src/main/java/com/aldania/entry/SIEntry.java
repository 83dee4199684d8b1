/*
 * Wraps an SIMulSegManager behind a ready flag: begin sets it, reset and release clear it, and
 * position and duration queries return -1 while it is clear. release also drops the manager,
 * whereas reset keeps it.
 */
package com.aldania.entry;

import com.aldania.thumb.SIMulSegManager;
import com.aldania.thumb.SIThumbInfo;
import com.aldania.thumb.SIThumbListen;

public class SIEntry
{
    private static final String TAG = "SIEntry";
    private SIMulSegManager m_thumb = null;

    private boolean m_bReady = false;
    private boolean IsReady(){
        return this.m_bReady;
    }
    private void setReady(boolean bReady){
        this.m_bReady = bReady;
    }
    public SIEntry()
    {
        this.m_thumb = new SIMulSegManager();
    }

    public void addMedia(SIThumbInfo item)
    {
        this.m_thumb.addMedia(item);
    }


    public int begin(int decodeType)
    {
        // Set before the manager runs, so a failing begin still leaves the flag true.
        setReady(true);
        return this.m_thumb.begin(decodeType);
    }


    public int getCurrentPosition()
    {
        if(!IsReady())
            return -1;
        return this.m_thumb.getCurrentPosition();
    }


    public int getDuration()
    {
        if(!IsReady())
            return -1;
        return this.m_thumb.getDuration();
    }


    public void release()
    {
        setReady(false);
        if (this.m_thumb != null)
        {
            this.m_thumb.release();
            this.m_thumb = null;
        }
    }


    public void reset() {
        setReady(false);
        if (this.m_thumb != null) {
            this.m_thumb.reset();
        }
    }

    public void set_listen(SIThumbListen listen)
    {
        // Not gated by the flag, so a listener can be attached before begin.
        this.m_thumb.set_listen(listen);
    }

}
