/*
 * Concrete makeup render backed by GPUImageFilterQhSoften. onInitEffect creates the filter from
 * the model path, onDrawEffect draws the source texture with the face points and the current mode
 * and levels into the target framebuffer, and onReleaseEffect destroys the filter. setEffectParams
 * replaces the mode and the ten levels, which take effect on the next draw.
 */
package com.bribenor.Effect.EffectRender;

import com.huajiao.live.hd.GPUImageFilterQhSoften;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.Utils.BaseUtils;
import com.alberen.utils.EffectParams;

public class RIMakeupRender extends MakeupRender
{
    private static final String TAG = "bribenor.Effect.RIMakeupRender";
    private final String mModelPath;
    private GPUImageFilterQhSoften m_gpubeauty;

    /**
     * Defaults are mode 1, ratioLevel 0.6 and every other level 0 until setEffectParams is called.
     */
    private int makeupMode = 1;
    private float ratioLevel = 0.6f;
    private float softLevel = 0.0f;
    private float whiteLevel = 0.0f;
    private float saturateLevel = 0.0f;
    private float contrastLevel = 0.0f;
    private float slLevel = 0.0f;
    private float xlLevel = 0.0f;
    private float sbLevel = 0.0f;
    private float eyeLevel = 0.0f;
    private float cubeLevel = 0.0f;

    public RIMakeupRender(String modelPath, PipelineUtils.DetectorsInterface detectors, BaseUtils.OnErrorListener listener) {
        super(detectors, listener);
        mModelPath = modelPath;
    }

    @Override
    public int errorType() {
        // Passed to the error listener as the error type when onDrawEffect fails.
        return 1;
    }

    @Override
    public int onDrawEffect(BaseUtils.SourceSurface sourceSurface, BaseUtils.TargetSurface targetSurface) {
        // Before onInitEffect succeeds, or after onReleaseEffect, every draw fails with
        // ERROR_DRAW_ERROR.
        if (m_gpubeauty == null) {
            return ERROR_DRAW_ERROR;
        }

        if (sourceSurface == null || targetSurface == null)
            return ERROR_DRAW_ERROR;

        // Draws into whichever framebuffer MakeupRender chose as the target: the offscreen one or
        // the one bound on entry.
        m_gpubeauty.set_frame_buffer(targetSurface.framebuffer);
        // The first two arguments are a quarter of the source size, the same scale MakeupRender
        // uses to bound the face points. mPts is null on frames without a face, and any negative
        // filter result becomes ERROR_DRAW_ERROR.
        if (m_gpubeauty.onDraw(sourceSurface.width / 4, sourceSurface.height / 4, 0, 0, 0,
            sourceSurface.width, sourceSurface.height,
            sourceSurface.texture,
            BaseGLUtils.getDefaultPosition(),
            BaseGLUtils.getDefaultTextureCoordinate(),
            sourceSurface.textureMatrix, mPts,
            makeupMode,
            ratioLevel,
            softLevel,
            whiteLevel,
            saturateLevel,//饱和度
            contrastLevel,//对比度
            slLevel,
            xlLevel,
            sbLevel,
            eyeLevel,
            cubeLevel) < 0)
        {
            return ERROR_DRAW_ERROR;
        }
        return 0;
    }

    @Override
    public int onInitEffect()
    {
        if (m_gpubeauty == null) {
            // A null or empty path fails with ERROR_INVALID_MODEL. Once created, the filter is
            // reused by later calls without being rebuilt.
            if (mModelPath == null || mModelPath.equals("")) {
                return ERROR_INVALID_MODEL;
            }
            m_gpubeauty = new GPUImageFilterQhSoften(mModelPath);
            m_gpubeauty.set_use_oes(0);
        }
        return 0;
    }

    @Override
    public void onReleaseEffect()
    {
        if (m_gpubeauty != null) {
            m_gpubeauty.onDestroy();
            m_gpubeauty = null;
        }
    }

    public void setEffectParams(EffectParams params)
    {
        // Null params leave all previous values unchanged.
        if (params != null) {

            makeupMode = params.get_makeup_mode();

            // Effect parameters 0 through 9 map in order onto the ten levels.
            ratioLevel = params.get_effect_param(0);
            softLevel = params.get_effect_param(1);
            whiteLevel = params.get_effect_param(2);
            saturateLevel = params.get_effect_param(3);
            contrastLevel = params.get_effect_param(4);
            slLevel = params.get_effect_param(5);
            xlLevel = params.get_effect_param(6);
            sbLevel = params.get_effect_param(7);
            eyeLevel = params.get_effect_param(8);
            cubeLevel = params.get_effect_param(9);
            LogDebug.i(TAG, "setEffectParams mode " + makeupMode + " ratioLevel " + ratioLevel
                + " softLevel " + softLevel + " whiteLevel " + whiteLevel + " saturateLevel " + saturateLevel
                + " contrastLevel " + contrastLevel + " slLevel " + slLevel + " xlLevel " + xlLevel
                + " sbLevel " + sbLevel + " eyeLevel " + eyeLevel + " cubeLevel " + cubeLevel);
        }
    }
}
