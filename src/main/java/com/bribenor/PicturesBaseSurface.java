/*
 * Plays a sequence of still pictures onto a SurfaceTexture-backed surface from a dedicated decode
 * thread, at a fixed frame rate. The subclass supplies each picture path through
 * getNextPictureUrl(). The expected order of calls is init(), then startDecodeThread() on the work
 * thread, then release() on that same thread. The SurfaceTexture reaches the decode thread either
 * from startDecodeThread() or from the creation callback, whichever comes later. The listener is
 * told once about end of input, and about each picture that fails to decode.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ralrito.utils.LogDebug;
import com.utils.timer.BaseTimer;
import com.utils.timer.BaseTimerTask;

/**
 * 
 * 描述：通用的图片播放Surface基类
 *
 */
public abstract class PicturesBaseSurface extends SurfaceTextureBaseSurface {
	private static final String TAG = "BaseRender.PicturesBaseSurface";
	
    public static final int PICTURES_STATE_EOF = 0;//播放结束（正常）
    public static final int PICTURES_STATE_ERROR = -1;//播放出错（异常）
    public static final int PICTURES_ERROR_CODE_OK = 0;
    public static final int PICTURES_ERROR_CODE_INIT_ERROR = -1;
    public static final int PICTURES_ERROR_CODE_FILE_NOT_EXIST = -101;//播放url对应的图片文件不存在
    public static final int PICTURES_ERROR_CODE_BAT_CONFIG = -102;//播放相关参数错误
    public static final int PICTURES_ERROR_CODE_DECODE_ERROR = -103;//图片解码出错

    /**
     * Waits for timer ticks, then decodes the next picture and draws it. mThreadLock guards the
     * tick, exit and exited flags, while mSurfaceLock guards the drawing surface.
     */
    public class DecodeThread extends Thread {
    	private final Object mThreadLock = new Object();
    	private boolean mExited = true;
    	private BaseTimer mDecodeBaseTimer;
		private boolean mRequestDecode;
		private boolean mShouldExit;
		
		private final Object mSurfaceLock = new Object();
		private Surface mSurface;
		
		/**
		 * SRC mode overwrites destination pixels, alpha included, so nothing from the previous
		 * picture blends through.
		 */
		private void guardedRun() throws InterruptedException {
			Paint paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
			
			String lastputUrl = "";
			while (true) {
				synchronized (mThreadLock) {
					while (true) {
						if (mShouldExit) {
							return;
						}
						
						if (mRequestDecode) {
							mRequestDecode = false;
							break;
						} else {
							// Sleeps until a timer tick sets mRequestDecode or release() sets
							// mShouldExit.
							mThreadLock.wait();
						}
					}
				}
				
				String inputUrl = getNextPictureUrl();
				
				// A null path ends playback: EOF is reported at most once, and the thread then
				// returns, which stops the timer in run().
				if (inputUrl == null) {
					//No more input picture
					if (mListener != null && !mHasReportedEof) {
						mListener.onPicturesStateChanged(PicturesBaseSurface.this, PICTURES_STATE_EOF, PICTURES_ERROR_CODE_OK);
						mHasReportedEof = true;
					}
					return;
				}
				
				// Each tick asks for a path, but an unchanged path is neither decoded nor redrawn,
				// so a picture held across several ticks costs one decode.
				if (inputUrl.compareTo(lastputUrl) == 0) {
					continue;
				}
				lastputUrl = inputUrl;
				
				Bitmap bitmap = BitmapFactory.decodeFile(inputUrl);
				// A decode failure is reported but does not stop playback; the next tick tries the
				// next path.
				if (bitmap == null || bitmap.isRecycled()) {
					LogDebug.e(TAG, "guardedRun() error! (BitmapFactory.decodeFile(" + inputUrl + ") == null || isRecycled())");
					if (mListener != null) {
						mListener.onPicturesStateChanged(PicturesBaseSurface.this, PICTURES_STATE_ERROR, PICTURES_ERROR_CODE_DECODE_ERROR);
					}
				} else {
					// Drawing under mSurfaceLock keeps setSurface(null) from releasing the Surface
					// while a frame is being posted.
					synchronized (mSurfaceLock) {
						if (mSurface != null) {
							Canvas canvas = mSurface.lockCanvas(null);
							try {
								// The bitmap is drawn unscaled at the top-left corner, so it only
								// fills the buffer if its pixel size matches the surface size.
								canvas.drawBitmap(bitmap, (float)0, (float)0, paint);
							} catch (RuntimeException e) {
								
							}
							mSurface.unlockCanvasAndPost(canvas);
						}
					}
					
					bitmap.recycle();
				}
			}
		}

		/**
		 * Asks the loop to exit, then blocks until run() sets mExited. Because mExited starts
		 * true, calling this on a thread that was never started returns immediately.
		 */
		public void release() {
        	synchronized (mThreadLock) {
				mShouldExit = true;
				mThreadLock.notifyAll();
				while (mExited == false) {
					try {
						mThreadLock.wait();
					} catch (InterruptedException ex) {
						Thread.currentThread().interrupt();
					}
				}
			}
        	
        	if (mSurface != null) {
        		mSurface.release();
        		mSurface = null;
        	}
		}
		
		@Override
        public void run() {
			try {
				mDecodeBaseTimer = new BaseTimer();
				// The tick interval is 1000 / mFrameRate, so a frame rate of 25 gives 40. A tick
				// only sets a flag, so decoding runs on this thread, not the timer's.
				mDecodeBaseTimer.schedule(new BaseTimerTask() {
					@Override
					public void run() {
						synchronized (mThreadLock) {
							mRequestDecode = true;
							mThreadLock.notifyAll();
						}
					}
				}, 0, 1000 / mFrameRate);
				
				guardedRun();
			} catch (InterruptedException e) {
				// fall through and exit
			} finally {
				// The finally block always runs, so the timer stops and waiting release() callers
				// wake even if the loop ends by interruption or EOF.
				if (mDecodeBaseTimer != null) {
					mDecodeBaseTimer.release();
					mDecodeBaseTimer = null;
				}
				
				synchronized (mThreadLock) {
					mExited = true;
					mThreadLock.notifyAll();
				}
			}
		}

		@Override
        public void start() {
        	// mExited is set before the thread actually runs, so a release() issued right after
        	// start() still waits for the loop to end.
        	mExited = false;
			super.start();
		}
		
		/**
		 * A non-null texture gets a new Surface wrapper. Null releases the current wrapper, and
		 * the loop then skips drawing until a new one arrives.
		 */
		public void setSurface(SurfaceTexture surface) {
			synchronized (mSurfaceLock) {
				if (surface != null) {
					mSurface = new Surface(surface);
				} else {
					if (mSurface != null) {
						mSurface.release();
						mSurface = null;
					}
				}
			}
		} 
    }
    
    public interface PicturesBaseSurfaceListener {
        void onPicturesStateChanged(PicturesBaseSurface source, int state, int errorCode);
    }
    
    private PicturesBaseSurfaceListener mListener;
    private boolean mHasReportedEof;
    private int mFrameRate;

    private DecodeThread mDecodeThread;
    private SurfaceTexture mSurface;
    /**
     * Keeps mSurface in step with the texture's lifetime. The buffer is sized and handed over only
     * once the decode thread exists.
     */
    private SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {

		@Override
		public void onSurfaceTextureCreated(SurfaceTexture surface) {
			mSurface = surface;
			if (mDecodeThread != null) {
				surface.setDefaultBufferSize(getSurfaceWidth(), getSurfaceHeight());
				mDecodeThread.setSurface(surface);
			}
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			if (mDecodeThread != null) {
				mDecodeThread.setSurface(null);
			}
			mSurface = null;
			
			return true;
		}

		@Override
		public void onSurfaceTextureUpdating(SurfaceTexture surface) {
			
		}

		@Override
		public void onFrameAvailable(SurfaceTexture surface) {
			
		}
    	
    };
    
    public int init(PicturesBaseSurfaceListener listener) {
    	if (listener == null) {
    		LogDebug.e(TAG, "init() error! (listener == null)");
    		return PICTURES_ERROR_CODE_INIT_ERROR;
    	}
    	
    	if (super.init(null, mSurfaceTextureListener) < 0) {
    		return PICTURES_ERROR_CODE_INIT_ERROR;
    	}
    	
    	mListener = listener;
    	mHasReportedEof = false;
    	
    	// A frame rate of 0 marks the decode thread as not yet started; startDecodeThread() relies
    	// on this to refuse a second start.
    	mFrameRate = 0;
    	
    	mDecodeThread = new DecodeThread();
    	
    	return PICTURES_ERROR_CODE_OK;
    }

    public abstract String getNextPictureUrl();

    @Override
    public void release() {
    	// Only the work thread may release. The decode thread is stopped and joined before the
    	// base class tears down the surface.
    	if (getWorkThread() != Thread.currentThread()) {
    		LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
    		return;
    	}
    	
    	if (mDecodeThread != null) {
    		mDecodeThread.release();
    		mDecodeThread = null;
    	}
    	mSurface = null;
    	
    	mListener = null;
    	
    	super.release();
    }
    
    public int startDecodeThread(int surfaceWidth, int surfaceHeight, int frameRate) {
    	if (getWorkThread() != Thread.currentThread()) {
    		LogDebug.e(TAG, "startDecodeThread() error! (getWorkThread() != Thread.currentThread())");
    		return PICTURES_ERROR_CODE_INIT_ERROR;
    	}
    	if (surfaceWidth <= 0 || surfaceHeight <= 0 || frameRate <= 0) {
    		LogDebug.e(TAG, "startDecodeThread() error! surfaceWidth = " + surfaceWidth + ", surfaceHeight = " + surfaceHeight
    				+ "frameRate = " + frameRate);
    		return PICTURES_ERROR_CODE_INIT_ERROR;
    	}
    	// Rejects calls made before init(), after release(), or after a successful start.
    	if (mDecodeThread == null || mFrameRate > 0) {
    		LogDebug.e(TAG, "startDecodeThread() error! mDecodeThread = " + mDecodeThread + ", mFrameRate = " + mFrameRate);
    		return PICTURES_ERROR_CODE_INIT_ERROR;
    	}

    	//设置大小与帧率
    	setSurfaceSize(surfaceWidth, surfaceHeight);
    	mFrameRate = frameRate;
    	
    	// If the texture already exists it is sized and handed over now; otherwise
    	// onSurfaceTextureCreated() does this later with the same size.
    	if (mSurface != null) {
    		mSurface.setDefaultBufferSize(surfaceWidth, surfaceHeight);
    		mDecodeThread.setSurface(mSurface);
    	}
    	
    	mDecodeThread.start();
    	
    	return PICTURES_ERROR_CODE_OK;
    }
}
