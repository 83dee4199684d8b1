/*
 * Runs the callback once, immediately, on the calling thread, with no delay or retry.
 */
package com.qihoo.sdk.report.tasks;

import android.content.Context;

/**
 * The normal activation strategy: one activation attempt when scheduled.
 */
public final class ChatEventIds implements UploadScheduler {
    @Override
    public void schedule(Context context, Callback callback) {
        callback.onCallback();
    }
}
