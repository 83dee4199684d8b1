/*
 * Opens a second, muted player on a new stream URL at a given position, holds it paused once its
 * first video frame is ready, and hands it to the caller through OnSwitchListener so the caller
 * can swap resolutions. switchResolution creates the PlayerControl, starts a statistics session
 * and playback, and arms an open timeout on a private HandlerThread. Native callbacks arrive in
 * mMyPlayerCallback and are queued onto that thread, where onMyPlayerMsgHandle reacts to
 * buffering, audio-ready, video-ready and error codes. mRunFlag makes the video-ready path and the
 * timeout path exclusive, so at most one of them reports per armed switch. destory ends the
 * session, closes the player and clears state through resetValue; mMyHandlerLock guards the
 * handler thread and mMyPlayerLock guards the player fields.
 */
package com.qihoo.videocloud.resolution;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.QHVCPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 切换清晰度帮助类
 */
public class QHVCResolutionMgr {

    /**
     * Callbacks reach the caller on the handler thread, except the early onError calls made inside
     * switchResolution, which run on the caller's thread.
     */
    public interface OnSwitchListener {
        /**
         * 播放器开成功
         */
        void onPlayerOpened(long playerId, PlayerControl playerCtrl, int position, String newUrl);

        /**
         * 打开失败
         */
        void onError(int errCode, String errMsg);
    }

    /**
     * Each value is also the index of its text in STATUS_STR, so the two must stay in the same
     * order and length.
     */
    public interface SwitchStatus {
        int INVALID = 0;           // 默认
        int PREPARE = 1;           // 准备
        int PLAYER_CREATED = 2;    // 创建播放器
        int PLAYER_OPENING = 3;    // 播放器打开中
        int PLAYER_OPENED = 4;     // 播放器打开成功，等待切换
        int WAITING_SWITCH = 5;    // 等待切换
        int SWITCHING = 6;         // 切换中
        int SWITCH_SUCCESS = 7;    // 切换成功
        int SWITCH_FAILED = 8;     // 切换失败
        int RELEASE = 9;           // 释放
    }

    // 消息id
    private final static int MSG_NATIVE_PLAYER_NOTIFY = 100;
    /**
     * Posted by initHandler and cleared when video becomes ready, by the handler itself, or by
     * unInitHandler.
     */
    private final static int MSG_NATIVE_PLAYER_TIMEOUT = 101;

    // 开流超时时间：30秒
    private final static int PLAYER_OPEN_TIMEOUT_TICK = 1000 * 30;

    // 状态描述
    private static final String[] STATUS_STR = {
            "switch-invalid",
            "switch-prepare",
            "switch-playerCreated",
            "switch-playerOpening",
            "switch-playerOpened",
            "switch-waitingSwitch",
            "switch-switching",
            "switch-switchSuccess",
            "switch-switchFailed",
            "switch-release",
    };

    // 当前状态
    private volatile int mStatus = SwitchStatus.INVALID;
    // 倍速播放
    private float mPlayBackRate = 1.0f;

    /**
     * 唯一TAG标识, 对应一新的播放器打开
     */
    private String mNewSessionId;

    /**
     * Native handle returned by openHls; zero means no player is open.
     */
    private long mMyPlayerId;
    private PlayerControl mMyPlayerCtrl;
    /**
     * Only the first video-ready message is handled; resetValue sets this back to false.
     */
    private volatile boolean mIsReceiveVideoIsReady = false; //是否接收到视频准备好回调

    /**
     * Not cleared by resetValue, so generated session ids keep counting up across switches on the
     * same instance.
     */
    private int mSwitchCount = 0;
    private String mUrl;
    private MyEventHandler mMyEventHandler;
    private HandlerThread mMyHandlerThread;
    private Context mContext;
    /**
     * Start position passed to openHls.
     */
    private int mSeekTo;
    private OnSwitchListener mListener;
    private QHVCSdkConfig mSdkConfig;

    /**
     * Position reported by the first video-ready message (its para1), where the second player is
     * paused.
     */
    private int mSecondPausePosition;
    private volatile boolean mIsResolutionAdapt = false;  //是否自动适应
    /**
     * True between a buffering start (user == 1) and a buffering stop (user == 0) in
     * replayStatusUpdate.
     */
    private boolean mBufferingUpdate = false;
    private long mBufferingStartTick = 0;

    // 全局锁
    private Lock mMyHandlerLock = new ReentrantLock();
    /**
     * Guards the player fields and mRunFlag; destory holds it while resetValue takes it again,
     * which ReentrantLock allows.
     */
    private Lock mMyPlayerLock = new ReentrantLock();

    // 全局执行标志
    // 0：未执行，1：已执行，-1：已释放
    private volatile int mRunFlag = 0;

    /**
     * Builds a new snapshot from the current fields; after resetValue the id is 0 and the control
     * null, but mUrl and mNewSessionId still hold the last values.
     */
    public SecondPlayerInfo getSecondPlayer() {
        SecondPlayerInfo secondPlayerInfo = new SecondPlayerInfo(mMyPlayerId, mMyPlayerCtrl, mSecondPausePosition, mUrl, mNewSessionId);
        return secondPlayerInfo;
    }

    public static class SecondPlayerInfo {
        public long playerId;
        public PlayerControl control;
        public int position;
        public String url;
        public String sessionId;

        public SecondPlayerInfo(long playerId, PlayerControl control, int position, String url, String sessionId) {
            this.playerId = playerId;
            this.control = control;
            this.position = position;
            this.url = url;
            this.sessionId = sessionId;
        }
    }

    /**
     * True before any switch and again after resetValue.
     */
    public synchronized boolean isUnStart() {
        return mStatus == SwitchStatus.INVALID;
    }

    public synchronized int getSwitchStatus() {
        return mStatus;
    }

    /**
     * Values outside STATUS_STR, for example 12, are logged as their number instead of a name.
     */
    public synchronized void updateStatus(int status) {
        mStatus = status;
        String descStr = "";
        if (mStatus >= 0 && mStatus < STATUS_STR.length) {
            descStr = STATUS_STR[status];
        } else {
            descStr += status;
        }
        PlayerLogger.d(TAG, descStr);
    }

    private static final String TAG = "QHVCResolutionMgr";


    // 切换
    public void switchResolution(
            Context context,
            QHVCPlayer player,
            QHVCSdkConfig sdkConfig,
            String channelId,
            String sessionId,
            PlayerSettings playerConfig,
            int msRtt,
            String newUrl,
            int seekTo,
            OnSwitchListener listener,
            boolean isResolutionAdapt,
            long openTimeout,
            float playBackRate) {
        // Validates input, then creates, configures and starts the second player; every failure
        // reports through the listener and then releases via destory.
        Logger.i(TAG, "switch resolution." +
                " switch position: " + seekTo +
                " newUrl: " + newUrl +
                " " + Thread.currentThread().getName());

        // On bad input destory(-2) only releases a switch already under way; if the status is
        // INVALID it just sets mRunFlag to -1.
        if (context == null
                || sdkConfig == null
                || TextUtils.isEmpty(channelId)
                || TextUtils.isEmpty(newUrl)) {
            PlayerLogger.e(TAG, "switch resolution input param invalid!");
            destory(-2);
            if (listener != null) {
                listener.onError(-2, "input param invalid");
            }
            return;
        }


        // Moving out of INVALID first means any later destory in this call really closes the
        // player and stops the session.
        updateStatus(SwitchStatus.PREPARE);
        mContext = context;
        mUrl = newUrl;
        mSeekTo = seekTo;
        mPlayBackRate = playBackRate;
        mListener = listener;
        mIsResolutionAdapt = isResolutionAdapt;
        mSdkConfig = sdkConfig;

        // 切换阶段操作
        mMyPlayerCtrl = new PlayerControl();
        PlayerLogger.d(TAG, "switch resolution. create player: " + mMyPlayerCtrl);
        mMyPlayerCtrl.setUid(sdkConfig.getUserId());
        mMyPlayerCtrl.setCid(channelId);
        mMyPlayerCtrl.setSN(newUrl);

        // Example: sessionId "abc" gives "abc__switch_1" on the first switch and "abc__switch_2"
        // on the next; an empty one gives an MD5 of the time plus a random number.
        mNewSessionId = getResolutionNewSessionId(sessionId);
        mMyPlayerCtrl.setSid(mNewSessionId);
        // 会话开始
        try {
            Map<String, String> appInfo = new HashMap<String, String>();
            appInfo.put("module", "player");
            appInfo.put("sdk_ver", QHVCPlayer.getVersion());
            appInfo.put("so_ver", QHVCPlayer.getNativeVersion());
            // This session is ended in destory through QHVCPlayer.statsSessionStop under the same
            // mNewSessionId.
            Stats.sessionStart(mNewSessionId, sdkConfig.getUserId(), channelId, sdkConfig.getNetworkType(), newUrl, appInfo);
            boolean reconnect = true;
            int openStreamType = 1;
            // The handle is used only when it is nonzero; zero takes the openHls failed path
            // below.
            long playerId = mMyPlayerCtrl.openHls(newUrl, openStreamType, mSeekTo, reconnect, 1);
            PlayerLogger.d(TAG, "open hls handle = " + playerId + ", seekto=" + mSeekTo);
            if (playerId != 0) {
                updateStatus(SwitchStatus.PLAYER_CREATED);
                // The owning QHVCPlayer is given the new control, handle and session id before the
                // player is configured and started.
                player.setPlayerControlConfig(mMyPlayerCtrl, playerId, mNewSessionId);
                mMyPlayerId = playerId;
                // The callback and the handler are set before startLive because onPlayerMsg drops
                // every message while mMyEventHandler is null.
                mMyPlayerCtrl.playerSetting(playerConfig);
                // 设置回调
                mMyPlayerCtrl.setCallback(mMyPlayerCallback);
                //设置超时处理句柄
                initHandler(openTimeout);
                //是否开启sei解析
                mMyPlayerCtrl.enableAnalyzeSei(playerId, player.isEnableAnalyzeSei() ? 1 : 0);
                // 开始播放
                mMyPlayerCtrl.startLive(null);
                // Status stays PLAYER_OPENING until video-ready, a timeout error or destory.
                updateStatus(SwitchStatus.PLAYER_OPENING);
                PlayerLogger.d(TAG, "second player startLive.");
            } else {
                if (listener != null) {
                    listener.onError(-2, "openHls failed.");
                }
                // The listener hears -2 while the statistics record uses -8 as the swi_er code.
                destory(-8);
            }
        } catch (final Exception e) {
            PlayerLogger.e(TAG, "exception: " + e.getMessage());
            if (listener != null) {
                listener.onError(-2, e.getMessage());
            }
            // Any exception while opening is reported with its message and recorded as -100.
            destory(-100);
        }
    }

    // 清晰度切换用的sessionId重新生成
    private String getResolutionNewSessionId(String oldSessionId) {
        String sessionId = null;
        if (!TextUtils.isEmpty(oldSessionId)) {
            mSwitchCount++;
            sessionId = oldSessionId + "__switch_" + mSwitchCount;
        } else {
            sessionId = MD5.encryptMD5(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt()));
        }
        Logger.d(TAG, "new sid: " + sessionId);
        return sessionId;
    }

    /**
     * Setting mRunFlag back to 0 lets exactly one of video-ready or timeout report for this
     * switch; the thread is created once and reused until unInitHandler clears it.
     */
    private void initHandler(long timeout) {
        mMyHandlerLock.lock();
        try {
            mRunFlag = 0;
            if (mMyHandlerThread == null) {
                PlayerLogger.d(TAG, "init handler thread. for open player.");
                mMyHandlerThread = new HandlerThread("qhvcplayer resolution handler thread");
                mMyHandlerThread.start();
                mMyEventHandler = new MyEventHandler(mMyHandlerThread.getLooper());
            }
            // The timeout is armed for every switch, using the caller's openTimeout when it is
            // positive and PLAYER_OPEN_TIMEOUT_TICK (30000 ms) otherwise.
            mMyEventHandler.removeMessages(MSG_NATIVE_PLAYER_TIMEOUT);
            mMyEventHandler.sendEmptyMessageDelayed(MSG_NATIVE_PLAYER_TIMEOUT, timeout > 0 ? timeout : PLAYER_OPEN_TIMEOUT_TICK);
        } finally {
            mMyHandlerLock.unlock();
        }
    }

    /**
     * native回调处理
     */
    private void onMyPlayerMsgHandle(long playerId, int msg, long para1, long para2, int user) {
        // Runs on the handler thread, fed by MSG_NATIVE_PLAYER_NOTIFY messages.
        PlayerLogger.v(TAG, "[handle]: " + playerId + " command=" + msg + " para1=" + para1 + " para2=" + para2 + " user=" + user);
        switch (msg) {
            // 缓冲状态
            case -996:
                // Buffering messages only update logging state, under the player lock.
                mMyPlayerLock.lock();
                try {
                    replayStatusUpdate(playerId, msg, para1, para2, user);
                } finally {
                    mMyPlayerLock.unlock();
                }
                break;
            // 音频准备好
            case -992:
                // Audio is muted as soon as it is ready so the hidden player makes no sound, and a
                // non-default playback rate is copied over here.
                PlayerLogger.v(TAG, "[handle]: " + playerId + " JPLAYER_MSG_AUDIO_IS_READY.");
                mMyPlayerLock.lock();
                try {
                    if (mMyPlayerCtrl != null) {
                        // 静音
                        mMyPlayerCtrl.setMute(true);
                    }

                    // 倍速处理
                    if (mMyPlayerCtrl != null && !QHVCPlayer.isDefaultPlayBackRate(mPlayBackRate)) {
                        PlayerLogger.d(TAG, "second player. receive audio is ready, set playback rate: " + mPlayBackRate);
                        mMyPlayerCtrl.setPlayBackRate(mPlayBackRate);
                    }
                } finally {
                    mMyPlayerLock.unlock();
                }
                break;
            // 视频准备好
            case -999:
                PlayerLogger.v(TAG, "handle: " + playerId + " JPLAYER_MSG_VIDEO_IS_READY. para1: " + para1);
                // The first check drops repeated video-ready messages; the mRunFlag check below
                // drops this one if the timeout already reported or destory ran.
                if (!mIsReceiveVideoIsReady) {
                    mIsReceiveVideoIsReady = true;
                    mMyPlayerLock.lock();
                    try {
                        if (mRunFlag == 0) {
                            mRunFlag = 1;
                            // 删除操作
                            mMyHandlerLock.lock();
                            try {
                                if (mMyEventHandler != null) {
                                    mMyEventHandler.removeMessages(MSG_NATIVE_PLAYER_TIMEOUT);
                                }
                            } finally {
                                mMyHandlerLock.unlock();
                            }

                            // Example: para1 = 15000 is stored and reported as the position where
                            // the second player stopped.
                            mSecondPausePosition = (int) para1;
                            // 暂停播放
                            if (mMyPlayerCtrl != null) {
                                mMyPlayerCtrl.setMute(true);
                                // Muting and pausing keep the new player silent and still until
                                // the caller swaps it in.
                                mMyPlayerCtrl.pause(-1);
                            }
                            updateStatus(SwitchStatus.PLAYER_OPENED);
                            if (mListener != null) {
                                PlayerLogger.e(TAG, "video is ready. playerId: " + mMyPlayerId + " url: " + mUrl);
                                // The listener receives the player handle, control, pause position
                                // and URL of the opened stream.
                                mListener.onPlayerOpened(mMyPlayerId, mMyPlayerCtrl, mSecondPausePosition, mUrl);
                            }
                        }
                    } finally {
                        mMyPlayerLock.unlock();
                    }
                }
                break;

            // 异常
            case -1001:
            case -1000:
            case -989:
            case -987:
            case -975:
            case -931:
            case -930:
            case -800:
                PlayerLogger.d(TAG, "handle: " + playerId +
                        " command: " + msg +
                        " para1: " + para1 +
                        " para2: " + para2 +
                        " user: " + user);

                if (mListener != null) {
                    mListener.onError(-8,
                            "handle: " + playerId +
                                    " command: " + msg +
                                    " para1: " + para1 +
                                    " para2: " + para2 +
                                    " user: " + user);
                }
                if (mContext != null) {
                    // Release is posted at the front of the main thread's queue instead of running
                    // on this handler thread; with no context nothing is released here.
                    Handler handler = new Handler(mContext.getMainLooper());
                    // 放在消息队列前端执行
                    handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            PlayerLogger.d(TAG, "run. second player. reset value with close player.");
                            destory(-8);
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    // 超时处理
    private void openPlayerTimeout() {
        // Reports -7 only when neither video-ready nor destory has set mRunFlag; this method
        // itself does not close the player.
        PlayerLogger.d(TAG, "open player timeout! ");
        mMyPlayerLock.lock();
        try {
            if (mRunFlag == 0) {
                mRunFlag = 1;
                PlayerLogger.d(TAG, "open player timeout! do");
                if (mListener != null) {
                    mListener.onError(-7, "playerId: " + mMyPlayerId + " open timeout!");
                }
            }
        } finally {
            mMyPlayerLock.unlock();
        }
    }

    //缓冲监听状态
    private void replayStatusUpdate(long handle, int command, long para1, long para2, int user) {
        //1 start  0 stop
        if (user == 1 && mBufferingUpdate == true) {
            //update
            long total = para2;
            // Example: para1 = 30 and para2 = 120 give progress 25; a zero or negative value gives
            // 0 and results above 100 are cut to 100.
            long current = para1;
            int progress = 0;
            if (total > 0 && current > 0) {
                progress = (int) (current * 100 / total);
            }
            progress = progress > 100 ? 100 : progress;
            PlayerLogger.v(TAG, "handle: " + handle + " progress: " + progress);
            // A progress update returns early so it is not taken for a new buffering start.
            return;
        }

        if (user == 1) {
            // start
            mBufferingUpdate = true;
            PlayerLogger.d(TAG, "handle: " + handle + " onBufferingUpdate Buffer." + "START");
            // Start time kept to log how long buffering lasted when it stops.
            mBufferingStartTick = System.currentTimeMillis();
        }

        if (user == 0 && mBufferingUpdate == true) {
            // stop
            mBufferingUpdate = false;
            PlayerLogger.d(TAG, "handle: " + handle + " onBufferingUpdate Buffer." + "STOP" +
                    " use tick: " + (System.currentTimeMillis() - mBufferingStartTick));
        }
    }

    /**
     * Dropping all pending messages keeps a queued timeout or player message from running after
     * release, and quitting the looper ends the thread.
     */
    private void unInitHandler() {
        mMyHandlerLock.lock();
        try {
            if (mMyEventHandler != null) {
                mMyEventHandler.removeCallbacksAndMessages(null);
                Looper looper = mMyEventHandler.getLooper();
                if (looper != null) {
                    looper.quit();
                }
            }

            // Clearing both references makes the next initHandler build a new thread and handler.
            mMyHandlerThread = null;
            mMyEventHandler = null;
        } catch (Exception e) {
            PlayerLogger.d(TAG, "uninit handler." + e.getMessage());
        } finally {
            mMyHandlerLock.unlock();
        }
    }

    /**
     * Safe to call repeatedly: INVALID and RELEASE return at once, though mRunFlag is always set
     * to -1 first so no later ready or timeout message reports.
     */
    public void destory(int errCode) {
        // 未创建状态是不做任何操作
        mMyPlayerLock.lock();
        try {
            mRunFlag = -1;
            if (mStatus == SwitchStatus.INVALID || mStatus == SwitchStatus.RELEASE) {
                return;
            }
            PlayerLogger.d(TAG, "reset value with close player.");

            // RELEASE is set before closing so a second call during this one returns early.
            updateStatus(SwitchStatus.RELEASE);
            if (mMyPlayerCtrl != null) {
                PlayerLogger.d(TAG, "release resource. player close: " + mMyPlayerCtrl);
                // 会话停止
                if(!TextUtils.isEmpty(mNewSessionId)) {
                    Map<String, Object> statsSwiInfo = new HashMap<String, Object>();
                    statsSwiInfo.put("swi_er", errCode);
                    // Ends the statistics session with the error code under swi_er and a flag
                    // telling whether hardware decoding was used.
                    QHVCPlayer.statsSessionStop(mNewSessionId, false, (mMyPlayerCtrl.getUseHwDecoder()==1), new HashMap<String, Object>(), statsSwiInfo, 0, 0);
                }
                // 关闭播放器播放
                mMyPlayerCtrl.close(0);
                // Cleared right after close so nothing else uses the closed control.
                mMyPlayerCtrl = null;
            }
            // 重置变量
            resetValue();
        } finally {
            mMyPlayerLock.unlock();
        }
    }

    /**
     * Stops the handler thread first, then clears the per-switch fields; mUrl, mNewSessionId and
     * mSwitchCount are kept.
     */
    public void resetValue() {
        PlayerLogger.d(TAG, "reset flag.");
        unInitHandler();
        mMyPlayerLock.lock();
        try {
            mListener = null;
            mMyPlayerCtrl = null;
            mMyPlayerId = 0;
            mIsReceiveVideoIsReady = false;
            mContext = null;
            mSecondPausePosition = 0;
            updateStatus(SwitchStatus.INVALID);
            // Stays -1 until the next initHandler sets it back to 0.
            mRunFlag = -1;
        } finally {
            mMyPlayerLock.unlock();
        }
    }

    /**
     * Bound to the private HandlerThread's looper, so all native player messages and the timeout
     * run on that one thread in order.
     */
    public class MyEventHandler extends Handler {

        public MyEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NATIVE_PLAYER_NOTIFY:
                    // 播放器消息回调
                    if (msg.obj != null && msg.obj instanceof QHVCPlayer.PlayerMsg) {
                        QHVCPlayer.PlayerMsg playerMsg = (QHVCPlayer.PlayerMsg) msg.obj;
                        onMyPlayerMsgHandle(playerMsg.playerId, playerMsg.command, playerMsg.para1, playerMsg.para2, playerMsg.user);
                    }
                    break;
                case MSG_NATIVE_PLAYER_TIMEOUT:
                    // 防止重复多次发送
                    mMyHandlerLock.lock();
                    try {
                        // Read into a local under the lock because unInitHandler can null the
                        // field.
                        Handler myHandler = mMyEventHandler;
                        if (myHandler != null) {
                            myHandler.removeMessages(MSG_NATIVE_PLAYER_TIMEOUT);
                        }
                    } finally {
                        mMyHandlerLock.unlock();
                    }
                    // 超时处理
                    openPlayerTimeout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 播放器回调
     */
    private PlayerCallback mMyPlayerCallback = new PlayerCallback() {

        // Only onPlayerMsg is forwarded; this and the other callbacks below do nothing for the
        // hidden player.
        @Override
        public void onMessage(long playerId, int what, int len, int ext, int type, long para1, long para2) {
        }

        @Override
        public void onPlayerMsg(long playerId, int command, long para1, long para2, int user) {

            // Wraps each native message and queues it onto the handler thread; with no handler,
            // before initHandler or after unInitHandler, the message is logged and dropped.
            mMyHandlerLock.lock();
            try {
                if (mMyEventHandler != null) {
                    mMyEventHandler.obtainMessage(MSG_NATIVE_PLAYER_NOTIFY,
                            new QHVCPlayer.PlayerMsg(playerId, command, para1, para2, user)).sendToTarget();
                } else {
                    PlayerLogger.d(TAG, "handler is null. filter msg. handle=" + playerId
                            + " command=" + command + " para1=" + para1 + " para2=" + para2 + " user=" + user);
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            } finally {
                mMyHandlerLock.unlock();
            }

        }

        @Override
        public void onUpdateStatus(long handle, int psd, int pfc, int ma,
                                   int playpacketloss, int blockcount, int grouprb,
                                   int roombps, int downloadbps, int svrip) {

        }

        @Override
        public void onUpdateGPPlayState(long handle, long result, long errorcode, long dataquota) {

        }

        // Returns the size unchanged, leaving each packet as it is.
        @Override
        public long onPacketCallBack(long playerId, long addr, long size) {
            return size;
        }

        @Override
        public void onCustomizeSeiMeta(long handle, byte[] meta, byte[] uuid) {

        }

        @Override
        public void onSeiMeta(long handle, long pts, byte[] meta, int dataSize) {
        }

        @Override
        public void onUserDefineData(long handle, byte[] data, int dataType) {

        }

    };

}
