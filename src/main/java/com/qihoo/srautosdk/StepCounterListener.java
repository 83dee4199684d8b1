/*
 * Turns the hardware step counter, which reports a running total since boot, into a daily step
 * count. start2 loads the shared settings, the sensor and the database, then registers this
 * listener on a separate thread. Each onSensorChanged calls updateSteps, which reconciles the new
 * total with values persisted in SettingsStore. updateSteps then broadcasts the result, logs a
 * line and saves a database record at most every five minutes. stop saves a final record and
 * unregisters.
 */
package com.qihoo.srautosdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StepCounterListener implements SensorEventListener {
    private Context context;
    private long currentSteps = 0;
    private boolean debugMode = true;
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yy_MM_dd ");
    private SimpleDateFormat logTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    private long lastStepsTime = 0;
    private long nowTime = 0;
    private QSRAutoService.Callback listener;
    private long lastSystemSteps = 0;
    private SensorManager sensorManager;
    private Sensor stepSensor;
    private StepDatabase stepDatabase;
    private static SettingsStore settings;
    private long systemSteps = 0;

    public StepCounterListener(Context context, QSRAutoService.Callback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Estimates today's share of the since-boot count, using Calendar fields 11, 12 and 13 (hour
     * of day, minute, second). Before 08:00 it returns 0. If the device booted before midnight,
     * the count is scaled by seconds since midnight over seconds since boot. For example, at 12:00
     * (43200 s) with 86400 s of uptime, 10000 steps become 5000.
     */
    private static long scaleToDayProgress(long steps) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        if (calendar.get(11) >= 8) {
            long elapsedRealtime = SystemClock.elapsedRealtime() / 1000;
            long daySeconds = hour * 3600 + minute * 60 + second;
            if (elapsedRealtime > daySeconds) {
                return steps * daySeconds / elapsedRealtime;
            }
            return steps;
        }
        return 0;
    }

    private void saveToDatabase(long nowTime, long currentStep) {
        debugMode = settings.getBoolean("service_debug_model", false);
        StepRecord record = new StepRecord();
        record.setDayValue(stepDatabase.toDayValue(nowTime));
        record.setSteps(currentStep);
        stepDatabase.insert(record);
        // This timestamp drives the five-minute throttle in updateSteps.
        settings.putLong("lastInsetDatabase", nowTime);
    }

    public static void registerStepListener(StepCounterListener stepCounterListener) {
        // Registers only above API 19 and when the device reports a step counter sensor; start2
        // must already have set sensorManager and stepSensor.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && stepCounterListener.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
            stepCounterListener.sensorManager.registerListener(stepCounterListener, stepCounterListener.stepSensor, SensorManager.SENSOR_DELAY_UI);
            stepCounterListener.writeLog("----------------------------");
            stepCounterListener.writeLog("计步器注册");
        }
    }

    /**
     * Appends to a dated file under stepCounter on external storage; every exception is swallowed
     * so that logging never interrupts counting.
     */
    private synchronized void writeLog(String line) {
        try {
            String dir = Environment.getExternalStorageDirectory() + "/stepCounter/";
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String fileName = "stepscounter-" + simpleDateFormat.format(date) + ".txt";
            File file = new File(dir, fileName);
            file.getParentFile().mkdirs();
            FileWriter writer = new FileWriter(file, true);
            writer.append(line + "\n");
            writer.flush();
            writer.close();
        } catch (IOException e) {
        } catch (Exception e) {
        }
    }

    private synchronized void updateSteps(long systemSteps) {
        lastStepsTime = settings.getLong("lastStepsTime", 0);
        nowTime = System.currentTimeMillis();
        this.systemSteps = systemSteps;
        currentSteps = settings.getLong("CurrentSteps", 0);

        // A lastStepsTime of 0 means no reading was ever stored, so the first count is only the
        // scaled estimate.
        if (lastStepsTime != 0) {
            // A day change is detected by comparing formatted dates. On a new day the total
            // restarts from the scaled estimate instead of carrying over.
            if (!dayFormat.format(new Date(lastStepsTime)).equals(dayFormat.format(new Date(nowTime)))) {
                currentSteps = scaleToDayProgress(systemSteps);
            } else {
                currentSteps = settings.getLong("CurrentSteps", 0);
                lastSystemSteps = settings.getLong("lastSystemSteps", 0);
                // On the same day the growth since the last reading is added, e.g. 1200 stored,
                // last total 5000 and new total 5300 give 1500. A smaller total means the counter
                // restarted, so the whole new value is added, e.g. 40 gives 1240.
                if (lastSystemSteps <= this.systemSteps) {
                    currentSteps += (this.systemSteps - lastSystemSteps);
                } else {
                    currentSteps += this.systemSteps;
                }
            }

            lastSystemSteps = this.systemSteps;
            lastStepsTime = nowTime;

        } else {
            currentSteps = scaleToDayProgress(systemSteps);
            lastSystemSteps = systemSteps;
            lastStepsTime = nowTime;
        }

        String log = logTimeFormat.format(new Date(nowTime)) + "    currentSteps: " + currentSteps;
        writeLog(log + "    systemSteps: " + this.systemSteps);

        settings.putLong("lastSystemSteps", lastSystemSteps);
        settings.putLong("lastStepsTime", lastStepsTime);
        settings.putLong("CurrentSteps", currentSteps);

        long currentSteps = this.currentSteps;
        Log.d("sendStepsnumBroadcast", "sendStepsnumBroadcast");
        // The broadcast is limited to this app's package and carries the count as a long extra.
        Intent intent = new Intent("com.qihoo.srautosdk.broadcast.sendStepsnum");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.qihoo.srautosdk.intent.getStepsnum", currentSteps);
        context.sendBroadcast(intent);

        long nowTime = this.nowTime;
        long currentStep = this.currentSteps;
        long lastInsetDatabase = settings.getLong("lastInsetDatabase", 0);
        // 300000 ms is five minutes, so a record is saved on the first update and then at most
        // once per five minutes.
        if (lastInsetDatabase == 0 || nowTime - lastInsetDatabase > 300000) {
            saveToDatabase(nowTime, currentStep);
        }
    }

    public void start2() {

        // settings is static, so every instance shares the last store loaded.
        settings = SettingsStore.getInstance(context);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE); //获取传感器管理服务
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);//获取计步传感器
        stepDatabase = StepDatabase.getInstance(context);
        new Thread(new StepCounterRegisterTask(StepCounterListener.this)).start();


    }

    public void stop() {

        // Uses the time of the last update, which is still 0 if no reading arrived.
        saveToDatabase(nowTime, this.currentSteps);
        writeLog("计步器解注册");
        writeLog("----------------------------");
        writeLog("");
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] holds the running total as a float; it is truncated to long before
        // reconciliation, and the listener is notified afterwards.
        updateSteps((long) event.values[0]);
        if (listener != null) {
            listener.onComplete();
        }

    }

}
