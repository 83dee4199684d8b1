// Stand-in for the AI face-lighting (fill light) SDK (native, not available here): only the
// members the app calls. It keeps the level and mask it is given and draws the picture unlit
// into the framebuffer it is given, so the lighting pass still produces an image.
package com.aiworks.awlighting;

import android.opengl.GLES20;

import com.alberen.utils.CopyShader;
import com.alberen.utils.VBOShader;

public class AwLightingApi {
    private CopyShader mCopy;

    /** 0 on success. */
    public int init() {
        mCopy = new CopyShader(1);
        int ret = mCopy.init(1, VBOShader.COPY_DIRECT);
        if (ret < 0) {
            destroy();
        }
        return ret;
    }

    public void setLevel(float level) {
    }

    public void setMask(byte[] mask, int width, int height) {
    }

    /** Draws the 2D texture (with its matrix) into the framebuffer at the destination size. */
    public int drawFrame(int texture, float[] matrix, int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                         int framebuffer, boolean flip) {
        if (mCopy == null) return -1;
        if (matrix != null) mCopy.setTextureMat(matrix);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, dstWidth, dstHeight);
        return mCopy.draw(texture);
    }

    public void destroy() {
        if (mCopy != null) {
            mCopy.release();
            mCopy = null;
        }
    }
}
