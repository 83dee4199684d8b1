/*
 * Draws a configured sticker image into two reduced framebuffers, placing, scaling and rotating it
 * from the first face's landmarks, and runs it through a filter chain that includes a Gaussian
 * blur. The chain's main filter then writes the result at full size into this surface's own
 * framebuffer. init loads the config through MTFaceUInfoManager and decodes the image; GL objects
 * are made there when an EGL context exists, or later in onInitGLResource. Each onDrawSurface has
 * the listener fill the shared mFaceUFaceInfos, which FaceUFaceParameter reads together with the
 * config to build the sticker's vertex matrix. The inner render composites three sources, falling
 * back to a plain copy of source 2 when source 0 or 1 fails to draw.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.hw.gles.EglCoreProxy;
import com.welsatix.glesutils.Sprite2d;
import com.welsatix.image.MTFaceUInfoManager;
import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTFileUtils;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter;
import com.bribenor.BaseFilter.BaseFilterGroup;
import com.bribenor.BaseFilter.GPUImageGaussianBlurFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public class FaceUMaskBaseSurface extends FramebufferBaseSurface {
	private static final String TAG = "BaseRender.FaceUMaskBaseSurface";

	// FaceU的贴图目前只处理1个脸，不处理更多的脸了
	private static final int MAX_FACE_NUMBER = 1;
	/**
	 * Reduced framebuffers are this many times smaller per side than the surface; a 720x1280
	 * surface gives 90x160 after integer division, so the sticker and blur passes touch 1/64 of
	 * the pixels.
	 */
	private static final int PRE_FRAMEBUFFER_SCALE = 8;

	/**
	 * Sized by MAX_FACE_NUMBER. The listener fills entry 0 each frame and
	 * FaceUFaceParameter.getVertexMatrix reads it back.
	 */
	private final FaceUBaseSurface.FaceUFaceInfo[] mFaceUFaceInfos = new FaceUBaseSurface.FaceUFaceInfo[MAX_FACE_NUMBER];
	private MTFaceUInfoManager mFaceUInfoManager;
	private final FaceUFaceParameter mFaceUFaceParameter = new FaceUFaceParameter();
	private FaceUBaseSurface.FaceUBaseSurfaceListener mListener;
	/**
	 * Decoded in init and kept on the CPU; onDrawSurface uploads it into mBitmapTextures[0]
	 * whenever mHasBitmapTexture is false.
	 */
	private Bitmap mBitmap;
	private int[] mBitmapTextures;
	/**
	 * Reset by a new decode and by texture deletion, so a recreated texture is filled again on the
	 * next frame.
	 */
	private boolean mHasBitmapTexture;
	
	private final BaseFilterGroup mBaseFilterGroup = new BaseFilterGroup();
	private final float[] mVertexMatrix = new float[16];
	private final float[] mTextureMatrix = new float[16];
	/**
	 * Two buffers used in turn, so a pass never samples the texture it is rendering into.
	 */
	private final FramebufferCore[] mPreFramebuffers = new FramebufferCore[2];
	/**
	 * Quad spanning -0.5..0.5, drawn through the face vertex matrix in the sticker pass; mPosition
	 * is the full -1..1 quad used by later passes and by the inner render.
	 */
	private final FloatBuffer mPosition0;
	private final FloatBuffer mPosition;
	/**
	 * Same vertex order as both position buffers: corners (1,-1), (-1,-1), (1,1), (-1,1) map to
	 * (1,0), (0,0), (1,1), (0,1).
	 */
	private final FloatBuffer mTextureCoordinate;

	/**
	 * Builds only CPU-side objects; GL objects wait for initGLResource.
	 */
	public FaceUMaskBaseSurface() {
		super();

		for (int i = 0; i < mFaceUFaceInfos.length; ++i) {
			FaceUBaseSurface.FaceUFaceInfo info = new FaceUBaseSurface.FaceUFaceInfo();
			for (int j = 0; j < info.mFacePoints.length; ++j) {
				info.mFacePoints[j] = new PointF();
			}
			mFaceUFaceInfos[i] = info;
		}

		// Filters go in as a plain 2D filter and then a Gaussian blur; onDrawSurface reads them
		// back by pre-filter index and as the main filter.
		BaseFilter backgroundBaseFilter = new BaseFilter(BaseGLUtils.TextureType.TEXTURE_2D);
		mBaseFilterGroup.addBaseFilter(backgroundBaseFilter);
		BaseFilter blurBaseFilter = new GPUImageGaussianBlurFilter(10.0f, 3, null);
		mBaseFilterGroup.addBaseFilter(blurBaseFilter);

		// 32 bytes hold 4 vertices of 2 floats each, and GL reads direct buffers in native byte
		// order.
		mPosition0 = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mPosition0.put(new float[] { 0.5f, -0.5f, -0.5f, -0.5f, 0.5f, 0.5f, -0.5f, 0.5f});
		mPosition0.position(0);

		mPosition = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mPosition.put(new float[] { 1.0f, -1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f});
		mPosition.position(0);

		mTextureCoordinate = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mTextureCoordinate.put(new float[] { 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f});
		mTextureCoordinate.position(0);

		// Row 1 set to -1 with y translation 1 maps t to 1 - t, so 0.25 becomes 0.75 and the
		// bitmap is flipped vertically in the sticker pass.
		Matrix.setIdentityM(mTextureMatrix, 0);
		mTextureMatrix[5] = -1.0f;
		mTextureMatrix[13] = 1.0f;

		mPreFramebuffers[0] = new FramebufferCore();
		mPreFramebuffers[1] = new FramebufferCore();
	}
	
	/**
	 * Needs a current EGL context. The texture is generated only while mBitmapTextures is null, so
	 * repeated calls keep it.
	 */
	private void initGLResource() {
		if (mBitmapTextures == null) {
			mBitmapTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_2D);
		}
		mBaseFilterGroup.init(null);

		for (FramebufferCore preFramebufferCore : mPreFramebuffers) {
			preFramebufferCore.initGLResource();
		}
	}

	/**
	 * Deleting the texture clears mHasBitmapTexture, so after initGLResource makes a new one, the
	 * next onDrawSurface uploads the bitmap again.
	 */
	private void releaseGLResource() {
		for (FramebufferCore preFramebufferCore : mPreFramebuffers) {
			preFramebufferCore.releaseGLResource();
		}
		if (mBitmapTextures != null) {
			BaseGLUtils.deleteTextures(mBitmapTextures);
			mBitmapTextures = null;
			mHasBitmapTexture = false;
		}
		if (mBaseFilterGroup.isInitialized()) {
			mBaseFilterGroup.release();
		}
	}

	/**
	 * Returns 0 on success and -1 for null arguments or a failed base init. It returns -101 for a
	 * missing path or a config result of -23, and -102 for any other config or image failure.
	 * Failures after the base init go through release(), which does nothing off the work thread.
	 */
	public int init(String faceUUrl, FaceUBaseSurface.FaceUBaseSurfaceListener listener, int width, int height) {
		if (faceUUrl == null || listener == null) {
			LogDebug.e(TAG, "init() error! faceUUrl = " + faceUUrl + ", listener = " + listener);
			return -1;
		}
		if (!MTFileUtils.isPathExists(faceUUrl)) {
			LogDebug.e(TAG, "init() error! (!MTFileUtils.isPathExists())");
			return -101;
		}

		// The base surface is set up before the config loads, so every later failure path calls
		// release() to undo it.
		if (super.init(null, width, height) < 0) {
			return -1;
		}

		mListener = listener;

		mFaceUInfoManager = new MTFaceUInfoManager();
		int ret = mFaceUInfoManager.initWithLocalConfig(faceUUrl);

		if (ret != 0) {
			LogDebug.e(TAG, "init() error! mFaceUInfoManager.initWithLocalConfig() = " + ret);
			release();
			// Only -23 from the config loader is reported the same way as a missing path.
			return (ret == -23) ? -101 : -102;
		}

		boolean initBitmapSuccess = false;
		// Only the first image of property (1, 0) is used. An empty list is treated as a failed
		// load.
		List<String> imageUrlList = mFaceUInfoManager.getPropertyImageUrlList(1, 0);
		if (imageUrlList != null && !imageUrlList.isEmpty()) {
			String imageUrl = imageUrlList.get(0);
			if (imageUrl != null) {
				mBitmap = BitmapFactory.decodeFile(imageUrl);
				if (mBitmap != null) {
					initBitmapSuccess = true;
					// A newly decoded bitmap must be uploaded again.
					mHasBitmapTexture = false;
				}
				else {
					LogDebug.e(TAG, "drawSurfaceTextures() error! (BitmapFactory.decodeFile(" + imageUrl + ") == null)");
				}
			}
		}
		if (!initBitmapSuccess) {
			release();
			return -102;
		}

		FramebufferCore preFramebufferCore;
		for (FramebufferCore core : mPreFramebuffers) {
			preFramebufferCore = core;
			// Integer division: a 100x50 surface gives 12x6 buffers.
			preFramebufferCore.init(width / PRE_FRAMEBUFFER_SCALE, height / PRE_FRAMEBUFFER_SCALE);
		}

		// Without a current context, GL setup happens in onInitGLResource instead.
		if (EglCoreProxy.haveEGLContext()) {
			initGLResource();
		}

		return 0;
	}

	@Override
	public BaseRender newDefaultBaseRender() {
		return new FaceUMaskBaseRender();
	}


	/**
	 * Returns 0 either way; with no detected face the target is only cleared to transparent.
	 */
	@Override
	public int onDrawSurface(long latestTimeMills) {
		// 获取人脸位置
		for (FaceUBaseSurface.FaceUFaceInfo info : mFaceUFaceInfos) {	// 默认先不检测人脸
			// Flags are reset first, so a listener that fills nothing leaves the face undetected
			// and no sticker is drawn.
			info.mDetected = false;
		}
		FaceUBaseSurface.FaceUBaseSurfaceListener listener = mListener;
		if (listener != null) {
			listener.onGetFaceInfo(mFaceUFaceInfos, latestTimeMills);
		}

		// The upload happens here because init may run with no context. It relies on
		// initGLResource having created mBitmapTextures.
		if (!mHasBitmapTexture) {
			BaseGLUtils.texImage2D(mBitmapTextures[0], mBitmap);
			mHasBitmapTexture = true;
		}

		BaseSurface.TargetBaseSurfaceInterface targetBaseSurfaceInterface = getTargetBaseSurfaceInterface();
		targetBaseSurfaceInterface.beforeDrawSurface();
		BaseGLUtils.clear(0, 0, 0, 0);
		if (mFaceUFaceInfos[0].mDetected) {
			// Sticker pass: the first pre-filter draws the bitmap with the half-size quad into
			// reduced buffer 0, placed by a matrix built for that buffer's size.
			BaseFilter baseFilter = mBaseFilterGroup.getPreBaseFilter(0);
			FramebufferCore preFramebufferCore = mPreFramebuffers[0];
			int preFramebufferWidth = preFramebufferCore.getFramebufferWidth();
			int preFramebufferHeight = preFramebufferCore.getFramebufferHeight();
			BaseGLUtils.viewport(0, 0, preFramebufferWidth, preFramebufferHeight);
			// Texture matrix flips t to 1 - t.
			baseFilter.setUniformMatrix4f(baseFilter.getTextureMatrixLocation(), mTextureMatrix);
			mFaceUFaceParameter.getVertexMatrix(preFramebufferWidth, preFramebufferHeight, mVertexMatrix);
			// Negating row 1 of the column-major matrix (elements 1, 5, 9, 13) mirrors the output
			// y to match a target drawn flipped.
			if (targetBaseSurfaceInterface.isVerticalFlip()) {
				mVertexMatrix[1] = -mVertexMatrix[1];
				mVertexMatrix[5] = -mVertexMatrix[5];
				mVertexMatrix[9] = -mVertexMatrix[9];
				mVertexMatrix[13] = -mVertexMatrix[13];
			}
			baseFilter.setUniformMatrix4f(baseFilter.getVertexMatrixLocation(), mVertexMatrix);
			BaseGLUtils.bindFramebuffer(preFramebufferCore.getFramebufferID());
			// Clears after binding, so everything around the sticker in the reduced buffer is
			// transparent.
			BaseGLUtils.clear(0, 0, 0, 0);
			baseFilter.onDraw(mBitmapTextures[0], mPosition0, mTextureCoordinate);
			int textureID = preFramebufferCore.getTextureID();

			// Remaining pre-filters alternate buffers: pass i writes buffer i % 2 and reads what
			// the previous pass wrote. Pass 1 reads buffer 0 into 1, and pass 2 reads 1 into 0.
			// The viewport stays at the reduced size, which both buffers share.
			for (int i = 1; i < mBaseFilterGroup.getPreBaseFiltersSize(); ++i) {
				baseFilter = mBaseFilterGroup.getPreBaseFilter(i);
				preFramebufferCore = mPreFramebuffers[i % 2];
				BaseGLUtils.bindFramebuffer(preFramebufferCore.getFramebufferID());
				baseFilter.onDraw(textureID, mPosition, mTextureCoordinate);
				textureID = preFramebufferCore.getTextureID();
			}

			// The main filter scales the last reduced texture back up to the full surface size.
			BaseGLUtils.viewport(0, 0, getSurfaceWidth(), getSurfaceHeight());
			BaseGLUtils.bindFramebuffer(mFramebufferCore.getFramebufferID());
			baseFilter = mBaseFilterGroup.getMainBaseFilter();
			baseFilter.onDraw(textureID, mPosition, mTextureCoordinate);
		}
		// Runs on both branches, pairing each beforeDrawSurface.
		targetBaseSurfaceInterface.afterDrawSurface(0);
		return 0;
	}
	
	@Override
	public void onInitGLResource() {
		super.onInitGLResource();
		initGLResource();
	}

	/**
	 * Own resources are freed before the base class tears down; onInitGLResource runs in the
	 * reverse order.
	 */
	@Override
	public void onReleaseGLResource() {
		releaseGLResource();
		super.onReleaseGLResource();
	}

	@Override
	public void release() {
		// A call from another thread is only logged, and nothing is freed.
		if (getWorkThread() != Thread.currentThread()) {
			LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
			return;
		}
		releaseGLResource();

		for (FramebufferCore preFramebufferCore : mPreFramebuffers) {
			preFramebufferCore.release();
		}
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		if (mFaceUInfoManager != null) {
			mFaceUInfoManager.release();
			mFaceUInfoManager = null;
		}
		// With the listener cleared, onDrawSurface no longer requests face info.
		mListener = null;
		super.release();
	}

	/**
	 * After a successful base resize, the filter output takes the full size and the reduced
	 * buffers take 1/PRE_FRAMEBUFFER_SCALE of it. A nonzero base result returns early and leaves
	 * both unchanged.
	 */
	@Override
	public int setSurfaceSize(int width, int height) {
		int ret = super.setSurfaceSize(width, height);
		if (ret != 0) {
			return ret;
		}
		mBaseFilterGroup.onOutputSizeChanged(width, height);
		for (FramebufferCore preFramebufferCore : mPreFramebuffers) {
			preFramebufferCore.setFramebufferSize(width / PRE_FRAMEBUFFER_SCALE, height / PRE_FRAMEBUFFER_SCALE);
		}
		return 0;
	}

	/**
	 * Composites three sources. Source 0 is sampled as 2D and its red channel attenuates the
	 * video. Source 1 is an external texture with alpha and colour side by side. Source 2 is the
	 * background, in either texture type.
	 */
	public class FaceUMaskBaseRender extends BaseRender {
		private static final String TAG = "BaseRender.FaceUMaskBaseSurface.FaceUMaskBaseRender";

		/**
		 * Both varyings come from one input coordinate through different matrices, so source 2
		 * keeps its own texture transform while sources 0 and 1 share the flip set in
		 * onDrawTargetSurface.
		 */
		private static final String VERTEX_SHADER = "" +
				"uniform mat4 vertexMatrix;\n" +
				"uniform mat4 foregroundTextureMatrix;\n" +
				"uniform mat4 backgroundTextureMatrix;\n" +
				"attribute vec4 position;\n" +
				"attribute vec4 inputTextureCoordinate;\n" +
				"varying vec2 foregroundTextureCoordinate;\n" +
				"varying vec2 backgroundTextureCoordinate;\n" +
				"void main() {\n" +
				"    gl_Position = vertexMatrix * position;\n" +
				"    foregroundTextureCoordinate = (foregroundTextureMatrix * inputTextureCoordinate).xy;\n" +
				"    backgroundTextureCoordinate = (backgroundTextureMatrix * inputTextureCoordinate).xy;\n" +
				"}";

		/**
		 * Colour comes from the right half of the video frame (x/2 + 0.5) and alpha from the green
		 * channel of the left half (x/2). Output is video.rgb * alpha * (1 - mask.r) plus the
		 * background, with alpha fixed at 1. For example, alpha 0.5, mask.r 0.2, video red 1 and
		 * background red 0.1 give 0.4 + 0.1 = 0.5.
		 */
		private static final String FRAGMENT_SHADER_2D = "" +
				"#extension GL_OES_EGL_image_external : require\n" +
				"precision highp float;\n" +
				"varying vec2 foregroundTextureCoordinate;\n" +
				"varying vec2 backgroundTextureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"uniform samplerExternalOES inputImageTexture2;\n" +
				"uniform sampler2D inputImageTexture3;\n" +
				"void main () {\n" +
				"    vec4 mask = texture2D(inputImageTexture, foregroundTextureCoordinate);\n" +
				"    vec4 video = vec4(texture2D(inputImageTexture2, vec2(foregroundTextureCoordinate.x / 2.0 + 0.5, foregroundTextureCoordinate.y)).rgb, \n" +
				"        texture2D(inputImageTexture2, vec2(foregroundTextureCoordinate.x / 2.0, foregroundTextureCoordinate.y)).g);\n" +
				"    vec4 source = texture2D(inputImageTexture3, backgroundTextureCoordinate);\n" +
				"    gl_FragColor = vec4(video.rgb * video.a * (1.0 - mask.r) + source.rgb, 1.0);\n" +
				"}";
		
		/**
		 * Differs from FRAGMENT_SHADER_2D only in sampling source 2 as an external texture.
		 */
		private static final String FRAGMENT_SHADER_OES = "" +
				"#extension GL_OES_EGL_image_external : require\n" +
				"precision highp float;\n" +
				"varying vec2 foregroundTextureCoordinate;\n" +
				"varying vec2 backgroundTextureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"uniform samplerExternalOES inputImageTexture2;\n" +
				"uniform samplerExternalOES inputImageTexture3;\n" +
				"void main () {\n" +
				"    vec4 mask = texture2D(inputImageTexture, foregroundTextureCoordinate);\n" +
				"    vec4 video = vec4(texture2D(inputImageTexture2, vec2(foregroundTextureCoordinate.x / 2.0 + 0.5, foregroundTextureCoordinate.y)).rgb, \n" +
				"        texture2D(inputImageTexture2, vec2(foregroundTextureCoordinate.x / 2.0, foregroundTextureCoordinate.y)).g);\n" +
				"    vec4 source = texture2D(inputImageTexture3, backgroundTextureCoordinate);\n" +
				"    gl_FragColor = vec4(video.rgb * video.a * (1.0 - mask.r) + source.rgb, 1.0);\n" +
				"}";



		/**
		 * Locations in the compositing program.
		 */
		private int mProgram;
		private int mPositionLocation;
		private int mTextureCoordinateLocation;
		private int mVertexMatrixLocation;
		private int mForegroundTextureMatrixLocation;
		private int mBackgroundTextureMatrixLocation;
		private int mImageTextureLocation;
		private int mImageTexture2Location;
		private int mImageTexture3Location;

		/**
		 * Locations in the pass-through program that draws only source 2.
		 */
		private int mDefaultProgram;
		private int mDefaultPositionLocation;
		private int mDefaultTextureCoordinateLocation;
		private int mDefaultVertexMatrixLocation;
		private int mDefaultTextureMatrixLocation;
		private int mDefaultImageTextureLocation;

		/**
		 * Set each frame by drawSourceSurfaces, then read by onDrawTargetSurface.
		 */
		private boolean mUseDefaultProgram;

		private final float[] mMatrix = new float[16];

		private FaceUMaskBaseRender() {}

		@Override
		public int init(BaseModel[] sourceModels, SourceBaseSurface[] sourceBaseSurfaces, BaseSurface surfaceView, boolean isVerticalFlip) {
			int ret = super.init(sourceModels, sourceBaseSurfaces, surfaceView, isVerticalFlip);
			if (ret < 0) {
				return ret;
			}
			// The viewport follows source 2's size, as in sourceSurfaceSizeChanged.
			setViewport(DisplayMode.FULL, 0, 0, sourceBaseSurfaces[2].getSurfaceWidth(), sourceBaseSurfaces[2].getSurfaceHeight());
			return 0;
		}

		/**
		 * Both programs must exist.
		 */
		@Override
		public boolean isGLResourceInited() {
			return (mProgram != 0) && (mDefaultProgram != 0);
		}

		@Override
		public int onConfigGLResource(SourceBaseSurface[] sourceBaseSurfaces, BaseSurface surfaceView) {
			// All three sources must be present, since drawing indexes 0 to 2.
			if (sourceBaseSurfaces == null || sourceBaseSurfaces.length < 3 || sourceBaseSurfaces[0] == null || sourceBaseSurfaces[1] == null || sourceBaseSurfaces[2] == null) {
				LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length < 3 || sources[0] == null || sources[1] == null || sources[2] == null)");
				return -1;
			}
			return 0;
		}

		@Override
		public void onInitGLResource() {
			// Source 2's texture type is read only when the program is built. An existing program
			// is kept until onReleaseGLResource zeroes its handle.
			if (mProgram == 0) {
				String vertexShader = VERTEX_SHADER;
				String fragmentShader = mSourceBaseSurfaces[2].getTextureType() == BaseGLUtils.TextureType.TEXTURE_2D ?
						FRAGMENT_SHADER_2D : FRAGMENT_SHADER_OES;
				mProgram = BaseGLUtils.createProgram(vertexShader, fragmentShader);
				mPositionLocation = BaseGLUtils.getAttribLocation(mProgram, "position");
				mTextureCoordinateLocation = BaseGLUtils.getAttribLocation(mProgram, "inputTextureCoordinate");
				mVertexMatrixLocation = GLES20.glGetUniformLocation(mProgram, "vertexMatrix");
				mForegroundTextureMatrixLocation = GLES20.glGetUniformLocation(mProgram, "foregroundTextureMatrix");
				mBackgroundTextureMatrixLocation = GLES20.glGetUniformLocation(mProgram, "backgroundTextureMatrix");
				mImageTextureLocation = BaseGLUtils.getUniformLocation(mProgram, "inputImageTexture");
				mImageTexture2Location = BaseGLUtils.getUniformLocation(mProgram, "inputImageTexture2");
				mImageTexture3Location = BaseGLUtils.getUniformLocation(mProgram, "inputImageTexture3");
			}

			// Fallback program: samples source 2 alone with its own texture matrix.
			if (mDefaultProgram == 0) {
				String DEFAULT_VERTEX_SHADER = "" +
						"uniform mat4 vertexMatrix;\n" +
						"uniform mat4 textureMatrix;\n" +
						"attribute vec4 position;\n" +
						"attribute vec4 inputTextureCoordinate;\n" +
						"varying vec2 textureCoordinate;\n" +
						"void main() {\n" +
						"    gl_Position = vertexMatrix * position;\n" +
						"    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
						"}";

				String DEFAULT_FRAGMENT_SHADER_2D = "" +
						"varying highp vec2 textureCoordinate;\n" +
						"uniform sampler2D inputImageTexture;\n" +
						"void main() {\n" +
						"    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
						"}";

				String DEFAULT_FRAGMENT_SHADER_OES = "" +
						"#extension GL_OES_EGL_image_external : require\n" +
						"varying highp vec2 textureCoordinate;\n" +
						"uniform samplerExternalOES inputImageTexture;\n" +
						"void main() {\n" +
						"    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
						"}";

				String vertexShader = DEFAULT_VERTEX_SHADER;
				String fragmentShader = mSourceBaseSurfaces[2].getTextureType() == BaseGLUtils.TextureType.TEXTURE_2D ?
						DEFAULT_FRAGMENT_SHADER_2D : DEFAULT_FRAGMENT_SHADER_OES;

				mDefaultProgram = BaseGLUtils.createProgram(vertexShader, fragmentShader);
				mDefaultPositionLocation = BaseGLUtils.getAttribLocation(mDefaultProgram, "position");
				mDefaultTextureCoordinateLocation = BaseGLUtils.getAttribLocation(mDefaultProgram, "inputTextureCoordinate");
				mDefaultVertexMatrixLocation = GLES20.glGetUniformLocation(mDefaultProgram, "vertexMatrix");
				mDefaultTextureMatrixLocation = GLES20.glGetUniformLocation(mDefaultProgram, "textureMatrix");
				mDefaultImageTextureLocation = BaseGLUtils.getUniformLocation(mDefaultProgram, "inputImageTexture");
			}
		}

		@Override
		public void onReleaseGLResource() {
			if (mProgram != 0) {
				BaseGLUtils.deleteProgram(mProgram);
				mProgram = 0;
			}
			if (mDefaultProgram != 0) {
				BaseGLUtils.deleteProgram(mDefaultProgram);
				mDefaultProgram = 0;
			}
		}

		@Override
		public void preDrawTargetSurface(long latestTimeMills) {
		}

		@Override
		public void onDrawTargetSurface(long latestTimeMills) {
			// Fallback branch: shows only source 2 when source 0 or 1 failed to draw this frame.
			if (mUseDefaultProgram) {
				BaseGLUtils.useProgram(mDefaultProgram);

				// Identity vertex matrix, with y mirrored when the target is flipped.
				Matrix.setIdentityM(mMatrix, 0);
				if (isVerticalFlip()) {
					mMatrix[1] = -mMatrix[1];
					mMatrix[5] = -mMatrix[5];
					mMatrix[9] = -mMatrix[9];
					mMatrix[13] = -mMatrix[13];
				}
				BaseGLUtils.uniformMatrix4fv(mDefaultVertexMatrixLocation, mMatrix);

				mSourceBaseSurfaces[2].getTextureMatrix(mMatrix);
				BaseGLUtils.uniformMatrix4fv(mDefaultTextureMatrixLocation, mMatrix);

				BaseGLUtils.vertexAttribPointer(mDefaultPositionLocation, 2, FaceUMaskBaseSurface.this.mPosition);
				BaseGLUtils.vertexAttribPointer(mDefaultTextureCoordinateLocation, 2, FaceUMaskBaseSurface.this.mTextureCoordinate);

				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				GLES20.glBindTexture(mSourceBaseSurfaces[2].getTextureType() == BaseGLUtils.TextureType.TEXTURE_2D ?
						GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mSourceBaseSurfaces[2].getTextureID());
				GLES20.glUniform1i(mDefaultImageTextureLocation, 0);

				// Four vertices from the full-screen quad.
				BaseGLUtils.drawArrays(false, null, 4);
			}
			else {
				BaseGLUtils.useProgram(mProgram);

				Matrix.setIdentityM(mMatrix, 0);
				if (isVerticalFlip()) {
					mMatrix[1] = -mMatrix[1];
					mMatrix[5] = -mMatrix[5];
					mMatrix[9] = -mMatrix[9];
					mMatrix[13] = -mMatrix[13];
				}
				BaseGLUtils.uniformMatrix4fv(mVertexMatrixLocation, mMatrix);

				// Sources 0 and 1 use the same t to 1 - t flip as the outer mTextureMatrix.
				Matrix.setIdentityM(mMatrix, 0);
				mMatrix[5] = -1.0f;
				mMatrix[13] = 1.0f;
				BaseGLUtils.uniformMatrix4fv(mForegroundTextureMatrixLocation, mMatrix);

				mSourceBaseSurfaces[2].getTextureMatrix(mMatrix);
				BaseGLUtils.uniformMatrix4fv(mBackgroundTextureMatrixLocation, mMatrix);

				BaseGLUtils.vertexAttribPointer(mPositionLocation, 2, FaceUMaskBaseSurface.this.mPosition);
				BaseGLUtils.vertexAttribPointer(mTextureCoordinateLocation, 2, FaceUMaskBaseSurface.this.mTextureCoordinate);

				// Units 0, 1 and 2 carry sources 0, 1 and 2. Source 0 is always bound as 2D and
				// source 1 as external, matching the sampler types in both fragment shaders.
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mSourceBaseSurfaces[0].getTextureID());
				GLES20.glUniform1i(mImageTextureLocation, 0);

				GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
				GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mSourceBaseSurfaces[1].getTextureID());
				GLES20.glUniform1i(mImageTexture2Location, 1);

				GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
				GLES20.glBindTexture(mSourceBaseSurfaces[2].getTextureType() == BaseGLUtils.TextureType.TEXTURE_2D ?
						GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mSourceBaseSurfaces[2].getTextureID());
				GLES20.glUniform1i(mImageTexture3Location, 2);

				BaseGLUtils.drawArrays(false, null, 4);
			}
		}

		/**
		 * All three sources draw every frame. A nonzero flag from source 0 or 1 selects the
		 * fallback program for this frame. Only source 2's flag sets the returned status:
		 * unavailable or error is passed on, and any other value stays OK.
		 */
		@Override
		public int drawSourceSurfaces(long latestTimeMills) {
			int ret = DRAW_SOURCE_SURFACES_OK;
			if (mSourceBaseSurfaces != null) {
				int flag0 = mSourceBaseSurfaces[0].drawSurface(latestTimeMills);
				int flag1 = mSourceBaseSurfaces[1].drawSurface(latestTimeMills);
				int flag2 = mSourceBaseSurfaces[2].drawSurface(latestTimeMills);
				mUseDefaultProgram = (flag0 != 0) || (flag1 != 0);
				if (flag2 == BaseSurface.DRAW_SURFACE_UNAVAILABLE) {
					ret = DRAW_SOURCE_SURFACES_UNAVAILABLE;
				}
				else if (flag2 == BaseSurface.DRAW_SURFACE_ERROR) {
					ret = DRAW_SOURCE_SURFACES_ERROR;
				}
			}
			mDrawSourceSurfacesRet = ret;
			return ret;
		}
		
		@Override
		public void sourceSurfaceSizeChanged(SourceBaseSurface sourceBaseSurface) {
			// Only a size change of source 2 is handled: source 0 is resized to match and the
			// viewport follows.
			if (sourceBaseSurface == mSourceBaseSurfaces[2]) {
				int width = sourceBaseSurface.getSurfaceWidth();
				int height = sourceBaseSurface.getSurfaceHeight();
				mSourceBaseSurfaces[0].setSurfaceSize(width, height);
				setViewport(DisplayMode.FULL, 0, 0, width, height);
			}
		}
	}

	/**
	 * Turns face 0's landmarks and config property (1, 0) into the sticker's model-view-projection
	 * matrix.
	 */
	public class FaceUFaceParameter {
		/**
		 * Sprite whose anchor, scale, position and rotation build the model-view matrix.
		 */
		private final Sprite2d mRect = new Sprite2d(null);
		private final float[] mProjectionMatrix = new float[16];

		private FaceUFaceParameter() {}

		/**
		 * Deep copy, so updateQHFacePoints can move points without touching the listener-filled
		 * array. Returns null for null or empty input.
		 */
		private PointF[] dupFacePoints(PointF[] facePoints) {
			if (facePoints != null && facePoints.length > 0) {
				PointF[] facePointsNew = new PointF[facePoints.length];
				for (int i = 0; i < facePoints.length; i++) {
					facePointsNew[i] = new PointF();
					facePointsNew[i].x = facePoints[i].x;
					facePointsNew[i].y = facePoints[i].y;
				}
				return facePointsNew;
			} else {
				return null;
			}
		}

		/**
		 * Angle in degrees of the line from the left to the right point; it is positive when the
		 * left point has the larger y. Equal y returns 0 whatever the x order.
		 */
		private double getFaceAngle(PointF leftEarPoint, PointF rightEarPoint) {
			float lx = leftEarPoint.x;
			float ly = leftEarPoint.y;
			float rx = rightEarPoint.x;
			float ry = rightEarPoint.y;
			double angle = 0;

			// Left (0,10) and right (10,0) give atan(10/10) = 45. Left (10,10) and right (0,0)
			// give atan(10/10) + 90 = 135. Equal x gives atan(0) + 90 = 90, and aValue > 0 here
			// avoids division by zero.
			if (ly > ry) {
				if (lx < rx) {
					float aValue = ly - ry;
					float bValue = rx - lx;
					angle = (Math.atan(aValue / bValue) * 180 / Math.PI);
				} else { // lx >= rx
					float aValue = ly - ry;
					float bValue = lx - rx;
					angle = (Math.atan(bValue / aValue) * 180 / Math.PI) + 90;
				}
			} else if (ly < ry) {
				// Mirror of the cases above: left (0,0) and right (10,10) give -45.
				if (lx < rx) {
					float aValue = ry - ly;
					float bValue = rx - lx;
					angle = -(Math.atan(aValue / bValue) * 180 / Math.PI);
				} else { // lx >= rx
					float aValue = ry - ly;
					float bValue = lx - rx;
					angle = -(Math.atan(bValue / aValue) * 180 / Math.PI) - 90;
				}
			} else {
				angle = 0;
			}
			return angle;
		}

		/**
		 * phoneWidth and phoneHeight receive the anchor position, so centerPoint is that position,
		 * not a screen size. picPoint steps back by half the image plus the config offset, scaled:
		 * a 200x100 image, offsets 0, total scale 0.5 and centre (300,400) give (250,375). The
		 * result is MTMathUtils.getRotatePoint on that point, the centre and the angle.
		 */
		private PointF onTransformPonits(float phototW, float phototH,
										 float phoneWidth, float phoneHeight, float transX, float transY,
										 float angle, float scalePic, float scale) {
			PointF centerPoint = new PointF(phoneWidth, phoneHeight);
			PointF picPoint = new PointF(phoneWidth - (phototW / 2 + transX)
					* (scalePic * scale), phoneHeight - (phototH / 2 + transY)
					* (scalePic * scale));

			PointF rotatePoint = MTMathUtils.getRotatePoint(centerPoint,
					picPoint, angle);

			return rotatePoint;
		}

		/**
		 * Edits in place: point 39 becomes the midpoint of 45 and 39, point 57 the midpoint of 51
		 * and 57, and point 69 the midpoint of 66 and 71. At least 72 points are needed.
		 */
		private void updateQHFacePoints(PointF[] facePoints) {
			PointF point1 = facePoints[45];
			PointF point2 = facePoints[39];
			point2.x = (point1.x + point2.x) / 2.0f;
			point2.y = (point1.y + point2.y) / 2.0f;

			point1 = facePoints[51];
			point2 = facePoints[57];
			point2.x = (point1.x + point2.x) / 2.0f;
			point2.y = (point1.y + point2.y) / 2.0f;


			point1 = facePoints[66];
			point2 = facePoints[71];
			facePoints[69].x = (point1.x + point2.x) / 2.0f;
			facePoints[69].y = (point1.y + point2.y) / 2.0f;
		}
		
		/**
		 * Landmarks are in detection-frame pixels and are scaled by surface size over detection
		 * size into a surfaceWidth x surfaceHeight pixel space.
		 */
		public void getVertexMatrix(int surfaceWidth, int surfaceHeight, float[] modelViewProjectionMatrix) {
			FaceUBaseSurface.FaceUFaceInfo mFaceUFaceInfo = mFaceUFaceInfos[0];
			// A 90-wide surface with a 720-wide detection frame gives 0.125.
			float faceWidthScale = surfaceWidth / (float)mFaceUFaceInfo.mFaceDetWidth;
			float faceHeightScale = surfaceHeight / (float)mFaceUFaceInfo.mFaceDetHeight;
			// Landscape makes surfaceHeight the side used for the default surfaceScale.
			boolean isLand = (surfaceWidth > surfaceHeight);

			PointF[] facePoints = dupFacePoints(mFaceUFaceInfo.mFacePoints);
			updateQHFacePoints(facePoints);

			// Read after updateQHFacePoints has moved points 39 and 57. For the front camera the
			// indices swap, so getFaceAngle measures the line in the opposite direction.
			int lEarIndex = 39;   // left & right ear points
			int rEarIndex = 57;
			if (mFaceUFaceInfo.mFrontCamera) { // 前后摄像头反转
				lEarIndex = 57;
				rEarIndex = 39;
			}

			float mFaceAngle = (float) getFaceAngle(facePoints[lEarIndex], facePoints[rEarIndex]);

			// Distance between the two points in detection pixels, used as the face width for
			// scale type 0.
			float mWidth = (float) Math.sqrt((facePoints[rEarIndex].x - facePoints[lEarIndex].x) * (facePoints[rEarIndex].x - facePoints[lEarIndex].x)
					+ (facePoints[rEarIndex].y - facePoints[lEarIndex].y) * (facePoints[rEarIndex].y - facePoints[lEarIndex].y));

			float translateX = 0.5f;
			float translateY = 0.5f;

			float rotateAngle = mFaceAngle;

			// A nonzero radius type replaces the face angle with a fixed rotation from the config.
			if (mFaceUInfoManager.getTextureRadiusType(1, 0) != 0) {
				rotateAngle = mFaceUInfoManager.getTextureRadius(1, 0);
			}

			int type = mFaceUInfoManager.getTextureMidType(1, 0);

			float scalePic;
			// Type 0 sizes the image to the face: a distance of 300 with ratio 150 gives scalePic
			// 2. Otherwise the ratio is the scale itself.
			if (mFaceUInfoManager.getTextureScaleType(1, 0) == 0) {
				scalePic = mWidth / mFaceUInfoManager.getTextureScaleRatio(1, 0);
			} else {
				scalePic = mFaceUInfoManager.getTextureScaleRatio(1, 0);
			}


			float transX = mFaceUInfoManager.getTextureX(1, 0);
			float transY = mFaceUInfoManager.getTextureY(1, 0);

			float phototW = mFaceUInfoManager.getTextureW(1, 0);
			float phototH = mFaceUInfoManager.getTextureH(1, 0);
			// Maps the image width onto the surface's short side; types other than 2 replace it
			// with faceWidthScale.
			float surfaceScale;
			if (isLand) {
				surfaceScale = surfaceHeight / phototW;
			} else {
				surfaceScale = surfaceWidth / phototW;
			}
			// Cleared by the type 2 fallback, whose position already includes the image offset, so
			// onTransformPonits is skipped.
			boolean flag = true;
			// Y becomes surfaceHeight - y because the projection below puts y = 0 at the bottom
			// edge.
			if (type == 0) { //基于人脸中心点
				translateX = ((facePoints[rEarIndex].x + facePoints[lEarIndex].x) / 2 * faceWidthScale);
				translateY = surfaceHeight - ((facePoints[rEarIndex].y + facePoints[lEarIndex].y) / 2 * faceHeightScale);
				surfaceScale = faceWidthScale;
			} else if (type == 1) { //基于鼻尖
				translateX = (facePoints[69].x * faceWidthScale);
				translateY = surfaceHeight - facePoints[69].y * faceHeightScale;
				surfaceScale = faceWidthScale;
			} else if (type == 2) {
				if (isLand) {
					float midX = mFaceUInfoManager.getTextureLandNewMidX(1, 0);
					// Float.MIN_VALUE is the smallest positive float, so a new mid X of zero or
					// less falls back to the older mid point fields.
					if (midX <= Float.MIN_VALUE) {
						// Offset from the mid point to the image's far edge, scaled to the surface
						// and halved.
						float tx = phototW - mFaceUInfoManager.getTextureMidX(1, 0);
						float ty = phototH - mFaceUInfoManager.getTextureMidY(1, 0);
						translateX = tx * scalePic * surfaceScale / 2f;
						translateY = ty * scalePic * surfaceScale / 2f;
						// Landscape stretches x by width/height and y by height/width: on 160x90,
						// x grows by 1.78 and y shrinks by 0.56.
						translateX = translateX * surfaceWidth / surfaceHeight;
						translateY = translateY * surfaceHeight / surfaceWidth;

						flag = false;
					} else {
						// New mid values are fractions of the surface, so 0.5 on a 160-wide
						// surface gives 80. Landscape also takes its own scale and anchor offsets.
						translateX = midX * surfaceWidth;
						translateY = mFaceUInfoManager.getTextureLandNewMidY(1, 0) * surfaceHeight;
						scalePic = mFaceUInfoManager.getTextureLandScaleRatio(1, 0);
						transX = mFaceUInfoManager.getTextureLandAnchorOffsetX(1, 0);
						transY = mFaceUInfoManager.getTextureLandAnchorOffsetY(1, 0);
					}
				} else {
					float midX = mFaceUInfoManager.getTextureNewMidX(1, 0);
					if (midX <= Float.MIN_VALUE) {
						float tx = phototW - mFaceUInfoManager.getTextureMidX(1, 0);
						float ty = phototH - mFaceUInfoManager.getTextureMidY(1, 0);
						translateX = tx * scalePic * surfaceScale / 2f;
						translateY = ty * scalePic * surfaceScale / 2f;

						flag = false;
					} else {
						translateX = midX * surfaceWidth;
						translateY = mFaceUInfoManager.getTextureNewMidY(1, 0) * surfaceHeight;
					}
				}
				// Type 2 scales both axes by surfaceScale, keeping the image's aspect. Other types
				// scale height by the detection height ratio.
				faceHeightScale = surfaceScale;
			} else if (type == 3) {
				// Needs at least 79 landmarks.
				translateX = facePoints[78].x * faceWidthScale;
				translateY = surfaceHeight - (facePoints[78].y * faceHeightScale);
				surfaceScale = faceWidthScale;
			} else {
				// Unknown types keep the 0.5, 0.5 position, which still passes through
				// onTransformPonits.
				surfaceScale = faceWidthScale;
			}

			if (flag) {
				PointF rotatePoint = onTransformPonits(phototW, phototH,
						translateX, translateY, transX, transY, rotateAngle,
						scalePic, surfaceScale);

				if (rotatePoint != null) {
					translateX = rotatePoint.x;
					translateY = rotatePoint.y;
				}
			}

			// The sprite size is the image size times scalePic times the axis scale: a 200x100
			// image with scalePic 2 and scales 0.125 gives 50x25.
			mRect.setScreenSize(surfaceWidth, surfaceHeight);
			mRect.setAnchorPosition(transX, transY);
			mRect.setScale(phototW * scalePic * surfaceScale, phototH * scalePic * faceHeightScale);
			mRect.setPosition(translateX, translateY);
			mRect.setIsPerspective(false);
			mRect.setRotation(0.0f, 0.0f, rotateAngle);
			// Ortho maps x 0..surfaceWidth and y 0..surfaceHeight to clip space with the origin at
			// the bottom-left. The product is the matrix onDrawSurface gives the first pre-filter.
			Matrix.orthoM(mProjectionMatrix, 0, 0.0f, surfaceWidth, 0.0f, surfaceHeight, -1.0f, 1.0f);
			Matrix.multiplyMM(modelViewProjectionMatrix, 0, mProjectionMatrix, 0, mRect.getModelViewMatrix(), 0);
		}
	}
}
