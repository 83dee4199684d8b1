/*
 * Runs one blur pass on BaseRectShaderFBO, using a fragment shader string supplied by its owner,
 * and feeds that shader a uStride uniform built from the stride and size fields.
 */
package com.alberen.shader;

import android.opengl.GLES20;

import com.alberen.utils.ShaderCb;

// Single blur pass whose fragment shader is supplied via initBefore()
public class BlurRectShaderProxy extends BaseRectShaderFBO {
	private static final String TAG = "BlurRectShaderProxy";
	
	private int m_width = 0;
	private int m_height = 0;
	private int m_stride = 1;
	private int mStrideHandle = 0;
	private String m_fragmentShader = "";

	public BlurRectShaderProxy(){
		super();
	}
	
	/**
	 * Must be called before init, since the callback returns this source to the base; the default
	 * is an empty string.
	 */
	public void initBefore(String fragmentShader) {
		m_fragmentShader = fragmentShader;
	}
	
	@Override
	public int init(int texId,int width,int height) {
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
			public String getFragmentShader( int nType) {				
				return m_fragmentShader;
			}

			@Override
			public int init_additional_parame(int program) {
				mStrideHandle = GLES20.glGetUniformLocation(program, "uStride");				
				return 0;
			}

			@Override
			public int set_additional_parame() {
				// Turns the pixel stride into a texture-coordinate step per axis: 2 at 720x1280
				// gives 2/720 and 2/1280. Because the step is built from the fields here,
				// setStride affects later uploads without a new init.
				GLES20.glUniform2f(mStrideHandle, (float)m_stride/m_width, (float)m_stride/m_height);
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
		int iret_id = texId;
		
		iret_id = super.render(iret_id);			
		return iret_id;
	}
	
	public void setStride(int iStride) {
		m_stride = iStride;
	}
}
