/*
 * Wraps CopyShader for rectangle passes: init(int) records the texture style and builds with
 * COPY_DIRECT, so its draws never blend.
 */
package com.alberen.shader;

import com.alberen.utils.CopyShader;
import com.alberen.utils.VBOShader;

/**
 * The CopyShader of a rectangle pass (BaseRectShaderFBO): it is set up with the texture style
 * alone and copies directly.
 */
public class BaseRectShader extends CopyShader {
    private int m_texture_style = 1;

    public BaseRectShader(int coord_style) {
        super(coord_style);
    }

    /** Chooses the texture style that the next init builds for. */
    public void setTextureStyle(int texture_style) {
        m_texture_style = texture_style;
    }

    /** Builds the program for the texture style; 0 or below 0. */
    public int init(int texture_style) {
        // The style passed here overwrites any value stored earlier by setTextureStyle.
        m_texture_style = texture_style;
        return init(m_texture_style, VBOShader.COPY_DIRECT);
    }
}
