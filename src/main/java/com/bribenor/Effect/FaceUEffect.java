/*
 * Manages two independent face overlays, 2D and 3D. Each overlay is its own surface plus a render
 * added to the shared renderer for mTarget, and the two use different priorities. init stores
 * face-detector interfaces taken from the pipeline. The 2D surface gets face data through
 * mFaceUBaseSurfaceListener, backed by the RI detector, and the 3D surface through
 * mFaceU3DInterface, backed by face-mesh landmarks. Each open method first closes its own mode,
 * then builds the surface and render, and closes again on any failure, so each mode ends up either
 * fully set up or fully released. Both renders follow target size changes through their listeners.
 */
package com.bribenor.Effect;

import android.content.Context;

import com.welsatix.utils.MTFileUtils;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.FaceUBaseSurface;
import com.bribenor.Node.FaceU3DBaseSurface;
import com.bribenor.Pipeline.PipelineUtils;

import app.facedetect.FaceMeshUtils;

import gdx.render.core.SceneInfo;
import gdx.render.core.FileUtils2;
import gdx.render.core.FaceInfoUtils;

public class FaceUEffect extends BaseEffect implements EffectUtils.FaceUEffectInterface {
	private static final String TAG = "bribenor.Effect.FaceUEffect";

	/**
	 * These values are passed to setRenderPriority so the two overlay renders carry different
	 * priorities; how they are ordered is decided by the renderer.
	 */
	public static final int FACEU_3D_PRIORITY = 10;
	public static final int FACEU_2D_PRIORITY = 20;
	
	/**
	 * Set by init from the pipeline's detectors and cleared by unInit. When they are null, the
	 * face callbacks below return no face data.
	 */
	public DetectorUtils.RIFaceDetectorInterface mRIFaceDetector;
	public FaceMeshUtils.LandmarksInterface mMPFaceMeshDetector;

	private BaseRender mFaceURender;
	private FaceUBaseSurface mFaceUBaseSurface;
	/**
	 * The caller's listener. The surface itself is given mFaceUBaseSurfaceListener, which forwards
	 * to this field and tolerates it being null after close2DFaceU.
	 */
	private FaceUBaseSurface.FaceUBaseSurfaceListener mFaceUListener;
	
	private FaceU3DBaseSurface mFaceU3DBaseSurface;
	private BaseRender mFaceU3DRender;
	private FaceU3DListener mFaceU3DListener;
	
	public FaceUEffect(Context context, BaseGLRenderer renderer) {
		super(context, renderer);
	}
	
	@Override
	public void close2DFaceU() {
		// Off the work thread this does nothing and the resources stay allocated. The render is
		// released first, then the surface, through the renderer.
		if (onWorkThread()) {
			if (mFaceURender != null) {
				mFaceURender.release();
				mFaceURender = null;
			}
			if (mFaceUBaseSurface != null) {
				mRenderer.releaseBaseSurface(mFaceUBaseSurface);
				mFaceUBaseSurface = null;
			}	
			mFaceUListener = null;
		}
	}

	@Override
	public void close3DFaceU() {
		if (onWorkThread()) {
			if (mFaceU3DRender != null) {
				mFaceU3DRender.release();
				mFaceU3DRender = null;
			}	
			if (mFaceU3DBaseSurface != null) {
				mRenderer.releaseBaseSurface(mFaceU3DBaseSurface);
				mFaceU3DBaseSurface = null;
			}	
			// Before the listener is dropped, it is told to switch face detection off, which pairs
			// with the openFaceDetection(true, true) request sent from mFaceU3DInterface.
			if (mFaceU3DListener != null) {
				mFaceU3DListener.openFaceDetection(false, true);
				mFaceU3DListener = null;
			}
		}
	}
	
	public int init(BaseSurface target, PipelineUtils.DetectorsInterface detectorsInterface) {		
		// The source is null because the overlays render their own surfaces; the three-argument
		// init does not check the source.
		return super.init(null, target,  ()-> {
			if (detectorsInterface != null) {
				mRIFaceDetector = detectorsInterface.getRIFaceDetectorInterface();
				// The RI detector is stored even when it is null, but the mesh interface is
				// fetched only when the mesh detector exists.
				if (detectorsInterface.getMPFaceMeshDetectorInterface() != null) {
					mMPFaceMeshDetector = detectorsInterface.getMPFaceMeshDetectorInterface().getMPFaceMeshLandmarksInterface();
				}
			}
			return 0;
		});
	}

	@Override
	public int open2DFaceU(String configDir, int displayMode, boolean isExternalCamera, boolean enableFD, boolean enablePixelSkip, FaceUBaseSurface.FaceUBaseSurfaceListener listener) {
		if (!onWorkThread()) {
			LogDebug.e(TAG, "open2DFaceU() error! (!onWordThread()())");
			return -1;
		}
		// Closing first means that reopening replaces any previous 2D overlay instead of leaving
		// it allocated.
		close2DFaceU();
		
		// Every failing step returns false to this single point, where close2DFaceU releases
		// whatever had been created so far.
		if (!((OpenEffect) () -> {
			mFaceUListener = listener;
			mFaceUBaseSurface = new FaceUBaseSurface();
			if (mFaceUBaseSurface.init(configDir, displayMode, mFaceUBaseSurfaceListener, isExternalCamera, enableFD, enablePixelSkip) < 0) {
				return false;
			}

			mFaceURender = mRenderer.addBaseRender(mFaceUBaseSurface, mTarget, true);
			if (mFaceURender == null) {
		    	LogDebug.e(TAG, "open2DFaceU() error! (mFaceURender == null)");
				return false;
			}
			mFaceURender.setRenderPriority(FACEU_2D_PRIORITY);
			mFaceURender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
			
			// Follow target size changes.
			mFaceURender.setListener(()-> {
				int w = mTarget.getSurfaceWidth();
				int h = mTarget.getSurfaceHeight();
				mFaceUBaseSurface.setSurfaceSize(w, h);
				mFaceURender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, w, h);
			});
			
			return true;
		}).openEffect()) {
			close2DFaceU();
			return -1;	
		}
			
		return 0;
	}
	
	@Override
	public int open3DFaceU(String sceneDir, String resDir, FaceU3DListener listener) {
		if (!onWorkThread()) {
			LogDebug.e(TAG, "open3DFaceU() error! (!onWordThread())");
			return -1;
		}
		close3DFaceU();
		if (!((OpenEffect) () -> {
			String sceneStr = FileUtils2.combinePath(sceneDir, "scene.config");
			if (!FileUtils2.exists(sceneStr)) {
		    	LogDebug.e(TAG, "open3DFaceU() error! (!RDBaseFile.IsExist(sceneStr))");
				return false;
			}	
			
			String sceneStrJson = MTFileUtils.readFile(sceneStr);
			// An empty config file is treated the same as an unreadable one.
			if (sceneStrJson == null || sceneStrJson.equals("")) {
		    	LogDebug.e(TAG, "open3DFaceU() error! (sceneStrJson == null || sceneStrJson.equals(\"\"))");
				return false;
			}	
			
			SceneInfo sceneInfo = SceneInfo.parse(sceneStrJson);
			if (sceneInfo == null) {
		    	LogDebug.e(TAG, "open3DFaceU() error! (sceneInfo == null)");
				return false;
			}
			sceneInfo.setSceneDir(sceneDir);
			sceneInfo.setResourceDir(resDir);
			// The config is parsed, its directories and tracking flag are overridden, and it is
			// serialized again before the surface receives it; face data for the surface comes
			// through getFaceInfo.
			sceneInfo.setEnableTracking(false);
			
			sceneStrJson = SceneInfo.toJson(sceneInfo);
			
			// The listener is set before the surface is initialised, so any callback the surface
			// makes during init already finds it.
			mFaceU3DListener = listener;
			int width = mTarget.getSurfaceWidth();
			int height = mTarget.getSurfaceHeight();
			mFaceU3DBaseSurface = new FaceU3DBaseSurface();
			// get() may return null if no context was given or if it has been collected.
			if (mFaceU3DBaseSurface.init(mWeakContext.get(), sceneStrJson, width, height, mFaceU3DInterface) < 0) {
				return false;
			}
			
			mFaceU3DRender = mRenderer.addBaseRender(mFaceU3DBaseSurface, mTarget, true);
			if (mFaceU3DRender == null) {
		    	LogDebug.e(TAG, "open3DFaceU() error! (mFaceU3DRender == null)");
				return false;
			}
			mFaceU3DRender.setRenderPriority(FACEU_3D_PRIORITY);
			mFaceU3DRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, width, height);
				
			// Follow target size changes.
			mFaceU3DRender.setListener(()-> {
				int w = mTarget.getSurfaceWidth();
				int h = mTarget.getSurfaceHeight();	
				mFaceU3DBaseSurface.setSurfaceSize(w, h);
				mFaceU3DRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, w, h);
			});
			
			return true;
		}).openEffect()) {
			close3DFaceU();
			return -1;	
		}
		
		return 0;
	}
	
	@Override
	public void unInit() {
		mRIFaceDetector = null;
		mMPFaceMeshDetector = null;
		close2DFaceU();
		close3DFaceU();
		super.unInit();
	}

	
	private final FaceU3DBaseSurface.FaceU3DBaseSurfaceInterface mFaceU3DInterface = new FaceU3DBaseSurface.FaceU3DBaseSurfaceInterface() {
		// Allocated on the first getFaceInfo call at three floats per landmark and then reused for
		// every frame; if getLandmarksSize() returns 100, it holds 300 floats.
		private float[] mLandmarks;
		private final float[] mMatrix = new float[16];
		private final FaceMeshUtils.FaceMeshRefine mRefine = new FaceMeshUtils.FaceMeshRefine();
		
		@Override
		public void openFaceDetection() {
			if (mFaceU3DListener != null) {
				mFaceU3DListener.openFaceDetection(true, true);
			}
		}
		
		@Override
		public void onError(int error, String info) {
			LogDebug.e(TAG, "FaceU3DBaseSurfaceInterface onError()");
			if (mFaceU3DListener != null) {
				mFaceU3DListener.onError(error, info);
			}
		}

		@Override
		public Object getEGLContext() {
			return (mRenderer != null) ? mRenderer.getEGLContext() : null;
		}

		@Override
		public byte[] getFaceInfo(long timestampUs) {
			if (mMPFaceMeshDetector == null) {
				return null;
			}
			// Three coordinates per landmark.
			if (mLandmarks == null) {
				mLandmarks = new float[mMPFaceMeshDetector.getLandmarksSize()*3];
			}
			// A result of 0 means no landmarks for this timestamp, so null is returned rather than
			// face info built from the previous frame's array contents.
			if (mMPFaceMeshDetector.getLandmarks(timestampUs, mLandmarks, mMatrix, mRefine, 0) == 0) {
				return null;
			}
			return FaceInfoUtils.buildFaceInfo(mMatrix, mLandmarks, mRefine.isValid());
		}
	};
	
	private final FaceUBaseSurface.FaceUBaseSurfaceListener mFaceUBaseSurfaceListener = new FaceUBaseSurface.FaceUBaseSurfaceListener() {
		@Override
		public void onFaceUStateChanged(FaceUBaseSurface surface, int state, int errorCode) {
			if (mFaceUListener != null) {
				mFaceUListener.onFaceUStateChanged(surface, state, errorCode);
			}
		}
		
		@Override
		public int onGetFaceInfo(FaceUBaseSurface.FaceUFaceInfo[] faceList, long timestampUs) {
			// Returns the detector's result for this timestamp after it fills faceList, or -1 when
			// no RI detector was supplied.
			if (mRIFaceDetector != null) {
				return mRIFaceDetector.getRIFacesInfo(timestampUs, faceList, false);
			} else {			
				return -1;
			}
		}
		
		@Override
		public String onGetFaceUInstructions(String oprateTypes) {
			if (mFaceUListener != null) {
				return mFaceUListener.onGetFaceUInstructions(oprateTypes);
			} else {			
				return null;
			}
		}
	};

	/**
	 * Callbacks to the owner of the 3D overlay. Face detection is requested on when the surface
	 * asks for it and off on close, with backCamera true in both cases, and surface errors are
	 * forwarded.
	 */
	public interface FaceU3DListener {
		void openFaceDetection(boolean enable, boolean backCamera);
		void onError(int error, String info);
	}
}
