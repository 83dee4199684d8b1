/*
 * Builds and runs a chain of GPU effects that starts at a source node and ends at either an
 * off-screen framebuffer or a screen surface. During init, setup is posted to the pipeline thread.
 * There the source node, four zero-sized framebuffers, the target and six effects are created, and
 * each framebuffer is handed to two effects: as the second surface of one and the first surface of
 * the next. Face detectors hang off the source node as CPU-buffer or GPU-texture listeners, and
 * two point overlays draw onto the last framebuffer. Source size changes fan out to every surface,
 * and unInit detaches the detectors before releasing everything roughly in reverse order of
 * creation.
 */
package com.bribenor.Pipeline;

import android.content.Context;

import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.Detector.FUFaceDetector2;
import com.bribenor.Detector.MPDetector;
import com.bribenor.Detector.RIFaceDetector;
import com.bribenor.Effect.AWLightingEffect;
import com.bribenor.Effect.EffectUtils;
import com.bribenor.Effect.FaceUEffect;
import com.bribenor.Effect.FilterEffect;
import com.bribenor.Effect.LiquifyEffect;
import com.bribenor.Effect.LiveEffect;
import com.bribenor.Effect.MakeupEffect;
import com.bribenor.FaceUBaseSurface;
import com.bribenor.FaceUPointBaseRender;
import com.bribenor.FramebufferBaseSurface;
import com.bribenor.Node.NodeUtils;
import com.bribenor.Node.SourceNode;
import com.bribenor.SourceBaseSurface;

import app.facedetect.LandmarksRender;

/**
 * Also serves as the detector provider (PipelineUtils.DetectorsInterface) passed as "this" to the
 * makeup, liquify, FaceU and live effects, so those effects reach the three detectors through it.
 */
public class SourcePipeline extends BasePipeline
        implements PipelineUtils.DetectorsInterface {

    private static final String TAG = "bribenor.Pipeline.SourcePipeline";
    /**
     * Public id and priority values for other code to use; the two priorities are applied to the
     * 2D point overlay and the 3D landmark overlay in init.
     */
    public static final int MSG_ID_CLEAN_TOUCH_EVENT = 201;
    public static final int FACEU_2D_POINTS_PRIORITY = 5;
    public static final int FACEU_3D_POINTS_PRIORITY = 6;
    /**
     * Both flags are compile-time true, so init always adds both point overlays.
     */
    private static final boolean draw2DPoints = true;
    private static final boolean draw3DPoints = true;
    private SourceNode mSourceNode;
    /**
     * Opaque screen-surface handle from the renderer; it is non-null only in on-screen mode, and
     * offScreen mode uses mOffScreenTarget instead.
     */
    private Object mOnScreenTarget;
    private FramebufferBaseSurface mOffScreenTarget;
    private final MPDetector mMPDetector;
    private final RIFaceDetector mRIFaceDetector = new RIFaceDetector();
    private final FUFaceDetector2 mFUFaceDetector = new FUFaceDetector2();
    private LandmarksRender mFaceMeshLandmarks;
    private BaseRender mFaceUPoints;
    private MakeupEffect mMakeupEffect;
    private FilterEffect mFilterEffect;
    private FramebufferBaseSurface mFilterEffectSource;
    private LiquifyEffect mLiquifyEffect;
    private FramebufferBaseSurface mLiquifyEffectSource;
    private FaceUEffect mFaceUEffect;
    private AWLightingEffect mAWLightingEffect;
    private FramebufferBaseSurface mAWLightingEffectSource;
    private LiveEffect mLiveEffect;
    private FramebufferBaseSurface mLiveEffectSource;

    public SourcePipeline(Context context) {
        // Passes null as the renderer to the two-argument constructor.
        this(context, null);
    }

    public SourcePipeline(Context context,
                          BaseGLRenderer baseGLRenderer) {
        super(context, baseGLRenderer);

        // MPDetector needs mRenderer, so it is built after super(...) has run; the other two
        // detectors are created at field initialisation.
        mMPDetector = new MPDetector(context, mRenderer);
    }

    /**
     * Posts the registration to the pipeline thread. A null listener is ignored, and so is a call
     * made before init has created mSourceNode.
     */
    public void addCPUDetector(final DetectorUtils.OnDetectingBufferStateListener listener) {
        runOnPipelineThread(() -> {
            if (listener != null && mSourceNode != null)
                mSourceNode.addOnDetectingBufferStateListener(listener);
        });
    }

    public void addGPUDetector(final DetectorUtils.OnDetectingTextureStateListener listener) {
        runOnPipelineThread(() -> {
            if (listener != null && mSourceNode != null)
                mSourceNode.addOnDetectingTextureStateListener(listener);
        });
    }

    /**
     * Like the other effect and node getters below, this returns the object only when
     * onWorkThread() is true and null otherwise. It is also null before init's posted setup has
     * run and after unInit.
     */
    public EffectUtils.AWLightingInterface getAWLightingInterface() {
        if (onWorkThread())
            return mAWLightingEffect;
        else
            return null;
    }

    @Override
    public DetectorUtils.FUFaceDetectorInterface getFUFaceDetectorInterface() {
        // Returned on any thread, unlike the effect getters, because the detector is a final field
        // that exists from construction.
        return mFUFaceDetector;
    }

    public EffectUtils.FaceUEffectInterface getFaceUEffectInterface() {
        if (onWorkThread())
            return mFaceUEffect;
        else
            return null;
    }

    public EffectUtils.FilterEffectInterface getFilterEffectInterface() {
        if (onWorkThread())
            return mFilterEffect;
        else
            return null;
    }

    public EffectUtils.LiquifyInterface getLiquifyInterface() {
        if (onWorkThread())
            return mLiquifyEffect;
        else
            return null;
    }

    public EffectUtils.LiveEffectInterface getLiveEffectInterface() {
        if (onWorkThread())
            return mLiveEffect;
        else
            return null;
    }

    @Override
    public DetectorUtils.MPFaceMeshDetectorInterface getMPFaceMeshDetectorInterface() {
        // Delegates to the MediaPipe-based detector; the same interface also supplies the landmark
        // source for the 3D overlay in init.
        return mMPDetector.getMPFaceMeshDetectorInterface();
    }

    @Override
    public DetectorUtils.MPHandsDetectorInterface getMPHandsDetectorInterface() {
        return mMPDetector.getMPHandsDetectorInterface();
    }

    public EffectUtils.MakeupEffectInterface getMakeupEffectInterface() {
        if (onWorkThread())
            return mMakeupEffect;
        else
            return null;
    }

    @Override
    public DetectorUtils.RIFaceDetectorInterface getRIFaceDetectorInterface() {
        return mRIFaceDetector;
    }

    public NodeUtils.SourceNodeInterface getSourceNodeInterface() {
        if (onWorkThread())
            return mSourceNode;
        else
            return null;
    }

    /**
     * Only the off-screen framebuffer is exposed; in on-screen mode this is null even on the work
     * thread.
     */
    public SourceBaseSurface getTargetSurface() {
        if (onWorkThread())
            return mOffScreenTarget;
        else
            return null;
    }

    public int init(PipelineUtils.PipelineListener listener,
                    int frameRate) {
        // Defaults to on-screen mode.
        return init(listener, frameRate, false);
    }

    public int init(PipelineUtils.PipelineListener listener,
                    int frameRate,
                    boolean offScreen) {
        // The callback given to super.init always returns 0, whatever happens in the posted setup.
        // Setup failures are reported only through onError, and a failed step does not stop the
        // steps after it.
        return super.init(listener, frameRate, () -> {
            runOnPipelineThread(() -> {
                mSourceNode = new SourceNode(mRenderer);
                if (mSourceNode.init(true, mFrameRate, mSourceNodeListener) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mSourceNode.init() error!");
                }
                // The four intermediate framebuffers start at size 0x0;
                // mSourceNodeListener.onSurfaceSizeChanged later gives them the source's size.
                mFilterEffectSource = new FramebufferBaseSurface(true, false);
                if (mFilterEffectSource.init(null, 0, 0) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mFilterEffectSource.init() error!");
                }
                mLiquifyEffectSource = new FramebufferBaseSurface(true, false);
                if (mLiquifyEffectSource.init(null, 0, 0) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mLiquifyEffectSource.init() error!");
                }
                mAWLightingEffectSource = new FramebufferBaseSurface(true, false);
                if (mAWLightingEffectSource.init(null, 0, 0) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mAWLightingEffectSource.init() error!");
                }
                mLiveEffectSource = new FramebufferBaseSurface(true, false);
                if (mLiveEffectSource.init(null, 0, 0) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mLiveEffectSource.init() error!");
                }
                // Stays null if the chosen target fails to initialise, and in that case LiveEffect
                // is initialised with a null output.
                BaseSurface target = null;
                if (offScreen) {
                    mOffScreenTarget = new FramebufferBaseSurface(true, false);
                    if (mOffScreenTarget.init(null, 0, 0) < 0) {
                        onError(2,
                                1,
                                -1,
                                "mOffScreenTarget.init() error!");
                    } else {
                        target = mOffScreenTarget;
                    }
                } else {
                    // Created without a native surface; setTargetSurface attaches one later.
                    // getScreenBaseSurface then turns the opaque handle into the BaseSurface that
                    // the effects draw into.
                    mOnScreenTarget = mRenderer.newScreenSurface(mFrameRate, null);
                    if (mOnScreenTarget == null) {
                        onError(2,
                                1,
                                -1,
                                "mRenderer.newScreenSurface() error!");
                    } else {
                        target = mRenderer.getScreenBaseSurface(mOnScreenTarget);
                    }
                }
                // First link: reads the source node's surface and writes into mFilterEffectSource.
                // It also receives this pipeline as detector provider and the pipeline listener.
                mMakeupEffect = new MakeupEffect(mWeakContext.get(), mRenderer);
                if (mMakeupEffect.init(mSourceNode.getSurfaceForSource(),
                        mFilterEffectSource, this, mListener) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mMakeupffect2.init() error!");
                }
                // Second link: mFilterEffectSource to mLiquifyEffectSource.
                mFilterEffect = new FilterEffect(mRenderer);
                if (mFilterEffect.init(mFilterEffectSource,
                        mLiquifyEffectSource) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mFilterEffect.init() error!");
                }
                // Third link: mLiquifyEffectSource to mAWLightingEffectSource.
                mLiquifyEffect = new LiquifyEffect(mWeakContext.get(), mRenderer);
                if (mLiquifyEffect.init(mLiquifyEffectSource, mAWLightingEffectSource, this) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mLiquifyEffect.init() error!");
                }
                // Fourth link: mAWLightingEffectSource to mLiveEffectSource.
                mAWLightingEffect = new AWLightingEffect(mRenderer);
                if (mAWLightingEffect.init(mAWLightingEffectSource, mLiveEffectSource) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mAWLightingEffect.init() error!");
                }
                // Gets only mLiveEffectSource and no output surface, so it works on the same
                // framebuffer that LiveEffect reads next.
                mFaceUEffect = new FaceUEffect(mWeakContext.get(), mRenderer);
                if (mFaceUEffect.init(mLiveEffectSource, this) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mFaceUEffect.init() error!");
                }
                // Last link: mLiveEffectSource to the chosen target, paced at mFrameRate.
                mLiveEffect = new LiveEffect(mRenderer);
                if (mLiveEffect.init(mLiveEffectSource, target, this, mFrameRate) < 0) {
                    onError(2,
                            1,
                            -1,
                            "mLiveEffect.init() error!");
                }

                if (draw2DPoints) {
                    // 2D Points
                    final BaseSurface sBaseSurface = mLiveEffectSource;
                    // Draws FaceU face points onto mLiveEffectSource. Face positions come from
                    // mFaceUBaseSurfaceListener, which reads the RI detector's results.
                    mFaceUPoints = mRenderer.addBaseRender(new FaceUPointBaseRender(new float[]{0.0f, 1.0f, 0.0f, 1.0f}, mFaceUBaseSurfaceListener),
                            sBaseSurface, true);
                    if (mFaceUPoints != null) {
                        // The 2D overlay gets priority 5 and the 3D overlay priority 6, so their
                        // relative order is set by these values and not by the order in which they
                        // are added.
                        mFaceUPoints.setRenderPriority(FACEU_2D_POINTS_PRIORITY);
                        mFaceUPoints.setViewport(BaseRender.DisplayMode.FULL,
                                0, 0,
                                sBaseSurface.getSurfaceWidth(), sBaseSurface.getSurfaceHeight());
                        // sBaseSurface is captured and its size is read when the callback runs, so
                        // the viewport follows the framebuffer's size at that time and not the 0x0
                        // it had during setup.
                        mFaceUPoints.setListener(() -> {
                            mFaceUPoints.setViewport(BaseRender.DisplayMode.FULL,
                                    0, 0,
                                    sBaseSurface.getSurfaceWidth(), sBaseSurface.getSurfaceHeight());
                        });
                    }
                }

                if (draw3DPoints) {
                    // 3D points
                    final BaseSurface sBaseSurface = mLiveEffectSource;
                    // addBaseRender returns a BaseRender, so the result is cast back to
                    // LandmarksRender to reach setSourceSize2.
                    mFaceMeshLandmarks = (LandmarksRender) mRenderer.addBaseRender(
                            new LandmarksRender(
                                    mMPDetector.getMPFaceMeshDetectorInterface()
                                            .getMPFaceMeshLandmarksInterface(),
                                    true),
                            sBaseSurface, true);
                    if (mFaceMeshLandmarks != null) {
                        mFaceMeshLandmarks.setRenderPriority(FACEU_3D_POINTS_PRIORITY);
                        // Both the source size and the viewport start at the framebuffer's current
                        // size (0x0 during setup), and the listener below refreshes both from the
                        // surface.
                        mFaceMeshLandmarks.setSourceSize2(sBaseSurface.getSurfaceWidth(), sBaseSurface.getSurfaceHeight());
                        mFaceMeshLandmarks.setViewport(BaseRender.DisplayMode.FULL,
                                0, 0,
                                sBaseSurface.getSurfaceWidth(), sBaseSurface.getSurfaceHeight());
                        mFaceMeshLandmarks.setListener(() -> {
                            mFaceMeshLandmarks.setSourceSize2(sBaseSurface.getSurfaceWidth(), sBaseSurface.getSurfaceHeight());
                            mFaceMeshLandmarks.setViewport(BaseRender.DisplayMode.FULL,
                                    0, 0,
                                    sBaseSurface.getSurfaceWidth(), sBaseSurface.getSurfaceHeight());
                        });
                    }
                }

                // RI and FU read CPU buffers, while MP reads the GPU texture. These calls post
                // again to the pipeline thread, and each one checks that mSourceNode is non-null.
                addCPUDetector(mRIFaceDetector);
                addCPUDetector(mFUFaceDetector);
                addGPUDetector(mMPDetector);
            });
            return 0;
        });
    }

    public void removeCPUDetector(final DetectorUtils.OnDetectingBufferStateListener listener) {
        // Runs synchronously, so the detector is off the source node before the caller goes on;
        // unInit() relies on this before releasing the detectors.
        runOnPipelineThreadSynchronously((Runnable) () -> {
            if (listener != null && mSourceNode != null)
                mSourceNode.removeOnDetectingBufferStateListener(listener);
        });
    }

    /**
     * Asynchronous, unlike removeCPUDetector, which is why unInit detaches the MP detector with
     * its own synchronous block.
     */
    public void removeGPUDetector(final DetectorUtils.OnDetectingTextureStateListener listener) {
        runOnPipelineThread(() -> {
            if (listener != null && mSourceNode != null)
                mSourceNode.removeOnDetectingTextureStateListener(listener);
        });
    }

    public void setFrameRate(final int frameRate) {
        // The requested rate is first normalised by BaseGLRenderer.getFrameRate, and that
        // normalised value is stored and passed to the source node, the live effect and the screen
        // surface. The off-screen framebuffer has no frame rate, so in offScreen mode only the
        // first two are updated.
        runOnPipelineThread(() -> {
            mFrameRate = BaseGLRenderer.getFrameRate(frameRate);
            if (mSourceNode != null)
                mSourceNode.setSourceFrameRate(mFrameRate);
            if (mLiveEffect != null)
                mLiveEffect.setFrameRate(mFrameRate);
            if (mOnScreenTarget != null)
                mRenderer.setScreenSurfaceFrameRate(mOnScreenTarget, mFrameRate);
        });
    }

    public void setTargetSurface(final Object surface) {
        // Synchronous, so the new surface is attached before the caller continues. In off-screen
        // mode mOnScreenTarget is null and the call does nothing.
        runOnPipelineThreadSynchronously((Runnable) () -> {
            if (mOnScreenTarget != null) {
                mRenderer.setScreenSurface(mOnScreenTarget, surface);
            }
        });
    }

    @Override
    public void unInit() {
        // The detectors are detached synchronously before they are released, so the source
        // node no longer reaches any of them after its release.
        runOnPipelineThreadSynchronously((Runnable) () -> {
            // Removes the listener directly instead of calling removeGPUDetector, which only posts
            // the removal and would return before it happened.
            if (mSourceNode != null)
                mSourceNode.removeOnDetectingTextureStateListener(mMPDetector);
        });
        removeCPUDetector(mFUFaceDetector);
        removeCPUDetector(mRIFaceDetector);
        // Detectors are released only after all three are off the source node. The overlays and
        // effects follow from last link to first, then the targets and framebuffers, the source
        // node, and finally the base class.
        mMPDetector.release();
        mFUFaceDetector.release();
        mRIFaceDetector.release();
        // Each field is nulled after release, so the work-thread getters return null and
        // mSourceNodeListener skips surfaces that are gone.
        if (mFaceMeshLandmarks != null) {
            mFaceMeshLandmarks.release();
            mFaceMeshLandmarks = null;
        }
        if (mFaceUPoints != null) {
            mFaceUPoints.release();
            mFaceUPoints = null;
        }
        if (mLiveEffect != null) {
            mLiveEffect.release();
            mLiveEffect = null;
        }
        if (mFaceUEffect != null) {
            mFaceUEffect.release();
            mFaceUEffect = null;
        }
        if (mAWLightingEffect != null) {
            mAWLightingEffect.release();
            mAWLightingEffect = null;
        }
        if (mLiquifyEffect != null) {
            mLiquifyEffect.release();
            mLiquifyEffect = null;
        }
        if (mFilterEffect != null) {
            mFilterEffect.release();
            mFilterEffect = null;
        }
        if (mMakeupEffect != null) {
            mMakeupEffect.release();
            mMakeupEffect = null;
        }
        // The off-screen target is a plain framebuffer and goes through releaseBaseSurface, while
        // the on-screen handle needs releaseScreenSurface.
        if (mOffScreenTarget != null) {
            mRenderer.releaseBaseSurface(mOffScreenTarget);
            mOffScreenTarget = null;
        }
        if (mOnScreenTarget != null) {
            mRenderer.releaseScreenSurface(mOnScreenTarget);
            mOnScreenTarget = null;
        }
        if (mLiveEffectSource != null) {
            mRenderer.releaseBaseSurface(mLiveEffectSource);
            mLiveEffectSource = null;
        }
        if (mAWLightingEffectSource != null) {
            mRenderer.releaseBaseSurface(mAWLightingEffectSource);
            mAWLightingEffectSource = null;
        }
        if (mLiquifyEffectSource != null) {
            mRenderer.releaseBaseSurface(mLiquifyEffectSource);
            mLiquifyEffectSource = null;
        }
        if (mFilterEffectSource != null) {
            mRenderer.releaseBaseSurface(mFilterEffectSource);
            mFilterEffectSource = null;
        }
        // Released after every effect that read its surface, so the source node goes last among
        // the pipeline's own objects.
        if (mSourceNode != null) {
            mSourceNode.release();
            mSourceNode = null;
        }
        super.unInit();
    }

    /**
     * Supplies the 2D point overlay: state changes are ignored, no instructions are returned
     * (null), and face info comes from the RI detector.
     */
    private final FaceUBaseSurface.FaceUBaseSurfaceListener mFaceUBaseSurfaceListener =
            new FaceUBaseSurface.FaceUBaseSurfaceListener() {
                @Override
                public void onFaceUStateChanged(FaceUBaseSurface faceUBaseSurface, int state, int errorCode) {
                }

                @Override
                public String onGetFaceUInstructions(String jsonString) {
                    return null;
                }

                @Override
                public int onGetFaceInfo(FaceUBaseSurface.FaceUFaceInfo[] faceUFaceInfos,
                                         long timestamp) {
                    // Fills the caller's array with the RI detector's faces for the given frame
                    // timestamp and returns that call's int result unchanged.
                    return mRIFaceDetector.getRIFacesInfo(timestamp, faceUFaceInfos, false);
                }
            };
    /**
     * Keeps every surface in step with the source size: a source that becomes 720x1280 makes the
     * target and each of the four framebuffers 720x1280. The pipeline listener is told after all
     * of them have been resized.
     */
    private final SourceNode.SourceNodeListener mSourceNodeListener =
            new SourceNode.SourceNodeListener() {
                @Override
                public void onSurfaceSizeChanged(int surfaceWidth, int surfaceHeight) {
                    // Each surface is null-checked, since only one of the two targets exists and
                    // unInit may already have nulled the rest.
                    if (mOffScreenTarget != null)
                        mOffScreenTarget.setSurfaceSize(surfaceWidth, surfaceHeight);
                    if (mOnScreenTarget != null)
                        mRenderer.setScreenSurfaceSize(mOnScreenTarget, surfaceWidth, surfaceHeight);
                    if (mLiveEffectSource != null)
                        mLiveEffectSource.setSurfaceSize(surfaceWidth, surfaceHeight);
                    if (mAWLightingEffectSource != null)
                        mAWLightingEffectSource.setSurfaceSize(surfaceWidth, surfaceHeight);
                    if (mLiquifyEffectSource != null)
                        mLiquifyEffectSource.setSurfaceSize(surfaceWidth, surfaceHeight);
                    if (mFilterEffectSource != null)
                        mFilterEffectSource.setSurfaceSize(surfaceWidth, surfaceHeight);
                    if (mListener != null)
                        mListener.onSourceSurfaceSizeChanged(surfaceWidth, surfaceHeight);
                }
            };
}
