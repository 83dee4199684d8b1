/*
 * Holds one render target: a fixed size, a window id taken at construction, and an optional
 * Surface made from a SurfaceTexture at that size. Setting a new texture or calling release()
 * releases the current Surface first, so each window has at most one live Surface. The layer
 * passes the window id to native code at init.
 */
package com.welsatix.ogre;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.welsatix.utils.MTLog;
import com.welsatix.view.MTSurfaceTextureEx;

public class MTOgreRenderWindow {
	private static final String TAG = "MTRenderWindow";
	/**
	 * Taken from MTOgreRender.getRenderWindowIndex() once per object, before the constructor body
	 * runs.
	 */
	private int mWindowId = MTOgreRender.getRenderWindowIndex();
	
	private int mWidth;
	private int mHeight;
	private Surface mSurface;
	private SurfaceTexture mSurfaceTexture;
	
	
	 public MTOgreRenderWindow(int width, int height) {
		 mWidth = width;
		 mHeight = height;
		 mSurface = null;
	 }
	 
	 public MTOgreRenderWindow(int width, int height, SurfaceTexture surfacet) {
		 mWidth = width;
		 mHeight = height;
		 mSurface = null;
		 if (surfacet != null) {
			 mSurfaceTexture = surfacet;
			 mSurface = creatSurface(mSurfaceTexture);
		 }
	 }
	 
	 /**
	  * Sets the texture's default buffer size to this window's width and height before wrapping it
	  * in a new Surface; a null texture gives null.
	  */
	 private Surface creatSurface(SurfaceTexture surface) {
		 if (surface == null) {
			 MTLog.e(TAG, "creatSurface aready surface texture");
			 return null;
		 } else {
			 surface.setDefaultBufferSize(mWidth, mHeight);
			 return new Surface(surface);
		 }
	 }
	 
	 
	 /**
	  * Releases the old Surface before replacing it; passing null leaves the window with neither
	  * texture nor Surface.
	  */
	 public void setSurfaceTexture(SurfaceTexture surfacet) {
		 if (mSurface != null) {
			 mSurface.release();
			 mSurface = null;
		 }
		 
		 mSurfaceTexture = null;
		 if (surfacet != null) {
			 mSurfaceTexture = surfacet;
			 mSurface = creatSurface(mSurfaceTexture);
		 }
	 }

         /**
          * Same as the SurfaceTexture version, but ends with no Surface when the wrapper holds no
          * texture.
          */
         public void setSurfaceTexture(MTSurfaceTextureEx surfacex) {
		 if (mSurface != null) {
			 mSurface.release();
			 mSurface = null;
		 }
		 
		 mSurfaceTexture = null;
		 if (surfacex != null) {
			 mSurfaceTexture = surfacex.getSurfaceTexture();
                         if (mSurfaceTexture != null)
                        		 mSurface = creatSurface(mSurfaceTexture);
		 }
	 }
	 
	 public int getWidth() {
		 return mWidth;
	 }
	 
	 public int getHeight() {
		 return mHeight;
	 }
	 
	 public Surface getSurface() {
		 return mSurface;
	 }
         
     public SurfaceTexture getSurfaceTexture() {
		 return mSurfaceTexture;
	 }
         
         public int getWindowId() {
             return mWindowId;
         }
	 
	 /**
	  * Releases only the Surface; the SurfaceTexture is dropped here, not released.
	  */
	 public void release() {
		 if (mSurface != null) {
			 mSurface.release();
			 mSurface = null;
		 }
		 
		 mSurfaceTexture = null;
	 }
};
