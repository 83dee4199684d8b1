package com.base.location

import app.env.AppEnv
import app.location.LocationService

/** Starts the app's location updates once the location permission is granted. */
object LocationHelper {
    @JvmStatic
    fun startLocation() = LocationService.getInstance(AppEnv.getAppContext()).start()
}
