package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Inkwell" look: black and white with contrast. */
public class ExtMlpInkwellFilter extends ExtMlpColorFilter {
    public ExtMlpInkwellFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.0f, 1.2f, 0.0f, 1.0f, 1.0f, 1.0f);
    }
}
