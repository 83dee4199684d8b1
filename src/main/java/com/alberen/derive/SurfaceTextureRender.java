/*
 * Render object that shows either frames from a SurfaceTexture it owns or an external texture
 * supplied through TextureInterface, drawn by a CopyShader into the destination viewport kept by
 * RenderObj. With no interface, create() generates a texture and builds the SurfaceTexture on a
 * worker thread. onFrameAvailable counts arrived frames in m_nReadCnt, drawSelf_child consumes
 * them one per call through IsUpdate and updateTexImage, and drawDst_child draws the latched
 * texture. With an interface set before create(), every readiness check returns true and the
 * texture id, shader style and matrix come from the interface.
 */
package com.alberen.derive;

import android.graphics.SurfaceTexture;
import android.graphics.SurfaceTexture.OnFrameAvailableListener;
import android.opengl.GLES20;

import com.Pelnotec.PelnotecManager;
import com.ralrito.utils.LogDebug;
import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShader;
import com.alberen.utils.FrameAvaiableCb;
import com.alberen.utils.ShaderUtils;
import com.utils.thread.BaseThreadEx;

public class SurfaceTextureRender extends RenderObj implements
		OnFrameAvailableListener {
	private static final String TAG = "SurfaceTextureRender";
	private static final int MSG_CREATE_SURFACETEXTURE = 0;
	private static final int MSG_RELEASE_SURFACETEXTURE = 1;

	/**
	 * Supplies an externally owned texture; while it is set, this class generates no texture and
	 * creates no SurfaceTexture.
	 */
	public interface TextureInterface {
		public int getShaderStyle();

		public int getTextureId();

		public void getTransformMatrix(float[] textureMat);
		
		public PelnotecManager.PelnotecMask onDetectPelnotec();
	}

	private CopyShader m_copy_shader = null;

	private int[] m_texture_id = new int[1];
	private int mTextureID = -12345;

	// cnt to read frame.
	private int m_nReadCnt = 0;
	private boolean m_bIsReady = false;
	/**
	 * Frames latched so far; IsUpdate keeps it at or below m_nReadCnt.
	 */
	private int m_nUpdateCnt = 0;

	// copy_shader style
	private int m_copy_style = 1;

	// matrix in here
	private SurfaceTexture m_surfaceTexture;
	private float[] mTextureMat = new float[16];
	private FrameAvaiableCb m_avail_cb = null;
	private int m_coord_style = 1;

	private BaseThreadEx mThread = null;
	private Object m_obj = new Object();
	public TextureInterface mTextureInterface;

	public SurfaceTextureRender(int copy_style) {
		m_copy_style = copy_style;
	}

	// Whether there is a frame not yet consumed
	private boolean IsUpdate() {
		// An external texture has no frame queue, so every call counts as an update.
		if (mTextureInterface != null) {
			return true;
		}
		synchronized (m_obj) {
			// Consumes one pending frame per call: with m_nReadCnt 3 and m_nUpdateCnt 1 this
			// returns true and makes it 2, so a backlog drains one frame per draw.
			boolean bIsUpdate = m_nUpdateCnt < m_nReadCnt;
			if (bIsUpdate) {
				m_nUpdateCnt++;
			}
			return bIsUpdate;
		}
	}

	private void getTransformMatrix() {
		if (mTextureInterface != null) {
			mTextureInterface.getTransformMatrix(mTextureMat);
		} else {
			m_surfaceTexture.getTransformMatrix(mTextureMat);
		}
	}

	private void pri_create_surfacetexture() {
		if (mThread == null) {
			mThread = new BaseThreadEx();
			mThread.start();
			mThread.SyncQueueEvent(MSG_CREATE_SURFACETEXTURE, new Runnable() {
				@Override
				public void run() {
					m_surfaceTexture = new SurfaceTexture(mTextureID);
					LogDebug.i("test", "20171027 SyncQueueEvent createSurfaceTexture");
				}
			});
			// m_surfaceTexture is read here right after the event that assigns it; it is still
			// null unless that event has already run.
			m_surfaceTexture.setOnFrameAvailableListener(this);
		}
	}

	private void pri_release_surfacetexture() {
		if (mThread != null) {
			mThread.SyncQueueEvent(MSG_RELEASE_SURFACETEXTURE, new Runnable() {

				@Override
				public void run() {
					if (m_surfaceTexture != null) {
						LogDebug.i("test", "20171027 SyncQueueEvent releaseSurfaceTexture");
						m_surfaceTexture.release();
						m_surfaceTexture = null;
					}
				}
			});
			// Clearing mThread lets a later pri_create_surfacetexture, as in reset(), start a
			// fresh thread.
			mThread.release();
			mThread = null;
		}
	}

	public boolean IsFrameReady() {
		if (mTextureInterface != null) {
			return true;
		}
		synchronized (m_obj) {
			return m_bIsReady;
		}
	}

	@Override
	public boolean IsReady() {
		if (mTextureInterface != null) {
			return true;
		} else {
			synchronized (m_obj) {
				// Two frames must have arrived since create or the last reset; with only one, this
				// still returns false.
				if (m_nReadCnt < 2) {
					return false;
				}
				return true;
			}
		}
	}

	@Override
	public int create(int viewportIdx) {
		LogDebug.i(TAG, "20171027 surfacetexture haschode create "
				+ hashCode());
		// The shader is built only if RenderObj's create succeeds, and each later step runs only
		// while ret stays non-negative.
		int ret = super.create(viewportIdx);
		if (ret >= 0) {
			m_copy_shader = new CopyShader(m_coord_style);
			ret = m_copy_shader.init(getShaderStyle(), m_copy_style);
			if (ret >= 0) {
				if (mTextureInterface == null) {
					mTextureID = ShaderUtils.s_genTexId(getShaderStyle(),
							m_texture_id);
					if (mTextureID < 0) {
						ret = -1;
					} else {
						ret = ShaderUtils.s_setTexParam(getShaderStyle());
					}
				}
				if (ret >= 0 && mTextureInterface == null) {
					pri_create_surfacetexture();
				}
			}
		}
		return ret;
	}

	@Override
	public int drawDst_child() {
		int ret = 0;
		if (!IsFrameReady()) {
			return 0;
		}
		// The viewport comes from the destination rectangle fields inherited from RenderObj.
		GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
		getTransformMatrix();
		m_copy_shader.setTextureMat(mTextureMat);
		ret = m_copy_shader.draw(getTextureId());
		return ret;
	}

	// 外部通过实现OnFrameAvailableListener.onFrameAvailable回调通知数据
	// 将数据通过updateTexImage更新到surfacetexture（mTextureMat则是其坐标值）
	@Override
	public int drawSelf_child() {
		// IsUpdate runs only once a frame has arrived, so its counter does not move before that.
		if (IsFrameReady() && IsUpdate()) {
			LogDebug.i(TAG, "20171027 haschode " + hashCode()
					+ " updateTexImageCnt " + m_nUpdateCnt);
			if (mTextureInterface == null) {
				m_surfaceTexture.updateTexImage();
			}
			if (m_avail_cb != null) {
				getTransformMatrix();
				m_avail_cb.onUpdateTexImage(mTextureMat);
			}
		}
		return 0;
	}

	public int getShaderStyle() {
		if (mTextureInterface != null) {
			return mTextureInterface.getShaderStyle();
		}
		return 0;
	}

	public SurfaceTexture getSurfaceTexture() {
		return m_surfaceTexture;
	}

	@Override
	public int getTextureId() {
		if (mTextureInterface != null) {
			return mTextureInterface.getTextureId();
		}
		return mTextureID;
	}

	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		synchronized (m_obj) {
			m_bIsReady = true;
			m_nReadCnt++;
			if (m_avail_cb != null) {
				m_avail_cb.onFrameAvaiable();
			}
			LogDebug.i(TAG, "20171027 haschode " + hashCode()
					+ " onFrameAvailable " + m_nReadCnt);
		}
	}

	@Override
	public void release_child() {
		if (mTextureID > 0) {
			GLES20.glDeleteTextures(1, m_texture_id, 0);
			// Resetting the id keeps a later release from deleting the same texture name again.
			mTextureID = -12345;
		}
		pri_release_surfacetexture();
		if (m_copy_shader != null) {
			m_copy_shader.release();
			m_copy_shader = null;
		}
		m_avail_cb = null;
		// Clearing the interface means a later create() generates its own texture unless a new
		// interface is set first.
		mTextureInterface = null;
	}

	public void reset() {
		if (mTextureInterface == null) {
			// The SurfaceTexture is replaced by a new object on a new thread, so any holder of the
			// old getSurfaceTexture() result must fetch it again.
			pri_release_surfacetexture();
			pri_create_surfacetexture();
		}
		synchronized (m_obj) {
			// m_bIsReady is not cleared, so IsFrameReady stays true while IsReady waits for two
			// new frames.
			m_nReadCnt = 0;
			m_nUpdateCnt = 0;
			LogDebug.i(TAG, "20171027 resetReadyCnt cnt=0  hashcode "
					+ hashCode());
		}
	}

	public void setFrameAvaiableCb(FrameAvaiableCb avail_cb) {
		m_avail_cb = avail_cb;
	}

	public void setTextureInterface(TextureInterface interf) {
		this.mTextureInterface = interf;
	}

	public void setVertexMat(float[] mat) {
		if (m_copy_shader != null) {
			m_copy_shader.setVertexMat(mat);
		}
	}
}
