/*
 * Checks speed handling: SGPlayManager's inner callback reports a tempo for a time, SUSpeedManager
 * turns ranges into a map from real to scaled time once createSpeed runs, and SUSilencePCM emits
 * silent PCM to a pcm_cap_interf. Its chunk size follows the tempo an SUSpeedCb reports. A range
 * gives start, end, numerator and denominator, and 200 over 100 makes 1000 real ms count 500.
 */
package com.aldania.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldania.player.SGPlayManager;
import com.interf.pcm_cap_interf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Speed ranges turned into a map from real to scaled time (SUSpeedManager). */
@RunWith(RobolectricTestRunner.class)
public class SpeedMapTest {

    /**
     * All ranges are added before createSpeed builds the map.
     */
    private static SUSpeedManager map(SUSpeedInfo... ranges) {
        SUSpeedManager manager = new SUSpeedManager();
        for (SUSpeedInfo range : ranges) {
            manager.addUiSpeedInfo(range);
        }
        manager.createSpeed();
        return manager;
    }

    @Test
    public void playerReportsTheTempoOfTheRangeAtItsGlobalTime() {
        SGPlayManager player = new SGPlayManager();
        player.set_time_off(5000);
        player.set_speed(true, 6000, 8000, 200, 100);
        // The callback adds the 5000 offset: 500 becomes 5500, before the 6000-8000 range, so 100,
        // and 1500 becomes 6500, inside it, so 200.
        assertEquals(100, player.m_inner_synth_cb.GetSpeedTempo(500));
        assertEquals(200, player.m_inner_synth_cb.GetSpeedTempo(1500));
        // The ratio reported is the range's denominator, 100.
        assertEquals(100, player.m_inner_synth_cb.GetSpeedTempoRatio(1500));
        player.set_speed(false, 0, 0, 0, 0);
        // With speed switched off, every time reports 100.
        assertEquals(100, player.m_inner_synth_cb.GetSpeedTempo(1500));
    }

    @Test
    public void gapsPlayAtNormalSpeedAndLaterTimesShiftByTheScaledRanges() {
        SUSpeedManager m = map(new SUSpeedInfo(1000, 2000, 200, 100));
        // Before the range, time passes unchanged.
        assertEquals(500, m.getSpeedMapTime(500));
        // 1000, then 500 ms at double speed counting 250: 1250.
        assertEquals(1250, m.getSpeedMapTime(1500));
        // The whole range counts 500, and the 1000 ms after it count in full: 2500.
        assertEquals(2500, m.getSpeedMapTime(3000));
    }

    @Test
    public void overlappingRangesAreCutAtTheNextStart() {
        SUSpeedManager m = map(new SUSpeedInfo(1000, 3000, 200, 100), new SUSpeedInfo(2000, 4000, 50, 100));
        // The first range ends at 1999, where the second starts.
        assertEquals(200, m.getNumerator(1999));
        assertEquals(50, m.getNumerator(2000));
        // 1000 at normal speed, 1000 at 200/100 counting 500, then 500 at 50/100 counting 1000:
        // 2500.
        assertEquals(1500 + 1000, m.getSpeedMapTime(2500));
    }

    @Test
    public void singleEmptyRangeCoversTheWholeTimelineAndBadRatiosPlayNormally() {
        // Start and end of 0 cover everything: 1800000 at 100/50 counts half.
        assertEquals(900000, map(new SUSpeedInfo(0, 0, 100, 50)).getSpeedMapTime(1800000));
        // A numerator of 0 makes the range play at normal speed.
        assertEquals(1500, map(new SUSpeedInfo(1000, 2000, 0, 100)).getSpeedMapTime(1500));
    }

    @Test
    public void rangesOutOfOrderAreRejectedAndTimesPassThrough() {
        // The second range starts before the first, so the whole set is turned down.
        SUSpeedManager m = map(new SUSpeedInfo(3000, 4000, 200, 100), new SUSpeedInfo(1000, 2000, 200, 100));
        assertFalse(m.isUseSpeed());
        assertEquals(3500, m.getSpeedMapTime(3500));
        assertTrue(map(new SUSpeedInfo(1000, 2000, 200, 100)).isUseSpeed());
    }

    @Test
    public void silentAudioFollowsTheVideoClockInChunksSizedByTheTempo() {
        List<String> out = new ArrayList<>();
        SUSilencePCM silence = new SUSilencePCM();
        silence.setSpeedListen(new SUSpeedCb() {
            @Override public int GetSpeedTempo(long time) { return 200; }
            @Override public int GetSpeedTempoRatio(long time) { return 100; }
        });
        silence.setPcmListen(new pcm_cap_interf() {
            @Override public int onPCMInfoReady(int ch, int rate, int bits) { out.add(ch + "/" + rate + "/" + bits); return 0; }
            @Override public int onCapPCM(ByteBuffer pcm, int size, long pts, int flag) { out.add(size + "@" + pts); return 0; }
            @Override public int onErr(int errCode) { return 0; }
        });
        silence.queryPCM(50);
        silence.queryPCM(100);
        // The format is reported once, before any data: 2 channels, 44100 Hz, 16 bits. Chunks come
        // about 23 ms apart, the length of 1024 frames at 44100 Hz, but at 200/100 each holds 2048
        // bytes, half of that span. The first query stops at 46, below 50, and the second goes on
        // from 69 to 92, below 100.
        assertEquals(List.of("2/44100/16", "2048@0", "2048@23", "2048@46", "2048@69", "2048@92"), out);
    }

    @Test
    public void silenceAtASpeedOfZeroOverZeroComesInNormalSizedChunks() {
        List<String> out = new ArrayList<>();
        SUSilencePCM silence = new SUSilencePCM();
        silence.setSpeedListen(new SUSpeedCb() {
            @Override public int GetSpeedTempo(long time) { return 0; }
            @Override public int GetSpeedTempoRatio(long time) { return 0; }
        });
        silence.setPcmListen(new pcm_cap_interf() {
            @Override public int onPCMInfoReady(int ch, int rate, int bits) { return 0; }
            @Override public int onCapPCM(ByteBuffer pcm, int size, long pts, int flag) { out.add(size + "@" + pts); return 0; }
            @Override public int onErr(int errCode) { return 0; }
        });
        silence.queryPCM(30);
        // 0 over 0 plays at normal speed: 4096 bytes, or 1024 frames of 2 channels at 2 bytes, and
        // two chunks, at 0 and 23, before 30.
        assertEquals(List.of("4096@0", "4096@23"), out);
    }
}
