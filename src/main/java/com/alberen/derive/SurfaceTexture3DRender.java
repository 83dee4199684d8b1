/*
 * Shows frames from a SurfaceTexture on the destination viewport as a quad drawn by a 3D shader
 * with scale, camera and perspective transforms. create builds the shader and a GL texture, then
 * creates the SurfaceTexture on a helper thread and listens for its frames. onFrameAvailable
 * records arrivals under m_obj. drawSelf_child latches a new image with updateTexImage, and
 * drawDst_child draws the latched texture. release_child frees the texture, the SurfaceTexture (on
 * the helper thread) and the shader.
 */
package com.alberen.derive;

import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.mivono.matrix.DefaultCamera;
import com.mivono.matrix.TransMatrix;
import com.mivono.matrix.Zoom;
import com.ralrito.utils.LogDebug;
import com.alberen.base.RenderObj;
import com.alberen.utils.Shader3D;
import com.alberen.utils.ShaderCb;
import com.alberen.utils.ShaderUtils;
import com.alberen.utils.SurfaceTextureCb;
import com.utils.thread.BaseThreadEx;

public class SurfaceTexture3DRender extends RenderObj implements SurfaceTexture.OnFrameAvailableListener{

	private static final String TAG = "SurfaceTexture3DRender";
	private static final int SHADER_STYLE = 0; 
	//for surfaceTexture 
	private SurfaceTexture m_surfaceTexture;
	private Shader3D m_copy_shader = null ;
	private int[] m_texture_id = new int[1];
	/**
	 * Placeholder id until create assigns a real texture; release_child deletes only ids above 0.
	 */
	private int mTextureID = -12345;

	//for frame ready prepared
	private int m_nReadCnt = 0;
	/**
	 * Set by the first frame and never cleared here, so drawing continues after reset.
	 */
	private boolean m_bIsReady = false;

	//for texture update ready
	private boolean m_bIsUpdate = false;


	private BaseThreadEx mThread = null ;
	/**
	 * Lock guarding the frame flags and count shared between the frame callback and the draw
	 * calls.
	 */
	private Object m_obj = new Object();

	private int m_copy_style = 1 ;
	private float[] mTextureMat = new float[16];

	private SurfaceTextureCb m_surfacetex_cb = null ; 

	private static final int MSG_SURFACETEXTURE_CREATE = 1 ;
	private static final int MSG_SURFACETEXTURE_RELEASE = 2 ;
	
	private int m_coord_style = 1 ;
	
	private ShaderCb m_shader_cb = null ;
	private DefaultCamera m_default_camera = new DefaultCamera() ;
	private Zoom m_zoom_proc = null ;
	
	private static final boolean m_bZoom = false;
	private static final boolean m_bOriginCamera = true;
	private static final boolean m_bTrackCamera = true;
	
	public SurfaceTexture3DRender( int style ) {
		m_copy_style = style ;
	}

	/**
	 * Test-and-clear of the update flag: several frames arriving between draws cause only one
	 * updateTexImage.
	 */
	private boolean IsUpdate() {
		boolean bIsReady = false ;
		synchronized (m_obj) {
			bIsReady = m_bIsUpdate;
			if( bIsReady )
			    m_bIsUpdate = false;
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
		int error = super.create(param);
		if( error < 0 ){
			return error;
		}
		
		Matrix.setIdentityM(mMVPMat, 0);
		m_zoom_proc = new Zoom() ;
		m_copy_shader = new Shader3D(m_coord_style);
		m_copy_shader.setShaderListener(m_shader_cb);
		
		
		error = m_copy_shader.init( SHADER_STYLE, m_copy_style );
		if( error < 0  ){
			return error ;
		}

		// A negative texture id is reported as -1 rather than passed through.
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
		// by the time SyncQueueEvent returns.
		m_surfaceTexture.setOnFrameAvailableListener(this);

		return error ;
	}
	
	/**
	 * Counters and last timestamps used only to log frame and update intervals.
	 */
	private long m_preFrameTime = 0 ;
	private int nFrameCnt = 0 ;
	private long m_preUpdateTime = 0 ;
	private int nUpdateCnt = 0 ;

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		
		synchronized (m_obj) {
			m_bIsUpdate = true;
			m_bIsReady = true;
			m_nReadCnt++;

			if( m_surfacetex_cb != null ){
				m_surfacetex_cb.onFrameAvaiable();
			}

			nFrameCnt++;
			long curTime = System.currentTimeMillis();
			LogDebug.i(TAG, "20170707 onframe this "+ hashCode() +" frameCnt " + nFrameCnt + " curTime "+curTime +" diff " + ( curTime - m_preFrameTime ) );
			m_preFrameTime = curTime;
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
		
		// The camera is initialised once with the first destination size; later size changes do
		// not reinitialise it.
		error = pri_default_matrix( m_dst_width , m_dst_height ) ;
		if( error < 0 ){
			return error ;
		}
		// The model matrix scales by half the destination size (1080x1920 gives 540, 960, 1). It
		// is then combined with the camera from getCamera and the perspective projection.
		float[] matrix = TransMatrix.scale(m_dst_width / 2.f, m_dst_height / 2.f, 1.f );
		TransMatrix.copy(mMVPMat, matrix );
		if( m_bOriginCamera ){
			TransMatrix.multiple(mMVPMat, getCamera(),mMVPMat);
		}
		TransMatrix.multiple(mMVPMat, m_default_camera.getPerspectiveProj(),mMVPMat);
		
		
		m_copy_shader.setVertexMat(mMVPMat);

		// SurfaceTexture's transform maps quad texture coordinates into the latched image.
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
				
				nUpdateCnt++;
				long curTime = System.currentTimeMillis();
				
				LogDebug.i(TAG, "20170707 update this "+ hashCode() +" nUpdateCnt " + nUpdateCnt + " curTime "+curTime +" diff " + ( curTime - m_preUpdateTime ) );
				m_preUpdateTime = curTime;
				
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
	 * Zeroes only the frame count: IsReady turns false until two more frames arrive, while the
	 * ready and update flags keep their values.
	 */
	public void reset(){
		synchronized (m_obj) {
			m_nReadCnt = 0;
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
		m_shader_cb = listener;
	}

	/**
	 * Multiplies the origin camera into mInvEyeMatrix in place and returns that same array.
	 */
	private float[] getCamera(){
		float[] mat = m_default_camera.getOriginCamera();
		TransMatrix.multiple(mInvEyeMatrix,mat,mInvEyeMatrix);
		return mInvEyeMatrix;
	}

	private int pri_default_matrix(int dstW ,int dstH){
		int error = 0 ;
		if (m_bConstructMatrix == false) {
			error = m_default_camera.init(dstW, dstH);
			if (error < 0) {
				return error;
			}
			m_bConstructMatrix = true;
		}
		return error;
	}

	private boolean m_bConstructMatrix = false;
	private float[] mEyeMatrix = new float[16];
	private float[] mInvEyeMatrix = new float[16];
	private float[] mMVPMat = new float[16];

	/**
	 * Copies the first 16 values of mat and stores their inverse for getCamera; null leaves both
	 * matrices unchanged.
	 */
	public void setViewMatrix( float[] mat ){
		if( mat != null ){
			for (int i = 0; i < 16; ++i) {
				mEyeMatrix[i] = mat[i] ;
			}
			Matrix.invertM( mInvEyeMatrix,0,mEyeMatrix,0);
		}
	}
	private PointF m_pt = new PointF();

}
