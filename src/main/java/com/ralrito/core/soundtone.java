/*
 * Native bindings keyed by a long handle: open creates it, put feeds buffers, get reads samples,
 * setTone adjusts, release frees it.
 */
package com.ralrito.core;

import java.nio.ByteBuffer;

public class soundtone {
	
	private final static String TAG = "soundtone";
	
	public native long open(int channels, int sample_rate, float speed);
	public native int get(long handle, int nb_sample, ByteBuffer buffer);
	public native int put(long handle, ByteBuffer buffer);
	public native int release(long handle);
	public native int setTone(long handle, float tone);
}
