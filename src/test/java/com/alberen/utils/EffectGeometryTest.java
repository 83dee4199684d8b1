package com.alberen.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectGeometryTest {
    @Test
    public void displayModesFitOrFillTheWindowWithoutDistortion() {
        PointF s = new PointF();
        // a 16:9 picture in a 9:16 window
        assertEquals(0, ShaderUtils.s_get_window_scale(0, 720, 1280, 1280, 720, s));
        assertEquals(1f, s.x, 1e-6f);
        assertEquals((720f / 1280) / (1280f / 720), s.y, 1e-6f);
        ShaderUtils.s_get_window_scale(1, 720, 1280, 1280, 720, s);
        assertEquals((1280f / 720) / (720f / 1280), s.x, 1e-5f);
        assertEquals(1f, s.y, 1e-6f);
        // a narrow picture in a wide window fits by width
        ShaderUtils.s_get_window_scale(0, 1280, 720, 3f / 4, s);
        assertEquals((3f / 4) / (1280f / 720), s.x, 1e-6f);
        assertEquals(1f, s.y, 1e-6f);
        // other modes and unknown sizes leave the picture as it is
        ShaderUtils.s_get_window_scale(2, 720, 1280, 1280, 720, s);
        assertEquals(1f, s.x * s.y, 0f);
        assertEquals(-1, ShaderUtils.s_get_window_scale(0, 720, 1280, 0, 720, s));
        assertEquals(1f, s.x * s.y, 0f);
    }

    @Test
    public void pointsTurnAboutThePivotAgainstTheAngle() {
        assertEquals(90f, ShaderUtils.s_getRotation(0, 1), 1e-4f);
        assertEquals(270f, ShaderUtils.s_getRotation(0, -1), 1e-4f);
        PointF[] in = {new PointF(2, 1), new PointF(1, 1)};
        PointF[] out = {new PointF(), new PointF()};
        assertEquals(0, ShaderUtils.s_rotate_point(in, new PointF(1, 1), 90f, new PointF(), out));
        assertEquals(1f, out[0].x, 1e-5f);
        assertEquals(0f, out[0].y, 1e-5f);
        assertEquals(1f, out[1].x, 1e-5f);
        assertEquals(1f, out[1].y, 1e-5f);
        assertEquals(-1, ShaderUtils.s_rotate_point(in, new PointF(), 0f, new PointF(), new PointF[1]));
    }
}
