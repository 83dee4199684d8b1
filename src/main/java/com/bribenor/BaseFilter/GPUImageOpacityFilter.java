/*
 * Draws the input with its alpha scaled by a uniform. At construction it picks a fragment shader
 * for an ordinary 2D texture or for an external OES texture; the two differ only in the extension
 * line and sampler type that external textures need. onInit looks up the uniform and sends the
 * stored opacity, so a value chosen before init is applied then.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

/** Draws the picture with its alpha multiplied by an opacity (0 to 1). */
public class GPUImageOpacityFilter extends BaseFilter {
    /**
     * Only alpha changes: with opacity 0.5, a pixel of alpha 0.8 leaves with 0.4 and its rgb
     * untouched.
     */
    private static final String OPACITY_FRAGMENT_SHADER_2D =
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp float opacity;\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(textureColor.rgb, textureColor.a * opacity);\n" +
            "}";
    private static final String OPACITY_FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "uniform lowp float opacity;\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(textureColor.rgb, textureColor.a * opacity);\n" +
            "}";

    private float mOpacity = 1.0f;
    private int mOpacityLocation;

    public GPUImageOpacityFilter(BaseGLUtils.TextureType textureType) {
        setShaderString(MATRIX_VERTEX_SHADER, textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES
                ? OPACITY_FRAGMENT_SHADER_OES : OPACITY_FRAGMENT_SHADER_2D);
    }

    @Override
    public void onInit() {
        super.onInit();
        mOpacityLocation = getLocationOfUniform("opacity");
        setOpacity(mOpacity);
    }

    /** Takes effect at the next draw. */
    public void setOpacity(float opacity) {
        mOpacity = opacity;
        setFloat(mOpacityLocation, opacity);
    }
}
