package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Modeng" look: cool and crisp. */
public class ExtMlpModengFilter extends ExtMlpColorFilter {
    public ExtMlpModengFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.9f, 1.2f, 0.0f, 0.95f, 1.0f, 1.08f);
    }
}
