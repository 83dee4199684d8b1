/*
 * Defines the public contract of a video player for live and on-demand streams, made of integer
 * and string constants, callback interfaces and control methods. The integer codes sit in separate
 * numeric bands: errors from 1000, error extras from 10000, infos from 2000 and info extras from
 * 20000. Because of these bands, a value can be placed in its group by range alone. Each group is
 * paired with a source-retained @IntDef or @StringDef, which lint and the compiler check but which
 * leaves nothing behind at runtime. The control methods follow a media-player shape of
 * setDataSource, prepareAsync, start, pause, seekTo, stop and release, and all of them except
 * release return an int status.
 */
package com.qihoo.videocloud;

import android.graphics.SurfaceTexture;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public interface IQHVCPlayer {

    /***********************************************   PLAYTYPE   ******************************************************/
    /**
     * 播放类型
     */
    int PLAYTYPE_LIVE = 0;
    int PLAYTYPE_VOD = 1;

    @IntDef({PLAYTYPE_LIVE, PLAYTYPE_VOD})
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayType {
    }

    /***********************************************   Error   ******************************************************/
    /**
     * 通用错误，请根据extra判定具体错误
     */
    int ERROR_OK = 0;
    int ERROR_UNKNOW = 1000;
    int ERROR_PREPARE_FAILED = 1001;        // 播放器准备失败
    int ERROR_START_PLAY_FAILED = 1002;
    int ERROR_FORMATNOTSUPPORT = 1003;        // 格式不支持
    int ERROR_FILE_NOT_OPEN = 1004;        // 文件打开失败
    int ERROR_PLAYER_PLUGIN_LOAD_FAILED = 1005;    // 播放器插件加载失败
    int ERROR_INVALID_PARAM = 1006;        // 非法参数
    int ERROR_STATE_INVALID = 1007;        // 播放器状态错误
    int ERROR_IO_EXCEPTION = 1008;        // 网络异常
    int ERROR_SECURITY_EXCEPTION = 1009;        // 鉴权失败
    int ERROR_NOT_SUPPORT_OPERATION = 1010;        // 当前不支持的操作，例如：在播放直播时调用seek
    int ERROR_STATE_AUTH_FAILED = 1011;           // 播放器鉴权失败


    /**
     * This list holds all twelve non-zero error codes, 1000 through 1011. ERROR_OK (0) is not
     * among them.
     */
    @IntDef({ERROR_UNKNOW, ERROR_FILE_NOT_OPEN, ERROR_FORMATNOTSUPPORT,
            ERROR_PREPARE_FAILED, ERROR_START_PLAY_FAILED,
            ERROR_PLAYER_PLUGIN_LOAD_FAILED, ERROR_INVALID_PARAM,
            ERROR_STATE_INVALID, ERROR_IO_EXCEPTION, ERROR_SECURITY_EXCEPTION,
            ERROR_NOT_SUPPORT_OPERATION, ERROR_STATE_AUTH_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    @interface Error {
    }

    /***********************************************   ERROR EXTRA   **************************************************/
    /**
     * 通用extra错误，请根据extra判定具体错误
     */
    int ERROR_EXTRA_EMPTY = 10001;
    /**
     * ERROR_EXTRA_UNKNOW is 10000 but is declared after ERROR_EXTRA_EMPTY (10001), so declaration
     * order differs from numeric order. From there the extras climb by one up to 10012.
     */
    int ERROR_EXTRA_UNKNOW = 10000;
    int ERROR_EXTRA_PREPARE_DISPATCH_FAILED = 10002;
    int ERROR_EXTRA_PLAY_SET_SESSION_FAILED = 10003;
    int ERROR_EXTRA_PLAY_OPEN_URL_FAILED = 10004;
    int ERROR_EXTRA_PLAY_JPLAYER_OPEN_FAILED = 10005;
    int ERROR_EXTRA_PLAY_SN_FAILED = 10006;
    int ERROR_EXTRA_PLAY_SUBSCRIBE_FAILED = 10007;
    int ERROR_EXTRA_PLAY_UNSUPPORT_HARDWARE_DECODE = 10008;
    int ERROR_EXTRA_PLAY_CONNECT_FAILED = 10009;  //播放时连接失败
    int ERROR_EXTRA_RECORD_ERROR = 10010;
    int ERROR_EXTRA_RECORD_FILE_ERROR = 10011;
    int ERROR_EXTRA_FORMAT_NOT_SUPPORT = 10012;        // 格式不支持


    /**
     * This list covers all thirteen extra error codes, 10000 through 10012, which is the same
     * count as the constants declared above it.
     */
    @IntDef({ERROR_EXTRA_UNKNOW, ERROR_EXTRA_EMPTY, ERROR_EXTRA_PREPARE_DISPATCH_FAILED,
            ERROR_EXTRA_PLAY_SET_SESSION_FAILED, ERROR_EXTRA_PLAY_OPEN_URL_FAILED,
            ERROR_EXTRA_PLAY_JPLAYER_OPEN_FAILED, ERROR_EXTRA_PLAY_SN_FAILED,
            ERROR_EXTRA_PLAY_SUBSCRIBE_FAILED, ERROR_EXTRA_PLAY_UNSUPPORT_HARDWARE_DECODE,
            ERROR_EXTRA_PLAY_CONNECT_FAILED, ERROR_EXTRA_RECORD_ERROR,
            ERROR_EXTRA_RECORD_FILE_ERROR,
            ERROR_EXTRA_FORMAT_NOT_SUPPORT})
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorExtra {
    }

    /***********************************************   INFO   ******************************************************/
    /**
     * 播放器打开成功
     */
    int INFO_PLAYER_OPEN_SUCCESS = 2000;
    /**
     * Info codes continue one step at a time from 2000 to 2019. They never overlap the 1000 to
     * 1011 error band.
     */
    int INFO_LIVE_PLAY_START = 2001;              // 直播开播

    int INFO_LIVE_PLAY_SPEED = 2002;              // 下载速度

    int INFO_LIVE_PLAY_FPS = 2003;                // 帧率

    /**
     * 播放session被服务器关闭，需重新开始播放
     */
    int INFO_SESSION_CLOSED = 2004;

    /**
     * 进入连接后台模式
     */
    int INFO_CONNECT_INBACKGOURND = 2005;

    /**
     * 缓存
     */
    int INFO_VIDEO_CACHE = 2006;

    /**
     * 播放h265
     */
    int INFO_PLAY_H265 = 2007;

    /**
     * 播放器关闭
     */
    int INFO_PLAYER_CLOSE = 2008;

    /**
     * seek失败
     **/
    int INFO_SEEK_FAILED = 2009;

    /**
     * The four device-render info codes take the consecutive values 2010 to 2013.
     */
    int INFO_DEVICE_RENDER_QUERY_SURFACE = 2010;
    int INFO_DEVICE_RENDER_SURFACE_CHANGE = 2011;
    int INFO_DEVICE_RENDER_FIRST_FRAME = 2012;
    int INFO_DEVICE_RENDER_ERR = 2013;

    int INFO_RENDER_RESET_SURFACE = 2014;           //Surface重新设置

    int INFO_PLAYER_PLUGIN_START_DOWNLOAD = 2015;   //播放器插件开始下载
    int INFO_PLAYER_PLUGIN_DOWNLOAD_SUCCESS = 2016; //播放器插件下载成功，待加载

    int INFO_PLAYER_AV_MANAGER_INIT_SUCCESS = 2017;  //播放器管理器加载成功

    int INFO_PLAYER_AV_NOT_SYNC = 2018;

    int INFO_FILE_OPEN = 2019;
    /**
     * This list contains every info code from 2000 to 2019, twenty values in all. A new code such
     * as 2020 must be appended here as well.
     */
    @IntDef({INFO_PLAYER_OPEN_SUCCESS, INFO_LIVE_PLAY_START,
            INFO_LIVE_PLAY_SPEED, INFO_LIVE_PLAY_FPS, INFO_SESSION_CLOSED,
            INFO_CONNECT_INBACKGOURND, INFO_VIDEO_CACHE, INFO_PLAY_H265, INFO_PLAYER_CLOSE, INFO_SEEK_FAILED,
            INFO_DEVICE_RENDER_QUERY_SURFACE, INFO_DEVICE_RENDER_SURFACE_CHANGE,
            INFO_DEVICE_RENDER_FIRST_FRAME, INFO_DEVICE_RENDER_ERR, INFO_RENDER_RESET_SURFACE,
            INFO_PLAYER_PLUGIN_START_DOWNLOAD, INFO_PLAYER_PLUGIN_DOWNLOAD_SUCCESS,
            INFO_PLAYER_AV_MANAGER_INIT_SUCCESS, INFO_PLAYER_AV_NOT_SYNC, INFO_FILE_OPEN})
    @Retention(RetentionPolicy.SOURCE)
    @interface Info {
    }

    /***********************************************   INFO EXTRA   **************************************************/
    /**
     * 信息extra
     */
    int INFO_EXTRA_EMPTY = 20001;   // 空数据
    /**
     * Info extras use the 20000 band (20001 to 20005). So even though both onInfo and onError pass
     * an int extra, an info extra cannot be mistaken for an error extra in the 10000 band.
     */
    int INFO_EXTRA_VIDEO_CACHE_SUCCESS = 20002;   // 视频缓存成功
    int INFO_EXTRA_VIDEO_CACHE_FAILED = 20003;   // 视频缓存失败

    int INFO_EXTRA_H265_START_PLAY = 20004;   // 开始播放h265数据
    int INFO_EXTRA_H265_PLAY_FAILED = 20005;   // 播放h265数据流失败

    /**
     * This list contains all five info extras.
     */
    @IntDef({
            INFO_EXTRA_EMPTY, INFO_EXTRA_VIDEO_CACHE_SUCCESS,
            INFO_EXTRA_VIDEO_CACHE_FAILED, INFO_EXTRA_H265_START_PLAY,
            INFO_EXTRA_H265_PLAY_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    @interface InfoExtra {
    }

    /***********************************************   GETMEDIAINFO KEY   ******************************************************/

    // 播放真实地址
    String KEY_MEDIA_INFO_REAL_URL_STRING = "real_play_url";

    // 音频信息
    String KEY_MEDIA_INFO_AUDIO_FORMAT_STRING = "audio_format";
    /**
     * The suffixes _STRING, _INT, _LONG and _BOOLEAN appear only in the constant names, not in the
     * map keys; for example, KEY_MEDIA_INFO_AUDIO_CHANNEL_INT is the key "audio_channel". Since
     * getMediaInformation returns Map<String, Object>, the caller has to cast each value it reads.
     */
    String KEY_MEDIA_INFO_AUDIO_CHANNEL_INT = "audio_channel";
    String KEY_MEDIA_INFO_AUDIO_BITRATE_INT = "audio_bitrate";
    String KEY_MEDIA_INFO_AUDIO_SAMPLE_RATE_INT = "audio_sample_rate";

    // 视频信息
    String KEY_MEDIA_INFO_VIDEO_DURATION_INT = "video_duration";
    String KEY_MEDIA_INFO_VIDEO_FORMAT_STRING = "video_format";
    String KEY_MEDIA_INFO_VIDEO_WIDTH_INT = "video_width";
    String KEY_MEDIA_INFO_VIDEO_HEIGHT_INT = "video_height";
    String KEY_MEDIA_INFO_VIDEO_FPS_INT = "video_fps";
    String KEY_MEDIA_INFO_VIDEO_DECODE_PIX_FORMAT_STRING = "video_decode_pix_format";

    // 整体信息
    String KEY_MEDIA_INFO_BITRATE_INT = "bitrate";

    //P2PTASK信息
    String KEY_MEDIA_INFO_P2PTASK_TOTAL_SIZE_LONG           = "p2ptask_total_size"; // seg文件总大小
    String KEY_MEDIA_INFO_P2PTASK_CACHE_SIZE_LONG           = "p2ptask_cache_size"; // CDN和P2P当前下载总长度, 比如total=5, cdn=1,p2p=1，那么本地缓存size=2
    String KEY_MEDIA_INFO_P2PTASK_CACHE_FINISH_BOOLEAN      = "p2ptask_cache_finish"; // 是否缓存完
    /**
     * The literal here is "p2ptask_cnd_download_size" and does not follow the constant's spelling.
     * Always reference the constant rather than retyping the string, because a map lookup needs an
     * exact match.
     */
    String KEY_MEDIA_INFO_P2PTASK_CDN_DOWNLOAD_SIZE_LONG    = "p2ptask_cnd_download_size";  // CDN总下载量
    String KEY_MEDIA_INFO_P2PTASK_P2P_DOWNLOAD_SIZE_LONG    = "p2ptask_p2p_download_size";  // P2P总下载量
    String KEY_MEDIA_INFO_P2PTASK_DOWNLOAD_SPEED_LONG       = "p2ptask_download_speed";  // CDN和P2P的下载总速度
    String KEY_MEDIA_INFO_P2PTASK_CDN_DOWNLOAD_SPEED_LONG   = "p2ptask_cdn_download_speed";  // CDN下载速度
    String KEY_MEDIA_INFO_P2PTASK_P2P_DOWNLOAD_SPEED_LONG   = "p2ptask_p2p_download_speed";  // P2P下载速度

    @StringDef({KEY_MEDIA_INFO_REAL_URL_STRING,
            KEY_MEDIA_INFO_AUDIO_FORMAT_STRING, KEY_MEDIA_INFO_AUDIO_CHANNEL_INT,
            KEY_MEDIA_INFO_AUDIO_BITRATE_INT, KEY_MEDIA_INFO_AUDIO_SAMPLE_RATE_INT,
            KEY_MEDIA_INFO_VIDEO_DURATION_INT, KEY_MEDIA_INFO_VIDEO_FORMAT_STRING,
            KEY_MEDIA_INFO_VIDEO_WIDTH_INT, KEY_MEDIA_INFO_VIDEO_HEIGHT_INT,
            KEY_MEDIA_INFO_VIDEO_FPS_INT, KEY_MEDIA_INFO_VIDEO_DECODE_PIX_FORMAT_STRING,
            KEY_MEDIA_INFO_BITRATE_INT,
            KEY_MEDIA_INFO_P2PTASK_TOTAL_SIZE_LONG, KEY_MEDIA_INFO_P2PTASK_CACHE_SIZE_LONG,
            KEY_MEDIA_INFO_P2PTASK_CACHE_FINISH_BOOLEAN, KEY_MEDIA_INFO_P2PTASK_CDN_DOWNLOAD_SIZE_LONG,
            KEY_MEDIA_INFO_P2PTASK_P2P_DOWNLOAD_SIZE_LONG, KEY_MEDIA_INFO_P2PTASK_DOWNLOAD_SPEED_LONG,
            KEY_MEDIA_INFO_P2PTASK_CDN_DOWNLOAD_SPEED_LONG, KEY_MEDIA_INFO_P2PTASK_P2P_DOWNLOAD_SPEED_LONG})
    @Retention(RetentionPolicy.SOURCE)
    @interface MediaInfoKey {
    }

    /***********************************************   CALLBACK   *******************************************************/
    /**
     * 播放器disconnected后的回调，可能的失败原因的回调
     */
    interface OnErrorListener {
        boolean onError(int what, int extra, int cloudcode);
    }

    /**
     * 播放完成后回调
     * onCompletion回调的reason值 见{@link IQHVCPlayerAdvanced#PLAY_OVER}
     */
    interface OnCompletionListener {
        void onCompletion(int reason);
    }

    /**
     * 播放器的一些信息回调，包括加速等等
     */
    interface OnInfoListener {
        void onInfo(int what, int extra, int cloudcode);
    }

    /**
     * 当对视频进行了seek后回调
     */
    interface OnSeekCompleteListener {
        void onSeekComplete(int extra);
    }

    /**
     * 视频分辨率更改的回调
     */
    interface OnVideoSizeChangedListener {
        /**
         * The width and height arrive as plain ints, followed by the same cloudcode parameter the
         * other callbacks carry.
         */
        void onVideoSizeChanged(int videoWidth, int videoHeight, int cloudcode);
    }

    /**
     * 当完成了prepareAsync()调用时回调
     */
    interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * 当视频播放过程中，缓冲开始或结束时的回调
     */
    interface OnBufferingEventListener {
        /**
         * This interface has three abstract methods and no default methods, so an implementer must
         * supply all three, even if only the start and stop events are needed.
         */
        void onBufferingStart(int cloudcode);

        void onBufferingProgress(int percent, int cloudcode);

        void onBufferingStop(int cloudcode);
    }

    /**
     * 当视频播放过程中，更新音视频进度的回调
     */
    interface OnBufferingUpdateListener {
        /**
         * This is a separate listener from OnBufferingEventListener. It reports a percent plus a
         * second int, in, and carries no cloudcode.
         */
        void onBufferingUpdate(int percent, int in);
    }

    /**
     * @hidden
     */
    interface onProgressChangeListener {
        void onProgressChange(int progress, int bufProgress, int duration);
    }

    /**
     * 设置播放器Surface
     *
     * @param formatKey    格式key
     * @param surfaceTexture 格式 {@link android.graphics.SurfaceTexture}
     */
    void setSurface(String formatKey, SurfaceTexture surfaceTexture);

    @IQHVCPlayerAdvanced.RenderMode
    int getRenderMode();

    /**
     * 设置预览画面显示对象
     *
     * @param mVideoView 设置渲染画布，兼容3D渲染
     */
    void setDisplay(ILiveCloudDisplay mVideoView);

    /**
     * 设置视口
     */
    int setSurfaceViewport(int mLeft, int mTop, int mWidth, int mHeight);

    /**
     * 准备playType播放流的数据
     */
    int setDataSource(@IQHVCPlayer.PlayType int playType, String url, String sessionId);

    /**
     * The options map is typed Map<String, Object>, so nothing checks at compile time that an
     * option's value has the type the player expects.
     */
    int setDataSource(@IQHVCPlayer.PlayType int playType, String url, String sessionId, Map<String, Object> optionsMap);

    int prepareAsync();

    int start();

    int stop();

    int pause();

    /**
     * msec is an int, so the largest position it can express is 2147483647 ms, which is about 24.8
     * days.
     */
    int seekTo(int msec);

    void release();

    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * 获取播放器当前信息，如码率、真实播放链接等
     *
     * @return 播放器信息键值对
     */
    Map<String, Object> getMediaInformation();

    /**
     * 播放器内核标识
     *
     * @return playerId
     */
    long getPlayerId();

    /**
     * @return 是否播放中
     */
    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    /**
     * Unlike getCurrentPosition and getDuration, which return int, getCacheDuration returns a
     * long.
     */
    long getCacheDuration();

    /**
     * @return 是否暂停
     */
    boolean isPaused();

    boolean isMute();

    float getVolume();

    /**
     * setMute and setVolume return an int status, whereas their readers isMute and getVolume
     * return the value itself.
     */
    int setMute(boolean mute);

    int setVolume(float volume);

    /**
     * 播放器回调设置
     */
    void setOnErrorListener(OnErrorListener errorlistener);

    void setOnCompletionListener(OnCompletionListener completionlistener);

    void setOnInfoListener(OnInfoListener infolistener);

    // 当完成了prepareAsync()调用时回调
    void setOnPreparedListener(OnPreparedListener verifylistener);

    void setOnSeekCompleteListener(OnSeekCompleteListener seeklistener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videolistener);

    void setOnBufferingEventListener(OnBufferingEventListener bufferingEventListener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener);

    /**
     * The parameter type is the lowercase-named onProgressChangeListener declared above.
     */
    void setOnProgressChangeListener(onProgressChangeListener progressChangeListener);

}
