/*
 * Blends a camera texture over a background texture on the GPU, using a mask texture as the
 * per-pixel weight, by drawing a four-vertex triangle strip with a GLES 2.0 program. init must run
 * first on a thread with a current GL context. It fills the four transform matrices and builds the
 * program, caching its attribute and uniform locations in fields that draw reuses each frame. draw
 * binds the three textures to units 0 to 2, passes the vertex buffer from ShaderUtils to the
 * attribute handles and issues the draw. set_back_style rebuilds the program when the background
 * switches between an external OES texture and a plain 2D texture.
 */
package com.alberen.utils;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.welsatix.utils.MTColor;
import com.renroza.GlUtil;

import java.nio.FloatBuffer;

public class PelnotecBlendShader 
{
	private final static String TAG = "PelnotecBlendShader";
	/**
	 * Supplies the vertex buffer and sets the vertex attribute pointers in draw; release sets it
	 * to null.
	 */
	private	ShaderUtils m_shader_info = null;
	
	private float[] mMVPMatrix = new float[16]; 
	private float[] mCameraMatrix = new float[16]; 
	private float[] mBackgroundMatrix = new float[16]; 
	private float[] mMaskMatrix = new float[16];
	private int m_back_style = 1; //0:OES, 1:2D
    
	/**
	 * Program and location handles are filled by ConfigParam and read by draw; they stay 0 until
	 * init runs.
	 */
	private	int	mProgram = 0;
	private int	maPositionHandle = 0;
	private int	maCoordHandle = 0;
	private int	muMVPMatrixHandle = 0;
	private int	mCameraMatrixHandle = 0;
	private int	mBackgroundMatrixHandle = 0;
	private int	mMaskMatrixHandle = 0;
	private	int	mTextureHandler = 0;
	private	int	mTextureHandler1 = 0;
	private	int	mTextureHandler2 = 0;

	/**
	 * Positions go through uMVPMatrix, and three texture coordinate sets are derived from the same
	 * aCoordv, one per input, so each texture can be flipped or moved by its own matrix.
	 */
	private final static String mPelnotecVertexShader = 
			"uniform mat4 uMVPMatrix;\n" +
			"uniform mat4 uCameraMatrix;\n" + 
			"uniform mat4 uBackgroundMatrix;\n" + 
			"uniform mat4 uMaskMatrix;\n" + 
			"attribute vec4 aPosition;\n" +
			"attribute vec4 aCoordv;\n" +
			"varying vec2 vCameraCoord;\n" +
			"varying vec2 vBackgroundCoord;\n" +
			"varying vec2 vMaskCoord;\n" +
			"void main() {\n" +
			"  gl_Position = uMVPMatrix * aPosition;\n" +
			"  vCameraCoord =  (uCameraMatrix * aCoordv).xy;\n" +
			"  vBackgroundCoord = (uBackgroundMatrix * aCoordv).xy;\n" +
			"  vMaskCoord = (uMaskMatrix * aCoordv).xy;\n" +
			"}\n";
			
	/**
	 * For each of 25 samples on a 5x5 grid around the camera coordinate, in steps of 2/320 across
	 * and 2/180 down, the weight is exp(-50 * squared RGB distance from the centre camera colour).
	 * A neighbour 0.1 off in every channel gets exp(-1.5), about 0.22. The mask's red channel,
	 * read at the same grid points, is averaged with these weights. The centre sample always
	 * weighs exp(0) = 1, so dev is at least 1 and the division is defined.
	 */
	private final static String mPelnotecFragmentShader2D = 
			"precision mediump float;\n" +
			"varying vec2 vCameraCoord;\n" +
			"varying vec2 vBackgroundCoord;\n" +
			"varying vec2 vMaskCoord;\n" +
			"uniform sampler2D inputImageTexture;\n" +
			"uniform sampler2D inputImageTexture2;\n" +
			"uniform sampler2D inputImageTexture3;\n" +
			"void main() \n" +
			"{\n" +
			"\tvec4 in1 = texture2D(inputImageTexture, vCameraCoord); \n" +
			"\tvec4 in3 = texture2D(inputImageTexture2, vBackgroundCoord); \n" +
			"\tfloat rx = 2.0 / 320.0; \n" +
			"\tfloat ry = 2.0 / 180.0; \n" +
			"\tvec2 idx[25]; \n" +
			"\tidx[0] = vCameraCoord + vec2(-2.0 * rx, -2.0 * ry); \n" +
			"\tidx[1] = vCameraCoord + vec2(-1.0 * rx, -2.0 * ry); \n" +
			"\tidx[2] = vCameraCoord + vec2(0.0 * rx, -2.0 * ry); \n" +
			"\tidx[3] = vCameraCoord + vec2(1.0 * rx, -2.0 * ry); \n" +
			"\tidx[4] = vCameraCoord + vec2(2.0 * rx, -2.0 * ry); \n" +
			"\tidx[5] = vCameraCoord + vec2(-2.0 * rx, -1.0 * ry); \n" +
			"\tidx[6] = vCameraCoord + vec2(-1.0 * rx, -1.0 * ry); \n" +
			"\tidx[7] = vCameraCoord + vec2(0.0 * rx, -1.0 * ry); \n" +
			"\tidx[8] = vCameraCoord + vec2(1.0 * rx, -1.0 * ry); \n" +
			"\tidx[9] = vCameraCoord + vec2(2.0 * rx, -1.0 * ry); \n" +
			"\tidx[10] = vCameraCoord + vec2(-2.0 * rx, 0.0 * ry);\n" +
			"\tidx[11] = vCameraCoord + vec2(-1.0 * rx, 0.0 * ry); \n" +
			"\tidx[12] = vCameraCoord + vec2(0.0 * rx, 0.0 * ry); \n" +
			"\tidx[13] = vCameraCoord + vec2(1.0 * rx, 0.0 * ry); \n" +
			"\tidx[14] = vCameraCoord + vec2(2.0 * rx, 0.0 * ry); \n" +
			"\tidx[15] = vCameraCoord + vec2(-2.0 * rx, 1.0 * ry); \n" +
			"\tidx[16] = vCameraCoord + vec2(-1.0 * rx, 1.0 * ry); \n" +
			"\tidx[17] = vCameraCoord + vec2(0.0 * rx, 1.0 * ry); \n" +
			"\tidx[18] = vCameraCoord + vec2(1.0 * rx, 1.0 * ry); \n" +
			"\tidx[19] = vCameraCoord + vec2(2.0 * rx, 1.0 * ry); \n" +
			"\tidx[20] = vCameraCoord + vec2(-2.0 * rx, 2.0 * ry); \n" +
			"\tidx[21] = vCameraCoord + vec2(-1.0 * rx, 2.0 * ry); \n" +
			"\tidx[22] = vCameraCoord + vec2(0.0 * rx, 2.0 * ry); \n" +
			"\tidx[23] = vCameraCoord + vec2(1.0 * rx, 2.0 * ry); \n" +
			"\tidx[24] = vCameraCoord + vec2(2.0 * rx, 2.0 * ry); \n" +
			"\tfloat acc = 0.0; \n" +
			"\tfloat dev = 0.0; \n" +
			"\tfor (int i = 0; i < 25; i++) \n" +
			"\t{ \n" +
			"\tvec4 ccolor = texture2D(inputImageTexture, idx[i]); \n" +
			"\tfloat cdis = -1.0 * ((ccolor.g - in1.g) * (ccolor.g - in1.g) + (ccolor.r - in1.r) * (ccolor.r - in1.r) + (ccolor.b - in1.b) * (ccolor.b - in1.b)) * 50.0; \n" +
			"\tfloat weight = exp(cdis); \n" +
			"\tacc += texture2D(inputImageTexture3, idx[i]).r * weight; \n" +
			"\tdev += weight; \n" +
			"\t} \n" +
			"\tacc /= dev; \n" +
			"\tif (acc > 0.8) \n" +
			"\t{ \n" +
			"\tacc = 1.0; \n" +
			"\t} \n" +
			"\telse if (acc < 0.4) \n" +
			"\t{ \n" +
			"\tacc = 0.0; \n" +
			"\t} \n" +
			"\telse \n" +
			"\t{ \n" +
			"\tacc = (acc - 0.4) * 2.5;\n" +
			"\t} \n" +
			"\tgl_FragColor = in1 * acc + in3 * (1.0 - acc); \n" +
			"}\n";

	/**
	 * Same computation as the 2D variant, except that inputImageTexture2, the background, is a
	 * samplerExternalOES, which needs the extension line at the top.
	 */
	private final static String mPelnotecFragmentShaderOES = 
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision mediump float;\n" +
			"varying vec2 vCameraCoord;\n" +
			"varying vec2 vBackgroundCoord;\n" +
			"varying vec2 vMaskCoord;\n" +
			"uniform sampler2D inputImageTexture;\n" +
			"uniform samplerExternalOES inputImageTexture2;\n" +
			"uniform sampler2D inputImageTexture3;\n" +
			"void main() \n" +
			"{\n" +
			"\tvec4 in1 = texture2D(inputImageTexture, vCameraCoord); \n" +
			"\tvec4 in3 = texture2D(inputImageTexture2, vBackgroundCoord); \n" +
			"\tfloat rx = 2.0 / 320.0; \n" +
			"\tfloat ry = 2.0 / 180.0; \n" +
			"\tvec2 idx[25]; \n" +
			"\tidx[0] = vCameraCoord + vec2(-2.0 * rx, -2.0 * ry); \n" +
			"\tidx[1] = vCameraCoord + vec2(-1.0 * rx, -2.0 * ry); \n" +
			"\tidx[2] = vCameraCoord + vec2(0.0 * rx, -2.0 * ry); \n" +
			"\tidx[3] = vCameraCoord + vec2(1.0 * rx, -2.0 * ry); \n" +
			"\tidx[4] = vCameraCoord + vec2(2.0 * rx, -2.0 * ry); \n" +
			"\tidx[5] = vCameraCoord + vec2(-2.0 * rx, -1.0 * ry); \n" +
			"\tidx[6] = vCameraCoord + vec2(-1.0 * rx, -1.0 * ry); \n" +
			"\tidx[7] = vCameraCoord + vec2(0.0 * rx, -1.0 * ry); \n" +
			"\tidx[8] = vCameraCoord + vec2(1.0 * rx, -1.0 * ry); \n" +
			"\tidx[9] = vCameraCoord + vec2(2.0 * rx, -1.0 * ry); \n" +
			"\tidx[10] = vCameraCoord + vec2(-2.0 * rx, 0.0 * ry);\n" +
			"\tidx[11] = vCameraCoord + vec2(-1.0 * rx, 0.0 * ry); \n" +
			"\tidx[12] = vCameraCoord + vec2(0.0 * rx, 0.0 * ry); \n" +
			"\tidx[13] = vCameraCoord + vec2(1.0 * rx, 0.0 * ry); \n" +
			"\tidx[14] = vCameraCoord + vec2(2.0 * rx, 0.0 * ry); \n" +
			"\tidx[15] = vCameraCoord + vec2(-2.0 * rx, 1.0 * ry); \n" +
			"\tidx[16] = vCameraCoord + vec2(-1.0 * rx, 1.0 * ry); \n" +
			"\tidx[17] = vCameraCoord + vec2(0.0 * rx, 1.0 * ry); \n" +
			"\tidx[18] = vCameraCoord + vec2(1.0 * rx, 1.0 * ry); \n" +
			"\tidx[19] = vCameraCoord + vec2(2.0 * rx, 1.0 * ry); \n" +
			"\tidx[20] = vCameraCoord + vec2(-2.0 * rx, 2.0 * ry); \n" +
			"\tidx[21] = vCameraCoord + vec2(-1.0 * rx, 2.0 * ry); \n" +
			"\tidx[22] = vCameraCoord + vec2(0.0 * rx, 2.0 * ry); \n" +
			"\tidx[23] = vCameraCoord + vec2(1.0 * rx, 2.0 * ry); \n" +
			"\tidx[24] = vCameraCoord + vec2(2.0 * rx, 2.0 * ry); \n" +
			"\tfloat acc = 0.0; \n" +
			"\tfloat dev = 0.0; \n" +
			"\tfor (int i = 0; i < 25; i++) \n" +
			"\t{ \n" +
			"\tvec4 ccolor = texture2D(inputImageTexture, idx[i]); \n" +
			"\tfloat cdis = -1.0 * ((ccolor.g - in1.g) * (ccolor.g - in1.g) + (ccolor.r - in1.r) * (ccolor.r - in1.r) + (ccolor.b - in1.b) * (ccolor.b - in1.b)) * 50.0; \n" +
			"\tfloat weight = exp(cdis); \n" +
			"\tacc += texture2D(inputImageTexture3, idx[i]).r * weight; \n" +
			"\tdev += weight; \n" +
			"\t} \n" +
			"\tacc /= dev; \n" +
			"\tif (acc > 0.8) \n" +
			"\t{ \n" +
			"\tacc = 1.0; \n" +
			"\t} \n" +
			"\telse if (acc < 0.4) \n" +
			"\t{ \n" +
			"\tacc = 0.0; \n" +
			"\t} \n" +
			"\telse \n" +
			"\t{ \n" +
			"\tacc = (acc - 0.4) * 2.5;\n" +
			"\t} \n" +
			"\tgl_FragColor = in1 * acc + in3 * (1.0 - acc); \n" +
			"}\n";
	
	/**
	 * The argument goes only to ShaderUtils, and m_back_style keeps its initial 1 (2D) until
	 * set_back_style changes it. No GL calls happen here.
	 */
	public PelnotecBlendShader(int background_style)
	{
		m_shader_info = new ShaderUtils(background_style);	
	}
		
	/**
	 * Compiles and links the program for the current m_back_style and looks up every location draw
	 * uses. Returns -1 if program creation fails, otherwise the first negative checkGlError
	 * result, or on success the result of the last check. It overwrites mProgram without deleting
	 * the previous program, so set_back_style deletes it first.
	 */
	private int    ConfigParam()
	{
		String mVShader = mPelnotecVertexShader;
		String mFShader = mPelnotecFragmentShader2D;
		
		// Any value other than 0 selects the 2D fragment shader.
		if(m_back_style == 0)
		{
			mFShader = mPelnotecFragmentShaderOES;
		}
		
		mProgram = GlUtil.createProgram(mVShader, mFShader);
		if(mProgram <= 0)
			return -1;
		
		maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
		int nErrorTag = GlUtil.checkGlError("glGetAttribLocation maPositionHandle");
		if (nErrorTag < 0) return nErrorTag;
		
		maCoordHandle = GLES20.glGetAttribLocation(mProgram, "aCoordv");
		nErrorTag = GlUtil.checkGlError("glGetAttribLocation maCoordHandle");
		if (nErrorTag < 0) return nErrorTag;
		
		muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation muMVPMatrixHandle");
		if (nErrorTag < 0) return nErrorTag;
		
		mCameraMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uCameraMatrix");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation mCameraMatrixHandle");
		if (nErrorTag < 0) return nErrorTag;

		mBackgroundMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uBackgroundMatrix");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation mBackgroundMatrixHandle");
		if (nErrorTag < 0) return nErrorTag;

		mMaskMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMaskMatrix");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation mMaskMatrixHandle");
		if (nErrorTag < 0) return nErrorTag;

		mTextureHandler = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation mTextureHandler");
		if (nErrorTag < 0) return nErrorTag;

		mTextureHandler1 = GLES20.glGetUniformLocation(mProgram, "inputImageTexture2");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation mTextureHandler1");
		if (nErrorTag < 0) return nErrorTag;

		mTextureHandler2 = GLES20.glGetUniformLocation(mProgram, "inputImageTexture3");
		nErrorTag = GlUtil.checkGlError("glGetUniformLocation mTextureHandler2");

		return nErrorTag;
	}
	
	/**
	 * Sets all four matrices to identity, then alters only the background one; always returns 0.
	 */
	private int createVertex()
	{
		Matrix.setIdentityM(mMVPMatrix, 0);
		Matrix.setIdentityM(mCameraMatrix, 0);
		
		Matrix.setIdentityM(mBackgroundMatrix, 0);
		// The matrices are column-major, so element 5 scales y and element 13 translates y. The
		// background coordinate becomes y' = 1 - y, a vertical flip: y = 0.25 samples at 0.75.
		mBackgroundMatrix[5] = -1;
		mBackgroundMatrix[13] = 1;

		Matrix.setIdentityM(mMaskMatrix, 0);
		return 0;
	}
	
	/**
	 * Call on the GL thread before draw. Returns 0 on success or the negative code from
	 * ConfigParam.
	 */
	public int init()
	{
		int nErrorTag = 0; 
		
		nErrorTag = createVertex();
		if (nErrorTag < 0) return nErrorTag;
		
		mProgram = 0;
		
		nErrorTag = ConfigParam();
		if (nErrorTag < 0) return nErrorTag;
		
		GlUtil.checkGlError("glBindTexture");
		
		return nErrorTag;
	}
	
	/**
	 * Renders one blended frame into the currently bound framebuffer. The ids are GL texture
	 * names; camera and mask are bound as GL_TEXTURE_2D, and the background as OES or 2D according
	 * to m_back_style. Returns 0, or the first negative error, stopping at that point.
	 */
	public int draw(int camera_id, int mask_id, int background_id)
	{
		GLES20.glUseProgram(mProgram);
		int nErrorTag = GlUtil.checkGlError("glUseProgram");
		if (nErrorTag < 0) return nErrorTag;

		// glUniform affects the program in use, so the sampler units are set after glUseProgram.
		// Each unit number here must match the glActiveTexture that follows: background 2, camera
		// 0, mask 1.
		GLES20.glUniform1i(mTextureHandler1, 2);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		if (m_back_style == 0)
		{
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, background_id);
		}
		else
		{
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, background_id);
		}
		nErrorTag = GlUtil.checkGlError("glBindTexture");
		if (nErrorTag < 0) return nErrorTag;

		GLES20.glUniform1i(mTextureHandler, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, camera_id);		
		nErrorTag = GlUtil.checkGlError("glBindTexture");
		if (nErrorTag < 0) return nErrorTag;

		GLES20.glUniform1i(mTextureHandler2, 1);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mask_id);		
		nErrorTag = GlUtil.checkGlError("glBindTexture");
		if (nErrorTag < 0) return nErrorTag;

		// Vertex data and its attribute setup come from ShaderUtils; the draw below reads four
		// vertices from it.
		FloatBuffer	mVerBuffer = m_shader_info.get_buffer();
		
		nErrorTag = m_shader_info.setPointer(mVerBuffer, maPositionHandle, maCoordHandle);
		if (nErrorTag < 0) return nErrorTag;

		// Uniform values belong to the program, so they are uploaded each frame and reach a
		// program relinked by set_back_style.
		GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMVPMatrix, 0);
		GLES20.glUniformMatrix4fv(mCameraMatrixHandle, 1, false, mCameraMatrix, 0);
		GLES20.glUniformMatrix4fv(mBackgroundMatrixHandle, 1, false, mBackgroundMatrix, 0);
		GLES20.glUniformMatrix4fv(mMaskMatrixHandle, 1, false, mMaskMatrix, 0);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);		
		nErrorTag = GlUtil.checkGlError("glDrawArrays");
		if (nErrorTag < 0) return nErrorTag;
        
		// glFlush only submits the queued commands and does not wait for them to finish.
		GLES20.glFlush();
		GLES20.glDisableVertexAttribArray(maPositionHandle);
		GLES20.glDisableVertexAttribArray(maCoordHandle);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		if (m_back_style == 0)
		{
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
		}
		GLES20.glUseProgram(0);

		return nErrorTag;
	}

	/**
	 * Frees only the ShaderUtils data; a second call finds it null and simply returns 0.
	 */
	public int release()
	{
		if(m_shader_info != null)
		{
			m_shader_info.release();
			m_shader_info = null;
		}
		
		return 0;
	}

	public void updateParams(MTColor foreColor, MTColor backColor, boolean save, int blendMode, boolean reverse) 
	{
	}
	
	/**
	 * Switches the background sampler type and needs a current GL context, because it deletes and
	 * relinks the program. Passing the current style does nothing and returns 0; otherwise it
	 * returns ConfigParam's result.
	 */
	public int set_back_style(int background_style)
	{
		if(m_back_style == background_style)
		{
			return 0;
		}
		
		m_back_style = background_style;		
		// The old program is deleted here because ConfigParam replaces mProgram without deleting
		// it.
		GLES20.glDeleteProgram(mProgram);
		
		return ConfigParam();
	}
}
