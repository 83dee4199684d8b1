/*
 * Drives an Ogre engine from a message thread inherited from MTThreadHandler: most public calls
 * run on the caller's thread and wrap the real work in Runnables given to runSyncTask or
 * queueEvent, while the private onHandle methods do the engine work. Calls must come in order:
 * initRender starts the thread and creates the engine and executor, createRenderWindow or a
 * runRender variant registers windows and starts the script, pauseRender and resumeRender toggle
 * it, and stopRender tears it all down. Two state fields gate drawing and input: m_RunState for
 * the render and m_GamesRunState for the games. In async mode the executor, given the frame
 * period, posts MSG_DRAW_FRAME to the handler; in sync mode the caller drives each frame through
 * drawFrame. Most failures inside tasks reach the listener through onHandleError rather than the
 * return value.
 */
package com.welsatix.ogre;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.welsatix.base.MTWeakRef;
import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.thread.MTExecutor;
import com.welsatix.thread.MTThreadHandler;
import com.welsatix.utils.MTArea;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTRunState;
import com.welsatix.utils.MTSize;
import com.welsatix.view.MTSurfaceTextureEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import face.effect.listener.FaceEffectListener;

public class MTOgreRender extends MTThreadHandler
		implements MTThreadHandler.HandleMessageListener, MTOgreBaseListener {
	private static final String TAG = "MTOgreRender";
	/**
	 * At 15 fps the integer division gives 1000000000 / 15 = 66666666 ns, about 66.7 ms between
	 * draw messages; the executor receives this period through setTaskPeriod.
	 */
	private static final int OGRE_FRAMERATE = 15;
	// frame period in nanoseconds
	private static long sAnimationInterval = 1000000000L / OGRE_FRAMERATE;

	/**
	 * Receives the wall-clock milliseconds each renderOneFrame call took, measured in
	 * onHandleDrawFrame, only when a listener is set.
	 */
	public interface MTOgreRenderStatListen {
		void onStat(long duration);
	}

	private static final int MSG_NONE = 0;
	private static final int MSG_INIT_RENDER = 1;
	private static final int MSG_STOP_RENDER = 2;
	private static final int MSG_RUN_GAMES = 3;
	private static final int MSG_STOP_GAMES = 4;
	private static final int MSG_PAUSE_GAMES = 5;
	private static final int MSG_RESUME_GAMES = 6;
	private static final int MSG_DRAW_FRAME = 7;
	private static final int MSG_RENDER_SCRIPT = 8;

	/**
	 * Held weakly; initRender and onHandleRunGames return -21 once the context is gone, since the
	 * asset manager comes from it.
	 */
	private MTWeakRef< Context > mWeakContext;
	/**
	 * stopRender stops and releases each layer and then sets this list to null; after that, only
	 * the mOgreEngine null checks in addBaseLayer and delBaseLayer keep it from being
	 * dereferenced.
	 */
	private ArrayList< MTOgreBaseLayer > mLayerList;
	private MTArea mEngineRegion;
	private MTOgreRenderStatListen m_statListen = null;

	/**
	 * m_RunState gates input and drawing, while m_GamesRunState changes on engine notify id 3,
	 * pause, resume and stop; isRunning needs both to be running.
	 */
	private int m_RunState = MTRunState.NONE;
	private int m_GamesRunState = MTRunState.NONE;

	/**
	 * Volatile because the executor's periodic runnable reads it from outside the handler thread
	 * to post draw messages.
	 */
	private volatile Handler mHandler;
	private MTExecutor mExecutor;

	private MTOgreBaseListener mOgreRenderListener = null;

	/**
	 * Set by the last runRender call; it decides whether resumeRender queues or runs its task and
	 * whether the periodic draw pump is started.
	 */
	private boolean mIsSync = false;
	private boolean mIsLog = false;
	private MTOgreRenderTouch m_touch = null;
	private MTOgreEngine mOgreEngine;
	/**
	 * Process-wide counters shared by every instance and handed out by the synchronized getters
	 * below.
	 */
	private static int mLayerIndex;
	private static int mRenderWindowIndex;

	/**
	 * Kept in registration order; the script-only runRender starts on the window at index 0.
	 */
	private List<MTOgreRenderWindow> mRenderWindows;

	/**
	 * Matches by reference identity of the SurfaceTexture and returns the first match, or null.
	 */
	private MTOgreRenderWindow getWindowFromSurfaceTexture(SurfaceTexture surfaceTexture) {
		if (mRenderWindows.size() > 0) {
			for (MTOgreRenderWindow instanceWindow : mRenderWindows) {
				if (surfaceTexture == instanceWindow.getSurfaceTexture()) {
					return instanceWindow;
				}
			}
		}
		return null;
	}

	/**
	 * Builds the window from the texture's size and SurfaceTexture and appends it only if its
	 * Surface was created; otherwise the half-built window is released and null is returned, so
	 * this path never adds a window without a Surface.
	 */
	private MTOgreRenderWindow addRenderWindow(MTSurfaceTextureEx surface) {
		if (surface == null || surface.getSurfaceTexture() == null) {
			return null;
		}

		MTOgreRenderWindow renderWindow = new MTOgreRenderWindow(
				surface.getTextureSize().getWidth(),
				surface.getTextureSize().getHeight(), surface.getSurfaceTexture());
		if (renderWindow.getSurface() == null) {
			MTLog.e(TAG, "addRenderWindow create surface err:");
			renderWindow.release();
			return null;
		}

		mRenderWindows.add(renderWindow);

		return renderWindow;
	}

	/**
	 * Post-increment under the class lock: the first call returns 0, the next 1, and concurrent
	 * callers cannot get the same value.
	 */
	public static synchronized int getLayerIndex() {
		return mLayerIndex++;
	}

	public static synchronized int getRenderWindowIndex() {
		return mRenderWindowIndex++;
	}

	public static String getVersion() {
		return MTOgreEngine.getVersion();
	}

	public boolean IsTouchEnable() {
		if (m_touch != null) {
			return m_touch.IsEnable();
		}

		return false;
	}

	public MTOgreRender(Context context) {
		mWeakContext = new MTWeakRef< Context >(context);
		mLayerList = new ArrayList< MTOgreBaseLayer >();
		mRenderWindows = new ArrayList<>();
	}

	/**
	 * Returns 0 only if the list is non-empty and every window has a Surface. With window A
	 * (Surface) and B (none) this gives -21, so resumeRender refuses, while validRenderWindows
	 * gives 0 for the same pair.
	 */
	private int invalidRenderWindows() {
		if (mRenderWindows.size() > 0) {
			for (MTOgreRenderWindow instanceWindow : mRenderWindows) {
				if (instanceWindow.getSurface() == null) {
					return -21;
				}
			}
		} else {
			return -21;
		}

		return 0;
	}

	/**
	 * Returns 0 as soon as one window has a Surface; -21 if the list is empty or none has one.
	 */
	private int validRenderWindows() {
		if (mRenderWindows.size() > 0) {
			for (MTOgreRenderWindow instanceWindow : mRenderWindows) {
				if (instanceWindow.getSurface() != null) {
					return 0;
				}
			}
		}
		return -21;
	}

	public List<MTOgreRenderWindow> getmRenderWindows() {
		return mRenderWindows;
	}

	/**
	 * Must be the first call. The return value is non-zero only for a lost context (-21), a failed
	 * begin, or a missing handler (-16); a failure in the init task goes to onHandleError and this
	 * still returns 0.
	 */
	public int initRender(boolean isLog) {
		MTLog.i(TAG, "initRender entry, version:1.0.5.015");

		Context context = mWeakContext.getRef();
		if (context == null) {
			return -21;
		}

		int ret = super.begin();
		if (ret != 0) {
			return ret;
		}

		mIsLog = isLog;
		mHandler = getHandler();
		if (mHandler == null) {
			return -16;
		}
		super.setHandleMessageListener(this);

		final long time = System.currentTimeMillis();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret = onHandleInitRender();
				if (ret != 0) {
					onHandleError(ret, "init ogre render failed");
				}
			}
		};
		runSyncTask(task);

		m_touch = new MTOgreRenderTouch(this);

		m_RunState = 1;
		long usetime = System.currentTimeMillis() - time;
		MTLog.i(TAG, "initRender end, time:" + usetime);

		return 0;
	}

	@Override
	public void release() {
		super.release();
	}

	public boolean isRunning() {
		return MTRunState.isRunning(m_RunState)
				&& MTRunState.isRunning(m_GamesRunState);
	}

	public boolean isPausing() {
		return MTRunState.isPause(m_GamesRunState) && (mOgreEngine != null);
	}

	/**
	 * Starts the script on the first registered window, so one must already be added through
	 * createRenderWindow or a window-taking runRender; otherwise the task returns -21 to the
	 * listener while this still returns 0.
	 */
	public int runRender(final String startupScript, boolean isSync) {
		MTLog.i(TAG, "runGames entry, startupScript:" + startupScript);
		mIsSync = isSync;
		Runnable task = new Runnable() {

			@Override
			public void run() {
				int ret = onHandleRunGames(startupScript);
				if (ret != 0) {
					onHandleError(ret, "handle run games failed");
				}
			}
		};

		if (mIsSync) {
			runSyncTask(task);
		} else {
			queueEvent(task);
		}
		// RUNNING is set at once, before a queued start has run. handleAction and handleActionMove
		// forward input only while m_RunState is RUNNING.
		m_RunState = MTRunState.RUNNING;
		return 0;
	}

	/**
	 * The window is registered on the caller's thread before the task is dispatched; null is
	 * returned with nothing dispatched if the texture is missing or its Surface cannot be made.
	 */
	public MTOgreRenderWindow runRender(final String startupScript,
			MTSurfaceTextureEx surfaceTextureEx, boolean isSync) {
		if (surfaceTextureEx == null) {
			MTLog.e(TAG, "runGames invalid surfacetexture or startupScirpt");
			return null;
		}
		MTLog.i(TAG, "runGames entry, startupScript:" + startupScript);
		final MTOgreRenderWindow renderWindow = addRenderWindow(surfaceTextureEx);
		if (renderWindow == null) {
			return null;
		}

		mIsSync = isSync;
		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret = onHandleRunGames(startupScript, renderWindow);
				if (ret != 0) {
					onHandleError(ret, "handle run games failed");
				}
			}
		};

		if (mIsSync) {
			runSyncTask(task);
		} else {
			queueEvent(task);
		}
		m_RunState = MTRunState.RUNNING;
		return renderWindow;
	}

	/**
	 * Like the window-taking runRender with sync dispatch, but mIsSync is left as it was, so
	 * resumeRender and the draw pump still follow the last runRender call.
	 */
	public MTOgreRenderWindow runSyncRender(final String startupScript,
			MTSurfaceTextureEx surfaceTextureEx) {
		if (surfaceTextureEx == null) {
			MTLog.e(TAG, "runGames invalid surfacetexture or startupScirpt");
			return null;
		}
		MTLog.i(TAG, "runGames entry, startupScript:" + startupScript);
		final MTOgreRenderWindow renderWindow = addRenderWindow(surfaceTextureEx);
		if (renderWindow == null) {
			return null;
		}

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret = onHandleRunGames(startupScript, renderWindow);
				if (ret != 0) {
					onHandleError(ret, "handle run games failed");
				}
			}
		};

		runSyncTask(task);
		m_RunState = MTRunState.RUNNING;
		return renderWindow;
	}

	/**
	 * Refuses with -21 unless at least one window has a Surface.
	 */
	public int pauseRender() {
		MTLog.i(TAG, "pauseRender entry");
		int res = validRenderWindows();
		if (res != 0)
			return res;

		// m_RunState is set to PAUSED on the caller's thread before the pause task runs. This stops a
		// draw that is already queued from rendering.
		m_RunState = MTRunState.PAUSED;

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret = onHandlePauseGames();
				if (ret != 0) {
					onHandleError(ret, "init pause games failed");
				}
			}
		};

		runSyncTask(task);
		MTLog.i(TAG, "pauseRender end");
		return 0;
	}

	/**
	 * Needs every registered window to have a Surface; m_RunState becomes RUNNING at once even
	 * when the task is only queued.
	 */
	public int resumeRender() {
		MTLog.i(TAG, "resumeRender entry");
		int res = invalidRenderWindows();
		if (res != 0) {
			return res;
		}

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret;

				ret = onHandleResumeGames();
				if (ret != 0) {
					onHandleError(ret, "init resume games failed");
				}
			}
		};

		if (mIsSync) {
			runSyncTask(task);
		} else {
			queueEvent(task);
		}

		m_RunState = MTRunState.RUNNING;
		MTLog.i(TAG, "resumeRender end");
		return 0;
	}

	/**
	 * Returns -21 if already stopped. Layers are stopped and released here on the caller's thread;
	 * the rest of the teardown runs in the task.
	 */
	public int stopRender() {
		MTLog.i(TAG, "stopRender entry, m_RunState:" + m_RunState);

		if (MTRunState.isStop(m_RunState)) {
			return -21;
		}

		if (mLayerList != null) {
			Iterator< MTOgreBaseLayer > itor = mLayerList.iterator();
			while (itor.hasNext()) {
				MTOgreBaseLayer layer = itor.next();
				layer.stop();
				layer.release();
			}

			mLayerList.clear();
			mLayerList = null;
		}

		Runnable task = new Runnable() {
			@Override
			public void run() {
				onHandleStopRender();
			}
		};

		runSyncTask(task);
		MTLog.i(TAG, "stopRender end");

		return 0;
	}

	/**
	 * Input goes to the static engine entry points only while m_RunState is RUNNING; it is dropped
	 * while paused, initialized or stopped.
	 */
	public void handleAction(int id, int aciton, float x, float y) {
		if (m_RunState == MTRunState.RUNNING) {
			MTOgreEngine.handleAction(id, aciton, x, y);
		}
	}

	public void handleActionMove(int size, int[] ids, float xs[], float ys[]) {
		if (m_RunState == MTRunState.RUNNING) {
			MTOgreEngine.handleActionMove(size, ids, xs, ys);
		}
	}

	public void setScaleMode(int mode) {
		if (m_touch != null) {
			m_touch.setScaleMode(mode);
		}
	}

	public void setTouchEnalbe(boolean enalbe) {
		if (m_touch != null) {
			m_touch.setEnalbe(enalbe);
		}
	}

	/**
	 * 解析触摸事件
	 */
	public boolean onTouchEvent(MotionEvent event,
			FaceEffectListener textureListener, MTSize srcSize,
			MTSize renderSize) {
		// Before initRender creates the touch helper, the event is reported as handled.
		if (m_touch != null) {
			return m_touch.onTouchEvent(event, textureListener, srcSize,
					renderSize.getWidth(), renderSize.getHeight());
		}

		return true;
	}

	public void setOgreRenderListener(MTOgreBaseListener listener) {
		mOgreRenderListener = listener;
	}

	/**
	 * Returns -21 before init or after stop, when mOgreEngine is null; a null layer is ignored and
	 * 0 is still returned.
	 */
	public int addBaseLayer(MTOgreBaseLayer layer) {
		if (mOgreEngine == null) {
			return -21;
		}

		if (layer != null) {
			mLayerList.add(layer);
		}

		return 0;
	}

	/**
	 * The layer is stopped and released even if it was never in the list.
	 */
	public int delBaseLayer(MTOgreBaseLayer layer) {
		if (mOgreEngine == null) {
			return -21;
		}

		if (layer != null) {
			mLayerList.remove(layer);
			layer.stop();
			layer.release();
		}

		return 0;
	}

	/**
	 * Returns -20 if an engine already exists, so a second init cannot replace it. If executor
	 * init fails, the new engine is kept and both states stay unchanged.
	 */
	private int onHandleInitRender() {
		if (mOgreEngine != null) {
			return -20;
		}

		MTLog.i(TAG, "onHandleInitRender entry");
		mOgreEngine = new MTOgreEngine();
		mExecutor = new MTExecutor(3, 1);
		int ret = mExecutor.init();
		if (ret != 0) {
			MTLog.e(TAG, "new MTExecutor err:" + ret);
			return ret;
		}

		m_RunState = MTRunState.INITIALIZED;
		m_GamesRunState = MTRunState.INITIALIZED;

		return 0;
	}

	/**
	 * Order matters: games are marked stopped, pending handler messages are dropped so no queued
	 * MSG_DRAW_FRAME runs, the executor's periodic task is cancelled, and only then are the engine
	 * and each window released.
	 */
	private int onHandleStopRender() {
		MTLog.i(TAG, "onHandleStopRender entry");

		m_GamesRunState = MTRunState.STOPPED;

		if (mLayerList != null) {
			mLayerList.clear();
			mLayerList = null;
		}

		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}

		if (mExecutor != null) {
			mExecutor.unScheduleAllTask();
			mExecutor.release();
			mExecutor = null;
		}

		if (mOgreEngine != null) {
			mOgreEngine.done();
			mOgreEngine.release();
			mOgreEngine = null;
		}

		for (MTOgreRenderWindow instanceWindow : mRenderWindows) {
			instanceWindow.release();
		}

		mRenderWindows.clear();

		m_RunState = MTRunState.STOPPED;
		MTLog.i(TAG, "onHandleStopRender end");

		return 0;
	}

	/**
	 * Sync-mode frame driver: the caller's time goes to renderOneFrame, while the message path
	 * passes -1. Always returns 0; a render error goes to the listener.
	 */
	public int drawFrame(long lLastTime) {
		MTLog.i(TAG, "drawFrame time:" + lLastTime);

		final long time = lLastTime;

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret;

				ret = onHandleDrawFrame(time);
				if (ret != 0) {
					onHandleError(ret, "drawFrame games failed");
				}
			}
		};

		runSyncTask(task);
		return 0;
	}

	/**
	 * Once the window is found, the outer ret stays 0; a missing engine or engine failure inside
	 * the task is reported through onHandleError instead.
	 */
	public int disableRenderWindow(MTSurfaceTextureEx surfaceTextureEx) {
		int ret = 0;

		// If the window is not found, no task runs and the method returns -262146.
		final MTOgreRenderWindow window = getWindowFromSurfaceTexture(surfaceTextureEx.getSurfaceTexture());
		if (window == null) {
			ret = -262146;
			MTLog.e(TAG, "window null disableRenderWindow fail");
			return ret;
		}

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret;

				if (mOgreEngine == null) {
					ret = -262146;
					onHandleError(ret, "init pause games failed");
					return;
				}

				ret = mOgreEngine.disableRenderWindow(window);
				MTLog.i(TAG, "disableRenderWindow enter " + window.hashCode() + " res "
						+ ret);
				if (ret != 0) {
					onHandleError(ret, "init pause games failed");
				}
			}
		};

		runSyncTask(task);

		return ret;
	}

	/**
	 * Re-attaches a registered window through resetRenderWindow, with the same return rule as
	 * disableRenderWindow.
	 */
	public int enableRenderWindow(MTSurfaceTextureEx surfaceTextureEx) {
		int ret = 0;

		final MTOgreRenderWindow window = getWindowFromSurfaceTexture(surfaceTextureEx.getSurfaceTexture());
		if (window == null) {
			ret = -262146;
			MTLog.e(TAG, "window null enableRenderWindow fail");
			return ret;
		}

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret;

				if (mOgreEngine == null) {
					ret = -262146;
					onHandleError(ret, "init pause games failed");
					return;
				}

				ret = mOgreEngine.resetRenderWindow(window);
				MTLog.i(TAG, "resetRenderWindow enter " + window.hashCode() + " res "
						+ ret);
				if (ret != 0) {
					onHandleError(ret, "init pause games failed");
				}
			}
		};

		runSyncTask(task);

		return ret;
	}

	/**
	 * The window is appended before the engine is asked to create it and is returned even if that
	 * step fails; the failure only reaches the listener.
	 */
	public MTOgreRenderWindow createRenderWindow(MTSurfaceTextureEx surfaceTextureEx) {
		final MTOgreRenderWindow renderWindow = addRenderWindow(surfaceTextureEx);
		if (renderWindow == null) {
			return null;
		}

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret = onHandleCreateRenderWindow(renderWindow);
				if (ret != 0) {
					onHandleError(ret, "init run games failed");
				}
			}
		};

		runSyncTask(task);

		return renderWindow;
	}

	/**
	 * The engine step runs first; the window is then removed from the list and released on the
	 * caller's thread whether or not that step succeeded.
	 */
	public void destroyRenderWindow(MTOgreRenderWindow surfaceTextureEx) {
		if (surfaceTextureEx == null) {
			return;
		}

		final MTOgreRenderWindow renderWindow = surfaceTextureEx;

		Runnable task = new Runnable() {
			@Override
			public void run() {
				int ret = onHandleDestroyRenderWindow(renderWindow);
				if (ret != 0) {
					onHandleError(ret, "init run games failed");
				}
			}
		};

		runSyncTask(task);

		mRenderWindows.remove(renderWindow);
		renderWindow.release();
	}

	/**
	 * Errors are forwarded with notify id 4096; with no listener the result is 0.
	 */
	private int onHandleError(int value, String desc) {
		MTLog.e(TAG, "notify error, value:" + value + ", desc:" + desc);

		if (mOgreRenderListener != null) {
			return mOgreRenderListener.onNotify(4096, value,
					desc);
		} else {
			return 0;
		}
	}

	/**
	 * Returns -19 when there is no engine or the window has no Surface.
	 */
	private int onHandleCreateRenderWindow(MTOgreRenderWindow surfaceTextureEx) {
		if (mOgreEngine == null || surfaceTextureEx.getSurface() == null) {
			return -19;
		}

		MTLog.i(TAG, "onHandleCreateRenderWindow entry");

		return mOgreEngine.createRenderWindow(surfaceTextureEx);
	}

	private int onHandleDestroyRenderWindow(MTOgreRenderWindow surfaceTextureEx) {
		if (mOgreEngine == null || surfaceTextureEx.getSurface() == null) {
			return -19;
		}

		MTLog.i(TAG, "onHandleDestroyRenderWindow entry");

		return mOgreEngine.destroyRenderWindow(surfaceTextureEx);
	}

	/**
	 * Returns -21 with no engine. It renders only while m_RunState is running and a window exists;
	 * otherwise it does nothing and returns 0.
	 */
	private int onHandleDrawFrame(long time) {
		int ret = 0;

		if (mOgreEngine == null) {
			return -21;
		}

		if (MTRunState.isRunning(m_RunState) && mRenderWindows.size() > 0) {
			long startTime = System.currentTimeMillis();
			ret = mOgreEngine.renderOneFrame(time);
			if (m_statListen != null) {
				long endTime = System.currentTimeMillis();
				long costTime = endTime - startTime;
				m_statListen.onStat(costTime);
			}
		}

		return ret;
	}

	@Override
	public int onHandleMessage(Message msg) {
		switch (msg.what) {
		case MSG_DRAW_FRAME:
			// Periodic draws carry no timestamp, so -1 is passed to the engine.
			int ret = onHandleDrawFrame(-1);
			if (ret != 0) {
				onHandleError(ret, "on Handle Draw Frame failed");
			}
			break;

		default:
			MTLog.i(TAG, "onHandleMessage unkown, msg.what:" + msg.what);
			break;
		}

		return 0;
	}

	@Override
	public int onNotify(final int id, final int value, final String desc) {
		MTLog.i(TAG, "onNotify msgId:" + id + " , msgValue:" + value
				+ ", msgDesc:" + desc);

		switch (id) {
		// Notify id 3 from the engine marks the games as running before the notice is
		// forwarded on.
		case 3:
			m_GamesRunState = MTRunState.RUNNING;
			break;

		default:
			break;
		}

		if (mOgreRenderListener != null) {
			return mOgreRenderListener.onNotify(id, value, desc);
		} else {
			return 0;
		}
	}

	@Override
	public String onRequireMessage(final String msg, final int type) {
		MTLog.i(TAG, "onRequireMessage:" + msg + ", flags:" + type);

		String reMsg = "";

		if (mOgreRenderListener != null) {
			reMsg = mOgreRenderListener.onRequireMessage(msg, type);
		}

		MTLog.i(TAG, "onRequireMessage end, reMsg:" + reMsg);

		return reMsg;
	}

	private int onHandlePauseGames() {
		// The games state is marked paused before executor tasks and handler messages are cleared.
		// A draw already dispatched can still run, but onHandleDrawFrame renders only while
		// m_RunState is running, and pauseRender set it to PAUSED before posting this task.
		m_GamesRunState = MTRunState.PAUSED;
		MTLog.i(TAG, "onHandlePauseGames entry");

		if (mExecutor != null) {
			mExecutor.unScheduleAllTask();
		}

		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}

		if (mOgreEngine != null) {
			mOgreEngine.pause();
		}

		for (MTOgreRenderWindow instanceWindow : mRenderWindows) {
			instanceWindow.setSurfaceTexture((SurfaceTexture) null);
		}

		return 0;
	}

	/**
	 * A resume while the games already run does nothing and returns 0. Each window is reset
	 * through the engine and the first failure returns before resume, leaving the games paused;
	 * the draw pump that pause cancelled is restarted only in async mode.
	 */
	private int onHandleResumeGames() {

		if (MTRunState.isRunning(m_GamesRunState)) {
			return 0;
		}

		if (mOgreEngine == null) {
			return -21;
		}

		MTLog.i(TAG, "onHandleResumeGames entry");

		int ret = 0;

		for (MTOgreRenderWindow instanceWindow : mRenderWindows) {
			ret = mOgreEngine.resetRenderWindow(instanceWindow);
			if (ret != 0) {
				return ret;
			}
		}

		mOgreEngine.resume();

		if (!mIsSync) {
			mExecutor.setTaskPeriod(sAnimationInterval);
			mExecutor.submit(new Runnable() {
				@Override
				public void run() {
					if (mHandler != null) {
						// Removing any pending draw before posting keeps at most one
						// MSG_DRAW_FRAME queued when rendering falls behind the period.
						mHandler.removeMessages(MSG_DRAW_FRAME);
						mHandler.sendMessage(mHandler.obtainMessage(MSG_DRAW_FRAME));
					}
				}
			});
		}

		m_GamesRunState = MTRunState.RUNNING;
		return 0;
	}

	/**
	 * Returns -19 without an engine or window Surface and -21 if the context is gone. The engine
	 * receives the script, the app's assets, the window and this object; a successful async init
	 * starts the draw pump.
	 */
	private int onHandleRunGames(String startupScript,
			MTOgreRenderWindow window) {
		if (mOgreEngine == null || window == null
				|| window.getSurface() == null) {
			return -19;
		}

		int res = 0;
		Context context = mWeakContext.getRef();
		if (context == null) {
			res = -21;
			return res;
		}

		MTLog.i(TAG, "onHandleRunGames entry");

		AssetManager assetManager = context.getAssets();
		res = mOgreEngine.init(startupScript, assetManager, window, this, mIsLog);
		if (res != 0) {
			MTLog.e(TAG, "handleRunGames err:" + res);
		} else if (!mIsSync) {
			mExecutor.setTaskPeriod(sAnimationInterval);
			mExecutor.submit(new Runnable() {
				@Override
				public void run() {
					if (mHandler != null) {
						mHandler.removeMessages(MSG_DRAW_FRAME);
						mHandler.sendMessage(mHandler.obtainMessage(MSG_DRAW_FRAME));
					}
				}
			});
		}

		MTLog.i(TAG, "onHandleRunGames end, mGamesIndex:");

		return res;
	}

	/**
	 * Uses index 0 of mRenderWindows; -21 when none is registered.
	 */
	private int onHandleRunGames(String startupScript) {
		if (mRenderWindows.size() <= 0) {
			return -21;
		}

		MTOgreRenderWindow window = mRenderWindows.get(0);

		return onHandleRunGames(startupScript, window);
	}

	/**
	 * onHandleDrawFrame checks this field on every frame, so setting null stops the timing
	 * reports.
	 */
	public void setStatListen(MTOgreRenderStatListen listen) {
		m_statListen = listen;
	}
}
