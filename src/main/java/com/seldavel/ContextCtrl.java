/*
 * Keeps one process-wide ConLoad context shared by every ContextCtrl instance, with a reference
 * count so that only a successful init with no context present creates it and only the uninit that
 * brings the count to zero ends it. Both public methods lock the same static object, so counting
 * and creation never interleave across threads.
 */
package com.seldavel;

import com.ralrito.core.ConLoad;
import com.ralrito.utils.LogDebug;

public class ContextCtrl 
{
	private static final String TAG = "ContextCtrl";
	
	////////////////////////////////////////////////////////
	private static Object m_obj = new Object();
	private static ConLoad m_ContextCore = null;
	private static int  m_ref = 0;

	private int SystemDone()
	{
		LogDebug.i(TAG, "SystemDone m_ref= " + m_ref);
		// Example: two successful init calls leave the count at 2; the first uninit drops it to 1
		// and returns, and the second drops it to 0 and calls EndLoad.
		m_ref -- ;
		if (m_ref > 0)
		{
			LogDebug.i(TAG, "SystemDone ref>0 not done return directly m_ref " + m_ref);
			return 0;
		}
		
		if (m_ContextCore != null)
		{
			m_ContextCore.EndLoad();
			m_ContextCore = null;
			m_ref = 0;
		}
		
		LogDebug.i(TAG, "SystemDone end m_ref " + m_ref);
		return 0;
	}
			

	private int SystemInit(String base_path, int nLogStyle, String log_path, int nLogCache)
	{
		int ret = 0;
		
		LogDebug.i(TAG, "SystemInit m_ref= " + m_ref + " path " +  base_path + " logstyle " 
				                        + nLogStyle + " logpath " + log_path+ " nLogCache " + nLogCache);
		m_ref ++ ;
		if (m_ContextCore != null)
		{
			LogDebug.e(TAG, "m_SystemCore has been created return directly m_ref " + m_ref);
			return ret;
		}
		
		m_ContextCore = new ConLoad() ;
		if (m_ContextCore == null)
		{
			m_ref --;
			ret = -1;
			LogDebug.e(TAG, "m_SystemCore create fail m_ref " + m_ref);
			return ret;
		}
		
		// On failure the count is rolled back and the context dropped, so a later init tries
		// creation again.
		ret = m_ContextCore.BeginContext(base_path, nLogStyle, log_path, nLogCache);
		if (ret != 0)
		{
			m_ref --;
			m_ContextCore = null;
			LogDebug.e(TAG, "m_SystemCore ContextCreate fail m_ref " + m_ref);
			return ret;
		}
		
		m_ref = 1;					//可以设置成1
		LogDebug.i(TAG, "SystemInit end m_ref " + m_ref);
		return ret ;
	} 
	
	public int init(String base_path, int nLogStyle, String log_path, int nLogCache)
	{	
		synchronized (m_obj) 
		{	
			return SystemInit(base_path, nLogStyle, log_path, nLogCache);
		}
	}
	
	public int uninit()
	{
        synchronized (m_obj)
        {
        	return SystemDone();
        }
	}
}
