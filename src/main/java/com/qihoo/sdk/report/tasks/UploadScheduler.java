package com.qihoo.sdk.report.tasks;

import android.content.Context;

/**
 * Description: 上传调用的接口
 */
public interface UploadScheduler {
    /**
     * 上报事件
     */
    void schedule(Context context, Callback callback);
}
