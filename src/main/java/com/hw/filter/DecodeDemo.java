/*
 * Plays the first video track of an MP4 file in external storage through an Android MediaCodec
 * decoder onto a caller-supplied Surface. create opens the extractor, then configures and starts
 * the codec, and must run before decode; release stops the codec and frees the extractor. The
 * caller polls decode, which never blocks: each call feeds at most one sample, handles at most one
 * output event and reports the outcome in its return code. Rendering lags by one frame, because
 * the shared DecodeCache holds the latest decoded buffer until the next one arrives.
 */
package com.hw.filter;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.Surface;

import com.ralrito.utils.LogDebug;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class DecodeDemo extends BaseDecoder {

	private final static String TAG = "Decode_Demo_Test";

	private MediaCodec m_codec = null;

	private DecodeCache m_dec_cache = null;

	private ByteBuffer[] m_InputBuffers = null;
	private ByteBuffer[] m_OutputBuffers = null;
	private MediaCodec.BufferInfo m_info = null;

	/**
	 * True once a decoded buffer has been cached in m_dec_cache; until then the next output is
	 * held rather than rendered.
	 */
	private boolean m_first_flag = false;

	/**
	 * Together with m_cnt, this only feeds the log line written for each output buffer.
	 */
	private long m_last_avaiableTime = 0;

	private boolean m_bIsWriteFile = false;
	private MediaExtractor extractor = null;
	private FileOutputStream m_outputStream = null;
	private String m_strFile = Environment.getExternalStorageDirectory()
			+ "/test.264";

	private String m_path = Environment.getExternalStorageDirectory()
			+ "/demo_input.mp4";

	private int mItemIdx = 0;
	private int m_cnt = 0;
	/**
	 * Presentation time, in microseconds, of the buffer most recently rendered; get_pts returns
	 * it.
	 */
	private long m_pts = 0;
	
	public DecodeDemo(int ItemIdx) {
		mItemIdx = ItemIdx;
	}

	@Override
	public int create(Surface mSurface,DecodeCache cache) {
		m_dec_cache = cache;
		m_first_flag = false;

		if (m_bIsWriteFile) {
			try {
				m_outputStream = new FileOutputStream(m_strFile);
				LogDebug.d(TAG,"encoded output will be saved as " + m_strFile);
			} catch (IOException ioe) {
				LogDebug.w(TAG,"Unable to create debug output file " + m_strFile);
				throw new RuntimeException(ioe);
			}
		}

		extractor = new MediaExtractor();
		if (extractor == null) {
			return -1;
		}

		try {
			extractor.setDataSource(m_path);
		} catch (IOException e1) {
			e1.printStackTrace();

			return -1;
		}

		// Only the first track whose MIME type starts with video/ is selected and configured; the
		// break leaves any later tracks unread.
		for (int i = 0; i < extractor.getTrackCount(); i++) {
			MediaFormat format = extractor.getTrackFormat(i);
			String mime = format.getString(MediaFormat.KEY_MIME);
			if (mime.startsWith("video/")) {
				extractor.selectTrack(i);
				try {
					m_codec = MediaCodec.createDecoderByType(mime);
				} catch (IOException e) {
					e.printStackTrace();

					return -1;
				}


				int width = format.getInteger(MediaFormat.KEY_WIDTH);
				int height = format.getInteger(MediaFormat.KEY_HEIGHT);

				// When m_bIsWriteFile is set, the csd-0 and csd-1 codec data are written before
				// any samples, so the debug file begins with them.
				if (m_bIsWriteFile && m_outputStream != null) {
					ByteBuffer sspsBuf = format.getByteBuffer("csd-0");
					ByteBuffer spsBuf = format.getByteBuffer("csd-1");
					if (sspsBuf != null && spsBuf != null) {
						byte[] sps = new byte[sspsBuf.capacity()];
						sspsBuf.get(sps);
						try {
							m_outputStream.write(sps);
						} catch (IOException e) {
							LogDebug.w(TAG,"failed writing debug data to file");
							throw new RuntimeException(e);
						}
						byte[] pps = new byte[spsBuf.capacity()];
						spsBuf.get(pps);
						try {
							m_outputStream.write(pps);
						} catch (IOException e) {
							LogDebug.w(TAG,"failed writing debug data to file");
							throw new RuntimeException(e);
						}
					}
				}

				LogDebug.i(TAG, "extract width: " + width + " height: "
						+ height + " formats: " + format);
				// Passing the Surface makes the codec draw decoded frames to it, so output buffers
				// are released with render set instead of being read.
				m_codec.configure(format, mSurface, null, 0);
				break;
			}
		}

		m_codec.start();
		m_InputBuffers = m_codec.getInputBuffers();
		m_OutputBuffers = m_codec.getOutputBuffers();

		m_info = new MediaCodec.BufferInfo();
		if (m_info == null) {
			return -1;
		}

		return 0;
	}

	private int DestroyCodec() {
		LogDebug.i(TAG, "20150716 CodecEngineDetroy ENTER");

		// stop and release sit in separate try blocks, so a failed stop still attempts release;
		// m_codec is cleared only after release succeeds.
		if (m_codec != null) {
			try {
				m_codec.stop();
			} catch (IllegalStateException ise) {
				// swallow error
				ise.printStackTrace();
			}

			LogDebug.i(TAG, "20150716 CodecEngineDetroy stop end");

			try {
				m_codec.release();
				m_codec = null;
				LogDebug.i(TAG, "20150716 release end");

			} catch (IllegalStateException ise) {
				ise.printStackTrace();
			}
		}

		LogDebug.i(TAG, "20150716 CodecEngineDetroy end");

		return 0;
	}

	@Override
	public int decode() {
		long startTime = System.currentTimeMillis();

		// With a timeout of 0, a call that finds no free input buffer skips feeding and goes
		// straight to draining output.
		int inputBufferIndex = m_codec.dequeueInputBuffer(0);
		if (inputBufferIndex >= 0) {
			ByteBuffer inputBuffer = m_InputBuffers[inputBufferIndex];
			int sampleSize = extractor.readSampleData(inputBuffer, 0);
			// A negative size means the extractor has no samples left; the codec gets an empty
			// end-of-stream buffer, and the call returns 1 without draining output.
			if (sampleSize < 0) {
				LogDebug.d(TAG, "InputBuffer BUFFER_FLAG_END_OF_STREAM");
				m_codec.queueInputBuffer(inputBufferIndex, 0, 0, 0,
						MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				// end of stream
				return 1;
			} else {

				if (m_bIsWriteFile && m_outputStream != null) {
					byte[] buffer = new byte[sampleSize];
					inputBuffer.get(buffer);
					try {
						m_outputStream.write(buffer);
					} catch (IOException e) {
						LogDebug.w(TAG,"failed writing debug data to file");
						throw new RuntimeException(e);
					}
				}

				// The sample time must be read before advance, which moves the extractor to the
				// next sample.
				m_codec.queueInputBuffer(inputBufferIndex, 0, sampleSize,
						extractor.getSampleTime(), 0);
				extractor.advance();
			}
		}

		int outputBufferIndex = m_codec.dequeueOutputBuffer(m_info, 0);
		// After a buffers-changed or format-changed event no frame was produced, so the call falls
		// through to return 0; the refreshed array keeps later indexes valid.
		if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
			m_OutputBuffers = m_codec.getOutputBuffers();
		} else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
			MediaFormat format = m_codec.getOutputFormat();
			LogDebug.i(TAG, "20160512 Time ------------ New format " + format);
		} else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
			// no output available yet
			return 3;
		} else {
			ByteBuffer outputBuffer = m_OutputBuffers[outputBufferIndex];
			long nowTime = System.currentTimeMillis();
			LogDebug.i(TAG, "20160512test decode CurTime " + nowTime + " diff "
					+ (nowTime - startTime) + " pts "
					+ m_info.presentationTimeUs + " from last diff "
					+ (nowTime - m_last_avaiableTime) + " cnt " + m_cnt);
			
			m_cnt++;
			m_last_avaiableTime = nowTime;
			// Example: outputs with pts 0 and 66666 arrive on two calls; the first caches its
			// index and returns 18, the second renders the cached pts-0 buffer, sets m_pts to 0,
			// caches the new buffer and returns 6.
			if (m_first_flag) {
				int idx = m_dec_cache.pop_cache_idx();
				// The cached time is read before cache_info overwrites it, so m_pts is the time of
				// the buffer being rendered, not of the new one.
				m_pts = m_dec_cache.get_cache_time();

				m_codec.releaseOutputBuffer(idx, true);

				m_dec_cache.cache_info(outputBufferIndex, m_info.presentationTimeUs);
				
				LogDebug.i(TAG,"hw mediacodec pts " + m_pts);

				// stop after 18 seconds of video
				if (m_info.presentationTimeUs > 18000 * 1000)
					return 1;

				// frame available
				return 6;
			} else {
				m_first_flag = true;
				m_dec_cache.cache_info(outputBufferIndex,
						m_info.presentationTimeUs);
				// first frame is only cached, not delivered
				return 18;
			}

		}

		return 0;
	}

	@Override
	public int release() {
		// The codec is torn down before the extractor, and the result is that of DestroyCodec,
		// which returns 0 on every path.
		int ret = DestroyCodec();
		if (extractor != null) {
			extractor.release();
			extractor = null;
		}
		return ret;
	}

	@Override
	public long get_pts() {
		return m_pts;
	}

	@Override
	public int tras_dec_info(int mine, int width, int height, int extra_size, int sps_size, int pps_size, int const_frame) {
		return 0;
	}
}
