/*
 * Wraps one OpenGL ES 2.0 program object. createPrograme compiles and links it through GlUtil,
 * then queries the GL for every active attribute and uniform and records its name, location, type
 * and size in two GLShaderArgList tables. The set methods look an entry up by name and pass the
 * value to GLShaderArg; they return -1 when the name is not an active input. All calls need a
 * current GL context on the calling thread. The order is createPrograme, then apply, because
 * glUniform calls target the program in use, then the setters, then draw.
 */
package com.utils.glprogram;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.renroza.GlUtil;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GLProgram {
    private static final String TAG = "GLProgram";
    private int mProgram;
    private GLShaderArgList mUniformList;
    private GLShaderArgList mAttriList;

    /**
     * Uses glGetProgramiv to get the attribute count and the longest name length, then reads each
     * attribute by index into one reused byte buffer; it returns 0 on every path.
     */
    private int parseAttribute() {
        IntBuffer intBuffer = IntBuffer.allocate(1);
        GLES20.glGetProgramiv(mProgram, GLES20.GL_ACTIVE_ATTRIBUTES, intBuffer);
        int attrCount = intBuffer.get(0);
        if (attrCount > 0) {
            IntBuffer itBuffer = IntBuffer.allocate(1);
            GLES20.glGetProgramiv(mProgram, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, itBuffer);
            int[] length = new int[1];
            int[] size = new int[1];
            int[] type = new int[1];
            int maxLength = itBuffer.get(0);
            // The GL's maximum length counts the terminating null, so a buffer this size holds the
            // longest name.
            byte[] nameBytes = new byte[maxLength];
            for (int i = 0; i < attrCount; i++) {
                String name;
                int handle;
                GLES20.glGetActiveAttrib(mProgram, i, maxLength, length, 0,
                        size, 0,
                        type, 0,
                        nameBytes, 0);
                // length[0] is the number of characters actually written, without the terminator,
                // so only that part of the reused buffer becomes the name.
                name = new String(nameBytes, 0, length[0]);
                // The index i only enumerates active attributes; the location used by
                // glVertexAttribPointer has to be queried separately by name.
                handle = GLES20.glGetAttribLocation(mProgram, name);
                mAttriList.add(name, handle, type[0], size[0]);
                LogDebug.i(TAG,"name "+name+" type "+type[0]+" length "+length[0]+" size "+size[0]);
            }
        }
        return 0;
    }

    /**
     * Same walk as parseAttribute, but for uniforms. GL reports an array uniform under a name
     * ending in "[0]", so lookups must use that exact name.
     */
    private int parseUniform() {
        IntBuffer intBuffer = IntBuffer.allocate(1);
        GLES20.glGetProgramiv(mProgram, GLES20.GL_ACTIVE_UNIFORMS, intBuffer);
        int attrCount = intBuffer.get(0);
        if (attrCount > 0) {
            IntBuffer itBuffer = IntBuffer.allocate(1);
            GLES20.glGetProgramiv(mProgram, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, itBuffer);
            int[] length = new int[1];
            int[] size = new int[1];
            int[] type = new int[1];
            int handle;
            int maxLength = itBuffer.get(0);
            byte[] nameBytes = new byte[maxLength];
            for (int i = 0; i < attrCount; i++) {
                String name;
                GLES20.glGetActiveUniform(mProgram, i, maxLength, length, 0,
                        size, 0,
                        type, 0,
                        nameBytes, 0);
                name = new String(nameBytes, 0, length[0]);
                handle = GLES20.glGetUniformLocation(mProgram, name);

                mUniformList.add(name, handle, type[0], size[0]);
                LogDebug.i(TAG,"name "+name+" type "+type[0]+" length "+length[0]+" size "+size[0]);
            }
        }
        return 0;
    }

    /**
     * 0 is GL's "no program" value; it stays 0 until createPrograme succeeds.
     */
    public GLProgram() {
        mUniformList = new GLShaderArgList();
        mAttriList = new GLShaderArgList();
        mProgram = 0;
    }

    public int apply() {
        GLES20.glUseProgram(mProgram);
        return 0;
    }

    /**
     * Returns -1 when GlUtil yields a non-positive handle; on success both tables hold the
     * program's active inputs.
     */
    public int createPrograme(String vertex, String fragment) {
        mProgram = GlUtil.createProgram(vertex, fragment);
        if (mProgram <= 0) {
            LogDebug.e(TAG, "create programe fail");
            return -1;
        }
        int ret;
        ret = parseAttribute();
        if (ret < 0)
            return ret;
        ret = parseUniform();
        if (ret < 0)
            return ret;
        return 0;
    }

    /**
     * Draws 4 vertices from index 0 as a triangle strip, which forms one quad; the bound attribute
     * buffers must hold at least 4 vertices.
     */
    public int draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        return 0;
    }


    /**
     * Returns -1 if the name is not among the recorded active attributes.
     */
    public int setAttribute(String name, FloatBuffer buf, int size, int stride) {
        GLShaderArg arg = mAttriList.getFromeName(name);
        if (arg == null)
            return -1;
        arg.setAttribute(buf, size, stride);
        return 0;
    }

    /**
     * textUnit is the unit number, for example 0 for GL_TEXTURE0, and handle is the texture object
     * id.
     */
    public int setTexture(String name, int textUnit, int handle) {
        GLShaderArg arg = mUniformList.getFromeName(name);
        if (arg == null)
            return -1;
        arg.setTexture(textUnit, handle);
        return 0;
    }

    /**
     * matix must hold 16 floats in column-major order.
     */
    public int setUniformMat4(String name, float[] matix) {
        GLShaderArg arg = mUniformList.getFromeName(name);
        if (arg == null)
            return -1;
        arg.setMat4(matix);
        return 0;
    }
}
