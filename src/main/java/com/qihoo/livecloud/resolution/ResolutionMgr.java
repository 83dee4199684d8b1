/*
 * Prepares a second player in the background so playback can move to a new stream URL.
 * switchResolution derives a fresh config from the current one, opens the new URL at a seek
 * position, attaches secondPlayerCallback and starts the player, then arms a timer. The
 * first-video-frame message and the timer each try to claim mRunFlag under a shared lock, and only
 * the winner acts: the frame path pauses the player and reports onPlayerOpened, the timer path
 * reports openLiveTimeout or an error. mStatus records the stage through updateStatus, and
 * resetValueWithClosePlayer closes the player at most once per switch before clearing state via
 * resetValue.
 */
package com.qihoo.livecloud.resolution;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.LiveCloudPlayer;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.tools.LiveCloudConfig;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ResolutionMgr {
    private final static String TAG = "LiveCloudPlayer-ResolutionMgr";
    /**
     * Indexed by the SwitchStatus values 0 to 9, so the order must match that interface;
     * updateStatus uses it only for log text.
     */
    private final static String[] STATUS_STR = {"switch-invalid", "switch-prepare", "switch-playerCreated", "switch-playerOpening",
            "switch-playerOpened", "switch-waitingSwitch", "switch-switching", "switch-switchSuccess", "switch-switchFailed", "switch-release"};

    public final static int HANCLE_SWITCH_DELAY = 5000;
    /**
     * initTimer uses half of this (1000 ms) as the margin it subtracts from the requested switch
     * delay.
     */
    public final static int REAL_SWITCH_TIME_DIFF = 2000;

    /**
     * Written only through the synchronized updateStatus; volatile so the callback and timer
     * threads see the latest stage.
     */
    private volatile int mStatus = SwitchStatus.INVALID;

    //多次动态切码率，session值需要加“__switch_n”区分，（n为切换次数）
    private int mSwitchCount = 0;

    //跟随主流程
    private Context mContext;
    private String mUrl;
    private LiveCloudConfig mSecondPlayerConfig;
    /**
     * Position reported with the first video frame (para1), then passed to onPlayerOpened and
     * getSecondPlayer.
     */
    private int mSecondPausePosition;
    private PlayerControl mSecondPlayerCtrl;
    private OnSwitchListener mListener;
    private long mSecondPlayerId;
    /**
     * Buffering state used only for logging in replayStatusUpdate; the start tick gives the
     * elapsed time when buffering stops.
     */
    private boolean mBufferingUpdate = false;
    private long mBufferingStartTick = 0;
    /**
     * When set, switchResolution skips startLive and the timer and hands the unopened player
     * straight to openLiveTimeout.
     */
    private boolean mIsForce = false;

    /**
     * Selects what a timeout does: in adapt mode the switch is aborted, otherwise the player is
     * still handed over.
     */
    private volatile boolean mIsResolutionAdapt = false;

    private int mSeekTo;

    //try state
    private volatile boolean mIsReceiveVideoIsReady = false;
    /**
     * Holds a PrepareStatus value describing how the second player was handed over; exposed
     * through getSecondPlayer.
     */
    private volatile int mPrepareStatus;

    private PlayerCallback secondPlayerCallback = new PlayerCallback() {

        @Override
        public long onPacketCallBack(long playerId, long pUserData, long size) {
            // Returns the packet size unchanged.
            return size;
        }

        @Override
        public void onMessage(long playerId, int msgType, int flag0, int flag1, int flag2, long value0, long value1) {

        }

        @Override
        public void onPlayerMsg(long playerId, int command, long para1, long para2, int user) {
            PlayerLogger.v(TAG, "[handle]: " + playerId + " command=" + command + " para1=" + para1 + " para2=" + para2 + " user=" + user);

            switch (command) {
                case -992: { // JPLAYER_MSG_AUDIO_IS_READY
                    PlayerLogger.v(TAG, "[handle]: " + playerId +" JPLAYER_MSG_AUDIO_IS_READY.");
                    // Checked because resetValueWithClosePlayer can clear the field from another
                    // thread.
                    if(mSecondPlayerCtrl != null) {
                        mSecondPlayerCtrl.setMute(true);
                    }
                }
                break;
                case -999: { // JPLAYER_MSG_VIDEO_IS_READY
                    PlayerLogger.v(TAG, "[handle]: " + playerId + " JPLAYER_MSG_VIDEO_IS_READY. para1: " + para1);
                    // Only the first video-ready message is acted on; repeats are ignored until
                    // resetValue clears the flag.
                    if (!mIsReceiveVideoIsReady) {
                        mIsReceiveVideoIsReady = true;
                        // The unlocked check skips the lock once a winner exists; the re-check
                        // under the lock ensures the callback and openPlayerTimeout never both
                        // claim the flag.
                        if (RUN_FLAG_INVALID == mRunFlag) {
                            lock.lock();
                            try {
                                if (RUN_FLAG_INVALID == mRunFlag) { //未处理
                                    mRunFlag = RUN_FLAG_OTHER;
                                }
                            } finally {
                                lock.unlock();
                            }
                        }
                        // If the timer claimed the flag first, the frame came too late and the
                        // else branch only logs.
                        if (RUN_FLAG_OTHER == mRunFlag) { //读取首帧成功，启动switch
                            // Cancels the pending timeout now that the frame arrived in time.
                            unInitTimer();
                            PlayerLogger.v(TAG, "JPLAYER_MSG_VIDEO_IS_READY run");
                            mSecondPausePosition = (int) para1;
                            mSecondPlayerCtrl.setMute(true);
                            // Keeps the second player muted and paused on its first frame so the
                            // caller decides when to swap it in.
                            mSecondPlayerCtrl.pause(-1);
                            updateStatus(SwitchStatus.PLAYER_OPENED);

                            if (mListener != null) {
                                // The prepare status is set only when a listener exists to receive
                                // it.
                                mPrepareStatus = PrepareStatus.VIDEO_IS_READY;
                                PlayerLogger.e(TAG, "second player opened. playerId: "+ mSecondPlayerId +" prepare status: " + mPrepareStatus + " url: " + mUrl);
                                mListener.onPlayerOpened(mSecondPlayerId, mSecondPlayerCtrl, mSecondPlayerConfig, mSecondPausePosition, mUrl);
                            }
                        } else { //首帧已读完，已超时，等待后台释放
                            PlayerLogger.v(TAG, "JPLAYER_MSG_VIDEO_IS_READY not run");
                        }
                    }
                }
                break;
                // messages that abort the switch
                case -989:
                case -987:
                case -975:
                case -931:
                case -930:
                case -800: {
                    PlayerLogger.d(TAG, "[handle]: " + playerId + " command: " + command + " para1: " + para1 + " para2: " + para2 + " user: " + user);

                    // The listener is notified before the reset because resetValue clears
                    // mListener.
                    if (mListener != null) {
                        mListener.onError(-2, "handle: " + playerId + " command: " + command + " para1: " + para1 + " para2: " + para2 + " user: " + user);
                    }
                    resetValueWithClosePlayer();
                }
                break;
                case -996: // buffering update
                    // Buffering progress is only logged; it does not affect the switch state.
                    replayStatusUpdate(playerId, command, para1, para2, user);

                    break;
                case -1001:
                case -1000:
                default:
                    break;
            }
        }

        @Override
        public void onSeiMeta(long playerId, long pts, byte[] bytes, int len) {

        }

        @Override
        public void onCustomizeSeiMeta(long playerId, byte[] bytes, byte[] bytes1) {

        }

        @Override
        public void onUpdateStatus(long playerId, int width, int height, int bitrate, int video_cache,
                                   int audio_cache, int samplerate, int fps, int ab_diff, int ab_drop_dur) {

        }

        @Override
        public void onUpdateGPPlayState(long playerId, long value0, long value1, long value2) {

        }

        @Override
        public void onUserDefineData(long playerId, byte[] data, int len) {

        }

        private void replayStatusUpdate(long playerId, int command, long para1, long para2, int user) {
            // user: 1 = loading, 0 = playing
            if (user == 1 && mBufferingUpdate) {
                int progress = 0;
                if (para2 > 0 && para1 > 0) {
                    progress = (int) (para1 * 100 / para2);
                }
                PlayerLogger.d(TAG, "[second player] buffering progress: " + (progress > 100 ? 100 : progress));
            } else {
                // The first loading report records the start tick; a later playing report while
                // buffering logs how long it took.
                if (user == 1) {
                    mBufferingUpdate = true;
                    PlayerLogger.d(TAG, "[handle]: " + playerId + " onBufferingUpdate Buffer.START");
                    mBufferingStartTick = System.currentTimeMillis();
                }
                if (user == 0 && mBufferingUpdate) {
                    mBufferingUpdate = false;
                    PlayerLogger.d(TAG, "[handle]: " + playerId + " onBufferingUpdate Buffer.STOP use tick: " + (System.currentTimeMillis() - mBufferingStartTick));
                }
            }
        }
    };


    /**
     * Created per switch by initTimer and discarded by unInitTimer, so each switch gets a fresh
     * Timer thread.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    /**
     * Guards only the transition of mRunFlag out of RUN_FLAG_INVALID.
     */
    private Lock lock = new ReentrantLock();
    private final static int RUN_FLAG_INVALID = 0;
    private final static int RUN_FLAG_TIMER_RUN = 1;
    private final static int RUN_FLAG_OTHER = 2;

    /**
     * INVALID means unclaimed; TIMER_RUN means the timeout owns the outcome; OTHER means the video
     * frame does. initTimer and resetValue put it back to INVALID.
     */
    private volatile int mRunFlag = RUN_FLAG_INVALID;

    //for other module update data source
    public static class SecondPlayerInfo {
        public long playerId;
        public PlayerControl control;
        public LiveCloudConfig config;
        public int position;
        public String url;
        public int prepareStatus;

        public SecondPlayerInfo(long id, PlayerControl ctrl, LiveCloudConfig config, int position, String url, int status) {
            this.playerId = id;
            this.control = ctrl;
            this.config = config;
            this.position = position;
            this.url = url;
            this.prepareStatus = status;
        }
    }

    public SecondPlayerInfo getSecondPlayer() {
        // Builds a new object from the current fields each call; after a reset the control and
        // config are null and the id is 0.
        return new SecondPlayerInfo(mSecondPlayerId, mSecondPlayerCtrl, mSecondPlayerConfig, mSecondPausePosition, mUrl, mPrepareStatus);
    }

    public interface OnSwitchListener {
        void onPlayerOpened(long id, PlayerControl ctrl, LiveCloudConfig config, int position, String url);

        void openLiveTimeout(long id, PlayerControl ctrl, LiveCloudConfig config, String url);

        void onError(int errCode, String errMsg);
    }

    public interface SwitchStatus {
        int INVALID = 0;
        int PREPARE = 1;
        int PLAYER_CREATED = 2;
        int PLAYER_OPENING = 3;
        int PLAYER_OPENED = 4;
        int WAITING_SWITCH = 5;
        int SWITCHING = 6;
        int SWITCH_SUCCESS = 7;
        int SWITCH_FAILED = 8;
        int RELEASE = 9;
    }

    public interface PrepareStatus {
        int NOT_OPEN = 0;
        int OPEN_LIVE_TIMEOUT = 1;
        int VIDEO_IS_READY = 2;
    }

    /**
     * Copies identity fields from the old config, then sets a new session id, the new URL as sn, a
     * signature and a timestamp in seconds.
     */
    private LiveCloudConfig getConfig(LiveCloudConfig oldConfig, String sid, int osType, String url) {
        PlayerLogger.d(TAG, "getSecondPlayerConfig");

        LiveCloudConfig config = new LiveCloudConfig();
        config.setCid(oldConfig.getCid());
        config.setUid(oldConfig.getUid());
        config.setVer(oldConfig.getVer());
        config.setBid(oldConfig.getBid());
        String id;
        // The branch tests the old config's sid but builds from the sid argument: with sid "abc"
        // on the second switch the id is "abc__switch_2"; otherwise it is an MD5 of the current
        // millis plus a random int.
        if (oldConfig.getSid() != null) {
            mSwitchCount++;
            id = sid + "__switch_" + mSwitchCount;
        } else {
            id = MD5.encryptMD5(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt()));
        }
        config.setSid(id);
        config.setMid(oldConfig.getMid());
        config.setNet(oldConfig.getNet());

        config.setSn(url);

        //generate signature
        String cid = oldConfig.getCid();
        String ts = "" + System.currentTimeMillis() / 1000;

        String key;
        // The signature is the MD5 of the channel, the sn and a constant chosen by the channel id.
        if (cid != null && cid.equals("live_yingshi")) {
            key = "channel__" + config.getCid() + "sn__" + config.getSn() + "key_" + "YINGSHI_SIGN_KEY_PLACEHOLDER";
        } else {
            key = "channel__" + config.getCid() + "sn__" + config.getSn() + "key_" + "DEFAULT_SIGN_KEY_PLACEHOLDER";
        }

        config.setSign(MD5.encryptMD5(key));

        config.setTs(ts);
        return config;
    }

    /**
     * Resets mRunFlag before scheduling so the frame/timeout race starts unclaimed; a task is
     * scheduled only if none is pending.
     */
    private void initTimer(long switchDelay) {
        mRunFlag = RUN_FLAG_INVALID;

        if (mTimer == null) {
            PlayerLogger.d(TAG, "initTimer. for open player");
            mTimer = new Timer();
        }

        if (null == mTimerTask) {
            mTimerTask = new TimerTask() {
                public void run() {
                    openPlayerTimeout();
                }
            };

            // Examples: delay 0 or less gives 6000; 5000 gives 4000; 6500 gives 5500; 8000 gives
            // 6000; 500 gives -500, clamped to 0.
            long realDelayTime = 6000;
            if (switchDelay > 0 && (switchDelay - 6000 < REAL_SWITCH_TIME_DIFF/2)) { //扣除6000ms后剩余时间小于DIFF/2，则只扣除DIFF/2，剩余DIFF/2时间用于处理逻辑
                realDelayTime = switchDelay - REAL_SWITCH_TIME_DIFF/2;
                if(realDelayTime < 0) {
                    realDelayTime = 0;
                }
            }
            Logger.i(TAG, "switch param delay: " + switchDelay + " real delay: " + realDelayTime);
            mTimer.schedule(mTimerTask, realDelayTime);
        }
    }

    /**
     * Runs on the Timer thread and competes with the video-ready message for mRunFlag.
     */
    private void openPlayerTimeout() {
        PlayerLogger.d(TAG, "timer run. open player timeout! ");

        if (RUN_FLAG_INVALID == mRunFlag) { //未处理
            lock.lock();
            try {
                if (RUN_FLAG_INVALID == mRunFlag) { //未处理
                    mRunFlag = RUN_FLAG_TIMER_RUN;
                }
            } finally {
                lock.unlock();
            }
        }

        if (RUN_FLAG_TIMER_RUN == mRunFlag) { //已超时
            PlayerLogger.d(TAG, "run");
            // In adapt mode the switch fails and the player is closed; otherwise the still-opening
            // player is handed over marked OPEN_LIVE_TIMEOUT.
            if (mIsResolutionAdapt) {
                if (null != mListener) {
                    mListener.onError(-2, "playerId: " + mSecondPlayerId + " open timeout!");
                }
                resetValueWithClosePlayer();
            } else {
                if (null != mListener) {
                    mPrepareStatus = PrepareStatus.OPEN_LIVE_TIMEOUT;
                    PlayerLogger.e(TAG, "open live timeout. playerId: "+ mSecondPlayerId +" prepare status: " + mPrepareStatus + " url: " + mUrl);
                    mListener.openLiveTimeout(mSecondPlayerId, mSecondPlayerCtrl, mSecondPlayerConfig, mUrl);
                }
            }
        } else { //暂未超时
            PlayerLogger.d(TAG, "not run");
        }
    }

    /**
     * Cancels the task and the timer; the next initTimer creates a new Timer because the cancelled
     * one cannot schedule again.
     */
    private void unInitTimer() {
        try {
            if (null != mTimerTask) {
                mTimerTask.cancel();
                mTimerTask = null;
            }

            if (null != mTimer) {
                PlayerLogger.d(TAG, "unInitTimer. for open player");
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            PlayerLogger.e(TAG, e.getMessage());
        }
    }

    /**
     * Entry point for one switch; the outcome arrives through the listener, from the callback or
     * timer thread.
     */
    public void switchResolution(Context context, LiveCloudPlayer player, LiveCloudConfig oldConfig, String sid,
                                 PlayerSettings settings, int osType, String newUrl,int seekTo, OnSwitchListener listener, boolean resolutionAdapt, long switchDelay) {
        if (Logger.LOG_ENABLE) {
            Logger.i(TAG, "switch resolution. switch position: " + seekTo + " newUrl: " + newUrl +" " + Thread.currentThread().getName());
        }

        // Set before validation so that resetValueWithClosePlayer in the invalid-input branch sees
        // a non-INVALID stage and resets.
        updateStatus(SwitchStatus.PREPARE);
        if (context == null || oldConfig == null || TextUtils.isEmpty(newUrl)) {
            PlayerLogger.e(TAG, "switch resolution input param invalid!");
            resetValueWithClosePlayer();
            if (null != listener) {
                // Uses the parameter because mListener has not been assigned yet.
                listener.onError(-2, "input param invalid");
            }
            return;
        }

        mContext = context;
        mUrl = newUrl;
        mSeekTo = seekTo;
        mListener = listener;
        mIsResolutionAdapt = resolutionAdapt;

        mSecondPlayerCtrl = new PlayerControl();

        PlayerLogger.d(TAG, "switch resolution. create player: " + mSecondPlayerCtrl);

        //gen second player config by old config
        mSecondPlayerConfig = getConfig(oldConfig, sid, osType, newUrl);

        // Identity fields are copied onto the control before the stream is opened.
        mSecondPlayerCtrl.setUid(mSecondPlayerConfig.getUid());

        mSecondPlayerCtrl.setCid(mSecondPlayerConfig.getCid());

        mSecondPlayerCtrl.setSN(mSecondPlayerConfig.getSn());

        mSecondPlayerCtrl.setSid(mSecondPlayerConfig.getSid());


        try {
            Map<String, String> customSessionParas = new HashMap<String, String>();

            customSessionParas.put("module", "player");
            customSessionParas.put("sdk_ver", LiveCloudPlayer.getVersion());
            customSessionParas.put("so_ver", LiveCloudPlayer.getNativeVersion());
            // Starts a stats session under the new session id so this switch is reported
            // separately.
            Stats.sessionStart(mSecondPlayerConfig.getSid(), mSecondPlayerConfig.getUid(), mSecondPlayerConfig.getCid(), mSecondPlayerConfig.getNet(), mSecondPlayerConfig.getSn(), customSessionParas);

            //open player
            long playerHandle = mSecondPlayerCtrl.openHls(newUrl, 1, mSeekTo, true, 0);
            // A zero handle means openHls failed, which reports an error and releases.
            if (playerHandle != 0) {
                PlayerLogger.d(TAG, "open hls handle=" + playerHandle + " seekto=" + mSeekTo);
                updateStatus(SwitchStatus.PLAYER_CREATED);

                // The handle also becomes the second player id reported to the listener.
                player.setPlayerControlConfig(mSecondPlayerCtrl, mSecondPlayerConfig, playerHandle);
                mSecondPlayerId = playerHandle;

                mSecondPlayerCtrl.playerSetting(settings);

                //set player callback
                mSecondPlayerCtrl.setCallback(secondPlayerCallback);

                PlayerLogger.d(TAG, "second player startLive.");

                // Marking the flag as timer-claimed keeps a later video-ready message from also
                // reporting an open.
                if(mIsForce) {
                    mRunFlag = RUN_FLAG_TIMER_RUN;
                    updateStatus(SwitchStatus.PLAYER_OPENING);
                    if (null != mListener) {
                        mPrepareStatus = PrepareStatus.NOT_OPEN;
                        PlayerLogger.e(TAG, "force switch. playerId: "+ playerHandle +" prepare status: " + mPrepareStatus + " url: " + mUrl);
                        mListener.openLiveTimeout(mSecondPlayerId, mSecondPlayerCtrl, mSecondPlayerConfig, mUrl);
                    }
                } else {
                    //start
                    mSecondPlayerCtrl.startLive(null);
                    updateStatus(SwitchStatus.PLAYER_OPENING);
                    // The timer starts only after startLive, so the delay measures how long
                    // opening may take.
                    initTimer(switchDelay);
                }
            } else {
                PlayerLogger.e(TAG, "openHls failed.");
                if (null != mListener) {
                    mListener.onError(-2, "openHls failed.");
                }
                resetValueWithClosePlayer();
            }
        } catch (Exception e) {
            // Any exception from session start or opening reports error -2 and releases the
            // player.
            PlayerLogger.e(TAG, "exception: " + e.getMessage());
            if (null != mListener) {
                mListener.onError(-2, e.getMessage());
            }
            resetValueWithClosePlayer();
        }
    }

    /**
     * Synchronized with setForceSwitch so reads see the value set from another thread.
     */
    public synchronized boolean isForceSwitch() {
        PlayerLogger.d(TAG, "get switch force: " + mIsForce);
        return mIsForce;
    }

    public synchronized boolean isUnStart() {
        return mStatus == SwitchStatus.INVALID;
    }

    public synchronized void setForceSwitch(boolean isForce) {
        mIsForce = isForce;

        PlayerLogger.d(TAG, "set switch force: " + isForce);
    }

    /**
     * Clears the switch fields without closing the player; mUrl, mSeekTo, mIsResolutionAdapt,
     * mPrepareStatus and mSwitchCount are left as they are. The stage ends INVALID, so isUnStart
     * reports true again.
     */
    public void resetValue() {
        PlayerLogger.d(TAG, "reset flag.");

        unInitTimer();

        mListener = null;
        mSecondPlayerCtrl = null;
        mSecondPlayerConfig = null;
        mSecondPlayerId = 0;
        mIsReceiveVideoIsReady = false;
        mContext = null;
        mSecondPausePosition = 0;

        updateStatus(SwitchStatus.INVALID);
        mRunFlag = RUN_FLAG_INVALID;
        mIsForce = false;
    }

    public void resetValueWithClosePlayer() {
        boolean release = false;
        synchronized (this) {
            // Checking and setting RELEASE under the instance lock lets only one caller close the
            // player; later callers see RELEASE or INVALID and skip.
            if (mStatus != SwitchStatus.INVALID && mStatus != SwitchStatus.RELEASE) {
                updateStatus(SwitchStatus.RELEASE);
                release = true;
            }
        }
        if (release) {

            PlayerLogger.d(TAG, "reset value with close player.");
            // The field is read once into a local because another thread may clear it in
            // between.
            PlayerControl ctrl = mSecondPlayerCtrl;
            if (ctrl != null) {
                // Close runs while holding the control's monitor, and the field is cleared before
                // resetValue.
                synchronized (ctrl) {
                    PlayerLogger.d(TAG, "release resource. player close: " + ctrl);
                    ctrl.close(0);
                    mSecondPlayerCtrl = null;
                }
            }
            resetValue();
        }
    }


    public synchronized int getSwitchStatus() {
        return mStatus;
    }

    /**
     * Out-of-range values are logged as the bare number instead of indexing STATUS_STR.
     */
    public synchronized void updateStatus(int status) {
        mStatus = status;
        String msg = "";

        if(mStatus >= 0 && mStatus < STATUS_STR.length) {
            msg = STATUS_STR[status];
        } else {
            msg = msg + status;
        }
        PlayerLogger.d(TAG, msg);
    }
}
