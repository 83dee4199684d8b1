/*
 * Produces a temporal ghost trail. While a pulse runs, each update frame of the live OES surface
 * texture is copied into an FBO, and every cached FBO is drawn with falling alpha. On the first
 * ready frame, two copy shaders are built together: an OES one for the live texture and a 2D one
 * for cached textures. A free pool of GHOST_CNT FBOs and a used list are created at the same time.
 * drawDst_child calls drawFrameCache, then drawDst, then bumps m_idx. The inner listener uploads
 * m_cur_alpha as "alpha" and advances the pulse when m_bIsUpdateTime is set. A reset reported by
 * m_pulse_listen returns the used FBOs to the free pool after the next cached draw.
 */
package com.alberen.derive;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.PulsePeriod;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;
import com.utils.array.FBOItemArray;

public class SurfaceTextureRenderGhostTemporal extends SurfaceTextureBaseRender
{
	private static final String TAG = "SurfaceTextureRenderGhostTemporal";
	private static final int GHOST_CNT = 5;
	
	private int m_coord_style = 1;
	private int m_copy_style = 6;
	private ShaderShowGhostListen m_shader_cb_2d = null;
	private ShaderShowGhostListen m_shader_cb_oes = null;

	private float m_cur_alpha = 0.0f;
	private float m_alpha_val = 0.2f;
	private CopyShaderEx m_copy_shader2D = null;
	private CopyShaderEx m_copy_shaderOES = null;	
	
	private float []mSTMatrix = new float[16];
	private int m_nSrcWidth = 0;
	private int m_nSrcHeight = 0;
    private boolean m_bIsUpdateTime = false;
	
    private int m_nCircle = 16;
    private int m_nLooper = 1;
    private PulsePeriod m_pulse_proc = null;
    
    private FBOItemArray m_used_array = null;
    private FBOItemArray m_free_array = null;
    
    /**
     * Set by the PulsePeriod callback, then cleared and acted on by resetArray.
     */
    private boolean m_isReset = false;
    
    private PulsePeriod.pulse_listen m_pulse_listen = new PulsePeriod.pulse_listen()
	{
		@Override
		public void onReset()
		{
			m_isReset = true;
		}
	};
	
    public SurfaceTextureRenderGhostTemporal(int style)
    {
    	super(style);
    	m_shader_cb_2d = new ShaderShowGhostListen(1);
    	m_shader_cb_oes = new ShaderShowGhostListen(0);
    	m_pulse_proc = new PulsePeriod(m_nCircle, m_nLooper);
    	m_pulse_proc.setPulseCb(m_pulse_listen);
    }
    
    private int drawDstFromCache()
    {
    	m_alpha_val = 0.2f;
        GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
        
        int nErr = 0;
        int used_size = m_used_array.getSize();
        LogDebug.e(TAG, "drawDstFromCache " + used_size + " idx " + m_idx);
        int end_idx = used_size - 1;
    	for(int i = end_idx; i >= 0; i--)
    	{
    		// For used_size 5, end_idx is 4. Index 4 gets 1.0 and is drawn first, index 3 gets
    		// 0.8, and so on down to index 0 at 0.2.
    		m_cur_alpha = 1.0f - (end_idx-i)*m_alpha_val;
    		// Only one draw per frame sets this flag, so the listener advances the pulse once per
    		// frame however many ghosts are drawn.
    		m_bIsUpdateTime = (i == end_idx);
    		FBOBaseRender cur_item = m_used_array.get(i);
    		if(cur_item == null)
    		{
                LogDebug.e(TAG, "drawDstFromCache err item null used size " + used_size + " i " + i);
    			// Returning here skips resetArray, so a pending reset waits for a later cached
    			// draw.
    			return -1;
    		}
            LogDebug.i(TAG, "drawDstFromCache get magic idx " + cur_item.get_magic() + " m_cur_alpha " + m_cur_alpha + " texture id " + cur_item.getTextureId() + " array idx " + i + " m_cur_alpha " + m_cur_alpha + " m_bIsUpdateTime " + m_bIsUpdateTime);
    		nErr = m_copy_shader2D.draw(cur_item.getTextureId());
    		if(nErr < 0)
    		{
    			// Breaking instead of returning still lets resetArray run before the error is
    			// returned.
    			break;
    		}
    	}
    	
    	resetArray();
    	
        return nErr;
    }
    
    private void resetArray()
    {
    	if(!m_isReset)
    	{
    		return;
    	}
    	m_isReset = false;
    	if(m_free_array == null || m_used_array == null)
    	{
    		return;
    	}
    	int used_size = m_used_array.getSize();
    	// Pops exactly the size read above, moving each used FBO to the free pool so the next
    	// pulse starts with an empty trail.
    	for(int i = 0; i < used_size; i++)
    	{
    		m_free_array.push(m_used_array.pop());
    	}
    	LogDebug.i(TAG, "reset size " + used_size);
    }
    
    private int drawDstFromTexture(final SurfaceTexture st)
    {
        GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
        
        // Nothing is cached here; the live frame goes straight to the screen through the OES
        // shader.
        int nErr = draw_oes_texture(st);
    	LogDebug.i(TAG, "drawDstFromTexture idx " + m_idx);
        return nErr;
    }
    
    public int drawDst(final SurfaceTexture st)
    {
        // While a pulse runs the screen shows only the cached FBOs; the live texture is drawn
        // directly only when no pulse runs.
        if(m_pulse_proc.is_running())
        {
        	return drawDstFromCache();
        }else
        {
        	return drawDstFromTexture(st);
        }
    }
    
    private int drawFrameCache(final SurfaceTexture st)
    {
        // A frame is cached only while a pulse runs and PulsePeriod reports an update frame;
        // otherwise this returns 0 without writing anything.
        if(!m_pulse_proc.is_running() || !m_pulse_proc.IsUpdateCache())
        {
        	return 0;
        }
    	
    	// Takes a free FBO, or when all are in use, one popped from the used list. The trail
    	// therefore never holds more FBOs than the pool created.
    	FBOBaseRender fbo_base = get_fbo();
    	if(null == fbo_base)
    	{
    		return -1;
    	}
    	
    	st.getTransformMatrix(mSTMatrix);
        int nErr = 0;
    	// Binding sends the OES draw below into the FBO instead of to the screen.
    	fbo_base.draw_bind_child();
		nErr = draw_oes_texture(st);
		if(nErr < 0)
		{
			return nErr;
		}
    	// The frame counter is stored as a tag, which is read back here only for logging.
    	fbo_base.set_magic(m_idx);
    	
    	fbo_base.draw_unbind_child();
    	m_used_array.push(fbo_base);
    	LogDebug.i(TAG, "drawFrameCache enter fbo idx " + m_idx);
    	return nErr;
    }
    
    private int draw_oes_texture(final SurfaceTexture st)
    {
		// Live frames are copied at full opacity, both to the screen and into the cache.
		m_cur_alpha = 1.0f;
		st.getTransformMatrix(mSTMatrix);
    	m_copy_shaderOES.setTextureMat(mSTMatrix);
		return m_copy_shaderOES.draw(super.getTextureId());
    }
    
    private FBOBaseRender get_fbo()
    {
    	if(!m_free_array.isEmpty())
    	{
    		return m_free_array.pop();
    	}
    	
    	return m_used_array.pop();
    }
    
    private int init_shader()
    {
    	// The two shaders are built as a pair. A failure in either releases what was built, so the
    	// next ready frame retries from the start.
    	if(null == m_copy_shader2D || null == m_copy_shaderOES)
    	{
    		m_copy_shader2D = new CopyShaderEx(m_coord_style);
    		m_copy_shader2D.setShaderListener(m_shader_cb_2d);
    		int nErr = m_copy_shader2D.init(1, m_copy_style);
    		if(nErr < 0)
    		{
    			m_copy_shader2D.release();
    			m_copy_shader2D = null;
    			return nErr;
    		}
    		
    		m_copy_shaderOES = new CopyShaderEx(m_coord_style);
    		m_copy_shaderOES.setShaderListener(m_shader_cb_oes);
    		nErr = m_copy_shaderOES.init(0, m_copy_style);
    		if(nErr < 0)
    		{
    			m_copy_shader2D.release();
    			m_copy_shader2D = null;
    			m_copy_shaderOES.release();
    			m_copy_shaderOES = null;
    			return nErr;
    		}
    		
        	m_used_array = new FBOItemArray();
        	m_free_array = new FBOItemArray();
        	// The FBOs take the source size stored by setSearchScale, so that call has to come
        	// before the first ready frame. Later size changes do not resize the pool.
        	m_free_array.init(GHOST_CNT, m_nSrcWidth, m_nSrcHeight);
        	return nErr;
        }
    	return 0;
    }
    
    /**
     * Advances once per update frame reported by PulsePeriod, whether or not a pulse is running.
     */
    private int m_idx = 0;
    @Override
    public int drawDst_child()
    {
    	if(false == IsFrameReady())
    	{
    		return 0;
    	}
	
    	int nInitErr = init_shader();
    	if(nInitErr < 0)
    	{
    		LogDebug.e(TAG, "init_shader err");
    		return nInitErr;
    	}

    	final SurfaceTexture st = super.getSurfaceTexture();
    	if(null == st)
    	{
    		return -1;
    	}
    	
    	LogDebug.i(TAG, "begine draw idx " + m_idx);
    	int nErr = drawFrameCache(st);
    	if(nErr < 0)
    	{
    		LogDebug.e(TAG, "drawFrameCache err");
    		return nErr;
    	}
    	nErr = drawDst(st);
    	if(nErr < 0)
    	{
    		LogDebug.e(TAG, "drawDst err");
    		return nErr;
    	}
    	
    	if(m_pulse_proc.IsUpdateCache())
    	{
    		m_idx++;
    	}
    	return nErr;
    }
    
    @Override
    public void release_child()
    {
    	// Each object is released and set to null, so init_shader rebuilds the shaders and both
    	// arrays on the next ready frame.
    	if(null != m_used_array)
    	{
    		m_used_array.release();
    		m_used_array = null;
    	}
    	if(null != m_free_array)
    	{
    		m_free_array.release();
    		m_free_array = null;
    	}
    	
    	if(null != m_copy_shader2D)
        {
    		m_copy_shader2D.release();
    		m_copy_shader2D = null;
        }
    	
    	if(null != m_copy_shaderOES)
        {
    		m_copy_shaderOES.release();
    		m_copy_shaderOES = null;
        }
    	
    	super.release_child();
    }

    /**
     * nStyle picks the listener: 1 reaches the 2D cache shader and 0 reaches the OES live shader,
     * matching the values given in the constructor.
     */
    public void setFragementShader(final int nStyle, final String strContent)
    {
    	if(null != m_shader_cb_2d)
    	{
    		m_shader_cb_2d.setFragementShader(nStyle, strContent);
    	}
    	
    	if(null != m_shader_cb_oes)
    	{
    		m_shader_cb_oes.setFragementShader(nStyle, strContent);
    	}
    }
	
	public void setIsUpdate(boolean bIsUpdate)
	{
		m_pulse_proc.setIsUpdate(bIsUpdate);
	}
	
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
        private int m_shaderStyle = 0;
        
        public ShaderShowGhostListen(int nShaderStyle)
        {
        	m_shaderStyle = nShaderStyle;
        }

		@Override
		public String getVertexShader() {
			return "";
		}

		@Override
		public String getFragmentShader(int nStyle) {
			return m_fragmentShader;
		}

		@Override
		public int draw_end() {
			return 0;
		}

		@Override
		public int init_additional_parame(int program) {
			mAlphaHandle = GLES20.glGetUniformLocation(program, "alpha");
	        return GlUtil.checkGlError("mAlphaHandle err");
		}
		
		@Override
		public int set_additional_parame() {
			GLES20.glUniform1f(mAlphaHandle, m_cur_alpha);
	        int err = GlUtil.checkGlError("mAlphaHandle");
	        if(err < 0)
	        {
	        	LogDebug.e(TAG, "mAlphaHandle err");
	        	return err;
	        }
	        
	        if(m_bIsUpdateTime)
	        {
	        	m_pulse_proc.just();
	        	m_pulse_proc.update();
	        }

	        return err;
		}
		
	    public void setFragementShader(final int nShaderStyle, String strContent)
	    {
	    	// A style that matches neither listener leaves both unchanged.
	    	if(nShaderStyle == m_shaderStyle)
	    	{
	    		m_fragmentShader = strContent;
	    	}
	    }
	}

}
