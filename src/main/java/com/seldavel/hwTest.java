/*
 * Decodes the first video track of a media file with MediaCodec and renders the frames onto a
 * Surface, and can also write the codec config and each raw input sample to a file on external
 * storage. CodecCreate opens that file, sets up the extractor and decoder, starts the codec,
 * caches its buffer arrays and launches MediaCodecThread. The thread alternates between feeding
 * extractor samples to the decoder and draining decoded buffers to the surface, until it reaches
 * end of stream or is asked to stop. CodecEngineDetroy raises m_IsThreadStop, waits until the
 * thread sets m_ThreadStop, and only then stops and releases the codec.
 */
package com.seldavel;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.Surface;

import com.ralrito.utils.LogDebug;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class hwTest {
    private static final String TAG = "CodecEngine";

    private MediaCodec m_codec = null;
    private ByteBuffer[] m_InputBuffers = null;
    private ByteBuffer[] m_OutputBuffers = null;

    private boolean m_bIsWriteFile = true;
    private MediaExtractor extractor;

    private String m_strFile = Environment.getExternalStorageDirectory() + "/test.264";
    private FileOutputStream m_outputStream = null;
    private MediaCodec.BufferInfo m_info = null;

    /**
     * Feeds samples from the extractor into the decoder and renders decoded frames to the surface.
     */
    public class MediaCodecThread extends Thread {
        /**
         * Stays false until the first decoded frame is rendered; while false, the loop never
         * pauses between passes.
         */
        public boolean m_isStartRender = false;
        /**
         * Makes the time of the first queued sample be logged once.
         */
        public boolean m_isFirst = true;
        /**
         * Recomputed on each pass to decide whether the pass ends with a 10 ms sleep.
         */
        public boolean m_isSleep = false;
        public int m_inCnt = 0;
        public int m_outCnt = 0;

        @Override
        public void run() {
            // Dequeue timeouts are in microseconds, so both dequeue calls return almost at once
            // and the loop polls.
            final long kTimeOutUs = 10;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean sawInputEOS = false;

            System.currentTimeMillis();

            while (!Thread.interrupted()) {
                if (m_IsThreadStop) {
                    break;
                }
                m_isSleep = false;

                // After the end-of-stream input is queued, later passes only drain output.
                if (!sawInputEOS) {
                    int inputBufIndex = m_codec.dequeueInputBuffer(kTimeOutUs);

                    if (inputBufIndex >= 0) {
                        ByteBuffer dstBuf = m_InputBuffers[inputBufIndex];
                        // A negative size means the selected track has no more samples.
                        int sampleSize = extractor.readSampleData(dstBuf, 0);

                        LogDebug.d(TAG, "20160308 extractor readSampleData sampleSize " +
                                sampleSize + " buffer capabilitey " + dstBuf.capacity() + " inputCnt " + m_inCnt++);

                        if (sampleSize < 0) {
                            LogDebug.d(TAG, "InputBuffer BUFFER_FLAG_END_OF_STREAM");
                            // An empty buffer flagged end-of-stream tells the decoder that input
                            // is over, and the decoder later flags its last output buffer the same
                            // way.
                            m_codec.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            sawInputEOS = true;
                        } else {
                            if (m_isFirst) {
                                long startSystemUs = System.currentTimeMillis();
                                LogDebug.i(TAG, "time first input code: " + startSystemUs);
                                m_isFirst = false;
                            }

                            // Dump the raw sample into the debug file
                            if (m_bIsWriteFile && m_outputStream != null) {
                                // Copies sampleSize bytes out of the input buffer before it is
                                // queued to the decoder.
                                byte[] inputSize = new byte[sampleSize];
                                dstBuf.get(inputSize);
                                try {
                                    m_outputStream.write(inputSize);
                                } catch (IOException ioe) {
                                    LogDebug.w(TAG, "failed writing debug data to file");
                                    throw new RuntimeException(ioe);
                                }
                            }

                            // Advancing only after queueing makes the next pass read the following
                            // sample, with its own presentation time.
                            m_codec.queueInputBuffer(inputBufIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                            extractor.advance();
                            m_isSleep = false;
                        }
                    } else {
                        // No free input buffer, so the pass asks to pause.
                        m_isSleep = true;
                    }
                }

                int res = m_codec.dequeueOutputBuffer(info, kTimeOutUs);

                // The buffers-changed case is handled apart from the rest because the cached
                // output array must be fetched again.
                if (res != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    switch (res) {
                        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                            LogDebug.i(TAG, "20160308 Time ------------ New format " +
                                    m_codec.getOutputFormat() + " time " + System.currentTimeMillis());
                            m_isSleep = false;
                            break;
                        case MediaCodec.INFO_TRY_AGAIN_LATER:
                            m_isSleep = true;
                            break;
                        // A non-negative result is a decoded buffer index, and releasing it with
                        // true renders it to the surface passed to configure.
                        default:
                            LogDebug.d(TAG, "20160308 frame out capabilitey " +
                                    m_OutputBuffers[res].capacity() + " frame size " + info.size + " offset " + info.offset
                                    + " pts " + info.presentationTimeUs + " outCnt " + m_outCnt++);

                            m_isSleep = false;
                            m_isStartRender = true;
                            m_codec.releaseOutputBuffer(res, true);
                            break;
                    }
                } else {
                    LogDebug.d(TAG, "20160308 Time INFO_OUTPUT_BUFFERS_CHANGED " + System.currentTimeMillis());

                    m_OutputBuffers = m_codec.getOutputBuffers();

                    m_isSleep = true;
                }

                // info is reused across passes, so the flag seen here is the one from the last
                // dequeued output buffer.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    LogDebug.d(TAG, "OutputBuffer BUFFER_FLAG_END_OF_STREAM, decode finished!!!!!");
                    break;
                }

                // Before the first frame is shown, the loop keeps polling without sleeping.
                if (!m_isStartRender) {
                    m_isSleep = false;
                }

                if (m_isSleep) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        break;
                    }
                }
            }
            // Tells waitTestEnd that the thread has left its loop.
            m_ThreadStop = true;
        }
    }

    /**
     * Stops the decode thread, then stops and releases the codec.
     * @return always 0
     */
    private int DestroyCodec() {
        // Waiting first keeps the decode thread from touching the codec after it is stopped or
        // released.
        waitTestEnd();

        LogDebug.i(TAG, "20150716 CodecEngineDetroy ENTER");

        if (m_codec != null) {
            try {
                // A failed stop is only logged so that release is still attempted.
                m_codec.stop();
            } catch ( IllegalStateException e) {
                e.printStackTrace();
            }

            LogDebug.i(TAG, "20150716 CodecEngineDetroy stop end");

            try {
                m_codec.release();
                // Clearing the field makes a repeated destroy skip the codec calls.
                m_codec = null;
                LogDebug.i(TAG, "20150716 release end");
            } catch ( IllegalStateException e) {
                e.printStackTrace();
            }
        }

        LogDebug.i(TAG, "20150716 CodecEngineDetroy end");
        return 0;
    }

    /**
     * Stop request, set by waitTestEnd and checked by the decode thread on each pass.
     */
    private boolean m_IsThreadStop = false;
    /**
     * True while no decode thread runs; it starts true so destroying without a create does not
     * block.
     */
    private boolean m_ThreadStop =true;
    private boolean m_bIsFirstFrame = true;

    // Asks the decode thread to stop and waits until it has exited
    private void waitTestEnd() {
        m_IsThreadStop = true;

        // Polls every 15 ms with no timeout; if the decode thread was never started the flag is
        // already set and the loop returns at once.
        while (true) {
            if (m_ThreadStop)
                break;

            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LogDebug.i(TAG, "wait thread end!===");
    }

    /**
     * Opens the file, configures a decoder for its first video track and starts decoding.
     * @return 0 on success, -1 on failure
     */
    public int CodecCreate(String path, Surface surface) {
        // The dump file is opened before anything else, and a failure throws instead of returning
        // -1.
        if (m_bIsWriteFile) {
            try {
                m_outputStream = new FileOutputStream(m_strFile);
                LogDebug.d(TAG, "encoded output will be saved as " + m_strFile);
            } catch (IOException ioe) {
                LogDebug.w(TAG, "Unable to create debug output file " + m_strFile);
                throw new RuntimeException(ioe);
            }
        }

        extractor = new MediaExtractor();

        try {
            extractor.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        // Only the first track whose MIME type starts with "video/" is selected, and the loop ends
        // after configuring it.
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

                // Write the codec config buffers to the start of the debug file
                if (m_bIsWriteFile && m_outputStream != null) {
                    // The csd-0 and csd-1 config buffers are written only when both exist, each
                    // for its full capacity.
                    ByteBuffer SPS = format.getByteBuffer("csd-0");
                    ByteBuffer OPS = format.getByteBuffer("csd-1");

                    if(SPS !=null && OPS != null) {
                        byte SPData[] = new byte[SPS.capacity()];
                        SPS.get(SPData);
                        try {
                            m_outputStream.write(SPData);
                        } catch (IOException ioe) {
                            LogDebug.w(TAG, "failed writing debug data to file");
                            throw new RuntimeException(ioe);
                        }

                        byte SPData2[] = new byte[OPS.capacity()];
                        OPS.get(SPData2);
                        try {
                            m_outputStream.write(SPData2);
                        } catch (IOException ioe) {
                            LogDebug.w(TAG, "failed writing debug data to file");
                            throw new RuntimeException(ioe);
                        }
                    }
                }

                LogDebug.i(TAG, "extract width: " + width + " height: " + height + " formats: " + format);

                m_codec.configure(format, surface, null, 0);
                break;
            }
        }

        // No video track leaves m_codec null, so the call fails with -1.
        if (m_codec == null) {
            return -1;
        }
        m_codec.start();
        // The cached arrays are indexed by the buffer indices the decode thread dequeues.
        m_InputBuffers = m_codec.getInputBuffers();
        m_OutputBuffers = m_codec.getOutputBuffers();

        // Cleared before the thread starts so that waitTestEnd waits for it.
        m_ThreadStop = false;
        new MediaCodecThread().start();

        return 0;
    }

    /**
     * Releases the decoder.
     * @return always 0
     */
    public int CodecEngineDetroy() {
        return DestroyCodec();
    }

    /**
     * Ignores its argument and always returns the AVC MIME type.
     */
    private String stx_get_mine(int nFlag_codec) {
        String codec_mime = null;
        codec_mime = MediaFormat.MIMETYPE_VIDEO_AVC;

        return codec_mime;
    }
}
