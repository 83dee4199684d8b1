/*
 * Collects the interfaces through which callers drive each kind of effect, together with
 * error-type codes. Every effect interface here except FaceUEffectInterface extends
 * EffectInterface, so closeEffect is the shared way to switch any of them off;
 * FaceUEffectInterface has separate close methods for its 2D and 3D modes instead. In the
 * implementations shown, the int-returning open methods give 0 on success and -1 on failure.
 */
package com.bribenor.Effect;

import android.view.MotionEvent;

import com.bribenor.BaseRender;
import com.bribenor.FaceUBaseSurface;
import com.alberen.base.RenderManager;
import com.alberen.utils.EffectParams;
import com.alberen.utils.RenderErrCb;

import java.util.Map;

public class EffectUtils {
	public interface EffectInterface {
		void closeEffect();
	}
	
	public interface AWLightingInterface extends EffectInterface {	
		int openLighting();
		void setLevel(float level);
	}
	
	public interface LiquifyInterface extends EffectInterface {
		int openLiquify(String config);
	}
	
	public interface OnTrackingListener {
		void onTrackingFace(boolean isTracking);
	}

	/**
	 * The makeup kinds take 1 to 3 and the other effects start at 11, which leaves 4 to 10
	 * unassigned.
	 */
	public static final int ERROR_TYPE_RI_MAKEUP	= 1;
	public static final int ERROR_TYPE_BD_MAKEUP	= 2;
	public static final int ERROR_TYPE_FU_MAKEUP	= 3;
	public static final int ERROR_TYPE_FILL_LIGHT	= 11;
	public static final int ERROR_TYPE_LIQUIFY		= 12;
	
	public interface MakeupEffectInterface extends EffectInterface {
		int openRIMakeup(String config, RenderErrCb errCb);
		void setMakeupParameters(EffectParams params ,Map<String, Float> blendConfig);
		int openFUMakeup(String config, byte[] key, OnTrackingListener listener);
		void setFUFilter(String lutFileName, double intent);
		int openBDMakeup(String config, String mgeFile, String modelPath, String styleDir, RenderErrCb errCb);
		void setBDFilter(String lutFileName, float intent);
		void setMakeupProtection(boolean enable, RenderManager.GaussianBlurCallback blurCallback);
	}
	
	/**
	 * Compared with MakeupEffectInterface, this variant drops the FU makeup and FU filter methods
	 * and adds fill-light and liquify settings as plain setters that return no status.
	 */
	public interface MakeupEffectInterface2 extends EffectInterface {
		int openRIMakeup(String config, RenderErrCb errCb);
		void setMakeupParameters(EffectParams params, Map<String, Float> blendConfig);
		int openBDMakeup(String config, String mgeFile, String modelPath, String styleDir, RenderErrCb errCb);
		void setBDFilter(String lutFileName, float intent);
		void setMakeupProtection(boolean enable, RenderManager.GaussianBlurCallback blurCallback);
		
		void setFillLight(boolean enable);
		void setFillLightLevel(float height);
		void setLiquify(String config);
	}

	public interface FilterEffectInterface extends EffectInterface {
		int openFilter(String lutFileName, int intentPercent, int lutMode);
	}

	/**
	 * This interface does not extend EffectInterface, so it has no closeEffect of its own;
	 * FaceUEffect still inherits closeEffect from BaseEffect.
	 */
	public interface FaceUEffectInterface {
		int open2DFaceU(String config, int displayMode, boolean isExternalCamera, boolean enableFD, boolean enablePixelSkip, FaceUBaseSurface.FaceUBaseSurfaceListener listener);
		void close2DFaceU();
		/**
		 * FaceU3DListener is declared inside FaceUEffect, which ties this interface to that class.
		 */
		int open3DFaceU(String sceneDir, String resDir, FaceUEffect.FaceU3DListener listener);
		void close3DFaceU();
	}

	public interface LiveEffectInterface extends EffectInterface {
		void setSurfaceViewport(BaseRender.DisplayMode mode, int x, int y, int width, int height);
		void setViewLayout(int width, int height, int configScreenW, int configScreenH);
		void resetSunsetEffectAction();	
		int openEffect(String config, boolean split);
		void onTouchEvent(MotionEvent e);		
	}
}
