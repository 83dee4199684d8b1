/*
 * LiveCloudHttp calls onProgressAdd once after writing the body, then exactly one of onSuccess or
 * onFailed.
 */
package com.qihoo.livecloud.network;

/**
 * The outcome of a request: the response text, or an error code and message; onProgressAdd
 * reports bytes sent.
 */
public interface HttpCallBack {
    void onSuccess(String result);

    void onFailed(int errCode, String errMessage);

    void onProgressAdd(int progress);
}
