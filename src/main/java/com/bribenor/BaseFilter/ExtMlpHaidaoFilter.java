package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Haidao" look: sea blue shadows and warm skin. */
public class ExtMlpHaidaoFilter extends ExtMlpColorFilter {
    public ExtMlpHaidaoFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 1.1f, 1.15f, 0.0f, 1.05f, 1.0f, 1.1f);
    }
}
