/*
 * Feeds step-counter readings straight into StepCounterListener. It checks the day's total kept by
 * the StepCounter singleton, its poll that reports only changed counts, and getStepsSince for
 * other days read from StepDatabase. The saved settings seed today's state. The singletons and
 * saved state carry through the whole test, so each step builds on the one before.
 */
package com.qihoo.srautosdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
    /**
     * Milliseconds in a day, the same unit as System.currentTimeMillis().
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * One step-counter event whose only value is the device counter's running total.
     */
    private static SensorEvent reading(float deviceSteps) {
        return SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[] {deviceSteps})
                .build();
    }

    @Test
    public void sensorReadingsBecomeTheDaysStepsTheAppHears() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        SettingsStore settings = SettingsStore.getInstance(context);
        // earlier today: 100 steps counted, the device counter stood at 5000
        settings.putLong("lastStepsTime", now);
        settings.putLong("CurrentSteps", 100);
        settings.putLong("lastSystemSteps", 5000);

        StepCounter counter = StepCounter.getInstance(context);
        List<Long> heard = new ArrayList<>();
        counter.listener = heard::add;
        StepCounterListener sensor = new StepCounterListener(context, null);
        // Readings are then passed to onSensorChanged directly rather than through the sensor
        // manager.
        sensor.start2();

        sensor.onSensorChanged(reading(5030));
        shadowOf(Looper.getMainLooper()).idle();
        // 100 + (5030 − 5000) = 130.
        assertEquals(130, counter.currentSteps);

        // the device counter restarted (a reboot), so its whole new value is added
        sensor.onSensorChanged(reading(20));
        shadowOf(Looper.getMainLooper()).idle();
        // The reading 20 is below the last one, 5030, so 130 + 20 = 150.
        assertEquals(150, counter.currentSteps);
        assertEquals(150, counter.getStepsSince(now));

        // the poll reports a count once, and again only when it changed
        counter.handler.sendEmptyMessage(100);
        shadowOf(Looper.getMainLooper()).idle();
        // The first poll reports 150 at once. The next 3 seconds of polling see no change and
        // report nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(150L), heard);
        sensor.onSensorChanged(reading(40));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 40 − 20 adds 20 steps, making 170, which the next poll reports.
        assertEquals(List.of(150L, 170L), heard);
        // Stops the poll so it does not keep posting itself after this step.
        counter.handler.removeMessages(100);

        // another day reads the largest count saved that day
        StepDatabase db = StepDatabase.getInstance(context);
        for (long steps : new long[] {300, 800, 500}) {
            StepRecord record = new StepRecord();
            // Three records under yesterday's key. getStepsSince returns the largest of them, 800.
            record.setDayValue(db.dayKey(now - DAY));
            record.setSteps(steps);
            db.insert(record);
        }
        assertEquals(800, counter.getStepsSince(now - DAY));
        // A day with no records reads 0.
        assertEquals(0, counter.getStepsSince(now - 2 * DAY));

        // once the day has passed, today is read from what was saved (at most every five minutes)
        settings.putLong("lastStepsTime", now + DAY);
        // Today now reads the saved 130, not the live 170.
        assertEquals(130, counter.getStepsSince(now));
    }
}
