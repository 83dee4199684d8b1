package com.qihoo.livecloud.play.callback;

/**
 * A view the player draws into: it gets the native render handle and is told when to start and
 * stop drawing.
 */
public interface ILiveCloudDisplay {
    void setHandle(long handle);

    void startRender();

    void stopRender();
}
