package com.Pelnotec.drawer;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Draws a full-screen quad with the texture in mTextureID and can add a second texture on unit 1.
 * Every GL call here needs a current GL context on the calling thread.
 */
public class PelnotecVRDrawer {

    private FloatBuffer vertexBuffer;
    private ShortBuffer drawListBuffer;
    private FloatBuffer textureVerticesBuffer;
    private final int mProgram;
    private int mPositionHandle;
    private int mTextureCoordHandle;
    private int mTextureID;

    // number of coordinates per vertex in this array
    private static final int COORDS_PER_VERTEX = 2;
    /**
     * Clip-space corners in the order top-left, bottom-left, bottom-right, top-right. drawOrder
     * indexes this order.
     */
    public static float squareCoords[] = {
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
    };

    /**
     * One (u, v) pair per corner of squareCoords, in the same order. The mapping is a quarter turn
     * from the quad: along the left edge v stays 1 while u runs from 1 at the top to 0 at the
     * bottom.
     */
    public static float textureVertices[] = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    /**
     * Triangles (0,1,2) and (0,2,3) share the diagonal 0–2, so four vertices cover the quad.
     */
    private short drawOrder[] = {0, 1, 2, 0, 2, 3};

    /**
     * 2 floats × 4 bytes = 8 bytes per vertex. The texture attribute reuses this stride, which
     * holds only while both arrays keep 2 floats per vertex.
     */
    private final int vertexStride = COORDS_PER_VERTEX * 4;

    public PelnotecVRDrawer(Context context, int textureID) {
        mTextureID = textureID;
        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                squareCoords.length * 4);
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        vertexBuffer = bb.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        vertexBuffer.put(squareCoords);
        // set the buffer to read the first coordinate
        vertexBuffer.position(0);


        // initialize byte buffer for the draw list
        ByteBuffer dlb = ByteBuffer.allocateDirect(
                // (# of coordinate values * 2 bytes per short)
                drawOrder.length * 2);
        // GL reads these bytes directly, so they must be in native order.
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(drawOrder);
        drawListBuffer.position(0);

        ByteBuffer bb2 = ByteBuffer.allocateDirect(
                // (# of coordinate values * 4 bytes per float)
                textureVertices.length * 4);
        bb2.order(ByteOrder.nativeOrder());

        textureVerticesBuffer = bb2.asFloatBuffer();
        textureVerticesBuffer.put(textureVertices);
        textureVerticesBuffer.position(0);
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, null);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, null);

        // create empty OpenGL ES Program
        mProgram = GLES20.glCreateProgram();
        // add the vertex shader to program
        GLES20.glAttachShader(mProgram, vertexShader);
        // add the fragment shader to program
        GLES20.glAttachShader(mProgram, fragmentShader);
        // creates OpenGL ES program executables
        GLES20.glLinkProgram(mProgram);

    }




    private int loadShader(int type, String shaderCode) {

        // create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        int shader = GLES20.glCreateShader(type);

        // add the source code to the shader and compile it
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        return shader;
    }

    /**
     * A textureFilterId of -1 means no second texture. isFrontCamera reaches the shader as the int
     * 1 or 0.
     */
    public void draw(int textureFilterId, boolean isFrontCamera){

        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Premultiplied-alpha blending: the source color is taken as already scaled by its alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureID);

        // glVertexAttribPointer reads from the buffer's current position, so it is rewound first.
        vertexBuffer.position(0);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);

        // Get a handle to the texture coordinates
        mTextureCoordHandle = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");

        // Prepare the texture coordinate data
        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);
        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2,
                GLES20.GL_FLOAT, false,
                vertexStride, textureVerticesBuffer);

        // With -1, unit 1 and its sampler uniform are left as they were.
        if(textureFilterId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            int mColorLUTSampler = GLES20.glGetUniformLocation(mProgram, "inputImageTexture1");
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureFilterId);
            GLES20.glUniform1i(mColorLUTSampler, 1);
        }

        int isFrontCameraLocation = GLES20.glGetUniformLocation(mProgram, "isFrontCamera");
        GLES20.glUniform1i(isFrontCameraLocation, isFrontCamera ? 1 : 0);

        // Six indices read as unsigned shorts, matching the ShortBuffer.
        GLES20.glDrawElements(
                GLES20.GL_TRIANGLES, drawOrder.length,
                GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // Attribute-array enables are global GL state, so they are turned off for later draws.
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordHandle);

        GLES20.glDisable(GLES20.GL_BLEND);
    }


}
