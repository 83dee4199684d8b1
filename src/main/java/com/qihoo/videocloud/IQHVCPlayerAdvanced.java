/*
 * Extends the base player contract with option key strings, mode and type value sets, and extra
 * controls for decryption, subtitles, undistortion, resolution switching, filters, snapshots and
 * recording. It also adds callbacks for SEI data, packets, PCM audio, volume, user data and
 * network stats. Every option key is PLAYER_CLASS_NAME, which ends in a dot, followed by a short
 * name; for example, "decodeMode" becomes "com.qihoo.videocloud.QHVCPlayer.decodeMode". Each value
 * set sits next to its key as a source-retained @IntDef or @StringDef, which lint checks but which
 * is gone at runtime. Several methods overload base ones, namely stop, seekTo and setDataSource,
 * adding a reason, a key-frame flag, URL arrays or a token.
 */
package com.qihoo.videocloud;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.qihoo.livecloud.play.RecordConfig;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.Map;

public interface IQHVCPlayerAdvanced extends IQHVCPlayer {

    /******************************************** QHVCPlayerOptions *******************************************/
    String PLAYER_CLASS_NAME = "com.qihoo.videocloud.QHVCPlayer.";

    @Retention(RetentionPolicy.SOURCE)
    @interface OptionKey {
    }

    /**
     * 解码模式，见 {@link DecodeMode}
     */
    String KEY_OPTION_DECODE_MODE = PLAYER_CLASS_NAME + "decodeMode";
    int LIVECLOUD_SOFT_DECODE_MODE = 10;
    int LIVECLOUD_SMART_DECODE_MODE = 11;

    @IntDef({LIVECLOUD_SOFT_DECODE_MODE, LIVECLOUD_SMART_DECODE_MODE})
    @Retention(RetentionPolicy.SOURCE)
    @interface DecodeMode {
    }

    @DecodeMode
    int getDecoderMode();

    /**
     * 渲染模式，见 {@link RenderMode}
     */
    String KEY_OPTION_RENDER_MODE = PLAYER_CLASS_NAME + "renderMode";

    /**
     * 渲染模式
     */
    int RENDER_MODE_IN = 0;
    int RENDER_MODE_OUT = 1;
    int RENDER_MODE_FULL = 2;

    @IntDef({RENDER_MODE_IN, RENDER_MODE_OUT, RENDER_MODE_FULL})
    @Retention(RetentionPolicy.SOURCE)
    @interface RenderMode {
    }

    /**
     * Each string here is a complete key; for example, KEY_OPTION_FORCE_P2P is
     * "com.qihoo.videocloud.QHVCPlayer.force_p2p". The suffixes mix snake case and camel case, so
     * copy the constant rather than guessing its suffix.
     */
    String KEY_OPTION_SCHEDULE_ENCODE_TYPE = PLAYER_CLASS_NAME + "schedule_encode_type"; // 设置编码类型
    String KEY_OPTION_FORCE_P2P = PLAYER_CLASS_NAME + "force_p2p";    // 强制p2p播放

    String KEY_OPTION_DECRYPT_KEY = PLAYER_CLASS_NAME + "decrypt_key";
    String KEY_OPTION_DECRYPT_TYPE = PLAYER_CLASS_NAME + "decrypt_type";

    int QHVC_DECRYPT_TYPE_FFMPEG = 0;
    int QHVC_DECRYPT_TYPE_SHUIDI = 1;
    int QHVC_DECRYPT_TYPE_DISHI = 2;

    @IntDef({QHVC_DECRYPT_TYPE_FFMPEG, QHVC_DECRYPT_TYPE_SHUIDI, QHVC_DECRYPT_TYPE_DISHI})
    @Retention(RetentionPolicy.SOURCE)
    @interface QHVCDecryptType {
    }

    String KEY_OPTION_ENABLE_ANALYZE_SEI = PLAYER_CLASS_NAME + "enableAnalyzeSei";// 是否解析sei

    String KEY_OPTION_PLAY_MODE = PLAYER_CLASS_NAME + "playMode";
    /**
     * 播放模式
     * 直播流畅模式
     */
    int PLAYMODE_FLUENCY = 1;
    /**
     * 直播低延时模式
     */
    int PLAYMODE_LOWLATENCY = 2;
    /**
     * IOT业务模式
     */
    int PLAYMODE_LIVE_IOT = 4;

    @IntDef({PLAYMODE_FLUENCY, PLAYMODE_LOWLATENCY, PLAYMODE_LIVE_IOT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayMode {
    }

    /**
     * 流类型
     */
    String KEY_OPTION_STREAM_TYPE = PLAYER_CLASS_NAME + "streamType";

    String KEY_OPTION_MAX_ANALYZE_DURATION = PLAYER_CLASS_NAME + "max_analyze_duration";

    /**
     * 外部写入数据源，配合 writeStream 使用
     */
    String KEY_OPTION_SRC_OUTSIDE = PLAYER_CLASS_NAME + "writeStream";

    /**
     * 调度地址
     */
    String KEY_OPTION_SCHEDULE_URL = PLAYER_CLASS_NAME + "scheduleUrl";

    String KEY_OPTION_SESSION_ID = PLAYER_CLASS_NAME + "sessionId";

    // 发送http请求头
    String KEY_OPTION_HTTP_HEADER = PLAYER_CLASS_NAME + "http_header";

    // 设置到HLS的referer
    String KEY_OPTION_HLS_REFERER = PLAYER_CLASS_NAME + "hls_referer";
    // 精准seek
    String KEY_OPTION_POSITION_ACCURATE = PLAYER_CLASS_NAME + "positionAccurate";

    // 预览功能
    String KEY_OPTION_PREVIEW_DURATION = PLAYER_CLASS_NAME + "previewDuration";

    String KEY_OPTION_POSITION = PLAYER_CLASS_NAME + "position";

    String KEY_OPTION_MUTE = PLAYER_CLASS_NAME + "mute";

    // 缓冲事件通知延迟(ms)
    String KEY_OPTION_BUFFERING_EVENT_NOTIFY_DELAY_MS = PLAYER_CLASS_NAME + "bufferingEventNotifyDelayMS";

    String KEY_OPTION_TRANSPORT_PROTOCOL = PLAYER_CLASS_NAME + "transport_protocol";


    // 直播回放云端码流控制
    String KEY_OPTION_CLOUD_CONTROL_MODE = "com.qihoo.videocloud.QHVCPlayer.cloudControlMode";
    /**
     * KEY_OPTION_CLOUD_CONTROL_MODE is written out as a literal, but it equals PLAYER_CLASS_NAME +
     * "cloudControlMode" and so follows the same key pattern. Its modes run from 1 to 3.
     */
    int CLOUD_CONTROL_MODE_DEFAULT = 0x01;  //默认
    int CLOUD_CONTROL_MODE_LOW_DELAY = 0x02;    //低延时
    int CLOUD_CONTROL_MODE_CARD_REC = 0x03;     //弱网卡录下机

    @IntDef({CLOUD_CONTROL_MODE_DEFAULT, CLOUD_CONTROL_MODE_LOW_DELAY, CLOUD_CONTROL_MODE_CARD_REC})
    @Retention(RetentionPolicy.SOURCE)
    @interface QHVCCloudControlMode {
    }

    /**
     * This interface adds no members. It is SurfaceTextureEGLSurface.SurfaceTextureRenderListener
     * under this interface's name, which is the type setSurfaceRenderListener takes, so
     * implementers supply the parent's methods.
     */
    interface SurfaceRenderListener extends SurfaceTextureEGLSurface.SurfaceTextureRenderListener {
    }

    /**
     * SEI回调
     */
    void setOnSeiMetaListener(@Nullable final OnSeiMetaListener listener);

    void setOnCustomizeSeiMetaListener(@Nullable final OnCustomizeSeiMetaListener listener);

    void setOnPacketListener(@Nullable final OnPacketListener listener);

    void setOnAudioPCMListener(@Nullable final OnAudioPCMListener listener);

    /**
     * 设置播放倍速
     */
    int setPlayBackRate(float rate);


    /**
     * 设置自定义的渲染回调
     */
    void setSurfaceRenderListener(SurfaceRenderListener listener);

    /**
     * setSubtitles takes an array of subtitle URLs together with an int index, while
     * switchSubtitles below takes only an index.
     */
    int setSubtitles(String[] subtitleUrlList, int index);

    // 切换字幕
    int switchSubtitles(int index);


    /**************** 去畸变 **********************/
    // 去畸变参数设置
    @IntDef({UNDISTORT_PARAM_BARREL_INTENSITY_X, UNDISTORT_PARAM_BARREL_INTENSITY_Y, UNDISTORT_PARAM_BARREL_SCALE_X, UNDISTORT_PARAM_BARREL_SCALE_Y, UNDISTORT_PARAM_FISH_FOUR, UNDISTORT_PARAM_FISH_VIEW1_HORIZONTAL, UNDISTORT_PARAM_FISH_VIEW1_VERTICAL, UNDISTORT_PARAM_FISH_VIEW2_HORIZONTAL, UNDISTORT_PARAM_FISH_VIEW2_VERTICAL, UNDISTORT_PARAM_FISH_VIEW3_HORIZONTAL, UNDISTORT_PARAM_FISH_VIEW3_VERTICAL, UNDISTORT_PARAM_FISH_VIEW4_HORIZONTAL, UNDISTORT_PARAM_FISH_VIEW4_VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface QHVCPlayerUndistortParam {
    }

    int UNDISTORT_PARAM_BARREL_INTENSITY_X = 0;   //barrel 变形 x轴
    int UNDISTORT_PARAM_BARREL_INTENSITY_Y = 1;   //barrel 变形 y轴
    int UNDISTORT_PARAM_BARREL_SCALE_X = 2;       //barrel 缩放x轴
    int UNDISTORT_PARAM_BARREL_SCALE_Y = 3;       //barrel 缩放y轴
    int UNDISTORT_PARAM_FISH_FOUR = 4;            //鱼眼视角数量
    int UNDISTORT_PARAM_FISH_VIEW1_HORIZONTAL = 5;    //视角1水平角度
    int UNDISTORT_PARAM_FISH_VIEW1_VERTICAL = 6;      //视角1垂直角度
    int UNDISTORT_PARAM_FISH_VIEW2_HORIZONTAL = 7;    //视角2水平角度
    int UNDISTORT_PARAM_FISH_VIEW2_VERTICAL = 8;      //视角2垂直角度
    int UNDISTORT_PARAM_FISH_VIEW3_HORIZONTAL = 9;    //视角3水平角度
    int UNDISTORT_PARAM_FISH_VIEW3_VERTICAL = 10;     //视角3垂直角度
    int UNDISTORT_PARAM_FISH_VIEW4_HORIZONTAL = 11;   //视角4水平角度
    int UNDISTORT_PARAM_FISH_VIEW4_VERTICAL = 12;     //视角4垂直角度

    // 去畸变类型配置
    @IntDef({QHVCPlayerUndistortTypeBarrel, QHVCPlayerUndistortTypeFish})
    @Retention(RetentionPolicy.SOURCE)
    @interface QHVCPlayerUndistortType {
    }

    int QHVCPlayerUndistortTypeBarrel = 0;       //barrel 去畸变
    int QHVCPlayerUndistortTypeFish = 1;         //鱼眼展开画面
    // 是否开启去畸变
    void enableUndistort(boolean enableUndistort);
    // 设置去畸变类型
    void setUndistorType(@QHVCPlayerUndistortType int undistortType, Map<Integer, Integer> undistortParam);

    int stop(@StopReason int reason);

    @IntDef({USER_CLOSE, PLAY_OVER, PLAY_ERROR, PLAY_INCOMING_CALL, PLAY_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    @interface StopReason {
    }
    int USER_CLOSE = 0;
    int PLAY_OVER = 1; // 播放结束
    int PLAY_ERROR = 2; // 播放出错
    int PLAY_INCOMING_CALL = 3; // 来电
    int PLAY_OTHER = 4; // 其他

    /**
     *  设置是否关闭渲染
     * @param disable true关闭渲染
     * @return 操作结果，0为成功
     */
    int disableRender(boolean disable);


    /**
     * Each call passes ten values: the bitrate as an int, followed by nine longs covering byte
     * counts, speeds, the P2P speed, cache, time offset, fps and buffered duration.
     */
    interface OnPlayerNetStatsListener {
        void onPlayerNetStats(int bitRate, long countBytesIn, long countBytesOut,
                              long speedBytesIn, long speedBytesOut, long p2pSpeed,
                              long cacheDuration, long timeOffset, long fps, long bufferedDuration);
    }

    void setOnPlayerNetStatsListener(OnPlayerNetStatsListener listener);

    interface QHVCSwitchResolutionListener {
        // 分辨率快速切换准备中
        void onPrepare();

        // 分辨率快速切换开始
        void onStart();

        /**
         * 分辨率快速切换成功
         *
         * @param resolution 分辨率
         * @param scheduleUrl 调度地址
         */
        void onSuccess(int resolution, String scheduleUrl);


        /**
         * 分辨率快速切换失败
         * @param code 错误码
         *             {@link QHVCSwitchResolutionError#FAILED}
         *             {@link QHVCSwitchResolutionError#NOT_SUPPORT_STATUS}
         *
         * @param msg 错误详细信息
         */
        void onError(int code, String msg);
    }

    /**
     * Both switch errors are negative, -2 and -1, so they cannot be confused with the positive
     * error codes of the base interface.
     */
    interface QHVCSwitchResolutionError {
        int FAILED = -2;                            // 切换分辨率失败
        int NOT_SUPPORT_STATUS = -1;                // 播放器状态 不合法
    }

    /**
     * 分辨率快速切换功能开关
     *
     * @param reSwitchStreamWhenFail 切换失败时是否重新切换
     */
    int setResolutionAdapt(boolean reSwitchStreamWhenFail, QHVCSwitchResolutionListener switchResolutionListener);

    /**
     * 根据分辨率切换调度地址
     *
     * @param definitionType 切换的分辨率
     * @param switchResolutionListener 分辨率快速切换监听
     *                                 {@link QHVCSwitchResolutionError#FAILED} 切换分辨率失败
     *                                 {@link QHVCSwitchResolutionError#NOT_SUPPORT_STATUS} 播放器状态不合法
     */
    void switchResolution(int definitionType, QHVCSwitchResolutionListener switchResolutionListener);


    /**
     * 取消分辨率切换
     * @param sessionID 分辨率切换sessionID
     */
    int switchResolutionStop(String sessionID);

    /**
     * 刷新滤镜参数
     * @param saturation 饱和度
     * @param brightness 亮度
     * @param contrast 对比度
     *
     */
    void setFilterValues(float saturation, float brightness, float contrast);

    /**
     * 刷新字体配置
     * @param fontName 字体路径
     */
    int setFontConfig(String fontName);


    /**
     * 是否使用交换Surface渲染
     */
    void useSwapSurface(boolean enable);


    /**
     * Unlike the other listener setters, this one returns an int status and takes a time in
     * milliseconds along with the listener.
     */
    int setOnAudioVolumeListener(OnAudioVolumeListener volumeListener, long timeInMilliSec);

    void setOnUserDefinedDataListener(OnUserDefinedDataListener userDefinedDataListener);

    boolean isSystemMediaPlayer();

    /**
     * Like SurfaceRenderListener, this is an empty subinterface that places
     * SurfaceTextureEGLSurface.SurfaceTextureSnapshotListener under this interface's name.
     */
    interface QHVCSnapshotListener extends SurfaceTextureEGLSurface.SurfaceTextureSnapshotListener {

    }

    /**
     * 截屏接口
     */
    boolean snapshot(QHVCSnapshotListener snapshotListener);


    /**
     * 截图
     *
     * @param path 截屏文件路径
     */
    boolean snapshot(String path);

    String RECORDER_FORMAT_MP4 = "mp4";
    String RECORDER_FORMAT_GIF = "gif";
    @Deprecated
    String RECORDER_FORMAT_MOV = "mov";

    @StringDef({RECORDER_FORMAT_MP4, RECORDER_FORMAT_GIF})
    @Retention(RetentionPolicy.SOURCE)
    @interface RecorderFormat {
    }

    // 停止录制
    int stopRecorder();

    /**
     * A recording ends in one of two callbacks: onRecordSuccess with no arguments, or
     * onRecordFailed with an int error.
     */
    interface OnRecordListener {

        void onRecordSuccess();

        void onRecordFailed(int error);
    }

    /**
     * 开始录制
     * @param format RECORDER_FORMAT_MP4  or gif
     * @param recordConfig 录制参数: 采样率，宽高，帧率等
     * @param videoPath : 存放路径
     * @param recorderListener : 录制结果回调
     */

    int startRecorder(String videoPath, @RecorderFormat String format,
                             RecordConfig recordConfig, OnRecordListener recorderListener);

    /**
     * @param enable 是否启用缓冲逻辑
     */
    int enableBufferingLogic(boolean enable);

    // 收包回调
    interface OnPacketListener {
        long onPacket(int packetFlag, long packetPTS, long packetSize);
    }

    long getCurrentStreamTime();

    interface OnSeiMetaListener {
        /**
         * onSeiMeta passes the length, a pts and the raw bytes, while the customize variant below
         * replaces the pts with a uuid byte array.
         */
        void onSeiMeta(int length, long pts, byte[] sei_data);
    }

    interface OnCustomizeSeiMetaListener {
        void onCustomizeSeiMeta(int length, byte[] uuid, byte[] sei_data);
    }

    /**
     * writeStream takes eight primitive values and returns an int status.
     */
    int writeStream(long streamSize, int streamCount, long pca, int plx, long pts, long dts, int width, long flag);

    int getPropertyRotate();

    long getLiveCurrentTimestamp();


    interface OnAudioPCMListener {
        /**
         * Each PCM callback delivers a ByteBuffer together with the stream index, format,
         * timestamp, channel count, sample rate and total size.
         */
        void onAudioPCM(int streamIndex, int format, ByteBuffer byteBuffer, long timestamp, int inChannels, int sampleRate, int inTotalSize);
    }

    interface OnAudioVolumeListener {
        void onAudioVolume(int result, int volume);
    }

    interface OnUserDefinedDataListener {
        void onUserDefinedData(int streamIndex, byte[] streamId3Data);
    }

    int addToGroup(int timeout);

    /**
     * This overloads the base seekTo(int msec) with a nextKeyFrame flag, while the position stays
     * an int.
     */
    int seekTo(int position, boolean nextKeyFrame);

    /**
     * 设置数据源
     *
     * @param playType type can be PLAYTYPE_LIVE or PLAYTYPE_VOD
     * @param urls     the url list begin from first segment to the tail.
     * @return error code
     */
    int setDataSource(int playType, String[] urls, String[] playsignUrls, int id, String tag, String sessionID, Map<String, Object> optionsMap);
  
    /**
     * 设置数据源
     *
     * @param playType live stream type
     * @param url playurl
     * @param token schedule url
     * @param optionsMap options for types
     * @return 0 is ok
     */
    int setDataSource(@PlayType int playType, String url, String sessionId, String token, Map<String, Object> optionsMap);
}
