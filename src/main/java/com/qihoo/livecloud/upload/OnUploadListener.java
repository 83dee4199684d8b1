package com.qihoo.livecloud.upload;

import com.qihoo.livecloud.upload.utils.UploadError;

/**
 * Progress and outcome of one file upload.
 */
public interface OnUploadListener {
    void onProgress(long uploadedBytes, long totalBytes);

    void onSuccess(String url);

    void onFailed(UploadError error);

    void onBlockProgress(int successBlock, int totalBlock);
}
