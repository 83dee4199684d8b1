/*
 * Shows images as animated hearts on render targets, each heart a render that grows, then fades
 * while drifting sideways inside a given area. init must succeed first: it decodes every image
 * file into a bitmap, wraps each in a BitmapBaseSurface and stores the two stage durations and the
 * listener. showFloatHeart then attaches a new FloatHeartBaseRender for one image to a target
 * surface and keeps the returned render in a queue. The inner render reads the outer durations and
 * listener on every frame, so release(), which frees queued renders, recycles bitmaps and clears
 * the listener, ends all hearts together. The public methods other than init refuse calls off the
 * work thread.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.Random;

public class FloatHeartSourcesManager extends SourceBaseSurfacesManager {
    private static final String TAG = "BaseRender.FloatHeartTexturesManager";

    /**
     * 爱心闪现浮动渲染器的监听器接口
     */
    public interface FloatHeartBaseRenderListener {
        /**
         * 爱心闪现浮动结束的回调方法
         *
         * @param floatHeartBaseRender 当前的爱心闪现浮动渲染器
         */
        public void onFinishShowingFloatHeart(BaseRender floatHeartBaseRender) ;
    }

    /**
     * 爱心闪现浮动渲染器
     */
    public class FloatHeartBaseRender extends BaseFilterBaseRender {
        /**
         * The area is fixed at construction, and every position below is clamped or interpolated
         * inside it.
         */
        private int mViewX, mViewY, mViewWidth, mViewHeight, mMaxFloatHeartWidth, mMaxFloatHeartHeight; // 在第一和第二阶段中，固定的期望区域
        /**
         * Counts frames: it goes up by one per call of onDrawTargetSurface that draws, and stops
         * once both stages are done.
         */
        private int mTimer; // 计时器，根据这个来决定当前进度走到第几阶段
        private int mFloatHeartX; // 爱心的中心点的X坐标
        public Random mRandom = new Random();

        public int mRandSpeed; // 爱心向左右飘动的像素速度（右边为正，左边为负）

        /**
         * 爱心闪现浮动渲染器的构造器
         *
         * @param viewX                 在第一和第二阶段中，期望区域的X坐标
         * @param viewY                 在第一和第二阶段中，期望区域的Y坐标
         * @param viewWidth             在第一和第二阶段中，期望区域的宽度
         * @param viewHeight            在第一和第二阶段中，期望区域的高度
         * @param maxFloatHeartWidth    爱心的最大宽度
         * @param maxFloatHeartHeight   爱心的最大高度
         */
        public FloatHeartBaseRender(int viewX, int viewY, int viewWidth, int viewHeight, int maxFloatHeartWidth, int maxFloatHeartHeight) {
            super(148);
            this.mViewX = viewX;
            this.mViewY = viewY;
            this.mViewWidth = viewWidth;
            this.mViewHeight = viewHeight;
            this.mMaxFloatHeartWidth = maxFloatHeartWidth;
            this.mMaxFloatHeartHeight = maxFloatHeartHeight;
            // The heart starts horizontally centred in the area; later frames move this centre by
            // mRandSpeed.
            this.mFloatHeartX = mViewX + mViewWidth / 2;
            this.mTimer = 0;
            this.mRandSpeed = 0;
        }

        @Override
        public void onDrawTargetSurface(long timestampUs) {
            // Y moves linearly from mViewY down to mViewY + mViewHeight - mMaxFloatHeartHeight
            // over both stages, multiplying before dividing to keep integer precision; e.g. viewY
            // 0, viewHeight 400, max height 100, durations 30 and 60, timer 45 gives 300 * 45 / 90
            // = 150.
            int floatHeartY = mViewY + (mViewHeight - mMaxFloatHeartHeight) * mTimer / (mState1Duration + mState2Duration);
            if (mTimer < mState1Duration) { // 第一阶段：从爱心尺寸从0开始，增长到最大宽高
                // Size scales linearly from 0 at timer 0; e.g. max width 100, stage 1 of 30
                // frames, timer 15 gives width 50, and the viewport x subtracts half of it to stay
                // centred.
                final int floatHeartWidth = mMaxFloatHeartWidth * mTimer / mState1Duration;
                final int floatHeartHeight = mMaxFloatHeartHeight * mTimer / mState1Duration;
                setViewport(DisplayMode.FULL, mFloatHeartX - floatHeartWidth / 2, floatHeartY, floatHeartWidth, floatHeartHeight);
            } else if (mTimer < mState1Duration + mState2Duration) { // 第二阶段：爱心以最大的宽高展现，渐渐消失
                setViewport(DisplayMode.FULL, mFloatHeartX - mMaxFloatHeartWidth / 2, floatHeartY, mMaxFloatHeartWidth, mMaxFloatHeartHeight);
                // Percentage falls from 100 at the first stage-2 frame; with stage 2 of 60 frames
                // it is 50 after 30 frames and 1 on the last frame.
                setPercentage((mState1Duration + mState2Duration - mTimer) * 100 / mState2Duration);
            } else {
                // Past both stages nothing is drawn and the timer no longer advances, so the
                // listener below fires only on the frame that finishes stage 2.
                return ;
            }
            super.onDrawTargetSurface(timestampUs);
            // A new drift speed is picked at three moments: the first frame, the start of stage 2
            // and the middle of stage 2.
            if (mTimer == 0 || mTimer == mState1Duration || mTimer == mState1Duration + mState2Duration / 2) {
                // The speed bounds divide the distance to each edge by the frames until the next
                // pick, so the heart can keep that speed without passing an edge before then.
                final int duration = mTimer == 0 ? mState1Duration : mState2Duration / 2;
                // Worked example: viewX 0, width 400, heart width 100, centre 200, duration 30
                // gives minimum max(-10, -150/30) = -5 and maximum min(10, 150/30) = 5.
                final int minimum = Math.max(-10, (mViewX + mMaxFloatHeartWidth / 2 - mFloatHeartX) / duration); // 爱心往左边飘，像素速度不能小于-10
                final int maximum = Math.min(10, (mViewX + mViewWidth - mMaxFloatHeartWidth / 2 - mFloatHeartX) / duration); // 爱心往右边飘，像素速度不能大于10
                final int range = maximum - minimum;
                // The range > 0 check is needed because Random.nextInt rejects a bound that is not
                // positive; with range 10 the speed is nextInt(10) - 5, i.e. -5 to 4.
                mRandSpeed = range > 0 ? mRandom.nextInt(range) - range / 2 : 0;
            }
            mFloatHeartX += mRandSpeed; // 根据随机像素速度调整爱心中心点的X坐标
            // These two clamps keep the centre between mViewX + width/2 and mViewX + mViewWidth -
            // width/2; showFloatHeart's size check stops these bounds from crossing.
            if (mFloatHeartX + mMaxFloatHeartWidth / 2 >= mViewX + mViewWidth) { // 要避免爱心飘右边碰到右边界
                mFloatHeartX = mViewX + mViewWidth - mMaxFloatHeartWidth / 2;
            }
            if (mFloatHeartX - mMaxFloatHeartWidth / 2 < mViewX) { // 要避免爱心飘左边碰到左边界
                mFloatHeartX = mViewX + mMaxFloatHeartWidth / 2;
            }
            mTimer ++;
            // Reads the outer manager's listener, which release() sets to null, so no callback is
            // made after the manager is released.
            if (mTimer >= mState1Duration + mState2Duration && mListener != null) {
                mListener.onFinishShowingFloatHeart(this);
            }
        }
    }

    /**
     * Indexed like mSourceBaseSurfaces, and kept only so release() can recycle each decoded
     * bitmap.
     */
    private Bitmap[] mBitmaps;
    private FloatHeartBaseRenderListener mListener;
    /**
     * Holds the render returned for each successful showFloatHeart, used by release() and
     * setVisibleOnTarget.
     */
    private ArrayList<BaseRender> mBaseRenderQueue = new ArrayList<>();
    /**
     * Both durations are counted in drawn frames, as compared against mTimer.
     */
    private int mState1Duration;
    private int mState2Duration;

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return ;
        }
        // Each render is taken off the head of the queue before releaseBaseRender, whose own
        // remove then finds nothing, so the loop ends once the queue is empty.
        while (!mBaseRenderQueue.isEmpty()) {
            BaseRender baseRender = mBaseRenderQueue.remove(0);
            if (baseRender != null) {
                releaseBaseRender(baseRender);
            }
        }
        if (mBitmaps != null) {
            for (int i = 0; i < mBitmaps.length; i ++) {
                if (mBitmaps[i] != null) {
                    mBitmaps[i].recycle();
                    mBitmaps[i] = null;
                }
            }
            mBitmaps = null;
        }
        mListener = null;
        super.release();
    }

    /**
     * Removes and releases one render without touching the others, e.g. the one handed to
     * onFinishShowingFloatHeart.
     */
    public void releaseBaseRender(BaseRender baseRender) {
        if (baseRender != null) {
            mBaseRenderQueue.remove(baseRender);
            baseRender.release();
        }
    }

    /**
     * Changes visibility for every queued render drawing to this surface; returns 0 even when none
     * matches, and -1 only off the work thread.
     */
    public int setVisibleOnTarget(BaseSurface surface, boolean visible) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setVisible() error! (getWorkThread() != Thread.currentThread())");
            return - 1;
        }
        for (BaseRender baseRender : mBaseRenderQueue) {
            if (baseRender != null && baseRender.isTargetSurface(surface)) {
                baseRender.setVisible(visible);
            }
        }
        return 0;
    }

    /**
     * 初始化爱心闪现浮动渲染的管理器
     *
     * @param imageUrls 图片文件路径的数组
     * @param state1Duration 第一阶段持续的时间（涨）
     * @param state2Duration 第二阶段持续的时间（消失）
     * @param listener （渲染结束的）监听器
     */
    public int init(String[] imageUrls, int state1Duration, int state2Duration, FloatHeartBaseRenderListener listener) {
        // Both durations later divide the heart's progress, and the listener is required here, so
        // init checks its inputs before allocating anything.
        if (imageUrls == null || imageUrls.length <= 0 || listener == null) {
            LogDebug.e(TAG, "init() error! (imageUrls == null || imageUrls.length <= 0 || listener == null)");
            return -1;
        }
        if (super.init() < 0) {
            return -1;
        }
        mSourceBaseSurfaces = new SourceBaseSurface[imageUrls.length];
        mBitmaps = new Bitmap[imageUrls.length];
        for (int i = 0; i < imageUrls.length; i ++) {
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, and one
            // such file fails the whole init.
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrls[i]);
            if (bitmap == null) {
                LogDebug.e(TAG, "init() error! (BitmapFactory.decodeFile() == null)");
                // Tears down the bitmaps and surfaces built for earlier paths before failing, so a
                // failed init leaves nothing half set up.
                release();
                return - 1;
            }
            BitmapBaseSurface bitmapBaseSurface = new BitmapBaseSurface();
            bitmapBaseSurface.init(bitmap, false);
            mBitmaps[i] = bitmap;
            mSourceBaseSurfaces[i] = bitmapBaseSurface;
        }
        // Durations and listener are stored only after every image has loaded.
        this.mState1Duration = state1Duration;
        this.mState2Duration = state2Duration;
        this.mListener = listener;
        return 0;
    }

    /**
     * 显示爱心闪现浮动渲染
     *
     * @param imageIndex    展示的爱心闪现浮动渲染的图片索引
     * @param targetSurface 挂载并渲染爱心闪现浮动渲染器的渲染平面
     * @param viewX         在第一和第二阶段中，期望区域的X坐标
     * @param viewY         在第一和第二阶段中，期望区域的Y坐标
     * @param viewWidth     在第一和第二阶段中，期望区域的宽度
     * @param viewHeight    在第一和第二阶段中，期望区域的高度
     * @param maxFloatHeartWidth    爱心的最大宽度
     * @param maxFloatHeartHeight   爱心的最大高度
     * @return 爱心闪现浮动渲染器
     */
    public BaseRender showFloatHeart(int imageIndex, BaseSurface targetSurface, int viewX, int viewY, int viewWidth, int viewHeight, int maxFloatHeartWidth, int maxFloatHeartHeight) {
        // The null check on mSourceBaseSurfaces refuses calls made before a successful init.
        if (getWorkThread() != Thread.currentThread() || mSourceBaseSurfaces == null) {
            LogDebug.e(TAG, "showFloatHeart() error! (getWorkThread() != Thread.currentThread() || mSourceBaseSurfaces == null)");
            return null;
        }
        if (imageIndex < 0 || imageIndex >= mSourceBaseSurfaces.length) {
            LogDebug.e(TAG, "showFloatHeart() error! index = " + imageIndex + ", mSourceBaseSurfaces.length = " + mSourceBaseSurfaces.length);
            return null;
        }
        // The target must share this manager's work thread, since the render it receives is drawn
        // there.
        if (targetSurface == null || targetSurface.getWorkThread() != getWorkThread()) {
            LogDebug.e(TAG, "showFloatHeart() error! (targetSurface == null || targetSurface.getWorkThread() != getWorkThread())");
            return null;
        }
        // The heart must fit inside the area, otherwise the left and right clamps in the render
        // would conflict.
        if (maxFloatHeartWidth > viewWidth || maxFloatHeartHeight > viewHeight) {
            LogDebug.e(TAG, "showFloatHeart() error! viewWidth = " + viewWidth + ", viewHeight = " + viewHeight + ", maxFloatHeartWidth = " + maxFloatHeartWidth + ", maxFloatHeartHeight = " + maxFloatHeartHeight);
            return null;
        }
        BaseSurface.TargetBaseSurfaceInterface targetInterface = targetSurface.getTargetBaseSurfaceInterface();
        if (targetInterface == null) {
            LogDebug.e(TAG, "showFloatHeart() error! (targetInterface == null)");
            return null;
        }
        // Each call makes a new render, so several hearts can float at once on one surface or on
        // several.
        BaseRender floatHeartRender = targetInterface.addSourceRender(null, new SourceBaseSurface[] {mSourceBaseSurfaces[imageIndex]},
                new FloatHeartBaseRender(viewX, viewY, viewWidth, viewHeight, maxFloatHeartWidth, maxFloatHeartHeight), true);
        // Only non-null results are queued, so a failed attach returns null and leaves nothing to
        // release later.
        if (floatHeartRender != null) {
            mBaseRenderQueue.add(floatHeartRender);
        }
        return floatHeartRender;
    }

}
