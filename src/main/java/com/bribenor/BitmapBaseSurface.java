/*
 * Supplies a Bitmap as a drawable source: the bitmap is uploaded into a single GL 2D texture on
 * the first onDrawSurface after it is set. Later draws return DRAW_SURFACE_SKIP until setBitmap or
 * a GL-resource release clears mHasTexture. The texture is created in init when an EGL context
 * exists, otherwise through onInitGLResource, and the recycleWhenRelease flag decides whether a
 * held bitmap is recycled when it is replaced or released.
 */
package com.bribenor;

import android.graphics.Bitmap;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

public class BitmapBaseSurface extends SourceBaseSurface {
    private static final String TAG = "BaseRender.BitmapBaseSurface";

    private int[] mTextures;
    /**
     * True once mBitmap's pixels are in the texture.
     */
    public boolean mHasTexture;

    public Bitmap mBitmap;
    /**
     * Whether the held bitmap is recycled when it is replaced or released.
     */
    private boolean mRecycleWhenRelease;

    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    @Override
    public int init() {
        if (super.init() < 0) return -1;

        // Without an EGL context the texture is created later, through onInitGLResource.
        if (EglCoreProxy.haveEGLContext()){
            initGLResource();
        }

        mHasTexture = false;
        mBitmap = null;
        mRecycleWhenRelease = true;

        return 0;
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        return new SquareTexturesBaseRender();
    }

    @Override
    public void onInitGLResource(){
        initGLResource();
    }

    @Override
    public void onReleaseGLResource() {
        releaseGLResource();
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()){
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }//end of if (getWorkThread() != Thread.currentThread()).

        // The texture is deleted before the bitmap is recycled, and both happen before the base
        // release clears the work thread that the check above depends on.
        releaseGLResource();

        if (mBitmap != null){
            if(mRecycleWhenRelease) mBitmap.recycle();
            mBitmap = null;
        }

        super.release();
    }

    public int init(Bitmap bitmap, boolean recycleWhenRelease) {
        // Checked before init(), so a bad bitmap leaves the surface uninitialized.
        if (bitmap == null || bitmap.isRecycled()) {
            LogDebug.e(TAG, "init() error! (bitmap == null || bitmap.isRecycled())");
            return -1;
        }//end of if (bitmap == null || bitmap.isRecycled()).

        if (init() < 0) return -1;

        setBitmap(bitmap, recycleWhenRelease);

        return 0;
    }

    public int setBitmap(Bitmap bitmap, boolean recycleWhenRelease) {
        if (bitmap == null || bitmap.isRecycled()) {
            LogDebug.e(TAG, "setBitmap() error! (bitmap == null || bitmap.isRecycled())");
            return -1;
        }//end of if (bitmap == null || bitmap.isRecycled()).

        if (getWorkThread() != Thread.currentThread()){
            LogDebug.e(TAG, "setBitmap() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }//end of if (getWorkThread() != Thread.currentThread()).

        if (mBitmap != null){
            // Passing the bitmap that is already held does not recycle it, but it still forces a
            // re-upload on the next draw.
            if(mRecycleWhenRelease && mBitmap != bitmap) mBitmap.recycle();
            mBitmap = null;
            mHasTexture = false;
        }

        mBitmap = bitmap;
        mRecycleWhenRelease = recycleWhenRelease;
        // The surface size follows the bitmap; a changed size reaches the queued renders through
        // BaseSurface.setSurfaceSize.
        setSurfaceSize(mBitmap.getWidth(), mBitmap.getHeight());

        return 0;
    }

    @Override
    public int onDrawSurface(long presentationTimeUs){
        if(mHasTexture) return DRAW_SURFACE_SKIP;

        BaseGLUtils.texImage2D(mTextures[0], mBitmap);
        mHasTexture = true;

        return 0;
    }

    @Override
    public int getTextureID() {
        // 0 while no texture exists.
        return (mTextures != null) ? mTextures[0] : 0;
    }

    private void initGLResource(){
        if (mTextures == null){
            mTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_2D);
        }
    }

    private void releaseGLResource(){
        if(mTextures != null){
            BaseGLUtils.deleteTextures(mTextures);
            mTextures = null;
            // Cleared so that the bitmap is uploaded again once textures are recreated.
            mHasTexture = false;
        }
    }
}
