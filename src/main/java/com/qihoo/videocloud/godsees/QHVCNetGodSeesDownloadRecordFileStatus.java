/*
 * A public-field holder for one download's progress. toString prints the bytes as done/total, so
 * 512/2048 means a quarter is done; a zero total prints 0/0 and involves no division.
 */
package com.qihoo.videocloud.godsees;

/**
 * How a recording download from a remote camera stands, as the native core reports it: file key,
 * bytes done and in all, and the download state.
 */
public class QHVCNetGodSeesDownloadRecordFileStatus {
    public String fileKey;
    public long downloadedSize;
    public long totalSize;
    public int status;

    @Override
    public String toString() {
        return "DownloadRecordFileStatus{fileKey=" + fileKey + ", " + downloadedSize + "/" + totalSize + ", status="
                + status + "}";
    }
}
