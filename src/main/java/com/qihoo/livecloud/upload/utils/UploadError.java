package com.qihoo.livecloud.upload.utils;

/**
 * Why an upload failed: an error code (negative for local failures, e.g. -105 for a missing file)
 * and a message.
 */
public class UploadError {
    private final int errCode;
    private final String errMsg;

    public UploadError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "UploadError[" + errCode + ", " + errMsg + "]";
    }
}
