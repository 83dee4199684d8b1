/*
 * Keeps rolling averages of how long a timed section takes and of the interval between its starts,
 * over at most the last mStatisCnt samples. begin stamps a start time. end passes that time to
 * addInTime, which turns consecutive starts into gaps, and passes the elapsed time to addTakTime.
 * Each queue keeps a running total and subtracts its oldest sample when full, so the averages need
 * no summing loop.
 */
package com.welsatix.utils;

import java.util.ArrayList;
import java.util.List;

public class MTSmoothTicker {
    private static final String TAG = "MTSmoothTicker";
    private int mStatisCnt = 50;// 用于统计的， 总的样本数

    private List<Long> mTakeTimes = new ArrayList<Long>();//耗时队列
    private long mTotalTakTime;//总耗时，累加
    private long mPreTakTime = Long.MAX_VALUE;//首个耗时样本只记录于此，不参与统计

    private List<Long> mGapTimes = new ArrayList<Long>();//处理间隔时间队列
    private long mTotalGapTime;//总时间间隔，累加
    private long mCurInTime;
    private long mPreInTime = Long.MAX_VALUE;
    private long mDelayCnt = 2;//延时计数, 计数未到0前只记录输入时间，不统计间隔

    public MTSmoothTicker(int maxCount) {
        mStatisCnt = maxCount;
    }

    public void addInTime(long inTime) {
        // With the delay starting at 2, the first two inputs after construction only set the
        // baseline; for example, times 0, 16 and 33 yield a single gap of 17.
        if (mPreInTime < Long.MAX_VALUE && mDelayCnt <= 0) {
            long period = inTime - mPreInTime;
            if (mGapTimes.size() >= mStatisCnt) {
                mTotalGapTime -= mGapTimes.get(0);
                mGapTimes.remove(0);
            }

            // A time earlier than the previous one adds no gap and leaves the baseline unchanged.
            if (period >= 0) {
                mPreInTime = inTime;
                mTotalGapTime += period;
                mGapTimes.add(period);
            }
        } else {
            mPreInTime = inTime;
        }
        mDelayCnt--;
    }

    public void addTakTime(long takeTime) {
        if (mPreTakTime >= Long.MAX_VALUE) {
            mPreTakTime = takeTime;
        } else {
            if (mTakeTimes.size() >= mStatisCnt) {
                mTotalTakTime -= mTakeTimes.get(0);
                mTakeTimes.remove(0);
            }

            if (takeTime > 0) {//过滤不大于0的耗时
                mTotalTakTime += takeTime;
                mTakeTimes.add(takeTime);
            }
        }
    }

    public void begin() {
        mCurInTime = System.currentTimeMillis();
    }

    public void end() {
        // begin must be called first; otherwise mCurInTime is 0 or left over from an earlier call.
        addInTime(mCurInTime);
        long takeTime = System.currentTimeMillis() - mCurInTime;
        addTakTime(takeTime);
    }

    public long getAvgGapTime() {
        if (mGapTimes.size() <= 0)
            return 0l;
        // Integer division truncates: gaps of 10, 20 and 31 give 61/3 = 20.
        return mTotalGapTime / Math.min(mStatisCnt, mGapTimes.size());
    }

    public long getAvgTakTime() {
        if (mTakeTimes.size() <= 0)
            return 0l;
        return mTotalTakTime / Math.min(mStatisCnt, mTakeTimes.size());
    }

    //最近一次的处理间隔时间
    public long getLastGapTime() {
        if (mGapTimes.size() > 0)
            return mGapTimes.get(mGapTimes.size() - 1);
        return 0l;
    }

    //最近一次的执行耗时
    public long getLastTakTime() {
        if (mTakeTimes.size() > 0)
            return mTakeTimes.get(mTakeTimes.size() - 1);
        return 0l;
    }

    public void reset() {
        mTakeTimes.clear();
        mPreTakTime = Long.MAX_VALUE;
        mTotalTakTime = 0;

        mGapTimes.clear();
        mPreInTime = Long.MAX_VALUE;
        mCurInTime = 0;
        mTotalGapTime = 0;
        // Construction starts the delay at 2, but reset sets it to 0, so afterwards only the first
        // input sets the baseline.
        mDelayCnt = 0;
    }
}
