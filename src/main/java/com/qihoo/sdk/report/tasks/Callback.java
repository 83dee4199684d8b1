package com.qihoo.sdk.report.tasks;

/**
 * Single hook that an UploadScheduler invokes whenever an activation upload should be attempted.
 */
public interface Callback {

    /**
     * call back method
     */
    void onCallback();


}
