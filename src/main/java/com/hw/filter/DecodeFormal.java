/*
 * Drives an Android MediaCodec video decoder in polling mode and renders each decoded frame to a
 * Surface. The caller stores the stream parameters with tras_dec_info, calls create to configure
 * and start the codec, and then calls decode repeatedly; release tears the codec down. Each decode
 * call runs one input step and then one output step, and each step keeps its own small state
 * machine across calls. Native code fills the codec input buffers and the parameter-set buffers
 * through GetTrasInputInfo, while tras_set_mdat supplies the size and time used to queue each
 * sample. In constant frame rate mode, output holds one frame in DecodeCache and renders the one
 * held before it.
 */
package com.hw.filter;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.ralrito.utils.LogDebug;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DecodeFormal extends BaseDecoder
{
    /**
     * Carries the input buffer index and buffer from Input_Init_Proc, which dequeues them, to
     * Input_Deliver_Proc, which fills and queues them; keeping them here lets a "wait" result
     * retry the same buffer on a later decode call without dequeueing another.
     */
    public class InputInfo
    {
        public int				nIdx;
        public ByteBuffer 		buffer;
    }

    //////////////////////////////////////////////////////////////////////////
    // value
    private static final String TAG = "DecodeFormal";

    private MediaCodec 			m_codec 				= null;
    /**
     * Fetched after start in create and indexed directly by the value dequeueInputBuffer returns;
     * reset_val clears it.
     */
    private ByteBuffer			m_InputBuffers[] 		= null;
    private ByteBuffer			m_OutputBuffers[] 		= null;
    /**
     * Reused for every dequeueOutputBuffer call; create allocates it and DestroyCodec clears it.
     */
    private MediaCodec.BufferInfo					m_info 				= null;
    /**
     * Sample size and time from the last tras_set_mdat call, read back by Input_Deliver_Proc when
     * a filled buffer is queued.
     */
    private int					m_mdatSize				= 0;
    private long				m_mdatPts 				= 0;
    /**
     * Set when the decoder emits its end-of-stream buffer, after which OutputProc returns 1
     * without polling; create and DestroyCodec clear it.
     */
    private boolean				m_bIsEOF				= false;
    private InputInfo			m_inputInfo 			= null;
    /**
     * 0 means a buffer must be dequeued, 1 means a buffer is held waiting for sample data, and 2
     * means end of stream has been queued, so no further input is taken.
     */
    private int					m_input_state			= 0;
    /**
     * 0 while output is polled; 2 after end of stream, after which OutputInitProc is no longer
     * called.
     */
    private int					m_output_state			= 0;
    
    // parm of decoder
    private int					nMine					= 0;		// stream mine type
    private int					nDecWidth				= 0;		// decode width
    private int					nDecHeight				= 0;		// decode height
    private int					nExtraSize				= 0;		// extra data size
    private int					nSpsSize				= 0;		// sps data size
    private int					nPpsSize				= 0;		// pps data size
    /**
     * A value of 1 holds each decoded frame in DecodeCache and renders the previous one, so
     * display lags by one frame; any other value renders each frame as soon as it is dequeued.
     */
    private int					bFbrConst				= 0;		// const frame rate
    
    //////////////////////////////////////////////////////////////////////////
    // test value
    public  int		mItemIdx				= 0;
    /**
     * Counts queued samples, for logging only.
     */
    private int     m_nInDecIdx             = 0;
    /**
     * Time of the last rendered frame, returned by get_pts; it comes from presentationTimeUs
     * directly or through the cache.
     */
    private long    m_nDecPts               = 0;
    /**
     * Counts dequeued frames, for logging only.
     */
    private int     m_nDecIdx               = 0;
    /**
     * Set once the first frame has gone into the cache in constant frame rate mode. It is cleared
     * again by create, so a second create on the same object primes the cache again.
     */
    private boolean m_first_flag            = false;

    //////////////////////////////////////////////////////////////////////////
    // cache
    private DecodeCache             m_dec_cache = null;

    //////////////////////////////////////////////////////////////////////////
    // methods
    public DecodeFormal(int nItemIdx)
    {
        mItemIdx = nItemIdx;
    }
    
    /**
     * Clears the state machines first, then hands any frame held in the cache back to the codec
     * before stop. stop and release sit in separate try blocks, so a stop that throws still lets
     * release run; m_codec is nulled only when release succeeds.
     */
    private int DestroyCodec()
    {
        m_bIsEOF = false;
        
        reset_val();
        
        LogDebug.i(TAG, "EngineExDetroy ENTER");
        
        if(m_codec != null)
        {
            // cache
            reset_cache();
            
            try
            {
                m_codec.stop();  
            }
            catch(IllegalStateException e)
            {
                e.printStackTrace();    
            }
            
            LogDebug.i(TAG,"Detroy stop end");

            
            try
            {
                m_codec.release();  
                m_codec = null;
                
                LogDebug.i(TAG,"release end");
            }
            catch(IllegalStateException e)
            {
                e.printStackTrace();    
            }
        }
        
        LogDebug.i(TAG,"Detroy end");
        
        m_info = null;
        
        m_inputInfo = null;
    
        return 0;
    }
    
    private int GetMdatSize()       {return  m_mdatSize;}
    private long GetMdatPts()       {return m_mdatPts;}
    /**
     * Native call that fills the given buffer. The type argument selects what is fetched: create
     * uses 2 and 4 for the buffers it attaches as csd-0 and csd-1, and input uses 8. The return
     * code drives the caller's branches.
     */
    private native int GetTrasInputInfo(int type, ByteBuffer buffer);

    /**
     * Runs one step of the input state machine. It returns 0 when data was queued or when nothing
     * is left to do after end of stream, 1 when end of stream was queued, 3 when no input buffer
     * is free, 5 when native code has no sample yet (the buffer is kept), and -1 on failure. A
     * freshly dequeued buffer is delivered in the same call.
     */
    private int InputProc(int nTimeout)
    {
        int result = 0;

        // no eof
        if(m_input_state == 0)
        {
            result = Input_Init_Proc(nTimeout);
            if(result == 0)
                m_input_state = 1;
        }

        if(1 == m_input_state)
        {
            // have es
            result = Input_Deliver_Proc(nTimeout);
            // Only a successful queue returns to state 0; a wait result keeps state 1, so the held
            // buffer is filled on a later call.
            if(result == 0)
                m_input_state = 0;
            else if(result == 1)  // eof
            {
                LogDebug.i(TAG, "===============CODEC ENGINE EOF==============");
                m_input_state = 2;
            }
            else if(result == 3) // wait
                result = 5;
        }

        return result;
    }

    /**
     * Asks native code to fill the held buffer. A result of 0 queues the buffer with the stored
     * size and time, and 1 queues an empty buffer flagged as end of stream. A negative result
     * becomes -1, and any other value is returned without queueing, so the buffer stays held.
     */
    private int Input_Deliver_Proc(int nTimeout)
    {
        int result = GetTrasInputInfo(8,m_inputInfo.buffer);

        if(result < 0)
        {
            result = -1;

            LogDebug.e(TAG, "GetSampleData ERR" );
        }
        else if(0 == result)
        {
            int nMdatSize = GetMdatSize();
            // The stored time is multiplied by 1000 because queueInputBuffer takes microseconds: a
            // stored 40 is queued as 40000.
            long nMdataPts = GetMdatPts() * 1000;

            LogDebug.i(TAG, "20160601 dequeueInputBuffer nMdatSize: " + nMdatSize + " nMdataPts: " + nMdataPts + " in_cnt " + m_nInDecIdx++);

            m_codec.queueInputBuffer(m_inputInfo.nIdx, 0, nMdatSize, nMdataPts, 0);
        }
        else if(1 == result)
        {
            LogDebug.i( TAG, "Input_Deliver_Proc EOF" );

            m_codec.queueInputBuffer(m_inputInfo.nIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        return result;
    }

    /**
     * Dequeues a free input buffer, without waiting when the timeout is 0. It returns 0 with
     * m_inputInfo filled, 3 when no buffer is free, or -1 when the buffer array has no entry at
     * that index.
     */
    private int Input_Init_Proc(int nTimeout)
    {
        int result = 0;
        int codecInputBufferIndex = m_codec.dequeueInputBuffer(nTimeout);

        if (codecInputBufferIndex >= 0)
        {
            m_inputInfo.nIdx = codecInputBufferIndex;
            m_inputInfo.buffer = m_InputBuffers[codecInputBufferIndex];

            if(m_inputInfo.buffer == null)
            {
                result = -1;
            }
        }
        else
        {
            LogDebug.i(TAG, "20160601 dequeueInputBuffer woudld block idx " + codecInputBufferIndex);
            result = 3;
        }

        return result;
    }
    
    private boolean IsCodecEOF()
    {
        return m_bIsEOF;
    }

    /**
     * Dequeues at most one decoded frame and loops only past a format change, so the same call can
     * still return the first frame. Buffers-changed and try-again both give 3, and any other
     * negative status gives -1. End of stream gives 1, a rendered frame 6, and the first frame in
     * constant frame rate mode 18.
     */
    private int OutputInitProc(int nTimeout)
    {
        int result = 0;
        boolean bContinue = true;

        while(bContinue)
        {   
            int outputBufIndex = m_codec.dequeueOutputBuffer(m_info, nTimeout);

            if(outputBufIndex ==  MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
            {
                // The array follows the codec's new buffers, but the call still returns 3 and the
                // frame is picked up on a later decode.
                m_OutputBuffers = m_codec.getOutputBuffers();
                LogDebug.i(TAG, "20160601 dec output buffer change");
                result = 3;
                break;
             }
            else if (outputBufIndex ==  MediaCodec.INFO_TRY_AGAIN_LATER)
            {
                LogDebug.i(TAG, "20160601 dec output try again");
                result = 3;
                break;
            }
             else if (outputBufIndex ==  MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
             {
                MediaFormat newFormat = m_codec.getOutputFormat();
                LogDebug.i(TAG, "20160601 dec output ----------- New format " + newFormat);
                // let's loop around once more to wait for the first decoded frame
            }
             else if (outputBufIndex < 0)
             {
                LogDebug.e(TAG, "20160601 dec output err: " + outputBufIndex);
                result = -1;
                break;
             }
            else
            {
                LogDebug.i(TAG, "20160601 dec output pts " + m_info.presentationTimeUs + " cnt " + m_nDecIdx);
                m_nDecIdx ++;
                
                if((m_info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                {
                    LogDebug.i(TAG, "20160531 decode eof");
                    
                    // In constant frame rate mode a frame may still be held, so it is released
                    // unrendered before the end-of-stream buffer to hand it back to the codec.
                    reset_cache();

                    m_codec.releaseOutputBuffer(outputBufIndex, false);
                    SetCodecEOF();
                    result = 1;
                }
                else
                {
                    // construct frame rate to cache proc
                    if(bFbrConst == 1)
                    {
                        // The first frame is only stored, not rendered, and 18 is returned. Each
                        // later frame renders the one stored before it and takes its place, so
                        // with frames A, B and C the calls show nothing, then A, then B.
                        if(!m_first_flag)
                        {
                            m_first_flag = true;

                            m_dec_cache.cache_info(outputBufIndex,m_info.presentationTimeUs);

                            result = 18;
                            break;
                        }
                        else
                        {
                            int value = m_dec_cache.pop_cache_idx();
                            // Read after the pop and before the new frame is stored, so it
                            // reflects the cache at that moment rather than the frame just
                            // dequeued.
                            m_nDecPts = m_dec_cache.get_cache_time();

                            m_codec.releaseOutputBuffer(value,true);
                            m_dec_cache.cache_info(outputBufIndex,m_info.presentationTimeUs);

                            result = 6;
                        }
                    }
                    else
                    {
                        m_nDecPts = m_info.presentationTimeUs;

                        // true renders the buffer to the surface passed to configure.
                        m_codec.releaseOutputBuffer(outputBufIndex,true);

                        result = 6;
                    }

                    LogDebug.i(TAG, "decode outpts " + m_nDecPts);
                }
                break;
            }
        }
        
        return result;
    }
    
    /**
     * Polls output only until end of stream; after that the EOF flag makes every call return 1.
     */
    private int OutputProc(int nTimeout)
    {
        int result = 0;
        
        if(m_output_state == 0)
        {
            result = OutputInitProc(nTimeout);
            
            if(1 == result)
            {
                m_output_state = 2;
            }
        }
        
        if(IsCodecEOF())
            result = 1;
        
        return result;
    }
        
    private void SetCodecEOF()
    {
        m_bIsEOF = true;
    }
    
    private void flush_state()
    {
        m_input_state = 0;
        m_output_state = 0;
    }
    
    //////////////////////////////////////////////////////////////////////////
    // about cache
    // add hook for cache
    private void reset_cache()
    {
        // A negative index from the cache means no frame is held, so nothing is released.
        if(bFbrConst == 1 && m_dec_cache != null)
        {
            int nIdx = m_dec_cache.pop_cache_idx();
            if(nIdx >= 0)
            {
                if(m_codec != null)
                    m_codec.releaseOutputBuffer(nIdx,false);
                
                LogDebug.i(TAG,"relase cache idx " + nIdx);
            }
        }
    }

    private void reset_val()
    {
        // Returns both state machines to 0 and drops the buffer arrays and the input holder;
        // create rebuilds them.
        flush_state();
        m_inputInfo = null;
        m_InputBuffers = null;
        m_OutputBuffers = null;
    }
    
    // @create
    public int create(Surface surface, DecodeCache dec_cache)
    {
        // Builds and starts the decoder from the values given to tras_dec_info, so that call must
        // come first. It returns 0 on success, -1 on most failures, or the nonzero native result
        // when reading a parameter set fails.
        int nRet = -1;

        // set cache
        m_dec_cache = dec_cache;
        m_first_flag = false;

        m_bIsEOF = false;

        reset_val();

        // Only mime code 0 maps to a type ("video/avc"); any other code gives an empty string, and
        // create returns -1 without building a codec.
        String szMine = stx_get_mine(nMine);
        if(szMine.equals(""))
        {
            LogDebug.e(TAG, "stx_get_mine fail: " + nRet + " mine: " + szMine);
        }
        else if(nDecWidth <= 0 || nDecHeight <= 0)
        {
            LogDebug.e(TAG, "i_nWidth: " + nDecWidth + " i_nHeight: " + nDecHeight);
        }
        else if ((m_info = new MediaCodec.BufferInfo()) == null)
        {
            LogDebug.e(TAG,"m_info new fail");
        }
        else if ((m_inputInfo = new InputInfo()) == null)
        {
            LogDebug.e(TAG, "m_inputInfo null");
        }
        else
        {
            long nStartTime = System.currentTimeMillis();

            // decoder
            try
            {
                MediaFormat format = android.media.MediaFormat.createVideoFormat(szMine, nDecWidth, nDecHeight);
                if(format == null)
                {
                    LogDebug.e(TAG,"format null");
                }
                else
                {
                    LogDebug.i(TAG,"mediacodecInstance createDecoderByType systime " + (System.currentTimeMillis()-nStartTime) );

                    try
                    {
                        m_codec = android.media.MediaCodec.createDecoderByType(szMine);
                    }
                    catch(IOException e)
                    {
                        e.printStackTrace();

                        return nRet;
                    }

                    if(m_codec == null)
                    {
                        LogDebug.e(TAG, "mediacodec createDecoderByType fail");
                    }
                    else
                    {
                        LogDebug.i(TAG, "mediacodecInstance i_extraSize: " + nExtraSize + " SPS " + nSpsSize + " PPS " + nPpsSize + " systime " + (System.currentTimeMillis()-nStartTime) );

                        // Parameter sets are attached only when the extra, SPS and PPS sizes are
                        // all positive; otherwise the codec is configured without csd-0 and csd-1.
                        if(  (nExtraSize <= 0) ||(nSpsSize <=0 || nPpsSize <= 0)   )
                            nRet = 0;
                        else
                        {   
                            ByteBuffer extra_buffer = ByteBuffer.allocateDirect(nExtraSize);
                            ByteBuffer sps_buffer = ByteBuffer.allocateDirect(nSpsSize);
                            ByteBuffer pps_buffer = ByteBuffer.allocateDirect(nPpsSize);

                            if(extra_buffer == null || sps_buffer == null || pps_buffer == null)
                            {
                                LogDebug.e(TAG, "allocate ByteBuffer fail");

                                return nRet;
                            }

                            // SPS and PPS are read into direct buffers of exactly the announced
                            // sizes, and any nonzero native result is returned as-is from create.
                            int result = GetTrasInputInfo(2,sps_buffer);
                            if(result != 0)
                            {
                                LogDebug.e(TAG, "codec GetExtraData fail");

                                return result;
                            }
                            else
                            {
                                result = GetTrasInputInfo(4,pps_buffer);
                                if(result != 0)
                                {
                                    LogDebug.e(TAG, "codec GetExtraData fail");

                                    return result;
                                }
                                else
                                {
                                    format.setByteBuffer("csd-0",sps_buffer);
                                    format.setByteBuffer("csd-1",pps_buffer);

                                    nRet = 0;
                                }
                            }
                        }

                        LogDebug.i(TAG,"mediacodecInstance codec configure systime " + (System.currentTimeMillis()-nStartTime) );

                        try
                        {
                            // Passing the surface here is what makes releaseOutputBuffer with true
                            // draw decoded frames onto it.
                            m_codec.configure(format, surface, null, 0);
                        }
                        catch(IllegalArgumentException e)
                        {
                            nRet = -1;

                            LogDebug.i(TAG, "codec configure fail");
                            e.printStackTrace();

                            return nRet;
                        }

                        LogDebug.i(TAG,"codec start systime " + (System.currentTimeMillis() - nStartTime) );

                        m_codec.start();


                        // Taken after start because Input_Init_Proc indexes this array with the
                        // values dequeueInputBuffer returns.
                        m_InputBuffers = m_codec.getInputBuffers();
                        m_OutputBuffers = m_codec.getOutputBuffers();

                        LogDebug.i(TAG,"mediacodecInstance codec create success===== format  " + format + " systime " + (System.currentTimeMillis()-nStartTime) );
                    }
                }
            }
            catch(IllegalStateException e)
            {
                // An IllegalStateException from format creation onward, start included, ends up
                // here and makes create return -1.
                nRet = -1;

                LogDebug.i(TAG, "codec create fail");
                e.printStackTrace();
            }
        }

        return nRet;
    }

    // @decode
    public int   decode()
    {
        // Runs one input step, then one output step, both with a timeout of 0. It returns -1 on
        // error or when no codec exists, and 3 when there is no sample data or no output is ready.
        // Otherwise it returns the OutputProc result: 6 when a frame was rendered, 18 when the
        // first frame was cached, and 1 at end of stream.
        int nRet = -1;

        try
        {
            if(m_codec != null)
            {
                nRet = InputProc(0); // use sync mode

                if(nRet == -1)
                {
                    LogDebug.e(TAG, "InputProc err");
                }
                else if(nRet == 5)
                {
                    // A missing sample skips output polling for this call and is reported as 3,
                    // the same code as "nothing ready".
                    nRet = 3;

                    LogDebug.i(TAG, "no es, not output");
                }
                else
                {
                    // if get cache the val will be 18
                    nRet = OutputProc(0);
                    if(nRet == -1)
                    {
                        LogDebug.e(TAG, "OutputProc err");
                    }
                }
            }
        }
        catch(IllegalStateException e)
        {
            nRet = -1;

            e.printStackTrace();;
        }

        return nRet;
    }

    // get pts
    public long  get_pts(){return m_nDecPts;}

    public int tras_dec_info(int mine,int width,int height, int extra_size, int sps_size, int pps_size, int const_frame)
    {
        // Only stores the values; they take effect at the next create.
        nMine           = mine;
        nDecWidth	    = width;
        nDecHeight	    = height;
        nExtraSize 	    = extra_size;
        nSpsSize	    = sps_size;
        nPpsSize	    = pps_size;
        bFbrConst       = const_frame;

        return 0;
    }

    public int tras_set_mdat(int nMdatSize, long nMdatPts)
    {
        // Stores the size and time that Input_Deliver_Proc uses when it queues the next filled
        // buffer.
        m_mdatSize = nMdatSize;
        m_mdatPts = nMdatPts;

        return 0;
    }

    public int   release()
    {
        // Tears the codec down through DestroyCodec and always returns 0; create can build a new
        // codec afterwards.
        return DestroyCodec();
    }

    private String stx_get_mine(int nMine)
    {
        String mime = "";

        switch(nMine)
        {
            case 0:
                mime = "video/avc";
                break;
        }

        return mime;
    }
}
