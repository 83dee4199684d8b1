/*
 * Renders the first source through a chroma-key filter, which it adds to the filter group when GL
 * resources are configured. With a face listener it uses ARChromaKeyFilter, and without one it
 * uses the plain ChromaKeyFilter. Before each frame, if there is a listener, it asks the listener
 * for face data and turns the horizontal span between two landmark points into target-surface
 * pixels. It passes that span to the filter, or a zero span when no face is found. The attribute
 * setters forward values to the main filter and must run on the work thread, returning -1
 * otherwise.
 */
package com.bribenor;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.ARChromaKeyFilter;
import com.bribenor.BaseFilter.ChromaKeyFilter;

//绿幕抠图渲染器。
public class ChromaKeyBaseRender extends SquareTexturesBaseRender{
	private static final String TAG = "BaseRender.ChromaKeyBaseRender";

	/**
	 * Only one face slot is allocated, and preDrawTargetSurface reads only slot 0.
	 */
	private static final int MAX_FACE_NUMBER = 1;

	private FaceUBaseSurface.FaceUBaseSurfaceListener mListener;

	/**
	 * The constructor fills these slots only when a listener exists; without one they stay null,
	 * and the only reads of them sit behind the same listener check.
	 */
	private FaceUBaseSurface.FaceUFaceInfo[] mFaceUFaceInfos = new FaceUBaseSurface.FaceUFaceInfo[MAX_FACE_NUMBER];

	/// Common ///

	public ChromaKeyBaseRender(FaceUBaseSurface.FaceUBaseSurfaceListener listener){
		mListener = listener;
		if(mListener != null){
			// The face-info objects and their points are allocated once, and the same objects are
			// handed to onGetFaceInfo on every frame.
			for(int faceIndex = 0; faceIndex < mFaceUFaceInfos.length; ++faceIndex){
				FaceUBaseSurface.FaceUFaceInfo faceUFaceInfo = new FaceUBaseSurface.FaceUFaceInfo();
				for(int pointIndex = 0; pointIndex < faceUFaceInfo.mFacePoints.length; ++ pointIndex){
					faceUFaceInfo.mFacePoints[pointIndex] = new PointF();
				}
				mFaceUFaceInfos[faceIndex] = faceUFaceInfo;
			}
		}
	}

	@Override
	public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface background){
		// Only sources[0] is used; a null or empty array, or a null first entry, is rejected with
		// -1 before any filter is added or the base class is configured.
		if(sources != null && sources.length >= 1 && sources[0] != null){
			if(mListener != null){
				// The filter type follows whether a listener was given at construction, and
				// preDrawTargetSurface casts the main filter to ARChromaKeyFilter on the same
				// condition, so the two checks must stay in step.
				mBaseFilterGroup.addBaseFilter(new ARChromaKeyFilter(sources[0].getTextureType()));
			} else {
				mBaseFilterGroup.addBaseFilter(new ChromaKeyFilter(sources[0].getTextureType()));
			}

			return super.onConfigGLResource(sources, background);
		} else {
			LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length < 1 || sources[0] == null)");
			return -1;
		}
	}

	@Override
	public void preDrawTargetSurface(long timestampNS){
		super.preDrawTargetSurface(timestampNS);
		if(mListener != null){
			ARChromaKeyFilter mainBaseFilter = (ARChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
			int faceNumber = mListener.onGetFaceInfo(mFaceUFaceInfos, timestampNS);
			// A negative face count skips the detected flag and, like an undetected face, sends a
			// zero span to the filter.
			if(faceNumber >= 0 && mFaceUFaceInfos[0].mDetected){
				float faceLeft;
				float faceRight;
				// Points 0 and 18 are ordered so that faceLeft is always the smaller x, whichever
				// of the two lies further left.
				if(mFaceUFaceInfos[0].mFacePoints[0].x > mFaceUFaceInfos[0].mFacePoints[18].x){
					faceLeft = mFaceUFaceInfos[0].mFacePoints[18].x;
					faceRight = mFaceUFaceInfos[0].mFacePoints[0].x;
				} else {
					faceLeft = mFaceUFaceInfos[0].mFacePoints[0].x;
					faceRight = mFaceUFaceInfos[0].mFacePoints[18].x;
				}

				float targetSurfaceWidth = mTargetBaseSurface.getSurfaceWidth();
				// Coordinates are scaled from the detection image width to the target surface
				// width; points at x 300 and 100, with a detection width of 480 and a 720-pixel
				// surface, give faceLeft 100*720/480 = 150 and faceRight 300*720/480 = 450.
				faceLeft = faceLeft * targetSurfaceWidth / mFaceUFaceInfos[0].mFaceDetWidth;
				faceRight = faceRight * targetSurfaceWidth / mFaceUFaceInfos[0].mFaceDetWidth;
				mainBaseFilter.setFaceSize(faceLeft, faceRight);
			} else {
				mainBaseFilter.setFaceSize(0.0f, 0.0f);
			}
		}
	}

	/// Attribute ///

	public int setBrightness(float brightness){
		// Each setter follows this pattern: a call from any thread other than the work thread is
		// logged and rejected with -1, and otherwise the value goes straight to the main filter
		// and 0 is returned.
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setBrightness() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setBrightness(brightness);
		return 0;
    }

    public int setColorSpillReduction(int colorSpillReduction){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setColorSpillReduction() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setColorSpillReduction(colorSpillReduction);
		return 0;
	}

	public int setContrast(float contrast){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setContrast() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setContrast(contrast);
		return 0;
	}

	public int setGamma(float gamma){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setGamma() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setGamma(gamma);
		return 0;
	}

	public int setKeyColor(int r, int g, int b){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setKeyColor() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setKeyColor(r, g, b);
		return 0;
	}

	public int setKeyColorType(String keyColorType){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setKeyColorType() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setKeyColorType(keyColorType);
		return 0;
	}

    public int setOpacity(int opacity){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setOpacity() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setOpacity(opacity);
		return 0;
	}

	public int setSimilarity(int similarity){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setSimilarity() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setSimilarity(similarity);
		return 0;
	}

    public int setSmoothness(int smoothness){
		if(getWorkThread() != Thread.currentThread()){
			LogDebug.e(TAG, "setSmoothness() error! (mWorkThread != Thread.currentThread())");
			return -1;
		}

		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setSmoothness(smoothness);
		return 0;
	}

	@Override
	public void sourceSurfaceSizeChanged(SourceBaseSurface sourceBaseSurface){
		// Unlike the setters, this has no work-thread check; it forwards the new source width and
		// height to the main filter.
		ChromaKeyFilter mainBaseFilter = (ChromaKeyFilter)mBaseFilterGroup.getMainBaseFilter();
		mainBaseFilter.setSourceSize(sourceBaseSurface.getSurfaceWidth(), sourceBaseSurface.getSurfaceHeight());
	}
}
