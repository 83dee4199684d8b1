/*
 * LiveCloudHttp calls it after the text callback, with the same body.
 */
package com.qihoo.livecloud.network;

/**
 * Receives a successful response body as bytes.
 */
public interface HttpByteCallBack {
    void onSuccess(byte[] result);
}
