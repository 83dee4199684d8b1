/*
 * Measures CPU load from the Linux /proc files: the overall busy share from /proc/stat and this
 * process's time from /proc/<pid>/stat, each by taking two readings one second apart. initCpuInfo
 * and uninitCpuInfo share a static Timer by reference count; its task samples every 10 seconds,
 * keeps the result for getCpuUseValue and pushes it to Stats, along with the Wi-Fi level when on
 * Wi-Fi. The samplers sleep, so they shouldn't be called on a thread that must not block.
 */
package com.qihoo.livecloud.tools;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

public class CpuUtils {

    private static final String TAG = "LiveCloud_CpuUtils";

    /***
     * SpaceTime周期采集一次CPU和GPU实时数据
     */
    private static final long SPACE_TIME = 10 * 1000;

    private static Timer mTimer = null;

    private static TimerTask mTimerTask = null;

    /**
     * Count of initCpuInfo calls not yet matched by uninitCpuInfo.
     */
    private static int initNum = 0;

    /**
     * Last whole-number percentage from readUsage, written by the timer thread.
     */
    private static float cpuUseValue;

    /**
     * 获取app的CPU运行时间
     */
    public static long getAppCpuTime() {
        // Returns 0 if the file can't be read.
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    "/proc/" + android.os.Process.myPid() + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
            return 0;
        }
        // Tokens 13 to 16 are utime, stime, cutime and cstime in clock ticks, per proc(5).
        long appCpuTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14])
                + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
        return appCpuTime;
    }

    public static float getCpuUseValue() {
        return cpuUseValue;
    }

    /**
     * Blocks the caller one second. Example: the process gains 5 ticks while the system gains 100,
     * so the rate is 100 * 5 / 100 = 5.0 percent.
     */
    public static float getProcessCpuRate() {
        float totalCpuTime1 = getTotalCpuTime();
        float processCpuTime1 = getAppCpuTime();
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        float totalCpuTime2 = getTotalCpuTime();
        float processCpuTime2 = getAppCpuTime();
        float cpuRate = 100 * (processCpuTime2 - processCpuTime1)
                / (totalCpuTime2 - totalCpuTime1);
        return cpuRate;
    }

    /**
     * 获取系统总CPU使用时间
     */
    public static long getTotalCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    "/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
            return 0;
        }
        // The aggregate line starts "cpu" followed by two spaces, so splitting on one space leaves
        // an empty token at index 1 and user time at index 2; indices 2 to 8 are user, nice,
        // system, idle, iowait, irq and softirq, idle included.
        long totalCpu = Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3])
                + Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[6])
                + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7])
                + Long.parseLong(cpuInfos[8]);
        return totalCpu;
    }

    public static void initCpuInfo() {
        Logger.i(TAG, "initCpuInfo()");

        // Counted on every call, but the timer and task are created only when absent, so repeated
        // calls share one sampler.
        initNum++;

        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // readUsage sleeps one second on the Timer thread each run; the first run
                    // comes 10 seconds after start.
                    cpuUseValue = readUsage();

                    try {
                        Stats.notifyCpuGpuStatus(cpuUseValue, 0.0);
                    } catch (Exception e) {
                    }
                    try {
                        if (NetUtil.isConnectedWifi(Stats.getContext())) {
                            int level = NetUtil.getWifiLevel(Stats.getContext());
                            Stats.notifyWifiQuality(level);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.i(TAG, "cpuUseValue = " + cpuUseValue);
                }
            };
            mTimer.scheduleAtFixedRate(mTimerTask, SPACE_TIME, SPACE_TIME);
        }
    }

    public static float readUsage() {
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();
            String[] toks = load.split(" ");

            // Index 5 is idle; the busy sum is the other six counters from user to softirq.
            long idle1 = Long.parseLong(toks[5]);
            long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            // Rewinds and reads the same file again for the second reading, one second later.
            reader.seek(0);
            load = reader.readLine();
            reader.close();
            toks = load.split(" ");

            // Example: busy grows by 30 and idle by 70 between readings, giving 30 * 100 / 100 =
            // 30.
            long idle2 = Long.parseLong(toks[5]);
            long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // integer percentage; a zero interval throws and yields 0
            return (int) ((cpu2 - cpu1) * 100L / (cpu2 + idle2 - (cpu1 + idle1)));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public static void uninitCpuInfo() {

        // The timer stops only once the count drops to zero or below.
        initNum--;
        if (initNum <= 0) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        }

    }
}
