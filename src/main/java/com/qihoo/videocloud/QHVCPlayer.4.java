package com.qihoo.videocloud;

import android.content.Context;
import android.text.TextUtils;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import com.qihoo.videocloud.resolution.QHVCResolutionMgr;
import com.qihoo.videocloud.view.QHVCTextureView;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {

    private static final String TAG = "QHVCPlayer";

    private final static float DEFAULT_PLAYBACK_RATE = 1.0f;

    private Context mContext;
    private String mChannelId;
    private String mSessionId;
    private String mSessionIdInitValue;
    private String mSn;
    private QHVCSdkConfig mConfig;
    private String[] mSource;
    private String[] mSourceRids;
    private volatile int mSourceIndex;
    private volatile int mSourceIndexCache;

    private volatile boolean mIsSwitchFastCheck;
    private volatile boolean mIsPrevSwitchFailed;

    private volatile boolean isResolutionAdapt;

    private volatile QHVCSwitchResolutionListener switchResolutionListener;

    private String mObjTag = "";

    public static final int QHVCPLAYER_STATE_IDLE = 0;	// default state
    public static final int QHVCPLAYER_STATE_PLAYING = 4;

    // message ids
    private final static int QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT = 110;

    private volatile int mCurrentState = QHVCPLAYER_STATE_IDLE;

    private EventHandler mEventHandler;
    private final ReentrantLock mPlayerLock = new ReentrantLock();
    private NetHelper mNetHelper;

    private long mPlayerId = 0;
    private String mPlayUrl;
    private PlayerControl mPlayerControl;
    private PlayerSettings mPlayerSettings = null;

    private volatile boolean mHwDecode = false;

    // player mode
    private int mPlayMode = 1;
    private boolean mMute = false;

    // 播放器是否处于后台
    private boolean mInBackground = false;

    private float mPlayBackRate = DEFAULT_PLAYBACK_RATE;

    private volatile boolean isRecording;

    // 统计相关字段声明
    public QHVCResolutionMgr mResolutionMgr;
    public QHVCPlayMonitor mPlayMonitor;
    public Map<String, Object> mStatsMap;
    private long mAverageBitrate;
    private long mAverageFps;
    public Map<String, Object> mMediaInfoMap;

    private Timer mTimer;
    private TimerTask mTimerTask;

    private ILiveCloudDisplay mCurrentDisplay;

    public static void statsSessionStop(String sessionId, boolean success, boolean hwDecode, Map<String, Object> mediaInfoMap, Map<String, Object> statsMap, long avgBitrate, long avgFps) {

        /*
        "abr" 音频码率  "codec" 视频编码 "du"播放时长
        "fps"	视频帧率 "wh" 分辨率	"rec_er"	下载失败次数
        "seek"	为所有 seek 次数 "vbr" 视频码率 "rec" 下载次数
        */

        Map<String, String> statsParamsMap = new HashMap<String, String>();
        // A null map leaves all of its keys out of the report, while "hw" is always sent. Values
        // that are not Integer, or not String for codec, are treated as missing.
        if (mediaInfoMap != null) {

            Object durationObj = mediaInfoMap.get("video_duration");
            if (durationObj != null && (durationObj instanceof Integer)) {
                statsParamsMap.put("du", durationObj.toString());
            } else {
                statsParamsMap.put("du", "0");
            }

            Object videoBitrateObj = mediaInfoMap.get("bitrate");
            if (videoBitrateObj != null && (videoBitrateObj instanceof Integer) && ((Integer) videoBitrateObj > 0)) {
                statsParamsMap.put("vbr", videoBitrateObj.toString());
            } else {
                // Falls back to the running average divided by 1000 when the stream gives no
                // positive bitrate. For example, 2500000 is sent as "2500".
                statsParamsMap.put("vbr", Long.toString(avgBitrate / 1000));
            }

            Object audioBitrateObj = mediaInfoMap.get("audio_bitrate");
            if (audioBitrateObj != null && (audioBitrateObj instanceof Integer) && ((Integer) audioBitrateObj > 0)) {
                statsParamsMap.put("abr", audioBitrateObj.toString());
            } else {
                statsParamsMap.put("abr", "0");
            }

            Object videoFpsObj = mediaInfoMap.get("video_fps");
            if (videoFpsObj != null && (videoFpsObj instanceof Integer) && ((Integer) videoFpsObj > 0)) {
                statsParamsMap.put("fps", videoFpsObj.toString());
            } else {
                // Falls back to the running average when the stream gives no positive frame rate.
                statsParamsMap.put("fps", Long.toString(avgFps));
            }

            Object videoWidthObj = mediaInfoMap.get("video_width");
            Object videoHeightObj = mediaInfoMap.get("video_height");
            if (videoWidthObj != null && videoHeightObj != null && (videoWidthObj instanceof Integer) && (videoHeightObj instanceof Integer)) {
                // Width and height are joined, e.g. 1280 and 720 give "1280x720". If either is
                // missing the value is "0x0".
                statsParamsMap.put("wh", videoWidthObj.toString() + "x" + videoHeightObj.toString());
            } else {
                statsParamsMap.put("wh", "0x0");
            }

            Object videoCodecObj = mediaInfoMap.get("video_format");
            if (videoCodecObj != null && (videoCodecObj instanceof String)) {
                statsParamsMap.put("codec", videoCodecObj.toString());
            } else {
                statsParamsMap.put("codec", "");
            }
        }

        if (statsMap != null) {
            Object seekObj = statsMap.get("seek");
            if (seekObj != null && (seekObj instanceof Integer)) {
                statsParamsMap.put("seek", seekObj.toString());
            } else {
                statsParamsMap.put("seek", "0");
            }

            Object recordCountObj = statsMap.get("rec");
            if (recordCountObj != null && (recordCountObj instanceof Integer)) {
                statsParamsMap.put("rec", recordCountObj.toString());
            } else {
                statsParamsMap.put("rec", "0");
            }

            Object recordErrCountObj = statsMap.get("rec_er");
            if (recordErrCountObj != null && (recordErrCountObj instanceof Integer)) {
                statsParamsMap.put("rec_er", recordErrCountObj.toString());
            } else {
                statsParamsMap.put("rec_er", "0");
            }

            // A failed or interrupted session reports its counted seq; a completed one always
            // reports "last".
            if (!success) {
                Object seqObj = statsMap.get("seq");
                if (seqObj != null && (seqObj instanceof Integer)) {
                    statsParamsMap.put("seq", seqObj.toString());
                } else {
                    statsParamsMap.put("seq", "0");
                }
            } else {
                statsParamsMap.put("seq", "last");  // 此时seq参数只能为last
            }

            Object sraObj = statsMap.get("sra");
            if (sraObj != null && (sraObj instanceof Integer)) {
                statsParamsMap.put("sra", sraObj.toString());
            } else {
                statsParamsMap.put("sra", "0");
            }

            Object sraErrObj = statsMap.get("sra_er");
            if (sraErrObj != null && (sraErrObj instanceof Integer)) {
                statsParamsMap.put("sra_er", sraErrObj.toString());
            } else {
                statsParamsMap.put("sra_er", "0");
            }

            Object srmObj = statsMap.get("srm");
            if (srmObj != null && (srmObj instanceof Integer)) {
                statsParamsMap.put("srm", srmObj.toString());
            } else {
                statsParamsMap.put("srm", "0");
            }

            Object srmErrObj = statsMap.get("srm_er");
            if (srmErrObj != null && (srmErrObj instanceof Integer)) {
                statsParamsMap.put("srm_er", srmErrObj.toString());
            } else {
                statsParamsMap.put("srm_er", "0");
            }

            Object swiErroBuyObj = statsMap.get("swi_er");
            if (swiErroBuyObj != null && (swiErroBuyObj instanceof Integer)) {
                statsParamsMap.put("swi_er", swiErroBuyObj.toString());
                try {
                    // "swi_er" is removed after reading so the same count is not sent with a later
                    // session. An unmodifiable map is tolerated and keeps the key.
                    statsMap.remove("swi_er");
                } catch (UnsupportedOperationException e) {
                    // 统计Map可能不可修改
                }

            }
        }

        if (hwDecode) {
            statsParamsMap.put("hw", "1");
        } else {
            statsParamsMap.put("hw", "0");
        }

        Stats.sessionStop(sessionId, statsParamsMap);
    }

    /**
     * 分辨率切换统计
     */
    private void statsSwitch(boolean sw_auto, String sw_fg) {
        Map<String, String> statsMap = new HashMap<String, String>();
        if (sw_auto) {
            statsMap.put("sw_auto", "1");
        } else {
            statsMap.put("sw_auto", "0");
        }
        statsMap.put("sw_fg", sw_fg);

        Stats.notifyCommonStat(mSessionId, "switch", 410, 0, statsMap);
    }

    /*
     * 停止录制AAC格式音频
     */
    private void stopRecordAAC() {
        PlayerLogger.i(TAG, mObjTag, "stopRecordAAC");
        try {
            // Nothing is sent without a controller and a nonzero player id. Exceptions are logged
            // and swallowed.
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayerControl.stopRecordAAC();
            }
        } catch (Exception e) {
            PlayerLogger.e(TAG, e.getMessage());
        }
    }

    /**
     * 在错误或用户调stop时停止分辨率切换，每次停止时都要将Player的缓存流程恢复
     *
     * @param reason 切换失败原因
     * @return 0
     */

    private int switchResolutionStopInternal(final int reason) {
        if (mResolutionMgr == null) {
            return 0;
        }
        if (mResolutionMgr.isUnStart()) {
            return 0;
        }
        PlayerLogger.i(TAG, mObjTag, "stop switch rsolution. reason: " + reason);

        // Marks that the previous switch failed. Only reached when a switch is actually in
        // progress, because of the early returns above.
        mIsPrevSwitchFailed = true;

        // The counter is chosen by the isResolutionAdapt field, not by the isAdapt flag of the
        // request.
        statsCount(isResolutionAdapt ? "sra_er" : "srm_er");

        removeHandlerMsg(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT);
        if (mResolutionMgr != null && !mResolutionMgr.isUnStart()) {
            mResolutionMgr.updateStatus(8);
            // On the event handler thread the manager is destroyed inline; from any other thread
            // it is posted at the front of the queue so it runs before pending messages.
            if (isEventHandlerThread()) {
                mResolutionMgr.destory(reason);
            } else {
                postAtFrontOfQueueMsg(new Runnable() {
                    @Override
                    public void run() {
                        mResolutionMgr.destory(reason);
                    }
                });
            }
        }

        if (mPlayMonitor != null) {
            mPlayMonitor.resetStat();
        }

        if (switchResolutionListener != null) {
            switchResolutionListener.onError(-2, "stop reason: " + reason);
        }

        //恢复当前播放器的缓存流程
        mPlayerLock.lock();
        // This undoes the stopCache done when the switch began, so the current player keeps
        // buffering after a failed or stopped switch.
        try {
            if (mPlayerControl != null) {
                int ret = mPlayerControl.resumeCache();
                PlayerLogger.i(TAG, mObjTag, "id: " + mPlayerId + " resumme cache ret: " + ret);
            }
        } finally {
            mPlayerLock.unlock();
        }
        return 0;
    }

    /*
     * 分辨率切换入口
     * index 分辨率地址索引
     * isAdapt 是否为自适应切换
     */
    private void switchResolutionImpl(int index, QHVCSwitchResolutionListener listener, boolean isAdapt, boolean monitorCheck) {
        PlayerLogger.i(TAG, mObjTag, "switch resolution impl. index: " + index + " isAdapt: " + isAdapt);

        mIsSwitchFastCheck = false;

        // Switching resolution is not offered under hardware decoding; the listener gets -1.
        if (mHwDecode) {
            PlayerLogger.i(TAG, mObjTag, "failed. not support hw decode");
            if (listener != null) {
                listener.onError(-1, "not support hw decode");
            }
            return;
        }

        // The index must be within mSource and differ from the current one. Otherwise the request
        // ends as "invalid param".
        if (mSource != null && index >= 0 && index <= mSource.length - 1 && mSourceIndex != index) {
            if (!isPlaying()) {
                PlayerLogger.i(TAG, mObjTag, "failed. player not in playing...");
                if (listener != null) {
                    listener.onError(-1, "player not in playing...");
                }
                return;
            }

            if (mPlayMonitor != null && !mPlayMonitor.needSwitchResolution(mContext, isAdapt, monitorCheck)) {
                PlayerLogger.i(TAG, mObjTag, "failed. not need switch");
                if (listener != null) {
                    listener.onError(-1, "");
                }
                return;
            }

            if (mResolutionMgr != null && !mResolutionMgr.isUnStart()) {
                PlayerLogger.i(TAG, mObjTag, "failed. switch resolution doing...");
                if (listener != null) {
                    listener.onError(-1, "switch resolution doing...");
                }
                return;
            }

            if (listener != null) {
                listener.onPrepare();
            }

            // Captured before the cache is stopped. Manual switches compute their switch point
            // from it.
            int currentPosition = getCurrentPosition();
            long[] stopTimestamp = new long[1];
            long cacheDuration;
            int stopCacheRet;

            // 停止当前播放器的缓存，并取得停止时的时间戳
            mPlayerLock.lock();
            try {
                cacheDuration = mPlayerControl != null ? mPlayerControl.getCacheDuration() : 0;
                stopCacheRet = mPlayerControl.stopCache(stopTimestamp, 1);
            } finally {
                mPlayerLock.unlock();
            }
            PlayerLogger.i(TAG, mObjTag, "stop cache. ret: " + stopCacheRet + " timestamp: " + stopTimestamp[0]);

            if (isAdapt) {
                if (stopCacheRet == 0) {
                    // A negative timestamp from stopCache is not used; the switch point falls back
                    // to the current position. The long timestamp is narrowed to int.
                    if (stopTimestamp[0] >= 0) {
                        switchResolutionImplP2pConvertUrl(index, listener, (int) stopTimestamp[0], 0);
                    } else {
                        switchResolutionImplP2pConvertUrl(index, listener, getCurrentPosition(), 0);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(-2, "stop cache failed! " + stopCacheRet);
                    }
                    if (mPlayMonitor != null) {
                        mPlayMonitor.resetStat();
                    }
                }
            } else {
                // 切流点为当前位置之后按播放速率换算的5秒
                int switchOffset = (int) (mPlayBackRate * 5000.0f);
                // The offset is only used when the cache holds more than it; otherwise the switch
                // point is the current position. For example, rate 1.5 gives 7500 ms, so a 10000
                // ms cache switches at currentPosition + 7500.
                if (cacheDuration > switchOffset) {
                    switchResolutionImplP2pConvertUrl(index, listener, currentPosition + switchOffset, 0);
                } else {
                    switchResolutionImplP2pConvertUrl(index, listener, currentPosition, 0);
                }
            }
            return;
        }

        PlayerLogger.i(TAG, mObjTag, "switch failed. invalid param source = " + mSource + ", index = " + index + ", currentIndex = " + mSourceIndex);
        if (listener != null) {
            listener.onError(-1, "invalid param");
        }
    }

    /*
     * 分辨率切换
     * index 分辨率地址索引
     * switchPos 切流点
     * switchTimeMillis 切流等待时长
     */
    private void switchResolutionImplP2pConvertUrl(int index, QHVCSwitchResolutionListener listener, int switchPos, final long switchTimeMillis) {
        // Only the upper bound is checked here; switchResolutionImpl already rejected negative
        // indexes.
        if (index > mSource.length - 1) {
            PlayerLogger.i(TAG, mObjTag, "switchResolutionBeginProxy index error!!!");
            return;
        }
        String url = mSource[index];

        switchResolutionStart(index, listener, switchPos, switchTimeMillis, url);
    }

    /*
     * 开始分辨率切换
     * index 分辨率地址索引
     * listener 切换前后的回调方法
     * switchPos 切流点
     * switchTimeMillis 距离当前时间点的切流等待时长
     * url 要切换到的url地址
     */
    private void switchResolutionStart(final int index, final QHVCSwitchResolutionListener listener, final int switchPos, final long switchTimeMillis, final String url) {
        // Counts a switch attempt. switchResolutionStopInternal counts the matching failure under
        // "sra_er" or "srm_er".
        statsCount(isResolutionAdapt ? "sra" : "srm");

        PlayerLogger.i(TAG, mObjTag, "switch begin. index: " + index + " curPos: " + getCurrentPosition() + " switchPos: " + switchPos + " switchTimeMillis: " + switchTimeMillis);

        // The target index is held here until switchResolutionDoImpl commits it. The listener is
        // kept for the success or error callbacks that come later.
        mSourceIndexCache = index;
        switchResolutionListener = listener;

        // The second player is opened with the initial session id value, not the current
        // mSessionId.
        mResolutionMgr.switchResolution(mContext, QHVCPlayer.this, mConfig, mChannelId, mSessionIdInitValue, mPlayerSettings, index, url, switchPos, new QHVCResolutionMgr.OnSwitchListener() {
            @Override
            public void onError(int code, String message) {
                switchResolutionError(code, message);
            }

            @Override
            public void onPlayerOpened(long playerId, PlayerControl playerCtrl, int pos, String sessionId) {
                statsCount("seq");

                if (mResolutionMgr != null) {
                    mResolutionMgr.updateStatus(5);
                }
                if (mEventHandler != null && mPlayerControl != null) {
                    // A pause while the second player was opening cancels the switch with reason
                    // -100.
                    if (isPaused()) { //如果当前状态是暂停状态，停止分辨率切换
                        switchResolutionStopInternal(-100);
                    }
                    else if (isPlaying()) {
                        long currentPos = getCurrentPosition();
                        long needDelay = pos - currentPos;
                        if (!isDefaultPlayBackRate(mPlayBackRate)) {
                            PlayerLogger.i(TAG, mObjTag, "playback rate: " + mPlayBackRate + " old delay: " + needDelay);
                            // The delay is in media time, but the message delay is in wall-clock
                            // time, so it is scaled by the rate. For example, pos 12000 and
                            // current 10000 at rate 2.0 give 2000 / 2.0 = 1000 ms.
                            needDelay = (int) (needDelay / mPlayBackRate);
                        }
                        PlayerLogger.i(TAG, mObjTag, "second player pos: " + pos + " current pos: " + currentPos + "real switch delay: " + needDelay);

                        // A second player that is already at or behind the current position gets a
                        // zero delay, so the switch fires as soon as the handler runs.
                        if (needDelay > 0)
                            sendMsgDelayed(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT, needDelay);
                        else
                            sendMsgDelayed(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT, 0);
                    } else {
                        switchResolutionError(-1, "");
                    }

                } else {
                    switchResolutionError(-1, "");
                }
            }

        }, isResolutionAdapt, switchTimeMillis, mPlayBackRate);
    }

    private void switchResolutionError(int errorCode, String msg) {
        PlayerLogger.i(TAG, mObjTag, "switch resolution failed. " + errorCode + " " + msg);

        // 需要放在检测是否是非开始状态的前面
        if (mResolutionMgr != null && !mResolutionMgr.isUnStart()) {
            switchResolutionStopInternal(-100);
        }

        if (mPlayMonitor != null) {
            // 重置判断
            mPlayMonitor.stat(3, -1, 0, null);
        }
    }

    private void switchResolutionSuccess(int errorCode, String url) {
        PlayerLogger.i(TAG, mObjTag, "switch resolution suc. idx:" + mSourceIndex + " url: " + mSource[mSourceIndex]);
        // A URL mismatch is only logged; success is still reported.
        if (url == null || !url.equals(mSource[mSourceIndex])) {
            PlayerLogger.i(TAG, mObjTag, "switch resolution success. url not match!!!");
        }

        if (mResolutionMgr != null) {
            mResolutionMgr.updateStatus(7);
        }
        if (mResolutionMgr != null) {
            mResolutionMgr.resetValue();
        }

        if (isDefaultPlayBackRate(mPlayBackRate)) {
            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    mPlayerControl.setPlayBackRate(mPlayBackRate);
                    mMediaInfoMap = getMediaInformation();
                }
            } finally {
                mPlayerLock.unlock();
            }
        }

        // On success the listener gets onStart and then onSuccess with the new index and URL.
        if (switchResolutionListener != null) {
            switchResolutionListener.onStart();//切换分辨率成功
            switchResolutionListener.onSuccess(mSourceIndex, mSource[mSourceIndex]);
        }
        if (mPlayMonitor != null) {
            mPlayMonitor.stat(3, 0, 0, null);
        }
    }

    private int switchResolutionDoImpl() {
        mPlayerLock.lock();
        try {
            Logger.i(TAG, mObjTag, "switch resolution begin");

            QHVCResolutionMgr.SecondPlayerInfo secondPlayer = mResolutionMgr.getSecondPlayer();
            long secondPlayerId = secondPlayer.playerId;
            PlayerControl secondPlayerCtrl = secondPlayer.control;
            int secondPlayerPos = secondPlayer.position;
            String secondPlayerUrl = secondPlayer.url;
            String secondPlayerSessionId = secondPlayer.sessionId;

            if (mPlayerControl == null || secondPlayerId == 0 || secondPlayerCtrl == null || secondPlayerUrl == null) {
                return -1;
            }

            if (!isPlaying()) {
                return -1;
            }

            // The position is read before the pause so the new player can be seeked back to it
            // below.
            int currentPosition = getCurrentPosition();
            boolean currentMute = mMute;
            // The old player is muted and paused before the swap so it is silent and still while
            // the new controller takes over. The saved mute flag is put back on the new
            // controller.
            mPlayerControl.setMute(true);

            mPlayerControl.pause(-1);//拉暂停
            if (mCurrentDisplay instanceof QHVCTextureView) {
                ((QHVCTextureView) mCurrentDisplay).pauseSurface();
            }

            if (!TextUtils.isEmpty(mSessionId)) {
                // The old session is reported with success=false, so "seq" carries the counted
                // value instead of "last". The averages are zeroed so the new session starts
                // fresh.
                statsSessionStop(mSessionId, false, mHwDecode, mMediaInfoMap, mStatsMap, mAverageBitrate, mAverageFps);
                mAverageBitrate = 0;
                mAverageFps = 0;
            }
            PlayerControl cacheFirstPlayerCtrl = mPlayerControl;

            // 赋值
            mPlayerControl = secondPlayerCtrl;
            secondPlayerCtrl.setCallback(null);

            mPlayerId = secondPlayerId;
            // The new controller ends up reporting its callbacks to this player instead of the
            // resolution manager's listener.
            mPlayerControl.setCallback(QHVCPlayer.this);  // set callback on playerid changed

            mSessionId = secondPlayerSessionId;

            // The display must follow the new player id or it keeps rendering the old one.
            mCurrentDisplay.setHandle(mPlayerId);

            // set play mode
            setPlayMode(mPlayMode);

            mPlayUrl = secondPlayerUrl;

            mPlayerControl.setMute(currentMute);
            mMute = currentMute;

            // The target index only becomes current here, after the swap. A failed switch leaves
            // mSourceIndex unchanged.
            mSourceIndex = mSourceIndexCache;

            // mSn字段对应不上
            if (mSourceIndex >= 0 && mSourceIndex < mSourceRids.length) {
                mSn = mSource[mSourceIndex];
            }
            if (mNetHelper != null && mSourceRids != null && mSourceIndex >= 0 && mSourceIndex < mSourceRids.length) {
                mNetHelper.setDataSource(mSourceRids[mSourceIndex], mSource[mSourceIndex]);
            }

            // The state is forced to playing before start() so the resumed player is treated as
            // playing.
            mCurrentState = QHVCPLAYER_STATE_PLAYING;
            start();//拉起

            if (currentPosition >= 0) {
                // Worked example: current 10000 and second 10350 give a diff of 350, which is over
                // 200, so the new player seeks back to 10000. A diff of 150 plays on without a
                // seek.
                int seekDiff = secondPlayerPos - currentPosition;
                // 播放位置相差超过200ms，则seek到合适的位置
                if (Math.abs(seekDiff) > 200) {
                    Logger.e(TAG, mObjTag, "do seekTo. position: " + currentPosition + " second player position: " + secondPlayerPos + " diff: " + seekDiff);
                    mPlayerControl.seekTo(currentPosition, true);
                }
            }

            if (mCurrentDisplay instanceof QHVCTextureView) {
                ((QHVCTextureView) mCurrentDisplay).resumeSurface();
            }
            // The background flag is only re-sent when set; the new player is otherwise left at
            // its own default.
            if (mInBackground) {
                mPlayerControl.setInBackground(mInBackground);
            }
            PlayerLogger.d(TAG, mObjTag, "second player playing... index = " + mSourceIndex);

            // 在新线程中关闭切换前的播放器
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mPlayerLock.lock();
                    try {
                        if (cacheFirstPlayerCtrl != null) {
                            PlayerLogger.d(TAG, mObjTag, "release switch. first player close: " + String.valueOf(cacheFirstPlayerCtrl));
                            cacheFirstPlayerCtrl.close(0);
                        }
                    } finally {
                        mPlayerLock.unlock();
                    }
                }
            }).start();

            Logger.i(TAG, mObjTag, "switch resolution end");
        } finally {
            mPlayerLock.unlock();
        }
        return 0;
    }

    private void switchResolutionDo() {
        PlayerLogger.d(TAG, mObjTag, "switch resolution do");

        if (mPlayerControl == null) {
            return;
        }
        if (mResolutionMgr == null) {
            return;
        }

        // The switch only proceeds from status 5, which onPlayerOpened sets. Any other status
        // makes a late timeout message do nothing.
        int currentSwiStatus = mResolutionMgr.getSwitchStatus();

        if (currentSwiStatus == 5) {
            removeHandlerMsg(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT);
            // The status moves to 6 before the state checks, so a failure below sees a started
            // manager and goes through switchResolutionStopInternal.
            mResolutionMgr.updateStatus(6);

            // Switching is refused while paused, in background or recording. It ends as an error,
            // which resumes the old player's cache.
            if (!isPlaying() || mInBackground || isRecording) {
                switchResolutionError(-1, "real switch error. invalid state");
                return;
            } else {
                // 目前switchResolutionDoImpl已经完全同步
                // 此处直接同步方式调用
                int ret = switchResolutionDoImpl();
                if (ret == 0) {
                    switchResolutionSuccess(0, mPlayUrl);
                } else {
                    switchResolutionError(-1, "real switch error");
                }
            }
        }
    }

    /**
     * Safe to call repeatedly: each field is cancelled once and then cleared.
     */
    private void unInitTimer() {
        if (mTimer != null) {
            PlayerLogger.i(TAG, mObjTag, "unInitTimer");
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

}
