/*
 * Applies beauty and face-shape effects through the FaceUnity SDK by rendering each source texture
 * into a new texture. The static initFuLibrary registers the SDK key first, onInitEffect loads the
 * face AI processor and attaches one shared FaceBeauty model to the render kit, and onDrawEffect
 * then renders every frame while reporting face tracking to a listener. Slider values reach the
 * same FaceBeauty instance through updateParamIntensity, which scales a 0..1 percent into each
 * attribute's range and calls the matching setter. onReleaseEffect frees the kit and processors,
 * so a later onInitEffect starts again from scratch.
 */
package com.bribenor.Effect.EffectRender;

import android.content.Context;

import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.bribenor.Effect.EffectUtils;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.Utils.BaseUtils;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.faceunity.FURenderManager;
import com.faceunity.core.model.facebeauty.FaceBeauty;

import java.io.File;
import java.util.HashMap;

public class FUMakeupRender extends MakeupRender {
    /**
     * Singleton AI kit; onInitEffect loads the face processor into it and onReleaseEffect releases
     * every loaded processor.
     */
    private final FUAIKit mFUAIKit = FUAIKit.getInstance();

    // FaceUnityRender 渲染模型
    private FURenderKit mFURenderKit;

    /**
     * Value ranges keyed by attribute name, read by updateParamIntensity; where the constructor
     * sets an attribute, defaultV here equals that value (blur_level 4.2, cheek_v 0.5). cheek_long
     * and cheek_circle have no setter in faceBeautySetMapping, so updates to them are ignored.
     */
    public final HashMap<String, ModelAttributeData> modelAttributeRange = new HashMap<String, ModelAttributeData>(){{
        put("color_level", new ModelAttributeData(0.3, 0.0, 1.0));  // 美白
        put("blur_level", new ModelAttributeData(4.2, 0.0, 6.0));   // 磨皮
        put("red_level", new ModelAttributeData(0.3, 0.0, 1.0));    // 红润
        put("sharpen", new ModelAttributeData(0.2, 0.0, 1.0));      // 锐化
        put("eye_bright", new ModelAttributeData(0.0, 0.0, 1.0));   // 亮眼
        put("tooth_whiten", new ModelAttributeData(0.0, 0.0, 1.0));     // 美牙
        put("remove_pouch_strength", new ModelAttributeData(0.0, 0.0, 1.0));            // 去眼袋
        put("remove_nasolabial_folds_strength", new ModelAttributeData(0.0, 0.0, 1.0)); // 祛法令纹
        put("face_shape_level", new ModelAttributeData(1.0, 0.0, 1.0)); // 面部美型强度
        put("cheek_thinning", new ModelAttributeData(0.0, 0.0, 1.0));       // 瘦脸
        put("cheek_long", new ModelAttributeData(0.0, 0.0, 1.0));           // 长脸
        put("cheek_circle", new ModelAttributeData(0.0, 0.0, 1.0));         // 圆脸
        put("cheek_v", new ModelAttributeData(0.5, 0.0, 1.0));              // v脸
        put("cheek_narrow_v2", new ModelAttributeData(0.0, 0.0, 1.0));      // 瘦长脸
        put("cheek_short", new ModelAttributeData(0.0, 0.0, 1.0));          // 短脸
        put("cheek_small_v2", new ModelAttributeData(0.0, 0.0, 1.0));       // 小脸
        put("intensity_cheekbones", new ModelAttributeData(0.0, 0.0, 1.0)); // 瘦颧骨
        put("intensity_lower_jaw", new ModelAttributeData(0.0, 0.0, 1.0));  // 瘦下颌
        put("eye_enlarging_v2", new ModelAttributeData(0.4, 0.0, 1.0));     // 大眼
        put("intensity_eye_circle", new ModelAttributeData(0.0, 0.0, 1.0)); // 圆眼
        put("intensity_chin", new ModelAttributeData(0.3, 0.0, 1.0));       // 下巴
        put("intensity_forehead_v2", new ModelAttributeData(0.3, 0.0, 1.0));// 额头
        put("intensity_nose_v2", new ModelAttributeData(0.5, 0.0, 1.0));    // 鼻子
        put("intensity_mouth_v2", new ModelAttributeData(0.4, 0.0, 1.0));   // 嘴形
        put("intensity_canthus", new ModelAttributeData(0.0, 0.0, 1.0));    // 开眼角
        put("intensity_eye_space", new ModelAttributeData(0.5, 0.0, 1.0));  // 眼距
        put("intensity_eye_rotate", new ModelAttributeData(0.5, 0.0, 1.0)); // 眼睛角度
        put("intensity_long_nose", new ModelAttributeData(0.5, 0.0, 1.0));  // 长鼻
        put("intensity_philtrum", new ModelAttributeData(0.5, 0.0, 1.0));   // 缩人中
        put("intensity_smile", new ModelAttributeData(0.0, 0.0, 1.0));      // 微笑嘴角
    }};

    /**
     * Single-method setter, so each map entry can be a method reference to a FaceBeauty setter.
     */
    public interface FaceBeautySetParamInterface {
        void setValue(double v);
    }

    /**
     * May be null; trackStatus checks it before each call.
     */
    private EffectUtils.OnTrackingListener mTrackingListener;

    /**
     * The only beauty model: onInitEffect hands it to the render kit, and setFilter and every
     * mapped setter change this same instance.
     */
    private final FaceBeauty defaultFaceBeauty;
    private final HashMap<String, FaceBeautySetParamInterface> faceBeautySetMapping;

    /**
     * Range and default for one attribute; getValue maps percent 0 to minRange and 1 to maxRange.
     */
    public static class ModelAttributeData {
        public double defaultV;
        public double minRange;
        public double maxRange;

        public ModelAttributeData(double defaultV, double minRange, double maxRange) {
            this.defaultV = defaultV;
            this.minRange = minRange;
            this.maxRange = maxRange;
        }
    }

    // AI 人脸处理模型 bundle
    private final String BUNDLE_AI_FACE;

    /**
     * Static, so the registration result is shared by every instance and persists after
     * onReleaseEffect.
     */
    private static boolean gInited = false;

    public FUMakeupRender(
            String absPath,
            EffectUtils.OnTrackingListener listener,
            PipelineUtils.DetectorsInterface detectorsInterface,
            BaseUtils.OnErrorListener onErrorListener) {
        super(detectorsInterface, onErrorListener);
        mTrackingListener = listener;

        // Paths are appended straight onto absPath, so absPath must already end with a separator.
        BUNDLE_AI_FACE = absPath + "model" + File.separator + "ai_face_processor.bundle";
        String BUNDLE_FACE_BEAUTIFICATION =
                absPath + "graphics" + File.separator + "face_beautification.bundle";

        // Starting look: filter "ziran1" at 0.4 and blur type 2, with the listed skin and shape
        // intensities.
        defaultFaceBeauty = new FaceBeauty(new FUBundleData(BUNDLE_FACE_BEAUTIFICATION));
        defaultFaceBeauty.setFilterName("ziran1");
        defaultFaceBeauty.setFilterIntensity(0.4);
        defaultFaceBeauty.setBlurType(2);
        defaultFaceBeauty.setSharpenIntensity(0.2);  // 锐化
        defaultFaceBeauty.setColorIntensity(0.3);  // 美白
        defaultFaceBeauty.setRedIntensity(0.3);  // 红润
        defaultFaceBeauty.setBlurIntensity(4.2);  // 磨皮
        defaultFaceBeauty.setFaceShapeIntensity(1.0);
        defaultFaceBeauty.setEyeEnlargingIntensity(0.4);  // 大眼
        defaultFaceBeauty.setCheekVIntensity(0.5);  // v脸
        defaultFaceBeauty.setNoseIntensity(0.5);  // 鼻子
        defaultFaceBeauty.setForHeadIntensity(0.3);  // 额头
        defaultFaceBeauty.setMouthIntensity(0.4);  // 嘴型
        defaultFaceBeauty.setChinIntensity(0.3);  // 下巴

        // Built after defaultFaceBeauty is assigned, because each method reference binds to that
        // instance at creation time.
        faceBeautySetMapping = new HashMap<String, FaceBeautySetParamInterface>() {{
            put("color_level", defaultFaceBeauty::setColorIntensity);                   // 美白
            put("blur_level", defaultFaceBeauty::setBlurIntensity);                    // 磨皮
            put("red_level", defaultFaceBeauty::setRedIntensity);                     // 红润
            put("sharpen", defaultFaceBeauty::setSharpenIntensity);                       // 锐化
            put("eye_bright", defaultFaceBeauty::setEyeBrightIntensity);                    // 亮眼
            put("tooth_whiten", defaultFaceBeauty::setToothIntensity);                  // 美牙
            put("remove_pouch_strength", defaultFaceBeauty::setRemovePouchIntensity);         // 去眼袋
            put("remove_nasolabial_folds_strength", defaultFaceBeauty::setRemoveLawPatternIntensity);  // 祛法令纹
            // Maps to the face shape setter, separate from the sharpen setter, so the two values
            // are set independently.
            put("face_shape_level", defaultFaceBeauty::setFaceShapeIntensity);              // 美型
            put("cheek_thinning", defaultFaceBeauty::setCheekThinningIntensity);                // 瘦脸
            put("cheek_v", defaultFaceBeauty::setCheekVIntensity);                       // v脸
            put("cheek_narrow_v2", defaultFaceBeauty::setCheekNarrowIntensity);               // 瘦长脸
            put("cheek_short", defaultFaceBeauty::setCheekShortIntensity);                   // 短脸
            put("cheek_small_v2", defaultFaceBeauty::setCheekSmallIntensity);                // 小脸
            put("intensity_cheekbones", defaultFaceBeauty::setCheekBonesIntensity);          // 瘦颧骨
            put("intensity_lower_jaw", defaultFaceBeauty::setLowerJawIntensity);           // 瘦下颌
            put("eye_enlarging_v2", defaultFaceBeauty::setEyeEnlargingIntensity);              // 大眼
            put("intensity_eye_circle", defaultFaceBeauty::setEyeCircleIntensity);          // 圆眼
            put("intensity_chin", defaultFaceBeauty::setChinIntensity);                // 下巴
            put("intensity_forehead_v2", defaultFaceBeauty::setForHeadIntensity);         // 额头
            put("intensity_nose_v2", defaultFaceBeauty::setNoseIntensity);             // 鼻子
            put("intensity_mouth_v2", defaultFaceBeauty::setMouthIntensity);            // 嘴型
            put("intensity_canthus", defaultFaceBeauty::setCanthusIntensity);             // 开眼角
            put("intensity_eye_space", defaultFaceBeauty::setEyeSpaceIntensity);           // 眼距
            put("intensity_eye_rotate", defaultFaceBeauty::setEyeRotateIntensity);          // 眼睛角度
            put("intensity_long_nose", defaultFaceBeauty::setLongNoseIntensity);           // 长鼻
            put("intensity_philtrum", defaultFaceBeauty::setPhiltrumIntensity);            // 缩人中
            put("intensity_smile", defaultFaceBeauty::setSmileIntensity);               // 微笑嘴角
        }};
    }

    private int getInputOrientation(BaseUtils.SourceSurface source) {
        // orientation 表示原始图像数据中需要被旋转的角度数值
        // 计算orientation，直接加合两者的旋转角度，然后向90度取整，最后结果对360进行取余
        int orientation = (source.senserOrientation + source.displayRotation + 45) / 90 * 90;

        // Folds 360 back to 0 so the result is one of 0, 90, 180 or 270.
        return orientation % 360;
    }

    /**
     * Linear scaling: percent 0.5 for blur_level (0..6) gives 3.0, while for 0..1 attributes the
     * percent passes through unchanged; values outside 0..1 are not clamped.
     */
    private double getValue(double percent, ModelAttributeData attr) {
        double max = attr.maxRange;
        double min = attr.minRange;
        return percent * (max - min) + min;
    }

    /**
     * Returns true at once if an earlier registration succeeded; otherwise registers with the
     * given key.
     */
    public static boolean initFuLibrary(Context context, byte[] fuKey) {
        if (FUMakeupRender.gInited) {
            return FUMakeupRender.gInited;
        }

        FURenderManager.registerFURender(context, fuKey, new OperateCallback() {
            @Override
            public void onSuccess(int i, String s) {
                // Only result code 200 sets the flag; any other success code or a failure leaves
                // it false, so a later call registers again.
                if (i == 200) {
                    // 返回code 为200，表示鉴权成功
                    FUMakeupRender.gInited = true;
                }
            }

            @Override
            public void onFail(int i, String s) {
            }
        });

        // Reports the flag as it stands when registerFURender returns.
        return FUMakeupRender.gInited;
    }
    /**
     * Fixed error category reported to the base class for this render.
     */
    @Override
    public int errorType() {
        return 3;
    }

    /**
     * True because onDrawEffect returns a texture id instead of drawing straight to the target.
     */
    @Override
    public boolean renderToTexture() {
        return true;
    }

    /**
     * A nonzero trackFace() count counts as tracked; called once per drawn frame.
     */
    private void trackStatus() {
        boolean tracked = mFURenderKit.getFUAIController().trackFace() != 0;
        if (mTrackingListener != null) {
            mTrackingListener.onTrackingFace(tracked);
        }
    }

    @Override
    public int onDrawEffect(BaseUtils.SourceSurface source, BaseUtils.TargetSurface target) {
        // -3 is returned when the kit has not been created by onInitEffect or there is no source.
        int ret = -3;

        if (mFURenderKit == null) {
            return ret;
        }

        if (source == null) {
            return ret;
        }

        trackStatus();

        FURenderInputData input = new FURenderInputData(source.width, source.height);
        // Feeds the source as a common texture; no CPU buffer is supplied.
        input.setTexture(new FURenderInputData.FUTexture(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE, source.texture));

        FURenderInputData.FURenderConfig inputBufferOption = input.getRenderConfig();
        inputBufferOption.setExternalInputType(FUExternalInputEnum.EXTERNAL_INPUT_TYPE_VIDEO);
        // Rotation comes from the source's sensor and display angles, while the two CCROT0
        // matrices apply no extra transform.
        inputBufferOption.setInputOrientation(getInputOrientation(source));
        inputBufferOption.setInputTextureMatrix(FUTransformMatrixEnum.CCROT0);
        inputBufferOption.setInputBufferMatrix(FUTransformMatrixEnum.CCROT0);

        FURenderOutputData output = mFURenderKit.renderWithInput(input);
        // If the SDK yields no usable texture id, the source texture is returned, so the frame
        // shows unprocessed.
        if (output.getTexture() != null && output.getTexture().getTexId() > 0) {
            ret = output.getTexture().getTexId();
        } else {
            ret = source.texture;
        }

        return ret;
    }

    @Override
    public int onInitEffect() {
        // Loads the processor on every call, including when the kit already exists.
        mFUAIKit.loadAIProcessor(BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR);

        // The kit and model are attached only once per lifetime; onReleaseEffect nulls the kit so
        // the next init attaches again.
        if (mFURenderKit == null) {
            mFURenderKit = FURenderKit.getInstance();
            mFURenderKit.setFaceBeauty(defaultFaceBeauty);
        }

        return 0;
    }

    @Override
    public void onReleaseEffect() {
        if (mFURenderKit != null) {
            // Nulling after release makes onDrawEffect return -3 until onInitEffect runs again.
            mFURenderKit.release();
            mFURenderKit = null;
        }
        mFUAIKit.releaseAllAIProcessor();
    }

    /**
     * Acts on the shared model, so it can be called before or after init.
     */
    public void setFilter(String filterName, double filterLevel) {
        defaultFaceBeauty.setFilterName(filterName);
        defaultFaceBeauty.setFilterIntensity(filterLevel);
    }

    /**
     * Names missing from faceBeautySetMapping are silently ignored; every mapped name also has a
     * range entry, so the range lookup finds a value.
     */
    public void updateParamIntensity(String name, double percent) {
        if (faceBeautySetMapping.containsKey(name)) {
            faceBeautySetMapping.get(name).setValue(
                    getValue(percent, modelAttributeRange.get(name)));
        }
    }
}
