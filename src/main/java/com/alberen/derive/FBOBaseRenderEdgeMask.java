/*
 * Keeps its base's render-to-framebuffer and copy flow and installs a ShaderEdgeGlowListen as the
 * shader callback. Both constructors install it, so it is in place before create passes it to the
 * shader. The setters only forward to that callback.
 */
package com.alberen.derive;

public class FBOBaseRenderEdgeMask extends FBOBaseRender{
	private static final String TAG="FBOBaseRenderEdgeMask";
	private ShaderEdgeGlowListen m_shader_cb=null;
	
    public FBOBaseRenderEdgeMask(int copy_style){
    	super(copy_style);
    	
		m_shader_cb=new ShaderEdgeGlowListen();
		super.setShaderListener(m_shader_cb);
    }
	
    /**
     * The no-argument form uses copy style 1.
     */
    public FBOBaseRenderEdgeMask(){
    	super(1);
		m_shader_cb=new ShaderEdgeGlowListen();
		super.setShaderListener(m_shader_cb);
    }
	
	public void setFragementShader(String src){
		if(m_shader_cb!=null){
			m_shader_cb.setFragementShader(src);
		}
	}
	
	public void setVertexShader(String src){
		if(m_shader_cb!=null){
			m_shader_cb.setVertexShader(src);
		}
	}
	
	public void setGlowColor(float color){
		if(m_shader_cb!=null){
			m_shader_cb.setGlowColor(color);
		}
	}
	
	public void setIsUpdate(boolean isUpdate){
		if(m_shader_cb!=null){
			m_shader_cb.setIsUpdate(isUpdate);
		}
	}
	
	public void set_pluse(){
		if(m_shader_cb!=null){
			m_shader_cb.set_pluse();
		}
	}
	
	public void setSearchScale(int x, int y, int w, int h, int sp){
		if(m_shader_cb!=null){
			m_shader_cb.setSearchScale(x, y, w, h, sp);
		}
	}
}
