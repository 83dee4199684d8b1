/*
 * Runs a list of Runnables on one dedicated thread that wakes about every millisecond. addTask and
 * runAsyncTask append to a list, and run() walks the whole list on each pass while holding the
 * object's lock, so a queued task runs again on every pass until removeTask takes it out. begin()
 * starts the thread and waits for run() to report its running state, and end() sets the quit flag,
 * interrupts the sleep and joins. runSyncTask claims the single m_SyncTask slot, queues the task
 * and blocks until run() has executed it and dropped it, so only one synchronous caller can be
 * pending at a time.
 */
package com.welsatix.thread;

import com.welsatix.utils.MTLog;

import java.util.ArrayList;
import java.util.List;

public class MTThread extends Thread {
    private static final String TAG = "MTThread";
    /**
     * Stays Integer.MIN_VALUE until run() records the kernel thread id from Process.myTid().
     */
    public int m_Tid = Integer.MIN_VALUE;
    public int m_Priority = android.os.Process.THREAD_PRIORITY_DEFAULT;
    /**
     * Lifecycle code: begin() writes 3, run() writes 4 once it is executing, and end() writes 6;
     * release() skips end() when it already sees 6.
     */
    private int m_RunState = 0;
    private boolean mIsQuit = false;
    private List<Runnable> m_RunTaskList = null;
    /**
     * Holds the one task a runSyncTask caller is waiting on; run() resets it to null after running
     * it, which releases that caller's poll, and volatile lets the poll see the reset.
     */
    private volatile Runnable m_SyncTask = null;
    private long m_SleepTimeMS = 1;

    public MTThread(int priority) {
        m_Priority = priority;
        m_RunTaskList = new ArrayList<Runnable>();
    }

    public MTThread() {
        m_Priority = android.os.Process.THREAD_PRIORITY_DEFAULT;
        m_RunTaskList = new ArrayList<Runnable>();
    }

    /**
     * add a task to the queue, it will be execute async
     *
     * @param task
     * @return error code
     */
    public int addTask(Runnable task) {
        if (null == task) {
            return -19;
        }

        // Synchronized on this, so the add waits while run() is in the middle of a pass over the
        // list.
        synchronized (this) {
            m_RunTaskList.add(task);
        }
        return 0;
    }

    public int begin() {
        final int WAIT_MAX_LOOP = 500;
        int nWaitCount = 0;

        m_RunState = 3;

        start();
        try {
            // wait until run() reports the running state
            while (4 != m_RunState) {
                Thread.sleep(1);
                nWaitCount++;
                // The wait gives up after 500 one-millisecond sleeps, roughly half a second, but
                // the thread started above keeps running.
                if (nWaitCount > WAIT_MAX_LOOP) {
                    MTLog.e(TAG, "wait running OverTime");
                    return -0x00020001;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -0x00020002;
        }
        return 0;
    }

    public int end() {
        int nError = 0;
        try {
            // mIsQuit stops the loop at its next check, and interrupt() cuts the one-millisecond
            // sleep short so join() returns promptly; a task already running still completes
            // first.
            m_RunState = 6;
            mIsQuit = true;
            interrupt();
            join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            nError = -0x00020003;
        }

        return nError;
    }

    public long getSleepTime() {
        return m_SleepTimeMS;
    }

    public int getThreadId() {
        return m_Tid;
    }

    public int queueEvent(Runnable eventRunnable) {
        addTask(eventRunnable);
        return 0;
    }

    public void release() {
        if (6 != m_RunState) {
            end();
        }

        // Clears queued tasks only after end() has joined the thread, so run() can no longer be
        // walking the list.
        if (null != m_RunTaskList) {
            m_RunTaskList.clear();
            m_RunTaskList = null;
        }
    }

    /**
     * remove a task from the queue
     *
     * @param task the task to be removed
     * @return error code
     */
    public int removeTask(Runnable task) {
        if (null == task) {
            return -19;
        }

        synchronized (this) {
            m_RunTaskList.remove(task);
        }

        return 0;
    }

    /**
     * override the thread run method
     */
    @Override
    public void run() {
        m_RunState = 4;
        m_Tid = android.os.Process.myTid();
        while (!mIsQuit) {
            synchronized (this) {
                // Runs every queued task in list order on each pass; plain tasks stay in the list
                // and so repeat on every pass.
                for (int i = 0; i < m_RunTaskList.size(); ++i) {
                    if (mIsQuit) {
                        break;
                    }

                    Runnable task = m_RunTaskList.get(i);
                    if (null != task) {
                        task.run();
                        // Identity check against the pending synchronous task: only that task is
                        // removed after running, and clearing m_SyncTask is the signal the waiting
                        // runSyncTask caller polls for.
                        if (m_SyncTask == task) {
                            m_RunTaskList.remove(m_SyncTask);
                            m_SyncTask = null;
                        }
                    }
                }
            }

            // Priority is reapplied on every pass, outside the lock.
            android.os.Process.setThreadPriority(m_Priority);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                MTLog.i(TAG, "InterruptedException end");
                e.printStackTrace();
                break;
            }
        }

    }

    /**
     * add a task to the queue, it will be execute async
     *
     * @param task
     * @return 0:success; otherwise failed
     */
    public int runAsyncTask(Runnable task) {
        addTask(task);
        return 0;
    }

    /**
     * add a task to the queue, it will be execute sync
     *
     * @param task
     * @return 0:success; otherwise failed
     */
    public int runSyncTask(Runnable task) {
        if (null == task) {
            return -19;
        }

        if (Thread.currentThread() == this) {
            // already on this thread: the queue cannot reach the task while we wait here
            task.run();
            return 0;
        }

        try {
            // First loop: wait until the single sync slot is free, then claim it and queue the
            // task in one locked step; return early if the thread has already terminated.
            while (true) {
                synchronized (this) {
                    if (null == m_SyncTask) {
                        m_SyncTask = task;
                        m_RunTaskList.add(task);
                        break;
                    }
                }
                if (Thread.State.TERMINATED == getState()) {
                    return -0x00020002;
                }
                Thread.sleep(1);
            }
            // Second loop: poll until run() has executed the task and cleared the slot. If the
            // thread terminated first, the slot is rechecked under the lock, because run() may
            // have just finished the task, before the task is taken back out.
            while (task == m_SyncTask) {
                if (Thread.State.TERMINATED == getState()) {
                    synchronized (this) {
                        if (task == m_SyncTask) {
                            m_RunTaskList.remove(task);
                            m_SyncTask = null;
                            return -0x00020002;
                        }
                    }
                }
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -0x00020002;
        }
        return 0;
    }

    public void setSleepTime(long ms) {
        m_SleepTimeMS = ms;
    }
}
