/*
 * Builds and drives a fixed render tree for camera frames, a detection mask and an optional image
 * or video background. create_pelnotec_graph must run first to build the nodes. open then selects
 * a style by enabling or disabling nodes and handing the camera, mask and background textures to
 * the PelnotecRender. draw clears the screen and walks the tree from the root. Camera frames
 * arrive through the SurfaceTexture, and on each texture update the frame callback pulls a mask
 * from the RenderDetailCb and uploads it; release tears the tree down and clears every node
 * reference.
 */
package com.alberen.base;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.Pelnotec.PelnotecManager;
import com.ralrito.utils.LogDebug;
import com.alberen.derive.BitmapRender;
import com.alberen.derive.FBORender;
import com.alberen.derive.PelnotecRender;
import com.alberen.derive.IntBufferRender;
import com.alberen.derive.SurfaceTextureRender;
import com.alberen.derive.SurfaceTextureRenderPlayer;
import com.alberen.utils.FrameAvaiableCb;
import com.alberen.utils.RenderDetailCb;

/**
 * Owns a fixed tree of render nodes: camera and mask sources feed two FBOs, which plus either
 * background feed the PelnotecRender, which draws to the root. Nodes are built once by
 * create_pelnotec_graph and reused across style changes.
 */
public class RenderGraph   {
    private static final String TAG = "RenderGraph";
    /**
     * Style last accepted by open; close_pelnotec resets it to NORMAL and IsDrawReady reads it.
     */
    private int  m_cur_style = RENDER_STYLE_NORMAL;
    private RenderObj  m_root = null;
    private PelnotecRender  m_pelnotecRender = null;
    private FBORender  m_camera_fbo = null;
    private FBORender  m_mask_fbo = null;
    private BitmapRender  m_back_img = null;
    private SurfaceTextureRenderPlayer  m_back_video = null;
    private SurfaceTextureRender  m_surfaceTextureCamera = null;
    private IntBufferRender  m_maskRender = null;
    /**
     * Mask size from the latest create_pelnotec_graph call, used for the mask FBO, the mask
     * viewport and every mask upload.
     */
    private int m_MaskW=0,m_MaskH=0;
    /**
     * Supplies masks and receives frame notices; while it is null the frame callback does nothing.
     */
    private RenderDetailCb m_render_cb = null;

    public static final int RENDER_STYLE_NORMAL = 0;
    public static final int RENDER_STYLE_PELNOTEC_IMG = 1;
    public static final int RENDER_STYLE_PELNOTEC_VIDEO = 2;

    private  int get_render_style(){return m_cur_style;}

    private int proc_pelnotec(int style,String file) {
        int ret = 0;
        boolean bfabbyimg = false, bfabbyviedo = false;
        // For a style other than IMG or VIDEO these defaults stay, so both backgrounds end up
        // disabled and PelnotecRender gets background texture id 0 with back style 1.
        int back_style = 1;
        int texture_back = 0;
        // Enables every node first, so the background not selected below must be disabled again
        // right after; set_enable dereferences all nodes, so create_pelnotec_graph must have run
        // before any open call.
        this.set_enable(true);

        if(style==RENDER_STYLE_PELNOTEC_IMG){
            bfabbyimg = true;
            // The background style passed to PelnotecRender is 1 for an image and 0 for a video.
            back_style = 1;
        }else if(style==RENDER_STYLE_PELNOTEC_VIDEO){
            bfabbyviedo = true;
            back_style = 0;
        }

        if(m_back_img!=null){
            m_back_img.enable(bfabbyimg);
            if(bfabbyimg){
                // A negative load result returns before the texture ids are handed over, and open
                // then keeps the previous style.
                ret = m_back_img.loadResource(file);
                if(ret<0)
                    return ret;
                texture_back = m_back_img.getTextureId();
            }
        }
        if(m_back_video!=null) {
            m_back_video.enable(bfabbyviedo);
            if(bfabbyviedo) {
                ret = m_back_video.loadResource(file);
                if(ret<0)
                    return ret;
                texture_back = m_back_video.getTextureId();
            }
        }

        // The camera and mask textures come from the FBOs that the camera source and the mask
        // source draw into.
        int texCamera = m_camera_fbo.getTextureId();
        int texMask = m_mask_fbo.getTextureId();

        if(m_pelnotecRender!=null){
            m_pelnotecRender.set_back_style(back_style);
            m_pelnotecRender.setTextureId(texCamera,texMask,texture_back);
        }

        // ret is 0 or the non-negative result of the background load, and open treats either as
        // success.
        return ret;
    }
    private int proc_normal(){
        // Disables every node, including the camera and mask sources, so each node's own drawing
        // is skipped and only the screen clear remains visible.
        this.set_enable(false);
        return 0;
    }
    private  void set_enable(boolean benable){
        m_pelnotecRender.enable(benable);
        m_camera_fbo.enable(benable);
        m_mask_fbo.enable(benable);
        m_back_img.enable(benable);
        m_back_video.enable(benable);
        m_maskRender.enable(benable);
    }

    private void set_render_style(int style){
        m_cur_style = style;
    }

    /**
     * NORMAL is always ready; the pelnotec styles wait on their background resource. Any other style
     * value yields false.
     */
    public  boolean  IsDrawReady(){
        boolean bret = false;
        switch (get_render_style()){
            case  RENDER_STYLE_NORMAL:
                bret = true;
                break;
            case RENDER_STYLE_PELNOTEC_IMG:
                bret = m_back_img.IsReady();
                break;
            case RENDER_STYLE_PELNOTEC_VIDEO:
                bret = m_back_video.IsReady();
                break;
        }

        return bret;
    }


    /**
     * Only hides the backgrounds; the FBOs, mask and pelnotec nodes keep their enabled state until
     * open with NORMAL.
     */
    public int close_pelnotec(){
        if(m_back_video!=null)
            m_back_video.enable(false);
        if(m_back_img!=null)
            m_back_img.enable(false);
        set_render_style(RENDER_STYLE_NORMAL);
        return 0;
    }

    /**
     * Each node is built only while its field is null, so repeated calls reuse existing nodes and
     * the sizes passed here apply only to nodes built by this call, though m_MaskW and m_MaskH are
     * overwritten every time. The setDst order fixes draw order under PelnotecRender: camera FBO,
     * mask FBO, image, then video.
     */
    public int create_pelnotec_graph(int render_w,int render_h,int maskw,int maskh) {
        m_MaskW = maskw;
        m_MaskH = maskh;
        if (m_root == null) {
            m_root = new RenderObj();
            m_root.create(RenderObj.DRAW_DST | RenderObj.DRAW_SELF);
        }

        if (m_pelnotecRender == null) {
            m_pelnotecRender = new PelnotecRender();
            m_pelnotecRender.create(RenderObj.DRAW_DST | RenderObj.DRAW_SELF);
            m_pelnotecRender.setDst(m_root);
            m_pelnotecRender.set_dst_viewport(0, 0, render_w, render_h);

        }
        if (m_camera_fbo == null) {
            m_camera_fbo = new FBORender();
            m_camera_fbo.setFBOWH(render_w,render_h);
            // The FBOs are created with DRAW_SELF only, so draw_detail never calls their
            // drawDst_child.
            m_camera_fbo.create(RenderObj.DRAW_SELF);
            m_camera_fbo.setDst(m_pelnotecRender);
        }
        if (m_mask_fbo == null) {
            m_mask_fbo = new FBORender();
            m_mask_fbo.setFBOWH(m_MaskW,m_MaskH);
            m_mask_fbo.create(RenderObj.DRAW_SELF);
            m_mask_fbo.setDst(m_pelnotecRender);
        }
        if (m_back_img == null) {
            m_back_img = new BitmapRender();
            m_back_img.create(RenderObj.DRAW_SELF);
            m_back_img.setDst(m_pelnotecRender);
        }
        if (m_back_video == null) {
            m_back_video = new SurfaceTextureRenderPlayer(1);
            m_back_video.create(RenderObj.DRAW_SELF);
            m_back_video.setDst(m_pelnotecRender);
        }
        if (m_surfaceTextureCamera == null) {
            m_surfaceTextureCamera = new SurfaceTextureRender(1);
            m_surfaceTextureCamera.create(RenderObj.DRAW_DST | RenderObj.DRAW_SELF);
            m_surfaceTextureCamera.setDst(m_camera_fbo);
            m_surfaceTextureCamera.set_dst_viewport(0, 0, render_w, render_h);
            // Frame arrivals and texture updates of the camera SurfaceTexture are routed to
            // m_frame_avaiable_cb.
            m_surfaceTextureCamera.setFrameAvaiableCb(m_frame_avaiable_cb);
        }
        if (m_maskRender == null) {
            m_maskRender = new IntBufferRender(6);
            m_maskRender.create(RenderObj.DRAW_DST | RenderObj.DRAW_SELF);
            m_maskRender.setDst(m_mask_fbo);
            m_maskRender.set_dst_viewport(0, 0, m_MaskW, m_MaskH);

        }


        return 0;
    }


    public int  draw(){
        // Clears the current framebuffer to opaque black before the tree draws.
        GLES20.glClearColor(0.f,0.f,0.f,1.f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The pelnotec node is marked ready each frame before the tree draw that consumes it.
        m_pelnotecRender.setReady();
        // Children draw before parents: the camera source and then its FBO, the mask source and
        // then its FBO, the backgrounds, then PelnotecRender, then the root.
        m_root.draw();

        return 0;
    }

    /**
     * Returns null until create_pelnotec_graph has built the camera source, and again after
     * release.
     */
    public  SurfaceTexture  getSurfaceTexture(){
        SurfaceTexture surface = null;
        if (m_surfaceTextureCamera != null) {
            surface = m_surfaceTextureCamera.getSurfaceTexture();
        }
        return surface;
    }

    public int open(int style,String file){
        int ret_code = 0;
        if(style==RENDER_STYLE_NORMAL)
            ret_code = proc_normal();
        else
            ret_code = proc_pelnotec(style,file);

        // Only a non-negative result records the new style; on failure IsDrawReady keeps answering
        // for the old one.
        if(ret_code>=0){
            set_render_style(style);
            LogDebug.i(TAG,"graph open style " +style);
        }
        return  ret_code;
    }

    /**
     * Releasing the root walks the whole tree; clearing the fields afterwards lets
     * create_pelnotec_graph build a fresh graph. The current style is left unchanged.
     */
    public void release(){
        if (m_root != null) {
            m_root.release();
            m_root = null;
        }

        m_pelnotecRender = null;
        m_back_img = null;
        m_back_video = null;
        m_camera_fbo = null;
        m_mask_fbo = null;
        m_surfaceTextureCamera = null;
        m_maskRender = null;
    }

    private FrameAvaiableCb m_frame_avaiable_cb = new FrameAvaiableCb() {
        @Override
        public void onFrameAvaiable() {
            if (m_render_cb != null) {
                m_render_cb.onFrameAvaiable();
            }
        }

        @Override
        public int onUpdateTexImage(float[] m) {
            PelnotecManager.PelnotecMask fabbymask = null;
            float  matrix[] = m;
            // A mask is uploaded only when the callback returns one with a buffer; its own matrix
            // replaces the camera texture matrix when present. The return value is always 0.
            if (m_maskRender != null && m_render_cb!=null) {
                fabbymask = m_render_cb.onDetectPelnotec();
                if(fabbymask!=null && fabbymask.buf!=null)
                {
                    if(fabbymask.matrix!=null)
                       matrix = fabbymask.matrix;
                    m_maskRender.update_buf(fabbymask.buf,m_MaskW,m_MaskH,matrix);
                }
            }
            return 0;
        }
    };


    /**
     * The frame callback reads this field on every call, so it can be set before or after the
     * graph is built.
     */
    public  void setRenderCb(RenderDetailCb cb){
        m_render_cb = cb;
    }



}
