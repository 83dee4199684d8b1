/*
 * Draws a fixed-count point cloud as green GL points. init allocates a dynamic VBO sized for
 * max_points XYZ triples and builds the point program. update copies a pose matrix and repacks the
 * points into the VBO. draw multiplies perspective by pose into modelViewProjection and issues one
 * GL_POINTS call. The perspective stays identity until setPerspective is called, and init must
 * precede update and draw on the GL thread.
 */
package com.alberen.shader;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.renroza.GlUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PointsShader {

    private static final String TAG = "PointsShader";

    /**
     * How many bytes per float.
     */
    private static final int BYTES_PER_FLOAT = 4;

    /**
     * Handle to the point shading program.
     */
    private int mProgram = 0;

    /**
     * These are handles to our shader effect.
     */
    private int positionAttribute;
    private int modelViewProjectionUniform;
    private int colorUniform;
    private int pointSizeUniform;

    private float[] m_poseMatrix = new float[16];
    private float[] mPerspectiveMatrix = new float[16];
    /**
     * Public so callers can read the last product computed by draw.
     */
    public float[] modelViewProjection = new float[16];

    private static final int FLOATS_PER_POINT = 3;  // X,Y,Z.
    private static final int BYTES_PER_POINT = BYTES_PER_FLOAT * FLOATS_PER_POINT;

    /**
     * Set once by init and used as the count for both the upload and the draw, so every update
     * must supply this many points.
     */
    private int numPoints = 0;
    private int vbo;
    private int vboSize;


    private int[] m_vbobuffers = new int[1];

    private FloatBuffer m_point = null;
    private float m_pointSize = 10.0f;

    private static final String POINT_VERTEX_SHADER = ""//
            + "uniform mat4 u_ModelViewProjection;\n"//
            + "uniform vec4 u_Color;\n"//
            + "uniform float u_PointSize;\n"//
            + "attribute vec4 a_Position;\n"//
            + "varying vec4 v_Color;\n"//
            + "void main() {\n"//
            + "  gl_Position = u_ModelViewProjection * a_Position;\n"//
            + "  gl_PointSize = u_PointSize;\n"//
            + "  v_Color = u_Color;\n"//
            + "}\n";
    private static final String POINT_FRAGMENT_SHADER = ""//
            + "precision mediump float;\n" //
            + "varying vec4 v_Color;\n" //
            + "void main() {\n" //
            + "  gl_FragColor = v_Color;\n"//
            + "}\n";

    public int draw()
    {
        // Column-major product perspective × pose, so points are moved by the pose first and then
        // projected.
        Matrix.multiplyMM(modelViewProjection, 0, mPerspectiveMatrix, 0, m_poseMatrix, 0);

        // Set the vertex positions.
        GLES20.glUseProgram(mProgram);
        GLES20.glEnableVertexAttribArray(positionAttribute);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);
        // A 12-byte stride for tightly packed XYZ floats, starting at byte 0 of the bound VBO.
        GLES20.glVertexAttribPointer(
                positionAttribute, 3, GLES20.GL_FLOAT, false, BYTES_PER_POINT, 0 /* offset */);

        // Set the model view projection matrix in the shader.
        GLES20.glUniform4f(colorUniform, 0f, 1f, 0f, 1.0f);
        GLES20.glUniformMatrix4fv(modelViewProjectionUniform, 1, false, modelViewProjection, 0);
        GLES20.glUniform1f(pointSizeUniform, m_pointSize);

        // Draw the points.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, numPoints);

        // Clean up.
        GLES20.glDisableVertexAttribArray(positionAttribute);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);

        return 0;
    }

    public int init(int max_points) {
        GLES20.glGenBuffers(1, m_vbobuffers, 0);
        vbo = m_vbobuffers[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);

        numPoints = max_points;
        // For example, 500 points need 12 × 500 = 6000 bytes; the store is reserved without data
        // and filled by update.
        vboSize = BYTES_PER_POINT * numPoints;
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vboSize, null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        mProgram = GlUtil.createProgram(POINT_VERTEX_SHADER, POINT_FRAGMENT_SHADER);

        if (mProgram <= 0){
            return -1;
        }

        positionAttribute = GLES20.glGetAttribLocation(mProgram, "a_Position");
        colorUniform = GLES20.glGetUniformLocation(mProgram, "u_Color");
        modelViewProjectionUniform = GLES20.glGetUniformLocation(mProgram, "u_ModelViewProjection");
        pointSizeUniform = GLES20.glGetUniformLocation(mProgram, "u_PointSize");

        // A direct, native-order staging buffer of the same size, reused on every update.
        m_point = ByteBuffer.allocateDirect(vboSize).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) m_point).position(0);

        // Perspective matrix.
        Matrix.setIdentityM(mPerspectiveMatrix, 0);

        return 0;
    }

    public void release(){
        if (m_vbobuffers != null){
            GLES20.glDeleteBuffers(1, m_vbobuffers, 0);
        }
        if (mProgram > 0){
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        m_point = null;
    }

    public void setPerspective(float yFovDegrees, float aspect, float near, float far) {
        Matrix.perspectiveM(mPerspectiveMatrix, 0, yFovDegrees, aspect, near, far);
    }

    public void setPointSize(float pointSize)
    {
        m_pointSize = pointSize;
    }

    public int update(float[] pose, float[] point, int pointcnt)
    {
        // copy whole
        for (int i=0; i<pose.length; ++i){
            m_poseMatrix[i] = pose[i];
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);
        // Reads numPoints points with a stride of pointcnt floats and takes the first three of
        // each; with pointcnt 4, point 2 reads indices 8 to 10, so point must hold at least
        // pointcnt × (numPoints − 1) + 3 floats.
        for (int i=0; i<numPoints; ++i){
            m_point.put(point[pointcnt*i]);
            m_point.put(point[pointcnt*i+1]);
            m_point.put(point[pointcnt*i+2]);
        }
        ((Buffer) m_point).position(0);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, vboSize, m_point);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return 0;
    }
}
