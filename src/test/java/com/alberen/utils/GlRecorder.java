package com.alberen.utils;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for the GL driver of the shader tests: hands out buffer names, keeps the data last
 * uploaded into each buffer, and records what a draw reads and what is deleted. Nothing is drawn.
 */
@Implements(GLES20.class)
public class GlRecorder extends ShadowGLES20 {
    private static int names;
    private static final Map<Integer, Integer> bound = new HashMap<>();
    private static final Map<Integer, Buffer> data = new HashMap<>();
    /** The data each vertex attribute pointer reads, in call order. */
    public static final List<Buffer> pointed = new ArrayList<>();
    public static final List<Integer> drawCounts = new ArrayList<>();
    public static int deletedPrograms;

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) buffers[offset + i] = ++names;
    }

    @Implementation
    protected static void glBindBuffer(int target, int buffer) {
        bound.put(target, buffer);
    }

    @Implementation
    protected static void glBufferData(int target, int size, Buffer buffer, int usage) {
        data.put(bound.get(target), buffer);
    }

    @Implementation
    protected static void glVertexAttribPointer(int indx, int size, int type, boolean normalized, int stride, int offset) {
        pointed.add(data.get(bound.get(GLES20.GL_ARRAY_BUFFER)));
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        drawCounts.add(count);
    }

    @Implementation
    protected static void glDrawElements(int mode, int count, int type, int offset) {
        drawCounts.add(count);
    }

    @Implementation
    protected static void glDeleteProgram(int program) {
        deletedPrograms++;
    }
}
