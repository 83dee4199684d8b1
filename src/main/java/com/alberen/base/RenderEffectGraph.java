/*
 * Builds and drives a tree of render nodes that combines a camera texture with an optional
 * background source and a mask into one output. Setters store the context, texture interface,
 * callbacks and beauty flags, which create_effect_graph reads when it builds the nodes and links
 * them with setDst. After that, set_param sizes the nodes, and open chooses a style and switches
 * the pelnotec path on or off. draw then clears the frame and draws from the root. mBeautyFlags
 * selects which of two camera renderers is used in many methods, and the frame callback field
 * forwards frame events and pulls mask buffers into the mask renderer.
 */
package com.alberen.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.Pelnotec.PelnotecManager;
import com.welsatix.base.MTWeakContext;
import com.ralrito.utils.LogDebug;
import com.alberen.derive.BitmapListRender;
import com.alberen.derive.BitmapRender;
import com.alberen.derive.BytedSurfaceTextureRenderEffect;
import com.alberen.derive.FBORender;
import com.alberen.derive.FBORenderFillLight;
import com.alberen.derive.PelnotecRender;
import com.alberen.derive.IntBufferRender;
import com.alberen.derive.SurfaceTextureRender;
import com.alberen.derive.SurfaceTextureRenderEffect;
import com.alberen.derive.SurfaceTextureRenderPlayer;
import com.alberen.derive.VR360Render;
import com.alberen.utils.EffectParams;
import com.alberen.utils.FaceDetectCb;
import com.alberen.utils.FrameAvaiableCb;
import com.alberen.utils.RenderDetailCb;
import com.alberen.utils.RenderErrCb;

public class RenderEffectGraph {
    /**
     * Style codes for open. Any other nonzero value still goes through proc_pelnotec with no
     * background loaded, getPelnotecStyleName maps it to an empty string, and IsDrawReady reports
     * false for it.
     */
    public static final int RENDER_STYLE_NORMAL = 0;
    public static final int RENDER_STYLE_PELNOTEC_IMG = 1;
    public static final int RENDER_STYLE_PELNOTEC_VIDEO = 2;
    public static final int RENDER_STYLE_PELNOTEC_IMGLIST = 3;
    public static final int RENDER_STYLE_PELNOTEC_VR = 4;

    private static final String TAG = "RenderEffectGraph";
    /**
     * Recorded by open and reset by close_pelnotec; IsDrawReady reads it to decide which
     * background must also be ready.
     */
    private int m_cur_style = 0;
    private RenderObj m_root = null;
    private PelnotecRender m_pelnotecRender = null;
    /**
     * True only after setFillLight(true) got a 0 result from the lighting API; draw copies it into
     * the fill-light FBO's enable state on each frame.
     */
    private boolean m_bFillLight = false;
    private FBORenderFillLight m_fillLightFbo = null;
    private SurfaceTextureRenderEffect m_effectRender = null;
    private BytedSurfaceTextureRenderEffect m_bytedEffectRender = null;
    private FBORender m_mask_fbo = null;
    private BitmapRender m_back_img = null;
    private BitmapListRender m_back_imglist = null;
    private VR360Render m_back_vr360 = null;
    private SurfaceTextureRenderPlayer m_back_video = null;
    private IntBufferRender m_maskRender = null;
    /**
     * Set by setContext. create_effect_graph returns -1 if it is still null when the VR360 node is
     * first built.
     */
    private MTWeakContext mWeakContext;
    /**
     * If set before create_effect_graph, it is handed to the camera renderer. The frame callback
     * prefers it over m_render_cb as the mask source.
     */
    private SurfaceTextureRender.TextureInterface mTextureInterface;
    private Context mContext;
    /**
     * Zero selects m_effectRender and any other value selects m_bytedEffectRender. Only the
     * selected one is built, so the other stays null.
     */
    private int mBeautyFlags = 0;

    /**
     * Mask size from set_param, reused by the frame callback on every mask upload.
     */
    private int m_MaskW = 0;
    private int m_MaskH = 0;
    private RenderDetailCb m_render_cb = null;
    private RenderErrCb m_err_cb = null;
    /**
     * Registered on the camera renderer as its frame callback; both methods forward to m_render_cb
     * whenever one is set.
     */
    private FrameAvaiableCb m_frame_avaiable_cb = new FrameAvaiableCb() {
        @Override
        public void onFrameAvaiable() {
            if (null != m_render_cb) {
                m_render_cb.onFrameAvaiable();
            }
        }

        ;

        @Override
        public int onUpdateTexImage(float[] mtx_src) {
            PelnotecManager.PelnotecMask mask = null;
            float[] mtx_final = null;

            // The render callback sees every texture update first. A mask is fetched only when a
            // mask renderer exists, a render callback is set and the mask renderer is enabled;
            // set_enable ties that enabled state to the open style.
            if (null != m_render_cb) {
                m_render_cb.onUpdateTexImage(mtx_src);
            }

            if (null == m_maskRender) {
                return 0;
            }

            if (null == m_render_cb) {
                return 0;
            }

            if (!m_maskRender.is_enable()) {
                return 0;
            }

            // A texture interface takes priority over the render callback as the source of the
            // mask.
            if (null != mTextureInterface) {
                mask = mTextureInterface.onDetectPelnotec();
            } else {
                mask = m_render_cb.onDetectPelnotec();
            }

            // A missing mask or a mask with no buffer skips the upload for this frame.
            if ((null == mask) || (null == mask.buf)) {
                return 0;
            }

            // A mask that carries its own matrix replaces the camera's transform matrix; otherwise
            // mtx_src from the camera is reused for the upload.
            mtx_final = ((null == mask.matrix) ? mtx_src : mask.matrix);
            m_maskRender.update_buf(mask.buf, m_MaskW, m_MaskH, mtx_final);
            // Returns 0 on every path, so the caller cannot tell whether a mask was uploaded.
            return 0;
        }
    };
    /**
     * Set by each successful open; close_pelnotec and release leave it unchanged.
     */
    private boolean m_bIsOpen = false;

    //设置渲染风格
    private void set_render_style(int style) {
        m_cur_style = style;
    }

    //获取渲染风格
    private int get_render_style() {
        return m_cur_style;
    }

    //关闭所有特效
    private int proc_normal() {
        // Disables every node on the pelnotec path. The camera renderer and the fill-light FBO are
        // not touched, and the result is always 0.
        set_enable(false);
        return 0;
    }

    //打开单个特效
    private int proc_pelnotec(int style, String path) {
        // Enables the whole graph, turns every background off, then re-enables only the background
        // matching style and loads path into it. A video load failure returns -901; an image,
        // image list or VR360 failure returns -902. A missing background node returns 0, and iback
        // stays 0.
        int ret = 0;
        // back_style is passed to the pelnotec renderer as the kind of background texture: images use
        // 1, video uses 0, and an image list reports its own type.
        int back_style = 1;
        int iback = 0;

        //enable render
        set_enable(true);

        if (null != m_back_img) {
            m_back_img.enable(false);
        }

        if (null != m_back_imglist) {
            m_back_imglist.enable(false);
        }

        if (null != m_back_video) {
            m_back_video.enable(false);
        }

        if (null != m_back_vr360) {
            m_back_vr360.enable(false);
        }

        if (null != m_pelnotecRender) {
            m_pelnotecRender.resetOutColorMask();
        }

        //init input
        if (style == RENDER_STYLE_PELNOTEC_IMG) {
            //init img
            if (null == m_back_img) {
                ret = 0;
            } else {
                back_style = 1;
                m_back_img.enable(true);
                ret = m_back_img.loadResource(path);
                if (ret < 0) {
                    return -902;
                }

                iback = m_back_img.getTextureId();
            }
        } else if (style == RENDER_STYLE_PELNOTEC_VIDEO) {
            //init video
            back_style = 0;

            if (null == m_back_video) {
                ret = 0;
            } else {
                m_back_video.enable(true);
                ret = m_back_video.loadResource(path);
                if (ret < 0) {
                    return -901;
                }

                iback = m_back_video.getTextureId();
            }
        } else if (style == RENDER_STYLE_PELNOTEC_IMGLIST) {
            if (null == m_back_imglist) {
                ret = 0;
            } else {
                back_style = m_back_imglist.getTextureType();
                m_back_imglist.enable(true);
                ret = m_back_imglist.loadResource(path);
                if (ret < 0) {
                    return -902;
                }

                iback = m_back_imglist.getTextureId();
                if (m_pelnotecRender != null) {
                    // Only the image list passes a basic config to the pelnotec renderer; the
                    // other styles do not set it here.
                    m_pelnotecRender.setBasicPelnotecConfig(m_back_imglist.getPelnotecConfig());
                }
            }
        } else if (style == RENDER_STYLE_PELNOTEC_VR) {
            //init vr360
            if (null == m_back_vr360) {
                ret = 0;
            } else {
                back_style = 1;
                m_back_vr360.enable(true);
                ret = m_back_vr360.loadResource(path);
                if (ret < 0) {
                    return -902;
                }

                iback = m_back_vr360.getTextureId();
            }
        } else {
            ret = 0;
        }

        // The camera texture comes from whichever camera renderer mBeautyFlags selected, and ibuf
        // is the mask FBO's output. For a video, setTextureId receives (camera id, mask FBO id,
        // player id) and back_style is 0.
        int cam = (mBeautyFlags == 0) ? m_effectRender.getTextureId() : m_bytedEffectRender.getTextureId();
        int ibuf = m_mask_fbo.getTextureId();

        if (null != m_pelnotecRender) {
            m_pelnotecRender.set_back_style(back_style);
            m_pelnotecRender.setTextureId(cam, ibuf, iback);
        }

        return ret;
    }

    /**
     * Unlike proc_pelnotec and close_pelnotec, this touches every node without null checks, so open must
     * not be called before create_effect_graph has built all of them.
     */
    private void set_enable(boolean enable) {
        m_pelnotecRender.enable(enable);
        m_mask_fbo.enable(enable);
        m_back_img.enable(enable);
        m_back_imglist.enable(enable);
        m_back_video.enable(enable);
        m_back_vr360.enable(enable);
        m_maskRender.enable(enable);
    }

    /**
     * Maps a style code to a name. RENDER_STYLE_NORMAL and unknown codes give an empty string, and
     * the image list style maps to pelnotec_png.
     */
    public static String getPelnotecStyleName(int style) {
        String name = "";

        switch (style) {
            case RENDER_STYLE_PELNOTEC_IMG:
                name = "pelnotec_img";
                break;
            case RENDER_STYLE_PELNOTEC_IMGLIST:
                name = "pelnotec_png";
                break;
            case RENDER_STYLE_PELNOTEC_VIDEO:
                name = "pelnotec_vid";
                break;
            case RENDER_STYLE_PELNOTEC_VR:
                name = "pelnotec_VR";
                break;
            default:
                break;
        }

        return name;
    }

    //外部程序调用接口

    public void setContext(Context ctx) {
        // Must be called before create_effect_graph, which passes the wrapped context to the VR360
        // node and, when mBeautyFlags is nonzero, to the second camera renderer.
        mWeakContext = new MTWeakContext(ctx);
    }

    /**
     * Changes only the selected camera renderer's output viewport; a later set_param overwrites it
     * with (0, 0, width, height).
     */
    public void set_enc_test_viewport(int x, int y, int w, int h) {
        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                m_effectRender.set_dst_viewport(x, y, w, h);
            }
        } else {
            if (null != m_bytedEffectRender) {
                m_bytedEffectRender.set_dst_viewport(x, y, w, h);
            }
        }
    }

    /**
     * create_effect_graph reads this when it builds the video player and the second camera
     * renderer, so it must be set first; calling it again later does not change the callback those
     * nodes already hold.
     */
    public void setErrCb(RenderErrCb cb) {
        m_err_cb = cb;
    }

    /**
     * Can be changed at any time, because the frame callback reads the field on every call. Null
     * also stops mask uploads.
     */
    public void setRenderCb(RenderDetailCb cb) {
        m_render_cb = cb;
    }

    /**
     * The frame size sets the pelnotec, camera and fill-light viewports, while the mask size sets the
     * mask FBO and the mask renderer viewport. A negative result from the camera renderer returns
     * at once and leaves the mask sizes unapplied.
     */
    public int set_param(int width, int height, int rotate, int mask_w, int mask_h) {
        int ret = 0;

        // Stored before any early return, so the frame callback uses the new mask size even if the
        // camera renderer rejects the frame size.
        m_MaskW = mask_w;
        m_MaskH = mask_h;

        if (null != m_pelnotecRender) {
            m_pelnotecRender.set_dst_viewport(0, 0, width, height);
        }

        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                LogDebug.i(TAG, "20170509 set_param width " + width + " height " + height);
                ret = m_effectRender.set_param(width, height, rotate);
                if (ret < 0) {
                    return ret;
                }

                m_effectRender.set_dst_viewport(0, 0, width, height);
            }
        } else {
            if (null != m_bytedEffectRender) {
                LogDebug.i(TAG, "20170509 set_param width " + width + " height " + height);
                // This renderer takes no rotation, so rotate is not used on this path;
                // setBytedImageRotate sets its rotation instead.
                ret = m_bytedEffectRender.set_param(width, height);
                if (ret < 0) {
                    return ret;
                }

                m_bytedEffectRender.set_dst_viewport(0, 0, width, height);
            }
        }

        if (null != m_mask_fbo) {
            m_mask_fbo.setFBOWH(mask_w, mask_h);
        }


        if (null != m_maskRender) {
            m_maskRender.set_dst_viewport(0, 0, mask_w, mask_h);
        }

        // The fill-light FBO follows the frame size, not the mask size. For example,
        // set_param(720, 1280, 90, 180, 320) gives a 720x1280 fill-light FBO and a 180x320 mask
        // FBO.
        if (m_fillLightFbo != null) {
            m_fillLightFbo.setFBOWH(width, height);
        }

        return ret;
    }

    /**
     * Forwarded only if the second camera renderer exists, that is, if mBeautyFlags was nonzero
     * when the graph was created; otherwise the call does nothing.
     */
    public void setStickerPath(String path) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setSticker(path);
        }
    }

    public void setFilterResPath(String path) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setFilterResPath(path);
        }
    }

    /**
     * The normal style disables the pelnotec path and has the camera renderer draw without its
     * FBO; any other style sets up that path and turns the FBO on. If proc_pelnotec fails, its
     * code is returned before m_bIsOpen and the style are updated. Nodes already enabled by
     * set_enable(true) stay enabled.
     */
    public int open(int style, String path) {
        int ret = 0;

        if (style == RENDER_STYLE_NORMAL) {
            //close all effect
            ret = proc_normal();
            if (ret < 0) {
                return ret;
            }
            if (mBeautyFlags == 0) {
                m_effectRender.setIsUseFBO(false);
            } else {
                m_bytedEffectRender.setIsUseFBO(false);
            }
        } else {
            //open single effect
            ret = proc_pelnotec(style, path);
            if (ret < 0) {
                return ret;
            }
            if (mBeautyFlags == 0) {
                m_effectRender.setIsUseFBO(true);
            } else {
                m_bytedEffectRender.setIsUseFBO(true);
            }
        }

        m_bIsOpen = true;
        set_render_style(style);
        LogDebug.i(TAG, "graph open style " + style);
        return ret;
    }

    /**
     * Only background sources are disabled here; the pelnotec and mask nodes stay enabled until open
     * is called with the normal style.
     */
    public int close_pelnotec() {
        int ret = 0;

        if (null != m_back_video) {
            m_back_video.enable(false);
        }

        if (null != m_back_img) {
            m_back_img.enable(false);
        }

        if (null != m_back_imglist) {
            m_back_imglist.enable(false);
        }

        if (null != m_back_vr360) {
            m_back_vr360.enable(false);
        }

        // Only the recorded style changes, so IsDrawReady stops waiting on a background. The
        // camera renderer keeps the FBO setting it got from open.
        set_render_style(RENDER_STYLE_NORMAL);
        return ret;
    }

    /**
     * Draws nothing and returns 0 until open has succeeded. The pelnotec node is marked ready and
     * given the current camera texture, skipped while that id is -1, before the tree is drawn from
     * the root.
     */
    public int draw() {
        int ret = 0;

        if ( false == m_bIsOpen ) {
            return 0;
        }

        GLES20.glClearColor(0f, 0f, 0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Marked ready on every frame before the camera id is refreshed.
        m_pelnotecRender.setReady();

        if (0 == mBeautyFlags) {
            // An id of -1 means no texture yet, so the pelnotec node keeps the camera id it
            // already had.
            if (-1 != m_effectRender.getTextureId()) {
                m_pelnotecRender.setCameraId(m_effectRender.getTextureId());
            }
        } else {
            if (-1 != m_bytedEffectRender.getTextureId()) {
                m_pelnotecRender.setCameraId(m_bytedEffectRender.getTextureId());
            }
        }

        if (m_fillLightFbo != null) {
            // Fill light is applied again on every frame from m_bFillLight, so a setFillLight call
            // takes effect on the next draw.
            m_fillLightFbo.enable(m_bFillLight);
        }

        ret = m_root.draw();
        return ret;
    }

    /**
     * Ready only when the camera renderer is ready and, for a pelnotec style, the active background
     * source is ready as well.
     */
    public boolean IsDrawReady() {
        boolean ret = false;
        int style = get_render_style();

        if (0 == mBeautyFlags) {
            ret = m_effectRender.IsReady();
        } else {
            ret = m_bytedEffectRender.IsReady();
        }

        // The do/while(false) lets each style check break out after one test. A style that matches
        // none falls through to false.
        do {
            if (style == RENDER_STYLE_NORMAL) {
                break;
            }

            if (style == RENDER_STYLE_PELNOTEC_IMG) {
                ret = ret && m_back_img.IsReady();
                break;
            }

            if (style == RENDER_STYLE_PELNOTEC_VIDEO) {
                ret = ret && m_back_video.IsReady();
                break;
            }

            if (style == RENDER_STYLE_PELNOTEC_IMGLIST) {
                ret = ret && m_back_imglist.IsReady();
                break;
            }

            if (style == RENDER_STYLE_PELNOTEC_VR) {
                ret = ret && m_back_vr360.IsReady();
                break;
            }

            //unknown style is never ready
            ret = false;
        } while (false);
        return ret;
    }

    /**
     * Builds the render tree, whose edges come from setDst: camera and backgrounds feed the pelnotec
     * node, and the mask renderer feeds the mask FBO, which feeds pelnotec. The pelnotec node feeds the
     * fill-light FBO if one exists, otherwise the root. Nodes that already exist are kept, so a
     * repeat call only fills gaps.
     */
    public int create_effect_graph(FaceDetectCb cb) {
        int ret = 0;

        // The order is fixed because each node must exist before another node links to it: root,
        // then fill-light, then pelnotec, then the nodes that feed pelnotec, and the mask FBO
        // before the mask renderer.
        if (null == m_root) {
            m_root = new RenderObj();
            ret = m_root.create(3);
            if (ret < 0) {
                return ret;
            }
        }

        if (null == m_fillLightFbo) {
            m_fillLightFbo = new FBORenderFillLight();
            m_fillLightFbo.enable(false);
            m_fillLightFbo.setName("fillLightFBO");
            ret = m_fillLightFbo.create(3);
            if (ret < 0) {
                // A fill-light failure is not fatal; the pelnotec node is then linked straight to the
                // root.
                m_fillLightFbo = null;
            } else {
                m_fillLightFbo.setDst(m_root);
            }
        }

        if (null == m_pelnotecRender) {
            m_pelnotecRender = new PelnotecRender();
            ret = m_pelnotecRender.create(3);
            if (ret < 0) {
                return ret;
            }
            if (null != m_fillLightFbo) {
                m_pelnotecRender.setDst(m_fillLightFbo);
            } else {
                m_pelnotecRender.setDst(m_root);
            }
        }

        // Only one camera renderer is built, chosen by mBeautyFlags at this moment, so
        // setBeautyFlags must be called before this.
        if (0 == mBeautyFlags) {
            if (null == m_effectRender) {
                m_effectRender = new SurfaceTextureRenderEffect(1);
                m_effectRender.setTextureInterface(mTextureInterface);
                ret = m_effectRender.create(3);
                if (ret < 0) {
                    return ret;
                }

                m_effectRender.setFaceDetectCb(cb);
                m_effectRender.setFrameAvaiableCb(m_frame_avaiable_cb);
                // The camera output feeds the pelnotec node; its texture id is what proc_pelnotec
                // and draw pass on as the camera id.
                m_effectRender.setDst(m_pelnotecRender);
            }
        } else {
            if (null == m_bytedEffectRender) {
                m_bytedEffectRender = new BytedSurfaceTextureRenderEffect(1);
                m_bytedEffectRender.setTextureInterface(mTextureInterface);
                ret = m_bytedEffectRender.create(3);
                if (ret < 0) {
                    return ret;
                }

                m_bytedEffectRender.setRenderErrCb(m_err_cb);
                m_bytedEffectRender.setContext(mWeakContext.getContext());
                m_bytedEffectRender.setFaceDetectCb(cb);
                m_bytedEffectRender.setFrameAvaiableCb(m_frame_avaiable_cb);
                m_bytedEffectRender.setDst(m_pelnotecRender);
            }
        }

        if (null == m_mask_fbo) {
            m_mask_fbo = new FBORender();
            ret = m_mask_fbo.create(1);
            if (ret < 0) {
                return ret;
            }

            m_mask_fbo.setDst(m_pelnotecRender);
        }

        if (null == m_back_img) {
            m_back_img = new BitmapRender();
            ret = m_back_img.create(1);
            if (ret < 0) {
                return ret;
            }

            m_back_img.setDst(m_pelnotecRender);
        }

        if (null == m_back_imglist) {
            m_back_imglist = new BitmapListRender();
            ret = m_back_imglist.create(1);
            if (ret < 0) {
                return ret;
            }
            m_back_imglist.setDst(m_pelnotecRender);
        }

        if (null == m_back_video) {
            m_back_video = new SurfaceTextureRenderPlayer(1);
            ret = m_back_video.create(1);
            if (ret < 0) {
                return ret;
            }
            m_back_video.setDst(m_pelnotecRender);
            m_back_video.setErrCb(m_err_cb);
        }

        if (null == m_back_vr360) {
            // VR360 needs a context. Without setContext, -1 is returned after the earlier nodes
            // have been built.
            if (null == mWeakContext) {
                return -1;
            }
            m_back_vr360 = new VR360Render(1);
            m_back_vr360.setContext(mWeakContext.getContext());
            ret = m_back_vr360.create(1);
            if (ret < 0) {
                return ret;
            }
            m_back_vr360.setDst(m_pelnotecRender);
        }

        //init mask render
        if (null == m_maskRender) {
            m_maskRender = new IntBufferRender(6);
            ret = m_maskRender.create(3);
            if (ret < 0) {
                return ret;
            }

            // The mask renderer draws into the mask FBO, whose texture proc_pelnotec passes to the
            // pelnotec node as ibuf.
            m_maskRender.setDst(m_mask_fbo);
        }

        return ret;
    }

    /**
     * Returns the selected camera renderer's SurfaceTexture, or null until that renderer is built.
     */
    public SurfaceTexture getSurfaceTexture() {
        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                return m_effectRender.getSurfaceTexture();
            }
        } else {
            if (null != m_bytedEffectRender) {
                return m_bytedEffectRender.getSurfaceTexture();
            }
        }
        return null;
    }


    public void release() {
        // release is called only on the root; the other nodes are just dereferenced. Callbacks are
        // cleared, while the context, texture interface, beauty flags, fill-light flag, open flag
        // and style are kept.
        if (null != m_root) {
            m_root.release();
            m_root = null;
        }

        //清引用
        m_pelnotecRender = null;
        m_back_img = null;
        m_back_imglist = null;
        m_back_vr360 = null;
        m_back_video = null;
        m_effectRender = null;
        m_bytedEffectRender = null;
        m_mask_fbo = null;
        m_maskRender = null;
        m_render_cb = null;
        m_err_cb = null;
        m_fillLightFbo = null;
    }

    /**
     * Like the other forwarders to m_bytedEffectRender below, this does nothing unless
     * mBeautyFlags was nonzero when the graph was created.
     */
    public void setInitComposerNodes(String[] nodes) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setInitComposerNodes(nodes);
        }
    }

    public void updateInitComposerNodes(String node, String key, float value) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.updateInitComposerNodes(node, key, value);
        }
    }

    public void setComposerNodes(String[] nodes) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setComposerNodes(nodes);
        }
    }

    public void updateComposerNodes(String node, String key, float value) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.updateComposerNodes(node, key, value);
        }
    }

    public void updateFilterIntensity(int key, float value) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.updateFilterIntensity(key, value);
        }
    }

    public void setBytedImageRotate(int rotate) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setImageRotate(rotate);
        }
    }

    public void setBytedComposerPath(String path) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setBytedComposerPath(path);
        }
    }

    /**
     * Resets whichever camera renderer is selected; the graph's style and background stay as they
     * are.
     */
    public void changeCamera() {
        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                LogDebug.i(TAG, "20170509 changeCamera");
                m_effectRender.reset();
            }
        } else {
            if (null != m_bytedEffectRender) {
                LogDebug.i(TAG, "20170509 changeCamera");
                m_bytedEffectRender.reset();
            }
        }
    }

    public void setBytedLicencePath(String path) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setBytedLicensePath(path);
        }
    }

    public void setCameraPostion(boolean isFront) {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setCameraPostion(isFront);
        }
    }

    public void cancelBeautyEffect() {
        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.cancelBeautyEffect();
        }
    }

    /**
     * Returns the selected renderer's result, or 0 when that renderer has not been built.
     */
    public int reloadLiquifyShader(String path) {
        int result = -100;
        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                result = m_effectRender.reloadLiquifyShader(path);
                return result;
            }
        } else {
            if (null != m_bytedEffectRender) {
                result = m_bytedEffectRender.reloadLiquifyShader(path);
                return result;
            }
        }
        return 0;
    }

    /**
     * Must be called before create_effect_graph, because it decides which camera renderer is built
     * and every camera-related call branches on it.
     */
    public void setBeautyFlags(int beautyFlags) {
        mBeautyFlags = beautyFlags;
    }

    public void setBeautyModelPath(String path) {
        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                m_effectRender.setBeautyModelPath(path);
            }
        } else {
            if (null != m_bytedEffectRender) {
                m_bytedEffectRender.setBeautyModelPath(path);
            }
        }
    }

    /**
     * Unlike the other forwarders, this reaches both camera renderers if they exist, whatever
     * mBeautyFlags is.
     */
    public void setUseGaussianBlur(boolean use, RenderManager.GaussianBlurCallback callback) {
        if (null != m_effectRender) {
            m_effectRender.setUseGaussianBlur(use, callback);
        }

        if (null != m_bytedEffectRender) {
            m_bytedEffectRender.setUseGaussianBlur(use, callback);
        }
    }

    public void setFillLight(boolean enable) {
        // Fill light turns on only if the fill-light FBO exists and its lighting API starts with
        // 0. Any other outcome, including enable false, leaves it off; the flag reaches the FBO on
        // the next draw.
        m_bFillLight = false;

        if (m_fillLightFbo != null && enable) {
            if (m_fillLightFbo.initAwLightingApi() == 0) {
                m_bFillLight = true;
            }
        }
    }

    public void setFillLightLevel(float value) {
        // The level is passed on even while fill light is off.
        if (m_fillLightFbo != null) {
            m_fillLightFbo.setLevel(value);
        }
    }

    /**
     * Reaches the camera renderer only if set before create_effect_graph; the frame callback reads
     * the field on every update.
     */
    public void setTextureInterface(SurfaceTextureRender.TextureInterface textureInterface) {
        mTextureInterface = textureInterface;

    }

    public void setEffectParams(EffectParams effectParams) {
        // Forwarded to whichever camera renderer mBeautyFlags selects, and ignored until that
        // renderer is built.
        if (0 == mBeautyFlags) {
            if (null != m_effectRender) {
                m_effectRender.setEffectParams(effectParams);
            }
        } else {
            if (null != m_bytedEffectRender) {
                m_bytedEffectRender.setEffectParams(effectParams);
            }
        }
    }
}
