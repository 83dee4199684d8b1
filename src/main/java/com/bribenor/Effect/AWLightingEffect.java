/*
 * Switches this effect between the base default render and a lighting render, each added to the
 * shared renderer between mSource and mTarget, so that only one of the two is held at a time.
 * openLighting swaps the default render out for the lighting render and falls back to the default
 * render if the lighting render cannot be added. createDefaultRender does the reverse. Only the
 * work thread recorded by init can open the effect or change its level.
 */
package com.bribenor.Effect;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.Effect.EffectRender.AWLightingRender;

public class AWLightingEffect extends BaseEffect implements EffectUtils.AWLightingInterface{
	private static final String TAG = "bribenor.Effect.AWLightingEffect";

	private AWLightingRender mLightingRender;
	
	public AWLightingEffect(BaseGLRenderer renderer) {
		// A null context is passed, so mWeakContext holds no context for this effect.
		super(null, renderer);
	}
	
	private boolean createLightingRender() {
		destroyDefaultRender();
		
		if (mLightingRender == null) {
			mLightingRender = ( AWLightingRender) mRenderer.addBaseRender(mSource, new AWLightingRender(null), mTarget, false);
			if (mLightingRender == null) {
		    	LogDebug.e(TAG, "createLightingRender() error! (mLightingRender == null)");
				return false;
			}
			// The viewport is sized to the target only when the lighting render is first created
			// and is not updated here afterwards.
			mLightingRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
		}
		return true;
	}
	
	private void destroyLightingRender() {
		if (mLightingRender != null) {
			mLightingRender.release();
			mLightingRender = null;
		}
	}
	
	@Override
	public boolean createDefaultRender() {
		destroyLightingRender();
		return super.createDefaultRender();
	}
	
	public int openLighting() {
		if (!onWorkThread()) {
			LogDebug.e(TAG, "openLighting() error! (!onWordThread())");
			return -1;
		}
		if (createLightingRender()) {
			return 0;
		} else {
			// On failure the default render is restored, so the target is not left without a
			// render.
			createDefaultRender();
			return -1;
		}
	}

	public void setLevel(float level) {
		// Calls made off the work thread, or before openLighting succeeds, are silently ignored.
		if (onWorkThread()) {
			if (mLightingRender != null) {
				mLightingRender.setLevel(level);
			}
		}
	}
	
	@Override
	public void unInit() {
		destroyLightingRender();
		super.unInit();
	}
}
