/*
 * Runs one face-makeup render at a time on the renderer pipeline, between the shared source and
 * target surfaces, with a plain passthrough render as the fallback. The work is done by one of
 * three backends (BD, RI, FU) or by the default render. Each create method first releases the
 * other three renders, so at most one of the four is live. init must run first: it installs the
 * default render and stores the detectors and error listener that each backend constructor later
 * receives. The open, filter and parameter methods return early when called off the work thread.
 */
package com.bribenor.Effect;

import android.content.Context;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.Effect.EffectRender.BDMakeupRender;
import com.bribenor.Effect.EffectRender.FUMakeupRender;
import com.bribenor.Effect.EffectRender.MakeupRender;
import com.bribenor.Effect.EffectRender.RIMakeupRender;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SquareTexturesBaseRender;
import com.bribenor.Utils.BaseUtils;
import com.alberen.base.RenderManager;
import com.alberen.utils.EffectParams;
import com.alberen.utils.RenderErrCb;

import java.io.File;
import java.util.Map;

/**
 * Implements the makeup interface by forwarding each call to whichever backend render is currently
 * live; calls that target an absent backend do nothing.
 */
public class MakeupEffect extends BaseEffect implements EffectUtils.MakeupEffectInterface {
    private static final String TAG = "bribenor.Effect.MakeupEffect";

    public MakeupEffect(Context context, BaseGLRenderer renderer) {
        super(context, renderer);
    }

    /**
     * Captured when a backend render is constructed, so it must be set by init before any open
     * call; cleared in unInit.
     */
    private PipelineUtils.DetectorsInterface mDetectors;
    public BaseUtils.OnErrorListener mListener;

    private BDMakeupRender mBDMakeupRender;
    private RIMakeupRender mRIMakeupRender;
    private FUMakeupRender mFUMakeupRender;

    /**
     * Composer node paths under the BD resource root, filled in by openBDMakeup.
     * setMakeupParameters also uses them as the type key for each BD node update.
     */
    private String mBeautyPath;
    private String mReshapePath;
    private String mBeauty4itemPath;

    // for BD beauty
    private static final String INTERNAL_DEFORM_FACE = "Internal_Deform_Face";
    /**
     * The 14 reshape node keys sent with mReshapePath as type, and, below them, the 4 keys sent
     * with mBeauty4itemPath. Each is read by name from the caller's makeup map.
     */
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

    private static final String BEF_BEAUTY_WHITEN_TEETH = "BEF_BEAUTY_WHITEN_TEETH";
    private static final String BEF_BEAUTY_BRIGHTEN_EYE = "BEF_BEAUTY_BRIGHTEN_EYE";
    private static final String BEF_BEAUTY_SMILES_FOLDS = "BEF_BEAUTY_SMILES_FOLDS";
    private static final String BEF_BEAUTY_REMOVE_POUCH = "BEF_BEAUTY_REMOVE_POUCH";

    /**
     * Reads the value for key and sends it to the BD render under the given path. An absent key,
     * or a key mapped to null, is skipped. Only called after mBDMakeupRender has been checked as
     * non-null.
     */
    private void updateComposerNodes(Map<String, Float> makeupMap, String type, String key) {
        Float intensity = makeupMap.get(key);
        if (intensity != null) {
            mBDMakeupRender.updateComposerNodes(type, key, intensity);
        }
    }

    /**
     * Uses containsKey rather than a null check on the value, so a key mapped to null is still
     * forwarded to the FU render. Only called after mFUMakeupRender has been checked as non-null.
     */
    private void updateParamIntensity(Map<String, Float> makeupMap, String key) {
        if (makeupMap.containsKey(key)) {
            mFUMakeupRender.updateParamIntensity(key, makeupMap.get(key));
        }
    }

    /**
     * Tears down the other renders before adding the BD one, so only one render draws from mSource
     * to mTarget. If a BD render already exists it is kept as is, and the new paths are ignored.
     */
    private boolean createBDMakeupRender(String configDirPath, String composerPath, String lutPath, String[] readBlendPath) {
        destroyRIMakeupRender();
        destroyFUMakeupRender();
        destroyDefaultRender();
        if (mBDMakeupRender == null) {
            // addBaseRender returns null on failure; otherwise its result is cast back to the
            // concrete type so the BD-specific methods can be called on it.
            mBDMakeupRender = (BDMakeupRender) mRenderer.addBaseRender(mSource,
                    new BDMakeupRender(mWeakContext.get(), configDirPath, composerPath, lutPath, readBlendPath,
                            mDetectors, mListener),
                    mTarget,
                    false);
            if (mBDMakeupRender == null) {
                LogDebug.e(TAG, "createRIMakeupRender() error! (mRIMakeupRender == null)");
                return false;
            }
            // The viewport covers the whole target at its size at creation time; only the default
            // render reapplies it when the target is resized.
            mBDMakeupRender.setViewport(BaseRender.DisplayMode.FULL,
                    0,
                    0,
                    mTarget.getSurfaceWidth(),
                    mTarget.getSurfaceHeight());
        }
        return true;
    }

    /**
     * Like the BD case, but the FU library must accept the license buffer before any render is
     * built. If it does not, this returns false with every render already destroyed, and the
     * caller reinstalls the default.
     */
    private boolean createFUMakeupRender(String makeupBundle, byte[] fuLicenseBuffer, EffectUtils.OnTrackingListener listener) {
        destroyRIMakeupRender();
        destroyBDMakeupRender();
        destroyDefaultRender();
        if (!FUMakeupRender.initFuLibrary(mWeakContext.get(), fuLicenseBuffer))
            return false;
        if (mFUMakeupRender == null) {
            mFUMakeupRender = (FUMakeupRender) mRenderer.addBaseRender(mSource,
                    new FUMakeupRender(makeupBundle, listener, mDetectors, mListener),
                    mTarget,
                    false);
            if (mFUMakeupRender == null) {
                LogDebug.e(TAG, "createFUMakeupRender() error! (mFUMakeupRender == null)");
                return false;
            }
            mFUMakeupRender.setViewport(BaseRender.DisplayMode.FULL,
                    0,
                    0,
                    mTarget.getSurfaceWidth(),
                    mTarget.getSurfaceHeight());
        }
        return true;
    }

    /**
     * Same pattern for RI: destroy the others, add the render once, and size it to the full
     * target.
     */
    private boolean createRIMakeupRender(String modelRootPath) {
        destroyBDMakeupRender();
        destroyFUMakeupRender();
        destroyDefaultRender();
        if (mRIMakeupRender == null) {
            mRIMakeupRender = (RIMakeupRender) mRenderer.addBaseRender(mSource,
                    new RIMakeupRender(modelRootPath, mDetectors, mListener),
                    mTarget,
                    false);
            if (mRIMakeupRender == null) {
                LogDebug.e(TAG, "createRIMakeupRender() error! (mRIMakeupRender == null)");
                return false;
            }
            mRIMakeupRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0,
                    mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
        }
        return true;
    }

    /**
     * Releasing and then nulling the field lets a later create call build a fresh render instead
     * of reusing the released one.
     */
    private void destroyBDMakeupRender() {
        if (mBDMakeupRender != null) {
            mBDMakeupRender.release();
            mBDMakeupRender = null;
        }
    }

    private void destroyFUMakeupRender() {
        if (mFUMakeupRender != null) {
            mFUMakeupRender.release();
            mFUMakeupRender = null;
        }
    }

    private void destroyRIMakeupRender() {
        if (mRIMakeupRender != null) {
            mRIMakeupRender.release();
            mRIMakeupRender = null;
        }
    }

    /**
     * Passthrough render used when no backend is open or a backend fails to open. It also clears
     * all three makeup renders.
     */
    @Override
    public boolean createDefaultRender() {
        destroyBDMakeupRender();
        destroyRIMakeupRender();
        destroyFUMakeupRender();
        if (mDefaultRender == null) {
            mDefaultRender = mRenderer.addBaseRender(mSource,
                    new SquareTexturesBaseRender() {
                        @Override
                        public void targetSurfaceSizeChanged() {
                            super.targetSurfaceSizeChanged();
                            setViewport(DisplayMode.FULL, 0, 0,
                                    MakeupEffect.this.mTarget.getSurfaceWidth(),
                                    MakeupEffect.this.mTarget.getSurfaceHeight());
                        }
                    },
                    mTarget, false);
            if (mDefaultRender == null) {
                LogDebug.e(TAG, "createDefaultRender() error! (mDefaultRender == null)");
                return false;
            }
            mDefaultRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0,
                    mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
        }
        return true;
    }

    /**
     * The lambda is handed to BaseEffect.init. It fails with -1 for a null source or when the
     * default render cannot be created. The detectors and listener are stored only after both
     * checks pass.
     */
    public int init(SourceBaseSurface source, BaseSurface target, PipelineUtils.DetectorsInterface detector, BaseUtils.OnErrorListener listener) {
        return super.init(source, target, () -> {
            if (source == null) {
                LogDebug.e(TAG, "init() error! (source == null)");
                return -1;
            }
            if (!createDefaultRender()) {
                return -1;
            }
            mDetectors = detector;
            mListener = listener;
            return 0;
        });
    }

    @Override
    public int openBDMakeup(String configDirPath, String composerPath, String lutPath,
                            String resourceRoot, RenderErrCb cb) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openBDMakeup() error! (!onWordThread())");
            return -1;
        }
        // Builds the three BD resource paths by joining resourceRoot, the platform separator and a
        // fixed relative path. They are set even when the render later fails to be created.
        String separator = File.separator;
        mBeautyPath = resourceRoot + separator + "ComposeMakeup/beauty_Android_live";
        mReshapePath = resourceRoot + separator + "ComposeMakeup/reshape_live";
        mBeauty4itemPath = resourceRoot + separator + "ComposeMakeup/beauty_4Items";
        // Returns 0 on success and also after falling back to the default render, so callers
        // cannot tell from the return value which render is live.
        if (createBDMakeupRender(configDirPath, composerPath, lutPath, new String[]{mBeautyPath, mReshapePath, mBeauty4itemPath})) {
            return 0;
        }
        createDefaultRender();
        return 0;
    }

    @Override
    public int openFUMakeup(String makeupBundle, byte[] fuLicenseBuffer, EffectUtils.OnTrackingListener listener) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openFUMakeup() error! (!onWordThread())");
            return -1;
        }
        // Unlike the BD and RI open methods, a failure here returns -1, after the default render
        // has been restored.
        if (createFUMakeupRender(makeupBundle, fuLicenseBuffer, listener)) {
            return 0;
        }
        createDefaultRender();
        return -1;
    }

    @Override
    public int openRIMakeup(String modelRootPath, RenderErrCb cb) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openRIMakeup() error! (!onWordThread())");
            return -1;
        }
        // A failed RI creation falls back to the default render and still returns 0.
        if (createRIMakeupRender(modelRootPath)) {
            return 0;
        }
        createDefaultRender();
        return 0;
    }

    /**
     * Silently ignored unless called on the work thread and a BD render is live.
     */
    @Override
    public void setBDFilter(String filterPath, float filterPercent) {
        if (!onWorkThread())
            return;
        if (mBDMakeupRender != null)
            mBDMakeupRender.setFilter(filterPath, filterPercent);
    }

    /**
     * Silently ignored unless called on the work thread and an FU render is live.
     */
    @Override
    public void setFUFilter(String resourcePath, double filterPercent) {
        if (!onWorkThread())
            return;
        if (mFUMakeupRender != null)
            mFUMakeupRender.setFilter(resourcePath, filterPercent);
    }

    /**
     * Only one branch runs, checked in the order RI, BD, FU. RI takes the whole EffectParams
     * object, while BD and FU pick single slots out of it by index.
     */
    @Override
    public void setMakeupParameters(EffectParams effectParam, Map<String, Float> makeupMap) {
        if (!onWorkThread())
            return;
        if (mRIMakeupRender != null) {
            mRIMakeupRender.setEffectParams(effectParam);
        } else if (mBDMakeupRender != null) {
            // BD mapping: slot 8 feeds the eye node and slot 5 the overall node, both under
            // mReshapePath. Map entries are applied next, then slots 2, 1 and 10 set whiten,
            // smooth and sharp under mBeautyPath.
            mBDMakeupRender.updateComposerNodes(mReshapePath, "Internal_Deform_Eye", effectParam.get_effect_param(8));
            mBDMakeupRender.updateComposerNodes(mReshapePath, "Internal_Deform_Overall", effectParam.get_effect_param(5));
            if (makeupMap != null) {
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_FACE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_CUTFACE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_ZOOM_CHEEKBONE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_ZOOM_JAWBONE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_NOSE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_MOVNOSE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_CHIN);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_FOREHEAD);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_ROTATEEYE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_ZOOMMOUTH);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_MOUTHCORNER);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_SPACING);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_EYE_MOVE);
                updateComposerNodes(makeupMap, mReshapePath, INTERNAL_DEFORM_MOVMOUTH);

                updateComposerNodes(makeupMap, mBeauty4itemPath, BEF_BEAUTY_WHITEN_TEETH);
                updateComposerNodes(makeupMap, mBeauty4itemPath, BEF_BEAUTY_BRIGHTEN_EYE);
                updateComposerNodes(makeupMap, mBeauty4itemPath, BEF_BEAUTY_SMILES_FOLDS);
                updateComposerNodes(makeupMap, mBeauty4itemPath, BEF_BEAUTY_REMOVE_POUCH);
            }
            // These three beauty nodes are set after the map entries, and no map key targets them,
            // so they always come from effectParam.
            mBDMakeupRender.updateComposerNodes(mBeautyPath, "whiten", effectParam.get_effect_param(2));
            mBDMakeupRender.updateComposerNodes(mBeautyPath, "smooth", effectParam.get_effect_param(1));
            mBDMakeupRender.updateComposerNodes(mBeautyPath, "sharp", effectParam.get_effect_param(10));
        } else if (mFUMakeupRender != null) {
            // FU mapping: slots 2, 1, 8 and 5 go to color_level, blur_level, eye_enlarging_v2 and
            // cheek_thinning. These are sent before the map entries, so a map key with the same
            // name is sent second. For example, slot 2 = 0.3 with color_level = 0.6 in the map
            // sends 0.3 and then 0.6.
            mFUMakeupRender.updateParamIntensity("color_level", effectParam.get_effect_param(2));
            mFUMakeupRender.updateParamIntensity("blur_level", effectParam.get_effect_param(1));
            mFUMakeupRender.updateParamIntensity("eye_enlarging_v2", effectParam.get_effect_param(8));
            mFUMakeupRender.updateParamIntensity("cheek_thinning", effectParam.get_effect_param(5));
            if (makeupMap != null) {
                updateParamIntensity(makeupMap, "color_level");
                updateParamIntensity(makeupMap, "blur_level");
                updateParamIntensity(makeupMap, "red_level");
                updateParamIntensity(makeupMap, "sharpen");
                updateParamIntensity(makeupMap, "eye_bright");
                updateParamIntensity(makeupMap, "tooth_whiten");
                updateParamIntensity(makeupMap, "remove_pouch_strength");
                updateParamIntensity(makeupMap, "remove_nasolabial_folds_strength");
                /** Advanced Beautification 高级美型*/
                updateParamIntensity(makeupMap, "face_shape_level");
                /**瘦脸*/
                updateParamIntensity(makeupMap, "cheek_thinning");
                /**V脸*/
                updateParamIntensity(makeupMap, "cheek_v");
                /**窄脸*/
                updateParamIntensity(makeupMap, "cheek_narrow_v2");
                /**短脸*/
                updateParamIntensity(makeupMap, "cheek_short");
                /**小脸*/
                updateParamIntensity(makeupMap, "cheek_small_v2");
                /**瘦颧骨*/
                updateParamIntensity(makeupMap, "intensity_cheekbones");
                /**瘦下颌骨*/
                updateParamIntensity(makeupMap, "intensity_lower_jaw");
                /**大眼*/
                updateParamIntensity(makeupMap, "eye_enlarging_v2"); //大眼 ↔ 眼型1
                // The eye circle intensity is sent as a separate key alongside eye_enlarging_v2.
                updateParamIntensity(makeupMap, "intensity_eye_circle"); //大眼环
                /**下巴*/
                updateParamIntensity(makeupMap, "intensity_chin");
                /**额头*/
                updateParamIntensity(makeupMap, "intensity_forehead_v2");
                /** 鼻大小 ↔ 鼻型*/
                updateParamIntensity(makeupMap, "intensity_nose_v2");
                /** 嘴型*/
                updateParamIntensity(makeupMap, "intensity_mouth_v2");
                /**眼角*/
                updateParamIntensity(makeupMap, "intensity_canthus");
                /**眼距*/
                updateParamIntensity(makeupMap, "intensity_eye_space");
                /**开眼角 ↔ 眼睛角度*/
                updateParamIntensity(makeupMap, "intensity_eye_rotate");
                /**长鼻*/
                updateParamIntensity(makeupMap, "intensity_long_nose");
                /**缩人中 ↔ 嘴巴位置*/
                updateParamIntensity(makeupMap, "intensity_philtrum");
                /**微笑肌*/
                updateParamIntensity(makeupMap, "intensity_smile");
            }
        }
    }

    /**
     * Applies the Gaussian blur setting to the first live backend, checked in the order BD, RI,
     * FU. If none is live, the call does nothing, and the default render is never affected.
     */
    @Override
    public void setMakeupProtection(boolean isOpen, RenderManager.GaussianBlurCallback callback) {
        if (!onWorkThread())
            return;
        // The common MakeupRender type lets all three backends share a single setUseGaussianBlur
        // call.
        MakeupRender render = null;
        if (mBDMakeupRender != null)
            render = mBDMakeupRender;
        else if (mRIMakeupRender != null)
            render = mRIMakeupRender;
        else if (mFUMakeupRender != null)
            render = mFUMakeupRender;
        if (render != null)
            render.setUseGaussianBlur(isOpen, callback);
    }

    /**
     * Has no work-thread check, unlike the other public calls. It releases all three backends and
     * drops the detectors before the base class tears down its own state.
     */
    @Override
    public void unInit() {
        destroyBDMakeupRender();
        destroyRIMakeupRender();
        destroyFUMakeupRender();
        mDetectors = null;
        super.unInit();
    }

}
