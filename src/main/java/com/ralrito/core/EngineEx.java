/*
 * Drives an Android MediaCodec video decoder on behalf of native code. The native side receives
 * the m_codeclisten callback object through SethwListener and calls back to create, pump, flush,
 * release buffers and destroy the decoder. Creation needs a surface to be set first, and only
 * media style 0 (H.264) is supported, with SPS and PPS supplied by native GetESHeader. Each pump
 * call runs one input step, which fills a dequeued input buffer through GetESData, then one output
 * step that reports a decoded frame with SetOutFrame and renders or drops it. The callbacks and
 * setSurface synchronize on this object.
 */
package com.ralrito.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.ixnovia.player.AbstractHW;
import com.ralrito.utils.LogDebug;

import java.io.IOException;
import java.nio.ByteBuffer;

public class EngineEx extends AbstractHW
{
	private static final String TAG = "Codec";
	
	private MediaCodec m_codec = null;
	private Surface m_surface = null;

	/**
	 * Fetched after start(), with the output array refreshed when the codec reports changed
	 * buffers; reset_val clears both arrays.
	 */
	private ByteBuffer[] m_InputBuffers = null;
	private ByteBuffer[] m_OutputBuffers = null;
	private MediaCodec.BufferInfo m_info = null;
	/**
	 * Size and timestamp of the current sample, stored through HWDECSetMdatSize and
	 * HWDECSetMdatPts and read by Input_Deliver_Proc when it queues input.
	 */
	private int m_mdatSize = 0;
	private long m_mdatPts = 0;

	/**
	 * m_bIsEOF is set when the decoder emits its end-of-stream buffer; m_bIsGetMdat records that
	 * at least one sample was queued, which EngineExFlush requires before it flushes the codec.
	 */
	private boolean m_bIsEOF = false;
	private boolean m_bIsGetMdat = false;
	public int mItemIdx = 0; 
	private int m_test_incnt = 0;
	private int m_test_outcnt = 0;

	private long m_last_in_time = 0;
	private long m_last_time = 0;

	private OutputInfo m_outputInfo = null;
	private InputInfo m_inputInfo = null;


	/**
	 * Input cycles from INIT (dequeue a buffer) to DELIVER (fill and queue it) and back to INIT,
	 * or to EOF after end of stream. Output runs its dequeue step only while in INIT, and a result
	 * of 1 moves it to state 2.
	 */
	private int m_input_state = 0;
	private int m_output_state = 0;

	private static final int STP_CODEC_INPUT_STATE_INIT = 0;
	private static final int STP_CODEC_INPUT_STATE_DELIVER = 1;
	private static final int STP_CODEC_INPUT_STATE_EOF = 2;

	private static final int STP_CODEC_OUTPUT_STATE_INIT = 0;


	public interface EngineExCb
	{
		int EngineExCbCreate(int i_nMediaStyle, int i_nW, int i_nH, int i_nSize, int i_nSizeSPS, int i_nSizePPS);
		int EngineExCbProb(int i_nEs, int i_nTimeOut);	
		int EngineExCbDetroy();
		int EngineExCbReleaseBuf(int nIdx);
		int EngineExCbFlush();
	}
	/** Output information. */
	public class OutputInfo
	{
		/** Index. */
		public int nIdx;
		/** Buffer. */
		public ByteBuffer buffer;
		/** Pts. */
		public long pts;
		/** Size. */
		public int size;
		/** Offset. */
		public int offset;
		/** Capacity. */
		public int capacity;
	}
	public class InputInfo
	{
		/** Index. */
		public int nIdx;
		/** Buffer. */
		public ByteBuffer buffer;
	}

	public EngineEx(int idx)
	{    
		mItemIdx = idx;
	}

	/**
	 * Maps media style 0 to video/avc; any other style yields an empty string, which makes codec
	 * creation fail.
	 */
	private String stx_get_mine(int i_nMediaStyle)
	{
		String mime = "";
		switch(i_nMediaStyle)
		{
		case 0:
			mime = "video/avc";
			break;
			
		default:
			mime = "";
			break;
		}
		return (mime);
	}
	@Override
	public int init()
	{
		return (0);
	}
	
	@Override
	public int release()
	{    
		return (0);
	}
	
	/**
	 * Returns 3 when there is no codec and no surface or no sample was ready, 17 when a surface is
	 * waiting for a new codec, -1 on an input, output or IllegalStateException error, and
	 * otherwise the output step's result.
	 */
	private int EngineExProb(int i_nEs, int i_nTimeOut)
	{
		int ret = -1;

		synchronized(this)
		{
			try
			{
				if (m_codec == null)
				{
				    if(null != m_surface)
				    {
				        LogDebug.i(TAG, "codec STX_RESTART");
				    	return (17);
				    }
	                
					return (3);
				}

				// The input result decides whether output runs: -1 stops here, 5 (no sample ready)
				// returns 3 without draining output, and any other value, including 3 when no
				// input buffer was free, still lets the output step run.
				ret = InputProc(i_nTimeOut);
				if(ret == (-1))
				{
	                LogDebug.e(TAG, "InputProc err");
				}
				else if(ret == 5)
				{
				    LogDebug.i(TAG, "no es, not output");
					ret = 3;
				}
				else
				{
					ret = OutputProc(i_nTimeOut);

	                if(ret == (-1))
	                {
	                    LogDebug.e(TAG, "OutputProc err");
	                }
				}
			}
			catch(IllegalStateException e)
			{
				ret = (-1);
				e.printStackTrace();
				LogDebug.e(TAG, "IllegalStateException err");
			}
		}

		return (ret);
	}

	/**
	 * Once output has left the INIT state, only the EOF check runs. After end of stream has been
	 * seen, 1 is returned whatever the dequeue gave.
	 */
	private int OutputProc(int i_nTimeOut)
	{
		int ret = 0;
		
		if (STP_CODEC_OUTPUT_STATE_INIT == m_output_state)
		{
			ret = OutputInitProc(i_nTimeOut);
			if (1 == ret)
			{
				m_output_state = 2;
			}
		}
	
		if (!IsCodecEOF())
		{
			// do nothing.
		}
		else
		{
			ret = 1;
		}
	
		return ret;
	}
	/**
	 * Loops only past format changes. Buffer changes and timeouts return 3, an end-of-stream
	 * buffer is released without rendering and marks EOF with result 0, and any other negative
	 * index returns -1.
	 */
	private int OutputInitProc(int i_nTimeOut)
	{
		int nRet = 3;
		
		//try codec again and again, for get the right format.
		for(;;)
		{
			int nOutputIdx = m_codec.dequeueOutputBuffer(m_info, i_nTimeOut);
			if (nOutputIdx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
			{
				m_OutputBuffers = m_codec.getOutputBuffers();
				LogDebug.i(TAG, "20160601 buffer change");
				nRet = 3;
				
				break;
			}
			else if (nOutputIdx == MediaCodec.INFO_TRY_AGAIN_LATER)
			{
				nRet = 3;
				
				break;
			}
			else if (nOutputIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) 
			{
				LogDebug.i(TAG, "20160601 output format change - New format " + m_codec.getOutputFormat());
				
				continue;
			}

	        // deliver.
	        if (nOutputIdx >= 0) 
			{
	            // We can use this index up to releaseOutputBuffer is called.
	            ++m_test_outcnt;
	            
	            // calc cost time.
	            m_last_time = System.currentTimeMillis();

				/// EOF setting
				if ((m_info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) 
				{
					LogDebug.i(TAG, "20160601 STP_CODEC_DRAIN_STATE_RET output eof");
					m_codec.releaseOutputBuffer(nOutputIdx, false);
					SetCodecEOF(); // set eof.
	
					nRet = 0;
					break;
				}
				

				// Codec timestamps are microseconds and are scaled back up by 10, undoing the
				// divide applied at input; for example, a stored pts of 400000 is queued as 40000
				// and reported here as 400000.
				long output_time = 10 * m_info.presentationTimeUs;
				// SetOutFrame decides what happens to the frame: a negative value returns -1, 2
				// releases the frame without rendering and returns 0, and any other value renders
				// it to the surface and is returned.
				int ret = SetOutFrame(output_time);
				if(ret < 0)
				{
					LogDebug.e(TAG, "SetOutFrameInfo fail");
					nRet = -1;
					break;
				}
				else if(ret == 2)
				{
					LogDebug.i(TAG, "no display");
					m_codec.releaseOutputBuffer(nOutputIdx, false);
					nRet = 0;
				}	
				else
				{
					m_codec.releaseOutputBuffer(nOutputIdx, true);
					nRet = ret;
				}

				break;
	        } 
			else
			{
				LogDebug.e(TAG, "20160601 outdx err: " + nOutputIdx);
		
				nRet = -1;
				break;
			}
		}

		return nRet;	
	}
	/**
	 * Init and deliver can both run in one call, so a freshly dequeued buffer is filled at once. A
	 * deliver result of 0 returns to INIT for the next buffer and 1 moves to EOF. A result of 3
	 * (no data yet) becomes 5 while the state stays DELIVER, so the held buffer is retried on the
	 * next call.
	 */
	private int InputProc(int i_nTimeOut)
	{
		int nRet = 0;


		if (STP_CODEC_INPUT_STATE_INIT == m_input_state)
		{
			nRet = Input_Init_Proc(i_nTimeOut);
			if (0 == nRet)
			{
				m_input_state = STP_CODEC_INPUT_STATE_DELIVER;
			}
		}
		
		if (STP_CODEC_INPUT_STATE_DELIVER == m_input_state)
		{
			nRet = Input_Deliver_Proc(i_nTimeOut);
			if (0 == nRet)
			{

				m_input_state = STP_CODEC_INPUT_STATE_INIT; // on next round.
			}
			else if (1 == nRet)
			{
				LogDebug.i(TAG, "===============CODEC ENGINE EOF==============");
					
				m_input_state = STP_CODEC_INPUT_STATE_EOF; 
			}
			else if(nRet == 3)
			{
				nRet = 5;
			}
		}

		return nRet;
	}
	/**
	 * GetESData fills the held input buffer in native code. A result of 0 queues a sample using
	 * the stored size and pts, 1 queues an empty end-of-stream buffer, and any negative value
	 * becomes -1.
	 */
	private int Input_Deliver_Proc(int i_nTimeOut)
	{
		int nRet = GetESData(m_inputInfo.buffer);
		if (nRet < 0)
		{
			LogDebug.e(TAG, "GetSampleData ERR");
			
			nRet = -1; // bug exists, stop on such error.	
		}
		else
		{
			if (nRet == 0)
			{
				int nSize = GetMdatSize();
				long Pts = GetMdatPts() / 10;
				
				m_bIsGetMdat = true;

				++m_test_incnt;
	            
	            // record time of the frame start enter input buffer.
	            m_last_in_time = System.currentTimeMillis();
	            
				m_codec.queueInputBuffer(m_inputInfo.nIdx, 0, nSize, Pts, 0);
			}
			else if(nRet == 1)
			{
				LogDebug.i(TAG, "Input_Deliver_Proc EOF");
				m_codec.queueInputBuffer(m_inputInfo.nIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
			}
		}

		return nRet;
	}
	/**
	 * Keeps the dequeued index and its buffer in m_inputInfo for the deliver step. A result of 3
	 * means no buffer was free within the timeout, and -1 means that array slot was null.
	 */
	private int Input_Init_Proc(int i_nTimeOut)
	{
		int nRet = 0;
		
		int nInputIdx = m_codec.dequeueInputBuffer(i_nTimeOut);
		if (nInputIdx >= 0) 
		{
			m_inputInfo.nIdx = nInputIdx;
			m_inputInfo.buffer = m_InputBuffers[nInputIdx];
			if (m_inputInfo.buffer == null) 
			{
				nRet = -1;	
			}
		}
		else
		{
			nRet = 3;
		}
	
		return nRet;	
	}

	/**
	 * Releases a decoded buffer by index without rendering; it does nothing once the codec is gone
	 * and always returns 0.
	 */
	private int EngineOutPut(int nIdx)
	{
		int nVal = 0;

		synchronized(this)
		{
			if(null != m_codec)
			{
				m_codec.releaseOutputBuffer(nIdx, false);
			}
		}
		
		return (nVal);
	}
	/**
	 * Returns 0 without creating anything when a codec already exists or no surface is set, so the
	 * surface must be attached before this callback runs.
	 */
	private int EngineExCreate(int i_nMediaStyle, int i_nW, int i_nH, int i_nSize, int i_nSizeSPS, int i_nSizePPS)
	{
		synchronized(this)
		{
			int nCodecCreate = 0;

			if(null != m_codec)
			{
				LogDebug.i(TAG, "codec != null");
				return (nCodecCreate);
			}
		
			if (null == m_surface)
			{
				LogDebug.i(TAG, "sufrace null, no create exit");
				return (nCodecCreate);
			}
			
			return (stxCodecEngineCreate(i_nMediaStyle, i_nW, i_nH, i_nSize, i_nSizeSPS, i_nSizePPS) );
		}
	}
	/**
	 * Resets state, checks the mime type and size, allocates the bookkeeping objects, then creates
	 * the decoder, configures it against m_surface and starts it. SPS and PPS are read only when
	 * all three sizes are positive and are set as csd-0 and csd-1. A GetESHeader failure releases
	 * the codec and returns that error code.
	 */
	private int stxCodecEngineCreate(int i_nMediaStyle, int i_nW, int i_nH, int i_nSize, int i_nSizeSPS, int i_nSizePPS)
	{
		m_bIsEOF = false;  
		m_bIsGetMdat = false;
		reset_val();

		String mine = stx_get_mine(i_nMediaStyle);
		if(mine.equals(""))
		{
			LogDebug.e(TAG, "stx_get_mine fail: " + (-1) + " mine: " + mine);
			return (-1);
		}

		if (i_nW <= 0 || i_nH <= 0)
		{
			LogDebug.e(TAG, "i_nWidth: " + i_nW + " i_nHeight: " + i_nH);
			return (-1);
		}
	
		int err = 0;

		long now = System.currentTimeMillis();

		m_info = new MediaCodec.BufferInfo();
		if (m_info == null)
		{
			LogDebug.e(TAG, "m_info new fail");
			return (-1);
		}

		m_inputInfo = new InputInfo();
		if (m_inputInfo == null)
		{
			LogDebug.e(TAG, "m_inputInfo null");
			return (-1);
		}

		m_outputInfo = new OutputInfo();
		if (m_outputInfo == null)
		{
			LogDebug.e(TAG, "m_outputInfo null");
			return (-1);
		}
	
		
		try
		{
			MediaFormat format = MediaFormat.createVideoFormat(mine, i_nW, i_nH);
			if(format == null)
			{
				LogDebug.e(TAG, "format null");
				return (-1);
			}		
			LogDebug.i(TAG, "createDecoderByType systime " + (System.currentTimeMillis() - now));

			try
			{
				m_codec = MediaCodec.createDecoderByType(mine);
			}
			catch(IOException e)
			{
				e.printStackTrace();
				return (-1);
			}

			if(m_codec == null)
			{
				LogDebug.e(TAG, "createDecoderByType fail");
				return (-1);
			}

			LogDebug.i(TAG, "20160504 i_extraSize: " + i_nSize + " SPS " + i_nSizeSPS + " PPS " + i_nSizePPS + " systime " + (System.currentTimeMillis() - now));

			if(0 < i_nSize && 0 < i_nSizeSPS && 0 < i_nSizePPS)
			{
				ByteBuffer extraData = ByteBuffer.allocate(i_nSize);
				ByteBuffer SPS = ByteBuffer.allocate(i_nSizeSPS);
				ByteBuffer PPS = ByteBuffer.allocate(i_nSizePPS);

				if( extraData == null || SPS == null || PPS == null )
				{
					LogDebug.e(TAG, "allocate ByteBuffer fail");
					return (-1);
				}
	
				err = GetESHeader(extraData, SPS, PPS);
				if(err != 0)
				{
					LogDebug.e(TAG, "codec GetExtraData fail");
					m_codec.release();
					m_codec = null;
					return (err);
				}
				else
				{
					format.setByteBuffer("csd-0", SPS);
					format.setByteBuffer("csd-1", PPS);
				}
			}

			LogDebug.i(TAG, "mediacodecInstance decide configure systime " + (System.currentTimeMillis() - now));

			try
			{
				m_codec.configure(format, m_surface, null, 0);
			}
			catch (IllegalArgumentException e)
			{
				LogDebug.i(TAG, "codec configure fail");
				e.printStackTrace();
				m_codec.release();
				m_codec = null;
				return (-1);
			}
	
			LogDebug.i(TAG, "mediacodecInstance decode codec start systime " + (System.currentTimeMillis() - now));
			m_codec.start();		
			// MediaCodec hands out its buffer arrays only after start(), so they are fetched here
			// rather than before configure.
			m_InputBuffers = m_codec.getInputBuffers();
			m_OutputBuffers = m_codec.getOutputBuffers();
			LogDebug.i(TAG, "codec create end===== format  " + format + " systime " + (System.currentTimeMillis() - now));	
		}
		catch(IllegalStateException e)
		{
			LogDebug.i(TAG, "codec create fail");
			e.printStackTrace();
			err = -1;
		}
		
		return (err);
	}
	/**
	 * Stops and releases the codec but keeps the surface, so a later create callback can build a
	 * new decoder on it.
	 */
	public int EngineExDetroy()
	{
		synchronized(this)
		{
			DestroyCodec(false);			
		}
		
		return (0);
	}

	/**
	 * Stores the surface. A null surface also destroys the codec and clears the stored surface,
	 * then calls native ResetSur(0) outside the lock. A non-null surface takes effect only at the
	 * next create.
	 */
	@Override
	public int setSurface(Surface surface) 
	{
		int nVal = 0;
		
		synchronized(this)
		{
			m_surface = surface;
			if(surface == null)
			{
				LogDebug.i(TAG, "20150428 setSurface null"); 
				nVal = DestroyCodec(true);
			}
			else
			{
				LogDebug.i(TAG, "20150428 setSurface hash: " + m_surface.hashCode()); 
			}
		}
		
		if(surface == null)
		{
			LogDebug.i(TAG, "ResetSur");
			nVal = ResetSur(0);
		}
		
		return (nVal);
	}

	@Override
	public int SethwListener()
	{
		return (SetListenEx(m_codeclisten));
	}

    /**
     * Stop and release failures are only printed, and m_codec is cleared only when release
     * succeeds; the surface is dropped only when isDetroySur is true.
     */
    private int DestroyCodec(boolean isDetroySur)
	{
		m_bIsEOF = false;  
		m_bIsGetMdat = false;
		reset_val();
	    

		LogDebug.i(TAG, "EngineExDetroy ENTER");

		if (m_codec != null)
		{
			try
			{
				m_codec.stop();
			}
			catch(IllegalStateException e)
			{
				e.printStackTrace();
			}
			LogDebug.i(TAG, "Detroy stop end");

			try
			{
				m_codec.release();
				m_codec = null;
				LogDebug.i(TAG, "release end");
			}
			catch(IllegalStateException e)
			{
				e.printStackTrace();
			}
		}

		LogDebug.i(TAG, "Detroy end");

		m_info = null;
		m_inputInfo = null;
		m_outputInfo = null;

		if (isDetroySur)
		{
			m_surface = null;
		}

		return (0);
	}
	/**
	 * Clears state and buffer bookkeeping, unlike flush_state, which resets only the state
	 * machines, the EOF flag and the counters so the codec's buffers stay usable after a flush.
	 */
	private void reset_val()
	{
		flush_state();

		m_outputInfo = null;
		m_inputInfo = null;
		m_InputBuffers = null;
		m_OutputBuffers = null;	
		
	}
	private void flush_state()
	{
		m_bIsEOF = false;
		m_input_state = STP_CODEC_INPUT_STATE_INIT;
		m_output_state = STP_CODEC_OUTPUT_STATE_INIT;

		m_test_incnt = 0;
		m_test_outcnt = 0;	
	}

	/**
	 * Resets the state machines and calls MediaCodec.flush only after a sample has been queued,
	 * returning -1 only if flush throws. m_bIsGetMdat is left set.
	 */
	private int EngineExFlush()
	{
		synchronized(this)
		{
			if (m_codec != null)
			{
				LogDebug.i(TAG, "codec is flush:" + m_bIsGetMdat);
				flush_state();	

				// only flush once data has been queued to the codec
				if(m_bIsGetMdat)
				{
					try
					{
						m_codec.flush();	

					}
					catch(IllegalStateException e)
					{
						e.printStackTrace();
						return (-1);
					}
				}
			}

		}
		
		return (0);
	}

	/**
	 * Handed to native code through SethwListener; each method forwards to the matching private
	 * method, and the destroy callback always returns 0.
	 */
	public EngineExCb m_codeclisten = new EngineExCb()
	{
		@Override
		public int EngineExCbCreate(int i_nMediaStyle, int i_nW, int i_nH, int i_nSize,
				int i_nSizeSPS, int i_nSizePPS)
		{	
			return (EngineExCreate(i_nMediaStyle, i_nW, i_nH, i_nSize, i_nSizeSPS, i_nSizePPS));
		}

		@Override
		public int EngineExCbProb(int i_nEs, int i_nTimeOut)
		{	
			return (EngineExProb(i_nEs, i_nTimeOut));
		}

		@Override
		public int EngineExCbDetroy()
		{
			EngineExDetroy();
			return (0);
		}

		@Override
		public int EngineExCbReleaseBuf(int nIdx)
		{	
			return (EngineOutPut(nIdx));
		}

		@Override
		public int EngineExCbFlush() 
		{	
			return (EngineExFlush());
		}
	};

	public int GetMdatSize()
	{
		return (m_mdatSize);
	}
	
	public long GetMdatPts()
	{
		return (m_mdatPts);
	}

	/**
	 * Read by Input_Deliver_Proc, which divides this value by 10 before queuing it as the codec's
	 * microsecond timestamp.
	 */
	public int HWDECSetMdatPts(long ts)
	{
		m_mdatPts = ts;
		return (0);
	}

	public int HWDECSetMdatSize(int nSize)
	{
		m_mdatSize = nSize;
		return (0);
	}

	private boolean IsCodecEOF()
	{
		return (m_bIsEOF);
	}
	private void SetCodecEOF()
	{
		m_bIsEOF = true;
	}
    private native int GetESData(ByteBuffer i_b);
	private native int GetESHeader(ByteBuffer i_b, ByteBuffer i_sps, ByteBuffer i_pps);
	private native int SetOutFrame(long i_nTimeStamp);
	private native int ResetSur(int i_nValue);
	private native int SetListenEx(EngineExCb hwlisten);
}
