/*
 * Forwards beauty, sticker and filter settings to the effect SDK's RenderManager and remembers the
 * ones it must replay. startSdk runs from setContext and setBytedLicensePath and creates the
 * manager only once both are known. Until then, setters that need the manager store what they can
 * and do nothing else. On start, the stored composer path and init nodes are applied again.
 * release_child frees the manager, so a later setContext or licence call can start a new one.
 */
package com.alberen.derive;

import android.content.Context;

import com.alberen.utils.RenderErrCb;
import com.bytedance.labcv.effectsdk.RenderManager;
import com.ralrito.utils.LogDebug;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The camera effect render whose beauty, makeup, filter and sticker work is done by the
 * ByteDance effect SDK: the settings go to the SDK once it has started (it needs the context,
 * the licence and the composer bundle); until then, or when it refuses to start, the picture
 * is drawn by the plain camera effect render it extends, and the failure goes to the error
 * callback (ERR_BYTED_*).
 */
public class BytedSurfaceTextureRenderEffect extends SurfaceTextureRenderEffect {
    private static final String TAG = "BytedSurfaceTextureRenderEffect";

    private RenderManager mBytedManager = null;
    /**
     * Held weakly; if the context has been collected, startSdk treats it as unknown and does not
     * start.
     */
    private WeakReference<Context> mContext = null;
    private RenderErrCb mErrCb = null;
    private String mLicensePath = null;
    private String mComposerPath = null;
    private String[] mInitNodes = null;
    /**
     * The current node list, kept even while the SDK is down so setSticker can resend it; empty by
     * default.
     */
    private String[] mNodes = new String[0];
    private String mStickerPath = null;

    public BytedSurfaceTextureRenderEffect(int shaderStyle) {
        super(shaderStyle);
    }

    public void setRenderErrCb(RenderErrCb cb) {
        mErrCb = cb;
    }

    public void setContext(Context context) {
        mContext = new WeakReference<>(context);
        startSdk();
    }

    public void setBytedLicensePath(String path) {
        mLicensePath = path;
        startSdk();
    }

    public void setBytedComposerPath(String path) {
        mComposerPath = path;
        if (mBytedManager != null) {
            report(RenderErrCb.ERR_BYTED_SETCOMPOSER, mBytedManager.setComposer(path));
        }
    }

    private void report(int errType, int ret) {
        if (ret != 0 && mErrCb != null) {
            // Every failure is reported under the beauty category, with errType telling which call
            // failed; a zero result reports nothing.
            mErrCb.onErr(RenderErrCb.ERR_BYTED_BEAUTY, errType);
        }
    }

    /** Starts the SDK once the context and the licence are known. */
    private void startSdk() {
        Context context = mContext != null ? mContext.get() : null;
        // Returns at once when already started, so repeated setContext or licence calls never
        // create a second manager.
        if (mBytedManager != null || context == null || mLicensePath == null) {
            return;
        }
        RenderManager manager = new RenderManager();
        // The composer path may still be null here; it is passed as given.
        int ret = manager.init(context, mComposerPath, mLicensePath);
        if (ret != 0) {
            LogDebug.e(TAG, "byted effect SDK did not start: " + ret);
            report(RenderErrCb.ERR_BYTED_INIT, ret);
            // A failed manager is freed and not kept, so the next setContext or
            // setBytedLicensePath call tries again from scratch.
            manager.release();
            return;
        }
        // Stored before the replays, since setBytedComposerPath and setComposerNodes act only when
        // the manager is set.
        mBytedManager = manager;
        if (mComposerPath != null) setBytedComposerPath(mComposerPath);
        if (mInitNodes != null) setComposerNodes(mInitNodes);
    }

    /** The nodes to load whenever the SDK (re)starts. */
    public void setInitComposerNodes(String[] nodes) {
        mInitNodes = nodes;
        setComposerNodes(nodes);
    }

    public void updateInitComposerNodes(String node, String key, float value) {
        updateComposerNodes(node, key, value);
    }

    public void setComposerNodes(String[] nodes) {
        mNodes = nodes;
        if (mBytedManager != null) {
            report(RenderErrCb.ERR_BYTED_SETCOMPOSERNODES, mBytedManager.setComposerNodes(withSticker(nodes)));
        }
    }

    private String[] withSticker(String[] nodes) {
        if (mStickerPath == null) return nodes;
        // The sticker rides as one extra last node: with nodes [a, b] and sticker s the SDK gets
        // [a, b, s], and null nodes give [s].
        String[] all = nodes == null ? new String[1] : Arrays.copyOf(nodes, nodes.length + 1);
        all[all.length - 1] = mStickerPath;
        return all;
    }

    public void updateComposerNodes(String node, String key, float value) {
        if (mBytedManager != null) {
            report(RenderErrCb.ERR_BYTED_SETCOMPOSERNODES, mBytedManager.updateComposerNodes(node, key, value));
        }
    }

    /** Turns off every beauty node. */
    public void cancelBeautyEffect() {
        // An empty list still carries the sticker, if any, through withSticker.
        setComposerNodes(new String[0]);
    }

    public void setFilterResPath(String path) {
        if (mBytedManager != null && !mBytedManager.setFilter(path)) {
            // setFilter answers with a boolean, so a failure is reported with -1.
            report(RenderErrCb.ERR_BYTED_SETFILTER_PATH, -1);
        }
    }

    public void updateFilterIntensity(int key, float value) {
        if (mBytedManager != null) {
            mBytedManager.updateIntensity(key, value);
        }
    }

    /** A sticker is a composer bundle of its own. */
    public void setSticker(String path) {
        mStickerPath = path;
        // Resends the current nodes so the sticker is added, swapped or, with null, dropped.
        setComposerNodes(mNodes);
    }

    /** Sizes the render; the SDK finds faces itself, so there is no detection scale. */
    public int set_param(int width, int height) {
        return set_param(width, height, 1);
    }

    /** The clockwise turn of the camera picture, for the beauty pass. */
    public void setImageRotate(int rotate) {
        imgRotate = rotate;
    }

    /** The front camera's picture is mirrored. */
    public void setCameraPostion(boolean isFront) {
        flipX = isFront ? 1 : 0;
    }

    @Override
    public void release_child() {
        if (mBytedManager != null) {
            mBytedManager.release();
            mBytedManager = null;
        }
        super.release_child();
    }
}
