/*
 * Feeds renderer-produced textures into native hand and face-mesh detection pipelines and exposes
 * their landmarks and a hand-gesture JSON result. MPDetector owns one shared MPDetectors plus a
 * hands and a face-mesh detector, and forwards each texture-available and texture-reset event to
 * both. Each BaseMPDetector wraps an incoming framebuffer in a reference-counted MPTextureFrame
 * and passes it to the listener it gets from MPDetectors, holding at most one frame at a time.
 * Frames flow only after init succeeds, which sets mDetecting and registers for EGL context events
 * that later reopen or release the native side; unInit undoes both.
 */
package com.bribenor.Detector;

import android.content.Context;

import app.facedetect.FaceMeshUtils;
import app.facedetect.MPDetectors;

import com.google.mediapipe.framework.AppTextureFrame;
import com.google.mediapipe.framework.GlSyncToken;
import com.welsatix.base.MTJSONUtils;
import com.welsatix.cocos2dx.gesture.MTGestureInfo;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.Node.Framebuffers;

public class MPDetector implements DetectorUtils.OnDetectingTextureStateListener {
    private static final String TAG = "bribenor.Detector.MPDetector";
    private final MPDetectors mDetectors;
    private final HandsDetector mHandsDetector;
    private final FaceMeshDetector mFaceMeshDetector;

    public MPDetector(Context context, BaseGLRenderer renderer) {
        // Both inner detectors reach this one instance through the enclosing object, so hands and
        // face mesh take their listeners and landmark interfaces from the same MPDetectors.
        mDetectors = new MPDetectors(3);
        mHandsDetector = new HandsDetector(context, renderer);
        mFaceMeshDetector = new FaceMeshDetector(context, renderer);
    }

    public DetectorUtils.MPFaceMeshDetectorInterface getMPFaceMeshDetectorInterface() {
        return mFaceMeshDetector;
    }

    public DetectorUtils.MPHandsDetectorInterface getMPHandsDetectorInterface() {
        return mHandsDetector;
    }

    @Override
    public void onDetectingTextureAvailable(Framebuffers.Framebuffer tex) {
        // Both detectors get the same framebuffer, and each wraps it in its own MPTextureFrame, so
        // each takes a separate reference on it.
        mHandsDetector.onDetectingTextureAvailable(tex);
        mFaceMeshDetector.onDetectingTextureAvailable(tex);
    }

    @Override
    public void onDetectingTextureReset() {
        mHandsDetector.onDetectingTextureReset();
        mFaceMeshDetector.onDetectingTextureReset();
    }

    public void release() {
        mFaceMeshDetector.release();
        mHandsDetector.release();
    }

    //sync with datas of mppipe
    public static class MPTextureFrame extends AppTextureFrame {
        /**
         * The lock guards using, which is written in setInUse and the release overrides and read
         * in getUsing.
         */
        private final Object lock = new Object();
        private boolean using;
        private Framebuffers.Framebuffer texture;

        /**
         * Wrapping takes a reference on the framebuffer and copies its timestamp onto the frame;
         * that reference is given back only in release(boolean).
         */
        public MPTextureFrame(Framebuffers.Framebuffer texture) {
            super(texture.texture(), texture.width(), texture.height());
            this.using = false;
            this.texture = texture;
            this.texture.increaseRenferences();
            setTimestamp(this.texture.timestamp());
        }

        public boolean getUsing() {
            synchronized (lock) {
                return using;
            }
        }

        /**
         * With release true, this frame's own release() runs first and clears using. It then
         * blocks until consumers release the frame, and only then drops the framebuffer reference.
         * If the wait is interrupted, the interrupt flag is restored and an unchecked exception is
         * thrown before the reference is decreased.
         */
        public void release(boolean release) {
            if (release) release();
            try {
                waitUntilReleased();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            }
            texture.decreaseRenferences();
            texture = null;
        }

        @Override
        public void setInUse() {
            // The flag is set before delegating, so getUsing reports true as soon as a consumer
            // claims the frame.
            synchronized (lock) {
                using = true;
            }
            super.setInUse();
        }

        @Override
        public void release() {
            super.release();
            synchronized (lock) {
                using = false;
            }
        }

        @Override
        public void release(GlSyncToken syncToken) {
            super.release(syncToken);
            synchronized (lock) {
                using = false;
            }
        }
    }

    public static abstract class BaseMPDetector extends BaseGPUDetector implements com.bribenor.BaseGLRenderer.OnEGLContextListener {
        private MPTextureFrame mTextureFrame;
        private boolean mDetecting;

        public BaseMPDetector(Context context, BaseGLRenderer renderer) {
            super(context, renderer);
        }

        /**
         * Returns -1 if asset setup or openInternal fails, which leaves mDetecting false and no
         * EGL listener registered. Returns 0 on success.
         */
        public int init(String assetName) {
            if (!FaceMeshUtils.initialize(mWeakContext.get(), assetName)) {
                LogDebug.e(TAG, "init() error!(!MPUtils.initializeNativeAssetManager())");
                return -1;
            }

            if (openInternal() < 0)
                return -1;

            mDetecting = true;
            // Registration lets onCreateEglContext reopen and onDestroyEglContext release when the
            // GL context is recreated.
            mRenderer.addOnEGLContextListener(this);
            return 0;
        }

        @Override
        public void unInit() {
            // The listener is removed first, so no EGL callback can reopen the pipeline while it
            // is being released.
            mRenderer.removeOnEGLContextListener(this);
            mDetecting = false;
            releaseInternal();
            super.unInit();
        }

        @Override
        public void close() {
            // Clearing mDetecting makes later textures, resets and EGL creation no-ops. Unlike
            // unInit, this keeps the EGL listener registered and calls closeInternal rather than
            // releaseInternal.
            mDetecting = false;
            closeInternal();
        }

        @Override
        public void onDetectingTextureAvailable(Framebuffers.Framebuffer tex) {
            // Textures are dropped when null, while not detecting, or when the subclass supplies
            // no listener.
            if (tex == null) return;
            if (mDetecting) {
                FaceMeshUtils.FrameListener frameInterface = getTextureFrameInterface();
                if (frameInterface != null) {
                    onTexture(frameInterface, tex);
                }
            }
        }

        public void onTexture(FaceMeshUtils.FrameListener frameInterface, Framebuffers.Framebuffer tex) {
            // A new frame is made only when none exists or the previous one is no longer in use.
            // The old frame is then released, which waits for it and drops its reference.
            // Otherwise the incoming texture is skipped, so frames are dropped while the pipeline
            // still holds one.
            if (mTextureFrame == null || !mTextureFrame.getUsing()) {
                if (mTextureFrame != null) {
                    mTextureFrame.release(false);
                    mTextureFrame = null;
                }
                mTextureFrame = new MPTextureFrame(tex);
                frameInterface.onFrame(mTextureFrame);
            } else {
                LogDebug.i(TAG, "(mTextureFrame != null && mTextureFrame.getUsing())");
            }
        }

        public abstract int openInternal();

        public abstract FaceMeshUtils.FrameListener getTextureFrameInterface();

        /**
         * closeInternal passes false, whereas releaseInternal passes true and so forces the
         * frame's own release before waiting.
         */
        public void closeInternal() {
            if (mTextureFrame != null) {
                mTextureFrame.release(false);
                mTextureFrame = null;
            }
        }

        @Override
        public void onDetectingTextureReset() {
            // A reset closes and reopens the native side only while active; the result of
            // openInternal is ignored here.
            if (mDetecting) {
                closeInternal();
                openInternal();
            }
        }

        @Override
        public void onCreateEglContext() {
            if (mDetecting) {
                openInternal();
            }
        }

        @Override
        public void onDestroyEglContext() {
            // The release happens whatever the value of mDetecting, while onCreateEglContext
            // reopens only when mDetecting is set.
            releaseInternal();
        }

        public void releaseInternal() {
            if (mTextureFrame != null) {
                mTextureFrame.release(true);
                mTextureFrame = null;
            }
        }
    }

    public class HandsDetector extends BaseMPDetector implements DetectorUtils.MPHandsDetectorInterface {
        /**
         * Counts textures received since the last one forwarded to the pipeline.
         */
        private int mCount = 0;

        public HandsDetector(Context context, BaseGLRenderer renderer) {
            super(context, renderer);
        }

        @Override
        public FaceMeshUtils.FrameListener getTextureFrameInterface() {
            return mDetectors.getHandsListener();
        }

        @Override
        public void onTexture(FaceMeshUtils.FrameListener frameInterface, Framebuffers.Framebuffer tex) {
            // When the listener doesn't want every frame, the limit is 7: mCount runs 1 through 6
            // with those textures skipped, and the seventh is forwarded and resets the count to 0,
            // so one texture in seven goes through. With a limit of 1, every texture is forwarded.
            int maxSkipFrameCount = frameInterface.wantsEveryFrame() ? 1 : 7;//detect every frame in fast mode
            if (++mCount >= maxSkipFrameCount) {
                mCount = 0;
                super.onTexture(frameInterface, tex);
            } else {
                LogDebug.i(TAG, "mCount: " + mCount + " < " + maxSkipFrameCount);
            }
        }

        @Override
        public int openInternal() {
            int ret = mDetectors.openHands(mWeakContext.get(), mRenderer.getNativeContext());
            // The count is reset only after a successful open, so the skip cycle restarts from
            // zero.
            if (ret == 0)
                mCount = 0;
            return ret;
        }

        @Override
        public int openMPHands(String assetName, int numHands) {
            // init is passed to open as a callback together with numHands.
            return open(numHands, () -> {
                return init(assetName);
            });
        }

        //<editor-fold desc="MPHandsDetectorInterface">

        @Override
        public void closeMPHands(int handIndex) {
            close(handIndex);
        }

        @Override
        public FaceMeshUtils.LandmarksInterface getMPHandsLandmarksInterface() {
            return mDetectors.getHandsDetector();
        }

        @Override
        public String getMPGesture(boolean isMirror) {
            FaceMeshUtils.LandmarksInterface landmarks = mDetectors.getHandsDetector();
            // The buffer holds three floats per landmark, so landmark i's x is at i*3 and its y at
            // i*3+1; for example, landmark 8's y is at index 25.
            float[] landmarkDatas = new float[landmarks.getLandmarksSize() * 3];
            float gestureX = 0f;
            float gestureY = 0f;
            int gesture = 0;
            // the recognized hand gesture is carried in the masked return value
            int handGesture = landmarks.getLandmarks(-1L, landmarkDatas, null, null, 2) & 0xff0;
            // Codes 224 and 272 give gesture 1 and code 208 gives gesture 2, both placed at the
            // midpoint of landmarks 4 and 8. Code 16 gives gesture 12 at landmark 8. Y is flipped:
            // landmark y values 0.2 and 0.4 give 1 - 0.3 = 0.7.
            switch (handGesture) {
                case 224:
                case 272:
                    gestureY = 1 - (landmarkDatas[4 * 3 + 1] + landmarkDatas[8 * 3 + 1]) / 2;
                    gestureX = (landmarkDatas[4 * 3 + 0] + landmarkDatas[8 * 3 + 0]) / 2;
                    gesture = 1;
                    break;
                case 208:
                    gestureY = 1 - (landmarkDatas[4 * 3 + 1] + landmarkDatas[8 * 3 + 1]) / 2;
                    gestureX = (landmarkDatas[4 * 3 + 0] + landmarkDatas[8 * 3 + 0]) / 2;
                    gesture = 2;
                    break;
                case 16:
                    gestureY = 1 - landmarkDatas[8 * 3 + 1];
                    gestureX = landmarkDatas[8 * 3 + 0];
                    gesture = 12;
                    break;
                default:
                    break;
            }
            // Any other code returns null. Mirroring flips x, so 0.3 becomes 0.7, before the
            // single gesture is serialized to JSON.
            if (gesture != 0) {
                MTGestureInfo gestureInfo = new MTGestureInfo();
                if (isMirror) {
                    gestureX = 1.0f - gestureX;
                }
                MTGestureInfo.GesturesBean gesturesBean = new MTGestureInfo.GesturesBean(gesture, gestureX, gestureY);
                gestureInfo.gestures.add(gesturesBean);
                return MTJSONUtils.toJson(gestureInfo);
            }
            return null;
        }

        //</editor-fold>

        @Override
        public void releaseInternal() {
            // The native hands side is released first, then the base class releases the held frame
            // with release(true).
            mDetectors.releaseHands();
            super.releaseInternal();
        }

        @Override
        public void closeInternal() {
            mDetectors.closeHandsDetector();
            super.closeInternal();
        }
    }

    public class FaceMeshDetector extends BaseMPDetector implements DetectorUtils.MPFaceMeshDetectorInterface {
        /**
         * Stored inside the open callback before init, so every later openInternal call passes the
         * same refine flag. This includes reopens after an EGL context is recreated or a texture
         * reset.
         */
        private boolean mUseRefine;

        public FaceMeshDetector(Context context, BaseGLRenderer renderer) {
            super(context, renderer);
        }

        @Override
        public FaceMeshUtils.FrameListener getTextureFrameInterface() {
            return mDetectors.getFaceMeshListener();
        }

        @Override
        public int openInternal() {
            return mDetectors.openFaceMesh(mWeakContext.get(), mRenderer.getNativeContext(), mUseRefine);
        }

        @Override
        public int openMPFaceMesh(String assetName, boolean useRefine, int numFaces) {
            return open(numFaces, () -> {
                mUseRefine = useRefine;
                return init(assetName);
            });
        }

        //<editor-fold desc="MPFaceMeshDetectorInterface">

        @Override
        public void closeMPFaceMesh(int faceIndex) {
            close(faceIndex);
        }

        @Override
        public FaceMeshUtils.LandmarksInterface getMPFaceMeshLandmarksInterface() {
            return mDetectors.getFaceMeshDetector();
        }

        //</editor-fold>

        @Override
        public void releaseInternal() {
            mDetectors.releaseFaceMesh();
            super.releaseInternal();
        }

        @Override
        public void closeInternal() {
            mDetectors.closeFaceMeshDetector();
            super.closeInternal();
        }
    }
}
