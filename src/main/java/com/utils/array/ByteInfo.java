/*
 * Holds one pooled byte buffer with its size, timing, rotation and optional matrix.
 */
package com.utils.array;

public class ByteInfo {
    public int nImgRotate;
    public byte[] data;
    public int size;
    public long start_time;
    public long end_time;

    public boolean hasMatrix;
    public float[] matrix = new float[16];
}
