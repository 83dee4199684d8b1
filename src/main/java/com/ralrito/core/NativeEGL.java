/*
 * Native queries that return the current EGL context and surface as long handles.
 */
package com.ralrito.core;

public class NativeEGL 
{
		public static native long getCurrentNativeEGLContext();
		public static native long getCurrentNativeEGLSurface(int readOrDraw);	
}
