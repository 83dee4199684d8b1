/*
 * Runs the beauty render under Robolectric and reads parameters back from FURenderKit's
 * FaceBeauty. updateParamIntensity takes a slider fraction from 0 to 1 and scales it into each
 * parameter's range. onInitEffect must run first, since it sets the defaults the assertions start
 * from.
 */
package com.bribenor.Effect.EffectRender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FaceUnity beauty render: slider percentages land in each parameter's range; the licence gates it. */
@RunWith(RobolectricTestRunner.class)
public class BeautyParametersTest {
    @Test
    public void percentagesMapOntoEachParametersRange() {
        FUMakeupRender render = new FUMakeupRender("/models/", null, null, null);
        render.onInitEffect();
        FaceBeauty beauty = FURenderKit.getInstance().getFaceBeauty();
        // 4.2 is the blur default set by onInitEffect.
        assertEquals(4.2, (double) beauty.getParam("blur_level"), 1e-9);

        render.updateParamIntensity("blur_level", 0.5);
        // Half the slider gives 3.0, so blur spans 0 to 6: 0.5 × 6 = 3.0.
        assertEquals(3.0, (double) beauty.getParam("blur_level"), 1e-9);
        render.updateParamIntensity("color_level", 1.0);
        // Color spans 0 to 1, so a full slider gives 1.0.
        assertEquals(1.0, (double) beauty.getParam("color_level"), 1e-9);
        // the face-shape slider drives the face-shape setting
        render.updateParamIntensity("face_shape_level", 0.25);
        assertEquals(0.25, (double) beauty.getParam("face_shape_level"), 1e-9);
        // names without a setter are ignored
        render.updateParamIntensity("cheek_long", 0.7);
        render.updateParamIntensity("no_such_param", 0.7);
        // An ignored name leaves no value behind, so getParam returns null.
        assertNull(beauty.getParam("cheek_long"));

        render.setFilter("fennen1", 0.6);
        // The filter name is stored as given; the 0.6 level isn't checked.
        assertEquals("fennen1", beauty.getParam("filter_name"));
        render.onReleaseEffect();
    }

    @Test
    public void withoutAValidLicenceTheLibraryStaysUnusable() {
        assertFalse(FUMakeupRender.initFuLibrary(RuntimeEnvironment.getApplication(), new byte[16]));
    }
}
