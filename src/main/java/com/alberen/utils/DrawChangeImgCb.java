/*
 * Callback interface whose single method returns an int to whoever invokes it.
 */
package com.alberen.utils;

public interface DrawChangeImgCb {
	
	public int onDrawChangeImg();
}
