/*
 * Blends each pixel between its grey and its colour by a saturation uniform that starts at 1,
 * which leaves the picture unchanged.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** Moves each colour from its grey (0) through itself (1) beyond (above 1). */
public class GPUImageSaturationFilter extends ColorAdjustFilter {
    public GPUImageSaturationFilter(BaseGLUtils.TextureType textureType) {
        // The weights sum to 1, so grey pixels stay the same at any saturation.
        super(textureType, "saturation", 1.0f, "    float luma = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n    gl_FragColor = vec4(mix(vec3(luma), c.rgb, saturation), c.a);\n");
    }

    public void setSaturation(float saturation) {
        setValue(saturation);
    }
}
