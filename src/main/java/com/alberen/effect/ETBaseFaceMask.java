/*
 * Holds one ETFaceAABB and forwards reset and per-coordinate min/max updates to it; subclasses
 * read the accumulated box through getBaseAABB.
 */
package com.alberen.effect;

public class ETBaseFaceMask {
    private static final String TAG = "ETBaseFaceMask";
    private ETFaceAABB m_baseAABB = new ETFaceAABB();

    public void computeX(float x) {
        m_baseAABB.computeX(x);
    }

    public void computeY(float y) {
        m_baseAABB.computeY(y);
    }

    public void reset() {
        m_baseAABB.reset();
    }

    public ETFaceAABB getBaseAABB() {
        return m_baseAABB;
    }
};
