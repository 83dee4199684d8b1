// Stand-in for a vendor beauty filter (skin softening, whitening and face reshaping on the GPU, in
// native code, not available here): only the members the app calls. It draws the picture
// unchanged into the framebuffer it was given, so the beauty passes still produce an image.
package com.huajiao.live.hd;

import android.opengl.GLES20;

import com.alberen.utils.CopyShader;
import com.alberen.utils.VBOShader;

import java.nio.FloatBuffer;

public class GPUImageFilterQhSoften {
    private int mFramebuffer = 0;
    private int mUseOes = 0;
    private CopyShader mCopy = null;

    public GPUImageFilterQhSoften(String modelPath) {
    }

    public void set_use_oes(int useOes) {
        if (useOes != mUseOes && mCopy != null) {
            mCopy.release();
            mCopy = null;
        }
        mUseOes = useOes;
    }

    public void set_frame_buffer(int framebuffer) {
        mFramebuffer = framebuffer;
    }

    public int get_frame_buffer() {
        return mFramebuffer;
    }

    /** Draws the texture (with its matrix) into the framebuffer at the draw size; 0 or below 0. */
    public int onDraw(int width, int height, int rotation, int flipX, int flipY, int drawWidth, int drawHeight,
                      int texture, FloatBuffer vertex, FloatBuffer texCoord, float[] matrix, float[] points,
                      int makeupMode, float ratio, float soft, float white, float saturate, float contrast,
                      float faceNarrow, float eyeFat, float curly, float eyeLight, float cube) {
        // The rotation, flips, points and every beauty argument are ignored here; only the
        // texture, the matrix and the draw size reach the copy.
        if (mCopy == null) {
            mCopy = new CopyShader(1);
            if (mCopy.init(mUseOes != 0 ? 0 : 1, VBOShader.COPY_DIRECT) < 0) {
                mCopy.release();
                mCopy = null;
                return -1;
            }
        }
        if (matrix != null) {
            mCopy.setTextureMat(matrix);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer);
        GLES20.glViewport(0, 0, drawWidth, drawHeight);
        return mCopy.draw(texture);
    }

    public void onDestroy() {
        if (mCopy != null) {
            mCopy.release();
            mCopy = null;
        }
    }
}
