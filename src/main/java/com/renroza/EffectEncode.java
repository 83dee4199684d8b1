/*
 * Wraps an encoder obtained from CreateFactory so GL rendering can feed it. init configures and
 * starts the encoder, then launches a background thread that keeps calling its encode step. Once
 * that thread is running, init wraps the encoder's input Surface in an EGL window surface and
 * makes it current. Callers then draw, get a presentation time from enc_time, and pass it to
 * swap_enc. release stops the thread before the surface and encoder are freed.
 */
package com.renroza;

import android.view.Surface;

import com.hw.filter.BaseEncoder;
import com.hw.filter.CreateFactory;
import com.welsatix.glesutils.EglCore;
import com.welsatix.glesutils.WindowSurface;
import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class EffectEncode {
	private static final String TAG = "EffectEncode";
	
	private WindowSurface m_eglSurface = null;
	private BaseEncoder  m_encode = null;

	private Surface m_surface = null;
	private video_cap_interf m_inter = null;
	private EncEsThread 		m_thread = null;
	private int m_nWidth = 0;
	private int m_nHeight = 0;
	private EglCore mEglCore = null;
	private long m_pri_time = -1;
	private long m_enc_time = -1;
	/**
	 * Added to a timestamp that does not exceed the previous one, in the same scaled units that
	 * set_time produces.
	 */
	private final static long m_time_offset = 5*1000*1000;

	/**
	 * Calls encode() until join_enc is called or the encoder returns 1. A negative result goes to
	 * the listener and the call is retried. A result of 3 sleeps 5 ms before retrying. A result of
	 * 1 marks end of stream. Any other result loops again at once.
	 */
	public class EncEsThread extends Thread {
		private volatile boolean m_bStart = false;
		private volatile boolean m_bIsQuit = false;
		
		public BaseEncoder 	m_encode 	= null;
		public video_cap_interf  m_interf = null;
		private boolean m_bIsEof = false;

		public EncEsThread(BaseEncoder encode, video_cap_interf inter) {
			m_encode = encode;
			m_interf = inter;
		}

		public boolean is_eof() {
			return m_bIsEof;
		}

		public boolean is_start() {
			return m_bStart;
		}

		/**
		 * Only sets the flag, which the loop checks at its next pass, so release also interrupts
		 * and joins.
		 */
		public void join_enc() {
			m_bIsQuit = true;
		}

		public void run()
		{
			// Set before the loop so the spin-wait in init can proceed.
			m_bStart = true;
			while (!m_bIsQuit)
			{				
				int result = m_encode.encode();

				if (result < 0) {
					if (null!=m_interf)
						m_interf.onErr(result);
						
					continue;
				} else if (result == 3) {
					try {
						sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
					
					continue;
				} else if (result == 1) {					
					m_bIsEof = true;					
					break;
				}
			}
		}

	}
	
	public void set_eof()
	{
		if (m_encode!=null)
			m_encode.set_eof();
	}

	/**
	 * Returns -1 when the encoder offers no input surface; otherwise returns the result of
	 * makeCurrent, so that later GL drawing targets the encoder input.
	 */
	private int createWindow(EglCore eglCore)
	{
		int nRet = -1;
		m_surface = m_encode.getInputSurface();
		if (null==m_surface)			
			return nRet;
		
		m_eglSurface = new WindowSurface(eglCore, m_surface, false);
		if (null!=m_eglSurface)
			nRet = m_eglSurface.makeCurrent();						
		
		return nRet;
	}

	public int init(EglCore eglCore, video_cap_interf inter, int i_nWidth, int i_nHeight, int i_nRate, int i_nGop, int codec)
	{
		int nRet = -1;
		mEglCore = eglCore;
		// A null eglCore makes this object create its own context, which getEglCore then returns.
		if ((null==eglCore)&&(null==(mEglCore=new EglCore(null, 1)))) {
			return nRet;
		}

		m_nWidth = i_nWidth;
		m_nHeight = i_nHeight;

		m_encode = CreateFactory.get_encode(0, 0, 0);
		if (null==m_encode) {
			nRet = -1;
			return nRet;
		}
		
		m_encode.tras_enc_param(i_nWidth, i_nHeight, i_nRate, i_nGop, codec);
		m_encode.set_listen(inter);
		// Parameters, listener and start_record come before init, and init must return a
		// non-negative value before the thread is started.
		m_encode.start_record();
		
		nRet = m_encode.init();
		if (nRet<0) {
			return nRet;
		}
		
		m_thread = new EncEsThread(m_encode, inter);			
		m_thread.start();
		// wait until the encoder thread is running
		while(!m_thread.is_start())
		{
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}

		// Its result becomes init's result.
		nRet = createWindow(mEglCore);
		
		return nRet;
	}
	
	/**
	 * Stops the thread first so encode() is not running while the surface and encoder are freed.
	 * Each step checks for null, so this also works after a failed init. It always returns 0.
	 */
	public int release()
	{
		if (null!=m_thread)
		{
			try {
				m_thread.join_enc();
				m_thread.interrupt();
				m_thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}					
		}

		if (null!=m_eglSurface)
		{
			LogDebug.i(TAG, "mInputSurface hash " + m_eglSurface.hashCode());			
			m_eglSurface.release();
			m_eglSurface = null;
		}

		if (null!=m_encode)
		{
			m_encode.release();
			m_encode = null;
		}

		return 0;
	}

	public EglCore getEglCore()
	{
		return mEglCore;
	}

	public Surface getSurface()
	{
		if (null==m_encode) return null;
		m_surface = m_encode.getInputSurface();
		return m_surface;
	}

	public boolean is_enc_eof()
	{
		// Having no thread counts as finished, for example before init or when init failed before
		// creating the thread.
		if (null==m_thread) return true;
		return m_thread.is_eof();
	}

	public void set_time(long timestamp)
	{
		// Scales by 1,000,000, so set_time(2) stores 2,000,000.
		m_enc_time = timestamp*1000*1000;
	}

	public long enc_time()
	{
		long curtime = -1;		
		// With no set_time, this is wall-clock milliseconds times 1,000,000, and m_pri_time is
		// left unchanged.
		if (m_enc_time==-1)
			curtime = System.currentTimeMillis()*1000*1000;
		else
		{
			// keep timestamps strictly increasing
			curtime = m_enc_time;
			// Example: after set_time(2), the first call returns 2,000,000; a second call with no
			// new set_time finds 2,000,000 <= 2,000,000 and returns 7,000,000.
			if (curtime<=m_pri_time)
				curtime += m_time_offset;

			m_pri_time = curtime;
			
			return curtime;
		}
		
		return curtime;
	}

	/**
	 * Needs the window surface from a successful init.
	 */
	public int swap_enc (long i_nTime)
	{
		m_eglSurface.setPresentationTime(i_nTime);
		m_eglSurface.swapBuffers();
		return 0;
	}

	public int make_ctx()
	{
		return m_eglSurface.makeCurrent();
	}

	public ByteBuffer get_vid_extra()
	{
		if (null==m_encode)
			return null;
		
		return m_encode.get_vid_extra();
	}

	public int adjust_bitrate(int i_nRate)
	{
		if (null!=m_encode)
			return m_encode.adjust_bitrate(i_nRate);

		return -1;
	}

	public int enc_width()
	{
		return m_nWidth;
	}

	public int enc_height()
	{
		return m_nHeight;
	}
}
