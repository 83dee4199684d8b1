// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
// The beauty item keeps each setting under its parameter name; the engine would read them when drawing.
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.entity.FUBundleData;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter here only records its value under the parameter name and checks no range; getParam
 * reads it back, with null for a name never set. The real SDK's setters also pass each value to
 * the loaded beauty bundle in the native engine.
 */
public class FaceBeauty {
    public final FUBundleData controlBundle;
    private final Map<String, Object> mParams = new HashMap<>();

    public FaceBeauty(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    /** The value last set under the parameter name, or null. */
    public Object getParam(String name) {
        return mParams.get(name);
    }

    public void setFilterName(String value) {
        mParams.put("filter_name", value);
    }

    public void setFilterIntensity(double value) {
        mParams.put("filter_level", value);
    }

    public void setBlurType(int value) {
        mParams.put("blur_type", value);
    }

    public void setSharpenIntensity(double value) {
        mParams.put("sharpen", value);
    }

    public void setColorIntensity(double value) {
        mParams.put("color_level", value);
    }

    public void setRedIntensity(double value) {
        mParams.put("red_level", value);
    }

    public void setBlurIntensity(double value) {
        mParams.put("blur_level", value);
    }

    public void setFaceShapeIntensity(double value) {
        mParams.put("face_shape_level", value);
    }

    public void setEyeEnlargingIntensity(double value) {
        mParams.put("eye_enlarging_v2", value);
    }

    public void setCheekVIntensity(double value) {
        mParams.put("cheek_v", value);
    }

    public void setNoseIntensity(double value) {
        mParams.put("intensity_nose_v2", value);
    }

    public void setForHeadIntensity(double value) {
        mParams.put("intensity_forehead_v2", value);
    }

    public void setMouthIntensity(double value) {
        mParams.put("intensity_mouth_v2", value);
    }

    public void setChinIntensity(double value) {
        mParams.put("intensity_chin", value);
    }

    public void setEyeBrightIntensity(double value) {
        mParams.put("eye_bright", value);
    }

    public void setToothIntensity(double value) {
        mParams.put("tooth_whiten", value);
    }

    public void setRemovePouchIntensity(double value) {
        mParams.put("remove_pouch_strength", value);
    }

    public void setRemoveLawPatternIntensity(double value) {
        mParams.put("remove_nasolabial_folds_strength", value);
    }

    public void setCheekThinningIntensity(double value) {
        mParams.put("cheek_thinning", value);
    }

    public void setCheekNarrowIntensity(double value) {
        mParams.put("cheek_narrow_v2", value);
    }

    public void setCheekShortIntensity(double value) {
        mParams.put("cheek_short", value);
    }

    public void setCheekSmallIntensity(double value) {
        mParams.put("cheek_small_v2", value);
    }

    public void setCheekBonesIntensity(double value) {
        mParams.put("intensity_cheekbones", value);
    }

    public void setLowerJawIntensity(double value) {
        mParams.put("intensity_lower_jaw", value);
    }

    public void setEyeCircleIntensity(double value) {
        mParams.put("intensity_eye_circle", value);
    }

    public void setCanthusIntensity(double value) {
        mParams.put("intensity_canthus", value);
    }

    public void setEyeSpaceIntensity(double value) {
        mParams.put("intensity_eye_space", value);
    }

    public void setEyeRotateIntensity(double value) {
        mParams.put("intensity_eye_rotate", value);
    }

    public void setLongNoseIntensity(double value) {
        mParams.put("intensity_long_nose", value);
    }

    public void setPhiltrumIntensity(double value) {
        mParams.put("intensity_philtrum", value);
    }

    public void setSmileIntensity(double value) {
        mParams.put("intensity_smile", value);
    }
}
