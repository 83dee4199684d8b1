package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** Washes the picture out: the shadows are lifted and the colours pale as the fade goes from 0 to 1. */
public class FadeFilter extends ColorAdjustFilter {
    public FadeFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, "fade", 0.5f, "    vec3 faded = vec3(0.2) + c.rgb * 0.7;\n    gl_FragColor = vec4(mix(c.rgb, faded, fade), c.a);\n");
    }

    public void setFade(float fade) {
        setValue(fade);
    }
}
