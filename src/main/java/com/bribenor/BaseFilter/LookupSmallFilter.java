/*
 * Builds the lookup filter with 16 levels, which gives 4 tiles a side and a 64 x 64 table texture.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** The lookup filter with a small table: 16 levels a channel, 4 x 4 tiles of 16 x 16. */
public class LookupSmallFilter extends GPUImageLookupFilter {
    public LookupSmallFilter(BaseGLUtils.TextureType textureType) {
        super(textureType, 16);
    }
}
