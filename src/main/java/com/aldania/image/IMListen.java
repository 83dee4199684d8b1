/*
 * Callbacks for playback: prepared with duration and rate, completion, errors, and a surface
 * request.
 */
package com.aldania.image;

public interface IMListen
{
    /*
       *  播放回调
       */
    void onPrepared(int duration, int video_rate);

    /*
     * 播放成功回调
     */
    void onComplete();

    /*
     * 播放异常回调
     */
    void onErr(int what, int extra);

    /*
     * 等待设置surface
     */
    void onQuerySurface();
}
