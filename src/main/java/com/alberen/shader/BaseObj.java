/*
 * Subclasses follow init, render, release in that order. The enable flag is only stored here, and
 * getName reports the concrete subclass's simple name.
 */
package com.alberen.shader;

/**
 * One pass of an effect chain (BaseObjMgr): render takes a texture and gives the texture it drew
 * into. A disabled pass gives its input back unchanged.
 */
public abstract class BaseObj {
    /** Vertex matrix that turns the picture upside down. */
    public static final float[] VertexMatFlipY = {
            1f, 0f, 0f, 0f,
            0f, -1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f};

    /**
     * A new pass starts enabled; setEnable toggles it at any time without touching its GL
     * resources.
     */
    private boolean m_bEnable = true;

    public boolean IsEnable() {
        return m_bEnable;
    }

    public void setEnable(boolean enable) {
        m_bEnable = enable;
    }

    /** The pass's name, for logs. */
    public String getName() {
        return getClass().getSimpleName();
    }

    /** Sets the pass up for a texture of width x height; 0 or below 0. */
    public abstract int init(int texId, int width, int height);

    public abstract int render(int texId);

    public abstract int release();
}
