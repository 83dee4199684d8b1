/*
 * Renders one image scaled by an opacity factor applied to all four channels, so the colour fades
 * along with alpha. The constructor chooses the external or 2D sampler shader. onInit finds the
 * alpha uniform and starts at full opacity, after which setAlpha changes it.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

public class TransparentFilter extends BaseFilter {
    private static final String TAG = "BaseFilter.TransparentFilter";
    /**
     * Multiplying the whole vec4, not just .a, darkens the colour too: alpha 0.5 turns (1,1,1,1)
     * into (0.5,0.5,0.5,0.5).
     */
    public static final String TRANS_FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision highp float;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "uniform float alpha;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    gl_FragColor *= alpha;\n" +
                    "}";

    public static final String TRANS_FRAGMENT_SHADER_2D =
            "precision highp float;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform float alpha;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    gl_FragColor *= alpha;\n" +
                    "}";

    /**
     * Single-input vertex shader applying vertexMatrix to positions and textureMatrix to texture
     * coordinates.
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


    private int mAlphaLocation;
    private float mAlpha;

    public TransparentFilter(BaseGLUtils.TextureType type) {
        if(type == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
            setShaderString(VERTEX_SHADER, TRANS_FRAGMENT_SHADER_OES);
        } else {
            setShaderString(VERTEX_SHADER, TRANS_FRAGMENT_SHADER_2D);
        }
    }



    /**
     * Limits value to min..max, e.g. 1.5 becomes 1.0 and -0.2 becomes 0 for the 0..1 range.
     */
    private static float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }


    @Override
    public void onInit() {
        super.onInit();
        mAlphaLocation = getLocationOfUniform("alpha");
        // Resets to opaque on every init, replacing whatever value mAlpha held before.
        setAlpha(1.0f);
    }

    public void setAlpha(float alpha) {
        // Stored clamped to 0..1 before being sent, so out-of-range requests never reach the
        // shader.
        mAlpha = clamp(alpha, 0, 1.0f);
        setFloat(mAlphaLocation, mAlpha);
    }
}
