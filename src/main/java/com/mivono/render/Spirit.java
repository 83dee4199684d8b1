/*
 * Uploads one textured, indexed mesh into two GL buffers and draws it as triangles with a fixed
 * pair of shaders. Construction compiles the program and looks up its attribute and uniform
 * locations, then copies the indices and interleaved vertex data into the buffers, so a current GL
 * context is required. Each draw binds the program, texture and buffers, sets cull, depth and
 * blend state, and issues glDrawElements. It then unbinds and disables that state again. The
 * vertex and texture matrices are held by reference and read at draw time.
 */
package com.mivono.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.renroza.GlUtil;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class Spirit {
	private static final String TAG = "Spirit";
	/**
	 * Positions are transformed by uMVPMatrix; texture coordinates are transformed by uSTMatrix,
	 * and only their x and y are passed on.
	 */
	private static final String COPY_VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
			+ "uniform mat4 uSTMatrix;\n"
			+ "attribute vec4 aPosition;\n"
			+ "attribute vec4 aTextureCoord;\n"
			+ "varying vec2 vTextureCoord;\n"
			+ "void main() {\n"
			+ "  gl_Position = uMVPMatrix * aPosition;\n"
			+ "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" + "}\n";
	/**
	 * Samples with the y coordinate flipped, so v = 0.2 reads at 0.8.
	 */
	private static final String COPY_FRAGMENT_2D_SHADER = "precision mediump float;\n"
			+ "varying vec2 vTextureCoord;\n"
			+ "uniform sampler2D sTexture;\n"
			+ "void main() {\n"
			+ "  gl_FragColor = texture2D(sTexture, vec2(vTextureCoord.x,1.0-vTextureCoord.y));\n"
			+ "}\n";

	/**
	 * This value is 6, which in draw turns on blending with source alpha and one minus source
	 * alpha.
	 */
	private int m_copy_style = (0//
			| COPY_BLEND//
			| COPY_BLEND_SRC_ONEMINUSSRC//
			);

	public static final int ATTR_V_FLOATS_PER = 3;
	public static final int ATTR_N_FLOATS_PER = 3;
	public static final int ATTR_T_FLOATS_PER = 2;
	/**
	 * Each vertex holds 8 floats: 3 for position, 3 for the normal and 2 for the texture
	 * coordinate, which gives a 32-byte stride. The normal is never bound to an attribute.
	 */
	public static final int ATTR_TOTAL_PRE = ATTR_V_FLOATS_PER
			+ ATTR_N_FLOATS_PER + ATTR_T_FLOATS_PER;
	public static final int VBO_ID_INDICES = 0;
	public static final int VBO_ID_VERTEX_ATTR = 1;

	public static final int COPY_DIRECT = 1;
	public static final int COPY_BLEND = 2;
	public static final int COPY_BLEND_SRC_ONEMINUSSRC = 4;
	public static final int COPY_BLEND_ONE_ONEMINUSSRC = 8;
	public static final int COPY_BLEND_MULTIPLICATION = 16;

	public static final int FLOAT_SIZE_BYTES = 4;
	/**
	 * Byte size of one index, matching the GL_UNSIGNED_INT type used in glDrawElements.
	 */
	private static final int INI_SIZE_BYTES = 4;
	public static final int TAG_DRAW_STATIC = 0;
	public static final int TAG_DRAW_DYNAMIC = 0x1;
	public static final boolean s_is_vbo = true;

	private int maPositionHandle = 0;
	private int maTextureHandle = 0;
	private int mSampleHandle = 0;
	private int muMVPMatrixHandle = 0;
	private int muSTMatrixHandle = 0;
	private int mProgram = 0;

	/**
	 * These point at the identity matrices below until setVertexMat or setTextureMat replaces them
	 * with caller arrays.
	 */
	private float[] mTmpVertaxMat;
	private float[] mTmpTextureMat;
	private float[] mMVPMatrix = new float[16];
	private float[] mSTMatrix = new float[16];
	private int m_nIndicesCnt = 0;
	private int vbo_id[] = new int[2];// 0-indices ,1-vertex&texture point
	private int m_texture_id = 0;
	private FloatBuffer m_vertex = null;

	/**
	 * init runs first so the program and locations exist before any buffer work. Sizes come from
	 * capacity: 36 indices upload 144 bytes, and 24 vertices of 8 floats upload 768 bytes.
	 */
	public Spirit(IntBuffer indices, FloatBuffer vertex, int indexcnt, int texureId) {
		init();

		m_vertex = vertex;
		m_nIndicesCnt = indexcnt;
		m_texture_id = texureId;

		GLES20.glGenBuffers(2, vbo_id, 0);
		int len = indices.capacity();
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.vbo_id[Spirit.VBO_ID_INDICES]);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, len * INI_SIZE_BYTES,
				indices, GLES20.GL_STATIC_DRAW);

		len = vertex.capacity();
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vbo_id[Spirit.VBO_ID_VERTEX_ATTR]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, len * FLOAT_SIZE_BYTES,
				vertex, GLES20.GL_STATIC_DRAW);
	}

	/**
	 * Compiles and links the shaders, then resolves each location in turn. Any GL error, or a
	 * location of -1, stops it with a negative code; otherwise it returns the last checkGlError
	 * result.
	 */
	private int ConfigParam() {
		int ret;
		mProgram = GlUtil.createProgram(COPY_VERTEX_SHADER,
				COPY_FRAGMENT_2D_SHADER);

		ret = -1;
		if (mProgram <= 0)
			return ret;

		// ret first takes the location but is overwritten by the error check; the -1 test below
		// uses the stored handle.
		ret = maPositionHandle = GLES20.glGetAttribLocation(mProgram,
				"aPosition");
		ret = GlUtil.checkGlError("glGetAttribLocation aPosition");
		if (ret < 0)
			return ret;

		if (maPositionHandle == -1)
			return -1;

		ret = maTextureHandle = GLES20.glGetAttribLocation(mProgram,
				"aTextureCoord");
		ret = GlUtil.checkGlError("glGetAttribLocation aTextureCoord");
		if (ret < 0)
			return ret;

		if (maTextureHandle == -1)
			return -1;

		ret = muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram,
				"uMVPMatrix");
		ret = GlUtil.checkGlError("glGetUniformLocation uMVPMatrix");
		if (ret < 0)
			return ret;

		if (muMVPMatrixHandle == -1)
			return -1;

		ret = muSTMatrixHandle = GLES20.glGetUniformLocation(mProgram,
				"uSTMatrix");
		ret = GlUtil.checkGlError("glGetUniformLocation uSTMatrix");
		if (ret < 0)
			return ret;

		if (muSTMatrixHandle == -1)
			return -1;

		ret = mSampleHandle = GLES20.glGetUniformLocation(mProgram, "sTexture");
		ret = GlUtil.checkGlError("glGetUniformLocation mSampleHandle");
		if (ret < 0)
			return ret;

		if (mSampleHandle == -1)
			return -1;

		return ret;
	}

	/**
	 * Binds the interleaved vertex buffer and points position at offset 0 and the texture
	 * coordinate at offset 24 bytes, both with a 32-byte stride. Returns at the first GL error.
	 */
	private int UploadCoord() {
		int ret;
		GLES20.glEnableVertexAttribArray(maPositionHandle);
		ret = GlUtil.checkGlError("glEnableVertexAttribArray maPositionHandle");
		if (ret < 0)
			return ret;

		{
			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,
					this.vbo_id[Spirit.VBO_ID_VERTEX_ATTR]);
			ret = GlUtil.checkGlError("glBindBuffer vbo_id[1]");
			if (ret < 0)
				return ret;

			GLES20.glVertexAttribPointer(maPositionHandle, ATTR_V_FLOATS_PER,
					GLES20.GL_FLOAT, false, ATTR_TOTAL_PRE * FLOAT_SIZE_BYTES,
					0);
			ret = GlUtil.checkGlError("glVertexAttribPointer maPositionHandle");
			if (ret < 0)
				return ret;
			
			GLES20.glEnableVertexAttribArray(maTextureHandle);
			ret = GlUtil.checkGlError("glEnableVertexAttribArray maTextureHandle");
			if (ret < 0)
				return ret;
			
			GLES20.glVertexAttribPointer(maTextureHandle, ATTR_T_FLOATS_PER,
					GLES20.GL_FLOAT, false, ATTR_TOTAL_PRE * FLOAT_SIZE_BYTES,
					(ATTR_V_FLOATS_PER+ATTR_N_FLOATS_PER) * FLOAT_SIZE_BYTES);
			ret = GlUtil.checkGlError("glVertexAttribPointer maPositionHandle");
			if (ret < 0)
				return ret;
		}
		
		return ret;
	}

	/**
	 * Returns ConfigParam's code, which is negative when the program or a location could not be
	 * obtained.
	 */
	private int init() {
		Matrix.setIdentityM(mMVPMatrix, 0);
		Matrix.setIdentityM(mSTMatrix, 0);
		mTmpVertaxMat = mMVPMatrix;
		mTmpTextureMat = mSTMatrix;

		return ConfigParam();
	}

	public int draw() {
		int ret = 0;

		// Use program.
		GLES20.glUseProgram(mProgram);
		ret = GlUtil.checkGlError("glUseProgram");
		if (ret < 0)
			return ret;

		// Counter-clockwise triangles are front faces and back faces are culled, so the index
		// winding decides which triangles show.
		GLES20.glFrontFace(GLES20.GL_CCW);	
		
		GLES20.glCullFace(GLES20.GL_BACK);
		GLES20.glEnable(GLES20.GL_CULL_FACE);

		// Enable depth testing
	    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		
		if ((m_copy_style & COPY_BLEND) != 0) {
			GLES20.glEnable(GLES20.GL_BLEND);
			ret = GlUtil.checkGlError("glEnable");
			if (ret < 0)
				return ret;

			// Multiplication mode takes precedence over the other blend flags: the color is source
			// times destination color, and alpha is source times destination alpha.
			if ((m_copy_style & COPY_BLEND_MULTIPLICATION) != 0) {
				GLES20.glBlendEquationSeparate(
						GLES20.GL_FUNC_ADD,
						GLES20.GL_FUNC_ADD);
				GLES20.glBlendFuncSeparate(GLES20.GL_DST_COLOR,
						GLES20.GL_ZERO, GLES20.GL_DST_ALPHA,
						GLES20.GL_ZERO);
			} else {
				// Normal blending.
				int blendsrc, blenddst;
				if ((m_copy_style & COPY_BLEND_SRC_ONEMINUSSRC) != 0) {
					blendsrc = GLES20.GL_SRC_ALPHA;
					blenddst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
				} else if ((m_copy_style & COPY_BLEND_ONE_ONEMINUSSRC) != 0) {
					blendsrc = GLES20.GL_ONE;
					blenddst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
				} else {
					blendsrc = GLES20.GL_ZERO;
					blenddst = GLES20.GL_ZERO;
				}
				GLES20.glBlendFunc(blendsrc, blenddst);
			}
		}
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		ret = GlUtil.checkGlError("glActiveTexture");
		if (ret < 0)
			return ret;

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.m_texture_id);
		ret = GlUtil.checkGlError("glBindTexture");
		if (ret < 0)
			return ret;

		// Upload the vertex coordinates.
		ret = UploadCoord();
		if (ret < 0)
			return ret;

		// Load the model-view-projection matrix into the program.
		GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mTmpVertaxMat, 0);
		GLES20.glUniformMatrix4fv(muSTMatrixHandle, 1, false, mTmpTextureMat, 0);

		if (s_is_vbo) {
			GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,
					this.vbo_id[Spirit.VBO_ID_INDICES]);

			// m_nIndicesCnt is the count passed at construction, not the buffer capacity.
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, m_nIndicesCnt,
					GLES20.GL_UNSIGNED_INT, 0);
			ret = GlUtil.checkGlError("glDrawArrays");
			if (ret < 0)
				return ret;
		}

		GLES20.glFlush();

		if ((m_copy_style & COPY_BLEND) != 0) {
			// Disable blending.
			GLES20.glDisable(GLES20.GL_BLEND);
		}
	    GLES20.glDisable(GLES20.GL_DEPTH_TEST);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

		GLES20.glDisableVertexAttribArray(maPositionHandle);
		GLES20.glDisableVertexAttribArray(maTextureHandle);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		GLES20.glUseProgram(0);
		return ret;
	}

	public void setTextureMat(float[] mat) {
		// Stores the reference, not a copy, so later edits to mat show up in the next draw.
		this.mTmpTextureMat = mat;
		return;
	}

	public void setVertexMat(float[] mat) {
		this.mTmpVertaxMat = mat;
		return;
	}
}
