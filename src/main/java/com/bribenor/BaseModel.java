/*
 * Keeps one mesh of float vertices and int indices in native direct buffers and uploads them into
 * a vertex buffer and an index buffer through BaseGLUtils. init ties the object to its calling
 * thread, creating GL buffers then if a context exists, or later through onInitGLResource. release
 * on that same thread deletes them and frees the object for another init.
 */
package com.bribenor;

import com.hw.gles.EglCoreProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * 图元(由一系列三角形组成的图形元素)
 * ----------------------------
 *
 */
public class BaseModel {
    private  int[] mBuffers;
    private FloatBuffer mVertices;
    private  int mVertexSize;
    private IntBuffer mVertexIndices;
    private  int mIndexSize;
    private  Thread mWorkThread; //工作线程


    public  int[] getBuffers() {
        // Returns null on any thread other than the one that called init.
        return mWorkThread != Thread.currentThread() ? null : mBuffers;
    }

    public  int getVertexCount() {
        // mIndexSize is in bytes, so dividing by 4 gives the index count: 6 indices make 24 bytes
        // and yield 6, the count drawElementsTriangles expects.
        return mIndexSize / 4;
    }

    public  Thread getWorkThread() {
        return mWorkThread;
    }

    public  int init(float[] vertexs, int[] indexs) {
        if (mWorkThread != null) {
            return -1;
        } else if (vertexs == null || indexs == null) {
            return -1;
        } else {
            mWorkThread = Thread.currentThread();
            // Sizes are in bytes, 4 per float or int.
            mVertexSize = vertexs.length *4;
            mIndexSize = indexs.length *4;
            if (mVertexSize <= 0) {
                return -1;
            } else if (mIndexSize <= 0) {
                return -1;
            } else {
                mVertices = ByteBuffer.allocateDirect(mVertexSize).order(ByteOrder.nativeOrder()).asFloatBuffer();
                mVertices.put(vertexs).position(0);
                mVertexIndices = ByteBuffer.allocateDirect(mIndexSize).order(ByteOrder.nativeOrder()).asIntBuffer();
                mVertexIndices.put(indexs).position(0);
                // Without a context, buffer creation waits for a later onInitGLResource call.
                if (EglCoreProxy.haveEGLContext()) {
                    this.onInitGLResource();
                }

                return 0;
            }
        }
    }

    public  void onInitGLResource() {
        if (mWorkThread != null) {
            if (mBuffers == null) {
                // mBuffers[0] holds the vertices, mBuffers[1] the indices.
                mBuffers = BaseGLUtils.genBuffers(2);
                BaseGLUtils.bufferData(mBuffers[0], mVertexSize, mVertices);
                BaseGLUtils.bufferElementData(mBuffers[1], mIndexSize, mVertexIndices);
            }

        }
    }

    public  void onReleaseGLResource() {
        if (mWorkThread != null) {
            if (mBuffers != null) {
                BaseGLUtils.deleteBuffers(mBuffers);
                // allow onInitGLResource to create the buffers again
                mBuffers = null;
            }

        }
    }

    public  void release() {
        // Only the work thread can release; calls from other threads do nothing.
        if (mWorkThread == Thread.currentThread()) {
            this.onReleaseGLResource();
            mWorkThread = null;
        }
    }

    public BaseModel() {
    }
}
