/*
 * Calls the callback once at once when scheduled. It calls it again whenever the foreground
 * monitor reports a fresh open in onForeground or a fresh close in onBackground. Ticks are
 * ignored.
 */
package com.qihoo.sdk.report.tasks;

import android.content.Context;

import com.qihoo.sdk.report.storage.ForegroundMonitor;

public final class AdvActiveStrategy implements UploadScheduler {

    @Override
    public void schedule(Context context, final Callback callback) {
        // 直接第一次开启进程的时候 调用。
        callback.onCallback();
        // 后台 前台切换的时候 另一个时机执行
        ForegroundMonitor.register(context, new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground(boolean justOpen, int duration) {
                // Only the first foreground after an open counts; plain foreground changes without
                // justOpen are skipped.
                if (justOpen) {
                    callback.onCallback();
                }
            }

            @Override
            public void onBackground(boolean justClose, int duration) {
                if (justClose) {
                    callback.onCallback();
                }
            }

            @Override
            public void onTick() {
            }
        });

    }

}
