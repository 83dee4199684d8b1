/*
 * Converts Android touch events into coordinates normalised to the rectangle where a surface is
 * drawn inside a view, with y flipped so that 0 is the bottom edge and 1 the top. The view layout,
 * the viewport and the surface size are set separately, and each setter calls setOffset. Once all
 * three are positive, setOffset works out the displayed surface size and its top-left offset in
 * view pixels. onTouchEvent then runs a small state machine on mPrePointerCount that turns one-
 * and two-finger gestures into down, move and up callbacks. Every call after init must come from
 * the thread that called init.
 */
package com.utils.base;

import android.view.MotionEvent;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseRender;

public class BaseTouch2
{
	private static final String TAG = "BaseTouch2";

	/**
	 * Receives normalised positions; dis is 1 for one finger, and for two fingers it is the ratio
	 * of the current spread to the spread at touch-down.
	 */
	public interface TouchCallback {
		public void onTouchDown(float x, float y);
		public void onTouchMove(float x, float y, float dis);
		public void onTouchUp();
	}

	/**
	 * Thread that called init; it is null before init and after release, so every thread-checked
	 * call is rejected then.
	 */
	private Thread mWorkThread;
	private TouchCallback mCallback;
	private int mViewX, mViewY;
	private int mViewWidth, mViewHeight;
	private BaseRender.DisplayMode mDisplayMode = BaseRender.DisplayMode.FULL;
	private int mViewportX, mViewportY;
	private int mViewportWidth, mViewportHeight;
	/**
	 * Set by setSurfaceSize, then overwritten by setOffset with the size the surface takes on
	 * screen in view pixels, which is what the touch methods divide by.
	 */
	private int mSurfaceWidth, mSurfaceHeight;
	/**
	 * Finger spread when a two-finger gesture began; twoPointersDown is only reached when distance
	 * is positive, so this is never zero when it is used as a divisor.
	 */
	private float mDistanceOfTwoPointers;
	/**
	 * Gesture state: 0 idle, 1 one finger, 2 two fingers.
	 */
	private int mPrePointerCount = 0;
	private int mOffsetX, mOffsetY;
	/**
	 * Set only once setOffset has seen every size positive; until then onTouchEvent returns 1 and
	 * ignores events.
	 */
	private boolean mSetOffset;

	private static float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private void onePointerDown(MotionEvent event) {
		float x = event.getX(0) - mOffsetX;
		float y = event.getY(0) - mOffsetY;
		// Example: with offset (0, 219) and displayed size 1000x562, a touch at view (500, 500)
		// gives (0.5, 1 - 281/562 = 0.5); touches outside the displayed rectangle give values
		// below 0 or above 1.
		mCallback.onTouchDown(x / mSurfaceWidth, 1 - y / mSurfaceHeight);
		mPrePointerCount = 1;
	}

	private void onePointerMove(MotionEvent event) {
		float x = event.getX(0) - mOffsetX;
		float y = event.getY(0) - mOffsetY;
		mCallback.onTouchMove(x / mSurfaceWidth, 1 - y / mSurfaceHeight, 1);
	}

	private void setOffset() {
		// Until the view, the viewport and the surface all have a positive size, nothing is
		// computed and mSetOffset stays false.
		if (mViewWidth <= 0 || mViewHeight <= 0
				|| mViewportWidth <= 0 || mViewportHeight <= 0
				|| mSurfaceWidth <= 0 || mSurfaceHeight <= 0) {
			return;
		}
		int offsetX = 0;
		int offsetY = 0;
		int w = mViewportWidth;
		int h = mViewportHeight;
		switch (mDisplayMode) {
		case FULL:
			mSurfaceWidth = w;
			mSurfaceHeight = h;
			break;
		case FIT:
			// Cross-multiplying compares aspect ratios without floating point. Example for FIT: a
			// 1920x1080 surface in a 1000x1000 viewport has a height of 1080*1000/1920 = 562, a
			// width of 1000 and offsetY = (1000-562)/2 = 219.
			if (mSurfaceWidth * h > mSurfaceHeight * w) {
				mSurfaceHeight = mSurfaceHeight * w / mSurfaceWidth;
				mSurfaceWidth = w;
				offsetY = (h - mSurfaceHeight) / 2;
			} else {
				mSurfaceWidth = mSurfaceWidth * h / mSurfaceHeight;
				mSurfaceHeight = h;
				offsetX = (w - mSurfaceWidth) / 2;
			}
			break;
		case CLIP:
			// Example for CLIP: the same 1920x1080 surface becomes 1777x1000 with offsetX =
			// (1000-1777)/2 = -388, so the offset can be negative.
			if (mSurfaceWidth * h > mSurfaceHeight * w) {
				mSurfaceWidth = mSurfaceWidth * h / mSurfaceHeight;
				mSurfaceHeight = h;
				offsetX = (w - mSurfaceWidth) / 2;
			} else {
				mSurfaceHeight = mSurfaceHeight * w / mSurfaceWidth;
				mSurfaceWidth = w;
				offsetY = (h - mSurfaceHeight) / 2;
			}
			break;
		}
		offsetX += mViewX + mViewportX;
		// Viewport y counts from the bottom of the view, so it is flipped here: a view height of
		// 1000 with viewport y 0 and height 800 puts the viewport top 200 pixels down.
		offsetY += mViewY + (mViewHeight - mViewportY - mViewportHeight);
		mOffsetX = offsetX;
		mOffsetY = offsetY;
		mSetOffset = true;
	}

	private void touchUp() {
		mCallback.onTouchUp();
		mPrePointerCount = 0;
	}

	private void twoPointersDown(MotionEvent event) {
		// Two fingers are reported at their midpoint.
		float x = (event.getX(0) + event.getX(1)) / 2;
		float y = (event.getY(0) + event.getY(1)) / 2;
		x -= mOffsetX;
		y -= mOffsetY;
		mCallback.onTouchDown(x / mSurfaceWidth, 1 - y / mSurfaceHeight);
		mPrePointerCount = 2;
		mDistanceOfTwoPointers = distance(event);
	}

	private void twoPointersMove(MotionEvent event) {
		float x = (event.getX(0) + event.getX(1)) / 2;
		float y = (event.getY(0) + event.getY(1)) / 2;
		x -= mOffsetX;
		y -= mOffsetY;
		float dis = distance(event);
		// Example: fingers that were 100 pixels apart at down and are 150 apart now give 1.5.
		float nd = dis / mDistanceOfTwoPointers;
		mCallback.onTouchMove(x / mSurfaceWidth, 1 - y / mSurfaceHeight, nd);
	}

	/***********************************************************************
	 * API
	 **********************************************************************/
	public int init(TouchCallback callback) {
		// A second init without release returns -1; on success this object is bound to the calling
		// thread.
		if (mWorkThread != null) {
			LogDebug.e(TAG, "init() error! (mWorkThread != null)");
			return -1;
		}
		if (callback == null) {
			LogDebug.e(TAG, "init() error! (callback == null)");
			return -1;
		}
		mWorkThread = Thread.currentThread();
		mCallback = callback;
		return 0;
	}

	public void release() {
		// From any thread other than the bound one, this returns silently and clears nothing.
		if (Thread.currentThread() != mWorkThread) {
			return;
		}
		mWorkThread = null;
		mCallback = null;
		mViewX = 0;
		mViewY = 0;
		mViewWidth = 0;
		mViewHeight = 0;
		mViewportX = 0;
		mViewportY = 0;
		mViewportWidth = 0;
		mViewportHeight = 0;
		mSurfaceWidth = 0;
		mSurfaceHeight = 0;
		mOffsetX = 0;
		mOffsetY = 0;
		mSetOffset = false;
	}

	public int setViewport(BaseRender.DisplayMode mode, int x, int y, int width, int height) {
		if (Thread.currentThread() != mWorkThread) {
			LogDebug.e(TAG, "setViewport() error! (Thread.currentThread() != mWorkThread)");
			return -1;
		}
		// Rejects null as well as any mode other than the three that setOffset handles.
		if (mode != BaseRender.DisplayMode.CLIP && mode != BaseRender.DisplayMode.FIT && mode != BaseRender.DisplayMode.FULL) {
			LogDebug.e(TAG, "setViewport() error! (mode != BaseRender.DisplayMode.CLIP " +
					"|| mode != BaseRender.DisplayMode.FIT || mode != BaseRender.DisplayMode.FULL)");
			return -1;
		}
		if (width<=0 || height<=0) {
			LogDebug.e(TAG, "setViewLayout() error! (width <= 0 || height <= 0)");
			return -1;
		}
		mDisplayMode = mode;
		mViewportX = x;
		mViewportY = y;
		mViewportWidth = width;
		mViewportHeight = height;
		setOffset();
		return 0;
	}

	public int setViewLayout(int x, int y, int width, int height) {
		if (Thread.currentThread() != mWorkThread) {
			LogDebug.e(TAG, "setViewLayout() error! (Thread.currentThread() != mWorkThread)");
			return -1;
		}
		if (width<=0 || height<=0) {
			LogDebug.e(TAG, "setViewLayout() error! (width <= 0 || height <= 0)");
			return -1;
		}
		mViewX = x;
		mViewY = y;
		mViewWidth = width;
		mViewHeight = height;
		setOffset();
		return 0;
	}

	public int setSurfaceSize(int width, int height) {
		if (Thread.currentThread() != mWorkThread) {
			LogDebug.e(TAG, "setSurfaceSize() error! (Thread.currentThread() != mWorkThread)");
			return -1;
		}
		if (width<=0 || height<=0) {
			LogDebug.e(TAG, "setViewLayout() error! (width <= 0 || height <= 0)");
			return -1;
		}
		mSurfaceWidth = width;
		mSurfaceHeight = height;
		setOffset();
		return 0;
	}

	public int onTouchEvent(MotionEvent event) {
		if (Thread.currentThread() != mWorkThread) {
			LogDebug.e(TAG, "onTouchEvent() error! "
					+ "(Thread.currentThread() != mWorkThread)");
			return -1;
		}
		if (mSetOffset == false) {
			LogDebug.e(TAG, "onTouchEvent() error! (!mSetOffset)");
			return 1;
		}
		// For secondary-pointer events getAction also carries the pointer index, so only a plain
		// ACTION_MOVE counts as a move below; any other action during a gesture ends it.
		int action = event.getAction();
		int pc = event.getPointerCount();
		// ACTION_UP ends an active gesture whatever the pointer count.
		if (action == MotionEvent.ACTION_UP) {
			if (mPrePointerCount == 1 || mPrePointerCount == 2) {
				touchUp();
			}
			return 0;
		}
		if (pc == 1) {
			// From idle, any non-UP event with one pointer starts a gesture, not only ACTION_DOWN.
			if (mPrePointerCount == 0) {
				onePointerDown(event);
				return 0;
			}
			if (mPrePointerCount == 1) {
				if (action == MotionEvent.ACTION_MOVE) {
					onePointerMove(event);
				} else {
					touchUp();
				}
				return 0;
			}
			// Going from two fingers to one ends the pinch and restarts a one-finger gesture at
			// the remaining finger's position.
			if (mPrePointerCount == 2) {
				touchUp();
				onePointerDown(event);
				return 0;
			}
			return 0;
		}
		if (pc == 2) {
			if (mPrePointerCount == 0) {
				// Coincident fingers are skipped so that the later distance ratio never divides by
				// zero; the next event tries again.
				if (distance(event) > 0) {
					twoPointersDown(event);
				}
				return 0;
			}
			if (mPrePointerCount == 1) {
				touchUp();
				if (distance(event) > 0) {
					twoPointersDown(event);
				}
				return 0;
			}
			if (mPrePointerCount == 2) {
				if (action == MotionEvent.ACTION_MOVE) {
					twoPointersMove(event);
				} else {
					touchUp();
				}
				return 0;
			}
			return 0;
		}
		// Three or more pointers end an active gesture and leave the state idle.
		if (mPrePointerCount == 1 || mPrePointerCount == 2) {
			touchUp();
		}
		return 0;
	}
}
