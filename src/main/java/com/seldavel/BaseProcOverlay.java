/*
 * Composites a camera texture and a player texture into an encoder's input surface, and draws
 * either source alone to a display viewport. init_shader builds the shaders and last-image buffer,
 * verify_param turns camera size and rotation into display and encode scale ratios, and
 * open_encode creates the encoder. While an encoder is open, record_overlay makes its context
 * current and draws the camera over the whole encoder frame with the encode ratios. It then blends
 * the player into the rectangle from set_player_record_area and swaps with the encoder's
 * timestamp. close_encode and release free these objects, and both clear the record flags and
 * flush the blur fade shader.
 */
package com.seldavel;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.welsatix.glesutils.EglCore;
import com.interf.video_cap_interf;
import com.ralrito.utils.LogDebug;
import com.renroza.BaseShader;
import com.renroza.DstShader;
import com.renroza.EffectEncode;
import com.renroza.EffectTexList;
import com.renroza.FadeMixShader;
import com.renroza.LastBlurFadeShader;

import java.nio.ByteBuffer;

public class BaseProcOverlay
{
    private static final String TAG = "BaseProcOverlay";
    
    //constant
    public final static int DISPLAY_CAMERA = 1;
    /**
     * display and get_texture_id test only for DISPLAY_CAMERA, so DISPLAY_PLAYER and any other
     * value select the player shader.
     */
    public final static int DISPLAY_PLAYER = 2;
    
    //frame buffer
    private EffectTexList m_com_list =null;
    private EffectTexList m_last_img_list=null;
    
    // poperate obj
    private EffectEncode m_eff_enc=null;
    private LastBlurFadeShader m_blur_fade_shader=null;
    
    // parameter value
    private boolean m_bDebug = false;
    /**
     * Last camera size and rotation seen by verify_param, compared there to decide whether ratios
     * need recomputing; they start at 0, so the first call with a real size always recomputes.
     */
    private int m_nCameraW =0;
    private int m_nCameraH =0;
    private int m_nCameraRotate = 0;
    /**
     * Scratch outputs of the five-argument pri_set_window_scale, read back at once through
     * pri_get_ratio_x and pri_get_ratio_y.
     */
    private float m_x_ratio=0.0f;
    private float m_y_ratio=0.0f;
    
    private int m_nCameraTextureW=0;
    private int m_nCameraTextureH=0;
    private int m_nPlayerTextureW=0;
    private int m_nPlayerTextureH =0;
    /**
     * Display ratios scale the camera in display; encode ratios scale it in detail_overlay. Both
     * stay 1.0 until verify_param first computes them.
     */
    private float m_display_ratio_x=1.0f;
    private float m_display_ratio_y =1.0f;
    private float m_enc_ratio_x = 1.0f;
    private float m_enc_ratio_y = 1.0f;


    private BaseShader m_camera_baseShader=null;
    private BaseShader m_player_baseShader=null;
    private DstShader m_dst_shader = null;


    private int m_logo_off_x=0;
    private int m_logo_off_y =0;
    private Bitmap m_log_bitmap= null;
    
    private int m_fade_img_off_x=0;
    private int m_fade_img_off_y = 0;
    private Bitmap m_fade_img_bitmap=null;
    
    private int m_lyric_off_x=0;
    private int m_lyric_off_y =0;
    private Bitmap m_lyric_bitmap= null;
    
    private FadeMixShader m_fade_shader=null;
    
    private int m_title_off_x=0;
    private int m_title_off_y =0;
    /**
     * Kept within 0 to 1 by set_title_info.
     */
    private float m_title_alpha=0f;
    private Bitmap m_title_bitmap= null;
    
    /**
     * Player rectangle in encoder pixels measured from the top-left corner; detail_overlay flips
     * the y offset for the bottom-left GL viewport.
     */
    private int m_player_off_x=0;
    private int m_player_off_y =0;
    private int m_player_rec_w =0;
    private int m_player_rec_h=0;
    
    /**
     * Timestamp handed to the most recent swap_enc, so h264_last_frame can continue from it.
     */
    private long m_last_time=0;
    private SurfaceTexture m_last_texture=null;
    /**
     * Record flags, all cleared by pri_reset_record_val whenever an encoder is opened or closed.
     */
    private boolean m_Record_last_frame = false;
    private boolean m_Record_wait_eof = false;
    private boolean m_Record_last_end = false;
    private boolean m_bMakeLastTex =false;
    

    /**
     * Returns -1 when no encoder is open, otherwise the encoder's own result; i_nFlag is only
     * logged.
     */
    public int adjust_bitrate(int i_nFlag, int nTargetBitrate)
    {
        LogDebug.i(TAG, "adjust bitrate encode flag "+i_nFlag+" targetBitrate "+nTargetBitrate);
        if (m_eff_enc == null)
        {
            LogDebug.e(TAG, "adjust bitrate encode null i_nFlag "+i_nFlag);
            return -1;
        }

        return m_eff_enc.adjust_bitrate(nTargetBitrate);
    }
    
    /**
     * Works with no encoder open, since each step checks for null. It also drops the fade shader
     * and clears record flags so the next open_encode starts fresh.
     */
    public int close_encode()
    {
        if (m_eff_enc != null)
        {   
            m_eff_enc.release();
            m_eff_enc= null;
        }
        release_fade_shader();

        pri_reset_record_val();
        return 0;
    }
    
    /**
     * Draws one source to the screen at its set_display_area size: the camera with the display
     * ratios, the player unscaled at 1.0. init_shader must have run first, since a null shader
     * field would throw here.
     */
    public int display(SurfaceTexture i_texture, int i_nDisplayType)
    {
        int nW=0;
        int nH =0;
        float ratio_x=0.0f;
        float ratio_y=0.0f;
        BaseShader shader = null;

        if (i_nDisplayType == DISPLAY_CAMERA)
        {
            nW = m_nCameraTextureW;
            nH = m_nCameraTextureH;

            ratio_x = m_display_ratio_x;
            ratio_y =  m_display_ratio_y;
            shader = m_camera_baseShader;
        }
        else
        {
            nW = m_nPlayerTextureW;
            nH = m_nPlayerTextureH;

            ratio_x=1.0f;
            ratio_y =1.0f;
            shader = m_player_baseShader;
        }
        
        
        GLES20.glViewport(0,0,nW,nH);
        // The shader's own texture id is passed as the cover texture, with rotate type 0.
        return shader.proc(i_texture, 0, shader.getTextureId(), true, ratio_x, ratio_y);
    }
    /**
     * Any value other than DISPLAY_CAMERA returns the player shader's texture id; init_shader must
     * have run first.
     */
    public int get_texture_id(int i_nDisplayType)
    {
        if(i_nDisplayType==DISPLAY_CAMERA)
            return   m_camera_baseShader.getTextureId();
        else
            return   m_player_baseShader.getTextureId();
    }
    
    // get video extra data from the encoder
    public ByteBuffer get_vid_extra(int i_nFlag)
    {
        LogDebug.i(TAG, "get_vid_extra flag "+i_nFlag);
        // Returns null when no encoder is open.
        if (m_eff_enc == null)
        {
            LogDebug.e(TAG, "adjust bitrate encode null i_nFlag "+i_nFlag);
            return null;
        }

        return m_eff_enc.get_vid_extra();
    }
    /**
     * Builds objects in a fixed order and returns the first negative code, leaving those already
     * built for release to free. The blur fade shader takes the window size and style at
     * construction and the camera size at init. The two base shaders and the dst shader use style
     * 0. On success the dst shader's init result is returned.
     */
    public int init_shader(int i_nCameraW, int i_nCameraH, int i_window_w, int i_window_h, int i_defalut_style)
    {
        int ret = 0;

        m_blur_fade_shader = new LastBlurFadeShader(i_window_w,i_window_h,i_defalut_style);
        if(m_blur_fade_shader == null)
        {	
            return -1;
        }
        else
        {	
            ret = m_blur_fade_shader.init(i_nCameraW,i_nCameraH);
            if(ret < 0)
                return ret;
        }
        
        m_last_img_list = new EffectTexList();
        if(m_last_img_list == null)
            return -1;
        else
        {   
            // One texture sized to the camera frame.
            ret =  m_last_img_list.init(1, i_nCameraW, i_nCameraH);
            if(ret < 0)
                return ret;
        }

        m_camera_baseShader = new BaseShader();
        if(m_camera_baseShader == null)
            return -1;

        ret = m_camera_baseShader.init(0);
        if(ret < 0)
            return ret;

        m_player_baseShader = new BaseShader();
        if(m_player_baseShader == null)
            return -1;

        ret = m_player_baseShader.init(0);
        if(ret < 0)
            return ret;

        m_dst_shader = new DstShader();
        if(m_dst_shader == null)
            return -1;

        ret = m_dst_shader.init(0);

        return ret;
    }
    
    /**
     * Any existing encoder is released first and the record flags reset, so calling this again
     * replaces the session. The width and height become the encoder frame size that detail_overlay
     * later reads through enc_width and enc_height.
     */
    public int open_encode(EglCore i_egl_core,video_cap_interf i_capInterf,
        int i_nWidth,int i_nHeight, int i_enc_way,int i_enc_key, int i_enc_bitrate)
    {   
        if(m_eff_enc!=null)
        {
            m_eff_enc.release();
            m_eff_enc=null;
        }

        pri_reset_record_val();
        
        m_eff_enc = new  EffectEncode();

        if(m_eff_enc==null)
            return -1;

        return m_eff_enc.init(i_egl_core,i_capInterf,i_nWidth,i_nHeight,
        i_enc_way, i_enc_key,  i_enc_bitrate);
    }
    /**
     * Returns 0 without drawing when no encoder is open. The steps run in order and stop at the
     * first negative result. The encoder context must be current before drawing so the draws land
     * on its surface, and the swap comes last to submit the finished frame.
     */
    public int record_overlay(SurfaceTexture i_camera_texture
    ,SurfaceTexture i_player_texture, boolean test)
    {   
        if(m_eff_enc==null)
            return 0;

        int ret = 0;
        ret = pri_overlay();

        if(ret<0)
            return ret;
        ret = detail_overlay(i_camera_texture, i_player_texture, test);

        if(ret<0)
            return ret;

        ret = post_overlay();

        return ret;
    }
    
    /**
     * Frees the display shaders, then the encoder via close_encode, then the last-image list and
     * blur fade shader. The blur fade shader goes after close_encode because close_encode flushes
     * it. Each step checks for null, so a repeated call frees nothing twice.
     */
    public int release()
    {
        if(m_camera_baseShader != null)
        {
            m_camera_baseShader.release();
            m_camera_baseShader = null;
        }

        if(m_player_baseShader != null){
            m_player_baseShader.release();
            m_player_baseShader = null;
        }

        if(m_dst_shader != null){
            m_dst_shader.release();
            m_dst_shader = null;   
        }

        close_encode();
   
        if(m_last_img_list != null){
            m_last_img_list.release();
            m_last_img_list = null;
        }

        if(m_blur_fade_shader != null){
            m_blur_fade_shader.release();
            m_blur_fade_shader = null;
        }

        return 0;
    }
    
    /**
     * Forwards to the blur fade shader, so init_shader must have run first.
     */
    public void set_animation(String i_filepath,
    int i_framew,int i_frameh,int i_framenum, int i_duration)
    {
        m_blur_fade_shader.set_animation(i_filepath,i_framew,i_frameh,i_framenum, i_duration);
    }
    /**
     * Only stores the viewport sizes that display uses; nothing is redrawn.
     */
    public int set_display_area(int i_camera_w, int i_camera_h,
    int i_player_w, int i_player_h)
    {
         m_nCameraTextureW=i_camera_w;
         m_nCameraTextureH =i_camera_h;
         m_nPlayerTextureW=i_player_w;
         m_nPlayerTextureH =i_player_h;
         return 0;
    }
    public int set_fade_info(int i_off_x, int i_off_y, Bitmap i_bitmap)
    {
        m_fade_img_off_x=i_off_x ;
        m_fade_img_off_y = i_off_y;
        m_fade_img_bitmap = i_bitmap;
        return 0;
    }
    
    public int set_last_flag()
    {
        m_Record_last_frame = true;
        return 0;
    }
    public int set_logo_info(int i_off_x, int i_off_y, Bitmap i_bitmap)
    {
        m_logo_off_x=i_off_x ;
        m_logo_off_y = i_off_y;
        m_log_bitmap = i_bitmap;
        return 0;
    }
    
    public int set_lyric_info(int i_off_x, int i_off_y, Bitmap i_bitmap)
    {   
        m_lyric_off_x=i_off_x ;
        m_lyric_off_y = i_off_y;
        m_lyric_bitmap = i_bitmap;
        return 0;
    }
    
    public int set_player_record_area(int i_x, int i_y, int i_w,int i_h)
    {
        m_player_off_x=i_x;
        m_player_off_y =i_y;
        m_player_rec_w=i_w;
        m_player_rec_h = i_h;
        return 0;
    }
    
    /**
     * Alpha is clamped after storing, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
     */
    public int set_title_info(int i_off_x, int i_off_y, Bitmap i_bitmap, float i_alpha)
    {
        m_title_off_x=i_off_x ;
        m_title_off_y = i_off_y;
        m_title_bitmap = i_bitmap;
        m_title_alpha = i_alpha;

        if(m_title_alpha > 1.0f)
            m_title_alpha = 1.0f;

        if(m_title_alpha < 0.0f)
            m_title_alpha = 0.0f;

        return 0;
	}
    /**
     * Recomputes state only when the camera size or rotation differs from the last call; a change
     * in display or encoder size alone leaves the ratios as they were. A size change stores the
     * frame size, swapped for 90 and 270 degrees, and also forces ratio recomputation; a rotation
     * change alone only recomputes ratios. Always returns 0.
     */
    public int verify_param(int i_disp_w, int i_disp_h,int i_enc_w,
    int i_enc_h,int i_nCameraW, int i_nCameraH, int i_nCameraRotate)
    {
        boolean bRestartFb=false;
        boolean bRestartWindow=false;
        boolean bCameraSizeDiff = false;
        boolean bRotateSizeDiff = false;
        int frameW = 0;
        int frameH = 0;

        if (m_nCameraW != i_nCameraW || m_nCameraH != i_nCameraH)
        {
            bCameraSizeDiff = true;
        }

        if (bCameraSizeDiff == true || m_nCameraRotate != i_nCameraRotate)
        {
            bRotateSizeDiff = true;
        }

        if (bCameraSizeDiff)
        {
            bRestartFb = true;
            if(i_nCameraRotate == 90 || i_nCameraRotate == 270 )
            {
                frameW = i_nCameraH;
                frameH = i_nCameraW;
            }
            else
            {
                frameW = i_nCameraW;
                frameH = i_nCameraH;
            }

            pri_update_frame_buf(frameW,frameH);
            LogDebug.i(TAG, "20161010 verify_param restartFb, cameraW "+i_nCameraW
                +" cameraH "+i_nCameraH);
        }

        if (bRotateSizeDiff)
        {
            bRestartWindow = true;
            pri_set_window_scale(i_disp_w,i_disp_h, i_enc_w, i_enc_h,
                                             i_nCameraW, i_nCameraH, i_nCameraRotate);
            m_nCameraRotate = i_nCameraRotate;
        }

        // Take a first call with camera 1280x720 at rotate 90: pri_update_frame_buf stores
        // 720x1280, then these lines overwrite it with the unrotated 1280x720. That unrotated size
        // is what the size comparison on the next call expects.
        if(bRestartFb ||bRestartWindow)
        {
            m_nCameraW = i_nCameraW;
            m_nCameraH = i_nCameraH;
        }

        return 0;
    }

    /**
     * Both draws target the encoder frame size. The camera fills it with the encode ratios and
     * rotate type 0, mirrored when test is true.
     */
    private int detail_overlay(SurfaceTexture SurfameTeture, SurfaceTexture m_player_SurfaceTexture, boolean test)
    {
        int ret = 0;
        int nW=0;
        int nH =0;
        
        nW = m_eff_enc.enc_width();
        nH = m_eff_enc.enc_height();
        
        ret = pri_camera_proc_ex(SurfameTeture, 0, test,m_camera_baseShader.getTextureId(),
        nW,nH, m_enc_ratio_x, m_enc_ratio_y);

        if(ret<0)
            return ret;

        // GL viewports start bottom-left, so the top-left offset is flipped. With encoder height
        // 1280, offset 100 and rectangle height 300, the viewport y is 1280-(100+300)=880.
        GLES20.glViewport(m_player_off_x,nH-(m_player_off_y+m_player_rec_h),m_player_rec_w,m_player_rec_h);
        
        ret = m_dst_shader.proc_blend_texture(m_player_SurfaceTexture,0,false,0,m_player_baseShader.getTextureId());
        return ret;
    }
    private SurfaceTexture get_last_texture()
    {
        return m_last_texture;
    }
    
    private long get_last_time()
    {
        return m_last_time;
    }
    
    /**
     * Does nothing once m_Record_last_end is set. When pri_record_draw_last returns 0, the stored
     * timestamp is advanced by 66000000 and saved before swap_enc, so repeated calls hand
     * increasing timestamps to the encoder.
     */
    private int h264_last_frame(SurfaceTexture m_last_texture, boolean test, int rotate_type)
    {
        if(m_Record_last_end)
            return 0;

        int ret = 0;
        ret = pri_record_draw_last(m_last_texture, rotate_type, test);

        if(ret==0)
        {
            long nTime=0;

            nTime = get_last_time();
            nTime += 66000000L;

            save_last_time(nTime);

            ret = m_eff_enc.swap_enc(nTime);

        }

        return ret;
    }
    
    /**
     * Saves the encoder's own timestamp before swapping so a later last-frame call continues from
     * it.
     */
    private int post_overlay()
    {
        long ret = 0;
        ret = m_eff_enc.enc_time();
        
        save_last_time(ret);
	    return   m_eff_enc.swap_enc(ret);
    }
    
    /**
     * Sets a full-frame viewport, then test picks the mirrored draw over the plain one.
     */
    private int pri_camera_proc_ex(SurfaceTexture i_texture, int rotate_type,
    boolean test, int i_nCoverTextureId, int nFrameW,
        int nFrameH, float ratio_x, float ratio_y)
    {   
        GLES20.glViewport(0,0,nFrameW,nFrameH);
        if(test)
            return m_camera_baseShader.proc_mirror(i_texture,rotate_type,i_nCoverTextureId,true,
                ratio_x, ratio_y);
        else
            return m_camera_baseShader.proc(i_texture,rotate_type,i_nCoverTextureId,true,
                ratio_x, ratio_y);

    }

    private float pri_get_ratio_x()
    {
        float fRatioX=0.0f;

        fRatioX= m_x_ratio;
        return fRatioX;
    }

    private float pri_get_ratio_y()
    {
        float fRatioY=0.0f;
        fRatioY= m_y_ratio;
        return fRatioY;
    }

    private int pri_overlay()
    {
        int ret = 0;    
        // Makes the encoder's context current; record_overlay stops if this returns a negative
        // code.
        ret = m_eff_enc.make_ctx();
        return ret;
    }

    private int pri_record_draw_last(SurfaceTexture i_texture, int rotate_type,boolean test)
    {   
        return 0;
    }
    
    /**
     * The blur fade shader is flushed only if init_shader created it.
     */
    private int pri_reset_record_val()
    {
        m_Record_last_frame = false;
        m_Record_wait_eof  = false;
        m_Record_last_end = false;
        m_bMakeLastTex = false;
        
        if(m_blur_fade_shader != null)
        {
            m_blur_fade_shader.flush();
        }

        return 0;
    }

    // computes the display and encode scale ratios for the camera frame
    private void pri_set_window_scale(int i_disp_w, int i_disp_h, int i_enc_w, int i_enc_h,
    int i_nCameraW, int i_nCameraH, int i_nCameraRotate)
    {
        // The five-argument overload writes m_x_ratio and m_y_ratio, so each pair must be read
        // before the next call overwrites them.
        pri_set_window_scale(i_disp_w, i_disp_h, i_nCameraW, i_nCameraH, i_nCameraRotate);
        m_display_ratio_x = pri_get_ratio_x();
        m_display_ratio_y = pri_get_ratio_y();

        pri_set_window_scale(i_enc_w, i_enc_h, i_nCameraW, i_nCameraH, i_nCameraRotate);
        m_enc_ratio_x = pri_get_ratio_x();
        m_enc_ratio_y = pri_get_ratio_y();

        LogDebug.i(TAG, "20161010 set scale disw "+i_disp_w+" dish "+i_disp_h+" encw "+i_enc_w+" ench "+i_enc_h);
        LogDebug.i(TAG, "20161010 set scale cameraw "+i_nCameraW+" camerah "+i_nCameraH+" rotate "+i_nCameraRotate);
        LogDebug.i(TAG, "20161010 set scale disx_ratio "+m_display_ratio_x+" dis_y_ratio "+m_display_ratio_y
            +" enc_x_ratio "+m_enc_ratio_x+" enc_y_ratio "+m_enc_ratio_y);
    }

    /**
     * Finds how far the rotated camera frame must grow, relative to the window, to cover it while
     * keeping its aspect. Take a 720x720 window and a 1280x720 camera at 90 degrees: the frame is
     * 720x1280 with ratio 0.5625. The window ratio 1.0 is not smaller, so height becomes
     * 720/0.5625=1280 and width stays 720, giving ratios 1.0 and about 1.78. For non-zero sizes
     * one ratio is 1.0 and the other at least 1.0.
     */
    private int pri_set_window_scale(int i_window_w, int i_window_h,
    int i_nCameraW, int i_nCameraH,int i_nCameraRotate)
    {
        int dstw = 0;
        int dsth=0;
        int frameW = 0;
        int frameH = 0;
        switch (i_nCameraRotate)
        {
            case 0:
            case 180:
                {
                    frameW = i_nCameraW;
                    frameH = i_nCameraH;
                }
                break;

            case 90:
            case 270:
                {
                    frameW = i_nCameraH;
                    frameH = i_nCameraW;
                }
                break;

            // A rotation other than 0, 90, 180 or 270 gives a 0x0 frame. Then 0.0/0.0 is NaN, the
            // comparison below is false and the NaN quotient casts to 0, so the ratios become 1.0
            // and 0.0.
            default:
                {
                    frameW = 0;
                    frameH = 0;
                }
                break;
        }

        double frameRatio =  (frameW*1.0) /(frameH*1.0);
        double windowRatio = ((i_window_w*1.0)/(i_window_h*1.0));

        if(windowRatio<frameRatio)
        {
            dstw=(int)((i_window_h*1.0) * frameRatio);
            dsth =i_window_h;
        }
        else
        {
            dsth = (int)((i_window_w*1.0)/frameRatio);
            dstw = i_window_w;
        }

        float x_ratio = (dstw*1.0f)/(i_window_w*1.0f);
        float y_ratio = (dsth*1.0f)/(i_window_h*1.0f);
        m_x_ratio = x_ratio;
        m_y_ratio = y_ratio;

        return 0 ;
    }

    /**
     * Stores the size only when it differs, and returns 0 in both cases.
     */
    private int pri_update_frame_buf(int i_nCameraW, int i_nCameraH)
    {
         int ret = 0 ;
        if (m_nCameraW == i_nCameraW && m_nCameraH == i_nCameraH)
            return 0;

        m_nCameraW = i_nCameraW;
        m_nCameraH = i_nCameraH;
        return ret;
    }

    private void release_fade_shader()
    {
        if(m_fade_shader != null)
        {
            m_fade_shader.release();
            m_fade_shader=null;
        }
    }
    private void save_last_texture(SurfaceTexture i_texture)
    {
        m_last_texture= i_texture;
    }
    private void save_last_time(long i_nTime)
    {
        m_last_time = i_nTime;
    }

    /**
     * Draws the title bitmap with its alpha into a viewport at the title offset, its y flipped
     * against nFrameH as for the player. With no title bitmap the fade shader is released and 0 is
     * returned.
     */
    private int set_fade_bitmap(SurfaceTexture i_texture, int rotate_type,boolean test,
    int i_nCoverTextureId,int nFrameH)
    {   
        int ret = 0;

        // fade bitmap
        if(m_title_bitmap != null)
        {   
            ret = create_fade_shader();

            if(ret ==0)
            {
                GLES20.glViewport(m_title_off_x,nFrameH-(m_title_off_y+m_title_bitmap.getHeight()),
                        m_title_bitmap.getWidth(),m_title_bitmap.getHeight());

                ret = m_fade_shader.proc(i_texture, rotate_type, test,1, m_title_bitmap, m_title_alpha);
            }

        }
        else
            release_fade_shader();

        return ret;
    }
    /**
     * Creates and initialises the fade shader only on first use; later calls return 0 without
     * initialising it again.
     */
    private int create_fade_shader()
    {
        int ret = 0;

        if(m_fade_shader == null)
        {   
            m_fade_shader = new FadeMixShader();
            if(m_fade_shader == null)
                ret = -1;
            else
                ret = m_fade_shader.init(1);
        }

        return ret;
    }
    /**
     * Creates the list once, with one texture of the given size; a later call with another size
     * returns 0 and keeps the existing list.
     */
    private int create_com_framebuf(int width, int height)
    {   
        int ret = 0;
        
        if(m_com_list == null)
        {
            m_com_list = new EffectTexList();
            if(m_com_list == null)
                ret = -1;
            else 
            {     
                LogDebug.i(TAG, "20161011 create_com_framebuf frame buffer"+  m_com_list.hashCode());
                ret =  m_com_list.init(1, width, height);
            }
        }

        return ret;
    }
}
