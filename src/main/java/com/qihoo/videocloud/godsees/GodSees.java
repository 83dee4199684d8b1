/*
 * Wraps a native streaming library in a static Java facade. The static block loads the native
 * library when the class is first used. init then registers an EventCallback with native Init and
 * sets sInit. Most public methods log, pass through isGodseesInit, check a few arguments, then
 * call their private native counterpart and return its int code, where 0 means success. Results
 * that carry data, such as timelines, images and download progress, have no return path here
 * beyond a status code; the callback interface is where those types appear. destory clears only
 * the Java flag, so guarded methods stop reaching native code until init succeeds again.
 */
package com.qihoo.videocloud.godsees;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.videocloud.utils.NetLogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import net.qihoo.videocloud.LocalServer;

/**
 * All members are static, so the init flag and the registered callback are process-wide; there is
 * no instance to construct or pass around.
 */
public class GodSees {
    private static final String TAG              = "GodSees";
    /**
     * Wrappers compare native results against this value and log an error for anything else.
     */
    public static final int     NVDERR_SUCCESS   = 0;

    /**
     * 函数调用失败，网络连接、数据解析等非因为输入参数异常导致的失败都会返回该错误码
     */
    public static final int     NVDERR_FAILED    = 1;

    /**
     * 输入参数异常，例如空指针
     */
    public static final int     NVDERR_INVALID_PARAM        = 2;

    /**
     * 信令处理模块异常, 例如注册回调函数不合法
     */
    public static final int     NVDERR_SIGNALLING_MODEL_ERROR   = 3;



    /**
     * 内部错误码
     */
    private static final int   NVDERR_GODSEES_NOT_INIT     = 102;//GodSees 未初始化成功
    public static final int     NVDERR_MQTT_SUBSCRIBE_FAILED   = 103;//MQTT 订阅topic失败
    public static final int     NVDERR_MQTT_CONNECT_FAILED   = 104;//多次重试后mqtt连接失败
    public static final int     NVDERR_MQTT_CONNECT_WAIT_TIMEOUT   = 105;//等待mqtt连接超时


    /**
     * 网络重连原因
     */
    private static final int   NVDRECONNECT_REASON_NONE                = 0;//无
    /**
     * Passed unchanged as the first argument of native Reconnect; networkChange always uses this
     * reason, value 1.
     */
    private static final int   NVDRECONNECT_REASON_NETWORK_CHANGE      = 1;//当前网络切换
    private static final int   NVDRECONNECT_REASON_IOS_SWITCH_FOREGROUND = 2;//APP从后台切换到前台
    private static final int   NVDRECONNECT_REASON_IOS_UNLOCK_SCREEN   = 3;//手机锁屏后解锁

    /**
     * Set to true only by a successful init and cleared by destory, and read under the class lock
     * in isGodseesInit. It therefore records whether native Init succeeded since the last destory.
     */
    private static boolean     sInit             = false;
    private static final double PLAY_SPEED_MIN    = 0.1;
    private static final double PLAY_SPEED_MAX    = 4.0;
    private static int         sDisableP2p        = 0;
    /**
     * Public constant that getBaseCapcityKey also returns, so callers get the same value either
     * way.
     */
    public static final String QHVCNET_DEVICE_BASE_CAPCITY_KEY = "a0e^63b2de5eea&a1451@e0c27c54a80";

    /**
     * Implemented by the app and handed to native Init, which is what invokes these methods. Every
     * event is keyed by a session id, except the two download callbacks, keyed by file key, and
     * the capacity callback, keyed by device sn.
     */
    public interface EventCallback {
        /**
         * The only callback that returns a value: an int status handed back to the native caller.
         * Inbound signalling travels the other way, through receiveSignalingMessages.
         */
        int onSignallingSendData(String sid, String message);

        void onTrackerMessage(String sid, String message);

        void onError(String sid, int errorCode);

        void onSessionDestroy(String sid);

        void onRtcSession(String sid, int state);

        void onVideoState(String sid, String stateString);

        void onVerifyToken(String sid, int result);

        // 收到声音，视频数据
        void onFrameDataCallback(String sid, int frameType,  long frameData, int frameDataLen,  long dts,  long pts,  int nb_channel,  long sampleRate);

        // 用户请求设备停止
        void onUserRequestDeviceStop(String sid, int type, String message);
        // 录像播放结束
        void onRecordPlayComplete(String sid);

        // 录像进度
        void onRecordUpdateCurrentTimestamp(String sid, long timePoint);

        // seek结束回调
        void onSeekComplete(String sid);

        // 录像暂停回调
        void onRecordPause(String sid);

        // 录像恢复播放回调
        void onRecordResume(String sid);
        // 录像播放倍率回调
        void onRecordPlaybackRate(String sid, double rate);

        /**
         * getRecordTimeline and getRecordTimelineWithType return only an int status.
         * QHVCNetGodSeesRecordTimeline arrays appear in this callback and in the two multi-type
         * variants below.
         */
        void onRecordTimeline(String sid, QHVCNetGodSeesRecordTimeline[] timeline);
        // 按录像类型返回有录像的日期
        void onRecordMultiTypeDay(String sid, QHVCNetGodSeesRecordTimeline[] timeline);
        // 按录像类型返回录像时间轴
        void onRecordMultiTypeTimeline(String sid, QHVCNetGodSeesRecordTimeline[] timeline);

        /**
         * Carries raw image bytes with their size and timepoint; getRecordBackgroundImage itself
         * returns only a status code.
         */
        void onRecordBackgroundImage(String sid, int imageSize, byte[] imageData, long timepointOfImage);

        /**
         * Keyed by the same fileKey string that is passed to startDownloadRecordFile and to the
         * pause, resume and stop methods.
         */
        void onRecordFileDownloadProgress(String fileKey, QHVCNetGodSeesDownloadRecordFileStatus downloadRecordFileStatus);
        void onRecordFileDownloadComplete(String fileKey, int result, QHVCNetGodSeesDownloadRecordFileStatus downloadRecordFileStatus);

        /**
         * Keyed by device sn and carries an int capacity value.
         */
        void onDeviceBaseCapacityCallBack(String sn, int baseCapacity);

    }

    static {
        // Runs once, on first use of the class and before any native method can be called.
        // loadLibrary catches every Throwable, so class loading succeeds even if no library loads;
        // a later native call would then fail with UnsatisfiedLinkError.
        loadLibrary(null);
    }


    /**
     * Synchronized with destory and isGodseesInit on the class lock. The checks run in this order:
     * LocalServer.D() false gives 102 before the callback is examined; a null callback gives 2;
     * otherwise native Init's result is returned unchanged. A repeat call runs native Init again,
     * since nothing here guards against re-entry.
     */
    public static synchronized int init(final EventCallback eventCallback) {

        NetLogger.i(TAG, "init");
        if (!LocalServer.D()) {
            // 提示底层鉴权不成功
            NetLogger.e(TAG, "localserver not init");
            return  NVDERR_GODSEES_NOT_INIT;
        }
        if (null == eventCallback) {
            return NVDERR_INVALID_PARAM;
        }
        // A non-zero result leaves sInit as it was. A failed re-init after an earlier success
        // therefore keeps the flag true.
        int ret = Init(eventCallback);
        if (0 == ret) {
            sInit = true;
        } else {
            NetLogger.e(TAG, "init ret = " + ret);
        }
        return ret;
    }

    /**
     * Makes no native call, so native state and the callback registered through Init are left
     * untouched. Afterwards every method guarded by isGodseesInit returns 102, null or inlen until
     * init succeeds again.
     */
    public static synchronized void destory() {
        sInit = false;
    }

    /**
     * Returns null when not initialised, or when any of sn, bid, uuid, dev_type, fileid or token
     * is empty. cid, offset, size, timeout and retry_times are passed through unchecked. Otherwise
     * it returns whatever native GetDeviceFileDownloadUrl produces.
     */
    public static String getDeviceFileDownloadUrl(final String sn, final String cid,
                                                  final String bid, final String uuid,
                                                  final String dev_type, final String fileid, final String token,
                                                  final long offset, final long size, final int timeout,  final int retry_times) {

        // Logging comes before the init guard, so rejected calls still appear in the log; the same
        // pattern holds in most wrappers below.
        NetLogger.i(TAG,
                "get device file download url. \nfilekey=" + sn + " \nclientId=" + cid + " \nappId="
                        + bid + " \nuserId=" + uuid + " \nserialNumber=" + dev_type
                        + " \nbusinessSign=" + fileid
                        + " \nrangeStart=" + offset + " \nrangeEnd=" + size
                        + " \nmaxReconnectCount=" + retry_times);
        String result = null;
        if (!isGodseesInit()) {
            return null;
        }
        if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(bid)
                || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(dev_type)
                || TextUtils.isEmpty(fileid) || TextUtils.isEmpty(token)) {
            return null;
        }

        result = GetDeviceFileDownloadUrl(sn, cid, bid, uuid, dev_type, fileid, token, offset, size, timeout, retry_times);
        return result;
    }

    /**
     * Returns null when not initialised or when sid is null or empty; otherwise it returns the
     * native result unchanged.
     */
    public static String getPlayUrl(final String sid) {
        NetLogger.i(TAG, "get play url. sid=" + sid);
        String result = null;
        if (!isGodseesInit()) {
            return null;
        }
        if (TextUtils.isEmpty(sid)) {
            return null;
        }
        result = GetPlayUrl(sid);
        return result;
    }

    /**
     * Follows the common pattern: 102 when not initialised, 2 for an empty sid, otherwise the
     * native code.
     */
    public static int handShake(final String sid) {
        NetLogger.i(TAG, "handShake. sn=" + sid);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }
        return HandShake(sid);
    }

    /**
     * 创建流会话
     * @param sid 流ID（本地生成，用于唯一标识一个流会话）
     * @param cid 客户ID
     * @param bid 企业未成id
     * @param uuid 账户体系中的用户id 最大长度 32字节
     * @param dev_sn 设备id  客户端需要根据设备型号来申请设备ID,需要从服务器获取此参数  最大长度 64字节
     * @param dev_channel 设备的通道号
     * @param fileid 服务端创建的唯一ID
     * @param session_flag 流会话类型. 1:实时视频;2:录像回放;3:文件下载
     * @param session_con_flag 签名规则
     * @param options 扩展字段
     * @return 0表示成功; 其他代表失败
     */
    public static int createSession(final String sid,final String cid,final String bid,
                                    final String uuid,final String dev_sn,
                                    final int dev_channel,final String fileid,
                                    final int session_flag,final int session_con_flag,
                                    final Map<String, Object> options) {

        NetLogger.i(TAG, "create session. \nsid=" + sid + " \nclientId="
                + cid + " \nserviceName=" + bid + " \nuserId="
                + uuid + " \nserialNumber=" + dev_sn
                + " \ndeviceChannelNumber=" + dev_channel + " serviceSign="
                + fileid + "\n(sessionType 1:live 2:record 3:fielDownLoad) \nsessionType="
                + session_flag + "\nsignRule:" + session_con_flag
                + " \n{(streamType 1:main 2:deputy 3:thrid) (playerReceivedataMode 1:callback 2:flv)} \noptions="
                + (options != null ? options.toString() : "null"));

        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        // Only sid, dev_sn and a non-negative channel are enforced here. cid, bid, uuid, fileid,
        // both flags and a null options map go straight to native code. Example: dev_channel = -1
        // returns 2 without any native call, while dev_channel = 0 is accepted.
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(dev_sn) || dev_channel < 0) {
            return NVDERR_INVALID_PARAM;
        }

        // options is handed over as a Java Map object, so native code reads it directly. The log
        // above prints it with toString, or the text null.
        int ret = CreateSession(sid, cid, bid, uuid, dev_sn, dev_channel, fileid, session_flag, session_con_flag, options);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "create session. ret=" + ret);
        }
        return ret;
    }

    /**
     * 根据sid删除session
     *
     * @param sid       session id
     * @return
     */
    public static int destroySession(final String sid) {
        NetLogger.i(TAG, "destroySession sid = " + sid);

        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }

        // Native DestroySession returns nothing, so this method reports success whenever the
        // guards pass.
        DestroySession(sid);

        return NVDERR_SUCCESS;
    }

    /**
     * Unlike most wrappers, there is no sid check: a null or empty sid reaches native SendAudio
     * once the init guard passes. Codec, rate and channel settings reach native code through
     * setSendAudioParam.
     */
    public static int sendAudio(final String sid, final int codecid,final long buffer,final int buflen,final long dts,
                                final int chnum, final int spec) {
        NetLogger.i(TAG, "send audio. sid=" + sid  +" frameType=" + codecid +" frameData=" + buffer
                + " frameDataLen=" + buflen +" dts=" + dts +" nbChannle=" + chnum
                + " sampleRate=" + spec);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        return SendAudio(sid,buffer, buflen, dts);

    }

    /**
     * All five values are forwarded in argument order with no range checks; only the init guard
     * can reject the call.
     */
    public static int setSendAudioParam(final String sid,final int codecid,final int sr,final int numch,
                                        final int bitspersample) {
        NetLogger.i(TAG, "set send audio param. sid=" + sid +" audioCodecType="
                + codecid +" sampleRate=" + sr +" sampleDepth=" + numch
                + " audioChannelConfig=" + bitspersample);

        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }


        return SetSendAudioParam(sid,codecid,sr,numch,bitspersample);

    }

    /**
     * Returns a long rather than a status code. When not initialised it returns inlen unchanged;
     * otherwise it returns native DecryptMediaData's result. Callers cannot tell a not-initialised
     * call from a native call that returned the same length.
     */
    public static long decryptMediaData(final int type,final String sid, final long input,final long inlen) {
        NetLogger.i(TAG, "decrypt media data");

        if (!isGodseesInit()) {
            return inlen;
        }
        return DecryptMediaData(type,sid,input,inlen);
    }

    /**
     * Returns 102 when not initialised, 2 for an empty sid, otherwise the native code, logging any
     * non-zero result.
     */
    public static int recordPause(final String sid) {
        NetLogger.i(TAG, "record pause. sid=" + sid);

        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }

        int ret = RecordPause(sid);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "record pause. ret=" + ret);
        }
        return ret;
    }

    /**
     * Same guard pattern as recordPause, for the same sid, and logs any non-zero native result.
     */
    public static int recordCancelPause(final String sid) {
        NetLogger.i(TAG, "record cancel pause. sid=" + sid);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }

        int ret = RecordCancelPause(sid);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "record cancel pause. ret=" + ret);
        }
        return ret;
    }

    /**
     * Speed is not range-checked here: any double, including 0 or a negative value, reaches native
     * SetRecordPlaySpeed once sid is non-empty.
     */
    public static int setRecordPlaySpeed(final String sid, final double newSpeed) {
        NetLogger.i(TAG, "set record play speed. sid=" + sid
                + " rate=" + newSpeed);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }

        int ret = SetRecordPlaySpeed(sid, newSpeed);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "set record play speed. ret=" + ret);
        }
        return ret;
    }

    /**
     * 拉流拖动时，seek到某时间点
     *
     * @param sid      session id
     * @param position 时间点相对于当天开始点的时间和; 单位:秒
     * @return 0表示成功; 其他代表失败
     */
    public static int recordSeek(final String sid, final long position) {
        NetLogger.i(TAG, "record seek. sid=" + sid + " position=" + position);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        // Negative positions are rejected. The doc above gives position in seconds from the start
        // of the day, so 3600 seeks to 01:00 of that day, and 0 to its start.
        if (TextUtils.isEmpty(sid) || position < 0) {
            return NVDERR_INVALID_PARAM;
        }

        int ret = RecordSeek(sid, position);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "record seek. ret=" + ret);
        }
        return ret;
    }

    /**
     * 根据指定的时间点获取响应的背景图片
     *
     * @param sid                session id
     * @param timepointOfImage 时间点
     * @return 0表示成功; 其他代表失败
     */
    public static int getRecordBackgroundImage(final String sid, final long timepointOfImage) {
        NetLogger.i(TAG, "get record MultiType Day. sid=" + sid
                + ", timepointOfImage:" + timepointOfImage);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }
        // The image bytes do not come back here; onRecordBackgroundImage is the callback that
        // carries byte data and a timepoint.
        int ret = GetRecordBackgroundImage(sid, timepointOfImage);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "getRecordBackgroundImage. ret=" + ret);
        }
        return ret;
    }

    /**
     * 根据指定的类型获取哪天有录像
     *
     * @param sid      session id
     * @param multi_flag 录像类型
     * @return 0表示成功; 其他代表失败
     */
    public static int getRecordMultiTypeDay(final String sid, final int multi_flag) {
        NetLogger.i(TAG, "get record MultiType Day. sid=" + sid
                + ",multi_flag:" + multi_flag);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }
        // multi_flag is forwarded without validation; any int, including negative values, reaches
        // native code.
        int ret = GetRecordMultiTypeDay(sid, multi_flag);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "getRecordMultiTypeDay. ret=" + ret);
        }
        return ret;
    }

    /**
     * 根据指定的类型获取那段时间里有录像
     *
     * @param sid        session id
     * @param multi_flag 录像类型
     * @param begin      开始时间点（可以为0）;unix 时间戳的秒数值
     * @param end        结束时间点（可以为0）;unix 时间戳的秒数值
     * @return 0表示成功; 其他代表失败
     */
    public static int getRecordMultiTypeTimeline(final String sid, final int multi_flag, final long begin, final long end) {
        NetLogger.i(TAG, "get record MultiType timeline. sid=" + sid
                + ",multi_flag:" + multi_flag
                + " range(" + begin + ", " + end + ")");
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }
        // begin and end are neither validated nor ordered. Zero is allowed by the doc, and begin
        // greater than end is passed through as well.
        int ret = GetRecordMultiTypeTimeline(sid, multi_flag, begin, end);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "getRecordMultiTypeTimeline. ret=" + ret);
        }
        return ret;
    }

    /**
     * 获取指定时间段内的录像
     *
     * @param sid  session id
     * @param begin 开始时间点（可以为0）;unix 时间戳的秒数值
     * @param end  结束时间点（可以为0）;unix 时间戳的秒数值
     * @return 0表示成功; 其他代表失败
     */
    public static int getRecordTimeline(final String sid, final long begin, final long end) {
        NetLogger.i(TAG, "get record timeline. sid=" + sid
                + " range(" + begin + ", " + end + ")");
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }
        // Same guard pattern as the multi-type query above, without a type argument.
        int ret = GetRecordTimeline(sid, begin, end);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "get record timeline. ret=" + ret);
        }
        return ret;
    }

    /**
     * 获取指定类型在指定时间段内的录像
     *
     * @param sid     session id
     * @param type    录像类型
     * @param start   开始时间点（可以为0）;unix 时间戳的秒数值
     * @param endtime 结束时间点（可以为0）;unix 时间戳的秒数值
     * @return 0表示成功; 其他代表失败
     */
    public static int getRecordTimelineWithType(final String sid, final int type, final long start, final long endtime) {
        NetLogger.i(TAG, "getRecordTimelineWithType. sid=" + sid + ", recordType= " + type + " range(" + start + ", " + endtime + ")");
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        if (TextUtils.isEmpty(sid)) {
            return NVDERR_INVALID_PARAM;
        }
        // type is forwarded into the native multi_flag slot without validation.
        int ret = GetRecordTimelineWithType(sid, type, start, endtime);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "getRecordTimelineWithType,  ret=" + ret);
        }
        return ret;
    }

    /**
     * From here through setGodSeesRecordFileDownloadStatusCallbackInterval, the download methods
     * skip isGodseesInit, argument checks and logging. They reach native code even before init or
     * after destory.
     */
    public static QHVCNetGodSeesDownloadRecordFileStatus getDownloadRecordFileStatus(final String fileKey) {
        return GetDownloadRecordFileStatus(fileKey);
    }

    public static int startDownloadRecordFile(final String fileKey,final String bid,final int start,final int p2p_flag,
                                              final String cch_ip, final long startTime, final long endTime, final int offset,
                                              final String bid_ext, final String location, final String product_sn,
                                              final String expand , final String ticket_str){
        // Forwards all thirteen arguments in the same order as the native signature.
        return StartDownloadRecordFile(fileKey,bid,start,p2p_flag,cch_ip,startTime,endTime,offset,bid_ext,location,product_sn,expand,ticket_str);
    }


    public static int pauseDownloadRecordFile(final String fileKey){
        return PauseDownloadRecordFile(fileKey);
    }


    public static int resumeDownloadRecordFile(final String fileKey){
        return ResumeDownloadRecordFile(fileKey);
    }



    /**
     * The boolean becomes 1 or 0 because the native side takes an int.
     */
    public static int stopDownloadRecordFile(final String fileKey,final boolean isDeleteFile){
        return StopDownloadRecordFile(fileKey,isDeleteFile?1:0);
    }



    /**
     * The interval is passed through unchecked, so 0 or a negative value reaches native code.
     */
    public static int setGodSeesRecordFileDownloadStatusCallbackInterval(final int intervalMilliseconds){
        return SetGodSeesRecordFileDownloadStatusCallbackInterval(intervalMilliseconds);
    }

    /**
     * 底层分发信令消息
     *
     * @param data 信令消息
     * @return 0表示成功; 其他代表失败
     */
    public static int receiveSignalingMessages(final String data) {
        NetLogger.i(TAG, "receive signaling messages = " + data);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        if (TextUtils.isEmpty(data)) {
            return NVDERR_INVALID_PARAM;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android, so native code
        // receives encoded bytes rather than a Java string.
        int ret = OnLongLivedData(data.getBytes());
        return ret;
    }

    /**
     * Guarded only by LocalServer.D(), not by isGodseesInit, so it can run before init has set
     * sInit or after destory. All eight arguments are forwarded unchecked, options included.
     */
    public static int coreOnAppStart(final String sid, final String client,final String appId,final String version, final String channel, final String dev_sn,final String encr_alg,
                                     final Map<String, Object> options) {
        NetLogger.i(TAG, "core onAppStart. bid = " + sid +", pid = " + client + ", ver = " + appId + ", os = " + version + ", mid = " + channel
                + ", model = " + dev_sn + ", urlCC = " + encr_alg + ", params = " + (options != null ? options.toString() : "null"));
        if (!LocalServer.D()) {
            NetLogger.w(TAG, "");
            return NVDERR_GODSEES_NOT_INIT;
        }

        return CoreOnAppStart(sid, client, appId, version, channel, dev_sn, encr_alg, options);
    }


    /**
     * 根据sn来判断获取在线离线状态
     *
     * @param sid    设备sn
     * @param length 通道号
     * @return 0表示成功; 其他代表失败
     */
    public static int preConnect(final String sid, final int length) {
        NetLogger.i(TAG, "preConnect. sn=" + sid + " channelNo=" + length);

        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        // length is the channel number per the doc: negative values give 2, while 0 is accepted.
        if (TextUtils.isEmpty(sid) || length < 0) {
            return NVDERR_INVALID_PARAM;
        }

        return PreConnect(sid, length);
    }

    /**
     * 设置sn对应的前缀
     * @param sid   设备sn
     * @param enabled   前缀
     * @return 0表示成功; 其他代表失败
     */
    public static int setDevicePrefix(final String sid, final String enabled) {
            // Both sn and prefix must be non-empty; if either is null or empty, the call falls
            // through to 2 without a native call.
            NetLogger.i(TAG, "setDevicePrefix. sn=" + sid + " prefix=" + enabled);
            if (!isGodseesInit()) {
                    return NVDERR_GODSEES_NOT_INIT;
                }
            if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(enabled)) {
                    return SetDevicePrefix(sid, enabled);
                }
            return NVDERR_INVALID_PARAM;
    }

    /**
     * 为设备设置IP和端口，用于连接直连的设备
     *
     * @param sid    设备sn
     * @param len    IP地址
     * @param codeid 端口
     * @return 0表示成功; 其他代表失败
     */
    public static int setDeviceNetAddr(final String sid, final String len, final int codeid) {
        NetLogger.i(TAG, "set device net addr. sn = " + sid + ", ip = " + len + ", port = " + codeid);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // After the init guard, sn, IP string and port go to native code unchecked; an empty sn is
        // not rejected here.
        return SetDeviceNetAddr(sid, len, codeid);
    }

    /**
     * 设置连接类型
     *
     * @param sid   session id
     * @param codeid 连接类型
     * @return 0表示成功; 其他代表失败
     */
    public static int connectTpye(final String sid, final int codeid) {
        NetLogger.i(TAG, "connectTpye connectTpye= " + codeid);
        // No init guard and no argument checks, so this works before init and after destory.
        return ConnectTpye(sid, codeid);
    }

    /**
     * 扩展设备ID开关
     *
     * @param codeid 开关
     * @return 0表示成功; 其他代表失败
     */
    public static int extendDeviceIdSwitch(final int codeid) {
        NetLogger.i(TAG, "extendDeviceIdSwitch. onoff=" + codeid);
        // No init guard; the switch value is forwarded unchanged.
        return ExtendDeviceIdSwitch(codeid);
    }

    public static int updateCC(final String udid,final String serviceArea){
        NetLogger.i(TAG, "updateCC. cloudString=" + udid + ", service_area=" + serviceArea);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }

        // Both strings are forwarded without emptiness checks after the init guard.
        return UpdateCC(udid, serviceArea);
    }



    /**
     * 网络切换时重连
     *
     * @param sid   网络类型
     * @return 0表示成功; 其他代表失败
     */
    public static int networkChange(final int sid) {
        NetLogger.i(TAG, "network change");
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // The int parameter is a network type, passed to reconnect with reason 1. isGodseesInit
        // runs once here and again inside reconnect, so a failed check is logged twice.
        return reconnect(NVDRECONNECT_REASON_NETWORK_CHANGE, sid);
    }

    /**
     * Public, so callers may pass any reason. networkType collapses to a 0/1 flag: 1 or 2 become
     * 1, anything else becomes 0. Example: networkChange(2) calls Reconnect(1, 1), and
     * networkChange(5) calls Reconnect(1, 0).
     */
    public static int reconnect(final int reason, final int networkType) {
        NetLogger.i(TAG, "reconnect. reason=" + reason + ",networkType: " + networkType);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // 网络类型为1或2时传1，其余传0
        return Reconnect(reason, networkType != 1 && networkType != 2 ? 0 : 1);
    }

    /**
     * 更新设备密钥
     *
     * @param sid   设备sn
     * @return 0表示成功; 其他代表失败
     */
    public static int updateSecretKey(final String sid,int[] key,String[] val,final int interval) {
        NetLogger.i(TAG, "updateSecretKey, sn: " + sid);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // key and val must be non-null, but their lengths are not compared, and empty arrays pass.
        if (TextUtils.isEmpty(sid)  || key == null || val == null) {
            return NVDERR_INVALID_PARAM;
        }
        // Only sn, the key ints and the interval are logged; the val strings never reach the log.
        NetLogger.i(TAG, "param sn=" + sid + " keys=" + Arrays.toString(key)
                + ",secretIntervalSec:" + interval);

        int ret = UpdateSecretKey(sid, key, val, interval);

        // Success is logged at info level here, unlike other wrappers, which log only failures.
        if (ret == NVDERR_SUCCESS) {
            NetLogger.i(TAG, "updateSecretKey  SUCCESS.");
        } else {
            NetLogger.e(TAG, "updateSecretKey failed, ret = " + ret);
        }
        return ret;
    }

    public static int setNetConnectType(final int sid) {
        NetLogger.i(TAG, "set net connect type. type = " + sid);

        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // The type int is forwarded unchanged after the init guard.
        return SetNetConnectType(sid);
    }

    public static void setNotifySwitch(final boolean sid) {
        // No init guard and no logging; the boolean becomes 1 or 0 for the native int.
        SetNotifySwitch(sid?1:0);
    }

    public static int setMonitorVideoState(final boolean sid) {
        NetLogger.i(TAG, "set monitor video state");
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // Maps true to 1 and false to 0 after the init guard.
        return SetMonitorVideoState(sid?1:0);
    }

    public static void enableTestEnvironment(final boolean sid) {
        NetLogger.i(TAG, "enable test environment " + sid);
        // Returns silently when not initialised, since the method is void and has no error code to
        // report.
        if (!isGodseesInit()) {
            return;
        }
        EnableTestEnvironment(sid?1:0);
    }

    public static int mediaDataCallbackSwitch(final String sid, final int onoff) {
        NetLogger.i(TAG, "media data callback switch. sid=" + sid + " onoff=" + onoff);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // sid is not checked, so an empty value reaches native code once the init guard passes.
        return MediaDataCallbackSwitch(sid, onoff);
    }


    public static void setScheduleAddr(final String serviceList) {
        NetLogger.i(TAG, "GodSees, setScheduleAddr: " + serviceList);
        // No init guard; the list string is forwarded as-is, null included.
        setscheduleaddr(serviceList);
    }

    public static int setMaxWaitP2pTime(final int time) {
        NetLogger.i(TAG, "set max wait p2p time ms = " + time);
        // No init guard; the time is logged as milliseconds and forwarded unchecked.
        return SetMaxWaitP2pTime(time);
    }

    /**
     * 透传给设备的消息
     *
     * @param sid          session id
     * @param orderMessage 命令信息
     * @return 0表示成功; 其他代表失败
     */
    public static int sendTrakerMessage(final String sid, final String orderMessage) {
        // No init guard, argument checks or logging; both strings go straight to native
        // SendTrakerMessage.
        return SendTrakerMessage(sid, orderMessage);
    }

    /**
     * 将txc token透传给设备
     *
     * @param sid   session id
     * @param token txctoken
     * @return 0表示成功; 其他代表失败
     */
    public static int transferTokenToDevice(final String sid, final String token) {
        NetLogger.i(TAG, "transfer token to device. sid=" + sid);
        if (!isGodseesInit()) {
            return NVDERR_GODSEES_NOT_INIT;
        }
        // Only sid must be non-empty; token must merely be non-null, so an empty token is
        // forwarded.
        if (TextUtils.isEmpty(sid) || token == null) {
            return NVDERR_INVALID_PARAM;
        }
        int ret = TransferTokenToDevice(sid, token);
        if (ret != NVDERR_SUCCESS) {
            NetLogger.e(TAG, "transfer token to device. ret=" + ret);
        }
        return ret;
    }


    public static String getBaseCapcityKey() {
        // Returns the public constant above.
        return QHVCNET_DEVICE_BASE_CAPCITY_KEY;
    }

    /**
     * Native entry points are bound through JNI to the library loaded in the static block. They
     * are private, so other code reaches them only through the public methods above.
     */
    private static native int Init(final EventCallback eventCallback);

    private static native String GetDeviceFileDownloadUrl(final String sn, final String cid,
                                                          final String bid, final String uuid,
                                                          final String dev_type, final String fileid, final String token,
                                                          final long offset, final long size, final int timeout,  final int retry_times);

	private static native int SetMaxWaitP2pTime(final int timeMs);

    private static native String GetPlayUrl(final String sid);

    private static native int HandShake(final String sn);

    private static native  int CreateSession(final String sid,final String cid,final String bid,
                                             final String uuid,final String dev_sn,
                                             final int dev_channel,final String fileid,
                                             final int session_flag,final int session_con_flag,
                                             final Map<String, Object> options);

    private static native void DestroySession(final String sid);

    private static native  int CoreOnAppStart(final String sid, final String client,final String appId,
                                              final String version, final String channel, final String dev_sn,
                                              final String encr_alg,
                                              final Map<String, Object> options);

    /**
     * Takes bytes rather than a String; receiveSignalingMessages performs the conversion.
     */
    private static native int OnLongLivedData(byte[] data);

    private static native int SendAudio(final String sid, final long buffer, final int buflen, final long dts);

    private static native int SetSendAudioParam(final String sid, final int audioCodecType, final int sampleRate, final int sampleDepth,
                                                final int audioChannelConfig);

    /**
     * Returns a long, which decryptMediaData passes straight back to its caller.
     */
    private static native long DecryptMediaData(int type,final String sid,final long input,final long inlen);

    private static native int RecordPause(final String sid);

    private static native int RecordCancelPause(final String sid);

    private static native int SetRecordPlaySpeed(final String sid, final double rate);

    private static native int RecordSeek(final String sid, final long position);

    private static native void EnableTestEnvironment(final int enabled);

    private static native int GetRecordTimeline(final String sid, final long begin, final long end);

    private static native int GetRecordTimelineWithType(final String sid, final int multi_flag, final long begin, final long end);

    private static native QHVCNetGodSeesDownloadRecordFileStatus GetDownloadRecordFileStatus(final String fileKey);

    private static native int StartDownloadRecordFile(final String fileKey,final String bid,final int start,final int p2p_flag,
                                             final String cch_ip, final long startTime, final long endTime, final int offset,
                                             final String bid_ext, final String location, final String product_sn,
                                             final String expand , final String ticket_str);

    private static native int PauseDownloadRecordFile(final String session_id);

    private static native int ResumeDownloadRecordFile(final String session_id);

    private static native int StopDownloadRecordFile(final String session_id, final int is_delete_file);

    private static native int SetGodSeesRecordFileDownloadStatusCallbackInterval(int time_ms);

    private static native int SendTrakerMessage(final String sid, final String orderMessage);

    private static native int ExtendDeviceIdSwitch(final int codeid);

    private static native int PreConnect(final String sid, final int length);

    private static native int SetDevicePrefix(final String sid, final String enabled);

    private static native int SetDeviceNetAddr(final String sid, final String len, final int codeid);

    /**
     * Receives the reason and the 0/1 flag computed in reconnect.
     */
    private static native int Reconnect(final int sid, final int codeid);

    private static native int TransferTokenToDevice(final String sid,final String token);

    private static native int UpdateSecretKey(final String sid,final int[] key,final String[] val,final int interval);

    private static native int ConnectTpye(final String sid, final int codeid);

    private static native int SetNetConnectType(final int sid);

    private static native void SetNotifySwitch(final int sid);

    private static native int GetRecordMultiTypeTimeline(final String sid, final int multi_flag, final long begin, final long end);

    private static native int GetRecordMultiTypeDay(final String sid, final int multi_flag);

    private static native int GetRecordBackgroundImage(final String sid, final long timepointOfImage);

    private static native int UpdateCC(final String udid,final String serviceArea);

    private static native int SetMonitorVideoState(final int sid);

    private static native int MediaDataCallbackSwitch(final String sid, final int onoff);

    /**
     * The only native method named in lower case; JNI binds by exact name, so renaming it on
     * either side breaks the link.
     */
    private static native void setscheduleaddr(final String path);


    /**
     * Returns true only when LocalServer.D() and LocalServer.y() both return true and sInit is
     * set. Each failing side is logged separately. Example: y() false while D() and sInit are true
     * logs only the error and returns false. Synchronized, so it cannot interleave with init or
     * destory.
     */
    private static synchronized boolean isGodseesInit() {
        final boolean isAuthSuccess = LocalServer.y();
        final boolean isSdkInit = LocalServer.D();
        final boolean isGodseesInit = isSdkInit && sInit;
        if (!isAuthSuccess) {
            NetLogger.e(TAG, "GodSees isGodseesInit, LocalServer auth failed.");
        }
        if (!isGodseesInit) {
            NetLogger.w(TAG, "GodSees isGodseesInit init failed.");
        }
        return isGodseesInit && isAuthSuccess;
    }

    /**
     * First tries a loader class found by reflection. If anything is thrown there (class or method
     * missing, or invocation failure), it falls back to System.loadLibrary. Both failures are only
     * logged at info level and never rethrown.
     */
    private static void loadLibrary(Context context) {
        try {
            // Reflection avoids a compile-time dependency on the loader class, so this class
            // builds and runs whether or not that class is present.
            Class<?> clazz = Class.forName("com.qihoo.livecloud.tools.LocalSoLoadManager");
            Method load = clazz.getMethod("loadLibrary", String.class);
            // The null receiver means the looked-up method must be static; otherwise invoke throws
            // and the fallback below runs.
            load.invoke(null, "localserver");
        } catch (Throwable e) {
            NetLogger.i(TAG, "loadLibrary localserver failed by relinker, e=" + e.getMessage());

            try {
                // Fallback that uses the platform loader with the same library name.
                System.loadLibrary("localserver");
            } catch (Throwable e2) {
                NetLogger.i(TAG, "loadLibrary localserver failed, e=" + e2.getMessage());
            }

        }
    }
}
