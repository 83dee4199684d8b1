/*
 * Checks DecodeCache's frame stepping. set_fps(0) is refused with -1. At 25 fps the target time
 * starts at the first cached frame's time and moves one frame per delivery. Only the latest cached
 * index and time are kept, and the index can be popped once.
 */
package com.hw.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Constant frame rate of the hardware transcode: target times and the held decoded frame. */
public class TranscodeFrameRateTest {

    @Test
    public void targetTimesStepOneFrameFromTheFirstDecodedFrame() {
        DecodeCache cache = new DecodeCache();
        assertEquals(-1, cache.set_fps(0));
        cache.set_fps(25);
        cache.cache_info(4, 500000);
        cache.cache_info(5, 560000);
        assertEquals(500000, cache.get_dst_time());
        cache.after_deliver();
        cache.after_deliver();
        // One frame at 25 fps is 1000000 / 25 = 40000, so two deliveries give 500000 + 2 × 40000 =
        // 580000.
        assertEquals(580000, cache.get_dst_time());
        assertEquals(560000, cache.get_cache_time());
        assertEquals(5, cache.pop_cache_idx());
        assertEquals(-1, cache.pop_cache_idx());
    }
}
