/*
 * Draws the base render's texture through a CopyShaderEx whose fragment shader gets a horizontal
 * shift uniform, "transx", driven by a PulsePeriod. Each drawDst_child call builds the shader on
 * first use, computes the shift from the pulse time while the pulse runs (zero otherwise), and
 * draws. The inner listener writes the uniform during the draw and, only after a successful write
 * on a running frame, advances the pulse. The fragment shader source comes from setFragementShader
 * and is held by the listener, which returns it when asked.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.CopyShaderEx;
import com.alberen.utils.PulsePeriod;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class FBORenderDizzy extends FBOBaseRender {
	private static final String TAG = "FBORenderDizzy";
	private static final int SHADER_STYLE = 1;

	private static final int m_copy_style = 1;
	private static final int m_coord_style = 1;
	private ShaderDizzyListen m_shader_cb = null;
	private CopyShaderEx m_copy_shader = null;

	private boolean m_bIsUpdateTime = false;
	private static final int m_nCircle = 64;
	private static final int m_nLooper = 1;
	private PulsePeriod m_pulse_proc = new PulsePeriod(m_nCircle, m_nLooper);

	public int drawDst_child() {
		// Builds the shader only on the first call; its return value is not checked here.
		init_shader();
		GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
		if (m_pulse_proc.is_running()) {
			int nTime = 0;
			// Tells the listener to advance the pulse after the uniform is written, so pulse time
			// moves only on frames drawn while it runs.
			m_bIsUpdateTime = true;
			nTime = m_pulse_proc.get_time();
			// With a 64-step circle the half is 32: time 0 gives 1 and shift 1*0.1/32 = 0.003125,
			// times 31 and 32 both give 32 and the peak shift 0.1, and time 63 gives 1 again, so
			// the shift rises and falls back.
			if ((nTime) < (m_nCircle / 2)) {
				nTime++;
			} else {
				nTime = m_nCircle - nTime;
			}
			float nTrans = nTime * 0.1f / (float) (m_nCircle / 2);
			
			m_shader_cb.setTransX(nTrans);
		} else {
			m_bIsUpdateTime = false;
			m_shader_cb.setTransX(0.0f);
		}
		return m_copy_shader.draw(super.getTextureId());
	}

	public void set_pluse() {
		m_pulse_proc.set_pluse();
	}

	private int init_shader() {
		int nRet = 0;

		if (m_copy_shader == null) {
			m_copy_shader = new CopyShaderEx(SHADER_STYLE);

			m_copy_shader.setShaderListener(m_shader_cb);
			nRet = m_copy_shader.init(1, m_copy_style);
		}
		return nRet;
	}

	public void release_child() {
		if (m_copy_shader != null) {
			m_copy_shader.release();
			m_copy_shader = null;
		}
		// This shader is released first, then the base class frees its own resources.
		super.release_child();
	}

	public void setFragementShader(String fragmentShader) {
		if (m_shader_cb != null) {
			m_shader_cb.setFragementShader(fragmentShader);
		}
	}

	public void setIsUpdate(boolean bIsUpade) {
		m_pulse_proc.setIsUpdate(bIsUpade);
	}

	public FBORenderDizzy() {
		super(m_coord_style);

		m_shader_cb = new ShaderDizzyListen();
		super.setShaderListener(m_shader_cb);
	}

	public class ShaderDizzyListen implements ShaderCb {
		private static final String TAG = "ShaderListen";
		private String m_fragmentShader = "";
		private int mTransXHandle = 0;
		private float m_transx = 0.0f;

		private float getTransX() {
			return m_transx;
		}

		public String getVertexShader() {
			return "";
		}

		public String getFragmentShader(int nStyle) {
			return m_fragmentShader;
		}

		public int init_additional_parame(int programObject) {
			mTransXHandle = GLES20.glGetUniformLocation(programObject, "transx");
			return GlUtil.checkGlError("mTransXHandle err");
		}

		public void setFragementShader(String shader) {
			m_fragmentShader = shader;
		}

		public void setTransX(float fValue) {
			m_transx = fValue;
		}

		public int set_additional_parame() {
			GLES20.glUniform1f(mTransXHandle, getTransX());

			int i_err = GlUtil.checkGlError("mTransXHandle");
			if (i_err < 0) {
				LogDebug.e(TAG, "mTransXHandle err");
			} else {
				// just() is called before update(); neither runs when the uniform write failed or
				// the pulse was idle.
				if (m_bIsUpdateTime) {
					m_pulse_proc.just();
					m_pulse_proc.update();
				}
			}
			return i_err;
		}

		public int draw_end() {
			return 0;
		}
	}

}
