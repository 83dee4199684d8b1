/*
 * Compiles a vertex and a fragment shader, links them into one GLES 2.0 program and hands that
 * program to callers: useProgram makes it current, and the attribute and uniform lookups resolve
 * names against it. Every call needs the GL context to be current on the calling thread. Those
 * three methods check the single program handle, which release sets to -1, so after release they
 * throw instead of using a deleted program. Compile, create and link failures throw
 * RuntimeException carrying the GL info log or error code, while checkNoGLES2Error only logs.
 */
package com.qihoo.livecloud.view.elgcore;

import android.opengl.GLES20;

import com.qihoo.livecloud.utils.PlayerLogger;

public class QHVCGLShader {
    private static final String TAG = "QHVCGLShader";
    /**
     * Program handle: nonzero after construction and -1 after release.
     */
    private int program;

    public QHVCGLShader(String vertexSource, String fragmentSource) {
        // A compile failure throws before any program is created.
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        this.program = GLES20.glCreateProgram();
        if (this.program == 0) {
            throw new RuntimeException("glCreateProgram() failed. GLES20 error: " + GLES20.glGetError());
        }
        GLES20.glAttachShader(this.program, vertexShader);
        GLES20.glAttachShader(this.program, fragShader);
        GLES20.glLinkProgram(this.program);
        int[] linkStatus = new int[]{0};
        // Any value other than GL_TRUE means the link failed.
        GLES20.glGetProgramiv(this.program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            PlayerLogger.e(TAG, "Could not link program: ");
            PlayerLogger.e(TAG, GLES20.glGetProgramInfoLog(this.program));
            throw new RuntimeException(GLES20.glGetProgramInfoLog(this.program));
        }
        // Deleting attached shaders only flags them; GL frees them when the program itself is
        // deleted, so the linked program keeps working.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragShader);
        checkNoGLES2Error("Creating GlShader");
    }

    public void useProgram() {
        if (this.program == -1) {
            throw new RuntimeException("The program has been released");
        }
        GLES20.glUseProgram(this.program);
        checkNoGLES2Error("glUseProgram");
    }

    public int getAttribLocation(String label) {
        if (this.program == -1) {
            throw new RuntimeException("The program has been released");
        }
        int location = GLES20.glGetAttribLocation(this.program, label);
        // glGetAttribLocation gives -1 for a name that is absent from the program or that the
        // linker dropped as unused, so both cases throw here.
        if (location >= 0) {
            return location;
        }
        throw new RuntimeException("Could not locate '" + label + "' in program");
    }

    public int getUniformLocation(String label) {
        return getUniformLocation(label, true);
    }

    public int getUniformLocation(String label, boolean required) {
        if (this.program == -1) {
            throw new RuntimeException("The program has been released");
        }
        int location = GLES20.glGetUniformLocation(this.program, label);
        // With required false, -1 is returned as it is; GL ignores glUniform calls at location -1,
        // so an optional uniform can be set without a check.
        if (!required || location >= 0) {
            return location;
        }
        throw new RuntimeException("Could not locate uniform '" + label + "' in program");
    }

    public void release() {
        // The guard makes a second release delete nothing.
        if (this.program != -1) {
            GLES20.glDeleteProgram(this.program);
            this.program = -1;
        }
    }

    private static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader == 0) {
            throw new RuntimeException("glCreateShader() failed. GLES20 error: " + GLES20.glGetError());
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[]{0};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        // On success a pending GL error is only logged, and the compiled shader is still returned
        // to the constructor.
        if (compileStatus[0] == GLES20.GL_TRUE) {
            checkNoGLES2Error("compileShader");
            return shader;
        }
        PlayerLogger.e(TAG, "Could not compile shader " + shaderType + ":");
        PlayerLogger.e(TAG, " " + GLES20.glGetShaderInfoLog(shader));
        throw new RuntimeException(GLES20.glGetShaderInfoLog(shader));
    }

    /**
     * glGetError returns one queued flag per call, so any other errors stay pending until the next
     * check.
     */
    public static void checkNoGLES2Error(String msg) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            PlayerLogger.e("QHVCGLUtil", msg + " GLES20 error: " + error);
        }
    }
}
