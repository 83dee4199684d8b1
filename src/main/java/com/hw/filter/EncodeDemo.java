/*
 * Runs an H.264 MediaCodec encoder that takes frames from an input Surface and appends its output
 * to a file on external storage. init builds a 360x640 format from the default fields, configures
 * the encoder, obtains the input surface and starts it. The caller draws frames into
 * getInputSurface and calls encode to drain output without blocking, then calls set_eof and
 * finally release. On the encoder's format change, the SPS and PPS buffers are written first; data
 * buffers flagged as codec config are skipped so the parameter sets are not written twice.
 */
package com.hw.filter;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;

import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class EncodeDemo extends BaseEncoder
{

    private static final String TAG = "EncodeProc";
    
    /**
     * Surface created by init that callers draw frames into; it is released together with the
     * encoder.
     */
    private Surface             mInputSurface;
    private MediaCodec          mEncoder;
    /**
     * Output format reported by the encoder, from which csd-0 and csd-1 are read and written to
     * the file.
     */
    private MediaFormat         mEncodedFormat;
    private MediaCodec.BufferInfo             mBufferInfo;
    /**
     * Defaults used by init; the key interval is in seconds, so at 30 fps a key frame is requested
     * about every 60 frames.
     */
    private int                 m_nWidth				= 360;
    private int                 m_nHeight				= 640;
    private int                 m_nBitRate				= 2000000;
    private int                 m_nFrameRate			= 30;
    private int                 m_nKeyInterval			= 2;

    /**
     * Frame counter and the time of the last written frame, both used only in encode's log line.
     */
    private int                 m_cnt                   = 0;
    private long                m_last_avaiableTime     = 0;

    /**
     * Static, so every instance writes to the same file; it is opened lazily on the first format
     * change or data buffer and is not closed by release.
     */
    private static FileOutputStream m_outputStream;
    /**
     * Evaluated once, when the class loads.
     */
    private static String			m_strFile = Environment.getExternalStorageDirectory() + "/avc.264";

    //////////////////////////////////////////////////////////////////////////
    // test value
    private int                 mItemIdx            = 0;

    //////////////////////////////////////////////////////////////////////////
    // methods
    public EncodeDemo(int nItemIdx)
    {
        mItemIdx = nItemIdx;
    }
    
    // merge extra data,add sps,pps to result and rewind it.
    private int combine_extradata(ByteBuffer csd0, ByteBuffer csd1,ByteBuffer extra_data)
    {
        // Copies the whole backing array of each parameter-set buffer, SPS first and then PPS, and
        // rewinds the result so encode reads it from the start; it always returns 0.
        extra_data.put(csd0.array());
        extra_data.put(csd1.array());

        ((Buffer) extra_data).position(0);

        return 0;
    }

    // drain encode data (to file)
    public int   encode()
    {
        // Drains every available output buffer without blocking and appends the data to the file.
        // It returns 3 once the encoder has nothing more, 1 after the end-of-stream buffer, and -1
        // when the parameter-set buffer cannot be built; write failures escape as
        // RuntimeException. init must have returned 0 first, because mEncoder is used without a
        // check.
        int nRet = -1;
        
        long nStartTime = System.currentTimeMillis();

        // Fetched before the loop and refreshed on buffers-changed, because output indexes point
        // into this array.
        ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();

        while (true) 
        {   
            int encoderStatus = mEncoder.dequeueOutputBuffer(mBufferInfo, 0);

            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) 
            {
                nRet = 3;
                break;
            } 
            else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) 
            {
                    // not expected for an encoder
                    encoderOutputBuffers = mEncoder.getOutputBuffers();
            } 
            else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) 
            {
                // should happen before receiving buffers, and should only happen once
                mEncodedFormat = mEncoder.getOutputFormat();

                // The parameter sets must go first in the file, so the file is opened here if it
                // is not open yet.
                if(m_outputStream == null)
                {
                    try {
                        m_outputStream = new FileOutputStream(m_strFile);
                    } catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                }

                if(m_outputStream != null)
                {
                    ByteBuffer sps_buffer = mEncodedFormat.getByteBuffer("csd-0");
                    ByteBuffer pps_buffer = mEncodedFormat.getByteBuffer("csd-1");

                    if(sps_buffer != null && pps_buffer != null)
                    {
                        // Sized to hold both buffers' capacities, SPS followed by PPS; for
                        // example, 20-byte and 8-byte buffers give 28 bytes.
                        ByteBuffer extra_data = ByteBuffer.allocateDirect(sps_buffer.capacity()+pps_buffer.capacity());
                        if( extra_data == null)
                        {
                            nRet = -1;
                            break;
                        }
                        else
                        {
                            if(combine_extradata(sps_buffer,pps_buffer,extra_data) < 0)
                            {
                                nRet = -1;
                                break;
                            }
                            else
                            {
                                // Copies the whole combined buffer, starting from position 0 after
                                // combine_extradata, into a heap array for writing.
                                byte[] byte_dst = new byte[extra_data.capacity()];
                                extra_data.get(byte_dst);

                                try
                                {
                                    m_outputStream.write(byte_dst);
                                }catch(IOException ioe)
                                {
                                    LogDebug.w(TAG, "failed writing debug data to file");
                                    throw new RuntimeException(ioe);
                                }
                            }
                        }
                    }
                }

                Log.d(TAG, "encoder output format changed: " +mEncodedFormat);
            }
            else if (encoderStatus < 0) 
            {
                // Any other negative status is logged, and the loop polls again.
                Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
                // let's ignore it
            }
            else 
            {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                    
                if (encodedData == null) 
                {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus +  " was null");
                }

                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) 
                {
                    // The codec config data was written to the file when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    LogDebug.d(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
                    // Zeroing the size skips the write below, since these parameter sets were
                    // already written on the format change.
                    mBufferInfo.size = 0;
                }

                // Position and limit are set to offset and offset plus size, so get copies exactly
                // the payload: an offset of 0 and a size of 1500 copy bytes 0 to 1499.
                if (mBufferInfo.size != 0) 
                {
                    // adjust the ByteBuffer values to match BufferInfo (not needed?)
                    ((Buffer) encodedData).position(mBufferInfo.offset);
                    ((Buffer) encodedData).limit(mBufferInfo.offset + mBufferInfo.size);

                    if((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0)
                    {
                        LogDebug.i(TAG,"20160512test key frame");
                    }

                    try
                    {
                        // Opens the file here as well, in case data arrives before any format
                        // change.
                        if(m_outputStream == null)
                            m_outputStream = new FileOutputStream(m_strFile);

                        if(m_outputStream != null)
                        {
                            byte[] byte_buffer = new byte[mBufferInfo.size];
                            encodedData.get(byte_buffer);

                            try
                            {
                                m_outputStream.write(byte_buffer);
                            }
                            catch (IOException ioe)
                            {
                                throw new RuntimeException(ioe);
                            }
                        }
                    }catch(IOException ioe)
                    {
                        throw new RuntimeException(ioe);
                    }

                    long nCurTime = System.currentTimeMillis();

                    LogDebug.i(TAG, "20160512test enc CurTime " + nCurTime + " size " + mBufferInfo.size + " bytes to muxer, ts= " + mBufferInfo.presentationTimeUs
                            + " from last diff " +(nCurTime - m_last_avaiableTime) + " enctime " + ( nCurTime - nStartTime)
                            + " cnt " + m_cnt);

                    m_cnt ++;
                    m_last_avaiableTime = nCurTime;
                }

                // Every dequeued buffer is returned without rendering, written or not, before end
                // of stream is checked.
                mEncoder.releaseOutputBuffer(encoderStatus, false);
        
                // The end-of-stream buffer follows set_eof; encode returns 1 and stops draining.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) 
                {   
                    nRet = 1;

                    LogDebug.w(TAG, "reached end of stream unexpectedly");

                    break; // out of while
                }
            }
        }
        
        return nRet; 
    }

    // get surface
    public  Surface getInputSurface()   {return mInputSurface;}

    public int     get_height()         {return m_nHeight;}
    public int     get_width()          {return m_nWidth;}
    public void set_listen(video_cap_interf listen)
    {

    }

    public void start_record()
    {

    }

    // init encode engine
    public int   init()
    {
        // Builds the format, creates and configures the encoder, then obtains its input surface
        // and starts it, returning 0 only when every step succeeds. createInputSurface sits
        // between configure and start, the order MediaCodec requires for surface input.
        int nRet = -1;

        MediaFormat format = MediaFormat.createVideoFormat("video/avc", m_nWidth, m_nHeight);

        if(format == null)
        {
            nRet = -1;
        }
        else
        {    
            // config encode value
            // Set some properties.  Failing to specify some of these can cause the MediaCodec
            // configure() call to throw an unhelpful exception.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // The surface colour format is what lets createInputSurface supply frames; bit rate,
            // frame rate and key interval come from the fields.
            format.setInteger(MediaFormat.KEY_BIT_RATE, m_nBitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, m_nFrameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, m_nKeyInterval);
            
            LogDebug.d(TAG, "format: " + format);
            
            try
            { 
                // buffer info 
                if(( mBufferInfo =  new MediaCodec.BufferInfo()) != null)
                {
                    // encoder and config
                    mEncoder = MediaCodec.createEncoderByType("video/avc");

                    if(mEncoder != null)
                    {
                        // flag for encode
                        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

                        if((mInputSurface = mEncoder.createInputSurface()) != null)
                        {
                            mEncoder.start();

                            nRet = 0;
                        }
                    }
                }
            }
            catch(IllegalStateException e)
            {
                // Any failure leaves nRet at -1.
                e.printStackTrace();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
                    
        return nRet;
    } 
    
    // release encode engine
    public int   release()
    {
        // Stops and then releases the encoder, each in its own try so a failing stop still lets
        // release run, and then releases the input surface; it returns 0 even when nothing was
        // initialised.
        LogDebug.i(TAG,"20150716 CodecEngineDetroy ENTER");
    
        if(mEncoder != null)
        {
            try
            {
                mEncoder.stop();  
            }
            
            catch(IllegalStateException e)
            {
                e.printStackTrace();    
            }
            
            LogDebug.i(TAG,"20150716 CodecEngineDetroy stop end");
            
            try
            {
                mEncoder.release();  
                mEncoder = null;
                LogDebug.i(TAG,"20150716 release end");
            }
            catch(IllegalStateException e)
            {
                e.printStackTrace();    
            }
            
            if(mInputSurface != null)
            {
                mInputSurface.release();   
                mInputSurface = null;
            }
        }   
            
        LogDebug.i(TAG,"20150716 CodecEngineDetroy end");
            
        return 0;
    }

    // adjust bit rate
    public int   adjust_bitrate(int bitRate)
    {
        return 0;
    }

    // set eof
    public int   set_eof()
    {
        // Surface input has no input buffers to flag, so end of stream is signalled this way, and
        // encode later sees the flagged buffer.
        if(mEncoder != null)
            mEncoder.signalEndOfInputStream();

        return 0;
    }

    public ByteBuffer get_vid_extra()
    {
        return null;
    }

    public int tras_enc_param(int nWidth,int nHeight,int nBitrate,int nFramerate,int nInterval)
    {
        return 0;
    }
}
