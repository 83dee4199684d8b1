package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Shenmi" look: dark with a violet cast. */
public class ExtMlpShenmiFilter extends ExtMlpColorFilter {
    public ExtMlpShenmiFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.8f, 1.1f, -0.06f, 1.02f, 0.92f, 1.1f);
    }
}
