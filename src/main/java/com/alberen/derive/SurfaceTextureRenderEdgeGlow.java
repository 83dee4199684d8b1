/*
 * Edge-glow variant of SurfaceTextureBaseRender: it installs a ShaderEdgeGlowListen as the shader
 * listener and forwards each setter, such as glow colour, search area and shader source, to it.
 */
package com.alberen.derive;

public class SurfaceTextureRenderEdgeGlow extends SurfaceTextureBaseRender {
	private ShaderEdgeGlowListen m_shader_cb = null;
	private static final String TAG = "SurfaceTextureRenderEdgeGlow";
	
	public SurfaceTextureRenderEdgeGlow(int copy_style) {
		super(copy_style);
		// The listener is created and handed to the base class in the constructor, so m_shader_cb
		// is already set before any setter here can run.
		m_shader_cb = new ShaderEdgeGlowListen();
		super.setShaderListener(m_shader_cb);
	}


	public void setFragementShader(String code){
		if(m_shader_cb != null){
			m_shader_cb.setFragementShader(code);
		}
	}
	
	public void setGlowColor(float color){
		if(m_shader_cb != null){
			m_shader_cb.setGlowColor(color);
		}
	}

	public void setIsUpdate(boolean flag) {
		if (m_shader_cb != null) {
			m_shader_cb.setIsUpdate(flag);
		}
	}
	
	public void setSearchScale(int x, int y, int w, int h, int width_bit) {
		if (m_shader_cb != null) {
			m_shader_cb.setSearchScale(x, y, w, h, width_bit);
		}
	}
	
	public void setVertexShader(String code){
		if(m_shader_cb != null){
			m_shader_cb.setVertexShader(code);
		}
	}
	
	public void set_pluse(){
		if(m_shader_cb != null){
			m_shader_cb.set_pluse();
		}
	}
}
