package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/**
 * A preset look: saturation, contrast (about mid grey), brightness and a colour tint applied in
 * that order, and a share of the look mixed over the picture (1: all of it).
 */
abstract class ExtMlpColorFilter extends ColorAdjustFilter {
    ExtMlpColorFilter(BaseGLUtils.TextureType textureType, float saturation, float contrast, float brightness,
                      float tintR, float tintG, float tintB) {
        super(textureType, "strength", 1f,
                "    float luma = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "    vec3 look = mix(vec3(luma), c.rgb, " + saturation + ");\n"
                + "    look = (look - vec3(0.5)) * " + contrast + " + vec3(0.5 + " + brightness + ");\n"
                + "    look = clamp(look * vec3(" + tintR + ", " + tintG + ", " + tintB + "), 0.0, 1.0);\n"
                + "    gl_FragColor = vec4(mix(c.rgb, look, strength), c.a);\n");
    }
}
