/*
 * Renders frames from a SurfaceTexture bound to a texture generated here, drawing them with a
 * CopyShaderEx. create() builds the shader and the texture, constructs the SurfaceTexture on a
 * worker thread and registers this object for frame callbacks. onFrameAvailable sets two flags
 * under m_sync_obj, and draw() can latch the newest frame through updateTexImage before drawing
 * with the SurfaceTexture's transform matrix. release() tears down in reverse order: the
 * SurfaceTexture on the worker thread, then the texture, then the shader.
 */
package com.alberen.derive;

import android.graphics.SurfaceTexture;
import android.graphics.SurfaceTexture.OnFrameAvailableListener;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.ShaderCb;
import com.alberen.utils.ShaderUtils;
import com.alberen.utils.SurfaceTextureCb;
import com.utils.thread.BaseThreadEx;

public class SurfaceTextureDirectRender implements OnFrameAvailableListener {
	private static final int SHADER_STYLE = 0;
	private static final String TAG = "SurfaceTextureRender";
	private static final int MSG_SURFACETEXTURE_CREATE = 1;
	private static final int MSG_SURFACETEXTURE_RELEASE = 2;
	
	private CopyShaderEx m_copy_shader = null;

	private int[] m_texture_id = new int[1];
	/**
	 * -12345 marks a texture that has not been generated; release() deletes only when the id is
	 * positive.
	 */
	private int mTextureID = -12345;
	
	// frame ready / pending update flags
	private boolean m_bReady= false;
	/**
	 * Set by each frame callback and cleared by IsUpdate, so several frames arriving between two
	 * draws lead to a single updateTexImage call.
	 */
	private boolean m_bIsUpdate = false;

	// copy_shader  style
	private int m_copy_style = 1;

	// matrix in here
	private SurfaceTexture m_surfaceTexture;
	private float[] mTextureMat = new float[16];
	private SurfaceTextureCb m_surfacetex_cb = null;
	private int m_coord_style = 1;
	private BaseThreadEx mThread = null;
	private ShaderCb m_shader_cb = null;
	private Object m_sync_obj = new Object();
	private int frameIdx = 0;
	
	public SurfaceTextureDirectRender(int copy_style){
		m_copy_style = copy_style;
	}
	private boolean IsReady(){
		synchronized (m_sync_obj) {
			return m_bReady;
		}
	}
	/**
	 * Test-and-clear under the lock: the first call after a frame returns true, and later calls
	 * return false until the next frame arrives.
	 */
	private boolean IsUpdate(){
		synchronized (m_sync_obj) {
			boolean bIsUpdate = m_bIsUpdate;
			if(bIsUpdate){
				m_bIsUpdate = false;
			}
			return bIsUpdate;
		}
	}

	/**
	 * Each step runs only if the one before succeeded; a negative return means shader init,
	 * texture generation or texture parameter setup failed.
	 */
	public int create() {
		int ret = -1;
		m_copy_shader = new CopyShaderEx(m_coord_style);
		m_copy_shader.setShaderListener(m_shader_cb);
		ret = m_copy_shader.init(SHADER_STYLE, m_copy_style);
		if (ret >= 0) {
			mTextureID = ShaderUtils.s_genTexId(SHADER_STYLE, m_texture_id);
			if (mTextureID < 0) {
				ret = -1;
			} else {
				ret = ShaderUtils.s_setTexParam(SHADER_STYLE);
				if (ret >= 0) {
					// surfacetexture
					mThread = new BaseThreadEx();
					mThread.start();
					mThread.SyncQueueEvent(MSG_SURFACETEXTURE_CREATE, new Runnable() {
						@Override
						public void run() {
							m_surfaceTexture = new SurfaceTexture(mTextureID);
						}
					});
					// m_surfaceTexture is read here right after the event that assigns it; it is
					// still null unless that event has already run.
					m_surfaceTexture.setOnFrameAvailableListener(this);
				}
			}
		}
		return ret;
	}
	
	public int draw(boolean bUpdateTexImage){
		int ret = 0;
		// Until the first frame arrives, nothing is drawn and 0 is returned.
		if (!IsReady()){
			return 0;
		}
		if (bUpdateTexImage){
			this.updateTexImage();
		}
		// The 4x4 matrix maps texture coordinates for the frame last latched, so it is fetched on
		// every draw rather than once.
		m_surfaceTexture.getTransformMatrix(mTextureMat);
		m_copy_shader.setTextureMat(mTextureMat);
		ret = m_copy_shader.draw(mTextureID);
		if (ret >= 0){
			LogDebug.i(TAG, "draw the frame " + frameIdx ++);
		}
		return ret;
	}

	public SurfaceTexture getSurfaceTexture() {
		return m_surfaceTexture;
	}

	public int getTextureId() {
		return mTextureID;
	}

	public void onFrameAvailable(SurfaceTexture surfaceTexture){
			synchronized (m_sync_obj) {
				m_bReady = true;
				m_bIsUpdate = true;
				if (m_surfacetex_cb != null){
					m_surfacetex_cb.onFrameAvaiable();
				}
			}
	}
	public void release() {
		if(mThread != null){
			mThread.SyncQueueEvent(MSG_SURFACETEXTURE_RELEASE, new Runnable() {
	
				@Override
				public void run() {
					if (m_surfaceTexture != null) {
						m_surfaceTexture.release();
						m_surfaceTexture = null;
					}
				}
			});
			mThread.release();
			mThread = null;
		}
		if (mTextureID > 0) {
			GLES20.glDeleteTextures(1, m_texture_id, 0);
		}
		
		if (m_copy_shader != null){
			m_copy_shader.release();
			m_copy_shader = null;
		}
	}
	public void setShaderListener(ShaderCb cb) {
		m_shader_cb = cb;
	}

	public void setSurfaceTextureCb(SurfaceTextureCb surfacetex_cb) {
		m_surfacetex_cb = surfacetex_cb;
	}
	public void setViewPort(int left,int top, int right, int bottom){
		GLES20.glViewport(left, top, right, bottom);
	}

	public int updateTexImage() {
		// The callback can veto the update; the texture then keeps the previous frame and 0 is
		// returned.
		if (m_surfacetex_cb != null && !m_surfacetex_cb.isUpdateTexImage()) {
			// not update texture
			return 0;
		}
		if(IsUpdate()){
			// At most one latch per pending flag; SurfaceTexture.updateTexImage must be called on
			// the thread whose GL context owns the texture.
			this.m_surfaceTexture.updateTexImage();
			if (m_surfacetex_cb != null) {
				m_surfaceTexture.getTransformMatrix(mTextureMat);
				m_surfacetex_cb.onUpdateTexImage(mTextureMat);
			}
		}
		return 0;
	}
}
