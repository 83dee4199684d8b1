/*
 * Switches a render pipeline between a plain full-screen texture render and a face-aware makeup
 * render that reads faces from a detector. init checks the source and detector and installs the
 * default render. openRIMakeup or openBDMakeup then replace it with a RenderManagerBaseRender, and
 * they fall back to the default render if opening fails. Each create step first tears down the
 * other render. mMakeupType records which makeup kind is loaded, and it decides how parameters and
 * filters are forwarded. The setters act only on the work thread and only while a makeup render
 * exists.
 */
package com.bribenor.Effect;

import android.content.Context;
import android.graphics.PointF;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.RenderManagerBaseRender;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SquareTexturesBaseRender;
import com.alberen.base.RenderManager;
import com.alberen.utils.EffectParams;
import com.alberen.utils.RenderErrCb;

import java.io.File;
import java.util.Map;

public class MakeupEffect2 extends BaseEffect implements EffectUtils.MakeupEffectInterface2 {

    private static final String TAG = "bribenor.Effect.MakeupEffect2";

    /**
     * Node keys sent to the beauty-4-items composer path, and only when the caller's map holds
     * them.
     */
    private static final String BEF_BEAUTY_WHITEN_TEETH = "BEF_BEAUTY_WHITEN_TEETH";
    private static final String BEF_BEAUTY_BRIGHTEN_EYE = "BEF_BEAUTY_BRIGHTEN_EYE";
    private static final String BEF_BEAUTY_SMILES_FOLDS = "BEF_BEAUTY_SMILES_FOLDS";
    private static final String BEF_BEAUTY_REMOVE_POUCH = "BEF_BEAUTY_REMOVE_POUCH";
    /**
     * Node keys sent to the reshape composer path, and only when the caller's map holds them.
     */
    private static final String INTERNAL_DEFORM_FACE = "Internal_Deform_Face";
    private static final String INTERNAL_DEFORM_CUTFACE = "Internal_Deform_CutFace";
    private static final String INTERNAL_DEFORM_ZOOM_CHEEKBONE = "Internal_Deform_Zoom_Cheekbone";
    private static final String INTERNAL_DEFORM_ZOOM_JAWBONE = "Internal_Deform_Zoom_Jawbone";
    private static final String INTERNAL_DEFORM_NOSE = "Internal_Deform_Nose";
    private static final String INTERNAL_DEFORM_MOVNOSE = "Internal_Deform_MovNose";
    private static final String INTERNAL_DEFORM_CHIN = "Internal_Deform_Chin";
    private static final String INTERNAL_DEFORM_FOREHEAD = "Internal_Deform_Forehead";
    private static final String INTERNAL_DEFORM_ROTATEEYE = "Internal_Deform_RotateEye";
    private static final String INTERNAL_DEFORM_ZOOMMOUTH = "Internal_Deform_ZoomMouth";
    private static final String INTERNAL_DEFORM_MOUTHCORNER = "Internal_Deform_MouthCorner";
    private static final String INTERNAL_DEFORM_SPACING = "Internal_Eye_Spacing";
    private static final String INTERNAL_DEFORM_EYE_MOVE = "Internal_Deform_Eye_Move";
    private static final String INTERNAL_DEFORM_MOVMOUTH = "Internal_Deform_MovMouth";

    /**
     * UNKNOWN is restored whenever the makeup render is destroyed, so setMakeupParameters falls to
     * its default branch and ignores values.
     */
    private static final int MAKEUP_TYPE_UNKNOWN = -1;
    private static final int MAKEUP_TYPE_RI = 0;
    private static final int MAKEUP_TYPE_BD = 1;
    /**
     * init goes through createDefaultRender, which resets this to UNKNOWN before any makeup is
     * opened.
     */
    private int mMakeupType;
    // 仅用于 BD 美妆
    private String mBeautyPath;
    /**
     * Set together with mBeautyPath by openBDMakeup and cleared on destroy, so they are null
     * unless BD makeup is loaded.
     */
    private String mReshapePath;
    private String mBeauty4itemPath;

    /**
     * Non-null only while a makeup effect is open; every setter checks it before forwarding.
     */
    private RenderManagerBaseRender mRenderManagerBaseRender;
    /**
     * Assigned by init and read lazily by the face supplier built in
     * createRenderManagerBaseRender, so init must succeed before any open call.
     */
    private DetectorUtils.RIFaceDetectorInterface mFaceDetector;

    public MakeupEffect2(Context context, BaseGLRenderer renderer) {
        super(context, renderer);
    }

    /**
     * Always removes the default render first. If a makeup render already exists, it is kept and
     * reused, and the caller then opens new content on it.
     */
    private boolean createRenderManagerBaseRender(RenderErrCb cb) {
        destroyDefaultRender();
        if (mRenderManagerBaseRender == null) {
            // The supplier fetches the face for the frame currently being rendered, so detection
            // results line up with the texture being drawn.
            RenderManagerBaseRender renderManagerBaseRender = new RenderManagerBaseRender(
                    cb,
                    mWeakContext.get(),
                    face -> mFaceDetector.getFace(mRenderer.getRenderingTimestamp(), 0, face),
                    mFaceDetector.getRIFaceScale());
            // The new render is registered between mSource and mTarget. A null result means
            // registration failed, and the field stays null.
            mRenderManagerBaseRender = (RenderManagerBaseRender) mRenderer.addBaseRender(mSource, renderManagerBaseRender, mTarget, false);
            if (mRenderManagerBaseRender == null) {
                LogDebug.e(TAG, "createRenderManagerBaseRender() error! (mRenderManagerBaseRender == null)");
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the type and all three composer paths along with the render, so no stale BD path
     * survives into a later RI session.
     */
    private void destroyRenderManagerBaseRender() {
        if (mRenderManagerBaseRender != null) {
            mRenderManagerBaseRender.release();
            mRenderManagerBaseRender = null;
        }
        mMakeupType = MAKEUP_TYPE_UNKNOWN;
        mBeautyPath = null;
        mReshapePath = null;
        mBeauty4itemPath = null;
    }

    // Applies the node value only when the map contains the key
    private void updateComposerNodes(Map<String, Float> map, String path, String key) {
        // Map.get returns null both for an absent key and for a key mapped to null; in either case
        // the node is left unchanged.
        Float value = map.get(key);
        if (value != null) {
            mRenderManagerBaseRender.updateComposerNodes(path, key, value);
        }
    }

    @Override
    public boolean createDefaultRender() {
        // Dropping the makeup render here is what makes a failed open fall back cleanly to plain
        // rendering.
        destroyRenderManagerBaseRender();
        if (mDefaultRender == null) {
            // The anonymous subclass re-applies a full-surface viewport each time the target
            // changes size.
            mDefaultRender = mRenderer.addBaseRender(mSource, new SquareTexturesBaseRender() {
                @Override
                public void targetSurfaceSizeChanged() {
                    super.targetSurfaceSizeChanged();
                    setViewport(
                            BaseRender.DisplayMode.FULL,
                            0,
                            0,
                            MakeupEffect2.this.mTarget.getSurfaceWidth(),
                            MakeupEffect2.this.mTarget.getSurfaceHeight());
                }
            }, mTarget, false);
            if (mDefaultRender == null) {
                LogDebug.e(TAG, "createDefaultRender() error! (mDefaultRender == null)");
                return false;
            }
            // Applies the current target size right away; the override above covers later size
            // changes.
            mDefaultRender.setViewport(
                    BaseRender.DisplayMode.FULL,
                    0,
                    0,
                    mTarget.getSurfaceWidth(),
                    mTarget.getSurfaceHeight());
        }
        return true;
    }

    /**
     * The lambda returns -1 for a null source or detector, or when the default render cannot be
     * created. The detector is stored only once everything else has succeeded.
     */
    public int init(final SourceBaseSurface source, final BaseSurface target, final DetectorUtils.RIFaceDetectorInterface faceDetector) {
        return super.init(source, target, () -> {
            if (source == null) {
                LogDebug.e(TAG, "init() error! (source == null)");
                return -1;
            }
            if (faceDetector == null) {
                LogDebug.e(TAG, "init() error! (faceDetector == null)");
                return -1;
            }
            if (!createDefaultRender()) {
                return -1;
            }
            mFaceDetector = faceDetector;
            return 0;
        });
    }

    @Override
    public int openRIMakeup(final String path, final RenderErrCb cb) {
        // Off the work thread, the call fails with -1 and leaves the current render untouched.
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openRIMakeup() error! (!onWordThread())");
            return -1;
        }

        // Succeeds only when the render exists and openRIMakeup returns a non-negative value; only
        // then is the type set to RI.
        BaseEffect.OpenEffect openEffect = () -> {
            if (!createRenderManagerBaseRender(cb)) {
                return false;
            } else {
                if (mRenderManagerBaseRender.openRIMakeup(path) < 0) {
                    return false;
                } else {
                    mMakeupType = MAKEUP_TYPE_RI;
                    return true;
                }
            }
        };

        // On failure, createDefaultRender releases the half-opened makeup render and restores
        // plain output.
        if (openEffect.openEffect()) {
            return 0;
        } else {
            createDefaultRender();
            return -1;
        }
    }

    @Override
    public int openBDMakeup(final String ttpic, final String cosmetic, final String eyelinerBlack, final String path, final RenderErrCb cb) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openBDMakeup() error! (!onWordThread())");
            return -1;
        }

        BaseEffect.OpenEffect openEffect = () -> {
            if (!createRenderManagerBaseRender(cb)) {
                return false;
            } else {

                // A negative result from openByteMakeup aborts before any composer path is stored.
                if (mRenderManagerBaseRender.openByteMakeup(ttpic, cosmetic, eyelinerBlack) < 0) {
                    return false;
                } else {
                    // Paths are built under the caller's root. For example, root "/res" gives
                    // "/res/ComposeMakeup/beauty_Android_live" on Android, where File.separator is
                    // "/".
                    mBeautyPath = path + File.separator + "ComposeMakeup/beauty_Android_live";
                    mReshapePath = path + File.separator + "ComposeMakeup/reshape_live";
                    mBeauty4itemPath = path + File.separator + "ComposeMakeup/beauty_4Items";
                    String[] beautyPaths = new String[] {
                            mBeautyPath,
                            mReshapePath,
                            mBeauty4itemPath
                    };
                    // These same path strings are later passed back as the first argument of
                    // updateComposerNodes, so they must match what is registered here.
                    mRenderManagerBaseRender.setComposerNodes(beautyPaths);
                    mMakeupType = MAKEUP_TYPE_BD;
                    return true;
                }

            }
        };

        if (openEffect.openEffect()) {
            return 0;
        } else {
            createDefaultRender();
            return -1;
        }
    }

    @Override
    public void setMakeupParameters(final EffectParams effectParams, final Map<String, Float> map) {
        if (onWorkThread() && mRenderManagerBaseRender != null) {
            // RI makeup takes the whole EffectParams object. BD makeup instead picks single values
            // by index and routes them to named composer nodes.
            switch (mMakeupType) {
                case MAKEUP_TYPE_RI:
                    mRenderManagerBaseRender.setEffectParams(effectParams);
                    break;

                case MAKEUP_TYPE_BD:
                    // Index 8 drives Internal_Deform_Eye and index 5 drives
                    // Internal_Deform_Overall on every BD update, whether or not a map is
                    // supplied.
                    mRenderManagerBaseRender.updateComposerNodes(mReshapePath, "Internal_Deform_Eye", effectParams.get_effect_param(8));
                    mRenderManagerBaseRender.updateComposerNodes(mReshapePath, "Internal_Deform_Overall", effectParams.get_effect_param(5));

                    // A null map skips only the optional reshape and four-item nodes; the indexed
                    // nodes before and after are still sent.
                    if (map != null) {
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_FACE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_CUTFACE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_ZOOM_CHEEKBONE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_ZOOM_JAWBONE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_NOSE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_MOVNOSE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_CHIN);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_FOREHEAD);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_ROTATEEYE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_ZOOMMOUTH);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_MOUTHCORNER);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_SPACING);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_EYE_MOVE);
                        updateComposerNodes(map, mReshapePath, INTERNAL_DEFORM_MOVMOUTH);

                        updateComposerNodes(map, mBeauty4itemPath, BEF_BEAUTY_WHITEN_TEETH);
                        updateComposerNodes(map, mBeauty4itemPath, BEF_BEAUTY_BRIGHTEN_EYE);
                        updateComposerNodes(map, mBeauty4itemPath, BEF_BEAUTY_SMILES_FOLDS);
                        updateComposerNodes(map, mBeauty4itemPath, BEF_BEAUTY_REMOVE_POUCH);
                    }

                    // Indices 2, 1 and 10 feed whiten, smooth and sharp on the beauty path.
                    mRenderManagerBaseRender.updateComposerNodes(mBeautyPath, "whiten", effectParams.get_effect_param(2));
                    mRenderManagerBaseRender.updateComposerNodes(mBeautyPath, "smooth", effectParams.get_effect_param(1));
                    mRenderManagerBaseRender.updateComposerNodes(mBeautyPath, "sharp", effectParams.get_effect_param(10));
                    break;

                // UNKNOWN, meaning nothing has been opened since the last destroy, is silently
                // ignored.
                default:
                    break;
            }
        }
    }

    @Override
    public void setLiquify(final String path) {
        if (onWorkThread() && mRenderManagerBaseRender != null) {
            mRenderManagerBaseRender.reloadLiquifyShader(path);
        }
    }

    @Override
    public void setFillLight(final boolean isFillLight) {
        if (onWorkThread() && mRenderManagerBaseRender != null) {
            mRenderManagerBaseRender.setFillLight(isFillLight);
        }
    }

    @Override
    public void setFillLightLevel(final float level) {
        if (onWorkThread() && mRenderManagerBaseRender != null) {
            mRenderManagerBaseRender.setFillLightLevel(level);
        }
    }

    @Override
    public void setMakeupProtection(final boolean enable, final RenderManager.GaussianBlurCallback gaussianBlurCallback) {
        if (onWorkThread() && mRenderManagerBaseRender != null) {
            mRenderManagerBaseRender.setUseGaussianBlur(enable, gaussianBlurCallback);
        }
    }

    @Override
    public void setBDFilter(final String name, final float intensity) {
        // Filters apply only to BD makeup; calls made while RI makeup is loaded are ignored.
        if (onWorkThread() && mRenderManagerBaseRender != null && mMakeupType == MAKEUP_TYPE_BD) {
            mRenderManagerBaseRender.setFilterResourcePath(name);
            // The resource path is set before the intensity is applied under the Filter intensity
            // id.
            mRenderManagerBaseRender.updateFilterIntensity(BytedEffectConstants.IntensityType.Filter.getId(), intensity);
        }
    }

    @Override
    public void unInit() {
        // The makeup render and detector are released before the base class runs its own teardown.
        destroyRenderManagerBaseRender();
        mFaceDetector = null;
        super.unInit();
    }

}
