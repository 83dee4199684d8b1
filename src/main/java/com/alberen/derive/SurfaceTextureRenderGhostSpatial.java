/*
 * Draws the surface texture through one lazily built copy shader, with an alpha that rises and
 * falls while a PulsePeriod is running. On each ready frame, drawDst_child turns the pulse time
 * into m_cur_alpha and the m_bIsUpdateTime flag, then draws. The inner listener reads those outer
 * fields when it sets its extra parameters: it uploads the alpha as the "alpha" uniform and, when
 * the flag is set, advances the pulse. set_pluse and setIsUpdate are forwarded to that
 * PulsePeriod.
 */
package com.alberen.derive;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.PulsePeriod;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class SurfaceTextureRenderGhostSpatial extends SurfaceTextureBaseRender
{
	private static final String TAG = "SurfaceTextureRenderGhostSpatial";
	private static final int GHOST_CNT = 3;
	private static final int SHADER_STYLE = 0;
	
	private int m_coord_style = 1;
	private int m_copy_style = 1;
	/**
	 * The class is inner, not static, so it reads this renderer's m_cur_alpha and m_bIsUpdateTime
	 * and drives m_pulse_proc.
	 */
	private ShaderShowGhostListen m_shader_cb = null;

	private float m_cur_alpha = 1.0f;		

	private CopyShaderEx m_copy_shader = null;	
	
	private float []mSTMatrix = new float[16];
	private int m_nSrcWidth = 0;
	private int m_nSrcHeight = 0;
	private boolean m_bIsUpdateTime = false;
	
    private int m_nCircle = 64;
    private int m_nLooper = 1;
	/**
	 * Java runs field initialisers in textual order, so m_nCircle and m_nLooper are already set
	 * when this line runs.
	 */
	private PulsePeriod m_pulse_proc = new PulsePeriod(m_nCircle, m_nLooper);
	
    public SurfaceTextureRenderGhostSpatial(int style)
    {
    	super(style);
    	m_shader_cb = new ShaderShowGhostListen();
    }
    
    private int init_shader()
    {
    	if(null == m_copy_shader)
    	{
    		m_copy_shader = new CopyShaderEx(m_coord_style);
    		m_copy_shader.setShaderListener(m_shader_cb);
    		int ret = m_copy_shader.init(SHADER_STYLE, m_copy_style);
    		if(ret < 0)
    		{
    			m_copy_shader.release();
    			m_copy_shader = null;
    		}
    		return ret;
    	}
    	return 0;
    }
    
    @Override
    public int drawDst_child()
    {
    	if(false == IsFrameReady())
    	{
    		return 0;
    	}
    	
    	// If init fails, m_copy_shader is dropped so that a later frame initialises it again.
    	int ret = init_shader();
    	if(ret < 0)
    	{
    		return ret;
    	}
        GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);   
		
		SurfaceTexture st = super.getSurfaceTexture();
    	if(null == st)
    	{
    		return -1;
    	}
    	if(m_pulse_proc.is_running())
        {
        	m_bIsUpdateTime = true;
        	int cur_time = m_pulse_proc.get_time();
        	// The ramp uses half = 64/2 = 32. Time 0 gives 1*0.1/32 = 0.003125, time 31 and time
        	// 32 both give 32*0.1/32 = 0.1, and time 63 gives 0.003125 again, so alpha never
        	// exceeds 0.1 during a pulse.
        	m_cur_alpha = (cur_time >= (m_nCircle/2) ? (m_nCircle - cur_time) : (cur_time + 1))*0.1f/(m_nCircle/2);	    
        }else
        {
        	// With no pulse running, the listener uploads alpha 0 and leaves the pulse clock
        	// alone.
        	m_bIsUpdateTime = false;
        	m_cur_alpha = 0.0f; 
        }
		st.getTransformMatrix(mSTMatrix);
    	m_copy_shader.setTextureMat(mSTMatrix);
		return m_copy_shader.draw(super.getTextureId());
    }
    
    @Override
    public void release_child()
    {
    	if(null != m_copy_shader)
        {
    		m_copy_shader.release();
    		m_copy_shader = null;
        }
    	
    	super.release_child();
    }

    public void setFragementShader(String strContent)
    {
    	// The listener's getFragmentShader returns this text whatever style it is asked for.
    	if(null != m_shader_cb)
    		m_shader_cb.setFragementShader(strContent);
    }
	
	public void setIsUpdate(boolean bIsUpdate)
	{
		m_pulse_proc.setIsUpdate(bIsUpdate);
	}
	
	/**
	 * Only the source size is kept; the destination size and the rotation are ignored.
	 */
	public void setSearchScale(final int nSrcW, final int nSrcH, final int nDstW, final int nDstH, int nRotate)
	{
		m_nSrcWidth = nSrcW;
		m_nSrcHeight = nSrcH;
	}
	
	public void set_pluse()
	{
		m_pulse_proc.set_pluse();
	}
	
	public class ShaderShowGhostListen implements ShaderCb
	{
		private static final String TAG = "ShaderListen";
		
        private String m_fragmentShader = "";
	    
        private int mAlphaHandle  = 0;

	    @Override
        public String getVertexShader()
	    {
	    	return "";
	    }
	    
	    @Override
        public String getFragmentShader(int style)
	    {
	    	return m_fragmentShader;
	    }
	    
	    @Override
        public int draw_end()
	    {
	    	return 0;
	    }
	    
	    @Override
        public int init_additional_parame(int program)
	    {
	    	mAlphaHandle = GLES20.glGetUniformLocation(program, "alpha");
	        return GlUtil.checkGlError("mAlphaHandle err");
	    }
	    
	    public void setFragementShader(String strContent)
	    {
	    	m_fragmentShader = strContent;
	    }
		
	    @Override
        public int set_additional_parame()
	    {
	    	// drawDst_child sets m_cur_alpha just before draw, so this uploads the value for the
	    	// current frame.
	    	GLES20.glUniform1f(mAlphaHandle, m_cur_alpha);
	        int err = GlUtil.checkGlError("mAlphaHandle");
	        if(err < 0)
	        {
	        	LogDebug.e(TAG, "mAlphaHandle err");
	        	return err;
	        }
	        
	        // The pulse clock advances only on frames where drawDst_child found a pulse running.
	        if(m_bIsUpdateTime)
	        {
	        	m_pulse_proc.just();
	        	m_pulse_proc.update();
	        }

	        return err;
	    }
	}

}
