/*
 * Keeps a first-in, first-out pool of ByteInfo buffers. create fills it once with nCount
 * preallocated buffers of one size. Consumers take from the head with popNoBlock or popBlock and
 * return entries to the tail with push. A shared lock guards push, both pops and getSize. isQuit,
 * set by join or release, ends popBlock's waiting and makes isValid false.
 */
package com.utils.array;

import java.util.ArrayList;
import java.util.List;

public class ByteInfoArray {
    private final static String TAG = "ByteInfoArray";

    private List<ByteInfo> m_preList = null;
    private Object lock = new Object();

    private boolean isQuit = false;
    private boolean isCreated = false;

    public ByteInfoArray(){
        m_preList = new ArrayList<ByteInfo>();
    }

    /**
     * Only the first call allocates; later calls before release return 0 without adding buffers,
     * so the pool is not doubled.
     */
    public int create(int nCount, int size) {
        if(!isCreated) {
            for (int idx = 0; idx < nCount; idx++) {
                ByteInfo info = new ByteInfo();
                info.size = size;
                info.data = new byte[size];
                info.start_time = 0;
                info.end_time = 0;
                m_preList.add(info);
            }

            isCreated = true;

        }

        return 0;
    }

    public void join() {
        isQuit = true;
    }
    public boolean isValid() {
        return !isQuit;
    }

    public void push(ByteInfo info) {
        synchronized (lock) {
            m_preList.add(info);
        }
    }

    public ByteInfo popNoBlock() {
        ByteInfo info = null;

        synchronized (lock) {
            if (m_preList.size() > 0) {
                info = m_preList.remove(0);
            }
        }

        return info;
    }

    public ByteInfo popBlock() {
        ByteInfo info = null;

        // Polls every 1 ms while the list is empty, and returns null once join or release sets
        // isQuit, including when it is already set on entry.
        while (!isQuit) {
            boolean breakLoop = false;

            synchronized (lock) {
                if (m_preList.size() <= 0) {
                    breakLoop = true;
                } else {
                    info = m_preList.remove(0);
                }
            }

            if (breakLoop) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                continue;
            }

            break;
        }

        return info;
    }

    public int getSize() {
        synchronized (lock) {
            return m_preList.size();
        }
    }


    public int release() {
        isQuit = true;

        // Drops every entry and clears isCreated so a later create can refill the pool.
        while (!m_preList.isEmpty()) {
            ByteInfo info = m_preList.remove(0);
        }

        isCreated = false;

        return 0;
    }
}
