/*
 * Blurs a source texture in two stages using a filter group built from a texture filter (OES or 2D
 * source) and a Gaussian blur filter. The group's pre filters draw into two small offscreen
 * framebuffers at one eighth of the output size, alternating between them. The group's main filter
 * then draws the last result at full size into whichever framebuffer was bound on entry. init must
 * run on the GL thread before either onDraw, and release frees the GL objects so init can be
 * called again. The texture-to-texture onDraw also needs init with enableFramebuffer set.
 */
package com.bribenor;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter;
import com.bribenor.BaseFilter.BaseFilterGroup;
import com.bribenor.BaseFilter.GPUImageGaussianBlurFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GaussianBlurRender {
    private static final String TAG = "BaseRender.GaussianBlurRender";

    /**
     * Shared identity matrix used in place of any null vertex or texture matrix passed to onDraw.
     */
    private final float[] mIdentityMatrix = new float[16];   // 变换矩阵（单位矩阵）

    private BaseFilterGroup mBaseFilterGroup;
    /**
     * Two offscreen targets at reduced size; pre filter i renders into entry i % 2.
     */
    private FramebufferCore[] mPreFramebuffers;
    private FloatBuffer mPosition;              // 顶点坐标
    private FloatBuffer mTextureCoordinate;     // 纹理坐标
    /**
     * Single framebuffer object used only by the texture-to-texture onDraw; it stays null unless
     * init was called with enableFramebuffer.
     */
    private int[] mFramebuffers;

    private GPUImageGaussianBlurFilter mBlurFilter;

    /**
     * Downscale factor for the pre pass. A 1920x1080 output blurs at 240x135; integer division
     * truncates, so 100 pixels become 12 and sizes under 8 become 0.
     */
    private final int PRE_SIZE_SCALE = 8;

    public GaussianBlurRender() {
        /************************ 顶点坐标 *************************/
        mPosition = ByteBuffer.allocateDirect(4 * 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Full-screen quad of 4 vertices with 2 floats each, at 4 bytes per float, held in direct
        // native-order memory so GL can read it.
        mPosition.put(new float[]{
                1f, -1f,    // Right-Bottom (x, y)
                -1f, -1f,   // Left-Bottom (x, y)
                1f, 1f,      // Right-Top (x, y)
                -1f, 1f      // Left-Top (x, y)
        });
        // Rewind so GL reads from the first vertex.
        mPosition.position(0);

        /************************ 纹理坐标 *************************/
        mTextureCoordinate = ByteBuffer.allocateDirect(4 * 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Texture coordinates follow the same corner order as the positions, so the whole texture
        // covers the whole viewport without flipping.
        mTextureCoordinate.put(new float[]{
                1f, 0f, // Right-Bottom
                0f, 0f, // Left-Bottom
                1f, 1f, // Right-Top
                0f, 1f  // Left-Top
        });
        mTextureCoordinate.position(0);

        Matrix.setIdentityM(mIdentityMatrix, 0);
    }

    public int init(boolean sourceIsExternal) {
        // Overload without the framebuffer object, so only the matrix-based onDraw works
        // afterwards.
        return init(sourceIsExternal, false);
    }

    public void setBlurSize(float blurSize) {
        // Ignored before init and after release, because the blur filter only exists between them.
        if (mBlurFilter != null) {
            mBlurFilter.setBlurSize(blurSize);
        }
    }

    public int init(boolean sourceIsExternal, boolean enableFramebuffer) {
        // Re-initialising frees the previous GL objects first.
        if (mBaseFilterGroup != null) {
            release();
        }

        mBaseFilterGroup = new BaseFilterGroup();

        // 添加纹理
        BaseFilter baseFilter = new BaseFilter(sourceIsExternal ?
                BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES : BaseGLUtils.TextureType.TEXTURE_2D);
        mBaseFilterGroup.addBaseFilter(baseFilter);

        // 设置模糊
        mBlurFilter = new GPUImageGaussianBlurFilter(10.0f, 3, null);
        mBaseFilterGroup.addBaseFilter(mBlurFilter);

        // A failed group init undoes everything built so far and reports -1.
        if (mBaseFilterGroup.init(null) < 0) {
            release();
            return -1;
        }

        mPreFramebuffers = new FramebufferCore[2];
        mPreFramebuffers[0] = new FramebufferCore();
        mPreFramebuffers[1] = new FramebufferCore();

        for (FramebufferCore framebuffer : mPreFramebuffers) {
            // Created at 0x0; onDraw resizes them before every draw.
            framebuffer.init(0, 0);
            framebuffer.initGLResource();
        }

        if (enableFramebuffer) {
            mFramebuffers = new int[1];
            GLES20.glGenFramebuffers(1, mFramebuffers, 0);      // 创建FrameBuffer
            BaseGLUtils.checkGLError("glGenFramebuffers()");
        }

        return 0;
    }

    /**
     * Renders sourceID into the 2D texture targetID by attaching it to the private framebuffer,
     * then restores the caller's binding. Returns -1 for non-positive sizes or ids, or when init
     * ran without enableFramebuffer.
     */
    public int onDraw(int sourceID, int targetID, int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            LogDebug.e(TAG, "onDraw() error! (dstWidth <= 0 || dstHeight <= 0)");
            return -1;
        }

        if (sourceID <= 0 || targetID <= 0) {
            LogDebug.e(TAG, "onDraw() error! (srcTextureId <= 0 || dstTextureId <= 0)");
            return -1;
        }

        if (mFramebuffers == null) {
            LogDebug.e(TAG, "onDraw() error! (mFramebuffers == null)");
            return -1;
        }

        int[] oldFrameBuffer = new int[1];
        // Saved so the caller's binding can be put back after the draw.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, oldFrameBuffer, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer()");

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, targetID, 0);
        BaseGLUtils.checkGLError("glFramebufferTexture2D()");

        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        BaseGLUtils.checkGLError("glCheckFramebufferStatus()");

        // An incomplete framebuffer throws instead of returning an error code.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("glCheckFramebufferStatus, status: " + status);
        }

        // Null matrices become identity in the drawing overload.
        int ret = onDraw(null, sourceID, null, videoWidth, videoHeight);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFrameBuffer[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer(0)");

        return ret;
    }

    /**
     * Draws textureID through the filter chain into the currently bound framebuffer at videoWidth
     * x videoHeight. Returns -1 for bad sizes, a non-positive id or a call before init, and 0
     * otherwise.
     */
    public int onDraw(float[] vertexMatrix, int textureID, float[] textureMatrix, int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            LogDebug.e(TAG, "onDraw() error! (dstWidth <= 0 || dstHeight <= 0)");
            return -1;
        }

        if (textureID <= 0 || mBaseFilterGroup == null) {
            LogDebug.e(TAG, "onDraw() error! (textureId <= 0 || mBaseFilterGroup == null)");
            return -1;
        }

        int preImageWidth = videoWidth / PRE_SIZE_SCALE;
        int preImageHeight = videoHeight / PRE_SIZE_SCALE;

        // 调整尺寸
        for (FramebufferCore framebuffer : mPreFramebuffers) {
            framebuffer.setFramebufferSize(preImageWidth, preImageHeight);
        }

        // The group is given the full output size even though the pre pass draws at the reduced
        // size.
        mBaseFilterGroup.onOutputSizeChanged(videoWidth, videoHeight);

        BaseFilter preBaseFilter = mBaseFilterGroup.getPreBaseFilter(0);
        if (vertexMatrix == null) {
            vertexMatrix = mIdentityMatrix;
        }
        // Only the first pre filter gets the caller's matrices; later passes sample plain
        // offscreen textures.
        preBaseFilter.setUniformMatrix4f(preBaseFilter.getVertexMatrixLocation(),
                vertexMatrix);

        if (textureMatrix == null) {
            textureMatrix = mIdentityMatrix;
        }
        preBaseFilter.setUniformMatrix4f(preBaseFilter.getTextureMatrixLocation(),
                textureMatrix);

        // Captured before the pre pass rebinds framebuffers, so the main filter draws into the
        // caller's target.
        int defaultFBO = BaseGLUtils.getBindingFramebuffer();
        BaseGLUtils.viewport(0, 0, preImageWidth, preImageHeight);

        for (int i = 0; i < mBaseFilterGroup.getPreBaseFiltersSize(); ++i) {
            BaseFilter baseFilter = mBaseFilterGroup.getPreBaseFilter(i);
            // Alternating targets keep a pass from sampling the texture it writes to. Pass 0
            // writes buffer 0; pass 1 reads it and writes buffer 1; pass 2 reads buffer 1 and
            // writes buffer 0.
            FramebufferCore framebuffer = mPreFramebuffers[i % 2];

            BaseGLUtils.bindFramebuffer(framebuffer.getFramebufferID());
            baseFilter.onDraw(textureID, mPosition, mTextureCoordinate);
            // Each pass's output becomes the next pass's input; after the loop this holds the last
            // pre-pass result.
            textureID = framebuffer.getTextureID();
        }

        BaseGLUtils.bindFramebuffer(defaultFBO);

        // The main filter scales the small result back up to the full output size.
        BaseGLUtils.viewport(0, 0, videoWidth, videoHeight);
        mBaseFilterGroup.getMainBaseFilter().onDraw(textureID, mPosition, mTextureCoordinate);

        return 0;
    }

    public void release() {
        // Each part is checked and nulled, so a second call, or a call after a failed init, frees
        // nothing twice.
        if (mFramebuffers != null) {
            GLES20.glDeleteFramebuffers(1, mFramebuffers, 0);
            BaseGLUtils.checkGLError("glDeleteFramebuffers()");
            mFramebuffers = null;
        }

        if (mPreFramebuffers != null) {
            for (FramebufferCore framebuffer : mPreFramebuffers) {
                if (framebuffer != null) {
                    framebuffer.release();
                }
            }
            mPreFramebuffers = null;
        }

        if (mBaseFilterGroup != null) {
            mBaseFilterGroup.release();
            mBaseFilterGroup = null;
        }

        // Dropping the reference makes setBlurSize a no-op until the next init.
        mBlurFilter = null;
    }
}
