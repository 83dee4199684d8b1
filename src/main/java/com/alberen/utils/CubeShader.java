/*
 * Builds a CopyShader whose program samples a cube map instead of a flat texture. The constructor
 * installs a ShaderCb that returns the same vertex and fragment sources for every texture style
 * and sets no extra uniforms. The only inputs to each draw are therefore the two matrices, the two
 * attributes and sTexture.
 */
package com.alberen.utils;

/**
 * Draws a cube-map texture (texture style 2) on the quad: each point looks along the direction
 * from the cube's centre through the quad, placed by the vertex matrix.
 */
public class CubeShader extends CopyShader {
    /**
     * Turns the transformed texture coordinate into a ray through the cube's +z face: st in 0..1
     * maps to -1..1 and z is fixed at 1. So st (0.5, 0.5) looks along (0, 0, 1) and st (0, 0)
     * along (-1, -1, 1).
     */
    private static final String CUBE_VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec3 vDirection;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vec2 st = (uSTMatrix * aTextureCoord).xy;\n" +
            "  vDirection = vec3(st * 2.0 - 1.0, 1.0);\n" +
            "}\n";
    private static final String CUBE_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec3 vDirection;\n" +
            "uniform samplerCube sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = textureCube(sTexture, vDirection);\n" +
            "}\n";

    public CubeShader() {
        super(1);
        setShaderListener(new ShaderCb() {
            @Override
            public String getVertexShader() {
                return CUBE_VERTEX_SHADER;
            }

            @Override
            public String getFragmentShader(int iTex) {
                return CUBE_FRAGMENT_SHADER;
            }

            @Override
            public int init_additional_parame(int iTex) {
                return 0;
            }

            @Override
            public int set_additional_parame() {
                return 0;
            }

            @Override
            public int draw_end() {
                return 0;
            }
        });
    }
}
