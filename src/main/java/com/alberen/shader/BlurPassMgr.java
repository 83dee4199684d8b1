/*
 * Chains a chosen number of BlurPass objects so that each blurs the previous one's output, and
 * passes enable and stride settings to all of them.
 */
package com.alberen.shader;

import java.util.ArrayList;

// Chains several blur passes one after another
public class BlurPassMgr {
	private static final String TAG = "BlurPassMgr";
	
	private ArrayList<BaseObj> m_blurList = new ArrayList<BaseObj>();
	private boolean m_bEnable = true;
	private int m_stride = 5;
	
	public BlurPassMgr(){
		
	}
	
	public boolean IsEnable() {
		return m_bEnable;
	}
	
	public ArrayList<BaseObj> getList() {
		return m_blurList;
	}
	
	/**
	 * Appends loop passes without clearing the list, each given the current enable flag and stride
	 * (default 5). The first failed init stops the loop and returns its code, leaving earlier
	 * passes in place; loop 0 returns 0 and makes render a pass-through.
	 */
	public int init(int loop,int texId,int width,int height) {
		int iret = 0;
		BlurPass shader = null;
		
		for( int i=0; i<loop; i++) {
			shader = new BlurPass();
			iret = shader.init(texId, width, height);
			if( iret < 0 )
				break;
			shader.setEnable(m_bEnable);
			shader.setStride(m_stride);
			m_blurList.add(shader);
		}
		return iret;
	}
	
	/**
	 * Releases each pass, then empties the list.
	 */
	public int release() {
		for(BaseObj obj:m_blurList) {
			obj.release();
		}
		m_blurList.clear();
		return 0;
	}
	
	public int render(int texId) {
		int iret_id = texId;
		
		for(BaseObj obj:m_blurList) {
			iret_id = obj.render(iret_id);			
		}

		return iret_id;
	}
	
	public void setEnable(boolean bEnable) {
		m_bEnable = bEnable;
		for(BaseObj obj:m_blurList) {
			obj.setEnable(m_bEnable);
		}
	}
	
	/**
	 * Casts every entry to BlurPass, which holds for everything init adds.
	 */
	public void setStride(int value) {
		m_stride = value;
		for(BaseObj obj:m_blurList) {
			((BlurPass) obj).setStride(m_stride);
		}
	}
}
