/*
 * Holds tasks that must wait for the native library and runs them all when LocalSoLoadManager or
 * QHVCToolsPlugin calls runAll after a successful load; adding and running share the instance
 * lock.
 */
package com.qihoo.livecloud.tools;

import java.util.ArrayList;
import java.util.List;

public class RunnableManager {
    public final static String TAG = "RunnableManager";

    private static RunnableManager instance;

    private List<Runnable> mRunnables = new ArrayList<Runnable>();


    public static synchronized RunnableManager getInstance() {
        if (instance == null) {
            instance = new RunnableManager();
        }
        return instance;
    }


    public synchronized void addRunnable(Runnable runnable) {
        mRunnables.add(runnable);
    }

    public synchronized void runAll() {
        Logger.i(TAG, "RunnableManager runnable run all");
        // If a task throws, the loop stops before clear(), so every task, including any already
        // run, stays queued for the next runAll.
        try {
            for (Runnable runable : mRunnables) {
                runable.run();
            }
            mRunnables.clear();
        } catch (Throwable e) {
        }
    }
}
