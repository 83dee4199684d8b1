/*
 * Smooths a texture with an edge-preserving bilateral filter, run as a single fragment-shader pass
 * on top of BaseRectShaderFBO. init installs a shader callback before calling the base init, so
 * the base can take the fragment source, look up the uStride, SIGMA and BSIGMA uniforms, and
 * upload them from the fields. render only delegates to the base. setStride, setSigma and
 * setBSigma change the fields that the upload reads, so they need no new init.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;

public class BilateralFilterShader extends BaseRectShaderFBO {
	private static final String TAG = "BilateralFilterShader";

	/**
	 * For each pixel it samples a 15x15 grid, kSize 7 on each side, spaced uStride apart. Each
	 * weight multiplies the spatial Gaussians for i and j (SIGMA) by a colour-difference Gaussian
	 * (BSIGMA) scaled by bZ, so an identical colour scores 1. Dividing by Z, the sum of the
	 * weights, cancels the constant factors and keeps brightness; alpha is forced to 1.
	 */
	private static final String FRAGMENT_2D_SHADER = "precision mediump float;\n"
			+ "varying vec2 vTextureCoord;\n"
			+ "uniform sampler2D sTexture;\n"
			+ "uniform vec2 uStride;\n"
			+ "uniform float SIGMA; \n"
			+ "uniform float BSIGMA; \n"
			+ "#define MSIZE 15 \n"
			+ "float normpdf(float x, float sigma)\n"
			+ "{\n"
			+ "\treturn 0.39894*exp(-0.5*x*x/(sigma*sigma))/sigma;\n"
			+ "}\n"
			+ "float normpdf3(vec3 v, float sigma)\n"
			+ "{\n"
			+ "\treturn 0.39894*exp(-0.5*dot(v,v)/(sigma*sigma))/sigma;\n"
			+ "}\n"
			+ "void main()\n"
			+ "{\n"
			+ "\tvec3 c = texture2D(sTexture, vTextureCoord).rgb;\n"
			+ "\tconst int kSize = (MSIZE-1)/2;\n"
			+ "\tfloat kernel[MSIZE];\n"
			+ "\tvec3 final_colour = vec3(0.0);\n"
			+ "\tfloat Z = 0.0;\n"
			+ "\tfor (int j = 0; j <= kSize; ++j)\n"
			+ "\t{\n"
			+ "\t\tkernel[kSize+j] = kernel[kSize-j] = normpdf(float(j), SIGMA);\n"
			+ "\t}\n"
			+ "\tvec3 cc;\n"
			+ "\tfloat factor;\n"
			+ "\tfloat bZ = 1.0/normpdf(0.0, BSIGMA);\n"
			+ "\tfor (int i=-kSize; i <= kSize; ++i)\n"
			+ "\t{\n"
			+ "\t\tfor (int j=-kSize; j <= kSize; ++j)\n"
			+ "\t\t{\n"
			+ "\t\t\tcc = texture2D(sTexture, vTextureCoord + uStride * vec2(float(i),float(j))).rgb;\n"
			+ "\t\t\tfactor = normpdf3(cc-c, BSIGMA)*bZ*kernel[kSize+j]*kernel[kSize+i];\n"
			+ "\t\t\tZ += factor;\n"
			+ "\t\t\tfinal_colour += factor*cc;\n" 
			+ "\t\t}\n"
			+ "\t}\t\n"
			+ "\tgl_FragColor = vec4(final_colour/Z, 1.0);\n" + "}\n";

	private int m_width = 0;
	private int m_height = 0;
	private int m_stride = 1;
	private int mStrideHandle = 0;
	/**
	 * Defaults: the spatial sigma is measured in sample steps, because normpdf receives the
	 * integer offset, and the colour sigma is measured in the 0..1 colour range.
	 */
	private float m_sigma = 10;
	private float m_bsigma = 0.4f;
	private int mSigmaHandle = 0;
	private int mBSigmaHandle = 0;

	public BilateralFilterShader() {
		super();
	}

	@Override
	public int init(int texId, int width, int height) {
		m_width = width;
		m_height = height;

		// 设置shader
		BaseRectShader shader = super.getBaseRectShader();
		shader.setShaderListener(new ShaderCb() {
			@Override
			public String getVertexShader() {
				return "";
			}

			@Override
			public String getFragmentShader(int nType) {
				return FRAGMENT_2D_SHADER;
			}

			@Override
			public int init_additional_parame(int programHandle) {
				mStrideHandle = GLES20.glGetUniformLocation(programHandle, "uStride");
				mSigmaHandle = GLES20.glGetUniformLocation(programHandle, "SIGMA");
				mBSigmaHandle = GLES20.glGetUniformLocation(programHandle, "BSIGMA");
				return 0;
			}

			@Override
			public int set_additional_parame() {
				// Converts the stride from pixels to texture coordinates: stride 1 at width 720
				// gives about 0.00139 per step, so the grid reaches 7 texels each way. A zero size
				// from before init would make the step infinite.
				GLES20.glUniform2f(mStrideHandle, (float) m_stride / m_width, (float) m_stride / m_height);
				GLES20.glUniform1f(mSigmaHandle, m_sigma);
				GLES20.glUniform1f(mBSigmaHandle, m_bsigma);
				return 0;
			}

			@Override
			public int draw_end() {
				return 0;
			}

		});
		return super.init(texId, width, height);
	}

	@Override
	public int release() {
		super.release();
		return 0;
	}

	@Override
	public int render(int texId) {
		int iret_id = 0;

		iret_id = super.render(texId);
		return iret_id;
	}

	public void setStride(int value) {
		m_stride = value;
	}

	public void setSigma(float value) {
		m_sigma = value;
	}

	public void setBSigma(float value) {
		m_bsigma = value;
	}
}
