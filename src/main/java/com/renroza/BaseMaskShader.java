/*
 * Wraps a 2D BaseShader and, around each draw, sets constant-colour blending so the drawn
 * texture's colour is scaled down by the current mask. A counter advanced by successful draws sets
 * that mask. init sets the step count and resets the counter, proc uses and advances it, and flush
 * rewinds it.
 */
package com.renroza;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

/**
 * Draws a 2D texture darkened by a mask that deepens by one step on each draw, reaching
 * MASK_MAX after the step count given to init; flush starts again from no mask. Must be used on
 * the GL thread that made it.
 */
public class BaseMaskShader {
    static final float MASK_MAX = 0.6f;
    private final BaseShader m_shader = new BaseShader();
    private int m_nSteps = 1;
    /**
     * Successful draws since init or flush, capped at m_nSteps.
     */
    private int m_nStep = 0;

    public int init(int steps) {
        m_nSteps = Math.max(1, steps);
        m_nStep = 0;
        return m_shader.init(1);
    }

    /** The mask the next draw puts on, 0 (none) to MASK_MAX. */
    float next_mask() {
        // With 3 steps, the first draw gives 0.6*1/3=0.2, then 0.4, then 0.6, and 0.6 from then
        // on. Even the first draw after init or flush is masked by one step.
        return MASK_MAX * Math.min(m_nStep + 1, m_nSteps) / m_nSteps;
    }

    public int proc(SurfaceTexture st, int textureId, boolean bTransform, float ratioX, float ratioY) {
        float mask = next_mask();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendColor(0f, 0f, 0f, mask);
        // Colour becomes source times (1 minus mask) and the destination is dropped, so a mask of
        // 0.2 keeps 80 percent of each channel. Alpha is copied from the source.
        GLES20.glBlendFuncSeparate(GLES20.GL_ONE_MINUS_CONSTANT_ALPHA, GLES20.GL_ZERO, GLES20.GL_ONE, GLES20.GL_ZERO);
        int ret = m_shader.proc(st, 1, textureId, bTransform, ratioX, ratioY);
        GLES20.glDisable(GLES20.GL_BLEND);
        // A failed draw does not count, so the next draw tries the same mask again.
        if (ret >= 0 && m_nStep < m_nSteps) {
            m_nStep++;
        }
        return ret;
    }

    public void flush() {
        m_nStep = 0;
    }

    public void release() {
        m_shader.release();
    }
}
