/*
 * Renders a 360-degree image in two passes. loadResource decodes the image into a Bitmap, builds a
 * frame buffer the size of that image and hands the Bitmap to a VR360Drawer. drawSelf_child has
 * the drawer render into the frame buffer's texture, and drawDst_child copies that texture into
 * the destination viewport with a CopyShader. create must run first because it builds that shader,
 * and setContext must be called before loadResource. setDisMode can scale the copied quad to fit
 * the destination.
 */
package com.alberen.derive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.Pelnotec.drawer.VR360Drawer;
import com.welsatix.base.MTWeakContext;
import com.welsatix.image.MTPelnotecInfoManager;
import com.welsatix.image.MTImageManager;
import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShader;
import com.alberen.utils.FBOCtrl;
import com.alberen.utils.ShaderUtils;

import java.util.List;

/**
 * Loads the first image named by a Pelnotec info file, draws it with VR360Drawer into an FBO texture,
 * and copies that texture to the destination viewport.
 */
public class VR360Render extends RenderObj {
    private static final String TAG = "VR360Render";
    private CopyShader m_copy_shader = null;
    /**
     * Filled by create with one texture id. drawDst_child falls back to that texture when no frame
     * buffer exists.
     */
    private int []m_texture_id = new int[1];
    /**
     * release_child deletes the texture only when this is above zero, so the starting value skips
     * deletion unless create generated an id.
     */
    private int mTextureID = -12345;
    private boolean m_bIsReady = false;
    private int m_copy_style = 6;
    private int m_coord_style = 2;

    private int m_nWidth = 0, m_nHeight = 0;
    private PointF m_scale_xy = new PointF();
    /**
     * Passed to set_src_wh on each load; it stays -1 until setDisMode assigns a mode.
     */
    private int m_display_mode = -1;

    /**
     * Allocated as an identity matrix on the first call to setDisMode with mode 0 or 1, and reused
     * on later calls.
     */
    private float[] mVertexScaleMatrix = null;

    public VR360Render(int copy_style)
    {
        m_copy_style = copy_style;
    }

    public VR360Render()
    {

    }

    @Override
    public boolean IsReady()
    {
        return m_bIsReady;
    }
    //初始化着色器和纹理
    @Override
    public int create(int nPoolNumber)
    {
        int nRet = super.create(nPoolNumber);
        if(nRet < 0)
            return nRet;

        m_copy_shader = new CopyShader(m_coord_style);
        nRet = m_copy_shader.init(1,m_copy_style);
        if (nRet < 0)
            return nRet;

        mTextureID = ShaderUtils.s_genTexId(1,m_texture_id);
        if(mTextureID < 0)
            return -1;

        return ShaderUtils.s_setTexParam(1);
    }

    /**
     * Returns 0 and draws nothing until a load has succeeded. Otherwise it copies texture 0 of the
     * frame buffer into the destination rectangle, or mTextureID when no frame buffer exists.
     */
    @Override
    public int drawDst_child() {
        if(!m_bIsReady)
            return 0;
        GLES20.glViewport(m_dst_offx,m_dst_offy, m_dst_width,m_dst_height);
        return m_copy_shader.draw(m_tex_list != null ? m_tex_list.get_tex_id(0) : mTextureID);
    }

    /**
     * Bind, draw and unbind are what direct the drawer's output into the frame buffer texture
     * instead of the current target.
     */
    @Override
    public int drawSelf_child()
    {
        if(mVR360Drawer!= null) {
            draw_bind_child();
            mVR360Drawer.draw();
            draw_unbind_child();
        }
        return 0;
    }

    @Override
    public void draw_bind_child()
    {
        if(!super.is_enable())
            return;

        if(m_tex_list != null)
        {
            m_tex_list.attach(0);
            // The viewport matches the decoded image size, so the frame buffer is filled one texel
            // per image pixel.
            GLES20.glViewport(0, 0, m_nWidth, m_nHeight);
        }
    }
    @Override
    public void draw_unbind_child()
    {
        if(!super.is_enable())
            return;

        if(m_tex_list != null)
        {
            m_tex_list.detach();
        }
    }

    @Override
    public void enable(boolean b)
    {
        // Disabling stops the drawer and frees the frame buffer, but m_bIsReady stays as it was.
        super.enable(b);
        if(!b)
        {
            if(mVR360Drawer != null) {
                mVR360Drawer.stopRender();
                mVR360Drawer = null;
            }
            if(m_tex_list != null) {
                m_tex_list.release();
                m_tex_list = null;
            }
        }
    }

    @Override
    public int getTextureId()
    {
        return m_tex_list.get_tex_id(0);
    }

    /**
     * Requires a non-empty path to an info file. The manager is created once and reused, then
     * initialised from the file; a negative result is returned as is. Only the first image URL is
     * used: it is decoded, its size becomes the source size, a fresh frame buffer of that size is
     * built, and a new drawer receives the Bitmap. When the URL list is empty or its first entry
     * is null, nothing is built but the render is still marked ready.
     */
    @Override
    public int loadResource(String url) {

        if(url.equals(""))
            return -1;

        int nRet = 0;

        if(m_ImageManager ==  null) {
            m_ImageManager = new MTImageManager();
            m_ImageManager.setImageManagerListener(m_ImageListener);
        }
        nRet = m_ImageManager.initWithPelnotecInfo(url, false);

        if (nRet < 0)
            return nRet;

        MTPelnotecInfoManager mtPelnotecInfoManager = m_ImageManager.getPelnotecManager();
        if (mtPelnotecInfoManager == null)
            return nRet;

        List<String> lstrImageUrl =  mtPelnotecInfoManager.getImageUrl();
        Bitmap bitmap = null;
        if (lstrImageUrl.size() > 0) {
            String jpgImagePath = lstrImageUrl.get(0);
            if (jpgImagePath != null) {

                bitmap = getBitmap(jpgImagePath);
                if (bitmap == null)
                {
                    return -1;
                }
                m_nWidth = bitmap.getWidth();
                m_nHeight = bitmap.getHeight();

                //如果不是全屏，根据源尺寸整个尺寸
                set_src_wh(m_nWidth, m_nHeight, m_display_mode);

                // Freeing the earlier frame buffer before making a new one keeps repeated loads
                // from leaking it.
                if(m_tex_list != null)//support for multi call
                {
                    m_tex_list.release();
                    m_tex_list = null;
                }
                /* create fbo , attach to a texture*/
                m_tex_list = new FBOCtrl(5);
                if(m_tex_list == null)
                    return -1;

                nRet = m_tex_list.init(1,m_nWidth, m_nHeight);
                if(nRet < 0){
                    return  nRet;
                }
                if(mWeakContext == null)
                {
                    return  -1;
                }
                if(mVR360Drawer != null)
                {
                    mVR360Drawer.stopRender();
                    mVR360Drawer = null;
                }

                if(mVR360Drawer == null)
                {
                    mVR360Drawer = new VR360Drawer(mWeakContext.getContext(),null);
                    mVR360Drawer.startRender();
                    mVR360Drawer.setBgImage(bitmap);
                }
            }
        }

        // The Bitmap is recycled only after it has been passed to the drawer with setBgImage.
        if (bitmap != null)
        {
            bitmap.recycle();
        }
        m_bIsReady = true;

        return nRet;
    }

    // 暴露的release接口
    @Override
    public void release_child()
    {
        if(mVR360Drawer != null)
        {
            mVR360Drawer.stopRender();
            mVR360Drawer = null;
        }
        if(m_tex_list != null)
        {
            m_tex_list.release();
            m_tex_list = null;
        }

        if (m_ImageManager != null)
        {
            m_ImageManager.release();
            m_ImageManager = null;
        }

        if (mTextureID > 0)
            GLES20.glDeleteTextures(1, m_texture_id, 0);

        if(m_copy_shader != null)
        {
            m_copy_shader.release();
            m_copy_shader = null;
        }
    }

    private MTImageManager m_ImageManager = null;
    private VRImageManagerLister m_ImageListener = new VRImageManagerLister();

    private VR360Drawer mVR360Drawer;

    private FBOCtrl m_tex_list;
    //图片响应回调
    public class VRImageManagerLister implements MTImageManager.ImageManagerListener {

        private VRImageManagerLister() {
        }

        @Override
        public void onError(int errType, String errMsg) {

        }
    }

    private Bitmap   getBitmap(String filePath){
        return BitmapFactory.decodeFile(filePath, null);
    }

//////////////scale display mode start //////////////////////////////
    public PointF setDisMode(int nMode)
    {
        m_display_mode = nMode;
        if(m_display_mode == 0 || m_display_mode == 1)
        {
            if(mVertexScaleMatrix == null)
            {
                mVertexScaleMatrix = new float[16];
                Matrix.setIdentityM(mVertexScaleMatrix, 0);
            }
            ShaderUtils.s_get_window_scale(m_display_mode, m_dst_width, m_dst_height,m_nWidth, m_nHeight, m_scale_xy);
            mVertexScaleMatrix[0] = m_scale_xy.x;
            mVertexScaleMatrix[5] = m_scale_xy.y;
            m_copy_shader.setVertexMat(mVertexScaleMatrix);
        }else
        {
            m_scale_xy.x = 1.0f;
            m_scale_xy.y = 1.0f;
        }
        return m_scale_xy;
    }

    /**
     * loadResource returns -1 when this has not been called, because the drawer is built from this
     * context.
     */
    public void setContext(Context context)
    {
        mWeakContext = new MTWeakContext(context);
    }

    private MTWeakContext mWeakContext;
}
