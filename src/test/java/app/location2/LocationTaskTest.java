/*
 * One location request runs on the shared manager with a callback that collects errors and fixes.
 * The test then pumps the manager's worker looper and the main looper by hand until something
 * arrives or ten seconds pass. With nothing to scan under Robolectric, the request must end with
 * exactly one error, 30005, and no fix. The callback is bound to the main looper, so results
 * arrive only when that looper is idled.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.qihu.mobile.lbs.location.QHLocation;
import com.qihu.mobile.lbs.location.QHLocationClientOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTaskTest {
    @Test
    public void aSingleRequestWithNothingToScanReportsNoDataOnTheCallersLooper() throws Exception {
        QHLocationManager manager = QHLocationManager.getInstance(RuntimeEnvironment.getApplication());
        QHLocationClientOption option = new QHLocationClientOption();
        option.t(-1L);
        List<Integer> errors = new CopyOnWriteArrayList<>();
        List<QHLocation> fixes = new CopyOnWriteArrayList<>();
        manager.requestLocationUpdates(option, new LocationCallback() {
            @Override
            public void onError(int errorCode) {
                errors.add(errorCode);
            }

            @Override
            public void onLocationChanged(QHLocation location) {
                fixes.add(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        }, Looper.getMainLooper());

        // the task scans on the manager's worker thread and posts the outcome to the main looper
        long deadline = System.currentTimeMillis() + 10000;
        // Robolectric loopers run only when idled, so each pass runs what the worker has queued
        // and then what it posted to the main looper. The sleep gives any real background work
        // time to advance. The deadline bounds the wait, so the asserts below fail rather than
        // hang.
        while (errors.isEmpty() && fixes.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(manager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one error: a second report, or a fix alongside the error, fails here.
        assertEquals(List.of(30005), errors);
        assertTrue(fixes.isEmpty());
        manager.release();
    }
}
