/*
 * A TextureView that hands its SurfaceTexture to a video player and fits the video into the view
 * with a transform matrix. The texture-lifecycle callbacks store the current texture in a
 * DisplayCtrl and pass it to the player through setSurface with an action string, but only between
 * onPlay and onStop. The ratio, render-mode, rotation and translation setters each store their
 * value and then call updateTransform. updateTransform does nothing until a nonzero video ratio is
 * set, and it reads the default render mode and the stream rotation from the player given to
 * setPlayer.
 */
package com.qihoo.videocloud.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.IQHVCPlayerAdvanced;

public class QHVCTextureView extends TextureView
        implements TextureView.SurfaceTextureListener, ILiveCloudDisplay {
    private static final String TAG = "TexturePlayView";
    private long handle = 0; // 播放器实例
    private IQHVCPlayerAdvanced mLiveCloudPlayer;
    /**
     * Holds the texture most recently reported by the view callbacks, so that pause, resume and
     * query requests can reuse it.
     */
    private DisplayCtrl m_dis_ctrl = null;
    /**
     * Gates every surface hand-off in setSurface; it is set by onPlay and cleared by onStop.
     */
    private boolean m_is_play = false;

    // 渲染相关
    private float mVideoRatio = 0f;
    /**
     * -1 means no mode has been chosen yet. The first updateTransform replaces it with the
     * player's render mode, or with 0 when there is no player, and the value is kept after that.
     */
    private int mVideoRendMode = -1;
    /**
     * Only read in render mode 1.
     */
    private boolean mOnlyMatchVideoSize = false;
    private int mTranslateX = 0;
    private int mTranslateY = 0;
    private float mRotateZ = 0f;

    public QHVCTextureView(Context context) {
        super(context);
        initialize();
    }

    public QHVCTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        m_dis_ctrl = new DisplayCtrl();
        setSurfaceTextureListener(this);
    }


    private void setSurface(String action, SurfaceTexture surface) {
        PlayerLogger.i(TAG, "setSurface texture=" + surface + " m_is_play=" + m_is_play + " handle=" + handle);
        // Outside playback the texture is still stored in DisplayCtrl, but nothing is sent, so a
        // later resume or query must deliver it.
        if (m_is_play) {
            if (null != mLiveCloudPlayer) {
                mLiveCloudPlayer.setSurface(action, surface);
            }
            // A null texture (the pause case) has nothing to transform.
            if (surface != null) {
                updateTransform();
            }
        }
    }

    private void updateTransform() {
        // Without a ratio no target size can be derived, so the current matrix is left as it is.
        if (mVideoRatio == 0) {
            return;
        }

        // 优先取设置的渲染模式，否则取SDK的默认模式
        if (mVideoRendMode == -1) {
            if (null != mLiveCloudPlayer) {
                mVideoRendMode = mLiveCloudPlayer.getRenderMode();
            } else {
                mVideoRendMode = 0;
            }
        }

        double tempRatio = mVideoRatio;
        float tempRotate = mLiveCloudPlayer != null ? mLiveCloudPlayer.getPropertyRotate()
                : 0.0f;
        int newWidth = getWidth();
        int newHeight = getHeight();
        // A stream rotated by 90 or 270 shows its ratio inverted. For example, 16:9 becomes 9:16.
        if (tempRotate == 90 || tempRotate == 270) {
            tempRatio = 1 / mVideoRatio;
        }

        tempRotate += mRotateZ;
        // The player rotation plus the user rotation decides whether the view's axes swap. The sum
        // is compared as is, so 90 + 360 does not match.
        if (tempRotate == 90 || tempRotate == 270) {
            newWidth = getHeight();
            newHeight = getWidth();
        }

        // Mode 0 fits the whole video inside the view. For example, a 1080x1920 view with ratio
        // 16/9 gives a height of (int)(607.5 + 0.5) = 608 and a width of 1080, which leaves bands
        // above and below.
        if (mVideoRendMode == 0) {
            if (newWidth <= newHeight * tempRatio) {
                newHeight = (int) (newWidth / tempRatio + 0.5f);
            } else {
                newWidth = (int) (newHeight * tempRatio + 0.5f);
            }
        } else if (mVideoRendMode == 1) {
            if (mOnlyMatchVideoSize) {
                PlayerLogger.d(TAG, "TextureView RENDER_MODE_OUT OnlyMatchVideoSize==true");
                // This sizes from the video's own orientation, not from the view's shape. A
                // landscape video keeps the view height, and a portrait video keeps the view
                // width.
                if (tempRatio > 1) {
                    newWidth = (int) (newHeight * tempRatio + 0.5f);
                } else {
                    newHeight = (int) (newWidth / tempRatio + 0.5f);
                }
            } else {
                if (newWidth >= newHeight * tempRatio) {
                    newHeight = (int) (newWidth / tempRatio + 0.5f);
                } else {
                    newWidth = (int) (newHeight * tempRatio + 0.5f);
                }
            }
        }

        RectF newRect = new RectF(0, 0, getWidth(), getHeight());
        float newLeft = mTranslateX;
        float newTop = mTranslateY;
        // A zero offset on an axis means "center on that axis". For example, a 3413-wide video in
        // a 1080-wide view gets left = (1080 - 3413) / 2 = -1166.5.
        if (newLeft == 0) {
            newLeft = (newRect.width() - newWidth) / 2;
        }
        if (newTop == 0) {
            newTop = (newRect.height() - newHeight) / 2;
        }
        RectF videoRect2Fit = new RectF(newLeft, newTop, newLeft + newWidth, newTop + newHeight);

        PlayerLogger.d(TAG, "TextureView updateTransform  left " + videoRect2Fit.left + " top " + videoRect2Fit.top
                + " right " + videoRect2Fit.right + " bottom " + videoRect2Fit.bottom);

        try {
            Matrix newMatrix = new Matrix();
            Matrix tempMatrix = getMatrix();
            if (tempMatrix != null) {
                newMatrix.set(tempMatrix);
            }
            // Maps the full view rectangle onto the fitted rectangle, then rotates by the combined
            // angle around the view center.
            newMatrix.setRectToRect(newRect, videoRect2Fit, Matrix.ScaleToFit.FILL);
            newMatrix.postRotate(tempRotate, newRect.centerX(), newRect.centerY());
            setTransform(newMatrix);
        } catch (Throwable t) {
            // Any failure while building or applying the matrix is logged and ignored, which
            // leaves the previous transform in place.
            t.printStackTrace();
        }
    }

    /**
     * This must come before the texture callbacks if the player is to receive the surface straight
     * away. Otherwise resumeSurface or a query request has to resend it.
     */
    public void onPlay() {
        m_is_play = true;
        PlayerLogger.i(TAG, "on_play");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        PlayerLogger.d(TAG, "TextureView onSizeChanged  width " + w + " height " + h);
        // Layout changes alter the box the video is fitted into, so the matrix is recomputed.
        updateTransform();
    }

    public void onStop() {
        m_is_play = false;
        PlayerLogger.i(TAG, "on_stop");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        PlayerLogger.d(TAG, "onSurfaceTextureAvailable width=" + width + " height=" + height);
        m_dis_ctrl.setSurfaceTexture(surfaceTexture);
        setSurface("new", m_dis_ctrl.getSurfaceTexture());
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlayerLogger.d(TAG, "onSurfaceTextureDestroyed");
        m_dis_ctrl.setSurfaceTexture(null);
        setSurface("destroy", m_dis_ctrl.getSurfaceTexture());
        // Returning true lets the TextureView release the texture itself. The reference is cleared
        // first so that later resume or query calls do not hand out a released texture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public void pauseSurface() {
        PlayerLogger.i(TAG, "pauseSurface");
        // Sends null rather than the stored texture. The texture stays in DisplayCtrl for
        // resumeSurface.
        setSurface("pause", null);
    }

    public void render_proc(long msg, long arg) {
        // Message 1 resends the stored texture as a "query", but only if one is currently
        // available.
        if (msg == 1)  //请求surface
        {
            PlayerLogger.d(TAG, "suface DEVICE_RENDER_QUERY_SURFACE");
            SurfaceTexture surfaceTexture = m_dis_ctrl.getSurfaceTexture();
            if (surfaceTexture != null) {
                setSurface("query", surfaceTexture);
            }
        } else if (msg == 2)  //surface 改变
        {
            // Message 2 packs the width in bits 16–31 and the height in bits 0–15. For example,
            // 0x07800438 gives 1920 x 1080. These values are only logged.
            int width = (int) (arg >> 16 & 0xffff);
            int height = (int) (arg & 0xffff);
            PlayerLogger.d(TAG, "suface change " + arg + " width " + width + " height " + height);
        }
    }

    public void resumeSurface() {
        PlayerLogger.i(TAG, "resumeSurface");
        setSurface("resume", m_dis_ctrl.getSurfaceTexture());
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // TextureView rejects background drawables from API N on, so on newer systems, and for any
        // null drawable, the call is only logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && null != background) {
            super.setBackgroundDrawable(background);
        } else {
            PlayerLogger.w(TAG, "android api level = " + Build.VERSION.SDK_INT + ", param background = " + background);
        }
    }

    public void setDisplayMode(int mode) {
        PlayerLogger.i(TAG, "setDisplayMode mode : " + mode);
        // Setting a mode here overrides the player default that updateTransform would otherwise
        // pick up.
        mVideoRendMode = mode;
        updateTransform();
    }


    /**
     * @param handle 播放器实例 handle
     */
    @Override
    public void setHandle(long handle) {
        PlayerLogger.e(TAG, "setPlayerId handle=" + handle);
        // Only stored here. Transforms and surface hand-offs go through the player object instead.
        this.handle = handle;
    }

    public void setPlayer(IQHVCPlayerAdvanced player) {
        // Must be set before playback for surfaces to be forwarded. It also supplies the default
        // render mode and the stream rotation.
        mLiveCloudPlayer = player;
    }

    public void setRotate(float angleZ) {
        PlayerLogger.i(TAG, " angleZ : " + angleZ);
        // Added to the player's own rotation inside updateTransform.
        mRotateZ = angleZ;
        updateTransform();
    }

    public void setTranslate(int x, int y) {
        PlayerLogger.i(TAG, "setTranslate x : " + x + " y : " + y);
        mTranslateX = x;
        mTranslateY = y;
        updateTransform();
    }

    /**
     * A ratio of 0 disables transforms. This overload leaves the onlyMatchVideoSize flag as it
     * was.
     */
    public void setVideoRatio(float videoRatio) {
        mVideoRatio = videoRatio;

        PlayerLogger.d(TAG, "TextureView setVideoRatio renderMode: " + mVideoRendMode
                + " videoRatio: " + videoRatio);
        updateTransform();
    }


    @Override
    public void startRender() {
        PlayerLogger.d(TAG, "startRender");
    }

    @Override
    public void stopRender() {
        PlayerLogger.d(TAG, "stopRender");
    }

    public void setVideoRatio(float videoRatio, boolean onlyMatchVideoSize) {
        mVideoRatio = videoRatio;
        mOnlyMatchVideoSize = onlyMatchVideoSize;

        PlayerLogger.d(TAG, "TextureView setVideoRatio renderMode: " + mVideoRendMode
                + " videoRatio: " + videoRatio + " onlyMatchVideoSize: " + onlyMatchVideoSize);
        updateTransform();
    }

    /**
     * Single-slot holder for the current SurfaceTexture. A null value means no texture is
     * available.
     */
    public class DisplayCtrl {
        private SurfaceTexture m_surfaceTexture = null;

        public SurfaceTexture getSurfaceTexture() {
            return this.m_surfaceTexture;
        }

        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
            m_surfaceTexture = null;
            this.m_surfaceTexture = surfaceTexture;
        }
    }
}
