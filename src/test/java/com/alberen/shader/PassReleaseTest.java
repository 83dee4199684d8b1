/*
 * Checks that releasing a pass manager, or the background processor, deletes each GL program its
 * init made. Robolectric runs every GLES20 call through GlRecorder, whose static counter counts
 * glDeleteProgram calls across all objects in a test.
 */
package com.alberen.shader;

import static org.junit.Assert.assertEquals;

import com.alberen.utils.GlRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlRecorder.class)
public class PassReleaseTest {
    @Test
    public void releasingAPassListReleasesTheProgramOfEachPass() {
        PsLightPassMgr light = new PsLightPassMgr();
        assertEquals(0, light.init(1, 64, 64));
        BlurPassMgr blur = new BlurPassMgr();
        assertEquals(0, blur.init(2, 1, 64, 64));
        // The counter is static and keeps counts from earlier calls, so it is zeroed after both
        // inits to count only what the releases delete.
        GlRecorder.deletedPrograms = 0;
        light.release();
        blur.release();
        // two blend passes, and two blur passes of two programs each
        assertEquals(2 + 4, GlRecorder.deletedPrograms);
    }

    @Test
    public void releasingTheBackgroundReleasesItsBlurAndMask() {
        BackgroundProc background = new BackgroundProc();
        assertEquals(0, background.init(1, 128, 128, 5));
        // Zeroed for the same reason as in the test above, so init's own GL work is not counted.
        GlRecorder.deletedPrograms = 0;
        background.release();
        // two blur passes of two programs each, and the mask
        assertEquals(4 + 1, GlRecorder.deletedPrograms);
    }
}
