/*
 * Base for sprite trackers that each move a sprite on their own worker thread through the
 * subclass's run loop. Subclasses place the sprite in initTracker and adjust it from face points
 * in adjustTracker. startTracker first waits for any earlier thread to end, and stopTracker only
 * clears the flag the loop checks.
 */
package com.Pelnotec.tracker;

import android.graphics.PointF;

import com.Pelnotec.model.PelnotecSprite;

public abstract class BaseTracker implements Runnable{
	public PelnotecSprite mSprite;
	
	public int mSurfaceWidth = 0;
	public int mSurfaceHeight = 0;
	
	/**
	 * Volatile so that the worker thread's loop sees the write that stopTracker makes from another
	 * thread.
	 */
	public volatile boolean mIsRunning = false;
	
	private Thread mThread;
	
	public BaseTracker(PelnotecSprite sprite, int s_w, int s_y) {
		this.mSprite = sprite;
		this.mSurfaceWidth = s_w;
		this.mSurfaceHeight = s_y;
	}
	
	public abstract void adjustTracker(PointF[][] facePoints, int image_width, int image_height, int scale);
	
	public abstract void initTracker(int image_width, int image_height);
	
	public  void startTracker() {
		if (!mIsRunning) {
			// Wait for a previously stopped thread to finish before starting a new one.
			if (mThread != null) {
				try {
					mThread.join();
				} catch (InterruptedException e) {
					// The interrupt flag is restored and no new thread is started.
					Thread.currentThread().interrupt();
					return;
				}
			}
			mIsRunning = true;
			Thread thread = new Thread(this);
			mThread = thread;
			thread.start();
		}
	}
	
	public void stopTracker() {
		mIsRunning = false;
	}
}
