/*
 * Feeds camera preview frames from a SimpleCamera into a SourcePipeline, which applies makeup
 * effects and draws into the SurfaceTexture given by setOutputSurface. attachActivity must run
 * first, because it creates the pipeline that setOutputSurface, setMakeup and startInternal use.
 * start posts startInternal to a handler on the render engine's worker thread, and startInternal
 * opens the camera on the pipeline thread. A DeviceOrientationListener writes orientation and
 * display rotation under lock, and the frame callback reads both under the same lock. stopInternal
 * cancels a pending start and closes the camera; releaseAll also tears down the effects and the
 * pipeline.
 */
package render.effect;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.os.Handler;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;

import app.media.save.HandlerUtils;
import app.chat2.KeyRecovery;
import app.live.beauty.tracking.FaceTrackHandler;
import app.render.target.VideoRenderEngine;
import app.live.media.effect.face.FaceTrackHost;

import com.abc.videorenderlib.video_render.RenderItemInfo;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.Effect.EffectUtils;
import com.bribenor.FaceUBaseSurface;
import com.bribenor.Pipeline.BasePipeline;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.Pipeline.SourcePipeline;
import com.alberen.utils.EffectParams;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BeautyRenderer implements RenderControl , FaceTrackHost , EffectUtils.OnTrackingListener {

    public static final String TAG = "e";
    /**
     * Created once in attachActivity and set to null by releaseAll; setOutputSurface and
     * startInternal dereference it without a check.
     */
    public SourcePipeline pipeline;
    public SurfaceTexture inputTexture;
    public SurfaceTexture oesTexture = null;
    public LiveInterface listener;
    public FaceTrackHandler trackingListener = null;
    public boolean mirrored = true;
    public SimpleCamera frameSource;
    /**
     * Bound to the worker thread's looper, so posted start and stop tasks run there in the order
     * they were posted.
     */
    public final Handler handler = new Handler(VideoRenderEngine.INSTANCE.getWorkerThread().getLooper());
    /**
     * Set from RenderItemInfo.faceTrack; while true, start queues nothing.
     */
    public boolean faceTracking = false;
    public WeakReference<Activity> activityRef;
    /**
     * Holds a Camera.CameraInfo facing constant. switchCamera toggles it, and every frame passes
     * it to setSourceBuffer.
     */
    public int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public Runnable pendingRunnable;
    public String unitName = "FaceUnit";
    public EffectUtils.MakeupEffectInterface makeupEffect;

    public final PipelineUtils.PipelineListener pipelineListener = new PipelineUtils.PipelineListener() {
        @Override
        public void onError(int malloc, int opengl, int detail, String error) {
            // Only errors with opengl equal to 1 trigger a release, which is posted rather than
            // run inline. The method reference captures the current pipeline when it is created.
            if (opengl == 1) {
                HandlerUtils.post(pipeline::release);
            }
        }



        @Override
        public void onSourceSurfaceSizeChanged(int w, int h) {
            // listener is used without a check, so setListener must be called before the source
            // surface size first changes.
            listener.onSizeChanged(w,h);
        }

        @Override
        public void onRuntimeException(RuntimeException e) {
            e.printStackTrace();
        }

    };

    @Override
    public void setLandMode(boolean landMode) {
        Log.d(TAG, "setLandMode " + landMode);
    }

    @Override
    public void setRenderConfig(RenderItemInfo renderConfigInfo) {
        this.mirrored = renderConfigInfo.mirror;
        this.faceTracking = renderConfigInfo.faceTrack;
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        if (this.faceTracking) {
        }

    }

    @Override
    public void destroy() {
    releaseAll();

    }

     public class DeviceOrientationListener extends OrientationEventListener {
        public DeviceOrientationListener(Activity context, int rate) {
            super(context, rate);
        }
        /**
         * Maps Surface.ROTATION_* to degrees; for example, ROTATION_90 gives 90. It returns 0 once
         * the activity is gone or for any other value.
         */
        public int getDisplayRotation() {
            if (activityRef.get() == null) {
                return 0;
            }

            int rotation = activityRef.get().getWindowManager().getDefaultDisplay().getRotation();

            switch (rotation) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 90;
                case Surface.ROTATION_180:
                    return 180;
                case Surface.ROTATION_270:
                    return 270;
                default:
                    break;
            }
            return 0;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // ORIENTATION_UNKNOWN is skipped, so the last known values stay in place.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            int rotation = getDisplayRotation();
            // Both fields are written together under lock, so a frame never pairs an orientation
            // from one event with a rotation from another.
            synchronized (lock) {
                rawOrientation = orientation;
                screenRotation = rotation;
            }

        }

    }

    public SurfaceTexture outputTexture = null;
    public int outputWidth = 0;
    public int outputHeight = 0;
    /**
     * The last display rotation sent to the camera. The frame callback compares against it so that
     * setDisplayRotation runs only on a change; getCameraParams reports it.
     */
    public int lastOrientation = 0;
    public int sensorMode = 4;
    public boolean paused = false;
    public int screenRotation = 0;
    public int rawOrientation = 0;
    public final Object lock = new Object();

    @Override
    public void attachActivity(Activity context) {
        activityRef = new WeakReference<>(context);
        // Only the first attach creates and initialises the pipeline; later attaches keep it and
        // only replace activityRef.
        if (pipeline == null) {
            pipeline = new SourcePipeline(context);
            pipeline.init(pipelineListener, 15);
        }
        // Creates the orientation listener only once; it stays null after releaseFrameSource until
        // the next attach or start. lastOrientation starts from the current display rotation.
        if(orientationListener==null && activityRef.get() != null) {
            orientationListener = new DeviceOrientationListener(activityRef.get(), 3);
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
            lastOrientation = orientationListener.getDisplayRotation();
        }
    }

    @Override
    public   void switchCamera() {
        // The old camera closes before facing flips. The reopen passes true, so the pipeline hands
        // out a reset source SurfaceTexture instead of reusing the old one.
        releaseFrameSource();
        this.facing = this.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
         startInternal(true);
    }

    @Override
    public void stopCapture() {
        stop(5);
    }

    @Override
    public void setMakeup(float zoom, float skin, float eyebow, float eyeshadow, float eyeliner, Map<String, Float> makeupLevels, int eyecolor) {
            // applyMakeup runs on the pipeline thread and opens the makeup effect on its first
            // call.
            pipeline.runOnPipelineThread(() -> applyMakeup(makeupLevels));
    }



    @Override
    public void setOutputSurface(SurfaceTexture surfaceTexture, int width, int height) {
        this.inputTexture = surfaceTexture;
        // The surface is handed to the pipeline even when it is null; a null surface then stops
        // capture with reason 0.
        this.pipeline.setTargetSurface(surfaceTexture);
        if (this.inputTexture != null) {
            if (this.oesTexture == null) {
                this.oesTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            }
        } else {
            this.stop(0);
        }
    }

    public final void startInternal(Boolean var) {
        Log.d(TAG, "__start");

        // After releaseFrameSource or releaseAll this field is null, so a new SimpleCamera is
        // made; otherwise the existing one is reused.
        if (this.frameSource == null) {
            this.frameSource = new SimpleCamera();
        }
        if (this.orientationListener == null && this.activityRef != null && this.activityRef.get() != null) {
            this.orientationListener = new DeviceOrientationListener(this.activityRef.get(), 3);
            if (this.orientationListener.canDetectOrientation()) {
                this.orientationListener.enable();
            }
        }

      frameSource.setCameraFacing(facing == Camera.CameraInfo.CAMERA_FACING_FRONT);

        // Camera opening is deferred to the pipeline thread, where the flag chooses between
        // resetting and reusing the source SurfaceTexture.
        this.pipeline.runOnPipelineThread(() -> startFrameCapture(var));

    }


    private void startFrameCapture(Boolean var) {
        SurfaceTexture source;
        if (var) {
            source = pipeline.getSourceNodeInterface().resetSourceSurfaceTexture();
        } else {
            source = this.pipeline.getSourceNodeInterface().getSourceSurfaceTexture();
        }


        // Asks for a 1280x720 preview into the pipeline's source texture. Each frame goes to the
        // pipeline with facing and the latest orientation values.
        frameSource.open(source, 1280, 720, new SimpleCamera.PreviewFrameCallback() {
            @Override
            public byte[] onFrame(byte[] buffer, int width, int height, long timestamp) {
                int rawOrientationLoc;
                int screenRotationLoc;

                synchronized (lock) {
                    rawOrientationLoc = rawOrientation;
                    screenRotationLoc = screenRotation;
                }
                    // Runs only on a change: turning from 0 to 90 calls setDisplayRotation once
                    // with 90, and later frames at 90 skip it.
                    if (screenRotationLoc != BeautyRenderer.this.lastOrientation) {
                        BeautyRenderer.this.lastOrientation = screenRotationLoc;
                        frameSource.setDisplayRotation(BeautyRenderer.this.lastOrientation);
                    }
                    Log.d(TAG, "open");
                // The array returned by setSourceBuffer goes back to the camera callback; if an
                // exception occurs, it is printed and null is returned.
                try {
                  return   pipeline.getSourceNodeInterface().setSourceBuffer(buffer, width, height, timestamp, facing,
                            rawOrientationLoc, screenRotationLoc);

                } catch (Exception e) {
                    e.printStackTrace();
                    return  null;
                }
            }
        });
    }

    private void applyMakeup(Map var){

        // The effect is fetched and opened once, and later calls only update its parameters. A
        // missing interface throws on the pipeline thread.
        if (this.makeupEffect == null) {
            this.makeupEffect = pipeline.getMakeupEffectInterface();
            if (this.makeupEffect == null) {
                throw new RuntimeException("mPipeline.sourcePipeline().getMakeupEffectInterface() error!");
            }

            int status = this.makeupEffect.openFUMakeup("", KeyRecovery.recoverKey(), this);
            Log.d(TAG, "openFUMakeup " +status );
        }

            // A new EffectParams with four fixed entries at 1.0 is built on every call and applied
            // with the caller's level map.
            EffectParams effectParams = new EffectParams();
            effectParams.set_effect_param(2, 1.0F);
            effectParams.set_effect_param(1, 1.0F);
            effectParams.set_effect_param(5, 1.0F);
            effectParams.set_effect_param(8, 1.0F);

        this.makeupEffect.setMakeupParameters(effectParams, var);

    }


    public DeviceOrientationListener orientationListener;


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        this.inputTexture = null;
        if (this.oesTexture != null) {
            this.oesTexture.release();
            this.oesTexture = null;
        }

        // The destroyed texture itself is released later on the handler thread by stopInternal,
        // after the camera has been closed.
        this.stopInternal(0, texture);
        return true;
    }

    private void releaseEffects(SourcePipeline source) {
        // Closes the makeup effect and clears makeupEffect, so the next applyMakeup reopens it;
        // face detection is then closed with the arguments 1, 2 and 4.
        final EffectUtils.EffectInterface effect=makeupEffect;
        if (effect != null) {
            effect.closeEffect();
            makeupEffect=null;
        }
        final EffectUtils.EffectInterface effect1=makeupEffect;
        if (effect1 != null) {
            effect1.closeEffect();
            makeupEffect=null;
        }

        DetectorUtils.RIFaceDetectorInterface detector = source.getRIFaceDetectorInterface();
        detector.closeRIFaceDetection(1);
        detector.closeRIFaceDetection(2);
        detector.closeRIFaceDetection(4);
    }

    @Override
    public FaceTrackHost getFaceTrackHost() {


        return this;
    }

    @Override
    public boolean updateFaceInfo(FaceUBaseSurface.FaceUFaceInfo[] data, boolean bGood) {
        return  false;
    }

    @Override
    public void onAttachActivity(Activity activity) {
        attachActivity(activity);
    }

    @Override
    public String getCameraName() {
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
    }

    @Override
    public String getCameraParams(boolean flipped) {
        // Copied to a local so that both checks see the same camera. For example, with no camera
        // open, facing back and flipped true, the result is
        // {"camera":"back","width":0,"height":0,"rotation":0,"flip":true}, taking lastOrientation
        // as 0.
        SimpleCamera camera = frameSource;
        return String.format(java.util.Locale.US, "{\"camera\":\"%s\",\"width\":%d,\"height\":%d,\"rotation\":%d,\"flip\":%b}",
                getCameraName(), camera != null ? camera.previewWidth : 0, camera != null ? camera.previewHeight : 0, lastOrientation, flipped);
    }

    @Override
    public void setEffectParams(float zoom, float skin, float eyebow, float eyeshadow, float eyeliner, Map<String, Float> levels, int eyecolor) {
        setMakeup(zoom, skin, eyebow, eyeshadow, eyeliner, levels, eyecolor);
    }

    @Override
    public void release() {
        releaseAll();
    }

    @Override
    public void onTrackingFace(boolean bTracking) {
        // Copied to a local so the check and the call use the same listener even if releaseAll
        // clears the field.
        FaceTrackHandler tracker = this.trackingListener;
        if (tracker != null) {

            tracker.onTrackingChanged(bTracking);
        }

    }

    @Override
    public String getDescription() {
        return  "";
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public String getDetails(boolean var) {

     return  null;
    }

    @Override
    public void start(int reason) {
        if (this.faceTracking) {
            return;
        }
        // Passing false makes startFrameCapture reuse the existing source SurfaceTexture rather
        // than reset it.
        this.pendingRunnable = new Runnable() {
            public void run() {
               startInternal(false);
            }
        };
        this.handler.post(this.pendingRunnable);
    }

    @Override
    public void stop(int reason) {
        stopInternal(reason, null);
    }

    /**
     * Nulls both the camera and the orientation listener, so startInternal recreates them on the
     * next start.
     */
    public void releaseFrameSource() {
        if (frameSource != null) {
            frameSource.close();
            this.frameSource = null;
        }
        if (orientationListener != null) {
            if (orientationListener.canDetectOrientation()) {
                orientationListener.disable();
            }
            this.orientationListener = null;
        }
    }

    /**
     * Posts releaseEffects to the pipeline thread and then releases the pipeline at once and nulls
     * it. The posted task uses the pipeline it was posted to.
     */
    public void releaseAll(){

        // These steps match releaseFrameSource. The pipeline, activityRef and trackingListener are
        // then dropped, so attachActivity is needed before the next start.
        if(frameSource != null){
            frameSource.close();
            frameSource = null;
        }
        if (orientationListener != null) {
            if(orientationListener.canDetectOrientation()) {
                orientationListener.disable();
            }
            orientationListener=null;
        }

        if(pipeline != null){
            final SourcePipeline released = pipeline;
            released.runOnPipelineThread(() -> releaseEffects(released));
            pipeline.release();
            pipeline = null;
        }
        if(activityRef != null){
            activityRef =  null;
        }
        this.trackingListener = null;

    }

    public final void stopInternal(int reason,final  SurfaceTexture surfaceTexture) {
        // pendingRunnable holds the start posted by start; it is cancelled here if it has not run
        // yet.
        if (this.pendingRunnable != null) {
            this.handler.removeCallbacks(this.pendingRunnable);
            this.pendingRunnable = null;
        }
       releaseFrameSource();
        // Posted after the camera is closed, so the texture release runs on the handler thread
        // after any earlier queued start has either run or been removed.
        this.handler.post(new Runnable() {
            public void run() {
                Log.d(TAG, "stop renderManager.stop()");
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                Log.d(TAG, "stop renderManager.release()");

            }
        });
    }

    public void setListener(LiveInterface listener) {
        this.listener = listener;
    }
}
