/*
 * Defines the shader sources for a two-pass blur that produces an edge-aware alpha, and a renderer
 * that sizes its work from a single source surface. The horizontal pass averages each pixel with
 * four neighbours along x. The vertical pass averages inputImageTexture along y, then compares
 * that mean with the green channel of a second input to compute a per-pixel alpha. Each pass has a
 * sampler2D variant and an external OES variant, which differ only in the sampler type.
 * onConfigGLResource accepts exactly one non-null source and stores its size divided by
 * mScaleFactor; the other lifecycle overrides have empty bodies, and isGLResourceInited reports
 * false.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;

import java.nio.FloatBuffer;

/**
 * Lifecycle hooks are BaseRender overrides; only onConfigGLResource keeps state, in
 * mPreFramebufferWidth and mPreFramebufferHeight.
 */
public class SoftBaseRenderer extends BaseRender {
private static final String TAG = "BaseRender." + "SoftBaseRenderer";

    /**
     * Fixed attribute indices rather than ones queried from a program; the three values are
     * distinct, so position and the two texture-coordinate inputs cannot collide.
     */
    private final int mPositionLocation = 5;
    private final int mInputTextureCoordinateLocation = 6;
    private final int mInputTextureCoordinate2Location = 7;
    private FloatBuffer mPositions;
    private FloatBuffer mTextureCoordinates;
    /**
     * Sixteen floats hold one 4x4 matrix, the shape a GLSL mat4 uniform such as textureMatrix
     * takes.
     */
    private float[] mTextureMatrix = new float[16];
    private int mPreFramebufferWidth;  //缩小后的FBO的宽
    private int mPreFramebufferHeight;
    /**
     * Must stay nonzero: onConfigGLResource divides both source dimensions by it, and zero would
     * throw ArithmeticException.
     */
    private int mScaleFactor = 4;  //FBO的缩小因子
    /**
     * One-element arrays, each sized for a single texture or framebuffer name.
     */
    private int[] mFramebufferTextures = new int[1];
    private int[] mFramebuffers = new int[1];


    private float mEyesDistanceRatio;
    private int mProgramH;
    private int mProgramV;
    private int mTextureMatrixLocation;
    private int mTextureMatrix2Location;
    private int mSoftenLevelLocation;
    private float mSoftenLevel;
    private int mEyesDistanceRatioHLocation;
    private int mEyesDistanceRatioVLocation;


    /**
     * Horizontal vertex stage: the coordinate is transformed by textureMatrix, and four taps are
     * placed at -0.008p, -0.004p, +0.004p and +0.008p along x, where p is eyesDistanceRatio. With
     * p = 1 on a 320-wide texture, the outer taps sit about 2.6 texels from the centre; doubling p
     * doubles every offset.
     */
    private final static String BOX_FILTER_H_VERTEX_SHADER =
        "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform float eyesDistanceRatio;\n" +
        "uniform mat4 textureMatrix;\n" +//输入Texture的matrix，计算到textureCoordinate中，如果是Camera采集的SurfaceTexture，需要注意旋转
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 blurCoordinates[4];\n" +
        "void main() {\n" +
        "    gl_Position = position;\n" +
        "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
        "    float p = eyesDistanceRatio;\n" +
        "    blurCoordinates[0] = textureCoordinate + vec2(-0.008 * p, 0.0);\n" +
        "    blurCoordinates[1] = textureCoordinate + vec2(-0.004 * p, 0.0);\n" +
        "    blurCoordinates[2] = textureCoordinate + vec2(0.004 * p, 0.0);\n" +
        "    blurCoordinates[3] = textureCoordinate + vec2(0.008 * p, 0.0);\n" +
        "}";

    /**
     * Averages the centre sample and the four taps with equal weight 1/5. Left taps are clamped to
     * no less than 0 and right taps to no more than 0.995 on both components, so taps that
     * overshoot an edge are pulled back inside the texture.
     */
    private final static String BOX_FILTER_H_FRAGMENT_SHADER_2D = "" +
        "precision mediump float;\n" +
        "uniform sampler2D inputImageTexture;\n" +
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 blurCoordinates[4];\n" +
        "void main() {\n" +
        "    vec4 resultColor = texture2D(inputImageTexture, textureCoordinate);\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[0]));\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[1]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[2]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[3]));\n" +
        "\t resultColor /= 5.0;\n" +
        "\t gl_FragColor = resultColor;\n" +
        "}";

    /**
     * Same averaging as the 2D variant but reads a samplerExternalOES, which needs the
     * GL_OES_EGL_image_external directive ahead of the other declarations.
     */
    private final static String BOX_FILTER_H_FRAGMENT_SHADER_OES = "" +
        "#extension GL_OES_EGL_image_external : require\n" +
        "precision mediump float;\n" +
        "uniform samplerExternalOES inputImageTexture;\n" +
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 blurCoordinates[4];\n" +
        "void main() {\n" +
        "    vec4 resultColor = texture2D(inputImageTexture, textureCoordinate);\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[0]));\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[1]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[2]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[3]));\n" +
        "\t resultColor /= 5.0;\n" +
        "\t gl_FragColor = resultColor;\n" +
        "}";

    /**
     * Vertical vertex stage: inputTextureCoordinate is used untransformed for the first texture,
     * while inputTextureCoordinate2 goes through textureMatrix2. Four taps step along y by ±0.003p
     * and ±0.006p. Eight taps ring the second coordinate at the corners and edge midpoints of a
     * box reaching 0.008p across and 0.006p up and down.
     */
    private final static String BOX_FILTER_V_VERTEX_SHADER =
        "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "attribute vec4 inputTextureCoordinate2;\n" +
        "uniform float eyesDistanceRatio;\n" +
        "uniform mat4 textureMatrix2;\n" +//输入Texture的matrix，计算到textureCoordinate中，如果是Camera采集的SurfaceTexture，需要注意旋转
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 textureCoordinate2;\n" +
        "varying vec2 blurCoordinates[4];\n" +
        "varying vec2 blurCoordinates2[8];\n" +
        "void main() {\n" +
        "    gl_Position = position;\n" +
        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
        "    textureCoordinate2 = (textureMatrix2 * inputTextureCoordinate2).xy;\n" +
        "    float p = eyesDistanceRatio;\n" +
        "    blurCoordinates[0] = textureCoordinate + vec2(0.0, -0.006 * p);\n" +
        "    blurCoordinates[1] = textureCoordinate + vec2(0.0, -0.003 * p);\n" +
        "    blurCoordinates[2] = textureCoordinate + vec2(0.0, 0.003 * p);\n" +
        "    blurCoordinates[3] = textureCoordinate + vec2(0.0, 0.006 * p);\n" +
        "    blurCoordinates2[0] = textureCoordinate2 + vec2(-0.008 * p, 0.0);\n" +
        "    blurCoordinates2[1] = textureCoordinate2 + vec2(-0.008 * p, 0.006 * p);\n" +
        " \t blurCoordinates2[2] = textureCoordinate2 + vec2(0.0, 0.006 * p);\n" +
        "    blurCoordinates2[3] = textureCoordinate2 + vec2(0.008 * p, 0.006 * p);\n" +
        "    blurCoordinates2[4] = textureCoordinate2 + vec2(0.008 * p, 0.0);\n" +
        "    blurCoordinates2[5] = textureCoordinate2 + vec2(0.008 * p, -0.006 * p);\n" +
        "    blurCoordinates2[6] = textureCoordinate2 + vec2(0.0, -0.006 * p);\n" +
        "    blurCoordinates2[7] = textureCoordinate2 + vec2(-0.008 * p, -0.006 * p);\n" +
        "}";

    /**
     * Averages five y-taps of inputImageTexture into a mean. It then squares the difference
     * between the mean's green and inputImageTexture2's green at the centre and at each of the
     * eight ring taps, and divides the sum by 9. alpha = var / (var + 0.01 * softenLevel²), so
     * flat areas get a low alpha and varied areas a high one. For example, softenLevel 1 with var
     * 0.01 gives 0.01 / 0.02 = 0.5, while var 0.0001 gives about 0.0099. The averaged rgb is
     * written out unchanged.
     */
    private final static String BOX_FILTER_V_FRAGMENT_SHADER_2D = "" +
        "precision mediump float;\n" +
        "uniform sampler2D inputImageTexture;\n" +
        "uniform sampler2D inputImageTexture2;\n" +
        "uniform float softenLevel;" +
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 textureCoordinate2;\n" +
        "varying vec2 blurCoordinates[4];\n" +
        "varying vec2 blurCoordinates2[8];\n" +
        "void main() {\n" +
        "    vec4 resultColor = texture2D(inputImageTexture, textureCoordinate);\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[0]));\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[1]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[2]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[3]));\n" +
        "\t resultColor /= 5.0;\n" +
        "    float var = texture2D(inputImageTexture2, textureCoordinate2).g - resultColor.g;\n" +
        " \t var = var*var;\n" +
        "    vec4 var2;\n" +
        "    vec4 var3;\n" +
        "    var2[0] = texture2D(inputImageTexture2, blurCoordinates2[0]).g - resultColor.g;\n" +
        "    var2[1] = texture2D(inputImageTexture2, blurCoordinates2[1]).g - resultColor.g;\n" +
        "    var2[2] = texture2D(inputImageTexture2, blurCoordinates2[2]).g - resultColor.g;\n" +
        "    var2[3] = texture2D(inputImageTexture2, blurCoordinates2[3]).g - resultColor.g;\n" +
        "    var3[0] = texture2D(inputImageTexture2, blurCoordinates2[4]).g - resultColor.g;\n" +
        "    var3[1] = texture2D(inputImageTexture2, blurCoordinates2[5]).g - resultColor.g;\n" +
        "    var3[2] = texture2D(inputImageTexture2, blurCoordinates2[6]).g - resultColor.g;\n" +
        "    var3[3] = texture2D(inputImageTexture2, blurCoordinates2[7]).g - resultColor.g;\n" +
        "    var2 *= var2;\n" +
        "    var3 *= var3;\n" +
        "    var += (var2[0] + var2[1] + var2[2] + var2[3] + var3[0] + var3[1] + var3[2] + var3[3]);\n" +
        "\t var /= 9.0;\n" +
        "\t float alpha =  var / (var + 0.01 * softenLevel * softenLevel);\n" +
        "    resultColor.a = alpha;\n" +
        "\t gl_FragColor = vec4(resultColor.rgb, resultColor.a);\n" +
        "}";

    /**
     * Same math as the 2D vertical shader; only inputImageTexture2 becomes an external OES
     * sampler, while inputImageTexture stays a sampler2D.
     */
    private final static String BOX_FILTER_V_FRAGMENT_SHADER_OES = "" +
        "#extension GL_OES_EGL_image_external : require\n" +
        "precision mediump float;\n" +
        "uniform sampler2D inputImageTexture;\n" +
        "uniform samplerExternalOES inputImageTexture2;\n" +
        "uniform float softenLevel;" +
        "varying vec2 blurCoordinates[4];\n" +
        "varying vec2 blurCoordinates2[8];\n" +
        "varying vec2 textureCoordinate;\n" +
        "varying vec2 textureCoordinate2;\n" +
        "void main() {\n" +
        "    vec4 resultColor = texture2D(inputImageTexture, textureCoordinate);\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[0]));\n" +
        "    resultColor += texture2D(inputImageTexture, max(vec2(0.0, 0.0), blurCoordinates[1]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[2]));\n" +
        "    resultColor += texture2D(inputImageTexture, min(vec2(0.995, 0.995), blurCoordinates[3]));\n" +
        "\t resultColor /= 5.0;\n" +
        "    float var = texture2D(inputImageTexture2, textureCoordinate2).g - resultColor.g;\n" +
        " \t var = var*var;\n" +
        "    vec4 var2;\n" +
        "    vec4 var3;\n" +
        "    var2[0] = texture2D(inputImageTexture2, blurCoordinates2[0]).g - resultColor.g;\n" +
        "    var2[1] = texture2D(inputImageTexture2, blurCoordinates2[1]).g - resultColor.g;\n" +
        "    var2[2] = texture2D(inputImageTexture2, blurCoordinates2[2]).g - resultColor.g;\n" +
        "    var2[3] = texture2D(inputImageTexture2, blurCoordinates2[3]).g - resultColor.g;\n" +
        "    var3[0] = texture2D(inputImageTexture2, blurCoordinates2[4]).g - resultColor.g;\n" +
        "    var3[1] = texture2D(inputImageTexture2, blurCoordinates2[5]).g - resultColor.g;\n" +
        "    var3[2] = texture2D(inputImageTexture2, blurCoordinates2[6]).g - resultColor.g;\n" +
        "    var3[3] = texture2D(inputImageTexture2, blurCoordinates2[7]).g - resultColor.g;\n" +
        "    var2 *= var2;\n" +
        "    var3 *= var3;\n" +
        "    var += (var2[0] + var2[1] + var2[2] + var2[3] + var3[0] + var3[1] + var3[2] + var3[3]);\n" +
        "\t var /= 9.0;\n" +
        "\t float alpha =  var / (var + 0.01 * softenLevel * softenLevel);\n" +
        "    resultColor.a = alpha;\n" +
        "\t gl_FragColor = vec4(resultColor.rgb,resultColor.a);\n" +
        "}";

    public SoftBaseRenderer() {

    }

    @Override
    public void onInitGLResource() {

    }

    /**
     * Returns -1 unless there is exactly one non-null source, leaving the stored size untouched on
     * failure; target is not consulted.
     */
    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface target) {
        if (sources == null || sources.length != 1 || sources[0] == null) {
            LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length != 1 || sources[0] == null)");
            return -1;
        }

        // Integer division truncates: a 1280x720 source gives 320x180, and a width of 1283 also
        // gives 320.
        mPreFramebufferWidth = sources[0].getSurfaceWidth() / mScaleFactor;
        mPreFramebufferHeight = sources[0].getSurfaceHeight() / mScaleFactor;


        return 0;
    }

    @Override
    public boolean isGLResourceInited() {
        return false;
    }

    @Override
    public void onReleaseGLResource() {

    }

    @Override
    public void preDrawTargetSurface(long syncTime) {

    }

    @Override
    public void onDrawTargetSurface(long syncTime) {

    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface source) {

    }

}
