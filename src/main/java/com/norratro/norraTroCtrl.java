/*
 * Two adapters sit between norratro and the listeners: m_cap_listen reshapes the AAC callbacks and
 * m_pcm_cb the PCM ones. Each reads its listener field once per call, so a listener set or cleared
 * meanwhile is never called half-way. open attaches both adapters, so listeners may be set before
 * or after it. init must come first, or open and setMute return -1. Capture starts muted when init
 * was given false, and setMute can change that either way.
 */
package com.norratro;

import com.interf.CaptureInterf;
import com.interf.audio_cap_interf;
import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

/**
 * Microphone capture of one media session (UIControl.open_audio_cap): runs norratro and hands
 * its AAC frames to the UI listener (codec config first through onExtraReady) and, when a PCM
 * listener is set, the raw PCM it encodes. Call order: init, set_ui_listen, open, release.
 */
public class norraTroCtrl {
    private static final String TAG = "norraTroCtrl";
    /** The format norratro captures in: 44.1 kHz, mono, 16 bit. */
    private static final int s_nChannels = 1;
    private static final int s_nSampleRate = 44100;
    private static final int s_nBits = 16;
    /** A mute lasts until it is lifted; norratro takes it as a silence of this length. */
    private static final long s_nMuteDuration = Long.MAX_VALUE / 4;

    /**
     * This is null before init and after release, and open and setMute check it before calling
     * into the capture.
     */
    private norratro m_cap = null;
    private audio_cap_interf m_ui_listen = null;
    private pcm_cap_interf m_pcm_listen = null;
    private boolean m_bEnable = false;

    private final CaptureInterf m_cap_listen = new CaptureInterf() {
        @Override
        public int onCapAAC(ByteBuffer aac, int offset, int size, long pts, int flag) {
            audio_cap_interf listen = m_ui_listen;
            if (listen == null) {
                return 0;
            }
            // The encoder's first frame (flag 1) is its codec config.
            if (flag == 1 && size > 0) {
                // The config is copied into its own direct buffer, which does not share the
                // encoder's memory. The same bytes still go out below as a frame with flag 1.
                ByteBuffer extra = ByteBuffer.allocateDirect(size);
                ByteBuffer src = aac.duplicate();
                src.position(offset);
                src.limit(offset + size);
                extra.put(src);
                // rewind moves the position back to 0 after put, so the listener reads the config
                // from its start.
                extra.rewind();
                listen.onExtraReady(extra, size);
            }
            ByteBuffer frame = aac.duplicate();
            // The limit is set before the position because position(offset) alone throws when the
            // old limit is below offset. slice then shows the listener bytes 0 to size of the
            // encoder's memory; with offset 7 and size 100, the slice has position 0 and limit
            // 100.
            frame.limit(offset + size);
            frame.position(offset);
            return listen.onCapAAC(frame.slice(), size, pts, flag);
        }

        @Override
        public int onErr(int source, int errCode) {
            LogDebug.e(TAG, "capture err source " + source + " code " + errCode);
            audio_cap_interf listen = m_ui_listen;
            // Only the error code reaches the UI listener; the source goes to the log.
            return listen == null ? 0 : listen.onErr(errCode);
        }
    };

    private final norratro.audio_pcm_cb m_pcm_cb = new norratro.audio_pcm_cb() {
        // The flag belongs to the instance, so the format goes out once, with the first frame that
        // finds a listener; frames that find no listener do not use it up.
        private boolean m_bInfoSent = false;

        @Override
        public int onCapPCM(ByteBuffer pcm, int offset, int size, long time, int flags) {
            pcm_cap_interf listen = m_pcm_listen;
            if (listen == null) {
                return 0;
            }
            if (!m_bInfoSent) {
                m_bInfoSent = true;
                listen.onPCMInfoReady(s_nChannels, s_nSampleRate, s_nBits);
            }
            ByteBuffer data = pcm.duplicate();
            data.limit(offset + size);
            data.position(offset);
            // slice resets the byte order to big-endian, so the capture's order is put back for
            // reading the 16-bit samples.
            return listen.onCapPCM(data.slice().order(pcm.order()), size, time, flags);
        }
    };

    /**
     * Only the enable flag is used: norratro captures in one fixed format for the session, so the
     * item, water type, flag, sample rate, bit rate, channels and volume asked for are logged.
     */
    public int init(int itemIdx, boolean bEnable, int waterType, int flag, int dstSampleRate,
                    int dstBitRate, int dstChannel, int volume) {
        m_bEnable = bEnable;
        LogDebug.i(TAG, "init item " + itemIdx + " enable " + bEnable + " water " + waterType
                + " flag " + flag + " rate " + dstSampleRate + " bitrate " + dstBitRate
                + " channels " + dstChannel + " volume " + volume);
        // Each init makes a new capture object and returns that object's own init result.
        m_cap = new norratro();
        return m_cap.init();
    }

    public void set_ui_listen(audio_cap_interf listen) {
        m_ui_listen = listen;
    }

    public int set_pcm_listen(pcm_cap_interf listen) {
        m_pcm_listen = listen;
        return 0;
    }

    /** Starts capturing; with capture disabled at init the microphone stays muted. */
    public int open() {
        if (m_cap == null) {
            return -1;
        }
        m_cap.setListen(m_cap_listen);
        m_cap.set_pcm_listen(m_pcm_cb);
        if (!m_bEnable) {
            m_cap.set_silence(true, s_nMuteDuration);
        }
        return m_cap.open();
    }

    public int setMute(boolean bMute) {
        if (m_cap == null) {
            return -1;
        }
        // Passing false here lifts the mute even when init disabled capture.
        m_cap.set_silence(bMute, s_nMuteDuration);
        return 0;
    }

    /** The capture has no tone stage: refused. */
    public int audCapSetTone(float tone) {
        LogDebug.w(TAG, "tone not supported by the capture " + tone);
        return -1;
    }

    /** The capture has no effect stage: refused. */
    public int audSetEffect(int effect, float value) {
        LogDebug.w(TAG, "effect not supported by the capture " + effect + " " + value);
        return -1;
    }

    public void release() {
        if (m_cap != null) {
            m_cap.release();
            // The field is cleared so that later open or setMute calls return -1 instead of
            // reaching a released capture.
            m_cap = null;
        }
    }
}
