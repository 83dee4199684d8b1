/*
 * Drives UIControl through a Robolectric shadow of the engine core. The shadow records the loaded
 * URL, counts play and seek calls, and keeps the listener the player registers. Each test feeds
 * engine notices through core(), which calls that listener and then idles the main looper so
 * posted callbacks reach the Recorder. The Recorder writes its calls into events in order. The
 * checks compare events and the shadow's counters across the prepared, info, completion and error
 * paths, refused starts, completions held during a seek, and code mapping.
 */
package com.ixnovia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.seldavel.UIControl;
import com.utils.base.BasePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Playing a video through UIControl and the engine's state machine underneath it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineCoreShadow.class)
public class PlayerEngineStateTest {
    /**
     * Listener calls in arrival order, written as "prepared", "info what extra", "error what
     * extra" or "completion".
     */
    private final List<String> events = new ArrayList<>();
    private UIControl player;

    @Before
    public void openPlayer() {
        // The shadow's fields are static, so they are cleared before each test.
        EngineCoreShadow.clear();
        player = new UIControl();
        player.set_listen(new Recorder());
        // create_ex returns 0 on success. Every test begins with a player that has been asked to
        // prepare but has had no prepared notice yet.
        assertEquals(0, player.create_ex(null, 0, 0));
        player.setDataSource("file:///sdcard/clip.mp4", "", 0);
        player.prepareAsync();
    }

    private void core(int what, int code) {
        EngineCoreShadow.listener.NotifyPlayState(what, code);
        // Notices reach the listener through the main looper, so the looper is idled before any
        // check reads events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsAVideoFromPreparedToCompletion() {
        assertEquals("file:///sdcard/clip.mp4", EngineCoreShadow.loadedUrl);
        // Code 2 is the engine's prepared notice.
        core(2, 0);
        assertEquals(List.of("prepared"), events);
        player.start();
        // start reaches the engine's play only once the player is prepared: one call here.
        assertEquals(1, EngineCoreShadow.plays);
        core(3, 0);
        // Code 3 is passed on as info with its extra, and code 5 as completion.
        core(5, 0);
        assertEquals(List.of("prepared", "info 3 0", "completion"), events);
    }

    @Test
    public void startIsRefusedUntilPreparedAndAfterAnError() {
        player.start();
        assertEquals(0, EngineCoreShadow.plays);
        core(2, 0);
        // A second code 2 finds the player already prepared and is dropped.
        core(2, 0);
        assertEquals("a repeated prepared notice is not passed on", List.of("prepared"), events);
        // Code 7 is an error: its code, -5, becomes what and the extra is 0. A second error is not
        // passed on.
        core(7, -5);
        core(7, -6);
        assertEquals("only the first error is reported", List.of("prepared", "error -5 0"), events);
        // After an error, start still does not reach the engine.
        player.start();
        assertEquals(0, EngineCoreShadow.plays);
    }

    @Test
    public void aSyncWaitAfterThePreparedNoticeDoesNotPassItOnAgain() {
        player = new UIControl();
        player.set_listen(new Recorder());
        // A second player, made with 5 as create_ex's second argument. Its events go to the same
        // list.
        assertEquals(0, player.create_ex(null, 5, 0));
        player.setDataSource("file:///sdcard/clip.mp4", "", 0);
        player.prepareAsync();
        core(2, 0);
        // capture_sync_wait returns 0 once prepared has been seen, and it does not send prepared a
        // second time.
        assertEquals(0, player.capture_sync_wait());
        assertEquals(List.of("prepared"), events);
    }

    @Test
    public void completionDuringASeekWaitsForTheSeekToEnd() {
        core(2, 0);
        player.start();
        player.seekTo(4000);
        assertEquals(1, EngineCoreShadow.seeks);
        // A completion that arrives while the seek is running is not reported.
        core(5, 0);
        assertEquals(List.of("prepared"), events);
        // Code 69 is passed on as info and ends the seek, and the completion after it is reported
        // once.
        core(69, 0);
        core(5, 0);
        assertEquals(List.of("prepared", "info 69 0", "completion"), events);
    }

    @Test
    public void bufferingAndPassThroughCodesAreMapped() {
        core(2, 0);
        // Code 10 carries buffering: extra 1 becomes info 701 and extra 0 becomes info 702, the
        // platform's buffering start and end codes.
        core(10, 1);
        core(10, 0);
        // Code 65 is passed through as info, with extra 3 reported as 0 and extra 7 kept as it is.
        core(65, 3);
        core(65, 7);
        assertEquals(List.of("prepared", "info 701 0", "info 702 0", "info 65 0", "info 65 7"), events);
    }

    @Test
    public void aBasePlayerInitedAgainAfterReleaseStartsWhenPrepared() {
        BasePlayer base = new BasePlayer();
        base.init();
        base.release();
        // An init, release, init cycle must leave the player working like a new one.
        base.init();
        base.begin(0, "file:///sdcard/clip.mp4", null, 0);
        core(2, 0);
        // begin with a URL starts play by itself once prepared, giving one play call without any
        // start.
        assertEquals(1, EngineCoreShadow.plays);
        base.release();
    }

    /**
     * A non-static inner class, so it writes into the test's events. It returns true from
     * onCtrlIsCanStart, which leaves refused starts to the player's own state.
     */
    private class Recorder implements ControlInterf {
        @Override public void onCtrlPlayerOpen(SurfaceHolder holder) { }
        @Override public void onCtrlPrepared() { events.add("prepared"); }
        @Override public void onCtrlBufferingUpdate(int percent) { }
        @Override public boolean onCtrlIsCanStart() { return true; }
        @Override public void onCtrlCompletion() { events.add("completion"); }
        @Override public void onCtrlSeekComplete() { }
        @Override public void onCtrlVideoSizeChanged(int width, int height) { }
        @Override public boolean onCtrlError(int what, int extra) { events.add("error " + what + " " + extra); return true; }
        @Override public boolean onCtrlInfo(int what, int extra) { events.add("info " + what + " " + extra); return true; }
        @Override public void onCtrlSubtileInfo(int type, int idx, int msgType, int msgErr) { }
        @Override public void onCtrlEditInfo(int type, int id, long param1, long param2) { }
    }
}
