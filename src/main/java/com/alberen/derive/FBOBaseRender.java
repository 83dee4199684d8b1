/*
 * Renders into an offscreen framebuffer, then copies its texture to the destination with a
 * CopyShaderEx. setFBOWH creates the framebuffer control at a given size. Between draw_bind_child
 * and draw_unbind_child, drawing goes into its first texture with the viewport set to the
 * framebuffer size. drawDst_child then draws that texture into the destination rectangle.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.FBOCtrl;
import com.alberen.utils.ShaderCb;

public class FBOBaseRender extends RenderObj{
    private static final String TAG="FBOBaseRender";
    private CopyShaderEx m_copy_shader =null;
	private FBOCtrl m_tex_list=null;//support:0-FramebufferTex;
	private int mTextureId = -1;
    private int mFBOW = 0;
    private int mFBOH = 0;
    private int m_copy_style=1;
    private int m_coord_style=1;
	/**
	 * Must be set before create, the only place it is handed to the shader.
	 */
	private ShaderCb m_shader_cb=null;
	private int m_magic=0;

    public FBOBaseRender(int copy_style){
    	super();
    	
		m_copy_style=copy_style;
    }
	
	@Override
	public int create(int texture_type){
		int ret=super.create(texture_type);
		if(ret>=0){
			m_copy_shader=new CopyShaderEx(m_coord_style);
			m_copy_shader.setShaderListener(m_shader_cb);
			ret=m_copy_shader.init(1, m_copy_style);
		}
		return ret;
	}
	
	@Override
	public int drawDst_child(){
		GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
		return m_copy_shader.draw(mTextureId);
	}
	
	@Override
    public void draw_bind_child(){
    	if(!is_enable()){
    		return;
    	}

    	if(m_tex_list!=null){
    		// attach supplies the texture id that drawDst_child later draws, so binding must come
    		// before the destination draw.
    		mTextureId=m_tex_list.attach(0);
    		GLES20.glViewport(0,0, mFBOW, mFBOH);
    	}
    }
	
	@Override
    public void draw_unbind_child(){
    	if(!is_enable()){
    		return;
    	}

    	if(m_tex_list!=null){
    		m_tex_list.detach();
    	}
    }
	
	@Override
	public int drawSelf_child(){
		return 0;
	}

	
	@Override
	public int getTextureId() {
		// Reads from the FBOCtrl directly, so setFBOWH must have succeeded first.
		return  m_tex_list.get_tex_id(0);
	}

	@Override
	public void release_child() {
		if(m_tex_list!=null){
			m_tex_list.release();
			m_tex_list=null;
		}
		if(m_copy_shader!=null){
			m_copy_shader.release();
			m_copy_shader=null;
		}
	}

    /**
     * Non-positive sizes return -1 and keep the current framebuffer. A new FBOCtrl replaces the
     * old one on every call, and the old one is released before it is replaced.
     */
    public int setFBOWH(int w, int h) {
    	int ret = -1;
    	int fw = w;
    	int fh = h;
    	if(fw > 0 && fh >0){
    		if((fw!=mFBOW)||(fh!=mFBOH)||(m_tex_list!=null)){
	    		if(m_tex_list!=null){
	    			m_tex_list.release();
	    			m_tex_list=null;
	    		}
    		}

    		// The stored width and height change only if init succeeds.
    		m_tex_list=new FBOCtrl(5);
    		if(m_tex_list!=null){
    			ret=m_tex_list.init(1, fw,fh);
    			if(ret>=0){
    				mFBOW= fw;
    			    mFBOH= fh;
    			}
    		}
    	}
    	
    	return ret;
    }

    public int getWidth(){
    	return mFBOW;
    }
    
    public int getHeight(){
    	return mFBOH;
    }
		
	public void setShaderListener(ShaderCb shader_cb){
		m_shader_cb=shader_cb;
	}

	/**
	 * Stored and returned as is; nothing here reads it.
	 */
	public void set_magic(int magic){
		m_magic=magic;
	}
	public int get_magic(){
		return m_magic;
	}
}
