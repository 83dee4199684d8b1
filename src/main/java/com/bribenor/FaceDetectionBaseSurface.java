/*
 * Draws into a framebuffer, reads each finished frame back to the CPU, converts it to NV21 and
 * gives it to a FaceDetectManager; getFaceInfo returns the detector's result. The constructor
 * installs a target interface that binds the framebuffer before drawing. After a successful draw
 * it reads the pixels back, converts them and runs detection, then restores the previous binding.
 * init must succeed before drawing, since it creates the detector and sizes both buffers.
 */
package com.bribenor;

import com.DravaDex.FaceDetectManager;
import com.ralrito.utils.LogDebug;
import com.qihoo.faceapi.util.QhFaceInfo;

import java.nio.IntBuffer;

public class FaceDetectionBaseSurface extends FramebufferBaseSurface{

	private FaceDetectManager mFaceDetector;
	private boolean mDrawFramebufferOnTarget;
	private static final String TAG = "BaseRender.FaceDetectionBaseSurface";
	private IntBuffer mRgbBuffer;
	private byte[] mYuvBuffer;
	
	public FaceDetectionBaseSurface(boolean drawFramebufferOnTarget) {
		super(false);

		setTargetBaseSurfaceInterface( new TargetBaseSurfaceInterface(true) {
			// Holds the framebuffer that was bound before drawing, so it can be bound again
			// afterwards.
			public int mBindingFramebuffer;
			@Override
			public int beforeDrawSurface() {
				mBindingFramebuffer = BaseGLUtils.getBindingFramebuffer();
				BaseGLUtils.bindFramebuffer(mFramebufferCore.getFramebufferID());
				return 0;
			}

			@Override
			public int afterDrawSurface(int result) {
				// Readback and detection run only when the draw returned 0, but the saved binding
				// is restored in either case.
				if( result == 0 ) {
					int width = getSurfaceWidth();
					int height = getSurfaceHeight();
					BaseGLUtils.readPixels(0, 0, width, height, mRgbBuffer);

					// RGBA to NV21: full-size Y plane, then interleaved V/U at half resolution
					int[] rgb = mRgbBuffer.array();
					int dstOffset = mRgbBuffer.arrayOffset();
					// The chroma plane starts right after the Y plane; for 4 by 2 pixels, V starts
					// at byte 8 and U at byte 9, and the block at column 2 writes V to byte 10 and
					// U to byte 11 of a 12-byte buffer.
					int vIndex = width * height;
					int uIndex = width * height + 1;

					float R, G, B,r,g,b;
					// Each pass covers one 2 by 2 block: it writes four Y bytes and one V/U pair
					// computed from the block's averaged colour.
					for (int j = 0; j < height/2; j++) {
						for (int i = 0; i < width; i += 2) {
							int yIndex = j * 2 * width + i;
							r = 0;g = 0;b=0;
							for(int jj = 0;jj < 2;++jj)
								for(int ii=0;ii<2;++ii) {
									int pixel = rgb[dstOffset+yIndex+jj*width+ii];
									// The lowest byte of each int is taken as red, the next as
									// green and the third as blue; the top byte is ignored.
									R = (pixel & 0xff);
									G = (pixel & 0xff00) >> 8;
									B = (pixel & 0xff0000) >> 16;
									// The coefficients give Y in the 16 to 235 range; white (255,
									// 255, 255) gives 0.859 × 255 + 16 ≈ 235, and black gives 16.
									mYuvBuffer[yIndex+jj*width+ii] = (byte) (int) (0.183F * R + 0.614F * G + 0.062F * B + 16.0F);
									r += R;
									g += G;
									b+=B;
								}
							r = r/4;g=g/4;b=b/4;
							// For any gray the V and U weights sum to zero, so both chroma bytes
							// come out at 128.
							mYuvBuffer[vIndex+j*width+i] = (byte) (int) (0.439F * r + -0.399F * g + -0.040F * b + 128.0F);
							mYuvBuffer[uIndex+j*width+i] = (byte) (int) (-0.101F * r + -0.339F * g + 0.439F * b + 128.0F);
						}
					}

					if(mFaceDetector != null ){
						mFaceDetector.setFaceData(mYuvBuffer);
						mFaceDetector.detect2(0,0,false);
					}
				}

				BaseGLUtils.bindFramebuffer(mBindingFramebuffer);
				mBindingFramebuffer = 0;
				return result;
			}
		} );
		// This flag is read in newDefaultBaseRender to choose between a real and a no-op render.
		mDrawFramebufferOnTarget = drawFramebufferOnTarget;
	}

	public int init(String asset, FramebufferCore framebufferCore, int width, int height) {
		if( super.init(framebufferCore, width, height) < 0 ){
			return -1;
		}

		mFaceDetector = new FaceDetectManager();
		if (mFaceDetector != null) {
			// If set_param fails, the surface is released and init reports -1.
			if (mFaceDetector.set_param(asset, width, height, 1) < 0) {
				release();
				return -1;
			}
		}
		int size = width * height;
		mRgbBuffer = IntBuffer.allocate(size);
		// The RGB buffer holds one int per pixel, and the NV21 buffer holds width × height Y bytes
		// plus half that again for chroma; for 720 by 1280 that is 1382400 bytes.
		mYuvBuffer = new byte[size * 3 / 2];
		return 0;
	}

	@Override
	public void release() {
		// Calls from any thread other than the work thread are logged and ignored, so nothing is
		// freed.
		if( getWorkThread() != Thread.currentThread() ){
			LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
			return;
		}

		if (mFaceDetector != null) {
			mFaceDetector.release();
			mFaceDetector = null;
		}
		mRgbBuffer = null;
		mYuvBuffer = null;
		super.release();
	}
	
	public QhFaceInfo getFaceInfo() {
		if( getWorkThread() != Thread.currentThread() ){
			LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
			return null;
		}
		if (mFaceDetector != null) {
			return mFaceDetector.getFaceInfo(0);
		}
		return null;
	}

	@Override
	public BaseRender newDefaultBaseRender() {
		// When the framebuffer is not meant to be drawn on the target, this render draws nothing
		// and reports its GL resources as already set up.
		return mDrawFramebufferOnTarget ? new SquareTexturesBaseRender():new BaseRender() {
			@Override
			public void onInitGLResource() {}

			@Override
			public boolean isGLResourceInited() {
				return true;
			}

			@Override
			public void onReleaseGLResource() {}

			@Override
			public int onConfigGLResource(SourceBaseSurface[] sourceSurfaces, BaseSurface targetSurface) {
				return 0;
			}

			@Override
			public void sourceSurfaceSizeChanged(SourceBaseSurface sourceSurface) {}

			@Override
			public void preDrawTargetSurface(long timeStamp) {}

			@Override
			public void onDrawTargetSurface(long timeStamp) {}
		};
	}
}
