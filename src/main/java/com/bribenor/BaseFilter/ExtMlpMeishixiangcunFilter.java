package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Meishixiangcun" look: warm and rich, for food and the countryside. */
public class ExtMlpMeishixiangcunFilter extends ExtMlpColorFilter {
    public ExtMlpMeishixiangcunFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 1.3f, 1.1f, 0.02f, 1.08f, 1.03f, 0.9f);
    }
}
