/*
 * Describes one active shader input by its name, GL location, GL type and array size, and applies
 * values to it through GLES20 calls. GLShaderArgList fills the fields through the setters after
 * program introspection. The apply methods act on the program currently in use.
 */
package com.utils.glprogram;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.renroza.GlUtil;

import java.nio.FloatBuffer;

public class GLShaderArg {
    private static final String TAG = "GLShaderArg";
    private String mName = "";
    private int mType = 0;
    private int mSize = 0;
    private int mHandle = 0;

    public int getHandle() {
        return mHandle;
    }

    public String getName() {
        return mName;
    }

    public int getSize() {
        return mSize;
    }

    public int getType() {
        return mType;
    }

    /**
     * Enables the vertex array at this location and points it at buff. size is the number of
     * floats per vertex (1 to 4), and stride is in bytes, with 0 meaning tightly packed.
     */
    public int setAttribute(FloatBuffer buff, int size, int stride) {
        GLES20.glEnableVertexAttribArray(mHandle);
        GLES20.glVertexAttribPointer(mHandle, size,
                GLES20.GL_FLOAT, false,
                stride, buff);
        return 0;
    }

    public void setHandle(int handle) {
        this.mHandle = handle;
    }

    public int setMat4(float[] matix) {
        // Uploads one 4x4 matrix without transposing, read from offset 0, so the array needs at
        // least 16 floats.
        GLES20.glUniformMatrix4fv(mHandle, 1, false, matix, 0);
        return 0;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    /**
     * The sampler uniform gets the unit number, not the texture id. The unit is then activated and
     * the texture bound to the target that matches the sampler type. For other types it returns -1
     * after the uniform and active unit have already been changed.
     */
    public int setTexture(int textUnit, int textId) {
        GLES20.glUniform1i(mHandle, textUnit);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textUnit);
        int gls = GlUtil.checkGlError("glActiveTexture");
        if (gls < 0)
            return gls;
        int targetTexute;
        // sampler2D binds to GL_TEXTURE_2D and samplerExternalOES binds to
        // GL_TEXTURE_EXTERNAL_OES; binding to the wrong target would leave the sampler without
        // that texture.
        if (mType == GLES20.GL_SAMPLER_2D)
            targetTexute = GLES20.GL_TEXTURE_2D;
        else if (mType == GLES11Ext.GL_SAMPLER_EXTERNAL_OES)
            targetTexute = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        else {
            LogDebug.e(TAG, "type err");
            return -1;
        }
        GLES20.glBindTexture(targetTexute, textId);

        return gls;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
