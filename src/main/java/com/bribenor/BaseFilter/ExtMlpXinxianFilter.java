package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The "Xinxian" look: fresh: bright, green and blue lifted. */
public class ExtMlpXinxianFilter extends ExtMlpColorFilter {
    public ExtMlpXinxianFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 1.1f, 1.05f, 0.04f, 0.95f, 1.05f, 1.05f);
    }
}
