/*
 * Draws the first input texture across the whole frame and, inside a centered square spanning
 * about two thirds of each axis, replaces it with the second input scaled down to fill that
 * square.
 */
package com.bribenor.BaseFilter;

public class CenterScaleFilter extends MutilInputBaseFilter {

    public CenterScaleFilter() {
        super(1,2);
        setShaderString("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", CENTER_SCALE_FRAGMENT_SHADER_2D);
    }

    /**
     * Here left is (1 - 0.667) / 2 = 0.1665 and right is 0.8335; the two step tests leave pct at 1
     * only between them on both axes, so mix shows the second texture there and the first
     * elsewhere. Subtracting left and multiplying by 1.5 maps 0.1665..0.8335 onto roughly 0..1, so
     * the whole second image fits inside the square.
     */
    public static final String CENTER_SCALE_FRAGMENT_SHADER_2D = "" +
            "precision lowp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "const mediump float scaleRatio = 0.667;\n"+
            "const mediump float scaleRatioReverse = 1.5;\n"+
            "void main() {\n"+
            "    float left = (1.0-scaleRatio)/2.0;\n"+
            "    float right = 1.0 - left;\n"+
            "    vec2 bl = step(vec2(left,left),textureCoordinate);\n"+
            "    float pct = bl.x * bl.y;\n"+
            "    vec2 tr = step(vec2(right, right),textureCoordinate);\n"+
            "    tr = 1.0-tr;\n"+
            "    pct *= tr.x * tr.y;\n"+
            "    lowp vec4 fragColor = texture2D(inputImageTexture, textureCoordinate);\n"+
            "    highp vec2 sampleCoord = (textureCoordinate - vec2(left, left)) * scaleRatioReverse;\n"+
            "    lowp vec4 originColor = texture2D(inputImageTexture2,sampleCoord);\n"+
            "    gl_FragColor = mix(fragColor, originColor, pct);\n"+
            "}";
}
