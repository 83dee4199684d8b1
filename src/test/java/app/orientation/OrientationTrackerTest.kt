/*
 * The tracker's orientation listener is driven by hand with degree values, and the snapped
 * rotation and matching effect rotation are read back. The tracker is shared state, so the
 * teardown stops it and resets the rotation to 0 before the next test. With no accelerometer
 * registered with the shadow sensor manager, start creates no listener.
 */
package app.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.OrientationEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

/** The device's tilt snaps to the nearest quarter turn, which the effects engine rotates by. */
@RunWith(RobolectricTestRunner::class)
class OrientationTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        OrientationTracker.stop()
        OrientationTracker.setRotation(0)
    }

    @Test
    fun tiltsSnapToQuarterTurns() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without this accelerometer start builds no listener, as the second test shows.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        OrientationTracker.start(app)
        val listener = OrientationTracker.orientationListener!!
        // 46 is past the 45-degree boundary and snaps to 90, which the effect rotation names
        // CLOCKWISE_ROTATE_90. 44 falls back to 0.
        listener.onOrientationChanged(46)
        assertEquals("CLOCKWISE_ROTATE_90", OrientationTracker.getEffectRotation().name)
        listener.onOrientationChanged(44)
        assertEquals(0, OrientationTracker.getRotation())
        // 225 lies exactly between 180 and 270 and goes to 270.
        listener.onOrientationChanged(225)
        assertEquals(270, OrientationTracker.getRotation())
        // An unknown orientation keeps the last rotation, 270, instead of resetting it.
        listener.onOrientationChanged(OrientationEventListener.ORIENTATION_UNKNOWN)
        assertEquals(270, OrientationTracker.getRotation())
        // 350 is within 45 degrees of 360 and wraps to 0.
        listener.onOrientationChanged(350)
        assertEquals(0, OrientationTracker.getRotation())
    }

    @Test
    fun withoutASensorNothingIsTracked() {
        OrientationTracker.start(app)
        assertNull(OrientationTracker.orientationListener)
    }
}
