package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** Scales the distance of each colour from mid grey: 1 leaves the picture as it is. */
public class GPUImageContrastFilter extends ColorAdjustFilter {
    public GPUImageContrastFilter(BaseGLUtils.TextureType textureType, float contrast) {
        super(textureType, "contrast", contrast, "    gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n");
    }

    public void setContrast(float contrast) {
        setValue(contrast);
    }
}
