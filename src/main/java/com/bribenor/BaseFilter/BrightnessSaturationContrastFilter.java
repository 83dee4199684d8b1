/*
 * Scales the RGB of an OES or 2D texture by a brightness uniform and keeps alpha. For example,
 * brightness 0.5 turns (0.8, 0.4, 0.2, 1) into (0.4, 0.2, 0.1, 1). The constructor picks the
 * fragment shader by texture type and stores the values. onInit looks up the uniform locations and
 * re-sends the stored values, and the setters keep a copy and forward it to setFloat.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

import java.nio.FloatBuffer;

public class BrightnessSaturationContrastFilter extends BaseFilter {
    /**
     * Chosen for external OES textures; it declares no exposure uniform, just like the 2D variant.
     */
    public static final String BRIGHTNESS_FRAGMENT_SHADER_OES2 =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision highp float;\n" +

                    "varying vec2 textureCoordinate;\n" +

                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "uniform float brightness;\n" +

                    "void main() {\n" +
                    "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    gl_FragColor = vec4(textureColor.rgb * brightness, textureColor.w);\n" +
                    "}";

    /**
     * Scales the color by brightness as c, then maps it with (c(2.51c + 0.03)) / (c(2.43c + 0.59)
     * + 0.14). For example, c = 0 gives 0, and c = 1 gives 2.54 / 3.16, about 0.80.
     */
    public static final String BRIGHTNESS_FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision highp float;\n" +

                    "varying vec2 textureCoordinate;\n" +

                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "uniform float brightness;\n" +
                    "uniform float exposure;\n" +

                    "vec3 getACESToneMapping(in vec3 color, in float adapted_lum) {\n" +
                    "    float A = 2.51;\n" +
                    "    float B = 0.03;\n" +
                    "    float C = 2.43;\n" +
                    "    float D = 0.59;\n" +
                    "    float E = 0.14;\n" +

                    "    color *= adapted_lum;\n" +
                    "    return (color * (A * color + B)) / (color * (C * color + D) + E);\n" +
                    "}\n" +

                    "void main() {\n" +
                    "    vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    gl_FragColor = vec4(getACESToneMapping(textureColor.rgb, brightness), textureColor.w);\n" +
                    "}";

    public static final String BRIGHTNESS_FRAGMENT_SHADER_2D =
            "varying highp vec2 textureCoordinate;\n" +

                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform lowp float brightness;\n" +

                    "void main() {\n" +
                    "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    gl_FragColor = vec4(textureColor.rgb * brightness, textureColor.w);\n" +
                    "}";

    /**
     * Same text as the matrix vertex shader, so vertexMatrix and textureMatrix transform the quad
     * and its coordinates.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +

                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +

                    "varying vec2 textureCoordinate;\n" +

                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}";

    private float mBrightness;
    private int mBrightnessLocation;

    private float mExposure;
    private int mExposureLocation;

    /**
     * The default brightness of 1.0 leaves colors unchanged.
     */
    public BrightnessSaturationContrastFilter(BaseGLUtils.TextureType textureType) {
        this(textureType, 1.0f, 1.0f);
    }

    public BrightnessSaturationContrastFilter(BaseGLUtils.TextureType textureType, float brightness, float exposure) {
        if (textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
            setShaderString(VERTEX_SHADER, BRIGHTNESS_FRAGMENT_SHADER_OES2);
        } else {
            setShaderString(VERTEX_SHADER, BRIGHTNESS_FRAGMENT_SHADER_2D);
        }
        mBrightness = brightness;

        // fixed default exposure; the exposure argument is not used
        mExposure = 0.18f / (float) (1.5384616f * Math.sqrt(16.001f) / 38.10038f);
    }

    @Override
    public void onInit() {
        super.onInit();
        mBrightnessLocation = getLocationOfUniform("brightness");
        mExposureLocation = getLocationOfUniform("exposure");
        setBrightness(mBrightness);
        setExposure(mExposure);
    }

    @Override
    public void onDraw(int texIndex, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        super.onDraw(texIndex, vertexBuffer, textureBuffer);
    }

    @SuppressWarnings("unused")
    public void setBrightness(float brightness) {
        mBrightness = brightness;
        setFloat(mBrightnessLocation, brightness);
    }

    @SuppressWarnings("unused")
    public void setExposure(float exposure) {
        mExposure = exposure;
        setFloat(mExposureLocation, exposure);
    }
}
