/*
 * Makes pixels whose chroma lies near a chosen key color transparent, greys the colour spill
 * around them, then applies gamma, contrast and brightness. The constructor picks a fragment
 * shader for a 2D or an external OES texture. onInit looks up every uniform location and then
 * pushes default settings through the public setters. Each setter clamps its input, stores it,
 * converts it to the shader's scale and uploads it at once, so setters only reach the shader after
 * onInit has filled the location fields. The key's chroma is computed on the CPU with the same
 * matrix the shader applies to each pixel.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

public class ChromaKeyFilter extends BaseFilter {
    /**
     * main multiplies the sample by color, then ProcessChromaKey averages the chroma distance to
     * chroma_key over the pixel and its eight neighbours one pixel_size away (sum divided by 9).
     * Alpha is zero while that average is at most similarity and rises as clamp((dist -
     * similarity) / smoothness)^1.5; with similarity 0.4, smoothness 0.08 and dist 0.44 it is
     * 0.5^1.5, about 0.35. The same curve over spill mixes the colour toward a weighted grey,
     * fully grey at or below similarity.
     */
    public static final String CHROMA_KEY_FRAGMENT_SHADER_2D = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform mat4 yuv_mat;\n" +
            "uniform vec4 color;\n" +
            "uniform float contrast;\n" +
            "uniform float brightness;\n" +
            "uniform float gamma;\n" +

            "uniform vec4 key_rgb;\n" +
            "uniform vec2 chroma_key;\n" +

            "uniform vec2 pixel_size;\n" +
            "uniform float similarity;\n" +
            "uniform float smoothness;\n" +
            "uniform float spill;\n" +

            "vec4 CalcColor(vec4 rgba) {\n" +
            "    return vec4(pow(rgba.rgb, vec3(gamma, gamma, gamma)) * contrast + brightness, rgba.a);\n" +
            "}\n" +

            "float GetChromaDist(vec3 rgb) {\n" +
            "    vec4 yuvx = yuv_mat * vec4(rgb.rgb, 1.0);\n" +
            "    return distance(chroma_key, yuvx.yz);\n" +
            "}\n" +

            "vec4 SampleTexture(vec2 uv) {\n" +

            "    return texture2D(inputImageTexture, uv);\n" +
            "}\n" +

            "float GetBoxFilteredChromaDist(vec3 rgb, vec2 texCoord) {\n" +
            "    float distVal = GetChromaDist(rgb);\n" +

            "    distVal += GetChromaDist(SampleTexture(texCoord - pixel_size).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord - vec2(pixel_size.x, 0.0)).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord - vec2(pixel_size.x, -pixel_size.y)).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord - vec2(0.0, pixel_size.y)).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord + vec2(0.0, pixel_size.y)).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord + vec2(pixel_size.x, -pixel_size.y)).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord + vec2(pixel_size.x, 0.0)).rgb);\n" +
            "    distVal += GetChromaDist(SampleTexture(texCoord + pixel_size).rgb);\n" +
            "    return distVal / 9.0;\n" +
            "}\n" +

            "vec4 ProcessChromaKey(vec4 rgba, vec2 uv) {\n" +
            "    float chromaDist = GetBoxFilteredChromaDist(rgba.rgb, uv);\n" +

            "    float baseMask = chromaDist - similarity;\n" +
            "    float fullMask = pow(clamp(baseMask / smoothness, 0.0, 1.0), 1.5);\n" +
            "    float spillVal = pow(clamp(baseMask / spill, 0.0, 1.0), 1.5);\n" +

            "    rgba.a *= fullMask;\n" +

            "    float desat = (rgba.r * 0.2126 + rgba.g * 0.7152 + rgba.b * 0.0722);\n" +
            "    rgba.rgb = clamp(vec3(desat, desat, desat), 0.0, 1.0) * (1.0 - spillVal) + rgba.rgb * spillVal;\n" +
            "    return CalcColor(rgba);\n" +
            "}\n" +

            "void main() {\n" +
            "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate) * color;\n" +
            "    gl_FragColor = ProcessChromaKey(rgba, textureCoordinate);\n" +
            "}";


    /**
     * Same program as the 2D shader except for the external image extension and the
     * samplerExternalOES input, so any change to the keying math has to be made in both strings.
     */
    public static final String CHROMA_KEY_FRAGMENT_SHADER_OES = "" +
            "#extension GL_OES_EGL_image_external : require\n"+
            "precision highp float;\n"+
            "varying highp vec2 textureCoordinate;\n"+
            "uniform samplerExternalOES inputImageTexture;\n"+
            "uniform mat4 yuv_mat;\n"+
            "uniform vec4 color;\n" +
            "uniform float contrast;\n"+
            "uniform float brightness;\n"+
            "uniform float gamma;\n"+

            "uniform vec4 key_rgb;\n"+
            "uniform vec2 chroma_key;\n"+

            "uniform vec2 pixel_size;\n"+
            "uniform float similarity;\n"+
            "uniform float smoothness;\n"+
            "uniform float spill;\n"+

            "vec4 CalcColor(vec4 rgba) {\n"+
            "    return vec4(pow(rgba.rgb, vec3(gamma, gamma, gamma)) * contrast + brightness, rgba.a);\n"+
            "}\n"+

            "float GetChromaDist(vec3 rgb) {\n"+
            "    vec4 yuvx = yuv_mat * vec4(rgb.rgb, 1.0);\n"+
            "    return distance(chroma_key, yuvx.yz);\n"+
            "}\n"+

            "vec4 SampleTexture(vec2 uv) {\n"+

            "    return texture2D(inputImageTexture, uv);\n"+
            "}\n"+

            "float GetBoxFilteredChromaDist(vec3 rgb, vec2 texCoord) {\n"+
            "    float distVal = GetChromaDist(rgb);\n"+

            "    distVal += GetChromaDist(SampleTexture(texCoord - pixel_size).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord - vec2(pixel_size.x, 0.0)).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord - vec2(pixel_size.x, -pixel_size.y)).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord - vec2(0.0, pixel_size.y)).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord + vec2(0.0, pixel_size.y)).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord + vec2(pixel_size.x, -pixel_size.y)).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord + vec2(pixel_size.x, 0.0)).rgb);\n"+
            "    distVal += GetChromaDist(SampleTexture(texCoord + pixel_size).rgb);\n"+
            "    return distVal / 9.0;\n"+
            "}\n"+

            "vec4 ProcessChromaKey(vec4 rgba, vec2 uv) {\n"+
            "    float chromaDist = GetBoxFilteredChromaDist(rgba.rgb, uv);\n"+

            "    float baseMask = chromaDist - similarity;\n"+
            "    float fullMask = pow(clamp(baseMask / smoothness, 0.0, 1.0), 1.5);\n"+
            "    float spillVal = pow(clamp(baseMask / spill, 0.0, 1.0), 1.5);\n"+

            "    rgba.a *= fullMask;\n"+

            "    float desat = (rgba.r * 0.2126 + rgba.g * 0.7152 + rgba.b * 0.0722);\n"+
            "    rgba.rgb = clamp(vec3(desat, desat, desat), 0.0, 1.0) * (1.0 - spillVal) + rgba.rgb * spillVal;\n"+
            "    return CalcColor(rgba);\n"+
            "}\n"+

            "void main() {\n"+
            "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate) * color;\n"+
            "    gl_FragColor = ProcessChromaKey(rgba, textureCoordinate);\n"+
            "}";

    @Override
    public int init(BaseFilter.BaseFilterListener listener) {
        return super.init(listener);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Locations must be looked up before the setters below run, because each setter uploads to
        // one of these fields, which hold 0 until assigned here.
        mYuvMatLocation = getLocationOfUniform("yuv_mat");
        mColorLocation = getLocationOfUniform("color");
        mContrastLocation = getLocationOfUniform("contrast");
        mBrightnessLocation = getLocationOfUniform("brightness");
        mGammaLocation = getLocationOfUniform("gamma");
        mKeyRgbLocation = getLocationOfUniform("key_rgb");
        mChromaKeyLocation = getLocationOfUniform("chroma_key");
        mPixelSizeLocation = getLocationOfUniform("pixel_size");
        mSimilarityLocation = getLocationOfUniform("similarity");
        mSmoothnessLocation = getLocationOfUniform("smoothness");
        mSpillLocation = getLocationOfUniform("spill");

        // The matrix is uploaded only here because it never changes; setKeyColor applies the same
        // array on the CPU.
        setUniformMatrix4f(mYuvMatLocation,mYuvMat);
        // Contrast, brightness and gamma of 0 become shader values 1, 0 and 1, so CalcColor leaves
        // colours unchanged by default, and opacity 100 keeps alpha untouched.
        setOpacity(100);
        setContrast(0);
        setBrightness(0);
        setGamma(0);
        setKeyColorType("green");
        // pixel_size comes from input 0's size as reported by mListener, so the listener must be
        // available by now; a non-positive size leaves pixel_size unset.
        setSourceSize(
                mListener.onGetSourceWidth(0),
                mListener.onGetSourceHeight(0)
        );
        // On the 1..1000 scale these become 0.4, 0.08 and 0.1 in the shader.
        setSimilarity(400);
        setSmoothness(80);
        setColorSpillReduction(100);

    }

    /**
     * The caller's blend source type is ignored and source-alpha blending is always requested,
     * because keyed-out pixels are expressed only through the output alpha.
     */
    @Override
    public void setTransparent(boolean isTransparent, BaseGLUtils.BlendSrcType blendSrcType) {
        super.setTransparent(isTransparent, BaseGLUtils.BlendSrcType.BLEND_SRC_ALPHA);
    }

    /**
     * Both branches share a vertex shader that transforms positions by vertexMatrix and texture
     * coordinates by textureMatrix; only the fragment shader differs, chosen by whether the input
     * is an external OES texture.
     */
    public ChromaKeyFilter(BaseGLUtils.TextureType textureType){
        if (textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
            setShaderString("" +
                    "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}", CHROMA_KEY_FRAGMENT_SHADER_OES);
        } else {
            setShaderString("" +
                    "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}", CHROMA_KEY_FRAGMENT_SHADER_2D);
        }
    }

    public ChromaKeyFilter() {
    }


    /**
     * Read column-major, as GLSL mat4 uniforms are, so indices 12 to 14 add a constant to each
     * output component and indices 1, 5, 9 and 13 produce the second output component.
     */
    private float[] mYuvMat = new float[]{0.182586f, -0.100644f, 0.439216f, 0.0f, 0.614231f, -0.338572f, -0.398942f, 0.0f, 0.062007f, 0.439216f, -0.040274f, 0.0f, 0.062745f, 0.501961f, 0.501961f, 1.0f};
    /**
     * Last values accepted by the setters, kept after clamping.
     */
    private float mContrast;
    private float mBrightness;
    private float mGamma;
    private int mSimilarity;
    private int mSpill;
    private int mSmoothness;
    private int mOpacity;
    private int mR;
    private int mB;
    private int mG;
    /**
     * Filled in onInit; each setter writes to one of these locations.
     */
    private int mYuvMatLocation;
    private int mColorLocation;
    private int mContrastLocation;
    private int mBrightnessLocation;
    private int mGammaLocation;
    private int mKeyRgbLocation;
    private int mChromaKeyLocation;
    private int mPixelSizeLocation;
    private int mSimilarityLocation;
    private int mSmoothnessLocation;
    private int mSpillLocation;

    /**
     * Opacity 0..100 becomes the alpha of color, which main multiplies into every sample; 50 gives
     * alpha 0.5 while the rgb factors stay 1.
     */
    public void setOpacity(int opacity) {
        mOpacity = clamp(opacity,0,100);
        float[] color = new float[]{1, 1, 1, ((float) mOpacity) / 100.0f};
        setFloatVec4(mColorLocation, color);
    }

    /**
     * Maps -1..1 onto reciprocal multipliers: 0.5 gives 1.5 and -0.5 gives 1 / 1.5, about 0.667,
     * so equal positive and negative inputs scale contrast up or down by the same ratio.
     */
    public void setContrast(float contrast) {
        mContrast = clamp(contrast,-1,1);
        float contrastParam;
        if(mContrast < 0){
            contrastParam = (1.0f / (-mContrast + 1.0f));
        }else {
            contrastParam = (mContrast + 1.0f);
        }
        setFloat(mContrastLocation,contrastParam);
    }

    public void setBrightness(float brightness) {
        mBrightness = clamp(brightness,-1,1);
        // Halved before CalcColor adds it to each channel, so the full range -1..1 shifts colours
        // by at most 0.5.
        float brightnessParam = mBrightness * 0.5f;
        setFloat(mBrightnessLocation,brightnessParam);
    }

    /**
     * The result is the exponent in CalcColor: negative input raises it above 1 (-0.5 gives 1.5,
     * darkening mid tones) and positive input lowers it (0.5 gives 1 / 1.5, brightening them).
     */
    public void setGamma(float gamma) {
        mGamma = clamp(gamma,-1,1);
        float gammaParam;
        if(mGamma < 0){
            gammaParam =  -mGamma + 1.0f;
        }else {
            gammaParam = (1.0f / (mGamma + 1.0f));
        }
        setFloat(mGammaLocation,gammaParam);
    }

    /**
     * Converts a 0..255 key colour to 0..1 and multiplies (r, g, b, 1) by the matrix on the CPU,
     * giving the same two components the shader's GetChromaDist compares; the trailing 1 brings in
     * the constants at indices 13 and 14. For pure green this is -0.338572 + 0.501961 = 0.163389
     * and -0.398942 + 0.501961 = 0.103019.
     */
    public void setKeyColor(int r, int g, int b) {
        mR = clamp(r,0,255);
        mG = clamp(g,0,255);
        mB = clamp(b,0,255);
        float[] rgba = new float[]{((float) mR) / 255.0f, ((float) mG) / 255.0f, ((float) mB) / 255.0f, 1};
        setFloatVec4(mKeyRgbLocation,rgba);
        // U and V of the key color, taken from columns 1 and 2 of the YUV matrix
        float[] chromaKey = new float[2];
        chromaKey[0] = (rgba[0] * mYuvMat[1]) + (rgba[1] * mYuvMat[5]) + (rgba[2] * mYuvMat[9]) + (rgba[3] * mYuvMat[13]);
        chromaKey[1] = (rgba[0] * mYuvMat[2]) + (rgba[1] * mYuvMat[6]) + (rgba[2] * mYuvMat[10]) + (rgba[3] * mYuvMat[14]);
        setFloatVec2(mChromaKeyLocation,chromaKey);
    }
    /**
     * Only the three listed names change the key; any other string leaves the previous key colour,
     * and a null type throws from equals.
     */
    public void setKeyColorType(String type) {
        if (type.equals("green")) {
            setKeyColor(0, 255, 0);
        } else if (type.equals("blue")) {
            setKeyColor(0, 99, 255);
        } else if (type.equals("magenta")) {
            setKeyColor(255, 0, 255);
        }
    }
    /**
     * pixel_size is one texel in texture coordinates, e.g. 1 / 1920 horizontally, and sets how far
     * apart the shader's 3x3 samples lie; non-positive sizes are ignored and the previous value
     * stays.
     */
    public void setSourceSize(int width, int height) {
        if (width > 0 && height > 0) {
            float[] size = new float[2];
            size[0] = 1.0f / ((float) width);
            size[1] = 1.0f / ((float) height);
            setFloatVec2(mPixelSizeLocation,size);
        }
    }
    /**
     * Stored on a 1..1000 scale and sent in thousandths, e.g. 400 becomes 0.4, the averaged chroma
     * distance at or below which pixels become fully transparent.
     */
    public void setSimilarity(int similarity){
        mSimilarity = clamp(similarity,1,1000);
        float params = mSimilarity / 1000.0f;
        setFloat(mSimilarityLocation,params);
    }

    /**
     * The lower bound of 1 keeps the shader's division by smoothness away from zero; 80 becomes
     * 0.08, the width of the alpha ramp above similarity.
     */
    public void setSmoothness(int smoothness){
        mSmoothness = clamp(smoothness,1,1000);
        float params = mSmoothness / 1000.0f;
        setFloat(mSmoothnessLocation,params);
    }
    /**
     * Same scale as similarity; the lower bound keeps the shader's division by spill nonzero, and
     * larger values widen the band above similarity in which colours are pulled toward grey.
     */
    public void setColorSpillReduction(int spill) {
        mSpill = clamp(spill, 1, 1000);
        float params = mSpill / 1000.0f;
        setFloat(mSpillLocation,params);
    }

    /**
     * Limits value to min..max; the int and float overloads let each setter keep its own type.
     */
    private static int clamp(int value, int min, int max) {
        return Math.min(max, Math.max(min, value));
    }
    private static float clamp(float x, float min, float max) {
        return Math.min(max, Math.max(min, x));
    }
}
