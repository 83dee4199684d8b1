/*
 * Loads an effect template from JSON written to a temporary file. It wires MTActionManager to a
 * listener that records each non-empty effect id it is told to show, then steps the first action
 * with fixed time increments. The tests check that a repeat with repeatCount 2 shows its trigger's
 * effect twice and finishes, and that a trigger with no effectId still finishes and shows nothing.
 */
package com.welsatix.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A live effect's template (effect.cfg) drives its actions and tells the effect what to show. */
@RunWith(RobolectricTestRunner.class)
public class EffectTemplateTest {
    private final List<String> shown = new ArrayList<>();

    private MTActionManager load(String template) throws Exception {
        File cfg = File.createTempFile("effect", ".cfg");
        Files.write(cfg.toPath(), template.getBytes(StandardCharsets.UTF_8));
        MTActionManager manager = new MTActionManager();
        // init must return 0 for the template. The scale, anchor and audio callbacks answer with
        // neutral values.
        assertEquals(0, manager.init(cfg.getPath(), new MTActionTargetListener() {
            // Empty ids are skipped, so shown holds only named effects.
            public int onNotifyEffect(String id) { if (!id.isEmpty()) shown.add(id); return 0; }
            public int onNotifyScale(double scale) { return 0; }
            public int onNotifyAnchor(PointF anchor) { return 0; }
            public PointF onRequireAnchor(String faceid) { return null; }
            public double onRequireAudioPulse(String audioid) { return 0; }
        }));
        return manager;
    }

    @Test
    public void aRepeatPlaysItsSequenceTheRequestedNumberOfTimes() throws Exception {
        MTAction repeat = load("{\"id\":\"t\",\"actions\":[{\"id\":\"repeat\",\"repeatCount\":2,"
                + "\"actions\":[{\"id\":\"trigger\",\"duration\":1,\"effectId\":\"spark\"}]}]}")
                .getActions().get(0);
        // 20 steps of 0.5 give 10 time units, far past two passes of a 1-unit trigger. So a count
        // of exactly 2 shows that the repeat stopped after its second pass.
        for (int i = 0; i < 20; i++) {
            repeat.update(0.5);
        }
        assertEquals(2, shown.size());
        assertTrue(repeat.isDone());
    }

    @Test
    public void aTriggerWithoutEffectIdsRunsToItsEnd() throws Exception {
        MTAction trigger = load("{\"id\":\"t\",\"actions\":[{\"id\":\"trigger\",\"duration\":1}]}")
                .getActions().get(0);
        // 4 steps of 0.5 give 2 units, past the trigger's duration of 1.
        for (int i = 0; i < 4; i++) {
            trigger.update(0.5);
        }
        assertTrue(trigger.isDone());
        assertTrue(shown.isEmpty());
    }
}
