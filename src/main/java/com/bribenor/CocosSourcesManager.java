/*
 * Creates a fixed number of SurfaceTexture-backed sources, and every one of them reports its
 * SurfaceTexture through one shared callback object. Textures are stored in the order they are
 * created and sized to the configured dimensions. They are handed to the listener once all of them
 * exist, and the listener is told once per init when every texture has delivered at least one
 * frame. Destruction callbacks count down, and at zero the textures are released if the listener
 * agrees. init must run first, and release must run on the work thread.
 */
package com.bribenor;

import android.graphics.SurfaceTexture;

import com.ralrito.utils.LogDebug;

public class CocosSourcesManager extends SourceBaseSurfacesManager {
	private static final String TAG = "BaseRender.CocosSourcesManager";

	private int mSurfaceTextureWidth;
	private int mSurfaceTextureHeight;

	private CocosSurfaceTexturesManagerListener mListener;

	/**
	 * This array is filled in creation order by onSurfaceTextureCreated, not by the index of the
	 * source that owns each texture; mSurfaceTextureIndex counts how many are currently held.
	 */
	private SurfaceTexture[] mSurfaceTextures;	//SurfaceTexture管理
	private int mSurfaceTextureIndex;

	private boolean[] mFrameAvailables;
	private boolean mFirstFramesAvailable;

	private SurfaceTextureBaseSurface.SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureBaseSurface.SurfaceTextureListener(){
		@Override
		public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture){
			// Creations before init, or beyond the array length, are ignored; the listener hears
			// about the textures only when the last slot is filled.
			if(mSurfaceTextures != null && mSurfaceTextureIndex < mSurfaceTextures.length){
				surfaceTexture.setDefaultBufferSize(mSurfaceTextureWidth, mSurfaceTextureHeight);
				mSurfaceTextures[mSurfaceTextureIndex] = surfaceTexture;
				mSurfaceTextureIndex++;
				if(mSurfaceTextureIndex == mSurfaceTextures.length && mListener != null){
					mListener.onSurfaceTexturesCreated(mSurfaceTextures);
				}
			}
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture){
			// Each destruction decrements the count, and the whole array is released only when it
			// falls back to zero; destruction calls that arrive at zero do nothing.
			if(mSurfaceTextureIndex > 0){
				mSurfaceTextureIndex--;
				if(mSurfaceTextureIndex == 0 && mSurfaceTextures != null){
					releaseSurfaceTextures();
				}
			}

			return false;
		}

		@Override
		public void onFrameAvailable(SurfaceTexture surfaceTexture){
			// Once all textures have reported a frame, this callback does nothing until init
			// resets the flag.
			if(mFirstFramesAvailable){
				return;
			}

			if(mSurfaceTextures != null){
				mFirstFramesAvailable = true;
				// The flag starts true and is cleared by any other texture that has not yet had a
				// frame. With two textures, a frame from the first leaves it false; a later frame
				// from the second finds the first already marked and keeps it true.
				for(int surfaceTextureIndex = 0; surfaceTextureIndex < mSurfaceTextures.length; ++surfaceTextureIndex){
					if(mSurfaceTextures[surfaceTextureIndex] == surfaceTexture){
						mFrameAvailables[surfaceTextureIndex] = true;
					} else {
						if(!mFrameAvailables[surfaceTextureIndex]){
							mFirstFramesAvailable = false;
						}
					}
				}

				if(mFirstFramesAvailable && mListener != null){
					mListener.onFirstFramesAvailable();
				}
			}
		}

		@Override
		public void onSurfaceTextureUpdating(SurfaceTexture surfaceTexture){

		}
	};

	private void releaseSurfaceTextures(){
		// Without a listener, or when slot 0 is empty, the textures are released here; otherwise
		// the listener's return value decides whether release() is called, and the slots are
		// emptied either way.
		boolean needRelease = true;
		if(mListener != null){
			if(mSurfaceTextures[0] != null){
				needRelease = mListener.onSurfaceTexturesDestroyed();
			}
		}

		for(int surfaceTextureIndex = 0; surfaceTextureIndex < mSurfaceTextures.length; ++surfaceTextureIndex){
			if(mSurfaceTextures[surfaceTextureIndex] != null){
                if(needRelease){
                    mSurfaceTextures[surfaceTextureIndex].release();
                }
                mSurfaceTextures[surfaceTextureIndex] = null;
			}
		}
	}

	/// SourceBaseSurfacesManager ///

	public int init(int surfaceTextureNumber, int surfaceTextureWidth, int surfaceTextureHeight,
					CocosSurfaceTexturesManagerListener cocosSurfaceTexturesManagerListener){
		// All three numbers must be positive and a listener given; otherwise the call logs and
		// returns -1 without changing state.
		if(surfaceTextureNumber > 0 && surfaceTextureWidth > 0 && surfaceTextureHeight > 0 && cocosSurfaceTexturesManagerListener != null){
			if(super.init() < 0){
				return -1;
			}

			mSurfaceTextureWidth = surfaceTextureWidth;
			mSurfaceTextureHeight = surfaceTextureHeight;

			mListener = cocosSurfaceTexturesManagerListener;

			mSurfaceTextures = new SurfaceTexture[surfaceTextureNumber];
			mSurfaceTextureIndex = 0;

			mFrameAvailables = new boolean[surfaceTextureNumber];
			mFirstFramesAvailable = false;

			// Every source shares the same callback object, so all their callbacks feed the arrays
			// above.
			mSourceBaseSurfaces = new SurfaceTextureBaseSurface[surfaceTextureNumber];
			for(int surfaceTextureIndex = 0; surfaceTextureIndex < surfaceTextureNumber; ++ surfaceTextureIndex){
				SurfaceTextureBaseSurface surfaceTextureBaseSurface = new SurfaceTextureBaseSurface();
				surfaceTextureBaseSurface.init(null, mSurfaceTextureListener);

				surfaceTextureBaseSurface.setSurfaceSize(mSurfaceTextureWidth, mSurfaceTextureHeight);

				mSourceBaseSurfaces[surfaceTextureIndex] = surfaceTextureBaseSurface;
			}

			return 0;
		} else {
			LogDebug.e(TAG, "init() error! surfaceTextureNum = " + surfaceTextureNumber + ", surfaceTextureWidth = " + surfaceTextureWidth + ", surfaceTextureHeight = " + surfaceTextureHeight + ", listener = " + cocosSurfaceTexturesManagerListener);
			return -1;
		}
	}

	@Override
	public void release(){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
			return;
		}

		// Textures are released after the base class release, and then the arrays and listener are
		// dropped, so init must run again before reuse.
		super.release();

		if(mSurfaceTextures != null){
			releaseSurfaceTextures();
			mSurfaceTextures = null;
		}

		mFrameAvailables = null;

		mListener = null;
	}

	public interface CocosSurfaceTexturesManagerListener {
		void onSurfaceTexturesCreated(SurfaceTexture[] surfaceTextures);
		boolean onSurfaceTexturesDestroyed();
		void onFirstFramesAvailable();
	}
}
