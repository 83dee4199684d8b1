/*
 * Tracks uploaded bytes for the process through one shared instance, both to throttle senders and
 * to estimate the current speed. increaseUploadByteCount adds to an atomic counter and may block
 * the calling thread until the configured limit allows those bytes. takeSample records timestamped
 * totals newest-first and recomputes the speed that getUploadSpeed returns. reset clears the
 * counter, the samples and the start time before a new upload.
 */
package com.qihoo.livecloud.upload.core;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedMeterManager {

    private static final long INTERVAL_AVERAGE_SPEED = 30000;
    private static final int SAMPLE_SIZE = 30;

    private static SpeedMeterManager mInstance = null;
    private final AtomicLong mOutBytes = new AtomicLong();

    private long mUploadBeginTime = 0;
    private long mLastTakeSampleTime = 0L;
    private final LinkedList<ByteLog> mSampleList = new LinkedList<ByteLog>();
    /**
     * One-element array that averageSpeed and calculateSpeed fill in as an out parameter.
     */
    private final int[] mCurrentSpeed = new int[1];
    /**
     * Zero turns throttling off, because the allowed byte count then stays zero and the wait loop
     * never runs.
     */
    private int limitUploadSpeed = 0; //单位为KB

    public static synchronized SpeedMeterManager getInstance() {
        if (mInstance == null) {
            mInstance = new SpeedMeterManager();
        }

        return mInstance;
    }

    public void setUploadLimitSpeed(int uploadLimitSpeed) {
        limitUploadSpeed = uploadLimitSpeed;
    }

    private void sleep(int delayMillis) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public class ByteLog {
        public long time;
        public long byteCount;

        public ByteLog(long time, long byteCount) {
            this.time = time;
            this.byteCount = byteCount;
        }
    }


    /**
     * Expects the list newest first. It measures from the first sample older than the newest by
     * more than timePeriod; the scan skips the last entry, which serves as the fallback. Example:
     * newest 300000 bytes at 40000 ms and chosen 0 bytes at 9000 ms give 300000 / 31 s, about 9677
     * bytes per second.
     */
    private void averageSpeed(final LinkedList<SpeedMeterManager.ByteLog> orderedTimeLogs, final long timePeriod, final int[] averSpeedRet) {
        if (orderedTimeLogs.size() <= 1) {
            averSpeedRet[0] = 0;
            return;
        }

        SpeedMeterManager.ByteLog lastLog = orderedTimeLogs.get(0);
        SpeedMeterManager.ByteLog calStartLog = null;
        final long timeBase = lastLog.time - timePeriod;
        for (int i = 0; i < orderedTimeLogs.size() - 1; i++) {
            SpeedMeterManager.ByteLog tmpLog = orderedTimeLogs.get(i);
            if (tmpLog.time < timeBase) {
                calStartLog = tmpLog;
                break;
            }
        }

        if (calStartLog == null) {
            calStartLog = orderedTimeLogs.get(orderedTimeLogs.size() - 1);
        }

        calculateSpeed(lastLog, calStartLog, averSpeedRet);
    }


    private static final void calculateSpeed(SpeedMeterManager.ByteLog newByteLog, SpeedMeterManager.ByteLog oldByteLog, int[] speedRet) {

        if (newByteLog == null || oldByteLog == null) {
            speedRet[0] = 0;
            return;
        }

        // The result is in bytes per second; equal or reversed timestamps give 0 instead of
        // dividing by zero.
        final float intervals = (newByteLog.time - oldByteLog.time) / 1000F;
        if (intervals <= 0) {
            speedRet[0] = 0;
            return;
        }

        final int bytes = (int) (newByteLog.byteCount - oldByteLog.byteCount);
        speedRet[0] = (int) (bytes / intervals);
    }

    public int getUploadSpeed() {
        return this.mCurrentSpeed[0];
    }

    public void increaseUploadByteCount(int count) {
        if (count <= 0) {
            return;
        }

        mOutBytes.addAndGet(count);
        synchronized (SpeedMeterManager.this) {
            // The first counted chunk only starts the clock and is never delayed.
            if (mUploadBeginTime == 0) {
                mUploadBeginTime = System.currentTimeMillis();
                return;
            }
        }

        long currentTime = System.currentTimeMillis();
        // Bytes allowed so far, from elapsed milliseconds and the limit in KB per second; for
        // example, 2000 ms at 100 gives 204800 bytes.
        long byteCountCanSend = (currentTime - mUploadBeginTime) * limitUploadSpeed * 1024 / 1000;
        int sleepCount = 0;
        // Waits in 50 ms steps for at most 20 steps, so one call blocks for about a second at most
        // even if still over the limit.
        while (mOutBytes.longValue() > byteCountCanSend && byteCountCanSend > 0 && sleepCount < 20) {
            sleep(50);
            currentTime = System.currentTimeMillis();
            byteCountCanSend = (currentTime - mUploadBeginTime) * limitUploadSpeed * 1024 / 1000;
            sleepCount++;
        }
    }

    public synchronized void reset() {
        mOutBytes.set(0);
        mSampleList.clear();
        mLastTakeSampleTime = 0;
        mUploadBeginTime = 0;
    }

    public synchronized void takeSample() {
        // The first call only stamps the time, and samples are added only once 1000 ms have passed
        // since that stamp.
        if (mLastTakeSampleTime == 0L) {
            mLastTakeSampleTime = System.currentTimeMillis();
        }

        final long now = System.currentTimeMillis();
        if (now - mLastTakeSampleTime < 1000) {
            return;
        }

        mSampleList.addFirst(new SpeedMeterManager.ByteLog(now, mOutBytes.longValue()));
        // Keeps at most 60 samples by dropping the oldest from the tail.
        if (mSampleList.size() > SAMPLE_SIZE * 2) {
            while (mSampleList.size() > SAMPLE_SIZE * 2) {
                mSampleList.removeLast();
            }
        }

        this.averageSpeed(this.mSampleList, INTERVAL_AVERAGE_SPEED, this.mCurrentSpeed);
    }
}
