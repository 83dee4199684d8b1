/*
 * Composites three source textures into the target surface in one full-screen GLSL pass. The base
 * image can be an external (OES) or a plain 2D texture. A blend layer is mixed in per channel by a
 * mode-specific formula, and a third texture's alpha darkens the result toward black.
 * configFrgmentShader chooses one fragment-shader string from the mode and the base texture type,
 * either in onConfigGLResource or in setBlendMode, and onInitGLResource then links it with the
 * shared vertex shader, so a shader must be chosen before the program is built. The blendAction
 * methods build a pan/zoom transform for the blend layer on the render work thread, and each draw
 * applies it.
 */
package com.bribenor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils.TextureType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Renderer plugged into BaseRender's lifecycle. It reads mSourceBaseSurfaces, mViewportWidth,
 * mViewportHeight, mDisplayMode and the work thread from that base class, and it needs at least
 * three source surfaces: index 0 is the base, index 1 is the blend layer and index 2 supplies the
 * darkening alpha.
 */
public class BlendBaseRender extends BaseRender {
	private static final String TAG = "BaseRender.BlendBaseRender";
	/**
	 * Shared by every fragment shader here. It passes the quad corners through vertexMatrix, and
	 * it gives the base and blend layers separate texture coordinates by running the same input
	 * coordinate through two matrices. Because the coordinates are separate, the blend layer can
	 * be panned and zoomed without moving the base.
	 */
	private static final String BLEND_VERTEX_SHADER = "" +
			"attribute vec4 position;\n" +
			"attribute vec4 inputTextureCoordinate;\n" +
			"uniform mat4 vertexMatrix;\n" +
			"uniform mat4 baseTextureMatrix;\n" +
			"uniform mat4 blendTextureMatrix;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"void main() {\n" +
			"    gl_Position = vertexMatrix * position;\n" +
			"    baseTextureCoordinate = (baseTextureMatrix * inputTextureCoordinate).xy;\n" +
			"    blendTextureCoordinate = (blendTextureMatrix * inputTextureCoordinate).xy;\n" +
			"}";
	/**
	 * In every variant, main takes base rgb and blend rgba, and sets a to texture2's alpha times
	 * blendAlphaRatio2. combination runs per channel with blend.a as alpha, then color*ratio +
	 * base*(1 - blend.a*ratio) is scaled by (1 - a) with alpha forced to 1. Here combination is
	 * min(base*alpha, blend). Example with alpha 0.5, ratio 1, a 0, base 0.8 and blend 0.3:
	 * min(0.4, 0.3) = 0.3, and 0.3 + 0.8*0.5 = 0.7.
	 */
	private static final String DARKEN_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return min(base * alpha, blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Same darken math as the OES variant. The only difference is that the base is declared as
	 * sampler2D and the extension line is absent, so configFrgmentShader uses this string when
	 * source 0 is not an external texture.
	 */
	private static final String DARKEN_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return min(base * alpha, blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is base*blend, and the alpha argument is ignored. Example with base 0.5, blend
	 * 0.6, alpha 1 and ratio 1: 0.3 + 0.5*(1-1) = 0.3, so a fully opaque blend texel fully
	 * replaces the base share.
	 */
	private static final String MULTIPLY_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return base * blend;\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the multiply shader. The base sampler must match the GL_TEXTURE_2D binding
	 * that onDrawTargetSurface makes on unit 0 when source 0 is a 2D texture.
	 */
	private static final String MULTIPLY_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return base * blend;\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	private static final String COLOR_BURN_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if () {;\n" +
			"    return ;\n" +
			"    } else {\n" +
			"    return ;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	private static final String COLOR_BURN_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if () {;\n" +
			"    return ;\n" +
			"    } else {\n" +
			"    return ;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is base*alpha + blend - alpha, with no clamping inside the shader. With alpha 1,
	 * base 0.3 and blend 0.5, the result is 0.3 + 0.5 - 1 = -0.2, which goes negative before the
	 * final mix.
	 */
	private static final String LINEAR_BURN_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return base * alpha + blend -alpha;\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the linear burn shader. Its formula matches the OES string term for term, so
	 * a change to one should be mirrored in the other.
	 */
	private static final String LINEAR_BURN_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return base * alpha + blend - alpha;\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	private static final String COLOR_DODGE_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if () {\n" +
			"        return ;\n" +
			"    } else {\n" +
			"        return ;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	private static final String COLOR_DODGE_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if () {\n" +
			"        return ;\n" +
			"    } else {\n" +
			"        return ;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is base*alpha + blend, which is not clamped in the shader. Example with alpha 1,
	 * base 0.7 and blend 0.6: 1.3 before mixing, and with ratio 1 the final color is also 1.3.
	 */
	private static final String LINEAR_DODGE_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return base * alpha + blend;\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the linear dodge shader, selected for any source-0 texture type other than
	 * TEXTURE_EXTERNAL_OES.
	 */
	private static final String LINEAR_DODGE_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return base * alpha + blend;\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Branches on the base value. Above 0.5 it uses alpha - (1 - 2(base - 0.5))(alpha - blend);
	 * otherwise it uses 2*base*blend. Example with alpha 1 and blend 0.4: base 0.75 gives 1 -
	 * 0.5*0.6 = 0.7, and base 0.25 gives 0.5*0.4 = 0.2.
	 */
	private static final String OVERLAY_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (base > 0.5) {\n" +
			"        return alpha - (1.0 - 2.0 * (base - 0.5)) * (alpha - blend);\n" +
			"    } else {\n" +
			"        return (2.0 * base) * blend;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the overlay shader. Both variants test base, not blend, so the base image's
	 * brightness picks the branch per channel.
	 */
	private static final String OVERLAY_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (base > 0.5) {\n" +
			"        return alpha - (1.0 - 2.0 * (base - 0.5)) * (alpha - blend);\n" +
			"    } else {\n" +
			"        return (2.0 * base) * blend;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Branches on whether blend exceeds alpha/2. Above it, the result is alpha - (1 - base)(alpha
	 * - (blend - alpha/2)); at or below it, the result is base*(blend + alpha/2). Example with
	 * alpha 1 and base 0.4: blend 0.8 gives 1 - 0.6*0.7 = 0.58, and blend 0.2 gives 0.4*0.7 =
	 * 0.28.
	 */
	private static final String SOFT_LIGHT_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return alpha - (1.0 - base) * (alpha - (blend - alpha / 2.0));\n" +
			"    } else {\n" +
			"        return base * (blend + alpha / 2.0);\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the soft light shader. The threshold alpha/2 scales with the blend texel's
	 * alpha, so a half-transparent texel switches branch at 0.25.
	 */
	private static final String SOFT_LIGHT_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return alpha - (1.0 - base) * (alpha - (blend - alpha / 2.0));\n" +
			"    } else {\n" +
			"        return base * (blend + alpha / 2.0);\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Above alpha/2, the result is max(base*alpha, 2(blend - alpha/2)); otherwise it is
	 * min(base*alpha, 2*blend). Example with alpha 1 and base 0.5: blend 0.9 gives max(0.5, 0.8) =
	 * 0.8, and blend 0.1 gives min(0.5, 0.2) = 0.2.
	 */
	private static final String PIN_LIGHT_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return max(base * alpha, 2.0 * (blend - alpha / 2.0));\n" +
			"    } else {\n" +
			"        return min(base * alpha, 2.0 * blend);\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the pin light shader, with identical branch threshold and formulas.
	 */
	private static final String PIN_LIGHT_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return max(base * alpha, 2.0 * (blend - alpha / 2.0));\n" +
			"    } else {\n" +
			"        return min(base * alpha, 2.0 * blend);\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Above alpha/2, the result is alpha - (1 - base)(alpha - 2(blend - alpha/2)); otherwise it is
	 * base*2*blend. Example with alpha 1 and base 0.5: blend 0.75 gives 1 - 0.5*0.5 = 0.75, and
	 * blend 0.25 gives 0.5*0.5 = 0.25.
	 */
	private static final String HARD_LIGHT_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return alpha - (1.0 - base) * (alpha - 2.0 * (blend - alpha / 2.0));\n" +
			"    } else {\n" +
			"        return base * (2.0 * blend);\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the hard light shader. Unlike overlay, the branch depends on blend rather
	 * than base.
	 */
	private static final String HARD_LIGHT_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return alpha - (1.0 - base) * (alpha - 2.0 * (blend - alpha / 2.0));\n" +
			"    } else {\n" +
			"        return base * (2.0 * blend);\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	private static final String VIVID_LIGHT_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return ;\n" +
			"    } else {\n" +
			"        return ;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	private static final String VIVID_LIGHT_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return ;\n" +
			"    } else {\n" +
			"        return ;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is max(base*alpha, blend). Example with alpha 0.5, ratio 1, base 0.8 and blend
	 * 0.3: max(0.4, 0.3) = 0.4, and 0.4 + 0.8*0.5 = 0.8, so the base is unchanged wherever it is
	 * the lighter value.
	 */
	private static final String LIGHTEN_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return max(base * alpha, blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the lighten shader, chosen by configFrgmentShader for non-external base
	 * textures.
	 */
	private static final String LIGHTEN_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return max(base * alpha, blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is alpha - (1 - base)(alpha - blend), which for alpha 1 reduces to 1 - (1 -
	 * base)(1 - blend). Example with base 0.5 and blend 0.5: 1 - 0.25 = 0.75.
	 */
	private static final String SCREEN_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return alpha - (1.0 - base) * (alpha - blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the screen shader. The result never drops below base*alpha for inputs in
	 * [0,1], because the subtracted term is at most alpha - base*alpha.
	 */
	private static final String SCREEN_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return alpha - (1.0 - base) * (alpha - blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is abs(base*alpha - blend). Example with alpha 1, base 0.3 and blend 0.8: 0.5.
	 * Equal values give 0, so identical regions turn dark before the (1 - a) darkening is applied.
	 */
	private static final String DIFFERENCE_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return abs(base * alpha - blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the difference shader with the same per-channel formula.
	 */
	private static final String DIFFERENCE_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return abs(base * alpha - blend);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * combination is alpha/2 - 2(base - 0.5)(blend - alpha/2). With alpha 1 this expands to base +
	 * blend - 2*base*blend, so base 0.5 with blend 0.2 gives 0.5 + 0.2 - 0.2 = 0.5.
	 */
	private static final String EXCLUSION_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return alpha / 2.0 - 2.0 * (base - 0.5) * (blend - alpha / 2.0);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the exclusion shader. A mid-grey base of 0.5 yields alpha/2 regardless of
	 * blend.
	 */
	private static final String EXCLUSION_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    return alpha / 2.0 - 2.0 * (base - 0.5) * (blend - alpha / 2.0);\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Both branches evaluate to base*alpha + 2*blend - alpha. Example with alpha 1, base 0.4 and
	 * blend 0.7: 0.4 + 1.4 - 1 = 0.8. With blend 0.2 the result is 0.4 + 0.4 - 1 = -0.2, which is
	 * not clamped in the shader.
	 */
	private static final String LINEAR_LIGHT_FRAGMENT_SHADER_OES = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform samplerExternalOES inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return base * alpha + 2.0 * (blend - alpha / 2.0);\n" +
			"    } else {\n" +
			"        return base * alpha + 2.0 * blend - alpha;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * 2D-base copy of the linear light shader, with the same branch structure and expressions.
	 */
	private static final String LINEAR_LIGHT_FRAGMENT_SHADER_2D = "" +
			"precision highp float;\n" +
			"varying vec2 baseTextureCoordinate;\n" +
			"varying vec2 blendTextureCoordinate;\n" +
			"uniform sampler2D inputBaseTexture;\n" +
			"uniform sampler2D inputBlendTexture;\n" +
			"uniform sampler2D inputBlendTexture2;\n" +
			"uniform float blendAlphaRatio;\n" +
			"uniform float blendAlphaRatio2;\n" +
			"float combination(float base, float blend, float alpha) {\n" +
			"    if (blend > alpha / 2.0) {\n" +
			"        return base * alpha + 2.0 * (blend - alpha / 2.0);\n" +
			"    } else {\n" +
			"        return base * alpha + 2.0 * blend - alpha;\n" +
			"    }\n" +
			"}\n" +
			"void main() {\n" +
			"    vec3 base = texture2D(inputBaseTexture, baseTextureCoordinate).rgb;\n" +
			"    vec4 blend = texture2D(inputBlendTexture, blendTextureCoordinate);\n" +
			"    float a = texture2D(inputBlendTexture2, blendTextureCoordinate).a * blendAlphaRatio2;\n" +
			"    vec3 color;\n" +
			"    color.r = combination(base.r, blend.r, blend.a);\n" +
			"    color.g = combination(base.g, blend.g, blend.a);\n" +
			"    color.b = combination(base.b, blend.b, blend.a);\n" +
			"    color = color * blendAlphaRatio + base * (1.0 - blend.a * blendAlphaRatio);\n" +
			"    gl_FragColor = vec4(color * (1.0 - a), 1.0);\n" +
			"}";
	/**
	 * Mode ids accepted by the constructor and setBlendMode and dispatched in configFrgmentShader.
	 * Any int outside the cases handled there makes configuration fail with -1.
	 */
	public static final int BLEND_MODE_DARKEN = 0;
	public static final int BLEND_MODE_MULTIPLY = 1;
	public static final int BLEND_MODE_COLOR_BURN = 2;
	public static final int BLEND_MODE_LINEAR_BURN = 3;
	public static final int BLEND_MODE_LIGHTEN = 4;
	public static final int BLEND_MODE_SCREEN = 5;
	public static final int BLEND_MODE_COLOR_DODGE = 6;
	public static final int BLEND_MODE_LINEAR_DODGE = 7;
	public static final int BLEND_MODE_OVERLAY = 8;
	public static final int BLEND_MODE_SOFT_LIGHT = 9;
	public static final int BLEND_MODE_HARD_LIGHT = 10;
	public static final int BLEND_MODE_VIVID_LIGHT = 11;
	public static final int BLEND_MODE_LINEAR_LIGHT = 12;
	public static final int BLEND_MODE_PIN_LIGHT = 13;
	public static final int BLEND_MODE_DIFFERENCE = 14;
	public static final int BLEND_MODE_EXCLUSION = 15;
	/**
	 * Attribute slots fixed with glBindAttribLocation before linking. onDrawTargetSurface feeds
	 * the same numbers, so the two places must agree.
	 */
	private static final int POSITION_LOCATION = 6;
	private static final int INPUT_TEXTURE_COORDINATE_LOCATION = 7;
	/**
	 * Texture unit indices. onInitGLResource writes them into the sampler uniforms, and
	 * onDrawTargetSurface activates GL_TEXTURE0 plus the same offset before binding each source.
	 */
	private static final int INPUT_BASE_TEXTURE_OFFSET = 0;
	private static final int INPUT_BLEND_TEXTURE_OFFSET = 1;
	private static final int INPUT_BLEND_TEXTURE2_OFFSET = 2;
	/**
	 * Quad corners and matching texture coordinates, built once in the constructor and reused
	 * every frame.
	 */
	private final FloatBuffer mPositions;
	private final FloatBuffer mTextureCoordinates;
	/**
	 * Per-frame scratch matrices, filled from source 0 and source 1 before each upload.
	 */
	private final float[] mBaseTextureMatrix = new float[16];
	private final float[] mBlendTextureMatrix = new float[16];
	/**
	 * Zero means no linked program. isGLResourceInited relies on this, and onReleaseGLResource
	 * restores it.
	 */
	private int mProgram;
	private int mVertexMatrixLocation;
	private int mBaseTextureMatrixLocation;
	private int mBlendAlphaRatioLocation;
	private int mBlendAlphaRatio2Location;
	/**
	 * Shader text chosen by configFrgmentShader and consumed by onInitGLResource. It stays null
	 * until a configuration succeeds.
	 */
	private String mFragmentShader;
	private int mBlendMode;
	/**
	 * True from the first effective blendActionMove until blendActionStop. While set, draws use
	 * the live gesture transform in mTempMatrix[16..31] instead of mBlendActionMatrix.
	 */
	private boolean mBlendActionStarted = false;
	/**
	 * Anchor recorded by blendActionStart. Every move rebuilds its transform from this point, not
	 * from the previous move.
	 */
	private float mBlendActionStartX = 0.0f;
	private float mBlendActionStartY = 0.0f;
	/**
	 * Last values applied by blendActionMove, used only to skip moves that change nothing.
	 */
	private float mPreBlendActionX = 0.0f;
	private float mPreBlendActionY = 0.0f;
	private double mPreBlendActionScale = 1.0;
	/**
	 * Committed pan/zoom of the blend layer. It is identity after construction or reset, and
	 * blendActionStop updates it.
	 */
	private final float[] mBlendActionMatrix = new float[16];
	/**
	 * Slots 0..15 hold the gesture-local transform and later the final blend texture matrix
	 * uploaded by the draw. Slots 16..31 hold the committed transform combined with the current
	 * gesture.
	 */
	private final float[] mTempMatrix = new float[48];
	private int mBlendTextureMatrixLocation;
	/**
	 * Mix weights, clamped to [0,1] by setBlendAlphaRatios. The first scales the blend layer's
	 * contribution, and the second scales texture2's darkening alpha.
	 */
	private float mBlendAlphaRatio = 1.0f;
	private float mBlendAlphaRatio2 = 1.0f;
	/**
	 * Bounds on the accumulated zoom checked in blendActionMove. setBlendScaleLimition changes
	 * them only if both are positive and max is at least min.
	 */
	private float mMaxScale = 5.0f;
	private float mMinScale = 0.5f;

	/**
	 * Stores the mode without validating it. The shader is picked later, because the choice also
	 * depends on source 0's texture type, which is only known in onConfigGLResource.
	 */
	public BlendBaseRender(int blendMode) {
		super();
		mBlendMode = blendMode;
		// Two floats for each of four vertices at four bytes each gives 32 bytes. Direct
		// native-order storage is needed for glVertexAttribPointer to read the buffer.
		mPositions = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mPositions.put(new float[] {
				-1.0f, -1.0f,
				1.0f, -1.0f,
				-1.0f, 1.0f,
				1.0f, 1.0f
		});
		// put advances the position to the end, so it is rewound here. Otherwise
		// glVertexAttribPointer would start reading after the last float.
		mPositions.position(0);
		mTextureCoordinates = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Each texture coordinate pairs with the position at the same index, so the whole 0..1
		// range of both layers spans the quad before the matrices are applied.
		mTextureCoordinates.put(new float[] {
				0.0f, 0.0f,
				1.0f, 0.0f,
				0.0f, 1.0f,
				1.0f, 1.0f
		});
		mTextureCoordinates.position(0);
		// Starts with no pan or zoom, so the first draw samples the blend layer through its
		// surface texture matrix alone.
		Matrix.setIdentityM(mBlendActionMatrix, 0);
	}

	/**
	 * Nothing to rebuild here. onDrawTargetSurface reads source 0's width and height on every
	 * frame anyway.
	 */
	@Override
	public void sourceSurfaceSizeChanged(SourceBaseSurface sourceBaseSurface) {
	}

	/**
	 * Returns -1 when fewer than three non-null sources are given or the stored mode is
	 * unsupported, and 0 otherwise. The shader must be chosen here before onInitGLResource links
	 * it.
	 */
	@Override
	public int onConfigGLResource(SourceBaseSurface[] sourceBaseSurfaces, BaseSurface targetBaseSurface) {
		if (null == sourceBaseSurfaces || sourceBaseSurfaces.length < 3 || sourceBaseSurfaces[0] == null
				|| sourceBaseSurfaces[1] == null || sourceBaseSurfaces[2] == null) {
			LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length < 3 || sources[0] == null || " +
					"sources[1] == null || sources[2] == null)");
			return -1;
		}
		// Only source 0's type matters. The blend and alpha sources are always bound as
		// GL_TEXTURE_2D and sampled through sampler2D.
		if (!configFrgmentShader(mBlendMode, sourceBaseSurfaces[0].getTextureType()))
			return -1;
		return 0;
	}

	@Override
	public void onInitGLResource() {
		// Builds the program from mFragmentShader. On any failure mProgram ends as 0, so
		// isGLResourceInited reports false.
		mProgram = GLES20.glCreateProgram();
		BaseGLUtils.checkGLError("glCreateProgram()");
		// A zero id means creation failed. Releasing here clears the GL error flag and keeps
		// mProgram at 0.
		if (mProgram == 0)
			onReleaseGLResource();
		else {
			// These bindings take effect only at link time, so they must precede linkProgram.
			GLES20.glBindAttribLocation(mProgram, POSITION_LOCATION, "position");
			BaseGLUtils.checkGLError("glBindAttribLocation(program, position location)");
			GLES20.glBindAttribLocation(mProgram, INPUT_TEXTURE_COORDINATE_LOCATION, "inputTextureCoordinate");
			BaseGLUtils.checkGLError("glBindAttribLocation(program, inputTextureCoordinate location)");
			// A negative return from linkProgram means compiling or linking failed, and the
			// program is then deleted.
			if (BaseGLUtils.linkProgram(mProgram, BLEND_VERTEX_SHADER, mFragmentShader) < 0)
				onReleaseGLResource();
			else {
				mVertexMatrixLocation = GLES20.glGetUniformLocation(mProgram, "vertexMatrix");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, baseVertexMatrix location)");
				mBaseTextureMatrixLocation = GLES20.glGetUniformLocation(mProgram, "baseTextureMatrix");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, baseTextureMatrix location)");
				mBlendTextureMatrixLocation = GLES20.glGetUniformLocation(mProgram, "blendTextureMatrix");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, blendTextureMatrix location)");
				// glUniform1i applies to the program currently in use, so the program is bound
				// while the sampler units are written and unbound afterwards.
				GLES20.glUseProgram(mProgram);
				BaseGLUtils.checkGLError("glUseProgram(program)");
				int baseTextureLocation = GLES20.glGetUniformLocation(mProgram, "inputBaseTexture");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, inputBaseTexture)");
				// Sampler values are unit indices, not texture ids. They are set once here because
				// they never change between frames.
				GLES20.glUniform1i(baseTextureLocation, INPUT_BASE_TEXTURE_OFFSET);
				BaseGLUtils.checkGLError("glUniform1i(program, inputBaseTexture location)");
				int blendTextureLocation = GLES20.glGetUniformLocation(mProgram, "inputBlendTexture");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, inputBlendTexture)");
				GLES20.glUniform1i(blendTextureLocation, INPUT_BLEND_TEXTURE_OFFSET);
				BaseGLUtils.checkGLError("glUniform1i(program, inputBlendTexture location)");
				int blendTexture2Location = GLES20.glGetUniformLocation(mProgram, "inputBlendTexture2");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, inputBlendTexture2)");
				GLES20.glUniform1i(blendTexture2Location, INPUT_BLEND_TEXTURE2_OFFSET);
				BaseGLUtils.checkGLError("glUniform1i(program, inputBlendTexture2 location)");
				GLES20.glUseProgram(0);
				BaseGLUtils.checkGLError("glUseProgram(0)");
				// glGetUniformLocation does not need the program to be in use, so these two
				// lookups can follow glUseProgram(0).
				mBlendAlphaRatioLocation = GLES20.glGetUniformLocation(mProgram, "blendAlphaRatio");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, blendAlphaRatio location)");
				mBlendAlphaRatio2Location = GLES20.glGetUniformLocation(mProgram, "blendAlphaRatio2");
				BaseGLUtils.checkGLError("glGetUniformLocation(program, blendAlphaRatio2 location)");
			}
		}
	}

	@Override
	public void onReleaseGLResource() {
		// The guard makes repeated calls harmless, and zeroing the id marks the renderer as
		// uninitialised.
		if (mProgram != 0) {
			GLES20.glDeleteProgram(mProgram);
			mProgram = 0;
		}
		// Reads and discards any pending GL error, so a failure during setup or deletion is not
		// reported by a later check.
		GLES20.glGetError();
	}

	@Override
	public boolean isGLResourceInited() {
		return 0 != mProgram;
	}

	@Override
	public void preDrawTargetSurface(long timestamp) {
	}

	/**
	 * Draws one frame. Per-frame state is set before glDrawArrays: attributes, three texture
	 * bindings, the program, then the uniforms, which need the program in use. Expects
	 * onInitGLResource to have succeeded.
	 */
	@Override
	public void onDrawTargetSurface(long timestamp) {
		GLES20.glEnableVertexAttribArray(POSITION_LOCATION);
		BaseGLUtils.checkGLError("glEnableVertexAttribArray(position location)");
		// Two floats per vertex with stride 0 means the buffer is read as tightly packed pairs.
		GLES20.glVertexAttribPointer(POSITION_LOCATION, 2, GLES20.GL_FLOAT, false, 0, mPositions);
		BaseGLUtils.checkGLError("glVertexAttribPointer(position location)");
		GLES20.glEnableVertexAttribArray(INPUT_TEXTURE_COORDINATE_LOCATION);
		BaseGLUtils.checkGLError("glEnableVertexAttribArray(inputTextureCoordinate location)");
		GLES20.glVertexAttribPointer(INPUT_TEXTURE_COORDINATE_LOCATION, 2, GLES20.GL_FLOAT, false, 0, mTextureCoordinates);
		BaseGLUtils.checkGLError("glVertexAttribPointer(inputTextureCoordinate location)");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + INPUT_BASE_TEXTURE_OFFSET);
		BaseGLUtils.checkGLError("glActiveTexture(0)");
		// The target must match the sampler type of the chosen shader: samplerExternalOES needs
		// GL_TEXTURE_EXTERNAL_OES, and sampler2D needs GL_TEXTURE_2D. Both were decided from the
		// same source-0 type.
		GLES20.glBindTexture(
				mSourceBaseSurfaces[0].getTextureType() == TextureType.TEXTURE_2D ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
				mSourceBaseSurfaces[0].getTextureID());
		BaseGLUtils.checkGLError("glBindTexture()");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + INPUT_BLEND_TEXTURE_OFFSET);
		BaseGLUtils.checkGLError("glActiveTexture(1)");
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mSourceBaseSurfaces[1].getTextureID());
		BaseGLUtils.checkGLError("glBindTexture()");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + INPUT_BLEND_TEXTURE2_OFFSET);
		BaseGLUtils.checkGLError("glActiveTexture(2)");
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mSourceBaseSurfaces[2].getTextureID());
		BaseGLUtils.checkGLError("glBindTexture()");
		
		// The program is bound only after the texture setup, but before the uniform uploads, which
		// act on the current program.
		GLES20.glUseProgram(mProgram);
		BaseGLUtils.checkGLError("glUseProgram(program)");
		
		// Starts from identity each frame, so mirroring and flipping never accumulate across
		// frames.
		float vertexMatrix[] = new float[16];
		Matrix.setIdentityM(vertexMatrix, 0);
		// Negating element 0 flips clip-space x before multiply2DScaleMatrix applies the display
		// mode, viewport and source-0 size to this matrix.
		if (getMirrored())
			vertexMatrix[0] = -1.0f;
		multiply2DScaleMatrix(mDisplayMode, mViewportWidth, mViewportHeight,
				mSourceBaseSurfaces[0].getSurfaceWidth(), mSourceBaseSurfaces[0].getSurfaceHeight(), vertexMatrix);
		// In the column-major layout, indices 1, 5, 9 and 13 form the row that produces clip-space
		// y. Negating them mirrors the output vertically after scaling. For example, a vertex
		// ending at y = 0.8 lands at -0.8.
		if (isVerticalFlip()) {
			vertexMatrix[1] = -vertexMatrix[1];
			vertexMatrix[5] = -vertexMatrix[5];
			vertexMatrix[9] = -vertexMatrix[9];
			vertexMatrix[13] = -vertexMatrix[13];
		}
		GLES20.glUniformMatrix4fv(mVertexMatrixLocation, 1, false, vertexMatrix, 0);
		BaseGLUtils.checkGLError("glUniformMatrix4fv(vertexMatrix location)");
		// The texture matrix is refetched on every draw, because a source can change it between
		// frames.
		mSourceBaseSurfaces[0].getTextureMatrix(mBaseTextureMatrix);
		GLES20.glUniformMatrix4fv(mBaseTextureMatrixLocation, 1, false, mBaseTextureMatrix, 0);
		BaseGLUtils.checkGLError("glUniformMatrix4fv(baseTextureMatrix location)");
		mSourceBaseSurfaces[1].getTextureMatrix(mBlendTextureMatrix);
		// During a gesture, the product is surface matrix × committed × gesture; otherwise it is
		// surface matrix × committed. The result goes into mTempMatrix[0..15], overwriting the
		// gesture-local scratch, which blendActionMove rebuilds from identity anyway.
		if (mBlendActionStarted)
			Matrix.multiplyMM(mTempMatrix, 0, mBlendTextureMatrix, 0, mTempMatrix, 16);
		else
			Matrix.multiplyMM(mTempMatrix, 0, mBlendTextureMatrix, 0, mBlendActionMatrix, 0);
		GLES20.glUniformMatrix4fv(mBlendTextureMatrixLocation, 1, false, mTempMatrix, 0);
		BaseGLUtils.checkGLError("glUniformMatrix4fv(blendTextureMatrix location)");
		// Uniform values persist in the program, but they are sent every frame so changes from
		// setBlendAlphaRatios take effect on the next draw.
		GLES20.glUniform1f(mBlendAlphaRatioLocation, mBlendAlphaRatio);
		BaseGLUtils.checkGLError("glUniform1f(blendAlphaRatio location)");
		GLES20.glUniform1f(mBlendAlphaRatio2Location, mBlendAlphaRatio2);
		BaseGLUtils.checkGLError("glUniform1f(blendAlphaRatio2 location)");
		// Four vertices as a triangle strip form two triangles that cover the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		BaseGLUtils.checkGLError("glDrawArrays()");
		GLES20.glFlush();
		
		// Unbinds the program so GL work that follows does not inherit it.
		GLES20.glUseProgram(0);
		BaseGLUtils.checkGLError("glUseProgram(0)");
	}
	
	/**
	 * Like the other action methods, it does nothing when called from a thread other than the work
	 * thread. Stop runs first so any live gesture is committed and the flag cleared, and the
	 * committed matrix is then discarded by resetting it to identity.
	 */
	public void blendActionReset() {
		if (getWorkThread() == Thread.currentThread()) {
			blendActionStop();
			mPreBlendActionX = 0.0f;
			mPreBlendActionY = 0.0f;
			mPreBlendActionScale = 1.0;
			Matrix.setIdentityM(mBlendActionMatrix, 0);
		}
	}
	
	/**
	 * Records the gesture anchor and seeds the change-detection values, so a move to the same
	 * point at scale 1 is skipped. It does not set mBlendActionStarted; the first move that
	 * changes something sets it.
	 */
	public void blendActionStart(float x, float y) {
		if (getWorkThread() == Thread.currentThread()) {
			mBlendActionStartX = x;
			mBlendActionStartY = y;
			mPreBlendActionX = x;
			mPreBlendActionY = y;
			mPreBlendActionScale = 1.0;
		}
	}
	
	/**
	 * Builds the live transform from the anchor, current point and gesture scale, then clamps the
	 * total zoom to the scale limits. Points are used in the texture-coordinate space the matrix
	 * is applied to. Ignored off the work thread or when x, y and scale all equal the previous
	 * values.
	 */
	public void blendActionMove(float x, float y, float scale) {
		if (getWorkThread() == Thread.currentThread()
				&& (x != mPreBlendActionX || y != mPreBlendActionY || scale != mPreBlendActionScale)) {
			// Entries 0, 4 and 8 are read. Translations and equal x/y scales leave 4 and 8 at
			// zero, so the length equals |m[0]|. m[0] is the product of the 1/scale factors, so
			// inverseLength is the zoom already committed.
			float curScale = scale;
			// squared length of the first column of the accumulated blend action matrix
			float squaredLength = mBlendActionMatrix[0] * mBlendActionMatrix[0] + mBlendActionMatrix[4] * mBlendActionMatrix[4]
					+ mBlendActionMatrix[8] * mBlendActionMatrix[8];
			// A zero length would make the inverse infinite, so clamping is skipped in that case.
			if (squaredLength != 0.0f) {
				float inverseLength = (float) (1.0 / Math.sqrt(squaredLength));
				// clamp the resulting total zoom to [mMinScale, mMaxScale]
				float totalScale = curScale * inverseLength;
				// Example: committed m[0] = 0.5 gives inverseLength 2. A gesture scale of 3 makes
				// the total 6, which is above the default max of 5, so curScale becomes 5/2 = 2.5.
				// With m[0] = 1 and scale 0.4, the total 0.4 is below 0.5, so curScale becomes
				// 0.5.
				if (totalScale > mMaxScale)
					curScale = mMaxScale / inverseLength;
				else if (totalScale < mMinScale)
					curScale = mMinScale / inverseLength;
			}
			mBlendActionStarted = true;
			mPreBlendActionX = x;
			mPreBlendActionY = y;
			// The clamped scale is stored, so the next call compares against the value actually
			// applied.
			mPreBlendActionScale = curScale;
			LogDebug.i(TAG, "blendActionMove(), x = " + x + ", y = " + y + ", scale = " + curScale);
			Matrix.setIdentityM(mTempMatrix, 0);
			// At scale 1 the transform only shifts by anchor minus current point. Moving the point
			// by +0.1 in x subtracts 0.1 from sampled x, so the layer follows the point.
			if (curScale == 1.0f)
				Matrix.translateM(mTempMatrix, 0, mBlendActionStartX - x, mBlendActionStartY - y, 0.0f);
			else {
				// Composes translate(anchor)·scale(1/s)·translate(-point), which maps a coordinate
				// p to anchor + (p - point)/s. With s = 2, anchor (0.5, 0.5) and point (0.6, 0.5):
				// p = 0.6 samples 0.5, and p = 1.0 samples 0.7.
				Matrix.translateM(mTempMatrix, 0, mBlendActionStartX, mBlendActionStartY, 0.0f);
				Matrix.scaleM(mTempMatrix, 0, 1.0f / curScale, 1.0f / curScale, 0.0f);
				Matrix.translateM(mTempMatrix, 0, -x, -y, 0.0f);
			}
			// Places committed × gesture in slots 16..31. Result and inputs occupy separate
			// ranges, so multiplyMM reads no slot it is writing. The gesture is applied to the
			// coordinate first, then the committed transform.
			Matrix.multiplyMM(mTempMatrix, 16, mBlendActionMatrix, 0, mTempMatrix, 0);
		}
	}
	
	/**
	 * Commits the live transform, but only if a move actually happened; a start followed directly
	 * by stop leaves mBlendActionMatrix untouched. The anchor is cleared in both cases.
	 */
	public void blendActionStop() {
		if (getWorkThread() == Thread.currentThread()) {
			if (mBlendActionStarted) {
				System.arraycopy(mTempMatrix, 16, mBlendActionMatrix, 0, 16);
				mBlendActionStarted = false;
			}
			mBlendActionStartX = 0.0f;
			mBlendActionStartY = 0.0f;
		}
	}
	
	/**
	 * Returns -1 off the work thread or for an unsupported mode, and 0 otherwise, including when
	 * the mode is unchanged. Reads source 0's texture type, so the sources must already be set.
	 */
	public int setBlendMode(int blendMode) {
		if (getWorkThread() != Thread.currentThread()) {
			LogDebug.e(TAG, "setBlendMode() error! (getWorkThread() != Thread.currentThread())");
			return -1;
		}
		if (mBlendMode != blendMode) {
			// Runs before mBlendMode is updated. A failure leaves both the mode and the current
			// shader untouched, because configFrgmentShader assigns nothing for an unknown mode.
			if (!configFrgmentShader(blendMode, mSourceBaseSurfaces[0].getTextureType()))
				return -1;
			mBlendMode = blendMode;
			// An existing program is rebuilt at once with the new shader. Without a program, the
			// new shader is used by the next onInitGLResource.
			if (mProgram != 0) {
				onReleaseGLResource();
				onInitGLResource();
			}
		}
		return 0;
	}
	
	public void setBlendAlphaRatios(float blendAlphaRatio, float blendAlphaRatio2) {
		if (getWorkThread() != Thread.currentThread())
			return;
		// Clamps each ratio to [0,1]; for example, 1.4 becomes 1 and -0.2 becomes 0. A first ratio
		// of 0 leaves the base unchanged before darkening, and a second ratio of 0 disables
		// darkening. Calls off the work thread are silently dropped.
		mBlendAlphaRatio = Math.max(Math.min(blendAlphaRatio, 1.0f), 0.0f);
		mBlendAlphaRatio2 = Math.max(Math.min(blendAlphaRatio2, 1.0f), 0.0f);
	}
	
	public void setBlendScaleLimition(float maxScale, float minScale) {
		if (getWorkThread() != Thread.currentThread())
			return;
		// Rejects non-positive limits and max < min without any log, keeping the previous pair.
		// New limits affect only later blendActionMove calls, not the transform already committed.
		if (maxScale > 0.0f && minScale > 0.0f && maxScale >= minScale) {
			mMaxScale = maxScale;
			mMinScale = minScale;
		}
	}

	/**
	 * Maps mode and texture type to one of the shader strings. Only TEXTURE_EXTERNAL_OES selects
	 * the OES text, and every other type gets the 2D text. Returns false and leaves
	 * mFragmentShader unchanged for an unknown mode.
	 */
	private boolean configFrgmentShader(int blendMode, TextureType textureType) {
		switch (blendMode) {
		// Each case follows the same pattern. The OES string declares the
		// GL_OES_EGL_image_external extension and samplerExternalOES for the base, while the 2D
		// string samples the base through sampler2D.
		case BLEND_MODE_DARKEN:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = DARKEN_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = DARKEN_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_MULTIPLY:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = MULTIPLY_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = MULTIPLY_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_COLOR_BURN:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = COLOR_BURN_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = COLOR_BURN_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_LINEAR_BURN:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = LINEAR_BURN_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = LINEAR_BURN_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_LIGHTEN:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = LIGHTEN_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = LIGHTEN_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_SCREEN:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = SCREEN_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = SCREEN_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_COLOR_DODGE:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = COLOR_DODGE_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = COLOR_DODGE_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_LINEAR_DODGE:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = LINEAR_DODGE_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = LINEAR_DODGE_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_OVERLAY:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = OVERLAY_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = OVERLAY_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_SOFT_LIGHT:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = SOFT_LIGHT_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = SOFT_LIGHT_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_HARD_LIGHT:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = HARD_LIGHT_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = HARD_LIGHT_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_VIVID_LIGHT:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = VIVID_LIGHT_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = VIVID_LIGHT_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_LINEAR_LIGHT:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = LINEAR_LIGHT_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = LINEAR_LIGHT_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_PIN_LIGHT:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = PIN_LIGHT_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = PIN_LIGHT_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_DIFFERENCE:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = DIFFERENCE_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = DIFFERENCE_FRAGMENT_SHADER_2D;
			break;

		case BLEND_MODE_EXCLUSION:
			if (textureType == TextureType.TEXTURE_EXTERNAL_OES)
				mFragmentShader = EXCLUSION_FRAGMENT_SHADER_OES;
			else
				mFragmentShader = EXCLUSION_FRAGMENT_SHADER_2D;
			break;

		// Reached for any id without a case, such as 16 or -1. The caller turns the false result
		// into -1.
		default:
			LogDebug.e(TAG, "configFrgmentShader() error! Unsupported mode: " + blendMode);
			return false;
		}
		return true;
	}

}
