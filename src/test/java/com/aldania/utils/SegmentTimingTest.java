/*
 * Builds SUTimeCtrl timelines from segment durations, an SUFrameIdxCtrl from per-segment frame
 * counts and an SUSegIdxCtrl, and checks lookups, duration corrections and offsets against
 * hand-summed numbers.
 */
package com.aldania.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Segments joined on one timeline: positions to segments, duration corrections, frame offsets. */
@RunWith(RobolectricTestRunner.class)
public class SegmentTimingTest {

    /**
     * Segments are appended in argument order, each starting where the one before it ended.
     */
    private static SUTimeCtrl timeline(int... durations) {
        SUTimeCtrl ctrl = new SUTimeCtrl();
        for (int d : durations) {
            ctrl.addTimeObj(d);
        }
        return ctrl;
    }

    @Test
    public void aPositionFindsItsSegmentWithBoundariesGoingToTheLaterOne() {
        // Starts at 0, 1000 and 3000, for a total of 3500.
        SUTimeCtrl t = timeline(1000, 2000, 500);
        // getSegFromTime returns 0 and stores the segment index and offset read below.
        assertEquals(0, t.getSegFromTime(1000));
        assertEquals(1, t.getSegIdx());
        assertEquals(0, t.getSegPos());
        // The very end, 3500, belongs to the last segment, at offset 500.
        assertEquals(0, t.getSegFromTime(3500));
        assertEquals(2, t.getSegIdx());
        assertEquals(500, t.getSegPos());
        // One past the end returns -1 and sets the index to -1.
        assertEquals(-1, t.getSegFromTime(3501));
        assertEquals(-1, t.getSegIdx());
    }

    @Test
    public void aMeasuredDurationReplacesTheStoredOneOnlyWhenFarOff() {
        SUTimeCtrl t = timeline(1000, 2000);
        // A value 50 off leaves the total at 3000.
        t.updateTime(0, 1050);
        assertEquals(3000, t.getDuration());
        t.updateTime(0, 1500);
        // A value 500 off is replaced: the stored value becomes 1520, and segment 1 moves to
        // match.
        assertEquals(1520, t.getSegDuration(0));
        assertEquals(1520, t.getSegStartOffset(1));
        assertEquals(3520, t.getDuration());
    }

    @Test
    public void frameOffsetsAndPlayingSegmentFollowEarlierSegments() {
        SUFrameIdxCtrl frames = new SUFrameIdxCtrl();
        frames.addFrameIdxObj();
        frames.addFrameIdxObj();
        frames.addFrameIdxObj();
        frames.updateSegFrameSize(1, 12);
        frames.updateSegFrameSize(0, 10);
        // Sizes set out of order, 10 and 12, sum to an offset of 22 for segment 2.
        assertEquals(22, frames.getFrameOffset(2));

        SUSegIdxCtrl segs = new SUSegIdxCtrl();
        segs.addSegIdx();
        segs.addSegIdx();
        segs.UpdatePlayingIdx(5);
        // 5 is past the last of two segments, and the playing index comes out as 1.
        assertEquals(1, segs.getPlayingIdx());
        assertTrue(segs.IsCompleteEofSeg());
        // Only indexes 0 and 1 exist.
        assertFalse(segs.IsSegValid(2));
    }
}
