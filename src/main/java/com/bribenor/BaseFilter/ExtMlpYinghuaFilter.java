package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Yinghua" look: soft cherry-blossom pink. */
public class ExtMlpYinghuaFilter extends ExtMlpColorFilter {
    public ExtMlpYinghuaFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.95f, 0.95f, 0.05f, 1.08f, 0.97f, 1.02f);
    }
}
