/*
 * Holds a camera shader and a player shader that share one style value, and draws either source
 * into a viewport of a caller-given frame size. init must run before display or get_texture_id,
 * which dereference the shaders. release frees both, and it checks for null, so it can run more
 * than once.
 */
package com.seldavel;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.renroza.BaseShader;

public class BaseSubOverlay
{
	private static final String TAG = "BaseSubOverlay";
	public static final int OVERLAY_CAMERA = 1;
	public static final int OVERLAY_PLAYER = 2;
	private int m_shader_style;
	private BaseShader m_camera_baseShader = null;
	private BaseShader m_player_baseShader = null;
	
	/**
	 * Any value other than OVERLAY_CAMERA selects the player shader. Each shader's own texture id
	 * is its cover texture, and the stored style goes in as the second argument to proc.
	 */
	public int display(int over_lay, SurfaceTexture i_texture,int nFrameW, int nFrameH, 
	float i_x_radio, float i_y_radio)
	{
        int i_nCoverTextureId = 0;
		BaseShader shader_ctr = null;
		
		if (over_lay == OVERLAY_CAMERA)
		{
			shader_ctr = m_camera_baseShader;
			i_nCoverTextureId  = m_camera_baseShader.getTextureId();
		}
		else 
		{
			shader_ctr = m_player_baseShader;
			i_nCoverTextureId  = m_player_baseShader.getTextureId();
		}
		
		GLES20.glViewport(0,0,nFrameW,nFrameH);
		return shader_ctr.proc(i_texture, m_shader_style, i_nCoverTextureId,true,
            i_x_radio, i_y_radio);
	}
    public int get_texture_id(int over_lay )
    {
		BaseShader shader_ctr = null;
		
		if (over_lay == OVERLAY_CAMERA)
		{
			shader_ctr = m_camera_baseShader;
		}
		else 
		{
			shader_ctr = m_player_baseShader;
		}
		
		return  shader_ctr.getTextureId();
    }
	/**
	 * The style goes to both shaders' init and to every later proc call. If the camera shader's
	 * init fails, the player shader is not created and that negative code is returned.
	 */
	public int init(int i_way_display)
	{   
		int ret = 0;
		m_shader_style = i_way_display;
		
		m_camera_baseShader = new BaseShader();
        if(m_camera_baseShader == null)
            return -1;

        ret = m_camera_baseShader.init(m_shader_style);
        if(ret < 0)
            return ret;

        m_player_baseShader = new BaseShader();
        if(m_player_baseShader == null)
            return -1;

        ret = m_player_baseShader.init(m_shader_style);
		return ret;
	}
	public void release()
	{
		if(m_camera_baseShader != null)
        {
            m_camera_baseShader.release();
            m_camera_baseShader = null;
        }

        if(m_player_baseShader != null){
            m_player_baseShader.release();
            m_player_baseShader = null;
        }
	}
	
	
}
