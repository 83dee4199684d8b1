/*
 * Draws a set of textured rectangles over a video frame, placed and sized from face feature points
 * and from per-image settings in a resource folder. setFaceUID resets state, loads the folder
 * through MTImageManager and sets the run state to 1. After that, each drawEffect call copies and
 * adjusts the points and measures eye tilt and distance. For every image URL of the requested
 * animation frame it then works out a center, scale and rotation and draws a sprite in view-pixel
 * coordinates. Most public methods lock on this instance, and every GL call needs the caller's GL
 * context to be current.
 */
package com.welsatix.effect;

import android.graphics.PointF;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.welsatix.glesutils.Drawable2d;
import com.welsatix.glesutils.Sprite2d;
import com.welsatix.glesutils.Texture2dProgram;
import com.welsatix.image.MTFaceUInfoManager;
import com.welsatix.image.MTImageManager;
import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTReset;
import com.welsatix.utils.MTUtils;

import java.util.List;

public class MTDrawVideoEffect {
    private static final String TAG = "MTDrawVideoEffect";
    public boolean mIsMirror;
    //////////运行管理////////////////////////////////////////
    private int m_RunState = 0;


    //////////FaceU特效/////////////////////////////////////
    private String m_FaceUFolder = null;    //FaceU的资源文件夹
    /**
     * Created on the first setFaceUID call and kept across memberClear, which only clears its
     * contents; release() is the only place that drops it.
     */
    private MTImageManager m_ImageManager = null;
    /**
     * Incremented once for each drawEffect call that gets a URL list, and reset to 0 by
     * memberClear.
     */
    private int m_FaceUIndex = 0;            //FaceU动画数据索引
    /**
     * Holds the faceIndex from the previous drawEffect call, so the end-of-animation check runs
     * only when the frame index changes.
     */
    private int m_PreFaceUIndex = 0;        //FaceU上次绘画数据索引
    //FaceU相关点的索引
    private static final int FACEU_LEFT_EYE = 77;
    private static final int FACEU_RIGHT_EYE = 74;
    private static final int FACEU_NOSE = 46;
    private static final int FACEU_TOP_LIP = 87;
    //QH特征点索引
    private static final int QH_LEFT_EYE = 39;
    private static final int QH_RIGHT_EYE = 57;
    /**
     * updateQHFacePoints overwrites this point with the midpoint of points 66 and 71; drawEffect's
     * mid type 1 anchors on it.
     */
    private static final int QH_NOSE = 69;
    /**
     * Used unchanged as the anchor for mid type 3.
     */
    private static final int QH_TOP_LIP = 78;
    /**
     * Passed as the first argument to every MTFaceUInfoManager query in drawEffect.
     */
    private int mCurFaceIndex = 1;

    //////////特效渲染绘制类////////////////////////////////////
    private Texture2dProgram m_TextureProgram = null;
    /**
     * Created lazily by drawEffect or drawEffectMask on the GL thread, and set to null by flush.
     */
    private Drawable2d m_RectDrawable = null;
    private Sprite2d m_Rect = null;


    //////////绘制管理////////////////////////////////////////
    private boolean m_IsUseEffect = true;    //是否使用特效
    private boolean m_IsUseMask = true;        //是否使用mask
    /**
     * Copy of the URL list from the last successful drawEffect; it is set to null on a reported
     * error, at animation end and by memberClear.
     */
    private String[] m_CurDrawUrl;        //当前正在绘制的资源

    //////////监听////////////////////////////////////////////
    private DrawVEffectListener m_VEffectListener = null;    //特效绘制监听器
    /**
     * Passes image manager errors to m_VEffectListener. Unlike notifyError, it leaves m_CurDrawUrl
     * as it is.
     */
    private ImageManagerLister m_ImageListener = new ImageManagerLister();    //Imagemanager监听器

    //////////绘制////////////////////////////////////////////
    private float[] m_DisplayProjectionMatrix = new float[16];

    //指定现有的context
    private boolean mIsUseSharedContext = false;
    //生成的纹理是否删除，若外部需要共享context的纹理，则不需要删除
    private boolean mIsDeleteTexture = true;
    /**
     * One slot per texture of the current resource, filled with -1 when allocated and set by
     * LoadTexure. The ids are deleted after every draw while mIsDeleteTexture is true, at
     * animation end, and in flush.
     */
    private int[] m_Textures = null;

    /**
     * 特效绘制接口
     */
    public static interface DrawVEffectListener {
        /**
         * drawEffect asks this only when faceIndex has changed and is the last frame of a cycle;
         * returning true turns the effect off and deletes its textures.
         */
        public boolean isDrawVEffectEnd();        //特效当前播放是否结束,仅当faceU当前动画结束

        /**
         * Receives the same error code that drawEffect returns for invalid URLs, missing decoded
         * images and missing URL lists.
         */
        public void onDrawVEffectError(int err, String errLog);

        public float[] onTransformPonits(float midX, float midY, float w, float h, float scaleAnchoreOffsetX, float scaleAnchoreOffsetY, float radius, float scaleRatio, float scaleRatioH);

    }

    /**
     * Reflects each point's x about the frame width in place, so x = 100 in a 640-wide frame
     * becomes 540; y is not touched. drawEffect only ever passes the copy made by dupFacePoints.
     */
    private int mirror(PointF[] facePoints, int width, int height) {
        for (int i = 0; i < facePoints.length; i++) {
            facePoints[i].x = width - facePoints[i].x;
        }
        return 0;
    }

    /**
     * Deep-copies the points so that mirroring and updateQHFacePoints do not change the caller's
     * array. It returns null for a null or empty array, which drawEffect turns into -16.
     */
    private PointF[] dupFacePoints(PointF[] facePoints) {
        PointF[] dup = null;
        if (null != facePoints && facePoints.length > 0) {
            dup = new PointF[facePoints.length];
            for (int i = 0; i < facePoints.length; i++) {
                dup[i] = new PointF();
                dup[i].x = facePoints[i].x;
                dup[i].y = facePoints[i].y;
            }
        }
        return dup;
    }

    /**
     * Returns the tilt, in degrees, of the line from the left eye to the right eye. It is positive
     * when the left eye has the larger y. The branch is picked so the divisor is never zero.
     * Example: left (0,10), right (10,0) gives atan(10/10) = 45; left (10,10), right (0,0) gives
     * 90 + 45 = 135. Equal y always returns 0.
     */
    private double getFaceAngle(PointF leftEyePoint, PointF rightEyePoint, int frameWidth) {
        float x0 = leftEyePoint.x;
        float y0 = leftEyePoint.y;
        float x1 = rightEyePoint.x;
        float y1 = rightEyePoint.y;
        if (y0 > y1) {
            if (x0 < x1) {
                return Math.atan((y0 - y1) / (x1 - x0)) * 180 / Math.PI;
            } else {
                return 90 + Math.atan((x0 - x1) / (y0 - y1)) * 180 / Math.PI;
            }
        } else if (y0 < y1) {
            if (x0 < x1) {
                return -Math.atan((y1 - y0) / (x1 - x0)) * 180 / Math.PI;
            } else {
                return -90 - Math.atan((x0 - x1) / (y1 - y0)) * 180 / Math.PI;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the instance to its not-running state: it clears the image manager's contents,
     * releases GL objects through flush, and re-enables both the effect and mask flags. It always
     * returns 0. Because flush deletes textures, it needs a current GL context.
     */
    private int memberClear() {
        m_FaceUFolder = null;
        if (m_ImageManager != null) {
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

    /**
     * Clears the current URL snapshot and reports the error, but only when a listener is set.
     */
    private void notifyError(int err, String errLog) {
        if (null != m_VEffectListener) {
            m_CurDrawUrl = null;
            m_VEffectListener.onDrawVEffectError(err, errLog);
        }
    }

    /**
     * Turns an anchor point into the sprite's center. It shifts by half the image size plus the
     * anchor offset, scaled by scaleRatio * scaleRatioH: rightward when isMirror is true, leftward
     * otherwise, and always downward. It then rotates the result about the anchor by radius.
     * Example: mid (100,200), w = 40, h = 20, zero offsets, scale 1, mirror gives (120,190) before
     * rotation.
     */
    private PointF onTransformPonits(float midX, float midY, float w, float h, float scaleAnchoreOffsetX, float scaleAnchoreOffsetY, float radius, float scaleRatio, float scaleRatioH, boolean isMirror) {
        PointF midPonit = new PointF(midX, midY);
        PointF anchoreMidPonit = new PointF();
        scaleRatio = scaleRatio * scaleRatioH;
        float offsetX = (w / 2 + scaleAnchoreOffsetX) * scaleRatio;
        float offsetY = (h / 2 + scaleAnchoreOffsetY) * scaleRatio;
        if (isMirror) {
            anchoreMidPonit.x = midX + offsetX;
            anchoreMidPonit.y = midY - offsetY;
        } else {
            anchoreMidPonit.x = midX - offsetX;
            anchoreMidPonit.y = midY - offsetY;
        }
        anchoreMidPonit = MTMathUtils.getRotatePoint(midPonit, anchoreMidPonit, radius);
        return anchoreMidPonit;
    }

    /**
     * Replaces points 39, 57 and 69 in place with the midpoints of the pairs (39,45), (51,57) and
     * (66,71), so the array needs at least 72 points. The x and y of each point are computed
     * separately, so each line reads the original coordinate.
     */
    private int updateQHFacePoints(PointF[] facePoints) {
        facePoints[QH_LEFT_EYE].x = (facePoints[39].x + facePoints[45].x) / 2;
        facePoints[QH_LEFT_EYE].y = (facePoints[39].y + facePoints[45].y) / 2;
        facePoints[QH_RIGHT_EYE].x = (facePoints[51].x + facePoints[57].x) / 2;
        facePoints[QH_RIGHT_EYE].y = (facePoints[51].y + facePoints[57].y) / 2;

        facePoints[QH_NOSE].x = (facePoints[66].x + facePoints[71].x) / 2;
        facePoints[QH_NOSE].y = (facePoints[66].y + facePoints[71].y) / 2;

        return 0;
    }

    //////////////////////////////////外部接口/////////////////////////////////////////////////
    public int clear() {
        // Same reset as memberClear, done under the instance lock.
        synchronized (this) {
            return memberClear();
        }
    }

    /**
     * 特效绘制
     *
     * @param facePoints  特征点
     * @param srcWidth    原始帧数据宽度
     * @param srcHeight   原始帧数据高度
     * @param viewWidth   原始帧数据渲染所处的区域宽度
     * @param viewHeight  原始帧数据渲染所处的区域高度
     * @param isMirror    数据是否是镜像返回
     * @param isLandscape 是否横屏
     * @param faceIndex   FaceU动画帧索引
     * @return 错误码，0为成功
     */
    public int drawEffect(PointF[] facePoints, int srcWidth, int srcHeight, int viewWidth, int viewHeight, boolean isMirror, boolean isLandscape, int faceIndex) {
        synchronized (this) {
            // Returns -69633 until setFaceUID succeeds, and again after any memberClear.
            if (0 == m_RunState) {
                return -69633;
            }
            // A disabled effect is not an error, so nothing is drawn and 0 is returned.
            if (!m_IsUseEffect) {
                return 0;
            }
            MTFaceUInfoManager faceUInfoManager = m_ImageManager.getFaceUInfoManager();
            // Needs a loaded resource with textures and a listener, because errors and
            // end-of-animation checks go through the listener.
            if (null == faceUInfoManager || faceUInfoManager.getTextureNum(mCurFaceIndex) <= 0 || null == m_VEffectListener) {
                return -69634;
            }
            MTLog.i(TAG, "drawEffect: faceUIndex:" + faceIndex);
            int err = 0;
            // GL objects are made on the first call, on the thread whose GL context is current.
            if (null == m_TextureProgram) {
                m_TextureProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
            }
            if (null == m_Rect) {
                if (null == m_RectDrawable) {
                    m_RectDrawable = new Drawable2d(Drawable2d.Prefab.RECTANGLE);
                }
                m_Rect = new Sprite2d(m_RectDrawable);
            }
            // Factors that convert source-pixel coordinates to view pixels; a 720-wide source in a
            // 1080-wide view gives 1.5.
            float displayScaleX = (float) viewWidth / srcWidth;
            float displayScaleY = (float) viewHeight / srcHeight;
            boolean isChangeScaleForRegistion = false;
            // A view wider than tall switches mid type 2 to its land-specific values and bases
            // scaleRatioH on viewHeight.
            if (viewWidth > viewHeight){
                isChangeScaleForRegistion = true;
            }
            PointF[] facePointsCopy = dupFacePoints(facePoints);
            if (null == facePointsCopy) {
                return -16;
            }
            updateQHFacePoints(facePointsCopy);
            int leftEyeIndex = 0;
            int rightEyeIndex = 0;
            // In landscape, a mirrored frame has its x flipped and keeps indices 39/57, while a
            // non-mirrored frame swaps them to 57/39. Portrait always uses 39/57 and never
            // mirrors, even when isMirror is true.
            if (isLandscape) {
                if (isMirror) {
                    mirror(facePointsCopy, srcWidth, srcHeight);
                    leftEyeIndex = 39;
                    rightEyeIndex = 57;
                } else {
                    leftEyeIndex = 57;
                    rightEyeIndex = 39;
                }
            } else {
                leftEyeIndex = 39;
                rightEyeIndex = 57;
            }
            float angle = (float) getFaceAngle(facePointsCopy[leftEyeIndex], facePointsCopy[rightEyeIndex], srcWidth);//度数
            // Euclidean distance between the eyes in source pixels, used as the base for
            // face-relative scaling; eyes at (100,200) and (160,200) give 60 and an angle of 0.
            float distance = (float) Math.sqrt(((facePointsCopy[rightEyeIndex].x - facePointsCopy[leftEyeIndex].x) * (facePointsCopy[rightEyeIndex].x - facePointsCopy[leftEyeIndex].x)
                    + (facePointsCopy[rightEyeIndex].y - facePointsCopy[leftEyeIndex].y) * (facePointsCopy[rightEyeIndex].y - facePointsCopy[leftEyeIndex].y)));
            List<String> facePicUrls = faceUInfoManager.getPropertyImageUrlList(mCurFaceIndex, faceIndex);
            if (null != facePicUrls) {
                m_FaceUIndex++;
                // Alpha blending lets transparent image areas show the frame beneath; it is turned
                // off again after the loop.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                float scaleRatio = 1;
                float radius = 0;
                float scaleRatioH = 1;
                //纵向缩放比例
                float scaleRatioY = 1;
                float w = 0;
                float h = 0;
                float scaleAnchoreOffsetX = 0;
                float scaleAnchoreOffsetY = 0;
                int midPicType = 0;
                float midX = 0.5f;
                float midY = 0.5f;
                float realDistence = 0;
                boolean isTransformPonit = true;
                int textureCount = faceUInfoManager.getTextureNum(mCurFaceIndex);
                // Sized by the resource's texture count on first use; -1 marks a slot as not
                // loaded.
                if (null == m_Textures) {
                    m_Textures = new int[textureCount];
                    MTReset.resetArray(m_Textures, -1);
                }
                int i = 0;
                // Draws at most the smaller of the texture count and the URL count. The index only
                // advances after a successful draw, and any failure breaks out, so the images
                // after it are skipped and err keeps that failure's code.
                int minNum = Math.min(textureCount, facePicUrls.size());
                while (i < minNum) {
                    // Type 0 follows the measured head tilt; any other type uses a fixed angle
                    // from the resource.
                    if (faceUInfoManager.getTextureRadiusType(mCurFaceIndex, i) == 0) {
                        radius = angle;
                    } else {
                        radius = faceUInfoManager.getTextureRadius(mCurFaceIndex, i);
                    }
                    midPicType = faceUInfoManager.getTextureMidType(mCurFaceIndex, i);
                    // Type 0 scales with the face: an eye distance of 60 and a stored ratio of 120
                    // give 0.5. Any other type uses the stored value directly.
                    if (faceUInfoManager.getTextureScaleType(mCurFaceIndex, i) == 0) {
                        scaleRatio = distance / faceUInfoManager.getTextureScaleRatio(mCurFaceIndex, i);
                    } else {
                        scaleRatio = faceUInfoManager.getTextureScaleRatio(mCurFaceIndex, i);
                    }
                    scaleAnchoreOffsetX = faceUInfoManager.getTextureX(mCurFaceIndex, i);
                    scaleAnchoreOffsetY = faceUInfoManager.getTextureY(mCurFaceIndex, i);
                    w = faceUInfoManager.getTextureW(mCurFaceIndex, i);
                    h = faceUInfoManager.getTextureH(mCurFaceIndex, i);
                    // This value is kept only by mid type 2; every other type replaces it with
                    // displayScaleX.
                    if (isChangeScaleForRegistion) {
                        scaleRatioH = (float)viewHeight / w;
                    } else {
                        scaleRatioH = (float)viewWidth / w;
                    }

                    // Reset for each image, because only mid type 2 can turn it off.
                    isTransformPonit = true;

                    switch (midPicType) {
                        case 0: {
                            midX = (facePointsCopy[rightEyeIndex].x + facePointsCopy[leftEyeIndex].x) / 2;
                            midY = (facePointsCopy[rightEyeIndex].y + facePointsCopy[leftEyeIndex].y) / 2;
                            midX *= displayScaleX;
                            // The y axis is flipped because the orthographic projection has its
                            // origin at the bottom left. A source y of 300 with scale 1.5 in a
                            // 1920-high view becomes 1920 - 450 = 1470.
                            midY = viewHeight - (midY * displayScaleY);
                            scaleRatioH = displayScaleX;
                            scaleRatioY = displayScaleY;
                            break;
                        }
                        case 1: {
                            midX = facePointsCopy[QH_NOSE].x * displayScaleX;
                            midY = facePointsCopy[QH_NOSE].y;
                            midY = viewHeight - (midY * displayScaleY);
                            scaleRatioH = displayScaleX;
                            scaleRatioY = displayScaleY;
                            break;
                        }
                        case 2: {
                            // Mid type 2 places the image relative to the view, not the face. A
                            // stored x fraction greater than Float.MIN_VALUE is used as a fraction
                            // of the view. Zero or negative values instead fall back to a
                            // size-based center, with no anchor transform.
                            if (isChangeScaleForRegistion){
                                realDistence = faceUInfoManager.getTextureLandNewMidX(mCurFaceIndex,i);
                                if (!(realDistence <= Float.MIN_VALUE)){
                                    midX = realDistence * viewWidth;
                                    midY = faceUInfoManager.getTextureLandNewMidY(mCurFaceIndex, i);
                                    midY = midY * viewHeight;
                                    scaleRatio = faceUInfoManager.getTextureLandScaleRatio(mCurFaceIndex, i);
                                    scaleAnchoreOffsetX = faceUInfoManager.getTextureLandAnchorOffsetX(mCurFaceIndex, i);
                                    scaleAnchoreOffsetY = faceUInfoManager.getTextureLandAnchorOffsetY(mCurFaceIndex, i);
                                } else {
                                    isTransformPonit = false;
                                    midX = faceUInfoManager.getTextureMidX(mCurFaceIndex, i);
                                    midY = faceUInfoManager.getTextureMidY(mCurFaceIndex, i);
                                    midX = (w - midX) * scaleRatio * scaleRatioH / 2;
                                    midY = (h - midY) * scaleRatio * scaleRatioH / 2;
                                    // Scales the fallback center by the view's aspect ratio in
                                    // opposite directions for x and y.
                                    midX = midX*viewWidth/viewHeight;
                                    midY = midY*viewHeight/viewWidth;
                                }
                            } else {
                                realDistence = faceUInfoManager.getTextureNewMidX(mCurFaceIndex, i);
                                if (!(realDistence <= Float.MIN_VALUE)) {
                                    midX = realDistence * viewWidth;
                                    midY = faceUInfoManager.getTextureNewMidY(mCurFaceIndex, i);
                                    midY = midY * viewHeight;
                                } else {
                                    isTransformPonit = false;
                                    // Sets the center to exactly half the sprite size that
                                    // setScale applies below, because scaleRatioY equals
                                    // scaleRatioH for this type.
                                    midX = w*scaleRatio*scaleRatioH/2;
                                    midY = h*scaleRatio*scaleRatioH/2;
                                }
                            }
                            // Mirrors the chosen center across the view width.
                            if (isMirror){
                                midX = viewWidth - midX;
                            }
                            scaleRatioY = scaleRatioH;
                            break;
                        }
                        case 3: {
                            midX = facePointsCopy[QH_TOP_LIP].x * displayScaleX;
                            midY = facePointsCopy[QH_TOP_LIP].y;
                            midY = viewHeight - (midY * displayScaleY);
                            scaleRatioH = displayScaleX;
                            scaleRatioY = displayScaleY;
                            break;
                        }
                        // Records -69637 but still draws, using the center left from the previous
                        // image, or 0.5/0.5 for the first image.
                        default: {
                            //中心点类型无效，沿用上次的中心点
                            err = -69637;
                            scaleRatioH = displayScaleX;
                            scaleRatioY = displayScaleY;
                            break;
                        }
                    }
                    if (isTransformPonit) {
                        // The mirror flag is always passed as true, so the anchor offset is
                        // applied in the +x direction.
                        PointF newMidPonit = onTransformPonits(midX, midY, w, h, scaleAnchoreOffsetX, scaleAnchoreOffsetY, radius, scaleRatio, scaleRatioH, true);
                        if (newMidPonit != null) {
                            midX = newMidPonit.x;
                            midY = newMidPonit.y;
                        }
                    }
                    try {
                        String url = facePicUrls.get(i);
                        if (!MTUtils.isValidString(url)) {
                            err = -23;
                            notifyError(-23, "url invalid");
                        } else {
                            MTImageManager.MTImageInfo imageInfo = m_ImageManager.getImageFromLocal(url);
                            if (imageInfo != null) {
                                int textureId = imageInfo.getTextureID();
                                // An id of -1 means the image is not yet on the GPU. The id is
                                // loaded into slot i so it can be deleted later.
                                if (-1 == textureId) {
                                    textureId = m_Textures[i] = imageInfo.LoadTexure(m_Textures[i]);
                                }
                                // Marks the image as unloaded, because its texture is deleted at
                                // the end of this call and must be reloaded on the next frame.
                                if (mIsDeleteTexture) {
                                    imageInfo.setTextureID(-1);
                                }
                                m_Rect.setTexture(textureId);
                                m_Rect.setScale(w * scaleRatio * scaleRatioH, h * scaleRatio * scaleRatioY);
                                m_Rect.setRotation(0, 0, radius);
                                m_Rect.setPosition(midX, midY);
                                // The projection spans view pixels, with (0,0) at the bottom left
                                // and y increasing upward.
                                Matrix.orthoM(m_DisplayProjectionMatrix, 0, 0, viewWidth, 0, viewHeight, -1.0f, 1.0f);
                                // Reads and clears any pending GL error flag before drawing.
                                GLES20.glGetError();
                                m_Rect.draw(m_TextureProgram, m_DisplayProjectionMatrix);
                                i++;
                                continue;
                            }
                            err = -69636;
                            notifyError(-69636, "get decoded image is null by url");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while loading or drawing ends the loop with -196609; it is
                        // not reported to the listener.
                        err = -196609;
                    }
                    break;
                }
                // With an empty list, the previous snapshot is kept.
                if (facePicUrls.size() > 0) {
                    m_CurDrawUrl = new String[facePicUrls.size()];
                    facePicUrls.toArray(m_CurDrawUrl);
                }
                if (null != m_VEffectListener) {
                    if (faceIndex != m_PreFaceUIndex) {
                        // The end check runs on the last frame of each cycle. With a maximum frame
                        // count of 30, faceIndex 29, 59 and so on qualify.
                        if (0 == (faceIndex + 1) % faceUInfoManager.getTextureMaxFrameCount()) {
                            if (m_VEffectListener.isDrawVEffectEnd()) {
                                // Later calls return 0 without drawing until m_IsUseEffect is true
                                // again; the run state stays 1.
                                m_IsUseEffect = false;
                                m_CurDrawUrl = null;
                                if (m_Textures != null && m_Textures.length > 0) {
                                    GLES20.glDeleteTextures(m_Textures.length, m_Textures, 0);
                                    m_Textures = null;
                                }
                            }
                        }
                    }
                }
                m_PreFaceUIndex = faceIndex;

                // When textures are not shared, they are deleted after every frame and reloaded on
                // the next one.
                if (mIsDeleteTexture) {
                    if (m_Textures != null && m_Textures.length > 0) {
                        GLES20.glDeleteTextures(m_Textures.length, m_Textures, 0);
                        m_Textures = null;
                    }
                }
                GLES20.glDisable(GLES20.GL_BLEND);
            } else {
                err = -69635;
                notifyError(-69635, "FaceU Image List Failed");
            }
            return err;
        }
    }

    /**
     * Only prepares the shader program and sprite, without drawing. It returns -69633 when not
     * running or when the mask is off, and 0 otherwise.
     */
    public int drawEffectMask(PointF[] facePoints, int srcWidth, int srcHeight, int viewWidth, int viewHeight, boolean isMirror, boolean isLandscape, int faceIndex) {
        synchronized (this) {
            if (0 == m_RunState || !m_IsUseMask) {
                return -69633;
            }
            if (!m_IsUseMask) {
                return 0;
            }
            MTLog.i(TAG, "drawEffectMask: faceUIndex:" + faceIndex);
            if (null == m_TextureProgram) {
                m_TextureProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
            }
            if (null == m_Rect) {
                if (null == m_RectDrawable) {
                    m_RectDrawable = new Drawable2d(Drawable2d.Prefab.RECTANGLE);
                }
                m_Rect = new Sprite2d(m_RectDrawable);
            }
            return 0;
        }
    }

    /**
     * Drops the sprite objects, releases the program and deletes the stored texture ids. It takes
     * no lock itself; memberClear calls it while holding the lock. A GL context must be current.
     */
    public int flush() {
        m_RectDrawable = null;
        m_Rect = null;
        if (m_TextureProgram != null) {
            m_TextureProgram.release();
            m_TextureProgram = null;
        }
        if (m_Textures != null && m_Textures.length > 0) {
            GLES20.glDeleteTextures(m_Textures.length, m_Textures, 0);
            m_Textures = null;
        }
        return 0;
    }

    public String[] getCurDrawUrl() {
        synchronized (this) {
            // Returns the stored array itself, so callers see the same array that later calls
            // replace.
            return m_CurDrawUrl;
        }
    }

    public boolean getUseEffect() {
        return m_IsUseEffect;
    }

    public boolean getUseMask() {
        return m_IsUseMask;
    }

    /**
     * Clears everything and releases the image manager, with the projection matrix set to null.
     */
    public void release() {
        clear();
        m_DisplayProjectionMatrix = null;
        if (m_ImageManager != null) {
            m_ImageManager.release();
            m_ImageManager = null;
        }
    }

    /**
     * Not locked; the listener is read without synchronization by drawEffect and the image manager
     * callback.
     */
    public int setDrawVEffectLitener(DrawVEffectListener vEffectLitener) {
        m_VEffectListener = vEffectLitener;
        return 0;
    }

    public int setFaceUID(String path) {
        synchronized (this) {
            // memberClear always returns 0, so this check never returns early.
            int err = memberClear();
            if (err != 0) {
                return err;
            }
            if (null == m_ImageManager) {
                m_ImageManager = new MTImageManager();
                m_ImageManager.setImageManagerListener(m_ImageListener);
            }
            // Passes the current EGL context to the image manager and stops per-frame texture
            // deletion. memberClear does not reset mIsDeleteTexture, so the setting remains for
            // later resources.
            if (mIsUseSharedContext){
                m_ImageManager.setSharedContext(EGL14.eglGetCurrentContext());
                mIsDeleteTexture = false;
            }
            m_FaceUFolder = path;
            err = m_ImageManager.initWithFaceUGiftInfo(path);
            if (err != 0) {
                MTLog.e(TAG, "set faceu ID, image manager init faled:" + err);
                return err;
            } else {
                // The run state becomes 1 only on success; a failed init leaves it at 0 from
                // memberClear.
                m_RunState = 1;
            }
            return 0;
        }
    }

    public void setUseEffect(boolean isUseEffect) {
        // memberClear sets m_IsUseEffect back to true and the run state to 0. After a false call,
        // drawEffect returns -69633 until setFaceUID is called again.
        m_IsUseEffect = isUseEffect;
        synchronized (this) {
            /*****暂不使用时，释放所有资源*****/
            if (!m_IsUseEffect) {
                memberClear();
            }
        }
    }

    public void setUseMask(boolean isUseMask) {
        // As with setUseEffect, a false value calls memberClear, which turns the mask flag back on
        // and stops the run state.
        m_IsUseMask = isUseMask;
        synchronized (this) {
            /*****暂不使用时，释放所有资源*****/
            if (!m_IsUseMask) {
                memberClear();
            }
        }
    }

    public class ImageManagerLister implements MTImageManager.ImageManagerListener {

        /**
         * Only the outer class creates this listener.
         */
        private ImageManagerLister() {
        }

        @Override
        public void onError(int err, String errLog) {
            if (null != m_VEffectListener) {
                m_VEffectListener.onDrawVEffectError(err, errLog);
            }
        }
    }
}
