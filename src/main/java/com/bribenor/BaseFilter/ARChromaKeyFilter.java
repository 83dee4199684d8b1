/*
 * Draws a chroma-keyed image and also makes every fragment transparent when it lies horizontally
 * outside a band around a face span. The constructor picks one of two fragment shaders by texture
 * type; both use the same vertex shader. onInit runs the parent setup, then looks up the face_left
 * and face_right uniform locations and resets the span to (0, 0). setFaceSize stores a span and
 * writes it to those uniforms. It depends on onInit having run first, because until then both
 * location fields hold the int default of 0.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

public class ARChromaKeyFilter extends ChromaKeyFilter {

    /**
     * Fragment shader for external OES textures. main widens the face span by twice its width on
     * each side: left=100 and right=150 give extend=100, so only fragments with gl_FragCoord.x
     * from 0 to 250 are keyed, and all others become transparent black. With (0, 0) the band is
     * just x=0, and fragment centres sit at half-pixel positions, so the whole output becomes
     * transparent. Keyed pixels average the chroma distance over a 3x3 neighbourhood spaced by
     * pixel_size. Alpha is then scaled by clamp((dist - similarity) / smoothness)^1.5: dist 0.3,
     * similarity 0.2 and smoothness 0.2 give about 0.35. Colour is blended toward Rec. 709
     * luminance as the spill term falls, and gamma, contrast and brightness are applied last,
     * after masking.
     */
    public static final String AR_CHROMA_KEY_FRAGMENT_SHADER_OES = "#extension GL_OES_EGL_image_external : require\n" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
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
            "uniform float face_left;\n" +
            "uniform float face_right;\n" +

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
            "    float extend = (face_right - face_left) * 2.0;\n" +
            "    if (gl_FragCoord.x < face_left - extend || gl_FragCoord.x > face_right + extend) {\n" +
            "        gl_FragColor = vec4(0.0, 0.0, 0.0, 0.0);\n" +
            "    } else {\n" +
            "        vec4 rgba = texture2D(inputImageTexture, textureCoordinate) * color;\n" +
            "        gl_FragColor = ProcessChromaKey(rgba, textureCoordinate);\n" +
            "    }\n" +
            "}";

    /**
     * Same logic as the OES shader, but it samples a regular sampler2D and so needs no extension
     * directive.
     */
    public static final String AR_CHROMA_KEY_FRAGMENT_SHADER_2D = "precision highp float;\n" +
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
            "uniform float face_left;\n" +
            "uniform float face_right;\n" +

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
            "    float extend = (face_right - face_left) * 2.0;\n" +
            "    if (gl_FragCoord.x < face_left - extend || gl_FragCoord.x > face_right + extend) {\n" +
            "        gl_FragColor = vec4(0.0, 0.0, 0.0, 0.0);\n" +
            "    } else {\n" +
            "        vec4 rgba = texture2D(inputImageTexture, textureCoordinate) * color;\n" +
            "        gl_FragColor = ProcessChromaKey(rgba, textureCoordinate);\n" +
            "    }\n" +
            "}";

    /**
     * Uniform locations that onInit fills in; they are only meaningful once onInit has run.
     */
    private int mFaceLeftLocation;
    private int mFaceRightLocation;
    /**
     * Last span sent to the shader, in window pixels, since main compares these values with
     * gl_FragCoord.x. After setFaceSize, left is never greater than right.
     */
    private float mFaceLeft;
    private float mFaceRight;

    /**
     * The texture type decides only the fragment shader. Both branches pass the same vertex
     * shader, which transforms positions by vertexMatrix and texture coordinates by textureMatrix.
     */
    public ARChromaKeyFilter(BaseGLUtils.TextureType textureType) {
        // External OES textures need samplerExternalOES and the GL_OES_EGL_image_external
        // directive, so they cannot share the 2D shader source.
        if (textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
            this.setShaderString("uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}", AR_CHROMA_KEY_FRAGMENT_SHADER_OES);
        } else {
            this.setShaderString("uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}", AR_CHROMA_KEY_FRAGMENT_SHADER_2D);
        }
    }

    @Override
    public void onInit() {
        // The parent setup runs before the uniform lookups, so the face uniforms are read from the
        // state the parent prepares.
        super.onInit();
        mFaceLeftLocation = this.getLocationOfUniform("face_left");
        mFaceRightLocation = this.getLocationOfUniform("face_right");
        // Starting at (0, 0) means every fragment is transparent until a real face span is
        // supplied.
        setFaceSize(0, 0);
    }

    public void setFaceSize(float left, float right) {
        // An inverted span is replaced by (0, 0). Left=200 and right=100 would otherwise give
        // extend=-200, an empty band from 400 to -100; either way nothing is drawn, but the stored
        // fields keep left <= right.
        if (left > right) {
            mFaceLeft = 0;
            mFaceRight = 0;
        } else {
            mFaceLeft = left;
            mFaceRight = right;
        }
        // Both uniforms are written on every call, even when the values have not changed.
        this.setFloat(mFaceLeftLocation, mFaceLeft);
        this.setFloat(mFaceRightLocation, mFaceRight);
    }
}
