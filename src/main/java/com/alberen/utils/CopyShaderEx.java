/*
 * Adds nothing to CopyShader; it passes coord_style straight to it.
 */
package com.alberen.utils;

/** The CopyShader that the render objects (FBO, bitmap and surface renders) draw with. */
public class CopyShaderEx extends CopyShader {
    public CopyShaderEx(int coord_style) {
        super(coord_style);
    }
}
