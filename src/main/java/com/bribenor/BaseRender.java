/*
 * Abstract base for an OpenGL ES renderer that draws one or more source surfaces into a target
 * surface. init ties the renderer to the calling thread, and release clears that tie so init can
 * run again. The setters, getRenderPriority and release only work when called on that thread. Each
 * frame, drawSourceSurfaces must run before drawTargetSurface, because it stores its result in
 * mDrawSourceSurfacesRet and drawTargetSurface draws only when that result is OK. Subclasses
 * supply GL resource setup and teardown and the actual drawing through the abstract hooks;
 * drawTargetSurface sets the viewport and optional background before calling onDrawTargetSurface.
 */
package com.bribenor;

import android.opengl.Matrix;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

import java.util.Arrays;

/**
 * @ingroup BaseRender
 * @{
 * @class BaseRender
 * @brief 本类为OpenGL ES渲染器基类
 */
public abstract class BaseRender {
    private static final String TAG = "BaseRender.BaseRender";

    /**
     * Only CLIP and FIT change the scale factors in multiply2DScaleMatrix; every other value
     * leaves both factors at 1. init sets FULL and setViewport replaces it.
     */
    public enum DisplayMode {
        /**
         * 全屏
         */
        FULL,

        /**
         * 裁剪,按比例充满矩形区域并裁剪超出部分
         */
        CLIP,

        /**
         * 适应矩形,按比例完全显示所画面并清除未画面部分
         */
        FIT,

        /**
         * 横屏
         */
        LANDSCAPE,

        /**
         * 竖屏
         */
        PORTRAIT
    }

    /**
     * The only angles setAngle accepts after reducing its argument modulo 360.
     */
    public static final int ANGLE_0 = 0;
    public static final int ANGLE_90 = 90;
    public static final int ANGLE_180 = 180;
    public static final int ANGLE_270 = 270;

    /**
     * Results of drawSourceSurfaces, kept in mDrawSourceSurfacesRet; drawTargetSurface draws only
     * when the stored value is OK.
     */
    public static final int DRAW_SOURCE_SURFACES_OK = 0; ///< 绘制完成且全部画面更新
    public static final int DRAW_SOURCE_SURFACES_UNAVAILABLE = 1; ///< 绘制完成且全部画面未更新
    public static final int DRAW_SOURCE_SURFACES_ERROR = -1; ///< 绘制失败

    /**
     * Priority set by init, and the floor that setRenderPriority clamps negative values to.
     */
    public static final int DEFAULT_RENDER_PRIORITY = 0;

    /**
     * @class BaseRenderListener
     * @brief 本接口为{@link BaseRender}监听接口
     */
    public interface BaseRenderListener {
        /**
         * 渲染器目标画面大小变化回调
         *
         * @see targetSurfaceSizeChanged
         */
        void onTargetSurfaceSizeChanged();
    }

    public DisplayMode mDisplayMode;

    /**
     * Viewport rectangle in target-surface pixels, written only by setViewport; it stays at the
     * Java default of 0 until setViewport is called.
     */
    public int mViewportX;
    public int mViewportY;
    public int mViewportWidth;
    public int mViewportHeight;

    /**
     * Holds 0, 90, 180 or 270 once set; this class only stores it for subclasses to read.
     */
    public int mAngle;

    /**
     * init copies the caller's arrays into these, so later changes to the caller's arrays are not
     * seen here; each stays null when null or empty input is passed.
     */
    public BaseModel mBaseModels[];
    public SourceBaseSurface mSourceBaseSurfaces[];
    public BaseSurface mTargetBaseSurface;

    public boolean mTransparent;
    private boolean mDrawBackgroundColor;
    private float mBackgroundRed;
    private float mBackgroundGreen;
    private float mBackgroundBlue;
    private float mBackgroundAlpha;

    /**
     * No setter here changes mVerticalFlip; init copies it from the target surface, and
     * drawTargetSurface uses it to convert the viewport Y.
     */
    private boolean mMirrored; ///< 镜像
    private boolean mHorizontalFlip; ///< 水平翻转
    private boolean mVerticalFlip; ///< 垂直翻转

    private boolean mVisible;
    /**
     * init sets this to UNAVAILABLE, so drawTargetSurface skips frames until a drawSourceSurfaces
     * call returns OK.
     */
    public int mDrawSourceSurfacesRet;
    private int mRenderPriority;

    private BaseRenderListener mListener;

    /**
     * The thread that called init; null before init and after release, which is how init detects a
     * renderer that is already set up.
     */
    private Thread mWorkThread;

    /**
     * @brief   按比例(不改变画面长宽比例)设置缩放矩阵
     * @param   displayMode [in]  缩放模式，仅限CLIP和FIT模式
     * @param   textureWidth [in]  纹理宽
     * @param   textureHeight [in]  纹理高
     * @param   viewportWidth    [in]  视口宽
     * @param   viewportHeight   [in]  视口高
     * @param   textureCoord [in, out]  纹理坐标矩阵
     */
    public static void multiply2DScaleMatrix(DisplayMode displayMode,
                                             int textureWidth,
                                             int textureHeight,
                                             int viewportWidth,
                                             int viewportHeight,
                                             float[] textureCoord) {
        // textureCoord must be a 4x4 matrix in the 16-float layout used by android.opengl.Matrix;
        // any other input is logged and left unchanged.
        if (!(textureCoord != null && textureCoord.length == 16)) {
            LogDebug.e(TAG, "multiply2DScaleMatrix() error! (matrix == null || matrix.length != 16)");

            return;
        }

        // A zero width or height falls back to a ratio of 1, which avoids dividing by zero.
        float textureAspectRatio = 1.0f;
        if (textureHeight != 0 && textureWidth != 0) {
            textureAspectRatio = (float) textureWidth / textureHeight;
        }

        float viewportAspectRatio = 1.0f;
        if (viewportWidth != 0 && viewportHeight != 0) {
            viewportAspectRatio = (float) viewportWidth / viewportHeight;
        }

        float xFactor = 1.0f;
        float yFactor = 1.0f;

        // Example for CLIP: a 1920x1080 texture (ratio 1.778) in a 1080x1080 viewport (ratio 1)
        // takes the first branch, so yFactor = 1/1.778 = 0.5625 and y is scaled by 1.778. FIT with
        // the same sizes gives xFactor = 1.778, so x is scaled by 0.5625.
        switch (displayMode) {
            case CLIP:
                if (textureAspectRatio > viewportAspectRatio) {
                    yFactor = viewportAspectRatio / textureAspectRatio;
                } else {
                    xFactor = textureAspectRatio / viewportAspectRatio;
                }
                break;
            case FIT:
                if (textureAspectRatio > viewportAspectRatio) {
                    xFactor = textureAspectRatio / viewportAspectRatio;
                } else {
                    yFactor = viewportAspectRatio / textureAspectRatio;
                }
                break;
            default:
                break;
        }

        // The scale is pre-multiplied (scale × textureCoord), so it applies after any transform
        // already in the matrix; the copy back writes the result into the caller's array.
        float[] tmp = new float[16];
        Matrix.setIdentityM(tmp, 0);
        Matrix.scaleM(tmp, 0, 1 / xFactor, 1 / yFactor, 1.0f);
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, tmp, 0, textureCoord, 0);
        System.arraycopy(result, 0, textureCoord, 0, 16);
    }

    public DisplayMode getDisplayMode() {
        return this.mDisplayMode;
    }

    public boolean getMirrored() {
        return this.mMirrored;
    }

    /**
     * @brief   获取渲染器优先级
     * @return  >= 0 成功，优先级
     * @return  < 0  失败
     */
    public int getRenderPriority() {
        // Because setRenderPriority clamps the stored value to 0 or more, a negative return can
        // only mean this was called off the work thread.
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "getRenderPriority() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        return this.mRenderPriority;
    }

    public int getViewportHeight() {
        return this.mViewportHeight;
    }

    public int getViewportWidth() {
        return this.mViewportWidth;
    }

    public int getViewportX() {
        return this.mViewportX;
    }

    public int getViewportY() {
        return this.mViewportY;
    }

    public Thread getWorkThread() {
        return this.mWorkThread;
    }

    /**
     * @brief   渲染器通用初始化
     * @param   baseModels [in]  渲染器模型对象
     * @param   sourceSurfaces [in]  渲染器源画面数组
     * @param   targetSurface [in]  渲染器目标画面
     * @param   transparent [in]  渲染器是否支持透明
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int init(BaseModel baseModels[],
                    SourceBaseSurface sourceSurfaces[],
                    BaseSurface targetSurface,
                    boolean transparent) {
        // A second init without a release in between is rejected.
        if (mWorkThread != null) {
            LogDebug.e(TAG, "init() error! (mWorkThread != null)");

            return (-1);
        }

        if (!(targetSurface != null && targetSurface.getTargetBaseSurfaceInterface() != null)) {
            LogDebug.e(TAG, "init() error! target == null || target.getTargetBaseSurfaceInterface() == null");

            return (-1);
        }

        // Runs before mWorkThread is set, so a failure here leaves the renderer uninitialised and
        // nothing needs releasing.
        if (onConfigGLResource(sourceSurfaces, targetSurface) < 0) {
            return (-1);
        }

        // Set before onInitRender, because release on its failure path checks that the caller is
        // the work thread.
        mWorkThread = Thread.currentThread();

        // 初始化模型
        if (baseModels != null && baseModels.length > 0) {
            mBaseModels = new BaseModel[baseModels.length];
            System.arraycopy(baseModels, 0, mBaseModels, 0, baseModels.length);
        }

        // 初始化源画面
        if (sourceSurfaces != null && sourceSurfaces.length > 0) {
            mSourceBaseSurfaces = new SourceBaseSurface[sourceSurfaces.length];
            System.arraycopy(sourceSurfaces, 0, mSourceBaseSurfaces, 0, sourceSurfaces.length);
        }

        // 初始化目标画面
        mTargetBaseSurface = targetSurface;

        mTransparent = transparent;
        mAngle = ANGLE_0;
        mDisplayMode = DisplayMode.FULL;
        mMirrored = false;
        mHorizontalFlip = false;
        mVerticalFlip = targetSurface.getTargetBaseSurfaceInterface().isVerticalFlip();
        mVisible = true;
        // Nothing is drawn until drawSourceSurfaces first reports every source surface updated.
        mDrawSourceSurfacesRet = DRAW_SOURCE_SURFACES_UNAVAILABLE;
        mDrawBackgroundColor = false;
        mRenderPriority = DEFAULT_RENDER_PRIORITY;

        // On failure, release undoes the surface links and the thread binding made above.
        if (onInitRender() < 0) {
            release();

            return (-1);
        }

        // When haveEGLContext returns false, init still succeeds and onInitGLResource is not
        // called here.
        if (EglCoreProxy.haveEGLContext()) {
            onInitGLResource();
        }

        return 0;
    }

    public boolean isHorizontalFlip() {
        return this.mHorizontalFlip;
    }

    /**
     * Matches by reference (==), not equals.
     */
    public boolean isSourceSurface(BaseSurface surface) {
        if (mSourceBaseSurfaces == null) {
            return false;
        }

        for (SourceBaseSurface sufface : mSourceBaseSurfaces) {
            if (surface == sufface) {
                return true;
            }
        }

        return false;
    }

    public boolean isTargetSurface(BaseSurface surface) {
        // Matches by reference, like isSourceSurface.
        return (surface == mTargetBaseSurface) ? true : false;
    }

    public boolean isVerticalFlip() {
        return this.mVerticalFlip;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    /**
     * @brief   释放渲染器
     */
    public void release() {
        // Off the work thread, release only logs, and every reference stays in place.
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (mWorkThread != Thread.currentThread())");

            return;
        }

        // The subclass hooks run before the surfaces are unlinked, so they can still reach the
        // models and surfaces during cleanup.
        onReleaseGLResource();

        onReleaseRender();

        // 释放模型
        if (mBaseModels != null) {
            Arrays.fill(mBaseModels, null);
            mBaseModels = null;
        }

        // 释放源画面
        if (mSourceBaseSurfaces != null) {
            for (int i = 0; i < mSourceBaseSurfaces.length; ++i) {
                // Each source surface drops this renderer from its list of targets before its slot
                // is cleared; every element is assumed to be non-null.
                mSourceBaseSurfaces[i].removeTargetRender(this);

                mSourceBaseSurfaces[i] = null;
            }

            mSourceBaseSurfaces = null;
        }

        // 释放目标画面
        if (mTargetBaseSurface != null) {
            // Unlinks this renderer from the target's list of source renderers.
            mTargetBaseSurface.getTargetBaseSurfaceInterface().removeSourceRender(this);

            mTargetBaseSurface = null;
        }

        mListener = null;

        // Clearing the thread last is what allows a later init.
        mWorkThread = null;
    }

    /**
     * @brief   设置画面旋转角度
     * @param   angle [in]  旋转角度
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setAngle(int angle) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setAngle() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        // The Java remainder keeps the sign of its operand: 450 becomes 90 and is accepted, but
        // -90 stays -90 and is rejected. An angle equal to the current one returns 0 without any
        // check.
        angle = angle % 360;

        if (mAngle != angle) {
            if (angle != ANGLE_0 && angle != ANGLE_90 && angle != ANGLE_180 && angle != ANGLE_270) {
                LogDebug.e(TAG, "setAngle() error! angle: " + angle);

                return (-1);
            }

            mAngle = angle;
        }

        return 0;
    }

    /**
     * @brief   设置画面背景颜色
     * @param   drawBackgroundColor [in]  是否设置画面背景颜色
     * @param   red                 [in]  背景颜色红色值
     * @param   green               [in]  背景颜色绿色值
     * @param   blue                [in]  背景颜色蓝色值
     * @param   alpha               [in]  背景颜色透明度
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setBackgroundColor(boolean drawBackgroundColor,
                                  float red,
                                  float green,
                                  float blue,
                                  float alpha) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setBackgroundColor() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        mDrawBackgroundColor = drawBackgroundColor;

        // Each channel passes through BaseGLUtils.getSaturatedColor and is stored even when
        // drawBackgroundColor is false.
        mBackgroundRed = BaseGLUtils.getSaturatedColor(red);
        mBackgroundGreen = BaseGLUtils.getSaturatedColor(green);
        mBackgroundBlue = BaseGLUtils.getSaturatedColor(blue);
        mBackgroundAlpha = BaseGLUtils.getSaturatedColor(alpha);

        return 0;
    }

    /**
     * @brief   设置画面是否水平翻转
     * @param   horizontalFlip [in]  true为翻转
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setHorizontalFlip(boolean horizontalFlip) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setHorizontalFlip() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        mHorizontalFlip = horizontalFlip;

        return 0;
    }

    /**
     * @brief   设置渲染器监听
     * @param   listener [in]  渲染器监听对象
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setListener(BaseRenderListener listener) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setListener() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        mListener = listener;

        return 0;
    }

    /**
     * @brief   是否画面镜像显示
     * @param   mirrored [in]  true为画面镜像显示
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setMirrored(boolean mirrored) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setMirrored() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        mMirrored = mirrored;

        return 0;
    }

    /**
     * @brief   设置渲染器优先级
     * @param   renderPriority [in]  优先级，小于0时按0处理
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setRenderPriority(int renderPriority) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setRenderPriority() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        // Example: -5 is stored as 0. The target surface then re-sorts its renderers, which relies
        // on init having set mTargetBaseSurface.
        mRenderPriority = Math.max(renderPriority, 0);

        // 重新排序渲染器
        mTargetBaseSurface.sortRenderByPriority(this);

        return 0;
    }

    /**
     * @brief   设置画面显示区域
     * @param   displayMode   [in]  画面显示模式
     * @param   viewportX     [in]  viewport的起点坐标x
     * @param   viewportY     [in]  viewport的起点坐标y
     * @param   viewportWidth [in]  viewport的宽
     * @param   viewportHeight[in]  viewport的高
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setViewport(DisplayMode displayMode,
                           int viewportX,
                           int viewportY,
                           int viewportWidth,
                           int viewportHeight) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setViewport() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        // Width and height must be positive; X, Y and displayMode are stored without checks, so a
        // negative origin is allowed.
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            LogDebug.e(TAG, "setViewport() error! viewportWidth = " + viewportWidth + ", viewportHeight = " + viewportHeight);

            return (-1);
        }

        // The mode is only stored here; subclasses read it, for example to pass to
        // multiply2DScaleMatrix.
        mDisplayMode = displayMode;

        mViewportX = viewportX;
        mViewportY = viewportY;
        mViewportWidth = viewportWidth;
        mViewportHeight = viewportHeight;

        return 0;
    }

    /**
     * @brief   渲染器显示/隐藏
     * @param   visible [in]  true为显示，false为隐藏
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int setVisible(boolean visible) {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "setVisible() error! (mWorkThread != Thread.currentThread())");

            return (-1);
        }

        mVisible = visible;

        return 0;
    }

    /**
     * @brief   设置源画面是否需要绘制
     * @param   want [in]  true为需要绘制，false为不需要绘制
     */
    public void setWantDrawSurface(boolean want) {
        // Forwards the flag to every source surface and does nothing when there are none; unlike
        // the setters, it does not check the calling thread.
        if (mSourceBaseSurfaces != null) {
            for (SourceBaseSurface surface : mSourceBaseSurfaces) {
                surface.setWantDrawSufrace(want);
            }
        }
    }

    /**
     * @brief   目标画面大小变化
     */
    public void targetSurfaceSizeChanged() {
        // Forwards the size-change notice to the listener if one was set; after release the
        // listener is null, so the call does nothing.
        if (mListener != null) {
            mListener.onTargetSurfaceSizeChanged();
        }
    }

    /**
     * @brief   配置GL资源
     * @param   sourceSurfaces     [in]  渲染器源画面数组
     * @param   targetSurface      [in]  渲染器目标画面
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public abstract int onConfigGLResource(SourceBaseSurface sourceSurfaces[],
                                           BaseSurface targetSurface);

    /**
     * @brief   是否已经初始化GL资源
     * @return  true为已经初始化
     * @return  false为未初始化
     */
    public abstract boolean isGLResourceInited();

    /**
     * @brief   初始化GL资源
     */
    public abstract void onInitGLResource();

    /**
     * @brief   初始化渲染器
     * @return  = 0 成功
     * @return  < 0 失败
     */
    public int onInitRender() {
        // Default hook that always succeeds; subclasses override it for set-up that does not need
        // GL, and a negative return makes init fail and call release.
        return 0;
    }

    /**
     * @brief   释放GL资源
     */
    public abstract void onReleaseGLResource();

    /**
     * @brief   释放渲染器
     */
    public void onReleaseRender() {
    }

    /**
     * @brief   预绘制目标画面
     * @param   timestamp [in]  时间戳
     */
    public abstract void preDrawTargetSurface(long timestamp);

    /**
     * @brief   源画面大小变化
     * @param   sourceSurface [in]  源画面
     */
    public abstract void sourceSurfaceSizeChanged(SourceBaseSurface sourceSurface);

    /**
     * @brief   绘制目标画面
     * @param   timestamp [in]  时间戳
     */
    public abstract void onDrawTargetSurface(long timestamp);

    /**
     * @brief   绘制源画面
     */
    public int drawSourceSurfaces(long timestamp) {
        // An UNAVAILABLE surface lowers the result, but the loop goes on so the remaining surfaces
        // are still drawn; an ERROR stores the result and returns at once. Example: OK,
        // UNAVAILABLE, OK gives UNAVAILABLE, and having no sources gives OK.
        int ret = DRAW_SOURCE_SURFACES_OK;

        if (mSourceBaseSurfaces != null) {
            for (SourceBaseSurface srcSurface : mSourceBaseSurfaces) {
                switch (srcSurface.drawSurface(timestamp)) {
                    case BaseSurface.DRAW_SURFACE_UNAVAILABLE:
                        ret = DRAW_SOURCE_SURFACES_UNAVAILABLE;

                        break;

                    case BaseSurface.DRAW_SURFACE_ERROR:
                        mDrawSourceSurfacesRet = ret = DRAW_SOURCE_SURFACES_ERROR;

                        return ret;

                    default:
                        break;
                }
            }
        }

        mDrawSourceSurfacesRet = ret;

        return ret;
    }

    /**
     * @brief   绘制渲染器
     */
    public void drawTargetSurface(long timestamp) {
        // All three conditions must hold, so a hidden renderer, one without GL resources, or a
        // frame whose sources were not all updated draws nothing.
        if (!(isGLResourceInited() && mVisible && mDrawSourceSurfacesRet == DRAW_SOURCE_SURFACES_OK)) {
            return;
        }

        preDrawTargetSurface(timestamp);

        int viewportX = mViewportX;
        int viewportY = mViewportY;
        int viewportWidth = mViewportWidth;
        int viewportHeight = mViewportHeight;

        // Converts a top-origin Y to OpenGL's bottom-origin Y. Example: target height 1080 with
        // viewport y 100 and height 400 gives 1080 - (100 + 400) = 580.
        if (mVerticalFlip) {
            int frameHeight = mTargetBaseSurface.getSurfaceHeight();

            viewportY = frameHeight - (mViewportY + mViewportHeight);
        }

        // The background fills the same converted rectangle, and it is drawn before the viewport
        // is set for the subclass.
        if (mDrawBackgroundColor) {
            BaseGLUtils.drawBackgroundColor(viewportX,
                    viewportY,
                    viewportWidth,
                    viewportHeight,
                    mBackgroundRed,
                    mBackgroundGreen,
                    mBackgroundBlue,
                    mBackgroundAlpha);
        }

        // The viewport is set right before onDrawTargetSurface, so the subclass draws inside this
        // renderer's region of the target.
        BaseGLUtils.viewport(viewportX, viewportY, viewportWidth, viewportHeight);

        onDrawTargetSurface(timestamp);
    }
}
/** @} */ // end of BaseRender

/**@}*/ // end of BribeNor
