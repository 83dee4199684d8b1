/*
 * Defines a render target bound to one work thread: init() records the calling thread, and many
 * later calls compare the current thread with it and return -1 on a mismatch. The target's state
 * lives in an inner TargetBaseSurfaceInterface, which holds a queue of BaseRender layers sorted by
 * priority, a background color and a vertical-flip flag; the outer methods validate their input
 * and delegate to it. Drawing is gated: setWantDrawSufrace(true) marks this surface and each
 * queued render, and the next drawSurface call runs onDrawSurface once and caches its result.
 * drawSurfaceOnTarget draws this surface's queue into another target's context, and
 * drawSurfaceOfSource draws a temporary source render into this surface.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

/**
 * A render target: it draws the source renders in its queue onto itself.
 */
public abstract class BaseSurface {
    private static final String TAG = "BribeNor.BaseSurface";

    /**
     * Return codes of the drawing calls; the failure paths below return the literal -1, which
     * equals DRAW_SURFACE_ERROR.
     */
    public static final int DRAW_SURFACE_ERROR = -1;
    public static final int DRAW_SURFACE_OK = 0;
    public static final int DRAW_SURFACE_SKIP = 1;
    public static final int DRAW_SURFACE_UNAVAILABLE = 2;
    public static final int DRAW_SURFACE_EOF = 3;//which means the surface will never be drawn any pictures.
    public static final int DRAW_SURFACE_WITH_BACKGROUND_COLOR = 4;

    /**
     * Holds the render queue and drawing state; while it is null, the delegating methods fail with
     * -1 or do nothing. Set it before init(), otherwise init's default opaque-black background is
     * not applied to it.
     */
    private TargetBaseSurfaceInterface mTargetBaseSurfaceInterface;

    private int mSurfaceWidth, mSurfaceHeight;

    /**
     * Thread that called init(); null before init and after release. Thread checks compare against
     * it by identity.
     */
    private Thread mWorkThread;
    /**
     * Set by setWantDrawSufrace; drawSurface clears it after one real draw, so each request causes
     * one onDrawSurface call.
     */
    private boolean mWantDrawSurface;
    /**
     * Last onDrawSurface result, returned again by drawSurface when no redraw was requested; init
     * sets it to DRAW_SURFACE_UNAVAILABLE.
     */
    private int mDrawSurfaceRet;

    public TargetBaseSurfaceInterface getTargetBaseSurfaceInterface() {
        return mTargetBaseSurfaceInterface;
    }

    public void setTargetBaseSurfaceInterface(TargetBaseSurfaceInterface targetInterface) {
        mTargetBaseSurfaceInterface = targetInterface;
    }

    /**
     * No effect when no interface is set.
     */
    public void setTargetBaseSurfaceVerticalFlip(boolean verticalFlip){
        if(mTargetBaseSurfaceInterface != null) mTargetBaseSurfaceInterface.setVerticalFlip(verticalFlip);
    }

    //call by BaseRender thread only.
    public int drawSurface(long presentationTimeUs) {
        // Without a pending request the cached result is returned, so callers see
        // DRAW_SURFACE_UNAVAILABLE until the first requested draw after init.
        if (!mWantDrawSurface) return mDrawSurfaceRet;//not need redraw.

        //reset state for next time.
        mWantDrawSurface = false;

        // The flag is cleared before drawing, so a request made while onDrawSurface runs survives
        // for the next call.
        return (mDrawSurfaceRet = onDrawSurface(presentationTimeUs));
    }

    public abstract int onDrawSurface(long presentationTimeUs);

    //return -1 if failed.
    public int drawSurfaceOnTarget(BaseSurface targetBaseSurface, long presentationTimeUs) {
        // Both surfaces must belong to the calling thread and have equal sizes; each failed check
        // logs and returns -1. The drawing itself runs this surface's queue inside the target's
        // before/afterDrawSurface bracket.
        if (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null) {
            LogDebug.e("BribeNor.BaseSurface", "drawSurfaceOnTarget() error! (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null)");
            return -1;
        }//end of if (mWorkThread != Thread.currentThread(), or mTargetBaseSurfaceInterface == null.

        if (targetBaseSurface == null || targetBaseSurface.getWorkThread() != mWorkThread) {
            LogDebug.e("BribeNor.BaseSurface", "drawSurfaceOnTarget() error! (targetSurface == null || targetSurface.getWorkThread() != mWorkThread)");
            return -1;
        }//end of if (targetSurface == null || targetSurface.getWorkThread() != mWorkThread).

        // Sizes must match exactly; a 1280x720 surface cannot draw onto a 1920x1080 target. The
        // target's getters return real sizes here rather than -1, because its work thread was just
        // shown to equal the current thread.
        if (targetBaseSurface.getSurfaceWidth() != mSurfaceWidth
                || targetBaseSurface.getSurfaceHeight() != mSurfaceHeight){
            LogDebug.e("BribeNor.BaseSurface", "drawSurfaceOnTarget() error!"
                    + " framebuffer.getSurfaceWidth() = " + targetBaseSurface.getSurfaceWidth()
                    + ", mSurfaceWidth = " + mSurfaceWidth
                    + ", framebuffer.getSurfaceHeight() = " + targetBaseSurface.getSurfaceHeight()
                    + ", mSurfaceHeight = " + mSurfaceHeight);
            return -1;
        }

        TargetBaseSurfaceInterface targetInterface = targetBaseSurface.getTargetBaseSurfaceInterface();
        if (targetInterface == null) {
            LogDebug.e("BribeNor.BaseSurface", "drawSurfaceOnTarget() error! (targetInterface == null)");
            return -1;
        }//end of if (targetInterface == null).

        return mTargetBaseSurfaceInterface.drawSurfaceOnTarget(targetInterface, presentationTimeUs);
    }//end of drawSurfaceOnTarget(BaseSurface targetSurface, long presentationTimeUs).

    /**
     * Draws one source into this surface as a one-off: a render is created (or sourceRender is
     * used) and registered, given the rotation and viewport, drawn once, then released.
     * sourceSurface may be null when sourceRender is given; with both null, addSourceRender
     * returns null and this method returns -1.
     */
    public int drawSurfaceOfSource(SourceBaseSurface sourceSurface,
                                   BaseRender sourceRender,
                                   boolean sourceRenderAutoRelease,
                                   int sourceRotationDegree,
                                   BaseRender.DisplayMode sourceDisplayMode,
                                   int sourceAlignModes,
                                   int sourceRatioWidth,
                                   int sourceRatioHeight,
                                   int sourceViewportValue,
                                   long presentationTimeUs) {
        if (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null) {
            LogDebug.e("BribeNor.BaseSurface", "drawSurfaceOfSource() error! (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null)");
            return -1;
        }//end of if (mWorkThread != Thread.currentThread(), or mTargetBaseSurfaceInterface == null).

        // A null sourceSurface skips this check.
        if (sourceSurface != null && sourceSurface.getWorkThread() != mWorkThread) {
            LogDebug.e("BribeNor.BaseSurface", "drawSurfaceOfSource() error! (sourceBaseSurface != null && sourceBaseSurface.getWorkThread() != mWorkThread)");
            return -1;
        }//end of if (sourceBaseSurface != null && sourceBaseSurface.getWorkThread() != mWorkThread).

        //add source action.
        SourceBaseSurface[] sourceSurfaceArray = (sourceSurface) != null ? (new SourceBaseSurface[] {sourceSurface}) : null;
        // With sourceSurface given and sourceRender null, the source's default render is created
        // here. The new render is placed by priority among any renders already queued, so it may
        // be drawn beneath or above them.
        BaseRender sourceBaseRender = mTargetBaseSurfaceInterface.addSourceRender(null, sourceSurfaceArray, sourceRender, sourceRenderAutoRelease);
        if (sourceBaseRender == null) return -1;
        sourceBaseRender.setAngle(sourceRotationDegree);
        sourceBaseRender.setViewport(sourceDisplayMode, sourceAlignModes, sourceRatioWidth, sourceRatioHeight, sourceViewportValue);

        //refresh framebuffer.
        setWantDrawSufrace(true);
        // The setWantDrawSufrace(true) call above forces drawSurface to run onDrawSurface instead
        // of returning the cached result; it also flags each queued render.
        int displayResult = drawSurface(presentationTimeUs);

        //clear source action.
        sourceBaseRender.release();

        // The temporary render was released above whatever displayResult is, and the draw result
        // is passed through unchanged.
        return displayResult;
    }

    /**
     * Clears the target to the background color without drawing any render; it does no thread
     * check and does nothing when no interface is set.
     */
    public void drawSurfaceWithBackgroundColor() {
        if (mTargetBaseSurfaceInterface != null) mTargetBaseSurfaceInterface.drawSurfaceWithBackgroundColor();
    }

    /**
     * Returns 0 on success; the color is stored for later clears, not drawn now.
     */
    public int setBackgroundColor(float red, float green, float blue, float alpha) {
        if (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null) {
            LogDebug.e("BribeNor.BaseSurface", "setBackgroundColor() error! (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null)");
            return -1;
        }//end of if (mWorkThread != Thread.currentThread(), or mTargetBaseSurfaceInterface == null).

        mTargetBaseSurfaceInterface.setBackgroundColor(red, green, blue, alpha);
        return 0;
    }

    /**
     * Returns -1 instead of the size when called off the work thread, including before init() and
     * after release().
     */
    public int getSurfaceWidth() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "getSurfaceWidth() error! (mWorkThread != Thread.currentThread())");
            return -1;
        }
        return mSurfaceWidth;
    }

    public int getSurfaceHeight() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "getSurfaceHeight() error! (mWorkThread != Thread.currentThread())");
            return -1;
        }
        return mSurfaceHeight;
    }

    /**
     * Returns -1 for a wrong thread or a negative size, and 1 when the size is unchanged (renders
     * are not notified). Otherwise it stores the new size, tells each queued render through
     * surfaceSizeChanged and returns 0. A zero width or height is accepted.
     */
    public int setSurfaceSize(int width, int height){
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e("BribeNor.BaseSurface", "setSurfaceSize() error! (mWorkThread != Thread.currentThread())");
            return -1;
        }//end of if (mWorkThread != Thread.currentThread()).

        if (width < 0 || height < 0) {
            LogDebug.e("BribeNor.BaseSurface", "setSurfaceSize() error! width = " + width + ", height = " + height);
            return -1;
        }

        if (mSurfaceWidth == width && mSurfaceHeight == height) {
            return 1;//nothing changed.
        }

        mSurfaceWidth = width;
        mSurfaceHeight = height;

        if (mTargetBaseSurfaceInterface != null){
            mTargetBaseSurfaceInterface.surfaceSizeChanged();
        }

        return 0;
    }

    //call by BaseRender thread only.
    public int init(){
        // A second init without release() fails, so the surface is bound to one thread at a time;
        // release() clears mWorkThread and allows init again.
        if (mWorkThread != null) {
            LogDebug.e("BribeNor.BaseSurface", "init() error! (mWorkThread != null)");
            return -1;
        }//end of if (mWorkThread != null).

        mWorkThread = Thread.currentThread();
        mWantDrawSurface = false;
        // Until a draw is requested, drawSurface reports the surface as unavailable.
        mDrawSurfaceRet = DRAW_SURFACE_UNAVAILABLE;

        if(mTargetBaseSurfaceInterface != null) {
            mTargetBaseSurfaceInterface.setBackgroundColor(0, 0, 0, 1);
        }
        mSurfaceWidth = 0;
        mSurfaceHeight = 0;

        return 0;
    }

    public abstract void onInitGLResource();

    public abstract void onReleaseGLResource();

    /**
     * Does nothing before init(); otherwise the subclass's own resources are created first, then
     * each queued render's.
     */
    public void initAllGLResource(){
        if (mWorkThread != null){
            onInitGLResource();
            if(mTargetBaseSurfaceInterface != null) mTargetBaseSurfaceInterface.initAllGLResource();
        }//end of if (mWorkThread != null).
    }

    /**
     * Also marks each render that is in the queue now; renders added later are not marked by this
     * call.
     */
    public void setWantDrawSufrace(boolean wantDrawSufrace) {
        mWantDrawSurface = wantDrawSufrace;

        if(mTargetBaseSurfaceInterface != null) mTargetBaseSurfaceInterface.setWantDrawSufrace(wantDrawSufrace);
    }

    /**
     * Does nothing before init(); the subclass's own resources are released before those of the
     * queued renders.
     */
    public void releaseAllGLResource(){
        if (mWorkThread != null){
            onReleaseGLResource();
            if(mTargetBaseSurfaceInterface != null) mTargetBaseSurfaceInterface.releaseAllGLResource();
        }//end of if (mWorkThread != null).
    }

    public Thread getWorkThread(){
        return mWorkThread;
    }

    /**
     * remove all of source action, and release all of resource.
     * it could only be called in the right thread. Otherwise, it will failed.
     */
    public void release() {
        // The interface releases its renders before it is dropped. Clearing mWorkThread makes the
        // thread-checked methods fail until init() runs again.
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e("BribeNor.BaseSurface", "release() error! (mWorkThread != Thread.currentThread())");
            return;
        }//end of if (mWorkThread != Thread.currentThread()).

        if (mTargetBaseSurfaceInterface != null) {
            mTargetBaseSurfaceInterface.release();
            mTargetBaseSurfaceInterface = null;
        }

        mWorkThread = null;
    }

    /**
     * No thread check; delegates the reordering to the interface.
     */
    public void sortRenderByPriority(BaseRender sourceRender){
        if (mTargetBaseSurfaceInterface != null) mTargetBaseSurfaceInterface.sortRenderByPriority(sourceRender);
    }

    /**
     * Moves sourceRender to the top of its priority group. Returns -1 when called on the wrong
     * thread, for a null render or one from another thread, for a priority above
     * BaseRender.DEFAULT_RENDER_PRIORITY, or when the render is not in the queue.
     */
    public int setSourceRenderZOrderAtTheTop(BaseRender sourceRender){
        if (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null){
            LogDebug.e("BribeNor.BaseSurface",
                    "setSourceRenderZOrderAtTheTop() error!"
                            + " (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null)");
            return -1;
        }//end of if (mWorkThread != Thread.currentThread(), or mTargetBaseSurfaceInterface == null).

        if (sourceRender == null || sourceRender.getWorkThread() != mWorkThread) {
            LogDebug.e("BribeNor.BaseSurface",
                    "setSourceRenderZOrderAtTheTop() error!"
                            + " (sourceRender == null || sourceRender.getWorkThread() != mWorkThread)");
            return -1;
        }//end of if (sourceRender == null, or sourceRender.getWorkThread() != mWorkThread).

        if (sourceRender != null && sourceRender.getRenderPriority() > BaseRender.DEFAULT_RENDER_PRIORITY){
            LogDebug.e("BribeNor.BaseSurface",
                    "setSourceRenderZOrderAtTheTop() error!"
                            + " (sourceRender.getRenderPriority() > BaseRender.DEFAULT_RENDER_PRIORITY)");
            return -1;
        }

        return mTargetBaseSurfaceInterface.setSourceRenderZOrderAtTheTop(sourceRender);
    }//end of setSourceRenderZOrderAtTheTop(BaseRender sourceRender).

    /**
     * Moves sourceRender to the bottom of its priority group, with the same -1 cases as the top
     * variant.
     */
    public int setSourceRenderZOrderAtTheBottom(BaseRender sourceRender){
        if (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null){
            LogDebug.e("BribeNor.BaseSurface",
                    "setSourceRenderZOrderAtTheBottom() error!"
                            + " (mWorkThread != Thread.currentThread() || mTargetBaseSurfaceInterface == null)");
            return -1;
        }//end of if (mWorkThread != Thread.currentThread(), or mTargetBaseSurfaceInterface == null).

        if (sourceRender == null || sourceRender.getWorkThread() != mWorkThread) {
            LogDebug.e("BribeNor.BaseSurface",
                    "setSourceRenderZOrderAtTheBottom() error!"
                            + " (sourceRender == null || sourceRender.getWorkThread() != mWorkThread)");
            return -1;
        }//end of if (sourceRender == null, or sourceRender.getWorkThread() != mWorkThread).

        if (sourceRender != null && sourceRender.getRenderPriority() > BaseRender.DEFAULT_RENDER_PRIORITY){
            LogDebug.e("BribeNor.BaseSurface",
                    "setSourceRenderZOrderAtTheTop() error!"
                            + " (sourceRender.getRenderPriority() > BaseRender.DEFAULT_RENDER_PRIORITY)");
            return -1;
        }

        return mTargetBaseSurfaceInterface.setSourceRenderZOrderAtTheBottom(sourceRender);
    }//end of setSourceRenderZOrderAtTheBottom(BaseRender sourceRender).

    //可以通过继承并重写这个类的来达到定制化效果。
    public abstract class TargetBaseSurfaceInterface{
        /**
         * An instance belongs to its enclosing BaseSurface, which it passes to each render as the
         * target; subclasses supply beforeDrawSurface and afterDrawSurface to prepare and finish
         * the real drawing target. The queue is kept in ascending priority and is drawn from index
         * 0 upward, so later entries paint over earlier ones.
         */
        private static final String TAG = "BribeNor.BaseSurface.TargetBaseSurfaceInterface";

        //the first one is the bottom.
        public ArrayList<BaseRender> mSourceRenderQueue = new ArrayList<BaseRender>();
        /**
         * Background color used by the clears in onDrawSurface and drawSurfaceWithBackgroundColor.
         */
        public float mBackgroundRed, mBackgroundGreen, mBackgroundBlue, mBackgroundAlpha;
        /**
         * Only stored here and reported through isVerticalFlip.
         */
        public boolean mVerticalFlip;

        public TargetBaseSurfaceInterface(boolean verticalFlip) {
            mVerticalFlip = verticalFlip;
        }

        /**
         * Repositions the single render sourceRender so that the queue stays in ascending
         * priority, assuming the other entries are already ordered. Renders of equal priority keep
         * their relative order, which lets the z-order calls move a render within its priority
         * group. The first loop remembers the first other render with a higher priority, and if
         * sourceRender appears after it, sourceRender moves there: priorities [1, 3, 2*] give
         * insertIndex 1 and the result [1, 2*, 3]. A render that is not in the queue leaves it
         * unchanged.
         */
        public void sortRenderByPriority(BaseRender sourceRender){
            int insertIndex = -1;
            int j = 0;
            for (; j < mSourceRenderQueue.size(); j++) {
                BaseRender curSourceRender = mSourceRenderQueue.get(j);
                if (!sourceRender.equals(curSourceRender)){
                    if (insertIndex < 0
                            && curSourceRender.getRenderPriority() > sourceRender.getRenderPriority()){
                        insertIndex = j;
                    }
                    continue;
                }

                //found sourceRender after a render of higher priority: move it in front of that one.
                if (insertIndex >= 0) {
                    mSourceRenderQueue.remove(j);
                    mSourceRenderQueue.add(insertIndex, sourceRender);
                    return;
                }
                break;
            }

            // Here sourceRender sits at j with no higher-priority render before it, so it slides
            // up past the run of lower-priority renders that follow it. For [2*, 1, 1, 3],
            // endIndex stops at 3; after the removal, inserting at endIndex - 1 = 2 gives [1, 1,
            // 2*, 3].
            if (j < mSourceRenderQueue.size()) {
                //move sourceRender behind the following renders of lower priority.
                int endIndex = j + 1;
                while (endIndex < mSourceRenderQueue.size()
                        && mSourceRenderQueue.get(endIndex).getRenderPriority() < sourceRender.getRenderPriority()) {
                    endIndex++;
                }

                if (endIndex > j + 1) {
                    mSourceRenderQueue.remove(j);
                    mSourceRenderQueue.add(endIndex - 1, sourceRender);
                }
            }
        }

        /**
         * Forwards the size change to each queued render, bottom to top.
         */
        public void surfaceSizeChanged(){
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                curSourceRender.targetSurfaceSizeChanged();
            }
        }

        public void initAllGLResource(){
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                curSourceRender.onInitGLResource();
            }
        }

        public void setWantDrawSufrace(boolean wantDrawSufrace) {
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                curSourceRender.setWantDrawSurface(wantDrawSufrace);
            }
        }

        public void releaseAllGLResource(){
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                curSourceRender.onReleaseGLResource();
            }
        }

        /**
         * The values take effect at the next clear; each channel is stored after passing through
         * BaseGLUtils.getSaturatedColor.
         */
        public void setBackgroundColor(float red, float green, float blue, float alpha){
            mBackgroundRed = BaseGLUtils.getSaturatedColor(red);
            mBackgroundGreen = BaseGLUtils.getSaturatedColor(green);
            mBackgroundBlue = BaseGLUtils.getSaturatedColor(blue);
            mBackgroundAlpha = BaseGLUtils.getSaturatedColor(alpha);
        }

        /**
         * Creates or takes a render, initializes it against this surface, links it to each
         * non-null source and queues it by priority. Returns the render, or null when there is
         * none to add or its init fails. When sourceRender is null and sourceSurfaceArray is
         * non-null, the array needs at least one element, because index 0 is read.
         */
        public BaseRender addSourceRender(BaseModel[] sourceModelArray,
                                          SourceBaseSurface[] sourceSurfaceArray,
                                          BaseRender sourceRender,
                                          boolean sourceRenderAutoRelease){
            if (sourceRender == null && sourceSurfaceArray != null && sourceSurfaceArray[0] != null) {
                sourceRender = sourceSurfaceArray[0].newDefaultBaseRender();
            }//end of if (sourceRender == null && sourceSurfaceArray != null && sourceSurfaceArray[0] != null).

            if (sourceRender != null){
                // A failed init returns null without touching the sources or the queue.
                if (sourceRender.init(sourceModelArray, sourceSurfaceArray, BaseSurface.this, sourceRenderAutoRelease) < 0) {
                    sourceRender = null;
                } else {
                    if (sourceSurfaceArray != null){
                        for (SourceBaseSurface sourceTexture : sourceSurfaceArray) {
                            if (sourceTexture != null){
                                sourceTexture.addTargetRender(sourceRender);
                            }
                        }
                    }

                    // The render is appended at the top, then moved down to its priority position;
                    // among equal priorities it ends up topmost.
                    mSourceRenderQueue.add(sourceRender);
                    sortRenderByPriority(sourceRender);
                }//end of if (sourceRender.init(...) < 0), else.
            }//end of if (sourceRender != null).

            return sourceRender;
        }//end of addSourceRender(...).

        /**
         * Removes the first element equal to sourceRender; no effect if there is none.
         */
        public void removeSourceRender(BaseRender sourceRender){
            mSourceRenderQueue.remove(sourceRender);
        }//end of removeSourceRender(BaseRender sourceRender).

        /**
         * A nonzero return from beforeDrawSurface aborts the draw and is passed back to the
         * caller. afterDrawSurface receives the result of drawing the queue, or 0 after a
         * background-only clear.
         */
        public abstract int beforeDrawSurface();
        public abstract int afterDrawSurface(int drawSourceResultOfFirstSource);

        //call by BaseRender thread only.
        public int drawSurfaceOnTarget(TargetBaseSurfaceInterface targetInterface,
                                            long presentationTimeUs){
            // The target's before/after hooks bracket the draw, while onDrawSurface here is this
            // interface's own queue pass, so this surface's renders are drawn into whatever the
            // target prepared.
            int initSurfaceRet = targetInterface.beforeDrawSurface();
            if (initSurfaceRet != 0) return initSurfaceRet;

            int drawSurfaceRet = onDrawSurface(presentationTimeUs);

            return targetInterface.afterDrawSurface(drawSurfaceRet);
        }

        //call by BaseRender thread only.
        public void drawSurfaceWithBackgroundColor() {
            // If preparation fails, nothing is cleared and afterDrawSurface is not called.
            int initSurfaceRet = beforeDrawSurface();
            if (initSurfaceRet != 0) return;

            BaseGLUtils.clear(mBackgroundRed, mBackgroundGreen, mBackgroundBlue, mBackgroundAlpha);

            afterDrawSurface(0);
        }

        public void setVerticalFlip(boolean verticalFlip) {
            mVerticalFlip = verticalFlip;
        }

        //call by BaseRender thread only.
        public int onDrawSurface(long presentationTimeUs){
            // Stays UNAVAILABLE until one render's sources draw with 0. The background is cleared
            // just before the first such render, and not at all when none succeed, which leaves
            // the previous content. With renders A, B and C where only B and C return 0, the clear
            // happens before B and the result is 0.
            int initSurfaceRet = DRAW_SURFACE_UNAVAILABLE;

            BaseRender sourceRender;
            for (int i = 0; i < mSourceRenderQueue.size(); i++) {
                sourceRender = mSourceRenderQueue.get(i);
                // A render whose sources fail to draw is skipped; later renders still draw.
                if (sourceRender.drawSourceSurfaces(presentationTimeUs) != 0) continue;

                if (initSurfaceRet == DRAW_SURFACE_UNAVAILABLE){
                    initSurfaceRet = 0;
                    BaseGLUtils.clear(mBackgroundRed, mBackgroundGreen, mBackgroundBlue, mBackgroundAlpha);
                }//end of if (initSurfaceRet == DRAW_SURFACE_UNAVAILABLE).

                sourceRender.drawTargetSurface(presentationTimeUs);
            }//end of for ().

            return initSurfaceRet;
        }//end of onDrawSurface(long presentationTimeUs).

        public boolean isVerticalFlip() {
            return mVerticalFlip;
        }

        /**
         * Returns the only render whose source is sourceSurface; null when none matches or when
         * more than one does.
         */
        public BaseRender getSourceRender(BaseSurface sourceSurface){
            BaseRender sourceRender = null;
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                if (curSourceRender.isSourceSurface(sourceSurface)) {
                    if (sourceRender != null) {
                        LogDebug.e(TAG, "getSourceRender() error! (sourceSurface is appears more than once.)");
                        sourceRender = null;
                        break;
                    }
                    sourceRender = curSourceRender;
                }
            } //end of for (BaseRender curSourceRender )

            return sourceRender;
        }

        public int setSourceRenderZOrderAtTheTop(BaseRender sourceRender){
            //find it in mSourceRenderQueue.
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                // Identity comparison; the list is changed only right before returning, so the
                // for-each iterator does not advance after the modification.
                if (curSourceRender != sourceRender) continue;

                //pull this sourceRender out of list.
                mSourceRenderQueue.remove(curSourceRender);
                //add to the tail of list.(top of the Z-order)
                mSourceRenderQueue.add(curSourceRender);
                // Re-sorting pulls the render back below any higher-priority renders, so it ends
                // at the top of its own priority group.
                sortRenderByPriority(sourceRender);

                return 0;
            }//end of for ().

            //not found sourceRender in mSourceRenderQueue.
            return -1;
        }//end of setSourceRenderZOrderAtTheTop(BaseRender sourceRender).

        public int setSourceRenderZOrderAtTheBottom(BaseRender sourceRender){
            //find it in mSourceRenderQueue.
            for (BaseRender curSourceRender : mSourceRenderQueue) {
                // Identity comparison; as in the top variant, the method returns right after
                // changing the list.
                if (curSourceRender != sourceRender) continue;

                //pull this sourceRender out of list.
                mSourceRenderQueue.remove(curSourceRender);
                //insert to the head of list.(bottom of the Z-order)
                mSourceRenderQueue.add(0, curSourceRender);
                // Re-sorting moves the render above any lower-priority renders, so it ends at the
                // bottom of its own priority group.
                sortRenderByPriority(sourceRender);

                return 0;
            }//end of for ().

            //not found sourceRender in mSourceRenderQueue.
            return -1;
        }//end of setSourceRenderZOrderAtTheBottom(BaseRender sourceRender).

        //need call release in thread.
        public void release(){
            // Each pass releases the bottom render. The loop ends only if that release takes the
            // render out of this queue; otherwise it repeats on the same element.
            while (mSourceRenderQueue.size() > 0){
                mSourceRenderQueue.get(0).release();
            }
        }
    }//end of class TargetBaseSurfaceInterface.
}
