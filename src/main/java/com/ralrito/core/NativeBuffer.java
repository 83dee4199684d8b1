/*
 * Exposes native allocation and release of a buffer object of a given size.
 */
package com.ralrito.core;

public class NativeBuffer 
{
		public static native Object alloc(long i_size);		
		public static native void free(Object p);	
}
