/*
 * Adds to PelnotecBlendShader one shortcut that calls updateParams with nulls, false and zero,
 * clearing the colour settings in one call.
 */
package com.alberen.utils;

/** The person-background blend of the pelnotec render, whose outline and mask colours can be dropped. */
public class PelnotecBlendShaderEx extends PelnotecBlendShader {
    public PelnotecBlendShaderEx(int background_style) {
        super(background_style);
    }

    /** Drops the mask and outline colours: the person is blended plainly again. */
    public void resetOutColorMask() {
        updateParams(null, null, false, 0, false);
    }
}
