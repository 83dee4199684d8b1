/*
 * Renders child drawing into an offscreen framebuffer held by an FBOCtrl, then copies that
 * framebuffer's texture to the destination viewport with a CopyShader. create builds the shader
 * only after the base create succeeds. setFBOWH must succeed before binding has any effect,
 * because draw_bind_child only attaches when an FBOCtrl exists. The bind/unbind pair brackets
 * child drawing into the framebuffer, and drawDst_child later draws the texture id captured at
 * bind time.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.alberen.base.RenderObj;
import com.alberen.utils.CopyShader;
import com.alberen.utils.FBOCtrl;

public class FBORender extends RenderObj {
	private static final String TAG = "FBORender";
	private CopyShader m_copy_shader = null;
	private FBOCtrl m_tex_list = null;
	/**
	 * Stays -1 until draw_bind_child stores what attach(0) returns, and drawDst_child draws
	 * whatever value is here.
	 */
	private int mTextureId = -1;

	private int mFBOW = 0;
	private int mFBOH = 0;
	
	private int m_copy_style = 1;
	private int m_coord_style = 1;
	
	public FBORender(int copy_style)
	{
		m_copy_style = copy_style;
	}

	public FBORender() {
	}

	public int create(int nStyle) {
		int nRet = super.create(nStyle);
		if (nRet >= 0) {
			m_copy_shader = new CopyShader(m_coord_style);
			nRet = m_copy_shader.init(1, m_copy_style);
		}
		return nRet;
	}

	public void draw_bind_child() {
		if (super.is_enable() == false) {
			return;
		}
		if (m_tex_list != null) {
			mTextureId = m_tex_list.attach(0);
			GLES20.glViewport(0, 0, mFBOW, mFBOH);
		}
	}

	public void draw_unbind_child() {
		if (super.is_enable() == false) {
			return;
		}
		if (m_tex_list != null) {
			m_tex_list.detach();
		}
	}

	public int drawDst_child() {
		GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
		return m_copy_shader.draw(mTextureId);
	}
	public int getTextureId()
	{
		return m_tex_list.get_tex_id(0);
	}
	public int drawSelf_child() {
		return 0;
	}

	public void release_child() {
		if (m_tex_list != null) {
			m_tex_list.release();
			m_tex_list = null;
		}
		if (m_copy_shader != null) {
			m_copy_shader.release();
			m_copy_shader = null;
		}
	}

	public int setFBOWH(int w, int h) {
		// Stays -1 when either size is zero or negative; in that case the current FBOCtrl and size
		// are left untouched.
		int i_err = -1;
		if (w > 0 && h > 0) {
			if (w != mFBOW || h != mFBOH || m_tex_list != null) {
				if (m_tex_list != null) {
					m_tex_list.release();
					m_tex_list = null;
				}
			}
			// A new FBOCtrl is made even when the size is unchanged; the old one is released
			// before it is replaced.
			m_tex_list = new FBOCtrl(5);
			if (m_tex_list != null) {
				i_err = m_tex_list.init(1, w, h);
				// The size fields change only on success, so after a failed init they keep the
				// previous values even though the old FBOCtrl is gone.
				if (i_err >= 0) {
					mFBOW = w;
					mFBOH = h;
				}
			}
		}
		return i_err;
	}
}
