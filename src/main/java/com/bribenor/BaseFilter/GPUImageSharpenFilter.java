/*
 * Sharpens by comparing each pixel with its four direct neighbours, one pixel step away. The step
 * comes from the texel uniform. onInit locates it and onOutputSizeChanged sets it to one over the
 * output size, so the filter needs a size before its first useful draw.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/**
 * Sharpens a 2D picture: each pixel is pushed away from the mean of its four neighbours by the
 * sharpness (0 leaves it as it is, below 0 blurs).
 */
public class GPUImageSharpenFilter extends ColorAdjustFilter {
    private int mTexelLocation;

    public GPUImageSharpenFilter() {
        // c * (1 + s) - mean * s equals c + s * (c - mean). With s = 1, c = 0.6 and a neighbour
        // mean of 0.4, the result is 0.8.
        super(BaseGLUtils.TextureType.TEXTURE_2D, "sharpness", 0f, "uniform vec2 texel;\n",
                "    vec4 n = texture2D(inputImageTexture, textureCoordinate + vec2(texel.x, 0.0))\n"
                + "        + texture2D(inputImageTexture, textureCoordinate - vec2(texel.x, 0.0))\n"
                + "        + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texel.y))\n"
                + "        + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texel.y));\n"
                + "    gl_FragColor = vec4(c.rgb * (1.0 + sharpness) - n.rgb * 0.25 * sharpness, c.a);\n");
    }

    @Override
    public void onInit() {
        super.onInit();
        mTexelLocation = getLocationOfUniform("texel");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Skips a zero size, whose reciprocal would be infinite.
        if (width > 0 && height > 0) {
            setFloatVec2(mTexelLocation, new float[]{1f / width, 1f / height});
        }
    }

    public void setSharpness(float sharpness) {
        setValue(sharpness);
    }
}
