/*
 * Builds a BaseShader with a generated box-blur fragment shader whose sample step is one texel of
 * the given size, then draws through it with no crop.
 */
package com.renroza;

import android.graphics.SurfaceTexture;

import java.util.Locale;

/**
 * Draws a 2D texture blurred (a 3 by 3 box of texels) over the current viewport; drawn again over
 * its own output it blurs further. Must be used on the GL thread that made it.
 */
public class BlurShader {
    private BaseShader m_shader = null;

    /** style: as BaseShader's (1 for 2D textures); width, height: the texture's size in texels. */
    public int init(int style, int width, int height) {
        release();
        // A zero size would make the texel step infinite, so init fails before building anything.
        // release has already dropped the old shader, so proc then returns -1.
        if (width <= 0 || height <= 0) {
            return -1;
        }
        // Locale.US keeps the decimal point a dot in the shader text. For a 640 by 480 texture, %f
        // writes the step as (0.001563, 0.002083).
        m_shader = new BaseShader(String.format(Locale.US,
                "precision mediump float;\n"
                + "varying vec2 vTexCoord;\n"
                + "uniform sampler2D sTexture;\n"
                + "void main() {\n"
                + "  vec2 d = vec2(%f, %f);\n"
                + "  vec4 sum = vec4(0.0);\n"
                + "  for (int i = -1; i <= 1; i++) {\n"
                + "    for (int j = -1; j <= 1; j++) {\n"
                + "      sum += texture2D(sTexture, vTexCoord + vec2(float(i), float(j)) * d);\n"
                + "    }\n"
                + "  }\n"
                + "  gl_FragColor = sum / 9.0;\n"
                + "}\n", 1f / width, 1f / height));
        // Style 0 would use BaseShader's external fragment shader, which ignores the blur shader
        // given here.
        return m_shader.init(style);
    }

    public int proc(SurfaceTexture st, int style, int textureId, boolean bTransform) {
        // Returns -1 until init has made a shader.
        return m_shader == null ? -1 : m_shader.proc(st, style, textureId, bTransform, 1f, 1f);
    }

    public void release() {
        if (m_shader != null) {
            m_shader.release();
            m_shader = null;
        }
    }
}
