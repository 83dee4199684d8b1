/*
 * Blends two images like a partial lighten: each output pixel moves 30% of the way from the first
 * image toward the per-channel maximum of both. The constructor picks the fragment shader by the
 * first input's texture type and pairs it with the base vertex shader, which reuses the first
 * coordinate for the second image.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

public class PsLightFilter extends MutilInputBaseFilter {
    /**
     * Example: a channel of 0.2 against 0.6 gives max 0.6, then 0.2*0.7 + 0.6*0.3 = 0.32; where
     * the second image is darker, max equals color1 and the pixel is unchanged. Only the first
     * sampler is external.
     */
    public static final String PS_LIGHT_FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying vec2 textureCoordinate2;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "uniform sampler2D inputImageTexture2;\n" +
                    "void main() {\n" +
                    "    vec4 color1 = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    vec4 color2 = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                    "    gl_FragColor = mix(color1, max(color1, color2), .3);\n" +
                    "}";

    public static final String PS_LIGHT_FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying vec2 textureCoordinate2;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform sampler2D inputImageTexture2;\n" +
                    "void main() {\n" +
                    "    vec4 color1 = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    vec4 color2 = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                    "    gl_FragColor = mix(color1, max(color1, color2), .3);\n" +
                    "}";



    public PsLightFilter(BaseGLUtils.TextureType type) {
        // One coordinate set and two textures: no extra attribute slot, one extra slot for
        // inputImageTexture2.
        super(1, 2);
        if(type == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
            // The vertex shader feeds both samplers from inputTextureCoordinate, so no second
            // coordinate buffer is needed.
            setShaderString(MutilInputBaseFilter.BASE_FILTER_VERTEX_SHADER, PS_LIGHT_FRAGMENT_SHADER_OES);
        } else {
            setShaderString(MutilInputBaseFilter.BASE_FILTER_VERTEX_SHADER, PS_LIGHT_FRAGMENT_SHADER_2D);
        }
    }
}
