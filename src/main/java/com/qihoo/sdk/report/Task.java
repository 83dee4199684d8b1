/*
 * Executors call run, which calls runTask, which by default calls doWork. run is final, so every
 * subclass keeps the catch that logs a throw under the class name instead of passing it to the
 * executor.
 */
package com.qihoo.sdk.report;

import com.qihoo.sdk.report.storage.CommonUtil;

/**
 * A unit of work for the SDK's executors. Subclasses override doWork, or runTask when they need
 * the whole body; a throw is logged and ends only this task.
 */
public abstract class Task implements Runnable {
    /** Whether the task may run while the SDK is in safe mode (it touches no device ids). */
    public final boolean safeForSafeMode;

    public Task(boolean safeForSafeMode) {
        this.safeForSafeMode = safeForSafeMode;
    }

    public void doWork() throws Throwable {
    }

    public void runTask() throws Throwable {
        doWork();
    }

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable t) {
            CommonUtil.logError("Task", getClass().getName(), t);
        }
    }
}
