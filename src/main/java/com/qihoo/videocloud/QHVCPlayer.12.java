package com.qihoo.videocloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import com.qihoo.videocloud.resolution.QHVCResolutionMgr;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {
    private volatile boolean isRecording;
    private String mObjTag = "";
    private String mStreamType = "all";
    private volatile boolean isResolutionAdapt;
    private long mPlayerId = 0L;
    private volatile int mCurrentState = 0;
    /**
     * Arms the one-shot first-screen check handled by message 108.
     */
    private volatile boolean mIsSwitchFastCheck;
    private PreStartStatus mPreStartStatus;
    /**
     * Guards access to mPlayerControl from the handler thread.
     */
    private final ReentrantLock mPlayerLock = new ReentrantLock();
    /**
     * Guards rescheduling of the audio volume poll (message 107).
     */
    private final ReentrantLock mHandlerLock = new ReentrantLock();
    private volatile boolean mHwDecode = false;
    private boolean mInBackground = false;
    private boolean mIsSeek = false;

    public class EventHandler extends Handler {

        public EventHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 100: {
                    Object obj = msg.obj;
                    // Messages without a PlayerMsg payload are ignored.
                    if (obj != null && (obj instanceof PlayerMsg)) {
                        PlayerMsg playerMsg = (PlayerMsg) obj;
                        QHVCPlayer.this.onPlayerMsgHandle(playerMsg.playerId, playerMsg.command, playerMsg.para1, playerMsg.para2, playerMsg.user);
                        break;
                    }
                    break;
                }
                case 101: {
                    QHVCPlayer.this.mListenerInfo.onPreparedSafeCall();
                    break;
                }
                case 102: {
                    QHVCPlayer.this.mListenerInfo.setOnProgressChangeSafeCall(msg.arg1, msg.arg2);
                    break;
                }
                case 103: {
                    QHVCPlayer.this.mListenerInfo.onCompletionSafeCall();
                    break;
                }
                case 104: {
                    QHVCPlayer.this.mListenerInfo.onBufferingUpdateSafeCall(msg.arg1);
                    break;
                }
                case 105: {
                    QHVCPlayer.this.mListenerInfo.onInfoSafeCall(msg.arg1, msg.arg2);
                    break;
                }
                case 108: {
                    PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer do first screen switch resolution check.");
                    if (!QHVCPlayer.this.mIsSwitchFastCheck) {
                        return;
                    }
                    // The flag is cleared before any condition is tested, so each arming runs this
                    // check at most once, even when it ends up not switching.
                    QHVCPlayer.this.mIsSwitchFastCheck = false;
                    boolean statsSwitch = false;
                    if (QHVCPlayer.this.isPlaying() && !QHVCPlayer.this.mHwDecode) {
                        if (!QHVCPlayer.this.mInBackground && !QHVCPlayer.this.isPlayComplete) {
                            if (!QHVCPlayer.this.mIsSeek) {
                                // Automatic switching needs a higher index to exist, so a player
                                // already on the last source never switches.
                                if (QHVCPlayer.this.isResolutionAdapt && QHVCPlayer.this.mSource != null && QHVCPlayer.this.mSourceIndex + 1 < QHVCPlayer.this.mSource.length) {
                                    QHVCResolutionMgr mgr = QHVCPlayer.this.mResolutionMgr;
                                    if (mgr != null && mgr.getSwitchStatus() == 0) {
                                        QHVCPlayMonitor monitor = QHVCPlayer.this.mPlayMonitor;
                                        if (monitor != null) {
                                            if (!QHVCPlayer.this.isRecording) {
                                                long cacheDuration = -1;
                                                // mPlayerControl is read under mPlayerLock so the
                                                // control cannot change during the query.
                                                QHVCPlayer.this.mPlayerLock.lock();
                                                try {
                                                    if (QHVCPlayer.this.mPlayerControl != null) {
                                                        cacheDuration = QHVCPlayer.this.mPlayerControl.getCacheDuration();
                                                    }
                                                } finally {
                                                    QHVCPlayer.this.mPlayerLock.unlock();
                                                }
                                                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer first screen switch resolution check. cache duration = " + cacheDuration);
                                                // The first-screen check picks its target from the
                                                // buffered amount. Below 200 it jumps straight to
                                                // the last index, and from 200 up to 2000 it moves
                                                // up one index. For example, with four sources at
                                                // index 0, a cache of 150 targets index 3 and a
                                                // cache of 500 targets index 1. A reading of -1,
                                                // meaning no control, or one of 2000 or more,
                                                // switches nothing.
                                                if (cacheDuration >= 0 && cacheDuration < 200) {
                                                    int sourceSize = QHVCPlayer.this.mSource.length - 1;
                                                    if (sourceSize > 0 && sourceSize != QHVCPlayer.this.mSourceIndex) {
                                                        QHVCPlayer.this.switchResolutionImpl(sourceSize, switchResolutionListener, true, true);
                                                        statsSwitch = true;
                                                    }
                                                } else if (cacheDuration >= 200 && cacheDuration < 2000) {
                                                    int sourceSize2 = QHVCPlayer.this.mSourceIndex + 1;
                                                    if (sourceSize2 < QHVCPlayer.this.mSource.length) {
                                                        QHVCPlayer.this.switchResolutionImpl(sourceSize2, switchResolutionListener, true, true);
                                                        statsSwitch = true;
                                                    }
                                                }
                                                if (statsSwitch) {
                                                    QHVCPlayer.this.statsSwitch(true, "1");
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 109: {
                    boolean statsSwitch2 = false;
                    if (QHVCPlayer.this.isPlaying() && !QHVCPlayer.this.mHwDecode && !QHVCPlayer.this.mIsSeek) {
                        if (!QHVCPlayer.this.mInBackground && !QHVCPlayer.this.isPlayComplete) {
                            if (QHVCPlayer.this.isResolutionAdapt && QHVCPlayer.this.mSource != null && QHVCPlayer.this.mSourceIndex + 1 < QHVCPlayer.this.mSource.length) {
                                QHVCResolutionMgr mgr2 = QHVCPlayer.this.mResolutionMgr;
                                if (mgr2 != null && mgr2.getSwitchStatus() == 0) {
                                    QHVCPlayMonitor monitor2 = QHVCPlayer.this.mPlayMonitor;
                                    if (monitor2 != null) {
                                        if (monitor2.needSwitchResolution(QHVCPlayer.this.mContext, true, false)) {
                                            if (!QHVCPlayer.this.isRecording) {
                                                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "handler msg player auto switch resolution check.");
                                                int sourceSize3 = QHVCPlayer.this.mSourceIndex + 1;
                                                // After a failed switch the next attempt skips one
                                                // index, but never past the last. For example, with
                                                // four sources, index 0 targets 2 and index 1
                                                // targets 3.
                                                if (QHVCPlayer.this.mIsPrevSwitchFailed && sourceSize3 < QHVCPlayer.this.mSource.length - 1) {
                                                    sourceSize3++;
                                                }
                                                // Attempts that land on the last index are capped at
                                                // two. A switch to any other index resets the count,
                                                // which re-enables those attempts.
                                                if (sourceSize3 == QHVCPlayer.this.mSource.length - 1) {
                                                    if (QHVCPlayer.this.mLastIndexSwitchTryCount >= 2) {
                                                        PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "last index switch retry " + QHVCPlayer.this.mLastIndexSwitchTryCount + " do nothing.");
                                                    } else {
                                                        statsSwitch2 = true;
                                                        QHVCPlayer.this.mLastIndexSwitchTryCount++;
                                                        QHVCPlayer.this.switchResolutionImpl(sourceSize3, switchResolutionListener, true, false);
                                                    }
                                                } else {
                                                    statsSwitch2 = true;
                                                    QHVCPlayer.this.mLastIndexSwitchTryCount = 0;
                                                    QHVCPlayer.this.switchResolutionImpl(sourceSize3, switchResolutionListener, true, false);
                                                }
                                                if (statsSwitch2) {
                                                    QHVCPlayer.this.statsSwitch(true, "2");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This reschedules whether or not a switch happened, so the check repeats
                    // every 1000 ms while adaptation stays on. The pending message is removed
                    // first so only one 109 is ever queued.
                    if (QHVCPlayer.this.isResolutionAdapt) {
                        QHVCPlayer.this.removeHandlerMsg(109);
                        QHVCPlayer.this.sendMsgDelayed(109, 1000);
                        break;
                    }
                    break;
                }
                case 106: {
                    QHVCPlayer.this.mListenerInfo.onErrorSafeCall(msg.arg1, msg.arg2);
                    break;
                }
                case 110: {
                    QHVCPlayer.this.switchResolutionDo();
                    break;
                }
                case 107: {
                    int v = -1;
                    QHVCPlayer.this.mPlayerLock.lock();
                    try {
                        // The volume is queried only in state 3; in any other state v stays -1.
                        if (QHVCPlayer.this.mPlayerControl != null && QHVCPlayer.this.mCurrentState == 3) {
                            v = QHVCPlayer.this.mPlayerControl.getAudioVolumeHeight();
                        }
                    } finally {
                        QHVCPlayer.this.mPlayerLock.unlock();
                    }
                    PlayerLogger.d("QHVCPlayer", QHVCPlayer.this.mObjTag, "onAudioVolume v = " + v);
                    // A negative value means no reading was taken, so the listener is not called.
                    // Listener exceptions are swallowed so they cannot stop the polling below.
                    if (v >= 0) {
                        try {
                            QHVCPlayer.this.mListenerInfo.onAudioVolumeSafeCall(v);
                        } catch (Exception ex) {
                        }
                    }
                    // Polling continues only while a listener is set and its period is positive.
                    // Clearing either one stops it after the current tick.
                    QHVCPlayer.this.mHandlerLock.lock();
                    try {
                        if (QHVCPlayer.this.mListenerInfo.onAudioVolumeListener != null && QHVCPlayer.this.mListenerInfo.onAudioVolumePeriod > 0) {
                            QHVCPlayer.this.removeHandlerMsg(107);
                            QHVCPlayer.this.sendMsgDelayed(107, QHVCPlayer.this.mListenerInfo.onAudioVolumePeriod);
                            break;
                        }
                        break;
                    } finally {
                        QHVCPlayer.this.mHandlerLock.unlock();
                    }
                }
                case 112: {
                    PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "[STATE_PREPARING] QHVCPlayer check if trigger query surface");
                    // Audio-only streams start without a surface. Otherwise the app is asked for a
                    // surface every 50 ms until one is read or already set. Falling through to the
                    // break ends the loop.
                    if (QHVCPlayer.this.mPreStartStatus.isNeedStartNativeEngine) {
                        if (TextUtils.equals(QHVCPlayer.this.mStreamType, "audio")) {
                            QHVCPlayer.this.checkIfStartNativeEngine("only_audio_trigger");
                            break;
                        } else if (QHVCPlayer.this.mSurfaceRead == null && !QHVCPlayer.this.mPreStartStatus.isAlreadySetSurface) {
                            PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer trigger query surface");
                            QHVCPlayer.this.mListenerInfo.onInfoSafeCall(2010, 20001);
                            QHVCPlayer.this.removeHandlerMsg(112);
                            QHVCPlayer.this.sendMsgDelayed(112, 50L);
                            break;
                        }
                    }
                    break;
                }
                case 111: {
                    int avSyncDiff = 0;
                    try {
                        if (QHVCPlayer.this.mPlayerControl != null && QHVCPlayer.this.mCurrentState == 3) {
                            avSyncDiff = Math.abs(QHVCPlayer.this.mPlayerControl.getAVSync(QHVCPlayer.this.mPlayerId));
                        }
                    } catch (Exception e) {
                        PlayerLogger.w("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer avSync. " + e.getMessage());
                        // Returning here skips the reschedule at the end, so a failing query stops
                        // A/V sync monitoring for good.
                        return;
                    }
                    if (QHVCPlayer.this.mPlayerControl != null && QHVCPlayer.this.mCurrentState == 3) {
                        if (QHVCPlayer.this.avSyncStatisticsStartTime == 0) {
                            QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                        }
                        // A report is raised only when two consecutive samples exceed the
                        // threshold and the window since the first exceeding sample is longer than
                        // the duration. After reporting, the window restarts. For example, with
                        // threshold 100, duration 3000 and interval 500, a diff above 100 held for
                        // just over 3 s reports once, then again about 3 s later.
                        if (avSyncDiff > QHVCPlayer.this.avDiffWarningThreshold) {
                            if (QHVCPlayer.this.avSyncLastAvDiff > QHVCPlayer.this.avDiffWarningThreshold) {
                                if (System.currentTimeMillis() - QHVCPlayer.this.avSyncStatisticsStartTime > QHVCPlayer.this.avSyncStatisticsDuration) {
                                    PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer avSync. report msg. av not sync");
                                    QHVCPlayer.this.mListenerInfo.onInfoSafeCall(2018, 20001);
                                    QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                                    QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                                } else {
                                    QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                                }
                            } else {
                                QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                                QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer avSync. av diff = " + avSyncDiff + ", current time = " + QHVCPlayer.this.avSyncStatisticsStartTime);
                            }
                        } else {
                            QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                            QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                        }
                    }
                    // This reschedules even when the state is not 3, so sampling keeps running
                    // across state changes.
                    QHVCPlayer.this.sendMsgDelayed(111, QHVCPlayer.this.avSyncStatisticsInterval);
                    break;
                }
                case 200: {
                    // Fixed-time statistics repeat every 60000 ms once the first 200 is sent.
                    QHVCPlayer.this.statsLiveFixedTime();
                    QHVCPlayer.this.sendMsgDelayed(200, 60000L);
                    break;
                }
            }
        }
    }

    /**
     * Carries the arguments of one player callback to the handler thread as the obj of message
     * 100.
     */
    public static class PlayerMsg {

        public long playerId;
        public int command;
        public long para1;
        public long para2;
        public int user;
        public PlayerMsg(final long playerId, final int command, final long para1, final long para2, final int user) {
            this.playerId = playerId;
            this.command = command;
            this.para1 = para1;
            this.para2 = para2;
            this.user = user;
        }
    }

    /**
     * Source-retained marker annotations; they have no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatsKey {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {}

    private volatile IQHVCPlayerAdvanced.QHVCSwitchResolutionListener switchResolutionListener;
    public QHVCPlayMonitor mPlayMonitor;
    public QHVCResolutionMgr mResolutionMgr;
    /**
     * When set, the periodic check skips one index on its next switch.
     */
    private volatile boolean mIsPrevSwitchFailed;
    /**
     * Counts periodic switch attempts that target the last index; capped at 2.
     */
    private int mLastIndexSwitchTryCount;

    private Surface mSurfaceRead;
    private ListenerInfo mListenerInfo;
    private String[] mSource;
    private volatile int mSourceIndex;
    private PlayerControl mPlayerControl;
    private Context mContext;
    /**
     * Start of the current A/V drift window in wall-clock ms. Zero means unset, and the first
     * sample in state 3 sets it.
     */
    private long avSyncStatisticsStartTime;
    private int avSyncStatisticsInterval;
    private int avSyncStatisticsDuration;
    private int avDiffWarningThreshold;
    /**
     * The previous sample's absolute A/V difference, used to require two consecutive exceeding
     * samples.
     */
    private int avSyncLastAvDiff;


    private volatile boolean isPlayComplete;

}
