/*
 * Binds a SurfaceTexture, whose buffer size is fixed at construction, to an Ogre render window
 * from a BaseEngineRenderer, and manages the Ogre layers drawn into it. init registers an inner
 * listener with the base class. When the texture is created, that listener sizes it, wraps it in
 * an MTSurfaceTextureEx, and creates or re-attaches the render window. When the texture is
 * destroyed, it disables the window and releases the wrapper. Each callback is then passed to the
 * caller's listener, posted on the caller's Handler if one was given.
 */
package com.bribenor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.MotionEvent;

import com.welsatix.ogre.MTOgreGestureLayer;
import com.welsatix.ogre.MTOgreRenderWindow;
import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.utils.MTSize;
import com.welsatix.view.MTSurfaceTextureEx;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

import face.effect.listener.FaceEffectListener;

public class EngineSurfaceTextureBaseSurface extends SurfaceTextureBaseSurface{
    
    /**
     * The defaults apply when the constructor gets a width or height that is not positive.
     */
    private static final int DEFAULT_OGRE_SURFACETEXTURE_WIDTH = 720;
    private static final int DEFAULT_OGRE_SURFACETEXTURE_HEIGHT = 1280;
    private static final String TAG = "BaseRender.EngineSurfaceTextureBaseSurface";
    private Handler mSurfaceTextureHandler;
    private SurfaceTextureListener mSurfaceTextureListener;
    private MTSurfaceTextureEx mSurfaceTextureEx;
    private int mSurfaceTextureWidth = DEFAULT_OGRE_SURFACETEXTURE_WIDTH;
    private int mSurfaceTextureHeight = DEFAULT_OGRE_SURFACETEXTURE_HEIGHT;
    private BaseEngineRenderer mBaseEngineRenderer;
    private MTOgreRenderWindow mOgreRenderWindow;
    /**
     * Layers created through this surface and not yet destroyed; release hands every one still
     * listed back to the renderer.
     */
    private ArrayList<MTOgreBaseLayer> mOgreLayerList = new ArrayList<>();

    public EngineSurfaceTextureBaseSurface(int ogreWidth,int ogreHeight,BaseEngineRenderer baseEngineRenderer) {

        // Both sizes must be positive or neither is used; for example 0 by 1080 keeps 720 by 1280.
        if (ogreWidth > 0 && ogreHeight > 0) {
            mSurfaceTextureWidth = ogreWidth;
            mSurfaceTextureHeight = ogreHeight;
        }
        mBaseEngineRenderer = baseEngineRenderer;
    }

    @Override
    public int setSurfaceSize(int width, int height) {
        // Outside resizing is refused with -1; the texture size is applied only in
        // onSurfaceTextureCreated, from the constructor values.
        return -1;
    }

    @Override
    public int init(Handler handler, SurfaceTextureListener listener) {
        // A non-null work thread means init already ran, so a second call fails; the renderer is
        // required because every window and layer comes from it.
        if( getWorkThread() != null || mBaseEngineRenderer == null ){
            LogDebug.e(TAG, "init() error! (getWorkThread() != null || mBaseEngineRenderer == null)");
            return -1;
        }

        mSurfaceTextureHandler = handler;
        mSurfaceTextureListener = listener;
        // The base class gets a null handler and the inner listener, which does its own dispatch
        // to the caller's handler and listener stored above.
        if( super.init(null,new EngineSurfaceTextureListener()) < 0 ){
            return -1;
        }
        return 0;
    }

    @Override
    public void release(){
        // Calls from any thread other than the work thread return without doing anything.
        if( getWorkThread() != Thread.currentThread() ){
            return;
        }
        super.release();
        mSurfaceTextureListener = null;
        mSurfaceTextureHandler = null;
        // The list is drained from the front until empty, and the layers go before the render
        // window they were created on.
        while(mOgreLayerList.size() > 0){
            MTOgreBaseLayer layer = mOgreLayerList.remove(0);
            if( mBaseEngineRenderer != null ){
                mBaseEngineRenderer.destroyOgreBaseLayer(layer);
            }
        }
        if( mOgreRenderWindow != null ){
            if( mBaseEngineRenderer != null ){
                mBaseEngineRenderer.destroyRenderWindow(mOgreRenderWindow);
            }
            mOgreRenderWindow = null;
        }
    }

    /**
     * This is the only listener given to the base class; its private constructor keeps other code
     * from creating one.
     */
    public class EngineSurfaceTextureListener implements SurfaceTextureListener{
        private EngineSurfaceTextureListener() {}

        @Override
        public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
            if(mSurfaceTextureListener != null){
                if(mSurfaceTextureHandler != null) {
                    // The listener is copied into a final local so the posted runnable still calls
                    // it even if release clears the field before the runnable runs.
                    final SurfaceTextureListener listener = mSurfaceTextureListener;
                    mSurfaceTextureHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFrameAvailable(surfaceTexture);
                        }
                    });
                }else{
                    mSurfaceTextureListener.onFrameAvailable(surfaceTexture);
                }
            }
        }

        @Override
        public void onSurfaceTextureUpdating(final SurfaceTexture surfaceTexture) {
            if(mSurfaceTextureListener != null){
                if(mSurfaceTextureHandler != null) {
                    final SurfaceTextureListener listener = mSurfaceTextureListener;
                    mSurfaceTextureHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSurfaceTextureUpdating(surfaceTexture);
                        }
                    });
                }else{
                    mSurfaceTextureListener.onSurfaceTextureUpdating(surfaceTexture);
                }
            }
        }

        @Override
        public void onSurfaceTextureCreated(final SurfaceTexture surfaceTexture) {
            // Calls the base setSurfaceSize directly, because this class's own override always
            // returns -1.
            EngineSurfaceTextureBaseSurface.super.setSurfaceSize(mSurfaceTextureWidth,mSurfaceTextureHeight);
            surfaceTexture.setDefaultBufferSize(mSurfaceTextureWidth,mSurfaceTextureHeight);
            
            // A wrapper left over from an earlier texture is released before the new one replaces
            // it.
            if( mSurfaceTextureEx != null ){
                mSurfaceTextureEx.release();
                mSurfaceTextureEx = null;
            }
            mSurfaceTextureEx = new MTSurfaceTextureEx(surfaceTexture);
            mSurfaceTextureEx.setDefaultBufferSize(mSurfaceTextureWidth,mSurfaceTextureHeight);

            if( mBaseEngineRenderer != null ){
                // After a destroy and re-create, the existing window is pointed at the new wrapper
                // and re-enabled; the window is created only on the first texture.
                if( mOgreRenderWindow != null ){
                    mOgreRenderWindow.setSurfaceTexture(mSurfaceTextureEx);
                    mBaseEngineRenderer.enableRenderWindow(mSurfaceTextureEx);
                }else{
                    mOgreRenderWindow = mBaseEngineRenderer.createRenderWindow(mSurfaceTextureEx);
                }
            }

            if(mSurfaceTextureListener != null){
                if(mSurfaceTextureHandler != null) {
                    final SurfaceTextureListener listener = mSurfaceTextureListener;
                    mSurfaceTextureHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSurfaceTextureCreated(surfaceTexture);
                        }
                    });
                }else{
                    mSurfaceTextureListener.onSurfaceTextureCreated(surfaceTexture);
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
            // The window is disabled before the wrapper it renders to is released.
            if( mSurfaceTextureEx != null ){
                if( mBaseEngineRenderer != null ){
                    mBaseEngineRenderer.disableRenderWindow(mSurfaceTextureEx);
                }
                mSurfaceTextureEx.release();
                mSurfaceTextureEx = null;
            }
            if(mSurfaceTextureListener != null){
                if(mSurfaceTextureHandler != null) {
                    final SurfaceTextureListener listener = mSurfaceTextureListener;
                    mSurfaceTextureHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean ret = listener.onSurfaceTextureDestroyed(surfaceTexture);
                            if( ret ){
                                surfaceTexture.release();
                            }
                        }
                    });
                }else{
                    if(mSurfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture) ){
                        surfaceTexture.release();
                    }
                }
                // With a caller listener, this returns false and the texture is released only if
                // the caller's callback returns true, possibly later on the handler thread; with
                // no listener it returns true.
                return false;
            }
            return true;
        }
    }

    public int addGestureResourceInfo(MTOgreBaseLayer ogreBaseLayer, String resPath) {
        if (getWorkThread() != Thread.currentThread() || ogreBaseLayer == null){
            LogDebug.e(TAG, "addGestureResourceInfo() error! (getWorkThread() != Thread.currentThread() || layer == null)");
            return -1;
        }
        // The layer is cast to MTOgreGestureLayer, and the return value of its addResInfo is
        // passed back unchanged.
        return ((MTOgreGestureLayer)ogreBaseLayer).addResInfo(resPath);
    }

    public MTOgreBaseLayer createOgreBaseLayer(String layerUri,String ogreScene, MTOgreBaseListener gestureListener) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "createOgreBaseLayer() error! (getWorkThread() != Thread.currentThread())");
            return null;
        }
        // The render window exists only once the texture has been created, so layers can't be made
        // before that.
        if( mBaseEngineRenderer == null || mOgreRenderWindow == null ){
            LogDebug.e(TAG, "createOgreBaseLayer() error! (mBaseEngineRenderer == null || mOgreRenderWindow == null)");
            return null;
        }
        MTOgreBaseLayer ogreBaseLayer = mBaseEngineRenderer.createOgreBaseLayer(layerUri, ogreScene, mOgreRenderWindow, gestureListener);
        if (null == ogreBaseLayer) {
            return null;
        }
        // The back-reference marks the layer as owned by this surface; destroyOgreBaseLayer checks
        // it.
        ogreBaseLayer.setEngineSurfaceTextureBaseSurface(this);
        mOgreLayerList.add(ogreBaseLayer);
        return ogreBaseLayer;
    }

    public void destroyOgreBaseLayer(MTOgreBaseLayer ogreBaseLayer) {
        // Layers that belong to another surface, or were already destroyed here (their
        // back-reference is cleared), are ignored.
        if (getWorkThread() != Thread.currentThread() || (null == ogreBaseLayer) || ogreBaseLayer.getEngineSurfaceTextureBaseSurface() != this){
            return;
        }
        ogreBaseLayer.setEngineSurfaceTextureBaseSurface(null);
        mOgreLayerList.remove(ogreBaseLayer);
        if( mBaseEngineRenderer != null ){
            mBaseEngineRenderer.destroyOgreBaseLayer(ogreBaseLayer);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent,FaceEffectListener faceEffectListener,MTSize displaySize){
        if( mBaseEngineRenderer != null ){
            // The caller's display size is passed along with the fixed texture size, for example
            // 720 by 1280.
            return mBaseEngineRenderer.onTouchEvent(motionEvent,faceEffectListener,displaySize,new MTSize(mSurfaceTextureWidth, mSurfaceTextureHeight));
        }
        return false;
    }

    public int getLayersSize() {
        if (getWorkThread() != Thread.currentThread()){
            LogDebug.e(TAG, "addGestureResourceInfo() error! (getWorkThread() != Thread.currentThread() || layer == null)");
            return -1;
        }
        // Returns the number of tracked layers, or -1 when called off the work thread.
        return mOgreLayerList.size();
    }
}
