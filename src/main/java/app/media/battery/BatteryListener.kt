/*
 * Each method receives the new state: true when the condition starts and false when it ends.
 */
package app.media.battery

/** Told by BatteryBroadcastReciver when the battery turns low or overheats, and when that ends. */
interface BatteryListener {
    fun onLowBatteryChanged(low: Boolean)
    fun onOverheatChanged(overheat: Boolean)
}
