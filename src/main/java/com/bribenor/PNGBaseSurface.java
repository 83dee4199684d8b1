/*
 * Shows a single image file as a 2D texture. setPng decodes the file only to learn its size and to
 * store its path. The pixels are decoded again and uploaded on the first onDrawSurface, and later
 * draws return 1 without work until the path changes or the texture is recreated. The texture is
 * made in init when an EGL context exists, and otherwise later through onInitGLResource.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

public class PNGBaseSurface extends SourceBaseSurface {
    private static final String TAG = "BaseRender.PNGBaseSurface";

    private int[] mTextures;
    private String mUrl;

    /**
     * True once the current file's pixels are in the texture. setPng and texture release clear it,
     * so the next draw uploads again.
     */
    private boolean mHasTexture;

    private void initGLResource() {
        if (mTextures == null) {
            mTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_2D);
        }
    }

    private void releaseGLResource() {
        if (mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);
            mTextures = null;
            mHasTexture = false;
        }
    }

    @Override
    public int getTextureID() {
        // 0 means no texture exists yet.
        return mTextures != null ? mTextures[0] : 0;
    }

    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    public int init(String url) {
        if (url == null) {
            LogDebug.e(TAG, "init() error! (url == null)");
            return -1;
        }

        if (super.init() < 0) {
            return -1;
        }

        if (EglCoreProxy.haveEGLContext()) {
            initGLResource();
        }

        if (setPng(url) < 0) {
            return -1;
        }

        return 0;
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        return new SquareTexturesBaseRender();
    }

    @Override
    public int onDrawSurface(long runningTime) {
        // Returning 1 tells the caller the texture is already current.
        if (mHasTexture) {
            return 1;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(mUrl);
        if (bitmap == null) {
            return -1;
        }

        // 上传全部PNG数据
        BaseGLUtils.texImage2D(mTextures[0], bitmap);

        // Fills in the size only when none is set, so the size from setPng is kept.
        if (getSurfaceWidth() <= 0 || getSurfaceHeight() <= 0) {
            setSurfaceSize(bitmap.getWidth(), bitmap.getHeight());
        }

        // The pixels are now in GL, so the bitmap memory is freed at once.
        bitmap.recycle();
        mHasTexture = true;

        return 0;
    }

    @Override
    public void onInitGLResource() {
        initGLResource();
    }

    @Override
    public void onReleaseGLResource() {
        releaseGLResource();
    }

    @Override
    public void release() {
        // Texture deletion and base release run only on the work thread.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        releaseGLResource();
        super.release();
    }

    public int setPng(String url) {
        if (url == null) {
            LogDebug.e(TAG, "setPng() error! (url == null)");
            return -1;
        }

        // Decodes the whole image only to read its dimensions.
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        if (bitmap == null) {
            LogDebug.e(TAG, "setPng() error! (bitmap == null)");
            return -1;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        bitmap.recycle();

        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setPng() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        // Forces the next onDrawSurface to upload the new file.
        mHasTexture = false;
        mUrl = url;

        setSurfaceSize(width, height);

        return 0;
    }
}
