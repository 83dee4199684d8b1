package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Clean" look: clear and light: a touch brighter, colours kept. */
public class ExtMlpCleanFilter extends ExtMlpColorFilter {
    public ExtMlpCleanFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 1.0f, 1.05f, 0.04f, 1.0f, 1.0f, 1.0f);
    }
}
