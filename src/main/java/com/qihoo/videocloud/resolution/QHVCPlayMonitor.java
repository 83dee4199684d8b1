/*
 * Decides whether to switch to another resolution source by tracking player statistics that
 * callers push through stat() and then querying needSwitchResolution(). Cache-size reports build a
 * "cache not full" counter, and buffering reports can raise that counter straight to its maximum.
 * Position and source reports limit switching to mid-playback when a next source exists.
 * resetStat(), run on a player-switch result, clears the cache and position state and restarts the
 * 3 s cool-down.
 */
package com.qihoo.videocloud.resolution;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.utils.PlayerLogger;

public class QHVCPlayMonitor {

    /*
     * 播放结束前的一段时间内不切码率。
     * 认为当前位置 + 10000 < 总时长，切码率
     */
    private static final long DURATION_TO_END = 10000;

    private static final int CACHE_CHECK_THRESHOLD = 10000;             //触发切码率检测阈值
    private static final int CACHE_NOT_FULL_COUNT_MAX = 3;           //缓存不满的最大次数

    private static final String TAG = "QHVCPlayMonitor";

    /**
     * Event types for the first argument of stat(); the meaning of the int and object arguments
     * depends on the type.
     */
    public static final int STAT_CACHE_SIZE                 = 0;    // 缓存大小(毫秒)
    public static final int STAT_PLAY_POSITION              = 1;    // 播放位置
    public static final int STAT_DATA_SOURCE                = 2;    // 播放地址
    public static final int STAT_PLAYER_SWITCH_RESULT       = 3;    // 切换播放器结果
    public static final int STAT_PLAYER_BUFFERING           = 4;    // buffering start/end监控
    public static final int STAT_SET_RESOLUTION_ADAPT       = 5;    // 是否自动适应码率
    public static final int STAT_SEEK                       = 6;    // seek
    public static final int STAT_PLAYABCK_RATE              = 7;    // 播放速率


    private static final long VIDEO_DURATION = 0;

    private final int maxCacheSize = 30 * 1000; // 单位：毫秒. 视频最大缓存时间
    private final int maxCheckCacheSize = 10 * 1000; // 单位：毫秒. 低于此缓存时才统计缓存不满
    private int currentCacheSize;   //当前cache
    private int lastCacheSize;      //上一次cache

    private int cacheNotFullCount = 0;      //缓存不满计数器

    private int bufferingCount = 0;         //缓冲计数器
    private boolean isFirstBuffering = true;        //第一次缓冲
    private long firstBufferingStartTick = 0;       //第一次缓冲开始时间
    private long firstBufferingUseTime = 0;         //第一次缓冲结束总用时
    /**
     * Set by a seek report and consumed by the next buffering start, so that buffering is not
     * counted.
     */
    private volatile boolean isSeek = false;                //执行了seek

    /**
     * Wall-clock ms of the last reset; zero makes the 3 s gap check pass at once.
     */
    private volatile long mLastSwitchTick = 0;      //上一次切码率tick
    private float mPlayBackRate = 1.0f;     // 播放速率

    public String[] src;
    public int srcIdx;

    private int duration;
    private int playPos;

    /**
     * Scales the 10000 ms threshold by playback rate, capped at 25000: rate 1.5 gives 15000, rate
     * 3 gives 30000 and is capped to 25000, and rate 0.5 is treated as 1 and gives 10000.
     */
    private int getCheckCacheThresholdValue() {
        // 按播放速率放大阈值，速率小于1时按1计算
        float playBackRate = mPlayBackRate < 1 ? 1 : mPlayBackRate;
        int cacheThreshold = (int)(CACHE_CHECK_THRESHOLD * playBackRate);
        if(cacheThreshold > 25000) {
            cacheThreshold = 25000;
        }
        return cacheThreshold;
    }

    private boolean isCacheDecrease() {
        // Requires at least 3 poor cache reports and a current cache under 10 s.
        if (cacheNotFullCount >= CACHE_NOT_FULL_COUNT_MAX && currentCacheSize < CACHE_CHECK_THRESHOLD) {
            return true;
        }

        return false;
    }

    private boolean isPlayPosValid() {
        //播放结束前10s，不触发动态切码率
        PlayerLogger.d(TAG, "duration: " + duration + " position: " + playPos);
        if ((playPos == 0) || (duration == 0)) {
            return false;
        }

        // With duration 70000, position 50000 passes (60000 < 70000), but position 65000 fails
        // (75000 is not below 70000).
        return (duration > 0 && (playPos + DURATION_TO_END < duration));
    }



    private boolean isSourceValid() {
        // Checks the entry after the current index, so switching needs a non-empty next source in
        // the array.
        int idx = srcIdx+1;
        if (src != null && idx >= 0 && idx < src.length) {
            return !TextUtils.isEmpty(src[idx]);
        }
        return false;
    }

    /**
     * When not playing, only context and connectivity are checked. When playing, force skips the
     * position, cache and cool-down checks but still needs a next source.
     */
    public boolean needSwitchResolution(Context context, boolean playing, boolean force) {
        if (context == null || !NetUtil.isConnected(context)) {
            return false;
        }
        if (playing) {          //非播放状态下的切码率，不依赖数据源、播放位置等信息

            if (!isSourceValid()) {        //最后一个地址数据没有多余数据可用于切码率
                return false;
            }

            //强制切码率，不需要判断缓存和播放位置
            if (force) {
                return true;
            }

            if (!isPlayPosValid()) {
                return false;
            }

            if (!isCacheDecrease()) {
                return false;
            }



            //比较与上一次切码率的间隔，如果3s>=now-last，不切码率
            long now = System.currentTimeMillis();
            PlayerLogger.d(TAG, "between prev switch: " + (now - mLastSwitchTick));
            // Blocks a switch within 3000 ms of the last reset or switch tick, inclusive.
            if (3000 >= (now - mLastSwitchTick)) {
                return false;
            }
        }


        return true;
    }

    public void resetStat() {
        PlayerLogger.d(TAG, "reset stat.");
        // Buffering counters, the seek flag, playback rate and sources are kept across a reset.
        currentCacheSize = lastCacheSize = 0;
        duration = playPos = 0;
        cacheNotFullCount = 0;
        // Starts the cool-down from now, so no automatic switch is allowed in the next 3 s.
        mLastSwitchTick = System.currentTimeMillis();
    }

    public void stat(int type, int position, int duration, Object obj) {
        PlayerLogger.v(TAG, "stat. what: " + type + " arg1: " + position + " arg2: " + duration + " obj: " + ((null == obj) ? "" : obj));
        switch (type) {
        case STAT_CACHE_SIZE:
            lastCacheSize = currentCacheSize;
            currentCacheSize = position;
            // Only readings under 10 s count. For example, last 4000 and current 6000 gives a
            // growth of 2000, below the threshold, so the count rises. A reading of 10 s or more
            // clears the count.
            if (currentCacheSize < maxCheckCacheSize) {
                if ((currentCacheSize < lastCacheSize) || ((currentCacheSize - lastCacheSize) < getCheckCacheThresholdValue()) ) {
                    ++cacheNotFullCount;
                }
                PlayerLogger.d(TAG, "max_cache: " + maxCacheSize + " last_cache:" + lastCacheSize + " current_cache: " + currentCacheSize + " count: " + cacheNotFullCount);
            } else {
                cacheNotFullCount = 0;
            }
            break;

        case STAT_PLAY_POSITION:
            // The first int argument is stored as duration and the second as play position.
            this.duration = position;
            this.playPos = duration;
            break;

        case STAT_DATA_SOURCE:
            // A non-array object is ignored, which keeps the previous sources and index.
            if (obj != null && obj instanceof String[]) {
                src = (String[]) obj;
                srcIdx = position;

            }
            break;

        case STAT_PLAYER_BUFFERING:
            if (position == 0) {        //buffer start
                // The first start tick is recorded even when this buffering is later skipped as
                // seek-caused.
                if (isFirstBuffering) {
                    firstBufferingStartTick = System.currentTimeMillis();
                    PlayerLogger.d(TAG, "first buffering tick: "+ firstBufferingStartTick);
                }
                if (isSeek) {           //执行了seek，该缓冲不统计
                    isSeek = false;
                    PlayerLogger.d(TAG, "seek effect. filter this buffering.");
                    return;
                }
                ++bufferingCount;
                //第1次缓冲用时100ms以上, 则将缓存不满计数置为最大值
                if (bufferingCount > 1) {
                    if (bufferingCount == 2) {

                        if (firstBufferingUseTime > 100 ) {
                            cacheNotFullCount = CACHE_NOT_FULL_COUNT_MAX;
                        }
                        PlayerLogger.d(TAG, "set cache count max. because first buffering use time: " + firstBufferingUseTime);
                    } else {
                        cacheNotFullCount = CACHE_NOT_FULL_COUNT_MAX;
                        PlayerLogger.d(TAG, "set cache count max. because buffering count: " + bufferingCount);
                    }

                }
            } else if ( position == 1) {      //buffer end
                // Measures how long the first buffering lasted; this is read when the second
                // buffering starts.
                if (isFirstBuffering) {
                    firstBufferingUseTime = System.currentTimeMillis() - firstBufferingStartTick;
                    isFirstBuffering = false;
                    PlayerLogger.d(TAG, "first buffering use: " + firstBufferingUseTime);
                }
            }
            break;

        case STAT_SET_RESOLUTION_ADAPT:
            // Clears the cool-down so an adaptive switch can happen without waiting 3 s.
            mLastSwitchTick = 0;
            break;
        case STAT_SEEK:
            cacheNotFullCount = 0;
            isSeek = true;
            break;

        case STAT_PLAYABCK_RATE: {
            // Any other object type is logged, and the previous rate is kept.
            if (obj instanceof Float) {
                mPlayBackRate = (Float)obj;
            } else {
                PlayerLogger.e(TAG, "STAT_SWITCH_MULTIPLE_FACTOR param error. " + obj);
            }
            break;
        }

        case STAT_PLAYER_SWITCH_RESULT:
            //播放器切换之后重置
            resetStat();
            break;
        }
    }
}
