package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Brannan" look: warm, strong contrast, muted colour. */
public class ExtMlpBrannanFilter extends ExtMlpColorFilter {
    public ExtMlpBrannanFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.75f, 1.25f, 0.0f, 1.08f, 1.0f, 0.85f);
    }
}
