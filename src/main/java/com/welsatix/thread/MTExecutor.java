package com.welsatix.thread;

import com.welsatix.utils.MTLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool to execute tasks
 */
public class MTExecutor {
    /**
     * 2000 * 1000000 nanoseconds is 2 seconds, the longest stop() waits for worker threads to
     * finish after shutdownNow().
     */
    public static final int EXECUTOR_STOP_MAX_TIME = 2000 * 1000000;

    public static final int EXECUTOR_TYPE_NONE = 0;
    public static final int EXECUTOR_TYPE_CACHED = 1;
    public static final int EXECUTOR_TYPE_FIXED = 2;
    public static final int EXECUTOR_TYPE_SCHEDULED = 3;
    public static final int EXECUTOR_TYPE_WORKSTEALING = 4;

    private static final String TAG = "MTExecutor";
    private Map<Runnable, Future> m_SchedulerFutures = null;
    private ExecutorService m_TaskExecutor = null;
    private int m_Type = EXECUTOR_TYPE_CACHED;
    private int m_ThreadCnt = 1;
    private long m_InitialDelay = 0;
    /**
     * The default period is 1000 * 1000 nanoseconds, i.e. 1 ms, when setTaskPeriod() is never
     * called.
     */
    private long m_TaskPeriod = 1000 * 1000;

    /**
     * init
     *
     * @return error code
     */
    public int init() {
        try {
            if (null == m_TaskExecutor) {
                if (EXECUTOR_TYPE_NONE == m_Type || EXECUTOR_TYPE_CACHED == m_Type) {
                    m_TaskExecutor = Executors.newCachedThreadPool();
                } else if (EXECUTOR_TYPE_FIXED == m_Type) {
                    if (m_ThreadCnt <= 1) {
                        m_TaskExecutor = Executors.newSingleThreadExecutor();
                    } else {
                        m_TaskExecutor = Executors.newFixedThreadPool(m_ThreadCnt);
                    }
                } else if (EXECUTOR_TYPE_SCHEDULED == m_Type) {
                    if (m_ThreadCnt <= 1) {
                        m_TaskExecutor = Executors.newSingleThreadScheduledExecutor();
                    } else {
                        m_TaskExecutor = Executors.newScheduledThreadPool(m_ThreadCnt);
                    }
                } else {
                    // EXECUTOR_TYPE_WORKSTEALING falls into this branch too, so it never yields a
                    // pool.
                    throw new IllegalArgumentException("MTExecutor init: parameters not supported by hardware");
                }
            }

            // The future map is created even when the executor could not be, so
            // unScheduleAllTask() works after a failed init.
            if (null == m_SchedulerFutures) {
                m_SchedulerFutures = new HashMap<Runnable, Future>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "init error");
        }
        return 0;
    }

    /**
     * release
     *
     * @return error code
     */
    public int release() {
        stop();
        m_SchedulerFutures = null;

        return 0;
    }

    /**
     * set initial delay time,for EXECUTOR_TYPE_SCHEDULED, unit nanosecond
     *
     * @param time
     * @return error code
     */
    public int setInitialDelay(long time) {
        m_InitialDelay = time;
        return 0;
    }

    /**
     * set period time of executing the task,for EXECUTOR_TYPE_SCHEDULED, unit nanosecond
     *
     * @param time
     * @return error code
     */
    public int setTaskPeriod(long time) {
        m_TaskPeriod = time;
        return 0;
    }

    /**
     * stop the executor, cancel all tasks and wait for termination
     *
     * @return error code
     */
    public int stop() {
        unScheduleAllTask();
        if (null != m_TaskExecutor) {
            List<Runnable> lst = m_TaskExecutor.shutdownNow();
            MTLog.i(TAG, "stop: runable size:" + lst.size());

            try {
                if (!m_TaskExecutor.awaitTermination(EXECUTOR_STOP_MAX_TIME, TimeUnit.NANOSECONDS)) {
                    MTLog.e(TAG, "clear: failed");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            m_TaskExecutor = null;
        }

        return 0;
    }

    /**
     * submit task, and don't get result
     *
     * @param task task to submit
     * @return error code
     */
    public int submit(Runnable task) {
        if (null == m_TaskExecutor || null == task) {
            return -21;
        }

        MTLog.i(TAG, "submit entry");

        // On a scheduled pool every submitted task repeats at a fixed rate until it is cancelled;
        // on other pools it runs once.
        if (m_TaskExecutor instanceof ScheduledExecutorService) {
            ScheduledFuture future = ((ScheduledExecutorService) m_TaskExecutor).scheduleAtFixedRate(task, m_InitialDelay, m_TaskPeriod, TimeUnit.NANOSECONDS);
            // The map is keyed by the Runnable, so submitting the same instance twice replaces its
            // future and only the last run can be cancelled through unScheduleTask().
            m_SchedulerFutures.put(task, future);
        } else {
            // Drop futures of tasks that have already finished so the map does not keep them.
            Iterator<Map.Entry<Runnable, Future>> it = m_SchedulerFutures.entrySet().iterator();
            while (it.hasNext()) {
                Future done = it.next().getValue();
                if (null != done && done.isDone()) {
                    it.remove();
                }
            }
            Future future = m_TaskExecutor.submit(task);
            m_SchedulerFutures.put(task, future);
        }

        return 0;
    }

    /**
     * unschedule all task, not call for stop executor
     *
     * @return error code
     */
    public int unScheduleAllTask() {
        if (null == m_SchedulerFutures) {
            return -21;
        }

        MTLog.i(TAG, "unScheduleAllTask entry, task size:" + m_SchedulerFutures.size());

        for (Map.Entry<Runnable, Future> entry : m_SchedulerFutures.entrySet()) {
            Future future = entry.getValue();
            if (null != future) {
                // cancel(true) interrupts a running task; it returns false for tasks that have
                // already completed, so the error log also fires for finished one-shot tasks.
                if (!future.cancel(true)) {
                    MTLog.e(TAG, "unScheduleTask failed");
                }
            }
        }
        m_SchedulerFutures.clear();

        return 0;
    }

    /**
     * unschedule a task, not call for stop executor
     *
     * @param task task to unschedule
     * @return error code
     */
    public int unScheduleTask(Runnable task) {
        if (null == m_SchedulerFutures) {
            return -21;
        }

        MTLog.i(TAG, "unScheduleTask entry");

        Future future = m_SchedulerFutures.get(task);
        if (null == future) {
            return -21;
        }
        if (!future.cancel(true)) {
            MTLog.e(TAG, "unScheduleTask failed");
        }

        m_SchedulerFutures.remove(task);

        return 0;
    }

    /**
     * Constructor, use fixed thread num.
     *
     * @param type           executor type, {@link #EXECUTOR_TYPE_CACHED EXECUTOR_TYPE_CACHED}etc.
     * @param nFixedThreadNum num of thread
     */
    public MTExecutor(int type, int nFixedThreadNum) {
        m_Type = type;

        // Only 1 to 7 threads are accepted; any other count silently keeps the default of 1, which
        // gives a single-thread executor.
        if (nFixedThreadNum > 0 && nFixedThreadNum < 8) {
            m_ThreadCnt = nFixedThreadNum;
        }
    }
}
