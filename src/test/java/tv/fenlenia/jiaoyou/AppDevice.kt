/*
 * Holds device setup that tests and the start program share within one sandbox: a lazily started
 * location server whose URL is published as a system property, and the signing of the installed
 * package.
 */
package tv.fenlenia.jiaoyou

import android.app.Application
import android.content.pm.Signature
import app.location2.IndoorLocator
import org.robolectric.Shadows.shadowOf
import stubs.location.LocationServer
import java.util.Base64

/** The device the app is installed on, in the tests and the start: its package as the installer leaves it, and the location server its location SDK is pointed at (one per test sandbox). */
object AppDevice {

    val locationServer: LocationServer by lazy {
        LocationServer().also { System.setProperty(IndoorLocator.SERVER_URL_PROPERTY, "http://127.0.0.1:${it.start(0).address.port}/local") }
    }

    /** Gives the app's installed package the certificate it was signed with (a debug certificate, `signing/debug.pem`), as a device's installer does. */
    fun signPackage(app: Application) {
        val pem = AppDevice::class.java.getResource("/signing/debug.pem")!!.readText()
        // The MIME decoder skips the line breaks inside the PEM body, which is the text between
        // the BEGIN line and the END marker.
        val der = Base64.getMimeDecoder().decode(pem.substringAfter("-----BEGIN CERTIFICATE-----").substringBefore("-----END"))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(der))
    }
}
