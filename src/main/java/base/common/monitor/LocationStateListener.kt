/*
 * Receives the new on or off state of location services.
 */
package base.common.monitor

/** Told when location services are switched on or off. */
interface LocationStateListener {
    fun onLocationChanged(locationEnable: Boolean)
}
