/*
 * Loads pelnotec info from a uri through an MTImageManager and uploads the first listed image into
 * a GL texture. A CopyShader then draws that texture into the destination viewport. create must
 * run first so the shader exists. loadResource then makes the manager, generates and fills the
 * texture and sets the ready flag. Each drawSelf_child call decodes the property image url again
 * into the same texture, and drawDst_child copies the texture to the destination. setDisMode turns
 * the stored image size and destination size into a vertex scale for the shader.
 */
package com.alberen.derive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.welsatix.image.MTPelnotecInfoBean;
import com.welsatix.image.MTPelnotecInfoManager;
import com.welsatix.image.MTImageManager;
import com.welsatix.image.MTImagesTexture;
import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShader;
import com.alberen.utils.ShaderUtils;

import java.util.List;

/**
 * Renders one image taken from the pelnotec info of an MTImageManager; the image can be reloaded each
 * frame from the property image url.
 */
public class BitmapListRender extends RenderObj{
	private static final String TAG="BitmapListRender";
	/**
	 * Passed as the style to the shader init and to every ShaderUtils texture call here, so setup
	 * and uploads agree.
	 */
	private final static int SHADER_STYLE = 1;
	private final static boolean mIsUsedSurfaceTexture = false;

	private CopyShader m_copy_shader = null;
	
	private MTImagesTexture mImagesTexture;
	/**
	 * m_texture_id is filled by s_genTexId and is what release_child deletes. mTextureID keeps the
	 * generator's return and starts negative, so draws, reloads and deletion are skipped until a
	 * texture exists.
	 */
	private int [] m_texture_id=new int[1];
	private int mTextureID=-12345;
	
	private boolean m_bIsReady=false;
	/**
	 * The default copy style is replaced by the constructor argument; the coord style goes to the
	 * CopyShader constructor.
	 */
	private int m_copy_style=6;
	private int m_coord_style=2;
	/**
	 * Size of the last decoded bitmap. setDisMode reads it, so a scale computed before any image
	 * loads uses zeros.
	 */
	private int m_nWidth=0,m_nHeight=0;
	
	private PointF m_scale_xy=new PointF();
	/**
	 * -1 makes setDisMode report no scaling. The value is also passed to set_src_wh on every
	 * upload.
	 */
	private int m_display_mode=-1;
    private float[] mVertexScaleMatrix = null;
    
    private MTImageManager m_ImageManager = null;
    private RImageManagerLister m_ImageListener = new RImageManagerLister();



    /**
     * Given to the image manager as its listener; errors it reports are ignored.
     */
    public class RImageManagerLister implements MTImageManager.ImageManagerListener {
		private RImageManagerLister() {}

		@Override
		public void onError(int code, String msg) {}
	}
	
	public BitmapListRender(int copy_style){
		super();
		m_copy_style=copy_style;
	}
	
	
	/**
	 * Decodes the file with default options. The result is null when the file cannot be decoded,
	 * which both callers turn into -1.
	 */
	private Bitmap getBitmap(String url){
		Bitmap bitmap=BitmapFactory.decodeFile(url, null);
		return bitmap;
	}
	
	@Override
	public boolean IsReady(){
		return m_bIsReady;
	}
	
	@Override
	public int create(int texture_type){
		// The shader is built only after the base create succeeds, and its init result becomes the
		// return value.
		int ret=super.create(texture_type);
		if(ret>=0){
			m_copy_shader=new CopyShader(m_coord_style);
			ret=m_copy_shader.init(SHADER_STYLE, m_copy_style);
		}
		return ret;
	}
	
	public int getTextureType(){
		return 1;
	}
	
	@Override
	public int drawDst_child(){
		int ret=0;
		// A negative texture id means no texture was created, for example when the pelnotec info
		// lists no images, so nothing is drawn.
		if(m_bIsReady&&mTextureID>=0){
			GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
			ret=m_copy_shader.draw(mTextureID);
		}
		return ret;
	}
	
	@Override
	public int drawSelf_child(){
		// Returns 0 when there is nothing to reload, -1 when decoding fails, otherwise the upload
		// result. Nothing is reloaded until loadResource has created a texture.
		Bitmap bitmap=null;
		int ret = 0;
		if(m_ImageManager != null){
			MTPelnotecInfoManager mPelnotecManager = m_ImageManager.getPelnotecManager();
       		if(mPelnotecManager != null){
       			String imgurl = mPelnotecManager.getPropertyImageUrl();
       			if(imgurl != null){
       				if(mTextureID>=0){

       					bitmap=getBitmap(imgurl);
       						
       					if(null==bitmap)
       					{
       						ret=-1;
       					}
       					else {

       						m_nWidth = bitmap.getWidth();
       						m_nHeight = bitmap.getHeight();

       						// The source size is updated before each upload, so the base class
       						// matches this image even if its size changed since the last one.
       						set_src_wh(m_nWidth, m_nHeight, m_display_mode);
       						ret=ShaderUtils.s_texImage2D(SHADER_STYLE, mTextureID, bitmap);
       					}
       				}
       			}
       		}
		}

		// After the upload the pixels live in the texture, so any decoded bitmap is recycled here
		// whether or not the upload worked.
		if(bitmap!=null){
			bitmap.recycle();
		}
		return ret;
	}
	
	@Override
	public int loadResource(String uri)
	{
		// uri must be non-null because equals is called on it; an empty uri returns -1 without
		// touching the manager.
		int ret=-1;
		if(!uri.equals("")){
			// The manager is made once and reused, and each load calls initWithPelnotecInfo on it
			// again.
			if(m_ImageManager == null){
				m_ImageManager = new MTImageManager();
				m_ImageManager.setImageManagerListener(m_ImageListener);
			}
			ret = m_ImageManager.initWithPelnotecInfo(uri, false);
			
			MTPelnotecInfoManager mPelnotecManager = null;
       		if(ret >= 0){
       			mPelnotecManager =  m_ImageManager.getPelnotecManager();
       			// A successful init that still has no pelnotec manager counts as a failure.
       			if(mPelnotecManager == null){
       				ret=-1;
       			}
       		}

       		// Only the first image url is used. An empty or missing list sets mTextureID to -1 and
       		// still marks the renderer ready, so drawing is skipped rather than failing.
       		if (mPelnotecManager != null) {
       			List<String> ltimgurl = mPelnotecManager.getImageUrl();
       			Bitmap bitmap = null;
       			// stays true unless an image upload was attempted and failed
       			boolean loaded = true;
       			if(ltimgurl != null && ltimgurl.size() > 0){
       				String imguri = ltimgurl.get(0);
       				if(imguri != null){
       					loaded = false;
       	    			// A negative id fails the load; otherwise a failing s_setTexParam leaves
       	    			// its negative result in ret and skips decoding.
       	    			if((mTextureID=ShaderUtils.s_genTexId(SHADER_STYLE, m_texture_id))<0){
               				ret=-1;
               			}
               			else if((ret=ShaderUtils.s_setTexParam(SHADER_STYLE))<0){
                        }
                        else
                        {
                            bitmap=getBitmap(imguri);

                            if(null==bitmap)
                            {
                                ret=-1;
                            }
                            else
                            {

                                m_nWidth=bitmap.getWidth();
                                m_nHeight=bitmap.getHeight();
                                set_src_wh(m_nWidth, m_nHeight, m_display_mode);
                                ret=ShaderUtils.s_texImage2D(SHADER_STYLE, mTextureID, bitmap);
                                // On a failed decode or upload, loaded stays false and m_bIsReady
                                // keeps its previous value.
                                loaded = ret>=0;
                            }
                        }
       				}
       			}
       			else
       			{
       				mTextureID = -1;
       			}
               		   
               	if(loaded)
               	{
               		if(bitmap != null)
               		{
               			bitmap.recycle();
               		}
               		m_bIsReady=true;
               	}
       		}
		}

		// Any non-zero result is logged, including positive values returned by the init or upload
		// calls.
		if(ret!=0){
			Log.e(TAG, "loadResource: err:"+ret);
        }

		return ret;
	}



	@Override
	public void release_child() {
		// Only positive ids are deleted, so the negative values used when no texture was made
		// never reach glDeleteTextures.
		if(mTextureID > 0){
			GLES20.glDeleteTextures(1, m_texture_id, 0);
		}

		if(m_ImageManager!=null){
			m_ImageManager.release();
			m_ImageManager=null;
		}

		if(m_copy_shader!=null){
			m_copy_shader.release();
			m_copy_shader=null;
		}
	}
	
	@Override
	public int getTextureId() {
		return mTextureID;
	}
	
	@Override
	public void enable(boolean enable) {
		super.enable(enable);
		// Disabling drops mImagesTexture; enabling only forwards to the base class.
		if(!enable){
			if(mImagesTexture != null){
				mImagesTexture.release();
				mImagesTexture = null;
			}
		}
	}
	
	/**
	 * Returns null when no pelnotec info has been loaded.
	 */
	public MTPelnotecInfoBean.MTBasicPelnotecConfigBean getPelnotecConfig(){
		MTPelnotecInfoBean.MTBasicPelnotecConfigBean basicconfig = null;
        if(m_ImageManager != null){
        	MTPelnotecInfoManager mPelnotecManager = m_ImageManager.getPelnotecManager();
    		if(mPelnotecManager != null){
    			basicconfig = mPelnotecManager.getBasicPelnotecConfigBean();
    		}
        }
        return basicconfig;
	}
	
	public BitmapListRender(){
			super();
	}
	
	/**
	 * Modes 0 and 1 get a scale from s_get_window_scale using the destination and image sizes.
	 * That scale goes into the x and y diagonal entries of an identity matrix, which the shader
	 * uses for vertices, so create must have run. Other modes report 1,1 and leave the shader
	 * matrix unchanged. The returned PointF is the field itself.
	 */
	public PointF setDisMode(int display_mode){
		m_display_mode=display_mode;
		if(display_mode==0||display_mode==1){
			// The matrix is made once; later calls change only entries 0 and 5.
			if(null == mVertexScaleMatrix) {
	            mVertexScaleMatrix = new float[16];
	            Matrix.setIdentityM(mVertexScaleMatrix, 0);
	        }

			ShaderUtils.s_get_window_scale(m_display_mode, m_dst_width, m_dst_height, m_nWidth, m_nHeight, m_scale_xy);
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
