/*
 * A CopyShader subclass that adds no behaviour; it forwards coord_style unchanged.
 */
package com.alberen.utils;

/** The CopyShader that draws a camera picture placed in 3D (its vertex matrix is a full MVP). */
public class Shader3D extends CopyShader {
    public Shader3D(int coord_style) {
        super(coord_style);
    }
}
