/*
 * Allocates a list of GL framebuffers, each backed by an RGBA8 renderbuffer of the same size.
 * Callers can bind one as the render target and later restore the previous binding. init must run
 * with a current GL context before attach is used. attach saves the current binding and detach
 * restores it, so the two pair up and do not nest.
 */
package com.renroza;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;

public class EffectRenderBufferList {
	private static final String TAG = "EffectRenderBufferList";
	/**
	 * Replaced by the count given to init.
	 */
	private int m_nListCnt = 2;
	private int [] mFrameBuffers;
	private int [] mFrameRenderBuffer;
	/**
	 * One-element array because glGetIntegerv writes into an array; it holds the framebuffer bound
	 * before the latest attach.
	 */
	private int []m_pre= new int[1];
	private int m_width = 0;
	private int m_height = 0;

	public EffectRenderBufferList() {		
		m_pre[0] = 0;
	}

	/**
	 * Fills slot i_nIdx: generates both names, allocates storage, and attaches the renderbuffer as
	 * color attachment 0. Any GL error returns a negative value at once, leaving the slot partly
	 * set up.
	 */
	private int createRenderBuffer(int i_nIdx, int i_nW, int i_nH)
	{
		GLES20.glGenFramebuffers(1, mFrameBuffers, i_nIdx);
		int nRet = GlUtil.checkGlError("glGenFramebuffers");
		if (nRet<0) return nRet;		
						
		GLES20.glGenRenderbuffers(1, mFrameRenderBuffer, i_nIdx);
		nRet = GlUtil.checkGlError("glGenFramebuffers");
		if (nRet<0) return nRet;
							
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mFrameRenderBuffer[i_nIdx]);
		nRet = GlUtil.checkGlError("glGenFramebuffers");
		if (nRet<0) return nRet;
		
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES11Ext.GL_RGBA8_OES, i_nW, i_nH);
		nRet = GlUtil.checkGlError("glGenFramebuffers");
		if (nRet<0) return nRet;
		
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i_nIdx]);
		GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
										GLES20.GL_RENDERBUFFER, mFrameRenderBuffer[i_nIdx]);
		nRet = GlUtil.checkGlError("glGenFramebuffers");
		if (nRet<0) return nRet;
		
		// Unbinds to 0, not to whatever was bound before.
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		
		nRet = GlUtil.checkGlError("glGenFramebuffers");
		if (nRet<0) return nRet;		

		LogDebug.i(TAG, "20161011, createTexture w " + i_nW + " height " + i_nH + " i_nIdx " + i_nIdx + " fbuffer " + mFrameBuffers[i_nIdx]);
		return nRet;
	}

	/**
	 * Returns the last createRenderBuffer result, or -1 for a non-positive count. Stops at the
	 * first failure, so init(3, ...) failing at index 1 leaves slot 2 holding zero.
	 */
	public int init(int i_nListCnt, int i_nWidth, int i_nHeight) {
		m_nListCnt = i_nListCnt;
		int nRet = -1;
		if (m_nListCnt<=0) return nRet;
		mFrameBuffers = new int[m_nListCnt];
		if (null==mFrameBuffers) return nRet;
		
		mFrameRenderBuffer = new int[m_nListCnt];
		if (null==mFrameRenderBuffer) return nRet;
		

		m_width = i_nWidth;
		m_height = i_nHeight;
		
		for(int i=0;i<m_nListCnt;i++)
		{
			nRet = createRenderBuffer(i, m_width, m_height);
			if (nRet<0) break;
		}

		return nRet;
	}

	/**
	 * Deletes every slot, including any left at zero, which GL ignores.
	 */
	public void release() {
		if (null!=mFrameBuffers) {
			GLES20.glDeleteFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);			
			mFrameBuffers = null;
		}
		
		if (null!=mFrameRenderBuffer) {
			GLES20.glDeleteRenderbuffers(mFrameRenderBuffer.length, mFrameRenderBuffer, 0);
			mFrameRenderBuffer = null;
		}
		
	}

	public int attach(int i_nIdx)
	{
		// A second attach before detach overwrites this saved binding.
		GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, m_pre, 0);
		//动态切换绑定到FBO
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i_nIdx]);
		int nRet = GlUtil.checkGlError("glBindFramebuffer fail");
		if (nRet<0) return -1;

		// Clears the attachment to red with zero alpha.
		GLES20.glClearColor(1.0f, 0f, 0f, 0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

		// Returns the renderbuffer name, not the framebuffer name; returns -1 on a bind error.
		return mFrameRenderBuffer[i_nIdx];
	}

	public void detach () {
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m_pre[0]);
	}

	public int get_renderbuf_id (int i_nIdx)
	{
		return mFrameRenderBuffer[i_nIdx];
	}

	public int get_fbo_renderbuffer (int i_nIdx)
	{
		// Same value as get_renderbuf_id.
		return mFrameRenderBuffer[i_nIdx];
	}

	public int get_frame_buffer (int i_nIdx)
	{
		return mFrameBuffers[i_nIdx];
	}

	public int width ()
	{
		return m_width;
	}

	public int height ()
	{
		return m_height;
	}
}
