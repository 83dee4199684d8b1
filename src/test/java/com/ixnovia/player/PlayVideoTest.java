/*
 * Drives VideoPlayer over EngineCoreShadow. open hands the core a one-key JSON string built from
 * UrlAttr's URL. Notice 2 yields onPrepared, start calls Play once, notice 3 yields onRenderStart,
 * notice 5 yields onCompletion, and release empties the player field. The callbacks record strings
 * in call order, and the main looper is drained after each notice so posted callbacks land first.
 */
package com.ixnovia.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.utils.base.UrlAttr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import media.player.PlayerCallback2;
import media.player.VideoPlayer;

/** Playing a video through the app's VideoPlayer: open, prepared with its size, first frame, end. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineCoreShadow.class)
public class PlayVideoTest {
    private final List<String> events = new ArrayList<>();

    private void core(int what, int code) {
        EngineCoreShadow.listener.NotifyPlayState(what, code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoIsOpenedPreparedRenderedAndCompleted() {
        EngineCoreShadow.clear();
        VideoPlayer player = new VideoPlayer();
        assertEquals(0, player.init(0, 0));
        player.setCallback(new PlayerCallback2() {
            public boolean canStart() { return true; }
            public void onCompletion(VideoPlayer p) { events.add("completion"); }
            public void onError(VideoPlayer p, int what, int extra) { events.add("error " + what); }
            public void onBufferingUpdate(VideoPlayer p, int percent) { events.add("buffer " + percent); }
            public void onPrepared(VideoPlayer p, int width, int height) { events.add("prepared"); }
            public void onRenderStart(VideoPlayer p) { events.add("render"); }
            public void onSeekComplete() { events.add("seek"); }
            public void onVideoRotation(VideoPlayer p, int type) { events.add("rotation " + type); }
            public void onVideoSizeChanged(VideoPlayer p, int width, int height) { events.add("size"); }
        });
        UrlAttr attr = new UrlAttr();
        // query_info() returns the attribute object whose m_pUrl open reads.
        attr.query_info().m_pUrl = "file:///sdcard/clip.mp4";
        player.open(attr);
        // open does not pass the URL on as it stands. It wraps it in a JSON object under PLAYURL,
        // and that string is what LoadPre receives.
        assertEquals("{\"PLAYURL\":\"file:///sdcard/clip.mp4\"}", EngineCoreShadow.loadedUrl);
        core(2, 0);
        player.start();
        assertEquals(1, EngineCoreShadow.plays);
        core(3, 0);
        core(5, 0);
        // Rotation, size, buffering and seek callbacks do not fire for this sequence of notices.
        assertEquals(List.of("prepared", "render", "completion"), events);
        player.release();
        // release drops the player's engine reference by setting the player field to null.
        assertEquals(null, player.player);
    }
}
