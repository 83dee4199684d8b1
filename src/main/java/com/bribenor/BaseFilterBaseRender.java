/*
 * Wraps one image filter, chosen by an integer index, in the inherited filter group and lets a
 * single 0–100 value tune it. onConfigGLResource checks the sources, creates the filter that
 * matches mFilterIndex (mostly for the first source's texture type), adds it to mBaseFilterGroup
 * and then hands over to the parent's configuration; indices of 1000 and above skip this step.
 * setPercentage must run afterwards on the work thread. It clamps the value, maps it
 * piecewise-linearly through getValue and range onto a per-filter min/default/max range, and
 * writes the result into the filter fetched back with getMainBaseFilter.
 */
package com.bribenor;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BrightnessSaturationContrastFilter;
import com.bribenor.BaseFilter.ExtMlpBrannanFilter;
import com.bribenor.BaseFilter.ExtMlpCleanFilter;
import com.bribenor.BaseFilter.ExtMlpHaidaoFilter;
import com.bribenor.BaseFilter.ExtMlpInkwellFilter;
import com.bribenor.BaseFilter.ExtMlpMeishixiangcunFilter;
import com.bribenor.BaseFilter.ExtMlpModengFilter;
import com.bribenor.BaseFilter.ExtMlpShenmiFilter;
import com.bribenor.BaseFilter.ExtMlpTonghuaFilter;
import com.bribenor.BaseFilter.ExtMlpValenciaFilter;
import com.bribenor.BaseFilter.ExtMlpWaldenFilter;
import com.bribenor.BaseFilter.ExtMlpXinxianFilter;
import com.bribenor.BaseFilter.ExtMlpYinghuaFilter;
import com.bribenor.BaseFilter.FadeFilter;
import com.bribenor.BaseFilter.GPUImageBrightnessFilter;
import com.bribenor.BaseFilter.GPUImageContrastFilter;
import com.bribenor.BaseFilter.GPUImageLookupFilter;
import com.bribenor.BaseFilter.GPUImageOpacityFilter;
import com.bribenor.BaseFilter.GPUImageSaturationFilter;
import com.bribenor.BaseFilter.GPUImageSharpenFilter;
import com.bribenor.BaseFilter.GPUImageVignetteFilter;
import com.bribenor.BaseFilter.GPUImageWhiteBalanceFilter;
import com.bribenor.BaseFilter.LookupSmallFilter;
import com.bribenor.BaseFilter.PsLightFilter;

public class BaseFilterBaseRender extends SquareTexturesBaseRender {

    private static final String TAG = "BaseRender.BaseFilterBaseRender";

    /**
     * Zero matches no branch in onConfigGLResource, so a render built with it fails configuration
     * with -1.
     */
    public static final int FILTER_INDEX_Unknown = 0;

    /**
     * Indices 1 to 12, written as offsets from FILTER_INDEX_Unknown. Each gets its own filter
     * class in onConfigGLResource but has no branch in setPercentage, which returns -1 for them.
     */
    public static final int FILTER_INDEX_ExtMlpBrannan = FILTER_INDEX_Unknown + 1;
    public static final int FILTER_INDEX_ExtMlpClean = FILTER_INDEX_Unknown + 2;
    public static final int FILTER_INDEX_ExtMlpHaidao = FILTER_INDEX_Unknown + 3;
    public static final int FILTER_INDEX_ExtMlpInkwell = FILTER_INDEX_Unknown + 4;
    public static final int FILTER_INDEX_ExtMlpMeishixiangcun = FILTER_INDEX_Unknown + 5;
    public static final int FILTER_INDEX_ExtMlpModeng = FILTER_INDEX_Unknown + 6;
    public static final int FILTER_INDEX_ExtMlpShenmi = FILTER_INDEX_Unknown + 7;
    public static final int FILTER_INDEX_ExtMlpTonghua = FILTER_INDEX_Unknown + 8;
    public static final int FILTER_INDEX_ExtMlpValencia = FILTER_INDEX_Unknown + 9;
    public static final int FILTER_INDEX_ExtMlpWalden = FILTER_INDEX_Unknown + 10;
    public static final int FILTER_INDEX_ExtMlpXinxian = FILTER_INDEX_Unknown + 11;
    public static final int FILTER_INDEX_ExtMlpYinghua = FILTER_INDEX_Unknown + 12;

    /**
     * 201 and 202 match no branch in onConfigGLResource and fail it; 203 (Fade) is handled in both
     * onConfigGLResource and setPercentage.
     */
    public static final int FILTER_INDEX_CenterScale = 201;
    public static final int FILTER_INDEX_Circle = 202;
    public static final int FILTER_INDEX_Fade = 203;

    /**
     * LookupSmall and PsLight are created by onConfigGLResource, but setPercentage has no branch
     * for either.
     */
    public static final int FILTER_INDEX_LookupSmall = 204;

    public static final int FILTER_INDEX_PsLight = 205;

    /**
     * Of the 101–169 range, onConfigGLResource builds only Brightness (106), Contrast (116),
     * Lookup (142), Opacity (148), Saturation (154), Sharpen (157), Vignette (167) and
     * WhiteBalance (169); every other value here makes it return -1. Lookup is the only one of
     * those eight without a setPercentage branch.
     */
    public static final int FILTER_INDEX_GPUImage3x3Convolution = 101;
    public static final int FILTER_INDEX_GPUImage3x3TextureSampling = 102;
    public static final int FILTER_INDEX_GPUImageAddBlend = 103;
    public static final int FILTER_INDEX_GPUImageAlphaBlend = 104;
    public static final int FILTER_INDEX_GPUImageBilateral = 105;
    public static final int FILTER_INDEX_GPUImageBrightness = 106;
    public static final int FILTER_INDEX_GPUImageBulgeDistortion = 107;
    public static final int FILTER_INDEX_GPUImageCGAColorspace = 108;
    public static final int FILTER_INDEX_GPUImageChromaKeyBlend = 109;
    public static final int FILTER_INDEX_GPUImageColorBalance = 110;
    public static final int FILTER_INDEX_GPUImageColorBlend = 111;
    public static final int FILTER_INDEX_GPUImageColorBurnBlend = 112;
    public static final int FILTER_INDEX_GPUImageColorDodgeBlend = 113;
    public static final int FILTER_INDEX_GPUImageColorInvert = 114;
    public static final int FILTER_INDEX_GPUImageColorMatrix = 115;
    public static final int FILTER_INDEX_GPUImageContrast = 116;
    public static final int FILTER_INDEX_GPUImageCrosshatch = 117;
    public static final int FILTER_INDEX_GPUImageDarkenBlend = 118;
    public static final int FILTER_INDEX_GPUImageDifferenceBlend = 119;
    public static final int FILTER_INDEX_GPUImageDilation = 120;
    public static final int FILTER_INDEX_GPUImageDirectionalSobelEdgeDetection = 121;
    public static final int FILTER_INDEX_GPUImageDissolveBlend = 122;
    public static final int FILTER_INDEX_GPUImageDivideBlend = 123;
    public static final int FILTER_INDEX_GPUImageEmboss = 124;
    public static final int FILTER_INDEX_GPUImageExclusionBlend = 125;
    public static final int FILTER_INDEX_GPUImageExposure = 126;
    public static final int FILTER_INDEX_GPUImageFalseColor = 127;
    public static final int FILTER_INDEX_GPUImageGamma = 128;
    public static final int FILTER_INDEX_GPUImageGlassSphere = 129;
    public static final int FILTER_INDEX_GPUImageGrayscale = 130;
    public static final int FILTER_INDEX_GPUImageHalftone = 131;
    public static final int FILTER_INDEX_GPUImageHardLightBlend = 132;
    public static final int FILTER_INDEX_GPUImageHaze = 133;
    public static final int FILTER_INDEX_GPUImageHighlightShadow = 134;
    public static final int FILTER_INDEX_GPUImageHueBlend = 135;
    public static final int FILTER_INDEX_GPUImageHue = 136;
    public static final int FILTER_INDEX_GPUImageKuwahara = 137;
    public static final int FILTER_INDEX_GPUImageLaplacian = 138;
    public static final int FILTER_INDEX_GPUImageLevels = 139;
    public static final int FILTER_INDEX_GPUImageLightenBlend = 140;
    public static final int FILTER_INDEX_GPUImageLinearBurnBlend = 141;
    public static final int FILTER_INDEX_GPUImageLookup = 142;
    public static final int FILTER_INDEX_GPUImageLuminosityBlend = 143;
    public static final int FILTER_INDEX_GPUImageMonochrome = 144;
    public static final int FILTER_INDEX_GPUImageMultiplyBlend = 145;
    public static final int FILTER_INDEX_GPUImageNonMaximumSuppression = 146;
    public static final int FILTER_INDEX_GPUImageNormalBlend = 147;
    public static final int FILTER_INDEX_GPUImageOpacity = 148;
    public static final int FILTER_INDEX_GPUImageOverlayBlend = 149;
    public static final int FILTER_INDEX_GPUImagePixelation = 150;
    public static final int FILTER_INDEX_GPUImagePosterize = 151;
    public static final int FILTER_INDEX_GPUImageRGB = 152;
    public static final int FILTER_INDEX_GPUImageSaturationBlend = 153;
    public static final int FILTER_INDEX_GPUImageSaturation = 154;
    public static final int FILTER_INDEX_GPUImageScreen = 155;
    public static final int FILTER_INDEX_GPUImageSepia = 156;
    public static final int FILTER_INDEX_GPUImageSharpen = 157;
    public static final int FILTER_INDEX_GPUImageSobelThreshold = 158;
    public static final int FILTER_INDEX_GPUImageSoftLightBlend = 159;
    public static final int FILTER_INDEX_GPUImageSourceOverBlend = 160;
    public static final int FILTER_INDEX_GPUImageSphereRefraction = 161;
    public static final int FILTER_INDEX_GPUImageSubtractBlend = 162;
    public static final int FILTER_INDEX_GPUImageSwirl = 163;
    public static final int FILTER_INDEX_GPUImageToneCurve = 164;
    public static final int FILTER_INDEX_GPUImageToon = 165;
    public static final int FILTER_INDEX_GPUImageTransform = 166;
    public static final int FILTER_INDEX_GPUImageVignette = 167;
    public static final int FILTER_INDEX_GPUImageWeakPixelInclusion = 168;
    public static final int FILTER_INDEX_GPUImageWhiteBalance = 169;

    /**
     * Handled in both methods, but setPercentage drives only this filter's brightness.
     */
    public static final int FILTER_INDEX_BrightnessSaturationContrast = 210;

    /**
     * Threshold for onConfigGLResource: any index at or above 1000 skips the single-filter branch,
     * adds nothing to the group here and goes straight to the parent's configuration.
     * setPercentage has no branch for these indices and returns -1.
     */
    public static final int FILTER_INDEX_BASE_FILTER_GROUP = 1000;

    /**
     * Values 1001 to 1007, offsets from FILTER_INDEX_BASE_FILTER_GROUP, so every one of them falls
     * on the group side of that threshold.
     */
    public static final int FILTER_INDEX_GPUImageBoxBlur = FILTER_INDEX_BASE_FILTER_GROUP + 1;
    public static final int FILTER_INDEX_GPUImageGaussianBlur = FILTER_INDEX_BASE_FILTER_GROUP + 2;
    public static final int FILTER_INDEX_GPUImageRGBDilation = FILTER_INDEX_BASE_FILTER_GROUP + 3;
    public static final int FILTER_INDEX_GPUImageSketch = FILTER_INDEX_BASE_FILTER_GROUP + 4;
    public static final int FILTER_INDEX_GPUImageSmoothToon = FILTER_INDEX_BASE_FILTER_GROUP + 5;
    public static final int FILTER_INDEX_GPUImageSobelEdgeDetection = FILTER_INDEX_BASE_FILTER_GROUP + 6;
    public static final int FILTER_INDEX_GPUImageThresholdEdgeDetection = FILTER_INDEX_BASE_FILTER_GROUP + 7;

    /**
     * 1101 is also at or above 1000, so it takes the same path as the group indices above.
     */
    public static final int FILTER_INDEX_GaussianCircleBlur = 1101;

    /**
     * Fixed at construction. It selects the filter built in onConfigGLResource and the branch and
     * cast used in setPercentage, so the two methods must agree on each index.
     */
    private int mFilterIndex;

    /**
     * No validation happens here; an unsupported index only shows up later as -1 from
     * onConfigGLResource.
     */
    public BaseFilterBaseRender(int filterIndex) {
        mFilterIndex = filterIndex;
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface targetSurface) {

        // Only the first source is required, and its texture type decides what the filter is
        // created for.
        if (sources == null || sources.length < 1 || sources[0] == null) {
            LogDebug.e(TAG, "setPercentage() error! " +
                    "(sources == null || sources.length < 1 || sources[0] == null)"
            );

            return -1;
        }

        // Extra sources, starting at index 1, must each exist and be plain 2D textures; the first
        // source is exempt from this type check.
        for (int i = 1; i < sources.length; i++) {

            if (sources[i] == null ||
                    sources[i].getTextureType() != BaseGLUtils.TextureType.TEXTURE_2D) {

                LogDebug.e(TAG, "setPercentage() error! " +
                        "(sources[" + i + "] == null || sources[" + i + "].getTextureType() != " +
                        "BaseGLUtils.TextureType.TEXTURE_2D)"
                );

                return -1;
            }
        }

        // Read from the first source and passed to most filter constructors below; Sharpen,
        // WhiteBalance and Vignette are built without it.
        BaseGLUtils.TextureType textureType =
                sources[0].getTextureType();

        // Single-filter branch: exactly one filter is added for a matching index, and none for an
        // unmatched one.
        if (mFilterIndex < BaseFilterBaseRender.FILTER_INDEX_BASE_FILTER_GROUP) {

            if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpBrannan) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpBrannanFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpClean) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpCleanFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpHaidao) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpHaidaoFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpInkwell) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpInkwellFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpMeishixiangcun) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpMeishixiangcunFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpModeng) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpModengFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpShenmi) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpShenmiFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpTonghua) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpTonghuaFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpValencia) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpValenciaFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpWalden) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpWaldenFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpXinxian) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpXinxianFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_ExtMlpYinghua) {
                mBaseFilterGroup.addBaseFilter(
                        new ExtMlpYinghuaFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageLookup) {
                mBaseFilterGroup.addBaseFilter(
                        new GPUImageLookupFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_LookupSmall) {
                mBaseFilterGroup.addBaseFilter(
                        new LookupSmallFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_PsLight) {
                mBaseFilterGroup.addBaseFilter(
                        new PsLightFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageContrast) {
                // Contrast starts at 1.0, the same value setPercentage maps a percentage of 50 to.
                mBaseFilterGroup.addBaseFilter(
                        new GPUImageContrastFilter(textureType, 1.0f));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageBrightness) {
                mBaseFilterGroup.addBaseFilter(
                        new GPUImageBrightnessFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageSharpen) {
                // Built with no arguments, unlike most filters in this chain.
                mBaseFilterGroup.addBaseFilter(new GPUImageSharpenFilter());
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageSaturation) {
                mBaseFilterGroup.addBaseFilter(new GPUImageSaturationFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageOpacity) {
                mBaseFilterGroup.addBaseFilter(new GPUImageOpacityFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageWhiteBalance) {
                mBaseFilterGroup.addBaseFilter(new GPUImageWhiteBalanceFilter());
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageVignette) {
                // Centre point (0.5, 0.5), a three-element zero colour array and two values of
                // 0.75. setPercentage later maps 50 and above to 0.75 through setVignetteStart.
                PointF centerPointF = new PointF();
                centerPointF.x = 0.5f;
                centerPointF.y = 0.5f;

                mBaseFilterGroup.addBaseFilter(new GPUImageVignetteFilter(centerPointF,
                        new float[]{0.0f, 0.0f, 0.0f},
                        0.75f,
                        0.75f));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_Fade) {
                mBaseFilterGroup.addBaseFilter(new FadeFilter(textureType));
            } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_BrightnessSaturationContrast) {
                mBaseFilterGroup.addBaseFilter(
                        new BrightnessSaturationContrastFilter(textureType));
            } else {
                // An index below 1000 with no matching branch fails here, before the parent's
                // configuration runs and with nothing added to the group.
                return -1;
            }
        }

        // Reached for every matched filter and for every index of 1000 or more; the parent's
        // result is returned unchanged.
        return super.onConfigGLResource(sources, targetSurface);
    }

    /**
     * Must be called on the work thread and after onConfigGLResource has added the filter, because
     * each branch casts getMainBaseFilter() to the class created there. Returns 0 when a branch
     * applied the value, and -1 for the wrong thread or for an index with no branch.
     */
    public int setPercentage(int value) {

        if (this.getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setPercentage() error! " +
                    "(mWorkThread != Thread.currentThread())");

            return -1;
        }

        // Clamps to 0..100: -5 becomes 0 and 150 becomes 100.
        int percentage = Math.min(Math.max(value, 0), 100);

        // Example: 25 maps to 0.9 + 0.1 × 50 / 100 = 0.95, and 75 maps to 1.0 + 0.6 × 50 / 100 =
        // 1.3.
        if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageContrast) {

            GPUImageContrastFilter contrastFilter =
                    (GPUImageContrastFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = 0.9f;
            final float defaultValue = 1.0f;
            final float maxValue = 1.6f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            contrastFilter.setContrast(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageBrightness) {

            // 0 gives -0.2, 50 gives 0.0 and 100 gives 0.35, so the upper half of the range spans
            // more than the lower half.
            GPUImageBrightnessFilter brightnessFilter =
                    (GPUImageBrightnessFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = -0.2f;
            final float defaultValue = 0.0f;
            final float maxValue = 0.35f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            brightnessFilter.setBrightness(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageSharpen) {

            // A symmetric range: 25 gives -4 + 4 × 50 / 100 = -2.0, and 75 gives 2.0.
            GPUImageSharpenFilter sharpenFilter =
                    (GPUImageSharpenFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = -4.0f;
            final float defaultValue = 0.0f;
            final float maxValue = 4.0f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            sharpenFilter.setSharpness(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageSaturation) {

            // 10 gives 0.15 + 0.85 × 20 / 100 = 0.32, and 100 gives 2.0.
            GPUImageSaturationFilter saturationFilter =
                    (GPUImageSaturationFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = 0.15f;
            final float defaultValue = 1.0f;
            final float maxValue = 2.0f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            saturationFilter.setSaturation(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageOpacity) {

            // The default sits exactly between min and max, so the mapping is linear overall: 30
            // gives 0.5 × 60 / 100 = 0.3, which equals percentage / 100.
            GPUImageOpacityFilter opacityFilter =
                    (GPUImageOpacityFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = 0.0f;
            final float defaultValue = 0.5f;
            final float maxValue = 1.0f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            opacityFilter.setOpacity(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageWhiteBalance) {

            // Temperatures: 25 gives 4550 + 450 × 50 / 100 = 4775, and 75 gives 5000 + 4000 × 50 /
            // 100 = 7000.
            GPUImageWhiteBalanceFilter whiteBalanceFilter =
                    (GPUImageWhiteBalanceFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = 4550.0f;
            final float defaultValue = 5000.0f;
            final float maxValue = 9000.0f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            whiteBalanceFilter.setTemperature(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_GPUImageVignette) {

            // The default equals the max, so every percentage from 50 to 100 yields 0.75; below
            // that, 25 gives 0.35 + 0.4 × 50 / 100 = 0.55.
            final float minValue = 0.35f;
            final float defaultValue = 0.75f;
            final float maxValue = 0.75f;

            GPUImageVignetteFilter vignetteFilter =
                    (GPUImageVignetteFilter) mBaseFilterGroup.getMainBaseFilter();

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            vignetteFilter.setVignetteStart(currentValue);
        } else if (mFilterIndex == BaseFilterBaseRender.FILTER_INDEX_Fade) {

            // Linear, like opacity: 80 gives 0.5 + 0.5 × 60 / 100 = 0.8.
            FadeFilter fadeFilter =
                    (FadeFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = 0.0f;
            final float defaultValue = 0.5f;
            final float maxValue = 1.0f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            fadeFilter.setFade(currentValue);
        } else if (mFilterIndex == FILTER_INDEX_BrightnessSaturationContrast) {

            // Only the brightness setter is driven here: 0 gives 0.0, 50 gives 1.0 and 100 gives
            // 2.0.
            BrightnessSaturationContrastFilter brightnessSaturationContrastFilter =
                    (BrightnessSaturationContrastFilter) mBaseFilterGroup.getMainBaseFilter();

            final float minValue = 0.0f;
            final float defaultValue = 1.0f;
            final float maxValue = 2.0f;

            float currentValue;

            currentValue = getValue(percentage, minValue, defaultValue, maxValue);
            brightnessSaturationContrastFilter.setBrightness(currentValue);
        } else {
            // Reached for indices such as the ExtMlp ones, Lookup or LookupSmall, which configure
            // successfully but have no adjustable value here.
            return -1;
        }

        return 0;
    }

    /**
     * Integer twin of the float overload below. It uses the same piecewise mapping, but its range
     * divides in integers, so results truncate; for example, range(33, 0, 10) = 330 / 100 = 3.
     */
    private int getValue(int percentage,
                         int minValue, int defaultValue, int maxValue) {

        int currentValue;

        // Doubling stretches 0..49 over 0..98 percent of the lower segment; for example, 40 gives
        // range(80, min, default).
        if (percentage < 50) {

            currentValue = range(percentage * 2, minValue, defaultValue);
        } else if (percentage == 50) {

            currentValue = defaultValue;
        } else {

            currentValue = range((percentage - 50) * 2, defaultValue, maxValue);
        }

        return currentValue;
    }

    // maps 0..50 onto min..default and 50..100 onto default..max
    private float getValue(int percentage,
                           float minValue, float defaultValue, float maxValue) {

        float currentValue;

        // Below 50 the percentage is doubled to cover the lower segment: 20 becomes 40, so the
        // result lies 40% of the way from minValue to defaultValue.
        if (percentage < 50) {

            currentValue = range(percentage * 2, minValue, defaultValue);
        } else if (percentage == 50) {

            // Exactly 50 returns defaultValue itself, with no float arithmetic involved.
            currentValue = defaultValue;
        } else {

            // Above 50 the excess is doubled: 51 becomes 2 and 100 becomes 100, so this segment
            // runs from defaultValue up to maxValue.
            currentValue = range((percentage - 50) * 2, defaultValue, maxValue);
        }

        return currentValue;
    }

    /**
     * Linear interpolation with a 0..100 fraction. Multiplying before dividing keeps the integer
     * result as close as truncation allows: range(50, 10, 20) = 10 × 50 / 100 + 10 = 15.
     */
    private int range(int percentage, int start, int end) {
        return (end - start) * percentage / 100 + start;
    }

    /**
     * (end - start) × percentage is computed as a float before dividing by 100.0f, so range(50,
     * 0.9f, 1.0f) comes out at about 0.95.
     */
    private float range(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;
    }

}
