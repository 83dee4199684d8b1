/*
 * Draws a textured quad with a GLES 2.0 program built from the vertex and fragment shader strings
 * chosen at construction. init links the program through BaseGLUtils, collects its attributes,
 * uniforms and samplers, and gives each sampler its texture unit. onInit then caches the locations
 * of position, inputTextureCoordinate, vertexMatrix, textureMatrix and inputImageTexture. Uniform
 * setters do not touch GL directly: they queue work in mRunOnDraw, and onDraw runs that queue only
 * after glUseProgram, so values set from any thread land in the bound program. Each draw ends by
 * disabling attributes and unbinding the program, and release deletes the program so init can run
 * again.
 */
package com.bribenor.BaseFilter;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils;
import com.bribenor.Utils.BaseUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

public class BaseFilter2 {
    private static final String TAG = "bribenor.BaseFilter.BaseFilter2";

    /**
     * Transforms each position by vertexMatrix and each texture coordinate by textureMatrix, then
     * passes the xy coordinate on to the fragment stage; both constructors that take a texture
     * flag use it.
     */
    public static final String MATRIX_VERTEX_SHADER =
            "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +

                    "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +

                    "varying vec2 textureCoordinate;\n" +

                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}";


    /**
     * Passes position and texture coordinate through unchanged. It declares no vertexMatrix or
     * textureMatrix, so with this shader those locations come out -1 and the matrix setters drop
     * their values.
     */
    public static final String NO_FILTER_VERTEX_SHADER =
            "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +

                    "varying vec2 textureCoordinate;\n" +

                    "void main() {\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}";

    /**
     * Samples through samplerExternalOES, which needs the GL_OES_EGL_image_external directive, for
     * external image textures such as those fed by a SurfaceTexture.
     */
    public static final String NO_FILTER_FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +

                    "varying highp vec2 textureCoordinate;\n" +

                    "uniform samplerExternalOES inputImageTexture;\n" +

                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}";

    public static final String NO_FILTER_FRAGMENT_SHADER_2D =
            "varying highp vec2 textureCoordinate;\n" +

                    "uniform sampler2D inputImageTexture;\n" +

                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}";


    /**
     * Filled by parseAttribAndUniform in init, searched by name in the getLocationOf methods, and
     * cleared by release.
     */
    private final ArrayList<BaseGLUtils.Attrib> mAttribList = new ArrayList<>();
    private final ArrayList<BaseGLUtils.Uniform> mUniformList = new ArrayList<>();
    private final ArrayList<BaseGLUtils.Texture> mTextureList = new ArrayList<>();
    /**
     * Holds GL work queued by the setters; the list also serves as the lock for every access.
     */
    private final LinkedList<Runnable> mRunOnDraw = new LinkedList<>();
    private boolean mIsInitialized;
    private int mProgram;
    /**
     * Number of vertices passed to glDrawArrays; init sets 4 for one quad, and the five-argument
     * onDraw recomputes it from the vertex buffer on every draw.
     */
    private int mVertexCount;
    private boolean mBlend;
    private int mSrcFactor, mDstFactor;
    private String mVertexShader, mFragmentShader;
    private int mPositionLocation, mTextureCoordinateLocation;
    private int mVertexMatrixLocation, mTextureMatrixLocation;
    private BaseGLUtils.Texture mImageTexture;


    /**
     * Activates GL_TEXTURE0 plus the texture's unit before binding, so unit 1 binds on
     * GL_TEXTURE1. A null texture, meaning the sampler was not found, or an id of GL_NONE makes
     * the call a no-op.
     */
    public static void bindTexture(BaseGLUtils.Texture texture, int texID) {
        if (texture != null && texID != GLES20.GL_NONE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + texture.unit);
            BaseGLUtils.checkGLError("glActiveTexture()");
            GLES20.glBindTexture(texture.target, texID);
            BaseGLUtils.checkGLError("glBindTexture()");
        }
    }

    /**
     * Runs tasks while holding the lock, so the setters wait until the drain ends. Java locks are
     * reentrant, so a task that queues more work on this thread adds it to the same list, and the
     * while loop runs it in this same drain.
     */
    private void runPendingOnDrawTasks() {
        synchronized (mRunOnDraw) {
            while (!mRunOnDraw.isEmpty()) {
                mRunOnDraw.removeFirst().run();
            }
        }
    }


    private void setShaderString(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    /**
     * A layerIndex of -1 means the attribute was not found in the program, and a null buffer means
     * there is no data; either case leaves the attribute array disabled. Stride 0 means tightly
     * packed floats, read from the buffer's current position.
     */
    public static void vertexAttribPointer(int layerIndex, int size, FloatBuffer floatBuffer) {
        if (layerIndex != -1 && floatBuffer != null) {
            GLES20.glEnableVertexAttribArray(layerIndex);
            BaseGLUtils.checkGLError("glEnableVertexAttribArray()");

            GLES20.glVertexAttribPointer(layerIndex, size, GLES20.GL_FLOAT, false, 0, floatBuffer);
            BaseGLUtils.checkGLError("glVertexAttribPointer()");
        }
    }

    public BaseFilter2() {
        this(false);
    }

    /**
     * Both variants use the matrix vertex shader; true selects the external OES sampler, false a
     * plain sampler2D.
     */
    public BaseFilter2(boolean oesTexture) {
        if (oesTexture) {
            setShaderString(MATRIX_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER_OES);
        } else {
            setShaderString(MATRIX_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER_2D);
        }
    }

    public BaseFilter2(String vertexShader, String fragmentShader) {
        setShaderString(vertexShader, fragmentShader);
    }

    @SuppressWarnings("unused")
    public int getLocationOfAttrib(String name) {
        if (mProgram != GLES20.GL_NONE) {
            for (BaseGLUtils.Attrib attrib : mAttribList) {
                if (attrib.name.equals(name)) {
                    return attrib.indx;
                }
            }
        }

        return -1;
    }

    @SuppressWarnings("unused")
    public int getLocationOfUniform(String name) {
        if (mProgram != GLES20.GL_NONE) {
            for (BaseGLUtils.Uniform uniform : mUniformList) {
                if (uniform.name.equals(name)) {
                    return uniform.location;
                }
            }
        }

        return -1;
    }

    @SuppressWarnings("unused")
    public BaseGLUtils.Texture getTextureOfUniform(String name) {
        if (mProgram != GLES20.GL_NONE) {
            BaseGLUtils.Uniform found = null;
            for (BaseGLUtils.Uniform uniform : mUniformList) {
                if (uniform.name.equals(name)) {
                    found = uniform;
                    break;
                }
            }

            if (found != null) {
                for (BaseGLUtils.Texture tex : mTextureList) {
                    if (tex.location == found.location) {
                        return tex;
                    }
                }
            }
        }

        return null;
    }

    @SuppressWarnings("unused")
    public int init() {
        return init(false, 0, 0);
    }

    @SuppressWarnings("unused")
    public int init(int srcFactor) {
        return init(true, srcFactor, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @SuppressWarnings("unused")
    public int init(boolean blend, int srcFactor, int dstFactor) {
        // A second call returns 1 and keeps the existing program and blend settings, because it
        // returns before they are assigned.
        if (mProgram != GLES20.GL_NONE) {
            LogDebug.w(TAG, "init() warning! (mProgram != 0)");
            return 1;
        }

        {
            mBlend = blend;
            mSrcFactor = srcFactor;
            mDstFactor = dstFactor;
        }

        mVertexCount = 4;

        // Reads and discards one pending GL error flag left by earlier GL work before this program
        // is created.
        GLES20.glGetError();

        mProgram = GLES20.glCreateProgram();
        BaseGLUtils.checkGLError("glCreateProgram()");

        if (mProgram == GLES20.GL_NONE) {
            throw new RuntimeException("glCreateProgram() = " + GLES20.GL_NONE);
        }

        // Throws instead of returning a code, so callers must be ready for a RuntimeException on a
        // shader compile or link failure, as well as when program creation fails.
        if (BaseGLUtils.linkProgram(mProgram, mVertexShader, mFragmentShader) < GLES20.GL_NO_ERROR) {
            throw new RuntimeException(TAG + ", init() error! linkProgram() error!");
        }

        BaseGLUtils.parseAttribAndUniform(mProgram, mAttribList, mUniformList, mTextureList);
        BaseGLUtils.checkGLError("BaseGLUtils.parseAttribAndUniform()");

        if (mTextureList.size() > 0) {
            // bind each sampler uniform to its texture unit
            GLES20.glUseProgram(mProgram);
            BaseGLUtils.checkGLError("glUseProgram()");

            for (BaseGLUtils.Texture texture : mTextureList) {
                GLES20.glUniform1i(texture.location, texture.unit);
                BaseGLUtils.checkGLError("glUniform1i()");
            }

            GLES20.glUseProgram(GLES20.GL_NONE);
            BaseGLUtils.checkGLError("glUseProgram()");
        }

        // Runs after the lists are filled, so the name lookups in onInit can find their entries;
        // mIsInitialized becomes true only afterwards.
        onInit();

        mIsInitialized = true;

        return GLES20.GL_NO_ERROR;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    @SuppressWarnings("unused")
    public void setVertexCount(int vertexCount) {
        mVertexCount = vertexCount;
    }

    @SuppressWarnings("unused")
    public void onInit() {
        mPositionLocation = getLocationOfAttrib("position");
        mTextureCoordinateLocation = getLocationOfAttrib("inputTextureCoordinate");
        mVertexMatrixLocation = getLocationOfUniform("vertexMatrix");
        mTextureMatrixLocation = getLocationOfUniform("textureMatrix");
        mImageTexture = getTextureOfUniform("inputImageTexture");
    }

    @SuppressWarnings("unused")
    public void onDraw(int texIndex, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Passes null matrices, so the identity matrix is used for both the vertex and the texture
        // transform.
        onDraw(texIndex, vertexBuffer, null, textureBuffer, null);
    }

    public void onDraw(int texIndex, FloatBuffer vertexBuffer, float[] vertexMatrix,
                       FloatBuffer textureBuffer, float[] textureMatrix) {
        // This callback runs before glUseProgram. It is still fine here because attribute pointers
        // and texture bindings are not program state, and the matrix uniforms are only queued
        // until the drain runs with the program bound.
        onDraw(() -> {
            // Returning -1 makes the generic onDraw clear the queue and skip the draw.
            if (vertexBuffer == null) {
                return -1;
            }

            // Two floats per vertex, so a buffer with 8 remaining floats gives 4 vertices for the
            // triangle strip.
            setVertexCount(vertexBuffer.remaining() / 2);
            vertexAttribPointer(mPositionLocation, 2, vertexBuffer);
            // A null textureBuffer leaves the texture coordinate attribute disabled.
            vertexAttribPointer(mTextureCoordinateLocation, 2, textureBuffer);

            if (vertexMatrix == null) {
                setFloatMatrix4(mVertexMatrixLocation, BaseGLUtils.getIdentityMatrix());
            } else {
                setFloatMatrix4(mVertexMatrixLocation, vertexMatrix);
            }

            if (textureMatrix == null) {
                setFloatMatrix4(mTextureMatrixLocation, BaseGLUtils.getIdentityMatrix());
            } else {
                setFloatMatrix4(mTextureMatrixLocation, textureMatrix);
            }

            bindTexture(mImageTexture, texIndex);

            return 0;
        });
    }

    public void onDraw(BaseUtils.Run run) {
        // Draws nothing before init or when the callback returns a negative value. The queued
        // uniform tasks are then discarded rather than kept, so values set before init must be set
        // again afterwards.
        if (!mIsInitialized || (run != null && run.run() < 0)) {
            synchronized (mRunOnDraw) {
                mRunOnDraw.clear();
            }
            return;
        }

        GLES20.glUseProgram(mProgram);
        BaseGLUtils.checkGLError("glUseProgram()");

        // Drained after glUseProgram because queued glUniform calls act on the current program.
        runPendingOnDrawTasks();

        onDrawArrays();

        // glFlush sends the draw to the GPU without waiting for it to finish.
        GLES20.glFlush();
        BaseGLUtils.checkGLError("glFlush()");

        for (BaseGLUtils.Texture texture : mTextureList) {
            bindTexture(texture, GLES20.GL_NONE);
        }

        // Disables every attribute the program declares, so arrays enabled for this draw do not
        // stay on for later GL users.
        for (BaseGLUtils.Attrib attrib : mAttribList) {
            if (attrib.indx != -1) {
                GLES20.glDisableVertexAttribArray(attrib.indx);
                BaseGLUtils.checkGLError("glDisableVertexAttribArray()");
            }
        }

        GLES20.glUseProgram(GLES20.GL_NONE);
        BaseGLUtils.checkGLError("glUseProgram()");
    }

    @SuppressWarnings("unused")
    public void onDrawArrays() {
        if (mBlend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            BaseGLUtils.checkGLError("glEnable()");
            GLES20.glBlendFunc(mSrcFactor, mDstFactor);
            BaseGLUtils.checkGLError("glBlendFunc()");
        }

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);
        BaseGLUtils.checkGLError("glDrawArrays()");

        if (mBlend) {
            GLES20.glDisable(GLES20.GL_BLEND);
            BaseGLUtils.checkGLError("glDisable()");
        }
    }

    /**
     * The drain in runPendingOnDrawTasks takes the same lock, so the queue is safe across
     * threads.
     */
    public void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.addLast(runnable);
        }
    }

    @SuppressWarnings("unused")
    public void setInteger(final int location, final int intValue) {
        runOnDraw(() -> {
            // A -1 location, for a uniform the shader lacks, makes the queued task a no-op.
            if (location != -1) {
                GLES20.glUniform1i(location, intValue);
                BaseGLUtils.checkGLError("glUniform1i()");
            }
        });
    }

    @SuppressWarnings("unused")
    public void setFloat(final int location, final float floatValue) {
        runOnDraw(() -> {
            if (location != -1) {
                GLES20.glUniform1f(location, floatValue);
                BaseGLUtils.checkGLError("glUniform1f()");
            }
        });
    }

    @SuppressWarnings("unused")
    public void setPoint(final int location, final PointF point) {
        // The lambda reads point.x and point.y when it runs, not when queued, so later changes to
        // the same PointF before the draw are what get uploaded.
        runOnDraw(() -> {
            if (location != -1 && point != null) {
                float[] floatValue = new float[]{point.x, point.y};
                GLES20.glUniform2fv(location, 1, floatValue, 0);
                BaseGLUtils.checkGLError("glUniform2fv()");
            }
        });
    }

    @SuppressWarnings("unused")
    public void setFloatVec2(final int location, final float[] arrayValue) {
        runOnDraw(() -> {
            // An array that is not exactly two long is dropped silently; the Vec3 and Vec4 setters
            // apply the same rule with 3 and 4.
            if (location != -1 && arrayValue != null && arrayValue.length == 2) {
                GLES20.glUniform2fv(location, 1, arrayValue, 0);
                BaseGLUtils.checkGLError("glUniform2fv()");
            }
        });
    }

    @SuppressWarnings("unused")
    public void setFloatVec3(final int location, final float[] arrayValue) {
        runOnDraw(() -> {
            if (location != -1 && arrayValue != null && arrayValue.length == 3) {
                GLES20.glUniform3fv(location, 1, arrayValue, 0);
                BaseGLUtils.checkGLError("glUniform3fv()");
            }
        });
    }

    @SuppressWarnings("unused")
    public void setFloatVec4(final int location, final float[] arrayValue) {
        runOnDraw(() -> {
            if (location != -1 && arrayValue != null && arrayValue.length == 4) {
                GLES20.glUniform4fv(location, 1, arrayValue, 0);
                BaseGLUtils.checkGLError("glUniform4fv()");
            }
        });
    }

    @SuppressWarnings("unused")
    public void setFloatMatrix4(final int location, final float[] arrayValue) {
        setFloatMatrix4(location, arrayValue, 0);
    }

    @SuppressWarnings("unused")
    public void setFloatMatrix4(final int location, final float[] arrayValue, final int offset) {
        runOnDraw(() -> {
            if (location != -1 && arrayValue != null && arrayValue.length >= offset + 16) {
                GLES20.glUniformMatrix4fv(location, 1, false, arrayValue, offset);
                BaseGLUtils.checkGLError("glUniformMatrix4fv()");
            }
        });
    }

    /**
     * Clears mIsInitialized first, so a later onDraw does nothing. Resetting mProgram to GL_NONE
     * allows a fresh init, and glGetError discards any error raised by the delete.
     */
    public void release() {
        mIsInitialized = false;
        synchronized (mRunOnDraw) {
            mRunOnDraw.clear();
        }
        mAttribList.clear();
        mUniformList.clear();
        mTextureList.clear();

        if (mProgram != GLES20.GL_NONE) {
            GLES20.glDeleteProgram(mProgram);
            GLES20.glGetError();
            mProgram = GLES20.GL_NONE;
        }
    }
}
