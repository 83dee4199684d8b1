/*
 * Draws a cube-map texture through a CubeShader with a view built from a default camera and,
 * optionally, an eye matrix set from outside. create builds the shader and generates the texture.
 * init uploads one decoded image per path to successive cube faces and marks the object ready.
 * Once ready, drawDst_child sets up the default camera on the first draw and combines a
 * rotation-only camera with its perspective projection into the shader's vertex matrix.
 */
package com.alberen.derive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.mivono.matrix.DefaultCamera;
import com.mivono.matrix.TransMatrix;
import com.alberen.base.RenderObj;
import com.alberen.utils.CubeShader;
import com.alberen.utils.ShaderUtils;

public class CubeRender extends RenderObj{
	private static final String TAG="CubeRender";
	/**
	 * Used for the shader init and both texture calls in create.
	 */
	private final static int SHADER_STYLE = 2;
	private CubeShader m_copy_shader = null;
	private int[] m_texture_id= new int[1];
	private int mTextureID = -12345;
    private boolean m_bIsReady = false;
    private int m_copy_style = 1;
    private DefaultCamera m_default_camera=new DefaultCamera();
    /**
     * Set once the default camera has been initialised. It is never cleared, so later destination
     * size changes do not re-initialise the camera.
     */
    private boolean m_bConstructMatrix=false;
	/**
	 * mEyeMatrix keeps what setViewMatrix stored; mInvEyeMatrix is scratch that getCamera
	 * overwrites and returns.
	 */
	private float[] mEyeMatrix=new float[16];
	private float[] mInvEyeMatrix=new float[16];
	private float[] mMVPMat = new float[16];
	private boolean m_bTrackCamera=true;//track the default camera: camera rotate.
	public  CubeRender(){
		super();
	}

    private Bitmap getBitmap(String url)
	{
		return BitmapFactory.decodeFile(url, null);
	}
    
    /**
     * Returns mInvEyeMatrix, changed in place: with tracking on it is rebuilt from the set view
     * matrix and multiplied by the base camera on every call.
     */
    private float[] getCamera()
    {    	
    	float mCameraMatrix[];
    	
    	float[] cameraBase=m_default_camera.getCenterCamera();
    	
    	if(m_bTrackCamera)
    	{
    		// The base camera is combined with a copy of the eye matrix, leaving mEyeMatrix itself
    		// unchanged.
    		TransMatrix.copy(mInvEyeMatrix, mEyeMatrix);
    		TransMatrix.multiple(mInvEyeMatrix, cameraBase, mInvEyeMatrix);
    		mCameraMatrix=mInvEyeMatrix;
    	}
    	else
    	{
	       	// Without tracking, a fixed -90 degree turn about the Y axis is inverted, which gives
	       	// a +90 degree turn, and then combined with the base camera.
	       	Matrix.setIdentityM(mInvEyeMatrix, 0);
	       	Matrix.rotateM(mInvEyeMatrix, 0, -90.f, 0.f, 1.f, 0.f);
	    	Matrix.invertM(mInvEyeMatrix, 0, mInvEyeMatrix, 0);
	    	
	    	
	    	TransMatrix.multiple(mInvEyeMatrix, cameraBase, mInvEyeMatrix);
    		mCameraMatrix=mInvEyeMatrix;
    	}
	
    	// drop the translation part
    	mCameraMatrix[12]=0;
    	mCameraMatrix[13]=0;
    	mCameraMatrix[14]=0;
    	
    	return mCameraMatrix;
    }
    
    /**
     * Initialises the default camera only until one call succeeds; after that it returns 0 without
     * using the size.
     */
    private int pri_default_matrix(int nWidth,int nHeight)
    {
		int nRet=0;
		
		if(!m_bConstructMatrix)
		{
			nRet=m_default_camera.init(nWidth,nHeight);
			if(nRet>=0)
			{
				m_bConstructMatrix=true;
			}
		}
		return nRet;
	}
    
	@Override
	public int create(int texture_type)
	{
		int ret=0;
		ret = super.create(texture_type);		
		if(ret>=0)
		{
		
			m_copy_shader=new CubeShader();
			ret=m_copy_shader.init(SHADER_STYLE, m_copy_style);

			if(ret>=0)
			{
				int tmp_texture_id=0;
				// mTextureID takes the generator's return either way, so a negative value also
				// keeps release_child from deleting.
				if( ( tmp_texture_id = ShaderUtils.s_genTexId(SHADER_STYLE, m_texture_id) ) < 0 ) 
				{
					mTextureID = tmp_texture_id;
					ret=-1;
				}
				else{

					mTextureID = tmp_texture_id;
					ret=ShaderUtils.s_setTexParam(SHADER_STYLE);
				}
			}
		}
	
		return ret;
	}
    
	@Override
	public int drawDst_child()
	{
		int ret=0;
		if (m_bIsReady)
		{
			GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
			// The width and height passed here are the destination size.
			ret=pri_default_matrix(m_dst_width,m_dst_height);
			if(ret>=0)
			{
				// The camera is copied into mMVPMat first, and then the perspective projection is
				// multiplied in.
				TransMatrix.copy(mMVPMat, getCamera());

				TransMatrix.multiple(mMVPMat, m_default_camera.getPerspectiveProj(), mMVPMat);
				
        		m_copy_shader.setVertexMat(mMVPMat);
        		ret = m_copy_shader.draw(mTextureID);
			}
		}
		
		return ret;
	}
	
	@Override
	public int drawSelf_child()
	{
		return 0;
	}
	
	/**
	 * Each path is decoded and uploaded with GLUtils.texImage2D to the cube map bound at the time,
	 * at face POSITIVE_X + i. The face targets are consecutive, so with six paths index 5 lands on
	 * NEGATIVE_Z. A file that cannot be decoded stops the loop, leaving earlier faces uploaded.
	 */
	public int init(String[] paths)
	{
		int ret=-1;
		int  count = paths.length;
		
		if( (!paths.equals("")) )
		{
			Bitmap bitmap;
			int i;
    		for( i = 0; i < count; i++ )
    		{
	           	bitmap = getBitmap(paths[i]);
	           	if( null == bitmap )
	            {
	            	ret = -1;
	            	break;
	            }
	            else
	            {
	            	// one cube face per path, starting at the positive X face
	            	GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X + i, 0, bitmap, 0 );
	            	bitmap.recycle();
	            }
    		}
    		
    		// i reaches count only when no break happened, so ready means every path uploaded; an
    		// empty array also returns 0 and sets ready.
    		if( i == count )
    		{
    			ret = 0;
				m_bIsReady=true;    			
    		}
		}
        return ret;
	}
	
	/**
	 * Copies the first 16 values, so cameramat needs at least 16 entries. null is ignored and
	 * keeps the previous matrix.
	 */
	public void setViewMatrix(float[] cameramat)
	{
		if(cameramat!=null)
		{
			for (int i = 0; i < 16; i++) 
			{
				mEyeMatrix[i]=cameramat[i];
			}
			TransMatrix.copy(mInvEyeMatrix, mEyeMatrix);
		}		
	}
	

	@Override
	public int getTextureId() {
		return mTextureID;
	}
	
	@Override
	public void release_child() {
		if( mTextureID > 0 )
			GLES20.glDeleteTextures( 1, m_texture_id, 0 );

		if(m_copy_shader!=null)
		{
			m_copy_shader.release();
			m_copy_shader = null;
		}
	}
}
