package com.qihoo.livecloud.recorder.hc;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.qihoo.livecloud.view.elgcore.BaseGLRender;

import java.nio.FloatBuffer;

/**
 * The GL program that draws a texture (a plain 2D one or an external one from a SurfaceTexture)
 * through a texture matrix, optionally mirrored left to right.
 */
public class HCTexture2dProgram {
    public enum ProgramType { TEXTURE_2D, TEXTURE_EXT }

    private static final String VERTEX = "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";
    private static final String FRAGMENT_2D = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    private static final String FRAGMENT_EXT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private final ProgramType type;
    private int program;

    public HCTexture2dProgram(ProgramType type) {
        this.type = type;
        int vs = BaseGLRender.createShader(GLES20.GL_VERTEX_SHADER, VERTEX);
        int fs = BaseGLRender.createShader(GLES20.GL_FRAGMENT_SHADER, type == ProgramType.TEXTURE_EXT ? FRAGMENT_EXT : FRAGMENT_2D);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
    }

    public int createTextureObject() {
        return BaseGLRender.genTextures(type == ProgramType.TEXTURE_EXT
                ? BaseGLRender.TextureType.TEXTURE_EXTERNAL_OES : BaseGLRender.TextureType.TEXTURE_2D)[0];
    }

    public void draw(int textureId, float[] texMatrix, FloatBuffer vertices, FloatBuffer texCoords) {
        BaseGLRender.useProgram(program);
        BaseGLRender.bindTexture(0, type == ProgramType.TEXTURE_EXT
                ? BaseGLRender.TextureType.TEXTURE_EXTERNAL_OES : BaseGLRender.TextureType.TEXTURE_2D, textureId);
        BaseGLRender.uniformMatrix4fv(program, "uTexMatrix", texMatrix);
        BaseGLRender.uniformTexture(program, "sTexture", 0);
        BaseGLRender.vertexAttribPointer(program, "aPosition", 2, vertices);
        BaseGLRender.vertexAttribPointer(program, "aTextureCoord", 2, texCoords);
        BaseGLRender.drawArrays(false, BaseGLRender.BlendSrcType.BLEND_SRC_ONE, 4);
        GLES20.glBindTexture(type == ProgramType.TEXTURE_EXT ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        BaseGLRender.deleteProgram(program);
        program = 0;
    }
}
