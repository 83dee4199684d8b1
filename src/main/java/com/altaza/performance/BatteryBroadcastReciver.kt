/*
 * Turns each battery-changed broadcast into a percent, a status and a health value, then calls
 * handlers that report low-battery and overheat flags to an optional BatteryListener. When
 * AppEnv.initialized is true, those handlers also show short toasts. The toasts use the stored
 * context field, not the context passed to onReceive, so that field must be set first. Each
 * broadcast is also logged through LogStub and Analytics.
 */
package com.altaza.performance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.analytics.Analytics
import app.media.battery.BatteryListener
import app.env.AppEnv
import app.media.save.LogStub
import app.media.save.ToastUtils

class BatteryBroadcastReciver : BroadcastReceiver() {
    /**
     * lateinit, so reading it before it is assigned throws; only the toast paths read it.
     */
    lateinit var context: Context
    var batteryListener: BatteryListener? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here rather than being ignored.
        val action = intent!!.action
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            // Integer math truncates: level 45 on scale 200 gives 4500 / 200 = 22.
            val percent = level * 100 / scale
            this.onLevelChanged(percent)
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            val batteryStatus = intent.getIntExtra(
                BatteryManager.EXTRA_STATUS,
                BatteryManager.BATTERY_STATUS_UNKNOWN
            )
            when (batteryStatus) {
                BatteryManager.BATTERY_STATUS_CHARGING -> onBatteryCharging()
                BatteryManager.BATTERY_STATUS_FULL -> onFullBattery()
                // Fires on every qualifying broadcast, not only when crossing the limit: 29
                // triggers, 30 does not.
                BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> if (percent < 30) {
                    onLowBattery()
                }
            }

            val batteryHealth = intent.getIntExtra(
                BatteryManager.EXTRA_HEALTH,
                BatteryManager.BATTERY_HEALTH_UNKNOWN
            )
            // Other health values call no handler, so the listener keeps its last overheat flag.
            when (batteryHealth) {
                BatteryManager.BATTERY_HEALTH_GOOD -> onHealthGood()
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> onHealthOverheat()
            }

            val toLog =
                "level=$percent temperature=$temperature batteryStatus=$batteryStatus batteryHealth=$batteryHealth"
            LogStub.logDebug(TAG, toLog)
            Analytics.getInstance().log(TAG, toLog)
        }
    }

    fun onLevelChanged(percent: Int) {}
    fun onLowBattery() {
        LogStub.logDebug(TAG, "onLowBattery")
        if (AppEnv.initialized) {
            ToastUtils.showShortToast(context, "low battery")
        }
        // With no listener set, only the log and the optional toast happen.
        batteryListener?.onLowBatteryChanged(true)
    }

    fun onFullBattery() {
        LogStub.logDebug(TAG, "onFullBattery")
        // A full battery clears the low flag, as charging does.
        batteryListener?.onLowBatteryChanged(false)
    }

    fun onHealthOverheat() {
        LogStub.logDebug(TAG, "onHealthOverheat")
        if (AppEnv.initialized) {
            ToastUtils.showShortToast(context, "BATTERY_HEALTH_OVERHEAT")
        }
        batteryListener?.onOverheatChanged(true)
    }

    fun onHealthGood() {
        LogStub.logDebug(TAG, "onHealthGood")
        batteryListener?.onOverheatChanged(false)
    }

    fun onBatteryCharging() {
        LogStub.logDebug(TAG, "onBatteryCharging")
        batteryListener?.onLowBatteryChanged(false)
    }

    companion object {
        private const val TAG = "BatteryBroadcastReciver"
    }
}
