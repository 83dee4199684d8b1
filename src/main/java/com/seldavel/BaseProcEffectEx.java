/*
 * Renders each camera frame through an offscreen frame buffer to three targets: the display, a
 * record encoder and an upload encoder. Each target gets the faceu listener's drawing, a gift or
 * cocos layer and bitmap overlays such as logos, lyrics and a title. verify_param sizes the frame
 * buffer from the camera size and rotation and derives the scale ratios, and init_shader creates
 * the shaders before any drawing. Each frame the caller fills the buffer through
 * begin_display_effect/end_display_effect or bind/unbind with post_process, then calls enc_h264
 * and upload_h264, or enc_daka for a side-by-side layout with a player texture. When both encoders
 * are open, upload_h264 prepares a shared texture that enc_h264 then reuses. After set_last_flag,
 * recording switches to an ending built from a frozen copy of the last frame, which runs until the
 * encoder reports end of stream.
 */
package com.seldavel;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.welsatix.glesutils.EglCore;
import com.interf.faceu_interf;
import com.interf.video_cap_interf;
import com.welsatix.image.MTImageManager;
import com.welsatix.view.MTSurfaceTextureEx;
import com.ralrito.utils.LogDebug;
import com.renroza.BaseShader;
import com.renroza.DstShader;
import com.renroza.EffectEncode;
import com.renroza.EffectTexList;
import com.renroza.FadeMixShader;
import com.renroza.GiftCtrl;
import com.renroza.GiftInterf;
import com.renroza.LastBlurFadeShader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class BaseProcEffectEx {
    /**
     * Scale styles for pri_set_window_scale. m_scale_style starts at 1, so SCALE_CROP applies
     * until set_scale_style is called, and any unknown value also takes the crop case.
     */
    public static final int SCALE_CROP = 1;
    public static final int SCALE_FIT = 2;
    public static final int SCALE_FULL = 3;
    public static final int SCALE_ORG = 4;

    /**
     * Target flags. They are distinct bits, so m_CurGiftUseStyle can hold several at once, but
     * adjust_bitrate, get_vid_extra and set_enc_time compare for equality and so act only on a
     * single flag.
     */
    public static final int EFFECT_DISPLAY = 0x01;
    public static final int EFFECT_UPLOAD = 0x02;
    public static final int EFFECT_RECORD = 0x04;
    private static final String TAG = "BaseProcEffectEx";
    /**
     * Frame index handed to the faceu listener. verify_param increments it and set_faceu puts it
     * back to -1; being static, it is shared by every instance of this class.
     */
    private static long m_faceu_idx = -1;
    /**
     * Takes effect only on front-camera frames, through pri_face_mirror, and is pushed into
     * m_baseShader by set_mirror_flag and init_shader.
     */
    private boolean m_bIsMirror = true;

    /**
     * Gift image layouts read from getGiftImageType. pri_gift_proc puts T0 in a 9:16 column on
     * landscape views, sizes T1 from the shorter view side and T2 from the longer, and gives any
     * other value the full view width.
     */
    private static final int gift_type_T0 = 0;
    private static final int gift_type_T1 = 1;
    private static final int gift_type_T2 = 2;

    /**
     * Shared buffer filled by h264_combine_upload and read again by h264_combine_record; it is
     * created once at the upload size.
     */
    private EffectTexList m_com_list = null;
    /**
     * Camera frame buffer, sized with the rotated camera size by verify_param; every pass reads
     * the camera image from its texture.
     */
    private EffectTexList m_tex_list = null;
    /**
     * Holds the frozen final record frame that the ending fade draws from; it is created in
     * init_shader at frame size.
     */
    private EffectTexList m_last_img_list = null;
    /**
     * Record and upload encoders. Each is null until open_encode or open_upload is called and
     * again after close_encode or close_upload.
     */
    private EffectEncode m_eff_enc = null;
    private EffectEncode m_eff_upload = null;
    private DstShader m_dstShader = null;
    /**
     * One DstShader per cocos surface, matched by index, created lazily in pri_gift_proc and
     * released in uninit_shader.
     */
    private ArrayList<DstShader> m_CocosShaderList = new ArrayList<>();
    private BaseShader m_baseShader = null;
    /**
     * Texture of m_tex_list's frame buffer, refreshed by bind, begin_display_effect and
     * get_frame_buffer; the display and encoder passes read the camera image from it.
     */
    private int m_attach_tex = 0;
	private int m_lastimg_tex = 0;
    private int m_scale_style = 1;
    /**
     * Texture of m_com_list written by h264_combine_upload and read back by h264_combine_record in
     * the same frame.
     */
    private int m_com_tex = 0;
    private LastBlurFadeShader m_blur_fade_shader = null;

    private GiftCtrl m_gift_ctrl = null;
    private int m_CurGiftUseStyle = 0;

    private faceu_interf m_faceu_listen = null;

    private boolean m_bIsGift = true;
    private boolean m_bDebug = false;

    private int m_nScreenW = 0;
    private int m_nScreenH = 0;
    private int m_nCameraW = 0;
    private int m_nCameraH = 0;
    private int m_nCameraRotate = 0;

    /**
     * Scratch outputs of pri_set_window_scale. Callers copy them right after each call because the
     * next call overwrites them.
     */
    private float m_x_ratio = 0.0f, m_y_ratio = 0.0f;

    /**
     * Display and encoder scale ratios, set together by pri_set_scale whenever verify_param sees a
     * size or rotation change.
     */
    private float m_display_ratio_x = 1.0f;
    private float m_display_ratio_y = 1.0f;
    private float m_enc_ratio_x = 1.0f;
    private float m_enc_ratio_y = 1.0f;

    /**
     * Local display settings from use_local_display. The screen size replaces the frame size for
     * display overlays, while the y offset and colour affect only the first draw of the display
     * pass.
     */
    private boolean m_bIsUseLocalDis = false;
    private int m_screen_w = 0;
    private int m_screen_h = 0;
    private int m_y_off = 0;
    private float m_color_r = 1.0f;
    private float m_color_g = 1.0f;
    private float m_color_b = 1.0f;
    private boolean m_bIsDisplay = false;

    private int m_img_offx = 0;
    private int m_img_offy = 0;
    private int m_img_width = 0;
    private int m_img_height = 0;
    private Bitmap m_img_bitmap = null;

    private int m_logo_off_x = 0;
    private int m_logo_off_y = 0;
    private Bitmap m_log_bitmap = null;

    private int m_upload_off_x = 0;
    private int m_upload_off_y = 0;
    private Bitmap m_uplogo_bmp = null;

    private int m_fade_img_off_x = 0;
    private int m_fade_img_off_y = 0;
    private Bitmap m_fade_img_bitmap = null;

    private int m_lyric_off_x = 0;
    private int m_lyric_off_y = 0;
    private Bitmap m_lyric_bitmap = null;

    private FadeMixShader m_fade_shader = null;
    private int m_title_off_x = 0;
    private int m_title_off_y = 0;
    private float m_title_alpha = 0.0f;
    private Bitmap m_title_bitmap = null;

    /**
     * True while both encoders are open and the ending has not started; it decides whether
     * enc_h264 reuses m_com_tex.
     */
    private boolean m_bCombineEnc = false;

    /**
     * Ratios for the enc_daka layout, computed by pri_daka_scale against half the record width:
     * the left pair scales the camera and the right pair scales the player texture.
     */
    private float m_left_x_ratio = 1.0f;
    private float m_left_y_ratio = 1.0f;
    private float m_right_x_ratio = 1.0f;
    private float m_right_y_ratio = 1.0f;

    /**
     * Encode time and texture of the latest record frame, kept so the ending sequence can continue
     * from them.
     */
    private long m_last_time = 0L;
    private SurfaceTexture m_last_texture = null;
    /**
     * Ending state. set_last_flag sets m_Record_last_frame, m_Record_wait_eof follows once the
     * fade finishes, m_Record_last_end follows once the encoder reports end of stream, and
     * m_bMakeLastTex marks that the frozen frame exists. pri_reset_record_val clears all four.
     */
    private boolean m_Record_last_frame = false;
    private boolean m_Record_wait_eof = false;
    private boolean m_Record_last_end = false;
    private boolean m_bMakeLastTex = false;
    private BaseShader m_overlay_shader = null;

    /**
     * Player source for enc_daka. A non-null texture turns on the overlay in set_olay and makes
     * is_viewport_off move record gifts to the right half.
     */
    private SurfaceTexture m_player_texture = null;
    private int m_player_tex_id = 0;

    //cocos
    private ArrayList<MTSurfaceTextureEx> m_CocosSurfaceTextureList = null;

    //cocos size
    private Point m_engine_pt = new Point();
    /**
     * m_engine_pt and m_action_pt receive pri_set_viewport's result, the first for drawing in
     * draw_cocos and the second for touch mapping in compute_map_xy.
     */
    private Point m_action_pt = new Point();
    /**
     * Engine placement as fractions of the view (start) and its own size in pixels (width,
     * height), set by set_engine_info.
     */
    private float m_engine_start_x = 0.0f;
    private float m_engine_start_y = 0.0f;
    private int m_engine_width = 0;
    private int m_engine_height = 0;


    private int get_max(int iW, int iH) {
        if (iW > iH)
            return iW;
        else
            return iH;
    }

    private int get_min(int iW, int iH) {
        if (iW > iH)
            return iH;
        else
            return iW;
    }

    /**
     * Needs m_tex_list, which exists only after verify_param has seen a camera size; the value is
     * the rotated buffer width, so a 1280x720 camera at 90 degrees gives 720.
     */
    public int get_dst_width() {
        return m_tex_list.width();
    }

    public int get_dst_height() {
        return m_tex_list.height();
    }

    private float pri_get_ratio_x() {
        return m_x_ratio;
    }

    private float pri_get_ratio_y() {
        return m_y_ratio;
    }

    /**
     * Works out how large the rotated video must be drawn relative to a display and leaves the
     * per-axis factors in m_x_ratio and m_y_ratio; the return value is always 0.
     */
    private int pri_set_window_scale(int iScaleStyle, int iDisW, int iDisH, int iVideoW, int iVideoH, int iDegree) {
        double fVideoRatio = 0.0;
        double fDisRatio = 0.0;
        int iNewVideoW = 0;
        int iNewVideoH = 0;

        // Only 0, 90, 180 and 270 are handled. The sides are swapped for 90 and 270 so that the
        // ratio below is the ratio of the upright picture.
        switch (iDegree) {
            case 90:
            case 270: {
                iNewVideoW = iVideoH;
                iNewVideoH = iVideoW;
                break;
            }
            case 0:
            case 180: {
                iNewVideoW = iVideoW;
                iNewVideoH = iVideoH;
                break;
            }
            default: {
                iNewVideoW = 0;
                iNewVideoH = 0;
                break;
            }
        }

        // Camera 1280x720 at 90 degrees becomes 720x1280, giving 720 / 1280 = 0.5625.
        fVideoRatio = iNewVideoW * 1.0 / iNewVideoH;
        fDisRatio = (double) iDisW / (double) iDisH;

        int iScaleW = iNewVideoW;
        int iScaleH = iNewVideoH;

        switch (iScaleStyle) {
            case SCALE_CROP:
            default: {
                // Crop covers the display and lets one side spill over. A 1080x2160 display (ratio
                // 0.5) with a 720x1280 video (ratio 0.5625) scales to 1215x2160, so m_x_ratio is
                // 1.125 and m_y_ratio is 1.
                if (fDisRatio < fVideoRatio) {
                    iScaleW = (int) (iDisH * fVideoRatio);
                    iScaleH = iDisH;
                } else {
                    iScaleW = iDisW;
                    iScaleH = (int) (iDisW / fVideoRatio);
                }
                break;
            }
            case SCALE_FIT: {
                // Fit keeps the whole picture inside the display. The same inputs scale to
                // 1080x1920, so m_x_ratio is 1 and m_y_ratio is about 0.889.
                if (fDisRatio < fVideoRatio) {
                    iScaleW = iDisW;
                    iScaleH = (int) (iDisW / fVideoRatio);
                } else {
                    iScaleW = (int) (iDisH * fVideoRatio);
                    iScaleH = iDisH;
                }

                break;
            }
            case SCALE_FULL: {
                iScaleW = iDisW;
                iScaleH = iDisH;
                break;
            }
            case SCALE_ORG: {
                // keeps the rotated video size
                break;
            }
        }

        // The factors are relative to the display, so 1 means exactly the display size on that
        // axis; with SCALE_ORG they are simply the video size over the display size.
        m_x_ratio = (float) (iScaleW) / (float) (iDisW);
        m_y_ratio = (float) (iScaleH) / (float) (iDisH);

        return (0);
    }

    /**
     * Writes into ptDst the size of a rectangle with the viewport's aspect that covers the
     * display. A 1080x1920 display with a 720x720 engine gives 1920x1920; a zero height on either
     * side falls back to the display size.
     */
    private void pri_set_viewport(Point ptDst, int iDisPlayW, int iDisPlayH, int iViewPortWidth, int iViewPortHeight) {
        float fRatio = 0.0f;
        float fNewDis = 0.0f;

        if (iViewPortHeight > 0 && iDisPlayH > 0) {
            fRatio = (float) (iViewPortWidth) / (float) (iViewPortHeight);
            fNewDis = (float) (iDisPlayW) / (float) (iDisPlayH);
            if (fNewDis < fRatio) {
                ptDst.x = (int) (iDisPlayH * fRatio);
                ptDst.y = iDisPlayH;
            } else {
                ptDst.x = iDisPlayW;
                ptDst.y = (int) (iDisPlayW / fRatio);
            }
        } else {
            ptDst.x = iDisPlayW;
            ptDst.y = iDisPlayH;
        }
    }

    private boolean pri_face_mirror(boolean bIsFrontCamera) {
        if (bIsFrontCamera)
            return m_bIsMirror;

        return (false);
    }

    /**
     * Draws through m_baseShader from stTexture and the texture passed as iDstTexture; callers
     * pass a source such as m_attach_tex or m_com_tex. Scale ratios and optional mirroring are
     * applied, and the shader's result is returned. On the display pass with a local display the
     * viewport is offset from the screen top and cleared to the configured colour; otherwise it
     * starts at the origin and clears to black.
     */
    private int pri_camera_proc(SurfaceTexture stTexture, boolean bMirror, int iDstTexture, int iViewportWidth, int iViewportHeight,
                                float fRatioX, float fRatioY) {
        int iRet = 0;

        if (is_display() && m_bIsUseLocalDis) {
            // GL puts y = 0 at the bottom. With screen height 1920, viewport height 1440 and
            // offset 100, the viewport starts at 380, which leaves its top edge 100 pixels below
            // the top of the screen.
            GLES20.glViewport(0, m_screen_h - iViewportHeight - m_y_off, iViewportWidth, iViewportHeight);
            m_baseShader.set_clear_color(m_color_r, m_color_g, m_color_b, 1.0f);
        } else {
            GLES20.glViewport(0, 0, iViewportWidth, iViewportHeight);
            m_baseShader.set_clear_color(0.0f, 0.0f, 0.0f, 1.0f);
        }

        if (bMirror) {
            if ((iRet = m_baseShader.proc_mirror(stTexture, 1, iDstTexture, false, fRatioX, fRatioY)) < 0)
                return (iRet);
        } else {
            if ((iRet = m_baseShader.proc(stTexture, 1, iDstTexture, false, fRatioX, fRatioY)) < 0)
                return (iRet);
        }

        // Putting the clear colour back to black keeps the local colour out of the next draw that
        // uses this shared shader.
        m_baseShader.set_clear_color(0.0f, 0.0f, 0.0f, 1.0f);

        return (iRet);
    }

    /**
     * Performs the same draw as pri_camera_proc but leaves the caller's viewport and clear colour
     * untouched, so enc_camera can aim it at one half of the frame.
     */
    private int pri_camera_proc_ex(SurfaceTexture stTexture, boolean bMirror, int iDstTexture, int iViewportWidth, int iViewportHeight,
                                   float fRatioX, float fRatioY) {
        int iRet = 0;

        if (bMirror) {
            if ((iRet = m_baseShader.proc_mirror(stTexture, 1, iDstTexture, false, fRatioX, fRatioY)) < 0) {
                return (iRet);
            }
        } else {
            if ((iRet = m_baseShader.proc(stTexture, 1, iDstTexture, false, fRatioX, fRatioY)) < 0) {
                return (iRet);
            }
        }

        return (iRet);
    }

    /**
     * True only between the two set_display calls in pri_post, which is how pri_camera_proc
     * recognises the display pass.
     */
    private boolean is_display() {
        return (m_bIsDisplay);
    }

    private void set_display(boolean bIsDisplay) {
        m_bIsDisplay = bIsDisplay;
    }

    /**
     * Draws the gift layer for one target. A cocos surface list, when set, takes priority and each
     * non-null surface in it is drawn; otherwise the GiftCtrl image for the current time is placed
     * in a viewport computed from its size, type and start offsets. A negative result from a
     * shader aborts the pass and is returned.
     */
    private int pri_gift_proc(int iFlag, SurfaceTexture stTexture, int iViewportWidth, int iViewportHeight, int iDstTexture, boolean bIsFrontCamera, boolean bNeedCheckCamera) {
        int iRet = 0;
        boolean bNeedMirror = true;

        if (m_CocosSurfaceTextureList != null) {
            // Only pri_post passes true for bNeedCheckCamera, so cocos textures are never mirrored
            // on the display pass. Elsewhere mirroring follows pri_face_mirror and each surface's
            // isCanMirror.
            if (!pri_face_mirror(bIsFrontCamera) || bNeedCheckCamera) {
                bNeedMirror = false;
            }

            for (int i = 0; i < m_CocosSurfaceTextureList.size(); i++) {
                MTSurfaceTextureEx mtSurfaceTure = m_CocosSurfaceTextureList.get(i);
                if (mtSurfaceTure != null) {
                    DstShader cocosShader = null;
                    // Shaders are taken by the surface's index; when none is there, one is created
                    // with init(0) and appended, and an init failure ends the whole pass.
                    if (i < m_CocosShaderList.size()) {
                        cocosShader = m_CocosShaderList.get(i);
                    }

                    if (cocosShader == null) {
                        cocosShader = new DstShader();
                        iRet = cocosShader.init(0);
                        if (iRet < 0)
                            return iRet;
                        m_CocosShaderList.add(cocosShader);
                    }

                    draw_cocos(cocosShader, mtSurfaceTure, iViewportWidth, iViewportHeight, bNeedMirror && mtSurfaceTure.isCanMirror());
                }
            }
        } else if (m_gift_ctrl != null && m_bIsGift) {
            // m_CurGiftUseStyle is a bit mask of EFFECT_* flags set by init_gift. With 0x03, gifts
            // appear on the display and upload targets but are skipped for record.
            if ((m_CurGiftUseStyle & iFlag) == 0) {
                return 0;
            }

            // A null image means there is nothing to draw at this moment; it is not treated as an
            // error.
            MTImageManager.MTImageInfo mtImageInfo = m_gift_ctrl.getPropertyImage(System.currentTimeMillis());
            if (mtImageInfo == null) {
                return 0;
            }

            int w = m_gift_ctrl.getGiftImageWidth();
            int h = m_gift_ctrl.getGiftImageHeight();
            int iInverse = m_gift_ctrl.getGiftInverse();
            int iType = m_gift_ctrl.getGiftImageType();
            double landscape_start = m_gift_ctrl.getGiftImageLandscapeStartY();
            double portrait_start = m_gift_ctrl.getGiftImagePortraitStartY();
            double offset_start = landscape_start;
            int h_off_x = 0;

            int src_play_x = 0;
            int play_w = iViewportWidth;
            int play_h = iViewportHeight;

            int new_play_h = 0;
            int new_play_w = 0;
            int new_play_y = 0;

            // the record overlay only uses the right half of the frame
            if (is_viewport_off(iFlag)) {
                play_w = play_w / 2;
                src_play_x = play_w;
            }

            // T0 on a landscape view goes into a centred 9:16 column. A 1280x720 view gives a
            // column 405 wide starting at x 437, and a 720x1280 gift image is then drawn 720 high;
            // on portrait views the image spans the full width.
            if (iType == gift_type_T0) {
                offset_start = m_gift_ctrl.getGiftImageStartY();

                if (play_w > play_h) {
                    new_play_w = play_h * 9 / 16;
                    new_play_h = h * new_play_w / w;
                    src_play_x += (play_w - new_play_w) / 2;
                    play_w = new_play_w;
                } else {
                    new_play_h = h * play_w / w;
                }
            } else {
                // Other types choose between the portrait and landscape start offsets according to
                // the view's orientation.
                if (play_w < play_h)
                    h_off_x = 1;
                else
                    h_off_x = 0;

                if (h_off_x != 0) {
                    offset_start = portrait_start;
                } else
                    offset_start = landscape_start;

                // The drawn width comes from the type, the height from the image's own aspect, and
                // the result is centred horizontally. T1 on a 720x1280 view draws 720 wide at x 0,
                // while T2 on the same view draws 1280 wide and is centred at x -280.
                if (iType == gift_type_T1) {
                    new_play_w = get_min(play_w, play_h);
                    new_play_h = get_max(play_w, play_h);
                } else if (iType == gift_type_T2) {
                    new_play_w = get_max(play_w, play_h);
                    new_play_h = get_min(play_w, play_h);
                } else {
                    new_play_w = play_w;
                    new_play_h = play_h;
                }

                new_play_h = h * new_play_w / w;
                src_play_x += (play_w - new_play_w) / 2;

                play_w = new_play_w;
            }

            // offset_start is a fraction of the view height. With inverse 0 it is measured from
            // the top: view 1280, image 720 and offset 0.1 put the bottom edge at 1280 - 720 - 128
            // = 432 in GL's bottom-up coordinates. Otherwise it is measured from the bottom,
            // giving 128.
            if (iInverse == 0)
                new_play_y = play_h - new_play_h - (int) (play_h * offset_start);
            else
                new_play_y = (int) (offset_start * play_h);

            GLES20.glViewport(src_play_x, new_play_y, play_w, new_play_h);
            iRet = m_dstShader.proc(stTexture, iDstTexture, bIsFrontCamera, 1, "", mtImageInfo);
        }

        return (iRet);
    }

    /**
     * Display pass. It copies m_attach_tex to the current target with the display ratios and no
     * mirroring, then lets the faceu listener, the gift layer and the single image draw over it at
     * the view size. The first negative step result stops the pass and is returned.
     */
    private int pri_post(SurfaceTexture stTexture, boolean bMirror, int iFBOTextureId, int iFrameWidth, int iFrameHeight) {
        int iRet = 0;
        long nStartTime = 0;
        long nEnableTime = 0;
        long nLogoTime = 0;
        if (m_bDebug)
            nStartTime = System.currentTimeMillis();

        // set_display brackets only the copy, so only that draw uses the local display viewport
        // and colour.
        set_display(true);
        iRet = pri_camera_proc(stTexture, false, m_attach_tex, iFrameWidth, iFrameHeight, m_display_ratio_x, m_display_ratio_y);
        if (iRet < 0) {
            return (iRet);
        }

        set_display(false);
        if (m_bDebug)
            nEnableTime = System.currentTimeMillis();

        int iViewWidth = iFrameWidth;
        int iViewHeight = iFrameHeight;

        // With a local display, the overlays are laid out against the whole screen instead of the
        // frame.
        if (m_bIsUseLocalDis) {
            iViewWidth = m_screen_w;
            iViewHeight = m_screen_h;
        }

        if (m_faceu_listen != null) {
            if ((iRet = m_faceu_listen.onFaceu(iViewWidth, iViewHeight, iFBOTextureId, false, m_faceu_idx)) < 0) {
                LogDebug.e(TAG, "faceu err");
                return iRet;
            }
        }

        // Display gifts get the display flag and bNeedCheckCamera true, which keeps cocos textures
        // unmirrored here.
        iRet = pri_gift_proc(EFFECT_DISPLAY, stTexture, iViewWidth, iViewHeight, iFBOTextureId, bMirror, true);
        if (iRet < 0) {
            return (iRet);
        }

        disImg(stTexture, iFBOTextureId, bMirror, iViewWidth, iViewHeight);

        if (m_bDebug) {
            nLogoTime = System.currentTimeMillis();
            LogDebug.i(TAG, "20161009 display copy<720p->screen> " + (nEnableTime - nStartTime) + " gift<screen> " + (nLogoTime - nEnableTime)
                    + " total " + (nLogoTime - nStartTime));
        }

        return (iRet);
    }

    /**
     * Returns the ending sequence to its starting state and flushes the fade shader, so the next
     * recording begins with normal frames.
     */
    private int pri_reset_record_val() {
        m_Record_last_frame = false;
        m_Record_wait_eof = false;
        m_Record_last_end = false;
        m_bMakeLastTex = false;

        if (m_blur_fade_shader != null)
            m_blur_fade_shader.flush();
        return (0);
    }

    /**
     * Only record frames are split in half, and only while a player texture is set through
     * set_olay_params.
     */
    private boolean is_viewport_off(int iFlag) {
        if (EFFECT_RECORD == iFlag && m_player_texture != null) {
            return true;
        }
        return false;
    }

    /**
     * Written after each normal record frame and advanced by h264_last_frame; the ending builds
     * its timestamps from this value.
     */
    private void save_last_time(long nTime) {
        m_last_time = nTime;
    }

    private long get_last_time() {
        return (m_last_time);
    }

    private void save_last_texture(SurfaceTexture stTexture) {
        m_last_texture = stTexture;
    }

    private SurfaceTexture get_last_texture() {
        return (m_last_texture);
    }

    private int pri_update_frame_buf(int w, int h) {
        // A call with the buffer's own size keeps the current buffer and returns 0.
        if (m_tex_list != null && m_tex_list.width() == w && m_tex_list.height() == h)
            return (0);

        // A different size replaces the buffer; the old buffer is released before the new one is
        // created.
        if (m_tex_list != null) {
            m_tex_list.release();
            m_tex_list = null;
        }

        // These hold the rotated size only until verify_param overwrites them with the unrotated
        // camera size.
        m_nCameraW = w;
        m_nCameraH = h;

        m_tex_list = new EffectTexList();
        if (m_tex_list == null)
            return (-1);

        LogDebug.i(TAG, "20161011 update frame buffer w " + m_nCameraW + " h " + m_nCameraH + " hash " + m_tex_list.hashCode());

        // Creates one texture of the requested size and returns init's result.
        return m_tex_list.init(1, m_nCameraW, m_nCameraH);
    }

    /**
     * Creates the shared buffer once, at the size of the first call. Later calls return 0 even
     * when the size differs, until release drops the buffer.
     */
    private int create_com_framebuf(int w, int h) {
        if (m_com_list != null)
            return (0);

        if ((m_com_list = new EffectTexList()) == null)
            return (-1);
        else {
            LogDebug.i(TAG, "20161011 create_com_framebuf frame buffer" + m_com_list.hashCode());
            return (m_com_list.init(1, w, h));
        }
    }

    /**
     * Creates the overlay shader the first time it is needed and returns its init result; later
     * calls return 0.
     */
    private int create_olay_shader() {
        int iRet = 0;

        if (m_overlay_shader == null) {
            m_overlay_shader = new BaseShader();
            if (m_overlay_shader == null)
                iRet = -1;
            else
                iRet = m_overlay_shader.init(0);
        }

        return (iRet);
    }

    private void release_olay_shader() {
        if (m_overlay_shader != null) {
            m_overlay_shader.release();
            m_overlay_shader = null;
        }
    }

    /**
     * Draws the player texture into a viewport at the origin of width iViewportWidth, using the
     * right-side ratios. Without a player texture it frees the overlay shader and draws nothing.
     */
    private int set_olay(int iViewportWidth, int iViewportHeight) {
        int iRet = 0;

        if (m_player_texture != null) {
            if ((iRet = create_olay_shader()) != 0) {
                return (iRet);
            }

            GLES20.glViewport(0, 0, iViewportWidth, iViewportHeight);
            // The shader's clear switch is turned off for this one draw and turned back on
            // afterwards.
            m_overlay_shader.set_clear(false);
            iRet = m_overlay_shader.proc(m_player_texture, 0, m_player_tex_id, true, m_right_x_ratio, m_right_y_ratio);
            m_overlay_shader.set_clear(true);
        } else {
            release_olay_shader();
        }

        return (iRet);
    }

    /**
     * Only stores the values; they take effect in pri_camera_proc during the display pass and in
     * the overlay size that pri_post uses.
     */
    public void use_local_display(boolean bIsUseLocalDis, int iScreenWidth, int iScreenHeight, int iYOff, float fColorR, float fColorG, float fColorB) {
        m_bIsUseLocalDis = bIsUseLocalDis;
        m_screen_w = iScreenWidth;
        m_screen_h = iScreenHeight;
        m_y_off = iYOff;
        m_color_r = fColorR;
        m_color_g = fColorG;
        m_color_b = fColorB;
    }

    /**
     * Called per frame with the current sizes. It rebuilds the camera frame buffer when the camera
     * size or rotation changes, and recomputes the scale ratios when the screen, camera or
     * rotation changes; a change in encoder size alone triggers nothing. Returns 0 whatever
     * happens.
     */
    public int verify_param(int iScreenWidth, int iScreenHeight, int iEncWidth, int iEncHeight, int iCameraWidth, int iCameraHeight, int iCameraRotate) {
        int iRet = 0;
        int camera_changed = 0;
        int screen_changed = 0;
        int rotate_changed = 0;

        // Example: the first call with screen 1080x1920, camera 1280x720 and rotation 90 sees
        // every change, builds a 720x1280 buffer and computes both ratio pairs.
        screen_changed = ((m_nScreenW != iScreenWidth) || (m_nScreenH != iScreenHeight)) ? 1 : 0;
        camera_changed = ((m_nCameraW != iCameraWidth) || (m_nCameraH != iCameraHeight)) ? 1 : 0;
        rotate_changed = ((camera_changed != 0) || (screen_changed != 0) || (m_nCameraRotate != iCameraRotate)) ? 1 : 0;

        // Counts calls so the faceu listener receives a frame index; after set_faceu the first
        // call yields 0.
        m_faceu_idx++;

        if (camera_changed != 0 || m_nCameraRotate != iCameraRotate) {
            iRet = 1;
            int w = iCameraWidth;
            int h = iCameraHeight;

            if (iCameraRotate == 90 || iCameraRotate == 270) {
                w = iCameraHeight;
                h = iCameraWidth;
            }

            // The buffer is sized with the rotated values, while the stored camera size is set
            // back to the unrotated input below, so pri_update_frame_buf compares against the
            // buffer's own size.
            pri_update_frame_buf(w, h);
            LogDebug.i(TAG, "20161010 verify_param restartFb, cameraW " + iCameraWidth + " cameraH " + iCameraHeight);
        }

        if (rotate_changed != 0) {
            iRet = 1;

            pri_set_scale(iScreenWidth, iScreenHeight, iEncWidth, iEncHeight, iCameraWidth, iCameraHeight, iCameraRotate);
            m_nCameraRotate = iCameraRotate;
        }

        // The stored sizes change only when something changed, and they always hold the unrotated
        // camera size, which is what the next call compares against.
        if (iRet == 1) {
            m_nCameraW = iCameraWidth;
            m_nCameraH = iCameraHeight;
            m_nScreenW = iScreenWidth;
            m_nScreenH = iScreenHeight;
        }

        return (0);
    }

    /**
     * Forwards to the encoder chosen by a single flag; an unknown flag or a closed encoder returns
     * -1.
     */
    public int adjust_bitrate(int iFlag,  int iBitRate) {
        EffectEncode effectEncode = null;
        if ( iFlag == EFFECT_RECORD ) {
            effectEncode = m_eff_enc;
        } else if ( iFlag == EFFECT_UPLOAD ) {
            effectEncode = m_eff_upload;
        }

        LogDebug.i(TAG, "adjust bitrate encode flag "+iFlag+" targetBitrate "+iBitRate);
        if ( effectEncode == null ) {
            LogDebug.e(TAG, "adjust bitrate encode null i_nFlag "+iFlag);
            return ( -1 );
        }

        return ( effectEncode.adjust_bitrate(iBitRate) );
    }

    /**
     * Can be called before init_shader, because init_shader applies the stored flag to the new
     * base shader.
     */
    public void set_mirror_flag(boolean flag) {
        m_bIsMirror = flag;
        if (m_baseShader != null)
            m_baseShader.set_mirror_flag(flag);
    }

    /**
     * Alternative to bind for callers that attach the buffer themselves. It stores the buffer's
     * texture in m_attach_tex and returns the frame buffer handle, or -1 when no texture is
     * available; m_tex_list must already exist from verify_param.
     */
    public int get_frame_buffer() {
        if ((m_attach_tex = m_tex_list.get_fbo_texture(0)) < 0){
            return (-1);
        }
        return m_tex_list.get_frame_buffer(0);
    }

    /**
     * Creates the ending fade shader, the last-frame buffer at frame size, the base shader and the
     * image shader, in that order. The first negative init result is returned at once, and objects
     * already created are kept until uninit_shader releases them.
     */
    public int init_shader(int iFrameWidth, int iFrameHeight, int iLastBlurWidth, int iLastBlurHeight, int iLastBlurMode) {
        int iRet = 0;

        if ((m_blur_fade_shader = new LastBlurFadeShader(iLastBlurWidth, iLastBlurHeight, iLastBlurMode)) != null)   {
            if ((iRet = m_blur_fade_shader.init(iFrameWidth, iFrameHeight)) < 0)  {
                return (iRet);
            }
        } else {
            return (-1);
        }

        if ((m_last_img_list = new EffectTexList()) != null)   {
            if ((iRet = m_last_img_list.init(1, iFrameWidth, iFrameHeight)) < 0)  {
                return (iRet);
            }
        } else {
            return (-1);
        }

		if ((m_baseShader = new BaseShader()) != null) {
            if ((iRet = m_baseShader.init(1)) < 0) {
                return (iRet);
            }

            // Applies the mirror flag that may have been stored before this shader existed.
            m_baseShader.set_mirror_flag(m_bIsMirror);
		} else {
			return (-1);
		}

        if ((m_dstShader = new DstShader()) != null)  {
            if ((iRet = m_dstShader.init(1)) < 0) {
                return (iRet);
            }
        } else {
            return (-1);
        }

        return (iRet);
    }

    /**
     * Affects only ratios computed later. verify_param recomputes them only on a size or rotation
     * change, so this must be called before the first verify_param to apply from the start.
     */
    public void set_scale_style(int iScaleStyle) {
        m_scale_style = iScaleStyle;
    }

    /**
     * Frees each shader and the last-frame buffer, then empties the cocos shader list after
     * releasing its shaders and drops the list.
     */
    public int uninit_shader() {
        if (m_blur_fade_shader != null) {
            m_blur_fade_shader.release();
            m_blur_fade_shader = null;
        }
        if (m_last_img_list != null) {
            m_last_img_list.release();
            m_last_img_list = null;
        }
        if (m_baseShader != null) {
            m_baseShader.release();
            m_baseShader = null;
        }
        if (m_dstShader != null) {
            m_dstShader.release();
            m_dstShader = null;
        }

        if (m_CocosShaderList != null) {
            for (int i = 0; i < m_CocosShaderList.size(); i++) {
                DstShader dstShader = m_CocosShaderList.get(i);
                if (dstShader != null)
                    dstShader.release();
            }
            m_CocosShaderList.clear();
            m_CocosShaderList = null;
        }

        return (0);
    }

    /**
     * Attaches m_tex_list's frame buffer so the caller's camera draw lands in it, and stores its
     * texture in m_attach_tex for the later passes; unbind detaches it.
     */
    public int bind() {
        if ((m_attach_tex = m_tex_list.attach(0)) < 0) {
            return (-1);
        }

        return (0);
    }

    public int set_viewport(int w, int h) {
        GLES20.glViewport(0, 0, w, h);
        return (0);
    }

    public GiftCtrl.GiftInfo get_gift_current_info() {
        if (m_gift_ctrl != null)
            return m_gift_ctrl.getCurDrawGiftInfo();
        return null;
    }

    /**
     * The use style is stored even when giftCtrl is null, in which case -1 is returned; otherwise
     * the result of registering the listener is returned.
     */
    public int init_gift(GiftCtrl giftCtrl, int iUseStyle, GiftInterf giftInterf) {
        m_CurGiftUseStyle = iUseStyle;
        m_gift_ctrl = giftCtrl;
        if (m_gift_ctrl == null)
            return -1;
        return m_gift_ctrl.setListen(giftInterf);
    }

    /**
     * Re-enables gift drawing that set_is_draw_gift may have switched off, then parses the config;
     * with no controller it returns 0 and changes nothing.
     */
    public int set_gift_info(String szConfig, boolean bIsHttp) {
        if (m_gift_ctrl == null) {
            return 0;
        }

        m_bIsGift = true;
        return m_gift_ctrl.parseLocalConfig(szConfig, bIsHttp);
    }

    public int set_gift_end() {
        if (m_gift_ctrl != null)
            return m_gift_ctrl.set_gift_end();
        return -1;
    }

    public long set_gift_time(long nBeginTime, long nEndTime) {
        if (m_gift_ctrl == null) {
            return 0L;
        }

        return m_gift_ctrl.set_gift_time(nBeginTime, nEndTime);
    }

    /**
     * Switching this off hides GiftCtrl gifts only; cocos surfaces are still drawn.
     */
    public void set_is_draw_gift(boolean bIsDraw) {
        m_bIsGift = bIsDraw;
    }

    /**
     * Sets the single image that disImg draws on the display pass; a null bitmap turns it off.
     */
    public void setImgInfo(int iOffx, int iOffy, int iWidth, int iHeight, Bitmap bitmap) {
        m_img_offx = iOffx;
        m_img_offy = iOffy;
        m_img_width = iWidth;
        m_img_height = iHeight;
        m_img_bitmap = bitmap;
    }

    /**
     * Positions are relative to the overlay size passed from pri_post, which is the screen size
     * when a local display is in use.
     */
    private void disImg(SurfaceTexture surfaceTexture, int iFBOTextureId, boolean bIsFrontCamera, int iFrameWidth, int iFrameHeight) {
        if (m_img_bitmap != null) {
            m_dstShader.set_single_img_pos(m_img_offx, m_img_offy, m_img_width, m_img_height, iFrameWidth, iFrameHeight);
            m_dstShader.proc_single_img(surfaceTexture, iFBOTextureId, bIsFrontCamera, 1, m_img_bitmap, null);
        }
    }

    /**
     * Runs pri_set_window_scale twice with the same camera size and rotation, once against the
     * display and once against the encoder size, and copies the scratch ratios out after each run.
     */
    private void pri_set_scale(int dis_w, int dis_h, int enc_w, int enc_h, int camera_w, int camera_h, int degree) {
        pri_set_window_scale(m_scale_style, dis_w, dis_h, camera_w, camera_h, degree);

        m_display_ratio_x = pri_get_ratio_x();
        m_display_ratio_y = pri_get_ratio_y();

        pri_set_window_scale(m_scale_style, enc_w, enc_h, camera_w, camera_h, degree);

        m_enc_ratio_x = pri_get_ratio_x();
        m_enc_ratio_y = pri_get_ratio_y();

        LogDebug.i(TAG, "20161010 set scale m_scale_style " + m_scale_style + " disw " + dis_w + " dish " + dis_h + " encw " + enc_w + " ench " + enc_h);
        LogDebug.i(TAG, "20161010 set scale cameraw " + camera_w + " camerah " + camera_h + " rotate " + degree);
        LogDebug.i(TAG, "20161010 set scale disx_ratio " + m_display_ratio_x + " dis_y_ratio " + m_display_ratio_y + " enc_x_ratio " + m_enc_ratio_x + " enc_y_ratio " + m_enc_ratio_y);
    }

    /**
     * Display pass for callers that used bind. Unlike end_display_effect it does not detach the
     * frame buffer, so the caller handles that with unbind.
     */
    public int post_process(SurfaceTexture stSurfaceTexture, boolean bMirror, int iDstTexture, int iFrameWidth, int iFrameHeight) {
        int iRet = 0;

        iRet = pri_post(stSurfaceTexture, bMirror, iDstTexture, iFrameWidth, iFrameHeight);

        return (iRet);
    }

    public int unbind() {
        m_tex_list.detach();

        return (0);
    }

    /**
     * Sets the viewport to the frame buffer size and attaches the buffer, so the caller's effect
     * drawing goes into m_tex_list until end_display_effect.
     */
    public int begin_display_effect(SurfaceTexture stSurfaceTexture, boolean bMirror) {
        int iRet = 0;

        GLES20.glViewport(0, 0, m_tex_list.width(), m_tex_list.height());

        if ((m_attach_tex = m_tex_list.attach(0)) < 0) {
            return (-1);
        }

        return (iRet);

    }

    /**
     * Detaches first, so the display pass no longer renders into m_tex_list while it reads the
     * finished texture.
     */
    public int end_display_effect(SurfaceTexture stSurfaceTexture, boolean bMirror, int iDstTexture, int iFrameWidth, int iFrameHeight) {
        int iRet = 0;

        m_tex_list.detach();
        iRet = pri_post(stSurfaceTexture, bMirror, iDstTexture, iFrameWidth, iFrameHeight);

        return (iRet);
    }

    public void set_faceu_listen(faceu_interf faceu) {
        m_faceu_listen = faceu;
    }

    /**
     * Restarts the static faceu frame index; the next verify_param makes it 0.
     */
    public void set_faceu() {
        m_faceu_idx = -1;
    }

    /**
     * Replaces any open record encoder and resets the ending state first, so a new recording never
     * starts inside the fade sequence; returns the encoder's init result.
     */
    public int open_encode(EglCore eglCore, video_cap_interf encCallback, int iWidth, int iHeight, int iBitRate, int iFrameRate, int iKeyIFrameInterval) {
        if (m_eff_enc != null) {
            m_eff_enc.release();
            m_eff_enc = null;
        }

        pri_reset_record_val();

        m_eff_enc = new EffectEncode();
        if (m_eff_enc == null) {
            return (-1);
        }

        return m_eff_enc.init(eglCore, encCallback, iWidth, iHeight, iBitRate, iFrameRate, iKeyIFrameInterval);
    }

    /**
     * Works like open_encode but for the upload encoder, and leaves the ending state alone.
     */
    public int open_upload(EglCore eglCore, video_cap_interf encCallback, int iWidth, int iHeight, int iBitRate, int iFrameRate, int iKeyIFrameInterval) {
        if (m_eff_upload != null) {
            m_eff_upload.release();
            m_eff_upload = null;
        }

        m_eff_upload = new EffectEncode();
        if (m_eff_upload == null) {
            return (-1);
        }

        return m_eff_upload.init(eglCore, encCallback, iWidth, iHeight, iBitRate, iFrameRate, iKeyIFrameInterval);
    }

    /**
     * Also frees the title fade shader and the overlay shader and resets the ending state, since
     * only record paths use them; both shaders are created again on demand.
     */
    public int close_encode() {
        if (m_eff_enc != null) {
            m_eff_enc.release();
            m_eff_enc = null;
        }

        release_fade_shader();
        release_olay_shader();
        pri_reset_record_val();

        return (0);
    }

    /**
     * Clearing m_bCombineEnc sends the next enc_h264 back to h264_detail_enc.
     */
    public int close_upload() {
        if (m_eff_upload != null) {
            m_eff_upload.release();
            m_eff_upload = null;
        }
        m_bCombineEnc = false;

        return (0);
    }

    /**
     * Full teardown: encoders first, then both frame buffers, then the shaders. verify_param and
     * init_shader are needed again before any drawing.
     */
    public int release() {
        close_encode();
        close_upload();

        if (m_tex_list != null) {
            m_tex_list.release();
            m_tex_list = null;
        }

        if (m_com_list != null) {
            m_com_list.release();
            m_com_list = null;
        }

        uninit_shader();

        return (0);
    }

    /**
     * Draws the upload logo at its offsets inside a frame of the given size; with no logo set it
     * draws nothing and returns 0.
     */
    public int draw_upload_logo(SurfaceTexture stSurfaceTx, int iDstTex, boolean bIsFrontCamera, int iFrameWidth, int iFrameHeight) {
        int iRet = 0;
        if (m_uplogo_bmp != null) {
            m_dstShader.set_single_img_pos(m_upload_off_x, m_upload_off_y, m_uplogo_bmp.getWidth(), m_uplogo_bmp.getHeight(), iFrameWidth, iFrameHeight);
            iRet = m_dstShader.proc_single_img(stSurfaceTx, iDstTex, bIsFrontCamera, 1, m_uplogo_bmp, null);

            if (iRet < 0) {
                return (iRet);
            }
        }

        return (iRet);
    }

    /**
     * Draws the player overlay into the left half of the record frame, since set_olay puts its
     * viewport at x 0 with half the encoder width.
     */
    private int enc_player() {
        int iRet = 0;
        int w = m_eff_enc.enc_width();
        int h = m_eff_enc.enc_height();

        w = w / 2;

        if ((iRet = set_olay(w, h)) < 0) {
            return (iRet);
        }

        return (iRet);
    }

    /**
     * Builds the camera half of an enc_daka frame: camera image, faceu layer at half size, gifts
     * and the logo. Gifts get the full width because pri_gift_proc halves it itself while a player
     * texture is set.
     */
    private int enc_camera(SurfaceTexture stTexture, int iSrcTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;

        EffectEncode eff_enc = m_eff_enc;
        int w = eff_enc.enc_width();
        int h = eff_enc.enc_height();

        // the camera image goes into the right half of the frame
        int half_w = w / 2;
        GLES20.glViewport(half_w, 0, half_w, h);
        iRet = pri_camera_proc_ex(stTexture, bIsFrontCamera, iSrcTexture, half_w, h, m_left_x_ratio, m_left_y_ratio);
        if (iRet < 0) {
            return (iRet);
        }

        if (m_faceu_listen != null) {
            boolean bMirror = pri_face_mirror(bIsFrontCamera);
            if ((iRet = m_faceu_listen.onFaceu(half_w, h, iDstTexture, bMirror, m_faceu_idx)) < 0) {
                LogDebug.e(TAG, "faceu err");
                return iRet;
            }
        }

        iRet = pri_gift_proc(EFFECT_RECORD, stTexture, w, h, iDstTexture, bIsFrontCamera, false);
        if (iRet < 0) {
            return (iRet);
        }

        // The logo is placed against the full encoder size, not the half.
        if (m_log_bitmap != null) {
            m_dstShader.set_single_img_pos(m_logo_off_x, m_logo_off_y, m_log_bitmap.getWidth(), m_log_bitmap.getHeight(), w, h);
            if ((iRet = m_dstShader.proc_single_img(stTexture, iDstTexture, bIsFrontCamera, 1, m_log_bitmap, null)) < 0) {
                return (iRet);
            }
        }

        return (iRet);
    }

    /**
     * Record pass for the side-by-side layout. After set_last_flag it runs the ending instead;
     * otherwise it makes the encoder context current, draws the camera half from m_attach_tex and
     * the player half, saves time and texture for the ending and submits the frame. Returns 0 when
     * no record encoder is open.
     */
    public int enc_daka(SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;
        int iEnableTex = 0;

        LogDebug.i(TAG, "20161115 encode daka");
        if (m_eff_enc == null) {
            return (0);
        }
        EffectEncode eff_enc = m_eff_enc;

        if (m_Record_last_frame) {
            iRet = h264_last_frame(stSurfaceTexture, bIsFrontCamera, iDstTexture, true);
            return (iRet);
        } else {
            if ((iRet = eff_enc.make_ctx()) < 0) {
                return (iRet);
            }

            iEnableTex = m_attach_tex;

            if ((iRet = enc_camera(stSurfaceTexture, iEnableTex, bIsFrontCamera, iDstTexture)) < 0) {
                return (iRet);
            }

            if ((iRet = enc_player()) < 0)
                return (iRet);

            // The same time is both stored for the ending and used to submit this frame.
            long nSwapTime = eff_enc.enc_time();

            LogDebug.i(TAG, "20161108 save === texture " + stSurfaceTexture.hashCode());
            save_last_time(nSwapTime);
            save_last_texture(stSurfaceTexture);

            iRet = eff_enc.swap_enc(nSwapTime);
        }

        return (iRet);
    }

    /**
     * First half of the shared path. With m_com_list attached it draws the camera at the encoder
     * ratios and calls the faceu listener; then, in the upload encoder's context, it draws
     * m_com_tex at ratio 1 and adds gifts and the upload logo. m_com_tex keeps the image from
     * before the gifts, and h264_combine_record reuses it.
     */
    private int h264_combine_upload(EffectEncode upload, SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;
        EffectEncode upload_enc = upload;
        long nSwapTime = 0;
        int w = upload_enc.enc_width();
        int h = upload_enc.enc_height();
        int iEnableTex = 0;

        if ((iRet = create_com_framebuf(w, h)) < 0) {
            return (iRet);
        }

        if ((m_com_tex = m_com_list.attach(0)) < 0) {
            return (-1);
        }

        iRet = pri_camera_proc(stSurfaceTexture, bIsFrontCamera, m_attach_tex, w, h, m_enc_ratio_x, m_enc_ratio_y);
        if (iRet < 0) {
            return (iRet);
        }

        if (m_faceu_listen != null) {
            boolean bMirror = pri_face_mirror(bIsFrontCamera);
            if ((iRet = m_faceu_listen.onFaceu(w, h, iDstTexture, bMirror, m_faceu_idx)) < 0) {
                LogDebug.e(TAG, "faceu err");
                return iRet;
            }
        }

        // m_com_list is detached before switching to the upload encoder's context, so it is no
        // longer the render target.
        m_com_list.detach();
        nSwapTime = upload_enc.enc_time();

        iRet = upload_enc.make_ctx();
        if (iRet < 0)
            return (iRet);

        iEnableTex = m_com_tex;

        // Ratio 1 and no mirroring, because m_com_tex already holds the scaled and mirrored image.
        iRet = pri_camera_proc(stSurfaceTexture, false, iEnableTex, w, h, 1.0f, 1.0f);
        if (iRet < 0)
            return (iRet);

        iRet = pri_gift_proc(EFFECT_UPLOAD, stSurfaceTexture, w, h, iDstTexture, bIsFrontCamera, false);
        if (iRet < 0) {
            return (iRet);
        }

        draw_upload_logo(stSurfaceTexture, iDstTexture, bIsFrontCamera, upload_enc.enc_width(), upload_enc.enc_height());

        iRet = upload_enc.swap_enc(nSwapTime);

        return (iRet);
    }

    /**
     * Record half of the shared path. It draws m_com_tex as left by the latest
     * h264_combine_upload, so upload_h264 has to run before enc_h264 for the same frame. Gifts,
     * lyric, logo and title are then added at record size, and the time and texture are saved for
     * the ending.
     */
    private int h264_combine_record(EffectEncode record, SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;
        EffectEncode record_enc = record;
        long nSwapTime = 0;
        int w = record_enc.enc_width();
        int h = record_enc.enc_height();

        nSwapTime = record_enc.enc_time();

        iRet = record_enc.make_ctx();

        if (iRet < 0)
            return (iRet);
        iRet = pri_camera_proc(stSurfaceTexture, false, m_com_tex, w, h, 1.0f, 1.0f);
        if (iRet < 0)
            return (iRet);

        iRet = pri_gift_proc(EFFECT_RECORD, stSurfaceTexture, w, h, iDstTexture, bIsFrontCamera, false);
        if (iRet < 0) {
            return (iRet);
        }

        // Overlays are drawn lyric, then logo, then title, so each later one lands over the
        // earlier ones.
        if (m_lyric_bitmap != null) {
            m_dstShader.set_single_img_pos(m_lyric_off_x, m_lyric_off_y, m_lyric_bitmap.getWidth(), m_lyric_bitmap.getHeight(), record_enc.enc_width(), record_enc.enc_height());
            if ((iRet = m_dstShader.proc_single_img(stSurfaceTexture, iDstTexture, bIsFrontCamera, 1, m_lyric_bitmap, null)) < 0) {
                return (iRet);
            }
        }

        if (m_log_bitmap != null) {
            m_dstShader.set_single_img_pos(m_logo_off_x, m_logo_off_y, m_log_bitmap.getWidth(), m_log_bitmap.getHeight(), record_enc.enc_width(), record_enc.enc_height());
            if ((iRet = m_dstShader.proc_single_img(stSurfaceTexture, iDstTexture, bIsFrontCamera, 1, m_log_bitmap, null)) < 0) {
                return (iRet);
            }
        }

        set_fade_bitmap(stSurfaceTexture, iDstTexture, bIsFrontCamera, record_enc.enc_width(), record_enc.enc_height());

        LogDebug.i(TAG, "20161108 save === texture " + stSurfaceTexture.hashCode());
        save_last_time(nSwapTime);
        save_last_texture(stSurfaceTexture);
        iRet = record_enc.swap_enc(nSwapTime);

        return (iRet);
    }

    /**
     * Per-encoder pass used when the shared path is off. It draws the camera from m_attach_tex at
     * encoder ratios, the faceu layer and the gifts for iFlag, then the record overlays (lyric,
     * logo, title) or the upload logo. Record frames store their time and texture; after
     * set_last_flag, record frames run the ending instead. A null encoder returns 0.
     */
    private int h264_detail_enc(EffectEncode upload, int iFlag, SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;
        EffectEncode enc_next = upload;
        long nSwapTime = 0;

        if (enc_next == null) {
            return (0);
        }

        if (iFlag == EFFECT_RECORD) {
            if (m_Record_last_frame) {
                iRet = h264_last_frame(stSurfaceTexture, bIsFrontCamera, iDstTexture, false);
                return (iRet);
            }
        }

        int w = enc_next.enc_width();
        int h = enc_next.enc_height();

        // The timestamp is read before make_ctx and passed to swap_enc, so the submitted frame
        // carries the time taken at the start of this pass.
        nSwapTime = enc_next.enc_time();

        iRet = enc_next.make_ctx();
        if (iRet < 0)
            return (iRet);

        long det_time_start = 0;
        long det_time_camera = 0;
        long det_time_gift = 0;
        long det_time_logo = 0;

        // The timings are collected and logged only when m_bDebug is set.
        if (m_bDebug)
            det_time_start = System.currentTimeMillis();

        iRet = pri_camera_proc(stSurfaceTexture, bIsFrontCamera, m_attach_tex, w, h, m_enc_ratio_x, m_enc_ratio_y);

        if (iRet < 0)
            return (iRet);

        if (m_bDebug)
            det_time_camera = System.currentTimeMillis();

        if (m_faceu_listen != null) {
            boolean bMirror = pri_face_mirror(bIsFrontCamera);
            if ((iRet = m_faceu_listen.onFaceu(w, h, iDstTexture, bMirror, m_faceu_idx)) < 0) {
                LogDebug.e(TAG, "faceu err");
                return iRet;
            }
        }

        iRet = pri_gift_proc(iFlag, stSurfaceTexture, w, h, iDstTexture, bIsFrontCamera, false);
        if (iRet < 0)
            return (iRet);

        if (m_bDebug)
            det_time_gift = System.currentTimeMillis();

        if (iFlag == EFFECT_RECORD) {
            if (m_lyric_bitmap != null) {
                m_dstShader.set_single_img_pos(m_lyric_off_x, m_lyric_off_y, m_lyric_bitmap.getWidth(), m_lyric_bitmap.getHeight(), enc_next.enc_width(), enc_next.enc_height());
                if ((iRet = m_dstShader.proc_single_img(stSurfaceTexture, iDstTexture, bIsFrontCamera, 1, m_lyric_bitmap, null)) < 0) {
                    return (iRet);
                }
            }

            if (m_log_bitmap != null) {
                m_dstShader.set_single_img_pos(m_logo_off_x, m_logo_off_y, m_log_bitmap.getWidth(), m_log_bitmap.getHeight(), enc_next.enc_width(), enc_next.enc_height());
                if ((iRet = m_dstShader.proc_single_img(stSurfaceTexture, iDstTexture, bIsFrontCamera, 1, m_log_bitmap, null)) < 0) {
                    return (iRet);
                }
            }

            set_fade_bitmap(stSurfaceTexture, iDstTexture, bIsFrontCamera, enc_next.enc_width(), enc_next.enc_height());
        }

        if (iFlag == EFFECT_UPLOAD) {
            draw_upload_logo(stSurfaceTexture, iDstTexture, bIsFrontCamera, enc_next.enc_width(), enc_next.enc_height());
        }

        if (m_bDebug) {
            det_time_logo = System.currentTimeMillis();

            LogDebug.i(TAG, "20161009 encode copy<720p->360x640> " + (det_time_camera - det_time_start) + " gift<360x640> " + (det_time_gift - det_time_camera) + " logo " + (det_time_logo - det_time_gift)
                    + " total " + (det_time_logo - det_time_start));
        }

        if (iFlag == EFFECT_RECORD) {
            LogDebug.i(TAG, "20161108 save === texture " + stSurfaceTexture.hashCode());
            save_last_time(nSwapTime);
            save_last_texture(stSurfaceTexture);
        }

        iRet = enc_next.swap_enc(nSwapTime);

        return (iRet);
    }

    /**
     * Record entry point. The choice between the shared and separate paths follows the most recent
     * upload_h264 call.
     */
    public int enc_h264(SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;

        // This flag is set by upload_h264 and cleared by close_upload.
        if (m_bCombineEnc) {
            LogDebug.i(TAG, "20161115 encode h264_combine_record");
            iRet = h264_combine_record(m_eff_enc, stSurfaceTexture, bIsFrontCamera, iDstTexture);
        } else {
            LogDebug.i(TAG, "20161115 encode h264_detail_enc");
            iRet = h264_detail_enc(m_eff_enc, EFFECT_RECORD, stSurfaceTexture, bIsFrontCamera, iDstTexture);
        }

        return (iRet);
    }

    /**
     * Decides per frame whether record and upload share work: both encoders must be open and the
     * ending not started. After set_last_flag both take separate paths, so the record ending does
     * not depend on m_com_tex.
     */
    public int upload_h264(SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture) {
        int iRet = 0;

        m_bCombineEnc = false;
        if (m_eff_upload != null && m_eff_enc != null && !m_Record_last_frame) {
            m_bCombineEnc = true;
        }

        if (m_bCombineEnc) {
            iRet = h264_combine_upload(m_eff_upload, stSurfaceTexture, bIsFrontCamera, iDstTexture);
        } else {
            iRet = h264_detail_enc(m_eff_upload, EFFECT_UPLOAD, stSurfaceTexture, bIsFrontCamera, iDstTexture);
        }

        return (iRet);
    }

    /**
     * Builds the frozen final frame once per recording. It renders the camera with every record
     * overlay into m_last_img_list, whose texture goes into m_lastimg_tex; once m_bMakeLastTex is
     * set, later calls return 0 at once.
     */
    private int pri_make_last_tex(SurfaceTexture stSurfaceTexture, int iDstTexture, boolean bIsFrontCamera) {
        if (m_bMakeLastTex) {
            return (0);
        }

        int iRet = 0;

        int w = m_eff_enc.enc_width();
        int h = m_eff_enc.enc_height();
        int iSrcTex = m_attach_tex;

        // Everything drawn until the detach below goes into m_last_img_list instead of the encoder
        // surface.
        if ((m_lastimg_tex = m_last_img_list.attach(0)) < 0) {
            return (-1);
        }

        iRet = pri_camera_proc(stSurfaceTexture, bIsFrontCamera, iSrcTex, w, h, m_enc_ratio_x, m_enc_ratio_y);

        if (iRet < 0)
            return (iRet);

        if (m_faceu_listen != null) {
            boolean bMirror = pri_face_mirror(bIsFrontCamera);
            if ((iRet = m_faceu_listen.onFaceu(w, h, iDstTexture, bMirror, m_faceu_idx)) < 0) {
                LogDebug.e(TAG, "faceu err");
                return iRet;
            }
        }

        iRet = pri_gift_proc(EFFECT_RECORD, stSurfaceTexture, w, h, iDstTexture, bIsFrontCamera, false);
        if (iRet < 0){
            return (iRet);
        }

        if (m_lyric_bitmap != null) {
            m_dstShader.set_single_img_pos(m_lyric_off_x, m_lyric_off_y, m_lyric_bitmap.getWidth(), m_lyric_bitmap.getHeight(), w, h);
            if ((iRet = m_dstShader.proc_single_img(stSurfaceTexture, iDstTexture, bIsFrontCamera, 1, m_lyric_bitmap, null)) < 0) {
                return (iRet);
            }
        }

        if (m_log_bitmap != null) {
            m_dstShader.set_single_img_pos(m_logo_off_x, m_logo_off_y, m_log_bitmap.getWidth(), m_log_bitmap.getHeight(), w, h);
            if ((iRet = m_dstShader.proc_single_img(stSurfaceTexture, iDstTexture, bIsFrontCamera, 1, m_log_bitmap, null)) < 0) {
                return (iRet);
            }
        }

        set_fade_bitmap(stSurfaceTexture, iDstTexture, bIsFrontCamera, w, h);

        m_last_img_list.detach();
        m_bMakeLastTex = true;
        return (iRet);
    }

    /**
     * Does the same job as pri_make_last_tex for the side-by-side layout, reusing enc_camera and
     * enc_player so the frozen frame matches the normal enc_daka frames.
     */
    private int pri_make_last_daka_tex(SurfaceTexture stSurfaceTexture, int iDstTexture, boolean bIsFrontCamera) {
        if (m_bMakeLastTex) {
            return (0);
        }

        int iRet = 0;

        int iSrcTex = m_attach_tex;

        if ((m_lastimg_tex = m_last_img_list.attach(0)) < 0) {
            return (-1);
        }

        iRet = enc_camera(stSurfaceTexture, iSrcTex, bIsFrontCamera, iDstTexture);

        if (iRet < 0)
            return (iRet);

        iRet = enc_player();

        if (iRet < 0)
            return (iRet);

        m_last_img_list.detach();
        m_bMakeLastTex = true;

        return (iRet);
    }

    /**
     * One step of the ending. It returns 3 while waiting for the encoder to drain, 1 once the
     * encoder reports end of stream (setting m_Record_last_end), 0 when the fade has just
     * finished, and otherwise the fade shader's result or a negative error.
     */
    private int pri_record_draw_last(SurfaceTexture tex, int tex_name, boolean bIsFrontCamera, boolean bIsDaka) {
        int iRet = 0;

        if (m_eff_enc == null) {
            LogDebug.i(TAG, "enc h264 encode draw_last is null, direct return");
            return 0;
        }

        // After set_eof no further frames are drawn; each call only polls the encoder.
        if (m_Record_wait_eof) {
            if (m_eff_enc.is_enc_eof()) {
                LogDebug.i(TAG, "effect encode eof!!!");
                m_Record_last_end = true;
                return (1);
            }
            return (3);
        }

        SurfaceTexture stSurfaceTexture = null;

        // A null tex falls back to the texture saved by the last normal record frame.
        if (tex == null) {
            stSurfaceTexture = get_last_texture();
        } else {
            stSurfaceTexture = tex;
        }
        LogDebug.i(TAG, "20161108 draw_last enter=== texture " + stSurfaceTexture.hashCode());

        // The encoder context is made current before anything is drawn, including the one-time
        // frozen frame.
        if ((iRet = m_eff_enc.make_ctx()) < 0) {
            return (iRet);
        }

        if (bIsDaka) {
            if ((iRet = pri_make_last_daka_tex(stSurfaceTexture, tex_name, bIsFrontCamera)) < 0) {
                LogDebug.i(TAG, "make last tex err");
                return (iRet);
            }
        } else {
            if ((iRet = pri_make_last_tex(stSurfaceTexture, tex_name, bIsFrontCamera)) < 0) {
                LogDebug.i(TAG, "make last tex err");
                return (iRet);
            }
        }

        m_blur_fade_shader.set_fade_img_pos(m_fade_img_off_x, m_fade_img_off_y);
        // The fade shader draws from m_lastimg_tex into tex_name, with the fade bitmap at its
        // offsets. A result of 1 marks the end of the fade: the encoder is told to finish, and 0
        // is returned so this frame is still submitted.
        if ((iRet = m_blur_fade_shader.proc(stSurfaceTexture, m_lastimg_tex, tex_name, bIsFrontCamera, 1, m_fade_img_bitmap)) == 1) {
            LogDebug.i(TAG, "20161008 blure fade end, wait join the encode h.264");
            m_eff_enc.set_eof();
            m_Record_wait_eof = true;
            return (0);
        }

        return (iRet);
    }

    /**
     * Submits an ending frame whenever pri_record_draw_last returns 0, stamped 66000000 past the
     * previous time, so 1000000000 becomes 1066000000. Results 1 and 3 pass through without a
     * submit, and once m_Record_last_end is set the call does nothing and returns 0.
     */
    private int h264_last_frame(SurfaceTexture stSurfaceTexture, boolean bIsFrontCamera, int iDstTexture, boolean bIsDaka) {
        int iRet = 0;

        if (!m_Record_last_end) {
            iRet = pri_record_draw_last(stSurfaceTexture, iDstTexture, bIsFrontCamera, bIsDaka);
            if (iRet == 0) {
                // advance the encode time past the last saved frame
                long nNextTime = get_last_time() + 66000000L;
                save_last_time(nNextTime);
                iRet = m_eff_enc.swap_enc(nNextTime);
            }
        }

        return (iRet);
    }

    /**
     * Starts the ending. The next record frame from enc_h264 or enc_daka builds the frozen frame
     * and runs the fade, and upload_h264 stops using the shared path.
     */
    public int set_last_flag() {
        m_Record_last_frame = true;
        return (0);
    }

    /**
     * Selects the encoder by a single flag, like adjust_bitrate; an unknown flag or a closed
     * encoder returns null.
     */
    public ByteBuffer get_vid_extra(int iFlag) {
        EffectEncode effectEncode = null;
        if ( iFlag == EFFECT_RECORD ) {
            effectEncode = m_eff_enc;
        } else if ( iFlag == EFFECT_UPLOAD ) {
            effectEncode = m_eff_upload;
        }

        LogDebug.i(TAG, "get_vid_extra flag "+iFlag);
        if ( effectEncode == null ) {
            LogDebug.e(TAG, "adjust bitrate encode null i_nFlag "+iFlag);
            return ( null );
        }
        return ( effectEncode.get_vid_extra() );
    }

    /**
     * Silently ignores an unknown flag or a closed encoder.
     */
    public void set_enc_time(int flag, long time) {
        EffectEncode effectEncode = null;
        if ( flag == EFFECT_RECORD ) {
            effectEncode = m_eff_enc;
        } else if ( flag == EFFECT_UPLOAD ) {
            effectEncode = m_eff_upload;
        }

        if ( effectEncode == null ) {
            return ;
        }

        effectEncode.set_time(time);
    }

    /**
     * Logo for record frames on both the h264 and enc_daka paths. Offsets are in encoder pixels,
     * and a null bitmap removes the logo.
     */
    public int set_logo_info(int x, int y, Bitmap bitmap) {
        m_logo_off_x = x;
        m_logo_off_y = y;
        m_log_bitmap = bitmap;

        return (0);
    }

    /**
     * Lyric bitmap drawn only by the h264 record paths and pri_make_last_tex, not by enc_daka.
     */
    public int set_lyric_info(int x, int y, Bitmap bitmap) {
        m_lyric_off_x = x;
        m_lyric_off_y = y;
        m_lyric_bitmap = bitmap;

        return (0);
    }

    public int set_up_logo(int x, int y, Bitmap bitmap) {
        m_upload_off_x = x;
        m_upload_off_y = y;
        m_uplogo_bmp = bitmap;

        return (0);
    }

    /**
     * Bitmap and offsets handed to the fade shader at every ending step.
     */
    public int set_fade_info(int x, int y, Bitmap bitmap) {
        m_fade_img_off_x = x;
        m_fade_img_off_y = y;
        m_fade_img_bitmap = bitmap;

        return (0);
    }

    /**
     * Requires init_shader to have run, since m_blur_fade_shader is created there.
     */
    public void set_animation(String szName, int iOffsetX, int iOffsetY, int iWidth, int iHeight) {
        m_blur_fade_shader.set_animation(szName, iOffsetX, iOffsetY, iWidth, iHeight);
    }

    /**
     * Maps a screen point into engine coordinates using the covering size from pri_set_viewport.
     * With screen 1080x1920, engine 720x720 and start 0,0 the covering size is 1920x1920, so (540,
     * 960) maps to (202.5, 360). A non-positive screen size returns (0, 0).
     */
    public PointF compute_map_xy(float x, float y, int screen_w, int screen_h) {
        pri_set_viewport(m_action_pt, screen_w, screen_h, m_engine_width, m_engine_height);
        int realw = m_action_pt.x;
        int realh = m_action_pt.y;
        float ix = 0.0f;
        float iy = 0.0f;
        float ox = 0.0f;
        float oy = 0.0f;

        if (screen_w > 0 && screen_h > 0) {
            ix = x; iy = y;
            ox = (ix - screen_w * m_engine_start_x) * m_engine_width / realw;
            oy = (iy - screen_h * m_engine_start_y) * m_engine_height / realh;

            LogDebug.i(TAG,"testix "+ix+" iy "+iy+" ox "+ox+" oy "+oy+" realw "+realw+" realh "+realh+" sreenw "+screen_w+" sreenh "+screen_h);
        }

        return new PointF(ox, oy);
    }

    /**
     * A non-null list makes pri_gift_proc draw these surfaces instead of GiftCtrl gifts; null
     * returns to gift drawing.
     */
    public void setCocosSurfaceTextureList(ArrayList<MTSurfaceTextureEx> cocosSurfaceTextureList) {
        m_CocosSurfaceTextureList = cocosSurfaceTextureList;
    }

    /**
     * Places the engine texture at the m_engine_start fractions of the view, sized by
     * pri_set_viewport to cover the view at the engine's aspect, and blends it over the frame.
     * Returns -1 on null arguments, else 0.
     */
    private int draw_cocos(DstShader dstShader, MTSurfaceTextureEx mtSurfaceTextureEx, int iViewportWidth, int iViewportHeight, boolean bIsFrontCamera) {
        if (dstShader == null || mtSurfaceTextureEx == null) {
            return (-1);
        }

        pri_set_viewport(m_engine_pt, iViewportWidth, iViewportHeight, m_engine_width, m_engine_height);

        int w = m_engine_pt.x; int h = m_engine_pt.y;


        // Y is converted to GL's bottom-left origin, so a start_y of 0 puts the top edge of the
        // drawn area at the top of the view.
        GLES20.glViewport((int) (iViewportWidth * m_engine_start_x), iViewportHeight - h - (int) (iViewportHeight * m_engine_start_y), w, h);

        // Blend style and texture id go back to 0 after the draw, so this shader starts the next
        // frame in that state.
        dstShader.set_blend_style(1);
        dstShader.proc_blend_texture(mtSurfaceTextureEx.getSurfaceTexture(), 0, bIsFrontCamera, 0, mtSurfaceTextureEx.getTextureId());
        dstShader.set_blend_style(0);
        dstShader.set_texture_id(0);

        return (0);
    }

    /**
     * Start values are fractions of the view size; width and height set the engine's aspect and
     * the coordinate range used by compute_map_xy.
     */
    public void set_engine_info(float start_x, float start_y, int width, int height) {
        m_engine_start_x = start_x;
        m_engine_start_y = start_y;
        m_engine_width = width;
        m_engine_height = height;
    }

    /**
     * Also recomputes the side-by-side ratios, which needs an open record encoder. A null
     * surfaceTexture turns the overlay off from the next frame on.
     */
    public void set_olay_params(SurfaceTexture surfaceTexture, int iTextureId, int cameraW, int cameraH, int cameraRotate, int encW, int encH) {
        m_player_texture = surfaceTexture;
        m_player_tex_id = iTextureId;
        pri_daka_scale(cameraW, cameraH, cameraRotate, encW, encH);
    }

    /**
     * Computes both halves against half the record encoder width: the camera with its own
     * rotation, and the player with its given size and no rotation. Does nothing while no record
     * encoder is open.
     */
    private void pri_daka_scale(int cameraW, int cameraH, int cameraRotate, int encW, int encH) {
        if (m_eff_enc != null) {
            int w = m_eff_enc.enc_width();
            w = w / 2;
            int h = m_eff_enc.enc_height();

            pri_set_window_scale(m_scale_style, w, h, cameraW, cameraH, cameraRotate);
            m_left_x_ratio = pri_get_ratio_x();
            m_left_y_ratio = pri_get_ratio_y();
            pri_set_window_scale(m_scale_style, w, h, encW, encH, 0);
            m_right_x_ratio = pri_get_ratio_x();
            m_right_y_ratio = pri_get_ratio_y();
        }
    }

    /**
     * Alpha is clamped to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
     */
    public int set_title_info(int x, int y, Bitmap bitmap, float alpha) {
        m_title_off_x = x;
        m_title_off_y = y;
        m_title_bitmap = bitmap;
        m_title_alpha = alpha;

        if (m_title_alpha > 1.0f)
            m_title_alpha = 1.0f;
        if (m_title_alpha < 0.0f)
            m_title_alpha = 0.0f;

        return (0);
    }

    /**
     * Draws the title with its alpha over record frames, with the viewport flipped for GL: encoder
     * height 1280, offset 100 and bitmap height 200 put it at y 980. Without a title, the fade
     * shader is freed.
     */
    private int set_fade_bitmap(SurfaceTexture surfaceTexture, int iDstTex, boolean bIsFrontCamera, int iEncWidth, int iEncHeight) {
        int iRet = 0;

        if (m_title_bitmap != null) {
            iRet = create_fade_shader();
            if (iRet == 0) {
                GLES20.glViewport(m_title_off_x, iEncHeight - (m_title_off_y + m_title_bitmap.getHeight()), m_title_bitmap.getWidth(), m_title_bitmap.getHeight());
                iRet = m_fade_shader.proc(surfaceTexture, iDstTex, bIsFrontCamera, 1, m_title_bitmap, m_title_alpha);
            }
        } else {
            release_fade_shader();
        }

        return (iRet);
    }

    /**
     * Creates the fade shader once and returns its init(1) result; later calls return 0.
     */
    private int create_fade_shader() {
        int iRet = 0;

        if (m_fade_shader == null) {
            m_fade_shader = new FadeMixShader();
            iRet = m_fade_shader == null ? -1 : m_fade_shader.init(1);
        }

        return (iRet);
    }

    /**
     * Also called by close_encode, so a later recording creates the shader again on first use.
     */
    private void release_fade_shader() {
        if (m_fade_shader != null) {
            m_fade_shader.release();
            m_fade_shader = null;
        }
    }
}
