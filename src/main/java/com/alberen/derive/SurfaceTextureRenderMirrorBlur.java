/*
 * Renders the surface texture through the base class's shader with a short blur burst triggered on
 * demand. The constructor registers the inner listener with the base renderer, and on each draw
 * the listener sets four uniforms: view width, view height, an isBlur flag and a time value.
 * set_pluse moves the listener from idle to running with time 0. Each draw while running uploads
 * isBlur 1 and the current step, then advances the step if updates are enabled. The draw that
 * finds the step at m_nCircle returns to idle and uploads 0. The outer public methods only forward
 * to the listener.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class SurfaceTextureRenderMirrorBlur extends SurfaceTextureBaseRender
{
	private static final String TAG = "SurfaceTextureRenderMirrorBlur";
	private ShaderMirrorBlurListen m_shader_cb = null;

    public SurfaceTextureRenderMirrorBlur(int style)
    {
    	super(style);
    	m_shader_cb = new ShaderMirrorBlurListen();
    	super.setShaderListener(m_shader_cb);
    }

    public void setFragementShader(String strContent)
    {
    	if(null != m_shader_cb)
    		m_shader_cb.setFragementShader(strContent);
    }
    
    public void setIsUpdate(boolean bIsUpdate)
    {
    	if(null != m_shader_cb)
    		m_shader_cb.setIsUpdate(bIsUpdate);
    }
    
    public void setSearchScale(final int nSrcW, final int nSrcH, final int nDstW, final int nDstH, int nRotate)
    {
    	if(null != m_shader_cb)
    		m_shader_cb.setSearchScale(nSrcW, nSrcH, nDstW, nDstH, nRotate);
    }
    
    public void set_pluse()
    {
    	if(null != m_shader_cb)
    		m_shader_cb.set_pluse();
    }
    
	public class ShaderMirrorBlurListen implements ShaderCb
	{
		private static final int circle_cnt = 8;///播放8次
		private static final int internal_time = 1; ///一次更新的时间间隔,1
		private static final String TAG = "ShaderListen";
		/**
		 * Evaluates to 8, the number of draws a pulse keeps the blur on when updates are enabled.
		 */
		private static final int m_nCircle = circle_cnt*internal_time;
        private static final int m_nLooper = 1; ///循环次数
		private String m_vertexShader = "";
        private String m_fragmentShader = "";
        private int mWidthHandle  = 0;
        private int mHeightHandle = 0;
        private int mTimeHandle = 0;
        private int mIsBlurHandle = 0;
        private float mViewWidth = 0.0f;
        private float mViewHeight = 0.0f;
        /**
         * False by default. While a pulse runs with updates off, m_time stays 0, so the blur stays
         * on and the time uniform stays 0.
         */
        private boolean m_bIsUpdate = false;
        
        private static final int STATE_IDLE             = 0;
        private static final int STATE_RUN              = 1;
        private int m_state = STATE_IDLE;
        private float m_time = 0.0f;
        
        private float just_blur()
        {
        	if(false == is_running())
        	{
        		return 0.0f;
        	}
        	
        	// Trace with m_nCircle 8: after set_pluse, the draws with m_time 0 to 7 return 1. The
        	// ninth draw sees 8, ends the pulse and returns 0.
        	if(m_time < m_nCircle)
        		return 1.0f;
        	
        	reset_end();
        	return 0.0f;
        }
        
        private float get_time()
        {
        	if(false == is_running())
        	{
        		return 0.0f;
        	}
        	
        	// just_blur runs first in set_additional_parame and ends the pulse at m_nCircle, so
        	// the value that reaches the shader lies between 0 and 7.
        	return (m_time%m_nCircle);
        }
        
        private boolean is_running()
        {
        	return m_state == STATE_RUN;
        }
        
        private void reset_begin()
	    {
	    	m_state = STATE_RUN;
	    	m_time = 0;
	    }
        
        private void reset_end()
	    {
	    	m_state = STATE_IDLE;
	    	m_time = 0;
	    }
	    
	    private void updateEnd()
	    {
	    	if(!is_running() || !m_bIsUpdate)
	    		return ;
	    	
	    	// Called after the uniforms are uploaded, so the shader sees the step value from
	    	// before this increment.
	    	m_time += 1.0f;
	    }

	    @Override
        public String getVertexShader()
	    {
	    	return m_vertexShader;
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
	    	// A missing uniform is not a GL error: glGetUniformLocation returns -1 and GL ignores
	    	// glUniform1f on location -1, so a shader may leave out any of these four.
	    	mWidthHandle = GLES20.glGetUniformLocation(program, "width");
	        int nErr = GlUtil.checkGlError("mWidthHandle err");
	        if (nErr < 0)
	        {
	            return nErr;
	        }
	        
	        mHeightHandle = GLES20.glGetUniformLocation(program, "height");
	        nErr = GlUtil.checkGlError("mHeightHandle err");
	        if (nErr < 0)
	        {
	            return nErr;
	        }
	        
	        mTimeHandle = GLES20.glGetUniformLocation(program, "iGlobalTime");
	        nErr = GlUtil.checkGlError("mTimeHandle err");
	        if (nErr < 0)
	        {
	            return nErr;
	        }
	        
	        mIsBlurHandle = GLES20.glGetUniformLocation(program, "isBlur");
	        nErr = GlUtil.checkGlError("mIsEdgeHandle err");
            
            return nErr;
	    }
    	
	    public void setVertexShader(String strContent)
	    {
	    	m_vertexShader = strContent;
	    }
	    
	    public void setFragementShader(String strContent)
	    {
	    	m_fragmentShader = strContent;
	    }
	    
	    public void setIsUpdate(boolean bIsUpdate)
	    {
	    	m_bIsUpdate = bIsUpdate;
	    }
	    
        public void setSearchScale(final int nSrcW, final int nSrcH, final int nDstW, final int nDstH, int nRotate)
        {
        	// Any nonpositive size keeps the previous view size. Until one valid call arrives,
        	// width and height upload as 0.
        	if(nSrcW <= 0 || nSrcH <= 0 || nDstW <= 0 || nDstH <= 0)
        	{
        		LogDebug.e(TAG, "input param err w " + nDstW + " h " + nDstH);
        		return ;
        	}
        	
        	mViewWidth = nDstW;
        	mViewHeight = nDstH;
			// A quarter turn swaps the axes, so 1280x720 at 90 becomes width 720 and height 1280.
			// Any other rotation value keeps the destination size as given.
			if(nRotate == 90 || nRotate == 270)
			{
				mViewWidth = nDstH;
				mViewHeight = nDstW;
			}
        	LogDebug.e(TAG, " srcw " + nSrcW + " srch " + nSrcH + " dstw " + nDstW + " dsth " + nDstH + " rotate " + nRotate);
        }
	    
        ///用来处理一个脉冲
        public int set_pluse()
        {
        	// A running pulse is not restarted. The return value is 3 in that case and 0 when a
        	// new pulse begins.
        	if(STATE_RUN == m_state)
        	{
        		LogDebug.i(TAG, "this state is run, return direct");
        		return 3;
        	}
        	reset_begin();
        	return 0;
        }
	    
	    @Override
        public int set_additional_parame()
	    {
	    	GLES20.glUniform1f(mWidthHandle, mViewWidth);
	        int err = GlUtil.checkGlError("mWidthHandle");
	        if (err < 0)
	        {
	        	LogDebug.e(TAG, "mWidthHandle err");
	        	return err;
	        }
	        
	    	GLES20.glUniform1f(mHeightHandle, mViewHeight);
	        err = GlUtil.checkGlError("mHeightHandle");
	        if (err < 0)
	        {
	        	return err;
	        }
	        
	        // just_blur has to run before get_time because it may end the pulse, which makes
	        // get_time return 0 in the same draw.
	        float isblur = just_blur();
	        GLES20.glUniform1f(mIsBlurHandle, isblur);
	        err = GlUtil.checkGlError("mIsBlurHandle");
	        if (err < 0)
	        {
	        	return err;
	        }
	        
	        float time = get_time();
	        GLES20.glUniform1f(mTimeHandle, time);
	        err = GlUtil.checkGlError("mTimeHandle");
	        if (err < 0)
	        {
	        	return err;
	        }
	        LogDebug.i(TAG, "isBlur " + isblur + " time " + time);
	        updateEnd();
	        
	        return err;
	    }
	}
}
