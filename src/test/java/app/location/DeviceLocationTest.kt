/*
 * Hand-built fixes are fed through a LocationHandler bound to a client whose listener records
 * every location it is handed, and then the saved prefs are read. A fix with an empty province
 * saves the country in its place. A fix without an address leaves the earlier fix's latitude in
 * place. A null fix still reaches the listener as null.
 */
package app.location

import android.os.Bundle
import app.location2.LocAddress
import com.qihu.mobile.lbs.location.QHLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What of a fix is saved to the prefs, and what the client's listener is handed (a whole fix from the SDK: StreamMainScreenTest). */
@RunWith(RobolectricTestRunner::class)
class DeviceLocationTest {
    /**
     * Holds every location the listener receives, null included, in arrival order, so last() is
     * the most recent one.
     */
    private val seen = java.util.concurrent.CopyOnWriteArrayList<QHLocation?>()
    private val client = LocationClient(RuntimeEnvironment.getApplication()).apply {
        listener = object : LocationClient.LocationListener2 {
            override fun onLocationError(errorCode: Int) {}
            override fun onLocationChanged(location: QHLocation?) { seen.add(location) }
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
    }

    /**
     * With address false the fix carries no address at all, which differs from an address whose
     * province is empty.
     */
    private fun fix(lat: Double, lng: Double, province: String?, address: Boolean = true) = QHLocation("gps").apply {
        latitude = lat
        longitude = lng
        if (address) setAddress(LocAddress().apply { setProvince(province); setCountry("CN"); setCity("Hangzhou"); setStreet("West Lake Rd") })
    }

    @Test
    fun theCountryStandsInForAMissingProvinceAndAFixWithoutAddressSavesNothing() {
        LocationHandler(client).processLocation(fix(1.0, 2.0, ""))
        assertEquals("CN", LocationPrefs.getProvince())
        LocationHandler(client).processLocation(fix(5.0, 6.0, "X", address = false))
        // Still 1.0 from the first fix, so the address-less fix at 5.0 saved nothing.
        assertEquals(1.0, LocationPrefs.getLatitude(), 1e-9)
        LocationHandler(client).processLocation(null)
        assertNull(seen.last())
    }
}
