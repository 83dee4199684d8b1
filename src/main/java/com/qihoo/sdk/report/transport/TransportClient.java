/*
 * Contract for sending one report body. HttpPoster implements it with an HTTP POST.
 */
package com.qihoo.sdk.report.transport;

import android.content.Context;

import java.io.IOException;

/**
 * 用它发送数据
 * Description: 处理Qihoo SDK数据的上传
 */
public interface TransportClient {

    /**
     * 上传数据
     */
    PostResult post(Context context, String data) throws IOException;

    int getStatusCode();

}
