/*
 * Warps a detected face taken from the base render's texture. Each drawDst_child asks the face
 * callback for 95 points in a reused array, skips frames where any point lies on or outside the
 * face image bounds, measures the face's width-to-height ratio for display scaling, then draws
 * either one contour mesh or a set of feature meshes. In features mode a mask render, built by the
 * first setSearchScale, first draws the feature meshes untextured into its own texture; the shader
 * listener then binds that texture as "maskTexture" on unit 1, with emoji textures on unit 2, when
 * the main VBOShader draws. The mode is fixed at construction and decides which helpers exist.
 */
package com.alberen.derive;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.EmojiCoordMap;
import com.alberen.utils.EmojiShaderAdd;
import com.alberen.utils.FaceDetectCb;
import com.alberen.utils.FaceDriftContour;
import com.alberen.utils.FaceDriftFeatures;
import com.alberen.utils.ShaderCb;
import com.alberen.utils.ShaderUtils;
import com.alberen.utils.VBOPointShader;
import com.alberen.utils.VBOShader;
import com.alberen.utils.VBOShaderNonTexture;
import com.renroza.GlUtil;

public class FBORenderFaceDrift extends FBOBaseRender {
	private static final String TAG = "FBORenderFaceDrift";

	private static final boolean m_bUseTotalFeatures = false;

	private FaceDetectCb m_face_cb = null;

	private FaceDriftContour m_face_Contour = null;
	private FaceDriftFeatures m_face_Features = null;

	/**
	 * Set once the mask render is built, so later setSearchScale calls do nothing; stays false in
	 * contour mode.
	 */
	private boolean m_bIsFirst = false;
	private int m_nFaceWidth = 0;
	private int m_nFaceHeight = 0;

	private int m_copy_style = 1;
	private int m_coord_style = 1;
	private VBOShader m_shader = null;
	private VBOPointShader m_point_shader = null;
	/**
	 * Identity except entries 0 and 5, the x and y scale written by setDisplayScale; the mesh
	 * shader and the point shader both use it.
	 */
	private float []mVertexScaleMatrix = new float[16];
	private PointF m_view_scale_pt = new PointF();
	/**
	 * Pixel width-to-height ratio of the last measured face box; while it is zero no display scale
	 * is applied.
	 */
	private float m_face_scale = 0.0f;

	private EmojiCoordMap m_emoji_coord = null;
	private EmojiShaderAdd m_emoji_shader = null;
	private int m_back_texture_id = 0;
	
	private FaceDriftShaderListen m_shader_cb = null;

	/**
	 * Filled in place by the face callback on every frame.
	 */
	private PointF[] mPointFace = null;

	private boolean m_bIsContoure = false;
	private boolean m_isDrawPoint = false;

	private FaceDriftMaskRender m_mask_render = null;
	/**
	 * Zero until setSearchScale builds the mask render; the listener binds this id on unit 1.
	 */
	private int m_mask_textureID = 0;

	private String m_mask_fragShader = "";

	private boolean FaceProc() {
		return IsFacePtValid();
	}

	/**
	 * True only when the callback reports a face and no point touches or crosses the image edge;
	 * it also refreshes m_face_scale as a side effect.
	 */
	private boolean IsFacePtValid() {

		if (m_face_cb != null) {
			if (m_face_cb.onGetFace(mPointFace)) {
				int i_err = just_face(mPointFace,
						m_nFaceWidth, m_nFaceHeight);
				// 3 is what just_face returns when a point is out of range.
				if (i_err != 3) {
					get_border(mPointFace, m_nFaceWidth,m_nFaceHeight);
					return true;
				} else {
					LogDebug.i(TAG, "just_face wouldblock i_err" + i_err);
				}
			}
		}
		return false;
	}

	/**
	 * Lets the mask render draw the current feature meshes with its own untextured shader through
	 * the shader_draw overload.
	 */
	private FaceDriftMaskRender.FaceDriftMaskCb m_mask_cb = new FaceDriftMaskRender.FaceDriftMaskCb() {
		public int draw(VBOShaderNonTexture nontexture) {
			return shader_draw(nontexture);
		}
	};

	/**
	 * Maps a feature's vertex coordinates to emoji texture coordinates for mesh procCnt and hands
	 * them to the emoji shader; returns -1 only when the mapping yields null.
	 */
	private int bg_query_texture(float[] coord, int procCnt, int index) {
		float[] pOut = null;

		if (m_emoji_coord != null) {
			pOut = m_emoji_coord.mapTexture(coord, procCnt);
			if (pOut == null) {
				return -1;
			}
		}
		if (m_emoji_shader != null) {
			m_emoji_shader.setTextureCoordArray(pOut, procCnt, index);
		}

		return 0;
	}

	private int draw_frame() {
		if (m_bIsContoure) {
			return pri_draw_contour();
		} else {
			return pri_draw_features();
		}
	}

	/**
	 * Points are normalised by the face image size, so the ratio equals pixel width over pixel
	 * height: a box 200 px wide and 250 px tall in 720x1280 gives spans 0.2778 and 0.1953, and
	 * (0.2778*720)/(0.1953*1280) = 0.8.
	 */
	private void get_border(PointF[] pt, int nWidth, int nHeight) {
		int i;
		float maxx, minx;
		float maxy, miny;

		float x, y;
		maxx = 0;
		maxy = 0;
		minx = 1;
		miny = 1;
		for (i = 0; i < pt.length; i++) {
			x = pt[i].x / nWidth;
			y = pt[i].y / nHeight;
			if (minx > x) {
				minx = x;
			}
			if (miny > y) {
				miny = y;
			}
			if (maxx < x) {
				maxx = x;
			}
			if (maxy < y) {
				maxy = y;
			}
		}
		// When every point shares one y, the previous scale is kept instead of dividing by zero.
		if (maxy != miny) {
			float radio = ((maxx - minx) * (nWidth) / ((maxy - miny) * (nHeight)));
			m_face_scale = radio;
		}
	}

	/**
	 * Returns 3 on the first point whose x or y is at or below 0 or at or above the given size,
	 * and 0 otherwise.
	 */
	private int just_face(PointF[] pt, int nWidth, int nHeight) {
		int i;
		int j;

		float x, y;
		j = 0;
		for (i = 0; i < pt.length; i++) {
			x = pt[i].x;
			y = pt[i].y;
			if (x <= 0 || x >= nWidth) {
				j++;
				break;
			}
			if (y <= 0 || y >= nHeight) {
				j++;
				break;
			}
		}

		if (j >= 1) {

			j = 3;
			LogDebug.i(TAG, "j wouldblock");
		} else {
			j = 0;
		}
		return j;
	}

	/**
	 * Contour mode uses a single mesh at slot 0; points are drawn only after the mesh draw
	 * succeeds.
	 */
	private int pri_draw_contour() {
		int nRet = m_face_Contour.proc(mPointFace, m_nFaceWidth,
				m_nFaceHeight);
		if (nRet >= 0) {
			float[] vertexCoord = m_face_Contour.getVertexCoord();
			float[] textureCoord = m_face_Contour.getTextureCoord();
			int[] idxCoord = m_face_Contour.getCoordIdx();
			m_shader.setIdxArray(idxCoord, 0, 0);
			m_shader.setVertexCoordArray(vertexCoord, 0, 1);
			m_shader.setTextureCoordArray(textureCoord, 0, 1);

			GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);

			setDisplayScale();
			nRet = m_shader.draw(super.getTextureId(), 0);
			if (nRet >= 0) {
				pri_pointShaderDraw(vertexCoord, 0);
			}
		}
		return nRet;
	}

	private int pri_draw_features() {
		int nRet = 0;
		// Each step stops the chain on a negative result. The mask render draws the meshes present
		// after maskMaps, and the final draw uses those present after externMap.
		m_face_Features.prepare(mPointFace, m_nFaceWidth,m_nFaceHeight);
		do {
			nRet = m_face_Features.maskMaps(m_nFaceWidth, m_nFaceHeight);
			if (nRet < 0) {
				break;
			}
			
			nRet = m_mask_render.draw();
			if (nRet < 0) {
				break;
			}
			nRet = m_face_Features.externMap(m_nFaceWidth,m_nFaceHeight);
			if (nRet < 0) {
				break;
			}
			GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
			setDisplayScale();
			nRet = shader_draw(m_shader);
		} while (false);
		return nRet;
	}

	/**
	 * Draws only when m_isDrawPoint is set, and uses the same scale matrix as the mesh.
	 */
	private void pri_pointShaderDraw(float[] vertexCoord, int index) {
		if (m_isDrawPoint) {
			m_point_shader.setVertexCoordArray(vertexCoord, index, 1);
			m_point_shader.setVertexMat(mVertexScaleMatrix);
			m_point_shader.draw(index);
		}
	}

	/**
	 * Only the x and y scale entries change, so the rest stays identity; with no measured face the
	 * matrix keeps its last values.
	 */
	private void setDisplayScale() {
		if (m_face_scale > 0) {
			ShaderUtils.s_get_window_scale(1,
					m_dst_width, m_dst_height, m_face_scale,m_view_scale_pt);
			mVertexScaleMatrix[0] = m_view_scale_pt.x;//横向缩放
			mVertexScaleMatrix[5] = m_view_scale_pt.y;
			m_shader.setVertexMat(mVertexScaleMatrix);
		}
	}

	/**
	 * Each feature i uses its own buffer slot in the shader; the loop stops at the first failure
	 * and returns that result, or 0 when there are no features.
	 */
	private int shader_draw(VBOShader shader) {
		int nCnt = m_face_Features.getFeaturesCnt();
		int nRet = 0;
		for (int i = 0; i < nCnt; i++) {
			float[] vertexCoord = m_face_Features.getVertexCoord(i);
			float[] textureCoord = m_face_Features.getTextureCoord(i);
			LogDebug.i(TAG, "face features enter i " + i);
			shader.setIdxArray(m_face_Features.getCoordIdx(i), i, 0);
			shader.setVertexCoordArray(vertexCoord, i, 1);
			shader.setTextureCoordArray(textureCoord, i, 1);
			nRet = bg_query_texture(vertexCoord, i, 1);
			if (nRet < 0) {
				break;
			}
			nRet = shader.draw(super.getTextureId(), i);
			if (nRet < 0) {
				break;
			}
			pri_pointShaderDraw(vertexCoord, i);
		}
		return nRet;
	}

	/**
	 * Same per-feature loop as the textured overload, but without texture or emoji coordinates,
	 * for the mask pass.
	 */
	private int shader_draw(VBOShaderNonTexture nontexture) {
		int nCnt = m_face_Features.getFeaturesCnt();
		int nRet = 0;
		for (int i = 0; i < nCnt; i++) {
			float[] vertexCoord = m_face_Features.getVertexCoord(i);
			LogDebug.i(TAG, "face features enter i " + i);
			nontexture.setIdxArray(m_face_Features.getCoordIdx(i), i, 0);
			nontexture.setVertexCoordArray(vertexCoord, i, 1);
			nRet = nontexture.draw(super.getTextureId(), i);
			if (nRet < 0) {
				break;
			}
		}
		return nRet;
	}

	public FBORenderFaceDrift(int copy_style, boolean bIsContoure) {
		super(copy_style);
		m_copy_style = copy_style;

		m_shader_cb = new FaceDriftShaderListen();
		m_bIsContoure = bIsContoure;
		Matrix.setIdentityM(mVertexScaleMatrix, 0);
		if (m_bIsContoure) {
			m_face_Contour = new FaceDriftContour();
		} else {
			m_face_Features = new FaceDriftFeatures(m_bUseTotalFeatures);
		}
		// Exactly 95 points are preallocated, and release_child clears the same count.
		mPointFace = new PointF[95];
		for (int i = 0; i < 95; i++) {
			mPointFace[i] = new PointF();
		}
	}

	/**
	 * Contour mode needs one mesh slot, while features mode sizes the shader and the emoji helpers
	 * to the feature count.
	 */
	public int create(int nStyle) {
		int nRet = super.create(nStyle);
		if (nRet >= 0) {
			int nCnt = 1;
			if (m_bIsContoure == false) {
				nCnt = m_face_Features.getFeaturesCnt();
				m_emoji_coord = new EmojiCoordMap(nCnt);
				m_emoji_shader = new EmojiShaderAdd(nCnt);
			}
			m_shader = new VBOShader(m_coord_style, nCnt);
			m_shader.setShaderListener(m_shader_cb);
			nRet = m_shader.init(1, m_copy_style);
			if (nRet >= 0) {
				m_point_shader = new VBOPointShader(nCnt);
				m_point_shader.init();
			}
		}
		return nRet;
	}

	public void release_child() {
		int i;
		if (mPointFace != null) {
			for (i = 0; i < 95; i++) {
				mPointFace[i] = null;
			}
			mPointFace = null;
		}
		if (m_face_Contour != null) {
			m_face_Contour.release();
			m_face_Contour = null;
		}
		if (m_face_Features != null) {
			m_face_Features.release();
			m_face_Features = null;
		}

		if (m_shader != null) {
			m_shader.release();
			m_shader = null;
		}

		if (m_point_shader != null) {
			m_point_shader.release();
			m_point_shader = null;
		}

		if (m_mask_render != null) {
			m_mask_render.release();
			m_mask_render = null;
		}
		if (m_emoji_coord != null) {
			m_emoji_coord.release();
			m_emoji_coord = null;
		}
		if (m_emoji_shader != null) {
			m_emoji_shader.release();
			m_emoji_shader = null;
		}
		// The base class is released last, after every helper built in create and setSearchScale.
		super.release_child();
	}

	/**
	 * Returns 0 when no usable face is found, so the caller sees success with nothing drawn.
	 */
	public int drawDst_child() {
		if (FaceProc() == false) {
			LogDebug.i(TAG, "face is detect not draw");
			return 0;
		}

		return draw_frame();
	}

	public void setBackTextureId(int id) {
		m_back_texture_id = id;
	}

	public void setEmojiFeatures(float nFacePosition_x,
			float nFacePosition_y,
			float nFaceSize_width,
			float nFaceSize_height) {

		if (m_emoji_coord != null) {
			m_emoji_coord.setEmojiFeatures(nFacePosition_x,
										   nFacePosition_y,
										   nFaceSize_width,
										   nFaceSize_height);
		}
	}

	public void setEmojiWH(int nEmojiW, int nEmojiH) {
		if (m_emoji_coord != null) {
			m_emoji_coord.setEmojiWH(nEmojiW, nEmojiH);
		}
	}

	public void setFeaturesScale(int x, int y, int styleFeath) {

		if (m_face_Features != null) {
			m_face_Features.setFeaturesScale(x, y, styleFeath);
		}
	}
	public void setFragementShader(String fragmentShader) {
		if (m_shader_cb != null) {
			m_shader_cb.setFragementShader(fragmentShader);
		}
	}

	public void setMaskFragmentShader(String fragmentShader) {
		 m_mask_fragShader = fragmentShader;

	}

	/**
	 * Only features mode builds the mask, whose framebuffer gets nRow and nCol. It takes the mask
	 * fragment shader set so far, so setMaskFragmentShader has to come first.
	 */
	public void setSearchScale(int nRow, int nCol, int w, int h,
			int style_selfdraw) {
		if (m_bIsFirst == false) {
			if (m_bIsContoure == false) {
				m_bIsFirst = true;
				m_mask_render = new FaceDriftMaskRender(m_mask_cb);
				m_mask_render.setFragementShader(m_mask_fragShader);
				m_mask_render.init(m_face_Features.getFeaturesCnt());
				m_mask_render.setFBO(nRow, nCol);
				m_mask_textureID = m_mask_render.getTextureId();
			}
		}
	}
	public void setVertexShader(String vertexShader) {
		if (m_shader_cb != null) {
			m_shader_cb.setVertexShader(vertexShader);
		}
	}

	/**
	 * These sizes serve both for the edge check in just_face and for normalising points in
	 * get_border.
	 */
	public void set_face_detect(FaceDetectCb cb, int nFaceWidth, int nFaceHeight) {
		m_face_cb = cb;
		m_nFaceWidth = nFaceWidth;
		m_nFaceHeight = nFaceHeight;
	}

	public class FaceDriftShaderListen implements ShaderCb {
		private static final String TAG = "FaceDriftShaderListen";
		private String m_vertexShader = "";
		private String m_fragmentShader = "";

		private int mMaskTexHandler = 0;

		public String getVertexShader() {
			return m_vertexShader;
		}

		public String getFragmentShader(int nStyle) {
			return m_fragmentShader;
		}

		/**
		 * Contour mode does nothing and returns 0. Features mode looks up the mask sampler and
		 * then passes m_back_texture_id to the emoji shader, so setBackTextureId must be called
		 * before program setup for its value to be used.
		 */
		public int init_additional_parame(int programObject) {
			int iRet = 0;
			do {
				if (m_bIsContoure == false) {
					mMaskTexHandler = GLES20.glGetUniformLocation(
							programObject, "maskTexture");
					iRet = GlUtil.checkGlError("glGetUniformLocation maskTexture");
					if (iRet < 0) {
						break;
					}
					iRet = m_emoji_shader.init(programObject,
											   m_back_texture_id);
				}
			} while (false);
			return iRet;
		}

		public void setFragementShader(String shader) {
			m_fragmentShader = shader;
		}

		public void setVertexShader(String shader) {
			m_vertexShader = shader;
		}

		/**
		 * Points the mask sampler at unit 1, binds the mask texture there, and then lets the emoji
		 * shader begin on unit 2.
		 */
		public int set_additional_parame() {
			int iRet = 0;
			do {
				if (m_bIsContoure == false) {
					GLES20.glUniform1i(mMaskTexHandler, 1);

					GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,m_mask_textureID);
					iRet = GlUtil.checkGlError("glBindTexture");
					if (iRet < 0) {
						break;
					}
					iRet = m_emoji_shader.drawBegin(
							2,
							GLES20.GL_TEXTURE2);
				}
			} while (false);
			return iRet;
		}

		/**
		 * Closes the emoji drawBegin opened in set_additional_parame; contour mode has nothing to
		 * close.
		 */
		public int draw_end() {
			if (m_bIsContoure == false) {
				m_emoji_shader.drawEnd();
			}
			return 0;
		}
	}
}
