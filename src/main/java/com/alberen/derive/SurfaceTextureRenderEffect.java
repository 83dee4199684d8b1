/*
 * Runs a camera or texture frame through a beauty filter, an optional Gaussian blur and an
 * optional face-warp shader, drawing into framebuffers it owns or into the one already bound.
 * set_param must run first, because it sizes the texture lists and builds the copy and warp
 * shaders. The beauty filter, blur renderer and blur framebuffer are built lazily on the first
 * ready frame in drawDst_child. On each frame drawDst_child fetches the texture transform.
 * effect_draw then gathers face points, chooses plain, blurred or copy-only drawing between bind
 * and unbind, and last applies the warp. Setters change values read on the next frame, and
 * release_child frees the GL objects before the parent's release.
 */
package com.alberen.derive;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.huajiao.live.hd.GPUImageFilterQhSoften;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils;
import com.bribenor.GaussianBlurRender;
import com.alberen.base.RenderManager;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.EffectParams;
import com.alberen.utils.FBOCtrl;
import com.alberen.utils.FaceDetectCb;
import com.alberen.utils.FaceShapeFatShader;
import com.renroza.GlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class SurfaceTextureRenderEffect extends SurfaceTextureRender {

	private static final String TAG = "SurfaceTextureRenderEffect";

	private boolean m_bIsUseFBO = false;
	private int m_nRealWidth = 0;
	private int m_nRealHeight = 0;
	/**
	 * Divisor from the real frame size to the smaller size passed to the beauty filter and the
	 * warp shader; set_param replaces it.
	 */
	private int m_scale_dectect = 4;

	private GPUImageFilterQhSoften m_gpubeauty;
	private FaceDetectCb m_face_cb = null;
	private FBOCtrl m_tex_list = null;
	private String m_beautyModelPath = "";

	/**
	 * Filled in place by the face callback; the 95 PointF objects are allocated once in the
	 * constructor and reused on every frame.
	 */
	private PointF[] mPointFace = null;
	/**
	 * Flat x,y copy of mPointFace, two floats per point (190 for 95), passed to the beauty filter
	 * as its face coordinates.
	 */
	private float[] mBeautyPt = null;

	// 用来保存纹理变化矩阵
	private float[] mSTMatrix = new float[16];

	/**
	 * Vertex and texture buffers list corners in the same order, so each vertex samples the
	 * matching corner of the texture.
	 */
	private FloatBuffer mVertexArray = FULL_RECTANGLE_BUF;
	private FloatBuffer mTexCoordArray = FULL_RECTANGLE_TEX_BUF;
	private final static float[] FULL_RECTANGLE_COORDS = { -1.0f, -1.0f, // 0
																			// bottom
																			// left
			1.0f, -1.0f, // 1 bottom right
			-1.0f, 1.0f, // 2 top left
			1.0f, 1.0f, // 3 top right
	};

	private final static float[] FULL_RECTANGLE_TEX_COORDS = { 0.0f, 0.0f, // 0
																			// bottom
																			// left
			1.0f, 0.0f, // 1 bottom right
			0.0f, 1.0f, // 2 top left
			1.0f, 1.0f, // 3 top right
	};

	private final static FloatBuffer FULL_RECTANGLE_BUF = GlUtil
			.createFloatBuffer(FULL_RECTANGLE_COORDS);
	private final static FloatBuffer FULL_RECTANGLE_TEX_BUF = GlUtil
			.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);

	private CopyShaderEx m_copy_shader;
	private FBOCtrl m_shape_fbo;
	private FaceShapeFatShader m_shape_shader;
	private int makeupMode = 1;
	protected int flipX = 0;
	private int flipY = 0;
	private float ratioLevel = 0.6f;
	private float softLevel = 0.0f;
	private float whiteLevel = 0.0f;
	private float saturateLevel = 0.0f;
	private float contrastLevel = 0.0f;
	private float slLevel = 0.0f;
	private float xlLevel = 0.0f;
	private float sbLevel = 0.0f;
	private float eyeLevel = 0.0f;
	private float cubeLevel = 0.0f;
	protected int imgRotate = 270;

	private static final float MAX_BULR_SIZE = 10f;

	/**
	 * Static, so it is shared by all instances. When it is false, drawDst_child never creates the
	 * beauty filter, and bind and unbind go through the texture list's attach and detach instead
	 * of framebuffer ids.
	 */
	public static boolean m_bUseAcademia = true;
	private boolean m_bUseFaceShape = false;

	public SurfaceTextureRenderEffect(int shaderStyle) {
		super(shaderStyle);

		m_bIsUseFBO = false;
		m_nRealWidth = 0;
		m_nRealHeight = 0;
		m_scale_dectect = 4;

		m_gpubeauty = null;
		m_face_cb = null;
		m_tex_list = null;
		m_beautyModelPath = "";

		mPointFace = new PointF[95];
		for (int i = 0; i < 95; i++) {
			mPointFace[i] = new PointF();
		}
		mBeautyPt = new float[190];
	}

	public static void setUseAcademiaBeforeInit(boolean bEnable) {
		m_bUseAcademia = bEnable;
	}

	public void setIsUseFBO(boolean bUseFBO) {
		m_bIsUseFBO = bUseFBO;
	}

	private boolean IsUseFaceShape() {
		return m_bUseFaceShape;
	}

	/**
	 * Returns false without a callback; otherwise the callback fills mPointFace and its result is
	 * taken as whether a face was found.
	 */
	private boolean IsFaceDetectAvail() {
		if (m_face_cb == null) {
			return false;
		}

		return m_face_cb.onGetFace(mPointFace);
	}

	/**
	 * Blur counts as a face effect because its strength is driven by how many detected points are
	 * valid.
	 */
	private boolean IsEffectUseFace() {
		return (mUseGaussianBlur || slLevel > 0 || xlLevel> 0 || sbLevel > 0 || eyeLevel > 0 || cubeLevel > 0);
	}

	/**
	 * With no FBO and no face warp, the beauty filter draws into whatever framebuffer is bound
	 * now. Otherwise it draws into texture list slot 0, which the warp pass or getTextureId reads
	 * later. The current binding is saved in m_pre so unbind can restore it.
	 */
	private void bind() {
		if (m_bIsUseFBO == false && IsUseFaceShape() == false) {
			GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, m_pre, 0);

			if (m_gpubeauty != null) {
				m_gpubeauty.set_frame_buffer(m_pre[0]);
			}
		} else {
			if (m_bUseAcademia == true) {
				GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, m_pre, 0);
				if (m_gpubeauty != null) {
					m_gpubeauty.set_frame_buffer(m_tex_list.get_frame_buffer(0));
				}
			} else {
				m_tex_list.attach(0);
			}
		}
	}

	/**
	 * Mirrors bind: restores the binding saved in m_pre, or detaches the texture list when bind
	 * attached it.
	 */
	private void unbind() {
		if (m_bIsUseFBO == false && IsUseFaceShape() == false) {
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_pre[0]);
		} else {
			if (m_bUseAcademia == true) {
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_pre[0]);
			} else {
				m_tex_list.detach();
			}
		}
	}

	/**
	 * Single-slot array because glGetIntegerv writes into an array.
	 */
	private int[] m_pre = new int[1];

	private int effect_draw(SurfaceTexture surfaceTexture, int nBufIdx,
			float[] mtx) {
		int nRet = -1;

		int nValidCount = 0;
		float[] pCoord = null;
		PointF[] pIdx = null;
		if (IsEffectUseFace() == true) {
			if (IsFaceDetectAvail() == true) {
				pCoord = mBeautyPt;
				pIdx = mPointFace;

				for (int i = 0; i < pIdx.length; i++) {
					pCoord[2 * i + 0] = pIdx[i].x;
					pCoord[2 * i + 1] = pIdx[i].y;

					// A point counts only inside the quarter-size frame: for 720x1280 that means 0
					// <= x < 180 and 0 <= y < 320.
					if ((pIdx[i].x >= 0.0f)
							&& (pIdx[i].x < m_nRealWidth / 4.0f)
							&& (pIdx[i].y >= 0.0f)
							&& (pIdx[i].y < m_nRealHeight / 4.0f))
						nValidCount += 1;
				}
			}
		}

		bind();

		if (m_gpubeauty != null) {
			// Fewer than 60 valid points resets the blur to full strength. Each later frame with
			// enough points lowers it by 1, so from 10 it reaches 0 after ten such frames, and the
			// blur then stops.
			if (nValidCount < 60) {
				mBlurSize = MAX_BULR_SIZE;
			} else {
				if (mBlurSize > 0) {
					mBlurSize-=1.0f;
				}
			}
			
			// The stop and start callbacks fire only on a change of state, tracked by
			// mBlurStarted, not on every frame.
			if (!mUseGaussianBlur || mBlurSize <= 0) {
				if (mBlurStarted) {
					mBlurStarted = false;
					if (mGaussianBlurCallback != null) {
						mGaussianBlurCallback.onBlurStoped();
					}
				}
				nRet = m_gpubeauty.onDraw(m_nRealWidth / m_scale_dectect, m_nRealHeight / m_scale_dectect, imgRotate, flipX, flipY,
						m_nRealWidth, m_nRealHeight, nBufIdx, mVertexArray,
						mTexCoordArray, mtx, pCoord, makeupMode, ratioLevel,
						softLevel, whiteLevel, saturateLevel, contrastLevel, slLevel, xlLevel, sbLevel, eyeLevel, cubeLevel);
			} else {
				if (!mBlurStarted) {
					mBlurStarted = true;
					if (mGaussianBlurCallback != null) {
						mGaussianBlurCallback.onBlurStarted();
					}
				}
				// Keeps the filter's real target, sends the beauty output into the blur
				// framebuffer backed by mTextureIds[0], then blurs that texture back into the kept
				// target at the current blur size.
				int[] dstFramebuffer = new int[]{m_gpubeauty.get_frame_buffer()};
				m_gpubeauty.set_frame_buffer(mFramebuffers[0]);
				nRet = m_gpubeauty.onDraw(m_nRealWidth / m_scale_dectect, m_nRealHeight / m_scale_dectect, imgRotate, flipX, flipY,
						m_nRealWidth, m_nRealHeight, nBufIdx, mVertexArray,
						mTexCoordArray, mtx, pCoord, makeupMode, ratioLevel,
						softLevel, whiteLevel, saturateLevel, contrastLevel, slLevel, xlLevel, sbLevel, eyeLevel, cubeLevel);
				if (nRet >= 0) {
					GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dstFramebuffer[0]);
					BaseGLUtils.checkGLError("glBindFramebuffer()");
					mBlurRender.setBlurSize(mBlurSize);
					nRet = mBlurRender.onDraw(null, mTextureIds[0],
							null, m_nRealWidth, m_nRealHeight);
				}
		
			}

			LogDebug.i(TAG, "mode " + makeupMode + " ratioLevel " + ratioLevel + " softLevel "
					+ softLevel + " whiteLevel " + whiteLevel + " saturateLevel " + saturateLevel + " contrastLevel " + contrastLevel
					+ " slLevel " + slLevel + " xlLevel " + xlLevel + " sbLevel " + sbLevel + " eyeLevel " + eyeLevel + " cubeLevel " + cubeLevel);
		} else {
			// Without a beauty filter the source texture is only copied through the transform
			// matrix, and the copy's error returns at once.
			m_copy_shader.setTextureMat(mtx);
			nRet = m_copy_shader.draw(nBufIdx);
			if (nRet < 0)
				return nRet;
		}

		unbind();

		// The warp reads texture list slot 0, the beauty result. It draws into m_shape_fbo when
		// FBO output is on, otherwise into the framebuffer restored by unbind, using the
		// destination viewport.
		if (IsUseFaceShape() == true) {
			if (m_bIsUseFBO == true) {
				m_shape_fbo.attach(0);
			}

			GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
			int nTex = m_tex_list.get_tex_id(0);

			PointF[] ptAll = null;
			// Reuses points fetched earlier in this frame. Otherwise it asks the callback now, and
			// passes null when no face is found.
			if (pCoord != null) {
				ptAll = mPointFace;
			} else if (IsFaceDetectAvail()) {
				ptAll = mPointFace;
			}

			m_shape_shader.draw(nTex, ptAll, m_nRealWidth / m_scale_dectect,
					m_nRealHeight / m_scale_dectect);

			if (m_bIsUseFBO == true) {
				m_shape_fbo.detach();
			}
		}

		return nRet;
	}

	private void saveFrameEx(File file, int w, int h) {
		// Reads RGBA pixels from the bound framebuffer, flips them vertically, saves them as a
		// JPEG and logs the time of each stage.
		int[] pixelsWrap = new int[w * h];
		IntBuffer pixelsBuf = IntBuffer.allocate(w * h);
		long t0 = System.currentTimeMillis();
		GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelsBuf);
		long t1 = System.currentTimeMillis();

		//进行最小限度转换
		int[] pixelsArray = pixelsBuf.array();
		// GL rows start at the bottom and Bitmap rows at the top, so row i moves to row h-i-1.
		// With h=4, row 0 becomes row 3.
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				pixelsWrap[(h - i - 1) * w + j] = pixelsArray[i * w + j];
			}
		}

		long t2 = System.currentTimeMillis();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.copyPixelsFromBuffer(IntBuffer.wrap(pixelsWrap));
		long t3 = System.currentTimeMillis();

		BufferedOutputStream bos = null;
		long t4;
		long t5;
		try {
			try {
				bos = new BufferedOutputStream(new FileOutputStream(file.toString()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// JPEG at quality 75; the bitmap is recycled right after encoding, before the stream
			// closes.
			bmp.compress(Bitmap.CompressFormat.JPEG, 75, bos);
			t4 = System.currentTimeMillis();
			bmp.recycle();
			t5 = System.currentTimeMillis();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		LogDebug.e(TAG, "glReadPixels " + (t1-t0) + " convert " + (t2 - t1) + " copyPixelsFromBuffer " + (t3 - t2) + " compress " + (t4 - t3) + " recycle " + (t5 - t4));
	}

	@Override
	public int drawDst_child() {
		long t0 = System.currentTimeMillis();
		// Returns 0 rather than an error when no new frame is ready, so a skipped frame is not
		// reported as a failure.
		boolean bret = super.IsFrameReady();
		if (bret == false)
			return 0;

		int ret = -1;

		GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
		LogDebug.i(TAG, "20170509 VIEWPORT width "+m_dst_width+" height "+m_dst_height);

		// Built once, on the GL thread, at the first ready frame. Without a model path it returns
		// -1 every frame until a path is set.
		if (m_gpubeauty == null && m_bUseAcademia == true) {
			if (m_beautyModelPath.equals("")) {
				LogDebug.e(TAG, "m_beautyModelPath empty");
				return ret;
			}

			m_gpubeauty = new GPUImageFilterQhSoften(m_beautyModelPath);
			mBlurRender = new GaussianBlurRender();
			// Shader style 0 makes the filter and the blur sample an external OES texture; any
			// other style uses a plain 2D texture.
			if (this.getShaderStyle() == 0) {
				m_gpubeauty.set_use_oes(1);
				mBlurRender.init(true);
			} else {
				m_gpubeauty.set_use_oes(0);
				mBlurRender.init(false);
			}

			// Generate texture
			mTextureIds = new int[1];
			GLES20.glGenTextures(1, mTextureIds, 0);
			BaseGLUtils.checkGLError("glGenTextures()");

			// Bind texture
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureIds[0]);
			BaseGLUtils.checkGLError("glBindTexture()");

			// Allocate an empty 2D texture image
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, m_nRealWidth, m_nRealHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
			BaseGLUtils.checkGLError("glTexImage2D()");

			// Set texture parameters
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			BaseGLUtils.checkGLError("glTexParameterf()");
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			BaseGLUtils.checkGLError("glTexParameterf()");
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			BaseGLUtils.checkGLError("glTexParameterf()");
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			BaseGLUtils.checkGLError("glTexParameterf()");


			// Generate framebuffer
			mFramebuffers = new int[1];
			GLES20.glGenFramebuffers(1, mFramebuffers, 0);
			BaseGLUtils.checkGLError("glGenFramebuffers()");

			// The framebuffer bound before setup is restored afterwards, so creating the blur
			// target leaves the caller's binding unchanged.
			int[] mGlDefFboId = new int[1];
			GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, mGlDefFboId, 0);

			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffers[0]);
			BaseGLUtils.checkGLError("glBindFramebuffer()");

			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTextureIds[0], 0);
			BaseGLUtils.checkGLError("glFramebufferTexture2D()");

			int fboStatus = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
			BaseGLUtils.checkGLError("glCheckFramebufferStatus()");
			// An incomplete blur framebuffer throws instead of returning an error code.
			if (fboStatus != GLES20.GL_FRAMEBUFFER_COMPLETE) {
				throw new RuntimeException("glCheckFramebufferStatus, status: " + fboStatus);
			}

			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mGlDefFboId[0]);
			BaseGLUtils.checkGLError("glBindFramebuffer(0)");

		}

		SurfaceTexture surfaceTexture = super.getSurfaceTexture();
		// The SurfaceTexture's matrix is used first, then the texture interface's. With neither,
		// the frame is not drawn and -1 is returned.
		if (surfaceTexture != null) {
			surfaceTexture.getTransformMatrix(mSTMatrix);
		} else if (mTextureInterface != null) {
			mTextureInterface.getTransformMatrix(mSTMatrix);
		} else {
			return ret;
		}

		int nBufIdx = super.getTextureId();
		ret = effect_draw(surfaceTexture, nBufIdx, mSTMatrix);

		if (ret >= 0) {
			LogDebug.i(TAG, "20170508 effect draw time " + (System.currentTimeMillis() - t0));
		}
		return ret;
	}

	@Override
	public void release_child() {
		// Frees GL objects and nulls each reference, so a second call does nothing; it must run on
		// the thread owning the GL context.
		if (m_gpubeauty != null) {
			m_gpubeauty.onDestroy();
			m_gpubeauty = null;
		}

		if (mBlurRender != null) {
			mBlurRender.release();
			mBlurRender = null;
		}

		if (mTextureIds != null) {
			GLES20.glDeleteTextures(1, mTextureIds, 0);
			BaseGLUtils.checkGLError("glDeleteTextures()");
			mTextureIds = null;
		}

		if (mFramebuffers != null) {
			GLES20.glDeleteFramebuffers(1, mFramebuffers, 0);
			BaseGLUtils.checkGLError("glDeleteFramebuffers()");
			mFramebuffers = null;
		}

		if (m_tex_list != null) {
			m_tex_list.release();
			m_tex_list = null;
		}

		if (m_copy_shader != null) {
			m_copy_shader.release();
			m_copy_shader = null;
		}

		if (m_shape_fbo != null) {
			m_shape_fbo.release();
			m_shape_fbo = null;
		}

		if (m_shape_shader != null) {
			m_shape_shader.release();
			m_shape_shader = null;
		}

		// Drops the face point buffers and the callback; set_param does not rebuild them.
		if (mPointFace != null) {
			for (int i = 0; i < 95; i++) {
				mPointFace[i] = null;
			}
			mPointFace = null;
		}
		mBeautyPt = null;

		m_face_cb = null;

		// Parent release runs last, after this class's GL objects are gone.
		super.release_child();
	}

	@Override
	public int getTextureId() {
		// Reports the texture holding the final result: the warp output when face shaping is on,
		// otherwise the beauty output in slot 0.
		if (IsUseFaceShape())
			return m_shape_fbo.get_tex_id(0);
		else
			return m_tex_list.get_tex_id(0);
	}

	/**
	 * Sets the real and detection sizes and recreates both texture lists at the new size on every
	 * call. The copy and warp shaders are built only once. Returns the first negative init result,
	 * else the result of the last step run.
	 */
	public int set_param(int nRealWidth, int nRealHeight, int nScaleDetect) {

		m_nRealWidth = nRealWidth;
		m_nRealHeight = nRealHeight;
		m_scale_dectect = nScaleDetect;

		int ret = -1;

		if (m_tex_list != null) {
			m_tex_list.release();
			m_tex_list = null;
		}

		m_tex_list = new FBOCtrl(5);
		if (m_tex_list != null) {
			ret = m_tex_list.init(1, m_nRealWidth, m_nRealHeight);
			if (ret < 0) {
				return ret;
			}
		}

		if (m_copy_shader == null) {
			m_copy_shader = new CopyShaderEx(1);
			m_copy_shader.setShaderListener(null);
			ret = m_copy_shader.init(this.getShaderStyle(), 10);
			if (ret < 0)
				return ret;
		}

		if (m_shape_fbo != null) {
			m_shape_fbo.release();
			m_shape_fbo = null;
		}

		m_shape_fbo = new FBOCtrl(5);
		if (m_shape_fbo == null) {
			return ret;
		}

		ret = m_shape_fbo.init(1, m_nRealWidth, m_nRealHeight);
		if (ret < 0)
			return ret;

		// When the warp shader already exists, the texture list init result is returned without
		// rebuilding it.
		if (m_shape_shader != null) {
			return ret;
		}

		m_shape_shader = new FaceShapeFatShader(1);
		m_shape_shader.setShaderListener(null);
		return m_shape_shader.init(1, 10);
	}

	public void setBeautyModelPath(String path) {
		m_beautyModelPath = path;
	}

	public void setFaceDetectCb(FaceDetectCb cb) {
		m_face_cb = cb;
	}

	/**
	 * Null is ignored. Slots 0 to 9 are the effect levels in field order, and slots 11 and 12 are
	 * the flips, truncated to int.
	 */
	public void setEffectParams(EffectParams params) {
		if (params != null) {
			imgRotate = params.getImgRotate();
			makeupMode = params.get_makeup_mode();
			flipX = (int) params.get_effect_param(11);
			flipY = (int) params.get_effect_param(12);
			ratioLevel = params.get_effect_param(0);
			softLevel = params.get_effect_param(1);
			whiteLevel = params.get_effect_param(2);
			saturateLevel = params.get_effect_param(3);
			contrastLevel = params.get_effect_param(4);
			slLevel = params.get_effect_param(5);
			xlLevel = params.get_effect_param(6);
			sbLevel = params.get_effect_param(7);
			eyeLevel = params.get_effect_param(8);
			cubeLevel = params.get_effect_param(9);

			LogDebug.i(TAG, "setEffectParams mode " + makeupMode + " ratioLevel "
					+ ratioLevel + " softLevel " + softLevel + " whiteLevel " + whiteLevel + " saturateLevel " + saturateLevel + " contrastLevel " + contrastLevel
					+ " slLevel " + slLevel + " xlLevel " + xlLevel + " sbLevel " + sbLevel + " eyeLevel " + eyeLevel + " cubeLevel " + cubeLevel);
		}
	}

	/**
	 * A non-empty source turns face shaping on even when the warp shader does not exist yet; in
	 * that case the source is not passed on and 0 is returned.
	 */
	public int reloadLiquifyShader(String shader) {
		if (shader != null && !shader.equals(""))
			m_bUseFaceShape = true;
		else
			m_bUseFaceShape = false;

		if (m_shape_shader != null) {
			return m_shape_shader.reloadLiquifyShader(shader);
		}else {
			return 0;
		}
	}

	private GaussianBlurRender mBlurRender;
	private int[] mTextureIds;
	private int[] mFramebuffers;
	private boolean mUseGaussianBlur = false;
	private boolean mBlurStarted = false;
	private RenderManager.GaussianBlurCallback mGaussianBlurCallback;
	/**
	 * Starts at full strength, so a blur is fully applied until enough face points have been seen.
	 */
	private float mBlurSize = MAX_BULR_SIZE;

	/**
	 * The callback may be null; it is checked before each start or stop notice.
	 */
	public void setUseGaussianBlur(boolean use, RenderManager.GaussianBlurCallback callback) {
		mUseGaussianBlur = use;
		mGaussianBlurCallback = callback;
	}
}
