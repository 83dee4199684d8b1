/*
 * Draws face-anchored sticker textures with OpenGL ES from per-frame face landmark points.
 * setFaceUID loads a sticker configuration through MTImageManager and sets the run state, and then
 * each drawEffect call copies and adjusts the points and computes a face angle and an eye-distance
 * scale. It then draws every configured texture as a blended sprite placed on the eyes, nose, top
 * lip or a fixed screen position. Configuration, GL objects and flags are shared across calls, and
 * most accesses lock on the instance. memberClear and flush reset that state, and a
 * DrawVEffectListener receives error codes and decides when the effect ends.
 */
package com.renroza;

import android.graphics.PointF;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.welsatix.glesutils.Drawable2d;
import com.welsatix.glesutils.Texture2dProgram;
import com.welsatix.image.MTFaceUInfoManager;
import com.welsatix.image.MTImageManager;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTReset;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;
import com.utils.base.SScaleProc;

import java.util.List;

public class FaceuEffect {
    private static final String TAG = "FaceuEffect";
    private static final int FACEU_NOSE = 46;
    private static final int FACEU_LEFT_EYE = 77;
    private static final int FACEU_RIGHT_EYE = 74;
    private static final int FACEU_TOP_LIP = 87;
    private static final int MAXILLARIA = 9;
    /**
     * Landmark indices into the point array; the eye indices are derived from the nose index.
     * updateQHFacePoints overwrites these entries with two-point averages before drawEffect reads
     * them.
     */
    private static final int QH_NOSE = 69;
    private static final int QH_LEFT_EYE = QH_NOSE - 30;//39
    private static final int QH_RIGHT_EYE = QH_NOSE - 12;//57
    private static final int QH_TOP_LIP = QH_NOSE + 9;//78

    /**
     * Full URL list from the last drawEffect, returned by getCurDrawUrl; set to null by
     * memberClear, by notifyError when a listener exists, and when the effect ends.
     */
    private String[] m_CurDrawUrl;
    /**
     * 0 until setFaceUID initialises the image manager successfully, then 1; while it is 0,
     * drawEffect and drawEffectMask return -69633.
     */
    private int m_RunState = 0;
    private String m_FaceUFolder = null;
    private MTImageManager m_ImageManager = null;
    private int m_FaceUIndex = 0;
    /**
     * faceUIndex from the previous drawEffect, so the end-of-effect check runs only when the frame
     * index changes.
     */
    private int m_PreFaceUIndex = 0;
    private Texture2dProgram m_TextureProgram = null;
    private Drawable2d m_RectDrawable = null;
    private FaceuEffectSprite2d m_Rect = null;
    
    private boolean m_IsUseEffect = true;
    private boolean m_IsUseMask = true;
    
    private DrawVEffectListener m_VEffectListener = null;
    private ImageManagerLister m_ImageListener = new ImageManagerLister();
    
    private float[]	m_DisplayProjectionMatrix = new float[16];
    
    /**
     * Sized to the texture count on first draw and filled with -1; slot i holds the GL id loaded
     * for image i so it can be deleted later.
     */
    private int[] m_Textures = null;	// 必须在绘制线程创建和删除
    /**
     * When true, setFaceUID gives the current EGL context to the image manager and turns off
     * per-frame texture deletion.
     */
    private boolean mIsUseSharedContext = false;
    /**
     * When true, drawEffect deletes its textures after each frame and resets each image's id to
     * -1, so the next frame loads them again.
     */
    private boolean mIsDeleteTexture = true;
    public boolean mIsMirror;

    public interface DrawVEffectListener {
        void onDrawVEffectError(int who, String msg);
        boolean isDrawVEffectEnd();
        float[] onTransformPonits(float x,float y,float left,float top,float scale,float out_width,float out_height,float scale_img_w,float scale_img_h);
    }

    /**
     * Forwards image-manager errors to the effect listener, if one is set.
     */
    public class ImageManagerLister implements MTImageManager.ImageManagerListener{
        private ImageManagerLister() {
        }

        public void onError(int who, String msg) {
            if(m_VEffectListener != null)
           		m_VEffectListener.onDrawVEffectError(who, msg);
        }
    }

    public FaceuEffect() {

    }

    /**
     * Flips each x about the image width in place, e.g. width 720 turns x 100 into 620; y is kept.
     */
    private int Mirror(PointF[] pt, int width, int height) {
        for (int i = 0; i < pt.length ; i++ ){
            pt[i].x = width - pt[i].x;
        }
        return 0;
    }

    /**
     * Deep copy so that the averaging and mirroring done in place by drawEffect never alter the
     * caller's array; null or empty input gives null, which drawEffect reports as -16.
     */
    private PointF[] dupFacePoints(PointF[] facepoints) {
        PointF[] pt = null;

        if (facepoints == null || facepoints.length <= 0 ) {
            return null;
        }

        pt = new PointF[facepoints.length];
        for (int i =0 ; i < facepoints.length; i++) {
            pt[i] = new PointF();
            pt[i].x = facepoints[i].x;
            pt[i].y = facepoints[i].y;
        }
        return pt;
    }


    /**
     * Angle in degrees from the y and x differences, chosen by quadrant; e.g. pt1 (0,10) and pt2
     * (10,0) give atan(10/10) = 45. Equal y gives 0 whatever x is.
     */
    private double getFaceAngle(PointF pt1, PointF pt2, int nType){
        float dx = pt1.x;
        float dy = pt1.y;
        float sx = pt2.x;
        float sy = pt2.y;

        if (dy > sy) {
            if (dx < sx) { //1
                return Math.atan((dy-sy)/(sx-dx))*180d/ Math.PI;
            } else {	//2
                return Math.atan((dx-sx)/(dy-sy))*180d/ Math.PI + 90d;
            }
        }  else if (dy < sy) {
            if (dx < sx) { //4
                return 0 - Math.atan((sy-dy)/(sx-dx))*180d/ Math.PI;
            } else { //3
                return 0d - Math.atan((dx-sx )/(sy-dy))*180d/ Math.PI - 90;
            }

        }
        else {
            return 0.0d;
        }
    }

    /**
     * Reads m_pt, so get_angle_ccw_y or setCoord must fill it first. It takes the vector from
     * point nType3 to the midpoint of nType and nType2 and returns 0 to 360 degrees; e.g. dx -1
     * and dy 1 give 45.
     */
    private double getRotate(int nType,int nType2,int nType3){
        double dx = (m_pt[nType].x + m_pt[nType2].x)/2 - m_pt[nType3].x;
        double dy = (m_pt[nType].y + m_pt[nType2].y)/2 - m_pt[nType3].y;

        if (dy == 0) {
            if (dx < 0)
                return 90;
            if (dx > 0)
                return 270;
            return 0;
        }

        if (dx == 0) {
            if (dy > 0)
                return 0;
            if (dy < 0)
                return 180;
            return 0;
        }

        double tan1 = Math.atan(Math.abs(dx/dy));
        tan1 = tan1 *180.0/Math.PI;

        if (dx > 0 && dy > 0) {
            return 360.0 - tan1;
        }

        if (dx < 0 && dy > 0) {
            return tan1;
        }

        if (dx < 0 && dy < 0){
            return 180.0 - tan1;
        }
        else {
            return 180.0 + tan1;
        }
    }

    /**
     * Same vector as getRotate, but it takes the arctangent against dx and shifts by 90; e.g. dx 1
     * and dy 1 give (45 - 90 + 360) % 360 = 315, as getRotate does.
     */
    private double getRotateEx(int nType,int nType2,int nType3){
        double dx = (m_pt[nType].x + m_pt[nType2].x)/2 - m_pt[nType3].x;
        double dy = (m_pt[nType].y + m_pt[nType2].y)/2 - m_pt[nType3].y;

        if (dx == 0) {
			if (dy > 0)
				return 0;
			if (dy < 0)
				return 180;
            return 0;
        }

        if (dy == 0) {
            if (dx > 0)
                return 270;
            if (dx < 0)
                return 90;

            return 0;
        }

        double tan1 = Math.atan(Math.abs(dy/dx));
        tan1 = tan1 *180.0/Math.PI;

        if (dx > 0 && dy > 0) {
			return (tan1 - 90.0 + 360.0) % 360.0;
		}

		if (dx < 0 && dy > 0) {
			return 180.0 - tan1 - 90.0;
		}

		if (dx < 0 && dy < 0){
			return tan1 + 180.0 - 90.0;
		}

		return 360.0 - tan1 - 90.0;
	}


    /*
    * angle 0 - 360
    */
    private float getRotation(double dx, double dy) {

    	// Only logs; zero components still go on through the offset below.
    	if ( dx == 0 ||  dy == 0 ) {
            LogDebug.i(TAG, "getRotation == 0" + "dx " + dx + " dy " + dy);
        }

        // The 0.001 offset keeps the sign tests below away from exact zero. It also counts a zero
        // dx as positive, e.g. dx 0 and dy 5 give about 89.99. A dx of exactly -0.001 would sum to
        // zero, so 0.002 is used instead.
        double adjDx = dx + 0.001;
    	if ( adjDx == 0.0 ) {
            LogDebug.i(TAG, "getRotation (dx + 0.001) == 0.0 ");
            adjDx = dx + 0.002;
        }

        double adjDy = 0.001 + dy;
    	if ( adjDy == 0.0 ) {
            LogDebug.i(TAG, "getRotation (dy + 0.001) == 0.0 ");
            adjDy = dy + 0.002;
        }

		// atan2 of the absolute values gives a 0 to 90 degree angle, which the quadrant checks
		// then map to 0 to 360; e.g. dx -1 and dy 1 give 45, and the function returns 135.
		double angle = Math.toDegrees(Math.atan2(Math.abs(adjDy), Math.abs(adjDx)));

        if (adjDx > 0 && adjDy > 0) {
            return (float)angle;
        }

        if (adjDx < 0 && adjDy > 0) {
            return (float) (180 - angle);
        }

        if (adjDx < 0 && adjDy < 0) {
            return (float) (angle + 180);
        }


        if (adjDx > 0 && adjDy < 0) {
            return (float) (360 - angle);
        }

        return (float)angle;
	}

    /**
     * Copies the points into m_pt with y flipped (img_h - y) so that y grows upward. The angle of
     * the point-nType3-to-midpoint vector is reduced by 90 and wrapped, so a midpoint straight
     * above point nType3 gives 0.
     */
    private float get_angle_ccw_y(PointF[] pt, int nType ,int nType2 ,int nType3, int img_h) {

        // m_pt is allocated once, sized to the first array passed in, and reused by the other
        // angle helpers.
        if (m_pt == null) {
            m_pt = new PointF[pt.length];
            for (int i = 0; i < pt.length; i++) {
                m_pt[i] = new PointF();
            }
        }

        for (int i = 0; i < pt.length;i++) {
            m_pt[i].x = pt[i].x;
            m_pt[i].y = img_h - pt[i].y;
        }

        double dx = (m_pt[nType].x + m_pt[nType2].x)/2.0 - m_pt[nType3].x;
        double dy = (m_pt[nType].y + m_pt[nType2].y)/2.0 - m_pt[nType3].y;

        return (getRotation(dx, dy) - 90 + 360) % 360;
    }

    /**
     * Moves the origin to the image centre with y pointing up; e.g. width 720 maps x 360 to 0.
     * width * 1/2 is integer division, so 721 gives 360.
     */
    private void setCoord(PointF[] pt, int width , int height) {
        if (m_pt == null) {
            m_pt = new PointF[pt.length];
            for (int i = 0; i < pt.length; i++) {
                m_pt[i] = new PointF();
            }
        }
        for (int i = 0; i < pt.length ; i++) {
            m_pt[i].x = pt[i].x - width * 1/2;
            m_pt[i].y = height * 1/2 - pt[i].y;
        }

    }

    /**
     * In place, the left eye becomes the average of points 39 and 45, the right eye of 51 and 57,
     * and the nose of 66 and 71. drawEffect runs this before mirroring and the angle and scale
     * steps, which read these entries.
     */
    private int updateQHFacePoints(PointF[] pt) {
        pt[QH_LEFT_EYE].x = (pt[QH_LEFT_EYE].x + pt[QH_LEFT_EYE + 6].x) / 2;	// average
        pt[QH_LEFT_EYE].y = (pt[QH_LEFT_EYE].y + pt[QH_LEFT_EYE + 6].y) / 2;

        pt[QH_RIGHT_EYE].x = (pt[QH_RIGHT_EYE - 6].x + pt[QH_RIGHT_EYE].x) / 2;
        pt[QH_RIGHT_EYE].y = (pt[QH_RIGHT_EYE - 6].y + pt[QH_RIGHT_EYE].y) / 2;

        pt[QH_NOSE].x = (pt[QH_NOSE - 3].x + pt[QH_NOSE + 2].x) / 2;
        pt[QH_NOSE].y = (pt[QH_NOSE - 3].y + pt[QH_NOSE + 2].y) / 2;

        return 0;
    }

    /**
     * Returns the object to its unconfigured state. flush deletes GL textures, so a GL context
     * must be current, and with run state 0 every draw returns -69633 until setFaceUID runs again.
     * Both use flags are set back to true.
     */
    private int memberClear(){
        m_FaceUFolder = null;
        if(m_ImageManager != null){
            m_ImageManager.clear();
        }

        flush();
        
        m_RunState = 0;
        m_FaceUIndex = 0;

        m_PreFaceUIndex = 0;
        m_IsUseEffect = true;
        m_IsUseMask = true;
        m_CurDrawUrl = null;
        return 0;
    }

	private void notifyError(int who, String msg) {
    	// The URL list is dropped only when a listener exists to receive the error.
    	if (m_VEffectListener != null) {
    		m_CurDrawUrl = null;	// 通知错误，已经没有绘制图片
    		m_VEffectListener.onDrawVEffectError(who, msg);
    	}
    }

    public int clear() {
        synchronized (this) {
            return memberClear();
        }
    }

    public int drawEffect(PointF[] pt, int img_w, int img_h, int out_w, int out_h,
    		boolean mirror, int faceUIndex)
    {
        synchronized (this) {
            // Not configured: setFaceUID has not succeeded, or state was cleared.
            if(m_RunState == 0){
                return -69633;
            }

            // Effect switched off: returns success without drawing.
            if(! m_IsUseEffect)
                return 0;

            MTFaceUInfoManager tmlInfo = m_ImageManager.getFaceUInfoManager();
            // Needs at least one texture in group 0 and a listener; otherwise it returns -69634.
            if(! (tmlInfo != null
                    && tmlInfo.getTextureNum(0) > 0
                    && m_VEffectListener != null))
            {
                return -69634;
            }

            MTLog.i(TAG, "drawEffect: faceUIndex:"+faceUIndex);
            // The program and sprite are created lazily on the drawing thread and reused until
            // flush drops them.
            if( m_TextureProgram == null)
            {
                m_TextureProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
            }
            if(m_Rect == null)
            {
                if(m_RectDrawable == null) {
                    m_RectDrawable = new Drawable2d(Drawable2d.Prefab.RECTANGLE);
                }
                m_Rect = new FaceuEffectSprite2d(m_RectDrawable);
            }

            int ret = 0;
            // Image-to-output factors, e.g. image 480x640 and output 720x1280 give 1.5 and 2.0.
            float _scale_w = (float)out_w/img_w;
            float _scale_h = (float)out_h/img_h;

            boolean isLandscape = (out_w>out_h)?true:false;

            PointF[] facePoint = dupFacePoints(pt);
            if (facePoint == null) return -16;

            // Averages the landmark entries before mirroring, so the mirrored x values come from
            // the averaged points.
            updateQHFacePoints(facePoint);

            if (mirror) {
                Mirror(facePoint, img_w, img_h);
            }

            float scale = 0;
            float degress = 0;

            // Face rotation from landmark 9 toward the eye midpoint, in y-up image coordinates.
            degress = get_angle_ccw_y(facePoint, QH_LEFT_EYE, QH_RIGHT_EYE, 9, img_h);

            // Eye distance in image pixels; e.g. eyes at (100,200) and (160,200) give 60.
            scale = (float)Math.sqrt((facePoint[QH_RIGHT_EYE].x-facePoint[QH_LEFT_EYE].x)*(facePoint[QH_RIGHT_EYE].x-facePoint[QH_LEFT_EYE].x)+
                    (facePoint[QH_RIGHT_EYE].y-facePoint[QH_LEFT_EYE].y)*(facePoint[QH_RIGHT_EYE].y-facePoint[QH_LEFT_EYE].y));


            // get file url list
            List<String> filename_list = null;
            // Image list for group 0 at this frame index; a null list is reported to the listener
            // and returned as -69635.
            filename_list = tmlInfo.getPropertyImageUrlList(0, faceUIndex);
            if (filename_list == null) {
            	notifyError(-69635, "FaceU Image List Failed");
            	return -69635;
            }
            m_FaceUIndex += 1;
            // draw
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // position carries over between textures
            PointF position_screen = new PointF(0.5f, 0.5f);
            // Group index stays 0 for every texture.
            int j = 0;
            int count = tmlInfo.getTextureNum(0);

            if (m_Textures == null) {
                m_Textures = new int[count];
                MTReset.resetArray(m_Textures, -1);
            }

            // Draws no more textures than both the configured count and the list size allow.
            for(int i = 0; i < Math.min(count, filename_list.size()); i++) {
                float angle = 0;
                // Radius type 0 makes the sprite follow the face angle; any other type uses a
                // fixed angle from the configuration.
                if (tmlInfo.getTextureRadiusType(j, i) == 0) {
                    angle = degress;
                } else {
                    angle = tmlInfo.getTextureRadius(j, i);
                }
                int reference = tmlInfo.getTextureMidType(j, i);
                float scale_img = 0.0f;
                // Scale type 0 ties the size to the eye distance; e.g. distance 60 and ratio 120
                // give 0.5. Any other type uses the ratio directly.
                if (tmlInfo.getTextureScaleType(j, i) == 0) {
                    scale_img = scale/tmlInfo.getTextureScaleRatio(j, i);
                } else {
                    scale_img = tmlInfo.getTextureScaleRatio(j, i);
                }

                float _img_w = tmlInfo.getTextureW(j, i);
                float _img_h = tmlInfo.getTextureH(j, i);
                float left = tmlInfo.getTextureX(j, i);
                float top = tmlInfo.getTextureY(j, i);
                float img_scale = 0.0f;
                float img_scale_y = _scale_h;
                float mid_x = 0.0f;
                float mid_y = 0.0f;

                // Screen-anchored textures (reference 2) are scaled so the texture width spans the
                // output width, or the output height in landscape; e.g. output width 720 and
                // texture width 360 give 2.
                if (reference == 2) {
                	if (isLandscape)
                		img_scale = out_h/_img_w;
                	else
                		img_scale = out_w/_img_w;
                }
                else
                	img_scale = _scale_w;

                // 0 anchors to the eye midpoint, 1 to the nose, 2 to a screen position, 3 to the
                // top lip. Face anchors flip y with out_h minus the value because the projection
                // puts the origin at the bottom; e.g. mid y 200 with factor 2 and out_h 1280 gives
                // 880.
                switch (reference) {
                    case 0:
                    {
                        position_screen.x = (facePoint[QH_RIGHT_EYE].x + facePoint[QH_LEFT_EYE].x)/2 * _scale_w;
                        position_screen.y = out_h - ((facePoint[QH_RIGHT_EYE].y + facePoint[QH_LEFT_EYE].y)/2 * _scale_h);
                    }
                    break;
                    case 1:
                    {
                        position_screen.x = facePoint[QH_NOSE].x * _scale_w;
                        position_screen.y = out_h - (facePoint[QH_NOSE].y * _scale_h);
                    }
                    break;
                    case 2:
                    {
                    	if (isLandscape) {

                            float mid_x_ = tmlInfo.getTextureLandNewMidX(j, i);
                            // A new-mid value at or below Float.MIN_VALUE (zero or negative)
                            // counts as unset, so the position comes from the texture size minus
                            // its configured midpoint.
                            if (mid_x_ <= Float.MIN_VALUE) {
                                mid_x = ((_img_w - tmlInfo.getTextureMidX(j, i)) * scale_img) * img_scale / 2;
                                mid_y = ((_img_h - tmlInfo.getTextureMidY(j, i)) * scale_img) * img_scale / 2;

                                position_screen.x = out_w * mid_x / out_h;
                                position_screen.y = out_h * mid_y / out_w;
                            } else {
                                // Otherwise the position is a normalised value times the output
                                // size, and the landscape scale and anchor offsets replace the
                                // ones read above.
                                position_screen.y = tmlInfo.getTextureLandNewMidY(j, i) * out_h;
                                scale_img = tmlInfo.getTextureLandScaleRatio(j, i);
                                left = tmlInfo.getTextureLandAnchorOffsetX(j, i);
                                top = tmlInfo.getTextureLandAnchorOffsetY(j, i);
                                position_screen.x = mid_x_ * out_w;
                            }
                    	} else {

                    	    float mid_x_ = tmlInfo.getTextureNewMidX(j, i);
                            if (mid_x_ <= Float.MIN_VALUE) {
                                mid_x = ((_img_w - tmlInfo.getTextureMidX(j, i)) * (scale_img)) * img_scale/ (float)2.0;
                                mid_y = ((_img_h - tmlInfo.getTextureMidY(j, i)) * (scale_img)) * img_scale/ (float)2.0;
                                position_screen.x = mid_x;
                                position_screen.y = mid_y;
                            } else {
                                position_screen.x = mid_x_ * out_w;
                                position_screen.y = tmlInfo.getTextureNewMidY(j, i) * out_h;
                            }
                    	}

                        // Screen-anchored positions do not come from mirrored face points, so they
                        // are flipped here.
                        if(mirror) {
                        	position_screen.x = out_w - position_screen.x;
                        }
                        // Screen-anchored sprites use one scale on both axes.
                        img_scale_y = img_scale;
                    }
                    break;
                    case 3: {
                        position_screen.x = facePoint[QH_TOP_LIP].x * _scale_w;
                        position_screen.y = out_h - (facePoint[QH_TOP_LIP].y * _scale_h);
                    }
                    break;
                    // Records the code but still draws, using the position left over from the
                    // previous texture.
                    default:
                        //封装一个不存在可以绘制的标志
                        ret = -69637;
                    break;
                }

                try{
                    String currUrl = filename_list.get(i);
                    // An invalid URL reports -23 and stops drawing the rest of the textures.
                    if (!MTUtils.isValidString(currUrl)) {
                        //封装一个URL非法的标志
                        ret = -23;
                        notifyError(ret, "url invalid");
                        break;
                    }

                    MTImageManager.MTImageInfo kImg = m_ImageManager.getImageFromLocal(currUrl);
                    if (kImg == null) {
                    	ret = -69636;
                        notifyError(ret, "get decoded image is null by url");
                        break;
                    }
                    
                    int _ID = kImg.getTextureID();
                    // load texture when it has not been used
                    if (-1 == _ID) {
                    	int id = kImg.LoadTexure(m_Textures[i]);
                    	m_Textures[i] = id;	// 为了清除
                    	_ID = id;
                    }
                    // Resetting the id to -1 forces a reload next frame, matching the texture
                    // deletion at the end of this call.
                    if (mIsDeleteTexture) {
                    	kImg.setTextureID(-1);
                    }
                    // 设置参数
                    m_Rect.setTexture(_ID);

                    // Anchor as a fraction of the size, shifted by the configured offset; e.g.
                    // width 200 and left -50 give -(100 - 50)/200 = -0.25.
                    float s_x = -((_img_w/2 + left)/_img_w);
                    float s_y = -((_img_h/2 + top)/_img_h);
                    m_Rect.setAnchorPosition(s_x, s_y);

                    m_Rect.setScale(_img_w * scale_img * img_scale, _img_h * scale_img * img_scale_y);
                    m_Rect.setRotation(angle);

                    PointF point =position_screen;

                    // Converts the screen size into output units for the display mode; half of any
                    // surplus over out_w and out_h centres the sprite. With screen 1080x1920 and
                    // scale 1.5, the target is 720x1280 and the offset is 0.
                    PointF screenScaleXY = SScaleProc.s_sceen_img_scale(m_nDisMode, m_nScreenWidth, m_nScreenHeight, out_w, out_h);
                    float _fTargetW = m_nScreenWidth/screenScaleXY.x;
                    float _fTargetH = m_nScreenHeight/screenScaleXY.y;

                    point.x += (_fTargetW-out_w)/2;
                    point.y += (_fTargetH-out_h)/2;
                    m_Rect.setPosition(point.x, point.y);
                    Matrix.orthoM(m_DisplayProjectionMatrix, 0, 0, _fTargetW, 0, _fTargetH, -1, 1);
                    // Reading the GL error clears a pending error flag before drawing.
                    GLES20.glGetError();
                    m_Rect.draw(m_TextureProgram, m_DisplayProjectionMatrix);

                } catch (Exception e) {
                    e.printStackTrace();
                    ret = -196609;
                    break;
                }

        	}

			// Stores the whole list, even when the loop stopped early.
			if(filename_list.size() > 0) {
				m_CurDrawUrl = new String[filename_list.size()];
				filename_list.toArray(m_CurDrawUrl);
			}	

            // Runs once per new frame index, and only when faceUIndex + 1 is a multiple of the max
            // frame count; e.g. with 30 frames, index 29. If the listener reports the end, the
            // effect is disabled and its textures are freed.
            if (m_VEffectListener != null
            		&& m_PreFaceUIndex != faceUIndex
            		&& (faceUIndex+1)%tmlInfo.getTextureMaxFrameCount() == 0)
            	if (true == m_VEffectListener.isDrawVEffectEnd()) {	// 绘制效果结束
                	m_IsUseEffect = false;
                    m_CurDrawUrl = null;

        			if (m_Textures != null && m_Textures.length > 0) {
        				GLES20.glDeleteTextures(m_Textures.length, m_Textures, 0);
        				m_Textures = null;
        			}
            	}
            	
            m_PreFaceUIndex = faceUIndex;

            if (mIsDeleteTexture) {
            	if (m_Textures != null && m_Textures.length > 0) {
            		GLES20.glDeleteTextures(m_Textures.length, m_Textures, 0);
            		m_Textures = null;
            	}
            }

            GLES20.glDisable(GLES20.GL_BLEND);

            // The last code set during the loop, or 0.
            return ret;
        }
    }
    
    /**
     * Only prepares the program and sprite and draws nothing; returns -69633 when unconfigured or
     * when masks are disabled.
     */
    public int drawEffectMask(PointF[] pt, int img_w, int img_h, int out_w, int out_h,
    		boolean mirror, boolean is_teb_trans, int faceUIndex)
    {
    	synchronized (this) {
    		if(m_RunState == 0 || ! m_IsUseMask){
    			return -69633;
    		}

            if(! m_IsUseMask)
                return 0;

            MTLog.i(TAG, "drawEffectMask: faceUIndex:"+faceUIndex);
            if( m_TextureProgram == null)
            {
                m_TextureProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
            }
            if(m_Rect == null)
            {
                if(m_RectDrawable == null) {
                    m_RectDrawable = new Drawable2d(Drawable2d.Prefab.RECTANGLE);
                }
                m_Rect = new FaceuEffectSprite2d(m_RectDrawable);
            }
            
            return 0;
    	}
    }
    
    /**
     * Not locked itself; memberClear calls it under the lock. Deleting textures needs the GL
     * context that created them.
     */
    public int flush(){
    	m_RectDrawable = null;
        m_Rect = null;
        
        if(m_TextureProgram != null){
        	m_TextureProgram.release();
        	m_TextureProgram = null;
        }
        
        if (m_Textures != null && m_Textures.length > 0) {
			GLES20.glDeleteTextures(m_Textures.length, m_Textures, 0);
			m_Textures = null;
		}
        
        return 0;
    }
    
    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getCurDrawUrl(){
    	synchronized (this) {
    		return m_CurDrawUrl;
    	}
    }
    
    public boolean getUseEffect(){
        return m_IsUseEffect;
    }

    public boolean getUseMask() {
        return m_IsUseMask;
    }



    /**
     * clear takes the lock; the matrix and image manager are then released outside it.
     */
    public void release(){
        clear();
        m_DisplayProjectionMatrix = null;
        if(m_ImageManager != null){
            m_ImageManager.release();
            m_ImageManager = null;
        }
    }

    public int setDrawVEffectLitener(DrawVEffectListener listener){
        m_VEffectListener = listener;
        return 0;
    }

    /**
     * Always clears the previous configuration first, then creates the image manager once and
     * hooks up the error forwarder. The run state becomes 1 only if initialisation returns 0; any
     * other code is logged and returned.
     */
    public int setFaceUID(String faceUID){
        synchronized (this) {
            int ret = memberClear();
            if(ret != 0){
                return ret;
            }
            if(m_ImageManager == null) {
                m_ImageManager = new MTImageManager();
                m_ImageManager.setImageManagerListener(m_ImageListener);
            }
            
            // The current EGL context is read on the calling thread, so this must run where the
            // drawing context is current.
            if (mIsUseSharedContext) {
        		m_ImageManager.setSharedContext(EGL14.eglGetCurrentContext());
        		mIsDeleteTexture = false;
            }
            
            this.m_FaceUFolder = faceUID;
            ret = m_ImageManager.initWithFaceUGiftInfo(faceUID);
            if(ret != 0)
            {
                //封装一个配置文件无最顶层信息的标志或别的标志
                MTLog.e(TAG, "set faceu ID, image manager init faled:"+ret);
            }
            else{
                m_RunState = 1;
            }
            return ret;
        }
    }

	/**
	 * Scratch landmark array for the angle helpers, sized on first use.
	 */
	private PointF[] m_pt = null;
	/**
	 * Display mode and screen size passed to SScaleProc; the size stays 0 until setScreenInfo is
	 * called.
	 */
	private int m_nDisMode = 2;
	private int m_nScreenWidth = 0;
	private int m_nScreenHeight = 0;
	private static final boolean s_isNormalized = false;
    public void setScreenInfo(int nMode, int screenWidth, int screenHeight){
    	m_nDisMode = nMode;
    	m_nScreenWidth = screenWidth;
    	m_nScreenHeight = screenHeight;
    }

    /**
     * The flag is written before the lock. Disabling runs memberClear, which sets both flags back
     * to true and the run state to 0, so drawing stays off until setFaceUID.
     */
    public void setUseEffect(boolean bUseEffect){
        m_IsUseEffect = bUseEffect;
        synchronized (this) {
            if(!m_IsUseEffect)
                memberClear();
        }
    }
    
    /**
     * Same pattern as setUseEffect: disabling masks clears all state, including the effect
     * configuration.
     */
    public void setUseMask(boolean bUseMask) {
        m_IsUseMask = bUseMask;
        synchronized (this) {
            if(!m_IsUseMask)
                memberClear();
        }
    }
}
