/*
 * Holds one segment's length and start offset; SUTimeCtrl sets the offset to the sum of the
 * lengths before it.
 */
package com.aldania.utils;

public class SUTimeObj {
	
	private static final String TAG = "SUTimeObj";
	
	
	private int m_nSegDuration = 0;
	private int m_nSegOffset = 0;
	
	public void setSegDuration( int val ){
		m_nSegDuration = val;
	}
	public void setSegOffset( int val ) {
		m_nSegOffset = val;
	}
	
	public int getSegDuration() {
		return m_nSegDuration;
	}
	
	public int getSegStartOffset() {
		return m_nSegOffset;
	}
	
}
