/*
 * Wraps the base framebuffer surface with a RenderManager that applies beauty and face-reshape
 * composer nodes, and supplies one 2D texture as its output. The constructor installs draw hooks
 * that send drawing into this surface's framebuffer and change the binding again afterwards. init
 * must succeed before drawing: it builds the RenderManager, registers two composer node paths,
 * sets each node key, clears the filter and allocates the texture. release frees the texture and
 * the RenderManager before handing off to the base class.
 */
package com.bribenor;

import android.content.Context;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.bytedance.labcv.effectsdk.RenderManager;

public class BytedFramebufferBaseSurface extends FramebufferBaseSurface {
    private static final String TAG = "BaseRender.BytedFramebufferBaseSurface";

    private static final String mLicensePath =
            "/sdcard/worksdir/Byted2/resource/LicenseBag.bundle/demo_test_20200710_20200725_com.example.app_demo_test_v3.9.2.1.licbag";
    private static final String mModelDir = "/sdcard/worksdir/Byted2/resource/ModelResource.bundle";
    /**
     * Holds one texture id in a one-element array; it is null until init allocates it and null
     * again after release.
     */
    private int[] mTextures;

    private Context mContext;
    /**
     * Becomes 0 only when the RenderManager reports that the filter intensity update succeeded.
     */
    private float mFilterIntensity = 0F;

    /**
     * Public and replaced on every init call that reaches this far; release frees it and sets it
     * to null.
     */
    public RenderManager mRenderManager;

    public BytedFramebufferBaseSurface(Context context) {
        super(false);

        mContext = context;

        // The hooks bracket each draw: the current binding is saved before drawing and dealt with
        // after, so the draw lands in this surface's own framebuffer.
        setTargetBaseSurfaceInterface(new TargetBaseSurfaceInterface(true) {
            public int mBindingFramebuffer;

            @Override
            public int afterDrawSurface(int curTextureID) {
                // Binds the saved framebuffer, resets the saved id to 0, then binds 0, so the
                // default framebuffer is left bound after each draw.
                BaseGLUtils.bindFramebuffer(mBindingFramebuffer);
                mBindingFramebuffer = 0;
                BaseGLUtils.bindFramebuffer(0);

                return curTextureID;
            }

            @Override
            public int beforeDrawSurface() {
                // Saving the current binding first is what lets afterDrawSurface bind it again.
                mBindingFramebuffer = BaseGLUtils.getBindingFramebuffer();
                BaseGLUtils.bindFramebuffer(mFramebufferCore.getFramebufferID());
                return 0;
            }
        });
    }

    @Override
    public int getTextureID() {
        // Reports 0 when no texture exists, for example before init succeeds or after release.
        return mTextures == null ? 0 : mTextures[0];
    }

    @Override
    public int init(FramebufferCore framebufferCore, int width, int height) {
        // A negative base result fails at once, before any RenderManager is created.
        int state = super.init(framebufferCore, width, height);
        if (state < 0) {
            return -1;
        }

        mRenderManager = new RenderManager();

        // A positive base result also fails, but only after the new RenderManager is assigned, so
        // release still frees it.
        if (state != 0) {
            return -1;
        }
        // The filter intensity field is updated only when this call returns true.
        if (mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.Filter.getId(), 0F)) {
            mFilterIntensity = 0F;
        }
        String[] paths = {
                "/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/beauty_Android_live",
                "/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
        };
        // The nodes must be registered before updateComposerNodes, which names each node by one of
        // these same path strings; a non-zero result stops init before any key is set and before
        // the texture exists.
        state = mRenderManager.setComposerNodes(paths);
        if (state != 0) {
            return -1;
        }

        // 基础美颜
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/beauty_Android_live",
                "smooth",
                0.8f);
        // Each call repeats a path string from the paths array, so changing an entry there also
        // means changing every call that uses it.
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/beauty_Android_live",
                "whiten",
                0.3f);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/beauty_Android_live",
                "sharp",
                0.32f);

        // 美型
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Overall",
                (float) 0.5);
        // The cast turns a double literal into a float, so (float) 1.0 equals 1.0f.
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_CutFace",
                (float) 1.0);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Face",
                (float) 1.0);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Eye",
                (float) 1.0);

        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_RotateEye",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Zoom_Cheekbone",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Zoom_Jawbone",
                (float) 0.5);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Nose",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_MovNose",
                (float) 0.25);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Chin",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Forehead",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_ZoomMouth",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_MouthCorner",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Eye_Spacing",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_Eye_Move",
                (float) 0.9);
        mRenderManager.updateComposerNodes("/sdcard/worksdir/Byted2/resource/ComposeMakeup.bundle/ComposeMakeup/reshape_live",
                "Internal_Deform_MovMouth",
                (float) 0.9);

        // filter
        mRenderManager.setFilter("");
        // The texture is created only when none exists, so a second successful init keeps the
        // first texture at its first width and height.
        if (mTextures == null) {
            mTextures = BaseGLUtils.genTextures(1,
                    BaseGLUtils.TextureType.TEXTURE_2D);
            // Passing null allocates width by height storage without uploading pixel data.
            BaseGLUtils.texImage2D(mTextures[0],
                    width, height,
                    null);
        }

        return 0;
    }

    @Override
    public void release() {
        // Each resource is set to null after being freed, so a second release call skips it.
        if (mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);
            mTextures = null;
        }

        if (mRenderManager != null) {
            mRenderManager.release();
            mRenderManager = null;
        }

        mContext = null;

        // The base class is released last, after this surface's texture and RenderManager are
        // gone.
        super.release();
    }

}
