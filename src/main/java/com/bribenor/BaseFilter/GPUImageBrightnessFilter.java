package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** Adds the brightness (-1 to 1) to every channel: 0 leaves the picture as it is. */
public class GPUImageBrightnessFilter extends ColorAdjustFilter {
    public GPUImageBrightnessFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, "brightness", 0.0f, "    gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n");
    }

    public void setBrightness(float brightness) {
        setValue(brightness);
    }
}
