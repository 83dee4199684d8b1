/*
 * Compiles a fixed shader program that draws every vertex as a 10-pixel opaque red point, keeps
 * one GL array buffer per list slot, and draws a chosen slot with GL_POINTS under a 4x4 matrix.
 * The constructor creates the buffer names, init builds the program and looks up locations,
 * setVertexCoordArray fills a slot with x,y,z triples and records its point count, and draw(slot)
 * binds that slot's buffer and draws. All calls need the same current GL context, and release
 * deletes the program and buffers.
 */
package com.alberen.utils;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.renroza.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * Draws point lists as fixed-size 10-pixel red points. Each list slot is uploaded into its own GL
 * array buffer, and count_id picks that slot's buffer and point count.
 */
public class VBOPointShader {
    private final static String TAG = "VBOPointShader";
    private final static int FLOAT_SIZE_BYTES = 4;
    /**
     * Static uploads a slot once and ignores later calls for it; any other value re-uploads with
     * GL_STREAM_DRAW on each call.
     */
    public final static int TAG_DRAW_STATIC = 0;
    public final static int TAG_DRAW_DYNAMIC = 1;
    private final static String POINT_VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  gl_PointSize = 10.0;\n" +
            "}\n";
    private final static String POINT_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "void main() {\n" +
            "  gl_FragColor = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "}\n";
    private int maPositionHandle = 0;
    private int muMVPMatrixHandle = 0;
    private float[] mMVPMatrix = new float[16];
    /**
     * Matrix sent to the shader on each draw, held by reference: init points it at the identity
     * matrix, and setVertexMat points it at the caller's array, whose later edits show up on the
     * next draw.
     */
    private float[] mTmpVertaxMat;
    private int mProgram = 0;
    private int[] vbo_id = null;
    /**
     * Direct native-order staging buffers, one per slot, each sized by the first array uploaded to
     * that slot; later arrays for the slot must not be longer, or put overflows.
     */
    private FloatBuffer[] m_vertextCoordArray = null;
    private int[] m_points_cnt;
    public VBOPointShader(int point_list_cnt){
        m_points_cnt = new int[point_list_cnt];
        m_vertextCoordArray = new FloatBuffer[point_list_cnt];
        // Needs a current GL context on this thread. Each list slot has its own buffer name.
        vbo_id = new int[point_list_cnt];
        GLES20.glGenBuffers(point_list_cnt,vbo_id,0);
    }
    public void release(){
        if(mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        GLES20.glDeleteBuffers(vbo_id.length, vbo_id, 0);
        Arrays.fill(vbo_id, 0);
    }
    /**
     * Returns -1 if the program fails to build or a location is missing; otherwise returns the
     * last error check's result, which is negative when GL reported an error and stops the
     * remaining lookups.
     */
    private int ConfigParam(){
        mProgram = GlUtil.createProgram(POINT_VERTEX_SHADER,POINT_FRAGMENT_SHADER);
        int ret = -1;
        if(mProgram > 0) {
            maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
            ret = GlUtil.checkGlError("glGetAttribLocation aPosition");
            if(ret >= 0) {
                if(maPositionHandle == -1)
                    return -1;
                muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
                ret = GlUtil.checkGlError("glGetUniformLocation uMVPMatrix");
                if(ret >= 0 && muMVPMatrixHandle == -1)
                    return -1;
            }
        }
        return ret;
    }
    public int init(){
        Matrix.setIdentityM(mMVPMatrix, 0);
        // With the identity matrix, positions go straight to clip space, so x and y in -1..1 land
        // on screen.
        mTmpVertaxMat = mMVPMatrix;
        return ConfigParam();
    }
    public void setVertexCoordArray(float[] vertexCoordArray,int vertexCoordCnt,int tag_draw){
        int tag_GL_FLAG = GLES20.GL_STREAM_DRAW;

        if(tag_draw == TAG_DRAW_STATIC) {
            tag_GL_FLAG = GLES20.GL_STATIC_DRAW;
            if(m_vertextCoordArray[vertexCoordCnt] != null)
                return;
        }
        if(m_vertextCoordArray[vertexCoordCnt] == null) {
            m_vertextCoordArray[vertexCoordCnt] = ByteBuffer.allocateDirect(vertexCoordArray.length * FLOAT_SIZE_BYTES)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        // The point count is three floats per point, taken on each upload: 12 floats give 4
        // points.
        m_points_cnt[vertexCoordCnt] = vertexCoordArray.length / 3;
        // Rewinds after the copy so glBufferData reads from the first float.
        m_vertextCoordArray[vertexCoordCnt].put(vertexCoordArray).position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo_id[vertexCoordCnt]);
        // glBufferData replaces the slot's whole store, sized to this array alone, so a shorter
        // later array uploads only its own floats.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexCoordArray.length * FLOAT_SIZE_BYTES,
                        m_vertextCoordArray[vertexCoordCnt], tag_GL_FLAG);
    }
    /**
     * Returns the first negative error-check result, or the check after drawing; the unbinding at
     * the end runs only when every check passes. Needs init and an upload for count_id first; a
     * slot never uploaded has a count of 0 and draws nothing.
     */
    public int draw(int count_id){
        GLES20.glUseProgram(mProgram);
        int ret = GlUtil.checkGlError("glUseProgram");
        if(ret >= 0) {
            GLES20.glEnableVertexAttribArray(maPositionHandle);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo_id[count_id]);
            // With a buffer bound, the last argument is a byte offset into it: tightly packed
            // x,y,z floats, 12 bytes apart, starting at offset 0.
            GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 3 * FLOAT_SIZE_BYTES, 0);
            ret = GlUtil.checkGlError("UploadCoord");
            if(ret >= 0) {

                GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mTmpVertaxMat, 0);
                GLES20.glDrawArrays(GLES20.GL_POINTS, 0, m_points_cnt[count_id]);
                ret = GlUtil.checkGlError("glDrawArrays");
                if(ret >= 0) {
                    GLES20.glFlush();

                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    GLES20.glDisableVertexAttribArray(maPositionHandle);

                    GLES20.glUseProgram(0);
                }
            }
        }
        return ret;
    }
    public void setVertexMat(float[] tmpVertaxMat) {
        mTmpVertaxMat = tmpVertaxMat;
    }
}
