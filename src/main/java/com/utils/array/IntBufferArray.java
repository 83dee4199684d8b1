/*
 * Keeps a first-in, first-out pool of IntBufInfo entries, each with an IntBuffer of size ints,
 * filled once by create. Consumers peek at the head with prefetch or remove it with popNoBlock or
 * popBlock, and return entries with push. These methods and getSize share one lock. join or
 * release set isQuit, which stops popBlock from waiting and makes isValid false.
 */
package com.utils.array;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class IntBufferArray {
    private final static String TAG = "IntBufInfoArray";

    private List<IntBufInfo> m_preList = null;
    private Object lock = new Object();

    private boolean isQuit = false;
    private boolean isCreated = false;

    public IntBufferArray() {
        m_preList = new ArrayList<IntBufInfo>();
    }

    /**
     * Only the first call before release allocates; for example create(3, 1024) yields three
     * entries with 1024-int heap buffers, and calling it again adds nothing.
     */
    public int create(int nCount, int size) {
        if(!isCreated) {
            for (int idx = 0; idx < nCount; idx++) {
                IntBufInfo info = new IntBufInfo();
                info.size = size;
                info.buf = IntBuffer.allocate(size);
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

    public void push(IntBufInfo info) {
        synchronized (lock) {
            m_preList.add(info);
        }
    }

    /**
     * Returns the head without removing it, so a second prefetch or a pop sees the same entry;
     * returns null when the list is empty.
     */
    public IntBufInfo prefetch() {
        synchronized (lock) {
            return (m_preList.size() > 0 ? m_preList.get(0) : null);
        }
    }

    public IntBufInfo popNoBlock() {
        IntBufInfo info = null;

        synchronized (lock) {
            if (m_preList.size() > 0) {
                info = m_preList.remove(0);
            }
        }

        return info;
    }

    public IntBufInfo popBlock() {
        IntBufInfo info = null;

        // Sleeps 1 ms per empty check and returns null once isQuit is set.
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

        // Removes every entry and resets isCreated so create can allocate again.
        while (!m_preList.isEmpty()) {
            IntBufInfo info = m_preList.remove(0);
        }

        isCreated = false;

        return 0;
    }
}
