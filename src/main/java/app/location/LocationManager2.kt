/*
 * Requests the device location through a location client, stores the coordinates and address in
 * LocationPrefs, and posts the location on the EventBus. start creates the client and its options
 * once, resets the retry counter and issues a request. The shared listener requests again on a
 * null result or an error, so one start makes at most five requests.
 */
package app.location

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import app.env.AppEnv
import app.event.EventBus
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import app.media.save.LogStub
import com.qihu.mobile.lbs.location.QHLocation
import com.qihu.mobile.lbs.location.QHLocationClientOption
import app.location2.b_2
import app.location2.c_2
import app.location2.d_2

object LocationManager2 {
    var locationClient: d_2? = null
    var clientOption: QHLocationClientOption? = null

    /**
     * 最多请求5次定位
     */
    private var retryCount = 1

    private val listener: b_2 = object : b_2 {
        val tag = "LocationManager"
        override fun b(location: QHLocation?) {
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                val qhAddress: c_2? = location.address

                LogStub.logDebug(
                    tag,
                    "Map360 onProcessLocation latitude " + latitude + " longitude " + longitude +
                            " address " + qhAddress
                )
                LocationPrefs.setLongitude(longitude)
                LocationPrefs.setLatitude(latitude)

                if (qhAddress != null) {
                val province = qhAddress.l()
                // Falls back to i() when l() is null or empty, as TextUtils.isEmpty treats both
                // alike.
                val provinceOrCountry = if (TextUtils.isEmpty(province)) qhAddress.i() else province
                // A missing n() or f() becomes an empty string, so the joined text never contains
                // the word null.
                LocationPrefs.saveAddress(provinceOrCountry, qhAddress.h(), qhAddress.k(), (qhAddress.n()?:"") +( qhAddress.f()?:""), null)
                LocationPrefs.setAddressDetail(qhAddress.b())
                }
                HandlerUtils.post {
                    reportLocation(location)
                }
                LogStub.logDebug(tag, "location=$location;   address=$qhAddress")
            } else {
                retryLocation()
            }
        }

        private fun reportLocation(location: QHLocation) {
            val id20 = IdRegistry.getID20()
            EventBus.getInstance().post(id20, location, null)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        private fun retryLocation() {
            requestLocation()
        }

        override fun a(errorCode: Int) {
            LogStub.logDebug(tag, "onLocationError   errorCode=$errorCode")
            retryLocation()
        }
    }

    fun start() {
        // The client and options are built only once; later starts reuse them and only reset the
        // counter.
        if (null == locationClient) {
            locationClient = d_2.p(AppEnv.getAppContext())
            clientOption = QHLocationClientOption()
            clientOption!!.u(true)
            clientOption!!.t(-1)
        }
        retryCount = 0
        requestLocation()
    }

    fun requestLocation() {
        // After start resets the counter to 0, the values 0 through 4 pass, giving five requests;
        // the sixth call returns early.
        if (retryCount > 4) return
        retryCount = retryCount + 1
        // Calling this before start does nothing, because the safe call skips a null client.
        locationClient?.r(clientOption, listener, Looper.getMainLooper())
    }
}
