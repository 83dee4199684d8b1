/*
 * Keeps one process-wide MTOgreRender alive while at least one caller-supplied id is registered.
 * It routes layer creation, render-window management, pause/resume and touch input to that
 * renderer. getInstance adds the id to mWindowsSet and builds the renderer only on the first call;
 * releaseInstance removes the id and tears everything down once the set is empty. Engine callbacks
 * reach a single listener installed in init, which fans them out to the registered listeners under
 * mListenerLock. Two offscreen paths drive a layer through a wrapping listener: the single PNG
 * generator, which plays LayerCommands one at a time, and ThumbnailGenerator objects, which apply
 * all commands at once and then request a thumbnail.
 */
package com.bribenor;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;

import com.welsatix.ogre.MTOgreARPacketLayer;
import com.welsatix.ogre.MTOgreCartoonLayer;
import com.welsatix.ogre.MTOgreDoodleLayer;
import com.welsatix.ogre.MTOgreEntityLayer;
import com.welsatix.ogre.MTOgreGestureLayer;
import com.welsatix.ogre.MTOgreGiftCubeMapLayer;
import com.welsatix.ogre.MTOgreGiftSkeletalAnimeLayer;
import com.welsatix.ogre.MTOgreGiftVoxLayer;
import com.welsatix.ogre.MTOgreIBBallLayer;
import com.welsatix.ogre.MTOgreInteractionLayer;
import com.welsatix.ogre.MTOgrePhysicLayer;
import com.welsatix.ogre.MTOgreRadarPacketLayer;
import com.welsatix.ogre.MTOgreRender;
import com.welsatix.ogre.MTOgreRenderWindow;
import com.welsatix.ogre.MTOgreXtraLayer;
import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreDefaultInfo;
import com.welsatix.ogre.edit.EDRoleTransform;
import com.welsatix.ogre.edit.EDTransformEuler;
import com.welsatix.utils.MTSize;
import com.welsatix.view.MTSurfaceTextureEx;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import face.effect.listener.FaceEffectListener;

public class BaseEngineRenderer {
    /**
     * Shared instance; read and written only inside the static synchronized methods, so the class
     * monitor guards it.
     */
    private static BaseEngineRenderer mInstance = null;
    private final static String TAG = "BaseRender.BaseEngineRenderer";
    /**
     * Serializes layer init, stop and release, window calls and the PNG generator fields. Java
     * monitors are reentrant, so the nested locking in createPNGGeneratorLayer does not deadlock.
     */
    private final Object mRenderLock = new Object();

    private MTOgreRender mOgreRender = null;

    /**
     * Registered ids, stored as strings. Because it is a set, a repeated id counts once: after
     * getInstance(5), getInstance(5), getInstance(7) the set is {5,7}; releaseInstance(5) leaves
     * {7}, and releaseInstance(7) empties it and releases the renderer.
     */
    private Set<String> mWindowsSet = new HashSet<>();
    /**
     * Listeners in insertion order, guarded by mListenerLock. Order decides which answer
     * onRequireMessage returns.
     */
    private ArrayList<MTOgreBaseListener> mOgreBaseListenerQueue = new ArrayList<>();
    private final Object mListenerLock = new Object();

    /**
     * Resources of the single PNG generator. They are created in createPNGGeneratorLayer and freed
     * together in destroyPNGGeneratorLayer.
     */
    private MTOgreRenderWindow mPNGGeneratorWindow = null;
    private MTOgreBaseLayer mPNGGeneratorLayer = null;

    private SurfaceTexture mPNGGeneratorSurfaceTexture;
    private MTSurfaceTextureEx mPNGGeneratorSurface;
    /**
     * Taken from the config on each createPNGGeneratorLayer call and read by the sequencing
     * listener. Each forwarded id-8 notification adds it to the running duration; zero hands
     * command switching to a timer.
     */
    private float mFrameGap;

    /**
     * On the first call this builds the instance and runs init. If init fails, the partial state
     * is released and null is returned without recording the id, so a later call retries. Later
     * calls skip init and ignore context and isEncoderScreen. eglContext serves only as a key in
     * mWindowsSet.
     */
    public static synchronized BaseEngineRenderer getInstance(int eglContext, Context
            context, boolean isEncoderScreen) {
        if (null == mInstance) {
            mInstance = new BaseEngineRenderer();
            if (mInstance.init(context, isEncoderScreen) < 0) {
                mInstance.release();
                mInstance = null;
                return null;
            }
            mInstance.mWindowsSet.add(String.valueOf(eglContext));
        } else {
            mInstance.mWindowsSet.add(String.valueOf(eglContext));
        }
        return mInstance;
    }

    public static synchronized void releaseInstance(final int eglWindow) {
        if (null == mInstance) return;
        // The release happens only if this id was actually present and was the last one. Unknown
        // or already-removed ids leave the renderer untouched.
        if (mInstance.mWindowsSet.remove(String.valueOf(eglWindow)) && mInstance.mWindowsSet.isEmpty()) {
            mInstance.release();
            mInstance = null;
        }
    }

    private BaseEngineRenderer() {
    }

    /**
     * Returns -1 for a null context or when a renderer already exists. If initRender fails,
     * mOgreRender is cleared so that the following release() skips it.
     */
    private int init(Context context, boolean isEncoderScreen) {
        if (null == context || mOgreRender != null) {
            LogDebug.e(TAG, "init() error! " + "(context == null || mOgreRender != null)");
            return -1;
        }

        mOgreRender = new MTOgreRender(context);
        if (mOgreRender.initRender(isEncoderScreen) != 0) {
            mOgreRender = null;
            return -1;
        }

        // This single listener receives every engine callback and passes it on to
        // mOgreBaseListenerQueue.
        mOgreRender.setOgreRenderListener(new MTOgreBaseListener() {
            @Override
            public String onRequireMessage(String message, int id) {
                // The loop stops at the first listener whose answer passes the null and empty
                // check. Otherwise the last answer seen is returned. With no listeners, or only
                // null ones, the result is the initial empty string.
                String result = "";
                synchronized (mListenerLock) {
                    for (MTOgreBaseListener mlistener : mOgreBaseListenerQueue) {
                        if (mlistener == null)
                            continue;
                        result = mlistener.onRequireMessage(message, id);
                        if (result != null && result != "")
                            break;
                    }
                }
                return result;
            }

            @Override
            public int onNotify(int id, int cmdId, String content) {
                // Each non-null listener gets the notification in list order while the lock is
                // held. Their return values are ignored, and 0 is returned.
                synchronized (mListenerLock) {
                    for (MTOgreBaseListener mlistener : mOgreBaseListenerQueue) {
                        if (mlistener == null)
                            continue;
                        mlistener.onNotify(id, cmdId, content);
                    }
                }
                return 0;
            }
        });

        // One synchronous render pass on a 1x1 surface, then the window is dropped again.
        SurfaceTexture st = new SurfaceTexture(0 );
        MTSurfaceTextureEx surfaceTexture = new MTSurfaceTextureEx(st);
        surfaceTexture.setDefaultBufferSize(1, 1);

        MTOgreRenderWindow window = mOgreRender.runSyncRender("", surfaceTexture);

        // The window is destroyed before its surface wrapper and the SurfaceTexture are released,
        // undoing creation in reverse order.
        mOgreRender.destroyRenderWindow(window);
        surfaceTexture.release();
        st.release();

        return 0;
    }

    /**
     * The PNG generator is torn down first, while the renderer it depends on still exists. The
     * renderer is then stopped, detached from its listener and released. The listener list is
     * cleared last.
     */
    private void release() {
        destroyPNGGeneratorLayer();
        if (mOgreRender != null) {
            mOgreRender.stopRender();
            mOgreRender.setOgreRenderListener(null);
            mOgreRender.release();
            mOgreRender = null;
        }
        mOgreBaseListenerQueue.clear();
    }

    /**
     * A listener is removed before it is added, so it appears at most once and a re-added listener
     * moves to the end, where it answers requests last. A null listener is ignored.
     */
    public void addListener(MTOgreBaseListener listener) {
        synchronized (mListenerLock) {
            if (listener != null) {
                mOgreBaseListenerQueue.remove(listener);
                mOgreBaseListenerQueue.add(listener);
            }
        }
    }

    public void removeListener(MTOgreBaseListener listener) {
        synchronized (mListenerLock) {
            if (listener != null) {
                mOgreBaseListenerQueue.remove(listener);
            }
        }
    }

    /**
     * Returns null for an unknown style, a missing renderer or a failed init. In the last case
     * initOgreBaseLayer has already stopped and released the layer.
     */
    public MTOgreBaseLayer createOgreBaseLayer(String layerStyle, String configXML, MTOgreRenderWindow window, MTOgreBaseListener listener) {
        MTOgreBaseLayer layer = newOgreBaseLayer(layerStyle);
        if (null == layer) {
            return null;
        }

        if (initOgreBaseLayer(layer, configXML, window, listener) < 0) {
            return null;
        }

        return layer;
    }

    /**
     * The listener may be null; only layer, config and window are checked. When init fails, the
     * layer is stopped and released here, so the caller must neither use nor destroy it again.
     */
    public int initOgreBaseLayer(MTOgreBaseLayer layer, String configXML, MTOgreRenderWindow window, MTOgreBaseListener listener) {
        if (layer == null || configXML == null || window == null) {
            LogDebug.e(TAG, "initOgreBaseLayer() error! " + "(layer == null || config == null || window == null)");
            return -1;
        }

        synchronized (mRenderLock) {
            if (layer.init(configXML, window, listener) != 0) {
                layer.stop();
                layer.release();

                return -1;
            }
        }

        return 0;
    }

    /**
     * Maps a style string to a new, uninitialized layer bound to the current renderer. An unknown
     * style is logged and yields null. A null layerStyle makes the string switch throw
     * NullPointerException.
     */
    public MTOgreBaseLayer newOgreBaseLayer(String layerStyle) {
        if (mOgreRender == null) {
            LogDebug.e(TAG, "newOgreBaseLayer() error! " + "(mOgreRender == null)");
            return null;
        }

        MTOgreBaseLayer layer = null;
        switch (layerStyle) {
            case "LAYER_GIFT_XTRA":
                layer = new MTOgreXtraLayer(mOgreRender);
                break;
            case "LAYER_GIFT_IBBALL":
                layer = new MTOgreIBBallLayer(mOgreRender);
                break;
            case "LAYER_GIFT_VOX":
                layer = new MTOgreGiftVoxLayer(mOgreRender);
                break;
            case "LAYER_DOODLE":
                layer = new MTOgreDoodleLayer(mOgreRender);
                break;
            case "LAYER_CARTOON":
                layer = new MTOgreCartoonLayer(mOgreRender);
                break;
            case "LAYER_GESTURE":
                layer = new MTOgreGestureLayer(mOgreRender);
                break;
            case "LAYER_RADARPACKET":
                layer = new MTOgreRadarPacketLayer(mOgreRender);
                break;
            case "LAYER_ARPACKET":
                layer = new MTOgreARPacketLayer(mOgreRender);
                break;
            case "LAYER_INTERACTION":
                layer = new MTOgreInteractionLayer(mOgreRender);
                break;
            case "LAYER_GIFT_CUBEMAP":
                layer = new MTOgreGiftCubeMapLayer(mOgreRender);
                break;
            case "LAYER_GIFT_SKELETAL_ANIME":
                layer = new MTOgreGiftSkeletalAnimeLayer(mOgreRender);
                break;
            case "LAYER_ENTITY":
                layer = new MTOgreEntityLayer(mOgreRender);
                break;
            case "LAYER_PHYSIC":
                layer = new MTOgrePhysicLayer(mOgreRender);
                break;
            default:
                LogDebug.e(TAG, "newOgreBaseLayer() error! " + "layerStyle = " + layerStyle);
                break;
        }

        return layer;
    }

    public void destroyOgreBaseLayer(MTOgreBaseLayer layer) {
        if (layer != null) {
            // Stop comes before release, both under the render lock. A null layer is ignored.
            synchronized (mRenderLock) {
                layer.stop();
                layer.release();
            }
        }
    }


    /**
     * This and the window, pause and resume wrappers below return -1 (or null) once the renderer
     * is gone. Otherwise they return the renderer's own result.
     */
    public int enableRenderWindow(MTSurfaceTextureEx window) {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                return mOgreRender.enableRenderWindow(window);
            }
        }
        return -1;
    }

    public int disableRenderWindow(MTSurfaceTextureEx window) {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                return mOgreRender.disableRenderWindow(window);
            }
        }
        return -1;
    }

    public int pauseRender() {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                return mOgreRender.pauseRender();
            }
        }
        return -1;
    }

    public int resumeRender() {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                return mOgreRender.resumeRender();
            }
        }
        return -1;
    }

    public MTOgreRenderWindow createRenderWindow(MTSurfaceTextureEx context) {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                return mOgreRender.createRenderWindow(context);
            }
        }
        return null;
    }

    public void destroyRenderWindow(MTOgreRenderWindow window) {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                mOgreRender.destroyRenderWindow(window);
            }
        }
    }


    /**
     * This call is not taken under mRenderLock. It returns false when no renderer exists.
     */
    public boolean onTouchEvent(MotionEvent event, FaceEffectListener detector, MTSize canvasoffset, MTSize previewDimension) {
        if (mOgreRender != null) {
            return mOgreRender.onTouchEvent(event, detector, canvasoffset, previewDimension);
        }
        return false;
    }


    public void setStatListen(MTOgreRender.MTOgreRenderStatListen listen) {
        synchronized (mRenderLock) {
            if (mOgreRender != null) {
                mOgreRender.setStatListen(listen);
            }
        }
    }

    /**
     * Immutable command handed to a layer's command(). commandDuration is in seconds on the timer
     * path: it is multiplied by 1000 to give milliseconds.
     */
    public static class LayerCommand {
        public final String roleName;
        public final int commandId;
        public final String m_root;
        public final String commandJson;

        /**
         * Duration is 0 here. The PNG generator's setCommand ends the sequence at any entry with a
         * duration of zero or less. The thumbnail generator ignores durations.
         */
        public LayerCommand(String roleName, int commandId, String root, String config) {
            this.roleName = roleName;
            this.commandId = commandId;
            this.m_root = root;
            this.commandJson = config;
            this.commandDuration = 0.0f;
        }

        /**
         * m_root is set to the empty string for commands built without a root.
         */
        public LayerCommand(String roleName, int commandId, String config, float duration) {
            this.roleName = roleName;
            this.commandId = commandId;
            this.m_root = "";
            this.commandJson = config;
            this.commandDuration = duration;
        }

        public LayerCommand(String roleName, int commandId, String root, String config, float duration) {
            this.roleName = roleName;
            this.commandId = commandId;
            this.m_root = root;
            this.commandJson = config;
            this.commandDuration = duration;
        }

        public final float commandDuration;
    }

    /**
     * Returns 0 once the layer is set up; progress and completion arrive later through the
     * listener. Only one generator can exist at a time, and a second call fails until
     * destroyPNGGeneratorLayer runs. Every failure after the lock is taken frees the partial state
     * through destroyPNGGeneratorLayer.
     */
    public int createPNGGeneratorLayer(String layerStyle, String configXML, ArrayList<LayerCommand> commands, int width, int height, MTOgreBaseListener listener) {
        if (layerStyle == null || configXML == null || width <= 0 || height <= 0 || listener == null) {
            LogDebug.e(TAG, "createPNGGeneratorLayer() error! (layerStyle == null || config == null || width <= 0 || height <= 0 || listener == null)");
            return -1;
        }

        LogDebug.i(TAG, "createPNGGeneratorLayer, config: " + configXML);

        // Parsing and validation happen before the render lock is taken, so a bad config is
        // rejected without blocking render calls.
        MTOgreDefaultInfo config = MTOgreDefaultInfo.deserialInfo(configXML);
        if (config == null) {
            LogDebug.e(TAG, "createPNGGeneratorLayer() error! invalid config!");
            return -1;
        }

        MTOgreDefaultInfo.MTThumbnailSeq thumbnailSeq = config.getThumbnail();
        if (thumbnailSeq == null) {
            LogDebug.e(TAG, "createPNGGeneratorLayer() error! the config doesn't contain \"thumbnail\"!");
            return -1;
        }

        if (thumbnailSeq.getThumbnailPath() == "") {
            LogDebug.e(TAG, "createPNGGeneratorLayer() error! the config doesn't contain \"thumbnailPath\"!");
            return -1;
        }

        if (thumbnailSeq.getThumbnailPrefix() == "") {
            LogDebug.e(TAG, "createPNGGeneratorLayer() error! the config doesn't contain \"thumbnailPrefix\"!");
            return -1;
        }


        synchronized (mRenderLock) {
            if (mOgreRender == null || mPNGGeneratorLayer != null) {
                LogDebug.e(TAG, "createPNGGeneratorLayer() error! (mOgreRender == null || mPNGGeneratorLayer != null)");
                return -1;
            }

            mFrameGap = config.getFrameGap();


            // The surfaces are reused if they are still set. Because destroyPNGGeneratorLayer
            // nulls them, a fresh pair is normally built. The buffer size is applied either way.
            if (mPNGGeneratorSurfaceTexture == null) {
                mPNGGeneratorSurfaceTexture = new SurfaceTexture(0);
            }

            if (mPNGGeneratorSurface == null) {
                mPNGGeneratorSurface = new MTSurfaceTextureEx(mPNGGeneratorSurfaceTexture);
            }
            mPNGGeneratorSurface.setDefaultBufferSize(width, height);

            // A window is created only when none exists.
            if (mPNGGeneratorWindow == null && (mPNGGeneratorWindow = createRenderWindow(mPNGGeneratorSurface)) == null) {
                LogDebug.e(TAG, "createPNGGeneratorLayer() error! " + "createRenderWindow() error!");
                destroyPNGGeneratorLayer();
                return -1;
            }

            // The layer is stored in the field before init because setCommand reads
            // mPNGGeneratorLayer.
            mPNGGeneratorLayer = newOgreBaseLayer(layerStyle);
            if (mPNGGeneratorLayer == null) {
                LogDebug.e(TAG, "createPNGGeneratorLayer() error! " + "newOgreBaseLayer() error!");
                destroyPNGGeneratorLayer();
                return -1;
            }


            // Plays the commands one after another and forwards each rendered frame to the listener.
            if (initOgreBaseLayer(mPNGGeneratorLayer, configXML, mPNGGeneratorWindow, new MTOgreBaseListener() {
                // States: STOPED until a start message or after the end; ACTION while a command
                // runs; IDLE once its duration has elapsed and the next command is due.
                private int mState = STATE_STOPED;
                private static final int STATE_ACTION = 0;
                private static final int STATE_STOPED = 2;
                private static final int STATE_IDLE = 1;
                // Index of the next command to send.
                private int mIndex = 0;
                private ArrayList<LayerCommand> mCommands = commands;
                private MTOgreBaseListener mlistener = listener;
                private LayerCommand mCommand;

                // Sends the command at mIndex to the layer and advances mIndex. Returns -1 when
                // the list is null, exhausted, holds a null entry, the entry's duration is zero
                // or negative, or the layer takes no commands (not a cartoon layer), which ends
                // the sequence.
                private int setCommand() {
                    if (mCommands == null || mIndex >= mCommands.size()) {
                        return -1;
                    }
                    mCommand = mCommands.get(mIndex);
                    if (mCommand == null || mCommand.commandDuration <= 0.0f) {
                        return -1;
                    }

                    if (!(mPNGGeneratorLayer instanceof MTOgreCartoonLayer)) {
                        return -1;
                    }
                    ((MTOgreCartoonLayer) mPNGGeneratorLayer).command(mCommand.roleName, mCommand.commandId, mCommand.m_root, mCommand.commandJson);
                    // With a zero frame gap, the frame count never advances, so a timer flips the
                    // state to IDLE after the command's duration. For example, 1.5 s becomes a
                    // delay of 1500 ms.
                    if (mFrameGap == 0.0f) {
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mState = STATE_IDLE;
                            }
                        }, (long) (mCommand.commandDuration * 1000));
                    }
                    // The index advances only after a command is sent, so a rejected entry ends
                    // the sequence rather than being skipped.
                    mIndex++;
                    return 0;
                }

                // Running time of the current command, increased by mFrameGap per forwarded frame.
                // With a gap of 0.25 and a duration of 1.0, the fourth notification reaches 1.0,
                // sets IDLE and resets the count to zero.
                private float mCurrentCommandDuration = 0.0f;

                @Override
                public int onNotify(int messageId, int value, String desc) {
                    LogDebug.i(TAG, "PNGGeneratorLayer::onNotify(id: " + messageId + ", value: " + value + ", desc: " + desc + ")");
                    switch (messageId) {
                        // Both ids stop the sequence and reach the caller as 16580.
                        case 16532:
                        case 16580:
                            mState = STATE_STOPED;
                            mlistener.onNotify(16580, value, desc);
                            break;
                        case 8:
                            // Only nonzero values are forwarded and counted, and only while the
                            // sequence is running.
                            if (mState != STATE_STOPED && value != 0) {
                                mlistener.onNotify(messageId, value, desc);
                                mCurrentCommandDuration = mCurrentCommandDuration + mFrameGap;
                                if (mCurrentCommandDuration >= mCommand.commandDuration) {
                                    mState = STATE_IDLE;
                                    mCurrentCommandDuration = 0.0f;
                                }
                            }
                            // Reached either by the frame count or by the timer. The caller gets
                            // 16584 with the finished command's id and JSON, and then the next
                            // command is sent. If no command remains, a self-call with 16580 stops
                            // the sequence and reports it.
                            if (mState == STATE_IDLE) {
                                mlistener.onNotify(16584, mCommand.commandId, mCommand.commandJson);
                                mState = STATE_ACTION;
                                if (setCommand() < 0) {
                                    this.onNotify(16580, 0, "NULL");
                                }
                            }
                            break;
                        case 16531:
                        case 16579:
                            // A start message sends the first command. With an empty or null list,
                            // the sequence ends at once with 16580, value 0 and desc "NULL".
                            mState = STATE_ACTION;

                            if (setCommand() < 0) {
                                this.onNotify(16580, 0, "NULL");
                            }
                            break;
                        case 4096:
                            // Passed through to the caller unchanged.
                            mlistener.onNotify(4096, value, desc);
                            break;
                        default:
                            break;
                    }
                    return 0;
                }

                @Override
                public String onRequireMessage(String message, int id) {
                    // Requests go straight to the caller's listener; unlike the engine listener,
                    // there is no null check on it.
                    return mlistener.onRequireMessage(message, id);
                }
            }) < 0) {
                // initOgreBaseLayer has already stopped and released the layer. Clearing the field
                // first keeps destroyPNGGeneratorLayer from releasing it again, while the window
                // and surfaces are still freed.
                mPNGGeneratorLayer = null;
                LogDebug.e(TAG, "createPNGGeneratorLayer() error! " + "initOgreBaseLayer() error!");
                destroyPNGGeneratorLayer();
                return -1;
            }
        }

        return 0;
    }

    /**
     * Builds a command that rotates about the y axis only, with command id 8 and a serialized
     * transform. Its duration of 0 makes the PNG generator's setCommand end at it, while
     * createThumbnailGenerator, which ignores durations, applies it.
     */
    public static LayerCommand createRotationCommand(String roleName, String root, float y) {
        EDTransformEuler euler = new EDTransformEuler();
        euler.setRotation(0.0f, y, 0.0f);
        EDRoleTransform transform = new EDRoleTransform();
        transform.setTransformEuler(euler);
        String data = EDRoleTransform.serialInfo(transform);
        return new LayerCommand(roleName, 8, root, data, 0.0f);
    }

    public void destroyPNGGeneratorLayer() {
        // Resources are freed in reverse order of creation: layer, window, surface wrapper, then
        // texture. Each field is checked and nulled, so repeated calls do nothing further.
        synchronized (mRenderLock) {
            if (mPNGGeneratorLayer != null) {
                destroyOgreBaseLayer(mPNGGeneratorLayer);
                mPNGGeneratorLayer = null;
            }

            if (mPNGGeneratorWindow != null) {
                destroyRenderWindow(mPNGGeneratorWindow);
                mPNGGeneratorWindow = null;
            }

            if (mPNGGeneratorSurface != null) {
                mPNGGeneratorSurface.release();
                mPNGGeneratorSurface = null;
            }
            if (mPNGGeneratorSurfaceTexture != null) {
                mPNGGeneratorSurfaceTexture.release();
                mPNGGeneratorSurfaceTexture = null;
            }
        }
    }


    /**
     * Not locked. Returns null before init succeeds or after release.
     */
    public MTOgreRender getOgreRender() {
        return mOgreRender;
    }


    /**
     * The first argument is the generator that createThumbnailGenerator returned, so one listener
     * can tell several generators apart.
     */
    public interface ThumbnailGeneratorListener {
        int onNotify(Object object, int messageId, int value, String desc);
    }

    /**
     * An inner class, so it uses the enclosing instance's renderer through createRenderWindow,
     * newOgreBaseLayer and the destroy methods.
     */
    public class ThumbnailGenerator {
        public MTOgreCartoonLayer layer;
        public MTOgreRenderWindow window;
        public MTSurfaceTextureEx surface;
        public SurfaceTexture surfaceTexture;

        /**
         * On failure this returns -1 and leaves already-created pieces in the fields for release()
         * to free. The layer is nulled after a failed init because initOgreBaseLayer has already
         * released it. The cast holds because "LAYER_CARTOON" yields an MTOgreCartoonLayer, and it
         * gives null when no renderer exists.
         */
        public int init(String config, int width, int height, MTOgreBaseListener listener) {
            surfaceTexture = new SurfaceTexture(0);
            surface = new MTSurfaceTextureEx(surfaceTexture);
            surface.setDefaultBufferSize(width, height);

            if ((window = createRenderWindow(surface)) == null) {
                LogDebug.e(TAG, "init() error! " + "createRenderWindow() error!");
                return -1;
            }
            layer = (MTOgreCartoonLayer) newOgreBaseLayer("LAYER_CARTOON");
            if (null == layer) {
                LogDebug.e(TAG, "createThumbnailGenerator() error! " + "newOgreBaseLayer() error!");
                return -1;
            }
            if (initOgreBaseLayer(layer, config, window, listener) < 0) {
                layer = null;
                return -1;
            }
            return 0;
        }


        /**
         * Releases in reverse order of creation and nulls each field, so a partly initialized
         * generator or a repeated call is handled.
         */
        public void release() {
            if (layer != null) {
                destroyOgreBaseLayer(layer);
                layer = null;
            }
            if (window != null) {
                destroyRenderWindow(window);
                window = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }
    }

    /**
     * Returns the generator as an Object for destroyThumbnailGenerator, or null on bad arguments
     * or setup failure. The work starts when the layer reports 16579. commands may be null; in
     * that case only the thumbnail is requested.
     */
    public Object createThumbnailGenerator(String config, ArrayList<LayerCommand> commands, String thumbnailPath, int width, int height, ThumbnailGeneratorListener listener) {
        if (config == null || thumbnailPath == null || width <= 0 || height <= 0 || listener == null) {
            LogDebug.e(TAG, "createThumbnailGenerator() error! (config == null || url == null || width <= 0 || height <= 0 || listener == null)");
            return null;
        }

        LogDebug.i(TAG, "createThumbnailGenerator, config: " + config);

        final ThumbnailGenerator finalGenerator = new ThumbnailGenerator();

        if (finalGenerator.init(config, width, height, new MTOgreBaseListener() {
            // Sends every command in list order and then requests the thumbnail. It stops with -1
            // at the first null entry, or returns the first nonzero command result. Durations play
            // no part here.
            private int action() {
                if (commands != null) {
                    for (LayerCommand command : commands) {
                        if (command == null) {
                            return -1;
                        }
                        int result = finalGenerator.layer.command(command.roleName, command.commandId, command.m_root, command.commandJson);
                        if (result != 0) {
                            return result;
                        }
                    }
                }

                return finalGenerator.layer.thumbnail(thumbnailPath);
            }

            @Override
            public int onNotify(int messageId, int value, String desc) {
                LogDebug.i(TAG, "ThumbnailGenerator::onNotify(id: " + messageId + ", value: " + value + ", desc: " + desc + ")");
                switch (messageId) {
                    case 8:
                        // A zero value is reported to the caller as 4096 with value 0 instead of
                        // as 8.
                        if (value != 0) {
                            listener.onNotify(finalGenerator, messageId, value, desc);
                        } else {
                            listener.onNotify(finalGenerator, 4096, 0, desc);
                        }
                        break;
                    case 16579:
                        // Any nonzero result from action() is reported as 4096 with value 0 and a
                        // fixed message.
                        if (action() != 0) {
                            listener.onNotify(finalGenerator, 4096, 0, "ThumbnailGenerator.thumbnail() error!");
                        }
                        break;
                    case 4096:
                        listener.onNotify(finalGenerator, 4096, value, desc);
                        break;
                    default:
                        break;
                }

                return 0;
            }

            @Override
            public String onRequireMessage(String message, int id) {
                // No requests are answered; null is returned.
                return null;
            }
        }) < 0) {
            // Frees whatever init managed to create before failing.
            finalGenerator.release();
            return null;
        }

        return finalGenerator;
    }

    /**
     * Anything other than a ThumbnailGenerator makes the cast throw ClassCastException; null is
     * ignored.
     */
    public void destroyThumbnailGenerator(Object generator) {
        if (generator != null) {
            ((ThumbnailGenerator) generator).release();
        }
    }
}
