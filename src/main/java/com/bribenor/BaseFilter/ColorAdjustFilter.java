package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/**
 * A filter that changes each pixel's colour by a GLSL body of one adjustable value: the body
 * reads the pixel as c (vec4) and the value under its uniform name, and sets gl_FragColor. The
 * shader samples a 2D or an external (camera) texture, as the texture type says.
 */
abstract class ColorAdjustFilter extends BaseFilter {
    private final String mUniform;
    private float mValue;
    private int mLocation;

    private static String fragment(BaseGLUtils.TextureType textureType, String declarations, String body) {
        boolean oes = textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES;
        return (oes ? "#extension GL_OES_EGL_image_external : require\n" : "")
                + "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + (oes ? "uniform samplerExternalOES inputImageTexture;\n" : "uniform sampler2D inputImageTexture;\n")
                + declarations
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + body
                + "}\n";
    }

    ColorAdjustFilter(BaseGLUtils.TextureType textureType, String uniform, float value, String body) {
        this(textureType, uniform, value, "", body);
    }

    /** With more uniforms declared for the body. */
    ColorAdjustFilter(BaseGLUtils.TextureType textureType, String uniform, float value, String declarations, String body) {
        mUniform = uniform;
        mValue = value;
        setShaderString(MATRIX_VERTEX_SHADER, fragment(textureType, "uniform float " + uniform + ";\n" + declarations, body));
    }

    @Override
    public void onInit() {
        super.onInit();
        mLocation = getLocationOfUniform(mUniform);
        setValue(mValue);
    }

    /** Takes effect at the next draw. */
    void setValue(float value) {
        mValue = value;
        setFloat(mLocation, value);
    }
}
