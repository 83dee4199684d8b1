/*
 * Plays two clips as one timeline through SGMulPlay, with EngineCoreShadow in place of the native
 * core. The total duration starts as the sum of the preset lengths and changes once the loaded
 * clip reports its measured length. A seek past the first clip loads the second. Notices go
 * through the listener the shadow captured, and the main looper is drained after each one so
 * posted callbacks run before the next step. Recorder turns the segment callbacks into strings
 * whose order is checked at the end.
 */
package com.ixnovia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldania.player.SGMulPlay;
import com.aldania.player.SGPlayerInfo;
import com.aldania.player.SGPlayerListen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Several clips played as one timeline (SGMulPlay over one engine player per clip). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineCoreShadow.class)
public class MultiSegmentPlaybackTest {
    private final List<String> events = new ArrayList<>();

    private static SGPlayerInfo clip(String url, int presetMs) {
        SGPlayerInfo info = new SGPlayerInfo();
        info.setUrl(url);
        info.setPresetDuration(presetMs);
        return info;
    }

    /**
     * Notices reach the player that registered last, which is the one for the clip currently
     * loaded.
     */
    private void core(int what, int code) {
        EngineCoreShadow.listener.NotifyPlayState(what, code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clipsPlayInTurnOnATimelineCorrectedByTheirMeasuredLengths() {
        EngineCoreShadow.clear();
        SGMulPlay play = new SGMulPlay();
        play.set_listen(new Recorder());
        play.addMedia(clip("file:///sdcard/a.mp4", 1000));
        play.addMedia(clip("file:///sdcard/b.mp4", 2000));
        // Before anything is measured the total is the presets: 1000 + 2000 = 3000.
        assertEquals(3000, play.getDuration());

        play.begin(0);
        assertTrue(EngineCoreShadow.loadedUrl, EngineCoreShadow.loadedUrl.contains("a.mp4"));
        EngineCoreShadow.duration = 1500;
        core(2, 0);
        // Prepared with getdur answering 1500, clip a's measured length replaces its preset, and
        // the total moves from 3000 to 3520.
        assertEquals(3520, play.getDuration());

        // 2000 lies beyond clip a, so the seek loads clip b's URL and reports "seek 1".
        play.seekTo(2000);
        assertTrue(EngineCoreShadow.loadedUrl, EngineCoreShadow.loadedUrl.contains("b.mp4"));
        EngineCoreShadow.duration = 2000;
        core(2, 0);
        // Notice 5 ends clip b. Since it is the last clip, its completion is followed by the
        // whole-timeline completion.
        core(5, 0);
        assertEquals(List.of("prepared 0", "seek 1", "prepared 1", "complete 1", "total"), events);
    }

    /**
     * Records only the callbacks the test checks. Frame, surface, buffering and info callbacks
     * stay empty.
     */
    private class Recorder implements SGPlayerListen {
        @Override public void onSeekAnotherSeg(int idx) { events.add("seek " + idx); }
        @Override public void onRendVideoData(int idx, ByteBuffer data, int w, int h, int n) { }
        @Override public void onErr(int idx, int what, int extra) { events.add("err " + idx + " " + what); }
        @Override public void onSegPrepared(int idx, int w, int h) { events.add("prepared " + idx); }
        @Override public void onQuerySurface(int idx) { }
        @Override public void onSegComplete(int idx) { events.add("complete " + idx); }
        @Override public void onSegTotalComplete() { events.add("total"); }
        @Override public void onPlayerBuffering(int percent) { }
        @Override public void onSegInfo(int idx, int what, int extra) { }
    }
}
