package com.qihoo.livecloud.upload;

/**
 * A running upload that its caller may cancel.
 */
public interface LiveCloudUploadEvent {
    void cancel();

    boolean isCanceled();
}
