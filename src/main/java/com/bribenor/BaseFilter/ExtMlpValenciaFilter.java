package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Valencia" look: warm and faded. */
public class ExtMlpValenciaFilter extends ExtMlpColorFilter {
    public ExtMlpValenciaFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 0.9f, 0.9f, 0.03f, 1.08f, 1.02f, 0.92f);
    }
}
