/*
 * Each test releases a capture-side object first and then feeds it one 16-byte direct buffer, as a
 * capture thread running late would. Passing means the late call throws nothing and returns the
 * value asserted after it.
 */
package com.utils.base;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A capture thread may still deliver a frame after release has run; the frame is dropped. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAfterReleaseTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own buffer.
     */
    private final ByteBuffer frame = ByteBuffer.allocateDirect(16);

    @Test
    public void esAacRecordDropsAFrameArrivingAfterRelease() {
        BaseEsAACRecord record = new BaseEsAACRecord();
        record.release();
        // This call has no assertion, so the test passes as long as it does not throw.
        record.onCapEs(frame, 16, 40, 40, 0);
    }

    @Test
    public void recordAndAudioSiblingsDropAFrameArrivingAfterRelease() {
        BaseRecord record = new BaseRecord();
        record.release();
        assertEquals(0, record.onCapPCM(frame, 0, 16, 40, 0));
        BaseAudAnalyse analyse = new BaseAudAnalyse();
        analyse.release();
        assertEquals(0, analyse.procPcmAnalyse(frame, 16, 40, 0));
        BaseAudMixer mixer = new BaseAudMixer();
        mixer.release();
        // Unlike the record and analyser calls, which are expected to return 0, the mixer's late
        // call is expected to return -1.
        assertEquals(-1, mixer.mixSetData(0, frame, 16, 40, 1));
    }
}
