/*
 * Turns a kelvin temperature into a warmth value clamped to -1…1. The shader adds warmth times
 * (0.1, 0.05, -0.1) to each pixel and clamps the result to 0…1.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/**
 * White balance of a 2D picture by colour temperature in kelvin: 5000 K leaves it as it is,
 * lower makes it cooler (bluer), higher warmer (yellower).
 */
public class GPUImageWhiteBalanceFilter extends ColorAdjustFilter {
    public GPUImageWhiteBalanceFilter() {
        super(BaseGLUtils.TextureType.TEXTURE_2D, "warmth", 0f,
                "    gl_FragColor = vec4(clamp(c.rgb + vec3(0.1, 0.05, -0.1) * warmth, 0.0, 1.0), c.a);\n");
    }

    /** The warmth shift of a temperature: 0 at 5000 K, 1 at 9000 K, -1 at 1000 K. */
    static float warmth(float kelvin) {
        // 6500 K gives 0.375, a shift of about +0.04 red and -0.04 blue; anything above 9000 K
        // acts as 9000 K.
        return Math.max(-1f, Math.min(1f, (kelvin - 5000f) / 4000f));
    }

    public void setTemperature(float kelvin) {
        setValue(warmth(kelvin));
    }
}
