/*
 * Wraps one block of media data, held either in a byte array or in a ByteBuffer, with its size,
 * position index, type code and stride. Each data-taking constructor fills one backing and sets
 * the other to null, and getValidData returns whichever is present, preferring the array.
 * MTVideoFrame keeps these blocks as image planes and renumbers their index when it adds them.
 */
package com.welsatix.media;

import java.nio.ByteBuffer;

/**
 * 数据包
 */
public class MTBlockBuffer implements Cloneable {
    private static final String TAG = "MTBlockBuffer";

    public final static int MediaData_NONE = 0;
    public final static int MediaData_Es = 1;
    public final static int MediaData_Samples = 2;
    public final static int MediaData_ExtraData_H264 = 32;
    public final static int MediaData_ExtraData_AAC = 16;

    /**
     * data size
     */
    private int mSize;

    /**
     * data index
     */
    private int mIndex;

    /*
     * data type
     */
    private int mType;

    /**
     * 如果data的yuv格式为NV12/nv21,简单理解为一帧长为M的图像，stride为N,则data内存为N*M
     */
    public int mStride;



    /**
     * the block data
     */
    private byte[] mData;

    private ByteBuffer mByteBuffer;

    public MTBlockBuffer() {

    }

    /**
     * The type starts as MediaData_NONE, and the size is taken as given rather than read from the
     * buffer.
     */
    public MTBlockBuffer(ByteBuffer data, int size, int index) {
        mIndex = index;
        mType = MediaData_NONE;
        mData = null;
        mByteBuffer = data;
        mSize = size;
    }

    public MTBlockBuffer(byte[] data, int size, int index) {
        mIndex = index;
        mType = MediaData_NONE;
        mData = data;
        mByteBuffer = null;
        mSize = size;

    }



    /**
     * Object.clone copies fields only, so the clone shares mData and mByteBuffer with this block.
     */
    @Override
    public MTBlockBuffer clone() throws CloneNotSupportedException {
        return (MTBlockBuffer) super.clone();
    }

    /**
     * Copies references, not bytes, so the target shares this block's array and buffer; mType is
     * not copied. A null dest returns -19, and a dest of another class throws ClassCastException.
     */
    public int copy(Object dest) {
        if (dest == null) {
            return -19;
        }
        MTBlockBuffer target = (MTBlockBuffer) dest;
        target.mIndex = this.mIndex;
        target.mData = this.mData;
        target.mByteBuffer = this.mByteBuffer;
        target.mSize = this.mSize;
        target.mStride = this.mStride;
        return 0;
    }

    public ByteBuffer getByteBuffer() {
        return mByteBuffer;
    }

    public byte[] getData() {
        return mData;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getSize() {
        return mSize;
    }

    public int getStride() {
        return mStride;
    }

    public int getType() {
        return mType;
    }

    public byte[] getValidData() {
        if (null != this.mData) {
            return this.mData;
        } else if (null != this.mByteBuffer) {
            // ByteBuffer.array() throws when the buffer has no accessible backing array, as with
            // direct or read-only buffers.
            return this.mByteBuffer.array();
        }
        return null;
    }


    /**
     * mData is left as it was, so if it was set, getValidData keeps returning that array instead
     * of this buffer.
     */
    public int resetByteBuffer(ByteBuffer buffer, int size, int index) {
        this.mIndex = index;
        this.mByteBuffer = buffer;
        this.mSize = size;
        return 0;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int setStride(int stride) {
        this.mStride = stride;
        return 0;
    }

    public void setType(int type) {
        this.mType = type;
    }


}
