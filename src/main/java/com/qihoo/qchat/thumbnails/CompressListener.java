package com.qihoo.qchat.thumbnails;

public interface CompressListener {

    /**
     * 缩略图路径、微图路径
     *
     * @param top  缩略图
     * @param tinyLocalPath 微图 本地图
     * @param tiny  微图
     */
    void onSuccess(String top, String tinyLocalPath, String tiny);

    void onError(Throwable e);
}
