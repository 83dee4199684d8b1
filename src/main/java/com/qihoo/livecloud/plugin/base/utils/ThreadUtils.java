package com.qihoo.livecloud.plugin.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread helpers of the plugin code: the current thread's name for log lines, and a shared
 * background executor.
 */
public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static String getCurThreadName() {
        Thread thread = Thread.currentThread();
        return thread.getName() + "-" + thread.getId();
    }

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
