/*
 * Feeds image frames, either as byte buffers or through a SurfaceTexture, into the renderer
 * through one owned source surface, and relays that surface's detection events to registered
 * listeners. init registers the surface with the renderer's draw list and as its
 * rendering-timestamp source, then attaches two internal listeners that forward the events. unInit
 * undoes those steps and releases the surface. Most public calls are guarded by onWordThread, and
 * calls made elsewhere are ignored, or logged and answered with null or the input buffer.
 */
package com.bribenor.Node;

import android.graphics.SurfaceTexture;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseSurface;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SurfaceTextureBaseSurface;

import app.facedetect.FaceMeshUtils;

import java.util.ArrayList;

public class SourceNode extends BaseNode implements NodeUtils.SourceNodeInterface
{
    public interface SourceNodeListener
    {
        void onSurfaceSizeChanged(int surfaceWidth, int surfaceHeight);
    }

    private final static String TAG = "bribenor.Node.SourceNode";
    /**
     * Every frame, drawing and detection call here is delegated to this surface.
     */
    private final SourceSurfaceBaseSurface mSourceSurface = new SourceSurfaceBaseSurface();
    private final ArrayList<DetectorUtils.OnDetectingBufferStateListener> mBufferStateListeners = new ArrayList();
    /**
     * Ignores the event info and notifies every buffer-state listener. Each one receives a
     * callback that, given a buffer listener, asks the source surface for its current detecting
     * buffer and delivers it to that listener's onDetectingBuffer.
     */
    private final FaceMeshUtils.DetectingBufferListener mOnBufferAvailableListener = info -> {
        for (DetectorUtils.OnDetectingBufferStateListener listener : SourceNode.this.mBufferStateListeners) {
            listener.onDetectingBufferAvailable(listener1 -> mSourceSurface.getDetectingBuffer(listener1::onDetectingBuffer));
        }
    };
    /**
     * Forwards texture-available events to every registered texture listener. Resets are not
     * forwarded here because resetSourceSurfaceTexture notifies those listeners itself.
     */
    private final DetectorUtils.OnDetectingTextureStateListener mOnTextureStateListener = new DetectorUtils.OnDetectingTextureStateListener()
    {
        @Override
        public void onDetectingTextureAvailable(Framebuffers.Framebuffer framebuffer) {
            for (DetectorUtils.OnDetectingTextureStateListener listener : SourceNode.this.mTextureStateListeners) {
                listener.onDetectingTextureAvailable(framebuffer);
            }
        }

        @Override
        public void onDetectingTextureReset() {
        }
    };
    private final ArrayList<DetectorUtils.OnDetectingTextureStateListener> mTextureStateListeners = new ArrayList();
    /**
     * Set and cleared by the SurfaceTexture callbacks passed in init, and also cleared in unInit.
     */
    private SurfaceTexture mSourceSurfaceTexture = null;

    public SourceNode(BaseGLRenderer renderer) {
        super(renderer);
    }

    /**
     * Ignores null and calls made off the work thread. The loop compares by identity, so a
     * listener is added only once however often it is passed in.
     */
    public void addOnDetectingBufferStateListener(DetectorUtils.OnDetectingBufferStateListener itf) {
        if (itf != null && onWordThread()) {
            int i = 0;
            while (i < this.mBufferStateListeners.size()) {
                if (this.mBufferStateListeners.get(i) != itf) {
                    i++;
                } else {
                    return;
                }
            }
            this.mBufferStateListeners.add(itf);
        }
    }

    /**
     * Uses the same identity-based duplicate check as the buffer-listener variant.
     */
    public void addOnDetectingTextureStateListener(DetectorUtils.OnDetectingTextureStateListener itf) {
        if (itf != null && onWordThread()) {
            int i = 0;
            while (i < this.mTextureStateListeners.size()) {
                if (this.mTextureStateListeners.get(i) != itf) {
                    i++;
                } else {
                    return;
                }
            }
            this.mTextureStateListeners.add(itf);
        }
    }

    public SurfaceTexture getSourceSurfaceTexture() {
        if (!onWordThread()) {
            LogDebug.e(TAG, "getSourceSurfaceTexture() error! (!onWordThread())");
            return null;
        }
        return this.mSourceSurfaceTexture;
    }

    /**
     * A source node offers no target surface, so this returns null.
     */
    @Override
    public BaseSurface getSurfaceForTarget() {
        return null;
    }

    public SourceBaseSurface getSurfaceForSource() {
        if (!onWordThread()) {
            LogDebug.e(TAG, "getSourceSurface() error! (!onWordThread())");
            return null;
        }
        return this.mSourceSurface;
    }

    /**
     * Runs the setup as the body of BaseNode's init and returns -1 if any step fails, 0 otherwise.
     * The steps run in order: surface init, addRunOnDraw, timestamp source, then the forwarding
     * listeners.
     */
    public int init(boolean active, int textureId, SourceNodeListener listener) {
        return init(() -> {
            if (listener == null) {
                LogDebug.e(SourceNode.TAG, "init() error! (listener == null)");
                return -1;
            }
            else if (mSourceSurface.init(active, textureId, new SurfaceTextureBaseSurface.SurfaceTextureListener() {
                // These hold the last size reported to the listener. Because they start at 0x0,
                // the first frame with a nonzero size triggers onSurfaceSizeChanged.
                public int mSourceSurfaceWidth = 0;
                public int mSourceSurfaceHeight = 0;

                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    int surfaceWidth = mSourceSurface.getSurfaceWidth();
                    int surfaceHeight = mSourceSurface.getSurfaceHeight();
                    // Only a change fires the callback: repeated 1280x720 frames report once, and
                    // a later 720x1280 frame reports again.
                    if (!(surfaceWidth == mSourceSurfaceWidth && surfaceHeight == mSourceSurfaceHeight)) {
                        mSourceSurfaceWidth = surfaceWidth;
                        mSourceSurfaceHeight = surfaceHeight;
                        listener.onSurfaceSizeChanged(surfaceWidth, surfaceHeight);
                    }
                }

                @Override
                public void onSurfaceTextureUpdating(SurfaceTexture surfaceTexture) {
                }

                @Override
                public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
                    mSourceSurfaceTexture = surfaceTexture;
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    mSourceSurfaceTexture = null;
                    return true;
                }

            }) < 0) {
                return -1;
            }
            else if (SourceNode.this.mRenderer.addRunOnDraw(mSourceSurface) < 0) {
                return -1;
            }
            else {
                SourceNode.this.mRenderer.setGetRenderingTimestampInterface(mSourceSurface);
                mSourceSurface.addDetectingBufferListener(mOnBufferAvailableListener);
                mSourceSurface.addDetectingTextureListener(mOnTextureStateListener);
                return 0;
            }
        });
    }

    /**
     * ArrayList.remove uses equals and drops only the first match, and a listener that is not
     * registered is ignored.
     */
    public void removeOnDetectingBufferStateListener(DetectorUtils.OnDetectingBufferStateListener itf) {
        if (itf != null && onWordThread()) {
            this.mBufferStateListeners.remove(itf);
        }
    }

    public void removeOnDetectingTextureStateListener(DetectorUtils.OnDetectingTextureStateListener itf) {
        if (itf != null && onWordThread()) {
            this.mTextureStateListeners.remove(itf);
        }
    }

    /**
     * Texture listeners hear of the reset before the surface texture is rebuilt, and buffer
     * listeners only after that succeeds. On failure it returns null and buffer listeners are not
     * told. On success it returns whatever the created and destroyed callbacks left in
     * mSourceSurfaceTexture.
     */
    public SurfaceTexture resetSourceSurfaceTexture() {
        if (!onWordThread()) {
            LogDebug.e(TAG, "resetSourceSurfaceTexture() error! (!onWordThread())");
            return null;
        } else {
            for (DetectorUtils.OnDetectingTextureStateListener onDetectingTextureStateListener : this.mTextureStateListeners) {
                onDetectingTextureStateListener.onDetectingTextureReset();
            }
            if (this.mSourceSurface.resetSurfaceTexture() < 0) {
                return null;
            }
            for (DetectorUtils.OnDetectingBufferStateListener onDetectingBufferStateListener : this.mBufferStateListeners) {
                onDetectingBufferStateListener.onDetectingBufferReset();
            }
            return this.mSourceSurfaceTexture;
        }
    }

    public byte[] setSourceBuffer(byte[] imgBuffer, int imgWidth, int imgHeight, long timestamp, int facing, int senserOrientation, int displayRotation) {
        if (onWordThread()) {
            return this.mSourceSurface.setBuffer(imgBuffer, imgWidth, imgHeight, timestamp, facing, senserOrientation, displayRotation);
        }
        LogDebug.e(TAG, "setSourceBuffer() error! (!onWordThread())");
        return imgBuffer;
    }

    public void setSourceDrawing(boolean isDraw) {
        if (onWordThread()) {
            this.mSourceSurface.setNeedDrawing(isDraw);
        }
    }

    public void setSourceFrameRate(int fsp) {
        if (onWordThread()) {
            this.mSourceSurface.setFrameRate(fsp);
        }
    }

    /**
     * Reverses init by detaching the forwarding listeners and clearing the renderer's timestamp
     * source and draw entry before the surface is released, after which BaseNode cleans up.
     */
    public void unInit() {
        this.mSourceSurfaceTexture = null;
        this.mSourceSurface.removeDetectingTextureListener(this.mOnTextureStateListener);
        this.mSourceSurface.removeDetectingBufferListener(this.mOnBufferAvailableListener);
        this.mRenderer.setGetRenderingTimestampInterface(null);
        this.mRenderer.removeRunOnDraw(this.mSourceSurface);
        this.mRenderer.releaseBaseSurface(this.mSourceSurface);
        super.unInit();
    }
}
