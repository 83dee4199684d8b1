/*
 * Renders each frame in two stages. The subclass first draws through onDraw() into a private
 * offscreen framebuffer, sized from the first source divided by a scale factor. The framebuffer's
 * texture then becomes the current texture for the base class's final drawing to the target.
 * Configuration creates the framebuffer object and, for a single source, a default 2D filter. The
 * subclass's init and release hooks are wrapped around the base class's GL resource setup and
 * teardown.
 */
package com.bribenor;

import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter;

/**
 * 
 * 描述：支持预处理的渲染器，先在预处理帧缓冲中由子类的onDraw()完成绘制
 *
 */
public abstract class PreprocessBaseRender extends SquareTexturesBaseRender {
	private static final String TAG = "BaseRender.PreprocessBaseRender";

	public abstract void onInit();
	public abstract void onDraw();
	public abstract void onRelease();
	
    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface target) {
    	if (sources == null || sources.length < 1 || sources[0] == null) {
    		LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length < 1 || sources[0] == null)");
    		return -1;
    	}
    	
    	//先配置，以便后面取值
    	mPreFramebuffers = new FramebufferCore[1];
        mPreFramebuffers[0] = new FramebufferCore();
    	
        // For example, with a scale of 2, a 1280x720 source gives a 640x360 framebuffer.
        mPreFramebufferWidth = sources[0].getSurfaceWidth() / mPreFramebufferScale;
        mPreFramebufferHeight = sources[0].getSurfaceHeight() / mPreFramebufferScale;
    	
        //设定过滤组的主处理器
    	if (mBaseFilterGroup.getMainBaseFilter() == null && sources.length == 1) {
    		mBaseFilterGroup.addBaseFilter(new BaseFilter(BaseGLUtils.TextureType.TEXTURE_2D));
    	}
    	if (mBaseFilterGroup.getMainBaseFilter() == null) {
    		LogDebug.e(TAG, "onConfigGLResource() error! (mBaseFilterGroup.getMainBaseFilter() == null)");
    		return -1;
    	}
    	
    	return 0;
    }
    
	@Override
    public void onInitGLResource() {
		super.onInitGLResource();
		// onInit() runs after the base setup, so the base resources already exist; onRelease()
		// below runs before they are freed.
		onInit();
    }
    
    @Override
    public void onReleaseGLResource() {
		onRelease();
		super.onReleaseGLResource();
    }
    
	@Override
	public void preDrawTargetSurface(long timestampUs) {
		//先执行滤镜组中待执行的绘制任务
		mBaseFilterGroup.runPendingOnDrawTasks();
		
		// The currently bound framebuffer is saved so it can be restored after onDraw(), leaving
		// the caller's binding unchanged.
		int lastTextureID = BaseGLUtils.getBindingFramebuffer();
		BaseGLUtils.bindFramebuffer(mPreFramebuffers[0].getFramebufferID());
		BaseGLUtils.viewport(0, 0, mPreFramebufferWidth, mPreFramebufferHeight);
		
		onDraw();
		
		BaseGLUtils.bindFramebuffer(lastTextureID);
		
		// Later stages sample the offscreen result instead of the source texture.
		mCurrentTextureId = mPreFramebuffers[0].getTextureID();
	}
	
	@Override
    public void getTextureMatrix() {
		// The offscreen texture needs no coordinate transform, so an identity matrix is used.
		Matrix.setIdentityM(mTextureMatrix, 0);
	}
	
    public int getPreFramebufferID() {
    	return mPreFramebuffers[0].getFramebufferID();
    }
}
