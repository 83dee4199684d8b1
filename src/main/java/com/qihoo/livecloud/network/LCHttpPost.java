/*
 * Each call to post runs LiveCloudHttp's blocking request on a new thread.
 */
package com.qihoo.livecloud.network;

/**
 * A form post on a background thread; the callback hears the result on that thread.
 */
public class LCHttpPost extends LiveCloudHttp {
    public LCHttpPost(String url, LiveCloudHttpParam param, HttpCallBack callback) {
        super(url, param, callback);
    }

    @Override
    public void post() {
        // super::post calls the parent's post rather than this override, so the new thread does
        // not start yet another thread.
        new Thread(LCHttpPost.super::post, "LCHttpPost").start();
    }
}
