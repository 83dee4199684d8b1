package com.bribenor.BaseFilter;

/**
 * A Gaussian blur in two passes (across, then down), each taking nine samples spaced by the
 * blur size in texels; the pair of passes runs passCount times, then the last filter, if any.
 */
public class GPUImageGaussianBlurFilter extends TwoPassTextureSamplingBaseFilter {
    private static final String VERTEX_SHADER =
            "uniform mat4 vertexMatrix;\n" +
            "uniform mat4 textureMatrix;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform float texelWidthOffset;\n" +
            "uniform float texelHeightOffset;\n" +
            "varying vec2 blurCoordinates[9];\n" +
            "void main() {\n" +
            "    gl_Position = vertexMatrix * position;\n" +
            "    vec2 coordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
            "    vec2 step = vec2(texelWidthOffset, texelHeightOffset);\n" +
            "    for (int i = 0; i < 9; i++) {\n" +
            "        blurCoordinates[i] = coordinate + step * float(i - 4);\n" +
            "    }\n" +
            "}";
    private static final String FRAGMENT_SHADER =
            "uniform sampler2D inputImageTexture;\n" +
            "varying highp vec2 blurCoordinates[9];\n" +
            "void main() {\n" +
            "    lowp vec4 sum = vec4(0.0);\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.05;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.09;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.12;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.15;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.18;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[5]) * 0.15;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[6]) * 0.12;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[7]) * 0.09;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[8]) * 0.05;\n" +
            "    gl_FragColor = sum;\n" +
            "}";

    private float mBlurSize;

    public GPUImageGaussianBlurFilter(float blurSize, int passCount, BaseFilter lastFilter) {
        super(VERTEX_SHADER, FRAGMENT_SHADER, VERTEX_SHADER, FRAGMENT_SHADER, passCount, lastFilter);
        mBlurSize = blurSize;
    }

    @Override
    public float getHorizontalTexelOffsetRatio() {
        return mBlurSize;
    }

    @Override
    public float getVerticalTexelOffsetRatio() {
        return mBlurSize;
    }

    /** Spaces the samples by this many texels from the next draw on. */
    public void setBlurSize(float blurSize) {
        mBlurSize = blurSize;
        runOnDraw(this::initTexelOffsets);
    }
}
