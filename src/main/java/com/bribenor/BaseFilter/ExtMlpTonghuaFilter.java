package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Tonghua" look: bright pastel with a pink cast. */
public class ExtMlpTonghuaFilter extends ExtMlpColorFilter {
    public ExtMlpTonghuaFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.85f, 0.9f, 0.08f, 1.08f, 1.0f, 1.04f);
    }
}
