package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Walden" look: light, yellow highlights and cyan shadows. */
public class ExtMlpWaldenFilter extends ExtMlpColorFilter {
    public ExtMlpWaldenFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.85f, 0.9f, 0.06f, 1.05f, 1.05f, 0.95f);
    }
}
