package com.qihoo.videocloud;

import android.text.TextUtils;
import com.qihoo.livecloud.play.AudioInfo;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.utils.PlayerLogger;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced,
        PlayerCallback
{
    /**
     * Read from buffering callbacks to decide whether recording is paused and resumed.
     */
    private volatile boolean isRecording;

    /**
     * Guards mPlayerControl and mPlayerId wherever they are touched from callbacks.
     */
    private final ReentrantLock mPlayerLock = new ReentrantLock();
    private long mPlayerId = 0;
    private PlayerControl mPlayerControl;

    private String mObjTag = "";

    private final ReentrantLock mHandlerLock = new ReentrantLock();


    public class NetHelper
    {
        private String mRid;
        private String mUrl;
        private Method mGetFileAvailedSizeMethod;
        private Method mCancelP2pTaskMethod;
        private Method mGetP2pVendorByUrlMethod;
        private Method mGetP2pTaskInfo;

        /**
         * All lookups are optional. If the net module is absent, the first failure stops the rest
         * and leaves those Method fields null. Each helper then falls back to its default: -1, ""
         * or a no-op. If only TaskInfo is missing, the first three methods stay usable.
         */
        public NetHelper() {
            try {
                Class<?> netCls = Class.forName("com.qihoo.videocloud.api.QHVCNet");
                mGetFileAvailedSizeMethod = netCls.getMethod("getFileAvailedSize",
                        String.class, String.class, int.class, int.class);
                mCancelP2pTaskMethod = netCls.getMethod("cancelP2pTask", String.class);
                mGetP2pVendorByUrlMethod = netCls.getMethod("getP2pVendorByUrl", String.class);

                Class<?> taskCls = Class.forName("com.qihoo.videocloud.p2p.P2PServerHelper$TaskInfo");
                mGetP2pTaskInfo = netCls.getMethod("getP2pTaskInfo", String.class, taskCls);
            } catch (Throwable e) {
                PlayerLogger.w("QHVCPlayer", QHVCPlayer.this.mObjTag, "3ex: " + e.getMessage());
            }
        }

        public int getP2pTaskInfo(String tag, P2pTaskInfo taskInfo) {
            int result = -1;
            if (mGetP2pTaskInfo == null) {
                return result;
            }

            try {
                // The class is looked up again on every call through this class loader, and a
                // fresh instance is filled by the native side. Any failure here is logged and the
                // result already obtained, or -1, is returned.
                Class<?> taskCls = QHVCPlayer.NetHelper.class.getClassLoader().loadClass("com.qihoo.videocloud.p2p.P2PServerHelper$TaskInfo");
                Object info = taskCls.newInstance();
                result = (int) mGetP2pTaskInfo.invoke(null, tag, info);
                if (result == 0) {
                    // Fields are copied by name and only when the call returned 0. These string
                    // literals must match the public field names of the reflected TaskInfo. A
                    // field missing there leaves the matching P2pTaskInfo field at its previous
                    // value.
                    Field[] fields = taskCls.getFields();
                    for (Field f : fields) {
                        if ("downSpeed".compareTo(f.getName()) == 0) {
                            taskInfo.downSpeed = f.getLong(info);
                        } else if ("p2pDownSpeed".compareTo(f.getName()) == 0) {
                            taskInfo.p2pDownSpeed = f.getLong(info);
                        } else if ("cdnDownSpeed".compareTo(f.getName()) == 0) {
                            taskInfo.cdnDownSpeed = f.getLong(info);
                        } else if ("p2pDownSize".compareTo(f.getName()) == 0) {
                            taskInfo.p2pDownSize = f.getLong(info);
                        } else if ("cdnDownSize".compareTo(f.getName()) == 0) {
                            taskInfo.cdnDownSize = f.getLong(info);
                        } else if ("cachedSize".compareTo(f.getName()) == 0) {
                            taskInfo.cachedSize = f.getLong(info);
                        } else if ("totalSize".compareTo(f.getName()) == 0) {
                            taskInfo.totalSize = f.getLong(info);
                        } else if ("cacheFinish".compareTo(f.getName()) == 0) {
                            taskInfo.cacheFinish = f.getBoolean(info);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "getTaskInfo error " + ex.getMessage());
            }
            return result;
        }

        public void setDataSource(String rid, String url) {
            mRid = rid;
            mUrl = url;
        }

        /**
         * Asks the local server first, using the current position and duration. When that gives
         * nothing positive, it falls back to the player engine. Returns -1 when neither source is
         * available.
         */
        public long getCacheDuration() {
            long duration = -1;
            if (mGetFileAvailedSizeMethod != null && !TextUtils.isEmpty(mRid) && !TextUtils.isEmpty(mUrl)) {
                try {
                    // The reflected result is narrowed to int before being widened back to long.
                    duration = (int)mGetFileAvailedSizeMethod.invoke(null, mRid, mUrl, getCurrentPosition(), getDuration());
                    PlayerLogger.v("QHVCPlayer", QHVCPlayer.this.mObjTag, "cache duration localserver: " + duration);
                } catch (Exception ignored) {

                }
            }

            // mPlayerControl is only read under mPlayerLock. The lock is released before a
            // rethrow, so a failing engine call never leaves it held.
            QHVCPlayer.this.mPlayerLock.lock();
            if (duration <= 0 && QHVCPlayer.this.mPlayerControl != null) {
                try {
                    duration = QHVCPlayer.this.mPlayerControl.getCacheDuration();
                    PlayerLogger.v("QHVCPlayer", QHVCPlayer.this.mObjTag, "cache duration: " + duration);
                } catch (Throwable e) {
                    QHVCPlayer.this.mPlayerLock.unlock();
                    throw e;
                }
            }
            QHVCPlayer.this.mPlayerLock.unlock();

            return duration;
        }

        public void cancelP2pTask(String tag) {
            // Empty tags are ignored and invocation failures are swallowed, so cancelling is best
            // effort.
            if (mCancelP2pTaskMethod != null && !TextUtils.isEmpty(tag)) {
                try {
                    mCancelP2pTaskMethod.invoke(null, tag);
                    PlayerLogger.d("QHVCPlayer", QHVCPlayer.this.mObjTag, "cancel p2p task: " + tag);
                } catch (Exception ignored) {

                }
            }
        }

        public String getP2pVendorByUrl(String url) {
            // Returns "" when the lookup method is unavailable, the url is empty, or the call
            // throws.
            if (mGetP2pVendorByUrlMethod == null || TextUtils.isEmpty(url)) {
                return "";
            }
            String vendor;
            try {
                vendor = (String) mGetP2pVendorByUrlMethod.invoke(null, url);
                PlayerLogger.v("QHVCPlayer", QHVCPlayer.this.mObjTag, "get p2p vendor=" + vendor + " from url=" + url);
            } catch (Exception ignored) {
                vendor = "";
            }
            return vendor;
        }
    }

    private boolean mMute = false;

    public static class PlayerMsg
    {
        public long playerId;
        public int command;
        public long para1;
        public long para2;
        public int user;
        public PlayerMsg(long _playerId, int _command, long _para1, long _para2, int _user)
        {
            playerId = _playerId;
            command = _command;
            para1 = _para1;
            para2 = _para2;
            user = _user;
        }
    }





    /**
     * Holds the user listeners and forwards engine events to them. Almost every forwarder drops
     * the event when its listener is null or the player handle is 0.
     */
    public static class ListenerInfo {
        private IQHVCPlayer.OnPreparedListener onPreparedListener;

        private IQHVCPlayer.OnCompletionListener onCompletionListener;

        private IQHVCPlayer.OnBufferingUpdateListener onBufferingUpdateListener;

        private IQHVCPlayer.OnSeekCompleteListener onSeekCompleteListener;

        private IQHVCPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

        private IQHVCPlayer.OnErrorListener onErrorListener;

        public IQHVCPlayerAdvanced.OnSeiMetaListener onSeiMetaListener;

        private IQHVCPlayerAdvanced.OnAudioVolumeListener onAudioVolumeListener;

        private volatile IQHVCPlayerAdvanced.OnAudioPCMListener onAudioPCMListener;

        public IQHVCPlayerAdvanced.OnCustomizeSeiMetaListener onCustomizeSeiMetaListener;

        public IQHVCPlayerAdvanced.OnPacketListener onPacketListener;

        private IQHVCPlayer.OnInfoListener onInfoListener;

        private IQHVCPlayer.OnBufferingEventListener onBufferingEventListener;

        private IQHVCPlayerAdvanced.OnUserDefinedDataListener onUserDefinedDataListener;

        private IQHVCPlayerAdvanced.OnPlayerNetStatsListener onPlayerNetStatsListener;

        private IQHVCPlayer.onProgressChangeListener onProgressChangeListener;



        private long onAudioVolumePeriod = 0;

        private AudioInfo audioInfo;

        public QHVCPlayer qhvcPlayer;

        /**
         * A detached ListenerInfo reports handle 0, which makes the forwarders drop their events.
         */
        private int getHandle() {
            if (qhvcPlayer == null) {
                return 0;
            }
            return qhvcPlayer.getHandle();
        }

        public ListenerInfo(QHVCPlayer player) {
            qhvcPlayer = player;
        }

        private void onPreparedSafeCall() {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }

        private void onCompletionSafeCall() {
            // For VOD, the resolution switch is stopped even when no completion listener is set.
            if (qhvcPlayer != null) {
                if (qhvcPlayer.isVod()) {
                    qhvcPlayer.switchResolutionStopInternal(-100);
                }
            }

            if (onCompletionListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onCompletionListener.onCompletion(handle);
        }

        private void onBufferingUpdateSafeCall(int percent) {
            if (onBufferingUpdateListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onBufferingUpdateListener.onBufferingUpdate(handle, percent);
        }

        private void onSeekCompleteSafeCall() {
            // Seeks are counted before the listener checks, so they are counted even without a
            // listener.
            qhvcPlayer.statsCount("seek");

            if (onSeekCompleteListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onSeekCompleteListener.onSeekComplete(handle);
        }

        private void onVideoSizeChangedSafeCall(int width, int height) {
            if (onVideoSizeChangedListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            PlayerLogger.i("QHVCPlayer", "onVideoSizeChangedSafeCall" + width + ((" " + height)));
            onVideoSizeChangedListener.onVideoSizeChanged(handle, width, height);
        }

        /**
         * Unlike the other forwarders, errors are passed on even with handle 0. Returns the
         * listener's answer, or false when none is set.
         */
        private boolean onErrorSafeCall(int what, int extra) {
            if (onErrorListener != null) {
                return onErrorListener.onError(getHandle(), what, extra);
            }
            return false;
        }

        private void onAudioVolumeSafeCall(int volume) {
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            if (qhvcPlayer == null) {
                return;
            }
            // The listener is read and called under mHandlerLock, so code taking the same lock
            // cannot interleave with this callback.
            qhvcPlayer.mHandlerLock.lock();
            try {
                if (onAudioVolumeListener != null) {
                    onAudioVolumeListener.onAudioVolume(handle, volume);
                }
            } finally {
                qhvcPlayer.mHandlerLock.unlock();
            }
        }

        private void onAudioFrameDataSafeCall(int formatType, int sampleRate, int size, ByteBuffer data, long pts) {
            if (onAudioPCMListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            // Audio info is fetched once on the first frame and then cached. The object is kept
            // even when getAudioInfo returns non-zero, so later frames reuse whatever it holds.
            if (audioInfo == null) {
                audioInfo = new AudioInfo();
                int code = qhvcPlayer.getAudioInfo(audioInfo);
                if (code != 0) {
                    PlayerLogger.d("QHVCPlayer", "get audio info failed. ret = " + code);
                }
            }
            if (audioInfo == null) {
                return;
            }
            // Exposes exactly the first size bytes of the buffer to the listener.
            data.position(0);
            data.limit(size);
            // Checked again because the volatile listener may be cleared while the frame is
            // prepared.
            if (onAudioPCMListener != null) {
                onAudioPCMListener.onAudioPCM(handle, formatType, data, pts, audioInfo.getChannel(), audioInfo.getSampleRate(), audioInfo.getBitsPerSample());
            }
        }

        private void onCustomizeSeiMetaSafeCall(byte[] seeds, byte[] hashes) {
            if (onCustomizeSeiMetaListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onCustomizeSeiMetaListener.onCustomizeSeiMeta(handle, seeds, hashes);
        }

        private void onInfoSafeCall(int what, int extra) {
            if (onInfoListener == null) {
                return;
            }
            int handle = getHandle();
            // 2010 is still delivered without a valid handle
            if (handle == 0 && what != 2010) {
                return;
            }
            onInfoListener.onInfo(handle, what, extra);
        }

        private void onBufferingEventStartSafeCall() {
            if (onBufferingEventListener != null) {
                int handle = getHandle();
                if (handle != 0) {
                    onBufferingEventListener.onBufferingStart(handle);
                }
            }
            // Recording is paused while the stream buffers and resumed in
            // onBufferingEventStopSafeCall.
            if (qhvcPlayer.isRecording){
                qhvcPlayer.pauseRecord();
            }
        }

        private void onBufferingEventStopSafeCall() {
            try {
                // The stored mute state is reapplied after buffering, but only while a live player
                // exists. Exceptions are only logged, so the listener and record resume below
                // still run.
                qhvcPlayer.mPlayerLock.lock();
                try {
                    if (qhvcPlayer.mPlayerControl != null && qhvcPlayer.mPlayerId != 0) {
                        qhvcPlayer.mPlayerControl.setMute(qhvcPlayer.mMute);
                        PlayerLogger.i("QHVCPlayer", "BufferingEventStop. setMute=" + qhvcPlayer.mMute);
                    }
                } finally {
                    qhvcPlayer.mPlayerLock.unlock();
                }
            } catch (Throwable e) {
                PlayerLogger.i("QHVCPlayer", "BufferingEventStop. setMute exception:" + e.toString());
            }

            if (onBufferingEventListener != null) {
                int handle = getHandle();
                if (handle != 0) {
                    onBufferingEventListener.onBufferingStop(handle);
                }
            }
            if (qhvcPlayer.isRecording){
                qhvcPlayer.resumerRecord();
            }
        }

        private void onBufferingEventProgressSafeCall(int progress) {
            if (onBufferingEventListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onBufferingEventListener.onBufferingProgress(handle, progress);
        }

        private void onUserDefinedDataSafeCall(byte[] data) {
            if (onUserDefinedDataListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onUserDefinedDataListener.onUserDefinedData(handle, data);
        }

        private void onPlayerNetStatsSafeCall(long directUpBytes, long upBytes, long downBytes, long upDiff, long downDiff, long duration, long upLatency, long downLatency, long catonNumber) {
            if (onPlayerNetStatsListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onPlayerNetStatsListener.onPlayerNetStats(handle, directUpBytes, upBytes, downBytes, upDiff, downDiff, duration, upLatency, downLatency, catonNumber);
        }

        private void setOnProgressChangeSafeCall(int position, int duration) {
            if (onProgressChangeListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onProgressChangeListener.onProgressChange(handle, position, duration);
        }
    }

    @Override
    public boolean isSystemMediaPlayer() {
        return false;
    }

    /**
     * Treats rates within 0.05 of 1 as normal speed, bounds excluded. For example, 0.96 gives true
     * and 1.05 gives false.
     */
    public static boolean isDefaultPlayBackRate(float rate) {
        return rate > 0.95f && rate < 1.05f;
    }



    /**
     * Only 1 means VOD; every other value is reported as LIVE.
     */
    private String playTypeStr(int playType)
    {
        return playType == 1 ? "VOD" : "LIVE";
    }




    // ------------------------ pre start

    public class PreStartStatus
    {
        public  volatile boolean isInternalReStart = false;  //是否内部重启启动
        public  volatile boolean isNeedStartNativeEngine = true;
        public  volatile boolean isScheduleSuc = false;
        public  volatile boolean isCallPrepareAsync = false;   // 是否已调用prepareAsync
        public  volatile boolean isAlreadySetSurface = false;  //是否已跟引擎关联 surface

        private PreStartStatus() {
        }

        @Override
        public String toString() {
            // isInternalReStart is not included in this string.
            return "PreStartStatus{" +
                    "isNeedStartNativeEngine=" + isNeedStartNativeEngine +
                    ", isScheduleSuc=" + isScheduleSuc +
                    ", isCallPrepareAsync=" + isCallPrepareAsync +
                    ", isAlreadySetSurface=" + isAlreadySetSurface +
                    '}';
        }
    }

    /**
     * Filled field by field in NetHelper.getP2pTaskInfo; fields not reported by the native
     * TaskInfo keep their old values.
     */
    public class P2pTaskInfo {
        public long downSpeed;
        public long p2pDownSpeed;
        public long cdnDownSpeed;
        public long p2pDownSize;
        public long cdnDownSize;
        public long cachedSize;
        public long totalSize;
        public boolean cacheFinish;

        @Override
        public String toString() {
            return "TaskInfo{" +
                    "downSpeed=" + downSpeed +
                    ", p2pDownSpeed=" + p2pDownSpeed +
                    ", cdnDownSpeed=" + cdnDownSpeed +
                    ", p2pDownSize=" + p2pDownSize +
                    ", cdnDownSize=" + cdnDownSize +
                    ", cachedSize=" + cachedSize +
                    ", totalSize=" + totalSize +
                    ", cacheFinish=" + cacheFinish +
                    '}';
        }

    }


}
