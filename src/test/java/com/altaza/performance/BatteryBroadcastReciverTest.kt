/*
 * Feeds battery-changed intents straight to the receiver's onReceive with a null context, and
 * records each listener callback as a string so the order can be compared. The receiver's context
 * field is set in the property initializer, so onReceive doesn't rely on its parameter. A separate
 * check reads the application's registered receivers to confirm one was registered for
 * ACTION_BATTERY_CHANGED when the app started.
 */
package com.altaza.performance

import android.content.Intent
import android.os.BatteryManager
import app.media.battery.BatteryListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Battery broadcasts turn into low-battery and overheat states for the listener. */
@RunWith(RobolectricTestRunner::class)
class BatteryBroadcastReciverTest {
    private val states = mutableListOf<String>()
    private val receiver = BatteryBroadcastReciver().apply {
        context = RuntimeEnvironment.getApplication()
        batteryListener = object : BatteryListener {
            override fun onLowBatteryChanged(low: Boolean) { states += "low=$low" }
            override fun onOverheatChanged(overheat: Boolean) { states += "overheat=$overheat" }
        }
    }

    /**
     * Builds an intent with the four extras the receiver reads; level over scale gives the charge
     * fraction, so 10 of 50 is 20 percent.
     */
    private fun battery(level: Int, scale: Int, status: Int, health: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
        .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_HEALTH, health)

    @Test
    fun theAppListensToTheBatteryFromItsStart() {
        val registered = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        assertTrue(registered.any { it.broadcastReceiver is BatteryBroadcastReciver && it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) })
    }

    @Test
    fun lowAndOverheatedBatteryAreReportedAndClearedByCharging() {
        // 20 percent while discharging is low, and overheat health is reported, in that order.
        receiver.onReceive(null, battery(10, 50, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_OVERHEAT))
        // 5 of 100 is only 5 percent, yet charging clears low; good health clears overheat.
        receiver.onReceive(null, battery(5, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD))
        assertEquals(listOf("low=true", "overheat=true", "low=false", "overheat=false"), states)
    }

    @Test
    fun aBatteryAtThirtyPercentOrWithAnOtherStatusIsNotLow() {
        // 15 of 50 is exactly 30 percent, which doesn't count as low; starting from not low,
        // nothing is reported, so callbacks come only on a change.
        receiver.onReceive(null, battery(15, 50, BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_HEALTH_UNKNOWN))
        // 1 percent with an unknown status isn't low, and cold health isn't overheat.
        receiver.onReceive(null, battery(1, 100, BatteryManager.BATTERY_STATUS_UNKNOWN, BatteryManager.BATTERY_HEALTH_COLD))
        // An intent with another action changes nothing.
        receiver.onReceive(null, Intent(Intent.ACTION_POWER_CONNECTED))
        assertEquals(emptyList<String>(), states)
    }
}
