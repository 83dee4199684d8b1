/*
 * Shows frames from a SurfaceTexture on the destination viewport through CopyShaderEx, with no
 * camera transform. The frame callback counts arrivals, and drawSelf_child latches one image per
 * pending arrival. create, the helper-thread ownership of the SurfaceTexture and release follow
 * the same order as SurfaceTexture3DRender.
 */
package com.alberen.derive;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.ShaderCb;
import com.alberen.utils.ShaderUtils;
import com.alberen.utils.SurfaceTextureCb;
import com.utils.thread.BaseThreadEx;

public class SurfaceTextureBaseRender extends RenderObj implements SurfaceTexture.OnFrameAvailableListener{

	private static final String TAG = "SurfaceTextureRender";
	private static final int SHADER_STYLE = 0; 
	//for surfaceTexture 
	private SurfaceTexture m_surfaceTexture;
	private CopyShaderEx m_copy_shader = null ;
	private int[] m_texture_id = new int[1];
	private int mTextureID = -12345;

	//for frame ready prepared
	private int m_nReadCnt = 0;
	private boolean m_bIsReady = false;

	//for texture update ready
	private int m_nUpdateCnt = 0;

	private BaseThreadEx mThread = null ;
	private Object m_obj = new Object();
	
	private int m_copy_style = 1 ;
	private float[] mTextureMat = new float[16];
	
	private SurfaceTextureCb m_surfacetex_cb = null ; 
	
	private static final int MSG_SURFACETEXTURE_CREATE = 1 ;
	private static final int MSG_SURFACETEXTURE_RELEASE = 2 ;
	
	private int m_coord_style = 1 ;
	
	private ShaderCb m_shader_cb = null ;

	public SurfaceTextureBaseRender( int style ) {
		m_copy_style = style ;
	}

	/**
	 * Consumes one pending frame per call: after 3 arrivals with none latched, the next three
	 * drawSelf_child calls each run updateTexImage.
	 */
	private boolean IsUpdate() {
		boolean bIsReady = false ;
		synchronized (m_obj) {
			bIsReady = ( m_nUpdateCnt < m_nReadCnt );
			if( bIsReady )
				m_nUpdateCnt++;
		}
		return bIsReady;
	}

	public boolean IsFrameReady() {
		boolean bIsReady = false ;
		synchronized (m_obj) {
			bIsReady = m_bIsReady ;
		}
		return bIsReady;
	}

	/**
	 * True once at least two frames have arrived since create or the last reset.
	 */
	@Override
	public boolean IsReady() {
		boolean bReady = false ;
		synchronized (m_obj) {
			bReady = ( m_nReadCnt >= 2 );
		}
		return bReady;
	}
	
	
	@Override
	public int create(int param) {
		LogDebug.i(TAG, "20171027 surfacetexture haschode create " + hashCode());
		int error = super.create(param);
		if( error < 0 ){
			return error;
		}

		m_copy_shader = new CopyShaderEx(m_coord_style);
		m_copy_shader.setShaderListener(m_shader_cb);
		error = m_copy_shader.init( SHADER_STYLE, m_copy_style );
		if( error < 0  ){
			return error ;
		}

		mTextureID = ShaderUtils.s_genTexId( SHADER_STYLE , m_texture_id );
		if( mTextureID < 0 ){
			error = -1 ;
			return error ;
		}

		error = ShaderUtils.s_setTexParam(SHADER_STYLE);
		if( error < 0 ){
			return error ;
		}

		mThread = new BaseThreadEx();
		mThread.start();

		mThread.SyncQueueEvent(MSG_SURFACETEXTURE_CREATE, new Runnable(){

			@Override
			public void run() {
				m_surfaceTexture = new SurfaceTexture( mTextureID );
			}

		});
		// This needs m_surfaceTexture already set, so it relies on the queued creation having run
		// when SyncQueueEvent returns.
		m_surfaceTexture.setOnFrameAvailableListener(this);

		return error ;
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		synchronized (m_obj) {
			m_bIsReady = true;
			m_nReadCnt++;

			if( m_surfacetex_cb != null ){
				m_surfacetex_cb.onFrameAvaiable();
			}
		}
	}

	@Override
	public int getTextureId() {
		return mTextureID;
	}
	
	@Override
	public int drawDst_child() {
		int error = 0;
		if ( !IsFrameReady() ) {
			return error;
		}
		GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
		m_surfaceTexture.getTransformMatrix(mTextureMat);
		m_copy_shader.setTextureMat( mTextureMat );
		error = m_copy_shader.draw( mTextureID );
		return error;
	}

	@Override
	public int drawSelf_child() {
		int error = 0 ;
		if( m_surfacetex_cb == null || m_surfacetex_cb.isUpdateTexImage() ){
			if ( IsFrameReady() && IsUpdate() ) {
				m_surfaceTexture.updateTexImage();
				if( m_surfacetex_cb != null ){
					m_surfaceTexture.getTransformMatrix(mTextureMat);
					m_surfacetex_cb.onUpdateTexImage(mTextureMat);
				}
			}
		}
		return error;
	}

	@Override
	public void release_child() {

		if ( mTextureID > 0 )
			GLES20.glDeleteTextures(1, m_texture_id, 0);

		if( mThread != null ) {

			mThread.SyncQueueEvent(MSG_SURFACETEXTURE_RELEASE, new Runnable(){

				@Override
				public void run() {
					if( m_surfaceTexture != null ){
						m_surfaceTexture.release();
						m_surfaceTexture = null;
					}
				}

			});

			mThread.release();
			mThread = null;
		}

		if( m_copy_shader != null ){
			m_copy_shader.release();
			m_copy_shader = null;
		}
	}

	/**
	 * Clears both counters together so no stale pending frames remain. m_bIsReady keeps its value.
	 */
	public void reset(){
		synchronized (m_obj) {
			m_nReadCnt = 0;
			m_nUpdateCnt = 0;
			LogDebug.i(TAG, "20170509 resetReadyCnt cnt=0 "+" hashcode "+hashCode());
		}
	}

	public SurfaceTexture getSurfaceTexture(){
		return m_surfaceTexture ;
	}

	public void setSurfaceTextureCb( SurfaceTextureCb cb ){
		m_surfacetex_cb = cb;
	}
	
	public void setShaderListener( ShaderCb listener ){
		m_shader_cb = listener ;
	}

}
