/*
 * Checks ShaderUtils' geometry helpers and Sprite2d's model-view matrix under Robolectric, which
 * supplies PointF and android.opengl.Matrix. It covers window scales for the display modes,
 * angles, rotating points about a pivot, and where a sticker's anchor and centre land with and
 * without perspective.
 */
package com.alberen.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.opengl.Matrix;

import com.welsatix.glesutils.Sprite2d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectGeometryTest {
    @Test
    public void displayModesFitOrFillTheWindowWithoutDistortion() {
        // One PointF receives each call's x and y scale and is reused across calls.
        PointF s = new PointF();
        // a 16:9 picture in a 9:16 window
        assertEquals(0, ShaderUtils.s_get_window_scale(0, 720, 1280, 1280, 720, s));
        // Mode 0 fits: full width, with height scaled by the window's aspect over the picture's,
        // 0.5625 / 1.778, about 0.316.
        assertEquals(1f, s.x, 1e-6f);
        assertEquals((720f / 1280) / (1280f / 720), s.y, 1e-6f);
        ShaderUtils.s_get_window_scale(1, 720, 1280, 1280, 720, s);
        // Mode 1 fills: width grows by the inverse, about 3.16, and height stays 1.
        assertEquals((1280f / 720) / (720f / 1280), s.x, 1e-5f);
        assertEquals(1f, s.y, 1e-6f);
        // a narrow picture in a wide window fits by width
        ShaderUtils.s_get_window_scale(0, 1280, 720, 3f / 4, s);
        assertEquals((3f / 4) / (1280f / 720), s.x, 1e-6f);
        assertEquals(1f, s.y, 1e-6f);
        // other modes and unknown sizes leave the picture as it is
        ShaderUtils.s_get_window_scale(2, 720, 1280, 1280, 720, s);
        // Only the product is checked, and it must be exactly 1.
        assertEquals(1f, s.x * s.y, 0f);
        // A zero picture width returns -1.
        assertEquals(-1, ShaderUtils.s_get_window_scale(0, 720, 1280, 0, 720, s));
        assertEquals(1f, s.x * s.y, 0f);
    }

    @Test
    public void pointsTurnAboutThePivotAgainstTheAngle() {
        // Direction (0, 1) gives 90 degrees and (0, -1) gives 270, not -90.
        assertEquals(90f, ShaderUtils.s_getRotation(0, 1), 1e-4f);
        assertEquals(270f, ShaderUtils.s_getRotation(0, -1), 1e-4f);
        PointF[] in = {new PointF(2, 1), new PointF(1, 1)};
        PointF[] out = {new PointF(), new PointF()};
        // (2, 1) is one unit right of the pivot (1, 1); turned 90 degrees it lands one unit below,
        // at (1, 0), while the pivot itself stays put. The call returns 0.
        assertEquals(0, ShaderUtils.s_rotate_point(in, new PointF(1, 1), 90f, new PointF(), out));
        assertEquals(1f, out[0].x, 1e-5f);
        assertEquals(0f, out[0].y, 1e-5f);
        assertEquals(1f, out[1].x, 1e-5f);
        assertEquals(1f, out[1].y, 1e-5f);
        // An output array with one slot for two inputs returns -1.
        assertEquals(-1, ShaderUtils.s_rotate_point(in, new PointF(), 0f, new PointF(), new PointF[1]));
    }

    @Test
    public void aStickerSitsOnItsAnchorTurnedAndScaled() {
        Sprite2d sticker = new Sprite2d(null);
        sticker.setPosition(100f, 200f);
        // Scale 40 by 20 turns the 0.5 model-space gap between centre and anchor into 20 units.
        sticker.setScale(40f, 20f);
        // The last angle, 90, turns about z; the first two only apply with perspective.
        sticker.setRotation(30f, 40f, 90f);
        sticker.setAnchorPosition(0.5f, 0f);
        float[] m = sticker.getModelViewMatrix();
        float[] out = new float[4];
        // the anchor lands on the position
        Matrix.multiplyMV(out, 0, m, 0, new float[]{0.5f, 0f, 0f, 1f}, 0);
        assertEquals(100f, out[0], 1e-4f);
        assertEquals(200f, out[1], 1e-4f);
        // the shape's centre, half a width left of the anchor, is turned a quarter round: below it
        Matrix.multiplyMV(out, 0, m, 0, new float[]{0f, 0f, 0f, 1f}, 0);
        assertEquals(100f, out[0], 1e-4f);
        // 20 units left of the anchor, turned 90 degrees, become 20 below it: y = 200 - 20 = 180.
        assertEquals(180f, out[1], 1e-4f);
        // without perspective the turns about x and y are not applied
        assertEquals(0f, out[2], 1e-4f);

        sticker.setIsPerspective(true);
        // Half the screen size, 360 by 640, places the centre the camera faces.
        sticker.setScreenSize(720, 1280);
        sticker.setRotation(0f, 0f, 0f);
        Matrix.multiplyMV(out, 0, sticker.getModelViewMatrix(), 0, new float[]{0.5f, 0f, 0f, 1f}, 0);
        // seen from the camera the screen's centre is straight ahead, at the distance where its
        // height fills a 60 degree view
        assertEquals(100f - 360f, out[0], 1e-3f);
        // 640 / tan 30 degrees is about 1108.5.
        assertEquals(-(float) (640 / Math.tan(Math.toRadians(30))), out[2], 1e-2f);
    }
}
