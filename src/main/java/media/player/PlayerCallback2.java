/*
 * Receives the VideoPlayer events that VideoPlayer.PlayerListener forwards from the native
 * controller; canStart decides whether playback may begin.
 */
package media.player;

public  interface  PlayerCallback2 {

     boolean canStart();

     void    onCompletion(VideoPlayer player);

     void    onError(VideoPlayer player, int what, int extra);

     void    onBufferingUpdate(VideoPlayer player, int percent);

     void    onPrepared(VideoPlayer player, int width, int height);

     void    onRenderStart(VideoPlayer player);

     void    onSeekComplete();

     void    onVideoRotation(VideoPlayer player, int type);

     void    onVideoSizeChanged(VideoPlayer player, int width, int height);

}
