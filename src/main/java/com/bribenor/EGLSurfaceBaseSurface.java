/*
 * Wraps a caller-supplied output surface as an EGL window surface and uses it as a draw target.
 * Before drawing it makes that surface current; it then clears to the background color and draws;
 * afterwards it may set a presentation time, then swaps buffers. The EGL surface is created when
 * GL resources are initialized and rebuilt whenever the output object or its size changes while an
 * EGL context exists. Drawing is skipped until a proxy, a surface and a valid EGL surface are all
 * present.
 */
package com.bribenor;

import com.hw.gles.EglCoreProxy;
import com.hw.gles.IEGLProxy;
import com.ralrito.utils.LogDebug;

public class EGLSurfaceBaseSurface extends BaseSurface {
	private static final String TAG = "BaseRender.EGLSurfaceBaseSurface";

	private IEGLProxy mEglProxy;
	private Object mEglSurface;

	private Object mSurface;

	private boolean mSetPts;
	private long mPts;

	private void setSurfaceTextureSize(){
		int surfaceWidth = getSurfaceWidth();
		int surfaceHeight = getSurfaceHeight();
		// Only the BaseSurfaceTexture wrapper gets its buffer resized, and only with a positive
		// width and height.
		if(mSurface != null && mSurface instanceof SurfaceTextureBaseSurface.BaseSurfaceTexture && surfaceWidth > 0 && surfaceHeight > 0){
			((SurfaceTextureBaseSurface.BaseSurfaceTexture)mSurface).setDefaultBufferSize(surfaceWidth, surfaceHeight);
		}
	}

	private void createEglSurface(){
		if(mEglProxy != null && mSurface != null){
			if(mEglSurface == null){
				// Nothing is created until a positive size is set; a surface that comes back
				// invalid or cannot be made current is destroyed at once, leaving mEglSurface null
				// so that isReadyToDrawSurface stays false.
				if(getSurfaceWidth() > 0 && getSurfaceHeight() > 0){
					mEglSurface = mEglProxy.createWindowSurface(mSurface);
					if(mEglSurface == null){
						return;
					}

					if(mEglProxy.isValid(mEglSurface)){
						if(mEglProxy.makeCurrent(mEglSurface) < 0){
							destroyEglSurface();
						}
					} else {
						destroyEglSurface();
					}
				}
			}
		}
	}

	private void destroyEglSurface(){
		if(mEglProxy != null && mEglSurface != null && mEglProxy.isValid(mEglSurface)){
			mEglProxy.makeNothingCurrent();
			mEglProxy.releaseSurface(mEglSurface);
			mEglProxy.makeCurrent(null);
		}

		// This is cleared even when the proxy check fails, so a later createEglSurface starts
		// again.
		mEglSurface = null;
	}

	/// BaseSurface ///

	public EGLSurfaceBaseSurface(){
		setTargetBaseSurfaceInterface(new TargetBaseSurfaceInterface(false) {
			@Override
			public int beforeDrawSurface(){
				if(!isReadyToDrawSurface()){
					// Return code 2 means not ready; afterDrawSurface then logs a warning and
					// skips the presentation time and the swap.
					return 2;
				}

				if(mEglProxy.makeCurrent(mEglSurface) < 0){
					LogDebug.e(TAG, "beforeDrawSurface() error! (mEglCore.makeCurrent() < 0)");
					return -1;
				}

				return 0;
			}

			@Override
			public int onDrawSurface(long timestampNS){
				BaseGLUtils.clear(mBackgroundRed, mBackgroundGreen, mBackgroundBlue, mBackgroundAlpha);	//先清空画布。

				int drawSurfaceRet = super.onDrawSurface(timestampNS);
				if(drawSurfaceRet != 0){
					// A failed inner draw becomes 4, which afterDrawSurface still swaps, so the
					// cleared frame is presented.
					return 4;
				}

				return 0;
			}

			@Override
			public int afterDrawSurface(int drawSurfaceRet){
				// Only 0 and 4 reach the swap, and a failed swap turns the result into -1.
				if(drawSurfaceRet != 0 && drawSurfaceRet != 4){
					LogDebug.w(TAG, "afterDrawSurface() warning! drawSurfaceRet = " + drawSurfaceRet, new Exception(TAG));
				} else {
					if(mSetPts){
						mEglProxy.setPresentationTime(mEglSurface, mPts);
					}

					if(mEglProxy.swap(mEglSurface) < 0){
						LogDebug.e(TAG, "afterDrawSurface() error! (mEglCore.swap() < 0)");
						drawSurfaceRet = -1;
					}
				}

				return drawSurfaceRet;
			}
		});
	}

	/// Common ///

	public int init(boolean setPts){
		int initRet = super.init();
		if(initRet < 0){
			return initRet;
		}

		mSetPts = setPts;

		return 0;
	}

	public boolean isReadyToDrawSurface(){
		return mEglProxy != null && mEglSurface != null && mEglProxy.isValid(mEglSurface);
	}

	/// TargetBaseSurfaceInterface ///

	@Override
	public int onDrawSurface(long timestampNS){
		return getTargetBaseSurfaceInterface().drawSurfaceOnTarget(getTargetBaseSurfaceInterface(), timestampNS);
	}

	@Override
	public void onInitGLResource(){
		createEglSurface();
	}

	@Override
	public void onReleaseGLResource(){
		destroyEglSurface();
	}

	/// Common ///

	@Override
	public void release(){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
			return;
		}

		// Clearing the surface first destroys the EGL surface while the proxy is still set, before
		// setEglContext drops it.
		setSurface(null);
		setEglContext(null);
		super.release();
	}

	/// EGLSurfaceBaseSurface ///

    public void setEglContext(IEGLProxy eglProxy){
        // The proxy is stored only once a work thread exists.
        if(getWorkThread() != null){
			mEglProxy = eglProxy;
		}
    }

    public void setPts(long pts){
        mPts = pts;
    }

	public void setSurface(Object surface){
		// Setting the same object again does nothing; a new one is resized and, when an EGL
		// context exists, its EGL surface is rebuilt.
		if(mSurface != surface){
			mSurface = surface;
			setSurfaceTextureSize();
			if(EglCoreProxy.haveEGLContext()){
				destroyEglSurface();
				createEglSurface();
			}
		}
	}

	@Override
	public int setSurfaceSize(int width, int height){
		int setSurfaceSizeRet = super.setSurfaceSize(width, height);
		if(setSurfaceSizeRet < 0){
			return -1;
		} else if(setSurfaceSizeRet == 0){
			setSurfaceTextureSize();
			if(EglCoreProxy.haveEGLContext()){
				destroyEglSurface();
				createEglSurface();
			}
		}

		return 0;
	}
}
