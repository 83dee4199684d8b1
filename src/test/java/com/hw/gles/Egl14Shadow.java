/*
 * _nativeClassInit runs when EGL14 initializes and fills its three "no" handles with real objects.
 * eglMakeCurrent and eglGetCurrentContext then share one thread-local slot. A context made current
 * on one thread is therefore not current on any other.
 */
package com.hw.gles;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test stand-in for the EGL driver under the render pipeline (set in robolectric.properties): Robolectric's own
 * EGL14 answers the setup calls, but leaves EGL14's "no display / context / surface" handles null (the native class
 * init sets them) and calls every thread's context current. Here those handles exist and a thread's current context
 * is the one it made current, so EglCoreProxy.haveEGLContext answers. Nothing is drawn.
 */
@Implements(EGL14.class)
public class Egl14Shadow extends ShadowEGL14 {
    /**
     * One slot per thread that is never cleared. Making EGL_NO_CONTEXT current stores that handle,
     * and eglGetCurrentContext then returns it unchanged.
     */
    private static final ThreadLocal<EGLContext> current = new ThreadLocal<>();

    @Implementation
    protected static void _nativeClassInit() {
        EGL14.EGL_NO_CONTEXT = handle(EGLContext.class);
        EGL14.EGL_NO_DISPLAY = handle(EGLDisplay.class);
        EGL14.EGL_NO_SURFACE = handle(EGLSurface.class);
    }

    private static <T> T handle(Class<T> type) {
        // Reflection reaches each handle class's constructor that takes a long, and every handle
        // gets 0.
        return ReflectionHelpers.callConstructor(type, ClassParameter.from(long.class, 0L));
    }

    @Implementation
    protected static boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        // Display and surfaces are ignored and the call always succeeds. Only the context is
        // remembered, and only for the calling thread.
        current.set(context);
        return true;
    }

    @Implementation
    protected static EGLContext eglGetCurrentContext() {
        EGLContext context = current.get();
        // A thread that never called eglMakeCurrent gets EGL_NO_CONTEXT, which _nativeClassInit
        // has made non-null.
        return context != null ? context : EGL14.EGL_NO_CONTEXT;
    }
}
