/*
 * Wraps an Android MediaCodec hardware video encoder, H.264 or HEVC, that takes frames drawn onto
 * its input Surface and passes the encoded stream to a listener or to a native method. The caller
 * sets parameters with tras_enc_param, then calls init to configure and start the codec. After
 * that it calls encode repeatedly, which drains every available output buffer through proc. When
 * the output format arrives, the codec configuration data is saved as extradata. Each later frame
 * goes through pri_write, which sends the extradata once and, for key frames, prepends it to the
 * frame before delivery. set_eof and release end the session.
 */
package com.hw.filter;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Surface;

import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class EncodeFormal extends BaseEncoder {

    private static final String TAG = "EncodeProc";

    /**
     * Codec MIME type and its numeric form: type 0 is H.264 and type 1 is HEVC; the constructor
     * sets both together.
     */
    private String mEncoderName = ENCODER_H264_NAME;
    private int mEncoderType = 0;

    /**
     * Scratch storage reused by key_copy_extra: tmp is a heap staging array, buf the direct buffer
     * handed out, and nMaxSize the capacity of both.
     */
    public class BUF_INFO
    {
        public ByteBuffer buf;
        public int nMaxSize;
        public byte[] tmp;
    };

    private Surface mInputSurface;

    private MediaCodec mEncoder = null;
    private MediaFormat mEncodedFormat;
    /**
     * Defaults used by init unless tras_enc_param is called first: 360x640, 1,000,000 bits per
     * second, 30 fps and a key interval of 2 seconds.
     */
    private int nEncWidth = 360;
    private int nEncHeight = 640;
    private int nEncBitsRate = 1000000;
    private int nEncFrameRate = 30;
    private int nEncKeyVal = 2;
    private video_cap_interf m_listen = null;

    private MediaCodec.BufferInfo mBufferInfo;
    /**
     * Codec configuration bytes taken from the output format. m_bIsReadyExtra becomes true once
     * they are built, and m_bIsWriteExtra once they have been delivered.
     */
    private ByteBuffer           m_byteExtra = null;
    private boolean              m_bIsReadyExtra = false;
    private int                  mItemIdx = 0;
    private boolean              m_bIsWriteExtra = false;

    /**
     * True when the key-frame interval is zero or negative. In that case only the first delivered
     * frame (m_nFrameStat 0) gets extradata prepended.
     */
    private boolean              m_bTotalKey = false;
    private int                  m_nFrameStat = 0;

    /**
     * Output of key_copy_extra, read by pri_write: either the raw frame or buf with the extradata
     * prepended.
     */
    private ByteBuffer           m_buf_data = null;
    private int                  m_buf_size = 0;
    public static final String ENCODER_H264_NAME = "video/avc";
    public static final String ENCODER_HEVC_NAME = "video/hevc";
    private static final String  ENCODER_H264_FILE_SUFFIX = "avc.264";
    private static final String  ENCODER_HEVC_FILE_SUFFIX = "hevc.265";
    /**
     * Static, so each new instance overwrites the path set by the previous one.
     */
    private static String             m_strFile;
    private static FileOutputStream   m_outputStream;

    private static final boolean     m_bIsTest = false;
    private BUF_INFO                 m_buf_info = null;
    private int                      mVideoTrackIndex = -1;

    private MediaMuxer               mMuxer = null;
    private boolean                  m_isTestMuxer = false;

    /**
     * nFormat 1 selects HEVC and any other value selects H.264. nMcdType is only stored in
     * mItemIdx.
     */
    public EncodeFormal(int nMcdType, int nFormat) {

        mItemIdx = nMcdType;
        if (nFormat == 1) {
            mEncoderType = 1;
            mEncoderName = ENCODER_HEVC_NAME;
        } else {
            mEncoderType = 0;
            mEncoderName = ENCODER_H264_NAME;
        }

        if (mEncoderType == 0) {
            m_strFile = Environment.getExternalStorageDirectory() + "/" + ENCODER_H264_FILE_SUFFIX;
        } else {
            m_strFile = Environment.getExternalStorageDirectory() + "/" + ENCODER_HEVC_FILE_SUFFIX;
        }
    }

    private void test_debug_write_h264_header() {
    }

    private void test_debug_write_hevc_header() {
    }

    private void test_debug_write_mdat(ByteBuffer data) {
    }

    /**
     * Used instead of the listener when none is set. A negative return is treated as failure and
     * passed up to the caller.
     */
    private native int SetTrasInputInfo(int videoFlag, ByteBuffer bytebuffer, int size, long capTime, long pts);

    @Override
    public int init() {

        int int_vercode = Build.VERSION.SDK_INT;
        // createInputSurface needs API 18 (JELLY_BEAN_MR2), so older devices are rejected before
        // any codec is created.
        if (int_vercode < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LogDebug.e(TAG, "api not support mediacodec encode sdk " +  int_vercode);
            return -1;
        }

        // Key interval -1 is allowed through. Any value of 0 or below also marks every frame as a
        // key frame for key_copy_extra.
        if (nEncWidth <= 0 || nEncHeight <= 0 ||
                nEncBitsRate <= 0 || nEncFrameRate <= 0 || nEncKeyVal < -1) {
            LogDebug.i(TAG, "encode init param err");
            return -1;
        }

        if (nEncKeyVal <= 0) {
            m_bTotalKey = true;
        }
        try {
            MediaFormat format = MediaFormat.createVideoFormat(mEncoderName, nEncWidth, nEncHeight);

            if (format == null) {
                return -1;
            }

            // Set some properties.  Failing to specify some of these can cause the MediaCodec
            // configure() call to throw an unhelpful exception.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, nEncBitsRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, nEncFrameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, nEncKeyVal);
            LogDebug.d(TAG, "mediacodecInstance encode hashcode " + hashCode() + " format: " + format);

            // Create a MediaCodec encoder, configure it with our format and get its input Surface.
            mBufferInfo = new MediaCodec.BufferInfo();
            mEncoder = MediaCodec.createEncoderByType(mEncoderName);
            if(mEncoder == null){
                return -1;
            }
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mInputSurface = mEncoder.createInputSurface();
            if (mInputSurface == null) {
                return -1;
            }

            mEncoder.start();
            LogDebug.i(TAG, "mediacodecInstance encode start success ");

        } catch (IllegalStateException e) {
            LogDebug.e(TAG, "mediacodecInstance IllegalStateException ");
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            LogDebug.e(TAG, "mediacodecInstance Exception ");
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    @Override
    public int tras_enc_param(int nWidth, int nHeight, int nBit, int nFrame, int nKey) {

        nEncWidth       = nWidth;
        nEncHeight      = nHeight;
        nEncBitsRate    = nBit;
        nEncFrameRate   = nFrame;
        nEncKeyVal      = nKey;
        return 0;
    }

    @Override
    public int encode() {

        int ret = -1;
        try {
            ret = proc();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public int release() {

        LogDebug.i(TAG, "20150716 CodecEngineDetroy ENTER");

        // release encoder and muxer
        if (mEncoder != null) {

            try {
                mEncoder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            LogDebug.i(TAG, "20150716 CodecEngineDetroy stop end");

            try {
                mEncoder.release();
                mEncoder = null;
                LogDebug.i(TAG, "20150716 release end");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            if (mInputSurface != null) {
                LogDebug.i(TAG, "20170417 mInputSurface hash " + mInputSurface.hashCode());
                mInputSurface.release();
                mInputSurface = null;
            }

            if (m_byteExtra != null) {
                m_byteExtra  = null;
            }
        }

        {
            releaseMuxer();
        }

        mBufferInfo = null;
        LogDebug.i(TAG, "20150716 CodecEngineDetroy end");
        return 0;
    }

    @Override
    public int adjust_bitrate(int bitrate) {

        int int_vercode = Build.VERSION.SDK_INT;
        if (int_vercode < Build.VERSION_CODES.KITKAT) {
            LogDebug.e(TAG, "api not support adjust bitrate sdk " +  int_vercode);
            return -1;
        }

        if (mEncoder == null){
            LogDebug.e(TAG, "adjust bitrate fail encoder null");
            return -1;
        }

        LogDebug.i(TAG, "adjust bitrate encoder targetBitrate " + bitrate);
        Bundle param = new Bundle();
        param.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
        mEncoder.setParameters(param);
        return 0;
    }

    @Override
    public Surface getInputSurface() {

        return mInputSurface;
    }

    @Override
    public int set_eof() {
        int retval = -1;

        try {
            if (mEncoder != null) {
                mEncoder.signalEndOfInputStream();
            }
            retval = 0;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return retval;
    }

    /**
     * H.264 config arrives as two buffers, csd-0 then csd-1, which are concatenated in that order.
     * Returns -1, leaving the ready flag false, if either one is missing.
     */
    private int write_h264_header() {

        int result = -1;
        ByteBuffer sps = mEncodedFormat.getByteBuffer("csd-0");
        if (sps != null) {
            ByteBuffer pps = mEncodedFormat.getByteBuffer("csd-1");
            if (pps != null) {

                if (m_byteExtra != null) {
                    m_byteExtra = null;
                }
                // The size is the sum of both capacities: for example, 20 plus 8 gives a 28-byte
                // direct buffer.
                m_byteExtra  = ByteBuffer.allocateDirect(sps.capacity() + pps.capacity());

                if (m_byteExtra != null) {
                    result = combine_extradata(sps, pps, m_byteExtra);
                    if (result >= 0) {
                        LogDebug.i(TAG, "write extra");
                        m_bIsReadyExtra = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Copies the backing arrays in order. The rewind puts the position back to 0 so that later
     * readers start at the first byte.
     */
    private int combine_extradata(ByteBuffer sps, ByteBuffer pps, ByteBuffer out) {

        out.put(sps.array());
        out.put(pps.array());
        out.rewind();

        return 0;
    }

    /**
     * HEVC config comes as a single csd-0 buffer, copied as is.
     */
    private int write_hevc_header() {

        int result = -1;
        ByteBuffer hevc = mEncodedFormat.getByteBuffer("csd-0");
        if (hevc != null) {
            if (m_byteExtra != null) {
                m_byteExtra = null;
            }
            m_byteExtra  = ByteBuffer.allocateDirect(hevc.capacity());

            if (m_byteExtra != null) {

                result = combine_extradata(hevc, m_byteExtra);
                if (result >= 0) {
                    LogDebug.i(TAG, "write extra");
                    m_bIsReadyExtra = true;
                }
            }
        }

        return result;
    }

    private int combine_extradata(ByteBuffer hevc, ByteBuffer out) {

        out.put(hevc.array());
        out.rewind();

        return 0;
    }

    private int write_header() {

        int ret ;
        if (mEncoderType == 0) {
            ret = write_h264_header();
        } else {
            ret = write_hevc_header();
        }

        return ret;
    }

    /**
     * Delivers the extradata at most once per instance, as media type 1 with zero times. If the
     * native call fails, the flag stays false and delivery is retried with the next frame. Returns
     * -1 while no header exists yet.
     */
    private int pri_write_extradata() {

        int ret = 0;
        if (m_byteExtra == null) {
            ret = -1;
        } else {
            if (!m_bIsWriteExtra) {
                LogDebug.i(TAG, "test2016 write extradata size " + m_byteExtra.capacity());
                // media type 1 marks the extradata
                if (m_listen != null) {//for video extradata

                    m_listen.onCapEs(m_byteExtra, m_byteExtra.capacity(), 0, 0, 1);
                } else {
                    ret = SetTrasInputInfo(1, m_byteExtra, m_byteExtra.capacity(), 0, 0);
                    if (ret < 0) {
                        return ret;
                    }
                }

                m_bIsWriteExtra = true;
            }
        }

        return ret;
    }

    private void test_debug_write_header() {
        //for writing extradata...
        if (mEncoderType == 0) {
            test_debug_write_h264_header();
        } else {
            test_debug_write_hevc_header();
        }
    }

    /**
     * Sets m_buf_data and m_buf_size for pri_write and always returns 0. Key frames get the
     * extradata copied in front of them; other frames are passed through without copying.
     */
    private int key_copy_extra(ByteBuffer data, int nLen, int nFlag) {

        if (m_buf_info == null) {

            m_buf_info = new BUF_INFO();
            m_buf_info.nMaxSize = 1024;
            m_buf_info.buf = ByteBuffer.allocateDirect(m_buf_info.nMaxSize);
            m_buf_info.tmp = new byte[m_buf_info.nMaxSize];
            LogDebug.i(TAG, "malloc buf info " + m_buf_info.nMaxSize);
        }

        // Example: with m_bTotalKey true, frame 0 flagged 0x18 gets the prefix, but frame 5 also
        // flagged 0x18 does not. With m_bTotalKey false, every flagged frame gets it.
        if ((nFlag & 0x10) != 0 &&
                (!m_bTotalKey || m_nFrameStat <= 0)) {//key frame: prepend the extra, unless every frame is a key frame and this is not the first one

            //copy extra... begin
            int nExtraLen = m_byteExtra.capacity();
            int nTotalLen = nLen + nExtraLen;

            // Grows storage to the exact total: a 5000-byte frame plus 28 bytes of extradata
            // exceeds 1024, so both arrays become 5028 bytes.
            if (nTotalLen > m_buf_info.nMaxSize) {
                //..need realloc
                m_buf_info.buf = null;
                m_buf_info.tmp = null;
                LogDebug.i(TAG, "realloc buf info old size " + m_buf_info.nMaxSize + " new size " + nTotalLen);
                m_buf_info.nMaxSize = nTotalLen;
                m_buf_info.buf = ByteBuffer.allocateDirect(m_buf_info.nMaxSize);
                m_buf_info.tmp = new byte[m_buf_info.nMaxSize];
            }

            // The relative get calls advance positions, so the three rewinds below are needed.
            // m_byteExtra is read again at the next key frame, and consumers read buf from
            // position 0.
            m_byteExtra.get(m_buf_info.tmp, 0, nExtraLen);
            data.get(m_buf_info.tmp, nExtraLen, nLen);
            m_buf_info.buf.put(m_buf_info.tmp, 0, nTotalLen);
            m_byteExtra.rewind();
            data.rewind();
            m_buf_info.buf.rewind();

            m_buf_data = m_buf_info.buf;
            m_buf_size = nTotalLen;
        } else {
            m_buf_data = data;
            m_buf_size = nLen;
            LogDebug.i(TAG, "not key frame, not copy or m_bTotalKey " + m_bTotalKey + " bFrameStat " + m_nFrameStat);
        }

        return 0;
    }

    /**
     * Sends the extradata first and returns early if that fails, then sends the frame. The
     * listener receives the buffer with the prefix; the native path receives encodedData with
     * mBufferInfo.size.
     */
    private int pri_write(ByteBuffer encodedData, long capTime, long pts, int nMediaType) {

        int ret;
        ret = pri_write_extradata();
        if (ret < 0) {
            return ret;
        }

        LogDebug.i(TAG, "test2016 write mdat pts " + pts + " size " + mBufferInfo.size);

        // The frame length comes from mBufferInfo, so this must run while mBufferInfo still
        // describes encodedData.
        key_copy_extra(encodedData, mBufferInfo.size, nMediaType);

        if (m_listen != null) {//for video mp4

            m_listen.onCapEs(
                    m_buf_data,//data
                    m_buf_size,//length
                            capTime, //capTime
                            pts,//ptsTime
                            nMediaType//media type
                    );
        } else {
            ret = SetTrasInputInfo(nMediaType, encodedData, mBufferInfo.size, capTime, pts);
            if (ret < 0) {
                return ret;
            }
        }
        // Counted only after successful delivery; the count from this line feeds the first-frame
        // test in key_copy_extra.
        m_nFrameStat ++;

        return ret;
    }

    /**
     * Does nothing unless m_isTestMuxer is set. The track must be added and start called before
     * writeMuxer writes samples.
     */
    private void initMuxer() {

        if (!m_isTestMuxer) return;
        if (mMuxer == null) {
            try {
                mMuxer = new MediaMuxer("/mnt/sdcard/test.mp4", MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mMuxer != null) {
            // Now that we have the output format, start the muxer
            MediaFormat muxerFormat = mEncoder.getOutputFormat();
            LogDebug.i(TAG, "output format changed new format: " + muxerFormat.toString());
            mVideoTrackIndex = mMuxer.addTrack(muxerFormat);
            mMuxer.start();
        }
    }

    private void releaseMuxer() {

        if (!m_isTestMuxer) return;
        if (mMuxer == null) return;
        mMuxer.stop();
        mMuxer.release();
        mMuxer = null;
    }

    /**
     * Restores position and limit from mBufferInfo before writing, so the whole sample is written.
     */
    private void writeMuxer(ByteBuffer encodedData) {

        if (!m_isTestMuxer) return;
        if (encodedData != null) {

            encodedData.position(mBufferInfo.offset);
            encodedData.limit(mBufferInfo.offset + mBufferInfo.size);
            mMuxer.writeSampleData(mVideoTrackIndex, encodedData, mBufferInfo);
            LogDebug.i(TAG, "sent " + mBufferInfo.size + " bytes to muxer..." + "pts " + mBufferInfo.presentationTimeUs);
        }
    }

    /**
     * Drains every output buffer that is ready without blocking. Returns 3 when the queue is
     * empty, 1 at end of stream, and -1 or a write error otherwise.
     */
    private int proc() {

        long startWhen = System.currentTimeMillis();
        // The dequeue index below selects an entry in this array, so it is fetched again when the
        // codec reports that the buffers changed.
        ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();

        int ret = 1;
        while (true) {
            // A timeout of 0 makes this a non-blocking poll.
            int encoderStatus = mEncoder.dequeueOutputBuffer(mBufferInfo, 0);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                return 3;
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // not expected for an encoder
                encoderOutputBuffers = mEncoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should happen before receiving buffers, and should only happen once
                mEncodedFormat = mEncoder.getOutputFormat();
                LogDebug.i(TAG, "test2016 output format changed: " + mEncodedFormat);
                //.. write extra
                ret = write_header();
                if (ret < 0) {
                    return ret;
                }
                test_debug_write_header();

                initMuxer();
            } else if (encoderStatus < 0) {
                ret = -1;
                break;
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    ret = -1;
                    break;
                }

                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was already taken from the output format
                    // when we got the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    LogDebug.e(TAG, "test2016 ignoring BUFFER_FLAG_CODEC_CONFIG");
                    // Setting the size to 0 skips delivery, but the buffer is still released
                    // below.
                    mBufferInfo.size = 0;
                }

                if (mBufferInfo.size != 0) {
                    // adjust the ByteBuffer values to match BufferInfo
                    encodedData.position(mBufferInfo.offset);
                    encodedData.limit(mBufferInfo.offset + mBufferInfo.size);

                    // media type flags: 0x08 video frame, 0x10 key frame
                    int nFlag;
                    // A key frame is reported as 0x18, so it carries both the video bit and the
                    // key bit that key_copy_extra tests.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                        nFlag = 0x10 | 0x08;
                    } else {
                        nFlag = 0x08;
                    }
                    // Microseconds are converted to milliseconds (33366 becomes 33), and the same
                    // value is passed as both capture time and pts.
                    long pts_time = mBufferInfo.presentationTimeUs/1000;
                    ret = pri_write(encodedData, pts_time, pts_time, nFlag);
                    if (ret < 0) {
                        return ret;
                    } else {
                        test_debug_write_mdat(encodedData);
                        writeMuxer(encodedData);
                    }
                }
                // Returns the buffer to the codec only after delivery has finished reading it.
                mEncoder.releaseOutputBuffer(encoderStatus, false);

                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    LogDebug.w(TAG, "test2016 encode end of stream");
                    if (m_listen != null) {
                        m_listen.onEof();
                    }
                    return 1;
                }
            }
        }

        return ret;
    }

    @Override
    public void set_listen(video_cap_interf listen) {

        m_listen = listen;
    }

    @Override
    public int get_width() {
        return nEncWidth;
    }

    @Override
    public int get_height() {
        return nEncHeight;
    }

    @Override
    public ByteBuffer get_vid_extra() {

        if (mEncoder == null) {
            return null;
        }

        if (!m_bIsReadyExtra) {
            return null;
        }

        return m_byteExtra;
    }

    @Override
    public void start_record() {

        LogDebug.i(TAG, "test2016 start_record=====");
    }
}
