/*
 * Holds one pooled IntBuffer with its size and start and end times.
 */
package com.utils.array;

import java.nio.IntBuffer;

public class IntBufInfo {
    public int size;
    public IntBuffer buf;
    public long start_time;
    public long end_time;
}
