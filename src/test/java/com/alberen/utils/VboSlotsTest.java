/*
 * Checks that the three VBO shaders keep one buffer per slot. GlRecorder keeps the last upload of
 * each generated buffer name and records, in call order, the data each attribute pointer reads and
 * each draw's vertex count. A draw is checked against what was uploaded to its own slot.
 */
package com.alberen.utils;

import static org.junit.Assert.assertEquals;

import java.nio.FloatBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlRecorder.class)
public class VboSlotsTest {
    /**
     * The first float of the first buffer read after the list was cleared, which is the x of the
     * first vertex the draw used.
     */
    private static float drawnX() {
        return ((FloatBuffer) GlRecorder.pointed.get(0)).get(0);
    }

    /**
     * Each shader gets x = 1 in static slot 0 and then x = 2 in dynamic slot 1, so a draw of slot
     * 0 that read the buffer last bound for upload would give 2 instead of 1.
     */
    @Test
    public void aStaticSlotDrawsItsOwnPointsAfterAnotherSlotIsUploaded() {
        VBOPointShader points = new VBOPointShader(2);
        points.init();
        points.setVertexCoordArray(new float[]{1, 0, 0}, 0, VBOPointShader.TAG_DRAW_STATIC);
        points.setVertexCoordArray(new float[]{2, 0, 0, 2, 1, 0}, 1, VBOPointShader.TAG_DRAW_DYNAMIC);
        // Cleared so that index 0 is the draw's own pointer and not an upload-time one.
        GlRecorder.pointed.clear();
        points.draw(0);
        assertEquals(1f, drawnX(), 0f);

        VBOShaderNonTexture mesh = new VBOShaderNonTexture(1, 2);
        mesh.init(1, VBOShaderNonTexture.COPY_DIRECT);
        mesh.setVertexCoordArray(new float[]{1, 0, 0}, 0, VBOShaderNonTexture.TAG_DRAW_STATIC);
        mesh.setVertexCoordArray(new float[]{2, 0, 0}, 1, VBOShaderNonTexture.TAG_DRAW_DYNAMIC);
        GlRecorder.pointed.clear();
        mesh.draw(0, 0);
        assertEquals(1f, drawnX(), 0f);

        VBOShader textured = new VBOShader(1, 2);
        textured.init(1, VBOShader.COPY_DIRECT);
        textured.setVertexCoordArray(new float[]{1, 0, 0}, 0, VBOShader.TAG_DRAW_STATIC);
        textured.setVertexCoordArray(new float[]{2, 0, 0}, 1, VBOShader.TAG_DRAW_DYNAMIC);
        GlRecorder.pointed.clear();
        textured.draw(7, 0);
        assertEquals(1f, drawnX(), 0f);
    }

    /**
     * The second upload of one point (three floats) replaces the first upload of two, so the draw
     * must count 1 and not 2.
     */
    @Test
    public void aDynamicSlotDrawsAsManyPointsAsItsLastUploadHolds() {
        VBOPointShader points = new VBOPointShader(1);
        points.init();
        points.setVertexCoordArray(new float[]{1, 0, 0, 2, 0, 0}, 0, VBOPointShader.TAG_DRAW_DYNAMIC);
        points.setVertexCoordArray(new float[]{3, 0, 0}, 0, VBOPointShader.TAG_DRAW_DYNAMIC);
        GlRecorder.drawCounts.clear();
        points.draw(0);
        assertEquals(1, (int) GlRecorder.drawCounts.get(0));
    }
}
