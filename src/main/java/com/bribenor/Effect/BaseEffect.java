/*
 * Base lifecycle for effects that draw through the shared GL renderer into a target surface. init
 * must run on the renderer's work thread. It records that thread, stores source and target, and
 * runs a pre-action that subclasses use for their own setup; if the pre-action returns a negative
 * value, everything is undone. Later calls compare the current thread with the recorded one
 * through onWorkThread. unInit clears the recorded thread, so after release every thread-checked
 * method does nothing until init runs again. closeEffect brings back the default render.
 */
package com.bribenor.Effect;

import android.content.Context;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.Effect.EffectRender.DefaultRender;
import com.bribenor.SourceBaseSurface;
import com.bribenor.Utils.BaseUtils;

import java.lang.ref.WeakReference;

public abstract class BaseEffect implements EffectUtils.EffectInterface {
	private static final String TAG = "bribenor.Effect.BaseEffect";

	public interface OpenEffect {
		boolean openEffect();
	}
	
	/**
	 * Held weakly, so the effect does not keep the Context alive; get() can return null, and
	 * AWLightingEffect passes no context at all.
	 */
	public final WeakReference<Context> mWeakContext;
	public final BaseGLRenderer mRenderer;
	public SourceBaseSurface mSource;
	public BaseSurface mTarget;
	
	private Thread mWorkThread;
	public BaseRender mDefaultRender;

	public BaseEffect(Context context, BaseGLRenderer renderer) {
		mWeakContext = new WeakReference<Context>(context);
		mRenderer = renderer;
	}
	
	@Override
	public void closeEffect() {
		if (onWorkThread()) {
			createDefaultRender();
		}
	}
	
	public boolean createDefaultRender() {
		// A repeat call keeps the existing default render rather than adding a second one.
		if (mDefaultRender == null) {
			mDefaultRender = mRenderer.addBaseRender(mSource, new DefaultRender(), mTarget, false);
			if (mDefaultRender == null) {
		    	LogDebug.e(TAG, "createDefaultRender() error! (mDefaultRender == null)");
				return false;
			}
		}
		return true;
	}

	public void destroyDefaultRender() {
		if (mDefaultRender != null) {
			mDefaultRender.release();
			mDefaultRender = null;
		}
	}

	public int init(SourceBaseSurface source, BaseSurface target) {
		// This pre-action requires a non-null source, whereas the three-argument init checks only
		// the target.
		return init(source, target, ()-> {
			if (source == null) {
		    	LogDebug.e(TAG, "init() error! (source == null)");
				return -1;
			} 
			if (!createDefaultRender()) {
				return -1;
			}
			return 0;
		});
	}
	
	public boolean onWorkThread() {
		return (Thread.currentThread() == mWorkThread);
	}
	
	public void release() {
		if (onWorkThread()) {
			unInit();
		}
	}
	
	public void unInit() {
		destroyDefaultRender();
		mSource = null;
		mTarget = null;
		mWorkThread = null;
	}
	
	// Returns 1 when already initialized, a negative value on failure.
	public int init(SourceBaseSurface source, BaseSurface target, BaseUtils.Run preAct) {
		if (mRenderer == null || mRenderer.getWorkThread() != Thread.currentThread()) {
			LogDebug.e(TAG, "init() error! (mRenderer == null || mRenderer.getWorkThread() != Thread.currentThread())");
			return -1;
		}
		if (target == null) {
	    	LogDebug.e(TAG, "init() error! (target == null)");
			return -1;
		}
		// A second init returns 1 without replacing the source or target and without running
		// preAct.
		if (mWorkThread != null) {
			return 1;
		}
		
		mWorkThread = mRenderer.getWorkThread();
		mSource = source;
		mTarget = target;

		int nRet = 0;
		if (preAct != null) {
			nRet = preAct.run();
			if (nRet < 0) {
				// This releases whatever preAct created and clears mWorkThread, so a later init
				// can try again.
				unInit();
			}
		}
		return nRet;
	}

}
