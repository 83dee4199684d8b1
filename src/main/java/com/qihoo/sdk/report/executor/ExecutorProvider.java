/*
 * wrap returns an ExecutorService that forwards everything to the given one. Both the task body
 * and the hand-off to the delegate sit inside catches that log through CommonUtil. init keeps the
 * first non-null application context for the process.
 */
package com.qihoo.sdk.report.executor;

import android.content.Context;

import com.qihoo.sdk.report.storage.CommonUtil;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Wraps the SDK's executors so that a task that throws is logged instead of ending its thread,
 * and work handed in after shutdown is dropped with a log line.
 */
public final class ExecutorProvider {
    private static Context context;

    private ExecutorProvider() {
    }

    public static synchronized void init(Context ctx) {
        if (context == null && ctx != null) {
            // Later calls keep the first context.
            context = ctx.getApplicationContext();
        }
    }

    public static ExecutorService wrap(final ExecutorService delegate) {
        return new AbstractExecutorService() {
            @Override
            public void execute(final Runnable command) {
                try {
                    // The task body is caught on the delegate's thread, so a throwing task doesn't
                    // end its worker thread with an uncaught exception.
                    delegate.execute(() -> {
                        try {
                            command.run();
                        } catch (Throwable t) {
                            CommonUtil.logError("ExecutorProvider", "task failed", t);
                        }
                    });
                } catch (Throwable t) {
                    // Reached when the delegate refuses the task, as after shutdown; the task is
                    // then dropped.
                    CommonUtil.logError("ExecutorProvider", "task rejected", t);
                }
            }

            @Override
            public void shutdown() {
                // Shutdown and the other lifecycle calls go straight to the delegate, which owns
                // the threads and their state.
                delegate.shutdown();
            }

            @Override
            public List<Runnable> shutdownNow() {
                return delegate.shutdownNow();
            }

            @Override
            public boolean isShutdown() {
                return delegate.isShutdown();
            }

            @Override
            public boolean isTerminated() {
                return delegate.isTerminated();
            }

            @Override
            public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
                return delegate.awaitTermination(timeout, unit);
            }
        };
    }
}
