/*
 * Registers a receiver for provider changes at construction and passes on only real on/off
 * transitions. Location counts as on when either the GPS or the network provider is enabled.
 * release drops the listener and unregisters the receiver.
 */
package base.common.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/**
 * Watches the location switch: each change of the providers that turns location on or off is
 * passed to the listener, until [release].
 */
class TrackHelper(context: Context, private var listener: LocationStateListener?) {
    /**
     * The application context, so the registered receiver does not hold on to the context passed
     * in.
     */
    private val context = context.applicationContext
    /**
     * The starting state, so the first broadcast is reported only if it differs from the state at
     * construction.
     */
    private var enabled = isEnabled()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val now = isEnabled()
            // Provider broadcasts can arrive without any change to on/off, and those are skipped.
            if (now == enabled) return
            enabled = now
            listener?.onLocationChanged(now)
        }
    }

    init {
        this.context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    private fun isEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun release() {
        listener = null
        // A second release would make unregisterReceiver throw IllegalArgumentException, which is
        // swallowed here.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
        }
    }
}
