/*
 * Wraps a native playback engine. Most operations are native methods, and the Java side builds
 * JSON config strings, maps booleans to ints and routes surfaces to a hardware decoder object.
 * RegListener must run before setSurface or setDisplay do anything, because it records the media
 * style and, for codec type 1, creates and initializes the decoder held in m_hw. While m_hw is
 * null or the media style is nonzero, the surface setters return 0 with no effect. GetMediaInfo
 * asks the engine for stream info and then only logs a missing video or audio stream.
 */
package com.ralrito.core;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ixnovia.player.AbstractHW;
import com.ixnovia.player.HWFactory;
import com.interf.PlayListener;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class EngineCon
{
	private static final String TAG = "EngineCon";
	/**
	 * Passed to HWFactory.get_hw_ins to pick the decoder instance; nothing in this class assigns
	 * it after construction, so it has to be set before RegListener.
	 */
	public int mItemIdx = 0; 
	private static final String JSonInit = "{";
	private static final String JSonStop = "}";

	/**
	 * Created by RegListener only when the codec type is 1; it stays null otherwise.
	 */
	private AbstractHW m_hw = null;

	/**
	 * Media style recorded by RegListener; the surface setters forward to m_hw only when it is 0.
	 */
	private int m_nMediaStyle = 0;

	public EngineCon()
	{
		
	}
	
	/**
	 * Returns false only when GetVidInfo reports a nonzero code; a missing video (1) or audio (2)
	 * stream is logged but still gives true.
	 */
	public boolean GetMediaInfo()
	{
		int nVal = GetVidInfo();
		if(0 != nVal)
		{
			return (false);
		}
		
		if(!(IsStream(1)))
		{
			LogDebug.e(TAG, "no Video");
		}
		
		if(!(IsStream(2)))
		{
			LogDebug.e(TAG, "no Audio");
		}
		
		return (true);
	}
	
	public boolean InternalplayInit(int i_nCodecType)
	{		
		String szConf = "";

		try
		{
			String codecTypeEntry = "\"CODECTYPE\":\"" + i_nCodecType + "\"";	/// codec type
			// For codec type 1 the config becomes {"CODECTYPE":"1"}; if building it threw, SetInit
			// receives the empty string instead.
			szConf = JSonInit + codecTypeEntry + JSonStop;
		}
		catch (Exception e)
		{
			
		}

		int nVal = SetInit(szConf);		/// init the engine
		if(nVal == 0)
		{
			return true;
		}
		
		return false;
	}
	/**
	 * Registers the listener first and returns its nonzero code unchanged. For codec type 1 it
	 * then fetches, initializes and hooks up the decoder, returning -1 when the factory gives
	 * none, or init's negative result.
	 */
	public int RegListener(PlayListener i_pCon, int i_nMediaStyle, int i_nCodecType)
	{
		int nVal = 0;
		m_nMediaStyle = i_nMediaStyle;
		nVal = SetPlayListener(i_pCon);		// reg listener to engine

		if(0 != nVal)
		{
			LogDebug.e(TAG, "RegPlayerListener fail");
			return (nVal);
		}

		if(1 == i_nCodecType)		/// codec
		{
			m_hw = HWFactory.get_hw_ins(i_nMediaStyle, mItemIdx);
			
			if(null == m_hw)
			{
				return (-1);
			}
			
			nVal = m_hw.init();		// init HW
			if(nVal < 0)
			{
				return (nVal);
			}

			// A listener failure is only logged, but its nonzero code still becomes the method's
			// return value.
			nVal = m_hw.SethwListener();
			if(0 != nVal)
			{
				LogDebug.e(TAG, "hw set listener fail");
			}
		}

		// For any codec type other than 1 this is the SetPlayListener result, which is 0 at this
		// point.
		return (nVal);
	}
		
	public int setSurface(Surface surface)
	{
		int nVal = 0;	

		if(0 == m_nMediaStyle)
		{	
			if(null != m_hw)
			{
				return (m_hw.setSurface(surface));
			}
		}
		
		return (nVal);
	}

	public int get_item_idx()
	{
		return mItemIdx;
	}
	
	public void setSilence(boolean bSilence)
	{
		setSilence(bSilence ? 1:0);
	}
	
	public boolean JustStream(int i_nVorA)		/// i_nVorA: 1 Video, 2 Audio
	{
		return (IsStream(i_nVorA));
	}

	/**
	 * Maps true to 1 and false to 0 before calling the native Pause(int) overload.
	 */
	public int Pause(boolean i_bIsPause)
	{
		int nState = 0;

		if(true == i_bIsPause)
		{
			nState = 1;
		}

		return (Pause(nState));
	}
	/**
	 * Uses the same routing as setSurface but takes the surface from the holder; a null holder
	 * passes a null surface to the decoder.
	 */
	public int setDisplay(SurfaceHolder holder) 
	{
		int nVal = 0;
		if(0 == m_nMediaStyle)
		{
			if(null != m_hw)
			{
				Surface surface = null;
		        if (holder == null) 
				{
		        	surface = null;
		        } 
				else 
				{
		            surface = holder.getSurface();
		        }
		        nVal = m_hw.setSurface(surface);
			}
		}
	    return (nVal);
	}
	
	public native int SetSurface(Surface i_pSurface, int i_nW, int i_nH, int i_nFormat);

	public native boolean IsPlaying();		// IsPlay
	public native boolean IsStream(int i_nVorA);
	public native int GetVidInfo();		// get video info
	public native long audGetDur();
	public native int GetSoundIdx();		
	public native int SetDelayRender(int i_nDelayMs);		/// set render delay time	 
	public native int LoadPre(String i_szSrc, String str2);
	public native int LoadUrl(String i_szSrc, String str2);
	public native int SetInit(String jsonconf);
	public native int SetPlayListener(PlayListener i_pListener);
	public native int Play();	
	public native int Stop();
	public native void SeekTo(int seekPos);
	public native void SeekToEx(int msec, int flag);
	public native int setSilence(int flag);
	public native int setLogo(ByteBuffer data, int w, int h, int x , int y);
	public native int setalpha(int percent);
	public native int getdur();
	public native int getpos();
	public native int height();
	public native int width();
	public native int endKTV();
	public native int beginKTV(String szpath, int sampleRate, long len); 
	public native int SetRendSyncValid();		
	public native int capYUV(byte[] data, int w, int h, int raw, long ts);
	public native int capRGB(ByteBuffer data, int s, int w, long ts, int esf);
	public native int mixPreOpenChannel(int size);
	public native int setCacheVRendInfo(int i_nWidth, int i_nHeight, int i_nFmt, int i_nRender);
	public native int SetSynthUiCb(STTimeSyncCb i_pSynth);		
	public native int SynthRunProc();
	public native String GetAVInfo();
	public native int GetRendVData(ByteBuffer i_b);
	public native int ThumbNum();	
	public native int endThirdAud();
	public native int mixEncInit(int channelCount, int mux, int mux_c);
	public native int mixOpenChannel(int channel, int samplesPerSec, int channelCount, int bitsPerSample, int aacpitch);
	public native int capH264(ByteBuffer data, int raw, long pts, long dts, int index);
	public native int mixSetData(int channel, ByteBuffer src, int size, long pts, int index);	
	public native long QueryVidPts();	
	public native int mixCloseChannel(int chid);
	public native int ioproc(int sz); 
	public native int setAudScale(int i_st, float tone);
	public native int RecVideo(String path);
	public native int SetDone();
	public native int audSetTone(float tone);
	public native int audSetScale(float skintone, float voiceline);
	public native int updateParam(String key);
	public native long audGetCurrent();
	public native int audSetFlag(int flag);
	public native int capPCM(ByteBuffer data, int size, int ch, long pts, int index);
	public native int capAAC(ByteBuffer data, int size, int lv, long pts, int index);
	public native int firstCap(int index, long pts);
	public native int Pause(int flag);
	public native void DetachSurface();
	public native int changeToMain();
	public native int setEOF();
	public native int setThirdPcm(ByteBuffer pcm, int size, long pts, int flush);
	public native int beginThirdAud(int channel, int stCout, int hz, int bit);
	public native int ScreenShot(String szName);
}
