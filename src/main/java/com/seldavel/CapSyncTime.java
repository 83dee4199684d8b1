/*
 * Latches the first qualifying audio and video capture timestamps and takes the smaller of the two
 * as a common start time. set_cap_time skips audio with flag 1 and video whose flag lacks bit 0x8,
 * and keeps only the first remaining time for each stream. get_cap_time returns -1 until both are
 * held. reset clears everything so a new session latches again.
 */
package com.seldavel;

import com.ralrito.utils.LogDebug;

public class CapSyncTime
{
    private static final String TAG = "CapSyncTime";
    
    public final static int AUDIO_SYNC = 1;
    public final static int VIDEO_SYNC = 0;

    private long m_nCapFirstTime = 0;
    private long m_nCapVid = 0;
    private long m_nCapAud = 0;
    private boolean m_bIsFirstCapAud = false;
    private boolean m_bIsFirstCapVid = false;
    private Object m_capSync = new Object();
    
    public CapSyncTime ()
    {
    
    }
    public long get_cap_time()
    {
        if (m_bIsFirstCapVid == true && m_bIsFirstCapAud == true)
            return m_nCapFirstTime;
        else
            return -1;
    }
    
    /**
     * set_cap_time must not run after this, since it synchronizes on the lock that is now set to
     * null.
     */
    public int release()
    {
        reset();

        m_capSync = null;
        return 0;
    }
    public int reset()
    {
        m_nCapFirstTime = 0;
        m_nCapVid = 0;
        m_nCapAud = 0;
        m_bIsFirstCapAud = false;
        m_bIsFirstCapVid = false;
        return 0;
    }
    
    /**
     * Once both times are held, every call returns 0 at once. For example, video at 5000 then
     * audio at 4800 gives a start time of 4800, and a second audio time is ignored. Only the final
     * comparison runs under the lock, and the method returns 0 in every case.
     */
    public int set_cap_time(long nTime, int i_type, int i_nFlag)
    {   
        long capTime = 0;
        if(m_bIsFirstCapVid ==true&& m_bIsFirstCapAud== true)
            return 0;
        
        if(i_type==AUDIO_SYNC)
        {
            if(i_nFlag==1)
            {
                LogDebug.i(TAG, "audio header return");
                return 0;
            }
            else if(m_bIsFirstCapAud == false)
            {
                capTime =nTime;
                m_nCapAud = capTime;
                m_bIsFirstCapAud = true;
            }
        }
        else  if(i_type==VIDEO_SYNC)
        {   
            if((i_nFlag&0x8)==0)
            {
                LogDebug.i(TAG, "video header return");
                return 0;
            }
            else if(m_bIsFirstCapVid == false)
            {
                capTime =nTime;
                m_nCapVid = capTime;
                m_bIsFirstCapVid = true;
            }
        }
        
       synchronized (m_capSync) 
       {
           if(m_bIsFirstCapAud ==true&& m_bIsFirstCapVid== true)
           {
               if(m_nCapVid>m_nCapAud)
                   m_nCapFirstTime = m_nCapAud;
               else
                   m_nCapFirstTime = m_nCapVid;

               LogDebug.i(TAG, "first cap time aud "+m_nCapAud+" vid "+m_nCapVid+
                   " firstTime "+ m_nCapFirstTime);
           }
       }
        
        return 0;
    }
}
