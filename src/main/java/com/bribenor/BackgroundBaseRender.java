/*
 * Fills the target with a flat shape that has per-vertex colours. The constructor packs
 * interleaved position and colour floats into a native-order direct buffer, onInitGLResource
 * builds a pass-through shader program, and onDrawTargetSurface binds that one buffer to both
 * attributes with a shared stride and draws mSize vertices. The varying interpolates colours
 * across each primitive. setPointsAndColors rewrites the buffer in place from the work thread, but
 * it cannot change the vertex count.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BackgroundBaseRender extends BaseRender {

    private static final String TAG = "BaseRender.BackgroundBaseRender";

    /**
     * Positions are used as clip-space coordinates directly, with no matrix applied.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 a_Position;\n" +
                    "attribute vec4 a_Color;\n" +
                    "varying vec4 v_Color;\n" +

                    "void main() {\n" +
                    "    gl_Position = a_Position;\n" +
                    "    v_Color = a_Color;\n" +
                    "}";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "varying vec4 v_Color;\n" +

                    "void main() {\n" +
                    "    gl_FragColor = v_Color;\n" +
                    "}";

    /**
     * Stays null when the constructor rejects its input, which makes onConfigGLResource return -1.
     */
    private FloatBuffer mPointsAndColors;

    /**
     * Vertex count fixed at construction; for example, 24 floats give 4 vertices.
     */
    private int mSize;

    private int mProgram;
    private int mPositionLocation;
    private int mColorLocation;

    public BackgroundBaseRender(float[] pointsAndColors) {

        // each vertex: x, y followed by r, g, b, a
        if (pointsAndColors == null || pointsAndColors.length % 6 != 0) {
            return;
        }

        mSize = pointsAndColors.length / 6;

        // Fewer than three vertices is rejected, leaving the buffer null.
        if (mSize < 3) {
            return;
        }

        // Four bytes per float, so 24 floats take 96 bytes.
        mPointsAndColors = ByteBuffer.allocateDirect(pointsAndColors.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();

        mPointsAndColors.put(pointsAndColors);
    }

    @Override
    public boolean isGLResourceInited() {
        // A program id of 0 means the program has not been created yet or has already been
        // released.
        return mProgram != 0;
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface targetSurface) {

        if (mPointsAndColors == null) {
            return -1;
        }

        return 0;
    }

    @Override
    public void onInitGLResource() {

        if (mProgram == 0) {
            mProgram = BaseGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);

            mPositionLocation = BaseGLUtils.getAttribLocation(mProgram, "a_Position");
            mColorLocation = BaseGLUtils.getAttribLocation(mProgram, "a_Color");
        }
    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface sourceSurface) {
    }

    @Override
    public void onReleaseGLResource() {

        if (mProgram != 0) {
            BaseGLUtils.deleteProgram(mProgram);
            // Reset so that isGLResourceInited reports false and onInitGLResource can build the
            // program again.
            mProgram = 0;
        }
    }

    @Override
    public void preDrawTargetSurface(long presentationTimeUs) {
    }

    @Override
    public void onDrawTargetSurface(long presentationTimeUs) {

        BaseGLUtils.useProgram(mProgram);

        // put leaves the position at the end of the data, so it is rewound before each attribute
        // pointer is set.
        mPointsAndColors.position(0);
        // Stride of 6 floats × 4 bytes = 24 bytes from one vertex to the next.
        BaseGLUtils.vertexAttribPointer(mPositionLocation, 2,
                (2 + 4) * 4,
                mPointsAndColors
        );

        // Colour data starts two floats, or 8 bytes, into each vertex.
        mPointsAndColors.position(0 + 2);
        BaseGLUtils.vertexAttribPointer(mColorLocation, 4,
                (2 + 4) * 4,
                mPointsAndColors
        );

        BaseGLUtils.drawArrays(false, null, mSize);
    }

    public int setPointsAndColors(float[] pointsAndColors) {

        if (this.getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setPointsAndColors() error! " +
                    "(getWorkThread() != Thread.currentThread())"
            );

            return -1;
        }

        // The new data must describe exactly mSize vertices so that it fits the buffer allocated
        // at construction.
        if (pointsAndColors == null || pointsAndColors.length % 6 != 0 ||
                pointsAndColors.length / 6 != mSize) {

            LogDebug.e(TAG, "setPointsAndColors() error! " +
                    "(pointsAndColors == null || pointsAndColors.length % 6 != 0 || " +
                    "pointsAndColors.length / 6 / 6 != mSize)"
            );

            return -1;
        }

        mPointsAndColors.position(0);
        // Overwrites the existing floats from the start; the buffer is not reallocated.
        mPointsAndColors.put(pointsAndColors);

        return 0;
    }
}
