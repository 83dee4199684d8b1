/*
 * Runs norraTroCtrl's real capture and encoding under Robolectric. A ShadowMediaCodec AAC encoder
 * copies each input buffer to its output unchanged. Callbacks from both listeners land in
 * thread-safe lists while the test thread polls. The test waits for four AAC-side events, releases
 * the capture, and then checks the order. One extra-data block comes first, then frames with flags
 * 1 and 2. On the PCM side, the format report comes first, then 2048-byte reads.
 */
package com.norratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import com.interf.audio_cap_interf;
import com.interf.pcm_cap_interf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Microphone capture encoded to AAC (norraTroCtrl over norratro and the AAC encoder thread). */
@RunWith(RobolectricTestRunner.class)
public class CaptureToAacTest {
    /**
     * Copy-on-write lists, because callbacks are added from capture threads while the test thread
     * reads their sizes.
     */
    private final List<String> aac = new CopyOnWriteArrayList<>();
    private final List<String> pcm = new CopyOnWriteArrayList<>();
    private norraTroCtrl capture;

    /**
     * Also releasing here means a failed assertion does not leave capture running into the next
     * test. clearCodecs removes the encoder this test registered.
     */
    @After
    public void stop() {
        if (capture != null) {
            capture.release();
        }
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void capturedPcmComesOutAsAacFramesAfterTheCodecConfig() throws Exception {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        capture = new norraTroCtrl();
        // The PCM format report checked below, 1 channel at 44100 with 16 bits, follows from these
        // settings.
        assertEquals(0, capture.init(0, true, 0, 0, 44100, 64000, 1, 100));
        capture.set_ui_listen(new audio_cap_interf() {
            @Override public int onExtraReady(ByteBuffer csd0, int size) { aac.add("extra " + size); return 0; }
            @Override public int onCapAAC(ByteBuffer frame, int size, long pts, int flag) { aac.add("aac " + flag); return 0; }
            @Override public int onErr(int errCode) { aac.add("err " + errCode); return 0; }
        });
        capture.set_pcm_listen(new pcm_cap_interf() {
            @Override public int onPCMInfoReady(int ch, int rate, int bits) { pcm.add(ch + "/" + rate + "/" + bits); return 0; }
            @Override public int onCapPCM(ByteBuffer data, int size, long pts, int flag) { pcm.add("pcm " + size); return 0; }
            @Override public int onErr(int errCode) { return 0; }
        });
        assertEquals(0, capture.open());
        // Waits at most 200 × 10 ms = 2 seconds and leaves early once four AAC-side events have
        // arrived.
        for (int i = 0; i < 200 && aac.size() < 4; i++) {
            Thread.sleep(10);
        }
        capture.release();
        // Nulled after release so @After does not release it a second time.
        capture = null;

        assertTrue(aac.toString(), aac.size() >= 4);
        // The extra-data callback comes before any AAC frame.
        assertEquals("extra 2048", aac.get(0));
        assertEquals("aac 1", aac.get(1));
        assertEquals("aac 2", aac.get(2));
        assertEquals("1/44100/16", pcm.get(0));
        assertEquals("pcm 2048", pcm.get(1));
    }
}
