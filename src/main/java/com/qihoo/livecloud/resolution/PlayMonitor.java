/*
 * Gathers playback statistics through stat() and uses them in needSwitchResolution() to decide
 * whether playback should move to the next entry in src. Cache-size reports build up
 * cacheNotFullCount, and buffering events can force that count to its limit. Both paths then feed
 * isCacheDecrease(). A stall-driven switch also needs a next source, a valid play position,
 * network connectivity, and more than 5000 ms since the last STAT_PLAYER_SWITCH_RESULT. The result
 * event resets the counters and starts that cooldown.
 */
package com.qihoo.livecloud.resolution;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.utils.PlayerLogger;

import java.util.Arrays;

public class PlayMonitor {
    private static final String TAG = "LiveCloudPlayer-playMonitor";
    // 有效视频时长的下限
    private static final long VIDEO_DURATION = 0;
    // 距直播结束时间制定时长时不进行切换
    private static final long DURATION_TO_END = 10 * 1000;
    // 最大缓冲空间
    private final int maxCacheSize = 30 * 1000;
    // 允许用于缓冲空间的最大大小，大于则不能切换到下一个清晰度
    private final int maxCheckCacheSize = 10 * 1000;
    // 连续几次 maxCheckCacheSize 才允许切换到下一个清晰度
    private static final int CACHE_NOT_FULL_COUNT_MAX = 3;
    // 统计变量，追踪 CACHE 不满的次数，及CACHE会自减的次数
    private int cacheNotFullCount = 0;
    // bufferring统计
    private int bufferingCount = 0;
    /**
     * isFirstBuffering and the two fields after it time the first buffering episode, from its
     * start event to its first end event.
     */
    private boolean isFirstBuffering = true;
    private long firstBufferingStartTick = 0l;
    private long firstBufferingUseTime = 0l;
    /**
     * STAT_SEEK sets this flag and the next buffering start consumes it, so buffering caused by a
     * seek is not counted as a stall.
     */
    private volatile boolean isSeek = false;
    // 最后一次统计变量，用于比较是否可以切换到下一个清晰度
    private int lastCacheSize;
    private int currentCacheSize;
    private int duration;
    private int playPos;
    /**
     * Only src[srcIdx + 1] is checked before a stall switch; both values come from
     * STAT_DATA_SOURCE.
     */
    public String[] src;
    public int srcIdx;
    // 上一次切换的时间，连续切换频率控制
    private long mLastSwitchTick = 0;
    /**
     * These codes are the type argument of stat(); any other value is ignored.
     */
    public static final int STAT_CACHE_SIZE = 0;
    public static final int STAT_PLAY_POSITION = 1;
    public static final int STAT_DATA_SOURCE = 2;
    public static final int STAT_PLAYER_SWITCH_RESULT = 3;
    public static final int STAT_PLAYER_BUFFERING = 4;
    public static final int STAT_SET_RESOLUTION_ADAPT = 5;
    public static final int STAT_SEEK = 6;

    /**
     * With catonFlag false, the method returns true on connectivity alone. With it true, every
     * check below must pass.
     */
    public boolean needSwitchResolution(Context context, boolean catonFlag) {
        PlayerLogger.v(TAG, "check need switch resolution!");
        // 如果判断用户卡顿
        if (catonFlag) {
            if (!isSourceValid()) {
                PlayerLogger.d(TAG, "source invalid. index: " + srcIdx + " sources: " + Arrays.toString(src));
                return false;
            }
            if (!isPlayPosValid()) {
                PlayerLogger.d(TAG, "duration: " + duration + " position: " + playPos);
                return false;
            }
            if (context != null && NetUtil.isConnected(context)) {
                // 从缓冲大小判断卡顿，条件：当前帧缓冲区小于预设最大值&&比上一帧缓冲区小（或者变化很小）
                // 如果这种情况连续出现3次，就进行卡顿切清晰度
                if (isCacheDecrease()) {
                    long tick = System.currentTimeMillis() - mLastSwitchTick;
                    // After STAT_SET_RESOLUTION_ADAPT, mLastSwitchTick is 0, so tick equals the
                    // current time and this check passes at once.
                    if (tick > 5 * 1000) {
                        return true;
                    } else {
                        PlayerLogger.d(TAG, "between last switch: " + tick);
                    }
                }
            } else {
                PlayerLogger.d(TAG, "network not connected!");
            }
            return false;
        } else if (context != null && NetUtil.isConnected(context)) {
            // 不卡顿切回需要判定网络
            return true;
        }
        return false;
    }

    private boolean isCacheDecrease() {
        // For example, a count of 3 and a current cache of 8000 give true; a current cache of
        // 12000 gives false even with a high count.
        return cacheNotFullCount >= CACHE_NOT_FULL_COUNT_MAX && currentCacheSize < maxCheckCacheSize;
    }

    private boolean isPlayPosValid() {
        // With duration 60000, position 45000 passes because 55000 < 60000, but position 52000
        // fails because 62000 is not below 60000. A position of 0, meaning none reported, also
        // fails.
        return playPos != 0 && duration != 0 && duration > VIDEO_DURATION && (playPos + DURATION_TO_END < duration);
    }

    private boolean isSourceValid() {
        // 只判断有没有下一个播放地址，具体播放地址是否能播放需在播放器内部进行切换测试
        int nextIndex = srcIdx + 1;
        // With three sources and srcIdx 2, nextIndex is 3 and there is no next source.
        return src != null && nextIndex >= 0 && nextIndex < src.length && !TextUtils.isEmpty(src[nextIndex]);
    }

    /**
     * Buffering counters, src, srcIdx and mLastSwitchTick are left unchanged here.
     */
    public void resetStat() {
        PlayerLogger.d(TAG, "reset stat.");
        lastCacheSize = 0;
        currentCacheSize = 0;
        cacheNotFullCount = 0;
        duration = 0;
        playPos = 0;
    }

    public void stat(int type, int arg1, int arg2, Object obj) {
        PlayerLogger.v(TAG, "stat. what: " + type + " arg1: " + arg1 + " arg2: " + arg2 + " obj: " + (obj == null ? "" : obj));
        switch (type) {
            case PlayMonitor.STAT_CACHE_SIZE:
                lastCacheSize = currentCacheSize;
                currentCacheSize = arg1;
                // 条件：当前帧缓冲区小于预设最大值&&比上一帧缓冲区小（或者变化很小）
                // 满足条件时，cacheNotFullCount 累加，否则清零
                // cacheNotFullCount 满足某一数值后，判断明确为卡顿，进行清晰度切换
                if (currentCacheSize < maxCheckCacheSize) {
                    // From 5000 to 5500 the gain is 500, so the count grows. From 5000 to 7000 the
                    // count is kept but not cleared; only reaching maxCheckCacheSize clears it.
                    if ((currentCacheSize < lastCacheSize) || (currentCacheSize - lastCacheSize) < 1000) {
                        cacheNotFullCount++;
                    }
                    PlayerLogger.d(TAG, "max_cache: " + maxCacheSize + " last_cache:" + lastCacheSize + " current_cache: " + currentCacheSize + " count: " + cacheNotFullCount);
                } else {
                    cacheNotFullCount = 0;
                }
                break;
            case PlayMonitor.STAT_PLAY_POSITION:
                duration = arg1;
                playPos = arg2;
                break;
            case PlayMonitor.STAT_DATA_SOURCE:
                // Any other obj leaves the previous sources and index in place.
                if (obj != null && obj instanceof String[]) {
                    src = (String[]) obj;
                    srcIdx = arg1;
                }
                break;
            case PlayMonitor.STAT_PLAYER_BUFFERING:
                if (arg1 == 0) { // buffering start
                    // The start tick is refreshed on each start until the first end event arrives.
                    if (isFirstBuffering) {
                        firstBufferingStartTick = System.currentTimeMillis();
                        PlayerLogger.d(TAG, "first buffering tick: " + firstBufferingStartTick);
                    }
                    // This check comes after the first-buffering tick, so a seek still times the
                    // first episode but is not counted in bufferingCount.
                    if (isSeek) {
                        isSeek = false;
                        PlayerLogger.d(TAG, "seek effect. filter this buffering.");
                        break;
                    }
                    bufferingCount++;
                    // The first counted buffering is tolerated. The second forces the count only
                    // if the first took over 100 ms, and later ones always force it. A forced
                    // count makes isCacheDecrease depend only on the current cache.
                    if (bufferingCount > 1) {
                        // 从第二次开始，判断为卡顿事件
                        if (bufferingCount == 2) {
                            // 如果第一次buffering时间大于100毫秒，则快速降为下一个清晰度
                            if (firstBufferingUseTime > 100) {
                                cacheNotFullCount = CACHE_NOT_FULL_COUNT_MAX;
                            }
                            PlayerLogger.d(TAG, "set cache count max. because first buffering use time: " + firstBufferingUseTime);
                        } else {
                            cacheNotFullCount = CACHE_NOT_FULL_COUNT_MAX;
                            PlayerLogger.d(TAG, "set cache count max. because buffering count: " + bufferingCount);
                        }
                    }
                } else if (arg1 == 1 && isFirstBuffering) { // buffering end
                    firstBufferingUseTime = System.currentTimeMillis() - firstBufferingStartTick;
                    isFirstBuffering = false;
                    PlayerLogger.d(TAG, "first buffering use: " + firstBufferingUseTime);
                }
                break;
            case PlayMonitor.STAT_PLAYER_SWITCH_RESULT:
                // Clearing the statistics and stamping the time starts the 5-second cooldown for
                // the new source.
                resetStat();
                mLastSwitchTick = System.currentTimeMillis();
                break;
            case PlayMonitor.STAT_SET_RESOLUTION_ADAPT:
                mLastSwitchTick = 0;
                break;
            case PlayMonitor.STAT_SEEK:
                // 如果是主动seek播放，进行统计信息重置
                cacheNotFullCount = 0;
                isSeek = true;
                break;
        }
    }
}
