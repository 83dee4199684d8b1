/*
 * All methods lock the instance, so the capture thread and the encoder thread can share it. For
 * example, after init(3) the writes 1, 2, 3, 4 drop 1, and reads then give 2, 3, 4 and then 4
 * again.
 */
package com.norratro;

import java.util.ArrayDeque;

/**
 * Capture times of the PCM frames handed to the AAC encoder, oldest first: the capture side
 * writes one time a frame, the encoder output reads one a frame, so each AAC frame carries the
 * time its samples were captured. Holds at most the count given to init; when full the oldest
 * time is dropped.
 */
public class audTimeCtrl {
    private final ArrayDeque<Long> m_times = new ArrayDeque<Long>();
    /**
     * The count is 0 until init, which makes write keep only the latest time.
     */
    private int m_nCount = 0;
    private long m_lLast = 0;

    public synchronized int init(int count) {
        if (count <= 0) {
            return -1;
        }
        m_nCount = count;
        m_times.clear();
        m_lLast = 0;
        return 0;
    }

    public synchronized void write(long time) {
        if (m_times.size() >= m_nCount) {
            m_times.pollFirst();
        }
        m_times.addLast(time);
    }

    /** The oldest unread time; with none left, the last one read again. */
    public synchronized long read() {
        Long time = m_times.pollFirst();
        if (time != null) {
            m_lLast = time;
        }
        return m_lLast;
    }

    /**
     * The count and the last time read are kept, so read still returns that time.
     */
    public synchronized void release() {
        m_times.clear();
    }
}
