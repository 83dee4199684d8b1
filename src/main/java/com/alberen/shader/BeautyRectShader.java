/*
 * Applies a beauty filter to a camera texture on the GPU, then redraws the result through a second
 * framebuffer pass. init stores the size, runs the base init, and on success allocates 95 face
 * points and a second BaseRectShaderFBO. setBeautyConfig must supply the GPUImageFilterQhSoften
 * instance and the face callback before render runs with beauty on, because render calls the
 * filter without a null check. render either has the filter draw into this object's framebuffer or
 * falls back to the base render, and both paths feed the second pass.
 */
package com.alberen.shader;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.huajiao.live.hd.GPUImageFilterQhSoften;
import com.alberen.utils.FaceDetectCb;
import com.renroza.GlUtil;

import java.nio.FloatBuffer;

public class BeautyRectShader extends BaseRectShaderFBO {
	private static final String TAG = "BeautyRectShader";
	/**
	 * Texture transform copied in by setTextureMat and handed to the filter or the base shader on
	 * each render; it holds 16 floats.
	 */
	private float[] mSTMatrix = new float[16];
	private FloatBuffer mVertexArray;
	private FloatBuffer mTexCoordArray;
	private FaceDetectCb m_face_cb = null;

	// filter parameters
	private int makeupMode = 1;
	private int flipX = 0;
	private int flipY = 0;
	private float ratioLevel = 0.6f;
	private float whiteLevel = 0.4f;
	private float softLevel = 0.4f;
	private float slLevel = 0.2f;
	private float eyeLevel = 0.2f;
	private float saturateLevel = 0.0f;
	private float contrastLevel  = 0.0f;
	private float xlLevel = 0.0f;
	private float sbLevel = 0.0f;
	private float cubeLevel = 0.0f;
	private int imgRotate = 270;

	private GPUImageFilterQhSoften m_gpubeauty = null;
	/**
	 * Divisor for the reduced size passed as the filter's first two arguments; at 720x1280 it
	 * gives 180x320.
	 */
	private int m_scaleDetect = 4;
	private int m_width = 0;
	private int m_height = 0;

	private static final float FULL_RECTANGLE_COORDS[] = { //
	-1.0f, -1.0f, // 0 bottom left
			1.0f, -1.0f, // 1 bottom right
			-1.0f, 1.0f, // 2 top left
			1.0f, 1.0f, // 3 top right
	};

	private static final float FULL_RECTANGLE_TEX_COORDS[] = { //
	0.0f, 0.0f, // 0 bottom left
			1.0f, 0.0f, // 1 bottom right
			0.0f, 1.0f, // 2 top left
			1.0f, 1.0f, // 3 top right
	};

	private static final FloatBuffer FULL_RECTANGLE_BUF = GlUtil.createFloatBuffer(FULL_RECTANGLE_COORDS);
	private static final FloatBuffer FULL_RECTANGLE_TEX_BUF = GlUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);

	public BeautyRectShader() {
		super();

		mVertexArray = FULL_RECTANGLE_BUF;
		mTexCoordArray = FULL_RECTANGLE_TEX_BUF;
	}

	@Override
	public int init(int texId,int width, int height) {
		m_width = width;
		m_height = height;
		
		BaseRectShader shader = super.getBaseRectShader();
		shader.setTextureStyle(0);
		int iret = super.init(texId, width, height);
		if( iret >= 0) {
			// The point buffers are created only after the base init succeeds; mBeautyPt holds the
			// 95 points as interleaved x,y pairs, 190 floats.
			mPointFace = new PointF[95];  
			for(int i=0; i<95; i++) {  
				mPointFace[i] = new PointF();  
			}  
			mBeautyPt = new float[95*2];
			
			m_bghader = new BaseRectShaderFBO();
			m_bghader.setTextureStyle(1);
			// The second pass uses texture style 1, against style 0 for the base shader, and its
			// init result becomes the return value.
			iret = m_bghader.init(1, m_width, m_height);
		}
		return iret;
	}

	@Override
	public int release() {
		if( m_gpubeauty != null ) {
			m_gpubeauty.onDestroy();
			m_gpubeauty = null;
		}
		if( mPointFace != null) {
			for(int i=0; i<95; i++) {  
				mPointFace[i] = null;  
			}  
			mPointFace = null;
		}
		if( m_bghader != null ) {
			m_bghader.release();
			m_bghader = null;
		}
		super.release();
		return 0;
	}

	private PointF mPointFace[] = null;
	private float mBeautyPt[] = null;
	private BaseRectShaderFBO m_bghader = null;
	
	private boolean IsFaceDetectAvail() {
		if (m_face_cb == null)
			return false;
		return m_face_cb.onGetFace(mPointFace);
	}

	private boolean m_bBeauty = true;
	private int m_pre[] = new int[1];

	@Override
	public int render(int texId) {
		int iret_id = 0;
		int iwidthDraw;
		int iheightDraw;

		// 美颜
		if (m_bBeauty) {
			
			// Saves the current framebuffer binding so it can be restored after the filter draws
			// into this object's framebuffer.
			GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING,m_pre, 0);
			
			iwidthDraw = m_width;
			iheightDraw = m_height;
			GLES20.glViewport(0, 0, iwidthDraw, iheightDraw);
			
			m_gpubeauty.set_frame_buffer( super.getFBO().get_frame_buffer(0));

			float[] points = null;
			// Points go to the filter only when a callback exists and onGetFace returns true;
			// otherwise the filter receives null.
			if (IsFaceDetectAvail()) {
				for (int i = 0; i < mPointFace.length; i++) {
					mBeautyPt[i * 2] = mPointFace[i].x;
					mBeautyPt[i * 2 + 1] = mPointFace[i].y;
				}
				points = mBeautyPt;
			}

			m_gpubeauty.onDraw(
					m_width / m_scaleDetect, 			// m_width
					m_height / m_scaleDetect, 			// m_height
					imgRotate, 							// imgRotation
					flipX,								// flipHorizontal
					flipY, 								// flipVertical
					m_width, 							// m_drawWidth
					m_height, 							// m_drawHeight
					texId, 								// texture
					mVertexArray, 						// image vertex
					mTexCoordArray, 					// image texture
					mSTMatrix, 							// image matrix
					points,  							// points
					makeupMode, 						// makeup_mode
					ratioLevel, 						// face_ratio
					softLevel, 							// soft
					whiteLevel, 						// white
					saturateLevel, 						// saturate
					contrastLevel, 						// contrast
					slLevel,							// face_narrow
					xlLevel,							// eye_fat
					sbLevel,							// curly_hair
					eyeLevel,							// eye_light
					cubeLevel							// cube_eff
					);
			
			// Restores the framebuffer saved above, then takes texture 0 of this object's
			// framebuffer as the filter output.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_pre[0]);
			iret_id = super.getFBO().get_tex_id(0);
		} else {
			// Calls the base setTextureMat, not the override below, so the stored matrix reaches
			// the base shader.
			super.setTextureMat(mSTMatrix);
			iret_id = super.render(texId);
		}

		// Both branches end here, so the returned texture always comes from the second pass, drawn
		// with BaseObj.VertexMatFlipY.
		m_bghader.setVertexMat(BaseObj.VertexMatFlipY);
		iret_id = m_bghader.render(iret_id);
		return iret_id;
	}

	// coordinate matrix
	@Override
	public void setTextureMat(float[] texMatrix) {
		// Copies texMatrix.length entries, so the input must have at most 16.
		for (int i = 0; i < texMatrix.length; i++) {
			mSTMatrix[i] = texMatrix[i];
		}
	}

	// setup sub function
	public int setBeautyConfig(String imageName, FaceDetectCb cb) {
		int iret = 0;
		// Must be called before render while beauty is on; release destroys and clears this
		// filter, so it has to be called again after a later init.
		m_gpubeauty = new GPUImageFilterQhSoften(imageName);
		m_face_cb = cb;
		return iret;
	}

	public void setBeauty(boolean bBeauty) {
		m_bBeauty = bBeauty;
	}

	public void setMeibai(float value) {
		whiteLevel = value;
	}
}
