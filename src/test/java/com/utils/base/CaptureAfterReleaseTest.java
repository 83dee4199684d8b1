package com.utils.base;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A capture thread may still deliver a frame after release has run; the frame is dropped. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAfterReleaseTest {
    private final ByteBuffer frame = ByteBuffer.allocateDirect(16);

    @Test
    public void esAacRecordDropsAFrameArrivingAfterRelease() {
        BaseEsAACRecord record = new BaseEsAACRecord();
        record.release();
        record.onCapEs(frame, 16, 40, 40, 0);
    }
}
