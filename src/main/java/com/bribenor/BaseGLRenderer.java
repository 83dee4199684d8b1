/*
 * Renders one GL worker thread's output to three kinds of target: a live surface fed to a
 * streaming encoder or a caller's SurfaceTexture, a local surface fed to a recording encoder, and
 * any number of on-screen surfaces handed out as opaque Object handles. Public methods that touch
 * renderer state either refuse calls from other threads or hop onto the worker thread through the
 * base class's sync, async or keep-newest event queues. An optional timer at mFrameRate posts
 * drawBaseSurfaces, which runs registered RunOnDraw hooks and then draws each target whose own
 * rate interval divides the current tick. releaseOnThread tears all of this down on the worker
 * thread in a fixed order before handing off to the base class.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;

import com.hw.filter.HWEncode;
import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;
import com.bribenor.Utils.BaseUtils;
import com.utils.timer.BaseTimer;
import com.utils.timer.BaseTimerTask;

import java.nio.IntBuffer;
import java.util.ArrayList;

public class BaseGLRenderer extends BaseGLThread
{
	private static final String TAG = "BaseRender.BaseGLRenderer";

	/**
	 * Id under which ordinary work is queued through AsyncQueueEvent and SyncQueueEvent.
	 */
	public static final int MSG_ID_NORMAL = 0;
	/**
	 * Shared by every single-target draw request (local, live, screen, background colour), so a
	 * pending async request of any of these kinds is replaced by the next one of any kind.
	 */
	private static final int MSG_ID_DRAW_SURFACE = 100;
	/**
	 * Posted by the timer task; only draws carrying this id advance mTimerCounter.
	 */
	private static final int MSG_ID_TIMER_DRAW_SURFACES = 101;
	public static final int MSG_ID_FORCE_DRAW_SURFACES = 102; //慎用! 忽略所有帧率设置，直接绘制所有surface

	/**
	 * Rates getFrameRate snaps to; with the default 30 Hz timer each one divides 30 exactly
	 * (intervals 1, 2, 3, 5 and 6 ticks), so a target draws exactly its rate's number of times per
	 * 30-tick cycle.
	 */
	public static final int FRAME_RATE_30 = 30;
	public static final int FRAME_RATE_15 = 15;
	public static final int FRAME_RATE_10 = 10;
	public static final int FRAME_RATE_6 = 6;
	public static final int FRAME_RATE_5 = 5;
	
	/**
	 * Returned by drawSurface on failure and forwarded to the live or local listener's onErr; a
	 * surface that is not ready yields 2 from drawEGLSurfaceBaseSurface and raises no error.
	 */
	public static final int ERROR_DRAW_SURFACE = -1;
	/**
	 * Sent to the live listener's onErr when opening or reopening the live encoder fails.
	 */
	public static final int ERROR_OPEN_ENCODE = -2;

	/**
	 * Called on the GL thread inside the synchronous create and destroy hooks below; on destroy
	 * they run before the base class hook, on create after it.
	 */
	public interface OnEGLContextListener
	{
		void onCreateEglContext();
		void onDestroyEglContext();
	}
	
	/**
	 * Polled by drawBaseSurfaces before any target is drawn; frameRate() is read on every tick,
	 * and a value of 0 or less skips the hook.
	 */
	public interface RunOnDraw
	{
		void runOnDraw(); // 必须在gl线程运行
		int frameRate(); // 必须在gl线程运行
		void setFrameRate(int frameRate); // 必须在gl线程运行
	}

	/**
	 * onCaptured returning true makes the renderer recycle the bitmap right after the call, so a
	 * listener that keeps the bitmap must return false; onError gets a negative step code.
	 */
	public interface CaptureListener
	{
		boolean onCaptured(Bitmap bitmap);
		void onError(int errCode);
	}
	
	/**
	 * onScreenSurfaceCreated fires only when a non-null surface is attached,
	 * onScreenSurfaceChanged on every size set, and onScreenSurfaceDrawnFirst once per EGL
	 * context.
	 */
	public interface ScreenSurfaceListener
	{
		void onScreenSurfaceCreated(); // 在gl线程运行
		void onScreenSurfaceChanged(int width, int height); // 在gl线程运行
		void onScreenSurfaceDrawnFirst(); // EGL环境创建后，在gl线程运行
	}
	
	/**
	 * Per-screen state kept in mScreenSurfaces; instances leave the class only as Object handles,
	 * and each method checks membership with contains before casting back. It is an inner class so
	 * it can build and release its surface through the renderer.
	 */
	public class ScreenSurface
	{
		public EGLSurfaceBaseSurface mBaseSurface;
		public int mFrameRate;
		public ScreenSurfaceListener mListener;
		/**
		 * Becomes true after the first successful draw; cleared when the EGL context is destroyed
		 * so the first-draw callback fires again in the next context.
		 */
		public boolean mBaseSurfaceDrawn;
		
		public ScreenSurface(int frameRate, ScreenSurfaceListener listener)
		{
			mBaseSurface = newEGLSurfaceBaseSurface(false);
			mFrameRate = frameRate;
			mListener = listener;
			mBaseSurfaceDrawn = false;
		}
		
		/**
		 * Called only after the handle has been taken out of mScreenSurfaces; the null check makes
		 * a second call skip the surface release.
		 */
		public void release()
		{
			if (mBaseSurface != null)
			{
				releaseEGLSurfaceBaseSurface(mBaseSurface);
				mBaseSurface = null;
			}
			mFrameRate = 0;
			mListener = null;
			mBaseSurfaceDrawn = false;
		}
	}
	
	/**
	 * These lists are touched only from the GL thread or from runnables queued to it; cross-thread
	 * callers reach them through those runnables.
	 */
	private final ArrayList<RunOnDraw> mRunOnDrawList = new ArrayList<>();
	private final ArrayList<ScreenSurface> mScreenSurfaces = new ArrayList<>();
	private final ArrayList<OnEGLContextListener> mOnEGLContextListeners = new ArrayList<>();
	public interface GetRenderingTimestampInterface
	{
		long getRenderingTimestamp();
	}
	/**
	 * Source of the timestamp passed to every drawSurface call; while null, getRenderingTimestamp
	 * returns -1.
	 */
	private GetRenderingTimestampInterface mGetRenderingTimestampInterface;
	
	private HWEncode mLiveEncoder;
	private EGLSurfaceBaseSurface mLiveBaseSurface; // 与直播推流相关的BaseSurface
	/**
	 * mLiveBitrate, mLiveKeyVal and mLiveEncoderType are stored by openLiveEncode and
	 * setLiveBitrate so resumeLiveEncode can rebuild the encoder with the same settings.
	 */
	private int mLiveBitrate;
	
	/**
	 * 直播推流帧率，为0表示不按定时器绘制
	 */
	private int mLiveFrameRate;
	
	private int mLiveKeyVal;
	private int mLiveEncoderType;
	private video_cap_interf mLiveListener;
	/**
	 * True from a successful openLiveEncode until closeLiveEncode; pauseLiveEncode leaves it set,
	 * which is what lets resumeLiveEncode reopen.
	 */
	private boolean mLiving;
	
	/**
	 * At most one local encoder exists; openLocalEncode refuses while this is non-null, including
	 * after requestCloseLocalEncode.
	 */
	private HWEncode mLocalEncoder;
	private EGLSurfaceBaseSurface mLocalBaseSurface; // 与本地录制相关的BaseSurface
	/**
	 * 0 means the timer never draws the local surface; it is set only when openLocalEncode is
	 * called with setFrameRate true.
	 */
	private int mLocalFrameRate;
	private video_cap_interf mLocalListener;

	private BaseTimer mBaseTimer;
	/**
	 * Tick index in 0..mFrameRate-1, advanced only by timer draws; each target tests it against
	 * its own interval.
	 */
	private int mTimerCounter;
	/**
	 * Base tick rate: 30 when the timer is used, 0 otherwise; 0 makes frameInterval return 1.
	 */
	private int mFrameRate;
	
	/**
	 * Rebuilds the timer from scratch: the old one is released first so two timers never post
	 * ticks together, and a rate of 0 leaves no timer at all. The period is integer milliseconds,
	 * e.g. 1000 / 30 = 33 ms, which gives about 30.3 ticks a second.
	 */
	private void createTimer()
	{
		if (mBaseTimer != null)
		{
			mBaseTimer.release();
			mBaseTimer = null;
		}	
		
		if (mFrameRate > 0)
		{
			mTimerCounter = 0;
			mBaseTimer = new BaseTimer();
			mBaseTimer.schedule(new BaseTimerTask()
			{
				@Override
				public void run()
				{
					// Runs on the timer's thread and only queues work; pts is wall-clock
					// milliseconds scaled to nanoseconds, e.g. 1,500 ms becomes 1,500,000,000.
					drawBaseSurfaces(MSG_ID_TIMER_DRAW_SURFACES, System.currentTimeMillis() * 1000000);		
				}
			}, 0, 1000 / mFrameRate);	
		}
	}
	
	/*
	 * 在gl线程调用，必须在gl环境创建后调用，可能为空
	 */
	public BaseSurface getLiveBaseSurface()
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "getLiveBaseSurface() error! (Thread.currentThread() != getWorkThread())");
			return null;
		}
		
		return mLiveBaseSurface;
	}
	
	/*
	 * 在gl线程调用，必须在gl环境创建后调用，可能为空
	 */
	public BaseSurface getLocalBaseSurface()
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "getLocalBaseSurface() error! (Thread.currentThread() != getWorkThread())");
			return null;
		}
		
		return mLocalBaseSurface;
	}
	
	public long getRenderingTimestamp()
	{
		// Off the GL thread, or with no provider set, the result is -1.
		if (Thread.currentThread() == getWorkThread() && mGetRenderingTimestampInterface != null)
		{
			return mGetRenderingTimestampInterface.getRenderingTimestamp();
		}
		
		return -1;
	}
	
	public BaseSurface getScreenBaseSurface(Object screen)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "getScreenBaseSurface() error! (Thread.currentThread() != getWorkThread())");
			return null;
		}
		
		// contains uses equals, which ScreenSurface does not override, so only a handle from this
		// renderer's newScreenSurface passes and the cast below cannot fail.
		if (!mScreenSurfaces.contains(screen))
		{
			LogDebug.e(TAG, "getScreenBaseSurface() error! (!mScreenSurfaces.contains(screen))");
			return null;
		}
		
		return ((ScreenSurface) screen).mBaseSurface;
	}
	
	/**
	 * 在gl线程调用
	 * 赋值mGetRenderingTimestampInterface
	 * @param getRenderingTimestampInterface 获取当前线程正在显示的时间戳接口
	 */
	public void setGetRenderingTimestampInterface(GetRenderingTimestampInterface getRenderingTimestampInterface)
	{
		// Calls from other threads are dropped silently, without a log.
		if (Thread.currentThread() == getWorkThread())
		{
			mGetRenderingTimestampInterface = getRenderingTimestampInterface;
		}
	}
	
	/**
	 * Each shorter overload ends in the five-argument init with the timer turned on.
	 */
	public int init(boolean choose_config, BaseGLThreadListener listener)
	{
		return init(choose_config, listener, null);
	}
	
	@Override
	public int init(boolean choose_config, BaseGLThreadListener listener, EGLProxyFactory eglproxyfactory)
	{
		return init(choose_config, listener, eglproxyfactory, true);
	}

	/*
	 * 本重载总是启用内置定时器，useTimer不生效
	 */
	public int init(boolean choose_config, BaseGLThreadListener listener, EGLProxyFactory eglproxyfactory, boolean useTimer)
	{
		// Passes no creation hook, so the inner Run returns 0 after its own setup.
		return init(null, choose_config, listener, eglproxyfactory, true);
	}
	
	/*
	 * 当useTimer == false，不会新建定时器，需要实时调用drawBaseSurfaces接口或drawLiveBaseSurface接口、drawLocalBaseSurface接口
	 */
	public int init(BaseUtils.Run onEglContextCreate, boolean choose_config, BaseGLThreadListener listener, EGLProxyFactory eglproxyfactory, boolean useTimer)
	{
		// The Run handed to the base init builds the live and local surfaces, zeroes their rates
		// so the timer skips them until an encoder or SurfaceTexture is attached with a rate, and
		// starts the 30 Hz timer when asked. It returns the caller's hook result, or 0 without a
		// hook.
		return super.init(new BaseUtils.Run()
		{
			@Override
			public int run()
			{
				mLiveBaseSurface = newEGLSurfaceBaseSurface(true);
				mLocalBaseSurface = newEGLSurfaceBaseSurface(true);
				
				mLiveFrameRate = 0;
				mLocalFrameRate = 0;
				
				if (useTimer)
				{
					mFrameRate = FRAME_RATE_30;
					createTimer();
				}
				else
				{
					mFrameRate = 0;
				}
				
				return onEglContextCreate != null ? onEglContextCreate.run() : 0;
			}
		}, choose_config, listener, eglproxyfactory);
	}

	/**
	 * Snaps a rate down to the nearest supported step, except that 1 to 5 all become 5: 24 gives
	 * 15, 7 gives 6, 3 gives 5, and 0 or a negative value gives 0 (off).
	 */
	public static int getFrameRate(int frameRate)
	{
		if (frameRate >= FRAME_RATE_30)
		{
			return FRAME_RATE_30;
		}
		else if (frameRate >= FRAME_RATE_15)
		{
			return FRAME_RATE_15;
		}
		else if (frameRate >= FRAME_RATE_10)
		{
			return FRAME_RATE_10;
		}
		else if (frameRate >= FRAME_RATE_6)
		{
			return FRAME_RATE_6;
		}
		else if (frameRate > 0)
		{
			return FRAME_RATE_5;
		}
		else
		{
			return 0;
		}
	}
	
	public void runOnGLThread(Runnable r)
	{
		runOnGLThread(r, -1);
	}
	
	/**
	 * Accepts a Runnable (result 0) or a BaseUtils.Run (its own result) and runs it inline on the
	 * GL thread; any other object type gives -1 there. Off the thread the object is handed to
	 * SyncQueueEvent as it is.
	 */
	public int runOnGLThreadSynchronously(Object r)
	{
		if (Thread.currentThread() == getWorkThread())
		{
			if (r instanceof Runnable)
			{
				((Runnable) r).run();
				return 0;
			}
			else if (r instanceof BaseUtils.Run)
			{
				return ((BaseUtils.Run) r).run();
			}
			else
			{
				return -1;
			}
		}
		else
		{
			return SyncQueueEvent(MSG_ID_NORMAL, r);
		}
	}
	
	public void queueEvent(Runnable r)
	{
		AsyncQueueEvent(MSG_ID_NORMAL, r);
	}
	
	/**
	 * A non-negative msgId gives keep-newest behaviour: on the GL thread pending events with that
	 * id are cleared and r runs at once; off the thread r goes through AsyncQueueClearEvent in
	 * place of any still-pending event with that id. A negative id just queues r.
	 */
	public void runOnGLThread(Runnable r, int msgId)
	{
		if (Thread.currentThread() == getWorkThread())
		{
			if (msgId >= 0)
			{
				AsyncQueueClearEvent(msgId, null);
			}
			
			if (r != null)
			{
				r.run();
			}
		}
		else
		{
			if (msgId < 0)
			{
				queueEvent(r);
			}
			else
			{
				AsyncQueueClearEvent(msgId, r);
			}
		}
	}
	
	/*
	 * 可在任意线程调用，gl线程之外调用时异步添加
	 * 回调在gl线程运行
	 */
	public void addOnEGLContextListener(final OnEGLContextListener listener)
	{
		// Returns without effect until the base thread exists.
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "addOnEGLContextListener() error! (getWorkThread() == null)");
			return;
		}
		else if (listener == null)
		{
			LogDebug.e(TAG, "addOnEGLContextListener() error! (listener == null)");
			return;
		}
		
		// The identity check keeps a listener from being registered twice, so it is notified once
		// per event.
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				for (OnEGLContextListener l : mOnEGLContextListeners)
				{
					if (l == listener)
					{
						return;
					}
				}
				mOnEGLContextListeners.add(listener);
			}
		};
		
		if (Thread.currentThread() == getWorkThread())
		{
			r.run();
		}
		else
		{
			// Off the GL thread the add is asynchronous, so a create or destroy hook already
			// queued ahead of it will not reach this listener.
			AsyncQueueEvent(MSG_ID_NORMAL, r);
		}
	}
	
	/*
	 * 可在任意线程调用，gl线程之外调用时同步移除
	 */
	public void removeOnEGLContextListener(final OnEGLContextListener listener)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "removeOnEGLContextListener() error! (getWorkThread() == null)");
			return;
		}
		else if (listener == null)
		{
			LogDebug.e(TAG, "removeOnEGLContextListener() error! (listener == null)");
			return;
		}
		
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				mOnEGLContextListeners.remove(listener);
			}
		};
		
		if (Thread.currentThread() == getWorkThread())
		{
			r.run();
		}
		else
		{
			// Removal waits for the GL thread, so once this returns the listener gets no further
			// callbacks.
			SyncQueueEvent(MSG_ID_NORMAL, r);
		}
	}
	
	/**
	 * Runs the base hook and then each listener inside one synchronous event, so the caller
	 * returns only after the listeners have seen the new context; the result is 0 whenever a
	 * worker thread exists, whatever the hooks did.
	 */
	@Override
	public int onCreateEglContext()
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "onCreateEglContext() error! (getWorkThread() == null)");
			return -1;
		}
		
		SyncQueueEvent(MSG_ID_NORMAL, new Runnable()
		{
			@Override
			public void run()
			{
				BaseGLRenderer.super.onCreateEglContext();
				
				for (OnEGLContextListener l : mOnEGLContextListeners)
				{
					l.onCreateEglContext();
				}
			}
		});
		
		return 0;
	}
	
	@Override
	public void onDestroyEglContext()
	{
		// Listeners hear first, then the base hook runs, then every screen's first-draw flag is
		// cleared so onScreenSurfaceDrawnFirst fires again in the next context.
		SyncQueueEvent(MSG_ID_NORMAL, new Runnable()
		{
			@Override
			public void run()
			{
				for (OnEGLContextListener l : mOnEGLContextListeners)
				{
					l.onDestroyEglContext();
				}
				
				BaseGLRenderer.super.onDestroyEglContext();
				
				for (ScreenSurface screenSurface : mScreenSurfaces)
				{
					screenSurface.mBaseSurfaceDrawn = false;
				}
			}
		});
	}
	
	@Override
	public void releaseOnThread()
	{
		if (mListener != null)
		{
			mListener.onGLThreadExiting();
			mListener = null;
		}
		
		mOnEGLContextListeners.clear();
		
		// mTimerCounter and mFrameRate are reset only when a timer existed.
		if (mBaseTimer != null)
		{
			mBaseTimer.release();
			mBaseTimer = null;
			mTimerCounter = 0;
			mFrameRate = 0;
		}

		// The encoders are closed while mLiveBaseSurface and mLocalBaseSurface still exist,
		// because both close paths call setSurface on them; only after that are the surfaces
		// released and nulled. The close methods check the calling thread, so this must run on the
		// GL thread.
		closeLiveEncode();
		closeLocalEncode();

		releaseEGLSurfaceBaseSurface(mLocalBaseSurface);
		mLocalBaseSurface = null;
		
		releaseEGLSurfaceBaseSurface(mLiveBaseSurface);
		mLiveBaseSurface = null;
		
		// Screen handles are released one by one from the front; any handle a caller still holds
		// then fails every contains check.
		while (mScreenSurfaces.size() > 0)
		{
			ScreenSurface screenSurface = mScreenSurfaces.remove(0);
			screenSurface.release();
		}
		
		mRunOnDrawList.clear();
		super.releaseOnThread();
	}
	
	/*
	 * 只能在gl线程调用
	 */
	public int addRunOnDraw(RunOnDraw runOnDraw)
	{
		// Returns 1 for a hook already present (by identity), -2 for null, and 0 when added; null
		// gets past the duplicate scan only because the list never holds null.
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "addRunOnDraw() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		for (RunOnDraw r : mRunOnDrawList)
		{
			if (r == runOnDraw)
			{
				return 1;
			}
		}
		
		if (runOnDraw == null || !mRunOnDrawList.add(runOnDraw))
		{
			LogDebug.e(TAG, "addRunOnDraw() error! (runOnDraw == null || !mRunOnDrawList.add(runOnDraw))");
			return -2;
		}
		
		return 0;
	}

	/*
	 * 只能在gl线程调用
	 */
	public int removeRunOnDraw(RunOnDraw runOnDraw)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "removeRunOnDraw() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		// remove matches with equals, unlike the identity scan in addRunOnDraw; -2 also covers a
		// hook that was never added.
		if (runOnDraw == null || !mRunOnDrawList.remove(runOnDraw))
		{
			LogDebug.e(TAG, "removeRunOnDraw() error! (runOnDraw == null || !mRunOnDrawList.remove(runOnDraw))");
			return -2;
		}
		
		return 0;
	}

	/**
	 * 只能在gl线程调用
	 */
	public Object newScreenSurface(int frameRate, ScreenSurfaceListener listener)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "newScreenSurface() error! (Thread.currentThread() != getWorkThread())");
			return null;
		}
		
		// The requested rate is snapped first, e.g. 20 becomes 15.
		ScreenSurface screenSurface = new ScreenSurface(getFrameRate(frameRate), listener);
		mScreenSurfaces.add(screenSurface);
		return screenSurface;
	}
	
	/**
	 * 可在任意线程调用，gl线程之外调用时同步执行
	 * screen: 由newScreenSurface创建
	 * surface: 可为空
	 */
	public void setScreenSurface(final Object screen, final Object surface)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "setScreenSurface() error! (getWorkThread() == null)");
			return;
		}
		
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				// Handles not in mScreenSurfaces, including released ones, are ignored without a
				// log.
				if (mScreenSurfaces.contains(screen))
				{
					ScreenSurface screenSurface = (ScreenSurface) screen;
					screenSurface.mBaseSurface.setSurface(surface);
					// A null surface detaches without any callback.
					if (surface != null && screenSurface.mListener != null)
					{
						screenSurface.mListener.onScreenSurfaceCreated();
					}
				}
			}
		};
		
		if (Thread.currentThread() == getWorkThread())
		{
			r.run();
		}
		else
		{
			// Blocks until the GL thread has applied the surface and run onScreenSurfaceCreated.
			SyncQueueEvent(MSG_ID_NORMAL, r);
		}
	}
	
	/**
	 * 只能在gl线程调用
	 * screen: 由newScreenSurface创建
	 */
	public int releaseScreenSurface(Object screen)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "releaseScreenSurface() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		// remove compares by identity here, so a second release of the same handle returns -1.
		if (!mScreenSurfaces.remove(screen))
		{
			LogDebug.e(TAG, "releaseScreenSurface() error! (!mScreenSurfaces.remove(screen))");
			return -1;
		}
		
		((ScreenSurface) screen).release();
		return 0;
	}

	/**
	 * 可在任意线程调用，gl线程之外调用时同步执行
	 * screen: 由newScreenSurface创建
	 */
	public void setScreenSurfaceSize(final Object screen, final int width, final int height)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "setScreenSurfaceSize() error! (getWorkThread() == null)");
			return;
		}
		
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				if (mScreenSurfaces.contains(screen))
				{
					ScreenSurface screenSurface = (ScreenSurface) screen;
					screenSurface.mBaseSurface.setSurfaceSize(width, height);
					// onScreenSurfaceChanged fires on every call, even when the size is unchanged.
					if (screenSurface.mListener != null)
					{
						screenSurface.mListener.onScreenSurfaceChanged(width, height);
					}
				}
			}
		};
		
		if (Thread.currentThread() == getWorkThread())
		{
			r.run();
		}
		else
		{
			SyncQueueEvent(MSG_ID_NORMAL, r);
		}
	}
	
	/**
	 * 可在任意线程调用，gl线程之外调用时异步执行
	 * screen: 由newScreenSurface创建
	 */
	public void setScreenSurfaceFrameRate(final Object screen, final int frameRate)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "setScreenSurfaceFrameRate() error! (getWorkThread() == null)");
			return;
		}
		
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				if (mScreenSurfaces.contains(screen))
				{
					ScreenSurface screenSurface = (ScreenSurface) screen;
					// The rate is snapped on the GL thread, e.g. 8 becomes 6.
					screenSurface.mFrameRate = getFrameRate(frameRate);
				}
			}
		};
		
		if (Thread.currentThread() == getWorkThread())
		{
			r.run();
		}
		else
		{
			queueEvent(r);
		}
	}
	
	/*
	 * 调用本函数后，会在gl线程复位定时器
	 */
	public void resetTimer()
	{
		// Always queued, even from the GL thread; createTimer restarts at tick 0 with the current
		// mFrameRate, so after init with useTimer false it only releases any timer and creates
		// none.
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				createTimer();
			}
		};
		
		queueEvent(r);
	}
	
	/*
	 * 只能在gl线程调用
	 */
	public int openLocalEncode(boolean setFrameRate, video_cap_interf listener, int width, int height,
			int bitrate, int frameRate, int keyFrameRate, int encodeType)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "openLocalEncode() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		if (mLocalEncoder != null)
		{
			LogDebug.e(TAG, "openLocalEncode() error! (mLocalEncoder != null)");
			return -1;
		}
		
		// The snapped rate goes to the encoder and, when setFrameRate is true, to the timer
		// schedule; e.g. a request for 24 tells the encoder 15.
		frameRate = getFrameRate(frameRate);
		mLocalEncoder = new HWEncode();
		int ret = mLocalEncoder.init(listener, width, height, bitrate, frameRate, keyFrameRate, encodeType);
		// On failure the half-built encoder is released and the field cleared, so a later open can
		// try again.
		if (ret < 0)
		{
			LogDebug.e(TAG, "openLocalEncode() error! mLocalEncoder.init() = " + ret);
			mLocalEncoder.release();
			mLocalEncoder = null;
			return -1;
		}
		// The encoder's input surface becomes the local surface's target at the encode size, so
		// local draws feed the encoder.
		setLocalSurface(mLocalEncoder.getSurface(), width, height);
		
		mLocalListener = listener;
		// With setFrameRate false, mLocalFrameRate keeps its previous value, 0 after init or
		// close, and frames reach the encoder only through drawLocalBaseSurface or a forced draw.
		if (setFrameRate)
		{
			mLocalFrameRate = frameRate;
		}
		
		return 0;
	}
	
	/*
	 * 只能在gl线程调用
	 */
	public int closeLocalEncode()
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "closeLocalEncode() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		if (mLocalEncoder == null)
		{
			LogDebug.w(TAG, "closeLocalEncode() error! (mLocalEncoder == null)");
			return -1;
		}
		
		// The rate is cleared first so no timer tick selects local, and the surface is detached
		// before the encoder is released.
		mLocalFrameRate = 0;
		mLocalListener = null;
		setLocalSurface(null, 0, 0);
		mLocalEncoder.release();
		mLocalEncoder = null;
		
		return 0;
	}
	
	/*
	 * 只能在gl线程调用
	 * 与closeLocalEncode()的区别：closeLocalEncode()会同步释放资源，而requestCloseLocalEncode()不会释放资源，而是向encoder发送结束符
	 */
	public int requestCloseLocalEncode()
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "requestCloseLocalEncode() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		if (mLocalEncoder == null)
		{
			LogDebug.e(TAG, "requestCloseLocalEncode() error! (mLocalEncoder == null)");
			return -1;
		}
		
		// The surface is detached and the encoder told end-of-stream, but mLocalEncoder,
		// mLocalListener and mLocalFrameRate stay set, so closeLocalEncode is still needed before
		// another openLocalEncode can succeed.
		setLocalSurface(null, 0, 0);
		mLocalEncoder.set_eof();
		return 0;
	}
	
	/*
	 * 只能在gl线程调用
	 */
	public int openLiveEncode(video_cap_interf listener, int width, int height,
			int bitrate, int frameRate, int keyFrameRate, int encodeType)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "openLiveEncode() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		frameRate = getFrameRate(frameRate);
		// Failure is reported both to the listener as ERROR_OPEN_ENCODE and through the -1 result,
		// and none of the stored parameters change.
		if (openLiveEncodeInternal(listener, width, height, bitrate, frameRate, keyFrameRate, encodeType) < 0)
		{
			if (listener != null)
			{
				listener.onErr(ERROR_OPEN_ENCODE);
			}
			return -1;
		}
		
		// Kept for resumeLiveEncode; the stored rate is the snapped one, which also drives the
		// live surface's timer schedule.
		mLiveListener = listener;
		mLiveBitrate = bitrate;
		mLiveFrameRate = frameRate;
		mLiveKeyVal = keyFrameRate;
		mLiveEncoderType = encodeType;
		mLiving = true;
		
		return 0;
	}

	/**
	 * Shared by open and resume; it does no thread check of its own, and an encoder that is
	 * already open makes it fail.
	 */
	private int openLiveEncodeInternal(video_cap_interf listener, int width, int height,
			int bitrate, int frameRate, int keyFrameRate, int encodeType)
	{
		if (mLiveEncoder != null)
		{
			LogDebug.e(TAG, "openLiveEncodeInternal() error! (mLiveEncoder != null)");
			return -1;
		}
		mLiveEncoder = new HWEncode();
		int ret = mLiveEncoder.init(listener, width, height, bitrate, frameRate, keyFrameRate, encodeType);
		if (ret < 0)
		{
			LogDebug.e(TAG, "openLiveEncodeInternal() error! mLiveEncoder.init() = " + ret);
			mLiveEncoder.release();
			mLiveEncoder = null;
			return -1;
		}
		setLiveSurface(mLiveEncoder.getSurface(), width, height);
		
		return 0;
	}
	
	/*
	 * 只能在gl线程调用
	 */
	public int closeLiveEncode()
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "closeLiveEncode() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		// Unlike closeLocalEncode this returns 0 even when no encoder is open, and clearing
		// mLiving stops a queued resume from reopening.
		mLiving = false;
		mLiveFrameRate = 0;
		mLiveListener = null;
		closeLiveEncodeInternal();
		
		return 0;
	}

	/**
	 * Detaches the live surface before releasing the encoder and does nothing when none is open,
	 * so pause and close can both call it without checking first.
	 */
	private void closeLiveEncodeInternal()
	{
		if (mLiveEncoder != null)
		{
			setLiveSurface(null, 0, 0);
			mLiveEncoder.release();
			mLiveEncoder = null;
			
		}
	}
	
	/*
	 * 可在任意线程调用，在gl线程异步执行
	 */
	public void pauseLiveEncode()
	{
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				// Pause releases only the encoder; mLiving, mLiveFrameRate and the stored
				// parameters remain, so the timer keeps selecting live ticks.
				if (mLiving)
				{
					closeLiveEncodeInternal();
				}
			}
		};
		queueEvent(r);
	}

	/*
	 * 可在任意线程调用，在gl线程异步执行
	 */
	public void resumeLiveEncode()
	{
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				if (mLiving)
				{
					// The size is read back from mLiveBaseSurface, relying on the size set at open
					// surviving the detach, since setLiveSurface skips setSurfaceSize for a null
					// surface. If the encoder is already open, openLiveEncodeInternal fails and
					// the listener receives ERROR_OPEN_ENCODE.
					if (openLiveEncodeInternal(mLiveListener, mLiveBaseSurface.getSurfaceWidth(), mLiveBaseSurface.getSurfaceHeight(),
							mLiveBitrate, mLiveFrameRate, mLiveKeyVal, mLiveEncoderType) < 0)
					{
						if (mLiveListener != null)
						{
							mLiveListener.onErr(ERROR_OPEN_ENCODE);
						}
					}				
				}
			}
		};
		queueEvent(r);
	}
	
	/*
	 * 只能在gl线程调用
	 */
	public int setLiveBitrate(int bitrate)
	{
		if (Thread.currentThread() != getWorkThread())
		{
			LogDebug.e(TAG, "setLiveBitrate() error! (Thread.currentThread() != getWorkThread())");
			return -1;
		}
		
		if (mLiveEncoder == null)
		{
			LogDebug.e(TAG, "setLiveBitrate() error! (mLiveEncoder == null)");
			return -1;
		}
		
		// The bitrate is stored even if the adjustment fails, and is what resumeLiveEncode reopens
		// with; the result is the encoder's own.
		mLiveBitrate = bitrate;
		return mLiveEncoder.adjust_bitrate(bitrate);
	}
	
	/*
	 * 可在任意线程调用，gl线程之外调用时同步执行
	 */
	public int setLiveSurfaceTexture(final SurfaceTexture surface, final int width, final int height, int frameRate)
	{
		// Lets a caller-owned SurfaceTexture take the live surface's output in place of an
		// encoder; a null surface detaches with any size, and width and height are checked only
		// for a non-null surface.
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "setLiveSurfaceTexture() error! (getWorkThread() == null)");
			return -1;
		}
		else if (surface != null)
		{
			if (width <= 0 || height <= 0)
			{
				LogDebug.e(TAG, "setLiveSurfaceTexture() error! (surface != null && (width <= 0 || height <= 0))");
				return -1;
			}
		}
		
		// Snapped on the calling thread, e.g. 12 becomes 10; surface and rate are then applied
		// together on the GL thread.
		final int frameRateInternal = getFrameRate(frameRate);
		
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				setLiveSurface(surface, width, height);
				mLiveFrameRate = frameRateInternal;
			}
		};
		
		if (Thread.currentThread() == getWorkThread())
		{
			r.run();
		}
		else
		{
			SyncQueueEvent(MSG_ID_NORMAL, r);
		}
		
		return 0;
	}
	
	/**
	 * The size is updated only when attaching; detaching does not call setSurfaceSize.
	 */
	private void setLiveSurface(Object NativeSurface, int width, int height)
	{
		mLiveBaseSurface.setSurface(NativeSurface);
		if (NativeSurface != null)
		{
			mLiveBaseSurface.setSurfaceSize(width, height);
		}
	}
	
	private void setLocalSurface(Object NativeSurface, int width, int height)
	{
		mLocalBaseSurface.setSurface(NativeSurface);
		if (NativeSurface != null)
		{
			mLocalBaseSurface.setSurfaceSize(width, height);
		}
	}
	
	
	
	
	
	/////////////////////// 渲染相关 begin ///////////////////////
	
	public int drawLocalBaseSurface(final long pts, boolean sync)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "drawLocalBaseSurface() error! (getWorkThread() == null)");
			return -1;
		}
		
		// With sync true the caller waits for the draw on the GL thread; with false it is queued
		// under MSG_ID_DRAW_SURFACE, where a pending live, screen or background draw is also
		// replaced.
		if (sync)
		{
			SyncQueueEvent(MSG_ID_DRAW_SURFACE, new Runnable()
			{
				@Override
				public void run()
				{
					// Only ERROR_DRAW_SURFACE is reported; a surface that is not ready returns 2
					// and is skipped without a callback.
					if (drawEGLSurfaceBaseSurface(mLocalBaseSurface, pts) == ERROR_DRAW_SURFACE && mLocalListener != null)
					{
						mLocalListener.onErr(ERROR_DRAW_SURFACE);
					}
				}
			});
		}
		else
		{
			// MSG_ID_DRAW_SURFACE只保留一次最新的
			AsyncQueueClearEvent(MSG_ID_DRAW_SURFACE, new Runnable()
			{
				@Override
				public void run()
				{
					if (drawEGLSurfaceBaseSurface(mLocalBaseSurface, pts) == ERROR_DRAW_SURFACE && mLocalListener != null)
					{
						mLocalListener.onErr(ERROR_DRAW_SURFACE);
					}
				}
			});	
		}

		return 0;
	}
	
	public int drawLiveBaseSurface(final long pts)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "drawLiveBaseSurface() error! (getWorkThread() == null)");
			return -1;
		}
		
		// MSG_ID_DRAW_SURFACE只保留一次最新的
		AsyncQueueClearEvent(MSG_ID_DRAW_SURFACE, new Runnable()
		{
			@Override
			public void run()
			{
				if (drawEGLSurfaceBaseSurface(mLiveBaseSurface, pts) == ERROR_DRAW_SURFACE && mLiveListener != null)
				{
					mLiveListener.onErr(ERROR_DRAW_SURFACE);
				}
			}
		});
		
		return 0;
	}
	
	public int drawScreenBaseSurface(final Object screen)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "drawScreenBaseSurface() error! (getWorkThread() == null)");
			return -1;
		}
		
		AsyncQueueClearEvent(MSG_ID_DRAW_SURFACE, new Runnable()
		{
			@Override
			public void run()
			{
				if (mScreenSurfaces.contains(screen))
				{
					ScreenSurface screenSurface = (ScreenSurface) screen;
					// Screen draws pass pts 0; a success (0) sets mBaseSurfaceDrawn and fires
					// onScreenSurfaceDrawnFirst only on the first success in the current context.
					if (drawEGLSurfaceBaseSurface(screenSurface.mBaseSurface, 0) == 0)
					{
						if (!screenSurface.mBaseSurfaceDrawn)
						{
							screenSurface.mBaseSurfaceDrawn = true;
					    	if (screenSurface.mListener != null)
					    	{
					    		screenSurface.mListener.onScreenSurfaceDrawnFirst();
					    	}	
						}
					}
				}
			}
		});
		
		return 0;
	}
	
	/*
	 * 刷新背景色
	 */
	public int drawScreenBaseSurfaceWithBackgroundColor(final Object screen)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "drawScreenBaseSurfaceWithBackgroundColor() error! (getWorkThread() == null)");
			return -1;
		}
		
		AsyncQueueClearEvent(MSG_ID_DRAW_SURFACE, new Runnable()
		{
			@Override
			public void run()
			{
				if (mScreenSurfaces.contains(screen))
				{
					ScreenSurface screenSurface = (ScreenSurface) screen;
					// Calls drawSurfaceWithBackgroundColor directly, with no ready check and no
					// first-draw bookkeeping.
					screenSurface.mBaseSurface.drawSurfaceWithBackgroundColor();
				}
			}
		});
		
		return 0;
	}

	/*
	 * 建议在gl线程调用
	 */
	public int drawBaseSurfaces(final int msgId, final long pts)
	{
		if (getWorkThread() == null)
		{
			LogDebug.e(TAG, "drawBaseSurfaces() error! (getWorkThread() == null)");
			return -1;
		}
		
		AsyncQueueClearEvent(msgId, new Runnable()
		{
			@Override
			public void run()
			{
				// The force id does not apply to these hooks; they fire only on their interval,
				// before any target is flagged or drawn.
				for (RunOnDraw r : mRunOnDrawList)
				{
					// Each registered RunOnDraw fires once every mFrameRate / frameRate() ticks.
					// Example: base 30, callback 10 gives 30 / 10 = 3, so it fires on counter 0,
					// 3, 6 and so on. An interval below 1 is raised to 1, so with the timer off
					// (mFrameRate 0) every positive rate fires on each call.
					if (r.frameRate() > 0 && mTimerCounter % frameInterval(r.frameRate()) == 0)
					{
						r.runOnDraw();
					}
				}
				
				// Every due target is flagged before any is drawn, so each later
				// isReadyToDrawSurface check sees its target's want flag already set.
				if (msgId == MSG_ID_FORCE_DRAW_SURFACES || mLiveFrameRate > 0 && mTimerCounter % frameInterval(mLiveFrameRate) == 0)
				{
					mLiveBaseSurface.setWantDrawSufrace(true);
				}
				
				if (msgId == MSG_ID_FORCE_DRAW_SURFACES || mLocalFrameRate > 0 && mTimerCounter % frameInterval(mLocalFrameRate) == 0)
				{
					mLocalBaseSurface.setWantDrawSufrace(true);
				}
				
				for (ScreenSurface screenSurface : mScreenSurfaces)
				{
					if (msgId == MSG_ID_FORCE_DRAW_SURFACES || (screenSurface.mFrameRate > 0 && mTimerCounter % frameInterval(screenSurface.mFrameRate) == 0))
					{
						screenSurface.mBaseSurface.setWantDrawSufrace(true);
					}
				}

				// Live is drawn before local, and both before the screens; live and local receive
				// the caller's pts through setPts, while the screens get none.
				if (msgId == MSG_ID_FORCE_DRAW_SURFACES || (mLiveFrameRate > 0 && mTimerCounter % frameInterval(mLiveFrameRate) == 0))
				{
					if (mLiveBaseSurface.isReadyToDrawSurface())
					{
						mLiveBaseSurface.setPts(pts);
						if (mLiveBaseSurface.drawSurface(getRenderingTimestamp()) == ERROR_DRAW_SURFACE && mLiveListener != null)
						{
							mLiveListener.onErr(ERROR_DRAW_SURFACE);
						}
					}
				}
				
				if (msgId == MSG_ID_FORCE_DRAW_SURFACES || (mLocalFrameRate > 0 && mTimerCounter % frameInterval(mLocalFrameRate) == 0))
				{
					if (mLocalBaseSurface.isReadyToDrawSurface())
					{
						mLocalBaseSurface.setPts(pts);
						if (mLocalBaseSurface.drawSurface(getRenderingTimestamp()) == ERROR_DRAW_SURFACE && mLocalListener != null)
						{
							mLocalListener.onErr(ERROR_DRAW_SURFACE);
						}
					}
				}
				
				for (ScreenSurface screenSurface : mScreenSurfaces)
				{
					if ((msgId == MSG_ID_FORCE_DRAW_SURFACES || (screenSurface.mFrameRate > 0 && mTimerCounter % frameInterval(screenSurface.mFrameRate) == 0)) && screenSurface.mBaseSurface.isReadyToDrawSurface())
					{
						if (screenSurface.mBaseSurface.drawSurface(getRenderingTimestamp()) == 0)
					    {
					    	if (!screenSurface.mBaseSurfaceDrawn)
					    	{
					    		screenSurface.mBaseSurfaceDrawn = true;
						    	if (screenSurface.mListener != null)
						    	{
						    		screenSurface.mListener.onScreenSurfaceDrawnFirst();
						    	}
					    	}
					    }
					}
				}
				
				// With mFrameRate 30 the counter runs 0 to 29 and then wraps; a 6 Hz target
				// (interval 5) is drawn on ticks 0, 5, 10, 15, 20 and 25, six times per cycle.
				if (msgId == MSG_ID_TIMER_DRAW_SURFACES)
				{
					mTimerCounter++;
					if (mTimerCounter >= mFrameRate)
					{
						mTimerCounter = 0;
					}
				}
			}
		});

		return 0;
	}
	
	/**
	 * Ticks between draws for a target, rounded down: 30 / 15 = 2 and 30 / 20 = 1; a rate above
	 * mFrameRate, or mFrameRate 0, gives 1. Callers pass only rates above 0.
	 */
	private int frameInterval(int frameRate)
	{
		return Math.max(1, mFrameRate / frameRate);
	}
	
	/**
	 * Returns 2 without drawing when the surface is not ready, otherwise the result of drawSurface
	 * (0 or ERROR_DRAW_SURFACE); the want flag is set first, as drawBaseSurfaces does before its
	 * own draws.
	 */
	private int drawEGLSurfaceBaseSurface(EGLSurfaceBaseSurface baseSurface, long pts)
	{
		baseSurface.setWantDrawSufrace(true);
		if (baseSurface.isReadyToDrawSurface())
		{
			baseSurface.setPts(pts);
			return baseSurface.drawSurface(getRenderingTimestamp());
		}
		// surface未就绪
		return 2;
	}
	
	/////////////////////// 渲染相关 end ///////////////////////
	
	
	
	
	
	/////////////////////// other begin ///////////////////////
	
	/*
	 * 只能在gl线程调用
	 * source: 不能为空
	 * width/height: 截图的宽高
	 * angle: 旋转角度，只能为0、90、180、270
	 * captueListener: 回调接口，不能为空
	 */
	public int captureSourceBaseSurface(final SourceBaseSurface source, final int angle, final int width, final int height, final CaptureListener captueListener)
	{
		// Runs synchronously on the GL thread and requires source to belong to that same thread.
		// Failures while drawing or reading go to onError (-1, -2) while the method still returns
		// 0; only bad arguments return -1.
		if (Thread.currentThread() != getWorkThread() || source == null || source.getWorkThread() != getWorkThread())
		{
			LogDebug.e(TAG, "captureSourceBaseSurface() error! (Thread.currentThread() != getWorkThread() || sourceBaseSurface == null || sourceBaseSurface.getWorkThread() != getWorkThread())");
			return -1;
		}
		else if (angle != 0 && angle != 90 && angle != 180 && angle != 270)
		{
			LogDebug.e(TAG, "captureSourceBaseSurface() error! (captureAngle != BaseRender.ANGLE_0 && captureAngle != BaseRender.ANGLE_90 && captureAngle != BaseRender.ANGLE_180 && captureAngle != BaseRender.ANGLE_270)");
			return -1;
		}
		else if (width <= 0 || height <= 0 || captueListener == null)
		{
			LogDebug.e(TAG, "captureSourceBaseSurface() error! (captureWidth <= 0 || captureHeight <= 0 || captueListener == null)");
			return -1;
		}
		
		// A temporary framebuffer of the requested size with a transparent background; once
		// created it is released on every path.
		FramebufferBaseSurface framebufferBaseSurface = new FramebufferBaseSurface();
		framebufferBaseSurface.init(null, width, height);
		framebufferBaseSurface.setBackgroundColor(0.0F, 0.0F, 0.0F, 0.0F);
		if (framebufferBaseSurface.drawSurfaceOfSource(source, null, true, angle, BaseRender.DisplayMode.CLIP, 0, 0, width, height, getRenderingTimestamp()) != 0)
		{
			captueListener.onError(-1);
		}
		else
		{
			// One int per pixel, width × height, e.g. 640 × 480 = 307,200 ints, read back and
			// copied into an ARGB_8888 bitmap of the same size.
			IntBuffer intBuffer = IntBuffer.allocate(width * height);
			if (framebufferBaseSurface.readPixels(0, 0, width, height, intBuffer) < 0)
			{
				captueListener.onError(-2);
			}
			else
			{
	        	Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        	bitmap.copyPixelsFromBuffer(intBuffer);
	        	// The callback runs before this method returns; true from it means the bitmap is
	        	// recycled here.
	        	if (captueListener.onCaptured(bitmap))
	        	{
	        		bitmap.recycle();
	        	}		
			}
		}
		
		framebufferBaseSurface.release();
		
		return 0;
	}
	
	/*
	 * screen: 由newScreenSurface创建
	 * width/height: 截图的宽高
	 * captueListener: 回调接口，不能为空
	 */
	public int getScreenshot(final Object screen, final int angle, final int width, final int height, final CaptureListener captueListener)
	{
		// Arguments are checked on the calling thread; everything else runs later on the GL thread
		// and reports through the listener, so a 0 result only means the request was queued.
		if (getWorkThread() == null || width <= 0 || height <= 0 || captueListener == null)
		{
			LogDebug.e(TAG, "getScreenshot() error! (getWorkThread() == null || screenshotWidth <= 0 || screenshotHeight <= 0 || captureListener == null)");
			return -1;
		}
		else if (angle != 0 && angle != 90 && angle != 180 && angle != 270)
		{
			LogDebug.e(TAG, "getScreenshot() error! (angle != BaseRender.ANGLE_0 && angle != BaseRender.ANGLE_90 && angle != BaseRender.ANGLE_180 && angle != BaseRender.ANGLE_270)");
			return -1;
		}
		
		queueEvent(new Runnable()
		{
			@Override
			public void run()
			{
				// Holding both framebuffers in one array lets a single loop at the end release
				// whichever were created, on every error path.
				FramebufferBaseSurface[] framebufferBaseSurfaces = new FramebufferBaseSurface[2];
				
				if (!mScreenSurfaces.contains(screen))
				{
					// Error codes by step: -1 unknown handle, -2 screen not ready, -3 zero size,
					// -4 and -5 for the two draws, -6 for the pixel read.
					captueListener.onError(-1);
				}
				else
				{
					ScreenSurface screenSurface = (ScreenSurface) screen;
					if (!screenSurface.mBaseSurface.isReadyToDrawSurface())
					{
						captueListener.onError(-2);
					}
					else
					{
						// Stage one copies the whole screen at its own size; right and top are the
						// screen's width and height, with left and bottom fixed at 0.
						int left = 0;
						int bottom = 0;
						int right = screenSurface.mBaseSurface.getSurfaceWidth();
						int top = screenSurface.mBaseSurface.getSurfaceHeight();
						if (right <= 0 || top <= 0)
						{
							captueListener.onError(-3);
						}
						else
						{
							// This framebuffer reports an identity texture matrix, so stage two
							// samples it with no extra transform.
							framebufferBaseSurfaces[0] = new FramebufferBaseSurface()
							{
								@Override
								public int getTextureMatrix(float[] textureMatrix)
								{
									Matrix.setIdentityM(textureMatrix, 0);
									return 0;
								}
							};
							framebufferBaseSurfaces[0].init(null, right, top);
							
							if (screenSurface.mBaseSurface.drawSurfaceOnTarget(framebufferBaseSurfaces[0], getRenderingTimestamp()) != 0)
							{
								captueListener.onError(-4);
							}
							else
							{
								// Stage two draws the copy into a framebuffer of the requested
								// size with the requested angle in CLIP mode, e.g. a 1080 × 1920
								// screen into a 270 × 480 shot.
								framebufferBaseSurfaces[1] = new FramebufferBaseSurface();
								framebufferBaseSurfaces[1].init(null, width, height);
								if (framebufferBaseSurfaces[1].drawSurfaceOfSource(framebufferBaseSurfaces[0], null, false, angle, BaseRender.DisplayMode.CLIP, left, bottom, framebufferBaseSurfaces[1].getSurfaceWidth(), framebufferBaseSurfaces[1].getSurfaceHeight(), getRenderingTimestamp()) != 0)
								{
									captueListener.onError(-5);
								}
								else
								{
									IntBuffer intBuffer = IntBuffer.allocate(width * height);
									if (framebufferBaseSurfaces[1].readPixels(0, 0, width, height, intBuffer) < 0)
									{
										captueListener.onError(-6);
									}
									else
									{
							        	Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
							        	bitmap.copyPixelsFromBuffer(intBuffer);
							        	if (captueListener.onCaptured(bitmap))
							        	{
							        		bitmap.recycle();
							        	}
									}
								}
							}
						}
					}
				}
				
				for (BaseSurface baseSurface : framebufferBaseSurfaces)
				{
					if (baseSurface != null)
					{
						baseSurface.release();
					}
				}
			}
		});
		
		return 0;
	}
	
	/////////////////////// other end ///////////////////////
}
