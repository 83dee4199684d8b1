/*
 * Draws a single image file with a CopyShader. create builds the shader and generates and
 * configures the texture. loadResource decodes the file and uploads it into that texture, and
 * drawDst_child copies it into the destination viewport only after an upload has succeeded.
 * IsReady always reports true, so whether drawing happens is tracked by m_bIsReady alone.
 */
package com.alberen.derive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShader;
import com.alberen.utils.ShaderUtils;

public class BitmapRender extends RenderObj{
	private static final String TAG="BitmapRender";
	private final static int SHADER_STYLE = 1;
	private CopyShader m_copy_shader = null;
	private int [] m_texture_id=new int[1];
	/**
	 * Starts negative so release_child skips deletion when create never produced a texture.
	 */
	private int mTextureID=-12345;

	private boolean m_bIsReady=false;
	private int m_copy_style=6;
	private int m_coord_style=2;
	private int m_nWidth=0,m_nHeight=0;

	private PointF m_scale_xy=new PointF();
	private int m_display_mode=-1;
    private float[] mVertexScaleMatrix = null;
    
	public BitmapRender(int copy_style){
		super();
		m_copy_style=copy_style;
	}


    private Bitmap getBitmap(String filepath){
		return BitmapFactory.decodeFile(filepath, null);
	}


	@Override
	public boolean IsReady(){
		return true;
	}
	
	@Override
	public int create(int texture_type){
		int ret=super.create(texture_type);
		if(ret>=0){
			m_copy_shader=new CopyShader(m_coord_style);
			ret=m_copy_shader.init(SHADER_STYLE, m_copy_style);
			if(ret>=0){
				// The texture is made here rather than while loading, so loadResource must follow
				// a successful create.
				if((mTextureID=ShaderUtils.s_genTexId(SHADER_STYLE, m_texture_id))<0){
					ret=-1;
				}
				else{
					ret=ShaderUtils.s_setTexParam(SHADER_STYLE);
                }
			}
		}
		return ret;
	}
	
	@Override
	public int drawDst_child(){
		int ret=0;
		if(m_bIsReady){
			GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
			ret=m_copy_shader.draw(mTextureID);
		}
		return ret;
	}
	
	@Override
	public int drawSelf_child(){
		return 0;
	}
	
	@Override
	public int loadResource(String file_path)
	{
		int ret=-1;
		// file_path must be non-null; an empty path returns -1.
		if(!file_path.equals("")){
			Bitmap bitmap=getBitmap(file_path);
           	if(null==bitmap)
            {
            	ret=-1;
            }
           	else
            {

                m_nWidth=bitmap.getWidth();
                m_nHeight=bitmap.getHeight();
                // setDisMode reads these sizes, so a scale it computed before loading was based on
                // zeros.
                set_src_wh(m_nWidth, m_nHeight, m_display_mode);
                ret=ShaderUtils.s_texImage2D(SHADER_STYLE, mTextureID, bitmap);
            }
            // Ready is set only after a successful upload. Loading another file later uploads into
            // the same texture.
            if(ret >= 0)
            {
               	bitmap.recycle();
    			m_bIsReady=true;
            }
		}
        return ret;
	}
	
	
	 @Override
	 public int getTextureId() {
			return mTextureID;
	 }

	 @Override
	public void release_child() {
		if(mTextureID > 0){
			GLES20.glDeleteTextures(1, m_texture_id, 0);
		}
        
		if(m_copy_shader!=null){
			m_copy_shader.release();
			m_copy_shader=null;
		}
	}

	
	public BitmapRender(){
			super();
	}
	
	/**
	 * Modes 0 and 1 write the computed scale into the diagonal of the shader's vertex matrix;
	 * other modes report 1,1. The returned PointF is the shared field.
	 */
	public PointF setDisMode(int display_mode){
		m_display_mode=display_mode;
		if(display_mode==0||display_mode==1){
			if(null == mVertexScaleMatrix) {
	            mVertexScaleMatrix = new float[16];
	            Matrix.setIdentityM(mVertexScaleMatrix, 0);
	        }

			ShaderUtils.s_get_window_scale(this.m_display_mode, m_dst_width, m_dst_height, m_nWidth, m_nHeight, m_scale_xy);
			mVertexScaleMatrix[0] = m_scale_xy.x;
			mVertexScaleMatrix[5] = m_scale_xy.y;
			m_copy_shader.setVertexMat(mVertexScaleMatrix);
		}
		else{
			m_scale_xy.x=1.0f;
			m_scale_xy.y=1.0f;
		}		
		
		return m_scale_xy;
	}

	
}
