/*
 * Gives helpers for thread ids, names and counts, and for running work on the Android main thread
 * through one Handler bound to the main Looper. It can also poll an AtomicInteger until it reaches
 * a target state or a timeout passes.
 */
package com.welsatix.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class MTThreadUtils {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private  static final String TAG = "MTThreadUtils";

    public static long getCurThreadId() {
        return Thread.currentThread().getId();
    }

    public static String getCurThreadName() {
        return Thread.currentThread().getName();
    }

    //程序中当前正常的线程数量。
    public static int getThreadCount() {
        // Counts live threads by taking a full stack-trace snapshot each call.
        return Thread.getAllStackTraces().size();
    }

    //post 到 ui 线程有两种形式
    //1.runOnUiThread 执行线程就是UI线程的话，可以立即执行，不需要切换线程。而在主线程的handler中，执行消息必须插入到消息队列中，不能立马执行。
    public static void runOnUiThread(final Runnable runnable){
        if (runnable == null) {
            return;
        }

        // A call from the main thread runs inline and synchronously; other threads only enqueue
        // the runnable and return.
        if (MTThreadUtils.getCurThreadId() == Looper.getMainLooper().getThread().getId()) { // 如果当前线程就是UI线程的话，直接执行
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public static void runOnUiThreadDelay(final Runnable runnable, final long delyMs){
        if (runnable == null)
            return;
        // Always enqueues, even on the main thread.
        uiHandler.postDelayed(runnable, delyMs);
    }

    // 等待 state 达到目标状态或超时，返回 0 表示状态相等，小于 0 表示失败。
    public static int waitState(int expect_state, AtomicInteger cur_state, long timeout_ms)
    {
        int ret = 0;
        long startms = System.currentTimeMillis();
        while (cur_state.get() != expect_state) {
            try {
                Thread.sleep(1);
                // Checked after each ~1 ms sleep, so a wait can overrun slightly; Long.MAX_VALUE
                // disables the timeout.
                if (Long.MAX_VALUE != timeout_ms && System.currentTimeMillis() - startms > timeout_ms) {
                    ret = -131073;
                    MTLog.e(TAG, "wait running OverTime");
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                ret = -131074;
                break;
            }
        }
        return ret;
    }
}
